/*
 * Issues a membership card from a single form. Staff look up a card number by typing, scanning, a
 * magnetic swipe or an NFC read, fill or correct the member fields, choose a member type and, when
 * the type has them, a renewal plan, then submit. Lookups fill the form from the server record,
 * or, when the number is unknown and isflag is clear, offer to start a new card. Submission
 * validates the form and either uploads at once or first takes a code-based payment through one of
 * four dialogs chosen by a stored pay type, whose result re-enters at wantToPay. After the server
 * accepts, or after a local record is saved for a failed 微信 or 支付宝 upload, toPrintTicket
 * optionally prints and every such path closes the screen; fields such as memberTypeId, clerkId,
 * validdays, isTurnOnPaidcard, memberBean and jscardid carry picker and lookup choices from the UI
 * callbacks into that upload.
 */
package com.jalrevo.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.MemberExtraBean;
import com.jalrevo.bean.ReturnPayParamVOBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.db.HairpinDaoHelper;
import com.jalrevo.db.MemberTypeDaoHelper;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.entity.HairpinBean;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.PaidcardValidsetBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.event.GprintHairpinEvent;
import com.jalrevo.event.MTuanPrintEvent;
import com.jalrevo.event.PrintBillEvent;
import com.jalrevo.event.XyprintEvent;
import com.jalrevo.http.HttpUtil;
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
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.NfcUtils;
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
import com.jalrevo.view.activity.SelectMemberActivity;
import com.jalrevo.view.dialog.DeleteDialog;
import com.jalrevo.wrapper.CheckCardCallbackV2Wrapper;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also listens to the print switch so that turning it on runs a printer status check.
 */
