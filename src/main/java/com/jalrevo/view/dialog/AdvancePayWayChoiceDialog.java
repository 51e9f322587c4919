/*
 * Shows a two-button choice and reports it through ReturnDataCallBack<Boolean>. A click on
 * useButton sends true and a click on unUseButton sends false; either one then dismisses the
 * dialog. Clicks on any other id are ignored.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.ReturnDataCallBack;

public class AdvancePayWayChoiceDialog extends BaseDialog {
    private ReturnDataCallBack<Boolean> callBack;
    public AdvancePayWayChoiceDialog(Context context, ReturnDataCallBack<Boolean> callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prepay_way_choice);
        initViewSet();
        // Binding runs after setContentView because it looks the two buttons up in the window's
        // decor view.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.useButton:
                callBack.returnData(true);
                this.dismiss();
                break;
            case R.id.unUseButton:
                callBack.returnData(false);
                this.dismiss();
                break;
        }
    }

    public void initViewSet() {
    }

}
