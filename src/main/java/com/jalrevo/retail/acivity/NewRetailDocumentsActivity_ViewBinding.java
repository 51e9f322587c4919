/*
 * Connects NewRetailDocumentsActivity to its layout in one constructor pass: title, search box,
 * tab layout, the includeTime block and the view pager are looked up and stored, then the four
 * period labels tv_today to tv_this_year get both a field and a debounced click listener, and
 * backImageView, tv_right and iv_search get a listener only. Every listener forwards to the one
 * onViewClicked, so the activity decides by the clicked view's id. unbind clears the fields and
 * listeners and may run only once.
 */
package com.jalrevo.retail.acivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jalrevo.R;

/**
 * ButterKnife binding: fills NewRetailDocumentsActivity's 9 view fields and routes clicks on 7
 * views to onViewClicked by id, and clears them in unbind. NewRetailDocumentsActivity carries no
 * @BindView/@OnClick annotations, so the ids here come from the R.id cases of its click handler
 * and from its field names.
 */
public class NewRetailDocumentsActivity_ViewBinding implements Unbinder {
  private NewRetailDocumentsActivity target;

  private View tvTodayView;
  private View tvThisWeekView;
  private View tvThisMonthView;
  private View tvThisYearView;
  private View backImageViewView;
  private View tvRightView;
  private View ivSearchView;

  @UiThread
  public NewRetailDocumentsActivity_ViewBinding(NewRetailDocumentsActivity target) {
    // Binds against the window's decor view; calling it before setContentView makes the first
    // lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRetailDocumentsActivity_ViewBinding(final NewRetailDocumentsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    // The lookup also checks the view really is a CommonTabLayout, otherwise binding stops here
    // with IllegalStateException.
    target.documentComomTabLayout = Utils.findRequiredViewAsType(source, R.id.documentComomTabLayout, "field 'documentComomTabLayout'", CommonTabLayout.class);
    // includeTime is found without a cast, so any View type is accepted for it.
    target.includeTime = Utils.findRequiredView(source, R.id.includeTime, "field 'includeTime'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Each period label is stored in the activity field and also in tvTodayView and its siblings,
    // the second copy being what unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onViewClicked'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    tvTodayView = view;
    // The listener holds the final target, so until unbind removes it the view keeps a reference
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_week, "field 'tv_this_week' and method 'onViewClicked'");
    target.tv_this_week = Utils.castView(view, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
    tvThisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_month, "field 'tv_this_month' and method 'onViewClicked'");
    target.tv_this_month = Utils.castView(view, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    tvThisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_this_year, "field 'tv_this_year' and method 'onViewClicked'");
    target.tv_this_year = Utils.castView(view, R.id.tv_this_year, "field 'tv_this_year'", TextView.class);
    tvThisYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backImageView, tv_right and iv_search have no activity field; their View is kept here only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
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
    NewRetailDocumentsActivity target = this.target;
    // Throws on a second call, because target is set null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.searchEditText = null;
    target.documentComomTabLayout = null;
    target.includeTime = null;
    target.viewpager = null;
    target.tv_today = null;
    target.tv_this_week = null;
    target.tv_this_month = null;
    target.tv_this_year = null;

    // Listeners are removed after the activity's fields are cleared; the saved View references
    // make this possible even though target's fields are now null.
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvThisWeekView.setOnClickListener(null);
    tvThisWeekView = null;
    tvThisMonthView.setOnClickListener(null);
    tvThisMonthView = null;
    tvThisYearView.setOnClickListener(null);
    tvThisYearView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
