/*
 * Keeps public references to one RecyclerView row's EditText, two ImageViews and enclosing
 * LinearLayout. The constructor fills them through ButterKnife.bind on itemView.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class ItemSelfCodeViewHolder extends RecyclerView.ViewHolder {

    public EditText et_self_code;
    public ImageView iv_delete;
    public ImageView iv_scan;
    public LinearLayout ll_item;
    public ItemSelfCodeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
