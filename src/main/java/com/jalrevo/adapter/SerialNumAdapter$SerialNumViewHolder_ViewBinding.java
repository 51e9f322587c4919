/*
 * Connects the row views of a SerialNumAdapter.SerialNumViewHolder to their layout ids and later
 * detaches them. The constructor looks up each required view in the row by id, casts it to the
 * stated class and stores it in the holder's public field. ButterKnife's Utils reports a missing
 * view with the quoted field name. unbind clears every field and the stored target, so a bound
 * holder can be unbound only once.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SerialNumAdapter$SerialNumViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null on unbind, which marks this binding as
   * spent.
   */
  private SerialNumAdapter.SerialNumViewHolder target;

  public SerialNumAdapter$SerialNumViewHolder_ViewBinding(SerialNumAdapter.SerialNumViewHolder target,
      View source) {
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ll_give_away = Utils.findRequiredViewAsType(source, R.id.ll_give_away, "field 'll_give_away'", LinearLayout.class);
    target.tv_give_away = Utils.findRequiredViewAsType(source, R.id.tv_give_away, "field 'tv_give_away'", AppCompatCheckBox.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", AppCompatCheckBox.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SerialNumAdapter.SerialNumViewHolder target = this.target;
    // The target is cleared before the fields, so a second call finds null and throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.ll_give_away = null;
    target.tv_give_away = null;
    target.ll_choose = null;
    target.tv_choose = null;
    target.tv_delete = null;
  }
}
