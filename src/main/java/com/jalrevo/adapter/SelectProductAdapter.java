/*
 * Shows product search results in a RecyclerView and, while binding each row, writes a price and a
 * quantity of 1 back into that row's bean. The price is chosen by the `source` code given at
 * construction. The list can be replaced, cleared or appended to. Tapping a row passes its bean to
 * the listener, so the bean the listener receives carries the price set during its latest bind.
 * The list field holds the caller's own list object, so the replace and clear methods also change
 * the caller's list.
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
import com.jalrevo.holder.SelectProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectProductAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and as the Glide context for loading images.
     */
    private YunBaseActivity activity;
    private List<ProductResultBean> list;
    private OnClickProductItemListener mOnClickProductItemListener;
    /**
     * Selects the pricing branch in showProduct. Cases 0, 1, 2, 5, 6 and 7 are handled.
     */
    private int source;
    /**
     * Client record used for discount pricing in cases 0 and 5, so it must be non-null when source
     * is one of those.
     */
    private SelectClientResultBean bean;

    public SelectProductAdapter(YunBaseActivity activity, List<ProductResultBean> List, int source, SelectClientResultBean bean) {
        this.activity = activity;
        this.list = List;
        this.source = source;
        this.bean = bean;
    }

    /**
     * Refills the existing list in place rather than swapping the reference, then redraws every
     * row.
     */
    public void notifySearchProductDataChange(List<ProductResultBean> response) {
        if (this.list == null) {
            list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(response);
        notifyDataSetChanged();
    }

    /**
     * 清空当前查询的商品列表
     */
    public void clearProductList() {
        // Notifies only when something was actually removed, so clearing an empty list causes no
        // redraw.
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    //追加商品列表
    public void addProductList(List<ProductResultBean> mProductList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The old size is the first new index: with 20 rows and 10 appended, rows 20 to 29 are
        // reported as inserted.
        int startPosition = list.size();
        list.addAll(mProductList);
        notifyItemRangeInserted(startPosition, mProductList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        return new SelectProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        if (list != null && list.size() > 0) {
            final SelectProductViewHolder viewHolder = (SelectProductViewHolder) vh;
            // The local bean shadows the client field; `this.bean` is used below to reach the
            // client.
            ProductResultBean bean = list.get(position);
            if (bean != null) {
                showProduct(bean, viewHolder, position);
                // The listener field is read at tap time, so a listener set after binding still
                // receives the tap.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (mOnClickProductItemListener != null) {
                        mOnClickProductItemListener.clickProduct(bean);
                    }
                });
            }
        }
    }

    private void showProduct(ProductResultBean bean, SelectProductViewHolder viewHolder, int currPosition) {
        viewHolder.tvProductCode.setText(bean.getBarcode());
        // The product name is followed by unit and size text built by the ToolsUtils helper.
        viewHolder.tvProductName.setText(bean.getName() + ToolsUtils.setTextViewContentWithBracket(bean.getUnit(), bean.getSize()));

        // Loads the image from a fixed base URL plus the bean's image path, with a Referer header.
        // The same icon is passed for both request options.
        GlideUrl imageUrl = new GlideUrl("http://images.example/" + bean.getImageurl(), new LazyHeaders.Builder().addHeader("Referer", "http://app.example/").build());
        Glide.with(activity)
                .load(imageUrl)
                .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                .into(viewHolder.ivProductIcon);


        // The name is copied into productname before setCsCodeflag runs on the bean.
        bean.setProductname(bean.getName());
        ToolsUtils.setCsCodeflag(bean);
        // These are reset on every bind because holders are reused. Otherwise the state left by an
        // earlier row would show.
        viewHolder.tvGrayPrice.setVisibility(View.GONE);
        viewHolder.tvRedPrice.setTextColor(UIUtils.getColor(R.color.color_333333));

        // The price type comes from shared preferences. When unset, the empty default makes
        // `price.equals("2")` false.
        String price=(String)SharedPreferencesUtils.get("SupRKPriceType","");

        switch (source) {
            // Cases 0 and 5 store the client discount price computed by UIUtils from the product,
            // the client and its discount.
            case 0:
                bean.setPrice(CalcUtils.add4(UIUtils.getDiscountPrice(bean, this.bean, this.bean.getDiscount()), 0) + "");
                viewHolder.tvRedPrice.setText("￥" + bean.getPrice());
                bean.setQty(1);
                break;
            case 1:
                // The in-price is stored first. A positive firm price replaces it, then a positive
                // zhprice replaces that when the preference is "2". For example, inprice 10,
                // firmprice 12, zhprice 11 and preference "2" give 11.
                bean.setPrice(CalcUtils.add4(bean.getInprice(),0) + "");
                bean.setQty(1);
                // 显示规格，厂商直送价、配送价优先
                viewHolder.tvProductSpec.setVisibility(View.VISIBLE);
                // A blank size clears the spec text, because holders are reused.
                if (StringUtils.isNotBlank(bean.getSize())) {
                    viewHolder.tvProductSpec.setText(bean.getSize());
                } else {
                    viewHolder.tvProductSpec.setText("");
                }
                if (bean.getFirmprice() > 0) {
                    bean.setPrice(CalcUtils.add4(bean.getFirmprice(),0)+ "");
                }
                if (price.equals("2")&&bean.getZhprice() > 0) {
                    bean.setPrice(CalcUtils.add4(bean.getZhprice(),0)+ "");
                }

                // Without permission the text is masked as "￥ ***", but the bean still holds the
                // real price.
                if (ToolsUtils.canSeeInPrice()) {
                    viewHolder.tvRedPrice.setText("￥" + bean.getPrice());
                } else {
                    viewHolder.tvRedPrice.setText("￥ ***");
                }
                break;
            // Uses the sell price as is, without passing it through CalcUtils.add4.
            case 2:
                bean.setPrice(bean.getSellprice() + "");
                viewHolder.tvRedPrice.setText("￥" + bean.getPrice());
                bean.setQty(1);
                break;
            case 5:
                bean.setPrice(CalcUtils.add4(UIUtils.getDiscountPrice(bean, this.bean, this.bean.getDiscount()), 0) + "");
                viewHolder.tvRedPrice.setText("￥" + bean.getPrice());
                bean.setQty(1);
                viewHolder.tvProductSpec.setVisibility(View.VISIBLE);
                if (StringUtils.isNotBlank(bean.getSize())) {
                    viewHolder.tvProductSpec.setText(bean.getSize());
                } else {
                    viewHolder.tvProductSpec.setText("");
                }
                break;
            case 6:
                // Shows the in-price computed directly, then stores the same value in the bean.
                if (ToolsUtils.canSeeInPrice()) {
                    viewHolder.tvRedPrice.setText("￥" + CalcUtils.add4(Double.valueOf(bean.getInprice()), Double.valueOf(0.0)));
                } else {
                    viewHolder.tvRedPrice.setText("￥ ***");
                }
                bean.setPrice(CalcUtils.add4(bean.getInprice(),0) + "");
                bean.setQty(1);
                break;
            // Same price chain as case 1, but this case sets no price text or spec.
            case 7:
                bean.setPrice(CalcUtils.add4(bean.getInprice(),0) + "");
                bean.setQty(1);
                if (bean.getFirmprice() > 0) {
                    bean.setPrice(CalcUtils.add4(bean.getFirmprice(),0)+ "");
                }
                if (price.equals("2")&&bean.getZhprice() > 0) {
                    bean.setPrice(CalcUtils.add4(bean.getZhprice(),0)+ "");
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnClickProductItemListener {
        void clickProduct(ProductResultBean bean);
    }

    /**
     * Replaces any earlier listener. Passing null makes row taps do nothing.
     */
    public void setOnClickProductItemListener(OnClickProductItemListener mOnClickProductItemListener) {
        this.mOnClickProductItemListener = mOnClickProductItemListener;
    }
}
