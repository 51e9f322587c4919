/*
 * Shows a scan payment dialog that starts a payment as soon as it opens. The constructor creates a
 * presenter and keeps the bill number, amount, pay method, prefilled code and result callback on
 * it. onCreate binds the views, hands the presenter this view and the context, then fills the code
 * field and calls pay. The sure button calls pay again with the current code, and dismissing also
 * closes the host activity's custom dialog.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.ScanContract;
import com.jalrevo.module.LeShuaReturnBean;
import com.jalrevo.module.PayMethod;
import com.jalrevo.view.BaseActivity;

public class ScanDialog extends BaseDialog implements ScanContract.ScanView {
    private final Context context;
    private ScanContract.ScanPresenter presenter;

    TextView titleTextView;
    ImageView backImageView;
    TextView rightFunction2TextView;
    TextView rightFunction1TextView;
    EditText amountTv;
    EditText codeEt;
    Button sure_btn;

    public ScanDialog(Context context, final String billno
            , final long amount, PayMethod paymethod, String cond, final ReturnDataCallBack<LeShuaReturnBean> callback) {
        super(context);
        setPresenter(new ScanContract.ScanPresenter());
        this.context = context;
        presenter.billno = billno;
        presenter.amount = amount;
        presenter.paymethod = paymethod;
        presenter.cond = cond;
        presenter.callback = callback;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan);
        ButterKnife.bind(this);
        // initSet runs before initViewSet, so the presenter already has this view and the context
        // when the automatic pay call is made.
        presenter.initSet(this, context);
        initViewSet();
    }

    @Override
    public void setPresenter(ScanContract.ScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        titleTextView.setText("扫码支付");
        rightFunction1TextView.setVisibility(View.GONE);
        rightFunction2TextView.setVisibility(View.GONE);
        codeEt.setText(presenter.cond);
        //打开时自动发起扫码支付
        presenter.pay(sure_btn
                , codeEt.getText().toString());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                dismiss();
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.sure_btn:
                // Passes the button along with the current code text, so a retry uses any edit the
                // user made to the code.
                presenter.pay(sure_btn
                        , codeEt.getText().toString());
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Contexts of any other type get only the plain dismiss.
        if (context instanceof BaseActivity) {
            ((BaseActivity)context).dismissCustomDialog();
        }else if(context instanceof YunBaseActivity){
            ((YunBaseActivity)context).dismissCustomDialog();
        }
    }
}
