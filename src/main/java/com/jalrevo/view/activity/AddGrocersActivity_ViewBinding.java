/*
 * Connects an AddGrocersActivity to its layout. The constructor looks up each required view by
 * resource id, casts it to the expected widget type and stores it directly in the activity's
 * fields. Clicks on the back image, save button, category row and sale-name row all go to the
 * activity's single onViewClicked handler, which tells them apart by id. The four clicked views
 * are also kept here so that unbind can detach their listeners and null every field the
 * constructor filled.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class AddGrocersActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private AddGrocersActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the next three fields serve
   * the same purpose for their views.
   */
  private View backView;

  private View saveView;

  private View categoryView;

  private View saleNameView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public AddGrocersActivity_ViewBinding(AddGrocersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGrocersActivity_ViewBinding(final AddGrocersActivity target, View source) {
    this.target = target;

    // Every lookup here is required: the description string names the field in the exception
    // raised when the id is absent or the view has a different type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // Clickable views are first found as a plain View so the same reference can be cast into the
    // field and also receive the listener.
    View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", EditText.class);
    target.etClientContact = Utils.findRequiredViewAsType(source, R.id.et_client_contact, "field 'etClientContact'", EditText.class);
    target.etClientPhone = Utils.findRequiredViewAsType(source, R.id.et_client_phone, "field 'etClientPhone'", EditText.class);
    target.etClientAddress = Utils.findRequiredViewAsType(source, R.id.et_client_address, "field 'etClientAddress'", EditText.class);
    target.etClientNote = Utils.findRequiredViewAsType(source, R.id.et_client_note, "field 'etClientNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips_text, "field 'tvTipsText'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onViewClicked'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale_name, "field 'llSaleName' and method 'onViewClicked'");
    target.llSaleName = Utils.castView(view, R.id.ll_sale_name, "field 'llSaleName'", LinearLayout.class);
    saleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views get no listener, so unbind only has to clear their fields.
    target.rlInitamt = Utils.findRequiredViewAsType(source, R.id.rl_initamt, "field 'rlInitamt'", RelativeLayout.class);
    target.et_initamt = Utils.findRequiredViewAsType(source, R.id.et_initamt, "field 'et_initamt'", EditText.class);
    target.phoneZj = Utils.findRequiredViewAsType(source, R.id.et_client_phoneZj, "field 'phoneZj'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared before the activity's fields are nulled;
    // a second call finds it null and throws.
    AddGrocersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.tvName = null;
    target.rightFunction1TextView = null;
    target.etClientName = null;
    target.etClientContact = null;
    target.etClientPhone = null;
    target.etClientAddress = null;
    target.etClientNote = null;
    target.btSave = null;
    target.tvTipsText = null;
    target.tvCategory = null;
    target.llCategory = null;
    target.tvSaleName = null;
    target.llSaleName = null;
    target.rlInitamt = null;
    target.et_initamt = null;
    target.phoneZj = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    saleNameView.setOnClickListener(null);
    saleNameView = null;
  }
}
