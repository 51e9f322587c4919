/*
 * Connects a ShareBillViewHolder to the views inside one inflated row. The constructor looks up
 * each view by resource id, casts it to the field's type and stores it in the holder. If a view is
 * missing or has the wrong type, ButterKnife's Utils throws IllegalStateException, and the quoted
 * field name appears in the message. unbind sets every field back to null and may run only once
 * per binding, after the constructor.
 */
package com.jalrevo.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ShareBillAdapter$ShareBillViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder currently bound; it becomes null after unbind, and that is how a second unbind is
     * detected.
     */
    private ShareBillAdapter.ShareBillViewHolder target;

    /**
     * Each lookup is scoped to source, the row's root view, so ids are resolved only within that
     * row. Missing ids fail here, while the holder is being built, rather than later during
     * binding.
     */
    public ShareBillAdapter$ShareBillViewHolder_ViewBinding(ShareBillAdapter.ShareBillViewHolder target, View source) {
        this.target = target;

        target.tv_serial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tv_serial'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_barcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tv_barcode'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_give_num = Utils.findRequiredViewAsType(source, R.id.tv_give_num, "field 'tv_give_num'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        // The footer container is a LinearLayout, unlike the text fields around it, so the cast
        // class passed here differs from the others.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // The field tv_total_count is filled from the layout id tv_total_num; the message string
        // uses the field name, not the id.
        target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_count'", TextView.class);
        target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
        // ll_title and ll_test are the two header containers that the adapter shows or hides
        // together.
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        target.ll_test = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'll_test'", LinearLayout.class);
        target.tv_name_top = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tv_name_top'", TextView.class);
        target.tv_bill_name = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tv_bill_name'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_billno = Utils.findRequiredViewAsType(source, R.id.tv_billno, "field 'tv_billno'", TextView.class);
        target.tv_createname = Utils.findRequiredViewAsType(source, R.id.tv_createname, "field 'tv_createname'", TextView.class);
        target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
        target.tv_signname = Utils.findRequiredViewAsType(source, R.id.tv_signname, "field 'tv_signname'", TextView.class);
        target.tv_signtime = Utils.findRequiredViewAsType(source, R.id.tv_signtime, "field 'tv_signtime'", TextView.class);
        target.tv_clientName = Utils.findRequiredViewAsType(source, R.id.tv_clientName, "field 'tv_clientName'", TextView.class);
        target.tv_custlinkman = Utils.findRequiredViewAsType(source, R.id.tv_custlinkman, "field 'tv_custlinkman'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_custareaname = Utils.findRequiredViewAsType(source, R.id.tv_custareaname, "field 'tv_custareaname'", TextView.class);
        target.tv_ysamt = Utils.findRequiredViewAsType(source, R.id.tv_ysamt, "field 'tv_ysamt'", TextView.class);
        target.tv_ssamt = Utils.findRequiredViewAsType(source, R.id.tv_ssamt, "field 'tv_ssamt'", TextView.class);
        target.tv_mfamt = Utils.findRequiredViewAsType(source, R.id.tv_mfamt, "field 'tv_mfamt'", TextView.class);
        target.tv_qkamt = Utils.findRequiredViewAsType(source, R.id.tv_qkamt, "field 'tv_qkamt'", TextView.class);
        target.tv_salename = Utils.findRequiredViewAsType(source, R.id.tv_salename, "field 'tv_salename'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released.
        // A repeated call then sees null and throws instead of clearing the fields twice.
        ShareBillAdapter.ShareBillViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view reference releases the row's view tree from the holder. Every field
        // assigned in the constructor is cleared here, so the two lists must stay in step when
        // fields are added or removed.
        target.tv_serial = null;
        target.tv_name = null;
        target.tv_barcode = null;
        target.tv_unit = null;
        target.tv_size = null;
        target.tv_price = null;
        target.tv_num = null;
        target.tv_money = null;
        target.tv_give_num = null;
        target.tv_remark = null;
        target.ll_bottom = null;
        target.tv_total_count = null;
        target.tv_total_money = null;
        target.ll_title = null;
        target.ll_test = null;
        target.tv_name_top = null;
        target.tv_bill_name = null;
        target.tv_date = null;
        target.tv_billno = null;
        target.tv_createname = null;
        target.tv_createtime = null;
        target.tv_signname = null;
        target.tv_signtime = null;
        target.tv_clientName = null;
        target.tv_custlinkman = null;
        target.tv_mobile = null;
        target.tv_custareaname = null;
        target.tv_ysamt = null;
        target.tv_ssamt = null;
        target.tv_mfamt = null;
        target.tv_qkamt = null;
        target.tv_salename = null;
    }
}
