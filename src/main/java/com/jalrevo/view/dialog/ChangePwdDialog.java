/*
 * Collects the old password, the new one and its confirmation, and hands them to the presenter on
 * sure. onCreate sets the presenter, binds the fields, then calls presenter.initSet with the
 * context. Cancel closes the dialog.
 */
package com.jalrevo.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevo.R;
import com.jalrevo.contract.ChangePwdConstract;

public class ChangePwdDialog extends BaseDialog implements ChangePwdConstract.ChangePwdView {

    EditText oldPwdEditText;
    EditText newPwdEdittext;
    EditText makeSureEditText;
    private ChangePwdConstract.ChangePwdPresenter presenter;
    private Context context;

    public ChangePwdDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_pwd);
        setPresenter(new ChangePwdConstract.ChangePwdPresenter());
        ButterKnife.bind(this);
        initViewSet();
        // initSet runs after binding, so the fields exist by then.
        presenter.initSet(context);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.cancelButton, R.id.sureButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.sureButton:
                // Unlike cancel, sure does not close the dialog here. The dialog itself goes to
                // changePwd along with the three raw, untrimmed strings.
                presenter.changePwd(ChangePwdDialog.this, oldPwdEditText.getText().toString(), newPwdEdittext.getText().toString(), makeSureEditText.getText().toString());
                break;
        }
    }

    @Override
    public void setPresenter(ChangePwdConstract.ChangePwdPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Empty; the view needs no setup beyond binding.
     */
    @Override
    public void initViewSet() {

    }


}
