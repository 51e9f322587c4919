/*
 * Shows the user-agreement dialog. onCreate builds the content text from two strings, and each
 * string carries a clickable, blue, underlined title that opens a protocol page. The quit and sure
 * views report to a callback. Each title link opens a bundled asset page when the network check
 * fails and a remote page otherwise, both through ProtocolActivity, using the activity passed in.
 */
package com.jalrevo.view.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.util.NetworkUtils;
import com.jalrevo.view.ProtocolActivity;

public class UserAgreementVersionDialog extends BaseDialog {
  private SureCancelCallBack<Void> callBack;
  /**
   * Used as the launch context for ProtocolActivity when a link is tapped.
   */
  private YunBaseActivity activity;

  public UserAgreementVersionDialog(YunBaseActivity activity, SureCancelCallBack<Void> callBack) {
    super(activity);
    this.callBack = callBack;
    this.activity = activity;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_user_agreement);
    // Binding must come after setContentView and before tv_content is used below, because the bind
    // call is what fills tv_content.
    ButterKnife.bind(this);

    // Index 5 is just past the five-character lead-in, so the span set below starts at the opening
    // title bracket; its end index of 10 is exclusive.
    SpannableString spannableString = new SpannableString("我们将通过《用户协议》");
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        // Without a usable network, the bundled asset page is shown instead of the remote one.
        if (!NetworkUtils.isNetworkUseful()) {
          ProtocolActivity.startActivity(activity, "用户协议", "file:///android_asset/protocol.html");
        } else {
          ProtocolActivity.startActivity(activity, "用户协议", "http://portal.example/jsp/protocol.html");
        }
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // Keeps the default link styling, then overrides the color and forces an underline.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#003CFF"));
        ds.setUnderlineText(true);
      }
    };
    spannableString.setSpan(clickableSpan, 5, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    SpannableString spannableString2 = new SpannableString("和《隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息类型与用途的对应关系。此外，您还能了解到您享有的权利及实现途径，以及我们为保护您的个人信息所采用的安全技术。您需充分阅读并理解本政策的内容，若您同意，请点击正文按钮开始接受我们的服务。");
    ClickableSpan clickableSpan2 = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        if (!NetworkUtils.isNetworkUseful()) {
          ProtocolActivity.startActivity(activity, "隐私政策", "file:///android_asset/privacy.html");
        } else {
          ProtocolActivity.startActivity(activity, "隐私政策", "https://portal.example/jsp/privacyPolicyPhone.html");
        }
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#003CFF"));
        ds.setUnderlineText(true);
      }
    };
    // Index 1 skips the single leading character, so this span also starts at the title bracket;
    // it ends before index 6.
    spannableString2.setSpan(clickableSpan2, 1, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tv_content.append(spannableString);
    tv_content.append(spannableString2);
    // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
    tv_content.setMovementMethod(LinkMovementMethod.getInstance());
  }

  TextView tv_content;
  TextView tv_quit;
  TextView tv_sure;

  /**
   * Unlike UpdateDialog, neither branch dismisses the dialog; other ids are ignored.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_quit:
        callBack.cancel();
        break;
      case R.id.tv_sure:
        callBack.sure(null);
        break;
    }
  }
}
