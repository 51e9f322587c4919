/*
 * Shows a mixed list in which beans with an empty product id are section titles and the others are
 * product rows with an image, a price and add/reduce quantity controls. Binding writes a price
 * into each product bean, chosen by `type`: 1 gives the sell price, 2 the client discount price,
 * anything else the in-price. Quantity lives on the bean. The add and reduce buttons update the
 * bean and the count field in place, then report (position, qty) to the item listener. When the
 * colour-size flag is on, the network is usable and the bean's colorsizeflag is non-zero, they
 * pass the bean to the colour-size listener instead and leave the quantity alone.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.jalrevo.R;
import com.jalrevo.activity.LargePicActivity;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.SelectProductCategoryLeftViewHolder;
import com.jalrevo.holder.SelectProductCategoryRightViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 选择商品类别
 */
public class SelectProductCategoryRightAdapter extends RecyclerView.Adapter {

    /**
     * Label naming the price kind for `type`, overwritten on every product bind.
     */
    private String text;
    private YunBaseActivity activity;
    private List<ProductResultBean> list;
    private OnClickItemListener mOnClickItemListener;
    private OnClickColorSizeListener mOnClickColorSizeListener;

    private int type;
    /**
     * Needed only when type is 2, where its discount is read. It must then be non-null.
     */
    private SelectClientResultBean clientResultBean;
    /**
     * Read once in the constructor, so a later change to the setting does not reach an existing
     * adapter.
     */
    private boolean colorSizeVersionFlag;

