/*
 * Dialog for editing one order line held in a ProductResultBean, either in a wholesale mode (type
 * 0) with old price, discount and spec choice, or in a purchase mode (type 1) with in price and
 * sell price. initViews fills the fields from the bean and attaches TextWatchers that keep price,
 * discount or sell price, quantity and total consistent. The watchers share the public flag and
 * tallflag fields so that a value one watcher writes into another field does not bounce back.
 * Quantity edits and the plus and minus buttons update the bean's quantity in place, and spec and
 * batch lists are loaded through RetrofitApi and chosen in a bottom picker or a drop-down popup.
 * The sure button validates dates and price limits, then passes the values to
 * OnUpdateFinishClickListener and dismisses.
 */
package com.jalrevo.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.TextAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SelectBatchBean;
import com.jalrevo.bean.SpecidPfBean;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.CommonPopupWindow;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import static com.jalrevo.util.CalcUtils.add;
import static com.jalrevo.util.CalcUtils.add4;
import static com.jalrevo.util.CalcUtils.divideV2;
import static com.jalrevo.util.CalcUtils.multiplyV2;
import static com.jalrevo.util.CalcUtils.sub;
import static com.jalrevo.util.UIUtils.getAmtDecimal;

/**
 * Implements CommonPopupWindow.ViewInterface so that the batch popup built in showBatch with
 * setViewOnclickListener(this) hands its view to getChildView, where the batch list is filled.
 */
