/*
 * Looks up CashCardActivity's thirteen views and assigns them to its fields when constructed, and
 * unbind nulls them again. No click listeners are installed, so no views are kept here; target is
 * the only state. The one-argument form searches the window's decor view and so needs the layout
 * to be set first. Any id missing from the layout, or any view of an unexpected type, throws
 * during construction.
 */
package com.jalrevo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills CashCardActivity's 13 view fields by id, and clears them in unbind.
 */
public class CashCardActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null exactly while the binding is active.
   */
  private CashCardActivity target;

  @UiThread
  public CashCardActivity_ViewBinding(CashCardActivity target) {
    // The decor view is searched so that every id in the activity's content layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashCardActivity_ViewBinding(CashCardActivity target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // ivClear and ivSetting are plain fields here. Any click behaviour is attached by the activity
    // itself, not by this binding.
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMemberInfo = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'llMemberInfo'", LinearLayout.class);
    // The keyboard RecyclerView is only assigned here; its layout manager and adapter are left for
    // the activity to set.
    target.rvKeyboard = Utils.findRequiredViewAsType(source, R.id.rv_keyboard, "field 'rvKeyboard'", RecyclerView.class);
    // Both input fields are bound as EditText, so the layout must use an EditText or a subclass
    // for et_price and et_card.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCardActivity target = this.target;
    // Calling unbind again after clearing throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected while the activity object is still around.
    target.tvStoreName = null;
    target.ivClear = null;
    target.ivSetting = null;
    target.tvUser = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvMoney = null;
    target.llMemberInfo = null;
    target.rvKeyboard = null;
    target.etPrice = null;
    target.etCard = null;
  }
}
