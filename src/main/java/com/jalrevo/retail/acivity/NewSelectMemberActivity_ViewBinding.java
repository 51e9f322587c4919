/*
 * Looks up each view in NewSelectMemberActivity's layout by id and stores it in the matching
 * activity field. Five of these views (back, the second right-hand header action, scan, search and
 * finish) get debounced click listeners that call the activity's onViewClicked. The binding keeps
 * its own references to those five views so that unbind can remove their listeners. unbind clears
 * the activity's view fields and can run only once.
 */
package com.jalrevo.retail.acivity;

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

public class NewSelectMemberActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private NewSelectMemberActivity target;

  /**
   * The five references below hold each view that has a click listener, so the listener can be
   * removed in unbind.
   */
  private View backViewRef;
  private View rightFunction2ViewRef;
  private View scanViewRef;
  private View searchViewRef;
  private View finishViewRef;

  public NewSelectMemberActivity_ViewBinding(NewSelectMemberActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NewSelectMemberActivity_ViewBinding(final NewSelectMemberActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // One temporary is reused for every view that also needs a click listener, before it is stored
    // in its ...ViewRef field.
    View view;
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backViewRef = view;
    // A DebouncingOnClickListener drops a click that arrives before a previous click's re-enable
    // has run, so rapid taps on any bound views give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rightFunction2TextView is bound to onViewClicked as well, although the activity hides it in
    // initViews.
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The scan, search and finish views all route to the same onViewClicked, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    scanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRoot and rvSelectMember are only found, not given click listeners.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rvSelectMember = Utils.findRequiredViewAsType(source, R.id.rv_select_member, "field 'rvSelectMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'bt_finish' and method 'onViewClicked'");
    target.bt_finish = Utils.castView(view, R.id.bt_finish, "field 'bt_finish'", Button.class);
    finishViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewSelectMemberActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the binding counts as cleared from this point.
    this.target = null;

    // Nulls every view field this binding filled, so the activity no longer holds its views.
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.ivBack = null;
    target.etSearch = null;
    target.iv_scan = null;
    target.ivSearch = null;
    target.llRoot = null;
    target.rvSelectMember = null;
    target.bt_finish = null;

    // The listeners are removed because each anonymous listener holds a reference to the activity
    // through target.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    rightFunction2ViewRef.setOnClickListener(null);
    rightFunction2ViewRef = null;
    scanViewRef.setOnClickListener(null);
    scanViewRef = null;
    searchViewRef.setOnClickListener(null);
    searchViewRef = null;
    finishViewRef.setOnClickListener(null);
    finishViewRef = null;
  }
}
