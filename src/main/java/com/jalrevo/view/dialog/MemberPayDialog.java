/*
 * Shows a dialog that pays a bill from a member's stored-value card. The constructor creates the
 * presenter and copies the bill totals, orders, type, temporary bill number, an optional
 * preselected member and the payment callback into it. The presenter's fields are the only state
 * the dialog and presenter share. onCreate inflates the layout, binds the views and then fills
 * them. The query button searches by the typed text and keeps the result in presenter.data. The
 * confirm button checks the member's password and asks the presenter to pay.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.callback.MemberPayCallback;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.MemberPayDialogContract;
import com.jalrevo.module.BillOrder;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.StringUtils;

import java.util.ArrayList;

public class MemberPayDialog  extends BaseDialog implements MemberPayDialogContract.MemberPayView {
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
    /**
     * Created in the constructor, before onCreate, so every bill field is already set when
     * initViewSet first reads it.
     */
    private MemberPayDialogContract.MemberPayPresenter presenter;
    /**
     * Used for toasts and for the label strings that prefix each member field.
     */
    private Context context;
    public MemberPayDialog(Context context, double totalPrice, double rramt, ArrayList<BillOrder> billOrders, int type, String tempbillno
            , MemberDataBean bean, MemberPayCallback callBack) {
        super(context);
        // Must run before the assignments below, because they all write through this.presenter and
        // would throw NullPointerException on a null field.
        setPresenter(new MemberPayDialogContract.MemberPayPresenter());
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
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_member_pay);
        // Binding must follow setContentView because it looks the views up in the inflated layout.
        // initViewSet must follow binding because it writes to those views.
        ButterKnife.bind(this);
        initViewSet();
    }

    @OnClick({R.id.queryButton, R.id.cancelButton, R.id.sureButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queryButton:
                this.presenter.searchMember(inputEditText.getText().toString(), new ReturnDataCallBack<RootDataListBean<MemberDataBean>>() {
                    @Override
                    public void returnData(RootDataListBean<MemberDataBean> data) {
                        // The list is stored in presenter.data before retcode is checked, so a
                        // confirm after a non-zero retcode still finds a member to pay with.
                        if(data != null && data.getData()!= null && data.getData().size()>0){
                            presenter.data = data;
                            if(data.getRetcode() == 0) {
                                setMemberView(data.getData().get(0));
                            }else{
                                Toast.makeText(context, data.getRetmsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(context, "搜索结果为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.sureButton:
                // With no member from a query or from the constructor, confirm does nothing and
                // shows no message.
                if(this.presenter.data == null && this.presenter.databean == null)break;
                // A queried member (first list entry) takes precedence over the one passed to the
                // constructor.
                String password = this.presenter.data != null ? this.presenter.data.getData().get(0).getPassword() : this.presenter.databean.getPassword();
                // A blank stored password skips the check entirely. A mismatch clears the field
                // and returns before any payment call.
                if(!StringUtils.isBlank(password) && !passwordEditText.getText().toString().equals(password)) {
                    passwordEditText.setText("");
                    Toast.makeText(context, "密码错误，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog closes only when the result is non-null with retcode 0. Any other
                // outcome leaves it open for another try.
                presenter.payMember(context, this.presenter.tempbillno, this, new ReturnDataCallBack<RootDataBean<MemberDataBean>>() {
                    @Override
                    public void returnData(RootDataBean<MemberDataBean> data) {
                        if( data != null && data.getRetcode() == 0){
                            dismiss();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void setMemberView(MemberDataBean memberDataBean){
        cardNoTextView.setText(context.getString(R.string.member_card_no) + memberDataBean.getVipno());
        memberNameTextView.setText(context.getString(R.string.member_name) + memberDataBean.getVipname());
        phoneTextView.setText(context.getString(R.string.member_phone) + memberDataBean.getMobile());
        memberIntegrationTextView.setText(context.getString(R.string.member_integration) + memberDataBean.getNowpoint());
        memberBalanceTextView.setText(context.getString(R.string.member_balance) + memberDataBean.getNowmoney());
        // The amount comes from presenter.getDiscount for this member and is formatted by
        // GetNorNum to 2 decimal places.
        memberPayTextView.setText("储卡付款:" + GetNorNum.getNormalAmount( presenter.getDiscount(context, memberDataBean), 2));
        // The password field is made visible for a member with a password but is never hidden
        // again, even if a later query finds a member without one.
        if(StringUtils.isNotBlank(memberDataBean.getPassword())){
            passwordEditText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(MemberPayDialogContract.MemberPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {

        // The total is a double joined to the label, so 12.5 shows as "金额:12.5" with no fixed
        // decimals.
        totalMoneyTextView.setText("金额:" + presenter.totalPrice);
        if(presenter.databean != null){
            setMemberView(presenter.databean);
        }
    }
}
