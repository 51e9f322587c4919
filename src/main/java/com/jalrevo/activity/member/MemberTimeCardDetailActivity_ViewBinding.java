/*
 * Attaches MemberTimeCardDetailActivity's twelve header, product, count, date and pager views and
 * clears them again on unbind. The constructor stores the target, then for each id finds the view
 * under the root, checks it has the field's type and assigns it. unbind clears the same fields in
 * the same order. No listeners are installed, so the only state kept here is the target reference,
 * which also records whether unbind has already run.
 */
package com.jalrevo.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills MemberTimeCardDetailActivity's 12 view fields by id, and clears them
 * in unbind. MemberTimeCardDetailActivity carries no @BindView/@OnClick annotations, so the ids
 * here come from the R.id cases of its click handler and from its field names.
 */
public class MemberTimeCardDetailActivity_ViewBinding implements Unbinder {
  private MemberTimeCardDetailActivity target;

  /**
   * Takes the decor view as root, so the activity's layout must already be inflated. A missing id,
   * or a view of another type, makes the lookup throw an IllegalStateException that names the
   * field.
   */
  @UiThread
  public MemberTimeCardDetailActivity_ViewBinding(MemberTimeCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberTimeCardDetailActivity_ViewBinding(MemberTimeCardDetailActivity target, View source) {
    this.target = target;

    target.backImageView = Utils.findRequiredViewAsType(source, R.id.back_image_view, "field 'backImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tv_use_count, "field 'tvUseCount'", TextView.class);
    target.tvResidueCount = Utils.findRequiredViewAsType(source, R.id.tv_residue_count, "field 'tvResidueCount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // rightFunction1TextView and rightFunction2TextView must be TextViews in the layout, or this
    // cast throws.
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberTimeCardDetailActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.titleTextView = null;
    target.ivProductIcon = null;
    target.tvProductName = null;
    target.tvTotalCount = null;
    target.tvUseCount = null;
    target.tvResidueCount = null;
    target.tvDate = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.rightFunction1TextView = null;
    target.rightFunction2TextView = null;
  }
}
