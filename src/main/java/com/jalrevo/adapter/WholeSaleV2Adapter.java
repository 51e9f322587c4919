/*
 * Shows the products of a wholesale sale as rows of a list and keeps each row's product bean in
 * step with what the user edits. Binding fills a row from its bean: name, barcode, a batch or
 * colour/size label, cost and final price, quantity, present quantity and line total. It then
 * attaches handlers that write quantity, amount, price, remark and spec back into that same bean.
 * After every change the handlers report the bean through OnProductCountChangeListener. The
 * adapter holds the caller's list by reference, so the insert and clear methods and the row
 * handlers all mutate one shared list.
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
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.holder.PurchasePutRepertoryViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.AppendNoteDialog;
import com.jalrevo.view.dialog.WholePurchaseUpdateProductDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are bound to positions in list; swipePosition, canSaleLagerOrderCount and trade are read on
 * every bind, so changing them only shows after a rebind.
 */
public class WholeSaleV2Adapter extends RecyclerView.Adapter {
    private YunBaseActivity activity;
    private List<ProductResultBean> list;
    private SelectClientResultBean clientResultBean;
    private OnProductCountChangeListener mOnProductCountChangeListener;
    /**
     * True only when the stored preference is the string "1"; it then caps the quantity of beans
     * with getHasDispose() at their getOddqty().
     */
    private boolean canSaleLagerOrderCount;
    /**
     * Chooses the row label: colour/size (true) or batch number (false); it is read once here, so
     * a later version change needs a new adapter.
     */
    private boolean trade;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted.
     */
    private int swipePosition = -1;

    public WholeSaleV2Adapter(YunBaseActivity activity, List<ProductResultBean> list
            , SelectClientResultBean clientResultBean) {
        this.activity = activity;
        this.list = list;
        this.clientResultBean = clientResultBean;
        // Fixed for the adapter's lifetime.
        trade = ToolsUtils.isColorSizeVersion();
        Object sign = SharedPreferencesUtils.get("can_sale_lager_order_count", "");
        // A missing preference yields the default "", which does not equal "1", so the cap stays
        // off.
        canSaleLagerOrderCount = "1".equals(sign);
    }

