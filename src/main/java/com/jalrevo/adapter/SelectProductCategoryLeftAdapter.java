/*
 * Shows product category names as a single-selection list. The selected flag lives in each
 * ProductTypeBean, and preClickPosition records which index holds it. A tap or
 * setCurrentClickPosition clears the old index, marks the new one and redraws only those two rows.
 * Only taps notify the listener.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.holder.SelectProductCategoryLeftViewHolder;
import com.jalrevo.util.UIUtils;

import java.util.List;

/**
 * @desc 选择商品类别
 */
public class SelectProductCategoryLeftAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private OnClickItemListener mOnClickItemListener;
    /**
     * Starts at 0, so item 0 is treated as selected before any tap. The beans' flags should agree
     * with it.
     */
    private int preClickPosition=0;
    private List<ProductTypeBean> list;

    public SelectProductCategoryLeftAdapter(YunBaseActivity activity, List<ProductTypeBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        return new SelectProductCategoryLeftViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_product_category_left, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (list != null && list.size() > 0) {
            final ProductTypeBean bean = list.get(position);
            SelectProductCategoryLeftViewHolder viewHolder = (SelectProductCategoryLeftViewHolder) holder;
            viewHolder.tvName.setText(bean.getName());
            // Both branches set background, text colour and the left marker, so a reused holder
            // never keeps the styling of an earlier row.
            if (bean.isSelected()) {
                viewHolder.itemView.setBackgroundColor(UIUtils.getColor(R.color.color_EDF2F9));
                viewHolder.tvName.setTextColor(UIUtils.getColor(R.color.color_00767a));
                viewHolder.viewLeft.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemView.setBackgroundColor(UIUtils.getColor(R.color.color_DCE7EC));
                viewHolder.tvName.setTextColor(UIUtils.getColor(R.color.color_333333));
                viewHolder.viewLeft.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> {
                // Tapping the already-selected row changes nothing and does not call the listener.
                if (preClickPosition==position){
                    return;
                }
                // For example, with preClickPosition 0 and a tap on row 3: item 0 is cleared and
                // redrawn, preClickPosition becomes 3, item 3 is marked and redrawn, and the
                // listener gets 3.
                list.get(preClickPosition).setSelected(false);
                notifyItemChanged(preClickPosition);
                preClickPosition=position;
                bean.setSelected(true);
                notifyItemChanged(preClickPosition);
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.clickItem(position);
                }
            });
        }
    }


    /**
     * Moves the selection without calling the listener. A null list or a position at or past the
     * end is ignored.
     */
    public void setCurrentClickPosition(int position){
        if (preClickPosition==position){
            return;
        }
        if (list==null||list.size()<=position){
            return;
        }
        list.get(preClickPosition).setSelected(false);
        notifyItemChanged(preClickPosition);
        preClickPosition=position;
        list.get(position).setSelected(true);
        notifyItemChanged(preClickPosition);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnClickItemListener {
        void clickItem(int position);
    }

    public void setOnOnClickItemListener(OnClickItemListener onOnClickItemListener) {
        this.mOnClickItemListener = onOnClickItemListener;
    }
}
