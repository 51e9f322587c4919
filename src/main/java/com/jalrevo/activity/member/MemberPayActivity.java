/*
 * Takes a payment from a member's stored balance. The cashier finds a member, keys an amount on
 * the on-screen keypad, and the server deducts it; a result panel then shows and a ticket can be
 * printed. A member can be found by typed keyword, by barcode scan, or by the card reader set in
 * the check_card_type preference. Every route ends in clickSearch(String), then getMemberList,
 * then disposeMemberResult or the SelectMemberActivity picker, whose answer returns through
 * onActivityResult. memberBean is the shared state: setMemberInfo sets it, the pay, result and
 * print steps read it, and the continue button clears it to null. saleid and salename begin as the
 * logged-in handler and can be swapped through the clerk picker. remark is kept until a payment
 * succeeds or the screen is reset.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.event.GprintHyPayEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.ipos.ZQPrintDev;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.retail.dialog.MemberPayPasswordDialog;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.util.NfcUtils;
import com.jalrevo.util.PrintSmallTicketUtils;
import com.jalrevo.util.ReadMemberCardUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SoftKeyBoardListener;
import com.jalrevo.util.SrH6PrintDev;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.Utility;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.activity.SelectMemberActivity;
import com.jalrevo.view.dialog.AppendNoteDialog;
import com.jalrevo.wrapper.CheckCardCallbackV2Wrapper;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.reflect.TypeToken;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * ****************************************
 * 会员消费页面
 * ****************************************
 */
