/*
 * Shows a confirm dialog with a message, a cancel button and a sure button. onCreate inflates the
 * layout, creates a TipsContract.TipsPresenter, binds the views through TipsDialog_ViewBinding,
 * hands the constructor text to the presenter and reads it back into tipsTextView. Cancel only
 * closes; sure calls the callback with null, then closes.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.contract.TipsContract;

public class TipsDialog extends BaseDialog implements TipsContract.TipsView {
    private Context context;
    private TipsContract.TipsPresenter presenter;
    private SureCancelCallBack<Void> callBack;
    private final String tipsText;
    TextView tipsTextView;

    public TipsDialog(Context context, String tipsText, SureCancelCallBack<Void> callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;
        this.tipsText = tipsText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        // The presenter must exist before initSet below; setPresenter only stores it.
        setPresenter(new TipsContract.TipsPresenter());
        // Binding must follow setContentView because views are looked up in the window's decor
        // view; setTipsText would hit a null tipsTextView before it.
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
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.sureButton:
                // Called without a null check, so a non-null callback must be passed in.
                callBack.sure(null);
                dismiss();
                break;
            default:
                break;
        }
    }

    //是否隐藏取消按钮
    public void hidenCancel(boolean isHiden) {
        // Direct lookup, so this finds the button only once onCreate has set the content view.
        Button button = findViewById(R.id.cancelButton);
        if (isHiden) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
    }
}
