/*
 * Shows groups as a row of tabs with one group highlighted at a time, the choice being stored in
 * each group bean's selected flag. When canSelectGroup is true, a tap clears every other flag,
 * marks the tapped group, rebinds all tabs and reports the position, name and group id to the
 * listener set through setOnClickGroupListener. When it is false the highlight stays where it is,
 * and tapping any tab other than currentPosition only shows a toast. currentPosition is written
 * both on a tap and while a selected tab is being bound.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectColorViewHolder;
import com.jalrevo.module.SelectColorGroupRootBean;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectColorGroupHorAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;

    private List<SelectColorGroupRootBean> list;

    /**
     * Index of the highlighted group; starts at 0 and is rewritten by setSelectedStatus whenever a
     * selected group is bound, so after a refresh it holds the last selected row that was bound.
     */
    private int currentPosition;

    /**
     * Set once at construction; false locks the selection on the current group.
     */
    private boolean canSelectGroup;

    public SelectColorGroupHorAdapter(YunBaseActivity activity, List<SelectColorGroupRootBean> list,boolean canSelectGroup) {
        this.activity = activity;
        this.list = list;
        this.canSelectGroup=canSelectGroup;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectColorViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_color_group_hor, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            SelectColorGroupRootBean selectColorGroupRootBean = list.get(position);
            if (selectColorGroupRootBean != null) {
                SelectColorViewHolder holder = (SelectColorViewHolder) viewHolder;
                setSelectedStatus(selectColorGroupRootBean.getSelected(), holder,position);
                holder.tv_name.setText(selectColorGroupRootBean.getName());
                holder.itemView.setOnClickListener(v -> {
                    // e.g. with three groups and a tap on index 2, the flags become false, false,
                    // true before the listener is called with position 2.
                    if (canSelectGroup) {

                    currentPosition = position;
                    setItemSelectedStatus(position);
                    if (mOnClickGroupListener != null) {
                        mOnClickGroupListener.clickGroup(position, selectColorGroupRootBean.getName(), selectColorGroupRootBean.getGroupid());
                    }
                    }else if (position!=currentPosition){
                        ToastUtils.showMessage("已有业务数据，不能选择其他组");
                    }
                });
            }
        }
    }


    /**
     * Keeps single selection: afterwards only the flag at position is true; it notifies even when
     * the list is null or empty.
     */
    private void setItemSelectedStatus(int position) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SelectColorGroupRootBean selectColorGroupRootBean = list.get(i);
                if (i == position) {
                    selectColorGroupRootBean.setSelected(true);
                } else selectColorGroupRootBean.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * A highlighted tab gets the selected background with white text, any other tab the outlined
     * background with dark text; a selected tab also becomes currentPosition.
     */
    private void setSelectedStatus(boolean selected, SelectColorViewHolder holder,int position) {
        if (selected) {
            currentPosition=position;
            holder.tv_name.setBackground(UIUtils.getDrawable(R.drawable.shape_menu_bar_select));
            holder.tv_name.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            holder.tv_name.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_gray_reset_blue_strike));
            holder.tv_name.setTextColor(UIUtils.getColor(R.color.color_333333));
        }
    }

    /**
     * Refills the held list in place, creating one if needed; datas must be non-null and must not
     * be the held list itself, since it is read after the clear.
     */
    public void notifyGroupColorChanged(List<SelectColorGroupRootBean> datas) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns a new list holding the same beans, so adding or removing items in it leaves the
     * adapter untouched while changes to a bean's fields are shared; returns an empty list rather
     * than null when there is no data.
     */
    public List<SelectColorGroupRootBean> getList() {
        List<SelectColorGroupRootBean> currentList=new ArrayList<>();
        if (list!=null&&list.size()>0){
            currentList.addAll(list);
        }
        return currentList;
    }

    public interface OnClickGroupListener {
        void clickGroup(int position, String name, String groupid);
    }

    private OnClickGroupListener mOnClickGroupListener;

    public void setOnClickGroupListener(OnClickGroupListener onClickGroupListener) {
        this.mOnClickGroupListener = onClickGroupListener;

    }


}
