/*
 * Binds NotAdjustmentPriceActivity's views into its package-visible fields and routes clicks on
 * the back image, filter text, new-bill button and search icon to its onViewClicked. Each
 * clickable view is also held here so unbind can detach its listener. Unbind then clears every
 * field, and a second call throws.
 */
package com.jalrevo.activity.adjustmentprice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NotAdjustmentPriceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private NotAdjustmentPriceActivity target;

    private View rightFunction2View;
    private View btOpenNewBillsView;
    private View tvSearchView;
    private View backImageView;

    public NotAdjustmentPriceActivity_ViewBinding(NotAdjustmentPriceActivity target) {
        // Binding against the decor view searches the whole window for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public NotAdjustmentPriceActivity_ViewBinding(final NotAdjustmentPriceActivity target, View source) {
        this.target = target;

        // The findRequired calls throw IllegalStateException naming the field when the layout
        // lacks the id, so a missing view fails at bind time instead of later.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
        target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        rightFunction2View = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, so a burst of rapid taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.rvSelectNotCheckBills = Utils.findRequiredViewAsType(source, R.id.rv_select_not_check_bills, "field 'rvSelectNotCheckBills'", RecyclerView.class);
        target.search = Utils.findRequiredView(source, R.id.include_search, "field 'search'");
        view = Utils.findRequiredView(source, R.id.bt_open_new_bills, "field 'bt_open_new_bills' and method 'onViewClicked'");
        target.bt_open_new_bills = Utils.castView(view, R.id.bt_open_new_bills, "field 'bt_open_new_bills'", Button.class);
        btOpenNewBillsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", ImageView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // The back image has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
        backImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NotAdjustmentPriceActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.rvSelectNotCheckBills = null;
        target.search = null;
        target.bt_open_new_bills = null;
        target.tv_search = null;
        target.et_search = null;

        // Listeners are removed so the views stop holding the listeners, which reference the
        // activity.
        rightFunction2View.setOnClickListener(null);
        rightFunction2View = null;
        btOpenNewBillsView.setOnClickListener(null);
        btOpenNewBillsView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        backImageView.setOnClickListener(null);
        backImageView = null;
    }
}
