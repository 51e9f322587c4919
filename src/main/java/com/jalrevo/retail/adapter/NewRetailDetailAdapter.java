/*
 * Lists the lines of a sale, each showing the product name with a colour, size or batch suffix,
 * the product code, the quantity and the amount. The ViewHolder's views are filled by ButterKnife
 * through its generated binding class when a holder is built. Unlike the other adapters, this one
 * assumes a non-null data list.
 */
package com.jalrevo.retail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.retail.bean.SaleDetailBean;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;

import java.util.List;

public class NewRetailDetailAdapter extends RecyclerView.Adapter<NewRetailDetailAdapter.ViewHolder> {

    private Context context;
    /**
     * Must be non-null: getItemCount and onBindViewHolder use it without a check.
     */
    private List<SaleDetailBean> data;


    public NewRetailDetailAdapter(Context context, List<SaleDetailBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder vh = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reatil_detail, viewGroup, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        SaleDetailBean saleDetailBean = data.get(position);
        if (saleDetailBean != null) {
            String colorname = saleDetailBean.getColorname();
            String sizename = saleDetailBean.getSizename();
            // Builds the suffix: colour and size give "Name(Red/XL)", only colour gives
            // "Name(Red)", only size gives "Name(XL)". With neither, the batch number is added
            // unless ToolsUtils.onlyNoMomVersion is true, and "无批次" is used when it is blank.
            if (StringUtils.isBlank(colorname)){
                if (StringUtils.isBlank(sizename)){
                    if (!ToolsUtils.onlyNoMomVersion()) {
                        String batchno = null;
                        if (StringUtils.isNotBlank(saleDetailBean.getBatchno())) {
                            batchno = saleDetailBean.getBatchno();
                        } else {
                            batchno = "无批次";
                        }
                        viewHolder.nameTextView.setText(saleDetailBean.getProductname() + "(" + batchno + ")");
                    } else {
                        viewHolder.nameTextView.setText(saleDetailBean.getProductname());
                    }
                } else {
                    viewHolder.nameTextView.setText(saleDetailBean.getProductname()+"("+sizename+")");
                }
            }else {
                if (StringUtils.isBlank(sizename)){
                    viewHolder.nameTextView.setText(saleDetailBean.getProductname()+"("+colorname+")");
                } else {
                    viewHolder.nameTextView.setText(saleDetailBean.getProductname()+"("+colorname+"/"+sizename+")");
                }
            }

            // Reads the same bean again through data.get(position); the values match
            // saleDetailBean.
            viewHolder.tmTextView.setText("" + data.get(position).getProductcode());
            viewHolder.numTextView.setText("x" + data.get(position).getQty());
            // Prefixes the amount with a full-width yen sign, so 12.5 shows as "￥12.5".
            viewHolder.totalTextView.setText("￥" + data.get(position).getRramt());


        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picImageView)
        ImageView picImageView;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.tmTextView)
        TextView tmTextView;
        @BindView(R.id.numTextView)
        TextView numTextView;
        @BindView(R.id.totalTextView)
        TextView totalTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class; the fields stay non-private so
            // that class can assign them.
            ButterKnife.bind(this, itemView);

        }
    }
}
