/*
 * Shows a one-button notice about a price change and reports confirmation. The text passes through
 * the presenter: onCreate hands it to presenter.initSet, and initViewSet reads it back with
 * getTipsText and puts it on tipsTextView. Cancel is hidden, so the way out is sure, which calls
 * callBack.sure and closes.
 */
package com.jalrevo.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.contract.TipsContract;

public class ChangePriceTipsDialog extends BaseDialog implements TipsContract.TipsView {

    Button cancelButton;
    TextView tipsTextView;
    private SureCancelCallBack<Void> callBack;
    private TipsContract.TipsPresenter presenter;
    private Context context;
    private final String tipsText;

    public ChangePriceTipsDialog(Context context, String tipsText, SureCancelCallBack<Void> callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;
        this.tipsText = tipsText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_price_change_tips);
        setPresenter(new TipsContract.TipsPresenter());
        // Binding must come before initViewSet, which writes to tipsTextView and cancelButton.
        ButterKnife.bind(this);
        presenter.initSet(tipsText);
        initViewSet();
    }

    @Override
    public void setTipsText(String tipsText) {
        tipsTextView.setText(tipsText);
    }

    @Override
    public void setPresenter(TipsContract.TipsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViewSet() {
        setTipsText(presenter.getTipsText());
        // With the button gone, the cancel case below is not reached by a tap.
        cancelButton.setVisibility(View.GONE);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.cancelButton, R.id.sureButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.sureButton:
                // Void has no instances, so null is the only value this can pass.
                callBack.sure(null);
                dismiss();
                break;
        }
    }
}
