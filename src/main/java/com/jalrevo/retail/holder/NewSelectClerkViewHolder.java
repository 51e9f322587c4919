/*
 * Caches one row's code, name and phone text views plus an image view. ButterKnife binds them in
 * the constructor so an adapter can fill them without a view lookup on every rebind.
 */
package com.jalrevo.retail.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class NewSelectClerkViewHolder extends RecyclerView.ViewHolder {
    public NewSelectClerkViewHolder(View view){
        super(view);
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.codeTextView)
    public TextView codeTextView;

    @BindView(R.id.nameTextView)
    public TextView nameTextView;

    @BindView(R.id.phoneTextView)
    public TextView phoneTextView;

    @BindView(R.id.imageView2)
    public ImageView imageView2;
}
