/*
 * Fills SpecificationListShowActivity's view fields from its layout and sends clicks on the back
 * image, save button and insert button to the activity's one onViewClicked handler. unbind
 * reverses that wiring. The fields and listeners only exist between construction and the first
 * unbind call, and unbind may be called only once.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SpecificationListShowActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: unbind sets it to null, and a later unbind sees null and
   * throws.
   */
  private SpecificationListShowActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity never reads it.
   */
  private View backImageViewView;

  private View btSaveView;

  private View btInsertView;

  public SpecificationListShowActivity_ViewBinding(SpecificationListShowActivity target) {
    // Looks views up under the window's decor view, so the activity must already have called
    // setContentView, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SpecificationListShowActivity_ViewBinding(final SpecificationListShowActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Fails with this description string if the id is missing from the layout, so a renamed view
    // id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.ry_list_show = Utils.findRequiredViewAsType(source, R.id.ry_list_show, "field 'ry_list_show'", RecyclerView.class);
    // Save and insert get no field, only a listener, so onViewClicked must tell the three sources
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_insert, "method 'onViewClicked'");
    btInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecificationListShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.ry_list_show = null;

    // Clearing listeners stops the views from keeping the activity reachable through the anonymous
    // listener classes.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btInsertView.setOnClickListener(null);
    btInsertView = null;
  }
}
