/*
 * Shows the products of a purchase return bill in a RecyclerView and lets the user change each
 * row's quantity by typing or with plus and minus buttons. onBindViewHolder fills a
 * PurchaseReturnByBillsViewHolder from one ProductResultBean. It picks the variant text
 * (colour/size or batch) from the version flags and masks prices when type is 1 and the in-price
 * permission is missing. Each quantity edit writes qty and amt straight into the bean, then
 * reports the row through OnProductCountChangeListener, so the host reads the same edited beans
 * that getList returns. Plus and minus taps on serial-number rows only notify the listener and
 * leave the count unchanged.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.PurchaseReturnByBillsViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：采购退货页面
 */
public class PurchaseReturnByBillsAdapter extends RecyclerView.Adapter {

    /**
     * Host activity; it is used only as the context for inflating rows.
     */
    private YunBaseActivity activity;
    /**
     * Backing rows; the quantity handlers change these beans in place, so anyone holding this list
     * sees the edited qty and amt.
     */
    private List<ProductResultBean> list;
    /**
     * Fixed at construction: 1 hides the plus and minus buttons and masks prices without
     * permission; other values leave the buttons as the layout defines them and always show
     * prices.
     */
    private int type;

    /**
     * Read once in the constructor, so a later permission change only applies to a new adapter.
     */
    private boolean canSeeInPrice; //权限
    /**
     * Read once in the constructor; when true the variant line shows colour and size, and falls
     * back to batch or "无" only when both are blank.
     */
    private boolean trade; // 判断是不是颜色尺码版

    /**
     * 构造器
     * @param type 为1时隐藏加减按钮，并按权限显示进价
     */
    public PurchaseReturnByBillsAdapter(YunBaseActivity activity, List<ProductResultBean> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;

        this.canSeeInPrice = ToolsUtils.canSeeInPrice();
        trade = ToolsUtils.isColorSizeVersion();
    }

