/*
 * Lists product search results with their price, barcode, name and picture, and hands a product to
 * OnClickProductItemListener when its add button is tapped. The type given at construction selects
 * the pricing: 1 prices against the selected client through UIUtils, 0 uses the product's sell
 * price, and any other value binds nothing. Before passing the bean on, the add action writes
 * productname, a qty of 1 and totalPrice onto it, so the listener receives the list's own object.
 * The list can be replaced, cleared or appended to, and each of these calls the matching notify
 * method.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SearchProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter {

    private List<ProductResultBean> list;
    private YunBaseActivity activity;
    private OnClickProductItemListener mOnClickProductItemListener;
    private int type;

    /**
     * The selected client is used only when type is 1, both for the shown price and for the
     * discount applied on add.
     */
    private SelectClientResultBean clientResultBean;

    public SearchProductAdapter(YunBaseActivity activity, List<ProductResultBean> list, SelectClientResultBean client, int type) {
        this.activity = activity;
        this.list = list;
        this.clientResultBean = client;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_search_products, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            SearchProductViewHolder searchProductViewHolder = (SearchProductViewHolder) holder;
            ProductResultBean resultBean = list.get(position);
            if (resultBean != null) {
                // The shown price comes from UIUtils.getPrice for this product and client, passed
                // through getEndPrice. The total set on add instead uses getDiscountPrice with the
                // client's discount.
                if (type == 1) {
                    searchProductViewHolder.totalTextView.setText(UIUtils.getEndPrice(UIUtils.getPrice(resultBean, clientResultBean)) + "");
                    searchProductViewHolder.barcodeTextView.setText(resultBean.getBarcode());
                    searchProductViewHolder.productNameTextView.setText(resultBean.getName());
                    searchProductViewHolder.addImageView.setOnClickListener(v -> {
                        if (mOnClickProductItemListener != null) {
                            resultBean.setProductname(resultBean.getName());
                            resultBean.setQty(1);
                            resultBean.setTotalPrice(UIUtils.getDiscountPrice(resultBean, clientResultBean, clientResultBean.getDiscount()));
                            mOnClickProductItemListener.clickProduct(resultBean);
                        }
                    });
                    // The image is loaded from a fixed base address joined with imageurl, and
                    // GlideUtils is given icon_product_none for both of its arguments.
                    Glide.with(activity)
                            .load("http://product-images.example/" + resultBean.getImageurl())
                            .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                            .into(searchProductViewHolder.productPicImageView);
                    // A full-size view opens only for a non-blank imageurl longer than 8
                    // characters. Otherwise the listener is removed and clicks are disabled, so
                    // that a recycled holder does not keep the previous product's picture action.
                    if (StringUtils.isNotBlank(resultBean.getImageurl()) && resultBean.getImageurl().length() > 8) {
                        searchProductViewHolder.productPicImageView.setOnClickListener(v -> LargePicActivity.startCurrActivity(activity, resultBean.getImageurl()));
                    } else {
                        searchProductViewHolder.productPicImageView.setOnClickListener(null);
                        searchProductViewHolder.productPicImageView.setClickable(false);
                    }
                } else if (type == 0) {
                    // With type 0, both the shown price and the total set on add come from the
                    // sell price through getEndPrice, and no click handling is set on the picture.
                    searchProductViewHolder.totalTextView.setText(UIUtils.getEndPrice(resultBean.getSellprice()) + "");
                    searchProductViewHolder.barcodeTextView.setText(resultBean.getBarcode());
                    searchProductViewHolder.productNameTextView.setText(resultBean.getName());
                    searchProductViewHolder.addImageView.setOnClickListener(v -> {
                        if (mOnClickProductItemListener != null) {
                            resultBean.setProductname(resultBean.getName());
                            resultBean.setQty(1);
                            resultBean.setTotalPrice(UIUtils.getEndPrice(resultBean.getSellprice()));
                            mOnClickProductItemListener.clickProduct(resultBean);
                        }
                    });
                    Glide.with(activity)
                            .load("http://product-images.example/" + resultBean.getImageurl())
                            .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                            .into(searchProductViewHolder.productPicImageView);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Refills the held list in place. If data is that same list, clear() empties it first and
     * nothing is added back.
     */
    public void notifySearchProductDataChange(List<ProductResultBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public int getProductListSize() {
        return getItemCount();
    }

    /**
     * 清空商品列表
     */
    public void clearProductList() {
        // Nothing is notified when there was nothing to remove.
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }


    public void addProductList(List<ProductResultBean> addList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The old size is read before addAll, so the inserted range starts where the list used to
        // end. For example, 20 rows plus 10 gives notifyItemRangeInserted(20, 10).
        int curSize = list.size();
        list.addAll(addList);
        notifyItemRangeInserted(curSize, addList.size());
    }

    public void setOnClickProductItemListener(OnClickProductItemListener listener) {
        this.mOnClickProductItemListener = listener;
    }

    public interface OnClickProductItemListener {
        void clickProduct(ProductResultBean resultBean);
    }
}
