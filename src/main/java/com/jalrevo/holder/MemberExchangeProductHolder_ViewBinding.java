/*
 * Binds the eight views of one MemberExchangeProductHolder row: name, code and point texts, a
 * number input with reduce and add icons, a total text and a select icon. The constructor fills
 * the holder's fields from source; unbind nulls them and throws if called again.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;

/**
 * ButterKnife binding: fills MemberExchangeProductHolder's 8 view fields by id, and clears them in
 * unbind.
 */
public class MemberExchangeProductHolder_ViewBinding implements Unbinder {
  private MemberExchangeProductHolder target;

  @UiThread
  public MemberExchangeProductHolder_ViewBinding(MemberExchangeProductHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    // etNum is looked up as LastInputEditText, so the row layout must use that widget for et_num.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", LastInputEditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // All eight ids are required; the first one that is missing or of the wrong type throws
    // IllegalStateException, and the fields bound before it stay set.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberExchangeProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second call fails at the check above.
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.tvPoint = null;
    target.ivReduce = null;
    target.etNum = null;
    target.ivAdd = null;
    target.tvTotal = null;
    target.ivSelect = null;
  }
}
