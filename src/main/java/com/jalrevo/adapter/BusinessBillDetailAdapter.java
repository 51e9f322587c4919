/*
 * Shows a business bill's product lines as selectable rows with name and barcode, a value that
 * depends on the bill type, and the selling price. Selection is stored on each ProductResultBean
 * through setSelected. A tap toggles it and notifyItemChanged redraws the row, so getData returns
 * the beans with their selected flags for the caller to act on. setData replaces the rows and
 * addData appends; both redraw the whole list.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.BusinessBillsDetailViewHolder;
import com.jalrevo.module.ProductResultBean;

import java.util.ArrayList;
import java.util.List;

public class BusinessBillDetailAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductResultBean> list;
    private String billtype;

    public BusinessBillDetailAdapter(YunBaseActivity activity, List<ProductResultBean> list, String billtype) {
        this.activity = activity;
        this.list = list;
        this.billtype = billtype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BusinessBillsDetailViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_business_bills_detail,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ProductResultBean data=list.get(position);

        BusinessBillsDetailViewHolder viewHolder= (BusinessBillsDetailViewHolder) holder;

        // The check image and the item view's selected state both come from the bean, so rebinding
        // a recycled view restores the right look.
        viewHolder.ivSelect.setImageResource(data.isSelected()? R.mipmap.choice:R.mipmap.circle);

        // The lambda captures the position at bind time. notifyItemChanged makes RecyclerView
        // rebind that row, which refreshes the icon and selected state.
        viewHolder.itemView.setOnClickListener(view -> {
            data.setSelected(!data.isSelected());
            notifyItemChanged(position);
        });

        viewHolder.itemView.setSelected(data.isSelected());

        viewHolder.name.setText(data.getName()+"/" +data.getBarcode());

        // The middle value depends on the bill type: "1" and "3" show the quantity, and "2" shows
        // the promotion price. Any other type sets no text in this view.
        if ("1".equals(billtype)){

            viewHolder.price.setText(data.getQty()+"");

        }else if ("2".equals(billtype)){

            viewHolder.price.setText(data.getPromotionprice()+"");

        }else if ("3".equals(billtype)){

            viewHolder.price.setText(data.getQty()+"");

        }

        viewHolder.sellPrice.setText(data.getSellprice()+"");

    }

    @Override
    public int getItemCount() {

        return list==null?0:list.size();

    }

    public void setData(List<ProductResultBean> data) {

        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<ProductResultBean> data) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list, so callers can read which beans were toggled as selected.
     */
    public List<ProductResultBean> getData(){
        return list;
    }
}