    /**
     * Replaces the contents of the held list in place rather than swapping the reference, so
     * holders of getDirectList() see the new items; a null list is created first.
     */
    public void notifyPurchaseChange(List<ProductResultBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout; attachToRoot is false because RecyclerView adds the view
        // itself.
        return new PurchasePutRepertoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_purchase_put_repertory, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rows are bound only when data exists, so an empty or null list leaves the holder as
        // inflated.
        if (list != null && list.size() > 0) {
            final PurchasePutRepertoryViewHolder putRepertoryViewHolder = (PurchasePutRepertoryViewHolder) holder;
            // Keeps this holder from being reused for another position, because the watcher and
            // listeners added below capture this position's bean and are added again on every
            // bind.
            putRepertoryViewHolder.setIsRecyclable(false);
            final ProductResultBean bean = list.get(position);
            if (bean != null) {
                putRepertoryViewHolder.viewLine.setVisibility(View.VISIBLE);
                putRepertoryViewHolder.tvFinalPrice.setVisibility(View.VISIBLE);
                putRepertoryViewHolder.tvProductName.setText(bean.getProductname() +
                        ToolsUtils.setTextViewContentWithBracket(bean.getUnit(),
                                bean.getSize()));
                putRepertoryViewHolder.tvProductBar.setText(bean.getBarcode());
                putRepertoryViewHolder.tvProductIndex.setTextColor(UIUtils.getColor(R.color.color_00767a));
                //展示批次或者颜色尺码
                if (trade) {
                    showColorSize(bean, putRepertoryViewHolder);
                } else {
                    //批次
                    putRepertoryViewHolder.tvProductIndex.setText(StringUtils.isNotBlank(bean.getBatchno()) ?
                            bean.getBatchno() : "无批次");
                    // Tapping the name asks the listener, if one is set, to pick a package for
                    // this product at this position.
                    putRepertoryViewHolder.tvProductName.setOnClickListener(v -> selectPackageProduct(bean.getProductid()
                            , position));
                }
                // Only the swiped row gets the highlight colour; every other row is reset to
                // white, so a rebind clears an old highlight.
                if (swipePosition == position) {
                    putRepertoryViewHolder.llContent.setBackgroundColor(UIUtils.getResources().getColor(R.color.accountColor));
                } else {
                    putRepertoryViewHolder.llContent.setBackgroundColor(UIUtils.getResources().getColor(R.color.white));
                }
                ToolsUtils.setCsCodeflag(bean);
                //成本价
                putRepertoryViewHolder.tvPrice.setText("￥" +
                        UIUtils.setCustInvisibleflag(UIUtils.getDecimal(CalcUtils.add4(Double.valueOf(0.0),
                                Double.valueOf(UIUtils.getOldPrice(bean, clientResultBean, clientResultBean.getDiscount()))
                                ))));
                String price = bean.getPrice();
                LogUtils.e("prices--->>>>" + price);
                // An empty price counts as 0; a non-numeric price throws here, because this part
                // is not inside a try block.
                double newPrice = TextUtils.isEmpty(price) ? 0 : Double.parseDouble(price);
                putRepertoryViewHolder.tvFinalPrice.setText("￥" +
                        UIUtils.setCustInvisibleflag(UIUtils.getDecimal(newPrice)));
                // Writes the formatted price back into the bean, so later handlers that parse
                // getPrice() read the same value the row shows.
                bean.setPrice(UIUtils.getDecimal(newPrice));

                // Shows whole quantities without a fraction, e.g. qty 3.0 gives "3.0" and then
                // "3", while 2.5 stays "2.5".
                String qtyCount = "" + bean.getQty();
                if (qtyCount.endsWith(".0")) {
                    qtyCount = qtyCount.replace(".0", "");
                }
                // When the bean's snflag is 1 and the SNGFLAG preference is "1", the quantity
                // field cannot be typed into and the plus and minus buttons only notify the
                // listener.
                if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                    putRepertoryViewHolder.etNum.setFocusable(false);
                    putRepertoryViewHolder.etNum.setFocusableInTouchMode(false);
                    putRepertoryViewHolder.etNum.setClickable(false);
                    putRepertoryViewHolder.iv_xun.setVisibility(View.VISIBLE);
                } else {
                    putRepertoryViewHolder.etNum.setFocusable(true);
                    putRepertoryViewHolder.etNum.setFocusableInTouchMode(true);
                    putRepertoryViewHolder.etNum.setClickable(true);
                    putRepertoryViewHolder.iv_xun.setVisibility(View.GONE);
                }
                putRepertoryViewHolder.tvPresent.setText(setPresent(bean.getPresentqty()));
                // Set before the watcher is attached below, so filling the field here does not run
                // this bind's watcher.
                putRepertoryViewHolder.etNum.setText(qtyCount);

                // The line total is price times quantity, e.g. 12.5 × 3 shows 37.5; the same value
                // is stored as the bean's amt so the listener's totals match the row.
                putRepertoryViewHolder.tvTotal.setText("￥" +
                        UIUtils.setCustInvisibleflag
                                (UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(newPrice * bean.getQty()), Double.valueOf(0.0)))));
                bean.setAmt(CalcUtils.add4(newPrice * bean.getQty(), 0.0));


