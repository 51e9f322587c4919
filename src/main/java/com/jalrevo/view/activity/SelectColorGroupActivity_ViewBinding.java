/*
 * Binds SelectColorGroupActivity's title bar, its two lists, the select-all row, and the invert
 * and confirm buttons into the activity's fields. Taps on back, the second right-hand text, invert
 * and confirm go to the activity's onViewClicked. The four clickable views are kept in private
 * fields so unbind can detach their listeners; the select-all image and row are bound with no
 * listener. unbind may run only once: it clears the target reference, the activity's view fields
 * and the listeners.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SelectColorGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it and refuses a second call with IllegalStateException.
   */
  private SelectColorGroupActivity target;

  private View backImageViewClick;

  private View rightFunction2TextViewClick;

  private View btInvertClick;

  private View btSureClick;

  public SelectColorGroupActivity_ViewBinding(SelectColorGroupActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectColorGroupActivity_ViewBinding(final SelectColorGroupActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // A missing id makes findRequiredView throw with this description, which names both the field
    // and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
    target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    rightFunction2TextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    // Both RecyclerViews must exist in the layout, because the activity sets their layout managers
    // and adapters right after binding.
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    target.rlSelectAll = Utils.findRequiredViewAsType(source, R.id.rl_select_all, "field 'rlSelectAll'", RelativeLayout.class);
    target.rvColorDetail = Utils.findRequiredViewAsType(source, R.id.rv_color_detail, "field 'rvColorDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_invert, "field 'btInvert' and method 'onViewClicked'");
    target.btInvert = Utils.castView(view, R.id.bt_invert, "field 'btInvert'", Button.class);
    btInvertClick = view;
    // Each click listener is debounced and passes on the clicked view, so the activity tells the
    // invert and confirm buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectColorGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.rvGroup = null;
    target.ivAllSelect = null;
    target.rlSelectAll = null;
    target.rvColorDetail = null;
    target.btInvert = null;
    target.btSure = null;

    // The listeners are removed after the fields are cleared. This still works because the stored
    // click views reach the views even though the activity's fields are now null.
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    rightFunction2TextViewClick.setOnClickListener(null);
    rightFunction2TextViewClick = null;
    btInvertClick.setOnClickListener(null);
    btInvertClick = null;
    btSureClick.setOnClickListener(null);
    btSureClick = null;
  }
}
