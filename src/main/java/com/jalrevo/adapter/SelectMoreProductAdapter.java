/*
 * Lists products in a RecyclerView and fills a row only when source is 4; for other source values
 * the holder is left as inflated and gets no click handler. Filling a row sets barcode, name and a
 * price, loads the product image with Glide and makes the image open a large view when its address
 * looks usable. Binding also writes onto the bean itself: productname from name, price from
 * sellprice, qty 1 and the flag set by ToolsUtils.setCsCodeflagLocal. A row tap then hands that
 * bean to the listener. The list can be refilled, appended to or cleared.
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
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.holder.SelectProductViewHolder;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectMoreProductAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductBean> list;
    private int source;
    private SelectClientResultBean bean;
    private OnClickProductItemListener mOnClickProductItemListener;

    public SelectMoreProductAdapter(YunBaseActivity activity, List<ProductBean> list, int source, SelectClientResultBean bean) {
        this.activity = activity;
        this.list = list;
        this.source = source;
        this.bean = bean;
    }


    /**
     * Refills the existing list in place, creating one if none exists, then redraws all rows.
     */
    public void notifySearchProductDataChange(List<ProductBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Notifies only when something was actually removed; an empty or null list is left alone.
     */
    public void clearProductList() {
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void addProductList(List<ProductBean> productList) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        // New rows start at the old size, e.g. 20 rows plus 10 more notifies 10 inserted from
        // position 20.
        int startPostion = this.list.size();
        this.list.addAll(productList);
        notifyItemRangeInserted(startPostion, productList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new SelectProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (list == null || list.size() <= 0) {
            return;
        }
        SelectProductViewHolder vh = (SelectProductViewHolder) holder;
        // Only source 4 binds data and a click handler; any other value leaves the holder
        // untouched.
        if (source == 4) {
            final ProductBean bean = list.get(position);
            if (bean == null) {
                return;
            }
            showProduct(bean, vh, position);
            vh.itemView.setOnClickListener(v -> {
                if (mOnClickProductItemListener != null) {
                    mOnClickProductItemListener.clickProduct(bean);
                }

            });
        }
    }


    private void showProduct(ProductBean bean, SelectProductViewHolder vh, int position) {

        vh.tvProductCode.setText(bean.getBarcode());
        vh.tvProductName.setText(bean.getName());

        // The image address is the stored imageurl appended to a fixed base, and the request sends
        // a Referer header; icon_product_none is used both as the placeholder and as the error
        // image.
        GlideUrl glideUrl = new GlideUrl("http://pictures.example/" + bean.getImageurl(), new LazyHeaders.Builder()
                .addHeader("Referer", "http://client.example/").build());
        Glide.with(activity).load(glideUrl).apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                .into(vh.ivProductIcon);

        // Enlarging is offered only when imageurl is non-blank and longer than 8 characters;
        // otherwise the listener is cleared and the view made non-clickable, since a recycled
        // holder may still carry the handler of a previous row.
        if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
            vh.ivProductIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(activity, bean.getImageurl()));
        } else {
            vh.ivProductIcon.setOnClickListener(null);
            vh.ivProductIcon.setClickable(false);
        }

        // These writes change the shared bean, so the listener and any other holder of the bean
        // see the new name, flag, price and qty.
        bean.setProductname(bean.getName());
        ToolsUtils.setCsCodeflagLocal(bean);
        // Only one price is shown, in the neutral colour rather than red.
        vh.tvGrayPrice.setVisibility(View.GONE);
        vh.tvRedPrice.setTextColor(UIUtils.getColor(R.color.color_333333));

        // The price string comes from sellprice, and qty 1 sets a default amount of one.
        bean.setPrice(bean.getSellprice()+"");
        vh.tvRedPrice.setText("￥" + bean.getPrice());
        bean.setQty(1d);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The listener is read at click time, so rows already bound use the latest one.
     */
    public void setOnClickProductItemListener(OnClickProductItemListener listener) {
        mOnClickProductItemListener = listener;
    }


    public interface OnClickProductItemListener {
        void clickProduct(ProductBean bean);
    }
}
