/*
 * ButterKnife binding for SelfCodeListShowActivity. It looks up each view by id into the
 * activity's fields and sends clicks on the back image, add button and submit button to the single
 * onViewClicked method, which picks the action by view id. The clicked views are kept so unbind
 * can remove their listeners and release every reference.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SelfCodeListShowActivity_ViewBinding implements Unbinder {
  private SelfCodeListShowActivity target;

  private View viewBackImage;

  private View viewBtSave;

  private View viewBtInsert;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public SelfCodeListShowActivity_ViewBinding(SelfCodeListShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfCodeListShowActivity_ViewBinding(final SelfCodeListShowActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, naming the field in the
    // message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    viewBackImage = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, so a quick
    // double tap does not add a row or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.ry_list_show = Utils.findRequiredViewAsType(source, R.id.ry_list_show, "field 'ry_list_show'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_insert, "field 'btInsert' and method 'onViewClicked'");
    target.btInsert = Utils.castView(view, R.id.bt_insert, "field 'btInsert'", Button.class);
    viewBtInsert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfCodeListShowActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.ry_list_show = null;
    target.btSave = null;
    target.btInsert = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // classes.
    viewBackImage.setOnClickListener(null);
    viewBackImage = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewBtInsert.setOnClickListener(null);
    viewBtInsert = null;
  }
}
