/*
 * Holds the single text view of a version update row, looked up directly with findViewById instead
 * of through ButterKnife.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.R;

/**
 * Describe:版本号的升级提示条目.
 */
public class VersionUpdateViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_title;

    public VersionUpdateViewHolder(View itemView) {
        super(itemView);
        // The field reads the tv_version_des id and stays null if the row layout lacks that id.
        tv_title = itemView.findViewById(R.id.tv_version_des);
    }
}
