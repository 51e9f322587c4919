/*
 * Adapter that shows a list of picture entries in a RecyclerView and keeps at most one of them
 * marked selected. Each bind sets the item background from the entry's select flag and loads the
 * image with Glide. A tap sets the flag on the tapped entry only, redraws every row and then
 * passes that entry to the listener. setData swaps in a new list and redraws. Nothing here is
 * synchronised, so all calls must come from the UI thread.
 */
package com.jalrevo.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.bean.YunPictureBean;
import com.jalrevo.callback.SureCancelCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of the cloud picture library. Tapping one makes it the only selected picture (framed
 * in blue) and hands it to the listener's sure.
 */
public class YunPictureSelectAdapter extends RecyclerView.Adapter<YunPictureSelectAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter holds the caller's list itself, with no copy. Changing the flags or contents
     * outside the adapter needs a notify call to show up. Never null: a null argument becomes an
     * empty list.
     */
    private List<YunPictureBean.DataDTO> list;
    /**
     * May be null, in which case taps still change the selection but report nothing.
     */
    private final SureCancelCallBack listener;

    public YunPictureSelectAdapter(Context context, List<YunPictureBean.DataDTO> list, SureCancelCallBack listener) {
        this.context = context;
        this.list = list == null ? new ArrayList<>() : list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout must contain iv_views_yun_picture for the holder to find its image.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_views_yun_picture, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        YunPictureBean.DataDTO bean = list.get(position);
        // The background is the selection marker: selected entries get the fixed colour, all
        // others white.
        holder.itemView.setBackgroundColor(bean.isSelect() ? Color.parseColor("#3A7BE0") : Color.WHITE);
        // Glide.with(context) ties the load to the context's lifecycle. The request address is a
        // fixed prefix followed by the entry's getImgs value.
        Glide.with(context).load("http://pictures.example/" + bean.getImgs()).into(holder.imageView);
        // The listener captures this row's bean, not the position. A later bind of the holder
        // replaces the listener, so a tap always refers to the entry currently shown.
        holder.itemView.setOnClickListener(v -> {
            for (YunPictureBean.DataDTO item : list) {
                // Compares by identity. With entries A, B, C and a tap on B, the flags become
                // false, true, false, even if A equals B by value.
                item.setSelect(item == bean);
            }
            // Every row is redrawn, because the previously selected row could be anywhere in the
            // list.
            notifyDataSetChanged();
            if (listener != null) {
                // Called after the redraw with the tapped entry. A second tap on the same entry
                // calls sure again.
                listener.sure(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<YunPictureBean.DataDTO> data) {
        // Replaces the list reference without copying. A null argument becomes an empty list, so
        // getItemCount stays safe.
        this.list = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_views_yun_picture);
        }
    }
}
