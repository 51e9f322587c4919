/*
 * Runs the member top-up screen: the cashier finds a member card, enters an amount and a payment
 * way, and the code sends a recharge to the server, then prints a receipt and closes. A member is
 * found by typed number, a scanned code, a card reader, NFC or the magnetic-card service, and
 * always goes through queryMemberByVipNo, handlerResponse and disposeMemberResult before
 * memberBean is set. Typing an amount calls queryViprule, which fills the shared sendMoney,
 * sendPoint, scopeid and rechargeflag fields that toRecharge later sends. For the three
 * mobile-payment names, payment runs first through a scan or a dialog; only its success leads to
 * toRecharge. A failed upload after such a payment can be retried once or saved locally through
 * HairpinDaoHelper.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.RechargeSendBean;
import com.jalrevo.bean.VipRechargeGiveBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.HairpinDaoHelper;
import com.jalrevo.entity.HairpinBean;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.event.GprintRechargeEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.LesPayGoodsDetailBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.NotCareResultBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.dialog.BoYouPayDialog;
import com.jalrevo.retail.dialog.LesPayDialog;
import com.jalrevo.retail.dialog.MiLeYunPayDialog;
import com.jalrevo.retail.dialog.ReceiveMoneyPayDialog;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.NfcUtils;
import com.jalrevo.util.PriceCashUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.ReadMemberCardUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.Utility;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.wrapper.CheckCardCallbackV2Wrapper;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.reflect.TypeToken;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:会员充值
 */
