/*
 * Runs the member-card payment step of a retail checkout: it finds a member, shows their details,
 * and hands the member to an OnCashListener. A member can be found in three ways: text typed and
 * queried by button, a scanned code passed in through setScanMemberCode, or a card read by
 * ReadMemberCardUtils or by the Sunmi magnetic card search. Every lookup path ends by storing
 * memberDataBean and calling setMemberInfo, and clickFinish depends on that field. The Sunmi
 * search re-arms itself through the shared handler after each result. Cancelling or confirming
 * stops that search first.
 */
package com.jalrevo.retail.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.RefreshChangeEvent;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.retail.listener.OnCashListener;
import com.jalrevo.retail.util.RetailPayUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.ReadMemberCardUtils;
import com.jalrevo.util.ResponseBodyUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.Utility;
import com.jalrevo.view.dialog.BaseDialog;
import com.jalrevo.view.dialog.TipsDialogV3;
import com.jalrevo.wrapper.CheckCardCallbackV2Wrapper;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.google.gson.reflect.TypeToken;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipCardDialog extends BaseDialog{
    TextView titleTextView;
    TextView memberPayTextView;
    EditText inputEditText;
    EditText passwordEditText;
    TextView totalMoneyTextView;
    LinearLayout linearLayout2;
    TextView cardNoTextView;
    TextView memberNameTextView;
    TextView phoneTextView;
    TextView memberIntegrationTextView;
    View view2;
    TextView memberBalanceTextView;
    Button queryButton;
    Button cancelButton;
    ImageView ivScan;
    Button sureButton;
    LinearLayout linearLayout5;
    ImageView imageView18;
    ImageView imageView19;

    /**
     * Passed to the Sunmi checkCard call as its timeout argument; a new search is started after
     * every result, so one timeout does not end card reading.
     */
    private static final int TIME_OUT = 60;//寻卡时间
    /**
     * Set from the constructor; none of the methods here read it.
     */
    private boolean vipPayYetFlag;
    /**
     * When true, clickFinish skips the balance check and lets a member with a zero or negative
     * balance pay.
     */
    private boolean overMoneyFlag;
    /**
     * The amount due, passed in as price; it is only shown in totalMoneyTextView.
     */
    private double amt;
    private double payMoney;
    private OnCashListener listener;

    /**
     * Created when the dialog is constructed, so it posts to that thread's looper; it carries both
     * the card-result UI work and the 500 ms re-search, and cancelButton clears it to stop pending
     * searches.
     */
    private Handler handler = new Handler();

    /**
     * The selected member, either given to the constructor or filled by a lookup; clickFinish
     * refuses to continue while it is null.
     */
    private MemberDataBean memberDataBean;
    private YunBaseActivity activity;

    public VipCardDialog(YunBaseActivity context, MemberDataBean memberDataBean, double price, boolean vipPayYetFlag, OnCashListener listener) {
        super(context);
        this.activity = context;
        this.memberDataBean = memberDataBean;
        this.amt = price;
        this.vipPayYetFlag = vipPayYetFlag;
        this.listener = listener;
    }

    /**
     * Enables overdraft for this dialog; call it before the user presses the confirm button,
     * because clickFinish reads the flag only at that point.
     */
    public void setOverMoneyFlag() {
        overMoneyFlag = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_pay);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Shows the amount due and fills the member panel when a member was supplied. Then it picks
     * the card reader from the check_card_type preference: "1" (also the default) uses
     * ReadMemberCardUtils, "2" uses the Sunmi magnetic search only if DeviceUtil reports the
     * service can open, and any other value starts no reader.
     */
    private void initViews() {
        inputEditText.requestFocus();
        totalMoneyTextView.setText("待付金额:" + amt);
        totalMoneyTextView.setTextColor(UIUtils.getColor(R.color.pay_back_color));
        memberPayTextView.setVisibility(View.GONE);

        if (memberDataBean != null) {
            setMemberInfo();
            // A member given up front hides linearLayout2; the lookup paths leave it as it is.
            linearLayout2.setVisibility(View.GONE);
        }

        String checkCardType = (String) SharedPreferencesUtils.get("check_card_type", "1");
        switch (checkCardType) {
            case "1":
                readMemberCard();
                break;
            case "2":
                if (DeviceUtil.canOpenSunmiCardService()) {
                    checkCard();
                }
                break;
        }

    }

    /**
     * Each field is the localized label plus the raw bean value, so a null value from the bean
     * appears as the text "null".
     */
    private void setMemberInfo() {
        if (memberDataBean != null) {
            cardNoTextView.setText(activity.getString(R.string.member_card_no) + memberDataBean.getVipno());
            memberNameTextView.setText(activity.getString(R.string.member_name) + memberDataBean.getVipname());
            phoneTextView.setText(activity.getString(R.string.member_phone) + memberDataBean.getMobile());
            memberIntegrationTextView.setText(activity.getString(R.string.member_integration) + memberDataBean.getNowpoint());
            memberBalanceTextView.setText(activity.getString(R.string.member_balance) + memberDataBean.getNowmoney());
        }
    }

    /**
     * Cancel posts a RefreshChangeEvent so other screens can refresh. It stops the Sunmi search
     * and removes all handler callbacks before dismissing, so a queued checkCard cannot start a
     * new search after the dialog is gone.
     */
    @OnClick({R.id.queryButton, R.id.cancelButton, R.id.sureButton, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                EventBus.getDefault().post(new RefreshChangeEvent());
                cancelCheckCard();
                handler.removeCallbacksAndMessages(null);
                dismiss();
                break;
            case R.id.iv_scan:
                clickScan();
                break;
            case R.id.queryButton:
                clickQuery();
                break;
            case R.id.sureButton:
                clickFinish();
                break;
        }
    }

    /**
     * Blank input only shows a toast. Input that RetailPayUtils recognises as a WeChat member code
     * goes to getWxMemberInfo, and anything else goes to the paged server query.
     */
    private void clickQuery() {
        String input = inputEditText.getText().toString().trim();
        if (StringUtils.isBlank(input)) {
            ToastUtils.showMessage("请输入会员卡号/手机号");
            return;
        }
        if (RetailPayUtils.isWxMemberCode(input)) {
            getWxMemberInfo(input);
        } else {
            queryMemberInfoFromServer(input);
        }
    }

    /**
     * Both branches start MipcaActivityCapture on the host activity with request code 3, so the
     * scan result comes back to the activity, not to this dialog.
     */
    private void clickScan() {
        if (ToolsUtils.isSunMiPhone()) {
            activity.startActivityForResult(new Intent(activity, MipcaActivityCapture.class), 3);
        } else {
            activity.startActivityForResult(new Intent(activity, MipcaActivityCapture.class), 3);
        }
    }

    /**
     * The checks run in a fixed order: a member is selected, then the password matches if its
     * field is visible, then the balance is above zero unless overMoneyFlag is set. For example,
     * nowmoney 0 with overMoneyFlag false stops at the balance toast.
     */
    private void clickFinish() {
        if (memberDataBean == null) {
            ToastUtils.showMessage("请输入会员卡号/手机号");
            return;
        }

        //是否需要密码支付
        if (passwordEditText.getVisibility() == View.VISIBLE) {
            String password = passwordEditText.getText().toString().trim();
            if (!memberDataBean.getPassword().equals(password)) {
                ToastUtils.showMessage("密码错误");
                return;
            }
        }

        //判断余额
        if (!overMoneyFlag && memberDataBean.getNowmoney() <= 0) {
            ToastUtils.showMessage("会员卡余额不足");
            return;
        }

        // With no listener set, the button does nothing after the checks pass and the dialog stays
        // open.
        if (listener != null) {
            // The card search is cancelled before the listener runs, so a card swiped during
            // payment does not start another lookup.
            cancelCheckCard();
            listener.cash(0, 0, memberDataBean, 3, "");
            dismiss();
        }
    }

    /**
     * The subscription is bound to the activity's DESTROY event, so the callbacks do not run once
     * the activity is destroyed. Only the first returned member is used, and it is accepted only
     * if status and cardstatus are both 1.
     */
    private void getWxMemberInfo(String scanValue) {
        activity.showCustomDialog("查询会员中...");
        RetrofitApi.getApi().getAllMemberList(scanValue).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<MemberDataBean>>() {
                    @Override
                    public void onSuccess(RootDataListBean<MemberDataBean> response) {
                        activity.dismissCustomDialog();
                        if (response != null) {
                            if (response.getRetcode() == 0) {
                                List<MemberDataBean> data = response.getData();
                                if (data != null && data.size() > 0) {
                                    MemberDataBean memberDataBean = data.get(0);
                                    if (memberDataBean.getStatus() == 1 && memberDataBean.getCardstatus() == 1) {
                                        VipCardDialog.this.memberDataBean = memberDataBean;
                                        setMemberInfo();
                                    } else {
                                        ToastUtils.showMessage("会员状态异常");
                                    }
                                } else {
                                    ToastUtils.showMessage("不存在该微会员");
                                }
                            } else {
                                ToastUtils.showMessage(response.getRetmsg());
                            }
                        } else {
                            ToastUtils.showMessage("查询失败啦");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        activity.dismissCustomDialog();
                        ToastUtils.showMessage("查询失败");
                    }
                });
    }

    /**
     * Used by the card readers and updateMember. The server may return loose matches, so only
     * members whose vipno, mobile or rfcardid equals the condition exactly are kept. For example,
     * condition "138" drops a member with mobile "13800001111". The isCardId argument is not read.
     */
    private void getMemberListV1(final String condition, boolean isCardId) {
        activity.showCustomDialog();
        HttpUtil.getInstance().queryMember(condition, new Callback<RootDataListBean<MemberDataBean>>() {
            @Override
            public void onResponse(Call<RootDataListBean<MemberDataBean>> call, Response<RootDataListBean<MemberDataBean>> response) {
                // The progress dialog is dismissed on every branch, so it never stays up, but
                // failures are shown with a TipsDialogV3 instead of a toast.
                if (response.body() != null && response.body().getData() != null) {
                    activity.dismissCustomDialog();
                    List<MemberDataBean> data = response.body().getData();
                    List<MemberDataBean> newData = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        for (MemberDataBean memberDataBean : data) {
                            LogUtils.e("cond--->>>" + memberDataBean.getVipname() + "---" + memberDataBean.getMobile());
                            if (condition.equals(memberDataBean.getVipno()) || condition.equals(memberDataBean.getMobile()) || condition.equals(memberDataBean.getRfcardid())) {//防止模糊查询
                                newData.add(memberDataBean);
                            }
                        }

                        if (newData.size() > 0) {
                            //会员状态，0=无效，1=有效。为0时不能使用
                            if (newData.get(0).getCardstatus() != 1 || newData.get(0).getStatus() != 1) {
                                showAlertDialog(R.mipmap.icon_close_red, "消息提示", "会员非正常状态，不允许操作");
                                return;
                            }
                            memberDataBean = newData.get(0);
                            setMemberInfo();
                        } else {
                            showAlertDialog(R.mipmap.icon_close_red, "消息提示", "没有符合条件的会员");
                        }
                    } else {
                        showAlertDialog(R.mipmap.icon_close_red, "消息提示", "没有符合条件的会员");
                    }

                } else {
                    activity.dismissCustomDialog();
                    showAlertDialog(R.mipmap.icon_close_red, "消息提示", "没有符合条件的会员");
                }

            }

            @Override
            public void onFailure(Call<RootDataListBean<MemberDataBean>> call, Throwable t) {
                activity.dismissCustomDialog();
                showAlertDialog(R.mipmap.icon_close_red, "消息提示", "没有符合条件的会员");
            }
        });
    }

    /**
     * Each call builds and shows a new TipsDialogV3, so repeated failures stack separate dialogs.
     */
    private void showAlertDialog(int icon, String title, String msg) {
        TipsDialogV3 tipsDialogV3 = new TipsDialogV3(activity, icon, title, msg, 0, null);
        tipsDialogV3.show();
    }

    /**
     * Asks for page 1 with 20 records, so only the first 20 results are filtered. Inactive members
     * are removed in place. One survivor is selected directly, and two or more are passed to
     * mOnMoreMemberListener so the caller can choose. For example, 3 results with one cardstatus 0
     * leave 2, which go to moreMember.
     */
    private void queryMemberInfoFromServer(String vipCondition) {
        activity.showCustomDialog("查询会员中...");
        RetrofitApi.getApi().getMember(vipCondition, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        Type type = new TypeToken<RootDataListBean<MemberDataBean>>() {
                        }.getType();
                        // ResponseBodyUtils turns the raw body into the generic list type; a null
                        // result skips the retcode checks and only the progress dialog is
                        // dismissed.
                        RootDataListBean<MemberDataBean> bean = (RootDataListBean<MemberDataBean>) ResponseBodyUtils.disposeResponseBody(response, type, "查询会员失败", true);
                        if (bean != null) {
                            if (bean.getRetcode() == 0) {
                                List<MemberDataBean> data = bean.getData();
                                if (data != null && data.size() > 0) {
                                    // 只保留卡状态和会员状态都有效的会员
                                    Iterator<MemberDataBean> it = data.iterator();
                                    while (it.hasNext()){
                                        MemberDataBean member = it.next();
                                        if (member.getCardstatus() != 1 || member.getStatus() != 1){
                                            it.remove();
                                        }
                                    }
                                    if (data.size()>0){
                                        if (data.size() == 1) {
                                            activity.dismissCustomDialog();
                                            memberDataBean = data.get(0);
                                            setMemberInfo();
                                        } else {
                                            activity.dismissCustomDialog();
                                            // Without a listener set, several valid matches select
                                            // nobody, and memberDataBean keeps any earlier value.
                                            if (mOnMoreMemberListener != null) {
                                                mOnMoreMemberListener.moreMember(data);
                                            }
                                        }
                                    }else {
                                        activity.dismissCustomDialog();
                                        ToastUtils.showMessage("没有符合条件的会员");
                                    }
                                } else {
                                    activity.dismissCustomDialog();
                                    ToastUtils.showMessage("会员不存在，请输入正确的会员信息！");
                                }
                            } else {
                                ToastUtils.showMessage(bean.getRetmsg());
                                activity.dismissCustomDialog();
                            }

                        } else {
                            activity.dismissCustomDialog();
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        activity.dismissCustomDialog();
                        ToastUtils.showMessage("查询会员失败");
                    }
                });
    }

    /**
     * Entry point for a scanned code delivered by the host, for example after the request-code-3
     * capture; it uses the same routing as clickQuery.
     */
    public void setScanMemberCode(String vipCondition) {
        if (RetailPayUtils.isWxMemberCode(vipCondition)) {
            getWxMemberInfo(vipCondition);
        } else {
            queryMemberInfoFromServer(vipCondition);
        }
    }

    /**
     * The reader callback passes the card value as an Object that is cast to String. The value is
     * also written into the input field, so the user sees what was read before the exact-match
     * lookup runs.
     */
    private void readMemberCard() {
        ReadMemberCardUtils.readMemberCard(activity, data -> {
            String s = (String) data;
            inputEditText.setText(s);
            getMemberListV1(s, false);
        });
    }

    /**
     * Runs an exact-match lookup by the given value, for example to reselect a member; the true
     * argument does not change the query.
     */
    public void updateMember(String id) {
        getMemberListV1(id, true);
    }

    //----------------------------------------------商米------------------------------------------------------

    //寻卡回调
    private CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper() {
        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            LogUtils.e("findMagCard,bundle:" + Utility.bundle2String(info));
            handleResult(info);
        }

        @Override
        public void findICCard(String atr) throws RemoteException {
            LogUtils.e("findICCard,atr:" + atr);
        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
            LogUtils.e("findRFCard,uuid:" + uuid);
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            String result = "onError:" + message + " -- " + code;
            LogUtils.e(result);
            ToastUtils.showMessage(result);
            handleResult(null);
        }
    };

    //寻卡
    private void checkCard() {
        try {

            BYCMAppliction.mReadCardOptV2.checkCard(AidlConstants.CardType.MAGNETIC.getValue(), mCheckCardCallback, TIME_OUT);
        } catch (Exception e) {
            ToastUtils.showMessage("连接商米检卡服务失败");
            e.printStackTrace();
        }
    }

    /**
     * Called from the Sunmi callback, so all UI work is posted to handler. On an error (null info)
     * it shows the empty-read toast and searches again after 500 ms, but only while the dialog is
     * still showing. After a real read it shows the tracks and searches again after 500 ms
     * whenever the activity is not finishing.
     */
    private void handleResult(final Bundle info) {
        if (activity.isFinishing()) {
            return;
        }
        handler.post(() -> {
            if (info == null) {
                showResult(false, "", "", "");
                if (!activity.isFinishing() && isShowing()) {
                    handler.postDelayed(() -> checkCard(), 500);
                }
                return;
            }
            String track1 = Utility.null2String(info.getString("TRACK1"));
            String track2 = Utility.null2String(info.getString("TRACK2"));
            String track3 = Utility.null2String(info.getString("TRACK3"));
            // The key is joined at compile time into "track1ErrorCode", the same form as the other
            // two keys.
            int track1ErrorCode = info.getInt("track" +
                    "1ErrorCode");
            int track2ErrorCode = info.getInt("track2ErrorCode");
            int track3ErrorCode = info.getInt("track3ErrorCode");
            LogUtils.e(String.format(Locale.getDefault(), "track1ErrorCode:%d,track1:%s\ntrack2ErrorCode:%d,track2:%s" +
                            "\ntrack3ErrorCode:%d,track3:%s", track1ErrorCode, track1,
                    track2ErrorCode, track2, track3ErrorCode, track3));
            // Error code 0 or -1 on every track counts as success; any other code on any track
            // gives the failure call. Both calls pass the same track strings.
            if ((track1ErrorCode == 0 || track1ErrorCode == -1) &&
                    (track2ErrorCode == 0 || track2ErrorCode == -1) &&
                    (track3ErrorCode == 0 || track3ErrorCode == -1)) {
                showResult(true, track1, track2, track3);
            } else {
                showResult(false, track1, track2, track3);
            }
            // 寻卡
            if (!activity.isFinishing()) {
                handler.postDelayed(() -> checkCard(), 500);
            }
        });
    }

    /**
     * Chooses the first non-blank track in the order 1, 2, 3, whatever the result flag says. For
     * example, track1 "" and track2 "62001" give "62001", which is put into the input and looked
     * up by exact match. Three blank tracks only show a toast.
     */
    private void showResult(boolean result, String track1, String track2, String track3) {
        //选择有效数据
        String trackData = "";
        if (StringUtils.isBlank(trackData) && StringUtils.isNotBlank(track1)) {
            trackData = track1;
        }
        if (StringUtils.isBlank(trackData) && StringUtils.isNotBlank(track2)) {
            trackData = track2;
        }
        if (StringUtils.isBlank(trackData) && StringUtils.isNotBlank(track3)) {
            trackData = track3;
        }


        //如果有效数据为空-》没有读到卡片
        if (StringUtils.isBlank(trackData)) {
            ToastUtils.showMessage("未检测到磁卡信息");
            return;
        }
        //读取到值
        inputEditText.setText(trackData);
        // Moves the cursor to the end of the filled-in card number.
        inputEditText.setSelection(trackData.length());
        getMemberListV1(trackData, false);

    }

    /**
     * Safe to call when the Sunmi reader was never set up because of the null check, and any
     * exception from the service is only printed, so cancel and confirm always go on to dismiss.
     */
    public void cancelCheckCard() {
        try {
            if (BYCMAppliction.mReadCardOptV2 != null) {
                BYCMAppliction.mReadCardOptV2.cancelCheckCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Disconnects the ReadMemberCardUtils service each time the dialog stops, whichever reader
     * type was selected.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ReadMemberCardUtils.disconnectService(activity);
    }

    /**
     * Receives the filtered list whenever queryMemberInfoFromServer finds more than one valid
     * member; set it before a query can run, or those results are dropped.
     */
    private OnMoreMemberListener mOnMoreMemberListener;

    public void setOnMoreMemberListener(OnMoreMemberListener mOnMoreMemberListener) {
        this.mOnMoreMemberListener = mOnMoreMemberListener;
    }

    public interface OnMoreMemberListener {
        void moreMember(List<MemberDataBean> list);
    }
}
