/*
 * Shows a one-field payment dialog for the tender given in name, then passes the accepted value to
 * an OnCashListener and dismisses itself. The constructor only stores its arguments. onCreate
 * binds the views, and initViews converts amt and sets up the field according to showChange,
 * isReturn and whether the tender is a shopping coupon. Enter, the confirm button, a
 * hardware-scanner result arriving through handler, and setScanCoupon all lead into the same
 * handling, which routes by name to cash, coupon or round-off logic. A coupon number triggers a
 * server lookup, and the reply is checked for reuse, validity window, daily limits, usable goods
 * and minimum spend before its face amount is reported.
 */
package com.jalrevo.retail.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.CouponBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.bean.CouponRootDataBean;
import com.jalrevo.retail.bean.CouponRootDataBean2;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.retail.listener.OnCashListener;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PriceCashUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.BaseDialogWithKeyBord;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 现金支付弹窗
 */
public class CashPayDialog extends BaseDialogWithKeyBord {

    /**
     * 需要支付的金额
     */
    private double amt;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.changeMoneyTextView)
    TextView changeMoneyTextView;
    @BindView(R.id.totalMoney_TextView)
    TextView totalMoneyTextView;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.sureButton)
    Button sureButton;
    @BindView(R.id.et_input)
    EditText inputEditText;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Change shown to the cashier. Only the text watcher writes it, and that watcher is installed
     * only when showChange is true, so in every other mode disposeCash reports 0 change.
     */
    private double changeMoney;
    /**
     * Last parsed cash entry. disposeCash sets it just before handing it to the listener.
     */
    private double payMoney;
    private OnCashListener listener;
    /**
     * Tender label. It picks the field layout in initViews and the branch in clickFinish, and is
     * compared against the literal Chinese labels for cash, shopping coupon and round-off.
     */
    private String name;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Working goods list for coupon checks. It is refilled from oldlList on every coupon attempt,
     * and the filters copy it rather than change it.
     */
    private List<ProductBean> list = new ArrayList<>();//现货列表
    /**
     * Cap used by disposeRoundZero: round-off already taken plus the new entry may not exceed it,
     * except where the configured maximum applies instead.
     */
    private double totalMoney;//单据真实金额
    /**
     * Round-off already applied to this bill. It is added to each new round-off entry before
     * comparing against either cap.
     */
    private double hasRoundMoney;//已经抹零金额
    private boolean isReturn;//是否是退货单
    /**
     * Caller's goods as passed in; this dialog only reads it, copying it into list.
     */
    private List<ProductBean> oldlList;//现货列表

    /**
     * Payments already on the bill, read to reject a reused coupon number and to count coupons
     * used in this sale. executeCoupon and executeCoupon2 call size() on it directly, so it must
     * be non-null for coupon handling.
     */
    private List<SalePayWayBean> salePayWayList;//支付方式列表

    /**
     * True means the field is a tendered amount with live change. False means it is either a
     * coupon number or a prefilled amount with no change line.
     */
    private boolean showChange;
    /**
     * Host activity, used to bind network calls to its lifecycle, to start the camera scanner and
     * to play the scan beep.
     */
    private YunBaseActivity activity;

    /**
     * Only stores arguments; the views don't exist until onCreate. amt is held here unconverted
     * and is replaced in initViews.
     */
    public CashPayDialog(YunBaseActivity context, String name, double amt, double totalMoney,
                         double hasRoundMoney, boolean isReturn, List<ProductBean> list,
                         boolean showChange, List<SalePayWayBean> salePayWayList, OnCashListener listener) {
        super(context);
        this.activity = context;
        this.name = name;
        this.amt = amt;
        this.totalMoney = totalMoney;
        this.hasRoundMoney = hasRoundMoney;
        this.isReturn = isReturn;
        this.oldlList = list;
        this.showChange = showChange;
        this.salePayWayList = salePayWayList;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_pay);
        // Binding must follow setContentView so the annotated views are found, and initViews
        // depends on them being bound.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Overwrites amt, so the change calculation, the zero-amount check in disposeCash and the
        // prefilled field all use the converted value.
        amt = PriceCashUtils.getRateByName(name, amt, false);//根据汇率获取金额
        totalMoneyTextView.setText("现金：" + amt);
        titleTextView.setText(name);

        // Tendered-amount mode prefills the amount due, so confirming at once gives zero change.
        // On a return, the label switches to the actual-refund text and the change line is hidden.
        if (showChange) {
            inputEditText.setText("" + amt);
            if (isReturn) {
                tv_title.setText("实退");
                changeMoneyTextView.setVisibility(View.GONE);
            } else {
                changeMoneyTextView.setText("找零：" + 0.0);
            }
            listenerInput();//监听输入
        } else {
            // Coupon mode: the field takes a coupon number and the unit and title are hidden. The
            // camera scan icon shows only when the saved scanner setting is one of the two camera
            // options, and camera is the default when nothing is saved.
            if ("购物券".equals(name)) {
                inputEditText.setHint("请输入购物券号");
                tv_unit.setVisibility(View.GONE);
                tv_title.setVisibility(View.GONE);
                String s = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
                if (s.equals("摄像头") || s.equals("iScan激光扫码 + 摄像头"))
                    ivScan.setVisibility(View.VISIBLE);
            } else {
                inputEditText.setText("" + amt);
                tv_title.setText(name);
            }
            changeMoneyTextView.setVisibility(View.GONE);
        }

        // A prefilled value is selected on focus so the first keystroke replaces it, while an
        // empty coupon field just takes focus.
        if (StringUtils.isNotBlank(inputEditText.getText().toString())) {
            inputEditText.requestFocus();
            inputEditText.setSelectAllOnFocus(true);
        } else {
            inputEditText.requestFocus();
        }
    }

    /**
     * 监听输入
     */
    private void listenerInput() {
        // Recomputes the change on every edit from the current text and amt, so the change line is
        // always current when confirm is pressed.
        inputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Blank text or text starting with a dot skips parsing and shows 0.0. For example,
                // ".5" shows change 0.0 and leaves changeMoney as it was.
                if (StringUtils.isNotBlank(content) && !content.startsWith(".")) {
                    try {
                        changeMoney = CalcUtils.sub2(Double.parseDouble(content), amt);
                    } catch (NumberFormatException e) {
                        changeMoney = 0;
                    }
                    // A tender below the amount due would give a negative result, so it is clamped
                    // to zero change, as is unparsable text.
                    if (changeMoney < 0) {
                        changeMoney = 0;
                    }
                    changeMoneyTextView.setText("找零：" + changeMoney);
                } else {
                    changeMoneyTextView.setText("找零：" + 0.0);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter confirms on key down only. Returning true stops the event from reaching the
        // default dispatch, so it isn't handled twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            clickFinish();//支付完成
            return true;
        }
        //是否可以扫码
        if (OBMConnect.isCanscan(event)) {
            // When OBMConnect accepts the key as a scanner event, the scanned text later reaches
            // handler as a String in msg.obj. The event still continues to the default dispatch.
            OBMConnect.scan(handler);
        }
        
        return super.dispatchKeyEvent(event);
    }

    /**
     * ButterKnife routes the three views here. The scan icon is visible only in coupon mode with a
     * camera scanner setting.
     */
    @OnClick({R.id.cancelButton, R.id.iv_scan, R.id.sureButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton://取消
                dismiss();
                break;
            case R.id.iv_scan://扫码
                clickScan();
                break;
            case R.id.sureButton://确认
                clickFinish();
                break;
        }
    }

    /**
     * 处理扫码枪扫到的内容
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Scanned text is put into the field and confirmed at once, so it follows the same
            // path as typed input. In coupon mode that starts a server lookup, and a blank payload
            // is ignored.
            String content = (String) msg.obj;
            if (StringUtils.isNotBlank(content)) {
                OBMConnect.playVioce(activity);//播放提示音
                inputEditText.setText(content);
                clickFinish();//支付完成
            }
            return false;
        }
    });

    /**
     * 扫码
     */
    private void clickScan() {
        // Starts the capture activity with request code 5 through the host activity, so the result
        // arrives in that activity's onActivityResult, not in this dialog.
        if (ToolsUtils.isSunMiPhone()) {//商米手机
            activity.startActivityForResult(new Intent(activity, MipcaActivityCapture.class), 5);
        } else {
            activity.startActivityForResult(new Intent(activity, MipcaActivityCapture.class), 5);
        }
    }

    /**
     * 支付完成
     */
    private void clickFinish() {
        // Returns early when ToolsUtils.isFastClick(300) reports a repeat, so Enter, the button
        // and a scan arriving together don't report one payment twice.
        if (ToolsUtils.isFastClick(300)) {
            return;
        }

        String content = inputEditText.getText().toString().trim();
        // Routing is by exact tender label. Any other label is logged and handled as cash.
        if ("现金".equals(name)) {
            disposeCash(content);
        } else if ("购物券".equals(name)) {//购物券
            disposeCoupon(content);
        } else if ("抹零".equals(name)) {//抹零
            disposeRoundZero(content);
        } else {
            WriteErrorLogUtils.writeErrorLog(null, "CashPayDialog",
                    "其他支付方式--->>>+" + name, "");
            disposeCash(content);
        }
    }

    /**
     * 抹零
     */
    private void disposeRoundZero(String content) {
        // The cap is the configured maximum when it is below totalMoney and the user is not a
        // system admin; otherwise it is totalMoney. Example: max 5, totalMoney 100, hasRoundMoney
        // 3, so a non-admin may enter at most 2 and an admin at most 97. With max 200, everyone is
        // capped at 97.
        if (StringUtils.isNotBlank(content)) {
            try {
                double totalRoundAmt = Double.parseDouble(content);
                double maxRoundMoney = SpHelpUtils.getMaxRoundMoney();
                if (maxRoundMoney < totalMoney) {//最大抹零金额小于单据总额
                    if (!ToolsUtils.isSysMan()) {//非管理员登录
                        if (maxRoundMoney >= (totalRoundAmt + hasRoundMoney)) {
                            OnCashListener listener = this.listener;
                            if (listener != null) {
                                // Mode 2 marks round-off, with zero change and an empty coupon
                                // number. The dialog closes only once a listener has received the
                                // value.
                                listener.cash(totalRoundAmt, 0, null, 2, "");
                                dismiss();
                            }
                        } else {
                            ToastUtils.showMessage("抹零总金额不能大于最大抹零金额(" + maxRoundMoney + ")");
                        }
                    } else {
                        if (totalMoney >= (totalRoundAmt + hasRoundMoney)) {
                            OnCashListener listener = this.listener;
                            if (listener != null) {
                                listener.cash(totalRoundAmt, 0, null, 2, "");
                                dismiss();
                            }
                        } else {
                            ToastUtils.showMessage("抹零总金额不能大于单据总金额(" + totalMoney + ")");
                        }
                    }
                } else {
                    if (totalMoney >= (totalRoundAmt + hasRoundMoney)) {
                        OnCashListener listener = this.listener;
                        if (listener != null) {
                            listener.cash(totalRoundAmt, 0, null, 2, "");
                            dismiss();
                        }
                    } else {
                        ToastUtils.showMessage("抹零总金额不能大于单据总金额(" + totalMoney + ")");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure, or any exception from the checks, lands here and the dialog
                // stays open.
                ToastUtils.showMessage("请输入正确的抹零金额");
            }
        } else {
            ToastUtils.showMessage("请输入抹零金额");
        }
    }

    /**
     * 购物券
     */
    private void disposeCoupon(String content) {
        // Refills list from oldlList before each lookup so the coupon checks see the caller's
        // goods. A blank number shows a prompt and makes no request.
        if (StringUtils.isNotBlank(content)) {
            list.clear();
            list.addAll(oldlList);
            searchCoupon(content);//查询优惠券
        } else {
            ToastUtils.showMessage("请输入购物券号");
        }
    }

    /**
     * 查询优惠券
     *
     * @param content 券号
     */
    private void searchCoupon(String content) {
        // The request runs on the io scheduler and its results come back on the main thread so
        // callbacks can update views. The subscription ends when the host activity is destroyed.
        RetrofitApi.getApi().couponQuery(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (response == null) {
                            ToastUtils.showMessage("优惠券查询失败");
                            return;
                        }
                        try {
                            // The body is read once as text so that it can be parsed twice: first
                            // as CouponRootDataBean, and if that yields null, as
                            // CouponRootDataBean2.
                            String result = response.string();//优惠券查询成功
                            Type type = new TypeToken<CouponRootDataBean<CouponBean>>() {
                            }.getType();
                            CouponRootDataBean data = (CouponRootDataBean) ResponseBodyUtils.disposeResponseBody2(result, type, "", false);
                            if (null == data) {
                                // The fallback shape goes to executeCoupon2, which receives only
                                // the coupon and so refuses category- and product-limited coupons.
                                CouponRootDataBean2 response2 = (CouponRootDataBean2) ResponseBodyUtils.disposeResponseBody2(result,
                                        new TypeToken<CouponRootDataBean2<CouponBean>>() {
                                        }.getType(), "", false);
                                if (response2 != null) {
                                    if (response2.getRetcode() == 0) {
                                        CouponBean data2 = (CouponBean) response2.getData();
                                        if (data2 != null) {
                                            executeCoupon2(data2, content);
                                        } else {
                                            ToastUtils.showMessage(response2.getRetmsg());
                                        }
                                    } else {
                                        ToastUtils.showMessage(response2.getRetmsg());
                                    }
                                } else {
                                    ToastUtils.showMessage("购物券异常");
                                }
                            } else {
                                // Only retcode 0 with a non-null coupon goes on; otherwise the
                                // server's retmsg is shown.
                                if (data.getRetcode() == 0) {
                                    CouponBean couponBean = (CouponBean) data.getData();//优惠券信息
                                    if (couponBean != null) {
                                        executeCoupon(data, couponBean, content);
                                    } else {
                                        ToastUtils.showMessage(data.getRetmsg());
                                    }
                                } else {
                                    ToastUtils.showMessage(data.getRetmsg());
                                }
                            }
                        } catch (Exception e) {
                            ToastUtils.showMessage("优惠券查询失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.d("优惠券查询失败--->>>" + e.toString());
                        ToastUtils.showMessage("优惠券查询失败");
                    }
                });
    }

    /**
     * 执行优惠策略
     *
     * @param couponBean 优惠券信息
     * @param content    券号
     */
    private void executeCoupon(CouponRootDataBean<CouponBean> data, CouponBean couponBean, String content) {
        // Any earlier payment labelled as a shopping coupon with the same number rejects this one.
        // getCouponNum is called on each such payment, so those entries must carry a number.
        boolean isCouponUsed = false;//券已用标记
        if (salePayWayList.size() > 0) {
            for (SalePayWayBean payWayBean : salePayWayList) {
                if (payWayBean.getPayname().equals("购物券")) {
                    if (payWayBean.getCouponNum().equals(content)) {
                        isCouponUsed = true;
                    }
                }
            }
        }
        if (isCouponUsed) {
            ToastUtils.showMessage("该优惠券已使用");
            return;
        }

        // Both ends are inclusive: the check fails only when now is strictly before the start or
        // strictly after the end.
        long startTimeStamp = ToolsUtils.date2TimeStamp(couponBean.getValidstart(), "yyyy-MM-dd HH:mm:ss");
        long endTimeStamp = ToolsUtils.date2TimeStamp(couponBean.getValidend(), "yyyy-MM-dd HH:mm:ss");
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < startTimeStamp || currentTimeMillis > endTimeStamp) {//券不在有效期
            ToastUtils.showMessage("该优惠券不在有效期内");
            return;
        }
        // Both daily limits add the coupons already on this bill to the server's count for today.
        // Example: limit 2, server reports 1 used today and one coupon is already on the bill, so
        // 1 + 1 >= 2 and the coupon is rejected.
        int usedCount = getCouponCount();//获取已使用优惠券数量
        if (couponBean.getViplimitnum() != 0) {//会员每天限用次数
            int vipTodayUsedCoupon = couponBean.getVipTodayUsedCoupon();//今日已使用券数
            if ((usedCount + vipTodayUsedCoupon) >= couponBean.getViplimitnum()) {
                ToastUtils.showMessage("该优惠券超过每天使用限制");
                return;
            }
        }
        if (couponBean.getLimitnum() != 0) {//每天每人最多限用多少(0表示无限制)
            int todayUsedCoupon = couponBean.getTodayUsedCoupon();//今日已使用券数
            if ((usedCount + todayUsedCoupon) >= couponBean.getLimitnum()) {
                ToastUtils.showMessage("该优惠券超过该用户每天使用限制");
                return;
            }
        }

        //可使用商品
        List<ProductBean> filterList = filterPreferentialShare(couponBean.getUsescope());
        // Values 1 and 2 narrow the goods to the categories or products listed in the response's
        // otherdata. Any other value uses all allowed goods.
        switch (couponBean.getItemlimit()) {//1指定分类中要有1个或以上  2指定商品中要有对应1个或以上  其他无限制
            default://无限制
                // This overwrites the totalMoney field with the sum of the usable goods. The
                // round-off check in disposeRoundZero reads the same field afterwards.
                totalMoney = 0;//计算金额
                for (ProductBean bean : filterList) {
                    totalMoney += bean.getFinalPrice();
                }
                // The summed final prices of all allowed goods are the base for the minimum-spend
                // check.
                filterMoney(couponBean, content, totalMoney, false);//主要判断金额限制
                break;
            case 1://指定分类中要有1个或以上
                filterCategory(couponBean, data, content, filterList);
                break;
            case 2://指定商品中要有对应1个或以上
                //筛选掉不能使用的商品
                filterProduct(couponBean, data, content, filterList);
                break;
        }
    }

    /**
     * 执行优惠策略
     *
     * @param couponBean 优惠券信息
     * @param content    券号
     */
    private void executeCoupon2(CouponBean couponBean, String content) {
        // Runs the same reuse, validity-window and daily-limit checks as executeCoupon for the
        // fallback response shape.
        boolean isCouponUsed = false;//券已用标记
        if (salePayWayList.size() > 0) {
            for (SalePayWayBean payWayBean : salePayWayList) {
                if (payWayBean.getPayname().equals("购物券")) {
                    if (payWayBean.getCouponNum().equals(content)) {
                        isCouponUsed = true;
                    }
                }
            }
        }
        if (isCouponUsed) {
            ToastUtils.showMessage("该优惠券已使用");
            return;
        }

        long startTimeStamp = ToolsUtils.date2TimeStamp(couponBean.getValidstart(), "yyyy-MM-dd HH:mm:ss");
        long endTimeStamp = ToolsUtils.date2TimeStamp(couponBean.getValidend(), "yyyy-MM-dd HH:mm:ss");
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < startTimeStamp || currentTimeMillis > endTimeStamp) {//券不在有效期
            ToastUtils.showMessage("该优惠券不在有效期内");
            return;
        }
        int usedCount = getCouponCount();//获取已使用优惠券数量
        if (couponBean.getViplimitnum() != 0) {//会员每天限用次数
            int vipTodayUsedCoupon = couponBean.getVipTodayUsedCoupon();//今日已使用券数
            if ((usedCount + vipTodayUsedCoupon) >= couponBean.getViplimitnum()) {
                ToastUtils.showMessage("该优惠券超过每天使用限制");
                return;
            }
        }
        if (couponBean.getLimitnum() != 0) {//每天每人最多限用多少(0表示无限制)
            int todayUsedCoupon = couponBean.getTodayUsedCoupon();//今日已使用券数
            if ((usedCount + todayUsedCoupon) >= couponBean.getLimitnum()) {
                ToastUtils.showMessage("该优惠券超过该用户每天使用限制");
                return;
            }
        }

        switch (couponBean.getItemlimit()) {//1指定分类中要有1个或以上  2指定商品中要有对应1个或以上  其他无限制
            default://无限制
                totalMoney = 0;//计算金额
                for (ProductBean bean : filterPreferentialShare(couponBean.getUsescope())) {
                    totalMoney += bean.getFinalPrice();
                }
                filterMoney(couponBean, content, totalMoney, false);//主要判断金额限制
                break;
            // This path is given no category or product ids, so coupons with these limits are
            // refused with the generic error.
            case 1://指定分类中要有1个或以上
                ToastUtils.showMessage("购物券异常");
                break;
            case 2://指定商品中要有对应1个或以上
                ToastUtils.showMessage("购物券异常");
                break;
        }
    }

    /**
     * 获取已使用优惠券数量
     */
    private int getCouponCount() {
        // Counts every coupon payment already on the bill whatever its number. A null or empty
        // list gives 0.
        int usedCount = 0;
        if (salePayWayList != null && salePayWayList.size() > 0) {
            for (SalePayWayBean payWayBean : salePayWayList) {
                if ("购物券".equals(payWayBean.getPayname())) {
                    usedCount++;
                }
            }
        }
        return usedCount;
    }

    /**
     * 筛选掉不能使用的商品
     */
    private List<ProductBean> filterPreferentialShare(String usescope) {
        // usescope is read as four comma-separated flags, where "1" means allowed: promotion,
        // member price, member special, special price. Fewer than four fields keeps all goods, and
        // usescope must not be null. Example: "1,1,0,1" drops only goods with specpriceflag 5.
        String[] split = usescope.split(",");
        // Works on a copy, so list stays whole for each later filter and for the next coupon
        // attempt.
        List<ProductBean> filterList = new ArrayList<>(list);//使用优惠券后，产品参加优惠力度
        if (split.length < 4) {
            return filterList;
        }
        boolean isUsePromotion = "1".equals(split[0]);//促销商品是否可用
        boolean isUseVipPrice = "1".equals(split[1]);//会员价是否可用
        boolean isUseVipSpecial = "1".equals(split[2]);//会员特价是否可用
        boolean isUseSpecial = "1".equals(split[3]);//特价是否可用
        if (!isUsePromotion || !isUseVipPrice || !isUseVipSpecial || !isUseSpecial) {
            if (filterList.size() > 0) {
                // Flag codes removed: 1 when promotions are barred, 3 for member price, 5 for
                // member special, and 2 or 7 for special price. The continue statements stop a
                // good that is already removed from being removed again.
                for (Iterator<ProductBean> iterator = filterList.iterator(); iterator.hasNext(); ) {
                    ProductBean productBean = iterator.next();
                    if (!isUsePromotion) {
                        if (productBean.getSpecpriceflag() == 1) {
                            iterator.remove();
                            continue;
                        }
                    }
                    if (!isUseVipPrice) {
                        if (productBean.getSpecpriceflag() == 3) {
                            iterator.remove();
                            continue;
                        }
                    }
                    if (!isUseVipSpecial) {
                        if (productBean.getSpecpriceflag() == 5) {
                            iterator.remove();
                            continue;
                        }
                    }
                    if (!isUseSpecial) {
                        if (productBean.getSpecpriceflag() == 2 || productBean.getSpecpriceflag() == 7) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        return filterList;
    }

    /**
     * 筛选出指定商品
     */
    private void filterProduct(CouponBean couponBean, CouponRootDataBean<CouponBean> data,
                               String content, List<ProductBean> filterList) {
        // otherdata holds product ids. Each matching good moves from filterList into tempList, so
        // a good is summed once even if its id is listed twice. Nothing is matched while list is
        // empty.
        List<String> productIdList = data.getOtherdata();
        if (null == productIdList || productIdList.size() <= 0) {
            ToastUtils.showMessage("购物券异常");
            return;
        }
        List<ProductBean> tempList = new ArrayList<>();
        for (String productid : productIdList) {
            if (list.size() > 0) {
                for (Iterator<ProductBean> iterator = filterList.iterator(); iterator.hasNext(); ) {
                    ProductBean productBean = iterator.next();
                    if (productBean.getProductid().equals(productid)) {
                        tempList.add(productBean);
                        iterator.remove();
                    }
                }
            }
        }

        // Only the matched goods' final prices form the base for the minimum-spend check. With no
        // match, the product-limit message is shown instead.
        if (tempList.size() > 0) {
            double totalMoney = 0;
            for (ProductBean productBean : tempList) {
                totalMoney += productBean.getFinalPrice();
            }
            filterMoney(couponBean, content, totalMoney, true);//主要判断金额限制
        } else {
            ToastUtils.showMessage("购物券有商品使用限制");
        }
    }

    /**
     * 筛选出指定分类的商品
     */
    private void filterCategory(CouponBean couponBean, CouponRootDataBean<CouponBean> data,
                                String content, List<ProductBean> filterList) {
        // otherdata holds category ids. A good matches when its typeid starts with an id, so a
        // parent id covers longer child ids. Example: id "01" matches typeids "01" and "0103" but
        // not "1001".
        List<String> typeIdList = data.getOtherdata();
        if (null == typeIdList || typeIdList.size() <= 0) {
            ToastUtils.showMessage("购物券异常");
            return;
        }

        List<ProductBean> tempList = new ArrayList<>();
        for (String typeId : typeIdList) {
            if (list.size() > 0) {
                for (Iterator<ProductBean> iterator = filterList.iterator(); iterator.hasNext(); ) {
                    ProductBean productBean = iterator.next();
                    if (productBean.getTypeid().equals(typeId) ||
                            productBean.getTypeid().startsWith(typeId)) {
                        tempList.add(productBean);
                        iterator.remove();
                    }
                }
            }
        }

        // Matched goods' final prices are the base for the minimum-spend check. With no match, the
        // category-limit message is shown.
        if (tempList.size() > 0) {
            double totalMoney = 0;
            for (ProductBean productBean : tempList) {
                totalMoney += productBean.getFinalPrice();
            }
            filterMoney(couponBean, content, totalMoney, true);//主要判断金额限制
        } else {
            ToastUtils.showMessage("购物券有商品分类使用限制");
        }
    }

    /**
     * 主要判断金额限制
     */
    private void filterMoney(CouponBean couponBean, String couponNum, double totalMoney, boolean isNeedAll) {
        // Passes when minamt is at most the base. Example: minamt 100 passes with a base of 100
        // and fails with 99.9. On success, the face amount is reported in mode 1 with the coupon
        // number and zero change.
        if (couponBean.getMinamt() <= totalMoney) {//最低消费金额(<=商品金额可使用,>商品金额不可使用)
            OnCashListener listener = this.listener;
            if (listener != null) {
                listener.cash(couponBean.getFaceamt(), 0, null, 1, couponNum);
                dismiss();
            }
        } else {
            ToastUtils.showMessage("购物券必须满" + couponBean.getMinamt() + "才可以使用");
        }
    }

    /**
     * 现金
     */
    private void disposeCash(String content) {
        // Rejects blank text, unparsable text, zero unless the amount due is also zero, and
        // anything over 1000000. Otherwise it reports the typed amount with the current
        // changeMoney in mode 0. Example: amt 0 with input 0 passes.
        if (StringUtils.isNotBlank(content)) {
            try {
                payMoney = Double.parseDouble(content);
            } catch (NumberFormatException e) {
                ToastUtils.showMessage("请输入正确的支付金额");
                return;
            }
            if (payMoney == 0 && amt != 0) {
                ToastUtils.showMessage("支付金额不能为0");
                return;
            }
            if (payMoney > 1000000) {
                ToastUtils.showMessage("支付金额输入过大");
                return;
            }
            WriteErrorLogUtils.writeErrorLog(null, "CashPayDialog",
                    "其他支付方式--->>>" + "value+" + content, "");
            // Without a listener the dialog stays open and shows a message instead of reporting
            // the payment.
            if (listener != null) {
                WriteErrorLogUtils.writeErrorLog(null, "CashPayDialog",
                        "支付金额--->>>" + payMoney + "找零金额--->>>" + changeMoney, "");
                LogUtils.e("支付金额--->>>" + payMoney + "找零金额--->>>" + changeMoney);
                listener.cash(payMoney, changeMoney, null, 0, "");
                dismiss();
            } else {
                ToastUtils.showMessage("listener==null");
            }
        } else {
            ToastUtils.showMessage("支付金额不能为空");
        }
    }

    /**
     * 设置扫码获取的校验券结果
     *
     * @param result 扫码获取的校验券结果
     */
    public void setScanCoupon(String result) {
        // Goes straight to coupon handling, skipping the fast-click check and the tender-label
        // routing, so the code is looked up whatever name this dialog was opened with.
        disposeCoupon(result);
    }
}
