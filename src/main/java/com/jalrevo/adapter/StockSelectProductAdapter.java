/*
 * Lists product search results and passes the tapped product to a listener. Binding also writes
 * derived values into each bean: productname, cscodeflag and, for sources 2 and 3, qty. A listener
 * that reads the bean after a click therefore sees these values. The meaning of the price column
 * and the click checks depend on the source value given at construction. Data enters through
 * notifySearchProductDataChange (replace), addProductList (append) and clearProductList.
 */
package com.jalrevo.adapter;

import android.graphics.drawable.Drawable;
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
import com.jalrevo.holder.SelectProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询商品Adapter
 */
public class StockSelectProductAdapter extends RecyclerView.Adapter {
    /**
     * 上下文
     */
    private YunBaseActivity activity;
    /**
     * 当前适配器的来源
     */
    private int source;
    /**
     * 数据集合
     */
    private List<ProductResultBean> list;

    /**
     * May be null; clicks then only mark and highlight the row.
     */
    private OnClickProductItemListener mOnClickProductItemListener;

    /**
     * 为true时隐藏库存数量
     */
    private boolean showStockCount;

    public StockSelectProductAdapter(YunBaseActivity activity, List<ProductResultBean> data, int source) {
        this.activity = activity;
        this.list = data;
        this.source = source;
        // Read once at construction. When true, the stock column shows "***" for source 2.
        showStockCount = SpHelpUtils.getShowStockCountParam();
    }

    /**
     * 数据刷新
     */
    public void notifySearchProductDataChange(List<ProductResultBean> data) {
        // Replaces the contents in place and redraws everything. data must be non-null.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public void clearProductList() {
        // Notifies only when there was something to remove, which avoids a needless full redraw.
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 数据添加
     */
    public void addProductList(List<ProductResultBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // For example, 20 existing rows plus 10 new ones notifies an insert starting at 20 with
        // count 10.
        int addStart = list.size();
        list.addAll(data);
        notifyItemRangeInserted(addStart, data.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            SelectProductViewHolder holder = (SelectProductViewHolder) viewHolder;
            ProductResultBean product = list.get(position);
            if (product != null) {
                showProduct(product, holder, position);
                // The marker shows only when the product's snflag is 1 and the stored "SNGFLAG"
                // preference is "1". A missing preference counts as "0".
                if (product.getSnflag()==1 && SharedPreferencesUtil.getString("SNGFLAG","0").equals("1")){
                    holder.iv_xun.setVisibility(View.VISIBLE);
                }else{
                    holder.iv_xun.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(v -> {
                    // These rejections apply only to source 2. A product with stockflag 0,
                    // itemtype 5 or itemstatus 2 gets a toast and is neither selected nor passed
                    // to the listener.
                    if (source == 2) {
                        if (product.getStockflag() == 0 || product.getItemtype() == 5) {
                            ToastUtils.showMessage("该商品为不管理库存商品，不允许录入");
                            return;
                        }
                        if (product.getItemstatus() == 2) {//停售
                            ToastUtils.showMessage("该商品为为停售商品，不允许录入");
                            return;
                        }
                    }
                    // Selection is only ever set here, never cleared. showProduct later restores
                    // the highlight when the row is rebound.
                    product.setSelected(true);
                    if (product.isSelected()) {
                        Drawable drawable = UIUtils.getDrawable(R.drawable.shape_blue_line_d8e8e8_body);
                        holder.itemView.setBackground(drawable);
                    }
                    if (mOnClickProductItemListener != null) {
                        mOnClickProductItemListener.clickProduct(product);
                    }
                });
            }
        }
    }

    /**
     * Besides filling views, this mutates the bean: productname, cscodeflag and, for sources 2 and
     * 3, qty.
     */
    private void showProduct(ProductResultBean product, SelectProductViewHolder holder, int position) {
        // 条码
        holder.tvProductCode.setText(product.getBarcode());
        // 商品名称
        holder.tvProductName.setText(product.getName() + ToolsUtils.setTextViewContentWithBracket(product.getUnit(), product.getSize()));

        // The image path is appended to a fixed host, and a Referer header is attached to the
        // request.
        GlideUrl glideUrl = new GlideUrl("http://img.example/" + product.getImageurl(),
                new LazyHeaders.Builder().addHeader("Referer", "http://app.example/").build());

        Glide.with(activity)
                .load(glideUrl)
                .apply(GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none))
                .into(holder.ivProductIcon);

        // The full-size viewer opens only for a non-blank path longer than 8 characters. Otherwise
        // the click listener is removed, so a recycled view cannot keep the previous row's
        // listener.
        if (StringUtils.isNotBlank(product.getImageurl())&&product.getImageurl().length() > 8) {
            holder.ivProductIcon.setOnClickListener(v -> LargePicActivity.startCurrActivity(activity, product.getImageurl()));
        } else {
            holder.ivProductIcon.setOnClickListener(null);
            holder.ivProductIcon.setClickable(false);
        }
        // For the cscodeflag built below, missing colour or size ids become "00". For example,
        // barcode "6901" with no colour and size id "03" gives "69010003".
        product.setProductname(product.getName());

        //CSCODEFLAG：条形码+颜色编号+尺码编号(若无颜色尺码 设置为00)
        product.setCscodeflag((product.getBarcode()) + (TextUtils.isEmpty(product.getColorid()) ? "00" : product.getColorid()) + (TextUtils.isEmpty(product.getSizeid()) ? "00" : product.getSizeid()));

        // Runs on every bind so that a recycled view does not keep another row's background.
        if (product.isSelected()) {
            Drawable drawable = UIUtils.getDrawable(R.drawable.shape_blue_line_d8e8e8_body);
            holder.itemView.setBackground(drawable);
        } else {
            Drawable drawable = UIUtils.getDrawable(R.drawable.shape_blue_line_white_body);
            holder.itemView.setBackground(drawable);
        }

        // Reset on every bind for the same reason, since other code may have changed these views
        // on a recycled holder.
        holder.tvGrayPrice.setVisibility(View.GONE);
        holder.tvRedPrice.setTextColor(UIUtils.getColor(R.color.color_333333));

        // Source 2 shows the stock quantity, source 3 shows the sell price with qty set to 1, and
        // any other source leaves both the text and qty unchanged.
        switch (source) {
            case 2:
                // Hidden stock also zeroes qty, so a listener receives 0 instead of the batch
                // quantity.
                if (showStockCount) {
                    //不显示库存
                    product.setQty(0.0);
                    holder.tvRedPrice.setText("***");
                } else {
                    //显示库存
                    product.setQty(product.getBatchqty());
                    // qty is copied from batchqty before formatting. For example, a batchqty of
                    // 12.0 is shown through getNumDecimal.
                    holder.tvRedPrice.setText("" + UIUtils.getNumDecimal(product.getQty()));
                }
                break;

            case 3:
                holder.tvRedPrice.setText("" + UIUtils.getDecimal(product.getSellprice()));
                product.setQty(1.00);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnClickProductItemListener {
        void clickProduct(ProductResultBean product);
    }

    public void setOnClickProductItemListener(OnClickProductItemListener onClickProductItemListener) {
        this.mOnClickProductItemListener = onClickProductItemListener;
    }
}
