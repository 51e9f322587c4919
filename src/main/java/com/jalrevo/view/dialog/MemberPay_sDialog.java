/*
 * Shows a dialog that pays a bill from a member's stored-value card. The member can be found by
 * typed search, by a card read or by scanning a code. The constructor creates the presenter, calls
 * initSet with the activity and hasWipezero, and then copies the bill details and any preselected
 * member into it. onCreate binds the views, and initViewSet shows the total and starts card
 * reading. Each card read fills the input and runs the same search as the query button. Search
 * results live in presenter.data. Confirm checks the password when the stored flag asks for it,
 * calls payMember, and closes only on retcode 0. onStop disconnects the card reader service.
 */
package com.jalrevo.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.callback.MemberPayCallback;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.MemberPayDialog_sContract;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.BillOrder_s;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.ReadMemberCardUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.view.BaseActivity;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MemberPay_sDialog extends BaseDialog implements MemberPayDialog_sContract.MemberPayView {
    @BindView(R.id.inputEditText)
    EditText inputEditText;
    @BindView(R.id.totalMoneyTextView)
    TextView totalMoneyTextView;
    @BindView(R.id.memberPayTextView)
    TextView memberPayTextView;
    @BindView(R.id.cardNoTextView)
    TextView cardNoTextView;
    @BindView(R.id.memberNameTextView)
    TextView memberNameTextView;
    @BindView(R.id.phoneTextView)
    TextView phoneTextView;
    @BindView(R.id.memberIntegrationTextView)
    TextView memberIntegrationTextView;
    @BindView(R.id.memberBalanceTextView)
    TextView memberBalanceTextView;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    /**
     * Holds all bill and member state. Both the click handlers and the card-read callback read and
     * write its data and databean fields.
     */
    public MemberPayDialog_sContract.MemberPayPresenter presenter;
    /**
     * Typed as BaseActivity because the dialog needs startActivityForResult, the progress dialog
     * and lifecycle-bound subscriptions from it.
     */
    private BaseActivity context;

    public MemberPay_sDialog(boolean hasWipezero, BaseActivity context, double totalPrice, double rramt, ArrayList<BillOrder_s> billOrders, int type, String tempbillno
            , MemberDataBean bean, MemberPayCallback callBack) {
        super(context);
        setPresenter(new MemberPayDialog_sContract.MemberPayPresenter());
        // initSet receives the activity and hasWipezero before any bill field is assigned, so it
        // cannot rely on totalPrice, billOrders or the other fields set below.
        presenter.initSet(context, hasWipezero);
        presenter.totalPrice = totalPrice;
        presenter.rramt = rramt;
        presenter.billOrders = billOrders;
        presenter.type = type;
        presenter.tempbillno = tempbillno;
        presenter.payCallBack = callBack;
        presenter.databean = bean;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_member_pay);
        ButterKnife.bind(this);
        initViewSet();
    }

    /**
     * startActivityForResult hands the scan result to the hosting activity, tagged with this code,
     * not to the dialog.
     */
    public static final int REQUEST_SCAN_CODE = 1;

    @OnClick({R.id.queryButton, R.id.cancelButton, R.id.sureButton, R.id.tv_readCard, R.id.iv_scan})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.queryButton:
                // Input that is empty or only whitespace stops here with a toast. The search
                // itself receives the untrimmed text.
                if(TextUtils.isEmpty(inputEditText.getText().toString().trim())){
                    ToastUtils.showMessage("请输入会员信息!");
                    return;
                }
                this.presenter.searchMember(inputEditText.getText().toString(), new ReturnDataCallBack<List<MemberDataBean>>() {
                    @Override
                    public void returnData(List<MemberDataBean> data) {
                        // This path shows the first match without the status and expiry checks
                        // that disposeResult applies.
                        if (data != null && data.size() > 0) {
                            presenter.data = data;
                            setMemberView(data.get(0));
                        } else {
                            Toast.makeText(context, "会员信息不存在，请重新输入!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.tv_readCard: //读会员卡
                ReadMemberCardUtils.checkCard();
                break;
            case R.id.iv_scan: //扫描会员码
                if (ToolsUtils.isSunMiPhone()) {
                    Intent intent = new Intent(context, MipcaActivityCapture.class);
                    context.startActivityForResult(intent, REQUEST_SCAN_CODE);
                } else {
                    Intent intent = new Intent(context, MipcaActivityCapture.class);
                    context.startActivityForResult(intent, REQUEST_SCAN_CODE);
                }
                break;
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.sureButton:
                // Without a queried or preselected member, confirm only shows a toast and makes no
                // payment call.
                if (this.presenter.data == null && this.presenter.databean == null) {
                    Toast.makeText(context, "请先查询会员", Toast.LENGTH_SHORT).show();
                    break;
                }
                String pwd = "";
                if (this.presenter.data != null)
                    pwd = this.presenter.data.get(0).getPassword();
                // When both sources exist, the preselected member's password overrides the queried
                // one, so it is checked even after a new search.
                if (this.presenter.databean != null)
                    pwd = this.presenter.databean.getPassword();
                // When the flag is off, no password is checked at all. Both branches dismiss only
                // on a non-null result with retcode 0.
                if (SpHelpUtils.getVipPasswordFlag()) {
                    // A blank stored password passes without input. A mismatch clears the field
                    // and returns before paying.
                    if ((!StringUtils.isBlank(pwd) && !passwordEditText.getText().toString().equals(pwd))) {
                        passwordEditText.setText("");
                        Toast.makeText(context, "密码错误，请重新输入", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    presenter.payMember(context, this.presenter.tempbillno, this, new ReturnDataCallBack<RootDataBean<MemberDataBean>>() {
                        @Override
                        public void returnData(RootDataBean<MemberDataBean> data) {
                            if (data != null && data.getRetcode() == 0) {
                                dismiss();
                            }
                        }
                    });
                } else {
                    presenter.payMember(context, this.presenter.tempbillno, this, new ReturnDataCallBack<RootDataBean<MemberDataBean>>() {
                        @Override
                        public void returnData(RootDataBean<MemberDataBean> data) {
                            if (data != null && data.getRetcode() == 0) {
                                dismiss();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with readMemberCard in initViewSet, so the card service is released whenever the
        // dialog stops.
        ReadMemberCardUtils.disconnectService(context);
    }

    /**
     * @param memberNum CCS查询会员
     */
    private void getMemberInfo(String memberNum) {
        // The three account values are read from shared preferences, defaulting to empty strings.
        // The request runs on the io scheduler and delivers on the main thread. The subscription
        // ends when the activity reaches DESTROY. Both success and failure dismiss the progress
        // dialog.
        context.showCustomDialog("获取会员信息中...");
        String ccsaccount = (String) SharedPreferencesUtils.get("ccsaccount", "");
        String ccscode = (String) SharedPreferencesUtils.get("ccscode", "");
        String ccskey = (String) SharedPreferencesUtils.get("ccskey", "");

        RetrofitApi.getApi().getVipInfo_pre(ccsaccount, ccskey, memberNum, ccscode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataListBean<MemberDataBean>>() {

                    @Override
                    public void onSuccess(RootDataListBean<MemberDataBean> response) {
                        // The result is handled before the progress dialog is removed. Any toast
                        // from disposeResult therefore appears while the progress dialog is still
                        // showing.
                        disposeResult(response);
                        context.dismissCustomDialog();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showMessage("未获取到会员信息");
                        context.dismissCustomDialog();
                    }
                });
    }

    private void disposeResult(RootDataListBean<MemberDataBean> response) {
        // Four checks run in order, and each failure shows a toast and returns: a missing response
        // or non-zero retcode, an empty list, an inactive status or card, and an expired card.
        if (response == null || response.getRetcode() != 0) {
            ToastUtils.showMessage("未获取到会员信息");
            return;
        }
        List<MemberDataBean> data = response.getData();
        if (data == null || data.size() <= 0) {
            ToastUtils.showMessage("未获取到会员信息");
            return;
        }
        // presenter.data is set before the card checks. A card rejected below still counts as
        // queried, so confirm will not stop at its "query first" check.
        presenter.data = data;
        MemberDataBean bean = data.get(0);
        // Status 0, or any card status other than 1, rejects the card.
        if (bean.getStatus() == 0 || bean.getCardstatus() != 1) {
            ToastUtils.showMessage("会员卡异常");
            return;
        }
        // Expiry is checked only when validflag is 1. validdate is parsed with the given pattern
        // and compared with the current time in milliseconds; an earlier timestamp means expired.
        if (bean.getValidflag() == 1) { //检查有效期
            long timeStamp = ToolsUtils.date2TimeStamp(bean.getValiddate(), "yyyy-MM-dd HH:mm:ss");
            if (System.currentTimeMillis() > timeStamp) {  //如果当前时间大于会员有效日期
                ToastUtils.showMessage("会员卡已过期");
                return;
            }
        }
        setMemberView(bean);
    }


    @Override
    public void setMemberView(MemberDataBean memberDataBean) {
        // The total is rewritten here too, so every member refresh also refreshes the amount line.
        totalMoneyTextView.setText("金额:" + presenter.totalPrice);
        cardNoTextView.setText(context.getString(R.string.member_card_no) + memberDataBean.getVipno());
        memberNameTextView.setText(context.getString(R.string.member_name) + memberDataBean.getVipname());
        phoneTextView.setText(context.getString(R.string.member_phone) + memberDataBean.getMobile());
        memberIntegrationTextView.setText(context.getString(R.string.member_integration) + memberDataBean.getNowpoint());
        memberBalanceTextView.setText(context.getString(R.string.member_balance) + memberDataBean.getNowmoney());
        // Shows rramt exactly as passed in, with no discount computed for this member.
        memberPayTextView.setText("储卡付款:" + presenter.rramt);
        // The password field appears only when the member has a password and the stored flag is
        // on.
        if (!TextUtils.isEmpty(memberDataBean.getPassword())) {
            if (SpHelpUtils.getVipPasswordFlag()) {
                passwordEditText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPresenter(MemberPayDialog_sContract.MemberPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {

        totalMoneyTextView.setText("金额:" + presenter.totalPrice);
        // A preselected member skips the search step and is shown straight away.
        if (presenter.databean != null) {
            presenter.checkedMemBefore = true;//如果已查询过会员，隐藏查询布局
            linearLayout2.setVisibility(View.GONE);
            setMemberView(presenter.databean);
        }
        // The callback is raw, so data is cast to String, and a non-String value would throw
        // ClassCastException. A read replaces the input text and searches without the blank check
        // that the query button applies.
        ReadMemberCardUtils.readMemberCard(context, new ReturnDataCallBack() {
            @Override
            public void returnData(Object data) {
                String content = (String) data;
                inputEditText.setText(content);
                presenter.searchMember(inputEditText.getText().toString(), new ReturnDataCallBack<List<MemberDataBean>>() {
                    @Override
                    public void returnData(List<MemberDataBean> data) {
                        if (data != null && data.size() > 0) {
                            presenter.data = data;
                            setMemberView(data.get(0));
                        } else {
                            Toast.makeText(context, "会员信息不存在，请重新输入!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
