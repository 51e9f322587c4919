/*
 * Binds the fragment's rvContent RecyclerView from the given root view and clears it again on
 * unbind.
 */
package com.jalrevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills MemberTimeCardFragment's 1 view field by id, and clears them in
 * unbind. MemberTimeCardFragment carries no @BindView/@OnClick annotations, so the ids here come
 * from the R.id cases of its click handler and from its field names.
 */
public class MemberTimeCardFragment_ViewBinding implements Unbinder {
  private MemberTimeCardFragment target;

  @UiThread
  public MemberTimeCardFragment_ViewBinding(MemberTimeCardFragment target, View source) {
    this.target = target;

    // The lookup is required: a missing rv_content id, or a view of another type under it, makes
    // construction fail instead of leaving the field null.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberTimeCardFragment target = this.target;
    // target also serves as the bound-state flag. Reading it into a local and nulling the field
    // first makes a repeated unbind throw instead of clearing the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
