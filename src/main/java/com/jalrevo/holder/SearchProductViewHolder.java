/*
 * Holds one product search result: a picture, name, barcode and total labels, plus an add image,
 * all bound from the item view in the constructor.
 */
package com.jalrevo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;

public class SearchProductViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.productPicImageView)
    public ImageView productPicImageView;
    @BindView(R.id.productNameTextView)
    public TextView productNameTextView;
    @BindView(R.id.barcodeTextView)
    public TextView barcodeTextView;
    @BindView(R.id.totalTextView)
    public TextView totalTextView;
    /**
     * Bound as its own view, so listeners can be attached to it apart from itemView.
     */
    @BindView(R.id.addImageView)
    public ImageView addImageView;

    public SearchProductViewHolder(View viewContent) {
        super(viewContent);
        ButterKnife.bind(this, viewContent);
    }

}
