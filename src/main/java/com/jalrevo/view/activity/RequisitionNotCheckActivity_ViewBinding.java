/*
 * Binds the views of a RequisitionNotCheckActivity to its fields and sends clicks on four of them
 * to its onViewClicked method. The constructor finds each view by id under a source view, casts it
 * to the field's type and stores it on the target. It also keeps its own references to the four
 * clickable views so their listeners can be removed later. unbind undoes all of this once: it
 * clears the target's fields and the listeners, and a second call throws.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RequisitionNotCheckActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a repeated unbind is detected.
   */
  private RequisitionNotCheckActivity target;

  /**
   * Kept apart from the target's field so that unbind can still detach the click listener after it
   * has cleared the target's reference.
   */
  private View backImageViewView;

  private View tvSearchView;

  private View btUpdateView;

  private View btPrintView;

  /**
   * Uses the activity's window decor view as the lookup root, so the activity's content view must
   * already be set when this runs.
   */
  public RequisitionNotCheckActivity_ViewBinding(RequisitionNotCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequisitionNotCheckActivity_ViewBinding(final RequisitionNotCheckActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The raw view is found first, with an error message that
    // names both the field and the method, and is then cast and stored.
    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Drops rapid repeat clicks and passes the clicked view to onViewClicked, which tells the four
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // tvSearch is bound as an ImageView, so the view with id tv_search must be an ImageView or the
    // cast fails here.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPrintList = Utils.findRequiredViewAsType(source, R.id.rv_print_list, "field 'rvPrintList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
    btUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RequisitionNotCheckActivity target = this.target;
    // Fails fast when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvPrintList = null;
    target.btUpdate = null;
    target.btPrint = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;

    // Uses this binding's own view references, which are still set after the target's fields were
    // cleared above.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
  }
}
