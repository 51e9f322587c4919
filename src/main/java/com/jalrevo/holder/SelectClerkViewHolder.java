/*
 * Holds one clerk row with an image and name, code and phone labels, all bound from the item view
 * when the holder is constructed.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class SelectClerkViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.imageView2)
    public ImageView imageView2;
    @BindView(R.id.nameTextView)
    public TextView nameTextView;
    @BindView(R.id.codeTextView)
    public TextView codeTextView;
    @BindView(R.id.phoneTextView)
    public TextView phoneTextView;

    public SelectClerkViewHolder(View viewContent) {
        super(viewContent);
        // If any of the four ids is missing, binding throws at construction.
        ButterKnife.bind(this, viewContent);
    }

}
