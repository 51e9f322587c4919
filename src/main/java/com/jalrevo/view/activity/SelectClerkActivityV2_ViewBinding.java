/*
 * Binds ten views of a SelectClerkActivityV2 by id, among them both backImageView and iv_back.
 * backImageView, tv_search and bt_open_new_bills are wired to onViewClicked with debounced
 * listeners. Each clicked view is found once, cast into its activity field and saved here. unbind
 * nulls the ten fields, then detaches the three listeners through the saved views, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills SelectClerkActivityV2's 10 view fields and routes clicks on 3 views
 * to onViewClicked by id, and clears them in unbind.
 */
public class SelectClerkActivityV2_ViewBinding implements Unbinder {
  private SelectClerkActivityV2 target;

  /**
   * Saved clicked views, needed by unbind after the matching activity fields are set to null.
   */
  private View backImageViewView;
  private View tvSearchView;
  private View btOpenNewBillsView;

  @UiThread
  public SelectClerkActivityV2_ViewBinding(SelectClerkActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClerkActivityV2_ViewBinding(final SelectClerkActivityV2 target, View source) {
    this.target = target;

    View view;
    // The found view is used twice, as the backImageView field and as the listener's host. The
    // description names both so a missing id is reported for each use.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    // castView throws IllegalStateException naming the field if the view with this id is not an
    // ImageView.
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Debounced: after one tap, further clicks are ignored until the main thread re-enables them.
    // This keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookups with no listener; they only fill fields and throw if an id is missing or of
    // the wrong class.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvSelectClient = Utils.findRequiredViewAsType(source, R.id.rv_select_client, "field 'rvSelectClient'", RecyclerView.class);
    // iv_back is stored without a listener, unlike backImageView above, so only backImageView
    // triggers onViewClicked.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The cast requires a Button, so the layout element with this id must be a Button or a
    // subclass of it, or construction throws.
    view = Utils.findRequiredView(source, R.id.bt_open_new_bills, "field 'bt_open_new_bills' and method 'onViewClicked'");
    target.bt_open_new_bills = Utils.castView(view, R.id.bt_open_new_bills, "field 'bt_open_new_bills'", Button.class);
    btOpenNewBillsView = view;
    // Like the other two, it calls the one onViewClicked, which must check the id of p0 to
    // recognise the new-bills button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClerkActivityV2 target = this.target;
    // A second unbind lands here because the assignment below leaves target null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.titleTextView = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.llRoot = null;
    target.rvSelectClient = null;
    target.ivBack = null;
    target.bt_open_new_bills = null;

    // Listeners are removed through the saved views, since the matching activity fields were
    // nulled above. Each detached listener releases its captured reference to the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btOpenNewBillsView.setOnClickListener(null);
    btOpenNewBillsView = null;
  }
}
