/*
 * Shows the spec options of a product, each row with a spec name and sell price. The first row is
 * always drawn highlighted with white text, and the others with a plain background and dark text.
 * A row tap passes that spec's name, sell price, pricing type and stock-out value to an optional
 * OnClickItemListener. setData replaces the list contents in place.
 */
package com.jalrevo.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.retail.bean.ProductSizeBean;
import com.jalrevo.retail.holder.MoreSpecViewHolder;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多规格
 */
public class MoreSpecAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductSizeBean.DataBean.ProductSize7Bean> list;
    private OnClickItemListener mOnClickItemListener;

    public MoreSpecAdapter(YunBaseActivity activity, List<ProductSizeBean.DataBean.ProductSize7Bean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreSpecViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_more_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            ProductSizeBean.DataBean.ProductSize7Bean itemBean = list.get(position);
            if (itemBean != null) {
                MoreSpecViewHolder itemViewHolder = (MoreSpecViewHolder)holder;
                // The highlight depends only on position, so tapping another row does not move it;
                // both branches set background and text colour because views are recycled.
                if (position == 0) {
                    itemViewHolder.itemView.setBackground(UIUtils.getDrawable(R.drawable.shape_027b81_4r_bg));
                    itemViewHolder.tvName.setTextColor(UIUtils.getColor(R.color.white));
                } else {
                    itemViewHolder.itemView.setBackground(UIUtils.getDrawable(R.drawable.shape_product_receive));
                    itemViewHolder.tvName.setTextColor(UIUtils.getColor(R.color.color_333333));
                }
                //名称
                itemViewHolder.tvName.setText(itemBean.getSizename());
                //价格
                itemViewHolder.tvPrice.setText("" + itemBean.getSellprice());
                //点击事件
                holder.itemView.setOnClickListener(v -> {
                    // The listener field is read when the tap happens, so a listener set after
                    // binding still receives taps; the values come from the bean captured at bind
                    // time.
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.clickItem(itemBean.getSizename(),itemBean.getSellprice(),
                                itemBean.getPricingtype(),itemBean.getStockout());
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The parameter shadows the field, hence this.list; a null argument makes addAll throw.
     */
    public void setData(List<ProductSizeBean.DataBean.ProductSize7Bean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        /**
         * Arguments arrive in this order: name, sell price, pricing type, stock-out.
         */
        void clickItem(String sizename,double sellprice,int pricingtype,double stockout);
    }
}