                // Runs on every text change, including the setText calls made by the plus, minus
                // and price handlers, so those changes also reach the bean and the listener
                // through here.
                putRepertoryViewHolder.etNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            String count;
                            // An empty field sets qty and amt to 0; text without a dot is parsed
                            // as an int and text with one as a double, e.g. "3" gives 3 and "2.5"
                            // gives 2.5.
                            if (!TextUtils.isEmpty(s.toString())) {
                                count = s.toString();
                                if (count.endsWith(".0")) {
                                    count = count.replace(".0", "");
                                }
                                if (count.contains(".")) {
                                    double finalCount = Double.parseDouble(count);
                                    // With the cap on, input above the ordered quantity is
                                    // replaced by it: oddqty 5 and typed 8 give qty 5, and
                                    // setText("5") runs this watcher again, where 5 passes and is
                                    // stored and reported.
                                    if (canSaleLagerOrderCount && bean.getHasDispose() &&
                                            finalCount > bean.getOddqty()) {
                                        bean.setQty(bean.getOddqty());
                                        String text2 = "" + bean.getQty();
                                        String qtyCount = text2.endsWith(".0") ? text2.replace(".0", "") : text2;
                                        putRepertoryViewHolder.etNum.setText(qtyCount);
                                        ToastUtils.showMessage("销售数量不能大于订货数量");
                                        return;
                                    }
                                    bean.setQty(finalCount);
                                    bean.setAmt(CalcUtils.multiplyV2(bean.getQty(), Double.parseDouble((bean.getPrice() == null
                                            ? "0" : bean.getPrice()))));
                                } else {
                                    int finalCount = Integer.parseInt(count);
                                    if (canSaleLagerOrderCount && bean.getHasDispose() &&
                                            finalCount > bean.getOddqty()){
                                        bean.setQty(bean.getOddqty());
                                        // getQty() is a double, so this writes text such as "5.0";
                                        // the watcher that runs next strips the ".0".
                                        putRepertoryViewHolder.etNum.setText("" + bean.getQty());
                                        ToastUtils.showMessage("销售数量不能大于订货数量");
                                        return;
                                    }
                                    bean.setQty(finalCount);
                                    bean.setAmt(CalcUtils.multiplyV2(bean.getQty(), Double.parseDouble((bean.getPrice() == null
                                            ? "0" : bean.getPrice()))));
                                }
                            } else {
                                bean.setQty(0.0);
                                bean.setAmt(0.0);
                            }
                            // The shown total is recomputed from the bean's price and the quantity
                            // just stored, so it matches amt.
                            String price = bean.getPrice();
                            double result = TextUtils.isEmpty(price) ? 0 : Double.parseDouble(price);
                            putRepertoryViewHolder.tvTotal.setText("￥" +
                                    UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal
                                            (CalcUtils.add4(Double.valueOf(result * bean.getQty()), Double.valueOf(0.0)))));
                            if (mOnProductCountChangeListener != null) {
                                mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                            }
                        } catch (Exception e) {
                            LogUtils.d("监听数量出错啦" + e.toString());
                        }
                    }
                });

                // Adds 1 to the number in the field; an empty field becomes 1.
                putRepertoryViewHolder.ivAdd.setOnClickListener(v -> {
                    try {
                        if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                            // Without a null check here, a listener must be set before a locked
                            // row's plus button is tapped.
                            mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                        } else {
                            //数量
                            String qnumber = putRepertoryViewHolder.etNum.getText().toString().trim();
                            double countNumber = 1;
                            if (!TextUtils.isEmpty(qnumber)) {

                                if (qnumber.endsWith(".0")) {
                                    qnumber = qnumber.replace(".0", "");
                                }
                                double newqnumber = Double.parseDouble(qnumber);
                                // Uses >=, so a quantity already at the ordered amount cannot be
                                // raised, e.g. oddqty 5 and field "5" only shows the toast.
                                if (canSaleLagerOrderCount && bean.getHasDispose() &&
                                        newqnumber >= bean.getOddqty()) {
                                    ToastUtils.showMessage("销售数量不能大于订货数量");
                                    return;
                                }
                                // Decimal text is added through CalcUtils.add and whole text as an
                                // int, e.g. "2.5" gives 3.5 and "3" gives 4.
                                if (qnumber.contains(".")) {
                                    countNumber = CalcUtils.add(Double.parseDouble(qnumber), 1);
                                } else {
                                    countNumber = Integer.parseInt(qnumber) + 1;
                                }
                            }
                            String countCount = "" + countNumber;
                            String countText = countCount.endsWith(".0") ? countCount.replace(".0", "") : countCount;
                            // setText runs the watcher, which already stores qty and amt and
                            // notifies; the steps below store the same values again, so the
                            // listener is called twice per tap.
                            putRepertoryViewHolder.etNum.setText(countText);
                            // Moves the cursor to the end of the new number.
                            putRepertoryViewHolder.etNum.setSelection(putRepertoryViewHolder.etNum.getText().toString().trim().length());
                            bean.setQty(countNumber);
                            bean.setAmt(CalcUtils.multiplyV2(bean.getQty(), Double.parseDouble((bean.getPrice() != null
                                    ? bean.getPrice() : "0"))));

                            String itemPrice = bean.getPrice();
                            double itemNewPrice = TextUtils.isEmpty(itemPrice) ? 0 : Double.parseDouble(itemPrice);
                            putRepertoryViewHolder.tvTotal.setText("￥" +
                                    UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal
                                            (CalcUtils.add4(Double.valueOf(itemNewPrice * countNumber), Double.valueOf(0.0)))));
                            if (mOnProductCountChangeListener != null) {
                                mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.d("增加数量出错啦" + e.toString());
                    }
                });

                // Lowers the field by 1 but never below 1 through this button, and it applies no
                // cap.
                putRepertoryViewHolder.ivReduce.setOnClickListener(v -> {
                    try {
                        // As with the plus button, this calls the listener without a null check.
                        if (bean.getSnflag() == 1 && SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                            mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                        } else {
                            //数量
                            String qnumber = putRepertoryViewHolder.etNum.getText().toString().trim();
                            double newqnumber;
                            if (!TextUtils.isEmpty(qnumber)) {
                                if (qnumber.endsWith(".0")) {
                                    qnumber = qnumber.replace(".0", "");
                                }
                                if (qnumber.contains(".")) {
                                    newqnumber = Double.parseDouble(qnumber);
                                } else {
                                    newqnumber = Integer.parseInt(qnumber);
                                }
                            } else {
                                // An empty field counts as 0; since 0 is not above 1, the else
                                // branch below writes "0.0", which the watcher shows as "0".
                                newqnumber = 0;
                            }
                            String itemPrice = bean.getPrice();
                            double itemNewPrice = TextUtils.isEmpty(itemPrice) ? 0 : Double.parseDouble(itemPrice);
                            // Only values above 1 are reduced, e.g. 3 gives 2 and 1.5 gives 0.5; 1
                            // or 0.5 stay as they are and are only stored again.
                            if (newqnumber > 1) {
                                String countCount = "" + CalcUtils.sub(newqnumber, 1);
                                String countText = countCount.endsWith(".0") ? countCount.replace(".0", "") : countCount;
                                putRepertoryViewHolder.etNum.setText(countText);
                                putRepertoryViewHolder.etNum.setSelection(putRepertoryViewHolder.etNum.getText().toString().trim().length());
                                bean.setQty(CalcUtils.sub(newqnumber, 1));
                                bean.setAmt(CalcUtils.multiplyV2(bean.getQty(), Double.parseDouble((bean.getPrice() == null
                                        ? "0" : bean.getPrice()))));
                                putRepertoryViewHolder.tvTotal.setText("￥" +
                                        UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal
                                                (CalcUtils.add4(Double.valueOf(itemNewPrice * CalcUtils.sub(Double.valueOf(newqnumber), Double.valueOf(1.0))),
                                                        Double.valueOf(0.0)))));
                            } else {
                                // A whole value such as 1 becomes the text "1.0" here; the watcher
                                // strips the ".0".
                                putRepertoryViewHolder.etNum.setText("" + newqnumber);
                                bean.setQty(newqnumber);
                                bean.setAmt(CalcUtils.multiplyV2(bean.getQty(), Double.parseDouble((bean.getPrice() == null
                                        ? "0" : bean.getPrice()))));
                                putRepertoryViewHolder.tvTotal.setText("￥" +
                                        UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal
                                                (CalcUtils.add4(Double.valueOf(itemNewPrice * newqnumber), Double.valueOf(0.0)))));
                            }
                            if (mOnProductCountChangeListener != null) {
                                mOnProductCountChangeListener.countChange(position, bean, bean.getSnflag());
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.d("减少数量出错啦" + e.toString());
                    }
                });

                // The label opens the index request only when the bean has no colour and no size.
                putRepertoryViewHolder.tvProductIndex.setOnClickListener(v -> {
                    clickIndex(bean, position);
                });

                // The price area and the present quantity open the same price dialog.
                putRepertoryViewHolder.llPrice.setOnClickListener(v -> {
                    showPop(bean, putRepertoryViewHolder, position);
                });

                putRepertoryViewHolder.tvPresent.setOnClickListener(v -> {
                    showPop(bean, putRepertoryViewHolder, position);
                });

                // Opens a note dialog pre-filled with the bean's remark; a confirmed non-empty
                // text replaces the remark, and an empty one keeps the old remark.
                putRepertoryViewHolder.delete.setOnClickListener(v -> {
                    AppendNoteDialog appendNoteDialog = new AppendNoteDialog(activity, bean.getRemark(),
                            new SureCancelCallBack<String>() {
                        @Override
                        public void sure(String param) {
                            if (!TextUtils.isEmpty(param)){
                                bean.setRemark(param);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    appendNoteDialog.show();
                });

                // Deletion takes two taps: the first swaps the button to its confirmation label,
                // and the second removes the bean at the bound position.
                putRepertoryViewHolder.btDelete.setOnClickListener(v -> {
                    if ("删除".equals(putRepertoryViewHolder.btDelete.getText().toString())) {
                        putRepertoryViewHolder.btDelete.setText("确认删除");
                    } else {
                        list.remove(position);
                        // A full refresh rebinds every row, so the positions captured by the
                        // remaining rows' handlers match the shortened list.
                        notifyDataSetChanged();
                        // Reports the removed bean with position 0 and snflag 0; this call has no
                        // null check, so a listener must be set.
                        mOnProductCountChangeListener.countChange(0, bean, 0);
                    }
                });
                // Tapping anywhere on the row focuses the quantity field and opens the soft
                // keyboard.
                putRepertoryViewHolder.llContent.setOnClickListener(v -> {
                    putRepertoryViewHolder.etNum.requestFocus();
                    putRepertoryViewHolder.etNum.setFocusable(true);
                    putRepertoryViewHolder.etNum.setFocusableInTouchMode(true);
                    ToolsUtils.showSoftKeyboard(putRepertoryViewHolder.etNum);
                });
            }
        }
    }

    /**
     * Does nothing when the bean already has a colour or a size, or when onlyNoMomVersion() is
     * true; otherwise it asks the listener, if set, for an index at this position.
     */
    private void clickIndex(ProductResultBean bean, int position) {
            String colorname = bean.getColorname();
            String sizename = bean.getSizename();
            boolean empty = StringUtils.isBlank(colorname) && StringUtils.isBlank(sizename);
            if (!empty || ToolsUtils.onlyNoMomVersion()){
                return;
            }
        if (mOnProductCountChangeListener != null) {
            mOnProductCountChangeListener.requestIndex(position, bean.getProductid());
        }
    }

    /**
     * Forwards the package request only when a listener is set; otherwise the tap does nothing.
     */
    private void selectPackageProduct(String productId, int position) {
        if (mOnProductCountChangeListener != null) {
            mOnProductCountChangeListener.requestPackage(position, productId);
        }
    }

    /**
     * Trims a zero fraction for display: "3.0" and "3.00" both give "3", "2.50" stays as it is,
     * and null or empty gives "0".
     */
    private String setPresent(String presentqty) {
        String present = "0";
        if (!TextUtils.isEmpty(presentqty)) {
            if (presentqty.endsWith(".0")) {
                presentqty = presentqty.substring(0, presentqty.length() - 2);
            }
            if (presentqty.endsWith(".00")) {
                presentqty = presentqty.substring(0, presentqty.length() - 3);
            }
            present = presentqty;
        }
        return present;
    }

    /**
     * Strips one trailing zero fraction of one to four digits; each check runs on the string left
     * by the one before. For example "12.0000" matches only the last check and gives "12", and
     * "12.00" matches the second and gives "12". A null argument throws.
     */
    private String getTotalPrice(String new_amt) {
        String finalAmt;
        if (new_amt.endsWith(".0")) {
            finalAmt = new_amt.substring(0, new_amt.length() - 2);
        } else {
            finalAmt = new_amt;
        }
        if (finalAmt.endsWith(".00")) {
            finalAmt = finalAmt.substring(0, finalAmt.length() - 3);
        }
        if (finalAmt.endsWith(".000")) {
            finalAmt = finalAmt.substring(0, finalAmt.length() - 4);
        }
        if (finalAmt.endsWith(".0000")) {
            finalAmt = finalAmt.substring(0, finalAmt.length() - 5);
        }
        return finalAmt;
    }

    /**
     * With neither colour nor size, the label falls back to "无" when onlyNoMomVersion() is true,
     * or to the batch number otherwise; with one of them it shows that one, and with both it shows
     * "colour/size".
     */
    private void showColorSize(ProductResultBean bean, PurchasePutRepertoryViewHolder putRepertoryViewHolder) {
        String colorname = bean.getColorname();
        String sizename = bean.getSizename();
        if (StringUtils.isBlank(colorname)) {
            if (StringUtils.isBlank(sizename)) {
                if (ToolsUtils.onlyNoMomVersion()) {
                    //"不展示"
                    putRepertoryViewHolder.tvProductIndex.setText("无");
                } else {
                    String batch = StringUtils.isNotBlank(bean.getBatchno()) ?
                            bean.getBatchno() : "无批次";
                    putRepertoryViewHolder.tvProductIndex.setText(batch);
                }
            } else {
                putRepertoryViewHolder.tvProductIndex.setText(sizename);
            }
        } else {
            if (StringUtils.isBlank(sizename)) {
                putRepertoryViewHolder.tvProductIndex.setText(colorname);
            } else {
                putRepertoryViewHolder.tvProductIndex.setText(colorname + "/" + sizename);
            }
        }
    }

    //改价
    private void showPop(ProductResultBean bean, PurchasePutRepertoryViewHolder putRepertoryViewHolder, int position) {
        // The dialog edits this bean; its callback writes each returned field into the bean and
        // the row's views.
        WholePurchaseUpdateProductDialog dialog = new WholePurchaseUpdateProductDialog(activity, bean, clientResultBean, 0);
        dialog.setOnUpdateFinishClickListener((price1, index, discount, present, sellPrice, batch, birthdayTime, validDate, allAmt, qty, specid) -> {
            try {
                // The returned price is stored as a string, after passing through CalcUtils.add4.
                bean.setPrice("" + CalcUtils.add4(price1, 0.0));
                if (StringUtils.isNotBlank(batch)) {
                    bean.setBatchno(batch);
                    putRepertoryViewHolder.tvProductIndex.setText(batch);
                }
                // A birth date is stored only when it is non-blank and not "1970-01-01"; the valid
                // date is then computed by TimeUtils from the bean's valid-day count and that
                // date.
                if (StringUtils.isNotBlank(birthdayTime) && !"1970-01-01".equals(birthdayTime)) {
                    bean.setBirthdate(birthdayTime);
                    bean.setValiddate(TimeUtils.getAfterDays(bean.getValidday(), birthdayTime));
                }
                //成本价
                putRepertoryViewHolder.tvPrice.setText("￥" +
                        UIUtils.setCustInvisibleflag(
                                UIUtils.getDecimal(CalcUtils.add4(Double.valueOf(0.0), Double.valueOf(UIUtils.getOldPrice(
                                        bean, clientResultBean, clientResultBean.getDiscount()))))));
                // The spec replaces the size and the name label only when it is non-blank, but
                // setSpecid below stores it even when blank.
                if (StringUtils.isNotBlank(specid)) {
                    bean.setSize(specid);
                    //商品名字
                    putRepertoryViewHolder.tvProductName.setText(bean.getProductname() + ToolsUtils.setTextViewContentWithBracket(bean.getUnit(), bean.getSize()));
                }
                bean.setSpecid(specid);
                // Parses the price just stored, so a failure here is caught by the handler's try
                // block and logged.
                putRepertoryViewHolder.tvFinalPrice.setText("￥" + UIUtils.getDecimal(Double.parseDouble(bean.getPrice())));
                putRepertoryViewHolder.tvTotal.setText("￥" + UIUtils.setCustInvisibleflag(UIUtils.getAmtDecimal(CalcUtils.add4(Double.valueOf(allAmt), Double.valueOf(0.0)))));
                putRepertoryViewHolder.tvPresent.setText(present);
                bean.setPresentqty(present);
                // amt is taken from the dialog's total rather than computed from price and
                // quantity.
                bean.setAmt(allAmt);
                bean.setQty(qty);
                // Setting the text runs this row's watcher, which recomputes amt from price and
                // qty and notifies the listener before the call below.
                putRepertoryViewHolder.etNum.setText(qty + "");
                // In colour/size mode the new price and sell price are copied to every row with
                // the same product id, followed by a full refresh.
                if (trade) {
                    calculatePrice(bean.getPrice(), bean.getSellprice(), bean.getProductid());
                }
                if (mOnProductCountChangeListener != null) {
                    mOnProductCountChangeListener.countChange(position, bean, 0);
                }
            } catch (Exception e) {
                LogUtils.d("修改价格出错啦" + e.toString());
            }
        });
        dialog.show();
    }

    /**
     * Compares against each bean's product id, so id must be non-null; matching beans are changed
     * in place and all rows rebound.
     */
    private void calculatePrice(String price1, double sellPrice, String id) {
        for (ProductResultBean bean : list) {
            if (id.equals(bean.getProductid())) {
                bean.setPrice(price1);
                bean.setSellprice(sellPrice);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter is safe to attach before data arrives.
        return list == null ? 0 : list.size();
    }

    /**
     * Returns a new list holding the same bean objects, so adding to or removing from it leaves
     * the adapter unchanged, while edits to a bean are shared.
     */
    public List<ProductResultBean> getList() {
        List<ProductResultBean> data = new ArrayList<>();
        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
        return data;
    }

    /**
     * Returns the live list; changes made through it are not reported to RecyclerView until a
     * notify method runs.
     */
    public List<ProductResultBean> getDirectList() {
        return list;
    }

    /**
     * Appends one bean at the end, e.g. with 3 rows it is announced with notifyItemInserted(3); an
     * empty list gets a full refresh instead.
     */
    public void insertProduct(ProductResultBean lowerBean) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int start = list.size();
        list.add(lowerBean);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(start);
        }
    }

    /**
     * An already empty or null list is left alone and no refresh is sent.
     */
    public void clear() {
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends all beans at the end, e.g. 2 beans added to 3 rows are announced as a range starting
     * at 3 with count 2; a null newList throws.
     */
    public void insertProduct(List<ProductResultBean> newList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int start = list.size();
        list.addAll(newList);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newList.size());
        }
    }

    /**
     * Replaces every row with the given beans and refreshes the whole list.
     */
    public void insertProductAll(List<ProductResultBean> newList) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so the old highlight is cleared and the new one drawn; -1 highlights
     * nothing.
     */
    public void setSwipePosition(int swipePosition) {
        this.swipePosition = swipePosition;
        notifyDataSetChanged();
    }

    public void setOnProductCountChangeListener(OnProductCountChangeListener l) {
        mOnProductCountChangeListener = l;
    }

    /**
     * countChange carries the changed bean and its snflag (0 after a price edit or removal), and
     * the two request methods ask the host to choose an index or a package for a product at a
     * position.
     */
    public interface OnProductCountChangeListener {
        void countChange(int position, ProductResultBean bean, int snflag);

        void requestIndex(int position, String productId);

        void requestPackage(int position, String productId);
    }
}
