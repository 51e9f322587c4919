/*
 * Binds product search results into a RecyclerView and hands a tapped product to a registered
 * listener. The owner replaces all rows with notifySearchProductDataChange, appends pages with
 * addProductList, or empties the rows with clearProductList, and each method sends RecyclerView a
 * notification that matches its change. Rows are filled only when type is 0. In that case the
 * click handler fills in the bean's product name, quantity and total price before passing it on,
 * and the product image is loaded with Glide.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SearchProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 利用产品搜索，获取相关产品的对象
 */
public class SearchProduct_Retail_Adapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    /**
     * The constructor stores the caller's list by reference, and the change methods edit it in
     * place, so the caller's list sees the same changes.
     */
    private List<ProductResultBean> list;
    private SearchProduct_Retail_Adapter.OnClickProductItemListener mOnClickProductItemListener;
    /**
     * Chooses the branch in onBindViewHolder; only the value 0 has a case.
     */
    private int type;

    public SearchProduct_Retail_Adapter(YunBaseActivity activity, List<ProductResultBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    /**
     * Replaces every row with productList. A null list field is created first, so an adapter built
     * with null still works. productList itself must not be null, because addAll would throw.
     */
    public void notifySearchProductDataChange(List<ProductResultBean> productList) {
        if (list==null){
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(productList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_search_products, viewGroup, false);
        return new SearchProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int p) {
        if (list != null && list.size() > 0) {
            SearchProductViewHolder holder = (SearchProductViewHolder) recyclerViewHolder;
            final ProductResultBean bean = list.get(p);
            if (bean != null) {
               switch (type) {
                    case 0:
                        // The shown total and the total later set on click both come from
                        // UIUtils.getEndPrice applied to the sell price, so they agree.
                        holder.totalTextView.setText(UIUtils.getEndPrice(bean.getSellprice())+"");
                        holder.barcodeTextView.setText(bean.getBarcode());
                        holder.productNameTextView.setText(bean.getName());
                        // The bean is prepared only when a listener is set. A weighed product
                        // keeps its own quantity, any other product gets a quantity of 1, and the
                        // total is derived from the sell price.
                        holder.itemView.setOnClickListener(view -> {
                            if (mOnClickProductItemListener != null) {
                                bean.setProductname(bean.getName());
                                if (!bean.isIsweightProduct()) {
                                    bean.setQty(1.0);
                                }
                                bean.setTotalPrice(UIUtils.getEndPrice(bean.getSellprice()));
                                mOnClickProductItemListener.clickProduct(bean);
                            }
                        });
                        // The bean's image path is appended to a fixed host and requested with a
                        // Referer header. The same drawable is passed as both arguments to the
                        // request options.
                        final GlideUrl glideUrl = new GlideUrl("http://images.example/" + bean.getImageurl(), new LazyHeaders.Builder()
                                .addHeader("Referer", "http://app.example/")
                                .build());
                        Glide.with(activity).load(glideUrl).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none)).into(holder.productPicImageView);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public int getProductListSize() {
        return getItemCount();
    }

    /**
     * When the list is null or already empty, it returns without clearing anything or sending a
     * notification.
     */
    public void clearProductList() {
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page and notifies only the new range, which starts at the old size. For example,
     * 20 existing rows plus 10 new ones give notifyItemRangeInserted(20, 10), covering positions
     * 20 to 29.
     */
    public void addProductList(List<ProductResultBean> objectList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int oldCount = list.size();
        list.addAll(objectList);
        notifyItemRangeInserted(oldCount, objectList.size());
    }

    public void setOnClickProductItemListener(SearchProduct_Retail_Adapter.OnClickProductItemListener onClickProductItemListener) {
        this.mOnClickProductItemListener = onClickProductItemListener;
    }

    /**
     * Receives the bean after the click handler has filled in its name, quantity and total price.
     */
    public interface OnClickProductItemListener {
        void clickProduct(ProductResultBean bean);
    }
}
