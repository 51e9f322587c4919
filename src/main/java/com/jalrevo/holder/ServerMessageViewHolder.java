/*
 * Looks up the read-status and message TextViews of a message row with findViewById. Each field is
 * null if the row layout has no view with that id.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.R;

public class ServerMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_read_status;
    public TextView tv_message;

    public ServerMessageViewHolder(View itemView) {
        super(itemView);
        tv_read_status = itemView.findViewById(R.id.tv_read_status);
        tv_message = itemView.findViewById(R.id.tv_message);
    }

}
