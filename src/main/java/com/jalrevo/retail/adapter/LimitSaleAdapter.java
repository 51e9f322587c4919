/*
 * Shows a read-only table of LimitSaleBean rows, each with a sequence number, product name,
 * remaining stock and promotion quantity. The adapter has no method to replace its data. The owner
 * must change the list passed in and call a notify method itself.
 */
package com.jalrevo.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.LimitSaleBean;
import com.jalrevo.retail.holder.LimitSaleViewHolder;

import java.util.List;

public class LimitSaleAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<LimitSaleBean> list;

    public LimitSaleAdapter(YunBaseActivity activity, List<LimitSaleBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LimitSaleViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_limit_sale, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            LimitSaleBean limitSaleBean = list.get(position);
            // A null bean leaves its row unbound, so a recycled view may show stale text.
            if (limitSaleBean != null) {
                // The sequence number is position + 1, so the first row shows "1"; numbers follow
                // list order, not any field of the bean.
                LimitSaleViewHolder itemViewHolder = (LimitSaleViewHolder) holder;
                //序号
                itemViewHolder.tvSort.setText("" + (position + 1));
                //商品名称
                itemViewHolder.tvName.setText(limitSaleBean.getProductName());
                //剩余库存
                itemViewHolder.tvResidue.setText("" + limitSaleBean.getStoreNums());
                //促销数量
                itemViewHolder.tvPromotion.setText("" + limitSaleBean.getSaleNums());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
