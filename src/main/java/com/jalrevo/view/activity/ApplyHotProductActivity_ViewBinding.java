/*
 * Connects the views of the activity's layout to its fields and routes the clicks of six views to
 * its onViewClicked method. The constructor looks up each id under the source view. It stores the
 * views that receive listeners so that unbind can remove those listeners and clear every field. A
 * binding can be unbound once; a second call throws.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ApplyHotProductActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private ApplyHotProductActivity target;

    /**
     * Clickable views are kept so unbind can detach their listeners.
     */
    private View backImageViewView;
    private View llBuyTimeView;
    private View llCalculateWayView;
    private View btSureView;
    private View tvSelectDateEndView;
    private View tvSelectDateView;

    public ApplyHotProductActivity_ViewBinding(ApplyHotProductActivity target) {
        // The activity's decor view is used as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyHotProductActivity_ViewBinding(final ApplyHotProductActivity target, View source) {
        this.target = target;

        View view;
        // The Required lookups throw when the id is absent or the view has the wrong type, and the
        // description string names the field in that error.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, which prevents double submits, for example from bt_sure.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.etSaleRank = Utils.findRequiredViewAsType(source, R.id.et_sale_rank, "field 'etSaleRank'", EditText.class);
        target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
        // This listener also calls onViewClicked, but that method has no case for ll_buy_time.
        view = Utils.findRequiredView(source, R.id.ll_buy_time, "field 'llBuyTime' and method 'onViewClicked'");
        target.llBuyTime = Utils.castView(view, R.id.ll_buy_time, "field 'llBuyTime'", LinearLayout.class);
        llBuyTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCalculate = Utils.findRequiredViewAsType(source, R.id.tv_calculate, "field 'tvCalculate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_calculate_way, "field 'llCalculateWay' and method 'onViewClicked'");
        target.llCalculateWay = Utils.castView(view, R.id.ll_calculate_way, "field 'llCalculateWay'", LinearLayout.class);
        llCalculateWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
        btSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_date_end, "field 'tvSelectDateEnd' and method 'onViewClicked'");
        target.tvSelectDateEnd = Utils.castView(view, R.id.tv_select_date_end, "field 'tvSelectDateEnd'", TextView.class);
        tvSelectDateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
        target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        tvSelectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so the check above makes
        // a repeated unbind fail.
        ApplyHotProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.etSaleRank = null;
        target.tvBuyTime = null;
        target.llBuyTime = null;
        target.tvCalculate = null;
        target.llCalculateWay = null;
        target.btSure = null;
        target.tvSelectDateEnd = null;
        target.tvSelectDate = null;

        // Removing the listeners keeps the views from holding anonymous listeners that refer to
        // the target.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        llBuyTimeView.setOnClickListener(null);
        llBuyTimeView = null;
        llCalculateWayView.setOnClickListener(null);
        llCalculateWayView = null;
        btSureView.setOnClickListener(null);
        btSureView = null;
        tvSelectDateEndView.setOnClickListener(null);
        tvSelectDateEndView = null;
        tvSelectDateView.setOnClickListener(null);
        tvSelectDateView = null;
    }
}
