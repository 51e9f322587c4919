/*
 * Binds a list of FunctionBean slots into rows, each showing the function's name and icon. The
 * list is shared with its owner and kept as given. The display changes only when the owner
 * reorders that list elsewhere and then calls a notify method on this adapter.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.module.FunctionBean;

import java.util.ArrayList;

/**
 * The row of quick-operation slots being edited. Each slot shows its function's icon and name;
 * the presenter reorders the list by dragging and refreshes this adapter.
 */
public class FastOperationAdapter extends RecyclerView.Adapter<FastOperationAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<FunctionBean> data;

    public FastOperationAdapter(Context context, ArrayList<FunctionBean> data) {
        this.context = context;
        // Kept by reference, not copied.
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_views_fast_operation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FunctionBean bean = data.get(position);
        holder.nameTextView.setText(bean.getFunctionName());
        // Empty slots carry icon 0 and show no picture.
        if (bean.getIcon() != 0) {
            // setImageResource treats the icon value as a drawable resource id.
            holder.iconImageView.setImageResource(bean.getIcon());
            // Visibility is set in both branches because a recycled holder may still carry the
            // state from the slot it showed before.
            holder.iconImageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            holder.iconImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconImageView;
        final TextView nameTextView;

        ViewHolder(View itemView) {
            super(itemView);
            iconImageView = itemView.findViewById(R.id.iv_views_fast_icon);
            nameTextView = itemView.findViewById(R.id.tv_views_fast_name);
        }
    }
}
