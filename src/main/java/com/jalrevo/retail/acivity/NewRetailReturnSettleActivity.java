/*
 * Settles a product return: takes the returned products, clerk and member from the launching
 * intent and sums the products' final prices into the amount to refund. The user pays that amount
 * out in one or more steps, through the cash button or through a stored pay way chosen from a
 * picker, and each step is checked against the outstanding amount. When a step covers the rest,
 * master, detail and pay-way records are serialized to JSON and saved as a PayFlowBean on an IO
 * thread. A receipt is then printed according to the saved printer settings, and a SaleFlowEvent
 * is posted before the screen finishes. The money fields, salePayWayList, saleId and billNo are
 * shared by all these steps, and onCreate must load the intent data before it builds the adapter
 * and computes totals.
 */
package com.jalrevo.retail.acivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bluetoothservice.NewPrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.event.GprintEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.YingMeiYun.YingMeiYunHttp;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.adapter.NewRetailSettleAdapter;
import com.jalrevo.retail.bean.SaleDetailBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.retail.dialog.CashPayDialog;
import com.jalrevo.retail.event.SaleFlowEvent;
import com.jalrevo.retail.pop.NewRetailPayWayPop;
import com.jalrevo.retail.util.CreateSaleFlowUtils;
import com.jalrevo.util.BillUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NewSunmiPrintDev;
import com.jalrevo.util.PriceCashUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reuses the settle layout for returns; all payment state lives in the fields below and is kept
 * for one return bill per screen instance.
 */
