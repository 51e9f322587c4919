/*
 * Shows the product lines of a bill, one row per ProductResultBean, with name, barcode, present
 * quantity, price, subtotal, count and a variant or batch label. The constructor reads two global
 * flags once: colour-size mode and whether purchase prices may be seen. It also takes a type that
 * selects how prices are shown, and type 1 masks prices with asterisks unless they may be seen.
 * The list is held by reference from the constructor, refilled in place by notifyProductListChange
 * and exposed by getList.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.WholeBillsDetailViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 整单列的明细
 **/

public class WholeBillsDetailAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductResultBean> list;
    /**
     * These flags are read once from ToolsUtils in the constructor, so later changes to those
     * settings do not affect an existing adapter.
     */
    private boolean trade;
    private boolean canSeeInPrice;
    /**
     * Price display mode: 1 gets the purchase-price rules, and every other value gets the branch
     * using UIUtils.setCustInvisibleflag.
     */
    private int type;

    public WholeBillsDetailAdapter(YunBaseActivity activity, List<ProductResultBean> list, int type) {
        this.activity = activity;
        this.list = list;
        trade = ToolsUtils.isColorSizeVersion();
        canSeeInPrice = ToolsUtils.canSeeInPrice();
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_whole_bills_detail_v2, parent, false);
        return new WholeBillsDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (list != null && list.size() > 0) {
            final WholeBillsDetailViewHolder normalViewHolder = (WholeBillsDetailViewHolder) holder;
            final ProductResultBean bean = list.get(position);

            if (bean != null) {
                normalViewHolder.tvName.setText(bean.getProductname() + ToolsUtils.setTextViewContentWithBracket(bean.getUnit(), bean.getSizep()));
                normalViewHolder.tvBar.setText(bean.getBarcode());
                // The present quantity string is trimmed by getQty, parsed as a double and
                // formatted. A blank value becomes 0, while non-numeric text makes
                // Double.parseDouble throw NumberFormatException.
                normalViewHolder.tvPresent.setText("赠送数量：" + UIUtils.getNumDecimal(Double.parseDouble(getQty(bean.getPresentqty()))));
                String sellprice = bean.getPrice();
                double unitPrice = 0;
                // An empty price leaves unitPrice at 0, so a subtotal computed from quantity is
                // also 0.
                if (!TextUtils.isEmpty(sellprice)) {
                    unitPrice = CalcUtils.add4(Double.parseDouble(sellprice), 0.0);
                }
                if (type == 1) {
                    //进货单
                    if (canSeeInPrice) {
                        //可以看进货价格
                        normalViewHolder.tvSellPrice.setText("商品单价：￥" + UIUtils.getDecimal(unitPrice));
                        // A stored amount of 0 means the subtotal is rebuilt as quantity times
                        // unit price; for example, quantity 3 at price 2.5 gives 7.5 before
                        // formatting. Any nonzero amount is shown as stored.
                        if (bean.getAmt() == 0) {
                            normalViewHolder.tvPrice.setText("小计金额 ：￥" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(bean.getQty() * unitPrice), Double.valueOf(0))));
                        } else {
                            normalViewHolder.tvPrice.setText("小计金额 ：￥" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(bean.getAmt()), Double.valueOf(0))));
                        }
                    } else {
                        normalViewHolder.tvSellPrice.setText("商品单价：￥***");
                        normalViewHolder.tvPrice.setText("小计金额 ：￥***");
                    }
                } else {
                    //非进货单
                    normalViewHolder.tvSellPrice.setText("商品单价：￥" + UIUtils.setCustInvisibleflag(UIUtils.getDecimal(unitPrice)));
                    // Uses the same subtotal rule as the purchase branch, with the formatted value
                    // passed through setCustInvisibleflag before display.
                    if (bean.getAmt() == 0) {
                        normalViewHolder.tvPrice.setText("小计金额 ：￥" + UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(bean.getQty() * unitPrice), Double.valueOf(0)))));
                    } else {
                        normalViewHolder.tvPrice.setText("小计金额 ：￥" + UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(bean.getAmt()), Double.valueOf(0)))));
                    }
                }

                normalViewHolder.tvCount.setText("X " + bean.getQty());
                // In colour-size mode the label is colour/size, or whichever one is set. With both
                // blank it falls back to the batch text, or to a fixed no-value text when
                // onlyNoMomVersion is true.
                if (trade) {
                    String colorName = bean.getColorname();
                    String sizeName = bean.getSizename();
                    if (StringUtils.isBlank(colorName)) {
                        if (StringUtils.isBlank(sizeName)) {
                            if (!ToolsUtils.onlyNoMomVersion()) {
                                String batP;
                                if (StringUtils.isNotBlank(bean.getBatchno())) {
                                    batP = "批次: " + bean.getBatchno();
                                } else {
                                    batP = "无批次";
                                }
                                normalViewHolder.tvIndex.setText(batP);
                            } else {
                                normalViewHolder.tvIndex.setText("无");
                            }
                        } else {
                            normalViewHolder.tvIndex.setText(sizeName);
                        }
                    } else {
                        if (StringUtils.isBlank(sizeName)) {
                            normalViewHolder.tvIndex.setText(colorName);
                        } else {
                            normalViewHolder.tvIndex.setText(colorName + "/" + sizeName);
                        }
                    }
                } else {
                    // Without colour-size mode only the batch number is shown, or a no-batch text
                    // when it is blank.
                    if (StringUtils.isNotBlank(bean.getBatchno())) {
                        normalViewHolder.tvIndex.setText("批次: " + bean.getBatchno());
                    } else {
                        normalViewHolder.tvIndex.setText("无批次");
                    }
                }
            }
        }
    }

    /**
     * Strips one trailing fraction made only of zeros, one to four digits long. "5.0" becomes "5",
     * and "100.00" becomes "100" because it fails the ".0" test (its last two characters are "00")
     * and then matches ".00". "2.50" stays as it is, and blank input returns "0".
     */
    private String getQty(String qty) {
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
     * Builds the same colour/size text as the colour-size branch of onBindViewHolder, but uses the
     * no-value text where that branch falls back to a batch label.
     */
    private String getColorSize(ProductResultBean bean) {
        String colorName = bean.getColorname();
        String sizeName = bean.getSizename();
        String colorSize;
        if (StringUtils.isBlank(colorName)) {
            if (StringUtils.isBlank(sizeName)) {
                colorSize = "无";
            } else {
                colorSize = sizeName;
            }
        } else {
            if (StringUtils.isBlank(sizeName)) {
                colorSize = colorName;
            } else {
                colorSize = colorName + "/" + sizeName;
            }
        }
        return colorSize;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Clears and refills the current list in place, so the list given to the constructor and any
     * reference from getList see the new contents. A null list is replaced by a new one first.
     */
    public void notifyProductListChange(List<ProductResultBean> result) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(result);
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's live list, not a copy. Changing it needs a notify call before the view
     * updates.
     */
    public List<ProductResultBean> getList() {
        return this.list;
    }
}
