/*
 * Lets the user pick cash or bank card and reports the choice as an Integer through the callback:
 * 1 for cashLinearLayout, 2 for bankCardLinearLayout. cancelButton only closes the dialog.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDataCallBack;

public class PayWayChoiceDialog extends BaseDialog {

    private ReturnDataCallBack<Integer> callBack;

    public PayWayChoiceDialog(Context context, ReturnDataCallBack<Integer> callBack) {
        super(context);
        this.callBack = callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_other_payway);
        initViewSet();
        // initViewSet is empty, so binding after it is harmless; any code added there that uses
        // bound views must move below this call.
        ButterKnife.bind(this);
    }

    public void initViewSet() {

    }

    /**
     * Each choice dismisses first and then calls the callback, which must not be null for the cash
     * and bank card rows.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                this.dismiss();
                break;
            case R.id.cashLinearLayout:
                this.dismiss();
                callBack.returnData(1);
                break;
            case R.id.bankCardLinearLayout:
                this.dismiss();
                callBack.returnData(2);
                break;
        }
    }
}
