/*
 * Looks up the fragment's RecyclerView and empty-state LinearLayout in the given root view and
 * stores them in the fragment's fields. unbind later nulls both fields and forgets the fragment.
 */
package com.jalrevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills MemberRecordDetailFragment's 2 view fields by id, and clears them in
 * unbind. MemberRecordDetailFragment carries no @BindView/@OnClick annotations, so the ids here
 * come from the R.id cases of its click handler and from its field names.
 */
public class MemberRecordDetailFragment_ViewBinding implements Unbinder {
  private MemberRecordDetailFragment target;

  @UiThread
  public MemberRecordDetailFragment_ViewBinding(MemberRecordDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails during construction if the id is absent or the view has another
    // type. Layout changes must therefore keep both ids and their view types.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRecordDetailFragment target = this.target;
    // The first unbind sets target to null, so a second unbind throws; callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.ll_no_data = null;
  }
}
