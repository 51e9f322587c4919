/*
 * Edits one product line: quantity, unit price, discount percentage, line total, batch and
 * production and expiry dates, all taken from a ProductResultBean. initViews fills the fields from
 * the bean and attaches TextWatchers. In type 0 these keep discount, new price and total in step,
 * and the shared flag and tallflag booleans stop the watchers from endlessly rewriting each other.
 * Quantity typing and the plus and minus buttons write the quantity straight into the bean and
 * refresh the total. The batch field fetches the product's batch list over Retrofit once, caches
 * it, and shows it in a drop-down whose rows fill the batch and production date. Confirming checks
 * the quantity and dates and, in type 0, passes the values to the registered
 * OnUpdateFinishClickListener before closing.
 */
package com.jalrevo.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.TextAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SelectBatchBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.CommonPopupWindow;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.widget.LastInputEditText;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Implements CommonPopupWindow.ViewInterface so that the batch popup's content is filled through
 * getChildView.
 */
public class UpdateProductPriceDialog extends BaseDialogWithKeyBord implements CommonPopupWindow.ViewInterface {

    ImageView ivReduce;
    LastInputEditText etNum;
    ImageView ivAdd;
    TextView tvTotal;
    TextView tvOldInPrice;
    EditText etDiscount;
    EditText etNewPrice;
    TextView tvNewPriceTips;
    EditText etNewIndex;
    EditText etPresent;
    EditText etSellPrice;
    LinearLayout llBirthdayBatch;
    EditText tvBirthdayBatch;
    ImageView ivBatchArrow;
    EditText etBirthdayDate;
    EditText etValidDate;
    LinearLayout llDiscount;
    LinearLayout llPresent;
    LinearLayout llSellPrice;
    LinearLayout llBirthdayDate;
    LinearLayout llValidDate;
    Button btCancel;
    Button btSure;
    LinearLayout llNewPrice;
    LinearLayout llChangeGoodsNum;
    TextView tvQty;
    TextView tvPresentCount;
    TextView tvProductName;
    /**
     * Re-entrancy guard shared by the discount, new-price and total watchers. A watcher that
     * writes another field clears this first. The watcher triggered by that write then sees it
     * false, sets it back to true and does nothing else, which stops the fields from updating each
     * other in a loop.
     */
    public boolean flag = true;
    /**
     * Second guard, for writes to tvTotal. The total watcher only derives price and discount when
     * both this and flag are true, so a total written by the discount or price watcher is not
     * turned back into a price.
     */
    public boolean tallflag = true;
    private YunBaseActivity context;
    private ProductResultBean productResultBean;
    /**
     * Mode chosen by the caller. In type 0 the discount, price and total linkage, the
     * order-quantity limit and result delivery on confirm are all active. In type 1 the batch
     * field ignores clicks.
     */
    private int type = 0;
    private double tempPrice = 0;
    /**
     * Reference price for the discount percentage, taken from the bean's cost price in type 0,
     * where discount = new price / oldPrice * 100.
     */
    private double oldPrice;
    /**
     * Starting new price in type 0, taken from the bean's total price.
     */
    private double endPrice;
    private OnUpdateFinishClickListener mOnUpdateFinishClickListener;
    private boolean addPriceRateByInPrice;
    /**
     * Batch list from the last successful fetch; it feeds the popup adapter.
     */
    private List<SelectBatchBean.DataBeanX.DataBean> beanList;
    /**
     * Built on the first showBatch call and reused after that.
     */
    private CommonPopupWindow popupWindow_batch;
    /**
     * Set on any successful batch response. After that, clicks show the cached list instead of
     * fetching again.
     */
    private boolean getBirthdayBatchFlag;
    /**
     * Read once in initViews. When false, totals are shown as a masked string instead of an
     * amount.
     */
    private boolean canSeeCost;