    /**
     * 数据刷新
     */
    public void notifyPurchaseChange(List<ProductResultBean> list) {
        // A null list is replaced so addAll has a target; the argument itself must not be null.
        if (this.list == null)
            this.list = new ArrayList<>();

        // The rows are copied into the adapter's own list instead of swapping the reference, so a
        // list obtained earlier from getList keeps showing current data.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, because RecyclerView attaches
        // it itself.
        return new PurchaseReturnByBillsViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_purchase_return_by_bills, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null != list && list.size() > 0) {
            final PurchaseReturnByBillsViewHolder purchaseHolder = (PurchaseReturnByBillsViewHolder) holder;
            // This bean is captured by the watcher and the click handlers below, which update it
            // in place.
            final ProductResultBean item = list.get(position);
            if (null != item) {
                //商品名称
                purchaseHolder.tvProductName.setText(item.getProductname() + ToolsUtils.setTextViewContentWithBracket(item.getUnit(), item.getSize()));
                //商品条码
                purchaseHolder.tvProductBar.setText(item.getBarcode());
                //库存
                purchaseHolder.tvPresent.setText(setPresent(item.getPresentqty()));

                // The scan icon shows only when snflag is 1 and the SNGFLAG preference is "1"; the
                // preference defaults to "0", so the icon stays hidden if it was never saved.
                if (item.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                    purchaseHolder.iv_xun.setVisibility(View.VISIBLE);
                } else {
                    purchaseHolder.iv_xun.setVisibility(View.GONE);
                }

                // The buttons are only hidden here and never shown again, which stays consistent
                // because type does not change for an adapter.
                if (type == 1) {
                    purchaseHolder.ivReduce.setVisibility(View.GONE);
                    purchaseHolder.ivAdd.setVisibility(View.GONE);
                }
                // 此处根据颜色尺码版、标准版判断
                if (trade) {
                    // Variant text: colour and size are joined by "/", so "Red" and "XL" give
                    // "Red/XL"; either one alone is shown as it is; with neither, the batch line
                    // or "无" is shown.
                    String colorname = item.getColorname();
                    String sizename = item.getSizename();
                    if (StringUtils.isBlank(colorname)) {
                        if (StringUtils.isBlank(sizename)) {
                            // When colour and size are both blank, this version check chooses
                            // between "无" and the batch line.
                            if (ToolsUtils.onlyNoMomVersion()) {
                                //不显示批次
                                purchaseHolder.tvProductIndex.setText("无");
                            } else {
                                String batchNo = StringUtils.isNotBlank(item.getBatchno()) ? "批次: " + item.getBatchno() : "无批次";
                                purchaseHolder.tvProductIndex.setText(batchNo);
                            }

                        } else {
                            purchaseHolder.tvProductIndex.setText(sizename);
                        }
                    } else {
                        if (StringUtils.isBlank(sizename)) {
                            purchaseHolder.tvProductIndex.setText(colorname);
                        } else {
                            purchaseHolder.tvProductIndex.setText(colorname + "/" + sizename);
                        }
                    }
                } else {
                    //显示批次
                    if (StringUtils.isNotBlank(item.getBatchno())) {
                        purchaseHolder.tvProductIndex.setText("批次: " + item.getBatchno());
                    } else {
                        purchaseHolder.tvProductIndex.setText("无批次");
                    }
                }
                String price = item.getPrice();
                // A null or empty price counts as 0; any other text must parse as a double.
                double sellPrice = TextUtils.isEmpty(price) ? 0 : Double.parseDouble(price);

                // With type 1 and no in-price permission, both price and total show "***".
                // Otherwise qty 3 at price "2.5" gives a total of 7.5, which is passed through
                // CalcUtils.add4 before display.
                if (type == 1) {
                    if (canSeeInPrice) {
                        //单价
                        purchaseHolder.tvPrice.setText("￥" + CalcUtils.add4(sellPrice, 0d));
                        //总价
                        purchaseHolder.tvTotal.setText("合计：￥" + CalcUtils.add4(item.getQty() * sellPrice, 0d));
                    } else {
                        //单价
                        purchaseHolder.tvPrice.setText("￥***");
                        //总价
                        purchaseHolder.tvTotal.setText("合计：￥***");
                    }
                } else {
                    //采购单价
                    purchaseHolder.tvPrice.setText("￥" + CalcUtils.add4(sellPrice, 0d));
                    //总价
                    purchaseHolder.tvTotal.setText("合计：￥" + CalcUtils.add4(item.getQty() * sellPrice, 0d));
                }
                //数量
                if (purchaseHolder.etNum.getTag() instanceof TextWatcher) {
                    // A recycled holder still carries the watcher of the bean it showed before.
                    // Removing it first stops the setText below from writing this row's quantity
                    // into that other bean.
                    purchaseHolder.etNum.removeTextChangedListener((TextWatcher) purchaseHolder.etNum.getTag());
                }
                // No watcher is attached at this point, so showing the stored quantity does not
                // update the bean or call the listener.
                purchaseHolder.etNum.setText(item.getQty() + "");

                // Only afterTextChanged acts: it parses the typed text into the bean and refreshes
                // the price and total.
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            if (!TextUtils.isEmpty(s.toString())) {
                                String sNum = s.toString();

                                // A trailing ".0" is removed so whole numbers take the integer
                                // path; for example "5.0" becomes "5".
                                if (sNum.endsWith(".0")) {
                                    sNum = sNum.replace(".0", "");
                                }
                                // Text with a decimal point, such as "2.5", keeps its fraction,
                                // while "2" parses as an int. amt is qty times price via
                                // CalcUtils.multiplyV2, with a null price counting as "0".
                                if (sNum.contains(".")) {
                                    double qty = Double.parseDouble(sNum);
                                    item.setQty(qty);
                                    item.setAmt(CalcUtils.multiplyV2(item.getQty(), Double.parseDouble(item.getPrice() == null ? "0" : item.getPrice())));
                                } else {
                                    int qty = Integer.parseInt(sNum);
                                    item.setQty(qty);
                                    item.setAmt(CalcUtils.multiplyV2(item.getQty(), Double.parseDouble(item.getPrice() == null ? "0" : item.getPrice())));
                                }

                            } else {
                                // Clearing the field sets both qty and amt to zero instead of
                                // keeping the old values.
                                item.setQty(0);
                                item.setAmt(0);
                            }
                            String price = item.getPrice();
                            double sellPrice = TextUtils.isEmpty(price) ? 0 : Double.parseDouble(price);

                            purchaseHolder.tvTotal.setText("￥" + ((UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal(CalcUtils.add4(item.getQty() * sellPrice, 0d)))+"")));
                            // The listener receives the position captured at bind time together
                            // with the bean, so the host can recompute totals; the null check
                            // makes the listener optional here.
                            if (mOnProductCountChangeListener != null) {
                                mOnProductCountChangeListener.countChange(position, item, item.getSnflag());
                            }
                            //单价
                            purchaseHolder.tvPrice.setText("￥" + CalcUtils.add4(sellPrice, 0d));
                            //总价
                            purchaseHolder.tvTotal.setText("合计：￥" + CalcUtils.add4(item.getQty() * sellPrice, 0d));
                        } catch (Exception e) {

                            // Parse errors, such as text that is not a number, end here. The bean
                            // keeps whatever was set before the failure, and the error is only
                            // logged.
                            LogUtils.d("监听数量出错啦" + e.toString());
                        }

                    }
                };
                // The watcher is stored in the tag so that the next bind of this holder can find
                // and remove it.
                purchaseHolder.etNum.addTextChangedListener(textWatcher);
                purchaseHolder.etNum.setTag(textWatcher);

                //加号
                purchaseHolder.ivAdd.setOnClickListener(v -> {
                    try {
                        // For serial-number rows the button does not change the count; it only
                        // hands the row to the listener.
                        if (item.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                            mOnProductCountChangeListener.countChange(position, item, item.getSnflag());
                        } else {
                            //获得当前数量
                            String sNum = purchaseHolder.etNum.getText().toString().trim();
                            // An empty field starts from 1, so the first tap on an empty field
                            // shows 1.
                            double qty = 1d;
                            if (!TextUtils.isEmpty(sNum)) {
                                if (sNum.endsWith(".0")) {
                                    sNum = sNum.replace(".0", "");
                                }
                                // 校验数量格式，非数字时抛出异常
                                Double.parseDouble(sNum);
                                // For example, "3" becomes 4 by integer addition, "2.5" is passed
                                // with 1 to CalcUtils.add, and "3.0" is first trimmed to "3".
                                if (sNum.contains(".")) {
                                    qty = CalcUtils.add(Double.parseDouble(sNum), 1);
                                } else {
                                    qty = Integer.parseInt(sNum) + 1;
                                }
                            }

                            // qty is a double, so 4 prints as "4.0"; the suffix is trimmed so the
                            // field shows "4".
                            String qtyStr = qty + "";
                            if (qtyStr.endsWith(".0")) {
                                qtyStr = qtyStr.replace(".0", "");
                            }
                            //把新数量设置上
                            purchaseHolder.etNum.setText(qtyStr);
                            //光标移到末尾
                            purchaseHolder.etNum.setSelection(purchaseHolder.etNum.getText().toString().trim().length());
                            // The watcher is attached, so the setText above has already run
                            // afterTextChanged, which set qty and amt and notified the listener;
                            // these lines set the same values again from qty.
                            item.setQty(qty);
                            item.setAmt(CalcUtils.multiplyV2(item.getQty(), Double.parseDouble(item.getPrice() == null ? "0" : item.getPrice())));
                            String currentPrice = item.getPrice();
                            double currentSellPrice = TextUtils.isEmpty(currentPrice) ? 0 : Double.parseDouble(currentPrice);

                            purchaseHolder.tvTotal.setText("￥" + ((UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal(CalcUtils.add4(currentSellPrice * qty, 0d)))+"")));


                            //返回新数量和消息类型
                            if (mOnProductCountChangeListener != null) {
                                mOnProductCountChangeListener.countChange(position, item, item.getSnflag());
                            }
                            //单价
                            purchaseHolder.tvPrice.setText("￥" + CalcUtils.add4(sellPrice, 0d));
                            //总价
                            purchaseHolder.tvTotal.setText("合计：￥" + CalcUtils.add4(item.getQty() * sellPrice, 0d));
                        }

                    } catch (Exception e) {

                        LogUtils.d("增加数量出错啦" + e.toString());
                    }


                });

                //减号
                purchaseHolder.ivReduce.setOnClickListener(v -> {
                    try {
                        // Same serial-number rule as the plus button: only the listener is called.
                        if (item.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                            mOnProductCountChangeListener.countChange(position, item, item.getSnflag());
                        } else {
                            String sNum = purchaseHolder.etNum.getText().toString().trim();
                            // An empty field counts as 0.
                            double qty;
                            if (!TextUtils.isEmpty(sNum)) {

                                if (sNum.endsWith(".0")) {
                                    sNum = sNum.replace(".0", "");
                                }
                                if (sNum.contains(".")) {
                                    qty = Double.parseDouble(sNum);
                                } else {
                                    qty = Integer.parseInt(sNum);
                                }
                            } else {
                                qty = 0;
                            }

                            String currentPrice = item.getPrice();
                            double currentSellPrice = TextUtils.isEmpty(currentPrice) ? 0 : Double.parseDouble(currentPrice);

                            // Only values above 1 are decremented. For example, 3 becomes 2 and
                            // 1.5 is passed to CalcUtils.sub with 1, while 1, 0.5 or 0 stay as
                            // they are.
                            if (qty > 1) {

                                // The CalcUtils.sub result is printed and its ".0" trimmed, so 2.0
                                // shows as "2".
                                String qtyStr = (CalcUtils.sub(qty, 1d)) + "";
                                if (qtyStr.endsWith(".0")) {
                                    qtyStr = qtyStr.replace(".0", "");
                                }
                                //把新数量设置上
                                purchaseHolder.etNum.setText(qtyStr);
                                //光标移到末尾
                                purchaseHolder.etNum.setSelection(purchaseHolder.etNum.getText().toString().trim().length());
                                item.setQty(CalcUtils.sub(qty, 1d));
                                item.setAmt(CalcUtils.multiplyV2(item.getQty(), Double.parseDouble(item.getPrice() == null ? "0" : item.getPrice())));

                                purchaseHolder.tvTotal.setText("￥" + ((UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal(CalcUtils.add4(currentSellPrice * CalcUtils.sub(Double.valueOf(qty), Double.valueOf(1d)).doubleValue(), 0d)))+"")));

                            } else {
                                //数量不大于1时不再减少
                                purchaseHolder.etNum.setText(qty + "");
                                // Values of 1 or less are written back unchanged; the field shows
                                // them as a printed double, so 1 appears as "1.0".
                                item.setQty(qty);
                                item.setAmt(CalcUtils.multiplyV2(item.getQty(), Double.parseDouble(item.getPrice() == null ? "0" : item.getPrice())));

                                purchaseHolder.tvTotal.setText("￥" + ((UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal(CalcUtils.add4(currentSellPrice * qty, 0d)))+"")));
                            }

                            if (mOnProductCountChangeListener != null) {
                                mOnProductCountChangeListener.countChange(position, item, item.getSnflag());
                            }
                            //单价
                            purchaseHolder.tvPrice.setText("￥" + CalcUtils.add4(sellPrice, 0d));
                            //总价
                            purchaseHolder.tvTotal.setText("合计：￥" + CalcUtils.add4(item.getQty() * sellPrice, 0d));
                        }

                    } catch (Exception e) {

                        // Any failure in the minus path, such as a field that is not a number, is
                        // only logged.
                        LogUtils.d("减少数量出错啦" + e.toString());
                    }

                });
            }
        }


    }

    //库存量显示问题
    private String setPresent(String present) {
        // Null or empty stock is shown as "0".
        if (!TextUtils.isEmpty(present)) {

            String s = present;
            // Trims a whole-number suffix: "12.0" becomes "12", "12.00" becomes "12" through the
            // second check, and "12.50" stays as it is.
            if (s.endsWith(".0")) {
                s = s.substring(0, s.length() - 2);
            }
            if (s.endsWith(".00")) {
                s = s.substring(0, s.length() - 3);
            }
            return s;
        } else {
            return "0";
        }

    }

    /**
     * Builds the colour/size label with the same rules as the variant line in onBindViewHolder,
     * except that when both are blank it returns "无" and never falls back to batch.
     */
    private String getColorSize(ProductResultBean item) {
        String colorSize;
        if (StringUtils.isBlank(item.getColorname())) {
            if (!StringUtils.isBlank(item.getSizename())) {
                colorSize = item.getSizename();
            } else {
                colorSize = "无";
            }
        } else {
            if (StringUtils.isBlank(item.getSizename())) {
                colorSize = item.getColorname();
            } else {
                colorSize = item.getColorname() + "/" + item.getSizename();
            }
        }
        return colorSize;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Returns the adapter's live list, including the qty and amt values edited in the rows.
     */
    public List<ProductResultBean> getList() {

        return list;
    }

    /**
     * Called after a row's quantity changes, and from the plus and minus buttons of serial-number
     * rows without any change; position is the adapter position captured at bind time.
     */
    public interface OnProductCountChangeListener {
        void countChange(int position, ProductResultBean item, int snflag);
    }

    private OnProductCountChangeListener mOnProductCountChangeListener;

    /**
     * Replaces any earlier listener; handlers of rows that are already bound read this field at
     * event time, so the new listener applies to them too.
     */
    public void setOnProductCountChangeListener(OnProductCountChangeListener onProductCountChangeListener) {
        this.mOnProductCountChangeListener = onProductCountChangeListener;
    }

}
