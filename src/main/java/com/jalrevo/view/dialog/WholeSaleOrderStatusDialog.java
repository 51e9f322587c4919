/*
 * Offers five wholesale-order status buttons. A click passes the matching status constant from
 * WholeSaleOrderStatusPresenter to the ReturnDataCallBack, then closes the dialog. The callback
 * always runs before dismiss, so the receiver sees the value while the dialog is still showing.
 * Click routing is set up by ButterKnife.bind in onCreate, after setContentView, because binding
 * looks the buttons up in the inflated layout.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.WholeSaleOrderStatusContract;

public class WholeSaleOrderStatusDialog extends BaseDialog implements WholeSaleOrderStatusContract.WholeSaleOrderStatusView {

    private WholeSaleOrderStatusContract.WholeSaleOrderStatusPresenter presenter;

    private final Context context;

    /**
     * It must be non-null, since every button calls it without a check.
     */
    private ReturnDataCallBack<Integer> callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wholesale_order_status);
        setPresenter(new WholeSaleOrderStatusContract.WholeSaleOrderStatusPresenter());
        ButterKnife.bind(this);
        initViewSet();
    }

    public WholeSaleOrderStatusDialog(Context context, ReturnDataCallBack<Integer> callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void setPresenter(WholeSaleOrderStatusContract.WholeSaleOrderStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {

    }

    @OnClick({R.id.notExamineButton, R.id.notClearButton, R.id.alreadyClearButton, R.id.returnNotClearButton, R.id.alreadyRefundButton})
    public void onViewClicked(View view) {
        // An id outside the five bound buttons matches no case, so there is no callback and no
        // dismissal.
        switch (view.getId()) {
            case R.id.notExamineButton:
                callBack.returnData(WholeSaleOrderStatusContract.WholeSaleOrderStatusPresenter.NOT_EXAMINE);
                dismiss();
                break;
            case R.id.notClearButton:
                callBack.returnData(WholeSaleOrderStatusContract.WholeSaleOrderStatusPresenter.NOT_CLEAR);
                dismiss();
                break;
            case R.id.alreadyClearButton:
                callBack.returnData(WholeSaleOrderStatusContract.WholeSaleOrderStatusPresenter.ALREADY_CLEAR);
                dismiss();
                break;
            case R.id.returnNotClearButton:
                // The returnNotClearButton id maps to REFUND_NOT_CLEAR and alreadyRefundButton to
                // REFUND_CLEAR, so button ids and constant names do not line up one to one.
                callBack.returnData(WholeSaleOrderStatusContract.WholeSaleOrderStatusPresenter.REFUND_NOT_CLEAR);
                dismiss();
                break;
            case R.id.alreadyRefundButton:
                callBack.returnData(WholeSaleOrderStatusContract.WholeSaleOrderStatusPresenter.REFUND_CLEAR);
                dismiss();

                break;
        }
    }

}
