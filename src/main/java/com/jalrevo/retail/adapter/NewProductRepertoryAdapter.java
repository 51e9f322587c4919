/*
 * Shows a store stock table of ProductBean rows with a 1-based index, product name, optional
 * colour and size columns, the count already held and the count taken. Rows alternate between two
 * background colours. When ToolsUtils.isColorSizeVersion is true, the colour and size views are
 * shown and filled. notifyDataChange replaces the list contents in place and redraws.
 */
package com.jalrevo.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.holder.ProductRepertoryViewHolder;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店库存
 */
public class NewProductRepertoryAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductBean> list;

    public NewProductRepertoryAdapter(YunBaseActivity activity, List<ProductBean> productBeanList) {
        this.activity = activity;
        this.list = productBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductRepertoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_product_repertory, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            ProductBean productBean = list.get(position);
            // When the colour-size version is off, the colour and size views are left untouched
            // here, so their visibility comes from the layout; with it on they are set visible
            // each bind.
            if (productBean != null) {
                ((ProductRepertoryViewHolder) holder).tvIndex.setText("" + (position + 1));
                // Even positions get color_f3f4f8 and odd ones white, so positions 0, 2, 4 (rows
                // "1", "3", "5") are shaded; both branches set a colour because views are
                // recycled.
                if (position % 2==0){
                    holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.color_f3f4f8));
                }else {
                    holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.white));
                }
                //商品名称
                ((ProductRepertoryViewHolder) holder).tvName.setText(productBean.getName());
                //颜色尺码板块
                if (ToolsUtils.isColorSizeVersion()){
                    ((ProductRepertoryViewHolder) holder).tvSize.setVisibility(View.VISIBLE);
                    ((ProductRepertoryViewHolder) holder).viewSize.setVisibility(View.VISIBLE);
                    ((ProductRepertoryViewHolder) holder).tvColor.setVisibility(View.VISIBLE);
                    ((ProductRepertoryViewHolder) holder).viewColor.setVisibility(View.VISIBLE);
                    //颜色
                    ((ProductRepertoryViewHolder) holder).tvColor.setText(productBean.getColorname());
                    //尺码
                    ((ProductRepertoryViewHolder) holder).tvSize.setText(productBean.getSizename());
                }
                //已有
                ((ProductRepertoryViewHolder) holder).tvHasCount.setText(""+productBean.getHasQty());
                //领取数
                ((ProductRepertoryViewHolder) holder).tvTakeCount.setText(""+productBean.getQty());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Creates the list if it was null, then clears and refills it and redraws every row; a null
     * argument makes addAll throw.
     */
    public void notifyDataChange(List<ProductBean> productBeanList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(productBeanList);
        notifyDataSetChanged();
    }

}
