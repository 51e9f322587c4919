/*
 * ButterKnife binding for SelloutSettingActivity. It fills the activity's view fields from the
 * layout and routes back-image clicks to onViewClicked. The three checkboxes are only looked up
 * here, and the activity sets their change listeners itself. unbind clears the fields and the one
 * click listener.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SelloutSettingActivity_ViewBinding implements Unbinder {
  private SelloutSettingActivity target;

  private View viewBackImage;

  public SelloutSettingActivity_ViewBinding(SelloutSettingActivity target) {
    // Uses the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SelloutSettingActivity_ViewBinding(final SelloutSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Throws if the layout has no backImageView, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    // The layout id cb_check_ali maps to the field cbCheck_ali.
    target.cbCheck_ali = Utils.findRequiredViewAsType(source, R.id.cb_check_ali, "field 'cbCheck_ali'", CheckBox.class);
    target.cbCheck_wechat = Utils.findRequiredViewAsType(source, R.id.cb_check_wechat, "field 'cbCheck_wechat'", CheckBox.class);
    target.cb_ksSell = Utils.findRequiredViewAsType(source, R.id.cb_ksSell, "field 'cb_ksSell'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelloutSettingActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.cbCheck_ali = null;
    target.cbCheck_wechat = null;
    target.cb_ksSell = null;

    // Only the back image received a click listener here, so it is the only one removed; the
    // checkbox listeners stay on their views.
    viewBackImage.setOnClickListener(null);
    viewBackImage = null;
  }
}
