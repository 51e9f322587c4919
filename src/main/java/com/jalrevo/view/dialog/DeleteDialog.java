/*
 * Confirmation dialog that shows a tip, an optional error detail and sure and cancel buttons whose
 * labels can be replaced. The choice is reported through a SureCancelCallBack<Void>, with sure
 * receiving null. One constructor takes just the tip, a second adds error text, and a third takes
 * button labels; none sets both error text and labels.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.util.StringUtils;

public class DeleteDialog extends BaseDialog {


  TextView tipsTextView;
  TextView tvErrorDetail;
  Button cancelButton;
  Button sureButton;

  private final String tipsText;
  private String errorText;
  /**
   * May be null; onViewClicked checks for it before each call.
   */
  private SureCancelCallBack<Void> callBack;
  private Context context;
  /**
   * Set only by the third constructor. When null or rejected by StringUtils.isNotBlank, the button
   * keeps its label from the layout.
   */
  private String sureText, cancelText;

  public DeleteDialog(Context context, String tipsText, SureCancelCallBack<Void> callBack) {
    super(context);
    this.callBack = callBack;
    this.context = context;
    this.tipsText = tipsText;
  }

  public DeleteDialog(Context context, String tipsText, String errorInfo, SureCancelCallBack<Void> callBack) {
    super(context);
    this.callBack = callBack;
    this.context = context;
    this.tipsText = tipsText;
    this.errorText = errorInfo;
  }

  public DeleteDialog(Context context, String tipsText, String sure, String cancel, SureCancelCallBack<Void> callBack) {
    super(context);
    this.callBack = callBack;
    this.context = context;
    this.tipsText = tipsText;
    this.sureText = sure;
    this.cancelText = cancel;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_tips);
    ButterKnife.bind(this);
    tipsTextView.setText(tipsText);

    // TextUtils.isEmpty treats both null and "" as empty, so the detail view stays as the layout
    // defines it in either case.
    if (!TextUtils.isEmpty(errorText)) {
      tvErrorDetail.setText(errorText);
      tvErrorDetail.setVisibility(View.VISIBLE);
    }

    if (StringUtils.isNotBlank(sureText)) {
      sureButton.setText(sureText);
    }
    if (StringUtils.isNotBlank(cancelText)) {
      cancelButton.setText(cancelText);
    }
  }

  /**
   * Called by the listeners in DeleteDialog_ViewBinding; each button closes the dialog whether or
   * not a callback is set.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cancelButton:
        if (callBack != null) {
          callBack.cancel();
        }
        dismiss();
        break;
      case R.id.sureButton:
        if (null != callBack) {
          // Passes null because the callback's type parameter is Void.
          callBack.sure(null);
        }
        dismiss();
        break;
    }
  }
}