public class NewRetailReturnSettleActivity extends YunBaseActivity {


    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.billOrderRecyclerView)
    RecyclerView billOrderRecyclerView;
    @BindView(R.id.totalNumTextView)
    TextView totalNumTextView;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.collectTotalTextView)
    TextView collectTotalTextView;
    @BindView(R.id.tv_cash_pay)
    TextView tvCashPay;
    @BindView(R.id.tv_wx_pay)
    TextView tvWxPay;
    @BindView(R.id.tv_ali_pay)
    TextView tvAliPay;
    @BindView(R.id.tv_vip_pay)
    TextView tvVipPay;
    @BindView(R.id.tv_other_pay)
    TextView tvOtherPay;
    @BindView(R.id.tv_received_money)
    TextView tvReceivedMoney;
    @BindView(R.id.tv_wipe_amount)
    TextView tvWipeAmount;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.memoEditText)
    EditText memoEditText;

    @BindView(R.id.iv_cash)
    ImageView ivCash;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_vip_card)
    ImageView ivVipCard;
    @BindView(R.id.iv_other_way)
    ImageView ivOtherWay;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_container1)
    LinearLayout llContainer1;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_vip_card)
    RelativeLayout rlVipCard;
    @BindView(R.id.rl_other_way)
    RelativeLayout rlOtherWay;
    @BindView(R.id.ll_discount_amount)
    LinearLayout llDiscountAmount;
    @BindView(R.id.ll_wipe_zero)
    LinearLayout llWipeZero;

    private NewRetailSettleAdapter adapter;
    /**
     * Running sum of refund amounts recorded so far; resetSomeMoney adds to it after each accepted
     * payment.
     */
    private double hasPayMoney = 0;
    /**
     * Starts equal to totalMoney and is reduced by each accepted payment; currentNeedPayMoney is
     * copied from it.
     */
    private double waitPayMoney = 0;
    private List<ProductBean> list;
    private String saleId;

    /**
     * Sum of the returned products' final prices, kept positive; the flow record, master amounts
     * and totals display write it negated.
     */
    private double totalMoney = 0;

    private SysUserBean clerkBean;

    private MemberDataBean memberBean;

    /**
     * Intent extra keys shared by startActivity and initIntentData.
     */
    public static final String SELECT_PRODUCT = "select_product";
    public static final String CLERK = "clerk";
    public static final String MEMBER = "member";

    /**
     * Added, negated, to the negated hasPayMoney to form the paid amount in the master record.
     */
    private double payMoney = 0;
    private double changeMoney = 0; // 找零
    private double roundItemMoney = 0; // 整单优惠后的金额
    private double roundCurrencyMoney = 0; // 整单抹零后的金额
    private double discountMoney = 0; // 所有优惠的总金额
    /**
     * Every accepted payment is appended here with negated amounts; the list order also sets the
     * order of names in the flow record's payName.
     */
    private List<SalePayWayBean> salePayWayList = new ArrayList<>(); // 支付流水List

    /**
     * The cast to ArrayList lets the list travel as a Serializable extra, so the list passed in
     * must be an ArrayList at runtime or the cast throws ClassCastException.
     */
    public static void startActivity(YunBaseActivity yunBaseActivity, SysUserBean clerkBean, MemberDataBean memberBean,
                                     List<ProductBean> list) {
        Intent intent = new Intent(yunBaseActivity, NewRetailReturnSettleActivity.class);
        intent.putExtra(SELECT_PRODUCT, (ArrayList) list);
        intent.putExtra(CLERK, clerkBean);
        intent.putExtra(MEMBER, memberBean);
        yunBaseActivity.startActivity(intent);
    }

    /**
     * Fetched once in initViews and written as the flow record's saleId, the master and detail
     * bill number, and the BILLNOMAX preference.
     */
    private String billNo; // 单号
    /**
     * Outstanding refund amount; each payment dialog opens with it and disposeCashPay compares the
     * converted payment against it.
     */
    private double currentNeedPayMoney; // 当前需要支付的金额
    private double popRoundMondy; //抹零后的金额 (需要支付的金额)
    /**
     * Filled by markIsUseful on every payment click and written into the master record.
     */
    private String memo;//备注

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps below must run in this order: initRecycler needs the list from the intent, and
        // initData reads its totals through the adapter.
        setContentView(R.layout.activity_new_retail_settle);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    private void initIntentData() {
        if (getIntent() != null) {
            // Unchecked casts of the Serializable extras; a missing product extra leaves list
            // null, and initData then skips all totals.
            list = (List<ProductBean>) getIntent().getSerializableExtra(SELECT_PRODUCT);
            clerkBean = (SysUserBean) getIntent().getSerializableExtra(CLERK);
            memberBean = (MemberDataBean) getIntent().getSerializableExtra(MEMBER);
        }
    }

    private void initViews() {
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        titleTextView.setText("退货结算");

        // Only the cash and other-way rows stay visible, so only those two buttons can start a
        // refund.
        rlWechat.setVisibility(View.GONE);
        rlAli.setVisibility(View.GONE);
        rlVipCard.setVisibility(View.GONE);

        // Both ids are taken once here, so every master, detail and pay-way record of this return
        // shares them.
        saleId = BillUtils.getSaleId();
        billNo = BillUtils.getNextBillNo(); // 设置单号
    }

    private void initRecycler() {
        // The adapter owns the displayed list; every later total and detail record is read back
        // through adapter.getList().
        adapter = new NewRetailSettleAdapter(this, list);
        billOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        billOrderRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        // With a null or empty list every amount stays 0, so the other-way button saves the bill
        // at once while the cash dialog opens with 0 outstanding.
        if (list != null && list.size() > 0) {
            // Must come before setBottomTotal, which displays the totals this computes.
            getWholeRoundMoney();
            setBottomTotal();
            // Copies the whole-order discount into discountMoney, which getMasterBeanList writes
            // as the master discount.
            setRoundDiscountMoney();
        }
    }

    /**
     * Both payment buttons first validate the memo; if markIsUseful returns false, no dialog
     * opens.
     */
    @OnClick({R.id.backImageView, R.id.iv_cash, R.id.iv_other_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.iv_cash:
                if (markIsUseful())
                    clickCashPay();
                break;
            case R.id.iv_other_way:
                if (markIsUseful())
                    clickOther();
                break;
        }
    }

    private void clickOther() {
        // When nothing remains to refund, the picker is skipped and the bill is saved directly.
        if (currentNeedPayMoney == 0) {
            toPay();
            return;
        }
        NewRetailPayWayPop pop = new NewRetailPayWayPop(this);
        // The picker offers stored pay ways whose paytype is 2, except the one named 现金, because
        // cash has its own button.
        List<PayWayBean> payWayList = PayWayDaoHelper.queryAll();
        WriteErrorLogUtils.writeErrorLog(null,"","支付方式","payWayList："+JSON.toJSONString(payWayList));
        List<PayWayBean> list = new ArrayList<>();
        for (PayWayBean payWay : payWayList) {
            if (!"现金".equals(payWay.getName()) && payWay.getPaytype() == 2) {
                list.add(payWay);
            }
        }
        pop.setData(list);
        // Choosing an entry opens the amount dialog through otherPay.
        pop.setOnClickPayWayListener(this::otherPay);
    }

    /**
     * 现金
     */
    private void clickCashPay() {
        LogUtils.e("点击现金支付所需要支付的金额currentNeedPayMoney--->>>现金支付" + currentNeedPayMoney);
        // Cash always allows change and records with pay id "01"; the callback ignores the member,
        // payType and coupon values the dialog returns.
        CashPayDialog cashPayDialog = new CashPayDialog(this, "现金", currentNeedPayMoney, totalMoney,
                0, true, list, true,salePayWayList,
                (payMoney, changeMoney, memberDataBean, payType, coupon) -> disposeCashPay(payMoney, changeMoney, "01", "现金"));
        cashPayDialog.show();
    }

    /**
     * 其他方式
     *
     * @param payWayBean 支付方式
     */
    private void otherPay(PayWayBean payWayBean) {
        LogUtils.e("点击其他支付所需要支付的金额currentNeedPayMoney--->>>其他支付" + currentNeedPayMoney);
        // Change is allowed only when the pay way's changeflag is "1"; its own payid and name are
        // recorded.
        CashPayDialog cashPayDialog = new CashPayDialog(this, payWayBean.getName(), currentNeedPayMoney, totalMoney,
                0, true, list, "1".equals(payWayBean.getChangeflag()),salePayWayList,
                (payMoney, changeMoney, memberDataBean, payType, coupon) -> disposeCashPay(payMoney, changeMoney, payWayBean.getPayid(), payWayBean.getName()));
        cashPayDialog.show();
    }


    /**
     * The payment is first converted through getRateByName for the pay way's name and then
     * compared with the outstanding amount. If it is more, it is rejected and nothing is recorded.
     * If it is less, it is a partial refund with zero change, and the user must pay again. If it
     * is equal, the last payment is recorded with change and the bill is saved. Example: 30
     * outstanding, pay 10 gives a partial refund with 20 left; paying 20 then takes the final
     * branch.
     */
    private void disposeCashPay(double payMoney, double changeMoney, String payId, String payName) {
        if (PriceCashUtils.getRateByName(payName, Double.valueOf(payMoney), true) > currentNeedPayMoney) {
            ToastUtils.showMessage("退货金额不允许大于待退金额");
        } else if (CalcUtils.sub(PriceCashUtils.getRateByName(payName, Double.valueOf(payMoney), true), currentNeedPayMoney) < 0) {
            // Amounts are stored negative because money goes back to the customer; the display and
            // running totals below use the unconverted payMoney.
            salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, payId, payName, -payMoney,
                    PriceCashUtils.getRateByName(payName), -PriceCashUtils.getRateByName(payName, Double.valueOf(payMoney), true),
                    0, memberBean, "", "", "", "", "", "", ""));
            updatePayWayMoney(payMoney);
            resetSomeMoney(payMoney);
        } else {
            // Change is kept only for the final payment, because partial payments record 0.
            this.changeMoney = changeMoney;
            salePayWayList.add(CreateSaleFlowUtils.getPayWayBean(saleId, payId, payName, -payMoney,
                    PriceCashUtils.getRateByName(payName),
                    -PriceCashUtils.getRateByName(payName, Double.valueOf(payMoney), true), this.changeMoney,
                    memberBean, "", "", "", "", "", "", ""));
            resetSomeMoney(payMoney);
            toPay();
        }
    }

    /**
     * Logs the bill number and product list before building and saving the flow.
     */
    private void toPay() {
        WriteErrorLogUtils.writeErrorLog(null,"toPay（）","单号--->>>"+billNo,
                "商品信息"+new Gson().toJson(adapter.getList()));
        getSaleFlowData();
    }

    /**
     * 付款完毕，保存收银记录代码
     */
    private void getSaleFlowData() {
        // The progress dialog stays up until a save failure or close() dismisses it.
        showCustomDialog("保存收银流水中...");

        // One timestamp is shared by the detail rows and the PayFlowBean, so their times match.
        long time = System.currentTimeMillis();

        String timeStr = TimeUtils.getTimeByFormat(time, TimeUtils.yyyy_MM_dd_HH_mm_ss);
        List<SaleMasterBean> masterBeanList = getMasterBeanList();
        List<SaleDetailBean> detailBeanList = getDetailBeanList(time, timeStr);

        // The master, detail and pay-way lists are bundled with billNo and serialized to JSON,
        // which becomes the flow record's data field.
        SaleLocalBean beans = togetherParams(masterBeanList, detailBeanList, salePayWayList);
        String data = new Gson().toJson(beans);

        WriteErrorLogUtils.writeErrorLog(null,"","保存收银流水数据"+data,""+ TimeUtils.getCurrentDay());

        saveFlowInDb(data, timeStr, time);
    }

    /**
     * 将流水数据保存到本地数据库
     *
     * @param data data
     */
    private void saveFlowInDb(String data, String timeStr, long time) {
        // Built on the main thread before the insert, so it captures the current field values.
        PayFlowBean payFlowBean = saveFlowData(data, timeStr, time);

        // The insert runs on the IO scheduler and its result comes back on the main thread. Only a
        // true result goes on to printing; false or an error shows a toast, dismisses the progress
        // dialog and leaves the screen open.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {

            emitter.onNext(PayFlowDaoHelper.insertOne(payFlowBean));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        if (response) {
                            // Stores billNo, because saveFlowData put billNo into the record's
                            // saleId.
                            SharedPreferencesUtil.putString("BILLNOMAX", payFlowBean.getSaleId());
                            LogUtils.d("保存收银流水到本地成功");
                            WriteErrorLogUtils.writeErrorLog(null,"","收银实体退款》》"+new Gson().toJson(payFlowBean),TimeUtils.getCurrentDay() + "保存收银流成功");
                            canPrint( payFlowBean);
                        } else {
                            LogUtils.d("保存收银流水到本地失败");
                            ToastUtils.showMessage("保存收银流水失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ToastUtils.showMessage("保存收银流水失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Builds the flow record with the negated total; a missing clerk or member gives empty
     * strings, and both flags are set to "0".
     */
    private PayFlowBean saveFlowData(String data, String timeStr, long time) {
        PayFlowBean payFlowBean = new PayFlowBean();
        payFlowBean.setCreateTime(time);
        payFlowBean.setCreateTimeStr(timeStr);
        payFlowBean.setData(data);
        payFlowBean.setCashMan(SpHelpUtils.getUserName());
        payFlowBean.setCashId(SpHelpUtils.getUserId());
        payFlowBean.setSaleId(billNo);
        payFlowBean.setSaleFlag("2");
        payFlowBean.setAmt(-totalMoney);
        payFlowBean.setClerkName(clerkBean != null ? clerkBean.getName() : "");
        payFlowBean.setClerkId(clerkBean != null ? clerkBean.getUserid() : "");
        payFlowBean.setMemberName(memberBean == null ? "" : memberBean.getVipname());
        payFlowBean.setMemberCardNum(memberBean == null ? "" : memberBean.getVipno());
        payFlowBean.setMemberId(memberBean == null ? "" : memberBean.getVipid());
        payFlowBean.setPhone(memberBean == null ? "" : memberBean.getMobile());
        payFlowBean.setCanReturnFlag("0");
        payFlowBean.setHasUploadFlag("0");

        // Joins the pay names in recording order with commas and no trailing comma, e.g. payments
        // A then B give "A,B"; an empty list gives "".
        String payName = "";
        for (int i = 0; i < salePayWayList.size(); i++) {
            if (i != (salePayWayList.size() - 1)) {
                payName += salePayWayList.get(i).getPayname() + ",";
            } else {
                payName += salePayWayList.get(i).getPayname();
            }
        }
        payFlowBean.setPayName(payName);
        return payFlowBean;
    }

    /**
     * 拼接销售订单数据
     */
    private List<SaleMasterBean> getMasterBeanList() {
        // The master record gets the negated original total, the discount, the negated final
        // total, and the negated sum of payMoney and hasPayMoney as the paid amount, plus the
        // memo.
        SaleMasterBean saleMasterBean = CreateSaleFlowUtils.getSaleMasterBean(saleId,
                billNo, memberBean, -getListMoney(), discountMoney, -getCurrentProductListTotalMoney(),
                CalcUtils.add(-payMoney, -hasPayMoney), 0, 0, memo, 1, "");

        List<SaleMasterBean> saleMasterBeanList = new ArrayList<>();
        saleMasterBeanList.add(saleMasterBean);
        return saleMasterBeanList;
    }


    /**
     * 获取销售明细数据
     */
    private List<SaleDetailBean> getDetailBeanList(long time, String nowDate) {
        List<SaleDetailBean> saleDetailBeanList = new ArrayList<>();
        // One detail row per displayed product, each sharing saleId, billNo, clerk, member and the
        // same time string.
        for (ProductBean productBean : adapter.getList()) {
            SaleDetailBean saleDetailBean = CreateSaleFlowUtils.getProductDetailBean(productBean, saleId,
                    clerkBean, 0, false, billNo, nowDate, memberBean);

            saleDetailBeanList.add(saleDetailBean);
        }
        return saleDetailBeanList;
    }

    /**
     * 拼接在一起
     */
    private SaleLocalBean togetherParams(List<SaleMasterBean> masterBeanList, List<SaleDetailBean> detailBeanList,
                                         List<SalePayWayBean> salePayWayList) {
        return new SaleLocalBean(masterBeanList, detailBeanList, salePayWayList, billNo);
    }

    /**
     * 获取商品原始总金额
     */
    private double getListMoney() {
        // Original total as the sum of sellprice times qty, e.g. 2 at 5.5 plus 1 at 3 gives 14;
        // only the running sum goes through CalcUtils.add.
        double money = 0;
        for (ProductBean productBean : adapter.getList()) {
            money = CalcUtils.add(money, productBean.getSellprice() * productBean.getQty());
        }
        return money;
    }

    /**
     * 获取当前列表总价
     */
    private double getCurrentProductListTotalMoney() {
        // Sums final prices, the same sum getWholeRoundMoney puts into totalMoney.
        double money = 0;
        for (ProductBean productBean : adapter.getList()) {
            money = CalcUtils.add(money, productBean.getFinalPrice());
        }
        return money;
    }

    /**
     * 获取所有打完折扣后的总额
     */
    private void getWholeRoundMoney() {
        // totalMoney accumulates from its field value of 0; initData calls this once, then sets
        // both outstanding fields to the result.
        for (ProductBean bean : adapter.getList()) {
            totalMoney = CalcUtils.add(totalMoney, bean.getFinalPrice());
        }
        waitPayMoney = totalMoney;
        currentNeedPayMoney = totalMoney;
    }

    /**
     * 设置底部合计
     */
    private void setBottomTotal() {
        // The count is the number of product lines, not quantities; the total is shown negated
        // while the outstanding amount stays positive.
        totalNumTextView.setText("合计：" + adapter.getList().size());
        totalTextView.setText("￥" + (-totalMoney));
        collectTotalTextView.setText("待退金额：\t" + (currentNeedPayMoney));
    }

    /**
     * 设置抹零的金额和整单优惠的金额
     */
    private void setRoundDiscountMoney() {
        tvWipeAmount.setText("￥" + (roundCurrencyMoney));
        tvDiscountAmount.setText("￥" + (roundItemMoney));
        discountMoney = roundItemMoney;
    }

    /**
     * 更新支付金额
     */
    private void updatePayWayMoney(double money) {
        // Called only for partial payments of any pay way; the label is shown on first use and
        // keeps a running sum.
        if (tvCashPay.getVisibility() != View.VISIBLE) {
            tvCashPay.setVisibility(View.VISIBLE);
        }
        // The current label text is parsed and the new amount added, e.g. "10.0" plus 5 shows
        // "15.0"; a blank label just shows the amount.
        String trim = tvCashPay.getText().toString().trim();
        if (StringUtils.isNotBlank(trim)) {
            tvCashPay.setText("" + (money + Double.parseDouble(trim)));
        } else {
            tvCashPay.setText("" + (money));
        }
    }

    /**
     * 重置一些数值
     */
    private void resetSomeMoney(double money) {
        // Example: total 30, first payment 10 gives hasPayMoney 10 and waitPayMoney 20, and 20 is
        // shown as outstanding.
        hasPayMoney = CalcUtils.add(hasPayMoney, money);
        waitPayMoney = CalcUtils.sub(waitPayMoney, money);
        currentNeedPayMoney = waitPayMoney;
        collectTotalTextView.setText("待退金额：\t" + (currentNeedPayMoney));
        LogUtils.e("hasPayMoney--->>>" + hasPayMoney + "waitPayMoney--->>>" + waitPayMoney
                + "currentNeedPayMoney--->>>" + currentNeedPayMoney + "--->>>" + hasPayMoney);
    }

    /**
     * 校验备注长度
     *
     * @return true有效
     */
    private boolean markIsUseful() {
        // The trimmed memo is stored in the field even when it is rejected; a blank memo passes.
        memo = memoEditText.getText().toString().trim();
        if (StringUtils.isNotBlank(memo)) {
            // A memo of 50 or more characters blocks the payment dialog and shows a toast.
            if (memo.length()>=50) {
                ToastUtils.showMessage("备注最多50个字符");
                return false;
            }
        }
        return true;
    }

    /**
     * 打印流程
     */

    private void canPrint(PayFlowBean payFlowBean) {
        LogUtils.e("开始打印");
        // The printer type defaults to 蓝牙打印 when it is not set.
        String address = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String printFlag;
        WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay() + "toPrintTicket()+" + printerType);
        // Bluetooth, interface and network printers read the same print-mode key; any other type
        // reads the remote key.
        if (printerType.equals("蓝牙打印") || printerType.equals("接口打印")) {
            printFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
        } else if (printerType.equals("网口打印")) {
            printFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", "");
        } else {
            printFlag = (String) SharedPreferencesUtils.get("PrintSettingsTipsWay_retail_remote", "");
        }
        // This value picks the device branch in toPrintTicket.
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay() + "printFlag==+1" + printFlag + "printTicketWay==" + printTicketWay);
        // 自动打印 prints at once and 询问提示 asks first; an empty or other value closes without
        // printing.
        if (!TextUtils.isEmpty(printFlag)) {
            if ("自动打印".equals(printFlag)) {
                toPrintTicket(printTicketWay, payFlowBean, address);
            } else if ("询问提示".equals(printFlag)) {
                askPrint(printTicketWay, payFlowBean, address);
            } else {
                close(payFlowBean);
            }
        } else {
            close(payFlowBean);
        }
    }

    /**
     * Every branch ends in close(), so the screen finishes whether or not a ticket was produced.
     */
    private void toPrintTicket(int printTicketWay, PayFlowBean payFlowBean, String address) {
        String printerType = SharedPreferencesUtil.getString("PRITER_TYPE", "蓝牙打印");
        String ip_address = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        // Cloud printing sends only saleId to YingMeiYunHttp and builds no local ticket.
        if (printerType.equals("云打印")) {
            YingMeiYunHttp.appPrintRetail(saleId, this);
            close(payFlowBean);
            return;
        }
        // A way of 2 makes no print attempt, shows a toast and closes.
        if (printTicketWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
            close(payFlowBean);
            return;
        }
        if (printerType.equals("接口打印") && printTicketWay == 8) {
            WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay() + "接口打印");
            //中琪接口打印
            int printPageCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
            // The ZQ device prints directly, once per configured copy.
            for (int i = 0; i < printPageCount; i++) {
                ZQPrintDev.getInstance(this).pirntReturnTicketV2( payFlowBean);
            }
            close(payFlowBean);
            return;
        } else if (printerType.equals("接口打印") && printTicketWay == 11) {
            int printPageCount = Integer.parseInt((String) SharedPreferencesUtils.get("PrintPageCount_retail", "1"));
            for (int i = 0; i < printPageCount; i++) {
                // Each copy rebuilds the 58 mm page and sends it to OBMConnect.
                OBMConnect.printSpecFormatText(NewPrintDataService.getReturnPrintPage58(1, payFlowBean, false));
            }
            close(payFlowBean);
            return;
        }

        // Ways 1, 6 and 7 need a stored Bluetooth or IP address; without one, only a toast is
        // shown before closing.
        if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
            if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip_address)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                int printPageCount = Integer.parseInt(printerType.equals("蓝牙打印") ?
                        (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1") :
                        (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));

                // A paper type of "1" selects the 58 mm layout; any other value selects 80 mm.
                String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");

                List printPageList;
                if (print_paper_type.equals("1")) {
                    // The page list is built once and posted with the copy count; only way 7
                    // passes true to the page builders.
                    printPageList = NewPrintDataService.getReturnPrintPage58(1, payFlowBean, printTicketWay == 7);
                } else {
                    printPageList = NewPrintDataService.getReturnPrintPage80(1, payFlowBean, printTicketWay == 7);
                }

                EventBus.getDefault().post(new PrintBillEvent(printPageList, printPageCount));
            }
            close(payFlowBean);
        } else if (printTicketWay == 9) {
            // The SrH6 device needs no address check and is called once per copy.
            int printPageCount = Integer.parseInt(printerType.equals("蓝牙打印") ?
                    (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1") :
                    (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));

            String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            boolean is58mm = print_paper_type.equals("1");
            for (int i = 0; i < printPageCount; i++) {
                if (is58mm) { // 58mm
                    SrH6PrintDev.getInstance(this.mContext);
                    SrH6PrintDev.getReturnPrintPage58(1, payFlowBean, printTicketWay == 7);
                } else {
                    SrH6PrintDev.getInstance(this.mContext);
                    SrH6PrintDev.getReturnPrintPage80(1, payFlowBean, printTicketWay == 7);
                }
            }
            close(payFlowBean);
        } else if (printTicketWay == 3) {
            if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip_address)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                int printPageCount = Integer.parseInt(printerType.equals("蓝牙打印") ?
                        (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1") : (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));

                EventBus.getDefault().post(new GprintEvent<>(
                        null, "", null,
                        false, printPageCount,
                        1, null, "",
                        null, false ,payFlowBean,"","",""));
            }
            close(payFlowBean);
        }else if (printTicketWay == 4) {
            if (TextUtils.isEmpty(address) && TextUtils.isEmpty(ip_address)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                int printPageCount = Integer.parseInt(printerType.equals("蓝牙打印") ?
                        (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1") :
                        (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));

                String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");

                List printPageList;
                if (print_paper_type.equals("1")) {
                    printPageList = NewPrintDataService.getReturnPrintPage58(1, payFlowBean, false);
                } else {
                    printPageList = NewPrintDataService.getReturnPrintPage80(1, payFlowBean, false);
                }

                EventBus.getDefault().post(new XyprintEvent<>(printPageList, printPageCount));
            }
            close(payFlowBean);
        }
        else if (printTicketWay == 10) {
            int printPageCount = Integer.parseInt(printerType.equals("蓝牙打印") ?
                    (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1") :
                    (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));

            String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");

            List printPageList;
            if (print_paper_type.equals("1")) {
                printPageList = NewPrintDataService.getReturnPrintPage58(1, payFlowBean, false);
            } else {
                printPageList = NewPrintDataService.getReturnPrintPage80(1, payFlowBean, false);
            }

            EventBus.getDefault().post(new MTuanPrintEvent<>(printPageList, printPageCount));
            close(payFlowBean);
        }else {
            // Any other way prints through NewSunmiPrintDev, once per copy.
            int printPageCount = Integer.parseInt(printerType.equals("蓝牙打印") ?
                    (String) SharedPreferencesUtils.get("PrintPageCount_retail", "1") :
                    (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1"));

            for (int i = 0; i < printPageCount; i++) {
                NewSunmiPrintDev.getInstance(this).pirntReturnTicketV2( payFlowBean);
            }
            close(payFlowBean);
        }
    }

    /**
     * 询问式打印弹框
     */
    private void askPrint(int printTicketWay, PayFlowBean payFlowBean, String address) {
        // Both answers end in close(): confirming prints first, and cancelling closes at once.
        DeleteDialog dialog = new DeleteDialog(this, "是否打印收银退货小票？",
                new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void data) {
                        //2.确定，打印
                        toPrintTicket(printTicketWay, payFlowBean, address);
                    }

                    @Override
                    public void cancel() {
                        //1.取消，不打印
                        close(payFlowBean);
                    }
                });
        dialog.show();
    }

    /**
     * 关闭前 - 发送流水Event
     */
    private void close(PayFlowBean payFlowBean) {
        // Posts the flow record with the positive totalMoney and saleId so listeners learn of the
        // saved return, then finishes the screen.
        ToastUtils.showMessage("保存收银流水成功");
        dismissCustomDialog();
        EventBus.getDefault().post(new SaleFlowEvent(payFlowBean, "", totalMoney, saleId, null));
        finish();
    }
}
