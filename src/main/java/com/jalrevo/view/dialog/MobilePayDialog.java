/*
 * Shows a QR-code payment dialog for one bill. The constructor hands the activity, payment id,
 * bill number, amount and trace-number callback to a new presenter. onCreate then binds the views,
 * fills in the title and amount, and asks the presenter for a QR string, which its callback
 * encodes into a bitmap in qrcodeImageView. The dialog keeps no payment data of its own and reads
 * payid, amount and context back from the presenter. Cancel closes the dialog and stops the
 * presenter's queryServer.
 */
package com.jalrevo.view.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.contract.MobilePayDialogContract;
import com.jalrevo.module.PaywayEmu;
import com.jalrevo.util.GetQRCodeUtil;
import com.jalrevo.view.BaseActivity;

public class MobilePayDialog extends BaseDialog implements MobilePayDialogContract.MobilePayView {
    private MobilePayDialogContract.MobilePayPresenter presenter;
    TextView titleTextView;
    TextView totalMoneyTextView;
    TextView paywayTextView;
    Button cancelButton;
    LinearLayout payImageLinearLayout;
    ImageView qrcodeImageView;

    /**
     * The constructor's callback argument is stored on the presenter, not in this field.
     */
    public ReturnDataCallBack<String> returnTraceNoCallback;

    public MobilePayDialog(BaseActivity context, String payid, String billno, double amount, ReturnDataCallBack<String> returnTraceNoCallback) {
        super(context);
        // The presenter must exist before its fields are assigned below, so it is set first.
        setPresenter(new MobilePayDialogContract.MobilePayPresenter());
        presenter.context = context;
        presenter.payid = payid;
        presenter.billno = billno;
        presenter.amount = amount;
        presenter.returnTraceNoCallback = returnTraceNoCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mobile_pay);
        ButterKnife.bind(this);

        // initViewSet writes to the bound views, so it must come after ButterKnife.bind.
        initViewSet();

        presenter.initSet(new ReturnDataCallBack<String>() {
            @Override
            public void returnData(String qrcode) {
                // The presenter supplies the QR content string, and createQRImage turns it into
                // the bitmap that is shown.
                Bitmap bitmap = GetQRCodeUtil.createQRImage(qrcode);
                qrcodeImageView.setImageBitmap(bitmap);
            }
        });

    }

    @Override
    public void setPresenter(MobilePayDialogContract.MobilePayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        // Only the Alipay payid changes the title, the payway text and the background; any other
        // payid keeps the layout's text. payid must not be null, or equals throws.
        if (presenter.payid.equals(PaywayEmu.ALIPAY.getPayid()))
        {
            titleTextView.setText(presenter.context.getString(R.string.ali_pay));
            paywayTextView.setText("支付宝扫码支付");

            payImageLinearLayout.setBackgroundColor(ContextCompat.getColor(presenter.context,R.color.ali_back));
        }
        // The double is joined by string concatenation, so 12.5 shows as 12.5 and 10 shows as
        // 10.0.
        totalMoneyTextView.setText("支付金额：" + presenter.amount);
    }


    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.cancelButton:
                dismiss();
                // Stopping queryServer after dismiss ends the presenter's work along with the
                // dialog.
                presenter.queryServer.shutdownNow();
                break;
        }
    }
}
