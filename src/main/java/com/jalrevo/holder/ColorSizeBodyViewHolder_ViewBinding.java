/*
 * Binds the seven views of one ColorSizeBodyViewHolder row: color and size labels, a number input
 * with reduce and add icons, a quantity label and a divider line. The constructor fills the
 * holder's fields from the source view; unbind nulls them again and works only once.
 */
package com.jalrevo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.LastInputEditText;

/**
 * ButterKnife binding: fills ColorSizeBodyViewHolder's 7 view fields by id, and clears them in
 * unbind. ColorSizeBodyViewHolder carries no @BindView/@OnClick annotations, so the ids here come
 * from the R.id cases of its click handler and from its field names.
 */
public class ColorSizeBodyViewHolder_ViewBinding implements Unbinder {
  private ColorSizeBodyViewHolder target;

  @UiThread
  public ColorSizeBodyViewHolder_ViewBinding(ColorSizeBodyViewHolder target, View source) {
    this.target = target;

    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // etNum is cast to LastInputEditText, so et_num in the layout must be that widget or a
    // subclass, or the lookup throws.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", LastInputEditText.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // viewLine stays a plain View, so view_line may be any view type; only its presence is
    // checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorSizeBodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    this.target = null;

    target.tvColor = null;
    target.tvSize = null;
    target.etNum = null;
    target.tvQty = null;
    target.ivReduce = null;
    target.ivAdd = null;
    target.viewLine = null;
  }
}
