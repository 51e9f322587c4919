/*
 * Shows ChangeDecimalBean choices as chips, reusing SelectProductEvelAdapter's ChipViewHolder and
 * its colouring. Selection is stored in each bean's secletItem flag. A tap sets that flag on the
 * tapped bean only and redraws every chip. It then passes the picked bean's type and name, plus
 * the whole list, to the listener if one is set.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.ChangeDecimalBean;

import java.util.List;

/**
 * Choices of how many decimals to keep, as a grid of chips. Tapping one makes it the only
 * selected chip and reports its type and label.
 */
public class ChangeDecimalAdapter extends RecyclerView.Adapter<SelectProductEvelAdapter.ChipViewHolder> {

    private final YunBaseActivity activity;
    private final List<ChangeDecimalBean> list;
    private OnProductCountChangeListener listener;

    public ChangeDecimalAdapter(YunBaseActivity activity, List<ChangeDecimalBean> list) {
        this.activity = activity;
        // The list is kept, not copied, so the selection flags written here are visible to the
        // caller.
        this.list = list;
    }

    @Override
    public SelectProductEvelAdapter.ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_views_grid_choice, parent, false);
        return new SelectProductEvelAdapter.ChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectProductEvelAdapter.ChipViewHolder holder, int position) {
        ChangeDecimalBean bean = list.get(position);
        holder.setChip(bean.getName(), bean.isSecletItem());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from the bound position, because
            // rows may have moved. NO_POSITION means the row is being removed, so the tap is
            // ignored.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            // Setting every other flag to false leaves at most one chip selected.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSecletItem(i == clicked);
            }
            // A full refresh is needed because the previously selected chip may be anywhere in the
            // grid and must also be redrawn.
            notifyDataSetChanged();
            if (listener != null) {
                ChangeDecimalBean picked = list.get(clicked);
                listener.ItemOnclick(picked.getType(), picked.getName(), list);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return list == null ? 0 : list.size();
    }

    public void setOnProductCountChangeListener(OnProductCountChangeListener listener) {
        this.listener = listener;
    }

    public interface OnProductCountChangeListener {
        void ItemOnclick(int type, String name, List<ChangeDecimalBean> list);
    }
}
