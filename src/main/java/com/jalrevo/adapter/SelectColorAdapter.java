/*
 * Shows a product's color options as toggle chips sized so that four fit across the screen width.
 * Each chip's selected flag lives on its ColorsizelistBean. A tap flips the flag and restyles only
 * that chip, while clearAllColorStatus resets every flag and redraws. The owner reads the
 * selection back through getList and replaces the colors with insertColor.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectColorViewHolder;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectColorAdapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<ColorSizeRootBean.ColorsizelistBean> list;


    public SelectColorAdapter(YunBaseActivity activity, List<ColorSizeRootBean.ColorsizelistBean> colorsizelistBeanList) {
        this.activity = activity;
        this.list = colorsizelistBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_color, parent, false);
        SelectColorViewHolder selectColorViewHolder = new SelectColorViewHolder(view);
        // Four cells share the screen width after a 10dp margin on each side and three 5dp gaps.
        // On a 1080px screen where dp2px(10) gives 30 and dp2px(5) gives 15, this is (1080 - 60 -
        // 45) / 4 = 243, using integer division.
        int cellWidth = (UIUtils.getScreenWight(activity) - UIUtils.dp2px(10) * 2 - UIUtils.dp2px(5) * 3) / 4;
        ViewGroup.LayoutParams layoutParams = selectColorViewHolder.tv_name.getLayoutParams();
        layoutParams.width = cellWidth;
        selectColorViewHolder.tv_name.setLayoutParams(layoutParams);
        return selectColorViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            final ColorSizeRootBean.ColorsizelistBean colorsizelistBean = list.get(position);
            if (colorsizelistBean != null) {
                SelectColorViewHolder selectColorViewHolder = (SelectColorViewHolder) holder;
                // The style is set from the bean on every bind, so a recycled chip shows this
                // color's own state.
                setSelectedStatus(colorsizelistBean.getSelected(), selectColorViewHolder);
                selectColorViewHolder.tv_name.setText(colorsizelistBean.getColorname());
                // The tap changes only the bean and this chip's style, without notifying the
                // adapter.
                selectColorViewHolder.tv_name.setOnClickListener(view -> {
                    colorsizelistBean.setSelected(!colorsizelistBean.getSelected());
                    setSelectedStatus(colorsizelistBean.getSelected(), selectColorViewHolder);
                });
            }
        }
    }

    /**
     * A selected chip gets the select background with white text; an unselected chip gets the
     * stroked background with color_333333 text.
     */
    private void setSelectedStatus(boolean selected, SelectColorViewHolder selectColorViewHolder) {
        if (selected) {
            selectColorViewHolder.tv_name.setBackground(UIUtils.getDrawable(R.drawable.shape_menu_bar_select));
            selectColorViewHolder.tv_name.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            selectColorViewHolder.tv_name.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_gray_reset_blue_strike));
            selectColorViewHolder.tv_name.setTextColor(UIUtils.getColor(R.color.color_333333));
        }
    }

    /**
     * With a null or empty list, a toast is shown instead of a redraw.
     */
    public void clearAllColorStatus() {
        if (list != null && list.size() > 0) {
            for (ColorSizeRootBean.ColorsizelistBean bean : list) {
                bean.setSelected(false);
            }
            notifyDataSetChanged();
        } else {
            ToastUtils.showMessage("没有可重置的颜色");
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<ColorSizeRootBean.ColorsizelistBean> getList() {
        return list;
    }

    /**
     * Replaces all colors. A null list is created; otherwise the live list is cleared and refilled
     * in place, then every chip is redrawn.
     */
    public void insertColor(List<ColorSizeRootBean.ColorsizelistBean> colorsizelistBeans) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        list.addAll(colorsizelistBeans);
        notifyDataSetChanged();
    }
}
