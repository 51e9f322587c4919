/*
 * Shows promotions as rows where one row is highlighted at a time, while each row also has its own
 * buy flag toggled through its check icon. preSelectedPosition holds the highlighted index.
 * clickItem moves the highlight from that index to the tapped row, redraws both rows and passes
 * the new bean to the listener from setOnClickItemListener. onBindViewHolder also sizes the name
 * view so one, two or three items share the screen width. setData resets the highlighted index to
 * 0.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.holder.PromotionSendViewHolder;
import com.jalrevo.module.PromotionBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PromotionSendListAdapter extends RecyclerView.Adapter {

    private Context activity;

    private List<PromotionBean> list;

    public PromotionSendListAdapter(Context activity, List<PromotionBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PromotionSendViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_promotion_send, viewGroup, false));
    }

    /**
     * Index of the row treated as highlighted. It starts at 0, so on the first tap the bean at
     * index 0 is the one cleared.
     */
    private int preSelectedPosition = 0;
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (list == null || list.size() <= 0) {
            return;
        }
        final PromotionBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        final PromotionSendViewHolder holder = (PromotionSendViewHolder) viewHolder;
        // For lists of one to three items, the name width is the screen width minus a margin,
        // split evenly. Example: with a width of 1080 for two items, if dp2px(30) gives 90, the
        // width is (1080 - 90) / 2 = 495. Lists of four or more keep the width from the layout.
        if (list.size() == 1) {
            double stringWidth = CalcUtils.sub((double) ToolsUtils.getMobliewidth(), (double) ToolsUtils.dp2px(activity, 24));
            ViewGroup.LayoutParams layoutParams = holder.tvName.getLayoutParams();
            layoutParams.width = (int) stringWidth;
            holder.tvName.setLayoutParams(layoutParams);
        }
        if (list.size() == 2) {
            double stringWidth = CalcUtils.divide(CalcUtils.sub(Double.valueOf(ToolsUtils.getMobliewidth()), Double.valueOf(ToolsUtils.dp2px(activity, 30))), Double.valueOf(2.0));
            ViewGroup.LayoutParams layoutParams = holder.tvName.getLayoutParams();
            layoutParams.width = (int) stringWidth;
            holder.tvName.setLayoutParams(layoutParams);
        }
        if (list.size() == 3) {
            double stringWidth = CalcUtils.divide(CalcUtils.sub(Double.valueOf(ToolsUtils.getMobliewidth()), Double.valueOf(ToolsUtils.dp2px(activity, 36))), Double.valueOf(3.0));
            ViewGroup.LayoutParams layoutParams = holder.tvName.getLayoutParams();
            layoutParams.width = (int) stringWidth;
            holder.tvName.setLayoutParams(layoutParams);
        }
        holder.tvName.setText(bean.getBillname());
        holder.tvDes.setText(bean.getPromotionDes());
        // The check icon reflects the buy flag, not the highlight. The highlight is shown by the
        // text colour and the itemView selected state.
        holder.ivCheck.setImageResource(bean.isCheckedBuyFlag() ? R.mipmap.icon_check : R.mipmap.icon_un_check);

        if (bean.isSelected()) {
            holder.tvName.setTextColor(UIUtils.getColor(R.color.white));
            holder.itemView.setSelected(true);
        } else {
            holder.tvName.setTextColor(UIUtils.getColor(R.color.item_text_color));
            holder.itemView.setSelected(false);
        }

        // Tapping the icon flips the buy flag and redraws the row, then also moves the highlight
        // here through clickItem.
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setCheckedBuyFlag(!bean.isCheckedBuyFlag());
                notifyItemChanged(position);

                clickItem(position, bean);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            clickItem(position, bean);
        });

    }

    /**
     * Returns at once when the tapped row is already highlighted, so the listener only hears about
     * a change. Example: with the highlight on 0, tapping 2 unselects bean 0 and selects bean 2,
     * redraws both, sets preSelectedPosition to 2 and passes bean 2 to the listener.
     */
    private void clickItem(int position, PromotionBean bean) {
        if (position == preSelectedPosition) {
            return;
        }
        // The old bean is cleared and redrawn before the new one is marked.
        list.get(preSelectedPosition).setSelected(false);
        notifyItemChanged(preSelectedPosition);
        bean.setSelected(true);
        notifyItemChanged(position);
        preSelectedPosition = position;

        if (mOnClickItemListener != null) {
            mOnClickItemListener.clickItem(bean);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the contents and resets the highlighted index to 0. The beans' own selected flags
     * are left as they arrive in response.
     */
    public void setData(List<PromotionBean> response) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        preSelectedPosition = 0;
        list.addAll(response);
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing list, so the list must already exist.
     */
    public void addData(List<PromotionBean> response) {
        list.addAll(response);
        notifyDataSetChanged();
    }

    public List<PromotionBean> getData() {
        return list;
    }

    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void clickItem(PromotionBean bean);
    }
}