public class WholePurchaseUpdateProductDialog extends BaseDialogWithKeyBord implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_old_in_price)
    TextView tvOldInPrice;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.et_new_price)
    EditText etNewPrice;
    @BindView(R.id.ll_new_price)
    LinearLayout llNewPrice;
    @BindView(R.id.et_sell_price)
    EditText etSellPrice;
    @BindView(R.id.ll_sell_price)
    LinearLayout llSellPrice;
    @BindView(R.id.et_num)
    LastInputEditText etNum;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_qty)
    TextView tvQty;
    @BindView(R.id.et_table)
    EditText tvTotal;
    @BindView(R.id.et_present)
    EditText etPresent;
    @BindView(R.id.tv_present_count)
    TextView tvPresentCount;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.ll_change_goods_num)
    LinearLayout llChangeGoodsNum;
    @BindView(R.id.et_new_index)
    EditText etNewIndex;
    @BindView(R.id.tv_new_price_tips)
    TextView tvNewPriceTips;
    @BindView(R.id.tv_birthday_batch)
    EditText tvBirthdayBatch;
    @BindView(R.id.iv_batch_arrow)
    ImageView ivBatchArrow;
    @BindView(R.id.ll_birthday_date)
    LinearLayout llBirthdayDate;
    @BindView(R.id.ll_birthday_batch)
    LinearLayout llBirthdayBatch;
    @BindView(R.id.ll_valid_date)
    LinearLayout llValidDate;
    @BindView(R.id.ll_present)
    LinearLayout llPresent;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.et_birthday_date)
    EditText etBirthdayDate;
    @BindView(R.id.et_valid_date)
    EditText etValidDate;
    /**
     * The hosting activity serves as the Android context for the picker and popup and supplies
     * bindUntilEvent, which ties both network subscriptions to its DESTROY event.
     */
    private YunBaseActivity context;
    /**
     * Read for the initial values and also changed in place: the quantity watcher and the plus and
     * minus buttons call setQty, and the spec picker overwrites its price and stock fields.
     */
    private ProductResultBean productResultBean;
    /**
     * Shared re-entry guard for the price watchers: a watcher clears it before writing another
     * field, and the watcher fired by that write sees false, sets it back to true and skips its
     * own recalculation.
     */
    public boolean flag = true;
    /**
     * Second guard, only for writes into the total field; it alternates on each price-driven total
     * update, and a total watcher recalculates the price only when both guards are true, which is
     * the case when the user typed the total.
     */
    public boolean tallflag = true;
    private OnUpdateFinishClickListener mOnUpdateFinishClickListener;
    //批号弹窗
    private List<SelectBatchBean.DataBeanX.DataBean> beanList;
    /**
     * Set by the first successful batch response; after that, taps only reopen the loaded list
     * instead of requesting it again.
     */
    private boolean getBirthdayBatchFlag;
    /**
     * Created on first use and reused for every later showing.
     */
    private CommonPopupWindow popupWindow_batch;
    /**
     * Reference price for the wholesale discount: new price = oldPrice × discount / 100, and
     * discount = new price / oldPrice × 100. It is set in initViews and recomputed when a spec is
     * picked.
     */
    private double oldPrice;
    /**
     * Read once in purchase mode. When it is true, only the in-price-to-sell-price direction is
     * applied; when it is false, only the sell-to-in direction is.
     */
    private boolean addPriceRateByInPrice;
    //传0代表批发  传1代表进货
    private int type = 0;
    private double tempPrice = 0;
    private boolean canSeeInPrice;//查看进货价权限
    @BindView(R.id.tv_specid)
    TextView tv_specid;
    @BindView(R.id.et_specid)
    TextView et_specid;
    @BindView(R.id.ll_specid)
    LinearLayout ll_specid;

    /**
     * Spec entries loaded by requestPackage; the picker index options1 is used directly as an
     * index into this list.
     */
    private List<SpecidPfBean.DataBean> list = new ArrayList<>();
    /**
     * Holds the bean's existing spec id or the size name of the picked spec, and is passed as the
     * last argument of updateFinish in both modes.
     */
    private String spceid = "";
    /**
     * Price the line had when the dialog opened, used only to seed the new-price field and the
     * initial discount.
     */
    private double endPrice;
    /**
     * Supplies the customer id for the spec request and the discount passed to
     * UIUtils.getOldPrice; only wholesale-mode code reads it.
     */
    private SelectClientResultBean clientResultBean;

    /**
     * Only stores the arguments; views are injected later in onCreate, so no view field may be
     * touched here.
     */
    public WholePurchaseUpdateProductDialog(YunBaseActivity context, ProductResultBean productResultBean, SelectClientResultBean clientResultBean, int type) {
        super(context);
        this.context = context;
        this.productResultBean = productResultBean;
        this.clientResultBean = clientResultBean;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_product_update);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Requests the spec list for this product and customer on an IO thread and handles the answer
     * on the main thread. A success with retcode 0 fills list and shows the spec row, or hides the
     * row when the data is empty; any other retcode leaves the row as it was.
     */
    public void requestPackage() {
        RetrofitApi.getApi()
                .getSpecProductList(productResultBean.getProductid(), clientResultBean.getCustid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SpecidPfBean>() {
                    @Override
                    public void onSuccess(SpecidPfBean response) {
                        if (response != null && response.getRetcode() == 0) {
                            if (response.getData().size() > 0) {
                                ll_specid.setVisibility(View.VISIBLE);
                                // A fresh list replaces the old one, so picker indices always
                                // refer to the latest response.
                                list = new ArrayList<>();
                                list.addAll(response.getData());
                            } else {
                                ll_specid.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure the spec row is hidden, so the picker cannot be opened.
                        ToastUtils.showMessage("规格列表");
                        ll_specid.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Shows a bottom picker over list. Picking entry options1 copies that spec's size name, prices
     * and stock into the bean, recomputes oldPrice from them and writes it into the new-price
     * field.
     */
    private void showPopView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (list != null && list.size() > 0) {
                String tx = list.get(options1).getSizename();
                et_specid.setText(tx);
                spceid = tx;
                SpecidPfBean.DataBean bb = list.get(options1);
                productResultBean.setZhprice(bb.getZhprice());
                productResultBean.setSellprice(bb.getSellprice());
                // The wholesale prices arrive as strings; a blank one is stored as 0 instead of
                // being parsed, because parseDouble would throw on it.
                if (StringUtils.isNotBlank(bb.getPfprice1())) {
                    productResultBean.setPfprice1(Double.parseDouble(bb.getPfprice1()));
                } else {
                    productResultBean.setPfprice1(0);
                }
                if (StringUtils.isNotBlank(bb.getPfprice2())) {
                    productResultBean.setPfprice2(Double.parseDouble(bb.getPfprice2()));
                } else {
                    productResultBean.setPfprice2(0);
                }
                if (StringUtils.isNotBlank(bb.getPfprice3())) {
                    productResultBean.setPfprice3(Double.parseDouble(bb.getPfprice3()));
                } else {
                    productResultBean.setPfprice3(0);
                }
                productResultBean.setMprice1(bb.getMprice1());
                productResultBean.setMprice2(bb.getMprice2());
                productResultBean.setMprice3(bb.getMprice3());
                productResultBean.setOrderqty(bb.getStockout());
                // Must run after the prices above are copied, since the old price is derived from
                // them. Writing it into etNewPrice normally fires the new-price watcher, which
                // sets the discount to about 100 and recomputes the total.
                oldPrice = add4(UIUtils.getOldPrice(productResultBean, clientResultBean, clientResultBean.getDiscount()), 0);
                tvOldInPrice.setText("原价: " + UIUtils.setCustInvisibleflag("" + oldPrice));
                etNewPrice.setText("" + oldPrice);
            }
        }).setTitleText("请选择").
                isDialog(true).build();

        // A full-width layout pinned to the bottom with zero side margins replaces the picker's
        // container layout, so the dialog-style picker spans the screen width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);

        params.leftMargin = 0;
        params.rightMargin = 0;
        pvOptions.getDialogContainerLayout().setLayoutParams(params);

        // The picker's dialog window is also moved to the bottom and made full width; the
        // container layout alone does not position the window.
        Window dialogWindow = pvOptions.getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The picker shows the same list that the selection callback indexes, so both must keep
        // the same order.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * 初始化数据
     */
    private void initViews() {
        // The gift row is hidden only when getSnflag() is 1 and the preference SNGFLAG is "1";
        // every other combination shows it.
        boolean hidePresent = false;
        if (productResultBean.getSnflag() == 1) {
            if (SharedPreferencesUtil.getString("SNGFLAG", "0").equals("1")) {
                hidePresent = true;
            } else {
                hidePresent = false;
            }
        } else {
            hidePresent = false;
        }

        //判断赠送 是否显示
        if (hidePresent) {
            llPresent.setVisibility(View.GONE);
        } else {
            llPresent.setVisibility(View.VISIBLE);
        }
        // This text is set before the quantity watcher is attached at the end of this method, so
        // it does not recompute the total.
        etNum.setText(productResultBean.getQty() + "");
        String price = productResultBean.getPrice();
        // An empty price counts as 0; a non-numeric one throws from here, outside any try.
        double p = TextUtils.isEmpty(price) ? 0 : Double.parseDouble(price);
        //是否显示进货价权限
        canSeeInPrice = ToolsUtils.canSeeInPrice();
        // With in-price permission the total is the stored amount, or price × quantity when that
        // amount is 0; for example, price 12.5 and quantity 4 give 50 before getAmtDecimal formats
        // it. Without permission the total shows a mask and cannot take focus.
        if (canSeeInPrice) {
            if (productResultBean.getAmt() == 0) {
                tvTotal.setText(getAmtDecimal(add4(Double.valueOf(p * productResultBean.getQty()), Double.valueOf(0))) + "");
            } else {
                tvTotal.setText(getAmtDecimal(add4(Double.valueOf(productResultBean.getAmt()), Double.valueOf(0))) + "");
            }
        } else {
            tvTotal.setText("￥***");
            tvTotal.setFocusable(false);
        }

        //传1 进入商品修改页  否则是批发修改页
        if (type == 0) {

            // Wholesale mode: the discount row is shown, the spec picker is wired, and three
            // watchers keep discount, new price and total in step.
            llDiscount.setVisibility(View.VISIBLE);
            // The picker opens only after requestPackage has stored a non-empty list; until then a
            // tap only shows a toast.
            ll_specid.setOnClickListener(v -> {
                if (list != null && list.size() > 0) {
                    showPopView();
                } else {
                    ToastUtils.showMessage("暂无商品规格数据");
                }

            });
            // An existing spec is shown and kept as the return value until the user picks another
            // one.
            if (StringUtils.isNotBlank(productResultBean.getSpecid())) {
                spceid = productResultBean.getSpecid();
                et_specid.setText(productResultBean.getSpecid());
            }
            // The request is asynchronous; its answer only fills the spec row and list later, and
            // prices change only when the user then picks a spec.
            requestPackage();
            if (productResultBean != null) {
                // All fields in this try are filled before their watchers exist, so none of these
                // setText calls triggers a recalculation. A failure, for example parseDouble on a
                // null price, skips the rest of the filling, but the watchers below are still
                // attached.
                try {
                    tvProductName.setText("商品名称: " + productResultBean.getProductname());
                    oldPrice = add4(UIUtils.getOldPrice(productResultBean, clientResultBean, clientResultBean.getDiscount()), 0);
                    tvOldInPrice.setText("原价: " + UIUtils.setCustInvisibleflag("" + oldPrice));
                    etNewIndex.setText(TextUtils.isEmpty(productResultBean.getBatchno()) ? "" : productResultBean.getBatchno());

                    endPrice = add4(Double.parseDouble(productResultBean.getPrice()), 0);
                    etNewPrice.setText(UIUtils.setCustInvisibleflag("" + endPrice));
                    tvQty.setText("库存: " + productResultBean.getBatchqty());
                    // Initial discount = endPrice / oldPrice × 100; for example, 40 / 50 gives 80.
                    // When both prices are 0 the ratio is NaN, and 100 is shown instead.
                    String tenPrecent = UIUtils.getEndPrice(endPrice / oldPrice * 100) + "";
                    if ("NaN".equals(tenPrecent)) {
                        tenPrecent = "100";
                    }
                    etDiscount.setText(UIUtils.setCustInvisibleflag(tenPrecent));

                    llBirthdayDate.setVisibility(View.VISIBLE);
                    llBirthdayBatch.setVisibility(View.VISIBLE);
                    llValidDate.setVisibility(View.VISIBLE);
                    tvBirthdayBatch.setText(TextUtils.isEmpty(productResultBean.getBatchno()) ? "" : productResultBean.getBatchno());
                    String birthdate1 = productResultBean.getBirthdate();
                    String validdate1 = productResultBean.getValiddate();
                    if (StringUtils.isNotBlank(birthdate1)) {
                        // Keeps only the first ten characters, the yyyy-MM-dd prefix of a longer
                        // timestamp, then drops the dashes so the field holds the eight-digit
                        // yyyyMMdd form that filterDateFormat and getDate expect.
                        if (birthdate1.length() > 9) {
                            birthdate1 = birthdate1.substring(0, 10);
                        }
                        etBirthdayDate.setText(birthdate1.replace("-", ""));
                    }

                    if (StringUtils.isNotBlank(validdate1)) {
                        if (validdate1.length() > 9) {
                            validdate1 = validdate1.substring(0, 10);
                        }
                        etValidDate.setText(validdate1.replace("-", ""));
                    }


                    //是否可编辑
                    etDiscount.setFocusable(UIUtils.isCustNotEditable());
                    // The focusability of discount, new price and total is set to exactly the
                    // value UIUtils.isCustNotEditable() returns.
                    etNewPrice.setFocusable(UIUtils.isCustNotEditable());
                    tvTotal.setFocusable(UIUtils.isCustNotEditable());
                    // Recomputes the total set above, this time passing it through
                    // UIUtils.setCustInvisibleflag like the other prices, and replaces the
                    // permission-based text.
                    if (productResultBean.getAmt() == 0) {
                        tvTotal.setText(UIUtils.setCustInvisibleflag(getAmtDecimal(add4(Double.valueOf(p * productResultBean.getQty()), Double.valueOf(0))))+"");
                    } else {
                        tvTotal.setText(UIUtils.setCustInvisibleflag(getAmtDecimal(add4(Double.valueOf(productResultBean.getAmt()), Double.valueOf(0))))+"");
                    }

                    // Attached after the stored birth date was written, so only later edits drive
                    // the expiry date. Once eight characters pass a silent format check (showTips
                    // false), the expiry field becomes TimeUtils.getAfterDays2 of the bean's
                    // getValidday() and that date.
                    etBirthdayDate.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String s1 = s.toString();
                            if (StringUtils.isNotBlank(s1)) {
                                if (s1.length()==8){
                                    if (!filterDateFormat(s1, false)) {
                                        String afterDays2 = TimeUtils.getAfterDays2(productResultBean.getValidday(), s1);
                                        etValidDate.setText(afterDays2);
                                    }
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Discount watcher: when the guard is open and the value is positive, it writes new
            // price = oldPrice × discount / 100 and, when tallflag allows, total = that price ×
            // quantity. For example, oldPrice 50, discount 80 and quantity 3 give 40 and 120. A
            // discount of 0 or below changes nothing.
            etDiscount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text returns before the guards are touched, so clearing the field
                    // leaves both flags as they were.
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    if (flag) {
                        try {
                            double data = Double.parseDouble(s.toString());

                            //输入框不为空，获取折扣乘以原价 赋值给现价与总计
                            if (data > 0) {
                                // Cleared before the write below, so the new-price watcher fired
                                // by it only resets flag and does not push a discount back into
                                // this field.
                                flag = false;

                                etNewPrice.setText(add4(Double.valueOf(oldPrice * data / 100), Double.valueOf(0)) + "");

                                if (tallflag) {
                                    tallflag = false;

                                    // The total is computed from the same price value that was
                                    // written into etNewPrice, not by reading that field's text
                                    // back.
                                    tvTotal.setText(getAmtDecimal(add4(Double.valueOf(add4(Double.valueOf(oldPrice * data / 100), Double.valueOf(0)) * productResultBean.getQty()), Double.valueOf(0))) + "");
                                } else {
                                    tallflag = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Reached when this change came from another watcher's write; reopening
                        // the guard here lets the next user edit through.
                        flag = true;
                    }
                }
            });
            // New-price watcher: derives discount = price / oldPrice × 100 and, when tallflag
            // allows, total = price × quantity. For example, price 45 with oldPrice 50 and
            // quantity 2 gives discount 90 and total 90.
            etNewPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    if (flag) {
                        flag = false;
                        try {
                            double newPrice = Double.parseDouble(etNewPrice.getText().toString());
                            // A 0/0 ratio renders as NaN and is replaced by 100.
                            String disCount = add4(newPrice / oldPrice * 100, 0) + "";
                            if ("NaN".equals(disCount)) {
                                disCount = "100";
                            }
                            etDiscount.setText(disCount);

                            //现价改变后，在改折扣的同时总金额发生变化
                            //现价
                            double xjj = Double.parseDouble(etNewPrice.getText().toString().trim());
                            // tallflag alternates across consecutive price-driven updates. The
                            // total watcher fired by this write sees tallflag false and reopens
                            // both guards.
                            if (tallflag) {
                                tallflag = false;
                                //现价*数量
                                tvTotal.setText(getAmtDecimal(add4(Double.valueOf(xjj * productResultBean.getQty()), Double.valueOf(0))) + "");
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
            // Total watcher: only when both guards are open, meaning the user typed the total, it
            // derives unit price = total / quantity, formatted by getAmtDecimal, and then the
            // discount from that price. For example, total 90, quantity 3 and oldPrice 40 give
            // price 30 and discount 75.
            tvTotal.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    // Writes coming from the discount or price watchers arrive with tallflag
                    // cleared and fall into the else branch, which reopens both guards.
                    if (flag && tallflag) {
                        flag = false;
                        tallflag = false;
                        try {
                            // AmtDecimal
                            double etval = Double.parseDouble(getAmtDecimal(add4((divideV2(Double.parseDouble(tvTotal.getText().toString()), productResultBean.getQty())), 0)));

                            String disCount = add4(etval / oldPrice * 100, 0) + "";
                            if ("NaN".equals(disCount)) {
                                disCount = "100";
                            }
                            // The discount is written while flag is false, so its watcher only
                            // reopens flag. The price write that follows then runs the new-price
                            // watcher, which rewrites the discount from the same value and,
                            // because tallflag is false, leaves the typed total alone.
                            etDiscount.setText(disCount);
                            etNewPrice.setText(etval + "");

                            //现价
                            double xjj = Double.parseDouble(etNewPrice.getText().toString().trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        flag = true;
                        tallflag = true;
                    }
                }
            });
        } else {
            // Purchase mode: the discount row is hidden, the sell-price row is shown, and watchers
            // link in price, sell price and total.
            canSeeInPrice = ToolsUtils.canSeeInPrice();
            llDiscount.setVisibility(View.GONE);
            // The sell price is written before its watcher is attached below, so this initial
            // value does not change the in price.
            llSellPrice.setVisibility(View.VISIBLE);
            tvNewPriceTips.setText("现进价");
            tvQty.setText("库存: " + productResultBean.getBatchqty());
            etSellPrice.setText(productResultBean.getSellprice() + "");
            if (productResultBean != null) {
                String colorname = productResultBean.getColorname();
                String sizename = productResultBean.getSizename();
                boolean isShow;
                if (StringUtils.isNotBlank(colorname) || StringUtils.isNotBlank(sizename) || ToolsUtils.onlyNoMomVersion()) {
                    isShow = true;
                } else {
                    isShow = false;
                }

                // After this negation the batch and date rows appear only when the bean has
                // neither a color name nor a size name and ToolsUtils.onlyNoMomVersion() is false.
                isShow = !isShow;

                if (isShow) {
                    llBirthdayDate.setVisibility(View.VISIBLE);
                    llBirthdayBatch.setVisibility(View.VISIBLE);
                    llValidDate.setVisibility(View.VISIBLE);
                    tvBirthdayBatch.setText(TextUtils.isEmpty(productResultBean.getBatchno()) ? "" : productResultBean.getBatchno());
                    String birthdate1 = productResultBean.getBirthdate();
                    String validdate1 = productResultBean.getValiddate();
                    if (StringUtils.isNotBlank(birthdate1)) {
                        if (birthdate1.length() > 9) {
                            birthdate1 = birthdate1.substring(0, 10);
                        }
                        etBirthdayDate.setText(birthdate1.replace("-", ""));
                    }

                    if (StringUtils.isNotBlank(validdate1)) {
                        if (validdate1.length() > 9) {
                            validdate1 = validdate1.substring(0, 10);
                        }
                        etValidDate.setText(validdate1.replace("-", ""));
                    }

                    // Same silent expiry-date derivation as in wholesale mode, also attached after
                    // the stored date is written.
                    etBirthdayDate.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String s1 = s.toString();
                            if (StringUtils.isNotBlank(s1)) {
                                if (s1.length()==8){
                                    if (!filterDateFormat(s1, false)) {
                                        String afterDays2 = TimeUtils.getAfterDays2(productResultBean.getValidday(), s1);
                                        etValidDate.setText(afterDays2);
                                    }
                                }
                            }
                        }
                    });
                }

                tvProductName.setText("商品名称: " + productResultBean.getProductname());
                // With permission the field shows the line price p and stays editable. Without it,
                // the field shows a mask, is greyed and cannot take focus, and clickSure later
                // returns the original in price instead of this text.
                if (canSeeInPrice) {   //是否显示进货价权限
                    tvOldInPrice.setText("原进价: " + add4(Double.valueOf(productResultBean.getInprice()), Double.valueOf(0)));
                    etNewPrice.setText(add4(Double.valueOf(p), Double.valueOf(0)) + "");
                } else {
                    tvOldInPrice.setText("原进价: ***");
                    etNewPrice.setText("***");
                    llNewPrice.setBackground(UIUtils.getDrawable(R.drawable.shape_product_modify_gray_body));
                    etNewPrice.setFocusable(false);
                    etNewPrice.setFocusableInTouchMode(false);
                }


                // These settings are read once here; the watchers below use these values, so
                // changing the settings while the dialog is open has no effect on them.
                addPriceRateByInPrice = SpHelpUtils.addPriceRateCreateMethod();
                String addPriceRateInPrice = SpHelpUtils.getAddPriceRateInPrice();
                String addPriceRateSell = SpHelpUtils.getAddPriceRateSell();
                //是否批发计算零售价 true 零售价 false 进价
                etSellPrice.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // Empty or non-numeric text throws here and is only logged, leaving
                            // both guards unchanged.
                            double tempPrice = Double.parseDouble(s.toString());
                            if (flag) {
                                //是否根据批发价(假设就是售价)计算进价 =售价*系数
                                if (!SpHelpUtils.updateCgmarkupRate()) {
                                    //不根据售价计算进价
                                    return;
                                }
                                //false:根据金额区间计算售价 true：根据进价计算售价
                                if (addPriceRateByInPrice) {
                                    //根据进价计算售价，所以根据售价计算进价不做处理直接return
                                    return;
                                }
                                // Reached only when updateCgmarkupRate() is true,
                                // addPriceRateByInPrice is false and an in-price rate is set; the
                                // early returns above leave flag open.
                                if (StringUtils.isNotBlank(addPriceRateInPrice)) {
                                    //证明设置了根据售价计算进价，相反，未设置就不处理了
                                    if (etNewPrice != null) {//先判空
                                        // 进价=现批发价*系数
                                        flag = false;
                                        // In price = sell price × rate / 100; for example, 100
                                        // with rate "60" gives 60.0. flag is cleared first, so the
                                        // new-price watcher does not write a sell price back,
                                        // although it still updates the total.
                                        etNewPrice.setText("" + BigDecimal.valueOf(multiplyV2(Double.valueOf(tempPrice), Double.valueOf(Double.parseDouble(addPriceRateInPrice) / 100)).doubleValue()));
                                    }
                                }
                            } else {
                                flag = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                // New-price watcher: when the guard is open it clears it. If updateCgmarkupRate()
                // and addPriceRateByInPrice are both true and a sell rate is set, it writes sell
                // price = in price × rate / 100; for example, 50 with "150" gives 75.0, and the
                // sell watcher fired by this write only reopens flag.
                etNewPrice.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            double tempPrice = Double.parseDouble(s.toString());
                            if (flag) {
                                flag = false;
                                //是否根据进价计算售价 =进价*系数
                                if (SpHelpUtils.updateCgmarkupRate()) {
                                    //false:根据金额区间计算售价 true：根据进价计算售价
                                    if (addPriceRateByInPrice) {
                                        if (StringUtils.isNotBlank(addPriceRateSell)) {
                                            if (etSellPrice != null) {
                                                //售价=现进价*系数
                                                etSellPrice.setText("" + BigDecimal.valueOf(multiplyV2(Double.valueOf(tempPrice), Double.valueOf(Double.parseDouble(addPriceRateSell) / 100)).doubleValue()));
                                            }
                                        }
                                    }
                                }
                            } else {
                                flag = true;
                            }

                            // Unlike the guarded part, this runs for every parseable price,
                            // including prices written by other watchers; for example, price 8 and
                            // quantity 5 give 40. The total watcher fired here sees tallflag false
                            // and reopens both guards, which also reopens a flag that no
                            // sell-price write reset.
                            if (tallflag) {
                                tallflag = false;
                                tvTotal.setText(getAmtDecimal(add4(Double.valueOf(tempPrice * productResultBean.getQty()), Double.valueOf(0))) + "");
                            } else {
                                tallflag = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                //表格里总金额发生变化事件
                tvTotal.addTextChangedListener(new TextWatcher() {
                    // Total watcher: a typed total becomes unit price = total / quantity,
                    // formatted by getAmtDecimal; for example, 90 over 3 gives 30. The price
                    // watcher fired by that write finds both guards closed and only reopens them.
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        if (flag && tallflag) {
                            flag = false;
                            tallflag = false;
                            try {
                                // A quantity for which divideV2 or the parsing fails throws, and
                                // the exception is only printed.
                                double etval = Double.parseDouble(getAmtDecimal(add4((divideV2(Double.parseDouble(s.toString()), productResultBean.getQty())), 0)));
                                etNewPrice.setText(etval + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            flag = true;
                            tallflag = true;
                        }
                    }
                });
            }
        }

        // Quantity watcher: parses the typed quantity into the bean and rewrites the total from
        // the current new-price text. Decimal text is stored as a double, whole text through
        // Integer.parseInt.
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
                    if (type == 0) {  //表示是批发修改商品
                        if (!TextUtils.isEmpty(s.toString())) {
                            //防止输入的数量以“.0”结尾时查不到数据
                            String item = s.toString();
                            // A trailing ".0" is stripped, so "5.0" takes the integer path as 5,
                            // while "2.5" keeps its point and is parsed as a double.
                            if (item.endsWith(".0"))
                                item = item.replace(".0", "");


                            if (item.contains(".")) {
                                double number = Double.parseDouble(item);

                                //限制销售不能大于订货
                                if ("1".equals(SharedPreferencesUtils.get("can_sale_lager_order_count", "")) &&
                                        productResultBean.getHasDispose() && number > productResultBean.getOddqty()) {
                                    // When the preference can_sale_lager_order_count is "1" and
                                    // getHasDispose() is true, a quantity above getOddqty() is
                                    // clamped to it. For example, typing 8 with 5 allowed stores 5
                                    // and rewrites the field, which re-enters this watcher with 5
                                    // and recomputes the total there.
                                    productResultBean.setQty(productResultBean.getOddqty());
                                    String effectiveNumber = productResultBean.getQty() + "";
                                    if (effectiveNumber.endsWith(".0"))
                                        effectiveNumber = effectiveNumber.replace(".0", "");
                                    etNum.setText(effectiveNumber);
                                    ToastUtils.showMessage("销售数量不能大于订货数量");
                                    return;
                                }
                                productResultBean.setQty(number);
                            } else {
                                int number = Integer.parseInt(item);

                                //限制销售不能大于订货
                                if ("1".equals(SharedPreferencesUtils.get("can_sale_lager_order_count", ""))
                                        && productResultBean.getHasDispose() && number > productResultBean.getOddqty()) {
                                    productResultBean.setQty(productResultBean.getOddqty());
                                    etNum.setText(productResultBean.getQty() + "");
                                    ToastUtils.showMessage("销售数量不能大于订货数量");
                                    return;
                                }
                                productResultBean.setQty(number);
                            }

                        } else {
                            // An empty field counts as quantity 0, giving a total of 0.
                            productResultBean.setQty(0);
                        }

                        if (!TextUtils.isEmpty(price)) {
                            double p = Double.parseDouble(price);
                        }
                        // The total always uses the new-price field, not the bean price, so it
                        // follows any edited price; for example, "12" × 3 gives 36.
                        String str = etNewPrice.getText().toString().trim();
                        double p = TextUtils.isEmpty(str) ? 0 : Double.parseDouble(str);

                        tvTotal.setText(getAmtDecimal(add4(Double.valueOf(p * productResultBean.getQty()), Double.valueOf(0))) + "");
                    } else {
                        // Purchase mode parses the quantity the same way but has no order-count
                        // limit.
                        if (!TextUtils.isEmpty(s.toString())) {
                            String number = s.toString();
                            if (number.endsWith(".0"))
                                number = number.replace(".0", "");

                            if (number.contains("."))
                                productResultBean.setQty(Double.parseDouble(number));
                            else
                                productResultBean.setQty(Integer.parseInt(number));
                        } else {
                            productResultBean.setQty(0);
                        }

                        String price = productResultBean.getPrice();
                        if (!TextUtils.isEmpty(price)) {
                            double p = Double.parseDouble(price);
                        }
                        String str = etNewPrice.getText().toString().trim();
                        double p = TextUtils.isEmpty(str) ? 0 : Double.parseDouble(str);
                        //是否显示进货价权限
                        if (canSeeInPrice) {
                            // Without in-price permission the total stays masked whatever the
                            // quantity.
                            tvTotal.setText(getAmtDecimal(add4(Double.valueOf(p * productResultBean.getQty()), Double.valueOf(0))) + "");
                        } else {
                            tvTotal.setText("￥***");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.d("监听数量出错啦" + e.toString());
                }
            }
        });

        // Adds 1 to the field value, starting from 1 when the field is empty: "3" gives 4 and
        // "2.5" gives 3.5 through add. It writes the field, stores the quantity and sets total =
        // new price × quantity.
        ivAdd.setOnClickListener(v -> {
            try {
                double num = 1;

                if (type == 0) {
                    String number = etNum.getText().toString().trim();
                    if (!TextUtils.isEmpty(number)) {
                        //如果输入的数量以“.0”结尾，就把".0"去掉
                        if (number.endsWith(".0"))
                            number = number.replace(".0", "");

                        double temp = Double.parseDouble(number);
                        // Uses >= because the step would push a quantity equal to getOddqty() past
                        // it; for example, at 5 of 5 the tap is refused.
                        if ("1".equals(SharedPreferencesUtils.get("can_sale_lager_order_count", "")) &&
                                productResultBean.getHasDispose() && temp >= productResultBean.getOddqty()) {
                            ToastUtils.showMessage("销售数量不能大于订货数量");
                            return;
                        }

                        if (number.contains("."))
                            num = add(Double.parseDouble(number), 1);
                        else
                            num = Integer.parseInt(number) + 1;
                    }

                    // A whole result such as 4.0 is shown as "4", and the cursor is moved to the
                    // end of the rewritten text.
                    String a = num + "";
                    if (a.endsWith(".0"))
                        a = a.replace(".0", "");
                    // This write also fires the quantity watcher, which parses the same value and
                    // sets the same total again.
                    etNum.setText(a);
                    etNum.setSelection(etNum.getText().toString().trim().length());
                    productResultBean.setQty(num);

                    String s = etNewPrice.getText().toString().trim();
                    double newPrice = TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
                    tvTotal.setText(getAmtDecimal(add4(Double.valueOf(newPrice * num), Double.valueOf(0))) + "");
                } else {
                    String number = etNum.getText().toString().trim();
                    if (!TextUtils.isEmpty(number)) {
                        if (number.endsWith(".0"))
                            number = number.replace(".0", "");
                        if (number.contains("."))
                            num = add(Double.parseDouble(number), 1);
                        else
                            num = Integer.parseInt(number) + 1;

                    }

                    String a = num + "";
                    if (a.endsWith(".0"))
                        a = a.replace(".0", "");
                    etNum.setText(a);
                    etNum.setSelection(etNum.getText().toString().trim().length());
                    productResultBean.setQty(num);
                    productResultBean.getPrice();
                    String s = etNewPrice.getText().toString().trim();
                    double newPrice = TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
                    LogUtils.d("库存数量：" + productResultBean.getBatchqty());

                    //是否显示进货价权限
                    if (canSeeInPrice) {
                        tvTotal.setText(getAmtDecimal(add4(Double.valueOf(newPrice * num), Double.valueOf(0))) + "");
                    } else {
                        tvTotal.setText("￥***");
                    }
                }
            } catch (Exception e) {
                LogUtils.d("增加数量出错啦" + e.toString());
            }
        });

        // Subtracts 1 only while the quantity is above 1, so tapping never takes it below 1. A
        // value of 1 or less, such as 0.5 or an empty field read as 0, is kept, and the total is
        // recomputed from the new-price text.
        ivReduce.setOnClickListener(v -> {
            try {
                double num = 0;
                if (type == 0) {
                    String number = etNum.getText().toString().trim();
                    if (!TextUtils.isEmpty(number)) {
                        //如果输入的数量以“.0”结尾，就把".0"去掉
                        if (number.endsWith(".0"))
                            number = number.replace(".0", "");

                        if (number.contains("."))
                            num = Double.parseDouble(number);
                        else
                            num = Integer.parseInt(number);
                    }

                    //如果textview 数量为空，把数量置为0
                    String s = etNewPrice.getText().toString().trim();
                    double newPrice = TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
                    if (num > 1) {
                        // For example, 3.5 gives 2.5, and 2 gives "1" after the ".0" strip.
                        String a = sub(num, 1) + "";
                        if (a.endsWith(".0"))
                            a = a.replace(".0", "");
                        etNum.setText(a);
                        etNum.setSelection(etNum.getText().toString().trim().length());
                        productResultBean.setQty(sub(num, 1));

                        tvTotal.setText(getAmtDecimal(add4(Double.valueOf(newPrice * sub(Double.valueOf(num), Double.valueOf(1)).doubleValue()), Double.valueOf(0))) + "");
                    } else {
                        // This branch writes num without stripping, for example "1.0"; the
                        // quantity watcher removes the ".0" when it parses the value.
                        etNum.setText(num + "");
                        productResultBean.setQty(num);

                        tvTotal.setText(getAmtDecimal(add4(Double.valueOf(newPrice * num), Double.valueOf(0))) + "");
                    }
                } else {
                    String number = etNum.getText().toString().trim();
                    if (!TextUtils.isEmpty(number)) {
                        //如果输入的数量以“.0”结尾，就把".0"去掉
                        if (number.endsWith(".0"))
                            number = number.replace(".0", "");

                        if (number.contains("."))
                            num = Double.parseDouble(number);
                        else
                            num = Integer.parseInt(number);
                    }
                    String productPrice = productResultBean.getPrice();
                    if (!TextUtils.isEmpty(productPrice)) {
                        Double.parseDouble(productPrice);
                    }
                    String s = etNewPrice.getText().toString().trim();
                    double newPrice = TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
                    if (num > 1) {
                        String a = sub(num, 1) + "";
                        if (a.endsWith(".0"))
                            a = a.replace(".0", "");
                        etNum.setText(a);
                        etNum.setSelection(etNum.getText().toString().trim().length());
                        productResultBean.setQty(sub(num, 1));

                        //是否显示进货价权限
                        if (canSeeInPrice) {
                            tvTotal.setText(getAmtDecimal(add4(Double.valueOf(newPrice * sub(Double.valueOf(num), Double.valueOf(1)).doubleValue()), Double.valueOf(0))) + "");
                        } else {
                            tvTotal.setText("￥***");
                        }
                    } else {
                        etNum.setText(num + "");
                        productResultBean.setQty(num);

                        //是否显示进货价权限
                        if (canSeeInPrice) {
                            tvTotal.setText(getAmtDecimal(add4(Double.valueOf(newPrice * num), Double.valueOf(0))) + "");
                        } else {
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
     * Click routing bound by ButterKnife; the batch row and its text field share one handler.
     */
    @OnClick({R.id.bt_cancel, R.id.bt_sure, R.id.ll_birthday_batch, R.id.tv_birthday_batch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_sure:
                clickSure();
                break;
            case R.id.ll_birthday_batch:
            case R.id.tv_birthday_batch:
                clickBirthdayBatch();
                break;
        }
    }

    /**
     * Batch selection exists only in wholesale mode. The first tap loads the list from the server,
     * and that response opens the popup; later taps reuse the loaded list.
     */
    private void clickBirthdayBatch() {
        if (type == 1) {
            return;
        }
        //获取扫码查询的批次
        if (getBirthdayBatchFlag) {
            showBatch();
        } else {
            getBatchList();
        }
    }

    /**
     * The popup matches the batch row's measured width, is 180dp tall and drops below the row. It
     * returns early while already showing, and a missing or empty list shows a toast instead.
     */
    private void showBatch() {
        if (beanList != null && beanList.size() > 0) {
            if (popupWindow_batch != null && popupWindow_batch.isShowing()) {
                return;
            }
            if (popupWindow_batch == null) {
                popupWindow_batch = new CommonPopupWindow.Builder(context).setView(R.layout.pop_select_batch)
                        .setWidthAndHeight(llBirthdayBatch.getMeasuredWidth(), ToolsUtils.dp2px(context, 180))
                        .setAnimationStyle(R.style.AnimDown).setViewOnclickListener(this).setOutsideTouchable(true).create();
            }
            popupWindow_batch.showAsDropDown(llBirthdayBatch);
        } else {
            ToastUtils.showMessage("没有批次可以选择");
        }
    }

    /**
     * Ignores a repeat tap when ToolsUtils.isFastClick(150) reports one, so one burst of taps
     * sends a single request.
     */
    private void getBatchList() {
        if (ToolsUtils.isFastClick(150)) {
            return;
        }

        RetrofitApi.getApi()
                .getBatchList(productResultBean.getProductid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // Set on any successful response, even one that fails to parse, so later
                        // taps go straight to showBatch with whatever beanList holds.
                        getBirthdayBatchFlag = true;
                        SelectBatchBean adminBean = ResponseBodyUtils.disposeResponseBody(response, SelectBatchBean.class, "获取批次失败，请稍后重试");
                        if (adminBean != null) {
                            SelectBatchBean.DataBeanX data = adminBean.getData();
                            if (data != null) {
                                beanList = data.getData();
                            }
                            // When the response has no data, beanList keeps its value, and
                            // showBatch shows its empty-list toast if nothing was loaded before.
                            showBatch();
                        } else {
                            ToastUtils.showMessage("获取批次失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("获取批次失败");
                    }
                });
    }

    /**
     * 获取dialog返回值
     */
    private void clickSure() {
        // Reads every field, validates it, then hands the values to the listener and dismisses;
        // each failed check shows a toast and keeps the dialog open.
        String newPrice = etNewPrice.getText().toString().trim();
        String newIndex = etNewIndex.getText().toString().trim();
        String present = etPresent.getText().toString().trim();
        String PC = tvBirthdayBatch.getText().toString().trim();
        String birthdayDate = etBirthdayDate.getText().toString().trim();
        String validDate = etValidDate.getText().toString().trim();
        double nums;
        try {
            // An empty quantity counts as 0; non-numeric text stops the save here.
            nums = TextUtils.isEmpty(etNum.getText().toString().trim()) ? 0 : Double.parseDouble(etNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showMessage("请输入正确的价格/折率/数量");
            return;
        }
        // Date checks apply only while the batch row is visible. With birthdayBatchMustTogether()
        // set, a batch without a birth date, or a birth date without a batch, is rejected. Both
        // dates are then checked with toasts, and blank dates pass.
        if (llBirthdayBatch.getVisibility() == View.VISIBLE) {
            if (SpHelpUtils.birthdayBatchMustTogether()) {
                if (StringUtils.isNotBlank(PC) && StringUtils.isBlank(birthdayDate)) {
                    ToastUtils.showMessage("已设置生产日期和批次必须同时输入");
                    return;
                }
                if (StringUtils.isNotBlank(birthdayDate) && StringUtils.isBlank(PC)) {
                    ToastUtils.showMessage("已设置生产日期和批次必须同时输入");
                    return;
                }
            }
            if (filterDateFormat(birthdayDate, true)) {
                return;
            }
            if (filterDateFormat(validDate, true)) {
                return;
            }
        }
        //判断类型  批发和商品修改不同 从XML上体现
        if (type == 0) {
            //折扣
            String newdiscount = etDiscount.getText().toString().trim();

            //总金额
            double totle = 0;
            try {
                // A total that cannot be parsed is sent as 0 without a message.
                if (StringUtils.isNotBlank(tvTotal.getText().toString().trim())) {
                    totle = Double.parseDouble(tvTotal.getText().toString().trim());
                }
            } catch (Exception e) {
            }

            if (TextUtils.isEmpty(newPrice)) {
                ToastUtils.showMessage("现价不能为空");
                return;
            }
            try {
                double newprice = Double.parseDouble(newPrice);
                // A configured minimum of "0" turns the check off; otherwise, for example, a
                // minimum of 70 rejects a discount of 65. A discount that cannot be parsed ends in
                // the error toast below.
                double disCount = Double.parseDouble(newdiscount);

                //不为零 且 当前折扣小于 配置的最低折扣
                if (!UIUtils.getPfmindec().equals("0") && Double.parseDouble(UIUtils.getPfmindec()) > disCount) {
                    ToastUtils.showMessage("最低折扣不能小于" + UIUtils.getPfmindec());
                    return;
                }

                if (mOnUpdateFinishClickListener != null) {
                    // In wholesale results the sell-price slot is always 0, the batch number comes
                    // from etNewIndex and the batch from the batch field, and both dates are
                    // converted to yyyy-MM-dd by getDate.
                    mOnUpdateFinishClickListener.updateFinish(newprice, newIndex, disCount, present, 0, PC, getDate(birthdayDate), getDate(validDate), totle, nums, spceid);
                }
                dismiss();
            } catch (Exception e) {
                ToastUtils.showMessage("请输入正确的价格/折率/数量");
            }

        } else {
            // Purchase mode requires both prices, then compares the new in price with the bean's
            // original in price before returning anything.
            String newSellPrice = etSellPrice.getText().toString().trim();
            if (TextUtils.isEmpty(newPrice)) {
                ToastUtils.showMessage("进价不能为空");
                return;
            }
            if (TextUtils.isEmpty(newSellPrice)) {
                ToastUtils.showMessage("零售价不能为空");
                return;
            }

            try {
                //成本价-原来的进价
                double costPrice = productResultBean.getInprice();
                double temp = add4(costPrice, 0);
                // When SpHelpUtils.isUserprvi() is true, a new in price above the original is
                // rejected; for example, 12 against 10.
                if (canSeeInPrice) {
                    //进价----弹框输入的进价
                    double temp1 = Double.parseDouble(newPrice);
                    //对比原来的进价和弹框输入的进价
                    if (SpHelpUtils.isUserprvi() && temp1 > temp) {
                        LogUtils.e(temp1 + "商品现进价不能超过" + temp);
                        ToastUtils.showMessage("商品现进价不能超过" + temp);
                        return;
                    }
                    // Above twice the original, for example 25 against 10: the setting
                    // InpriceDoubleToTips "1" asks for confirmation, "3" rejects, and any other
                    // value saves without asking.
                    if (temp1 > temp * 2) {
                        String isInpriceDoubleToTips = (String) SharedPreferencesUtils.get("InpriceDoubleToTips", "");
                        if ("1".equals(isInpriceDoubleToTips)) {
                            TipsDialogV3 tipsDialogV3 = new TipsDialogV3(context, R.mipmap.icon_close_red, "消息提示", "商品现进价超过原进价的两倍,是否继续？", 1, new SureCancelCallBack<String>() {
                                @Override
                                public void sure(String callBackData) {
                                    callBackResult(newIndex, present, newSellPrice, temp1, PC, getDate(birthdayDate), getDate(validDate));
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                            tipsDialogV3.show();
                        } else if ("3".equals(isInpriceDoubleToTips)) {
                            ToastUtils.showMessage("商品现进价不能超过原进价的两倍");
                        } else {
                            callBackResult(newIndex, present, newSellPrice, temp1, PC, getDate(birthdayDate), getDate(validDate));
                        }
                    } else {
                        callBackResult(newIndex, present, newSellPrice, temp1, PC, getDate(birthdayDate), getDate(validDate));
                    }
                } else {
                    // Without in-price permission the field holds a mask, so the original in price
                    // is returned unchanged.
                    callBackResult(newIndex, present, newSellPrice, temp, PC, getDate(birthdayDate), getDate(validDate));
                }
            } catch (Exception e) {
                // Catches parse errors from the price fields and from the direct callBackResult
                // calls above.
                ToastUtils.showMessage("请输入正确的价格");
            }
        }
    }

    /**
     * true 表示日期错误
     */
    private boolean filterDateFormat(String dateStr, boolean showTips) {
        // Returns true when the date is invalid and shows a toast only when showTips is true;
        // blank input counts as valid. A valid value is exactly eight characters, yyyyMMdd, with
        // year 1900 to 2099, month 1 to 12 and day from 1 to ToolsUtils.getDaysByYearMonth(year,
        // month).
        String tempDefault = "请输入正确的生产日期，如" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyyMMdd2);
        if (StringUtils.isNotBlank(dateStr)) {
            if (dateStr.length() != 8) {
                if (showTips) {
                    ToastUtils.showMessage(tempDefault);
                }
                return true;
            }
            // Non-digit characters make parseInt throw, which is reported like a wrong length.
            try {
                String yearTemp = dateStr.substring(0, 4);
                int year = Integer.parseInt(yearTemp);
                if (year < 1900 || year > 2099) {
                    if (showTips) {
                        ToastUtils.showMessage("请输入正确的年份");
                    }
                    return true;
                }
                String monthTemp = dateStr.substring(4, 6);
                int month = Integer.parseInt(monthTemp);
                if (month > 12 || month == 0) {
                    if (showTips) {
                        ToastUtils.showMessage("请输入正确的月份" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyyMMdd2));
                    }
                    return true;
                }
                String dayTemp = dateStr.substring(6);
                int day = Integer.parseInt(dayTemp);
                int daysByYearMonth = ToolsUtils.getDaysByYearMonth(year, month);
                if (day == 0 || day > daysByYearMonth) {
                    if (showTips) {
                        ToastUtils.showMessage("请输入正确的日期");
                    }
                    return true;
                }
            } catch (Exception e) {
                if (showTips) {
                    ToastUtils.showMessage(tempDefault);
                }
                e.printStackTrace();
                return true;
            }
        }

        return false;
    }

    /**
     * Converts eight-digit yyyyMMdd text to yyyy-MM-dd through a timestamp from
     * ToolsUtils.date2TimeStamp; empty text gives "". clickSure validates the format before
     * calling it.
     */
    private String getDate(String tempDate) {
        if (StringUtils.isEmpty(tempDate)) {
            return "";
        }
        long l = ToolsUtils.date2TimeStamp(tempDate, "yyyyMMdd");
        String timeByFormat = TimeUtils.getTimeByFormat(l, "yyyy-MM-dd");
        return timeByFormat;
    }

    /**
     * 批次，生日，效期，现进价，库存没有，全部用当前的值返回
     */
    private void callBackResult(String newIndex, String present, String newSellPrice, double newinPrice, String batchno,
                                String birthdate, String validdate) {
        // In purchase results the discount slot is always 0, and gift text such as "3.0" is sent
        // as "3" while other values go as typed. Quantity and total are read again from their
        // fields, and a total that cannot be parsed becomes 0.
        double present1 = TextUtils.isEmpty(present) ? 0 : Double.parseDouble(present);
        double newSellPrice1 = Double.parseDouble(newSellPrice);
        double nums = TextUtils.isEmpty(etNum.getText().toString().trim()) ? 0 : Double.parseDouble(etNum.getText().toString().trim());
        double totle = 0;
        try {
            if (StringUtils.isNotBlank(tvTotal.getText().toString().trim())) {
                totle = Double.parseDouble(tvTotal.getText().toString().trim());
            }
        } catch (Exception e) {
        }
        if (mOnUpdateFinishClickListener != null) {
            mOnUpdateFinishClickListener.updateFinish(newinPrice, newIndex, 0, present.endsWith(".0") ? ((int) present1) + "" : present,
                    newSellPrice1, batchno, birthdate, validdate, totle, nums, spceid);
        }
        dismiss();
    }

    /**
     * Fills the batch popup list. Each tapped entry sets the batch text and the birth date in
     * yyyyMMdd form (the first ten characters without dashes when longer than nine, otherwise as
     * given), then closes the popup. The birth-date write fires that field's watcher, which can
     * fill the expiry date.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.pop_select_batch) {
            RecyclerView rv_list = view.findViewById(R.id.rv_list);
            rv_list.setLayoutManager(new LinearLayoutManager(context));
            TextAdapter textAdapter = new TextAdapter(context, beanList, new SureCancelCallBack<SelectBatchBean.DataBeanX.DataBean>() {
                @Override
                public void sure(SelectBatchBean.DataBeanX.DataBean result) {
                    tvBirthdayBatch.setText(result.getBatchno());
                    String birthdate = result.getBirthdate();
                    if (StringUtils.isNotBlank(birthdate)) {
                        if (birthdate.length() > 9) {
                            birthdate = birthdate.substring(0, 10).replace("-", "");
                        }
                    } else {
                        birthdate = "";
                    }
                    etBirthdayDate.setText(birthdate);
                    etBirthdayDate.setSelection(birthdate.length());
                    if (popupWindow_batch != null && popupWindow_batch.isShowing()) {
                        popupWindow_batch.dismiss();
                    }
                }

                @Override
                public void cancel() {

                }
            });
            rv_list.setAdapter(textAdapter);
        }
    }

    /**
     * 设置监听器
     */
    public void setOnUpdateFinishClickListener(OnUpdateFinishClickListener listener) {
        // Without a listener the sure button still validates and dismisses but hands nothing back.
        mOnUpdateFinishClickListener = listener;
    }

    /**
     * 监听器接口回调
     */
    public interface OnUpdateFinishClickListener {
        /**
         * Argument order matters: wholesale calls pass the sell price as 0 and purchase calls pass
         * the discount as 0. Dates are yyyy-MM-dd or "", and specid is the text held in spceid.
         */
        void updateFinish(double newprice, String newIndex, double disCount, String present, double newSellPrice, String PC, String birthdayDate, String validDate, double newtotle, double num, String specid);
    }
}
