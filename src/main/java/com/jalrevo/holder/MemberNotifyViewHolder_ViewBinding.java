/*
 * Fills the twelve public view fields of a MemberNotifyViewHolder from a row view, and empties
 * them again on unbind. The constructor looks up each id inside source and casts the view to the
 * field's class. The first missing or mismatched view throws, and the quoted string names the
 * field in the error. unbind can be used only once: it clears its stored target first, then nulls
 * the same twelve fields so the holder no longer pins the row's views.
 */
package com.jalrevo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.MemberLabelTextView;

public class MemberNotifyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null means the bindings were released.
   */
  private MemberNotifyViewHolder target;

  public MemberNotifyViewHolder_ViewBinding(MemberNotifyViewHolder target, View source) {
    this.target = target;

    target.ivMemberHead = Utils.findRequiredViewAsType(source, R.id.iv_member_head, "field 'ivMemberHead'", ImageView.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    target.tvMemberLabel = Utils.findRequiredViewAsType(source, R.id.tv_member_label, "field 'tvMemberLabel'", MemberLabelTextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.viewSex = Utils.findRequiredViewAsType(source, R.id.view_sex, "field 'viewSex'", LinearLayout.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvMemberGrade = Utils.findRequiredViewAsType(source, R.id.tv_member_grade, "field 'tvMemberGrade'", TextView.class);
    // Uses findRequiredView without a type check because the field is a plain View, so only a
    // missing id can fail here.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'tvIntoTime'", TextView.class);
    target.tvLastConsumeTime = Utils.findRequiredViewAsType(source, R.id.tv_last_consume_time, "field 'tvLastConsumeTime'", TextView.class);
    target.tvConsumeAmt = Utils.findRequiredViewAsType(source, R.id.tv_consume_amt, "field 'tvConsumeAmt'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberNotifyViewHolder target = this.target;
    // A second call to unbind reaches this check with target already null and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMemberHead = null;
    target.tvMemberNumber = null;
    target.tvMemberLabel = null;
    target.tvMemberName = null;
    target.ivSex = null;
    target.viewSex = null;
    target.tvPhoneNumber = null;
    target.tvMemberGrade = null;
    target.viewLine = null;
    target.tvIntoTime = null;
    target.tvLastConsumeTime = null;
    target.tvConsumeAmt = null;
  }
}
