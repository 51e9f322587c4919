/*
 * Connects AddCategoryActivity to its layout. The constructor looks up each required view by id,
 * assigns the annotated fields and attaches debounced click listeners that forward to
 * onViewClicked. References to the five clickable views are kept only so unbind can detach their
 * listeners. unbind clears every field and listener and may run once; a second call throws
 * IllegalStateException.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AddCategoryActivity_ViewBinding implements Unbinder {
  private AddCategoryActivity target;

  private View backImageViewView;

  private View llCategoryView;

  private View btSaveContiueView;

  private View btSaveView;

  private View btCancelView;

  public AddCategoryActivity_ViewBinding(AddCategoryActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddCategoryActivity_ViewBinding(final AddCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // backImageView is both a field and a click source, so it is found once, cast to ImageView and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // dispatch onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.tv_superior_name = Utils.findRequiredViewAsType(source, R.id.tv_superior_name, "field 'tv_superior_name'", TextView.class);
    target.tv_category_code = Utils.findRequiredViewAsType(source, R.id.tv_category_code, "field 'tv_category_code'", TextView.class);
    target.et_category_name = Utils.findRequiredViewAsType(source, R.id.et_category_name, "field 'et_category_name'", EditText.class);
    // ll_category and the three buttons have no field of their own; only the listener is bound,
    // and the view is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_contiue, "method 'onViewClicked'");
    btSaveContiueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCategoryActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.tv_superior_name = null;
    target.tv_category_code = null;
    target.et_category_name = null;

    // Listeners are removed so the retained views no longer reference the activity through their
    // click handlers.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    btSaveContiueView.setOnClickListener(null);
    btSaveContiueView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}
