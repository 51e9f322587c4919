/*
 * Binds ProductBean rows into the shared two-line layout, showing the name, the barcode with
 * colour and size, and the quantity. Each bean's selected flag is the only selection state. A tap
 * flips the flag and redraws that row with a tinted or white background. getData returns the same
 * beans, so callers can read the flags, and getData(true) builds a new list without beans whose
 * specpriceflag is 3.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.entity.ProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Products of a label scheme. A tap marks or unmarks a row; marked rows are tinted and are the
 * ones the screen takes for printing.
 */
public class SchemeDetailAdapter extends RecyclerView.Adapter<QueryCustomerAdapter.ViewHolder> {

    private final Context context;
    private List<ProductBean> list;

    public SchemeDetailAdapter(Context context, List<ProductBean> list) {
        this.context = context;
        // A null list is replaced by an empty one. Otherwise the caller's list is used itself.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public QueryCustomerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QueryCustomerAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_views_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(QueryCustomerAdapter.ViewHolder holder, int position) {
        ProductBean bean = list.get(position);
        holder.title.setText(bean.getName());
        String spec = bean.getBarcode();
        // The colour/size part is added only when at least one of them is present, and a missing
        // half prints as empty. For example, colour Red with no size gives the barcode followed by
        // "  Red/".
        if (!TextUtils.isEmpty(bean.getColorname()) || !TextUtils.isEmpty(bean.getSizename())) {
            spec = spec + "  " + (bean.getColorname() == null ? "" : bean.getColorname()) + "/"
                    + (bean.getSizename() == null ? "" : bean.getSizename());
        }
        holder.subtitle.setText(spec);
        holder.right.setText("x" + bean.getQty());
        // The background is set on every bind so that a recycled row does not keep another
        // product's tint.
        holder.itemView.setBackgroundColor(bean.isSelected() ? Color.parseColor("#DDE6F5") : Color.WHITE);
        holder.itemView.setOnClickListener(v -> {
            // The flag lives on the bean, so it survives scrolling and shows in the list returned
            // by getData.
            bean.setSelected(!bean.isSelected());
            // Only this row is rebound, at its position at tap time.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<ProductBean> getData() {
        return list;
    }

    /**
     * With isFilter the rows with specpriceflag 3 are left out, as NewRetailAdapter does.
     */
    public List<ProductBean> getData(boolean isFilter) {
        // Without filtering, the live list is returned rather than a copy.
        if (!isFilter) {
            return list;
        }
        // The filtered list is new but holds the same beans, so changing their flags still changes
        // the rows.
        List<ProductBean> filtered = new ArrayList<>();
        for (ProductBean bean : list) {
            if (bean.getSpecpriceflag() != 3) {
                filtered.add(bean);
            }
        }
        return filtered;
    }

    /**
     * Shows the given list itself (it is kept, not copied).
     */
    public void setData(List<ProductBean> data) {
        this.list = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void clearAll() {
        // This empties the list object currently held, which is the caller's own list whenever one
        // was passed in.
        list.clear();
        notifyDataSetChanged();
    }
}
