/*
 * Settles the sale of a time card to a member. The card's master row, its detail rows and the
 * member arrive through the intent; the screen shows the amount due and lets the operator pick a
 * pay way, a clerk and whether to print. Settling checks the typed amount against waitMoney and
 * then branches by pay way: plain ways go straight to toSettle, scan ways go through a camera scan
 * or a scanner-gun dialog and then yeahKaPayResult and wantToPay, and 会员卡 goes through the card
 * dialog, optional password or SMS checks, balance and limit rules, and vipCardPay. Each path that
 * succeeds ends in toSettle, which uploads the bill, prints a ticket if asked and returns to the
 * main screen. Fields such as payWayBean, memberBean, waitMoney, totalMoney and
 * currentNeedPayMoney carry state between these asynchronous steps, so clickSettle must set
 * currentNeedPayMoney before any card check reads it.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.adapter.TimeCardSettleAdapter;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.entity.TimeCardMasterBean;
import com.jalrevo.event.GprintTimeCardEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.RetrofitFactory;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.LesPayGoodsDetailBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.acivity.NewSelectMemberActivity;
import com.jalrevo.retail.bean.SaleLimitCheckBean;
import com.jalrevo.retail.dialog.BoYouPayDialog;
import com.jalrevo.retail.dialog.LesPayDialog;
import com.jalrevo.retail.dialog.MemberPayPasswordDialog;
import com.jalrevo.retail.dialog.MiLeYunPayDialog;
import com.jalrevo.retail.dialog.ReceiveMoneyPayDialog;
import com.jalrevo.retail.dialog.VipCardDialog;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.util.BillUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 次卡结算界面
 */

