/*
 * Shows a confirm dialog with a message passed in by the caller and reports the user's choice to a
 * callback. onCreate sets the layout before binding, because binding looks the views up in it. A
 * click on either button calls the callback and then dismisses the dialog.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.SureCancelCallBack;

public class UpdateDialog extends BaseDialog {

    private SureCancelCallBack<Void> callBack;
    private Context context;
    private final String tipsText;


    public UpdateDialog(Context context, String tipsText, SureCancelCallBack<Void> callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;
        this.tipsText = tipsText;
    }

    TextView tipsTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        // tipsTextView is filled by the bind call above, under id textView4.
        tipsTextView.setText(tipsText);
    }

    /**
     * UpdateDialog_ViewBinding calls this for both buttons; any other id does nothing. The sure
     * branch passes null, which fits the Void type.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                callBack.cancel();
                dismiss();
                break;
            case R.id.sureButton:
                callBack.sure(null);
                dismiss();
                break;
        }
    }
}
