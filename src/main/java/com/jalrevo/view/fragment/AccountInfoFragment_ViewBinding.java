/*
 * Looks up each view of the account-info layout by resource id inside the given root view and
 * stores it in the matching field of an AccountInfoFragment. unbind later sets every one of those
 * fields back to null. The constructor must run after the layout is inflated, because each lookup
 * is required and fails when the id is missing or the view has another type. unbind may run only
 * once per instance; a second call throws because target has already been cleared.
 */
package com.jalrevo.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jalrevo.view.widget.ManagerTotalPriceView;

public class AccountInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is kept until unbind so those fields can be
     * cleared, and it is set to null there to mark this binding as spent.
     */
    private AccountInfoFragment target;

    /**
     * source is the inflated root view, and every lookup below searches only within it.
     */
    public AccountInfoFragment_ViewBinding(AccountInfoFragment target, View source) {
        this.target = target;

        // Each lookup passes a field description that appears in the error message when the id is
        // not found in source. A layout change that drops an id therefore fails here when views
        // are bound, not later as a null field.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.tvOpenOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_open_order_count, "field 'tvOpenOrderCount'", TextView.class);
        target.tvOpenOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_open_order_money, "field 'tvOpenOrderMoney'", TextView.class);
        target.tvReturnOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_return_order_count, "field 'tvReturnOrderCount'", TextView.class);
        target.tvReturnOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_order_money, "field 'tvReturnOrderMoney'", TextView.class);
        target.llOpenCount = Utils.findRequiredViewAsType(source, R.id.ll_open_count, "field 'llOpenCount'", LinearLayout.class);
        target.llOpenMoney = Utils.findRequiredViewAsType(source, R.id.ll_open_money, "field 'llOpenMoney'", LinearLayout.class);
        target.llReturnCount = Utils.findRequiredViewAsType(source, R.id.ll_return_count, "field 'llReturnCount'", LinearLayout.class);
        target.llReturnMoney = Utils.findRequiredViewAsType(source, R.id.ll_return_money, "field 'llReturnMoney'", LinearLayout.class);
        // mtpv is cast to ManagerTotalPriceView, so the view with this id must be of that type or
        // a subclass.
        target.mtpv = Utils.findRequiredViewAsType(source, R.id.mtpv, "field 'mtpv'", ManagerTotalPriceView.class);
        target.llCash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'llCash'", LinearLayout.class);
        target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
        target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.tvCashHint = Utils.findRequiredViewAsType(source, R.id.tv_cash_hint, "field 'tvCashHint'", TextView.class);
        target.tvWechatHint = Utils.findRequiredViewAsType(source, R.id.tv_wechat_hint, "field 'tvWechatHint'", TextView.class);
        target.tvAliHint = Utils.findRequiredViewAsType(source, R.id.tv_ali_hint, "field 'tvAliHint'", TextView.class);
        target.tvCardHint = Utils.findRequiredViewAsType(source, R.id.tv_card_hint, "field 'tvCardHint'", TextView.class);
        target.tvOtherHint = Utils.findRequiredViewAsType(source, R.id.tv_other_hint, "field 'tvOtherHint'", TextView.class);
        // viewOther and viewRetail are taken as plain View without a cast, so a view of any type
        // with these ids is accepted.
        target.viewOther = Utils.findRequiredView(source, R.id.view_other, "field 'viewOther'");
        target.viewRetail = Utils.findRequiredView(source, R.id.view_retail, "field 'viewRetail'");
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before the views are nulled. With the null
        // check, a repeated unbind throws IllegalStateException instead of passing silently.
        AccountInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the old view hierarchy be released while the fragment
        // object lives on. This list must match the fields set in the constructor, or a view stays
        // held.
        target.tvStoreName = null;
        target.tvSaleName = null;
        target.tvCash = null;
        target.tvWechat = null;
        target.tvAlipay = null;
        target.tvCard = null;
        target.tvOther = null;
        target.tvOpenOrderCount = null;
        target.tvOpenOrderMoney = null;
        target.tvReturnOrderCount = null;
        target.tvReturnOrderMoney = null;
        target.llOpenCount = null;
        target.llOpenMoney = null;
        target.llReturnCount = null;
        target.llReturnMoney = null;
        target.mtpv = null;
        target.llCash = null;
        target.llWechat = null;
        target.llAli = null;
        target.llCard = null;
        target.llOther = null;
        target.tvCashHint = null;
        target.tvWechatHint = null;
        target.tvAliHint = null;
        target.tvCardHint = null;
        target.tvOtherHint = null;
        target.viewOther = null;
        target.viewRetail = null;
        target.swipeRefresh = null;
    }
}
