/*
 * Holds one clerk row with a checkbox, an image, name, code and phone labels and a tv_default
 * label, all bound from the item view in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class SelectClerkViewHolderV2 extends RecyclerView.ViewHolder{

    /**
     * The id here is lower-case checkbox, unlike checkBox in the client row, so the two layouts
     * are not interchangeable.
     */
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.imageView2)
    public ImageView imageView2;
    @BindView(R.id.nameTextView)
    public TextView nameTextView;
    @BindView(R.id.codeTextView)
    public TextView codeTextView;
    @BindView(R.id.phoneTextView)
    public TextView phoneTextView;
    @BindView(R.id.tv_default)
    public TextView tv_default;

    public SelectClerkViewHolderV2(View viewContent) {
        super(viewContent);
        // Binds all six fields at construction.
        ButterKnife.bind(this, viewContent);
    }

}
