/*
 * Renders the product lines of one wholesale bill as RecyclerView rows showing name, barcode, gift
 * quantity, unit price, subtotal, quantity and a variant label. The constructor stores the bill
 * type and reads two flags once, from ToolsUtils.isColorSizeVersion and ToolsUtils.canSeeInPrice.
 * During binding, type 1 masks the price and subtotal with asterisks unless canSeeInPrice is set,
 * and the colour/size flag decides whether the variant label comes from colour and size or from
 * the batch number. notifyProductListChange swaps in a new set of lines and redraws.
 */
package com.jalrevo.activity.wholesaleorder.adapter;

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
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WholeOrderBillsDetailAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ProductResultBean> list;
    /**
     * Both flags are read once at construction, so a later change in what ToolsUtils reports only
     * shows up in a newly created adapter.
     */
    private boolean trade = false;
    private boolean canSeeInPrice = false;
    /**
     * Only the value 1 changes binding, by letting canSeeInPrice mask prices; with any other value
     * prices are always shown.
     */
    private int type;

    public WholeOrderBillsDetailAdapter(YunBaseActivity activity, List<ProductResultBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.trade = ToolsUtils.isColorSizeVersion();
        this.canSeeInPrice = ToolsUtils.canSeeInPrice();
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WholeBillsDetailViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_whole_bills_detail_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list makes binding a no-op; a null bean leaves the recycled row's old content
        // in place.
        if (list != null && list.size() > 0) {
            WholeBillsDetailViewHolder baseViewHolder = (WholeBillsDetailViewHolder) holder;
            ProductResultBean bean = list.get(position);
            if (bean != null) {
                baseViewHolder.tvName.setText(bean.getProductname() + ToolsUtils.setTextViewContentWithBracket(bean.getUnit(), bean.getSizep()));
                baseViewHolder.tvBar.setText(bean.getBarcode());
                // getQty strips only trailing zero fractions, so "3.00" becomes "3" and "1.5" stays
                // "1.5".
                double present = Double.parseDouble(getQty(bean.getPresentqty()));
                // A blank presentqty arrives here as "0" through getQty; any other non-numeric
                // text would already have made parseDouble throw.
                baseViewHolder.tvPresent.setText(UIUtils.getNumDecimal(present));
                // price stays 0 when the price text is null or empty, which makes the subtotal 0
                // as well; text that is not a number makes parseDouble throw.
                double price = 0;
                if (!TextUtils.isEmpty(bean.getPrice())) {
                    price = CalcUtils.add4(Double.parseDouble(bean.getPrice()), 0.0);
                }
                if (type == 1) {
                    if (canSeeInPrice) {
                        baseViewHolder.tvSellPrice.setText("商品单价：￥" + UIUtils.getDecimal(price));
                        // The subtotal is quantity times unit price, e.g. qty 3 at price 2.5 gives
                        // 7.5, which goes through add4 with 0.0 and is then formatted by
                        // getAmtDecimal.
                        baseViewHolder.tvPrice.setText("小计金额：￥" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(bean.getQty() * price), Double.valueOf(0.0))));
                    } else {
                        baseViewHolder.tvSellPrice.setText("商品单价：￥***");
                        baseViewHolder.tvPrice.setText("小计金额：￥***");
                    }
                } else {
                    baseViewHolder.tvSellPrice.setText("商品单价：￥" + UIUtils.getDecimal(price));
                    baseViewHolder.tvPrice.setText("小计金额：￥" + UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(bean.getQty() * price), Double.valueOf(0.0))));
                }
                baseViewHolder.tvCount.setText(bean.getQty() + "");
                //服装版，颜色尺码还是批次

                if (trade) {
                    String colorName = bean.getColorname();
                    String sizeName = bean.getSizename();
                    if (StringUtils.isBlank(colorName)) {
                        if (StringUtils.isBlank(sizeName)) {
                            if (!ToolsUtils.onlyNoMomVersion()) {
                                String batch = StringUtils.isNotBlank(bean.getBatchno()) ? "批次: " + bean.getBatchno() : "无批次";
                                baseViewHolder.tvIndex.setText(batch);
                            } else {
                                baseViewHolder.tvIndex.setText("无");
                            }
                        } else {
                            baseViewHolder.tvIndex.setText(sizeName);
                        }
                    } else {
                        if (StringUtils.isBlank(sizeName)) {
                            baseViewHolder.tvIndex.setText(colorName);
                        } else {
                            baseViewHolder.tvIndex.setText(colorName + "/" + sizeName);
                        }
                    }
                } else {
                    // Without the flag the label depends only on the batch number, whatever colour
                    // or size the bean carries.
                    if (StringUtils.isNotBlank(bean.getBatchno())) {
                        baseViewHolder.tvIndex.setText("批次: " + bean.getBatchno());
                    } else {
                        baseViewHolder.tvIndex.setText("无批次");
                    }
                }
            }
        }
    }

    /**
     * The suffix checks run in order, each on the result of the one before, so "10.0000" passes
     * the first three unchanged and loses its tail at the fourth, giving "10", while "1.50"
     * matches none and comes back as is.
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
        } else {
            return "0";
        }
    }

    private String getColorSize(ProductResultBean bean) {
        if (StringUtils.isBlank(bean.getColorname())) {
            if (!StringUtils.isBlank(bean.getSizename())) {
                return bean.getSizename();
            } else {
                return "无";
            }
        } else {
            if (StringUtils.isBlank(bean.getSizename())) {
                return bean.getColorname();
            } else {
                return bean.getColorname() + "/" + bean.getSizename();
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * As with the constructor's list, the held list is the caller's own object; it is cleared
     * before addAll, so passing that same object as data leaves it empty.
     */
    public void notifyProductListChange(List<ProductResultBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public List<ProductResultBean> getList() {
        return list;
    }
}
