/*
 * ButterKnife view binding for NewRetailColorSizeActivity. The constructor finds each required
 * view by id in the source view, casts it to the field's type and stores it on the activity. The
 * back image also gets a debouncing click listener that forwards to the activity's onViewClicked.
 * unbind undoes all of this: it drops the target, nulls every bound field and detaches the
 * listener. Construct once, then call unbind at most once, because a second call throws.
 */
package com.jalrevo.retail.acivity;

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

public class NewRetailColorSizeActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; set back to null inside unbind, where it also
   * serves as the already-cleared marker.
   */
  private NewRetailColorSizeActivity target;

  /**
   * Raw reference to the back view, kept so unbind can still detach its listener after the
   * activity's typed field has been nulled.
   */
  private View backImageViewView;

  public NewRetailColorSizeActivity_ViewBinding(NewRetailColorSizeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewRetailColorSizeActivity_ViewBinding(final NewRetailColorSizeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Looked up once as a plain View because it serves as both a bound field and a click source,
    // which is why the description mentions both.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread re-enables
    // clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_img, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvRepertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'tvRepertory'", TextView.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    target.rvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'rvSize'", RecyclerView.class);
    target.btModifyAll = Utils.findRequiredViewAsType(source, R.id.bt_modify_all, "field 'btModifyAll'", Button.class);
    target.etModifyAll = Utils.findRequiredViewAsType(source, R.id.et_modify_all, "field 'etModifyAll'", EditText.class);
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", Button.class);
    target.et_color = Utils.findRequiredViewAsType(source, R.id.et_color, "field 'et_color'", EditText.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tvSizeInfo = Utils.findRequiredViewAsType(source, R.id.tv_size_info, "field 'tvSizeInfo'", TextView.class);
    target.tvColorInfo = Utils.findRequiredViewAsType(source, R.id.tv_color_info, "field 'tvColorInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    NewRetailColorSizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvRepertory = null;
    target.rvColor = null;
    target.rvSize = null;
    target.btModifyAll = null;
    target.etModifyAll = null;
    target.btFinish = null;
    target.et_color = null;
    target.iv_delete = null;
    target.tvSizeInfo = null;
    target.tvColorInfo = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
