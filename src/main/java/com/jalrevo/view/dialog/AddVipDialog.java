/*
 * Collects the details for a new or prefilled member card in a dialog with an on-screen number
 * pad, checks them and passes the result back through an EditVipCardReturnBackListener, sometimes
 * only after a payment step succeeds. onCreate binds the views, initViews keeps the soft keyboard
 * off the keypad-driven fields, and initData fills the form from the member passed in. The
 * drop-down popups are built by CommonPopupWindow, which calls back getChildView; their click
 * handlers set memberTypeBean, sysUserBean, payWayBean and several text views. checkData and
 * getMemberBean read that shared state later. The confirm key runs checkData, which calls dispose
 * at once or first routes the pay ways named "微信" and "支付宝" through a provider chosen by the
 * stored pay type.
 */
package com.jalrevo.view.dialog;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.adapter.PopupAdapter;
import com.jalrevo.adapter.PopupClerkAdapter;
import com.jalrevo.adapter.PopupMemberSexAdapter;
import com.jalrevo.adapter.PopuppayWayAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.EditVipCardReturnBackListener;
import com.jalrevo.db.MemberTypeDaoHelper;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.db.SysUserDaoHelper;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.module.LesPayGoodsDetailBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.retail.dialog.BoYouPayDialog;
import com.jalrevo.retail.dialog.LesPayDialog;
import com.jalrevo.retail.dialog.MiLeYunPayDialog;
import com.jalrevo.retail.dialog.ReceiveMoneyPayDialog;
import com.jalrevo.util.CommonPopupWindow;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.MemberBillNoUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.zxing.MipcaActivityCapture;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements CommonPopupWindow.ViewInterface so that each popup built here with
 * setViewOnclickListener(this) has its content filled by getChildView.
 */
public class AddVipDialog extends BaseDialog implements CommonPopupWindow.ViewInterface{
    /**
     * Called by dispose with no null check, so a non-null listener is needed whenever the form is
     * confirmed.
     */
    EditVipCardReturnBackListener backListener;

