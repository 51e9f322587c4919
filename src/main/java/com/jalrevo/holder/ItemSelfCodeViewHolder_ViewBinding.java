/*
 * Binds the four views of one ItemSelfCodeViewHolder row: a text input, delete and scan icons and
 * the row's LinearLayout. unbind clears them again.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Fills the four views of one ItemSelfCodeViewHolder from its row; each id is required.
 */
public class ItemSelfCodeViewHolder_ViewBinding implements Unbinder {
  private ItemSelfCodeViewHolder target;

  @UiThread
  public ItemSelfCodeViewHolder_ViewBinding(ItemSelfCodeViewHolder target, View source) {
    this.target = target;

    // Every id must exist under source with the stated type, or IllegalStateException is thrown;
    // et_self_code accepts any EditText.
    target.et_self_code = Utils.findRequiredViewAsType(source, R.id.et_self_code, "field 'et_self_code'", EditText.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSelfCodeViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a holder that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_self_code = null;
    target.iv_delete = null;
    target.iv_scan = null;
    target.ll_item = null;
  }
}
