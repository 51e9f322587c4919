/*
 * Shows a tip message, an optional error detail and three buttons, and reports the choice through
 * a SureCancelCallBack: cancel calls cancel(), sure calls sure(true) and cover calls sure(false).
 * Each choice also closes the dialog.
 */
package com.jalrevo.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.callback.SureCancelCallBack;

public class Delete3Dialog extends BaseDialog {


  TextView tipsTextView;
  TextView tvErrorDetail;

  private final String tipsText;
  /**
   * Null when the first constructor is used, which keeps the error detail hidden.
   */
  private String errorText;
  private SureCancelCallBack<Boolean> callBack;
  private Context context;

  public Delete3Dialog(Context context, String tipsText, SureCancelCallBack<Boolean> callBack) {
    super(context);
    this.callBack = callBack;
    this.context = context;
    this.tipsText = tipsText;
  }

  public Delete3Dialog(Context context, String tipsText, String errorInfo, SureCancelCallBack<Boolean> callBack) {
    super(context);
    this.callBack = callBack;
    this.context = context;
    this.tipsText = tipsText;
    this.errorText = errorInfo;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_3tips);
    ButterKnife.bind(this);
    tipsTextView.setText(tipsText);

    // The error detail is shown only for non-empty text; otherwise the view keeps its visibility
    // from the layout.
    if (!TextUtils.isEmpty(errorText)) {
      tvErrorDetail.setText(errorText);
      tvErrorDetail.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Called by the listeners in Delete3Dialog_ViewBinding. Ids other than the three buttons are
   * ignored.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cancelButton:
        // The callback runs before the dialog is dismissed.
        callBack.cancel();
        dismiss();
        break;
      case R.id.sureButton:
        callBack.sure(true);
        dismiss();
        break;
      case R.id.coverButton:
        callBack.sure(false);
        dismiss();
        break;
    }
  }
}