public class TimeCardSettleActivity extends YunBaseActivity {

    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.rightFunction1TextView)
    TextView rightFunction1TextView;
    @BindView(R.id.rightFunction2TextView)
    TextView rightFunction2TextView;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_no)
    TextView tvMemberNo;
    @BindView(R.id.billOrderRecyclerView)
    RecyclerView billOrderRecyclerView;
    @BindView(R.id.et_pay_way)
    TextView etPayWay;
    @BindView(R.id.et_pay_money)
    EditText etPayMoney;
    @BindView(R.id.total_num_text_view)
    TextView totalNumTextView;
    @BindView(R.id.total_text_view)
    TextView totalTextView;
    @BindView(R.id.collect_total_text_view)
    TextView collectTotalTextView;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.memoEditText)
    EditText memoEditText;
    @BindView(R.id.cl_sale_man)
    ConstraintLayout clSaleMan;
    @BindView(R.id.cl_pay_way)
    ConstraintLayout clPayWay;
    @BindView(R.id.iv_check_print)
    ImageView ivCheckPrint;

    /**
     * Built in initRecycler from detail and master, so initIntentData must have filled both first.
     */
    private TimeCardSettleAdapter adapter;// 次卡结算的账单适配器
    /**
     * Starts as the first pay way left after filtering and is replaced by the picker; when it is
     * null the settle paths fall back to the name 现金 and pay id 01.
     */
    private PayWayBean payWayBean;// 支付方式
    private String clerkName, clerkId;// 业务员名称和Id
    private List<SysUserBean> clerkList;// 业务员列表
    /**
     * Request code for the camera scan of a customer's payment code; onActivityResult accepts that
     * scan only when the scanner returns result code REQUEST_SCAN_MEMBER (3).
     */
    public static final int REQUEST_SCAN_CODE_PAYMENT_ = 0;// 微信支付宝扫码支付
    /**
     * Serves both as the request code for the card dialog's member scan and as the result code
     * that onActivityResult requires from any scan.
     */
    public static final int REQUEST_SCAN_MEMBER = 3;// 扫描后返回的结果码
    public static final int REQUEST_SELECT_MEMBER = 4;// 跳转选择会员
    private OptionsPickerView<PayWayBean> pvOptions;// 支付方式
    private List<PayWayBean> payWayList;// 全部支付的列表
    private TimeCardMasterBean master;
    private MemberTimeDataBean member;
    private List<TimeCardDetailBean> detail;
    /**
     * Extra keys shared by startCurrActivity and initIntentData; both sides must use the same keys
     * or the extras read back as null.
     */
    private static final String MASTER = "master";
    private static final String DETAIL = "detail";
    private static final String MEMBER = "member";
    // 待付金额  默认设置为次卡的售卖金额
    private double waitMoney = 0.00;
    // 合计金额
    private double totalMoney = 0.00;
    // 本次实际支付的总金额
    private double hasPayMoney = 0;
    /**
     * Set to false when filtering leaves no pay way; clickPayPay then refuses to open the picker.
     */
    private boolean hasFitPayWayFlag = true;
    /**
     * Made once per screen in initIntentData; vipCardPay sends it with a CK prefix and stores it
     * as CARDBILLNOMAX after the server accepts the charge.
     */
    private String billNo;// 本次次卡结算的单号
    /**
     * Written only by getMemberdDaily, as the card amount the server-checked limit allows; other
     * methods use their own local payMoney parameter.
     */
    private double payMoney = 0.00;// 支付的金额
    private String VipPassword;
    /**
     * True when neither password nor SMS verification is configured; computed in initIntentData
     * and read by disposeVipCardPay.
     */
    private boolean IsVerify = true;
    private String vipPayAuthFlag;
    private VipCardDialog vipCardDialog;
    /**
     * The member chosen in the card dialog or in NewSelectMemberActivity; every card check after
     * the dialog reads it.
     */
    private MemberDataBean memberBean;
    private boolean vipPayYetFlag;
    private int selectMemberType = 0;
    // 打印标志
    private boolean checkPrint;
    // 会员卡支付的会员列表
    private List<MemberDataBean> memberPayList;
    private List<LesPayGoodsDetailBean> lesPayGoodsDetailList;
    // 当前支付的金额
    private double currentNeedPayMoney;

    /**
     * detail is cast to ArrayList for the extra, so callers must pass an ArrayList or the cast
     * throws ClassCastException; master and member are put in as extras that initIntentData reads
     * back with getSerializableExtra.
     */
    public static void startCurrActivity(YunBaseActivity activity, List<TimeCardDetailBean>
            detail, TimeCardMasterBean master, MemberTimeDataBean member) {
        Intent intent = new Intent(activity, TimeCardSettleActivity.class);
        intent.putExtra(DETAIL, (ArrayList<TimeCardDetailBean>) detail);
        intent.putExtra(MASTER, master);
        intent.putExtra(MEMBER, member);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_card_settle);
        // Views are bound before initViews touches them; initIntentData must run before initViews
        // and initRecycler because both read member, master and detail, which would otherwise be
        // null.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initRecycler();
        initData();
    }

    /**
     * Reads the three extras, creates the bill number and loads the card-pay verification
     * settings.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            detail = (List<TimeCardDetailBean>) getIntent().getSerializableExtra(DETAIL);
            master = (TimeCardMasterBean) getIntent().getSerializableExtra(MASTER);
            member = (MemberTimeDataBean) getIntent().getSerializableExtra(MEMBER);
        }
        // The bill number is created before any payment starts, so the card charge and its
        // CARDBILLNOMAX record share it.
        billNo = BillUtils.getNextCardBillNo();
        LogUtils.e("当前生成的单号--->>>" + billNo);
        VipPassword = (String) SharedPreferencesUtils.get("VipPassword", "");
        vipPayAuthFlag = SharedPreferencesUtil.getString("vipPayAuthFlag", "");
        // Verification is skipped only when both settings are empty or 0. For example,
        // vipPayAuthFlag 1 with VipPassword 0 gives false, so disposeVipCardPay asks for an SMS
        // code.
        IsVerify = (StringUtils.isEmpty(vipPayAuthFlag) || "0".equals(vipPayAuthFlag)) && (StringUtils.isEmpty(VipPassword) || "0".equals(VipPassword));
    }

    private void initViews() {
        titleTextView.setText("结算");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        // member and master come from the intent with no null check here, so a missing extra fails
        // at this point.
        tvMemberName.setText("会员姓名:" + member.getVipname());
        tvMemberNo.setText("会员卡号:" + member.getVipno());
        // Both start at the card's sale price, and nothing else in this class assigns them, so the
        // amount due stays the sale price.
        waitMoney = totalMoney = master.getSalemoney();
        setMoneyValue();
        // The print checkbox is saved under time_card_sale, so the last choice comes back on the
        // next sale; the click handler writes it again on each toggle.
        boolean check = (boolean) SharedPreferencesUtils.get("time_card_sale", false);
        checkPrint = check;
        ivCheckPrint.setImageResource(check ? R.mipmap.check_yes : R.mipmap.check_no);
    }

    private void initRecycler() {
        adapter = new TimeCardSettleAdapter(this, detail, master);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        billOrderRecyclerView.setLayoutManager(layoutManager);
        billOrderRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        // The shared pay-way list is copied first because getPayWayList removes entries from the
        // list it is given.
        payWayList = getPayWayList(new ArrayList<>(InitNeedDbListUtils.getPayWayList()));
        // A null list or a list filtered to empty disables the pay-way picker; payWayBean then
        // stays null and the settle paths treat the sale as 现金.
        if (payWayList != null && payWayList.size() > 0) {
            payWayBean = payWayList.get(0);
            etPayWay.setText(payWayBean.getName());
        } else {
            hasFitPayWayFlag = false;
        }
    }

    // 次卡结算的支付方式必须和零售的支付方式进行区分
    private List<PayWayBean> getPayWayList(List<PayWayBean> payWayList) {
        if (payWayList != null && payWayList.size() > 0) {
            Iterator<PayWayBean> beanList = payWayList.iterator();
            while (beanList.hasNext()) {
                PayWayBean payWayBean = beanList.next();
                // Only ways with vipaddflag "1" that pass canUse are kept. Removal goes through
                // the iterator, so the loop does not throw ConcurrentModificationException, and it
                // edits the list passed in (initData passes a copy of the shared list).
                if (!"1".equals(payWayBean.getVipaddflag()) || !canUse(payWayBean)) {
                    beanList.remove();
                }
            }
            // If every entry was removed, the result is an empty list rather than null; initData
            // treats both the same way.
            return payWayList;
        }
        // Null is returned only for null or empty input.
        return null;
    }

    private boolean canUse(PayWayBean payWayBean) {
        // A pay way qualifies through one of four exact names or through paytype 2.
        return "现金".equals(payWayBean.getName()) || "微信".equals(payWayBean.getName()) || "支付宝".equals(payWayBean.getName())
                || "会员卡".equals(payWayBean.getName()) || payWayBean.getPaytype() == 2;
    }

    private void setMoneyValue() {
        // Shows the number of detail rows, not the sum of their quantities.
        totalNumTextView.setText("合计：" + detail.size());
        totalTextView.setText("￥" + totalMoney);
        collectTotalTextView.setText("待收金额：" + "\t" + waitMoney);
    }

    @OnClick({R.id.backImageView, R.id.bt_settle, R.id.cl_sale_man, R.id.cl_pay_way, R.id.iv_check_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.bt_settle:
                clickSettle();
                break;
            case R.id.cl_sale_man:// 点击业务员按钮
                clickSaleMan();
                break;
            case R.id.cl_pay_way:
                clickPayPay();
                break;
            case R.id.iv_check_print:
                // Flips the flag, the icon and the saved preference together so that all three
                // stay in step.
                checkPrint = !checkPrint;
                ivCheckPrint.setImageResource(checkPrint ? R.mipmap.check_yes : R.mipmap.check_no);
                SharedPreferencesUtils.put("time_card_sale", checkPrint);
                break;
            default:
                break;
        }
    }

    // 点击业务员的按钮
    private void clickSaleMan() {
        // The clerk list is cached after a non-empty load; an empty or failed load leaves it
        // empty, and the next click queries again.
        if (clerkList != null && clerkList.size() > 0) {
            showClerkList();
        } else {
            getClerkList();
        }
    }

    /**
     * Validates the typed amount against waitMoney, then routes to pay either directly or after
     * the operator confirms an overpayment.
     */
    private void clickSettle() {
        String payMoneyStr = etPayMoney.getText().toString().trim();
        if (StringUtils.isBlank(payMoneyStr)) {
            ToastUtils.showMessage("请输入正确的金额");
            return;
        }
        // Blank input is handled above. Non-numeric text is rejected here.
        double payMoney;
        try {
            payMoney = Double.parseDouble(payMoneyStr);
        } catch (NumberFormatException e) {
            ToastUtils.showMessage("请输入正确的金额");
            return;
        }
        // Stored before the amount checks so that memberPayFilter, getPayMoney and memberPayWay
        // compare against what was typed.
        currentNeedPayMoney = payMoney;
        // Example with waitMoney 199: an input of 150 is rejected here, 199 goes straight to pay,
        // and 200 first asks for confirmation in disposeCashPay.
        if (payMoney < waitMoney) {
            ToastUtils.showMessage("支付金额不能小于待付金额");
            return;
        }
        // The chosen clerk is written to the error log, or 无 when none was picked; this log line
        // does not stop the settle.
        String session = tvSale.getText().toString().trim();
        if (TextUtils.isEmpty(session)) {
            WriteErrorLogUtils.writeErrorLog(null, "次卡结算", "业务员 = " + "无", "");
        } else {
            WriteErrorLogUtils.writeErrorLog(null, "次卡结算", "业务员 = " + session, "");
        }
        if (payMoney > waitMoney) {
            disposeCashPay(payMoney);
        } else {
            // With no pay way selected, the sale is settled as 现金 with pay id 01.
            String payWayName = payWayBean == null ? "现金" : payWayBean.getName();
            String payId = payWayBean == null ? "01" : payWayBean.getPayid();
            pay(payMoney, payWayName, payId);
        }
    }

    private void clickPayPay() {
        if (!hasFitPayWayFlag) {
            ToastUtils.showMessage("没有参与充值的支付方式可以选择");
            return;
        }
        // The picker is built only once and is bound to payWayList from initData; its callback
        // writes the choice into payWayBean and the label.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                payWayBean = payWayList.get(options1);
                etPayWay.setText(payWayBean.getName());
            }).build();
            pvOptions.setPicker(payWayList);
        }
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (data == null) {
            // A result with no data, such as a cancelled scan, is ignored.
            return;
        }
        // A payment-code scan (request 0), a member-code scan from the card dialog (request 3) and
        // a member chosen in NewSelectMemberActivity (request 4) are acted on. Every other result
        // is ignored.
        if (requestCode == REQUEST_SCAN_CODE_PAYMENT_) {
            // The scanned code goes to disposeWxAliScanPay, which picks the charging dialog by the
            // same configured pay type that started the scan.
            if (resultCode == REQUEST_SCAN_MEMBER) {
                String code = data.getStringExtra("SCAN_RESULT");
                disposeWxAliScanPay(code);
                // 微信、支付宝扫码支付
            }
        } else if (requestCode == REQUEST_SCAN_MEMBER && resultCode == REQUEST_SCAN_MEMBER && vipCardDialog != null) {
            // 会员卡对话框扫码查询会员
            vipCardDialog.setScanMemberCode(data.getStringExtra("SCAN_RESULT"));
        } else if (requestCode == REQUEST_SELECT_MEMBER && resultCode == NewSelectMemberActivity.SELECT_MEMBER_RESULT_CODE) {
            // 选择了会员后，用选中的会员重新打开会员卡对话框
            memberBean = (MemberDataBean) data.getSerializableExtra(NewSelectMemberActivity.SELECT_MEMBER_RESULT);
            // Reopens the card dialog with the selected member and the amount typed in
            // clickSettle. payWayBean is set here, because the card dialog opens only after a pay
            // way named 会员卡 was chosen.
            CheckMemberPay(currentNeedPayMoney, payWayBean.getName(), payWayBean.getPayid());
        }
    }

    private void disposeWxAliScanPay(String code) {
        // A blank scan result stops here, before any dialog opens.
        if (StringUtils.isBlank(code)) {
            ToastUtils.showMessage("未获取到付款码");
            return;
        }
        String payWayName = payWayBean == null ? "现金" : payWayBean.getName();
        // The pay type derived from the scanned code is passed to the dialog and then to
        // yeahKaPayResult in the payId position.
        String payType = ToolsUtils.getPayType(code);

        // The amount is read again from the input box rather than passed in from the settle call.
        double payMoney = Double.parseDouble(etPayMoney.getText().toString().trim());
        // The configured pay type picks the dialog that charges the scanned code; the int passed
        // to yeahKaPayResult (0, 1 or 2) tells wantToPay how to split the returned trade number.
        if ("1".equals(SpHelpUtils.getPayType())) {
            // 收钱吧支付方式
            new ReceiveMoneyPayDialog(this, payMoney, "",
                    payType, false, code, (trade_no, payBySuccess, scanPay, billNum, bubble) -> yeahKaPayResult(payWayBean.getPaytype() + "", payMoney, trade_no, payBySuccess, billNum, 0, member.getVipno(), member.getVipname(), payType, payMoney, payWayName)).show();
        } else if ("2".equals(SpHelpUtils.getPayType())) {
            // 乐刷支付方式
            new LesPayDialog(this, lesPayGoodsDetailList,
                    payMoney, "", payType, false, code, (trade_no, paySuccess, scanPay, billNum, bubble) -> yeahKaPayResult(scanPay,
                    payMoney, trade_no, paySuccess, billNum, 0, member.getVipno(), member.getVipname(), payType, payMoney, payWayName)).show();
        } else if ("3".equals(SpHelpUtils.getPayType())) {
            // Type 3 charges only when isMiLeYunServer is true; otherwise the scan ends with no
            // message.
            if (SpHelpUtils.isMiLeYunServer()) {
                // 米乐云支付方式
                new MiLeYunPayDialog(this, payMoney, "",
                        "", payType, false, code, (trade_no, success, scanPay, billNum, bubble) -> yeahKaPayResult(scanPay,
                        payMoney, trade_no, success, billNum, 1, member.getVipno(), member.getVipname(), payType, payMoney, payWayName)).show();
            }
        } else if ("4".equals(SpHelpUtils.getPayType())) {
            // 波邮云支付
            new BoYouPayDialog(this, lesPayGoodsDetailList,
                    payMoney, "", payType, false, code, (trade_no, paySuccess, scanPay, billNum, bubble) -> yeahKaPayResult(scanPay,
                    payMoney, trade_no, paySuccess, billNum, 2, member.getVipno(), member.getVipname(), payType, payMoney, payWayName)).show();
        }
    }

    private void showClerkList() {
        // A new picker is built on each call; the choice sets both clerkName and clerkId, and
        // toSettle sends both.
        OptionsPickerView build = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            SysUserBean bean = clerkList.get(options1);
            clerkName = bean.getName();
            clerkId = bean.getUserid();
            tvSale.setText(clerkName);
        }).build();
        build.setPicker(clerkList);
        build.show();
    }

    private void getClerkList() {
        // The clerk query runs on the io thread and its result arrives on the main thread;
        // bindUntilEvent drops the result if the screen is destroyed first.
        Observable.create((ObservableOnSubscribe<List<SysUserBean>>) e -> {
            e.onNext(SysUserDaoHelper.queryMemberClerkList());
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<SysUserBean>>() {
                    @Override
                    public void onSuccess(List<SysUserBean> response) {
                        clerkList = response;
                        if (clerkList != null && clerkList.size() > 0) {
                            showClerkList();
                        } else {
                            ToastUtils.showMessage("没有业务员可以选择");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("查询业务员失败");
                    }
                });
    }

    private void disposeCashPay(double payMoney) {
        // An overpayment needs confirmation. On sure it takes the same route as an exact payment;
        // cancel leaves the screen unchanged.
        new DeleteDialog(this, "支付金额大于待付金额，确定继续吗?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void result) {
                String payWayName = payWayBean == null ? "现金" : payWayBean.getName();
                String payId = payWayBean == null ? "01" : payWayBean.getPayid();
                pay(payMoney, payWayName, payId);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    private void pay(double payMoney, String payWayName, String payId) {
        // Three names go to the scan-pay routing and 会员卡 goes to the card dialog; every other name
        // settles at once with an empty trade number and sn.
        if (!"微信".equals(payWayName) && !"支付宝".equals(payWayName) && !"云闪付".equals(payWayName)) {
            if ("会员卡".equals(payWayName)) {
                // 处理会员卡支付的一些逻辑
                CheckMemberPay(payMoney, payWayName, payId);
            } else {
                // 直接结算
                toSettle(member.getVipno(), member.getVipname(), payMoney, payId, payMoney, payWayName, "", "");
            }
        } else {
            wxAliPay(member.getVipno(), member.getVipname(), payMoney, payId, payMoney, payWayName);
        }
    }

    private void CheckMemberPay(double payMoney, String payWayName, String payId) {
        // Card payment needs the device sale permission; without it nothing opens.
        boolean deviceSale = SpHelpUtils.getDeviceSale();
        if (!deviceSale) {
            ToastUtils.showMessage("设备无储卡消费权限");
            return;
        }
        // The dialog starts with the last chosen member, which is null on first use, and calls
        // back with the member who pays.
        vipCardDialog = new VipCardDialog(this, memberBean, payMoney, vipPayYetFlag, (payAmount, changeMoney, memberDataBean, couponName, coupon) -> {
            disposeVipCardPay(payAmount, changeMoney, memberDataBean);
        });
        vipCardDialog.show();
        // Choosing among several matching members leaves this dialog for NewSelectMemberActivity;
        // onActivityResult then reopens the dialog with the member picked there.
        vipCardDialog.setOnMoreMemberListener(list -> {
            // 跳转到选择会员的界面
            selectMemberType = 0;
            NewSelectMemberActivity.startActivity(this, list, REQUEST_SELECT_MEMBER);
            vipCardDialog.dismiss();
        });
        // However the dialog closes, the card reader's search is stopped if the application holds
        // a reader; any exception is printed and ignored.
        vipCardDialog.setOnDismissListener(dialog -> {
            try {
                if (BYCMAppliction.mReadCardOptV2 != null) {
                    BYCMAppliction.mReadCardOptV2.cancelCheckCard();//停止寻卡
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void disposeVipCardPay(double payMoney, double changeMoney, MemberDataBean memberDataBean) {
        // memberBean is set before verification so that memberPayFilter and the later steps see
        // the paying member.
        memberBean = memberDataBean;
        if (!IsVerify) {//需要验证
            // The password check comes first and needs the member to have a password; with
            // VipPassword 1 but no stored password, the code falls through to the SMS check.
            if (VipPassword.equals("1") && StringUtils.isNotBlank(memberBean.getPassword())) {//密码支付
                new MemberPayPasswordDialog(this, "1", memberBean.getPassword(), new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String data) {
                        // Only the answer 是 continues to the balance check; any other value does
                        // nothing.
                        if ("是".equals(data)) {
                            memberPayFilter();
                        }
                    }

                    @Override
                    public void cancel() {
                        ToastUtils.showMessage("取消了会员卡支付");
                    }
                }).show();
                return;
            }
            // SMS verification goes to the member's mobile number; if neither check applies,
            // payment continues without one.
            if (vipPayAuthFlag.equals("1")) {//手机号验证码支付
                new MemberPayPasswordDialog(this, "2", memberBean.getMobile(), new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String data) {
                        if ("是".equals(data)) {
                            memberPayFilter();
                        }
                    }

                    @Override
                    public void cancel() {
                        ToastUtils.showMessage("取消了会员卡支付");
                    }
                }).show();
                return;
            }
        }
        memberPayFilter();
    }


    //会员余额条件过滤  剩余金额是否符合消费条件
    private void memberPayFilter() {
        // The balance is compared with the typed amount, not with waitMoney; a balance of 150
        // against an amount of 200 stops here with a toast.
        if (memberBean.getNowmoney() >= currentNeedPayMoney) {
            memberToPay();
        } else {
            ToastUtils.showMessage("储卡余额: " + memberBean.getNowmoney() + "不足本次消费!");
        }
    }

    //储卡支付判断
    private void memberToPay() {
        // The member's type holds the spending-limit settings; a member with no type stops here.
        MemberTypeBean memberTypeBean = InitNeedDbListUtils.getMemberTypeBean(memberBean);
        // 存在当前会员的分类时才继续支付
        if (memberTypeBean != null) {
            //限制消费设置
            if (StringUtils.isNotEmpty(memberBean.getSalelimitflag()) && memberBean.getSalelimitflag().equals("1")) {
                // salelimitamt is parsed here and used both as a minimum total and, in
                // getPayMoney, as the multiple step.
                double salelimitmultset = Double.parseDouble(memberTypeBean.getSalelimitamt());
                // Example: with a nonzero limit type and salelimitamt 300, a card whose total is
                // 200 cannot be paid by member card.
                if (memberTypeBean.getSalelimittype() != 0 && salelimitmultset > this.totalMoney) {
                    ToastUtils.showMessage("已限制最低消费【" + salelimitmultset + "】元才能使用储值卡付款!");
                } else if (memberBean.getSalelimittypeflag().equals("1")) {//0:消费一次  1:消费N倍
                    // salelimittypeflag 1 computes the allowed amount locally; any other value
                    // asks the server first in getMemberdDaily.
                    memberPayWay(getPayMoney(memberTypeBean, salelimitmultset));
                } else {//限制消费金额类型(0：按会员储值金额  1:固 定金额 2：按消费百分比支付)
                    this.getMemberdDaily(memberTypeBean);
                }
            } else {
                // Without limits the card is charged waitMoney, so memberPayWay accepts the charge
                // only when the typed amount equals waitMoney; for example, waitMoney 200 with 250
                // typed shows a toast with 200.
                memberPayWay(this.waitMoney);
            }
        } else {
            LogUtils.e("没有找到会员分类");
            ToastUtils.showMessage("会员信息异常");
        }
    }

    private void getMemberdDaily(MemberTypeBean memberTypeBean) {
        // The server checks the member's spending under the type's limit for the typed amount;
        // only retcode 0 goes on to compute the allowed amount, and a null response shows nothing.
        RetrofitApi.getApi().getSaleLimitCheck(memberBean.getVipid(), memberTypeBean.getSalelimitset(), memberTypeBean.getSalelimittype(), this.currentNeedPayMoney)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<SaleLimitCheckBean>() {
                    @Override
                    public void onSuccess(SaleLimitCheckBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                int salelimit = memberTypeBean.getSalelimittype();//当前会员的限制消费类型
                                payMoney = memberTypeBean.getSalelimitset();
                                // Example: type 1 with limit 80 and balance 50 gives 50, and the
                                // percent type with limit 10 and balance 500 gives 50; either
                                // result is then capped at the typed amount.
                                if (salelimit == 1) {//固定金额
                                    if (payMoney > memberBean.getNowmoney()) {//限制金额大于余额，即按余额支付
                                        payMoney = memberBean.getNowmoney();
                                    }
                                } else {//按会员消费百分比支付
                                    payMoney = payMoney * memberBean.getNowmoney() / 100;
                                }
                                if (payMoney > currentNeedPayMoney) {//需支付大于应付款
                                    payMoney = currentNeedPayMoney;
                                }
                                memberPayWay(payMoney);
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("会员卡消费已上限");
                    }
                });
    }

    //只有是消费一次且足以支付货款才让使用会员卡支付//限制最低消费
    private void memberPayWay(double payMoney) {
        // The card must cover the whole typed amount in one charge, so partial card payment is
        // refused; for example, 100 allowed against 200 typed shows 【￥100.0】.
        if (payMoney == this.currentNeedPayMoney) {
            vipCardPay(payMoney);
        } else {
            ToastUtils.showMessage("会员卡可用金额【￥" + payMoney + "】，不足以支付本次消费！");
        }
    }

    /**
     * Works out the card amount allowed under the member type's limit, capped at the typed amount.
     */
    private double getPayMoney(MemberTypeBean memberTypeBean, double salelimitmultset) {
        double result;
        int salelimittype = memberTypeBean.getSalelimittype();
        // 不限制消费金额  最大支付可支付当前的储值金额
        if (salelimittype == 0) {
            //这里需要计算一下会员可用剩余额
            result = memberBean.getNowmoney() > currentNeedPayMoney ? currentNeedPayMoney : memberBean.getNowmoney();
        } else {
            result = memberTypeBean.getSalelimitset();//默认限制金额或者固定金额
            // Example for type 1 with salelimitset 50, salelimitmult 1, totalMoney 230 and
            // salelimitmultset 100: (int)(230/100) is 2, so the result is 100. For the percent
            // type with salelimitset 10 and totalMoney 200, the result is 20.
            if (salelimittype == 1) {//固定金额
                if ("1".equals(memberTypeBean.getSalelimitmult())) {//可按几倍消费 重新计算
                    result *= (int) (totalMoney / salelimitmultset);
                }
            } else {//乘以消费百分比
                result = result * totalMoney / 100;
            }
            // The limit is stored on the member for use after the charge; type 0 leaves it unset.
            memberBean.setLimitMoney(result);//用于消费后计算剩余值
        }
        LogUtils.e("会员卡实际支付金额---->>>" + result);
        // Each call appends memberBean to memberPayList, including repeats of the same member.
        saveMemberList(memberBean);

        double real = CalcUtils.add2(result, 0);
        // The final cap keeps the result at or below currentNeedPayMoney, so memberPayWay accepts
        // it only when the limit covers the full amount.
        return real > currentNeedPayMoney ? currentNeedPayMoney : real;
    }

    /**
     * 保存数据的函数
     */
    private void saveMemberList(MemberDataBean memberDataBean) {
        // The list is created on first use.
        if (memberPayList == null) {
            memberPayList = new ArrayList<>();
        }
        memberPayList.add(memberDataBean);
    }


    // 微信、支付宝支付
    private void wxAliPay(String cardNo, String cardName, double payMoney, String payId, double billPrice, String payWayName) {
        // Pay type 0 means the service is not set up, and 3 also needs isMiLeYunServer; any value
        // outside 0 to 4 does nothing.
        String payType = SpHelpUtils.getPayType();
        if ("0".equals(payType)) {
            ToastUtils.showMessage("还未开通，请在后台设置");
        } else if ("2".equals(payType)) {
            lesPay(cardNo, cardName, payMoney, payId, billPrice, payWayName);
        } else if ("1".equals(payType)) {
            receiveMoneyPay(cardNo, cardName, payMoney, payId, billPrice, payWayName);
        } else if ("3".equals(payType)) {
            if (SpHelpUtils.isMiLeYunServer()) {
                // 米乐云微信、支付宝支付
                miLeYunPay(cardNo, cardName, payMoney, payId, billPrice, payWayName);
            }
        } else if ("4".equals(payType)) {
            // 波邮云
            boYouPay(cardNo, cardName, payMoney, payId, billPrice, payWayName);
        }
    }

    private void lesPay(String cardNo, String cardName, double payMoney, String payId, double billPrice, String payWayName) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + payMoney);
        // Camera mode, the default, scans through MipcaActivityCapture and continues in
        // onActivityResult; any other setting opens the dialog directly in scanner-gun mode with
        // an empty code.
        String scan_devices_type = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        if ("摄像头".equals(scan_devices_type)) {
            // 表明这里是使用摄像头扫码进行处理的
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                intent.putExtra("payid", payId);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                intent.putExtra("payid", payId);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            //表明这里是需要连接扫码枪进行扫码处理
            new LesPayDialog(this, lesPayGoodsDetailList,
                    payMoney, "", payId, true, "", (trade_no, paySuccess, scanPay, billNum, bubble) -> {
                // 乐刷支付
                yeahKaPayResult(scanPay, payMoney, trade_no, paySuccess, billNum, 0, cardNo, cardName, payId, billPrice, payWayName);
            }).show();
        }
    }

    private void receiveMoneyPay(String cardNo, String cardName, double payMoney, String payId, double billPrice, String payWayName) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + payMoney);
        String scan_devices_type = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        if ("摄像头".equals(scan_devices_type)) {
            // 表明这里是使用摄像头扫码进行处理的
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                intent.putExtra("payid", payId);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                intent.putExtra("payid", payId);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            // Scanner-gun mode opens the dialog with true and an empty code instead of a scanned
            // one.
            new ReceiveMoneyPayDialog(this, payMoney, "",
                    payId, true, "", (trade_no, payBySuccess, scanPay, billNum, bubble) -> yeahKaPayResult(scanPay, payMoney, trade_no, payBySuccess, billNum, 0, cardNo, cardName, payId, billPrice, payWayName)).show();
        }
    }

    private void miLeYunPay(String cardNo, String cardName, double payMoney, String payId, double billPrice, String payWayName) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + payMoney);
        String scan_devices_type = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        if ("摄像头".equals(scan_devices_type)) {
            // 表明这里是使用摄像头扫码进行处理的
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                intent.putExtra("payid", payId);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                intent.putExtra("payid", payId);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            // Type 1 tells wantToPay to split the returned trade number on &*&.
            new MiLeYunPayDialog(this, payMoney, "",
                    "", payId, true, "", (trade_no, payBySuccess, scanPay, billNum, bubble) -> yeahKaPayResult(scanPay, payMoney, trade_no, payBySuccess, billNum, 1, cardNo, cardName, payId, billPrice, payWayName)).show();
        }
    }

    private void boYouPay(String cardNo, String cardName, double payMoney, String payId, double billPrice, String payWayName) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + payMoney);
        String scan_devices_type = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        if ("摄像头".equals(scan_devices_type)) {
            // 表明这里是使用摄像头扫码进行处理的
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                intent.putExtra("payid", payId);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                intent.putExtra("payid", payId);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            // 表明这里是需要连接扫码枪进行扫码处理
            new BoYouPayDialog(this, lesPayGoodsDetailList, payMoney, "", payId, true, "", (trade_no, paySuccess, scanPay, billNum, bubble) -> {
                // Type 2 tells wantToPay to split the returned trade number on a comma.
                yeahKaPayResult(scanPay, payMoney, trade_no, paySuccess, billNum, 2, cardNo, cardName, payId, billPrice, payWayName);
            }).show();
        }
    }

    private void yeahKaPayResult(String scanPay, double payMoney, String trade_no, boolean payBySuccess, String billNum, int type, String cardNo, String cardName, String payId, double billPrice, String payWayName) {
        // Only a successful payment settles; on failure, trade_no carries the message shown, and a
        // generic message is used when it is blank.
        if (payBySuccess) {
            // 直接结算
            wantToPay(scanPay, payMoney, trade_no, type, cardNo, cardName, payId, billPrice, payWayName);
        } else {
            if (StringUtils.isNotBlank(trade_no)) {
                ToastUtils.showMessage(trade_no);
            } else {
                ToastUtils.showMessage("支付失败");
            }
        }
    }

    private void wantToPay(String scanPay, double payMoney, String trade_no, int type, String cardNo, String cardName, String payId, double billPrice, String payWayName) {
        // Type 0 keeps the trade number whole with an empty sn. Types 1 and 2 need at least two
        // parts, or index 1 throws; for example, T1&*&S1 gives the trade number T1 and the sn S1.
        String trade_no_copy = trade_no;
        String sn = "";
        if (type == 1) {
            String[] tradeSn = trade_no.split("&\\*&");
            trade_no_copy = tradeSn[0];
            sn = tradeSn[1];
        } else if (type == 2) {
            String[] tradeSn = trade_no.split(",");
            trade_no_copy = tradeSn[0];
            sn = tradeSn[1];
        }
        LogUtils.e("本次交易的第三方交易号trade_no--->>>" + trade_no_copy + "--sn-->>>" + sn);
        toSettle(cardNo, cardName, payMoney, payId, billPrice, payWayName, sn, trade_no_copy);
    }

    private void vipCardPay(double payMoney) {
        // The charge sends pay id 02, the allowed amount, the balance before the charge and the
        // bill number with a CK prefix.
        RetrofitFactory.getInstance().API().payMember(memberBean.getVipid(), memberBean.getVipno(), "02", "会员卡", "" + payMoney, "" + memberBean.getNowmoney(), "CK" + billNo, "0", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                // The bill number is recorded only after the server accepts the
                                // charge; the upload then uses the chosen 会员卡 pay way.
                                SharedPreferencesUtil.putString("CARDBILLNOMAX", billNo);
                                toSettle(member.getVipno(), member.getVipname(), payMoney, payWayBean.getPayid(), payMoney, payWayBean.getName(), "", "");
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            ToastUtils.showMessage("支付失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("支付失败");
                        dismissCustomDialog();
                    }
                });
    }

    private void toSettle(String cardNo, String cardName, double payMoney, String payId, double billPrice, String payWayName, String sn, String trade_no_copy) {
        // The progress dialog stays up until the upload returns; each callback branch below
        // dismisses it.
        showCustomDialog("上传数据中...");
        // The upload sends waitMoney as the bill amount and payMoney as the amount paid, with its
        // own CKXS number built from the current time rather than billNo.
        RetrofitApi.getApi().buyTimeCard(member.getVipid(), cardNo, "" + waitMoney, memoEditText.getText().toString(), "" + payMoney, payWayName, clerkId, master.getTypeid(), getDetailList(), "CKXS" + System.currentTimeMillis(), payId, clerkName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                ToastUtils.showMessage("结算成功");
                                // Printing runs before the jump to the main screen and finish,
                                // while member and detail are still held.
                                toPrintTicket(payWayName, payMoney);
                                YunMainActivity.startActivity(TimeCardSettleActivity.this);
                                finish();
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("结算失败");
                        }
                        dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("结算失败");
                        dismissCustomDialog();
                    }
                });
    }

    private String getDetailList() {
        // Copies each row's qty into cardnum on the shared detail list before Gson serializes it;
        // printing later receives the same rows.
        for (TimeCardDetailBean bean : detail) {
            bean.setCardnum(bean.getQty());
        }
        return new Gson().toJson(detail);
    }

    private void toPrintTicket(String payWayName, double payMoney) {
        // Nothing prints unless the print checkbox is on.
        if (!checkPrint) {
            return;
        }
        String ip = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String blue = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        // printTicketWay chooses the printer route, and 2 means no printer is set up; routes 1, 3,
        // 4, 6 and 7 need a saved IP or Bluetooth address.
        int printTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (printTicketWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
        } else if (printTicketWay == 1 || printTicketWay == 6 || printTicketWay == 7) {
            // 判断打印机地址是否已设置
            if (TextUtils.isEmpty(blue) && TextUtils.isEmpty(ip)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                // 打印
                List<byte[]> list;
                // print_paper_type 1 selects the 58 layout and any other value selects the 80
                // layout; the last flag is true only for route 7.
                String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (print_paper_type.equals("1")) {
                    list = PrintDataService.getTimeCardSale58Page(member, detail, payWayName, payMoney, printTicketWay == 7);
                } else {
                    list = PrintDataService.getTimeCardSale80Page(member, detail, payWayName, payMoney, printTicketWay == 7);
                }
                EventBus.getDefault().post(new PrintBillEvent(list, 1));
            }
        } else if (printTicketWay == 4) {
            // 这里表明是芯烨打印机
            if (TextUtils.isEmpty(blue) && TextUtils.isEmpty(ip)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                // 打印
                List<byte[]> list;
                String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (print_paper_type.equals("1")) {
                    list = PrintDataService.getTimeCardSale58Page(member, detail, payWayName, payMoney, false);
                } else {
                    list = PrintDataService.getTimeCardSale80Page(member, detail, payWayName, payMoney, false);
                }
                EventBus.getDefault().post(new XyprintEvent<>(list, 1));
            }
        } else if (printTicketWay == 10) {
            // 打印
            List<byte[]> list;
            // Route 10 prints without checking for a saved address.
            String print_paper_type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if (print_paper_type.equals("1")) {
                list = PrintDataService.getTimeCardSale58Page(member, detail, payWayName, payMoney, false);
            } else {
                list = PrintDataService.getTimeCardSale80Page(member, detail, payWayName, payMoney, false);
            }
            EventBus.getDefault().post(new MTuanPrintEvent<>(list, 1));
        } else if (printTicketWay == 3) {
            // Route 3 passes the raw sale data to GprintTimeCardEvent instead of prebuilt byte
            // pages.
            if (TextUtils.isEmpty(blue) && TextUtils.isEmpty(ip)) {
                ToastUtils.showMessage("请先连接打印机");
                return;
            }
            EventBus.getDefault().post(new GprintTimeCardEvent(member, detail, null, payWayName, payMoney));
        } else if (printTicketWay == 8) {
            // Route 8, route 11 and any other unlisted value print through direct calls rather
            // than an event, with no address check; route 11 always uses the 58 layout.
            ZQPrintDev.printTimeCardSaleTicket(member, payWayName, "", payMoney, detail);
        } else if (printTicketWay == 11) {
            OBMConnect.printSpecFormatText(PrintDataService.getTimeCardSale58Page(member, detail, payWayName, payMoney, false));
        } else {
            PrintSmallTicketUtils.printTimeCardSaleTicket(member, payWayName, "", payMoney, detail);
        }
    }
}
