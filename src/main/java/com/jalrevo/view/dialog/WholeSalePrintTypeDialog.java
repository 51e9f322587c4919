/*
 * Lets the user choose between two print types and returns the choice as an integer through
 * ReturnDataCallBack: 0 for the detail view and 1 for the sum view. Clicks are wired by
 * ButterKnife.bind in onCreate after the layout is set.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.WholeSalePrintTypeContract;

public class WholeSalePrintTypeDialog extends BaseDialog implements WholeSalePrintTypeContract.WholeSalePrintTypeView {
    private WholeSalePrintTypeContract.WholeSalePrintTypePresenter presenter;
    /**
     * It must be non-null, since both clicks call it unchecked.
     */
    private final ReturnDataCallBack<Integer> callback;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wholesale_printtype);
        ButterKnife.bind(this);
    }

    public WholeSalePrintTypeDialog(Context context, ReturnDataCallBack<Integer> callBack) {
        super(context);
        callback = callBack;
    }

    @OnClick({R.id.printDetailTextView, R.id.printSumTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.printDetailTextView:
                callback.returnData(0);
                break;
            case R.id.printSumTextView:
                callback.returnData(1);
                break;
        }
        // Dismissal follows the callback in every case, so the receiver gets the value while the
        // dialog is still open.
        dismiss();
    }

    @Override
    public void setPresenter(WholeSalePrintTypeContract.WholeSalePrintTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {

    }
}
