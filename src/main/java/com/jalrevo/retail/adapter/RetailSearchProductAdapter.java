/*
 * Shows product search results with sell price, barcode, name and a thumbnail loaded through
 * Glide. A tap on a row prepares the bean and hands that same bean object to the
 * OnClickProductItemListener. A tap on the picture opens LargePicActivity when the image path is
 * long enough. addList, clearList, setList and setData all change the list in place and redraw
 * everything.
 */
package com.jalrevo.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.holder.SearchProductViewHolder;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class RetailSearchProductAdapter extends RecyclerView.Adapter {

    YunBaseActivity activity;
    List<ProductBean> list;

    public RetailSearchProductAdapter(YunBaseActivity activity, List<ProductBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view;
        view= LayoutInflater.from(activity).inflate(R.layout.item_search_products, viewGroup,false);
        return new SearchProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            SearchProductViewHolder holder = (SearchProductViewHolder) viewHolder;
            final ProductBean bean = list.get(position);
            if(bean != null){
                // The price text comes from UIUtils.getEndPrice applied to the sell price.
                holder.totalTextView.setText(""+UIUtils.getEndPrice(bean.getSellprice()));
                holder.barcodeTextView.setText(bean.getBarcode());
                holder.productNameTextView.setText(bean.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener, a tap does nothing and the bean is not changed.
                        if(null != mOnClickProductItemListener){
                            // The bean in the list is changed before it is passed on, so the row
                            // keeps the copied name and the quantity afterwards.
                            bean.setProductname(bean.getName());
                            // Weight products keep their current quantity, and all other products
                            // are set to 1.0.
                            if(!bean.isIsweightProduct()) {
                                bean.setQty(1.0);
                            }
                            mOnClickProductItemListener.clickProduct(bean);
                        }
                    }
                });
                // The image path is appended to a fixed host and sent with a Referer header. A
                // blank path still makes a request, and icon_product_none is passed for both
                // GlideUtils options.
                GlideUrl glideUrl = new GlideUrl("http://pic.vendor.example/" + bean.getImageurl(), new LazyHeaders.Builder()
                        .addHeader("Referer", "http://android.vendor.example/")
                        .build());
                Glide.with(activity).load(glideUrl)
                        .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none,R.mipmap.icon_product_none))
                        .into(holder.productPicImageView);
                // Only a non-blank path longer than 8 characters makes the picture clickable.
                // Otherwise the listener is removed and clicks are turned off, because a recycled
                // holder would still carry the listener from an earlier row.
                if(StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length()>8) {
                    holder.productPicImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LargePicActivity.startCurrActivity(activity, bean.getImageurl());
                        }
                    });
                } else {
                    holder.productPicImageView.setOnClickListener(null);
                    holder.productPicImageView.setClickable(false);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    public interface OnClickProductItemListener {
        void clickProduct(ProductBean data);
    }

    private OnClickProductItemListener mOnClickProductItemListener;

    /**
     * Appends to the current list, creating one first if it is null.
     */
    public void addList(List<ProductBean> data){
        if (list == null) list = new ArrayList<>();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clearList(){
        // A null list is left as it is and nothing is redrawn.
        if(list!=null){
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void setList(List<ProductBean> data){
        if (list == null) list = new ArrayList<>();
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list with one product.
     */
    public void setData(ProductBean data) {
        if (list == null) list = new ArrayList<>();
        list.clear();
        list.add(data);
        notifyDataSetChanged();
    }

    public void setOnClickProductItemListener(OnClickProductItemListener onClickProductItemListener) {
        mOnClickProductItemListener = onClickProductItemListener;
    }

}
