/*
 * Binds MemberNotifyFilterActivity's filter screen. Twenty-two fields come from required lookups
 * under one root. Seven of them, the back icon, the store and category rows, the two date views
 * and the reset and finish buttons, forward clicks to a single onViewClicked. For each clickable
 * view the constructor finds it once, casts it into the activity field, keeps the same view in a
 * private field and attaches a debounced listener. unbind clears target, nulls the activity
 * fields, then detaches the seven listeners through the private fields, which is why those fields
 * exist alongside the activity's.
 */
package com.jalrevo.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills MemberNotifyFilterActivity's 22 view fields and routes clicks on 7
 * views to onViewClicked by id, and clears them in unbind.
 */
public class MemberNotifyFilterActivity_ViewBinding implements Unbinder {
  private MemberNotifyFilterActivity target;

  /**
   * Each private field mirrors one clickable activity field and is the only handle unbind uses to
   * remove that listener.
   */
  private View ivRepertoryBackView;
  private View clStoreNameView;
  private View clProductCategoryView;
  private View tvSelectDateView;
  private View tvSelectDateEndView;
  private View btResetView;
  private View btFinishView;

  @UiThread
  public MemberNotifyFilterActivity_ViewBinding(MemberNotifyFilterActivity target) {
    // Resolves views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberNotifyFilterActivity_ViewBinding(final MemberNotifyFilterActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView then castView rather than findRequiredViewAsType
    // because the untyped view is also needed for the listener and the private field.
    view = Utils.findRequiredView(source, R.id.iv_repertory_back, "field 'ivRepertoryBack' and method 'onViewClicked'");
    target.ivRepertoryBack = Utils.castView(view, R.id.iv_repertory_back, "field 'ivRepertoryBack'", ImageView.class);
    ivRepertoryBackView = view;
    // The debounced listener ignores a click while an earlier debounced click is still pending, so
    // a quick second tap on any of the seven views is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRepertoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_repertory_title, "field 'tvRepertoryTitle'", TextView.class);
    target.clRepertoryHead = Utils.findRequiredViewAsType(source, R.id.cl_repertory_head, "field 'clRepertoryHead'", ConstraintLayout.class);
    target.tvItemTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_item_type_tips, "field 'tvItemTypeTips'", TextView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.ivStoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_store_arrow, "field 'ivStoreArrow'", ImageView.class);
    // The listener sits on the row, not on ivStoreArrow inside it, so onViewClicked receives the
    // view with id cl_store_name.
    view = Utils.findRequiredView(source, R.id.cl_store_name, "field 'clStoreName' and method 'onViewClicked'");
    target.clStoreName = Utils.castView(view, R.id.cl_store_name, "field 'clStoreName'", ConstraintLayout.class);
    clStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewStore and viewTime are bound as plain View with no cast, so any view type with these ids
    // satisfies the lookup.
    target.viewStore = Utils.findRequiredView(source, R.id.view_store, "field 'viewStore'");
    target.tvCategoryTips = Utils.findRequiredViewAsType(source, R.id.tv_category_tips, "field 'tvCategoryTips'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.ivCategoryArrow = Utils.findRequiredViewAsType(source, R.id.iv_category_arrow, "field 'ivCategoryArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_product_category, "field 'clProductCategory' and method 'onViewClicked'");
    target.clProductCategory = Utils.castView(view, R.id.cl_product_category, "field 'clProductCategory'", ConstraintLayout.class);
    clProductCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTime = Utils.findRequiredView(source, R.id.view_time, "field 'viewTime'");
    target.clRepertoryContent = Utils.findRequiredViewAsType(source, R.id.cl_repertory_content, "field 'clRepertoryContent'", ConstraintLayout.class);
    // The start and end date views get separate listeners but the same handler, so onViewClicked
    // must tell tv_select_date and tv_select_date_end apart by id.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_date_end, "field 'tvSelectDateEnd' and method 'onViewClicked'");
    target.tvSelectDateEnd = Utils.castView(view, R.id.tv_select_date_end, "field 'tvSelectDateEnd'", TextView.class);
    tvSelectDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectDate = Utils.findRequiredViewAsType(source, R.id.iv_select_date, "field 'ivSelectDate'", ImageView.class);
    // llSelectDate is cast to RelativeLayout; if the layout changes this element's type, castView
    // throws at bind time, not at use.
    target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", RelativeLayout.class);
    // Reset and finish share the handler with the other five clickable views; nothing here orders
    // or separates their effects.
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A failure at any lookup stops construction with the earlier fields already set and the later
    // ones left unset, and no binding object is returned to unbind.
    target.clFilterButton = Utils.findRequiredViewAsType(source, R.id.cl_filter_button, "field 'clFilterButton'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberNotifyFilterActivity target = this.target;
    // Throws when unbind is called a second time, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; no step depends on another.
    target.ivRepertoryBack = null;
    target.tvRepertoryTitle = null;
    target.clRepertoryHead = null;
    target.tvItemTypeTips = null;
    target.tvItemType = null;
    target.ivStoreArrow = null;
    target.clStoreName = null;
    target.viewStore = null;
    target.tvCategoryTips = null;
    target.tvCategory = null;
    target.ivCategoryArrow = null;
    target.clProductCategory = null;
    target.viewTime = null;
    target.clRepertoryContent = null;
    target.tvSelectDate = null;
    target.tvLine = null;
    target.tvSelectDateEnd = null;
    target.ivSelectDate = null;
    target.llSelectDate = null;
    target.btReset = null;
    target.btFinish = null;
    target.clFilterButton = null;

    // Listener removal uses only the private fields, so it still works after the activity fields
    // are null; each listener captured target, so this drops the view's path back to the activity.
    ivRepertoryBackView.setOnClickListener(null);
    ivRepertoryBackView = null;
    clStoreNameView.setOnClickListener(null);
    clStoreNameView = null;
    clProductCategoryView.setOnClickListener(null);
    clProductCategoryView = null;
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
    tvSelectDateEndView.setOnClickListener(null);
    tvSelectDateEndView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
