/*
 * Lets the user pick the scan payment mode. Each of two buttons asks the presenter to save a mode
 * string, "SCAN_ACTIVE" or "SCAN_PASSIVE", passing this dialog along.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.contract.ScanTypeContract;

public class ScanTypeDialog extends BaseDialog implements ScanTypeContract.ScanTypeView {
    private ScanTypeContract.ScanTypePresenter presenter;
    private Context context;
    TextView titleTextView;

    public ScanTypeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_type);
        // The presenter is created in onCreate, so it is null until the dialog is first created;
        // clicks are wired only by the binding below, so onViewClicked finds it set.
        setPresenter(new ScanTypeContract.ScanTypePresenter());
        ButterKnife.bind(this);
        initViewSet();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.produceButton:
                presenter.save(this, "SCAN_ACTIVE");
                break;
            case R.id.qrCodeButton:
                presenter.save(this, "SCAN_PASSIVE");
                break;
        }
    }

    @Override
    public void setPresenter(ScanTypeContract.ScanTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        titleTextView.setText("扫码支付设置");
    }
}
