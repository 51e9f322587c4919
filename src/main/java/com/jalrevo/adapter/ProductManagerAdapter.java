/*
 * Shows product records in a RecyclerView as expandable cards with image, prices, origin, brand,
 * vendor, promotion period, margin and pricing type. The list held here is the one the caller
 * passes in. Each update method clears, refills, prepends to or appends to it in place, then tells
 * the RecyclerView what changed. Some fields are masked by ToolsUtils permission checks: the
 * purchase price check is read once at construction, and the vendor and margin checks on each
 * bind. Clicks expand or collapse a card's detail rows, open the image or detail screen, or go to
 * the registered item listener with the bound position.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.holder.ProductManagerViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.activity.ProductDetailAndAddActivity;
import com.jalrevo.view.activity.ProductManagerActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductManagerAdapter extends RecyclerView.Adapter {

    private ProductManagerActivity activity;
    private List<ProductResultBean> list;
    /**
     * Pricing type labels in order, one for each pricetype from 1 to 7.
     */
    String[] array = {"普通商品", "计重", "计份", "不定量", "不定价", "不定量+不定价", "不定金额"};
    private OnClickProductItemListener mOnClickProductItemListener;

    /**
     * Cached from ToolsUtils.canSeeInPrice() when the adapter is built, so a later change in that
     * permission shows only in a new adapter.
     */
    private boolean canSeeInPrice;

    public ProductManagerAdapter(ProductManagerActivity activity, List<ProductResultBean> list) {
        this.activity = activity;
        this.list = list;
        canSeeInPrice = ToolsUtils.canSeeInPrice();
    }

    //刷新数据
    public void notifySearchProductDataChange(List<ProductResultBean> data) {
        // A null list is replaced so the clear and addAll below have a target; otherwise the list
        // given to the constructor is the one refilled, so the caller sees its contents change as
        // well.
        if (list == null) list = new ArrayList<>();

        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public List<ProductResultBean> getList() {
        // Returns a snapshot, so callers may change the result without touching the adapter's
        // rows.
        return new ArrayList<>(list);
    }

    //插入数据刷新
    public void notifyItemChange(List<ProductResultBean> data, int position) {
        // Replaces the whole contents with data and redraws every row.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clearProductList() {
        // A null or already empty list skips the refresh.
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Puts the new product at the top of a non-empty list, or adds it as the only item. A full
     * refresh is used when the list was empty. The rows below move down one and are bound again,
     * as each row keeps the position it was bound with.
     */
    public void insertProduct(ProductResultBean bean) {
        if (null == list) list = new ArrayList<>();
        int oldSize = list.size();
        if (list.size() > 0) {
            list.add(0, bean);
        } else {
            list.add(bean);
        }
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(0);
            // For example, with 5 old rows the new one lands at 0 and rows 1 to 5 are marked
            // changed, so their captured positions are refreshed.
            notifyItemRangeChanged(1, oldSize);
        }
    }

    public void addProductList(List<ProductResultBean> addList) {
        if (list == null) list = new ArrayList<>();
        int oldSize = list.size();
        list.addAll(addList);
        // The first fill triggers a full refresh; later ones only insert their range, so 20 rows
        // plus 10 new gives an insert of 10 at position 20.
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {

            notifyItemRangeInserted(oldSize, addList.size());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ProductManagerViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_product_manager, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            final ProductManagerViewHolder holder = (ProductManagerViewHolder) viewHolder;
            final ProductResultBean bean = list.get(position);
            if (bean != null) {

                // The first row is bound expanded and all others collapsed; the bean's edit flag
                // is not read here, so a card scrolled out and back follows this rule again.
                if (position == 0) {
                    show(holder);
                } else {
                    hide(holder);
                }

                Glide.with(activity)
                        .load("http://images.example/" + bean.getImageurl())
                        .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                        .into(holder.ivProductIcon);
                holder.tvAddrss.setText("产    地：" + ToolsUtils.setTextViewContent(bean.getHome()));
                holder.tvBrand.setText("品    牌：" + ToolsUtils.setTextViewContent(bean.getBrandname()));
                // Vendor and, below, purchase price show asterisks when the matching ToolsUtils
                // permission is false.
                if (ToolsUtils.isSupflag2()) {
                    holder.tvGrocers.setText("货    商：" + ToolsUtils.setTextViewContent(bean.getVendorname()));
                } else {
                    holder.tvGrocers.setText("货    商：" + "***");
                }
                holder.tvUnit.setText("单    位：" + ToolsUtils.setTextViewContent(bean.getUnit()));
                holder.tvSpec.setText("规    格：" + ToolsUtils.setTextViewContent(bean.getSize()));
                if (canSeeInPrice) {
                    holder.tvInPrice.setText("进    价：" + ToolsUtils.setTextViewContent(bean.getInprice() + ""));
                } else {
                    holder.tvInPrice.setText("进    价：" + "***");
                }
                holder.tvMemberPrice.setText("会员价：" + ToolsUtils.setTextViewContent(bean.getMprice1() + ""));
                holder.tvPfPrice.setText("批发价：" + UIUtils.setCustInvisibleflag(ToolsUtils.setTextViewContent(bean.getPfprice1() + "")));
                holder.tvPromotionPrice.setText("促销价：" + bean.getPromotionprice());
                holder.tv_lowest_price.setText("最低价：" + bean.getMinsellprice());
                // The margin line is set only when cost may be seen: the price difference from
                // CalcUtils.sub is divided by the sell price and scaled by 100, except at a sell
                // price of 0, where the division is skipped and the difference itself is scaled.
                if (ToolsUtils.canSeeCost()) {
                    double sellPirce = CalcUtils.sub(bean.getSellprice(), bean.getInprice());
                    double rate;
                    if (bean.getSellprice() == 0) {
                        rate = CalcUtils.multiply(sellPirce, 100.0).doubleValue();
                    } else {
                        rate = CalcUtils.multiply(CalcUtils.divide(sellPirce, bean.getSellprice()), 100.0).doubleValue();
                    }
                    holder.tv_profit_rate.setText("毛利率：" + rate +"%");
                }
                // With no promotion start the period shows a dash; otherwise start and end are
                // joined by a tilde.
                if (StringUtils.isBlank(bean.getPromotionbegintime())) {
                    holder.tv_promotion_start.setText("促销时间：--");
                } else {
                    holder.tv_promotion_start.setText("促销时间：" + bean.getPromotionbegintime() + "~" + bean.getPromotionendtime());
                }
                String pricType = "";
                // Only values up to 7 other than 0 index the label array, offset by one; pricetype
                // 3, for example, reads array[2], and 0 leaves the label empty.
                if (!(bean.getPricetype() == 0) && bean.getPricetype() <= 7) {
                    pricType = array[bean.getPricetype() - 1];
                }

                holder.tvRepertoryCount.setText("计价方式：" + pricType);
                holder.tvProductPrice.setText("￥" + bean.getSellprice());
                holder.tvProductName.setText(bean.getName());
                holder.tvProductBarcode.setText(bean.getBarcode());
                // Flips the bean's edit flag and expands or collapses this card to match, without
                // a rebind.
                holder.tvStatus.setOnClickListener(v -> {
                    bean.setEdit(!bean.getEdit());
                    if (bean.getEdit()) {
                        show(holder);
                    } else {
                        hide(holder);
                    }
                });

                holder.ivProductIcon.setOnClickListener(v -> {
                    // An image URL longer than 8 characters opens the large picture; a blank or
                    // shorter one opens the product detail screen in DETAIL mode with the bound
                    // position.
                    if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length()>8){
                        LargePicActivity.startCurrActivity(activity,bean.getImageurl());
                    }else {
                        ProductDetailAndAddActivity.startActivity(activity, ProductDetailAndAddActivity.DETAIL, bean, position, "");
                    }
                });
                // The listener is read at click time, so one set after binding still works; it
                // receives the position captured when this row was bound.
                holder.itemView.setOnClickListener(v -> {
                    if (mOnClickProductItemListener != null) {
                        mOnClickProductItemListener.clickProduct(bean, position);
                    }
                });
            }
        }
    }

    private void hide(ProductManagerViewHolder holder) {
        setUI(holder, View.GONE);
    }

    private void show(ProductManagerViewHolder holder) {
        setUI(holder, View.VISIBLE);
    }

    /**
     * Applies one visibility to all detail rows and swaps the arrow: pull_down when collapsed,
     * pull_up when expanded.
     */
    private void setUI(ProductManagerViewHolder holder, int show) {
        holder.viewLine.setVisibility(show);
        holder.llFive.setVisibility(show);
        holder.tv_promotion_start.setVisibility(show);
        holder.llFour.setVisibility(show);
        holder.llThree.setVisibility(show);
        holder.llOne.setVisibility(show);
        holder.llTwo.setVisibility(show);
        holder.ll_new_three.setVisibility(show);
        if (show == View.GONE) {
            holder.tvStatus.setImageResource(R.mipmap.pull_down);
        } else {
            holder.tvStatus.setImageResource(R.mipmap.pull_up);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public void setOnClickProductItemListener(OnClickProductItemListener mOnClickProductItemListener) {
        this.mOnClickProductItemListener = mOnClickProductItemListener;
    }

    public interface OnClickProductItemListener {
        public void clickProduct(ProductResultBean bean, int position);
    }

}