public class MemberRechargeActivity extends YunBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_member_no)
    TextView tvMemberNo;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_sex)
    TextView tvMemberSex;
    @BindView(R.id.tv_member_type)
    TextView tvMemberType;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_take)
    TextView tvTake;
    @BindView(R.id.cb_switch)
    CheckBox cbSwitch;
    @BindView(R.id.et_pay_way)
    EditText etPayWay;
    @BindView(R.id.et_receive_money)
    EditText etReceiveMoney;
    /**
     * Gift amount field; it is locked while a rule decides the gift and editable in manual mode,
     * and its text is read into sendMoney only when handInputSendMoneyFlag is true.
     */
    @BindView(R.id.tv_send_price)
    EditText tvSendPrice;
    /**
     * Holds the free-text memo that clickSendCard and wantToPay send with the recharge.
     */
    @BindView(R.id.tv_clerk)
    EditText tvClerk;
    @BindView(R.id.bt_send_card)
    Button btSendCard;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.cl_send_price)
    ConstraintLayout clSendPrice;

    /**
     * Request code for SelectMemberV2Activity; it is used when a lookup returns several members,
     * and the chosen one comes back through onActivityResult.
     */
    public static final int SELECT_MEMBER = 65;
    /**
     * Request code for scanning a member card number; onActivityResult accepts any result code for
     * it as long as data is present.
     */
    public static final int REQUEST_SCAN_CODE = 1;

    /**
     * Request code for scanning a customer's payment code; onActivityResult only acts on it when
     * the result code is 3.
     */
    public static final int REQUEST_SCAN_CODE_PAYMENT_ = 0;

    /**
     * Passed as the timeout argument of checkCard on the magnetic-card service.
     */
    private static final int TIME_OUT = 60;


    /**
     * 充值的会员
     */
    private MemberDataBean memberBean;
    /**
     * 赠送的金额
     */
    private double sendMoney = 0;
    /**
     * Points given with the recharge; they are sent to the server only while rechargeflag is "0".
     */
    private double sendPoint = 0;

    /**
     * Id of the matched gift rule; like sendPoint, it is sent only in rule mode and is otherwise
     * passed as null.
     */
    private int scopeid = 0;

    /**
     * 参与充值的支付方式列表
     */
    private List<PayWayBean> payWayList;
    /**
     * 当前选择的支付方式
     */
    private PayWayBean payWayBean;

    /**
     * Built on the first tap of the pay-way field and reused, which works because payWayList is
     * fixed once initData has run.
     */
    private OptionsPickerView<PayWayBean> pvOptions;

    /**
     * 是否有参与充值的支付方式可以选择
     */
    private boolean hasFitPayWayFlag = true;
    /**
     * 赠送规则标志，"0" 时按规则赠送金额和积分，否则手动输入赠送金额
     */
    private String rechargeflag = "0";

    /**
     * Created on the thread that builds the activity, so posts from the card-service callback run
     * their UI work on that thread.
     */
    private Handler handler = new Handler();

    /**
     * 赠送金额手动输入的标志
     */
    private boolean handInputSendMoneyFlag;

    /**
     * "0" 时不允许负数充值金额
     */
    private String cashprvi;
    /**
     * "0" 时不允许负数赠送金额
     */
    private String cashprvi2;

    /**
     * Entry point for other screens; no extras are passed, so the screen always starts with no
     * member loaded.
     */
    public static void startCurrentActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, MemberRechargeActivity.class));
    }

    /**
     * Views must be bound before initViews, because that method attaches listeners to the bound
     * fields and fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_recharge);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    /**
     * Reads the sign permissions, installs the amount and gift watchers, restores the print switch
     * and starts the card-reading mode held in preferences.
     */
    private void initViews() {
        // Both permission flags default to "0", which means negative amounts are blocked when
        // nothing is stored.
        cashprvi = (String) SharedPreferencesUtils.get("cashprvi", "0");
        cashprvi2 = (String) SharedPreferencesUtils.get("cashprvi2", "0");
        ivScan.setVisibility(View.VISIBLE);
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { clickScan();
            }
        });

        // The gift field starts locked and in rule mode; setMemberInfo or queryViprule may unlock
        // it later.
        clSendPrice.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_line_gray_body));
        tvSendPrice.setFocusable(false);
        tvSendPrice.setClickable(false);
        tvSendPrice.setFocusableInTouchMode(false);
        handInputSendMoneyFlag = false;

        // Each change to the amount recomputes the gift, so sendMoney follows the latest amount
        // and not just the one present when the button is pressed.
        etReceiveMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (StringUtils.isNotBlank(s.toString())) {
                        // Parsing happens before the sign check, so a lone "-" or "." throws and
                        // the catch sets the gift to "0" while the typed text stays.
                        double receiveMoney = Double.parseDouble(s.toString());
                        if (cashprvi.equals("0")) {
                            // setText here fires this watcher again with "0" before the outer call
                            // goes on, so the rule query runs once for the nested "0" and once
                            // more with receiveMoney forced to 0.
                            if (s.toString().contains("-")) {
                                //如果手动输入负数，且不允许负数充值，则变成0
                                etReceiveMoney.setText("0");
                                receiveMoney = 0;
                            }
                        }
                        // The rule picked from the member's filtered list is kept in chargeBean,
                        // which getSendMoney and every receipt builder read later.
                        chargeBean = PriceCashUtils.getSendPrice(list, receiveMoney);
                        // The server answer replaces the gift values asynchronously; if it fails
                        // or returns a non-zero retcode, the previous gift stays.
                        queryViprule(receiveMoney + "");
                    } else {
                        // Clearing the amount shows "0" in the gift field but leaves the sendMoney
                        // field as it was.
                        tvSendPrice.setText("0");
                    }
                } catch (Exception e) {
                    tvSendPrice.setText("0");
                }
            }
        });
        // Only guards the sign of a typed gift; the value itself is read in clickSendCard and only
        // in manual mode.
        tvSendPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!StringUtils.isNotBlank(s.toString())) {
                       return;
                    }
                    // With cashprvi2 at "0", any text containing "-" becomes "0"; the nested call
                    // for "0" then passes through with no change.
                    if (cashprvi2.equals("0")) {
                        if (s.toString().contains("-")) {
                            //如果手动输入负数，且不允许负数赠送，则变成0
                            tvSendPrice.setText("0");
                        }
                    }
                } catch (Exception e) {
                    tvSendPrice.setText("0");
                }
            }
        });
        // The listener is set before setChecked so that restoring a saved "on" state also runs
        // onCheckedChanged and queries the printer status.
        boolean printCheckValue = (boolean) SharedPreferencesUtils.get("member_recharge_print", false);
        cbSwitch.setOnCheckedChangeListener(this);
        cbSwitch.setChecked(printCheckValue);

        etSearch.setHint(getString(R.string.select_member_hint2));

        // "1" uses the card-reader helper, "2" the magnetic-card service, and "3" NFC; any other
        // value turns automatic card reading off.
        String checkWay = (String)SharedPreferencesUtils.get("check_card_type","1");
        switch (checkWay){
            case "1":
                // This path calls queryMemberByVipNo directly, without the loading dialog that
                // clickSearch shows.
                ReadMemberCardUtils.readMemberCard(this, data -> {
                    queryMemberByVipNo((String) data);
                });
                break;
            case "2":
                //商米设备 刷磁卡
                if(DeviceUtil.canOpenSunmiCardService()){
                    checkCard();
                }
                break;
            case "3":
                // The NfcUtils constructor is what sets the static adapter that onResume and
                // onPause test for null.
                new NfcUtils(this);
                break;
            default:
                break;
        }




    }

    /**
     * Gift rules of the current member, cut down by filterList to those that apply now.
     */
    private List<RechargeSendBean> list;
    /**
     * Rule matched to the typed amount; it is null until an amount has been parsed.
     */
    private RechargeSendBean chargeBean;

    /**
     * rechargetype 1 gives a fixed gift of rechargeset; type 2 treats rechargeset as a percent, so
     * 10 becomes 0.1 and is passed with the amount to CalcUtils.multiplyV2. Any other type keeps
     * the previous sendMoney, while points and scopeid are still replaced.
     */
    private void setSendMoneyAndPoint(RechargeSendBean sendPrice, double recharge_amout) {
        sendPoint = sendPrice.getRechargpoint();
        if (sendPrice.getRechargetype() == 1) {
            sendMoney = sendPrice.getRechargeset();
        } else if (sendPrice.getRechargetype() == 2) {
            sendMoney = CalcUtils.multiplyV2(sendPrice.getRechargeset() / 100.0, recharge_amout);
        }
        scopeid = sendPrice.getId();
        tvSendPrice.setText(sendMoney + "");
    }

    /**
     * Both branches open the same capture screen with REQUEST_SCAN_CODE, and the scanned text is
     * handled in onActivityResult.
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            startActivityForResult(new Intent(MemberRechargeActivity.this, MipcaActivityCapture.class), REQUEST_SCAN_CODE);
        } else {
            startActivityForResult(new Intent(MemberRechargeActivity.this, MipcaActivityCapture.class), REQUEST_SCAN_CODE);
        }
    }

    /**
     * Needs memberBean to be set, because the member type, sid and vipid are read from it to build
     * the request.
     */
    private void queryViprule(final String recharge_amout) {
        RetrofitApi.getApi().queryVipRule(memberBean.getTypeid(), memberBean.getSid() + "", "", recharge_amout, memberBean.getVipid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<RootDataBean<VipRechargeGiveBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<VipRechargeGiveBean> rootData) {
                        // A non-zero retcode changes nothing, so the last gift values remain.
                        if (rootData.getRetcode() == 0) {
                            VipRechargeGiveBean bean = rootData.getData();
                            if (bean != null) {
                                // rechargeflag is only overwritten when the server sends a
                                // non-blank value, so a blank flag keeps the mode from the
                                // previous answer.
                                if (StringUtils.isNotBlank(bean.getRechargeflag())) {
                                    rechargeflag = bean.getRechargeflag();
                                    // In rule mode the server's giveamt, points and rule id become
                                    // the gift, and the field is locked so the cashier cannot
                                    // change them.
                                    if (bean.getRechargeflag().equals("0")) {
                                        double money = bean.getGiveamt();
                                        sendPoint = bean.getRechargpoint();
                                        sendMoney = money;
                                        scopeid = bean.getId();
                                        tvSendPrice.setText(sendMoney + "");

                                        clSendPrice.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_line_gray_body));
                                        tvSendPrice.setFocusable(false);
                                        tvSendPrice.setClickable(false);
                                        tvSendPrice.setFocusableInTouchMode(false);
                                        handInputSendMoneyFlag = false;
                                    } else {
                                        clSendPrice.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_line_white_body));
                                        tvSendPrice.setFocusable(true);
                                        tvSendPrice.setFocusableInTouchMode(true);
                                        handInputSendMoneyFlag = true;
                                    }
                                } else {
                                    double money = bean.getGiveamt();
                                    sendPoint = bean.getRechargpoint();
                                    sendMoney = money;
                                    scopeid = bean.getId();
                                    tvSendPrice.setText(sendMoney + "");
                                }
                            } else {
                                sendPoint = 0;
                                sendMoney = 0;
                                scopeid = 0;
                                tvSendPrice.setText("0");
                            }
                        }
                    }

                    // Errors are ignored, and the last gift values stay.
                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }


    /**
     * The list is copied into a new ArrayList so the removals in getPayWayList do not touch the
     * list returned by InitNeedDbListUtils.
     */
    private void initData() {
        List<PayWayBean> sourceList = new ArrayList<>(InitNeedDbListUtils.getPayWayList());
        payWayList = getPayWayList(sourceList);
        // The first pay way left after filtering is selected by default; with none left,
        // clickPayWay and clickSendCard refuse to go on.
        if (payWayList != null && payWayList.size() > 0) {
            payWayBean = payWayList.get(0);
            etPayWay.setText(payWayBean.getName());
        } else {
            hasFitPayWayFlag = false;
        }
    }

    /**
     * Blank input shows a prompt; otherwise the loading dialog stays up until handlerResponse or
     * onFailure dismisses it.
     */
    private void clickSearch() {
        String vipNo = etSearch.getText().toString().trim();
        if (StringUtils.isNotBlank(vipNo)) {
            showCustomDialog("获取会员信息中...");
            queryMemberByVipNo(vipNo);
        } else {
            ToastUtils.showMessage("请输入会员卡号");
        }
    }

    /**
     * The picker index options1 maps straight into payWayList, the same list the picker was filled
     * from.
     */
    private void clickPayWay() {
        if (!hasFitPayWayFlag) {
            ToastUtils.showMessage("没有参与充值的支付方式可以选择");
            return;
        }
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(MemberRechargeActivity.this, (options1, option2, options3, v) -> {
                payWayBean = payWayList.get(options1);
                etPayWay.setText(payWayBean.getName());
            }).build();
            pvOptions.setPicker(payWayList);
        }
        pvOptions.show();
    }

    /**
     * The checks run in order: double-tap guard, pay way, member, amount text, gift text, memo
     * length, network and permission. Only then is the amount parsed and routed, either to a
     * mobile payment first or straight to toRecharge.
     */
    private void clickSendCard() {
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        if (payWayBean == null) {
            ToastUtils.showMessage("没有可选择的参与充值的支付方式");
            return;
        }
        if (memberBean == null) {
            ToastUtils.showMessage("请输入会员信息");
            return;
        }
        String receiveMoneyStr = etReceiveMoney.getText().toString().trim();
        if (StringUtils.isBlank(receiveMoneyStr)) {
            ToastUtils.showMessage("请输入正确的充值金额");
            return;
        }
        String sendPriceStr = tvSendPrice.getText().toString().trim();
        if (StringUtils.isBlank(sendPriceStr)) {
            ToastUtils.showMessage("请输入正确的赠送金额");
            return;
        }
        String memo = tvClerk.getText().toString().trim();


        // A memo of 50 or more characters is rejected.
        if (StringUtils.isNotBlank(memo) && memo.length() > 49) {
            ToastUtils.showMessage("备注内容不超过50个字");
            return;
        }
        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        // A system administrator skips the recharge-permission flag; anyone else needs
        // CashFlagUtils.getCashCardRechargeFlag to be true.
        Boolean isSysMan = ToolsUtils.isSysMan();
        if (!isSysMan && !CashFlagUtils.getCashCardRechargeFlag()) {
            ToastUtils.showMessage("无充值权限，请联系管理员！");
            return;
        }

        final String payName = payWayBean.getName();

        try {
            final double receiveMoney = Double.parseDouble(receiveMoneyStr);
            // A zero amount is refused. A non-numeric amount or gift throws and lands in the catch
            // at the end.
            if (receiveMoney == 0){
                ToastUtils.showMessage("充值金额不能为0");
                return;
            }
            // 手动输入赠送金额时，以输入值为准
            if (handInputSendMoneyFlag) {
                // In rule mode sendMoney keeps what queryViprule set, and the field text is
                // ignored.
                sendMoney = Double.parseDouble(sendPriceStr);
            }
            // A negative amount may not take more than the current balance: with a balance of 30,
            // -20 passes and -50 is refused.
            if (receiveMoney <0  && Math.abs(receiveMoney) > memberBean.getNowmoney()){
                ToastUtils.showMessage("充值金额[" + receiveMoneyStr + "],当前余额["
                        + memberBean.getNowmoney() +"]\n充值金额输入异常,请重新输入!");
                return;
            }


            // Amounts over 100000 wait for confirmation; the confirm path routes exactly like the
            // normal path below, and cancel does nothing.
            if (receiveMoney > 100000) {
                DeleteDialog sureCancelDailog = new DeleteDialog(mContext, "充值金额过大，确认要充值吗？", new SureCancelCallBack<Void>() {
                    @Override
                    public void sure(Void data) {
                        if ("微信".equals(payName) || "支付宝".equals(payName) || "云闪付".equals(payName)) {
                            wxAliPay(payWayBean.getPayid(), receiveMoney);
                        } else {
                            toRecharge(receiveMoney, payWayBean.getPayid(), payName, "", "", memo);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                sureCancelDailog.show();
                return;
            }
            // The three mobile names go through a payment flow first, with the recharge sent only
            // after it succeeds. Every other way is recorded at once with empty sn and trade
            // number.
            if ("微信".equals(payName) || "支付宝".equals(payName) || "云闪付".equals(payName)) {
                wxAliPay(payWayBean.getPayid(), receiveMoney);
            } else {
                toRecharge(receiveMoney, payWayBean.getPayid(), payName, "", "", memo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的积分值");
        }
    }

    /**
     * Shows the loading dialog, builds a new bill number and posts the recharge. On success it
     * goes to printing; otherwise it hands everything, including the same bill number, to
     * setRecharge.
     */
    private void toRecharge(double receiveMoney, final String payId, final String payName, final String sn, final String paytradeno, final String memo) {
        showCustomDialog("充值中...请稍后");
        // Dots are removed from the bill number built by getBillNo.
        String billNo = getBillNo().replace(".","");
        String saleid = SpHelpUtils.getUserId();
        final String userName = SpHelpUtils.getUserName();
        LogUtils.e("scopeid---->>>>"+scopeid);
        // The first argument is fixed at "3". The current balance is sent as a string, and points
        // and rule id are replaced by null unless rechargeflag is "0".
        RetrofitApi.getApi().vipAdd("3", memberBean.getVipid(), memberBean.getVipno(), payId, payName, receiveMoney + "", sendMoney + "",
                memberBean.getNowmoney() + "", billNo, rechargeflag.equals("0") ? (sendPoint + "") : null, memo, saleid, userName,
                rechargeflag.equals("0") ? (Integer) scopeid : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        if (response != null) {
                            // Only retcode 0 counts as success; a non-zero retcode passes the
                            // server's retmsg on, while a null response or a network error uses a
                            // generic failure text.
                            if (response.getRetcode() == 0) {
                                ToastUtils.showMessage("充值成功");
                                toPrintTicket(payName, receiveMoney);
                            } else {
                                setRecharge(memberBean.getVipid(), memberBean.getVipno(), payId, payName, receiveMoney, sendMoney + "",
                                        memberBean.getNowmoney() + "", billNo, sendPoint + "", memo, saleid, userName, sn ,paytradeno, response.getRetmsg());
                            }
                        } else {
                            setRecharge(memberBean.getVipid(), memberBean.getVipno(), payId, payName, receiveMoney, sendMoney + "",
                                    memberBean.getNowmoney() + "", billNo, sendPoint + "", memo, saleid, userName, sn ,paytradeno, "充值失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        setRecharge(memberBean.getVipid(), memberBean.getVipno(), payId, payName, receiveMoney, sendMoney + "",
                                memberBean.getNowmoney() + "", billNo, sendPoint + "", memo, saleid, userName, sn ,paytradeno, "充值失败");
                    }
                });
    }

    /**
     * Runs after every finished flow that reaches printing, so the screen always closes once the
     * recharge is recorded or saved.
     */
    private void closeActivity() {
        dismissCustomDialog();
        finish();
    }

    private void setRecharge(String vipId, String vipNo, String payId, String payName, double payAmt, String sendMoney, String amt, String billNo, String sendPoint
            , String memo, String userId, String userName, String sn,String trade, String msg) {
        // Only these three names get the retry/save dialog, because the customer has already paid
        // through the mobile channel. Every other payment just shows the message and leaves the
        // form as it is.
        if ("微信".equals(payName) || "支付宝".equals(payName) || "云闪付".equals(payName)) {
            canNeedRetry(vipId,vipNo,payId,payName,payAmt,sendMoney,amt,billNo,sendPoint
            ,memo,userId,userName,sn,trade);
        } else {
            ToastUtils.showMessage(msg);
            dismissCustomDialog();
        }
    }

    /**
     * The dialog cannot be dismissed, so the cashier must choose: confirm retries the upload once,
     * and cancel saves the record locally.
     */
    private void canNeedRetry(String vipId, String vipNo, String payId, String payName, double payAmt, String sendMoney, String amt, String billNo, String sendPoint
            , String memo, String userId, String userName, String sn,String trade) {
        SureCancelCallBack<Void> callBack = new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void data) {
               executeRetryUploadRecord(vipId,vipNo,payId,payName,payAmt,sendMoney,amt,billNo,sendPoint
                        ,memo,userId,userName,sn,trade);
            }

            @Override
            public void cancel() {
                saveRecharge(vipId,vipNo,payId,payName,payAmt,sendMoney,amt,billNo,sendPoint
                        ,memo,userId,userName,sn,trade,scopeid);
            }
        };
        DeleteDialog dialog = new DeleteDialog(this, "客户付款成功，上传数据失败\n是否重传", callBack);
        dialog.setCancelable(false);
        dialog.show();
        return;

    }

    /**
     * Sends the same bill number and amounts again. rechargeflag and scopeid are read from the
     * fields at this moment rather than from the parameters.
     */
    private void executeRetryUploadRecord(String vipId, String vipNo, String payId, String payName, double payAmt, String sendMoney, String amt, String billNo, String sendPoint
            , String memo, String userId, String userName, String sn,String trade) {
        showCustomDialog("重传中...请稍后");
        RetrofitApi.getApi().vipAdd("3", vipId, vipNo, payId, payName, payAmt + "", sendMoney, amt,
                billNo, rechargeflag.equals("0") ? sendPoint : null, memo, userId, userName,
                rechargeflag.equals("0") ? (Integer) scopeid : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        // Any failure of the retry, whether a bad retcode, a null response or an
                        // error, falls back to saving locally; no second retry is offered.
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                ToastUtils.showMessage("重传成功");
                                toPrintTicket(payName, payAmt);
                            } else {
                                saveRecharge(vipId,vipNo,payId,payName,payAmt,sendMoney,amt,billNo,sendPoint
                                        ,memo,userId,userName,sn,trade,scopeid);
                            }
                        } else {
                            saveRecharge(vipId,vipNo,payId,payName,payAmt,sendMoney,amt,billNo,sendPoint
                                    ,memo,userId,userName,sn,trade,scopeid);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        saveRecharge(vipId,vipNo,payId,payName,payAmt,sendMoney,amt,billNo,sendPoint
                                ,memo,userId,userName,sn,trade,scopeid);
                    }
            });
    }

    /**
     * The scopeid parameter hides the field of the same name, so the saved record uses the value
     * passed in by the caller.
     */
    private void saveRecharge(final String vipId, final String vipNo, final String payId, final String payName, final double payAmt, final String sendMoney, final String amt, final String billNo, final String sendPoint
            , final String memo, final String userId, final String userName, final String sn, final String trade, final int scopeid) {
        // The member name and points are read from memberBean when saving, not when the recharge
        // was started.
        final HairpinBean bean = getHairpinBean(vipId, vipNo, payId, payName, payAmt, sendMoney, amt, billNo, sendPoint, memo, userId, userName, sn, trade,scopeid,memberBean.getVipname(),
                memberBean.getNowpoint()+"");
        // The database insert runs on the io scheduler, and its boolean result comes back on the
        // main thread.
        Observable.<Boolean>create(emitter -> {
            boolean retFlag = HairpinDaoHelper.insertOne(bean);
            emitter.onNext(retFlag);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean response) {
                        // A false or null result keeps the screen open with the form intact; only
                        // a successful save goes on to printing and closing.
                        if (response == null || !response) {
                            ToastUtils.showMessage("保存充值记录失败，请通知客户");
                            dismissCustomDialog();
                            return;
                        }
                        ToastUtils.showMessage("保存充值记录成功，可在变动记录查询上传");
                        toPrintTicket(payName, payAmt);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("保存充值记录失败，请通知客户");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Turns one failed recharge into a local record: payAmt is stored as both payamt and
     * rechargeMoney, and the creation time is the moment of saving.
     */
    private HairpinBean getHairpinBean(String vipId, String vipNo, String payId, String payName, double payAmt, String sendMoney, String amt, String billNo, String sendPoint
            , String memo, String userId, String userName, String sn,String trade,final int scopeid,String vipName,String point) {
        HairpinBean bean = new HairpinBean();
        // The type name and id are fixed, marking the record as a member recharge.
        bean.setTypeName("会员充值");
        bean.setTypeId("1");
        bean.setSn(sn);
        bean.setSalename(userName);
        bean.setSaleid(userId);
        bean.setPayname(payName);
        bean.setPayid(payId);
        bean.setPayamt(payAmt + "");
        bean.setAmt(amt);
        bean.setTrade(trade);
        bean.setVipId(vipId);
        bean.setVipNo(vipNo);
        bean.setSendMoney(sendMoney);
        bean.setBillNo(billNo);
        bean.setSendPoint(sendPoint);
        bean.setMemo(memo);
        bean.setRechargeMoney(payAmt + "");
        bean.setStoreName(SpHelpUtils.getCurrentStoreName());
        bean.setUserName(SpHelpUtils.getUserName());
        bean.setCreateTime(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss));
        bean.setScopeId(scopeid);
        bean.setVipName(vipName);
        bean.setPoint(point);
        return bean;
    }

    /**
     * Concatenates "MR", the machine number, the yyMMdd date and the time of day with colons
     * removed.
     */
    private String getBillNo() {
        long currentMillis = System.currentTimeMillis();
        String currentHSMS = TimeUtils.getTimeByFormat(currentMillis, TimeUtils.HH_mm_ss_SSS).replace(":", "");
        return "MR" + SpHelpUtils.getCurrentMachNo()+ DateUtils.getTimeStamp("yyMMdd") + currentHSMS;
    }

    /**
     * Picks the payment flow from the payType setting. "0" only shows a message; "3" is used only
     * when isMiLeYunServer is true; any other value does nothing.
     */
    private void wxAliPay(String payid, double receiveMoney) {
        String payType = SpHelpUtils.getPayType();
        if ("0".equals(payType)) {
            ToastUtils.showMessage("移动支付未开通，请在后台设置");
        } else if ("2".equals(payType)) {
            lesPay(payid, receiveMoney);
        } else if ("1".equals(payType)) {
            receiveMoneyPay(payid, receiveMoney);
        } else if ("3".equals(payType) && SpHelpUtils.isMiLeYunServer()) {  //米乐云
            miLeYunPay(payid, receiveMoney);
        } else if ("4".equals(payType)) {
            boYouPay(payid,receiveMoney);
        }
    }

    /**
     * Both the typed number and card reads end here; parsing is left to ResponseBodyUtils, and the
     * result goes on to handlerResponse.
     */
    private void queryMemberByVipNo(String vipNo) {
        RetrofitApi.getApi().queryMemberForRecharge(vipNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        Type type = new TypeToken<RootDataListBean<MemberDataBean>>() {
                        }.getType();
                        RootDataListBean<MemberDataBean> dataBean = (RootDataListBean<MemberDataBean>) ResponseBodyUtils.disposeResponseBody(response, type, "获取会员信息失败", true);
                        handlerResponse(dataBean);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("获取会员信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Exactly one match is checked and loaded at once, while several matches open a selection
     * screen whose choice returns through onActivityResult. An empty list or an error code shows
     * the server's retmsg.
     */
    private void handlerResponse(final RootDataListBean<MemberDataBean> dataBean) {
        if (dataBean != null) {
            if (dataBean.getRetcode() == 0) {
                List<MemberDataBean> list = dataBean.getData();
                if (list != null && list.size() > 0) {
                    if (list.size() == 1) {
                        MemberDataBean getdata = list.get(0);
                        disposeMemberResult(getdata);
                    } else {
                        SelectMemberV2Activity.startActivity(this, list, SELECT_MEMBER);
                    }
                } else {
                    ToastUtils.showMessage(dataBean.getRetmsg());
                }
            } else {
                ToastUtils.showMessage(dataBean.getRetmsg());
            }
        }
        // The loading dialog is dismissed on every path, even when dataBean is null.
        dismissCustomDialog();
    }

    /**
     * A member can be loaded only when status is 1 and cardstatus is 1. cardstatus 0 and 2 have
     * their own messages, and every other value falls into the last branch.
     */
    private void disposeMemberResult(MemberDataBean getdata) {
        if (getdata.getStatus() == 1) {
            if(getdata.getCardstatus() == 0){
                ToastUtils.showMessage("此卡未发行，无法充值");
            }else if(getdata.getCardstatus() == 1){
                setMemberInfo(getdata);
            }else if(getdata.getCardstatus() == 2){
                ToastUtils.showMessage("此卡已挂失，无法充值");
            }else{
                ToastUtils.showMessage("此卡已作废，无法充值");
            }
        } else {
            ToastUtils.showMessage("此卡已删除，无法充值");
        }
    }

    /**
     * Shows the member's details, clears the search box, then filters the rule list and sets the
     * gift mode from what is left.
     */
    private void setMemberInfo(MemberDataBean memberBean) {
        this.memberBean = memberBean;
        tvMemberNo.setText(memberBean.getVipno());
        tvMemberName.setText(memberBean.getVipname());
        // Sex "0" shows the female label; any other value, empty included, shows male.
        tvMemberSex.setText(!StringUtils.isEmpty(memberBean.getSex()) && memberBean.getSex().equals("0") ? "女" : "男");
        tvMemberType.setText(memberBean.getTypename());
        tvPhone.setText(memberBean.getMobile());
        tvPoint.setText(memberBean.getNowpoint() +"");
        tvPrice.setText(memberBean.getNowmoney()+"");
        tvTake.setText(memberBean.getAllsalemoney()+"");

        etSearch.setText("");

        // The rule list is filtered before the emptiness check, so a member whose rules have all
        // expired gets manual gift entry.
        list = memberBean.getRuleList();
        filterList();
        if (list != null && list.size() > 0) {
            clSendPrice.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_line_gray_body));
            tvSendPrice.setFocusable(false);
            tvSendPrice.setClickable(false);
            tvSendPrice.setFocusableInTouchMode(false);
            handInputSendMoneyFlag = false;
        } else {
            clSendPrice.setBackground(UIUtils.getDrawable(R.drawable.shape_blue_line_white_body));
            tvSendPrice.setFocusable(true);
            tvSendPrice.setFocusableInTouchMode(true);
            handInputSendMoneyFlag = true;
        }
    }

    /**
     * Only rules for all stores ("0") or for the current store are checked by date; rules for
     * other stores stay in the list untouched.
     */
    private void filterList() {
        if (list != null && list.size() > 0) {
            Iterator<RechargeSendBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                RechargeSendBean bean = iterator.next();
                if ("0".equals(bean.getBsidname()) || containStore(bean.getBsidname())) {
                    long begintime = ToolsUtils.date2TimeStamp(bean.getBegintime(), "yyyy-MM-dd HH:mm:ss");
                    long endtime = ToolsUtils.date2TimeStamp(bean.getEndtime(), "yyyy-MM-dd HH:mm:ss");
                    long currTime = System.currentTimeMillis();
                    // A rule is kept when now lies between begintime and endtime, both ends
                    // included.
                    if (!(currTime >= begintime && currTime <= endtime)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Exact match of the current store sid against the comma-separated list: "3,5" matches sid
     * "5", but " 5" with a space does not. Blank input returns false.
     */
    private boolean containStore(String bsidname) {
        if (StringUtils.isNotBlank(bsidname)) {
            String[] strs = bsidname.split(",");
            String currStoreSid = SpHelpUtils.getCurrentStoreSid();
            for (String str : strs) {
                if (currStoreSid.equals(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Click routing for the bound views; the scan icon uses its own listener set in initViews.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.et_pay_way, R.id.bt_send_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // 搜索会员
                clickSearch();
                break;
            case R.id.et_pay_way:
                // 选择参与充值的支付方式
                clickPayWay();
                break;
            case R.id.bt_send_card:
                // 立即充值
                clickSendCard();
                break;
        }
    }


    /**
     * 微信，支付宝 移动支付
     */
    private void lesPay(final String paywayid, final double currentNeedPayMoney) {

        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + currentNeedPayMoney);
        // Any scanner setting other than the laser-scan value opens the camera, and the scanned
        // code comes back through onActivityResult and handlerResult. The laser-scan setting opens
        // the payment dialog at once with an empty code.
        String scanDeviceType = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        if(!"iScan激光扫码".equals(scanDeviceType)){
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(MemberRechargeActivity.this, MipcaActivityCapture.class);
                intent.putExtra("payid", paywayid);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                startActivityForResult(new Intent(MemberRechargeActivity.this, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
            }
        }else{
            new LesPayDialog(this,lesPayGoodsDetailList,currentNeedPayMoney,getMovePayBillNo(),paywayid,true,"",
                    (trade, success, flag, billNum, bean) -> {
                        yeahKaPayResult(paywayid,currentNeedPayMoney,trade,success,0);
                    }).show();
        }
    }

    /**
     * 产生新的订单号
     */
    private String getMovePayBillNo() {
        // Uses the current milliseconds as the payment order number, so two calls in the same
        // millisecond would give the same number.
        return System.currentTimeMillis() + "";
    }

    /**
     * 接收扫码（条形码）支付：微信/支付宝
     */
    private void receiveMoneyPay(final String paywayid, final double payMoney) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + payMoney);
        String scanDeviceType = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        // Unlike lesPay, here only the camera setting ("摄像头", also the default) goes through the
        // capture screen; every other setting opens the dialog straight away.
        if("摄像头".equals(scanDeviceType)){
            if (ToolsUtils.isSunMiPhone()) {
                    Intent intent = new Intent(MemberRechargeActivity.this, MipcaActivityCapture.class);
                    intent.putExtra("payid", paywayid);
                    startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                startActivityForResult(new Intent(MemberRechargeActivity.this, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
            }
        }else{
            new ReceiveMoneyPayDialog(this,payMoney,getMovePayBillNo(),paywayid,true,"",
                    (trade, success, flag, billNum, bean) -> {
                        yeahKaPayResult(flag,payMoney,trade,success,0);
                    }).show();
        }
    }

    /**
     * 米乐云 微信、支付宝支付
     */
    private void miLeYunPay(String paywayId, double payMoney) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + payMoney);
        String scanDeviceType = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        // Same camera-or-dialog split as receiveMoneyPay; the result is tagged 1, so wantToPay
        // expects a two-part trade string.
        if ("摄像头".equals(scanDeviceType)) {
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(MemberRechargeActivity.this, MipcaActivityCapture.class);
                intent.putExtra("payid", paywayId);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                startActivityForResult(new Intent(MemberRechargeActivity.this, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            new MiLeYunPayDialog(this, payMoney, getMovePayBillNo(), "", paywayId, true, "", (trade, success, flag, billNum, bean) -> {
                yeahKaPayResult(flag, payMoney, trade, success, 1);
            }).show();
        }
    }


    /**
     * 波优付 支付 支持扫码和接收扫码
     */
    private void boYouPay(String paywayId, double payMoney) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + payMoney);
        String scanDeviceType = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        // Same camera-or-dialog split; the result is tagged 2, so wantToPay splits the trade
        // string on a comma.
        if ("摄像头".equals(scanDeviceType)) {
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(MemberRechargeActivity.this, MipcaActivityCapture.class);
                intent.putExtra("payid", paywayId);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                startActivityForResult(new Intent(MemberRechargeActivity.this, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            new BoYouPayDialog(this, lesPayGoodsDetailList, payMoney, getMovePayBillNo(), paywayId, true, "", (trade, success, flag, billNum, bean) -> {
                yeahKaPayResult(flag, payMoney, trade, success, 2);
            }).show();
        }

    }

    /**
     * miLeYun 0 乐刷支付 1 米乐云 2 波优付
     */
    private void yeahKaPayResult(String payid, double payAmt, String trade, boolean success, int miLeYun) {
        // When the payment fails, the trade argument carries the message to show; a blank one
        // falls back to a generic failure text.
        if (success) {
            wantToPay(payid, payAmt,trade,miLeYun);
        } else {
            ToastUtils.showMessage(StringUtils.isNotBlank(trade)?trade:"支付失败");
        }
    }

    /**
     * Splits the dialog's trade string by the tag. Tag 1 splits on the literal "&*&", tag 2 on a
     * comma, and in both the first part is the trade number and the second the sn; tag 0 uses the
     * whole string as the trade number.
     */
    private void wantToPay(String payid, double payAmt, String trade,int miLeYun) {
        String tradeNo = "";
        String sn = "";
        if (miLeYun == 1) {
           // The pattern escapes "*" because split takes a regular expression.
           String[] values = trade.split("&\\*&");
            tradeNo = values[0];
            sn = values[1];
        } else if (miLeYun == 2) {
            String[] values = trade.split(",");
            tradeNo = values[0];
            sn = values[1];
        } else {
            tradeNo = trade;
        }
        LogUtils.e("本次交易的第三方交易号trade_no--->>>" + tradeNo+"--sn-->>>"+sn);
        // The pay name comes from the pay id, and the memo is read from the field now, after the
        // payment has finished.
        toRecharge(payAmt, payid, ToolsUtils.getPayName(payid), sn, tradeNo, tvClerk.getText().toString().trim());
    }

    private List<LesPayGoodsDetailBean> lesPayGoodsDetailList;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The print switch is saved here, so its state carries over to the next visit of this
        // screen.
        SharedPreferencesUtils.put("member_recharge_print", cbSwitch.isChecked());
        cancelCheckCard();
        // The adapter is a static field; it is set to null after the magnetic-card check has been
        // cancelled.
        NfcUtils.mNfcAdapter = null;
    }

    /**
     * NFC foreground dispatch is active only while the screen is resumed, and only in the NFC read
     * mode that set the adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if(NfcUtils.mNfcAdapter!=null)
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if(NfcUtils.mNfcAdapter!=null)
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
    }



    /**
     * Runs only after the recharge is recorded or saved locally. With the switch off it just
     * closes; otherwise it picks a printer path from the print way, builds a 58 or 80 mm receipt
     * and closes in every branch.
     */
    private void toPrintTicket(String payName, double payAmt) {
        if (!cbSwitch.isChecked()) {
            closeActivity();
            return;
        }
        String IP = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String BLUETOOTH = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        // Way 2 means no printer is set. Ways 1, 6, 7, 4 and 3 need a stored Bluetooth or IP
        // address, while 9, 10, 8, 11 and the default do not check one.
        int way = PrintSmallTicketUtils.getPrintTicketWay();
        if (way == 2) {
            ToastUtils.showMessage("请先设置打印机");
            closeActivity();
            return;
        }
        // The last argument of the page builder is true only for way 7.
        if (way == 1 || way == 6 || way == 7) {
            if (TextUtils.isEmpty(BLUETOOTH) && TextUtils.isEmpty(IP)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                // The gift shown is the one from getSendMoney, and the amount before that change
                // is passed next to it; sendMoney itself is overwritten, which is harmless because
                // the screen closes right after.
                double need_modify_sendMoney = sendMoney;
                sendMoney = getSendMoney(need_modify_sendMoney);
                List list = null;
                // A print_paper_type of "1" (the default) selects the 58 mm layout; any other
                // value selects 80 mm.
                if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                    list = PrintDataService.getRecharge58Page(memberBean.getVipno(), memberBean.getVipname(), payName, payAmt, sendMoney, memberBean.getNowmoney(), need_modify_sendMoney, chargeBean, way == 7);
                } else {
                    list = PrintDataService.getRecharge80Page(memberBean.getVipno(), memberBean.getVipname(), payName, payAmt, sendMoney, memberBean.getNowmoney(), need_modify_sendMoney, chargeBean, way == 7);
                }
                EventBus.getDefault().post(new PrintBillEvent(list, 1));
            }
            closeActivity();
        } else if (way == 9) {
            // Prints through the device singleton with no address check; the way == 7 argument is
            // always false in this branch.
            double need_modify_sendMoney = sendMoney;
            sendMoney = getSendMoney(need_modify_sendMoney);
            if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                SrH6PrintDev.getInstance(mContext).getRecharge58Page(memberBean.getVipno(), memberBean.getVipname(), payName, payAmt, sendMoney, memberBean.getNowmoney(), need_modify_sendMoney,chargeBean, way == 7);
            } else {
                SrH6PrintDev.getInstance(mContext).getRecharge80Page(memberBean.getVipno(), memberBean.getVipname(), payName, payAmt, sendMoney, memberBean.getNowmoney(), need_modify_sendMoney,chargeBean, way == 7);
            }
            closeActivity();
        } else if (way == 4) {
            // Same receipt lists as ways 1, 6 and 7, but posted as an XyprintEvent and always
            // built without the way-7 option.
            if (TextUtils.isEmpty(BLUETOOTH) && TextUtils.isEmpty(IP)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                double need_modify_sendMoney = sendMoney;
                sendMoney = getSendMoney(need_modify_sendMoney);
                List list = null;
                if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                    list = PrintDataService.getRecharge58Page(memberBean.getVipno(), memberBean.getVipname(), payName, payAmt, sendMoney, memberBean.getNowmoney(), need_modify_sendMoney, chargeBean, false);
                } else {
                    list = PrintDataService.getRecharge80Page(memberBean.getVipno(), memberBean.getVipname(), payName, payAmt, sendMoney, memberBean.getNowmoney(), need_modify_sendMoney, chargeBean, false);
                }
                EventBus.getDefault().post(new XyprintEvent<>(list, 1));
            }
            closeActivity();
        } else if (way == 10) {
            // Builds the receipt and posts it as an MTuanPrintEvent without checking for a stored
            // printer address.
            double need_modify_sendMoney = sendMoney;
            sendMoney = getSendMoney(need_modify_sendMoney);
            List list = null;
            if (((String) SharedPreferencesUtils.get("print_paper_type", "1")).equals("1")) {
                list = PrintDataService.getRecharge58Page(memberBean.getVipno(), memberBean.getVipname(), payName, payAmt, sendMoney, memberBean.getNowmoney(), need_modify_sendMoney, chargeBean, false);
            } else {
                list = PrintDataService.getRecharge80Page(memberBean.getVipno(), memberBean.getVipname(), payName, payAmt, sendMoney, memberBean.getNowmoney(), need_modify_sendMoney, chargeBean, false);
            }
            EventBus.getDefault().post(new MTuanPrintEvent(list, 1));
            closeActivity();
        } else if (way == 3) {
            // Posts the raw values as a GprintRechargeEvent, leaving the layout to whoever handles
            // that event.
            if (TextUtils.isEmpty(BLUETOOTH) && TextUtils.isEmpty(IP)) {
                ToastUtils.showMessage("请先连接打印机");
                closeActivity();
                return;
            } else {
                double need_modify_sendMoney = sendMoney;
                sendMoney = getSendMoney(need_modify_sendMoney);
                EventBus.getDefault().post(new GprintRechargeEvent(memberBean.getVipno(), memberBean.getVipname(), payName, payAmt, sendMoney, memberBean.getNowmoney(), need_modify_sendMoney, chargeBean));
            }
            closeActivity();
        // Ways 8 and 11 and the final else belong to the same chain, so they are tested only
        // when no earlier branch has run.
        } else if (way == 8) {
            double need_modify_sendMoney = sendMoney;
            sendMoney = getSendMoney(need_modify_sendMoney);
            ZQPrintDev.printRechargeTicket(memberBean.getVipno(), memberBean.getVipname(), payName, payAmt, sendMoney, memberBean.getNowmoney(), need_modify_sendMoney, chargeBean);
            closeActivity();
        } else if (way == 11) {
            // This path always builds the 58 mm layout, whatever print_paper_type holds.
            double need_modify_sendMoney = sendMoney;
            sendMoney = getSendMoney(need_modify_sendMoney);
            List list = null;
            list = PrintDataService.getRecharge58Page(memberBean.getVipno(), memberBean.getVipname(), payName, payAmt, sendMoney, memberBean.getNowmoney(), need_modify_sendMoney,chargeBean, false);
            OBMConnect.printSpecFormatText(list);
            closeActivity();
        } else {
            double need_modify_sendMoney = sendMoney;
            sendMoney = getSendMoney(need_modify_sendMoney);
            PrintSmallTicketUtils.printRechargeTicket(memberBean.getVipno(), memberBean.getVipname(), payName, payAmt, sendMoney, memberBean.getNowmoney(), need_modify_sendMoney, chargeBean);
            closeActivity();
        }
    }
    /**
     * Gives the gift amount to print. No rule, or returntype 0, keeps the amount; returntype 1
     * changes it only when both returntime and returncondition are 0; every other case returns 0.
     * Example: returntype 1 with returntime 3 prints a gift of 0.
     */
    private double getSendMoney(double need_modify_sendMoney2) {
        if (chargeBean == null) {
            return need_modify_sendMoney2;
        }
        if (chargeBean.getReturntype() == 0) {
            return need_modify_sendMoney2;
        }
        if (chargeBean.getReturntype() == 1) {
            if (!(chargeBean.getReturntime() == 0 && chargeBean.getReturncondition() == 0)) {
                return 0;
            }
            // CalcUtils.divideV2 with returnmonths runs only when returnmonths is above 0, and
            // CalcUtils.multiplyV2 with returnmoney only when returnmoney is above 0; a zero in
            // either leaves that step out.
            if (chargeBean.getReturnmonths() > 0) {
                need_modify_sendMoney2 = CalcUtils.divideV2(need_modify_sendMoney2, (double) chargeBean.getReturnmonths());
            }
            if (chargeBean.getReturnmoney() > 0) {
                need_modify_sendMoney2 = CalcUtils.multiplyV2(need_modify_sendMoney2,chargeBean.getReturnmoney());
            }
            return need_modify_sendMoney2;
        }
        return 0;
    }

    /**
     * Checking the switch, including the restore in initViews, asks for the printer status;
     * unchecking does nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            UIUtils.getPrintMachStatus();
        }
    }
    /**
     * A pay way is kept only if vipaddflag is "1" and canUse accepts it. An empty or null source
     * returns null, while a source filtered down to nothing returns an empty list; both leave
     * hasFitPayWayFlag false.
     */
    private List<PayWayBean> getPayWayList(List<PayWayBean> sourceList) {
        if(sourceList != null && sourceList.size() > 0){
            Iterator<PayWayBean> iterator = sourceList.iterator();
            while (iterator.hasNext()) {
                PayWayBean bean = iterator.next();
                if(!"1".equals(bean.getVipaddflag()) || !canUse(bean)) {
                    iterator.remove();
                }
            }
            return sourceList;
        }
        return null;
    }

    /**
     * Cash, the two mobile names and any way with paytype 2 are accepted; a way named "云闪付" is
     * kept only if its paytype is 2.
     */
    private boolean canUse(PayWayBean bean) {
        if("现金".equals(bean.getName()) || "微信".equals(bean.getName()) || "支付宝".equals(bean.getName())||bean.getPaytype()==2){
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent, as when the capture screen is left with back, is ignored for every
        // request code.
        if(data!=null) {
            if (requestCode == REQUEST_SCAN_CODE_PAYMENT_ && resultCode == 3) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (StringUtils.isNotBlank(result)) {
                    handlerResult(result);
                } else {
                    ToastUtils.showMessage("扫描结果出错");
                }
            } else if (requestCode == SELECT_MEMBER && resultCode == SelectMemberV2Activity.SELECT_MEMBER_RESULT_CODE) {
                // The selected member goes through the same status checks as a single search
                // result.
                MemberDataBean memberDataBean = (MemberDataBean) data.getSerializableExtra("select_member_result");
                if (memberDataBean != null) {
                    disposeMemberResult(memberDataBean);
                }
            } else if (requestCode == REQUEST_SCAN_CODE) {
                // The scanned number is shown in the search box and looked up, with the loading
                // dialog, as in clickSearch.
                String result = data.getStringExtra("SCAN_RESULT");
                if (StringUtils.isNotBlank(result)) {
                    etSearch.setText(result);
                    showCustomDialog("获取会员信息中...");
                    queryMemberByVipNo(result);
                } else {
                    ToastUtils.showMessage("未扫码到会员卡号");
                }
            }
        }
    }

    /**
     * Opens the payment dialog for the scanned customer code. The pay id comes from the code
     * itself, and the amount is read again from the amount field now, not taken from the value
     * checked in clickSendCard.
     */
    private void handlerResult(String result) {
        String payId = ToolsUtils.getPayType(result);
        String payType = SpHelpUtils.getPayType();
        // Non-numeric amount text would throw here.
        double payMoney = Double.parseDouble(etReceiveMoney.getText().toString().trim());
        if ("2".equals(payType)) {
            new LesPayDialog(this,lesPayGoodsDetailList,payMoney,getMovePayBillNo(),payId,false,result,
                    (trade, success, flag, billNum, bean) -> {
                        yeahKaPayResult(flag,payMoney,trade,success,0);
                    }).show();
        }  else if ("1".equals(payType)) {
            new ReceiveMoneyPayDialog(this,payMoney,getMovePayBillNo(),payId,false,result,
                    (trade, success, flag, billNum, bean) -> {
                        yeahKaPayResult(flag,payMoney,trade,success,0);
                    }).show();
        } else if ("3".equals(payType) && SpHelpUtils.isMiLeYunServer()) {
            new MiLeYunPayDialog(this, payMoney, getMovePayBillNo(), "", payId, false, result,
                    (trade, success, flag, billNum, bean) -> {
                yeahKaPayResult(flag, payMoney, trade, success, 1);
            }).show();
        }  else if ("4".equals(payType) ) {
            new BoYouPayDialog(this,lesPayGoodsDetailList,payMoney,getMovePayBillNo(),payId,false,result,
                    (trade, success, flag, billNum, bean) -> {
                        yeahKaPayResult(flag,payMoney,trade,success,2);
                    }).show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The NFC tag arrives through onNewIntent, since foreground dispatch sends it to this
        // running activity.
        processIntent(intent);
    }

    public void processIntent(Intent intent) {
        try {
            // A blank id is ignored, and any exception from reading the tag is only printed.
            String barcode = NfcUtils.readNFCId(intent);
            if (StringUtils.isNotBlank(barcode)) {
                showCustomDialog("获取会员信息中...");
                WriteErrorLogUtils.writeErrorLog(null,"","会员充值nfc扫卡--->>>" + barcode,"");
                queryMemberByVipNo(barcode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void checkCard() {
        try {
            // Only magnetic cards are asked for; the callback below receives the result.
            BYCMAppliction.mReadCardOptV2.checkCard(AidlConstants.CardType.MAGNETIC.getValue(),mCheckCardCallback, TIME_OUT);
        } catch (Exception e) {
            ToastUtils.showMessage("连接商米检卡服务失败");
            e.printStackTrace();
        }

    }

    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {
        @Override
        public void findMagCard(Bundle bundle) throws RemoteException {
            LogUtils.e("findMagCard,bundle:" + Utility.bundle2String(bundle));
            handleResult(bundle);
        }

        @Override
        public void findICCard(String atr) throws RemoteException {
            // IC and RF detections are only logged and do not start a member lookup.
            LogUtils.e("findICCard,atr:" + atr);
        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
            LogUtils.e("findRFCard,uuid:" + uuid);
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            // An error is shown and then treated as an empty read, which makes handleResult re-arm
            // the check.
            String result = "onError:" + message + " -- " + code;
            LogUtils.e(result);
            ToastUtils.showMessage(result);
            handleResult(null);
        }
    };

    /**
     * 回调结果
     */
    private void handleResult(final Bundle bundle) {
        // A callback that arrives after finish() starts is dropped; the checks inside the posted
        // task repeat this test for tasks that are already queued.
        if (isFinishing()) {
            return;
        }
        // The track handling runs through the handler because it updates views and starts a
        // search.
        handler.post(() -> {
            // A null bundle shows the "no card data" message and re-arms the check after 500 ms.
            if (bundle == null) {
                showResult(false, "", "", "");
                if (!isFinishing()) {
                    handler.postDelayed(MemberRechargeActivity.this::checkCard, 500L);
                }
                return;
            }
            String track1 = Utility.null2String(bundle.getString("TRACK1"));
            String track2 = Utility.null2String(bundle.getString("TRACK2"));
            String track3 = Utility.null2String(bundle.getString("TRACK3"));

            int track1ErrorCode = bundle.getInt("track1ErrorCode");
            int track2ErrorCode = bundle.getInt("track2ErrorCode");
            int track3ErrorCode = bundle.getInt("track3ErrorCode");
            LogUtils.e(String.format(Locale.getDefault(),
                    "track1ErrorCode:%d,track1:%s\ntrack2ErrorCode:%d,track2:%s\ntrack3ErrorCode:%d,track3:%s",
                    track1ErrorCode, track1, track2ErrorCode, track2, track3ErrorCode, track3));
            // Error code 0 or -1 is accepted on each track: track1 -1, track2 0 and track3 -1
            // count as success, while any other code on one track counts as failure.
            if (!((track1ErrorCode == 0 || track1ErrorCode == -1) && (track2ErrorCode == 0 || track2ErrorCode == -1) &&
                    (track3ErrorCode == 0 || track3ErrorCode == -1))) {
                showResult(false, track1, track2, track3);
            } else {
                showResult(true, track1, track2, track3);
            }
            // Re-arming after each read keeps the reader listening for the next swipe until the
            // screen finishes.
            if (!isFinishing()) {
                handler.postDelayed(MemberRechargeActivity.this::checkCard, 500L);
            }
        });
    }

    /**
     * 显示结果，取第一个非空的磁道数据作为卡号搜索
     */
    private void showResult(boolean success, String track1, String track2, String track3) {
        // Takes the first non-blank track in the order 1, 2, 3: with track1 "" and track2 "123",
        // it searches for "123". If all three are blank it shows a message and stops.
        String result = "";
        if (StringUtils.isBlank(result) && StringUtils.isNotBlank(track1)) {
            result = track1;
        }
        if (StringUtils.isBlank(result) && StringUtils.isNotBlank(track2)) {
            result = track2;
        }
        if (StringUtils.isBlank(result) && StringUtils.isNotBlank(track3)) {
            result = track3;
        }
        if (StringUtils.isBlank(result)) {
            ToastUtils.showMessage("未检测到磁卡信息");
            return;
        }
        etSearch.setText(result);
        etSearch.setSelection(result.length());
        clickSearch();
    }

    /**
     * Called from onDestroy; a null service or an exception while cancelling is tolerated.
     */
    private void cancelCheckCard() {
        try {
            if (BYCMAppliction.mReadCardOptV2 != null) {
                BYCMAppliction.mReadCardOptV2.cancelCheckCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