    /**
     * @param activity
     * @param list              查询列表
     * @param type              价格
     * @param clientResultBean  会员信息
     */
    public SelectProductCategoryRightAdapter(YunBaseActivity activity, List<ProductResultBean> list
            , int type, SelectClientResultBean clientResultBean) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        this.clientResultBean = clientResultBean;
        colorSizeVersionFlag = ToolsUtils.isColorSizeVersion();
    }

    public List<ProductResultBean> getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // A bean with an empty product id is a title row and gets view type -1, which
        // onCreateViewHolder checks. Other rows get the default type.
        boolean isTitle = TextUtils.isEmpty(list.get(position).getProductid());
        if (isTitle) {
            return -1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        if (index == -1) {
            // Title rows reuse the left category row layout and holder.
            return new SelectProductCategoryLeftViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_product_category_left, viewGroup, false));
        } else {
            return new SelectProductCategoryRightViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_product_category_right, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        if (list != null && list.size() > 0) {
            ProductResultBean bean = list.get(position);
            LogUtils.e("getColorsizeflag" + bean.getColorsizeflag());
            if (getItemViewType(position) == -1) {
                SelectProductCategoryLeftViewHolder viewHolder_title = (SelectProductCategoryLeftViewHolder) vh;
                viewHolder_title.tvName.setText(bean.getName());
            } else {
                ToolsUtils.setCsCodeflag(bean);
                final SelectProductCategoryRightViewHolder viewHolder = (SelectProductCategoryRightViewHolder) vh;
                viewHolder.tvName.setText(bean.getName());
                viewHolder.tvCode.setText(bean.getBarcode());
                GlideUrl imageUrl = new GlideUrl("http://images.example/" + bean.getImageurl(), new LazyHeaders.Builder().addHeader("Referer", "http://app.example/").build());
                Glide.with(activity)
                        .load(imageUrl)
                        .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                        .into(viewHolder.ivIcon);

                // The large picture opens only for a non-blank image path longer than 8
                // characters. Otherwise the listener is removed so a reused holder does not keep
                // an earlier row's click.
                if (StringUtils.isNotBlank(bean.getImageurl()) && bean.getImageurl().length() > 8) {
                    //点击查看大图
                    viewHolder.ivIcon.setOnClickListener(v -> {
                        LargePicActivity.startCurrActivity(activity, bean.getImageurl());
                    });
                } else {
                    viewHolder.ivIcon.setOnClickListener(null);
                    viewHolder.ivIcon.setClickable(false);
                }
                // A quantity of 0 hides the reduce button and the count. Any other quantity is
                // shown with its fraction dropped by the int cast.
                if (bean.getQty() == 0) {
                    viewHolder.ivReduce.setVisibility(View.GONE);
                    viewHolder.etNum.setVisibility(View.GONE);
                } else {
                    viewHolder.ivReduce.setVisibility(View.VISIBLE);
                    viewHolder.etNum.setVisibility(View.VISIBLE);
                    int qty = (int) bean.getQty();
                    viewHolder.etNum.setText(qty + "");
                }

                if (type == 1) {
                    //零售
                    bean.setPrice(bean.getSellprice()+"");
                    viewHolder.tvPrice.setText("￥ " + bean.getSellprice());
                    text = "零售价";
                } else if (type == 2) {
                    //批发
                    double price = CalcUtils.add4(UIUtils.getDiscountPrice(bean, clientResultBean, clientResultBean.getDiscount()), 0);
                    bean.setPrice(price+"");
                    viewHolder.tvPrice.setText("￥ " + price);
                    text = "批发价";
                } else {
                    //进价
                    bean.setPrice(bean.getInprice()+"");
                    // Without permission the text is masked, while the bean still holds the
                    // in-price.
                    if (ToolsUtils.canSeeInPrice()) {
                        viewHolder.tvPrice.setText("￥ " + bean.getInprice());
                    } else {
                        viewHolder.tvPrice.setText("￥ ***");
                    }
                    text = "进价";
                }

                // The handler captures this bind's bean, position and holder.
                viewHolder.ivAdd.setOnClickListener(view -> {
                    if (colorSizeVersionFlag && NetworkUtils.isNetworkUseful() && bean.getColorsizeflag() != 0) {
                        if (mOnClickColorSizeListener != null) {
                            mOnClickColorSizeListener.clickItem(position, bean);
                        }
                    } else {
                        // Normal path: quantity 2 becomes 3. The first add from 0 also reveals the
                        // reduce button and the count.
                        int qty = (int) CalcUtils.add3(bean.getQty(), 1);
                        bean.setQty(qty);
                        if (viewHolder.ivReduce.getVisibility() == View.GONE) {
                            viewHolder.ivReduce.setVisibility(View.VISIBLE);
                            viewHolder.etNum.setVisibility(View.VISIBLE);
                        }
                        viewHolder.etNum.setText(qty + "");
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.clickItem(position, qty);
                        }
                    }
                });

                viewHolder.ivReduce.setOnClickListener(view -> {
                    // For example, quantity 3 gives 2, which follows the normal or colour-size
                    // path below. Quantity 1 gives 0.
                    int qty = (int) CalcUtils.sub3(bean.getQty(), 1);
                    // Reaching 0 hides the controls and reports 0 through the item listener, even
                    // for beans that would otherwise go to the colour-size listener.
                    if (qty == 0) {
                        viewHolder.ivReduce.setVisibility(View.GONE);
                        viewHolder.etNum.setVisibility(View.GONE);
                        bean.setQty(qty);
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.clickItem(position, qty);
                        }
                    } else {
                        // For colour-size products, a non-zero result is not applied. The bean
                        // goes to the colour-size listener instead.
                        if (colorSizeVersionFlag && NetworkUtils.isNetworkUseful() && bean.getColorsizeflag() != 0) {
                            if (mOnClickColorSizeListener != null) {
                                mOnClickColorSizeListener.clickItem(position, bean);
                            }
                        } else {
                            bean.setQty(qty);
                            viewHolder.etNum.setText(qty + "");
                            if (mOnClickItemListener != null) {
                                mOnClickItemListener.clickItem(position, qty);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * 替换商品列表
     * @param response 商品列表
     */
    public void setList(List<ProductResultBean> response) {
        // Refills the same list object in place and redraws every row.
        if (this.list == null) {
            list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(response);
        notifyDataSetChanged();
    }

    //追加数据
    public void insertList(List<ProductResultBean> response) {
        // Unlike setList, this does not create the list, so it must already be non-null. The old
        // size is the first inserted index.
        int startPosition = list.size();
        this.list.addAll(response);
        notifyItemRangeInserted(startPosition, response.size());
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Receives the row position and the bean's new quantity after a plain add or reduce.
     */
    public interface OnClickItemListener {
        void clickItem(int position, int qty);
    }

    public void setOnOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    /**
     * Receives the row position and the bean when a colour-size product's quantity change is
     * handed off.
     */
    public interface OnClickColorSizeListener {
        void clickItem(int position, ProductResultBean bean);
    }

    public void setOnClickColorSizeListener(OnClickColorSizeListener onClickItemListener) {
        this.mOnClickColorSizeListener = onClickItemListener;
    }
}