    @BindView(R.id.ll_member_type)
    LinearLayout ll_member_type_container;
    @BindView(R.id.et_member_card_no)
    EditText et_member_card_no;
    @BindView(R.id.et_member_name)
    EditText et_member_name;
    //店员选置
    @BindView(R.id.ll_clerk)
    LinearLayout ll_clerk_container;
    @BindView(R.id.tv_clerk)
    TextView tv_clerk;
    //性别选择
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_init_balance)
    TextView tv_init_balance;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.et_member_birthday)
    EditText et_member_birthday;
    @BindView(R.id.et_introducer)
    EditText et_introducer;
    @BindView(R.id.vip_card_price)
    TextView vip_card_price;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.ll_payway_container)
    LinearLayout ll_payway_container;
    @BindView(R.id.et_sell_card_price)
    EditText et_sell_card_price;
    @BindView(R.id.tv_member_type)
    TextView tv_member_type;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cb_print)
    CheckBox cb_print;
    /**
     * Used as the context for the popups, the date picker and the pay dialogs, and as the host for
     * startActivityForResult, so scan results reach this activity and not the dialog.
     */
    private YunBaseActivity activity;
    private PopupWindow popupWindow_memberType;
    private PopupWindow popupWindow_memberSex;
    private PopupWindow popupWindow_clerk;
    private PopupWindow popupWindow_payway;
    /**
     * May be null, in which case initData leaves the form empty.
     */
    private MemberDataBean memberBean;
    /**
     * Set either by the member-type popup or by the typeid lookup in initData; checkData refuses
     * to go on while it is null.
     */
    private MemberTypeBean memberTypeBean;
    /**
     * Set only by the clerk popup; getMemberBean fills saleid and salename from it when present.
     */
    private SysUserBean sysUserBean;
    /**
     * Null means no pay way was picked, and checkData then falls back to payid "01".
     */
    private PayWayBean payWayBean;
    /**
     * Request code used when launching the scan activity; the host activity receives the scan
     * result under this code.
     */
    public static final int REQUEST_SCAN_CODE_PAYMENT_ = 2;
    private List<LesPayGoodsDetailBean> lesPayGoodsDetailList;
    /**
     * These four values are written by checkData and read later by dispose, which may run only
     * after a pay dialog reports success, so checkData must always run first.
     */
    private String sellPrice;
    private String payid;
    private String payname;
    private String amt;

    /**
     * Only stores the arguments; the bound views do not exist until onCreate.
     */
    public AddVipDialog(YunBaseActivity activity,MemberDataBean memberBean, EditVipCardReturnBackListener backListener) {
        super(activity);
        this.activity=activity;
        this.memberBean=memberBean;
        this.backListener=backListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_vip);
        // Binding has to come before initViews and initData, because both of them touch the bound
        // fields.
        ButterKnife.bind(this);
        initViews();
        initRecycler();
        initData();
    }

    /**
     * A single handler for the close, popup, confirm and date controls and for the on-screen
     * keypad; the digit, "00" and point keys all go to setText, which writes into whichever field
     * has focus.
     */
    @OnClick({R.id.iv_calendar,R.id.ll_member_type, R.id.ll_sex,R.id.ll_clerk,R.id.tv_select_pay_way,R.id.iv_close,R.id.bt_sure, R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4, R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8, R.id.bt_9, R.id.bt_back,R.id.bt_cancel,R.id.bt_point,R.id.bt_00})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_member_type:
                showDownPop_memberType(ll_member_type_container);
                break;
            case R.id.ll_sex:
                showDownPop_memberSex(tv_sex);
                break;
            case R.id.ll_clerk:
                showDownPop_clerk(ll_clerk_container);
                break;
            case R.id.tv_select_pay_way:
                showDownPop_payway(ll_payway_container);
                break;
            case R.id.bt_sure:
                checkData();
                break;
            case R.id.bt_00:
                setText("00");
                break;
            case R.id.bt_0:
                setText("0");
                break;
            case R.id.bt_1:
                setText("1");
                break;
            case R.id.bt_2:
                setText("2");
                break;
            case R.id.bt_3:
                setText("3");
                break;
            case R.id.bt_4:
                setText("4");
                break;
            case R.id.bt_5:
                setText("5");
                break;
            case R.id.bt_6:
                setText("6");
                break;
            case R.id.bt_7:
                setText("7");
                break;
            case R.id.bt_8:
                setText("8");
                break;
            case R.id.bt_9:
                setText("9");
                break;
            case R.id.bt_back:
                // "-1" is not appended text; setText treats it as a signal to delete the last
                // character.
                setText("-1");
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_point:
                setText(".");
                break;
            case R.id.iv_calendar:
                // The date picker opens on today's date.
                Calendar ca = Calendar.getInstance();
                //获取年月日
                int year=ca.get(Calendar.YEAR);//获取年份
                int month=ca.get(Calendar.MONTH);//获取月份
                int day=ca.get(Calendar.DATE);//获取日
                //创建日期Dialog
                DatePickerDialog dialog=new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added; there is no zero padding, so
                        // year Y, monthOfYear 0 and day 5 become "Y-1-5".
                        et_member_birthday.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                    }
                },year,month,day);
                dialog.show();
                break;


        }
    }

    /**
     * Checks run in order: card number, then member type, then name, and the first failure shows a
     * toast and stops. After that the prices and pay way are captured and the payment route is
     * chosen.
     */
    public void checkData() {
        String vipno = et_member_card_no.getText().toString().trim();
        String vipname = et_member_name.getText().toString().trim();
        if (TextUtils.isEmpty(vipno)) {
            ToastUtils.showMessage("会员卡号不能为空");
            return;
        }

		// A type counts only as a member type: picked in the popup, or the prefilled member's own.
		if (memberTypeBean == null) {
            ToastUtils.showMessage("会员类型无效");
			return;
		}
		
		if (TextUtils.isEmpty(vipname)) {
            ToastUtils.showMessage("请输入会员姓名");
			return;
		}

        // sellPrice is taken from the read-only price label and amt from the editable sale-price
        // field; amt is checked as a number only on the "微信"/"支付宝" path.
        sellPrice = vip_card_price.getText().toString().trim();
        amt = et_sell_card_price.getText().toString().trim();
        // With no pay way picked, the card is recorded as paid with payid "01" under the name
        // "现金".
        payid = "01";
        payname = "现金";
        if(payWayBean != null){
            payid = payWayBean.getPayid();
            payname = payWayBean.getName();
        }
        // Only these two pay-way names go through the amount check and an external payment. For
        // example amt "12.5" passes, while an empty field makes Double.parseDouble throw, so the
        // toast shows and nothing more happens.
        if(payWayBean != null && (payWayBean.getName().equals("微信") || payWayBean.getName().equals("支付宝"))){
            try {
                Double.parseDouble(amt);
            } catch (NumberFormatException e) {
                ToastUtils.showMessage("金额无效");
                return;
            }
            clickWxAliPay(payid, payname, sellPrice, amt);
        }else {
            // Every other pay way ends the dialog at once and reports the result.
            dispose();
        }
    }

    /**
     * Picks a provider from the stored pay type: "0" shows a not-enabled toast, "1", "2" and "4"
     * map to their providers, and "3" works only when isMiLeYunServer is true. Any other value, or
     * "3" without that server, does nothing and shows no message.
     */
    private void clickWxAliPay(String payid, String payname, String sellPrice, String amt) {
		String payType = SpHelpUtils.getPayType();
		if("0".equals(payType)){
			ToastUtils.showMessage("还未开通，请在后台设置");
		}else if("2".equals(payType)){
            lesPay(payid, payname, sellPrice, amt);
		}else if("1".equals(payType)){
            receiveMoneyPay(payid, payname, sellPrice, amt);
        }else if("3".equals(payType) && SpHelpUtils.isMiLeYunServer()){
            miLeYunPay(payid, payname, sellPrice, amt);
        }else if("4".equals(payType)){
            boYouPay(payid, payname, sellPrice, amt);
        }

    }

    //乐刷支付
    private void lesPay(String payid, String payname, String sellPrice, String amt){
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付"+amt);
        // The scanner setting defaults to "摄像头" when unset. That value starts the camera capture
        // activity and does not call dispose here; any other value opens the pay dialog, whose
        // callback decides the outcome.
        String scan_devices = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        // Each attempt gets a fresh bill number as the trade number for the pay dialog.
        String trade = MemberBillNoUtils.getMemerBillNo();
        if("摄像头".equals(scan_devices)){
            boolean sunMiPhone = ToolsUtils.isSunMiPhone();
            if(sunMiPhone){
                // The capture activity returns its result to the host activity under
                // REQUEST_SCAN_CODE_PAYMENT_, and this dialog stays open meanwhile.
                activity.startActivityForResult(new Intent(activity, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
            }else {
                activity.startActivityForResult(new Intent(activity, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
            }
        }else {
            // amt comes straight from et_sell_card_price and has already been checked as a number
            // in checkData before this method is reached.
            new LesPayDialog(activity, lesPayGoodsDetailList, Double.parseDouble(amt), trade,
                    payid, true, "", (lesPayTrade, flag, result, lesPayOrderNo, errMsg) -> {
                // flag true means the payment went through, and only then are the dialog dismissed
                // and the result reported; on failure the form stays open so it can be confirmed
                // again.
                if(flag){
                   dispose();
                }else {
                    ToastUtils.showMessage("支付失败");
                }
            }).show();
        }
    }

    /**
     * Dismisses first and then reports. getMemberBean still reads the bound views after dismiss,
     * and the pay fields come from the last checkData run.
     */
    private void dispose() {
        dismiss();
        backListener.returnBack(getMemberBean(),payid,payname,sellPrice,amt,cb_print.isChecked());
    }

    //收款支付
    private void receiveMoneyPay(String payid, String payname, String sellPrice, String amt) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + amt);
        // Follows the same scanner-or-dialog pattern as lesPay, but ReceiveMoneyPayDialog is given
        // no goods list.
        String scan_devices = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        String trade = MemberBillNoUtils.getMemerBillNo();
        if ("摄像头".equals(scan_devices)) {
            boolean sunMiPhone = ToolsUtils.isSunMiPhone();
            if (sunMiPhone) {
                activity.startActivityForResult(new Intent(activity, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                activity.startActivityForResult(new Intent(activity, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            new ReceiveMoneyPayDialog(activity, Double.parseDouble(amt), trade,
                    payid, true, "", (pay_trade, flag, result, errMsg, bean) -> {
                if (flag) {
                    dispose();
                } else {
                    ToastUtils.showMessage("支付失败");
                }
            }).show();
        }
    }
    //米乐云支付
    private void miLeYunPay(String payid, String payname, String sellPrice, String amt) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + amt);
        // Same pattern again, using MiLeYunPayDialog; success again leads to dispose.
        String scan_devices = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        String trade = MemberBillNoUtils.getMemerBillNo();
        if ("摄像头".equals(scan_devices)) {
            boolean sunMiPhone = ToolsUtils.isSunMiPhone();
            if (sunMiPhone) {
                activity.startActivityForResult(new Intent(activity, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                activity.startActivityForResult(new Intent(activity, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
            new MiLeYunPayDialog(activity, Double.parseDouble(amt), trade, "",
                    payid, true, "", (pay_trade, flag, result, errMsg, bean) -> {
                if (flag) {
                    dispose();
                } else {
                    ToastUtils.showMessage("支付失败");
                }
            }).show();
        }
    }
    //博佑支付
    private void boYouPay(String payid, String payname, String sellPrice, String amt) {
        LogUtils.e("点击微信支付所需要支付的金额currentNeedPayMoney--->>>微信/支付宝支付" + amt);
        String scan_devices = (String) SharedPreferencesUtils.get("scan_devices_type_new", "摄像头");
        String trade = MemberBillNoUtils.getMemerBillNo();
        if ("摄像头".equals(scan_devices)) {
            boolean sunMiPhone = ToolsUtils.isSunMiPhone();
            if (sunMiPhone) {
                activity.startActivityForResult(new Intent(activity, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
            } else {
                activity.startActivityForResult(new Intent(activity, MipcaActivityCapture.class), REQUEST_SCAN_CODE_PAYMENT_);
            }
        } else {
          // Like lesPay, this provider's dialog is also given the goods list along with the amount
          // and trade number.
          new BoYouPayDialog(activity, lesPayGoodsDetailList, Double.parseDouble(amt),
                  trade, payid, true, "",
                  (pay_trade, flag, result, errMsg, bean) -> {
                      if (flag) {
                          dispose();
                      } else {
                          ToastUtils.showMessage("支付失败");
                      }
                  }
            ).show();
        }
    }
    //弹窗显示状态
    private void showAlertDialog(int type, String title, String message) {
        // Shows a TipsDialogV3 with the given type, title and message, passing 0 and null for its
        // last two arguments.
        new TipsDialogV3(activity, type, title, message, 0, null).show();
    }

    /**
     * Returns early while the popup is already showing, so taps cannot stack copies. Otherwise it
     * builds a new popup on each open, so getChildView queries the member types again every time.
     */
    public void showDownPop_memberType(View view) {
        if (popupWindow_memberType != null && popupWindow_memberType.isShowing()) {
            return;
        }
        popupWindow_memberType = new CommonPopupWindow.Builder(activity)
                .setView(R.layout.popup_down_1)
                .setWidthAndHeight(ll_member_type_container.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        popupWindow_memberType.showAsDropDown(view);
    }

    /**
     * Same guard-and-rebuild pattern as the member-type popup; the list of clerks is loaded again
     * in getChildView on each open.
     */
    public void showDownPop_clerk(View view) {
        if (popupWindow_clerk != null && popupWindow_clerk.isShowing()) {
            return;
        }
        popupWindow_clerk = new CommonPopupWindow.Builder(activity)
                .setView(R.layout.popup_down_clerk)
                .setWidthAndHeight(ll_clerk_container.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        popupWindow_clerk.showAsDropDown(view);
    }

    /**
     * Same pattern for pay ways; the filtering of which ways can be picked happens in
     * getChildView.
     */
    public void showDownPop_payway(View view) {
        if (popupWindow_payway != null && popupWindow_payway.isShowing()) {
            return;
        }
        popupWindow_payway = new CommonPopupWindow.Builder(activity)
                .setView(R.layout.popup_down_payway)
                .setWidthAndHeight(ll_payway_container.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        popupWindow_payway.showAsDropDown(view);
    }
    
    /**
     * Anchored under tv_sex while its width comes from the ll_sex container.
     */
    public void showDownPop_memberSex(View view) {
        if (popupWindow_memberSex != null && popupWindow_memberSex.isShowing()) {
            return;
        }
        popupWindow_memberSex = new CommonPopupWindow.Builder(activity)
                .setView(R.layout.popup_down_sex)
                .setWidthAndHeight(ll_sex.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        popupWindow_memberSex.showAsDropDown(view);
    }

    /**
     * Builds a new bean from the current view contents rather than editing the bean passed in, so
     * fields of that bean that the form does not show are not carried over. typename is whatever
     * text the type label shows.
     */
    public MemberDataBean getMemberBean() {
        String vipno = et_member_card_no.getText().toString().trim();
        String typename = tv_member_type.getText().toString().trim();
        String vipname = et_member_name.getText().toString().trim();
        String sex = tv_sex.getText().toString().trim();
        String mobile = et_phone_num.getText().toString().trim();
        String birthday = et_member_birthday.getText().toString().trim();
        String jscardid = et_introducer.getText().toString().trim();
        MemberDataBean bean = new MemberDataBean();
        bean.setVipno(vipno);
        bean.setVipname(vipname);
        bean.setTypename(typename);
        bean.setSex(sex);
        bean.setMobile(mobile);
        bean.setBirthday(birthday);
        bean.setJscardid(jscardid);
        // typeid comes from the type picked in the popup or found for the prefilled member;
        // saleid and salename are set only by a clerk picked in the popup.
        if (memberTypeBean != null) {
            bean.setTypeid(memberTypeBean.getTypeid());
        }
        if(sysUserBean != null){
            bean.setSaleid(sysUserBean.getCode());
            bean.setSalename(sysUserBean.getName());
        }
        return bean;
    }

    /**
     * Prefills from the passed member. The type is looked up in the database by typeid and the
     * first match is used; if none is found, memberTypeBean stays null and checkData rejects the
     * form until a type is picked. The price fields are set only when a type is picked from the
     * popup.
     */
    private void initData() {
        if (memberBean != null) {
            et_member_card_no.setText(memberBean.getVipno());
            tv_member_type.setText(memberBean.getTypename());
            if (!TextUtils.isEmpty(memberBean.getTypeid())) {
                List<MemberTypeBean> memberTypeList = MemberTypeDaoHelper.queryBytypeid(memberBean.getTypeid());
                if (memberTypeList.size() > 0) {
                    memberTypeBean = memberTypeList.get(0);
                }
            }
            et_member_birthday.setText(memberBean.getBirthday());
            et_member_name.setText(memberBean.getVipname());
            tv_sex.setText(memberBean.getSex());
            et_phone_num.setText(memberBean.getMobile());
            if(! TextUtils.isEmpty(memberBean.getJscardid())){
                // The introducer is filled only when the member has one, and its text goes through
                // ToolsUtils.setTextViewContent first.
                et_introducer.setText(ToolsUtils.setTextViewContent(memberBean.getJscardid()));
            }
        }
    }

    private void initViews() {
        // These four fields are filled from the on-screen keypad. The name and introducer fields
        // are not passed here, so they still bring up the system keyboard on focus.
        hideSoftInputMethod(et_member_card_no);
        hideSoftInputMethod(et_phone_num);
        hideSoftInputMethod(et_member_birthday);
        hideSoftInputMethod(et_sell_card_price);
        // setText writes only into a field that is focusable and has focus in touch mode, so the
        // card number field is made focusable for the keypad to reach it.
        et_member_card_no.setFocusableInTouchMode(true);
        et_member_card_no.setFocusable(true);
        // Restores the print checkbox from the stored flag. Each toggle is written back under
        // "print_add_vipcard_flag", so the choice carries over to later dialogs, and dispose
        // passes its current state.
        Boolean pintAddVipCardFlag = SpHelpUtils.getPintAddVipCardFlag();
        cb_print.setChecked(pintAddVipCardFlag);
        cb_print.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtils.put("print_add_vipcard_flag",isChecked);
            }
        });
    }

    /**
     * Writes keypad input into the focused field of the six listed. If more than one matched, the
     * last in the array would win; if none has focus, the key press is ignored.
     */
    private void setText(String input) {
        EditText edittext;
        EditText et = null;
        EditText[] ets = {et_member_card_no, et_member_name, et_phone_num, et_member_birthday, et_introducer,et_sell_card_price};
        for (int i = 0; i < ets.length; i++) {
            edittext = ets[i];
            // All three conditions must hold: focusable, focused, and in touch mode.
            if (edittext.isFocusable() && edittext.hasFocus() && edittext.isInTouchMode()) {
                et = edittext;
            }
        }
        if (et == null) return;

        String newstr;
        // The text is trimmed on every key press, so leading or trailing spaces typed through the
        // system keyboard are removed as soon as the keypad is used.
        String text = et.getText().toString().trim();
        if (input.equals("-1")) {
            if (!TextUtils.isEmpty(text)) {
                //只能删一个
                newstr = text.substring(0, text.length() - 1);
                et.setText(newstr);
                newstr = et.getText().toString().trim();
                if (!TextUtils.isEmpty(newstr))
                    et.setSelection(newstr.length());
            }
            return;
        }
        // Appends the key's text, so "12" followed by "00" gives "1200" with the cursor after
        // position 4.
        newstr = TextUtils.isEmpty(text) ? input : text + input;
        et.setText(newstr);
        newstr = et.getText().toString().trim();
        if (!TextUtils.isEmpty(newstr))
            et.setSelection(newstr.length());

    }

    /**
     * CommonPopupWindow calls this with the inflated popup view and its layout id. Each case fills
     * a list, and that list's click handler stores the pick in shared state, updates a label and
     * dismisses its popup.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.popup_down_1:
                RecyclerView recycler_member_type = (RecyclerView) view.findViewById(R.id.rv_member_type);
                recycler_member_type.setLayoutManager(new LinearLayoutManager(activity));
                PopupAdapter popupadapter = new PopupAdapter(activity, MemberTypeDaoHelper.queryAll());
                recycler_member_type.setAdapter(popupadapter);
                popupadapter.setOnItemClickListener(new PopupAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(MemberTypeBean typebean) {
                        // Picking a type sets both the price label and the editable sale price to
                        // the type's salemoney; 100 becomes "100.0" through double-to-string
                        // concatenation, and the sale price can still be edited afterwards.
                        memberTypeBean = typebean;
                        tv_member_type.setText(typebean.getName());
                        popupWindow_memberType.dismiss();
                        double salemoney = memberTypeBean.getSalemoney();
                        vip_card_price.setText(salemoney+"");
                        et_sell_card_price.setText(salemoney+"");
                    }
                });

                break;
            case R.layout.popup_down_clerk:
                RecyclerView recycler_clerk = (RecyclerView) view.findViewById(R.id.rv_clerk);
                recycler_clerk.setLayoutManager(new LinearLayoutManager(activity));
                PopupClerkAdapter popupClerkAdapter = new PopupClerkAdapter(activity, SysUserDaoHelper.queryClerkList());
                recycler_clerk.setAdapter(popupClerkAdapter);
                popupClerkAdapter.setOnItemClickListener(new PopupClerkAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(SysUserBean sysuserbean) {
                        sysUserBean = sysuserbean;
                        tv_clerk.setText(sysuserbean.getName());
                        popupWindow_clerk.dismiss();
                    }
                });
                break;
            case R.layout.popup_down_payway:
                RecyclerView recycler_pay_way = (RecyclerView) view.findViewById(R.id.rv_pay_way);
                recycler_pay_way.setLayoutManager(new LinearLayoutManager(activity));
                // Pay ways are filtered by exact name, so the four excluded names never appear as
                // options for paying for a card.
                List<PayWayBean> payWayBeans = PayWayDaoHelper.queryAll();
                List<PayWayBean> payWayBeans1 = new ArrayList<>();
                for (PayWayBean payWayBean : payWayBeans) {
                    if(!payWayBean.getName().equals("购物券") && !payWayBean.getName().equals("抹零") &&
                            !payWayBean.getName().equals("会员挂账") && !payWayBean.getName().equals("积分抵现")){
                        payWayBeans1.add(payWayBean);
                    }
                }
                PopuppayWayAdapter popuppayWayAdapter = new PopuppayWayAdapter(activity, payWayBeans1);
                recycler_pay_way.setAdapter(popuppayWayAdapter);
                popuppayWayAdapter.setOnItemClickListener(new PopuppayWayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(PayWayBean paywaybean) {
                        payWayBean = paywaybean;
                        tv_pay_way.setText(paywaybean.getName());
                        popupWindow_payway.dismiss();
                    }
                });
                break;
            case R.layout.popup_down_sex:
                RecyclerView recycler_superior_member = (RecyclerView) view.findViewById(R.id.rv_member_sex);
                recycler_superior_member.setLayoutManager(new LinearLayoutManager(activity));
                // A fixed two-item list; the chosen text goes into tv_sex, which getMemberBean
                // later reads as the member's sex.
                List<String> sexlist = new ArrayList<>();
                sexlist.add("男");
                sexlist.add("女");
                PopupMemberSexAdapter popupMemberSexAdapter = new PopupMemberSexAdapter(activity, sexlist);
                recycler_superior_member.setAdapter(popupMemberSexAdapter);
                popupMemberSexAdapter.setOnItemClickListener(new PopupMemberSexAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String sex) {
                        tv_sex.setText(sex);
                        popupWindow_memberSex.dismiss();
                    }
                });
                break;
        }
    }

    private void initRecycler() {

    }

    /**
     * Keeps the system keyboard from opening for the given field. It sets the window's soft input
     * state to hidden, then calls the field's show-on-focus setter with false by reflection.
     */
    public void hideSoftInputMethod(EditText ed) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int currentVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        // On API 14 and above the method name is chosen by level; below 14 there is no name and
        // the fallback is used.
        if (currentVersion >= 16) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            // TYPE_NULL blocks keyboard input into the field, while the on-screen keypad can still
            // set its text.
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            } catch (NoSuchMethodException e) {
                // If the method cannot be found, the code falls back to TYPE_NULL; the other
                // reflection errors are only logged and leave the field as it was.
                ed.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
