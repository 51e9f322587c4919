/*
 * Shows a list of strings as label rows, one TextView per string. notifyData swaps in a new list
 * and redraws all rows. Each holder's text view is filled by ButterKnife through the matching
 * binding class.
 */
package com.jalrevo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;

import java.util.List;

public class LabelIconAdapter extends RecyclerView.Adapter<LabelIconAdapter.LabelIconlViewHolder> {
    List<String> list;
    Context context;

    public LabelIconAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the reference without copying. A null list gives zero rows through getItemCount.
     */
    public void notifyData(List<String> newList) {
        list = newList;
        notifyDataSetChanged();
    }

    @Override
    public LabelIconlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.label_icon_item, parent, false);
        LabelIconlViewHolder viewHolder = new LabelIconlViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(LabelIconlViewHolder holder, int position) {
        // This runs only for positions below getItemCount, so the list here is non-null. A null
        // element sets null text.
        String s = list.get(position);
        holder.tvIcon.setText(s);

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class LabelIconlViewHolder extends RecyclerView.ViewHolder {
        TextView tvIcon;

        public LabelIconlViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
