/*
 * Binds the views of NewRetailSettlementActivity into its fields and wires click handling for its
 * settlement screen, then reverses both in unbind. The constructor resolves each id against the
 * given view tree, casting to the field's widget type, and gives six views debounced listeners
 * that all call the activity's onViewClicked. Those six views are also stored here because unbind
 * has to reach them to remove the listeners after clearing the activity's fields. Construction
 * must come before unbind, and unbind may be called only once.
 */
package com.jalrevo.retail.acivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * The target field doubles as the bound flag: it is set in the constructor and cleared by the
 * first unbind.
 */
public class NewRetailSettlementActivity_ViewBinding implements Unbinder {
    private NewRetailSettlementActivity target;

    /**
     * These six fields exist only so unbind can detach the listeners; none is read anywhere else
     * in this class.
     */
    private View backImageViewView;
    private View ivCashView;
    private View ivWechatView;
    private View ivAliView;
    private View ivVipCardView;
    private View ivOtherWayView;

    /**
     * Uses the decor view as the search root, which finds ids anywhere in the activity's content
     * once the content view has been set.
     */
    public NewRetailSettlementActivity_ViewBinding(NewRetailSettlementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The final target is captured by each anonymous listener below, tying the listeners' lifetime
     * to the activity's until unbind removes them.
     */
    public NewRetailSettlementActivity_ViewBinding(final NewRetailSettlementActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view is the wrong type, so a missing
        // or retyped widget fails at bind time with the field name from the description string.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // Clickable views are found as plain Views first so the same instance can be cast into the
        // field, saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // The debounced listener drops further taps on any debounced view until the main thread
        // re-enables clicks, so a quick double tap yields a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is forwarded as p0, which is how the one shared handler tells
                // the six clickable views apart.
                target.onViewClicked(p0);
            }
        });
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.billOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.billOrderRecyclerView, "field 'billOrderRecyclerView'", RecyclerView.class);
        target.totalNumTextView = Utils.findRequiredViewAsType(source, R.id.totalNumTextView, "field 'totalNumTextView'", TextView.class);
        target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
        target.collectTotalTextView = Utils.findRequiredViewAsType(source, R.id.collectTotalTextView, "field 'collectTotalTextView'", TextView.class);
        // From here field names are camel case while the ids stay snake case, so the id, the field
        // and the description string must change together when either is renamed.
        target.tvReceivedMoney = Utils.findRequiredViewAsType(source, R.id.tv_received_money, "field 'tvReceivedMoney'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.llContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_container_1, "field 'llContainer1'", LinearLayout.class);
        target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memoEditText, "field 'memoEditText'", EditText.class);
        target.tvWipeAmount = Utils.findRequiredViewAsType(source, R.id.tv_wipe_amount, "field 'tvWipeAmount'", TextView.class);
        // The wipe-zero container is bound as a plain field here and gets no click listener.
        target.llWipeZero = Utils.findRequiredViewAsType(source, R.id.ll_wipe_zero, "field 'llWipeZero'", LinearLayout.class);
        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
        target.llDiscountAmount = Utils.findRequiredViewAsType(source, R.id.ll_discount_amount, "field 'llDiscountAmount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_cash, "field 'ivCash' and method 'onViewClicked'");
        target.ivCash = Utils.castView(view, R.id.iv_cash, "field 'ivCash'", ImageView.class);
        ivCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
        target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        ivWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Row layouts such as this one are bound without listeners; only the image views inside
        // the rows are clickable.
        target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_ali, "field 'ivAli' and method 'onViewClicked'");
        target.ivAli = Utils.castView(view, R.id.iv_ali, "field 'ivAli'", ImageView.class);
        ivAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_vip_card, "field 'ivVipCard' and method 'onViewClicked'");
        target.ivVipCard = Utils.castView(view, R.id.iv_vip_card, "field 'ivVipCard'", ImageView.class);
        ivVipCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlVipCard = Utils.findRequiredViewAsType(source, R.id.rl_vip_card, "field 'rlVipCard'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_other_way, "field 'ivOtherWay' and method 'onViewClicked'");
        target.ivOtherWay = Utils.castView(view, R.id.iv_other_way, "field 'ivOtherWay'", ImageView.class);
        ivOtherWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlOtherWay = Utils.findRequiredViewAsType(source, R.id.rl_other_way, "field 'rlOtherWay'", RelativeLayout.class);
        // Five text views, one per payment method, bound as plain fields with no listeners.
        target.tvCashPay = Utils.findRequiredViewAsType(source, R.id.tv_cash_pay, "field 'tvCashPay'", TextView.class);
        target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
        target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
        target.tvVipPay = Utils.findRequiredViewAsType(source, R.id.tv_vip_pay, "field 'tvVipPay'", TextView.class);
        target.tvOtherPay = Utils.findRequiredViewAsType(source, R.id.tv_other_pay, "field 'tvOtherPay'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading and then clearing target first makes a second unbind throw rather than run again
        // over fields that are already null.
        NewRetailSettlementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null, including the ones without listeners, so the activity
        // holds no view references once unbind returns.
        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction1TextView = null;
        target.rightFunction2TextView = null;
        target.billOrderRecyclerView = null;
        target.totalNumTextView = null;
        target.totalTextView = null;
        target.collectTotalTextView = null;
        target.tvReceivedMoney = null;
        target.llContainer = null;
        target.llContainer1 = null;
        target.memoEditText = null;
        target.tvWipeAmount = null;
        target.llWipeZero = null;
        target.tvDiscountAmount = null;
        target.llDiscountAmount = null;
        target.ivCash = null;
        target.ivWechat = null;
        target.rlWechat = null;
        target.ivAli = null;
        target.rlAli = null;
        target.ivVipCard = null;
        target.rlVipCard = null;
        target.ivOtherWay = null;
        target.rlOtherWay = null;
        target.tvCashPay = null;
        target.tvWxPay = null;
        target.tvAliPay = null;
        target.tvVipPay = null;
        target.tvOtherPay = null;

        // Removing each stored view's listener releases the captured target, so the activity can
        // be reclaimed even if a view outlives it.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        ivCashView.setOnClickListener(null);
        ivCashView = null;
        ivWechatView.setOnClickListener(null);
        ivWechatView = null;
        ivAliView.setOnClickListener(null);
        ivAliView = null;
        ivVipCardView.setOnClickListener(null);
        ivVipCardView = null;
        ivOtherWayView.setOnClickListener(null);
        ivOtherWayView = null;
    }
}