public class MemberHairpinActivity extends YunBaseActivity implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "MemberHairpinActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.member_pwd)
    EditText member_pwd;
    @BindView(R.id.et_member_type)
    EditText etMemberType;
    @BindView(R.id.et_member_no)
    EditText etMemberNo;
    @BindView(R.id.et_member_name)
    EditText etMemberName;
    @BindView(R.id.tv_member_sex)
    TextView tvMemberSex;
    @BindView(R.id.tv_member_lunisolar)
    TextView tvMemberLunisolar;
    @BindView(R.id.et_member_birthday)
    EditText etMemberBirthday;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_tjpeople)
    EditText et_tjpeople;
    @BindView(R.id.et_member_address)
    EditText etMemberAddress;
    @BindView(R.id.et_card_price)
    EditText etCardPrice;
    @BindView(R.id.et_init_price)
    EditText etInitPrice;
    @BindView(R.id.et_receive_money)
    EditText etReceiveMoney;
    @BindView(R.id.et_pay_way)
    EditText etPayWay;
    @BindView(R.id.et_clerk_man)
    EditText etClerkMan;
    @BindView(R.id.et_introduce_man)
    EditText etIntroduceMan;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.bt_send_card)
    Button btSendCard;
    @BindView(R.id.cb_switch)
    CheckBox cbSwitch;
    @BindView(R.id.ll_member_type2)
    LinearLayout ll_member_type2;
    @BindView(R.id.et_member_type2)
    TextView et_member_type2;
    @BindView(R.id.rl_arrears)
    LinearLayout rl_arrears;
    @BindView(R.id.et_arrears)
    TextView et_arrears;
    @BindView(R.id.ll_arrears_value)
    LinearLayout llArrearsValue;
    @BindView(R.id.et_arrears_value)
    EditText etArrearsValue;
    /**
     * Member types for the type picker, loaded from InitNeedDbListUtils on the first click and
     * reused while the list has entries; an empty result is fetched again on the next click.
     */
    private List<MemberTypeBean> memberTypeList;
    /**
     * Clerks for the clerk picker, filled by getClerkList on a background thread; a null or empty
     * list makes the next click query the database again.
     */
    private List<SysUserBean> clerkList;

    private String memberTypeName;  //会员分类名称
    private String memberTypeId;    //选择的会员分类id
    private String clerkName;       //业务员
    private String clerkId;         //业务员id
    private String memberTypeName2;  //会员分类名称
    private String memberTypeId2;    //选择的会员分类id

    /**
     * Passed to every payment dialog as the bill number; initViews sets it to an empty string and
     * no other line in this class assigns it.
     */
    private String billNo;          //单据编号
    /**
     * Birthday picker bounds: initData fixes startCalendar at 1 January 1900 and endCalendar at
     * today, and selectCalendar is the date the picker opens on.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private Calendar selectCalendar;//当前选择时间
    /**
     * These two lists run in parallel, so entry i of the name list labels entry i of the bean
     * list; showPaidCardType depends on that to map a picked index back to a plan.
     */
    private List<PaidcardValidsetBean> optionalPaidcardList;  //选中大分类下面对应可选择的二级分类
    private List<String> optionalPaidcardName;  //选中大分类下面对应可选择的二级分类
    /**
     * Loaded once by getPaidCardType, then filtered by type id each time a type is picked or a
     * member record is loaded.
     */
    private List<PaidcardValidsetBean> paidcardValidsetBeanList;//会员续费列表数据
    private int validdays = 0;      //所选续费方式的有效天数，发卡时上传
    /**
     * True only when the current type has at least one renewal plan; clickSendCard then refuses to
     * send until a plan name is shown.
     */
    private boolean isTurnOnPaidcard = false;     //是否开启会员续费
    private List<LesPayGoodsDetailBean> lesPayGoodsDetailList;

    /**
     * Request codes for startActivityForResult: 0 returns a payment code, 1 a scanned member card
     * number, 65 a member chosen from several matches and 66 the referring member;
     * onActivityResult tells the results apart by these values.
     */
    public static final int REQUEST_SCAN_CODE_PAYMENT_ = 0;
    public static final int REQUEST_SCAN_CODE = 1;
    public static final int SELECT_MEMBER = 65;
    public static final int SELECT_MEMBER2 = 66;
    /**
     * When true, clickSearch reads etMemberNo instead of etSearch, and canAddMemberCard returns
     * without prompting. The search button, a magnetic swipe, a scan or reader lookup and an NFC
     * read set it back to false.
     */
    private boolean isflag = false;
    private String VipNOByPhone = "";//是否用手机号作为卡号
    /**
     * Server rules for extra member columns. clickSendCard uses them to reject empty required
     * fields; they are replaced only when the server returns a non-empty list.
     */
    private List<MemberExtraBean> extraBeans = new ArrayList<>();
    /**
     * Snapshot of the form values keyed by the column names the server rules use; setViewMart
     * rebuilds it right before each validation.
     */
    private Map<String, String> dataMap = new HashMap<>();
    /**
     * Column name to input field, so the server's required flags can mark the matching field with
     * a hint. There is no sex entry because its view is a TextView, so a required sex gets no hint
     * but is still checked on submit.
     */
    private Map<String, EditText> dianMap = new HashMap<>();
    private int overflag = 1;//是否允许余额负数 1允许 0不允许
    /**
     * Kept in step with the arrears amount field by its watcher, and sent in the member JSON even
     * while overflag is 0.
     */
    private double overmoney = 0;//允许负数的金额
    /**
     * Member id of the referring member picked under SELECT_MEMBER2; passed to addVip, and left
     * empty when no referrer was picked.
     */
    private String jscardid = "";
    /**
     * Stored switch: "1" makes the member password required in clickSendCard, and any other value
     * leaves it optional. The default read is "0".
     */
    private String VipMoneyIssueInputPWD;
    /**
     * Created while the activity is constructed on the main thread, so work the card reader
     * callbacks post here runs on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Existing member loaded by setMemberInfo; while it is set, getMemberJson adds its vipid to
     * the upload. It is null for a brand new card.
     */
    private MemberDataBean memberBean;
    private String sjhlhy20210826;

    /**
     * 外部启动此Activity时调用
     */
    public static void startCurrentActivity(YunBaseActivity activity) {
        // Plain launch with no extras; onCreate builds all of the screen's state.
        activity.startActivity(new Intent(activity, MemberHairpinActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_hairpin);
        ButterKnife.bind(this);
        // Must be read before initData, which checks this value to lock the card number field and
        // copy the phone into it.
        VipNOByPhone = (String) SharedPreferencesUtils.get("VipNOByPhone", "");
        initViews();
        initData();
        // dianMap has to be filled before getvipInfoMore's reply walks it to set the required
        // hints.
        setViewDian();
        getvipInfoMore();
    }

    private void initData() {
        selectCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        //时间选择的范围
        endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
        // Together with the line above, this limits birthdays to 1 January 1900 through today; in
        // Calendar, month 0 is January.
        startCalendar.set(1900, 0, 1);

        // Loads the renewal plans up front so showMemberType and setMemberInfo have a list to
        // filter.
        getPaidCardType();
        // With phone-as-card-number set to "1", the card number can't be typed; the watcher below
        // copies every phone edit into it, so the two fields stay identical.
        if (VipNOByPhone.equals("1")) {
            etMemberNo.setFocusable(false);
            etMemberNo.setHint("自动同步手机号");
        }
        // The arrears switch opens as allowed, matching overflag's initial value of 1, so the
        // amount field starts at 0.0.
        et_arrears.setText("支持");
        if (overflag==0){
            llArrearsValue.setVisibility(View.GONE);
        }else {
            etArrearsValue.setText("0.0");
        }
        if (VipNOByPhone.equals("1")) {
            etPhoneNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    etMemberNo.setText(s.toString());
                }
            });
        }

        // Keeps overmoney in step with the arrears amount. Blank input, input starting with a dot,
        // or input that fails to parse such as "-" resets the field to "0"; that reset re-enters
        // the watcher once, parses "0" and stops. Example: "12.5" sets overmoney to 12.5, while
        // ".5" turns the field back to "0".
        etArrearsValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable str) {
                String s = str.toString();
                try {
                    if (StringUtils.isNotBlank(s) && !s.startsWith(".")) {
                        overmoney = Double.parseDouble(s);
                    } else {
                        etArrearsValue.setText("0");
                        overmoney = 0;
                    }
                } catch (Exception e) {
                    etArrearsValue.setText("0");
                    overmoney = 0;
                }
            }
        });
    }
    /**
     * Fetches the extra-column settings for the member table. Retcode 0 with at least one entry
     * replaces extraBeans and puts the hint 必填 on each mapped input whose column has notnull "1".
     * Retcode 0 with no entries changes nothing, a nonzero retcode shows the server message, and a
     * null reply or a failure shows a failure toast.
     */
    private void getvipInfoMore() {
        showCustomDialog("");
        RetrofitApi.getApi().getvipInfoMore("t_vip_info_more_set", "", 0, 0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<MemberExtraBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<MemberExtraBean> rootSelectClientBean) {
                        dismissCustomDialog();
                        if (rootSelectClientBean != null) {
                            if (rootSelectClientBean.getRetcode() == 0) {
                                if (rootSelectClientBean.getData().size() > 0) {
                                    extraBeans = new ArrayList<>();
                                    extraBeans.addAll(rootSelectClientBean.getData());
                                    for (MemberExtraBean bean : rootSelectClientBean.getData()) {
                                        // Every rule is compared with every mapped field, so a
                                        // rule for a column that has no field here, such as sex,
                                        // marks nothing.
                                        for (String key : dianMap.keySet()) {
                                            System.out.println("key: " + key + " value: " + dianMap.get(key));
                                            if (bean.getExtracolumn().equals(key) && bean.getNotnull().equals("1")) {
                                                dianMap.get(key).setHint("必填");
                                            }
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showMessage(rootSelectClientBean.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("获取会员信息失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissCustomDialog();
                        ToastUtils.showMessage("获取会员信息失败");
                    }
                });
    }
    /**
     * Reads the stored switches, restores the print switch and arms whichever card reader the
     * check_card_type setting names.
     */
    private void initViews() {
        sjhlhy20210826 = (String) SharedPreferencesUtils.get("sjhlhy20210826", "");
        VipMoneyIssueInputPWD = (String) SharedPreferencesUtils.get("VipMoneyIssueInputPWD", "0");
        if (VipMoneyIssueInputPWD.equals("0")) {
            member_pwd.setHint("");
        } else {
            member_pwd.setHint("必填");
        }
        billNo = "";
        boolean is_Print = (boolean) SharedPreferencesUtils.get("member_hairpin_print", false);
        // The listener is attached before the stored state is applied, so restoring a checked
        // state already fires onCheckedChanged and its printer check.
        cbSwitch.setOnCheckedChangeListener(this);
        cbSwitch.setChecked(is_Print);

        etSearch.setHint(getString(R.string.select_member_hint));

        // "1" reads through ReadMemberCardUtils and looks the number up with queryMemberByVipNo.
        // "2" starts the magnetic card check when the service can be opened. "3" sets up NFC,
        // whose reads arrive through onNewIntent. Any other value arms no reader.
        String checkCardType = (String) SharedPreferencesUtils.get("check_card_type", "1");
        switch (checkCardType) {
            case "1":
                ReadMemberCardUtils.readMemberCard(this, data -> queryMemberByVipNo((String) data));
                break;

            case "2":
                if (DeviceUtil.canOpenSunmiCardService()) {
                    //商米检卡服务
                    checkCard();
                }
                break;

            case "3":
                //NFC
                new NfcUtils(this);
                break;
        }

        // Leaving the card number field searches for that number with isflag set. A blank field
        // then does nothing, and an unknown number doesn't raise the new-card prompt.
        etMemberNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    isflag = true;
                    clickSearch();
                }
            }
        });
    }

    //选择性别
    private void clickSex() {
        // The picker writes the literal 男 or 女 into the sex view, and getMemberJson later sends
        // that text as the sex value.
        final List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String tx = list.get(options1);
            tvMemberSex.setText(tx);
        })
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    //选择公历农历
    private void clickLunisolar() {
        // The chosen label decides in getMemberJson whether the birthday is sent as birthdaylan
        // (农历) or as birthday (any other text).
        final List<String> list = new ArrayList<>();
        list.add("公历");
        list.add("农历");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String tx = list.get(options1);
            tvMemberLunisolar.setText(tx);
        })
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    //选择会员分类
    private void clickMemberType() {
        // Uses the cached type list when it has entries and reloads it otherwise; only a list that
        // is still empty after the reload ends in a toast.
        ToolsUtils.hideSoftKeyboard(etMemberType);
        if (memberTypeList != null && memberTypeList.size() > 0) {
            showMemberType();
        } else {
            memberTypeList = InitNeedDbListUtils.getMemberTypeList();
            if (memberTypeList.size() > 0) {
                showMemberType();
            } else {
                ToastUtils.showMessage("暂没有可以选择的会员分类");
            }
        }
    }

    //续费方式
    private void getPaidCardType() {
        // Reloads only while the list is null or empty, so a list that once had entries is kept
        // for the life of the screen.
        if (paidcardValidsetBeanList == null || paidcardValidsetBeanList.size() <= 0) {
            paidcardValidsetBeanList = InitNeedDbListUtils.getPaidcardValidsetList();
        }
    }

    //选择业务员
    private void clickClerkMan() {
        // Uses the cached clerks when there are any; otherwise getClerkList loads them and opens
        // the picker itself once they arrive.
        if (clerkList != null && clerkList.size() > 0) {
            showClerkList();
        } else {
            getClerkList();
        }
    }

    //选择生日
    private void clickBirthday() {
        ToolsUtils.hideSoftKeyboard(etMemberBirthday);

        // The picked date is written as yyyy-MM-dd text, and the bounds from initData keep it
        // between 1900-01-01 and today.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            String time = TimeUtils.getTimeByFormat(date, TimeUtils.yyyy_MM_dd);
            etMemberBirthday.setText(time.trim());
        })
                .isCyclic(true)//是否循环滚动
                .setDate(selectCalendar)
                .setRangDate(startCalendar, endCalendar)//起始终止年月日设定
                .build();
        pvTime.show();
    }

    //支付方式
    private void clickPayWay() {
        // Offers only these three pay ways. clickSendCard maps them through getPayId to 01, 03 and
        // 04, and routes the last two through wxAliPay when money is due.
        final List<String> list = new ArrayList<>();
        list.add("现金");
        list.add("微信");
        list.add("支付宝");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String tx = list.get(options1);
            etPayWay.setText(tx);
        })
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    //搜索会员
    private void clickSearch() {
        // isflag chooses the source. When set, the card number field is read and a blank one is
        // ignored silently; when clear, the search box is read and a blank one gets a toast. Both
        // paths use queryMemberByVipNo2, which expects a single record back.
        if (isflag) {
            String id = etMemberNo.getText().toString().trim();
            if (StringUtils.isNotBlank(id)) {
                showCustomDialog("查询会员信息中...");
                queryMemberByVipNo2(id);
            }
        } else {
            String vipNo = etSearch.getText().toString().trim();
            if (StringUtils.isNotBlank(vipNo)) {
                showCustomDialog("获取会员信息中...");
                queryMemberByVipNo2(vipNo);
            } else {
                ToastUtils.showMessage("请输入会员卡号");
            }
        }
    }

    private void setViewMart() {
        // Keys match the extra-field column names address, birthday, mobile, sex and vipname.
        // Values are trimmed, so input made only of spaces counts as blank in clickSendCard.
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        dataMap.clear();
        dataMap.put("address", etMemberAddress.getText().toString().trim());
        dataMap.put("birthday", etMemberBirthday.getText().toString().trim());
        dataMap.put("mobile", etPhoneNum.getText().toString().trim());
        dataMap.put("sex", tvMemberSex.getText().toString().trim());
        dataMap.put("vipname", etMemberName.getText().toString().trim());
    }

    /**
     * Holds the same keys as setViewMart minus sex, and is used only to put required hints on
     * fields.
     */
    private void setViewDian() {
        if (dianMap == null) {
            dianMap = new HashMap<>();
        }
        dianMap.clear();
        dianMap.put("address", etMemberAddress);
        dianMap.put("birthday", etMemberBirthday);
        dianMap.put("mobile", etPhoneNum);
        dianMap.put("vipname", etMemberName);
    }

    //会员发卡
    private void clickSendCard() {
        // Checks run in a fixed order and the first failure stops with a toast: required extra
        // fields, then member type, then password when VipMoneyIssueInputPWD is "1", then renewal
        // plan when the type has plans, then issuing rights, then amounts.
        String cardNo = etMemberNo.getText().toString().trim();
        String cardName = etMemberName.getText().toString().trim();
        final String receiveMoneyStr = etReceiveMoney.getText().toString().trim();
        final String initPriceStr = etCardPrice.getText().toString().trim();
        final String payWay = etPayWay.getText().toString().trim();
        String pwd = member_pwd.getText().toString().trim();
        setViewMart();
        // Example: a rule for column mobile with notnull "1" and an empty phone field stops here,
        // showing the rule's extratext followed by 不能为空.
        if (extraBeans.size() > 0) {
            for (MemberExtraBean bean : extraBeans) {
                for (String key : dataMap.keySet()) {
                    System.out.println("key: " + key + " value: " + dataMap.get(key));
                    if (bean.getExtracolumn().equals(key)) {
                        if (bean.getNotnull().equals("1")) {
                            if (StringUtils.isBlank(dataMap.get(key))) {
                                ToastUtils.showMessage(bean.getExtratext() + "不能为空");
                                return;
                            }
                        }
                    }
                }
            }
        }
        if (StringUtils.isBlank(memberTypeName)) {
            ToastUtils.showMessage("请选择分类");
            return;
        }

        if (StringUtils.isBlank(pwd) && VipMoneyIssueInputPWD.equals("1")) {
            ToastUtils.showMessage("请设置会员密码");
            return;
        }

        if (isTurnOnPaidcard && StringUtils.isEmpty(et_member_type2.getText().toString().trim())){
            ToastUtils.showMessage("请选择会员续费类型");
            return;
        }
        // Only a system manager, or a user whose cash flag allows issuing, may go on.
        if (!ToolsUtils.isSysMan() && !CashFlagUtils.getCashMemberPublishFlag()) {
            ToastUtils.showMessage("无发卡权限，请联系管理员！");
            return;
        }
        try {

            // Both amounts must parse; a blank or non-numeric field throws and lands in the catch
            // below with a toast. The initial price here is read from the card price field, not
            // the init price field.
            final double receiveMoney = Double.parseDouble(receiveMoneyStr);
            final double initPrice = Double.parseDouble(initPriceStr);

            // Example: 80 received against a card price of 100 stops here; 100 or 120 received
            // goes on.
            if (receiveMoney < initPrice) {
                ToastUtils.showMessage("实收金额不能小于初始金额");
                return;
            }

            // When nothing is received there is no payment step, whatever the pay way, and the
            // card goes straight to the server.
            if (receiveMoney == 0) {
                String payId = getPayId(payWay);
                toHairpin(cardNo, cardName, receiveMoney, payId, initPrice, payWay, "", "");
            } else {
                // A code-based pay way with money due needs a payment first. Other pay ways,
                // including a blank one that maps to 01, are uploaded directly.
                if ("微信".equals(payWay) || "支付宝".equals(payWay) || "云闪付".equals(payWay)) {
                    wxAliPay(cardNo, cardName, receiveMoney, getPayId(payWay), initPrice, payWay);
                } else {
                    String payId = getPayId(payWay);
                    toHairpin(cardNo, cardName, receiveMoney, payId, initPrice, payWay, "", "");
                }
            }
        } catch (Exception e) {
            ToastUtils.showMessage("请输入正确的金额");
            e.printStackTrace();
        }
    }

    /**
     * The stored pay type picks the payment route: 0 shows a not-enabled toast, 1 receiveMoneyPay,
     * 2 lesPay, 3 miLeYunPay only when isMiLeYunServer holds, and 4 boYouPay. Any other value does
     * nothing.
     */
    private void wxAliPay(String cardNo, String cardName, double payAmt, String payId, double price, String payWay) {
        String payType = SpHelpUtils.getPayType();
        if ("0".equals(payType)) {
            ToastUtils.showMessage("还未开通，请在后台设置");
        } else if ("2".equals(payType)) {
            lesPay(cardNo, cardName, payAmt, payId, price, payWay);
        } else if ("1".equals(payType)) {
            receiveMoneyPay(cardNo, cardName, payAmt, payId, price, payWay);
        } else if ("3".equals(payType)) {
            if (SpHelpUtils.isMiLeYunServer()) {
                miLeYunPay(cardNo, cardName, payAmt, payId, price, payWay);
            }
        } else if ("4".equals(payType)) {
            boYouPay(cardNo, cardName, payAmt, payId, price, payWay);
        }
    }

    /**
     * Maps pay-way names to ids: 微信 gives 03, 支付宝 gives 04, 云闪付 gives 13, and everything else,
     * blank included, gives 01.
     */
    private String getPayId(String payWay) {
        return "微信".equals(payWay) ? "03" : "支付宝".equals(payWay) ? "04" :
                "云闪付".equals(payWay) ? "13" : "01";
    }

    /**
     * Builds the member JSON from the current form and sends it to addVip with the clerk, pay
     * data, renewal days, password and referrer id. Prices travel as strings made by concatenating
     * a double, so 100 becomes "100.0". The wait dialog shown here is closed by whichever path
     * follows: closeActivity, setHairpinStatus or saveHairPin.
     */
    private void toHairpin(String cardNo, String cardName, double payAmt, String payId, double price, String payWay, String sn, String trade) {
        showCustomDialog("上传数据中...");
        final String json = getMemberJson(cardNo, cardName);
        RetrofitApi.getApi()
                .addVip(json, clerkId, clerkName, payId, payWay, "" + price, "" + payAmt
                        , validdays, member_pwd.getText().toString().trim(), jscardid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<NotCareResultBean>() {
                    @Override
                    public void onSuccess(NotCareResultBean response) {
                        // Only retcode 0 counts as issued and moves on to printing. Any other
                        // reply, a null reply or a failure goes to setHairpinStatus with the
                        // server message or with 发卡失败.
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                toPrintTicket(json, payWay, payId, price,
                                        payAmt, sn, trade);
                            } else {
                                setHairpinStatus(payWay, json, payId, price, payAmt, sn, trade, response.getRetmsg());
                            }
                        } else {
                            setHairpinStatus(payWay, json, payId, price, payAmt, sn, trade, "发卡失败");
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {

                        setHairpinStatus(payWay, json, payId, price, payAmt, sn, trade, "发卡失败");
                    }
                });
    }

    /**
     * 设置发卡成功或者失败
     *
     * @param pw      支付方式
     * @param json    json格式的数据
     * @param payId   支付方式id
     * @param price   初始金额
     * @param amt     付款金额
     * @param sn      支付流水号
     * @param trade   支付交易号
     * @param message 状态信息或者失败原因
     */
    private void setHairpinStatus(String pw, String json, String payId, double price,
                                  double amt, String sn, String trade, String message) {
        // For the 微信 and 支付宝 pay-way names a failed upload isn't reported: the card is stored
        // locally through saveHairPin and, once stored, printed and closed like a success. Other
        // pay ways, 云闪付 included, show the message and keep the form open. Note that price becomes
        // the local record's amt and amt becomes its payAmt.
        if ("微信".equals(pw) || "支付宝".equals(pw)) {
            saveHairPin(json, clerkId, clerkName, payId, pw, price, amt, sn, trade);
        } else {
            ToastUtils.showMessage(message);
            dismissCustomDialog();
        }
    }

    //选择会员分类
    private void showMemberType() {
        // Picking a type drops any earlier renewal choice (validdays goes back to 0 and the plan
        // name is cleared), then rebuilds the plan lists from the plans whose typeid equals the
        // new type id.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            MemberTypeBean bean = memberTypeList.get(options1);
            memberTypeName = bean.getName();
            memberTypeId = bean.getTypeid();
            etMemberType.setText(memberTypeName);
            validdays = 0;
            optionalPaidcardList = new ArrayList<>();
            optionalPaidcardName = new ArrayList<>();
            et_member_type2.setText("");
            et_member_type2.setHint("必填");
            for (PaidcardValidsetBean bean1 : paidcardValidsetBeanList) {
                if (bean1.getTypeid().equals(memberTypeId)) {
                    optionalPaidcardList.add(bean1);
                    optionalPaidcardName.add(bean1.getValidname());
                }
            }
            // With plans, the price fields stay as they are until a plan is picked in
            // showPaidCardType. Without plans, card price and received money take the type's
            // salemoney and init price takes its nowmoney.
            if (optionalPaidcardList.size() > 0) {
                ll_member_type2.setVisibility(View.VISIBLE);
                isTurnOnPaidcard = true;
            } else {
                ll_member_type2.setVisibility(View.GONE);
                isTurnOnPaidcard = false;
                etCardPrice.setText("" + bean.getSalemoney());
                etInitPrice.setText(bean.getNowmoney());
                etReceiveMoney.setText("" + bean.getSalemoney());
            }
        })
                .build();
        pvOptions.setPicker(memberTypeList);
        pvOptions.show();
    }

    //显示所拥有的续费方式
    private void showPaidCardType() {
        // The picked index selects the plan because the name and bean lists share their order. The
        // plan's validdays goes to addVip, payamt fills card price and received money, and
        // nowmoney fills the init price.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            PaidcardValidsetBean bean = optionalPaidcardList.get(options1);
            et_member_type2.setText(optionalPaidcardName.get(options1));
            validdays = bean.getValiddays();

            etCardPrice.setText("" + bean.getPayamt());
            etInitPrice.setText("" + bean.getNowmoney());
            etReceiveMoney.setText("" + bean.getPayamt());
        })
                .build();
        pvOptions.setPicker(optionalPaidcardName);
        pvOptions.show();
    }

    //显示所有业务员
    private void showClerkList() {
        // The chosen clerk's id and name are both sent to addVip and also stored in any local
        // issue record.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            SysUserBean bean = clerkList.get(options1);
            clerkName = bean.getName();
            clerkId = bean.getUserid();
            etClerkMan.setText(clerkName);
        })
                .build();
        pvOptions.setPicker(clerkList);
        pvOptions.show();
    }

    //获取业务员列表
    private void getClerkList() {
        // The database query runs on an io thread and the picker opens on the main thread; the
        // result replaces clerkList even when it is empty.
        Observable.create((ObservableOnSubscribe<List<SysUserBean>>) emitter -> {
            List<SysUserBean> list = SysUserDaoHelper.queryMemberClerkList();
            emitter.onNext(list);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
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
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("查询业务员失败");
                    }
                });
    }

    /**
     * 根据会员卡号查询会员
     *
     * @param vipNo 会员卡号或手机号
     */
    private void queryMemberByVipNo(final String vipNo) {
        // Used by the card reader and by card scans. Clearing isflag lets an unknown number raise
        // the new-card prompt.
        isflag = false;
        RetrofitApi.getApi().queryMemberForRecharge(vipNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {

                        // The reply is a member list; a null result from disposeResponseBody ends
                        // in a failure toast.
                        RootDataListBean<MemberDataBean> rootBean = (RootDataListBean<MemberDataBean>) ResponseBodyUtils.disposeResponseBody(response,
                                new TypeToken<RootDataListBean<MemberDataBean>>() {
                                }.getType(), "获取会员信息失败", true);

                        if (rootBean == null) {
                            ToastUtils.showMessage("获取会员信息失败");
                            dismissCustomDialog();
                        } else if (rootBean.getRetcode() == -1) {
                            dismissCustomDialog();
                            if ("未查到会员".equals(rootBean.getRetmsg())) {
                                canAddMemberCard(vipNo);
                            } else {
                                ToastUtils.showMessage(rootBean.getRetmsg());
                            }
                        } else {
                            dismissCustomDialog();
                            List<MemberDataBean> dataList = rootBean.getData();
                            if (dataList != null) {
                                if (dataList.size() > 0) {
                                    // Exactly one match is wrapped into a single-record reply so
                                    // handlerResponse applies the same checks as
                                    // queryMemberByVipNo2. Several matches open
                                    // SelectMemberV2Activity, whose choice returns under
                                    // SELECT_MEMBER, and no match offers a new card.
                                    if (dataList.size() == 1) {
                                        RootDataBean<MemberDataBean> rootSingleBean = new RootDataBean<>();
                                        rootSingleBean.setRetcode(rootBean.getRetcode());
                                        rootSingleBean.setRetmsg(rootBean.getRetmsg());
                                        rootSingleBean.setData(dataList.get(0));
                                        handlerResponse(rootSingleBean, vipNo);
                                    } else {
                                        SelectMemberV2Activity.startActivity(MemberHairpinActivity.this,
                                                dataList, SELECT_MEMBER);
                                    }
                                } else {
                                    canAddMemberCard(vipNo);
                                }
                            } else {
                                ToastUtils.showMessage("获取会员信息失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                        ToastUtils.showMessage("获取会员信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Single-record lookup used by clickSearch. An OkHttp body can be read only once, so it is
     * kept as a string, checked for retcode -1 through NotCareResultBean, and that same string is
     * then parsed again as a member reply.
     */
    private void queryMemberByVipNo2(final String vipNo) {
        RetrofitApi.getApi().queryMemberByVipNo(vipNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        try {
                            String result = response.string();
                            NotCareResultBean rootBean = new Gson().fromJson(result, NotCareResultBean.class);
                            if (rootBean == null) {
                                ToastUtils.showMessage("获取会员信息失败");
                                dismissCustomDialog();
                            } else if (rootBean.getRetcode() == -1) {
                                dismissCustomDialog();
                                if ("未查到会员".equals(rootBean.getRetmsg())) {
                                    canAddMemberCard(vipNo);
                                } else {
                                    ToastUtils.showMessage(rootBean.getRetmsg());
                                }
                            } else {
                                RootDataBean<MemberDataBean> rootSingleBean = (RootDataBean<MemberDataBean>) ResponseBodyUtils.disposeResponseBody2(result,
                                        new TypeToken<RootDataBean<MemberDataBean>>() {
                                        }.getType(), "获取会员信息失败", true);
                                handlerResponse(rootSingleBean, vipNo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showMessage("获取会员信息失败");
                            dismissCustomDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                        ToastUtils.showMessage("获取会员信息失败");
                        dismissCustomDialog();
                    }
                });
    }

    /**
     * Retcode 0 with data goes on to disposeMemberResult. Missing data or any other retcode offers
     * a new card only for 未查到会员 and otherwise shows the message. A null reply shows 查询失败, and the
     * wait dialog is closed on every path at the end.
     */
    private void handlerResponse(RootDataBean<MemberDataBean> rootBean, String vipNo) {
        if (rootBean != null) {
            if (rootBean.getRetcode() == 0) {
                MemberDataBean dataBean = rootBean.getData();
                if (dataBean != null) {
                    disposeMemberResult(dataBean);
                } else {
                    if ("未查到会员".equals(rootBean.getRetmsg())) {
                        canAddMemberCard(vipNo);
                    } else {
                        ToastUtils.showMessage(rootBean.getRetmsg());
                    }
                }
            } else {
                if ("未查到会员".equals(rootBean.getRetmsg())) {
                    canAddMemberCard(vipNo);
                } else {
                    ToastUtils.showMessage(rootBean.getRetmsg());
                }
            }
        } else {
            ToastUtils.showMessage("查询失败");
        }
        dismissCustomDialog();
    }

    /**
     * Turns a flat XML document into a map from each direct child of the root, with its tag name
     * lower-cased, to its text. External general entities, external parameter entities and
     * external DTD loading are all switched off before reading. Example:
     * <xml><Result_Code>OK</Result_Code></xml> gives result_code mapped to OK, and a repeated tag
     * keeps the last text seen.
     */
    public Map<String, String> parse(String xml) throws Exception {
        // 创建解析对象，不加载外部实体
        SAXReader reader = new SAXReader();
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document document = reader.read(new StringReader(xml));

        // 获取根元素
        Element rootElement = document.getRootElement();

        // 获取根元素下所有的子节点
        List<Element> elements = rootElement.elements();

        Map<String, String> map =new HashMap();
        for (Element element : elements) {
            // 获取标签名
            try {
                String name = element.getName().toLowerCase();
                // 获取标签体内容
                String text = element.getText();
                map.put(name,text);

            }catch (Exception e ){
                e.printStackTrace();
            }
        }
        return map;
    }
    //可以发卡
    private void canAddMemberCard(final String vipNo) {
        if (isflag) {
            return;
        }
        new DeleteDialog(mContext, "卡号[" + vipNo + "]不存在\n是否新增?", new SureCancelCallBack<Void>() {
            @Override
            public void sure(Void var) {
                // Accepting forgets any loaded member, so the next upload carries no vipid. The
                // number goes into the card field, and also into the phone field when the phone is
                // used as card number. Type, clerk, prices, name, sex, address and memo are
                // emptied, so a type must be picked again before sending; birthday, password, pay
                // way, referrer and any renewal choice keep their values.
                memberBean = null;
                etMemberNo.setText(vipNo);
                if (VipNOByPhone.equals("1")) {
                    etPhoneNum.setText(vipNo);
                }
                etSearch.setText("");
                etCardPrice.setText("");
                clerkName = "";
                clerkId = "";
                etClerkMan.setText("");
                memberTypeName = "";
                memberTypeId = "";

                etCardPrice.setText("");
                etInitPrice.setText("");
                etReceiveMoney.setText("");
                etMemberType.setText("");
                etMemberName.setText("");
                tvMemberSex.setText("");
                etMemberAddress.setText("");
                etMark.setText("");
                dismissCustomDialog();
            }

            @Override
            public void cancel() {
                dismissCustomDialog();
            }
        }).show();
    }

    /**
     * Only a record with status 1 and cardstatus 0 fills the form. Cardstatus 1 gives the issued
     * toast, 2 the lost toast and any other value the voided toast, while a status other than 1
     * gives the deleted toast.
     */
    private void disposeMemberResult(MemberDataBean dataBean) {

        if (dataBean.getStatus() == 1) {
            //0未发卡 1已发卡 2已挂失 3已作废
            if (dataBean.getCardstatus() == 0) {
                setMemberInfo(dataBean);
            } else if (dataBean.getCardstatus() == 1) {
                ToastUtils.showMessage("此卡已发行");
            } else if (dataBean.getCardstatus() == 2) {
                ToastUtils.showMessage("此卡已挂失，无法发卡");
            } else {
                ToastUtils.showMessage("此卡已作废，无法发卡");
            }
        } else {
            ToastUtils.showMessage("此卡已删除，无法发卡");
        }
    }

    /**
     * Copies an unissued card record into the form and keeps it in memberBean so that its vipid is
     * sent back with the upload.
     */
    private void setMemberInfo(MemberDataBean dataBean) {
        memberBean = dataBean;
        etMemberNo.setText(ToolsUtils.setTextViewContent(dataBean.getVipno()));
        etMemberName.setText(ToolsUtils.setTextViewContent(dataBean.getVipname()));
        // Only "1" shows as 男; any other value shows as 女.
        if (dataBean.getSex().equals("1")) {
            tvMemberSex.setText(ToolsUtils.setTextViewContent("男"));
        } else {
            tvMemberSex.setText(ToolsUtils.setTextViewContent("女"));
        }
        etMemberType.setText(ToolsUtils.setTextViewContent(dataBean.getTypename()));
        memberTypeId = dataBean.getTypeid();
        memberTypeName = dataBean.getTypename();

        // The record's creator id is used as the clerk. Its name is looked up in the local user
        // table and stays empty if the id is blank or not found there.
        clerkId = dataBean.getCreateid();

        clerkName = "";
        if (StringUtils.isNotBlank(clerkId)) {
            List<SysUserBean> list = SysUserDaoHelper.queryByUserId(clerkId);
            if (list != null && list.size() > 0) {
                clerkName = list.get(0).getName();
            }
        }
        etClerkMan.setText(clerkName);
        etPhoneNum.setText(dataBean.getMobile());
        // Both dates keep their first ten characters, so 1990-05-01 00:00:00 becomes 1990-05-01,
        // and a stored date shorter than ten characters throws. The lunar date is applied second
        // and wins when both dates are present.
        if (StringUtils.isNotBlank(dataBean.getBirthday())) {
            etMemberBirthday.setText(dataBean.getBirthday().substring(0, 10));
            tvMemberLunisolar.setText("公历");
        }
        if (StringUtils.isNotBlank(dataBean.getBirthdaylan())) {
            etMemberBirthday.setText(dataBean.getBirthdaylan().substring(0, 10));
            tvMemberLunisolar.setText("农历");
        }
        etMemberAddress.setText(dataBean.getAddress());
        etMark.setText(dataBean.getMemo());

        // Rebuilds the renewal plans as showMemberType does, using the local type record. If the
        // type id isn't found locally, the earlier plan state and prices are left as they were.
        List<MemberTypeBean> list = MemberTypeDaoHelper.queryBytypeid(dataBean.getTypeid());
        if (list != null && list.size() > 0) {
            MemberTypeBean typeBean = list.get(0);
            validdays = 0;
            optionalPaidcardList = new ArrayList<>();
            optionalPaidcardName = new ArrayList<>();
            et_member_type2.setText("");
            et_member_type2.setHint("必填");
            for (PaidcardValidsetBean bean1 : paidcardValidsetBeanList) {
                if (bean1.getTypeid().equals(typeBean.getTypeid())) {
                    optionalPaidcardList.add(bean1);
                    optionalPaidcardName.add(bean1.getValidname());
                }
            }
            if (optionalPaidcardList.size() > 0) {
                ll_member_type2.setVisibility(View.VISIBLE);
                isTurnOnPaidcard = true;
            } else {
                ll_member_type2.setVisibility(View.GONE);
                isTurnOnPaidcard = false;
                etCardPrice.setText("" + typeBean.getSalemoney());
                etInitPrice.setText(typeBean.getNowmoney());
                etReceiveMoney.setText("" + typeBean.getSalemoney());
            }
        }

        // Empties the search box so the loaded number stays only in the card number field.
        etSearch.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent is ignored. Payment scans count only with result code 3, the member and
        // referrer picks need their pickers' result codes, and card scans are accepted with any
        // result code.
        if (intent != null) {
            if (requestCode == REQUEST_SCAN_CODE_PAYMENT_ && resultCode == 3) {
                disposeWxAliScanPay(intent.getStringExtra("SCAN_RESULT"));
            } else if (requestCode == SELECT_MEMBER && resultCode == SelectMemberV2Activity.SELECT_MEMBER_RESULT_CODE) {
                MemberDataBean dataBean = (MemberDataBean) intent.getSerializableExtra("select_member_result");
                if (dataBean != null) {
                    disposeMemberResult(dataBean);
                }
            } else if (requestCode == SELECT_MEMBER2 && resultCode == SelectMemberActivity.SELECT_MEMBER_RESULT_CODE) {
                MemberDataBean dataBean = (MemberDataBean) intent.getSerializableExtra("select_member_result");
                if (dataBean != null) {
                    // Shows the referrer's card number and keeps its vipid in jscardid for the
                    // addVip call.
                    et_tjpeople.setText(dataBean.getVipno());
                    jscardid = dataBean.getVipid();
                }
            } else if (requestCode == REQUEST_SCAN_CODE) {
                String barCode = intent.getStringExtra("SCAN_RESULT");
                if (StringUtils.isNotBlank(barCode)) {
                    etSearch.setText(barCode);
                    showCustomDialog("获取会员信息中...");
                    // Scanned numbers go through the list lookup, so several matches open the
                    // chooser.
                    queryMemberByVipNo(barCode);
                } else {
                    ToastUtils.showMessage("未扫码到会员卡号");
                }
            }
        }
    }

    /**
     * 处理微信支付宝扫码支付
     *
     * @param payCode 付款码
     */
    private void disposeWxAliScanPay(String payCode) {
        // Runs after the camera returns a payment code. Card data and amounts are read again from
        // the form at this point, with card price used as the initial price as in clickSendCard.
        // ToolsUtils.getPayType derives the pay id from the code itself, and that id replaces
        // getPayId's value for the rest of the flow.
        if (StringUtils.isBlank(payCode)) {
            ToastUtils.showMessage("未获取到付款码");
            return;
        }
        String cardNo = etMemberNo.getText().toString().trim();
        String cardName = etMemberName.getText().toString().trim();
        String receiveMoneyStr = etReceiveMoney.getText().toString().trim();
        String initPriceStr = etCardPrice.getText().toString().trim();
        String payWay = etPayWay.getText().toString().trim();

        String finalPayType = ToolsUtils.getPayType(payCode);
        final double receiveMoney = Double.parseDouble(receiveMoneyStr);
        final double initPrice = Double.parseDouble(initPriceStr);
        // Uses the same pay type routing as wxAliPay, but each dialog gets the scanned code and
        // false where the direct paths pass an empty code and true. The tag handed to
        // yeahKaPayResult tells wantToPay how to split the trade text: 0 for pay types 1 and 2, 1
        // for type 3 and 2 for type 4.
        if ("1".equals(SpHelpUtils.getPayType())) {
            ReceiveMoneyPayDialog receiveMoney_pay_dialog = new ReceiveMoneyPayDialog(MemberHairpinActivity.this,
                    receiveMoney, billNo, finalPayType, false, payCode,
                    (trade_no, isHavePrintData, cashierPayType, resultBillNo, bean)
                            -> yeahKaPayResult(finalPayType, receiveMoney, trade_no,
                            isHavePrintData, resultBillNo, 0, cardNo, cardName, finalPayType,
                            initPrice, payWay, bean));
            receiveMoney_pay_dialog.show();
        } else if ("2".equals(SpHelpUtils.getPayType())) {
            LesPayDialog lesPayment_pay_dialog = new LesPayDialog(MemberHairpinActivity.this,
                    lesPayGoodsDetailList, receiveMoney, billNo, finalPayType, false,
                    payCode, (trade_no, isHavePrintData, cashierPayType, resultBillNo, bean)
                    -> yeahKaPayResult(finalPayType, receiveMoney, trade_no, isHavePrintData, resultBillNo, 0,
                    cardNo, cardName, finalPayType, initPrice, payWay, bean));

            lesPayment_pay_dialog.show();
        } else if ("3".equals(SpHelpUtils.getPayType())) {
            if (SpHelpUtils.isMiLeYunServer()) {
                MiLeYunPayDialog miLeYun_pay_dialog = new MiLeYunPayDialog(MemberHairpinActivity.this,
                        receiveMoney, billNo, "", finalPayType, false,
                        payCode, (trade_no, isHavePrintData, cashierPayType, resultBillNo, bean)
                        -> yeahKaPayResult(cashierPayType, receiveMoney, trade_no, isHavePrintData, resultBillNo, 1,
                        cardNo, cardName, finalPayType, initPrice, payWay, bean));

                miLeYun_pay_dialog.show();
            }
        } else if ("4".equals(SpHelpUtils.getPayType())) {
            BoYouPayDialog boYouPayment_pay_dialog = new BoYouPayDialog(MemberHairpinActivity.this,
                    lesPayGoodsDetailList, receiveMoney, billNo, finalPayType, false,
                    payCode, (trade_no, isHavePrintData, cashierPayType, resultBillNo, bean)
                    -> yeahKaPayResult(cashierPayType, receiveMoney, trade_no, isHavePrintData, resultBillNo, 2,
                    cardNo, cardName, finalPayType, initPrice, payWay, bean));

            boYouPayment_pay_dialog.show();
        }
    }

    @OnClick({R.id.bt_send_card, R.id.iv_back, R.id.iv_scan, R.id.iv_search,
            R.id.tv_member_sex, R.id.tv_member_lunisolar,
            R.id.et_member_type, R.id.et_member_birthday,
            R.id.et_pay_way, R.id.et_clerk_man, R.id.ll_member_type2,R.id.rl_arrears,R.id.et_tjpeople})
    public void onViewClicked(View view) {
        // Single dispatcher for every bound view that reacts to a click.
        switch (view.getId()) {
            case R.id.bt_send_card:
                clickSendCard();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                //扫码查找会员
                clickScan();
                break;
            case R.id.iv_search:
                //搜索会员
                isflag = false;
                clickSearch();
                break;
            case R.id.tv_member_sex:
                //性别
                clickSex();
                break;
            case R.id.tv_member_lunisolar:
                clickLunisolar();
                //公历农历
                break;
            case R.id.et_member_type:
                //会员分类
                clickMemberType();
                // Runs right after the picker opens and before any choice is made, so the plan
                // list is in place when the type picker's callback filters it.
                getPaidCardType();
                break;
            case R.id.et_member_birthday:
                //生日
                clickBirthday();
                break;
            case R.id.et_pay_way:
                //支付方式
                clickPayWay();
                break;
            case R.id.et_clerk_man:
                //业务员
                clickClerkMan();
                break;
            case R.id.ll_member_type2:
                showPaidCardType();
                break;
            case R.id.et_tjpeople:
                //选择推荐会员
                SelectMemberActivity.startActivity(this, "", SELECT_MEMBER2);
                break;
            case R.id.rl_arrears:
                arrearsList();
                break;
        }
    }
    /**
     * 不支持 hides the amount and sets overflag to 0. 支持 shows the amount, sets overflag to 1 and
     * writes overmoney back into the field, so 50.0 appears as "50.0", which the watcher parses
     * again.
     */
    private void arrearsList() {
        final List<String> list = new ArrayList<>();
        list.add("支持");
        list.add("不支持");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String tx = list.get(options1);
            et_arrears.setText(tx);
            if ("不支持".equals(tx)) {
                llArrearsValue.setVisibility(View.GONE);
                overflag = 0;
            } else {
                llArrearsValue.setVisibility(View.VISIBLE);
                etArrearsValue.setText("" + overmoney);
                overflag = 1;
            }
        })
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }
    private void clickScan() {
        // Opens the capture screen; the card number comes back under REQUEST_SCAN_CODE and is
        // looked up with queryMemberByVipNo.
        if (ToolsUtils.isSunMiPhone()) {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, REQUEST_SCAN_CODE);
        } else {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            startActivityForResult(intent, REQUEST_SCAN_CODE);
        }

    }

    /**
     * 乐刷选择微信支付
     */
    private void lesPay(String cardNo, String cardName, double payAmt, String payId, double price, String payWay) {
        // With the camera as scan device, which is the default, the payment code is scanned first
        // and the flow resumes in disposeWxAliScanPay, which reads the form again instead of using
        // these arguments. With any other device, the dialog opens at once with an empty code and
        // reports through yeahKaPayResult with tag 0.
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + payAmt);
        String scanDevicesType = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        if ("摄像头".equals(scanDevicesType)) {
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            LesPayDialog lesPayment_pay_dialog = new LesPayDialog(MemberHairpinActivity.this,
                    lesPayGoodsDetailList, payAmt, billNo, payId, true,
                    "", (trade_no, isHavePrintData, cashierPayType, resultBillNo, bean)
                    -> yeahKaPayResult(cashierPayType, payAmt, trade_no, isHavePrintData, resultBillNo, 0,
                    cardNo, cardName, payId, price, payWay, bean));

            lesPayment_pay_dialog.show();
        }
    }

    /**
     * # 云闪付
     * # 微信、支付宝、
     */
    private void receiveMoneyPay(String cardNo, String cardName, double payAmt, String payId, double price, String payWay) {
        // Makes the same camera-or-dialog choice as lesPay, using ReceiveMoneyPayDialog, which
        // takes no goods list; its result reaches yeahKaPayResult with tag 0.
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + payAmt);
        String scanDevicesType = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
            if ("摄像头".equals(scanDevicesType)) {
                if (ToolsUtils.isSunMiPhone()) {
                    Intent intent = new Intent(this, MipcaActivityCapture.class);
                    startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
                } else {
                    Intent intent = new Intent(this, MipcaActivityCapture.class);
                    startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
                }
            } else {
                ReceiveMoneyPayDialog receiveMoney_pay_dialog = new ReceiveMoneyPayDialog(MemberHairpinActivity.this,
                        payAmt, billNo, payId, true, "",
                        (trade_no, isHavePrintData, cashierPayType, resultBillNo, bean)
                                -> yeahKaPayResult(cashierPayType, payAmt, trade_no, isHavePrintData, resultBillNo, 0,
                                cardNo, cardName, payId, price, payWay, bean));
                receiveMoney_pay_dialog.show();
            }

    }

    private void miLeYunPay(String cardNo, String cardName, double payAmt, String payId, double price, String payWay) {
        // Makes the same camera-or-dialog choice; this dialog's result carries tag 1, so wantToPay
        // splits the trade text on &*&.
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + payAmt);
        String scanDevicesType = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        if ("摄像头".equals(scanDevicesType)) {
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            MiLeYunPayDialog miLeYun_pay_dialog = new MiLeYunPayDialog(MemberHairpinActivity.this,
                    payAmt, billNo, "", payId, true, "",
                    (trade_no, isHavePrintData, cashierPayType, resultBillNo, bean)
                            -> yeahKaPayResult(cashierPayType, payAmt, trade_no, isHavePrintData, resultBillNo, 1,
                            cardNo, cardName, payId, price, payWay, bean));
            miLeYun_pay_dialog.show();
        }
    }

    private void boYouPay(String cardNo, String cardName, double payAmt, String payId, double price, String payWay) {
        // Makes the same camera-or-dialog choice; tag 2 makes wantToPay split the trade text on a
        // comma.
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + payAmt);
        String scanDevicesType = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        if ("摄像头".equals(scanDevicesType)) {
            if (ToolsUtils.isSunMiPhone()) {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                Intent intent = new Intent(this, MipcaActivityCapture.class);
                startActivityForResult(intent, REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {

            BoYouPayDialog boYouPayment_pay_dialog = new BoYouPayDialog(MemberHairpinActivity.this,
                    lesPayGoodsDetailList, payAmt, billNo, payId, true,
                    "", (trade_no, isHavePrintData, cashierPayType, resultBillNo, bean)
                    -> yeahKaPayResult(cashierPayType, payAmt, trade_no, isHavePrintData, resultBillNo, 2,
                    cardNo, cardName, payId, price, payWay, bean));

            boYouPayment_pay_dialog.show();
        }
    }

    /**
     * @param pt         支付方式
     * @param frontMoney 实收金额
     * @param trade      第三方交易号或者付款码扫描出来的交易号
     * @param isSuccess  是否支付成功
     * @param billNo     交易流水号
     * @param tag        交易号格式：0不拆分，1米乐云，2BoYou
     */
    private void yeahKaPayResult(String pt, double frontMoney, String trade, boolean isSuccess, String billNo, int tag,
                                 String cardNo, String cardName, String payId, double price, String payWay, ReturnPayParamVOBean voBean) {
        // On failure the trade text carries the reason and is shown when not blank, or 支付失败
        // otherwise; nothing is uploaded and the form stays open.
        if (isSuccess) {
            wantToPay(pt, frontMoney, trade, tag,
                    cardNo, cardName, payId, price, payWay, voBean);
        } else {
            ToastUtils.showMessage(StringUtils.isNotBlank(trade) ? trade : "支付失败");
        }
    }

    /**
     * 执行付款，准备向服务器传送后台数据
     *
     * @param pt         支付类型
     * @param frontMoney 实收金额
     * @param trade      交易号
     * @param tag        交易号格式：0不拆分，1米乐云，2BoYou
     */
    private void wantToPay(String pt, double frontMoney, String trade, int tag,
                           String cardNo, String cardName, String payId, double price, String payWay, ReturnPayParamVOBean voBean) {
        // Tag 1 splits on &*& and tag 2 on a comma, with the first part as trade number and the
        // second as serial; tag 0 keeps the whole text as trade number with an empty serial.
        // Example: tag 1 with T100&*&S7 gives trade T100 and serial S7. Tags 1 and 2 need the
        // separator to be present, because the second part is read without a length check.
        String trade_no = trade;
        String sn = "";
        if (tag == 1) {
            String[] split = trade.split("&\\*&");
            trade_no = split[0];
            sn = split[1];
        } else if (tag == 2) {
            String[] split = trade.split(",");
            trade_no = split[0];
            sn = split[1];
        }
        LogUtils.e("本次交易的第三方交易号trade_no--->>>" + trade_no + "--sn-->>>" + sn);
        // Serial and trade number aren't part of the addVip call; they travel on only as far as
        // setHairpinStatus, which puts them in the local record.
        toHairpin(cardNo, cardName, frontMoney, payId, price, payWay, sn, trade_no);
    }

    /**
     * Stores the issue locally as a HairpinBean after a failed 微信 or 支付宝 upload; amt holds the
     * card price and payAmt the money received, both as strings.
     */
    private void saveHairPin(String json, String clerkId, String clerkName,
                             String payId, String payWayName, double amt,
                             double payAmt, String sn, String trade) {
        final HairpinBean hairpinBean = getHairpinBean(json, clerkId, clerkName,
                payId, payWayName, "" + amt, "" + payAmt, sn, trade);

        // Insertion runs off the main thread. The ticket step follows only when the insert
        // succeeded; otherwise the failure is shown and the form stays.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            boolean b = HairpinDaoHelper.insertOne(hairpinBean);
            emitter.onNext(b);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        if (response == null || !response) {
                            ToastUtils.showMessage("保存发卡记录失败，请通知客户");
                            dismissCustomDialog();
                            return;
                        }
                        toPrintTicket(json, payWayName, payId, amt, payAmt, sn, trade);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("保存发卡记录失败，请通知客户");
                        dismissCustomDialog();
                    }
                });
    }

    private void closeActivity() {
        // Every toPrintTicket path ends here, so a successful issue always shows 发卡成功 and leaves
        // the screen.
        ToastUtils.showMessage("发卡成功");
        dismissCustomDialog();
        finish();
    }

    private HairpinBean getHairpinBean(String json, String clerkId, String clerkName,
                                       String payId, String payWayName, String amt,
                                       String payAmt, String sn, String trade) {
        // Type id 0 and type name 会员发卡 mark the record as a card issue; store name, user name and
        // the current time complete it.
        HairpinBean hairpinBean = new HairpinBean();
        hairpinBean.setData(json);
        hairpinBean.setAmt(amt);
        hairpinBean.setPayamt(payAmt);
        hairpinBean.setPayid(payId);
        hairpinBean.setPayname(payWayName);
        hairpinBean.setSaleid(clerkId);
        hairpinBean.setSalename(clerkName);
        hairpinBean.setSn(sn);
        hairpinBean.setTrade(trade);
        hairpinBean.setTypeId("0");
        hairpinBean.setTypeName("会员发卡");
        hairpinBean.setStoreName(SpHelpUtils.getCurrentStoreName());
        hairpinBean.setUserName(SpHelpUtils.getUserName());
        hairpinBean.setCreateTime(TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss));
        return hairpinBean;
    }

    /**
     * 获取会员信息，json格式
     *
     * @return json字符串
     */
    private String getMemberJson(String cardNo, String cardName) {
        // Builds a fresh MemberDataBean from the form and the picked type; any field not set here
        // stays at MemberDataBean's default.
        String sex = tvMemberSex.getText().toString().trim();
        String phoneNum = etPhoneNum.getText().toString().trim();
        String birthday = etMemberBirthday.getText().toString().trim();
        String introduceMan = etIntroduceMan.getText().toString().trim();
        String mark = etMark.getText().toString().trim();
        String address = etMemberAddress.getText().toString().trim();
        final String lunisolarCalendar = tvMemberLunisolar.getText().toString().trim();

        MemberDataBean bean = new MemberDataBean();
        bean.setVipno(cardNo);
        // vipid is sent only when a member was loaded by setMemberInfo. memberBean keeps the last
        // loaded member until another one is loaded or a new card is accepted.
        if(memberBean!=null){
            bean.setVipid(memberBean.getVipid());
        }
        bean.setVipname(cardName);
        bean.setSex(sex);
        bean.setMobile(phoneNum);
        // A blank birthday sends neither date. Otherwise 农历 sends it as birthdaylan, and any other
        // label sends it as birthday.
        if (StringUtils.isNotBlank(birthday)) {
            if ("农历".equals(lunisolarCalendar)) {
                bean.setBirthdaylan(birthday);
            } else {
                bean.setBirthday(birthday);
            }
        }
        // The init price field is parsed only when it isn't blank; a blank one leaves nowmoney at
        // the bean's default.
        String initPriceStr = etInitPrice.getText().toString().trim();
        if (StringUtils.isNotBlank(initPriceStr)) {
            bean.setNowmoney(Double.parseDouble(initPriceStr));
        }
        bean.setTypeid(memberTypeId);
        bean.setTypename(memberTypeName);
        bean.setMemo(mark);
        bean.setAddress(address);
        // overmoney is included even while overflag is 0.
        bean.setOverflag(overflag);
        bean.setOvermoney(overmoney);
        String json = new Gson().toJson(bean);
        LogUtils.e("会员信息json--->>>" + json);
        return json;
    }

    /**
     * 打印小票
     *
     * @param pt   支付方式
     * @param pId  支付方式id
     * @param amt  初始金额
     * @param amt2 付款金额
     * @param sn   流水号
     * @param tn   交易号
     */
    private void toPrintTicket(String json, String pt, String pId, double amt, double amt2, String sn, String tn) {
        // Prints only when the switch is on, and every branch ends in closeActivity, even when no
        // printer is set or connected. The sent JSON is parsed back into a MemberDataBean so the
        // ticket shows what was uploaded, with amt2, the money received, as the amount; sn, tn,
        // pId and amt are not printed.
        if (cbSwitch.isChecked()) {
            String ip = SharedPreferencesUtil.getString("IP_ADDRESS", "");
            String bluetoothEquipmentAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
            int mPrintTicketWay = PrintSmallTicketUtils.getPrintTicketWay();
            if (mPrintTicketWay == 2) {
                //   mPrintTicketWay == 2代表不打印小票
                ToastUtils.showMessage("请先设置打印机");
                closeActivity();
            } else if (mPrintTicketWay == 1 || mPrintTicketWay == 6 || mPrintTicketWay == 7) {
                if (TextUtils.isEmpty(bluetoothEquipmentAddr) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List list = paperType.equals("1") ? PrintDataService.getHairpin58Page(new Gson().fromJson(json, MemberDataBean.class), pt, "" + amt2,(mPrintTicketWay == 7))
                            : PrintDataService.getHairpin80Page(new Gson().fromJson(json, MemberDataBean.class), pt, "" + amt2, (mPrintTicketWay == 7));

                    EventBus.getDefault().post(new PrintBillEvent(list, 1));
                }
                closeActivity();
            } else if (mPrintTicketWay == 9) {
                // Way 9 prints through SrH6PrintDev after calling getInstance with the context,
                // choosing the layout by paper type as above.
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                if (paperType.equals("1")) {
                    SrH6PrintDev.getInstance(mContext);
                    SrH6PrintDev.getHairpin58Page(new Gson().fromJson(json, MemberDataBean.class),
                            pt, "" + amt2, (mPrintTicketWay == 7));
                } else {
                    SrH6PrintDev.getInstance(mContext);
                    SrH6PrintDev.getHairpin80Page(new Gson().fromJson(json, MemberDataBean.class),
                            pt, "" + amt2, (mPrintTicketWay == 7));
                }
                closeActivity();
            } else if (mPrintTicketWay == 4) {
                //   mPrintTicketWay == 4代表打印机方式为芯烨
                if (TextUtils.isEmpty(bluetoothEquipmentAddr) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                } else {
                    // Uses the same layouts as ways 1, 6 and 7 with the last flag false, posted as
                    // an XyprintEvent.
                    final String paper = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                    List list = paper.equals("1") ? PrintDataService.getHairpin58Page(new Gson().fromJson(json, MemberDataBean.class), pt, "" + amt2,false)
                            : PrintDataService.getHairpin80Page(new Gson().fromJson(json, MemberDataBean.class), pt, "" + amt2, false);

                    EventBus.getDefault().post(new XyprintEvent<>(list, 1));
                }
                closeActivity();
            } else if (mPrintTicketWay == 10) {
                //   mPrintTicketWay == 10代表打印机方式为MTuan
                String paperType = (String) SharedPreferencesUtils.get("print_paper_type", "1");
                List list = paperType.equals("1") ? PrintDataService.getHairpin58Page(new Gson().fromJson(json, MemberDataBean.class), pt, "" + amt2,false)
                        : PrintDataService.getHairpin80Page(new Gson().fromJson(json, MemberDataBean.class), pt, "" + amt2, false);

                EventBus.getDefault().post(new MTuanPrintEvent<>(list, 1));
                closeActivity();
            } else if (mPrintTicketWay == 3) {
                //   mPrintTicketWay == 3代表打印机方式为佳博
                if (TextUtils.isEmpty(bluetoothEquipmentAddr) && TextUtils.isEmpty(ip)) {
                    ToastUtils.showMessage("请先连接打印机");
                    closeActivity();
                } else {
                    // Way 3 sends the member bean itself, not prepared lines, and closes whether
                    // or not a printer was found.
                    EventBus.getDefault().post(new GprintHairpinEvent(new Gson().fromJson(json, MemberDataBean.class), pt, "" + amt2));
                    closeActivity();
                }
            } else if (mPrintTicketWay == 8) {
                // Ways 8 and 11 print directly, and way 11 always uses the 58 layout; any other
                // way falls through to PrintSmallTicketUtils.
                ZQPrintDev.printHairpinTicket(new Gson().fromJson(json, MemberDataBean.class), pt, "" + amt2);
                closeActivity();
            } else if (mPrintTicketWay == 11) {
                OBMConnect.printSpecFormatText(
                        PrintDataService.getHairpin58Page(new Gson().fromJson(json, MemberDataBean.class), pt, "" + amt2,false));
                closeActivity();
            } else {
                PrintSmallTicketUtils.printHairpinTicket(new Gson().fromJson(json, MemberDataBean.class), pt, "" + amt2);
                closeActivity();
            }
        } else {
            closeActivity();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Also fires when initViews restores a checked state.
        if (isChecked) {
            //未连接打印机是否提醒
            UIUtils.getPrintMachStatus();
        }
    }
    /**
     * Timeout value handed to the card service with each magnetic check.
     */
    private static final int TIME_OUT = 60;
    /**
     * Receives card-check results. Magnetic finds and errors go to handleResult, which starts the
     * next check; IC and contactless finds are only logged.
     */
    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {
        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            LogUtils.e("findMagCard,bundle:" + Utility.bundle2String(info));
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "findMagCard--->", "", "findMagCard,bundle:" + Utility.bundle2String(info));
            handleResult(info);

        }

        @Override
        public void findICCard(String atr) throws RemoteException {
            LogUtils.e("findICCard,atr:" + atr);
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "findICCard--->", "", "findICCard,atr:" + atr);
        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
            LogUtils.e("findRFCard,uuid:" + uuid);
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "findRFCard--->", "", "findRFCard,uuid:" + uuid);
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            String msg = "onError:" + message + " -- " + code;
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "onError--->", "", "onError:" + msg);
            LogUtils.e(msg);
            ToastUtils.showMessage(msg);
            handleResult(null);
        }
    };

    /**
     * check card
     */
    private void checkCard() {
        // Asks the card service for a magnetic card only. If the service is missing or the call
        // fails, a toast is shown and no retry follows.
        try {
            BYCMAppliction.mReadCardOptV2.checkCard(AidlConstants.CardType.MAGNETIC.getValue(),
                    mCheckCardCallback, TIME_OUT);
        } catch (Exception e) {
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "检卡--->", "", "checkCard" + e.toString());
            ToastUtils.showMessage("连接商米检卡服务失败");
            e.printStackTrace();
        }
    }

    /**
     * The callback may run off the main thread, so the work is posted to handler. A null bundle
     * stands for an error and only leads to the no-card toast. Each pass, with data or without,
     * starts the next check 500 ms later while the activity isn't finishing, so the reader keeps
     * listening.
     */
    private void handleResult(Bundle bundle) {
        if (isFinishing()) {
            return;
        }

        handler.post(() -> {
            if (bundle == null) {
                showResult(false, "", "", "");
                if (!isFinishing()) {
                    handler.postDelayed(() -> checkCard(), 500);
                }
                return;
            }

            String track1 = Utility.null2String(bundle.getString("TRACK1"));
            String track2 = Utility.null2String(bundle.getString("TRACK2"));
            String track3 = Utility.null2String(bundle.getString("TRACK3"));

            int track1ErrorCode = bundle.getInt("track1ErrorCode");
            int track2ErrorCode = bundle.getInt("track2ErrorCode");
            int track3ErrorCode = bundle.getInt("track3ErrorCode");
            WriteErrorLogUtils.writeErrorLog(BYCMAppliction.getContext(), null, "handleResult--->"
                    + "code1:" + track1ErrorCode + "code2:" + track2ErrorCode +
                    "code3:" + track3ErrorCode, "", "track1:" + track1
                    + "track2:" + track2 + "track3:" + track3);
            LogUtils.e(String.format(Locale.getDefault(),
                    "track1ErrorCode:%d,track1:%s\ntrack2ErrorCode:%d,track2:%s\ntrack3ErrorCode:%d,track3:%s",
                    track1ErrorCode, track1, track2ErrorCode, track2, track3ErrorCode, track3));

            // A track counts as read when its error code is 0 or -1, and all three tracks must
            // count for the swipe to be treated as successful.
            if (((track1ErrorCode == 0 || track1ErrorCode == -1) &&
                    (track2ErrorCode == 0 || track2ErrorCode == -1) &&
                    (track3ErrorCode == 0 || track3ErrorCode == -1))
            ) {
                showResult(true, track1, track2, track3);
            } else {
                showResult(false, track1, track2, track3);
            }
            if (!isFinishing()) {
                handler.postDelayed(() -> checkCard(), 500);
            }
        });

    }

    /**
     * Takes the first non-blank of tracks 1, 2 and 3, so a blank track 1 and a track 2 of 12345
     * give 12345. It writes the number to the search box with the cursor at the end and searches
     * with isflag cleared.
     */
    private void showResult(boolean success, String track1, String track2, String track3) {
        // 取第一个非空的磁道数据作为卡号
        String cardNo = "";
        if (StringUtils.isBlank(cardNo)) {
            if (StringUtils.isNotBlank(track1)) {
                cardNo = track1;
            }
        }
        if (StringUtils.isBlank(cardNo)) {
            if (StringUtils.isNotBlank(track2)) {
                cardNo = track2;
            }
        }
        if (StringUtils.isBlank(cardNo)) {
            if (StringUtils.isNotBlank(track3)) {
                cardNo = track3;
            }
        }
        if (StringUtils.isBlank(cardNo)) {
            ToastUtils.showMessage("未检测到磁卡信息");
        } else {
            etSearch.setText(cardNo);
            etSearch.setSelection(cardNo.length());
            isflag = false;
            clickSearch();
        }
    }

    /**
     * Stops a pending check when the screen is destroyed; any exception is only printed.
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

    @Override
    protected void onNewIntent(Intent intent) {
        // NFC tags arrive here through the foreground dispatch that onResume enables.
        super.onNewIntent(intent);
        processIntent(intent);//获取到intent处理
    }

    /**
     * nfc读卡
     *
     * @param intent
     */
    public void processIntent(Intent intent) {
        // A blank id is ignored, and read errors are only printed.
        try {
            WriteErrorLogUtils.writeErrorLog(null, "", "会员进入nfc扫卡--->>>", "");
            final String sNFC = NfcUtils.readNFCId(intent);
            if (StringUtils.isNotBlank(sNFC)) {
                WriteErrorLogUtils.writeErrorLog(null, "", "会员发卡nfc扫卡--->>>" + sNFC, "");
                getMemberListV1(sNFC);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lookup for NFC ids. Clearing isflag lets an unknown id raise the new-card prompt. A reply
     * without data or with an empty list offers a new card, while a network failure only shows a
     * toast.
     */
    private void getMemberListV1(String vipNo) {
        showCustomDialog();
        isflag = false;
        // The first match goes through the same status checks as a direct lookup, in
        // disposeMemberResult.
        HttpUtil.getInstance().queryMember(vipNo,new Callback<RootDataListBean<MemberDataBean>>() {
            @Override
            public void onResponse(Call<RootDataListBean<MemberDataBean>> call, Response<RootDataListBean<MemberDataBean>> response) {
                List<MemberDataBean> list = null;
                if (response.body() != null && response.body().getData() != null) {
                    list = response.body().getData();
                    WriteErrorLogUtils.writeErrorLog(null, "", "会员发卡nfc扫卡结果--->>>" + new Gson().toJson(list), "");

                    if (list != null && list.size() > 0) {
                        disposeMemberResult(list.get(0));
                    } else {
                        ToastUtils.showMessage("没有符合条件的会员");
                        canAddMemberCard(vipNo);
                    }
                } else {
                    ToastUtils.showMessage("没有符合条件的会员");
                    canAddMemberCard(vipNo);
                }
                dismissCustomDialog();
            }

            @Override
            public void onFailure(Call<RootDataListBean<MemberDataBean>> call, Throwable t) {
                dismissCustomDialog();
                ToastUtils.showMessage("没有符合条件的会员");
                WriteErrorLogUtils.writeErrorLog(null, "", "会员发卡nfc扫卡错误--->>>" + t.toString(), "");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores the print switch for initViews to restore on the next visit, then stops any
        // pending magnetic check.
        SharedPreferencesUtils.put("member_hairpin_print", cbSwitch.isChecked());
        cancelCheckCard();
        NfcUtils.mNfcAdapter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(MemberHairpinActivity.this);
        // Foreground dispatch is enabled only while the screen is resumed and disabled again in
        // onPause, as Android requires, so NFC tags reach onNewIntent only while this screen is in
        // front.
        if (NfcUtils.mNfcAdapter != null) {
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent,
                    NfcUtils.mIntentFilter, NfcUtils.mTechList);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(MemberHairpinActivity.this);

        if (NfcUtils.mNfcAdapter != null) {
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
        }
    }
}
