/*
 * Edits the quantity of one order line. onCreate shows the product name and the current quantity.
 * The confirm button checks the entry against that starting quantity before passing the trimmed
 * text to the caller's callback. Raising or lowering the quantity can first require approval
 * through a UserEmpowerDialog, depending on two cash flags; sure and the dismissal then happen
 * only if approval is given. Cancel calls the callback's cancel and closes.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.callback.UserEmpowerReturnListener;
import com.jalrevo.module.BillOrder_s;
import com.jalrevo.util.CashFlagUtils;
import com.jalrevo.util.ToastUtils;

/**
 * Description:弹出修改商品数量对话框
 */
public class AlterNumDialog extends BaseDialog {
    /**
     * Quantity of the line when the dialog opened. Every comparison in onViewClicked is made
     * against this value, not against the current field text.
     */
    double num;
    BillOrder_s order_s;
    EditText et_num;
    TextView tv_product_name;
    private SureCancelCallBack callBack;
    private double initNum;
    private Context context;

    public AlterNumDialog(Context context, BillOrder_s bean, SureCancelCallBack<String> cancelSureCallBack) {
        // Uses the keyboard theme rather than BaseDialog's default one.
        super(context, R.style.Theme_Light_FullScreenDialogAct_keyBord);
        callBack = cancelSureCallBack;
        this.context = context;
        this.order_s = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alter_num);
        // Must follow setContentView so the view lookups find the inflated layout.
        ButterKnife.bind(this);
        tv_product_name.setText(order_s.getProductDataBean().getName());
        num = order_s.getNum();
        //促销商品的数量只能输入两位
        if (order_s.isInPromotion()) {
            et_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        }
        // Concatenating a double gives text such as "2.0" for a quantity of 2.
        et_num.setText(num + "");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                callBack.cancel();
                dismiss();
                break;
            case R.id.bt_sure:
                // This local shadows the field, which is why the original quantity is read as
                // this.num below.
                final String num = et_num.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showMessage("必须输入数量!");
                } else if (order_s.isInPromotion() && Double.parseDouble(num) < this.num) {
                    ToastUtils.showMessage("促销商品数量不能改小!");
                } else if (Double.parseDouble(num) > this.num && !CashFlagUtils.getCashAddCountFlag()) { //加量授权
                    UserEmpowerDialog userEmpowerDialog = new UserEmpowerDialog(context, 3, new UserEmpowerReturnListener() {
                        @Override
                        public void userEmpower(boolean isSureStatus) {
                            // Declining approval leaves this dialog open with the entry unchanged.
                            if (isSureStatus) {
                                callBack.sure(num);
                                dismiss();
                            }
                        }
                    });
                    userEmpowerDialog.show();
                } else if (Double.parseDouble(num) < this.num && !CashFlagUtils.getCashReduceCountFlag()) { //减量授权
                    UserEmpowerDialog userEmpowerDialog = new UserEmpowerDialog(context, 4, new UserEmpowerReturnListener() {
                        @Override
                        public void userEmpower(boolean isSureStatus) {
                            if (isSureStatus) {
                                callBack.sure(num);
                                dismiss();
                            }
                        }
                    });
                    userEmpowerDialog.show();
                } else {
                    callBack.sure(num);
                    dismiss();
                }
                break;
        }
    }
}
