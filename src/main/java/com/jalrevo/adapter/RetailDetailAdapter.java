/*
 * Shows a list of SaleDetailBean lines as rows giving the product name with its colour and size,
 * the product code, the quantity and the amount. RecyclerView calls onCreateViewHolder to inflate
 * a row, whose ViewHolder binds its views through ButterKnife, then calls onBindViewHolder to fill
 * that row from the list entry at its position. The list is kept by reference, and nothing here
 * calls a notify method when it changes.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.module.SaleDetailBean;

import java.util.List;

public class RetailDetailAdapter extends RecyclerView.Adapter<RetailDetailAdapter.ViewHolder> {

    private Context context;
    private List<SaleDetailBean> data;

    public RetailDetailAdapter(Context context, List<SaleDetailBean> data) {
        this.context=context;
        this.data=data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reatil_detail, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SaleDetailBean saleDetailBean=data.get(position);
        // A null entry sets nothing, so the row's views keep whatever text they already had.
        if (saleDetailBean!=null){
            // Exactly one of the four name branches runs, chosen by which of colour and size are
            // empty. For example, product "Tee" with colour "Red" and size "M" gives "Tee
            // Red/M", colour only gives "Tee   Red", and size only gives "Tee   M".
            if (TextUtils.isEmpty(saleDetailBean.getSizename())&&TextUtils.isEmpty(saleDetailBean.getColorname())) {
                // Concatenating with "" turns a null product name into the text "null" instead of
                // passing null to setText.
                holder.nameTextView.setText(saleDetailBean.getProductname()+"");
            }else if (!TextUtils.isEmpty(saleDetailBean.getSizename())&&!TextUtils.isEmpty(saleDetailBean.getColorname())){
                holder.nameTextView.setText(saleDetailBean.getProductname()+"   "+saleDetailBean.getColorname()+"/"+saleDetailBean.getSizename());
            }
            if (!TextUtils.isEmpty(saleDetailBean.getColorname())&&TextUtils.isEmpty(saleDetailBean.getSizename())) {
                holder.nameTextView.setText(saleDetailBean.getProductname()+"   "+saleDetailBean.getColorname());
            }
            if (TextUtils.isEmpty(saleDetailBean.getColorname())&&!TextUtils.isEmpty(saleDetailBean.getSizename())) {
                holder.nameTextView.setText(saleDetailBean.getProductname()+"   "+saleDetailBean.getSizename());
            }
            holder.tmTextView.setText(saleDetailBean.getProductcode()+"");
            // The quantity is shown with an "x" prefix, and the amount below it with a yuan sign.
            holder.numTextView.setText("x"+data.get(position).getQty());
            holder.totalTextView.setText("￥"+data.get(position).getRramt());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The fields are package-private so the binding class in this package can assign them, and
     * ButterKnife.bind locates that class from this holder's type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView picImageView;
        TextView nameTextView;
        TextView tmTextView;
        TextView numTextView;
        TextView totalTextView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
