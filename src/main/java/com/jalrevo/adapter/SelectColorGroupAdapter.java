/*
 * Shows the color and size entries of one group as a checklist, and keeps each entry's choice in
 * that entry bean's own selected flag, so the list from getCurrentShowList carries both the rows
 * and the choices. A tap flips one entry and repaints only its icon. selectAll, clearAll and
 * invertAll change the flags across the whole list and then rebind every row. Entries whose
 * getCanRemove is false cannot be toggled by a tap or by invertAll. The list given to the
 * constructor is held, not copied, and notifyColorGroupChanged and clear change it in place.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectColorGroupViewHolder;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.SelectColorGroupRootBean;
import com.jalrevo.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectColorGroupAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;

    /**
     * Backing list shared with the caller; each bean's selected flag is the only record of what
     * the user picked.
     */
    private List<SelectColorGroupRootBean.DetailListBean> list;

    private List<ColorSizeRootBean.SelectedListBean> hasList;

    public SelectColorGroupAdapter(YunBaseActivity activity, List<SelectColorGroupRootBean.DetailListBean> list, List<ColorSizeRootBean.SelectedListBean> hasList) {
        this.activity = activity;
        this.list = list;
        this.hasList = hasList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectColorGroupViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_color_group, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            SelectColorGroupRootBean.DetailListBean selectColorGroupRootBean = list.get(position);
            if (selectColorGroupRootBean != null) {
                SelectColorGroupViewHolder holder = (SelectColorGroupViewHolder) viewHolder;
                holder.tvCode.setText(selectColorGroupRootBean.getCode());
                holder.tvName.setText(selectColorGroupRootBean.getName());
                setSelected(selectColorGroupRootBean, holder);
                // The listener captures this row's bean and holder, so a tap changes only this row
                // and its icon is repainted directly through setSelected instead of through a
                // data-set notification.
                holder.itemView.setOnClickListener(v -> {
                    // Non-removable entries are never toggled; the toast says existing colors or
                    // sizes cannot be removed.
                    if (!selectColorGroupRootBean.getCanRemove()) {
                        ToastUtils.showMessage("已有的颜色/尺码不能被移除");
                    } else {
                        selectColorGroupRootBean.setSelected(!selectColorGroupRootBean.getSelected());
                        setSelected(selectColorGroupRootBean, holder);
                    }

                });
            }
        }
    }

    // 已经有该商品颜色/尺码的不能移除
    private boolean hasExistColorSize(String colorSizeName) {
        if (hasList != null && hasList.size() > 0) {
            for (ColorSizeRootBean.SelectedListBean bean : hasList) {
                if (colorSizeName.equals(bean.getName()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Picks the icon from the bean's flag, choice when selected and circle otherwise; it runs at
     * bind time and after each tap, so a recycled holder shows its current bean's state.
     */
    private void setSelected(SelectColorGroupRootBean.DetailListBean selectColorGroupRootBean, SelectColorGroupViewHolder holder) {
        if (selectColorGroupRootBean.getSelected()) {
            holder.ivSelect.setImageResource(R.mipmap.choice);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.circle);
        }
    }

    /**
     * Returns the live list, so callers read each bean's selected flag to learn the current
     * choice.
     */
    public List<SelectColorGroupRootBean.DetailListBean> getCurrentShowList() {
        return list;
    }


    /**
     * Marks every entry selected, non-removable ones included, then rebinds all rows; does nothing
     * when the list is null or empty.
     */
    public void selectAll() {
        if (list != null && list.size() > 0) {
            for (SelectColorGroupRootBean.DetailListBean selectColorGroupRootBean : list) {
                selectColorGroupRootBean.setSelected(true);
            }
            notifyDataSetChanged();
        }
    }


    public void clearAll() {
        if (list != null && list.size() > 0) {
            for (SelectColorGroupRootBean.DetailListBean selectColorGroupRootBean : list) {
                selectColorGroupRootBean.setSelected(false);
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Flips only entries whose getCanRemove is true, so the others keep their state; e.g.
     * removable-selected, removable-unselected, fixed-selected become unselected, selected,
     * selected.
     */
    public void invertAll() {
        if (list != null && list.size() > 0) {
            for (SelectColorGroupRootBean.DetailListBean selectColorGroupRootBean : list) {
                if (selectColorGroupRootBean.getCanRemove()) {
                    selectColorGroupRootBean.setSelected(!selectColorGroupRootBean.getSelected());
                }
            }
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Refills the held list in place, creating one if the adapter was built with null; datas must
     * be non-null and must be a different list object, because it is read after the clear.
     */
    public void notifyColorGroupChanged(List<SelectColorGroupRootBean.DetailListBean> datas) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties the held list and rebinds; does nothing if the adapter was built with a null list.
     */
    public void clear() {
        if (list == null) {
            return;
        }
        list.clear();
        notifyDataSetChanged();
    }
}
