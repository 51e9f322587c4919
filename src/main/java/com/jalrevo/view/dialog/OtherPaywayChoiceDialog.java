/*
 * Lets the user pick another payment way. Cash returns 0 and bank card returns 1 through the
 * callback, while cancel only closes the dialog. The presenter is created in onCreate and held but
 * not used, and initViewSet does nothing.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.OtherPaywayChoiceContract;

public class OtherPaywayChoiceDialog extends BaseDialog implements OtherPaywayChoiceContract.OtherPaywayChoiceView{
    private OtherPaywayChoiceContract.OtherPaywayChoicePresenter presenter;

    private ReturnDataCallBack<Integer> callBack;

    public OtherPaywayChoiceDialog(Context context, ReturnDataCallBack<Integer> callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_other_payway);

        // The presenter is created here, not in the constructor, so it stays null until onCreate
        // runs.
        setPresenter(new OtherPaywayChoiceContract.OtherPaywayChoicePresenter());
        initViewSet();

        // Binding after initViewSet works only because initViewSet touches no views.
        ButterKnife.bind(this);
    }

    @Override
    public void setPresenter(OtherPaywayChoiceContract.OtherPaywayChoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.bankCardLinearLayout:
                // dismiss runs before returnData, so the callback runs after the dialog has begun
                // closing.
                dismiss();
                callBack.returnData(1);
                break;
            case R.id.cashLinearLayout:
                dismiss();
                callBack.returnData(0);
                break;
        }
    }
}
