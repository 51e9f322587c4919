/*
 * Binds MemberHistoryRecordActivity's seven fields to its layout and routes clicks on iv_back and
 * iv_search to onViewClicked. All lookups share one root view. Clickable views are stored twice,
 * in the activity field and in a private field here, because unbind nulls the former before
 * detaching listeners through the latter. unbind may be called once per binding; a second call
 * throws.
 */
package com.jalrevo.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills MemberHistoryRecordActivity's 7 view fields and routes clicks on 2
 * views to onViewClicked by id, and clears them in unbind. MemberHistoryRecordActivity carries no
 * @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class MemberHistoryRecordActivity_ViewBinding implements Unbinder {
  private MemberHistoryRecordActivity target;

  private View ivBackView;
  /**
   * Both private view fields stay non-null from construction until unbind, which dereferences them
   * without checks.
   */
  private View ivSearchView;

  @UiThread
  public MemberHistoryRecordActivity_ViewBinding(MemberHistoryRecordActivity target) {
    // The decor view is the lookup root, so this constructor belongs after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberHistoryRecordActivity_ViewBinding(final MemberHistoryRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing iv_back
    // points at either use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // Both listeners call the same method, so onViewClicked must branch on the view's id to
    // separate back from search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are fetched and cast in one step, since no untyped copy is needed
    // for them.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberHistoryRecordActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.rvRecord = null;
    target.tvCount = null;
    target.tvPoint = null;
    target.tvBalance = null;

    // Each listener captured target, so removing it keeps the view from holding the activity after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
