/*
 * Lists a product's stock by batch, with cost figures shown only when the user may see cost.
 * onBindViewHolder sets the batch number ("无批次" when blank), the cost price and cost amount or
 * "***" for each, and the quantity. setData replaces the held list in place and insertProduct
 * appends to it, and both redraw every row.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.RepertoryQueryBatchViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class RepertoryQueryBatchAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<ProductResultBean> list;

    public RepertoryQueryBatchAdapter(YunBaseActivity activity, List<ProductResultBean> list) {
        this.activity = activity;
        this.list = list;
    }


    /**
     * 创建View
     *
     * @param parent
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RepertoryQueryBatchViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_repertory_batch, parent, false));
    }

    /**
     * 绑定View，一般在这里为View添加数据
     *
     * @param holder 对应的是上面返回的ViewHolder类
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            ProductResultBean bean = list.get(position);
			RepertoryQueryBatchViewHolder batchViewHolder = (RepertoryQueryBatchViewHolder) holder;
			if (bean != null) {
                String batchno = bean.getBatchno();
				// A blank or missing batch number is shown as "无批次".
				if (!StringUtils.isNotBlank(batchno)) {
					batchno = "无批次";
                }
				batchViewHolder.tvBatch.setText(batchno);
				// Without permission to see cost, both cost fields show "***", while the quantity
				// is still shown.
				if (ToolsUtils.canSeeCost()) {
					// The view named tvQty receives the cost price and tvTotal the cost amount,
					// each combined with 0.0 through CalcUtils.add4 and then formatted by the
					// UIUtils method used on that line.
					batchViewHolder.tvQty.setText(UIUtils.getDecimal(CalcUtils.add4(Double.valueOf(bean.getCostprice()), Double.valueOf(0.0))) + "");
					batchViewHolder.tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(bean.getCostamt()), Double.valueOf(0.0))) + "");
				} else {
					batchViewHolder.tvQty.setText("***");
					batchViewHolder.tvTotal.setText("***");
				}
				// The view named tvPrice receives the batch quantity, formatted with
				// UIUtils.getNumDecimal.
				batchViewHolder.tvPrice.setText(UIUtils.getNumDecimal(CalcUtils.add4(Double.valueOf(bean.getQty()), Double.valueOf(0.0))) + "");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the held list itself, so changes made by the caller show up on the next redraw.
     */
    public List<ProductResultBean> getList() {
        return list;
    }

    /**
     * Clears the held list in place, which may be the list passed to the constructor, and then
     * copies in data.
     */
    public void setData(List<ProductResultBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends the results after the existing rows without removing duplicates.
     */
    public void insertProduct(List<ProductResultBean> result) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(result);
        notifyDataSetChanged();
    }
}
