/*
 * Binds each ProductResultBean of an adjust-price bill into a WholeBillsDetailViewHolder row. Each
 * row shows the name with unit and size, the barcode, the present quantity, the unit price, the
 * line subtotal, the quantity and a variant or batch label. The color/size mode and the
 * price-visibility permission are read once in the constructor, so a change to either only shows
 * up in a new adapter. The list is held by reference: notifyProductListChange clears and refills
 * that same list in place, and getList returns it.
 */
package com.jalrevo.activity.adjustmentprice.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.WholeBillsDetailViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class AdjustPriceBillsDetailAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductResultBean> list;
    /**
     * Read once from ToolsUtils.isColorSizeVersion(); when true the index label is built from
     * color and size, otherwise from the batch number.
     */
    private boolean trade;
    /**
     * Consulted only when type is 1; for any other type prices are shown regardless.
     */
    private boolean canSeeInPrice;
    /**
     * Only the value 1 is tested: with 1 the prices are masked unless canSeeInPrice is true, and
     * every other value shows them.
     */
    private int type;

    public AdjustPriceBillsDetailAdapter(YunBaseActivity activity, List<ProductResultBean> list, int type) {
        this.activity = activity;
        this.list = list;
        trade = ToolsUtils.isColorSizeVersion();
        canSeeInPrice = ToolsUtils.canSeeInPrice();
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WholeBillsDetailViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_adjust_price_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (list == null || list.size() <= 0) {
            return;
        }
        WholeBillsDetailViewHolder wholeBillsDetailViewHolder = (WholeBillsDetailViewHolder) viewHolder;
        ProductResultBean productResultBean = list.get(position);

        // A null element returns without setting any text, so a recycled holder keeps the previous
        // row's values.
        if (productResultBean != null) {
            wholeBillsDetailViewHolder.tvName.setText(productResultBean.getProductname() + ToolsUtils.setTextViewContentWithBracket(productResultBean.getUnit(), productResultBean.getSizep()));
            wholeBillsDetailViewHolder.tvBar.setText(productResultBean.getBarcode());
            wholeBillsDetailViewHolder.tvPresent.setText(getQty(productResultBean.getPresentqty()));
            // The price arrives as a string: an empty one leaves sellPrice at 0, while a
            // non-numeric one makes Double.parseDouble throw NumberFormatException.
            String price = productResultBean.getPrice();
            double sellPrice = 0;
            if (!TextUtils.isEmpty(price)) {
                sellPrice = CalcUtils.add4(Double.parseDouble(price), 0d);
            }
            if (type == 1) {
                if (canSeeInPrice) {
                    wholeBillsDetailViewHolder.tvSellPrice.setText("￥" + sellPrice);
                    // Subtotal is quantity times unit price, passed through CalcUtils.add4 with 0.
                    // For example, qty 3 and price 2.5 give 7.5.
                    wholeBillsDetailViewHolder.tvPrice.setText("小计 ：￥" + (CalcUtils.add4(productResultBean.getQty() * sellPrice, 0d)));
                } else {
                    wholeBillsDetailViewHolder.tvSellPrice.setText("￥***");
                    wholeBillsDetailViewHolder.tvPrice.setText("小计 ：￥***");
                }
            } else {
                wholeBillsDetailViewHolder.tvSellPrice.setText("￥" + sellPrice);
                wholeBillsDetailViewHolder.tvPrice.setText("小计 ：￥" + (CalcUtils.add4(productResultBean.getQty() * sellPrice, 0d)));
            }
            wholeBillsDetailViewHolder.tvCount.setText("" + productResultBean.getQty());
            // Label precedence is "color/size", then color alone, then size alone. When both are
            // blank it shows batch text, or a plain placeholder when ToolsUtils.onlyNoMomVersion()
            // is true.
            if (trade) {
                String colorname = productResultBean.getColorname();
                String sizename = productResultBean.getSizename();
                if (StringUtils.isBlank(colorname)) {
                    if (StringUtils.isBlank(sizename)) {
                        if (!ToolsUtils.onlyNoMomVersion()) {
                            if (StringUtils.isNotBlank(productResultBean.getBatchno())) {
                                wholeBillsDetailViewHolder.tvIndex.setText("批次: " + productResultBean.getBatchno());
                            } else {
                                wholeBillsDetailViewHolder.tvIndex.setText("无批次");
                            }
                        } else {
                            wholeBillsDetailViewHolder.tvIndex.setText("无");
                        }
                    } else {
                        wholeBillsDetailViewHolder.tvIndex.setText(sizename);
                    }
                } else {
                    if (StringUtils.isBlank(sizename)) {
                        wholeBillsDetailViewHolder.tvIndex.setText(colorname);
                    } else {
                        wholeBillsDetailViewHolder.tvIndex.setText(colorname + "/" + sizename);
                    }
                }
            } else {
                // Outside color/size mode only the batch number is shown, or a no-batch
                // placeholder when it is blank.
                if (StringUtils.isNotBlank(productResultBean.getBatchno()))
                    wholeBillsDetailViewHolder.tvIndex.setText("批次: " + productResultBean.getBatchno());
                else
                    wholeBillsDetailViewHolder.tvIndex.setText("无批次");
            }
        }

    }

    /**
     * 去除数字后面无用的0
     */
    private String getQty(String qty) {
        // The checks run in order and each strips only its exact zero-fraction suffix. "5.0"
        // becomes "5" and "5.00" becomes "5" at the second check, because it does not end with
        // ".0". "2.50" and "5.10" stay unchanged. A null or blank value yields "0".
        if (StringUtils.isNotBlank(qty)) {
            if (qty.endsWith(".0")) {
                qty = qty.substring(0, qty.length() - 2);
            }

            if (qty.endsWith(".00")) {
                qty = qty.substring(0, qty.length() - 3);
            }

            if (qty.endsWith(".000")) {
                qty = qty.substring(0, qty.length() - 4);
            }

            if (qty.endsWith(".0000")) {
                qty = qty.substring(0, qty.length() - 5);
            }
            return qty;
        }
        return "0";
    }

    /**
     * 获取 色组颜色
     */
    private String getColorSize(ProductResultBean productResultBean) {
        // Follows the same precedence as the inline label: "color/size", color, size, or a
        // placeholder when both are blank.
        if (StringUtils.isBlank(productResultBean.getColorname())) {
            if (StringUtils.isBlank(productResultBean.getSizename())) {
                return "无";
            } else {
                return productResultBean.getSizename();
            }
        } else {
            if (StringUtils.isBlank(productResultBean.getSizename())) {
                return productResultBean.getColorname();
            } else {
                return productResultBean.getColorname() + "/" + productResultBean.getSizename();
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The given items are copied into the held list and every row is redrawn. Passing the list
     * from getList leaves it empty, because clear runs before addAll reads it. A null argument
     * throws NullPointerException after the list has already been cleared.
     */
    public void notifyProductListChange(List<ProductResultBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<ProductResultBean> getList() {
        return list;
    }
}