public class MemberPayActivity extends YunBaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Views below are injected by ButterKnife.bind in onCreate, so none of them may be used before
     * that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.member_name)
    TextView memberName;
    @BindView(R.id.hy_ye)
    TextView hy_ye;
    @BindView(R.id.hy_jf)
    TextView hy_jf;
    @BindView(R.id.hytype)
    TextView hytype;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tv_Remark)
    TextView tv_Remark;
    @BindView(R.id.tv_hyPay)
    TextView tv_hyPay;

    /**
     * Result panel shown after a successful deduction; setMemberPay fills it and the tv_jxpay
     * button hides it again.
     */
    @BindView(R.id.bg_pay_finish)
    LinearLayout bg_PayFinish;
    @BindView(R.id.tv_xfamt)
    TextView tv_xfamt;
    @BindView(R.id.tv_syamt)
    TextView tv_syamt;
    @BindView(R.id.tv_ywy)
    TextView tv_ywy;
    @BindView(R.id.tv_zfType)
    TextView tv_zfType;
    @BindView(R.id.tv_zftime)
    TextView tv_zftime;
    @BindView(R.id.tv_bzxx)
    TextView tv_bzxx;
    @BindView(R.id.tv_djh)
    TextView tv_djh;
    @BindView(R.id.tv_jxpay)
    TextView tv_jxpay;
    @BindView(R.id.ll_ywy)
    LinearLayout ll_ywy;
    @BindView(R.id.tv_yeName)
    TextView tv_yeName;

    /**
     * Keypad keys; onViewClicked routes each one into setNumContent, which is how digits reach
     * et_price while the system keyboard is kept hidden for that field.
     */
    @BindView(R.id.bt_0)
    TextView bt_0;
    @BindView(R.id.bt_1)
    TextView bt_1;
    @BindView(R.id.bt_2)
    TextView bt_2;
    @BindView(R.id.bt_3)
    TextView bt_3;
    @BindView(R.id.bt_4)
    TextView bt_4;
    @BindView(R.id.bt_5)
    TextView bt_5;
    @BindView(R.id.bt_6)
    TextView bt_6;
    @BindView(R.id.bt_7)
    TextView bt_7;
    @BindView(R.id.bt_8)
    TextView bt_8;
    @BindView(R.id.bt_9)
    TextView bt_9;
    @BindView(R.id.bt_point)
    TextView bt_point;        //小数点
    @BindView(R.id.bt_backspace)
    TextView bt_backspace;
    /**
     * Print-after-pay switch; initViews restores it from member_pay_print and onDestroy saves it
     * back.
     */
    @BindView(R.id.cb_switch)
    CheckBox cbSwitch;

    /**
     * Member the next payment is charged to. It is null until a search succeeds, and toPrintTicket
     * reads it without a null check, so it must be set before a payment.
     */
    private MemberDataBean memberBean;
    /**
     * Rule read by getSendMoney; while it is null the gift amount passes through unchanged.
     */
    private RechargeSendBean chargeBean;
    /**
     * Paging values for the member query. clickSearch resets page to 1 before every new keyword,
     * and getMemberList uses page to choose between the not-found and no-more messages.
     */
    private int limit = 20;
    private int page = 1;
    private int offset = 0;
    private int showMoreLimit;
    private String VipPassword;

    public static final int REQUEST_SCAN_CODE_PAYMENT_ = 0;
    public static final int REQUEST_SCAN_CODE = 1;            //会员号扫码
    public static final int SELECT_MEMBER = 65;

    private double sendMoney = 0;
    private String remark = "";

    private String saleid = "";
    private String salename = "";
    private List<SysUserBean> clerkList;

    /**
     * Derived in initData from the VipPassword preference: an empty value or "0" gives true, and
     * any other value such as "1" gives false.
     */
    private boolean IsVerify = true;
    /**
     * Timeout value handed to the Sunmi checkCard call for each magnetic-card check.
     */
    private static final int TIME_OUT = 60;

    /**
     * Created with the activity on the main thread. handleResult posts onto it so card results
     * update views on that thread and card polling can be re-armed after a delay.
     */
    private Handler handler = new Handler();

    /**
     * 启动该界面
     */
    public static void startCurrentActivity(YunBaseActivity activity) {
        activity.startActivity(new Intent(activity, MemberPayActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_pay);
        // Must run before initViews, which touches the bound views.
        ButterKnife.bind(this);
        initViews();
        // Fills saleid, salename and the clerk label once the views exist.
        initData();
    }

    private void initViews() {
        // Blocks the long-press menu on the amount field, so the amount cannot be pasted.
        et_price.setLongClickable(false);
        ivScan.setVisibility(View.VISIBLE);
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickScan();
            }
        });
        // Keeps the system keyboard away from the amount field; together with hideSoftInputMethod,
        // the field takes its input from the keypad buttons.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ToolsUtils.hideSoftInputMethod(et_price);

        // The listener is attached before setChecked, so restoring a saved true state also runs
        // onCheckedChanged and its printer status check.
        boolean open = (boolean) SharedPreferencesUtils.get("member_pay_print", false);
        cbSwitch.setOnCheckedChangeListener(this);
        cbSwitch.setChecked(open);

        etSearch.setHint(getString(R.string.select_member_hint2));

        // Chooses how member cards are read. A value other than "1", "2" or "3" leaves card
        // reading off, while manual search and scanning still work.
        String checkCardType = (String) SharedPreferencesUtils.get("check_card_type", "1");

        switch (checkCardType){
            case "1":
                // Reader results go straight to the keyword search, without the progress text that
                // the manual search shows first.
                ReadMemberCardUtils.readMemberCard(this, data -> clickSearch((String) data));
                break;
            case "2":
                //商米刷卡服务
                if(DeviceUtil.canOpenSunmiCardService()){
                    checkCard();
                }
                break;
            case "3":
                //手机NFC
                new NfcUtils(this);
                break;
        }

        // The system keyboard shows only while the search box has focus, so a card number can
        // still be typed.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showSoftInput(etSearch);
            } else {
                hideSoftInput(etSearch);
            }
        });

        // When the keyboard closes, focus goes back to the amount field so keypad input lands
        // there.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                etSearch.clearFocus();
                et_price.setFocusable(true);
                et_price.setFocusableInTouchMode(true);
                et_price.requestFocus();
            }
        });

    }

    /**
     * The InputMethodManager comes from the view's own context; a null view or a missing service
     * is ignored.
     */
    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    //隐藏软件盘
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the scanner with REQUEST_SCAN_CODE. onActivityResult puts the scanned text into the
     * search box and searches for it.
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, REQUEST_SCAN_CODE);
        } else {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, REQUEST_SCAN_CODE);
        }
    }

    private void initData() {
        VipPassword = (String) SharedPreferencesUtils.get("VipPassword", "");
        IsVerify = StringUtils.isEmpty(VipPassword) || "0".equals(VipPassword);

        // The logged-in user is the default clerk. clickClerkMan can overwrite both values, which
        // VipPay sends and setMemberPay shows.
        saleid = SharedPreferencesUtil.getString("USERID", "");
        salename = (String) SharedPreferencesUtils.get("handler_name", "");

        tv_yeName.setText((String) SharedPreferencesUtils.get("handler_name", ""));
    }

    /**
     * Search from the search icon or a magnetic swipe: reads the box, and shows the progress
     * dialog only when there is text.
     */
    private void clickSearch() {
        String keyWord = etSearch.getText().toString().trim();
        if (StringUtils.isNotBlank(keyWord)) {
            showCustomDialog("获取会员信息中...");
            clickSearch(keyWord);
        } else {
            ToastUtils.showMessage("请输入会员卡号");
        }
    }

    /**
     * 搜索
     */
    private void clickSearch(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showMessage("请输入会员卡号/手机号");
            return;
        }
        // Each new keyword starts again from the first page, so an empty result reports "not
        // found" rather than "no more".
        page = 1;
        offset = 0;
        showMoreLimit = 0;

        getMemberList(keyWord, offset);
    }

    /**
     * Checks run in this order: a 500 ms debounce, a loaded member, a positive balance, a
     * non-blank amount, then the network. The amount's format and whether the balance covers it
     * are checked later in VipPay.
     */
    private void clickHyPay() {
        if (ToolsUtils.isFastClick(500)) {
            return;
        }
        if (memberBean == null) {
            ToastUtils.showMessage("请输入会员信息");
            return;
        }

        if (memberBean.getNowmoney() <= 0) {
            ToastUtils.showMessage("会员余额不足");
            return;
        }

        if (StringUtils.isBlank(et_price.getText().toString().trim())) {
            ToastUtils.showMessage("请输入扣款金额");
            return;
        }

        if (!NetworkUtils.isNetworkUseful()) {
            ToastUtils.showMessage("网络连接异常，请稍后重试");
            return;
        }
        // If the member has a password, MemberPayPasswordDialog opens in mode "1" with the stored
        // password, and payment goes ahead only when it returns "是". The stored password is then
        // sent; a member without a password sends an empty string.
        if (StringUtils.isNotBlank(memberBean.getPassword())) {
            new MemberPayPasswordDialog(MemberPayActivity.this, "1", memberBean.getPassword(), new SureCancelCallBack<String>() {
                @Override
                public void sure(String args) {
                    if ("是".equals(args)) {
                        VipPay(memberBean.getPassword());
                    }
                }

                @Override
                public void cancel() {

                }
            }).show();
        } else {
            VipPay("");
        }
    }

    /**
     * Only dismisses the progress dialog; the screen stays open for the next payment.
     */
    private void closeActivity() {
        dismissCustomDialog();
    }

    /**
     * One result goes to disposeMemberResult. Several results open SelectMemberActivity with the
     * keyword and come back as SELECT_MEMBER. No results show a message, and a null parsed body
     * only closes the dialog.
     */
    private void getMemberList(final String keyWord, int offset) {
        showCustomDialog();
        RetrofitApi.getApi().getAllMemberList(keyWord, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        Type type = new TypeToken<RootDataListBean<MemberDataBean>>() {
                        }.getType();
                        RootDataListBean<MemberDataBean> rootDataListBean = (RootDataListBean<MemberDataBean>) ResponseBodyUtils.disposeResponseBody(responseBody, type, "查询会员失败", true);
                        if (rootDataListBean != null) {
                            if (rootDataListBean.getRetcode() == 0) {
                                List<MemberDataBean> beans = rootDataListBean.getData();
                                if (beans != null && beans.size() > 0) {
                                    if (beans.size() == 1) {
                                        disposeMemberResult(beans.get(0));
                                        dismissCustomDialog();
                                    } else {
                                        SelectMemberActivity.startActivity(MemberPayActivity.this, keyWord, SELECT_MEMBER);
                                        dismissCustomDialog();
                                    }
                                } else {
                                    dismissCustomDialog();
                                    if (page == 1) {
                                        ToastUtils.showMessage("会员不存在，请输入正确的会员信息！");
                                    } else {
                                        ToastUtils.showMessage("没有更多了");
                                    }
                                }
                            } else {
                                ToastUtils.showMessage(rootDataListBean.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("查询会员失败");
                    }
                });
    }

    /**
     * Parses the keypad text; an entry the parser rejects, such as a lone ".", shows a format
     * message and sends nothing.
     */
    private void VipPay(String paw) {
        Double finalPayamt;
        try {
            finalPayamt = Double.parseDouble(et_price.getText().toString().trim());
        } catch (Exception e) {
            ToastUtils.showMessage("请输入正确的金额");
            return;
        }

        // Rejects amounts above the balance: a balance of 50 with an amount of 50.01 is refused,
        // while exactly 50 passes.
        if (finalPayamt > memberBean.getNowmoney()) {
            ToastUtils.showMessage("会员余额不足");
            return;
        }

        showCustomDialog();

        // The amount goes as Double text, so a keypad entry of "10" is sent as "10.0". saleid,
        // salename and remark are the current selections.
        RetrofitApi.getApi().VipPay(memberBean.getVipid(), "", saleid, salename, remark, finalPayamt + "", paw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<MemberDataBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<MemberDataBean> stringRootDataBean) {
                        if (stringRootDataBean != null) {
                            if (stringRootDataBean.getRetcode() == 0) {
                                // The returned member replaces memberBean, so the result panel and
                                // the ticket show the balance the server sent back.
                                setMemberInfo(stringRootDataBean.getData());
                                // Runs before remark is reset below, so the result panel still
                                // shows the remark used for this payment.
                                setMemberPay("", finalPayamt + "");
                                bg_PayFinish.setVisibility(View.VISIBLE);
                                // The print step runs before the dialog is dismissed here; most
                                // print branches also dismiss it through closeActivity.
                                toPrintTicket("会员卡", finalPayamt);
                                dismissCustomDialog();
                                // Cleared only after a successful payment, so a failed attempt
                                // keeps the remark for a retry.
                                remark = "";
                            } else {
                                ToastUtils.showMessage(stringRootDataBean.getRetmsg());
                                dismissCustomDialog();
                            }
                        } else {
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("支付失败");
                    }
                });
    }

    /**
     * 处理会员信息查询结果 (搜索会员后返回)
     */
    private void disposeMemberResult(MemberDataBean bean) {
        // Only status 1 with cardstatus 1 loads the member. Any other status is reported as
        // deleted, and any cardstatus other than 0, 1 or 2 as voided.
        if (bean.getStatus() == 1) {
            if (bean.getCardstatus() == 0) {
                ToastUtils.showMessage("此卡未发行，无法操作");
            } else if (bean.getCardstatus() == 1) {
                setMemberInfo(bean);
            } else if (bean.getCardstatus() == 2) {
                ToastUtils.showMessage("此卡已挂失，无法操作");
            } else {
                ToastUtils.showMessage("此卡已作废，无法操作");
            }
        } else {
            ToastUtils.showMessage("此卡已删除，无法操作");
        }
    }

    /**
     * The only place memberBean receives a member. It also empties the search box, so the next
     * swipe or typed search starts clean.
     */
    private void setMemberInfo(MemberDataBean bean) {
        memberBean = bean;
        etSearch.setText("");
        memberName.setText(memberBean.getVipname() + " | " + ToolsUtils.getMemberShowText(memberBean.getMobile(), true));
        hy_ye.setText(memberBean.getNowmoney() + "");
        hy_jf.setText(memberBean.getNowpoint() + "");
        hytype.setVisibility(View.VISIBLE);
        hytype.setText(memberBean.getTypename());
    }

    /**
     * Resets the labels and the remark; the caller clears memberBean itself.
     */
    private void clearMemberInfo() {
        memberName.setText("暂无会员信息");
        hy_ye.setText("----");
        hy_jf.setText("----");
        hytype.setVisibility(View.GONE);
        remark = "";
    }

    //支付完成信息显示
    private void setMemberPay(String TradeNo, String payamt) {
        et_price.setText("");
        tv_xfamt.setText(payamt + "");
        tv_syamt.setText(memberBean.getNowmoney() + "");
        tv_ywy.setText(salename);
        tv_zfType.setText("会员卡");
        tv_zftime.setText(TimeUtils.getCurrentDate());
        tv_bzxx.setText(remark);
    }

    /**
     * The keypad buttons map to setNumContent, with "-1" as the backspace code.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_Remark, R.id.tv_hyPay, R.id.tv_jxpay,
            R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4, R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8,
            R.id.bt_9, R.id.bt_point, R.id.bt_backspace, R.id.ll_ywy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                clickSearch();
                break;
            case R.id.bt_0:
                setNumContent("0");
                break;
            case R.id.bt_1:
                setNumContent("1");
                break;
            case R.id.bt_2:
                setNumContent("2");
                break;
            case R.id.bt_3:
                setNumContent("3");
                break;
            case R.id.bt_4:
                setNumContent("4");
                break;
            case R.id.bt_5:
                setNumContent("5");
                break;
            case R.id.bt_6:
                setNumContent("6");
                break;
            case R.id.bt_7:
                setNumContent("7");
                break;
            case R.id.bt_8:
                setNumContent("8");
                break;
            case R.id.bt_9:
                setNumContent("9");
                break;
            case R.id.bt_point:
                setNumContent(".");
                break;
            case R.id.bt_backspace:
                setNumContent("-1");
                break;
            case R.id.tv_Remark:
                // Empty input keeps the previous remark, so the dialog can replace a remark but
                // cannot clear one.
                new AppendNoteDialog(this, remark, "收款备注", new SureCancelCallBack<String>() {
                    @Override
                    public void sure(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            remark = s;
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
                break;
            case R.id.tv_hyPay:
                clickHyPay();
                break;
            // Prepares for the next payment: hides the result panel, moves focus to the search box
            // and forgets the member.
            case R.id.tv_jxpay:
                bg_PayFinish.setVisibility(View.GONE);
                et_price.clearFocus();
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                memberBean = null;
                clearMemberInfo();
                break;
            case R.id.ll_ywy:
                clickClerkMan();
                break;
        }
    }

    /**
     * The clerk list is loaded once and cached in clerkList; later taps reuse it.
     */
    private void clickClerkMan() {
        if (clerkList != null && clerkList.size() > 0) {
            showClerkList();
        } else {
            getClerkList();
        }
    }

    private void showClerkList() {
        // options1 is the index of the chosen row in clerkList. That clerk becomes the one VipPay
        // sends and tv_yeName shows.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            SysUserBean bean = clerkList.get(options1);
            salename = bean.getName();
            saleid = bean.getUserid();
            tv_yeName.setText(salename);
        }).build();
        pvOptions.setPicker(clerkList);//添加数据源
        pvOptions.show();
    }

    private void getClerkList() {
        // The database read runs on the io scheduler. The list is delivered on the main thread,
        // where an empty list shows a no-clerk message.
        Observable.create((ObservableOnSubscribe<List<SysUserBean>>) emitter -> {
            List<SysUserBean> clerkList = SysUserDaoHelper.queryMemberClerkList();
            emitter.onNext(clerkList);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<List<SysUserBean>>() {
                    @Override
                    public void onSuccess(List<SysUserBean> sysUserBeans) {
                        clerkList = sysUserBeans;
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

    /**
     * Removes entries in place through the iterator, keeping only those with vipaddflag "1" that
     * canUse accepts, and returns that same list. Null or empty input returns null. Example: flags
     * "1", "1", "0", where only the first passes canUse, leave one entry.
     */
    private List<PayWayBean> getPayWayList(List<PayWayBean> list) {
        if (list != null && list.size() > 0) {
            Iterator<PayWayBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                PayWayBean item = iterator.next();
                if ("1".equals(item.getVipaddflag())) {
                    if (canUse(item)) {

                    } else {
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }
            return list;
        } else {
            return null;
        }
    }

    /**
     * Accepts an entry whose name is one of the three fixed names, or any entry whose paytype is
     * 2.
     */
    private boolean canUse(PayWayBean bean) {
        if (!"现金".equals(bean.getName()) && !"微信".equals(bean.getName()) && !"支付宝".equals(bean.getName()) && bean.getPaytype() != 2) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 设置输入金额
     */
    private void setNumContent(String num) {
        String content = et_price.getText().toString().trim();
        // A second decimal point is ignored: "1.5" plus "." stays "1.5".
        if (num.equals(".") && content.indexOf(".") != -1) {
            return;
        }

        // Backspace deletes the character before the cursor. With the cursor at 0 the whole field
        // is cleared, so "12" with the cursor at 0 becomes empty.
        if (num.equals("-1")) {//执行删除操作
            if (!TextUtils.isEmpty(content)) {
                int index = et_price.getSelectionStart();
                LogUtils.e("index--" + index);
                if (index > 0) {
                    et_price.getText().delete(index - 1, index);
                } else {
                    et_price.setText("");
                }
                content = et_price.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // Puts the cursor at the end so the next key appends.
                    et_price.setSelection(content.length());
                }
            }
        } else {
            int index = et_price.getSelectionStart();
            LogUtils.e("index" + index);
            // Inserts at the cursor, except that position 0 replaces the text. "12" with the
            // cursor at 2 plus "5" gives "125", but with the cursor at 0 it gives "5".
            if (index > 0) {
                et_price.getText().insert(index, num);
            } else {
                et_price.setText(num);
            }
            content = et_price.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                et_price.setSelection(content.length());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the print switch, stops Sunmi card polling and clears the static NFC adapter, so
        // it is not left set for the next instance.
        SharedPreferencesUtils.put("member_pay_print", cbSwitch.isChecked());
        cancelCheckCard();
        NfcUtils.mNfcAdapter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Foreground dispatch sends NFC tags to this activity while it is resumed; onPause
        // disables it again, and the two must stay paired.
        if (NfcUtils.mNfcAdapter != null){
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (NfcUtils.mNfcAdapter != null){
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    /**
     * With the switch off it only closes the dialog. Otherwise the branch comes from
     * getPrintTicketWay(). 2 only warns that no printer is set. 1, 6, 7, 4 and 3 need a saved
     * Bluetooth or Wi-Fi address. 1/6/7, 4 and 10 build pages and post them as events. 9, 8 and 11
     * print through device classes. Any other value goes through PrintSmallTicketUtils.
     */
    private void toPrintTicket(String zftype, double fianlePrice) {
        if (!cbSwitch.isChecked()) {
            closeActivity();
            return;
        }

        String wifiPrinterAddres = SharedPreferencesUtil.getString("IP_ADDRESS", "");
        String bluePrinterAddres = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");

        int printWay = PrintSmallTicketUtils.getPrintTicketWay();
        if (printWay == 2) {
            ToastUtils.showMessage("请先设置打印机");
            closeActivity();
        } else if (printWay == 1
                || printWay == 6
                || printWay == 7) {
            WriteErrorLogUtils.writeErrorLog(null, "进入打印NORMAL","","");
            if (TextUtils.isEmpty(bluePrinterAddres) && TextUtils.isEmpty(wifiPrinterAddres)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                List<byte[]> stringList;
                // Each branch keeps the incoming sendMoney locally, stores the getSendMoney result
                // in the field, and passes both values to the ticket builder.
                double sendMoney = this.sendMoney;
                this.sendMoney = getSendMoney(sendMoney);
                // print_paper_type "1", the default, picks the 58 page builder; any other value
                // picks the 80 builder.
                String type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (type.equals("1")) {
                    // The last flag is true only when printWay is 7.
                    stringList = PrintDataService.getHyPay58Page(memberBean.getVipno(), memberBean.getVipname(), zftype, fianlePrice, this.sendMoney, memberBean.getNowmoney(), sendMoney, chargeBean, memberBean, printWay == 7);
                } else {
                    stringList = PrintDataService.getHyPay80Page(memberBean.getVipno(), memberBean.getVipname(), zftype, fianlePrice, this.sendMoney, memberBean.getNowmoney(), sendMoney, chargeBean, memberBean, printWay == 7);
                }
                EventBus.getDefault().post(new PrintBillEvent(stringList, 1));
            }
            closeActivity();
        } else if (printWay == 9) {
            WriteErrorLogUtils.writeErrorLog(null, "进入打印————————S_R_H6","","");
            double sendMoney = this.sendMoney;
            this.sendMoney = getSendMoney(sendMoney);
            String type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if (type.equals("1")) {
                // getInstance(mContext) is called before each static print call. This branch does
                // not call closeActivity; VipPay dismisses the dialog after toPrintTicket returns.
                SrH6PrintDev.getInstance(mContext);
                SrH6PrintDev.getHyPay58Page(memberBean.getVipno(), memberBean.getVipname(), zftype, fianlePrice, this.sendMoney, memberBean.getNowmoney(), sendMoney, chargeBean, memberBean, printWay == 7);
            } else {
                SrH6PrintDev.getInstance(mContext);
                SrH6PrintDev.getHyPay80Page(memberBean.getVipno(), memberBean.getVipname(), zftype, fianlePrice, this.sendMoney, memberBean.getNowmoney(), sendMoney, chargeBean, memberBean, printWay == 7);
            }
        } else if (printWay == 4) {
            WriteErrorLogUtils.writeErrorLog(null, "进入打印————————X_Y","","");
            if (TextUtils.isEmpty(bluePrinterAddres) && TextUtils.isEmpty(wifiPrinterAddres)) {
                ToastUtils.showMessage("请先连接打印机");
            } else {
                List<byte[]> stringList;
                double sendMoney = this.sendMoney;
                this.sendMoney = getSendMoney(sendMoney);
                String type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (type.equals("1")) {
                    stringList = PrintDataService.getHyPay58Page(memberBean.getVipno(), memberBean.getVipname(), zftype, fianlePrice, this.sendMoney, memberBean.getNowmoney(), sendMoney, chargeBean, memberBean, false);
                } else {
                    stringList = PrintDataService.getHyPay80Page(memberBean.getVipno(), memberBean.getVipname(), zftype, fianlePrice, this.sendMoney, memberBean.getNowmoney(), sendMoney, chargeBean, memberBean, false);
                }
                // Same pages as the branch above, posted as an XyprintEvent with the flag fixed at
                // false.
                EventBus.getDefault().post(new XyprintEvent<>(stringList, 1));
            }
            closeActivity();
        } else if (printWay == 10) {
            WriteErrorLogUtils.writeErrorLog(null, "进入打印————————M_T","","");
            double sendMoney = this.sendMoney;
            this.sendMoney = getSendMoney(sendMoney);
            List<byte[]> stringList;
            String type = (String) SharedPreferencesUtils.get("print_paper_type", "1");
            if (type.equals("1")) {
                stringList = PrintDataService.getHyPay58Page(memberBean.getVipno(), memberBean.getVipname(), zftype, fianlePrice, this.sendMoney, memberBean.getNowmoney(), sendMoney, chargeBean, memberBean, false);
            } else {
                stringList = PrintDataService.getHyPay80Page(memberBean.getVipno(), memberBean.getVipname(), zftype, fianlePrice, this.sendMoney, memberBean.getNowmoney(), sendMoney, chargeBean, memberBean, false);
            }
            EventBus.getDefault().post(new MTuanPrintEvent<>(stringList, 1));
            closeActivity();
        } else if (printWay == 3) {
            WriteErrorLogUtils.writeErrorLog(null, "进入打印————————G_P","","");
            if (TextUtils.isEmpty(bluePrinterAddres) && TextUtils.isEmpty(wifiPrinterAddres)) {
                ToastUtils.showMessage("请先连接打印机");
                closeActivity();
            } else {
                double sendMoney = this.sendMoney;
                this.sendMoney = getSendMoney(sendMoney);
                // This printer takes the raw values in an event instead of prebuilt pages, and
                // chargeBean is not included.
                GprintHyPayEvent event = new GprintHyPayEvent(memberBean.getVipno(), memberBean.getVipname(), zftype, fianlePrice, this.sendMoney, memberBean.getNowmoney(), sendMoney, memberBean);
                EventBus.getDefault().post(event);
                closeActivity();
            }
        } else if (printWay == 8) {
            WriteErrorLogUtils.writeErrorLog(null, "进入打印————————Z_Q","","");
            double sendMoney = this.sendMoney;
            this.sendMoney = getSendMoney(sendMoney);
            ZQPrintDev.printHyPayTicket(memberBean.getVipno(), memberBean.getVipname(), zftype, fianlePrice, this.sendMoney, memberBean.getNowmoney(), sendMoney, chargeBean, memberBean);
            closeActivity();
        } else if (printWay == 11) {
            WriteErrorLogUtils.writeErrorLog(null, "进入打印————————O_B_M","","");
            double sendMoney = this.sendMoney;
            this.sendMoney = getSendMoney(sendMoney);
            // Always uses the 58 page builder, whatever print_paper_type says.
            OBMConnect.printSpecFormatText(PrintDataService.getHyPay58Page(memberBean.getVipno(), memberBean.getVipname(), zftype, fianlePrice, this.sendMoney, memberBean.getNowmoney(), sendMoney, chargeBean, memberBean, false));
            closeActivity();
        } else {
            WriteErrorLogUtils.writeErrorLog(null, "进入打印————————商米机型","","");
            double sendMoney = this.sendMoney;
            this.sendMoney = getSendMoney(sendMoney);
            PrintSmallTicketUtils.printHyPayTicket(memberBean.getVipno(), memberBean.getVipname(), zftype, fianlePrice, this.sendMoney, memberBean.getNowmoney(), sendMoney, memberBean);
            closeActivity();
        }
    }

    /**
     * 获取计算后的赠送金额
     */
    private double getSendMoney(double sendMoney) {
        // Returns the input unchanged when chargeBean is null or returntype is 0. Any rule other
        // than returntype 1 with returntime 0 and returncondition 0 returns 0. For that one rule,
        // the value goes through CalcUtils.divideV2 with returnmonths when it is positive, then
        // CalcUtils.multiplyV2 with returnmoney when it is positive.
        if (chargeBean != null) {
            if (chargeBean.getReturntype() == 0) {   //不赠送

            } else {
                if (chargeBean.getReturntype() == 1 && chargeBean.getReturntime() == 0 && chargeBean.getReturncondition() == 0) {  //开启赠送
                    if (chargeBean.getReturnmonths() > 0) {
                        sendMoney = CalcUtils.divideV2(sendMoney, chargeBean.getReturnmonths());
                    }
                    if (chargeBean.getReturnmoney() > 0) {
                        sendMoney = CalcUtils.multiplyV2(sendMoney, chargeBean.getReturnmoney());
                    }
                } else {
                    sendMoney = 0;
                }
            }
        }
        return sendMoney;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Turning the switch on queries printer status through UIUtils; turning it off does
        // nothing here.
        if (b) {
            UIUtils.getPrintMachStatus();
        }
    }


    /**
     * 扫码结果
     * *
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent is ignored for every request code.
        if (data == null) {
            return;
        }

        // Skips REQUEST_SCAN_CODE_PAYMENT_ with result code 3; the member picker and the member
        // scan are handled below.
        if (!(requestCode == REQUEST_SCAN_CODE_PAYMENT_ && resultCode == 3)) {
            if (requestCode == SELECT_MEMBER && resultCode == SelectMemberActivity.SELECT_MEMBER_RESULT_CODE) {
                // The picked member goes through the same status checks as a single search hit.
                MemberDataBean bean = (MemberDataBean) data.getSerializableExtra("select_member_result");
                if (bean != null) {
                    disposeMemberResult(bean);
                }
            } else if (requestCode == REQUEST_SCAN_CODE) {
                String resultStr = data.getStringExtra("SCAN_RESULT");
                if (StringUtils.isNotBlank(resultStr)) {
                    // Scanned text is shown in the box and searched directly, skipping the blank
                    // check of clickSearch().
                    etSearch.setText(resultStr);
                    showCustomDialog("获取会员信息中...");
                    clickSearch(resultStr);
                } else {
                    ToastUtils.showMessage("未扫码到会员卡号");
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    public void processIntent(Intent intent) {
        try {
            // Reads the NFC tag id. A blank id is ignored, and any read exception is only logged,
            // so a bad tag leaves the screen unchanged.
            String s = NfcUtils.readNFCId(intent);
            if (StringUtils.isNotBlank(s)) {
                showCustomDialog("获取会员信息中...");
                WriteErrorLogUtils.writeErrorLog(null, "", "会员充值nfc扫卡--->>>" + s,"");
                clickSearch(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //商米刷卡服务
    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {
        @Override
        public void findMagCard(final Bundle info) throws RemoteException {
            // Only magnetic swipes and errors reach handleResult and re-arm polling; IC and RF
            // finds below are only logged.
            LogUtils.e("findMagCard,bundle:" + Utility.bundle2String(info));
            MemberPayActivity.this.handleResult(info);
        }

        @Override
        public void findICCard(final String atr) throws RemoteException {
            LogUtils.e("findICCard,atr:" + atr);

        }

        @Override
        public void findRFCard(final String uuid) throws RemoteException {
            LogUtils.e("findRFCard,uuid:" + uuid);

        }

        @Override
        public void onError(final int code, final String message) throws RemoteException {
            final String error = "onError:" + message + " -- " + code;
            LogUtils.e(error);
            ToastUtils.showMessage(error);

            // Passing null makes handleResult report that no card was found and restart polling.
            MemberPayActivity.this.handleResult(null);
        }

    };

    private void checkCard() {
        try {
            // Starts one magnetic-card check. If the service cannot be reached, a message is shown
            // and this method starts no retry.
            BYCMAppliction.mReadCardOptV2.checkCard(AidlConstants.CardType.MAGNETIC.getValue(), mCheckCardCallback, TIME_OUT);
        } catch (Exception e) {
            ToastUtils.showMessage("连接商米检卡服务失败");
            e.printStackTrace();
        }
    }


    private void handleResult(final Bundle data) {

        // Drops results that arrive after finish(), so nothing touches a closing screen.
        if (MemberPayActivity.this.isFinishing()) {
            return;
        }

        // The work moves onto handler, whose callbacks run on the main thread, because it updates
        // views and schedules the next check.
        handler.post(() -> {
            if (data == null) {
                showResult(false, "", "", "");
                if (!isFinishing()) {
                    handler.postDelayed(() -> checkCard(), 500);
                }
                return;
            }

            final String track1 = Utility.null2String(data.getString("TRACK1"));
            final String track2 = Utility.null2String(data.getString("TRACK2"));
            final String track3 = Utility.null2String(data.getString("TRACK3"));
            final int track1ErrorCode = data.getInt("track1ErrorCode");
            final int track2ErrorCode = data.getInt("track2ErrorCode");
            final int track3ErrorCode = data.getInt("track3ErrorCode");

            LogUtils.e(String.format(Locale.getDefault(),
                    "track1ErrorCode:%d,track1:%s\ntrack2ErrorCode:%d,track2:%s\ntrack3ErrorCode:%d,track3:%s",
                    track1ErrorCode, track1, track2ErrorCode, track2, track3ErrorCode, track3));

            // Codes 0 and -1 on all three tracks count as success: (0, -1, 0) succeeds and (0, 2,
            // 0) does not. showResult does not read the flag, so any non-blank track is searched
            // either way.
            if (((track1ErrorCode == 0) || (track1ErrorCode == -1))
                    && ((track2ErrorCode == 0) || (track2ErrorCode == -1))
                    && ((track3ErrorCode == 0) || (track3ErrorCode == -1))) {
                showResult(true, track1, track2, track3);
            } else {
                showResult(false, track1, track2, track3);
            }

            // Polling is re-armed 500 ms after every swipe, good or bad, while the screen is open.
            if (!isFinishing()) {
                handler.postDelayed(() -> checkCard(), 500);
            }
        });
    }

    /**
     * Picks the first non-blank track in order 1, 2, 3: a blank track1 with a non-blank track2
     * gives track2, and no track at all shows a no-card message. The chosen text goes into the
     * search box, and clickSearch() runs as if it had been typed.
     */
    private void showResult(boolean success, String tempTrack1, String tempTrack2, String tempTrack3) {

        String result = "";
        String track1 = null;
        String track2 = null;
        String track3 = null;
        if (StringUtils.isBlank(result) && StringUtils.isNotBlank(tempTrack1)) {
            track1 = tempTrack1;
        }
        if (StringUtils.isBlank(result) && StringUtils.isNotBlank(tempTrack2)) {
            track2 = tempTrack2;
        }
        if (StringUtils.isBlank(result) && StringUtils.isNotBlank(tempTrack3)) {
            track3 = tempTrack3;
        }
        if (StringUtils.isBlank(result)) {
            if (StringUtils.isNotBlank(track1)) {
                result = track1;
            } else if (StringUtils.isNotBlank(track2)) {
                result = track2;
            } else if (StringUtils.isNotBlank(track3)) {
                result = track3;
            } else {
                ToastUtils.showMessage("未检测到磁卡信息");
                return;
            }
        }

        etSearch.setText(result);
        etSearch.setSelection(result.length());
        clickSearch();
    }

    private void cancelCheckCard() {
        try {
            // The shared reader may be null; any exception is only logged, so onDestroy always
            // completes.
            if (BYCMAppliction.mReadCardOptV2 != null) {
                BYCMAppliction.mReadCardOptV2.cancelCheckCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