    /**
     * The context is kept as a YunBaseActivity because getBatchList binds its request to that
     * activity's lifecycle.
     */
    public UpdateProductPriceDialog(YunBaseActivity context, ProductResultBean productResultBean, int type) {
        super(context);
        this.context = context;
        this.productResultBean = productResultBean;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_product_update);

        // Binding runs after setContentView, so the layout exists, and before initViews, which
        // reads the view fields. It also routes clicks to the @OnClick handler onViewClicked.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        // The quantity, total and type 0 fields are written before any TextWatcher is attached, so
        // these first writes start no recalculation.
        etNum.setText(productResultBean.getQty() + "");
        String prices = productResultBean.getPrice();
        // An empty price string counts as 0, which gives a total of 0 when the bean also has no
        // amount.
        double price = TextUtils.isEmpty(prices) ? 0 : Double.parseDouble(prices);
        canSeeCost = ToolsUtils.canSeeCost();
        if (canSeeCost) {
            // A stored amount of 0 makes the total fall back to price times quantity, e.g. 2.5 x 4
            // = 10. A nonzero amount is shown as it is.
            if (productResultBean.getAmt() == 0) {
                tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(price * productResultBean.getQty(), 0.0)) + "");
            } else {
                tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(productResultBean.getAmt(), 0.0)) + "");
            }
        }else {
            // Masked total; setFocusable(false) keeps the field from taking focus.
            tvTotal.setText("￥***");
            tvTotal.setFocusable(false);
        }

        // Type 0 hides the discount and present rows and the original price label but still fills
        // them, because the watchers below compute from these fields.
        if (type == 0) {
            llDiscount.setVisibility(View.GONE);
            llPresent.setVisibility(View.GONE);
            tvOldInPrice.setVisibility(View.GONE);
            if (productResultBean != null) {
                try {
                    tvProductName.setText("商品名称: " + productResultBean.getProductname());
                    oldPrice = productResultBean.getCostprice();
                    tvOldInPrice.setText("原价: " + oldPrice);
                    etNewIndex.setText(TextUtils.isEmpty(productResultBean.getBatchno()) ? "" : productResultBean.getBatchno());
                    endPrice = CalcUtils.add2(productResultBean.getTotalPrice(), 0.0);
                    etNewPrice.setText(endPrice + "");
                    tvQty.setText("库存: " + (SpHelpUtils.getShowStockCountParam() ? "***" : UIUtils.getDecimal(productResultBean.getNullkcqty()) + ""));
                    // Initial discount as a percentage of the cost price, e.g. a cost of 20 and a
                    // new price of 16 give 80.
                    String value = UIUtils.getEndPrice((endPrice / oldPrice) * 100) + "";
                    // If the ratio text reads NaN, 100 is shown instead.
                    value = "NaN".equals(value) ? "100" : value;
                    etDiscount.setText(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            etDiscount.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Empty text, for example while the field is being cleared, leaves price and
                    // total untouched.
                    if (TextUtils.isEmpty(s)) return;

                    // flag is false when this change came from the new-price watcher writing the
                    // discount; that pass only restores the guard.
                    if (flag) {
                        try {
                            double discount = Double.parseDouble(s.toString());
                            // Discounts of 0 or below are ignored. For example, a cost of 20 and a
                            // discount of 75 give a new price of 15, and at quantity 2 a total of
                            // 30.
                            if (discount > 0) {
                                flag = false;
                                // Writing the price runs the new-price watcher right away. It sees
                                // flag false and only sets it back to true.
                                etNewPrice.setText(CalcUtils.add4(oldPrice * discount / 100, 0.0) + "");
                                if (tallflag) {
                                    tallflag = false;
                                    // Writing the total runs the total watcher with flag true and
                                    // tallflag false, so it resets both guards instead of deriving
                                    // a price from the total.
                                    tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(CalcUtils.add4(oldPrice * discount / 100, 0.0) * productResultBean.getQty(), 0.0)) + "");
                                } else {
                                    tallflag = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        flag = true;
                    }
                }
            });

            etNewPrice.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (TextUtils.isEmpty(s)) return;

                    // Reverse direction: a price of 15 against a cost of 20 gives a discount of
                    // 75. Writing the discount runs its watcher with flag false, which only
                    // restores the guard.
                    if (flag) {
                        flag = false;
                        try {
                            String value = CalcUtils.add4(Double.parseDouble(etNewPrice.getText().toString()) / oldPrice * 100, 0.0) + "";
                            value = "NaN".equals(value) ? "100" : value;
                            etDiscount.setText(value);
                            double price = Double.parseDouble(etNewPrice.getText().toString().trim());
                            // Same total handling as the discount watcher: the total watcher
                            // started by this write only restores both guards.
                            if (tallflag) {
                                tallflag = false;
                                tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(price * productResultBean.getQty(), 0.0)) + "");
                            } else {
                                tallflag = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        flag = true;
                    }
                }
            });

            tvTotal.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s)) return;

                    // Runs only for a total that neither the discount watcher nor the price
                    // watcher wrote, such as one set by the quantity handlers. The unit price is
                    // taken as total divided by quantity and the discount follows from it, e.g. a
                    // total of 45 at quantity 3 gives a price of 15.
                    if (flag && tallflag) {
                        flag = false;
                        tallflag = false;
                        try {
                            double total = Double.parseDouble(UIUtils.getAmtDecimal(CalcUtils.add4(CalcUtils.divideV2(Double.parseDouble(tvTotal.getText().toString()), productResultBean.getQty()), 0.0)));
                            String value = CalcUtils.add4((total / oldPrice) * 100, 0.0) + "";
                            value = "NaN".equals(value) ? "100" : value;
                            etDiscount.setText(value);
                            // Writing the price starts the price watcher. It writes the discount
                            // again and sets tallflag back to true, so both guards end up true.
                            etNewPrice.setText(total + "");
                            double price = Double.parseDouble(etNewPrice.getText().toString().trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Reached when either guard is down, meaning another watcher wrote the
                        // total; both guards are restored.
                        flag = true;
                        tallflag = true;
                    }
                }
            });
        }

        // Each quantity edit stores the parsed quantity in the bean and rewrites the total from
        // the current new-price text. The price and discount fields are not written directly here.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (type == 0) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            String qty = s.toString();
                            // A trailing .0 is trimmed so that whole numbers take the integer
                            // path, e.g. 3.0 becomes 3. Values such as 2.5 are parsed as doubles.
                            if (qty.endsWith(".0")) qty = qty.replace(".0", "");
                            if (qty.contains(".")) {
                                double qtys = Double.parseDouble(qty);
                                // When the stored setting is "1" and getHasDispose is true, the
                                // quantity may not exceed getOddqty, and a larger entry is
                                // replaced by that limit. The setText runs this watcher again with
                                // the clamped value, which stores it and refreshes the total, so
                                // this return only skips the outer pass.
                                if ("1".equals(SharedPreferencesUtils.get("can_sale_lager_order_count", ""))&&productResultBean.getHasDispose() && qtys > productResultBean.getOddqty()) {
                                    productResultBean.setQty(productResultBean.getOddqty());
                                    String qtyStr = productResultBean.getQty() + "";
                                    if (qtyStr.endsWith(".0")) qtyStr = qtyStr.replace(".0", "");
                                    etNum.setText(qtyStr);
                                    ToastUtils.showMessage("销售数量不能大于订货数量");
                                    return;
                                }
                                productResultBean.setQty(qtys);
                            } else {
                                // Text that does not parse, including integers beyond int range,
                                // ends in the catch below, which only logs. The bean then keeps
                                // its previous quantity.
                                int intQty = Integer.parseInt(qty);
                                if ("1".equals(SharedPreferencesUtils.get("can_sale_lager_order_count", ""))&&productResultBean.getHasDispose() && intQty > productResultBean.getOddqty()) {
                                    productResultBean.setQty(productResultBean.getOddqty());
                                    etNum.setText(productResultBean.getQty() + "");
                                    ToastUtils.showMessage("销售数量不能大于订货数量");
                                    return;
                                }
                                productResultBean.setQty(intQty);
                            }
                        } else {
                            // An emptied field sets the quantity to 0, so the total becomes 0.
                            productResultBean.setQty(0);
                        }
                        if (!TextUtils.isEmpty(prices)) {
                            double price = Double.parseDouble(prices);
                        }
                        String value = etNewPrice.getText().toString().trim();
                        double nps = TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
                        // This write also runs the total watcher, which, with both guards up,
                        // derives the unit price back from total divided by quantity.
                        tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(nps * productResultBean.getQty(), 0.0)) + "");
                    } else {
                        // Other types skip the order-quantity limit and mask the total when cost
                        // is hidden.
                        if (!TextUtils.isEmpty(s.toString())) {
                            String qty = s.toString();
                            if (qty.endsWith(".0")) qty = qty.replace(".0", "");
                            if (qty.contains(".")) {
                                double qtys = Double.parseDouble(qty);
                                productResultBean.setQty(qtys);
                            } else {
                                int intQty = Integer.parseInt(qty);
                                productResultBean.setQty(intQty);
                            }
                        } else {
                            productResultBean.setQty(0);
                        }
                        String prices1 = productResultBean.getPrice();
                        if (!TextUtils.isEmpty(prices1)) {
                            double price = Double.parseDouble(prices1);
                        }
                        String value = etNewPrice.getText().toString().trim();
                        double nps = TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
                        if (canSeeCost) {
                            tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(nps * productResultBean.getQty(), 0.0)) + "");
                        }else {
                            tvTotal.setText("￥***");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.d("监听数量出错啦" + e.toString());
                }
            }
        });

        // Plus button: an empty field becomes 1. Otherwise the value goes up by one, e.g. 2 to 3
        // or 2.5 to 3.5.
        ivAdd.setOnClickListener(v -> {
            try {
                if (type == 0) {
                    double num = 1;
                    String value = etNum.getText().toString().trim();
                    if (!TextUtils.isEmpty(value)) {
                        if (value.endsWith(".0")) {
                            value = value.replace(".0", "");
                        }
                        double d = Double.parseDouble(value);
                        // With the limit active, a quantity already at or above getOddqty is not
                        // increased.
                        if ("1".equals(SharedPreferencesUtils.get("can_sale_lager_order_count", ""))&&productResultBean.getHasDispose() && d >= productResultBean.getOddqty()) {
                            ToastUtils.showMessage("销售数量不能大于订货数量");
                            return;
                        }
                        if (value.contains(".")) {
                            num = CalcUtils.add(Double.parseDouble(value), 1);
                        } else {
                            num = Integer.parseInt(value) + 1;
                        }
                    }
                    String nums = num + "";
                    // Trims .0 so an integer result shows as 3, not 3.0.
                    if (nums.endsWith(".0")) {
                        nums = nums.replace(".0", "");
                    }
                    // setText also runs the quantity watcher. The lines after it store the same
                    // quantity and total again.
                    etNum.setText(nums);
                    // Moves the cursor to the end of the new text.
                    etNum.setSelection(etNum.getText().toString().trim().length());
                    productResultBean.setQty(num);
                    String value1 = etNewPrice.getText().toString().trim();
                    double nps = TextUtils.isEmpty(value1) ? 0 : Double.parseDouble(value1);
                    tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(nps * num, 0.0)) + "");
                } else {
                    double num = 1;
                    String value = etNum.getText().toString().trim();
                    if (!TextUtils.isEmpty(value)) {
                        if (value.endsWith(".0")) {
                            value = value.replace(".0", "");
                        }
                        if (value.contains(".")) {
                            num = CalcUtils.add(Double.parseDouble(value), 1);
                        } else {
                            num = Integer.parseInt(value) + 1;
                        }
                    }
                    String nums = num + "";
                    if (nums.endsWith(".0")) {
                        nums = nums.replace(".0", "");
                    }
                    etNum.setText(nums);
                    etNum.setSelection(etNum.getText().toString().trim().length());
                    productResultBean.setQty(num);
                    productResultBean.getPrice();
                    String value2 = etNewPrice.getText().toString().trim();
                    double nps2 = TextUtils.isEmpty(value2) ? 0 : Double.parseDouble(value2);
                    LogUtils.d("库存数量：" + productResultBean.getBatchqty());
                    if (canSeeCost) {
                        tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(nps2 * num, 0.0)) + "");
                    }else {
                        tvTotal.setText("￥***");
                    }
                }
            } catch (Exception e) {
                LogUtils.d("增加数量出错啦" + e.toString());
            }
        });

        // Minus button: values above 1 drop by one, e.g. 3 to 2 or 1.5 to 0.5. Values of 1 or less
        // stay as they are, and an empty field becomes 0.
        ivReduce.setOnClickListener(v -> {
            try {
                if (type == 0) {
                    double nums = 0.0;
                    String value = etNum.getText().toString().trim();
                    if (!TextUtils.isEmpty(value)) {
                        if (value.endsWith(".0")) {
                            value = value.replace(".0", "");
                        }
                        if (value.contains(".")) {
                            nums = Double.parseDouble(value);
                        } else {
                            nums = Integer.parseInt(value);
                        }
                    }

                    String value1 = etNewPrice.getText().toString().trim();
                    double nps = TextUtils.isEmpty(value1) ? 0 : Double.parseDouble(value1);
                    if (nums > 1) {
                        String allNums = CalcUtils.sub(nums, 1) + "";
                        if (allNums.endsWith(".0")) {
                            allNums = allNums.replace(".0", "");
                        }
                        etNum.setText(allNums);
                        etNum.setSelection(etNum.getText().toString().trim().length());
                        productResultBean.setQty(CalcUtils.sub(nums, 1));
                        tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(nps * CalcUtils.sub(nums, 1), 0.0)) + "");
                    } else {
                        // Written without the .0 trim, so a quantity of 1 shows as 1.0.
                        etNum.setText(nums + "");
                        productResultBean.setQty(nums);
                        tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(nps * nums, 0.0)) + "");
                    }
                } else {
                    // Same steps as type 0. The total is masked when cost is hidden, and there is
                    // no total watcher to derive a price.
                    double nums = 0.0;
                    String value = etNum.getText().toString().trim();
                    if (!TextUtils.isEmpty(value)) {
                        if (value.endsWith(".0")) {
                            value = value.replace(".0", "");
                        }
                        if (value.contains(".")) {
                            nums = Double.parseDouble(value);
                        } else {
                            nums = Integer.parseInt(value);
                        }
                    }
                    String value1 = productResultBean.getPrice();
                    if (!TextUtils.isEmpty(value1)) {
                        double nps = Double.parseDouble(value1);
                    }
                    String value2 = etNewPrice.getText().toString().trim();
                    double nps2 = TextUtils.isEmpty(value2) ? 0 : Double.parseDouble(value2);
                    if (nums > 1) {
                        String allNums = CalcUtils.sub(nums, 1) + "";
                        if (allNums.endsWith(".0")) {
                            allNums = allNums.replace(".0", "");
                        }
                        etNum.setText(allNums);
                        etNum.setSelection(etNum.getText().toString().trim().length());
                        productResultBean.setQty(CalcUtils.sub(nums, 1));
                        if (canSeeCost) {
                            tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(nps2 * CalcUtils.sub(nums, 1), 0.0)) + "");
                        }else {
                            tvTotal.setText("￥***");
                        }
                    } else {
                        etNum.setText(nums + "");
                        productResultBean.setQty(nums);
                        if (canSeeCost) {
                            tvTotal.setText(UIUtils.getAmtDecimal(CalcUtils.add4(nps2 * nums, 0.0)) + "");
                        }else {
                            tvTotal.setText("￥***");
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.d("减少数量出错啦" + e.toString());
            }
        });


    }


    /**
     * The batch row and the batch text share one handler. Cancel closes without reporting
     * anything.
     */
    @OnClick({R.id.tv_birthday_batch,R.id.ll_birthday_batch, R.id.bt_cancel, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_birthday_batch:
            case R.id.tv_birthday_batch:
                clickBirthdayBatch();
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
        }
    }

    /**
     * Type 1 disables batch selection. The first click fetches the list, and once a successful
     * response has arrived, later clicks reuse the cached list.
     */
    private void clickBirthdayBatch() {
        if (type == 1){
            return;
        }
        if (getBirthdayBatchFlag){
            showBatch();
        } else {
            getBatchList();
        }
    }

    private void showBatch() {
        // A missing or empty list gives a toast and no popup.
        if (beanList == null || beanList.size() <= 0){
            ToastUtils.showMessage("没有批次可以选择");
            return;
        }
        // Keeps a second drop-down from opening while one is already showing.
        if (popupWindow_batch != null && popupWindow_batch.isShowing()){
            return;
        }
        if (popupWindow_batch == null) {
            // The width follows the batch row's measured width and the height is fixed at 180dp.
            // Passing this dialog as the view listener lets getChildView fill the popup's content.
            popupWindow_batch = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.pop_select_batch)
                    .setWidthAndHeight(llBirthdayBatch.getMeasuredWidth(),ToolsUtils.dp2px(context,180))
                    .setAnimationStyle(R.style.AnimDown)//设置动画
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true) //设置外部是否可点击
                    .create();
        }
        // Anchored below the batch row.
        popupWindow_batch.showAsDropDown(llBirthdayBatch);
    }

    private void getBatchList() {
        // A repeat click that ToolsUtils.isFastClick(150) reports as too fast sends no request.
        if (ToolsUtils.isFastClick(150)) return;
        // The request runs on the IO scheduler and delivers on the main thread. It is disposed
        // when the activity is destroyed, so callbacks do not touch a destroyed screen.
        RetrofitApi.getApi().getBatchList(productResultBean.getProductid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        // Marked as fetched before parsing, so even a response that fails to parse
                        // is not requested again on later clicks.
                        getBirthdayBatchFlag = true;
                        SelectBatchBean bean = ResponseBodyUtils.disposeResponseBody(result,
                                SelectBatchBean.class,"获取批次失败，请稍后重试");
                        if (bean != null){
                            SelectBatchBean.DataBeanX data = bean.getData();
                            if (data != null){
                                beanList = data.getData();
                            }
                            // A null data block leaves beanList as it was. showBatch then reports
                            // that there are no batches if the list is empty.
                            showBatch();
                        }else {
                            ToastUtils.showMessage("获取批次失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取批次失败");
                    }
                });
    }

    /**
     * Reads every field first, then checks the quantity and the dates. Only type 0 reports back
     * and closes the dialog.
     */
    private void clickSure() {
        String value = etNewPrice.getText().toString().trim();
        String value1 = etNewIndex.getText().toString().trim();
        String value4 = etPresent.getText().toString().trim();
        String value5 = tvBirthdayBatch.getText().toString().trim();
        String birthDayDate = etBirthdayDate.getText().toString().trim();
        String validDate = etValidDate.getText().toString().trim();
        // The quantity is parsed before any checks, so non-numeric text here shows an error and
        // leaves the dialog open.
        double newNum;
        try {
            newNum = Double.parseDouble(etNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showMessage("请输入正确的价格/折率/数量");
            return;
        }
        // The batch and date rules apply only while the batch row is visible.
        if (llBirthdayBatch.getVisibility() == View.VISIBLE){
            // With the pairing setting on, a batch without a production date, or a date without a
            // batch, is rejected.
            if (SpHelpUtils.birthdayBatchMustTogether()){
                if (StringUtils.isNotBlank(value5) && StringUtils.isBlank(birthDayDate)){
                    ToastUtils.showMessage("已设置生产日期和批次必须同时输入");
                    return;
                }
                if (StringUtils.isNotBlank(birthDayDate) && StringUtils.isBlank(value5)){
                    ToastUtils.showMessage("已设置生产日期和批次必须同时输入");
                    return;
                }
            }
            // filterDateFormat returns true for invalid text, so either bad date stops the
            // confirm. Blank dates pass.
            if (filterDateFormat(birthDayDate, true)) return;

            if (filterDateFormat(validDate, true)) return;
        }
        if (type == 0) {
            String value2 = etDiscount.getText().toString().trim();
            // A masked or non-numeric total fails to parse and leaves newAmt at 0.0.
            double newAmt = 0.0;
            try {
                if (StringUtils.isNotBlank(tvTotal.getText().toString().trim())){
                    newAmt = Double.parseDouble(tvTotal.getText().toString().trim());
                }
            } catch (Exception e) {
            }
            // The price must be present. An empty discount makes the parse below throw, which
            // shows the format toast.
            if (TextUtils.isEmpty(value)) {
                ToastUtils.showMessage("现价不能为空");
                return;
            }
            try {
                double nps = Double.parseDouble(value);
                double dpz = Double.parseDouble(value2);
                if (mOnUpdateFinishClickListener != null) {
                    // Arguments in order: new price, batch number text, discount percentage,
                    // present text, 0.0, selected batch, both dates as yyyy-MM-dd, then total and
                    // quantity.
                    mOnUpdateFinishClickListener.updateFinish(nps, value1, dpz, value4, 0.0,
                            value5,getDate(birthDayDate),getDate(validDate),newAmt,newNum);
                }
                // Dismissed only after the listener returns, and only when both parses succeed.
                dismiss();
            } catch (Exception e) {
                ToastUtils.showMessage("请输入正确的价格/折率/数量");
            }
        }
    }

    /**
     * Returns true when the text is invalid, so callers stop on true; blank text counts as valid.
     * The text must be exactly eight characters: four for the year, two for the month and two for
     * the day. The year must be 1900 to 2099, the month 1 to 12, and the day 1 to the month's
     * length from ToolsUtils.getDaysByYearMonth. show only controls whether a toast explains the
     * rejection.
     */
    private boolean filterDateFormat(String dateFormat, boolean show) {
        if (StringUtils.isNotBlank(dateFormat)){
            // Any length other than 8 fails before parsing. The toast shows the current date in
            // the expected format.
            if (dateFormat.length() != 8){
                if (show){
                    ToastUtils.showMessage("请输入正确的生产日期，如"+ TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyyMMdd2));
                }
                return true;
            }
            try {
                int year = Integer.parseInt(dateFormat.substring(0, 4));
                if (year < 1900 || year >2099){
                    if (show){
                        ToastUtils.showMessage("请输入正确的年份");
                    }
                    return true;
                }
                int month = Integer.parseInt(dateFormat.substring(4, 6));

                // A month of 00 or 13 fails here.
                if (month > 12 || month == 0){
                    if (show){
                        ToastUtils.showMessage("请输入正确的月份"+TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyyMMdd2));
                    }
                    return true;
                }
                int day = Integer.parseInt(dateFormat.substring(6));
                int daysByYearMonth = ToolsUtils.getDaysByYearMonth(year, month);
                // A day of 00, or a day past the month's end such as 31 in a 30-day month, fails.
                if (day == 0 || day > daysByYearMonth){
                    if (show){
                        ToastUtils.showMessage("请输入正确的日期");
                    }
                    return true;
                }
            } catch (Exception e) {
                // Non-digit characters make parseInt throw, and this is reported like a wrong
                // length.
                if (show){
                    ToastUtils.showMessage("请输入正确的生产日期，如"+ TimeUtils.getTimeByFormat(System.currentTimeMillis(),TimeUtils.yyyyMMdd2));
                }
                e.printStackTrace();
                return true;
            }
        }
        return false;
    }

    /**
     * Converts validated yyyyMMdd text to yyyy-MM-dd by way of a timestamp. Empty text maps to an
     * empty string, so unset dates are passed on as blank.
     */
    private String getDate(String dateStr) {
        if (StringUtils.isEmpty(dateStr)){
            return "";
        }
        long times = ToolsUtils.date2TimeStamp(dateStr, "yyyyMMdd");
        return TimeUtils.getTimeByFormat(times, "yyyy-MM-dd");
    }

    /**
     * Reports a result with a different argument mapping from clickSure. The discount goes into
     * the listener's first, price, slot, 0.0 into the discount slot, the count text into the
     * present slot, and the sale price into fakeDiscount.
     */
    private void callBackResult(String batchNumber, String fakeAmt, String salePrice, double discount,
                                String birthDayBatch, String birthDayDate, String validDate) {
        // These three parses are outside any try, so non-numeric fakeAmt, salePrice or quantity
        // text throws to the caller before anything is reported.
        double fakeNum = Double.parseDouble(fakeAmt);
        double price = Double.parseDouble(salePrice);
        double newNum = Double.parseDouble(etNum.getText().toString().trim());
        double newAmt = 0.0;
        try {
            if (StringUtils.isNotBlank(tvTotal.getText().toString().trim())){
                newAmt = Double.parseDouble(tvTotal.getText().toString().trim());
            }
        } catch (Exception e) {
        }
        if (mOnUpdateFinishClickListener != null) {
            // Count text ending in .0 is sent as its integer part, e.g. 4.0 as 4.
            mOnUpdateFinishClickListener.updateFinish(discount, batchNumber, 0.0, fakeAmt.endsWith(".0") ? ((int) fakeNum) + "" : fakeAmt, price,
                    birthDayBatch,birthDayDate,validDate,newAmt,newNum);
        }
        dismiss();
    }

    /**
     * Fills the batch popup with a vertical list of the cached batches. Choosing one copies its
     * batch number and production date into the form.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_select_batch:
                RecyclerView rvList = view.findViewById(R.id.rv_list);
                rvList.setLayoutManager(new LinearLayoutManager(context));
                TextAdapter adapter = new TextAdapter(context, beanList,new SureCancelCallBack<SelectBatchBean.DataBeanX.DataBean>(){
                    @Override
                    public void sure(SelectBatchBean.DataBeanX.DataBean result) {
                        tvBirthdayBatch.setText(result.getBatchno());
                        String birthdate = result.getBirthdate();
                        if (StringUtils.isNotBlank(birthdate)){
                            // A birth date longer than nine characters keeps its first ten, with
                            // the dashes removed, so a yyyy-MM-dd prefix becomes the yyyyMMdd form
                            // that filterDateFormat accepts. Shorter values are used as they are.
                            if (birthdate.length() > 9){
                                birthdate = birthdate.substring(0, 10).replace("-", "");
                            }
                        }else {
                            birthdate = "";
                        }
                        etBirthdayDate.setText(birthdate);
                        // Puts the cursor after the filled date.
                        etBirthdayDate.setSelection(birthdate.length());
                        // Closes the drop-down once a batch is chosen.
                        if (popupWindow_batch != null && popupWindow_batch.isShowing()){
                            popupWindow_batch.dismiss();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                rvList.setAdapter(adapter);
                break;
        }
    }

    /**
     * Only one listener is held, and a later call replaces it. Without a listener, a successful
     * type 0 confirm still closes the dialog but reports nothing.
     */
    public void setOnUpdateFinishClickListener(OnUpdateFinishClickListener onUpdateFinishClickListener) {
        mOnUpdateFinishClickListener = onUpdateFinishClickListener;
    }

    /**
     * Receives the edited values when a type 0 confirm succeeds, and from callBackResult.
     */
    public interface OnUpdateFinishClickListener {
        void updateFinish(double nps/*现价*/, String pch, double dpz/*店铺折*/, String fakeSaleCount/*反馈数量*/,
                          double fakeDiscount, String batch,String birthDay,String validDate,double newAmt,
                          double newNum);
    }

}
