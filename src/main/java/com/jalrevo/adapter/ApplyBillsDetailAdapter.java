/*
 * Binds a bill's product rows into the delete-product item layout. Each row shows a
 * ProductResultBean's unit, name, size, barcode, batch quantity and requested quantity.
 * RecyclerView calls onCreateViewHolder to inflate a NewAddApplyBillsViewHolder, then
 * onBindViewHolder to fill it from the bean at that position. notifyProductListChange swaps the
 * contents in place and redraws every row.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.NewAddApplyBillsViewHolder;
import com.jalrevo.module.ProductResultBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyBillsDetailAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<ProductResultBean> list;
    private int type;

    public ApplyBillsDetailAdapter(YunBaseActivity activity, List<ProductResultBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewAddApplyBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_delete_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mHolder, int i) {
        // A row is filled only when the list is non-empty and the bean at that position is
        // non-null.
        if (list != null && list.size() > 0) {
            final ProductResultBean nowBean = list.get(i);
            if (nowBean != null) {
                NewAddApplyBillsViewHolder holder = (NewAddApplyBillsViewHolder) mHolder;
                // The layout has two count views: the first is hidden and the second shows the
                // bean's quantity.
                holder.tvProductCurrentCount.setVisibility(View.GONE);
                holder.tvProductCurrentCount2.setVisibility(View.VISIBLE);
                holder.tvProductType.setText(nowBean.getUnit());
                holder.tvProductName.setText(nowBean.getProductname());
                // A zero batch quantity prints as "0"; any other value is turned into text by
                // string concatenation.
                holder.tvProductRepertoryCount.setText(nowBean.getBatchqty() == 0D ? "0" : nowBean.getBatchqty() + "");
                holder.tvProductCurrentCount2.setText(nowBean.getQty() != 0D ? nowBean.getQty() + "" : "0");
                holder.tvProductSize.setText(nowBean.getSize());
                holder.tvProductBar.setText(nowBean.getBarcode());

            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Copies the entries into the adapter's own list, creating it if absent, instead of keeping
     * the caller's reference, then redraws all rows. A null argument throws from addAll.
     */
    public void notifyProductListChange(List<ProductResultBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
