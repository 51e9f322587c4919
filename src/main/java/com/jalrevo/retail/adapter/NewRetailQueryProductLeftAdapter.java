/*
 * Shows product categories in a left-hand column where one row at a time is highlighted. Each
 * ProductTypeBean carries its own selected flag, and preClickPosition remembers which row holds
 * it. Both a tap and setCurrentClickPosition clear the old row, mark the new one, and rebind just
 * those two rows. Only taps report the new position to OnClickItemListener.
 */
package com.jalrevo.retail.adapter;

import android.support.annotation.NonNull;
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

public class NewRetailQueryProductLeftAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    /**
     * Index of the highlighted row, starting at 0. It is used to clear the old row's flag, so it
     * must stay within the list.
     */
    private int preClickPosition = 0;
    private List<ProductTypeBean> list;
    private OnClickItemListener mOnClickItemListener;

    public NewRetailQueryProductLeftAdapter(YunBaseActivity activity, List<ProductTypeBean> list) {
        this.activity = activity;

        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectProductCategoryLeftViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_product_category_left, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            final ProductTypeBean bean = list.get(i);
            SelectProductCategoryLeftViewHolder selectProductCategoryLeftViewHolder= (SelectProductCategoryLeftViewHolder)viewHolder;
            selectProductCategoryLeftViewHolder.tvName.setText(bean.getName());
            // Selected rows get the light background, accent text and the visible left marker.
            // Other rows get the default background and dark text with the marker hidden, so a
            // recycled row never keeps another row's styling.
            if (bean.isSelected()) {
                selectProductCategoryLeftViewHolder.itemView.setBackgroundColor(UIUtils.getColor(R.color.color_EDF2F9));
                selectProductCategoryLeftViewHolder.tvName.setTextColor(UIUtils.getColor(R.color.color_00767a));
                selectProductCategoryLeftViewHolder.viewLeft.setVisibility(View.VISIBLE);
            } else {
                selectProductCategoryLeftViewHolder.itemView.setBackgroundColor(UIUtils.getColor(R.color.color_DCE7EC));
                selectProductCategoryLeftViewHolder.tvName.setTextColor(UIUtils.getColor(R.color.color_333333));
                selectProductCategoryLeftViewHolder.viewLeft.setVisibility(View.GONE);
            }
            selectProductCategoryLeftViewHolder.itemView.setOnClickListener(v -> {
                // i is the position captured at bind time. Tapping the row that is already
                // highlighted does nothing and fires no callback.
                if (preClickPosition == i) {
                    return;
                }
                // The old flag is cleared and its row notified before the index moves, so both the
                // old and the new row are rebound.
                list.get(preClickPosition).setSelected(false);
                notifyItemChanged(preClickPosition);

                preClickPosition = i;
                bean.setSelected(true);
                notifyItemChanged(preClickPosition);

                if (mOnClickItemListener != null) {
                    mOnClickItemListener.clickItem(i);
                }
            });
        }
    }

    /**
     * 更新外层商品类别点击状态
     * @param position
     */
    public void setCurrentClickPosition(int position) {
        if (preClickPosition == position) {
            return;
        }
        // Positions at or past the list size are ignored, and the list's own get enforces the
        // lower bound.
        if (list == null || list.size() <= position) {
            return;
        }

        // Unlike a tap, this path does not call clickItem, so moving the highlight from outside
        // does not echo back to the listener.
        list.get(preClickPosition).setSelected(false);
        notifyItemChanged(preClickPosition);

        preClickPosition = position;
        list.get(position).setSelected(true);
        notifyItemChanged(preClickPosition);
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Holds one listener: a later call replaces the earlier one, and null turns the callback off.
     */
    public void setOnOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void clickItem(int position);
    }
}
