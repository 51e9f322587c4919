/*
 * Lists stores with their stock quantity and opens a colour/size breakdown popup when a store row
 * is tapped. The constructor reads the current store id and a stock display flag once.
 * onBindViewHolder uses the id to tag the current store's row and the flag to choose between the
 * quantity and "***". notifyRepertoryChange replaces the rows in place and redraws.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.RepertoryInfoViewHolder;
import com.jalrevo.module.RepertoryInfoBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.pop.StoreColorSizeDetailPop;

import java.util.ArrayList;
import java.util.List;

public class RepertoryInfoAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<RepertoryInfoBean> list;
    /**
     * Stays -1 when the stored store_id cannot be parsed as an integer, so then no row is tagged
     * as the current store.
     */
    private int id = -1;
	private boolean showExistStock;

	public RepertoryInfoAdapter(YunBaseActivity activity, List<RepertoryInfoBean> list) {
        this.activity = activity;
        this.list = list;
        try {
            // Reads store_id as a String with default "0" and parses it. If parsing fails, the
            // exception is printed and id keeps -1.
            id = Integer.valueOf((String) SharedPreferencesUtils.get("store_id", "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
		// Read only here, so a later change to the setting shows up only in a new adapter.
		showExistStock = SpHelpUtils.getShowStockCountParam();
    }

    /**
     * 创建View
     *
     * @param parent
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RepertoryInfoViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_repertory_info, parent, false));
    }

    /**
     * 绑定View，一般在这里为View添加数据
     *
     * @param holder 对应的是上面返回的ViewHolder类
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            final RepertoryInfoBean bean = list.get(position);
            if (bean != null) {
                RepertoryInfoViewHolder infoViewHolder = (RepertoryInfoViewHolder) holder;
                // Compares the bean's id with the stored store id to append the " (当前门店)" tag.
                if (bean.getId() == id) {
                    infoViewHolder.tv_store_code.setText("门店编码: " + bean.getCode() + " (当前门店)");
                } else {
                    infoViewHolder.tv_store_code.setText("门店编码: " + bean.getCode());
                }
                // The store name goes through UIUtils.getLimitText with 8 before display.
                infoViewHolder.tv_store_name.setText("门店名称: " + UIUtils.getLimitText(bean.getName(), 8));
                LogUtils.d(bean.getName() + "--->>>" + bean.getBatchqty());
				// When showExistStock is true the quantity is masked as "***"; when it is false
				// the batch quantity is shown.
				infoViewHolder.tv_store_repertory.setText("库存: " + (showExistStock ? "***" : bean.getBatchqty()));
                // Each tap builds a new StoreColorSizeDetailPop and fills it with this store's
                // colour/size list and name as the title.
                infoViewHolder.itemView.setOnClickListener(v -> {
                    List<RepertoryInfoBean.ColorsizelistBean> colorsizelist = bean.getColorsizelist();
                    StoreColorSizeDetailPop pop = new StoreColorSizeDetailPop(activity);
                    pop.setData(colorsizelist);
                    pop.setTitle(bean.getName());
                });
            }
        }
    }

    /**
     * data must not be null; the held list, possibly the caller's own, is cleared and refilled and
     * then every row is redrawn.
     */
    public void notifyRepertoryChange(List<RepertoryInfoBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
