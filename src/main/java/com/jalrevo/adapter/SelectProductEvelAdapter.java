/*
 * Shows ProductTypeTwoBean categories as chips in a grid, using ChipViewHolder, which
 * ChangeDecimalAdapter also uses. The adapter holds its own list, but the beans in it belong to
 * the caller, so the secletItem flags set on a tap are visible in the caller's list too. After a
 * tap, the listener gets the chip's typeid2, its position and this adapter's list.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.entity.ProductTypeTwoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Second-level category chips shown in a grid. Tapping one marks it as the only selected chip and
 * reports its typeid2, its position and the list with the new selection, so a twin list can show
 * the same state.
 */
public class SelectProductEvelAdapter extends RecyclerView.Adapter<SelectProductEvelAdapter.ChipViewHolder> {

    private final Context context;
    /**
     * The constructor and setData copy entries into this list, so adding to or removing from the
     * caller's list never changes the rows here.
     */
    private final List<ProductTypeTwoBean> list = new ArrayList<>();
    private OnProductCountChangeListener listener;

    public SelectProductEvelAdapter(Context context, List<ProductTypeTwoBean> list, int type) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipViewHolder(LayoutInflater.from(context).inflate(R.layout.item_views_grid_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        ProductTypeTwoBean bean = list.get(position);
        // Each chip's look comes from its bean's secletItem flag, so a selection made before
        // setData is shown as it was made.
        holder.setChip(bean.getName(), bean.isSecletItem());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time. A row that is being removed reports NO_POSITION,
            // and its tap is dropped.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            // Only the tapped bean ends up flagged. For example, tapping index 2 of 4 leaves the
            // flags false, false, true, false.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSecletItem(i == clicked);
            }
            // All chips are redrawn because the old selection may be anywhere in the grid.
            notifyDataSetChanged();
            if (listener != null) {
                // The list passed here is the adapter's internal copy, not the list the caller
                // originally supplied.
                listener.ItemOnclick(list.get(clicked).getTypeid2(), clicked, list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shows the given entries with their selection marks; the list is copied, not kept.
     */
    public void setData(List<ProductTypeTwoBean> data) {
        // Clearing and then refilling keeps the same internal list object.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnProductCountChangeListener(OnProductCountChangeListener listener) {
        this.listener = listener;
    }

    public interface OnProductCountChangeListener {
        void ItemOnclick(String typeid, int position, List<ProductTypeTwoBean> typeList);
    }

    static class ChipViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        ChipViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_views_grid_choice);
        }

        /**
         * Selected chips are blue with white text, the others white with grey text.
         */
        void setChip(String text, boolean selected) {
            textView.setText(text);
            textView.setSelected(selected);
            // Colours are set directly on every bind, so a recycled chip always matches its bean's
            // flag.
            textView.setBackgroundColor(selected ? Color.parseColor("#3A7BE0") : Color.WHITE);
            textView.setTextColor(selected ? Color.WHITE : Color.parseColor("#555555"));
        }
    }
}
