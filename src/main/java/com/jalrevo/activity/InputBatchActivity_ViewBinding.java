/*
 * Links InputBatchActivity's package-visible view fields to views found by id and sends clicks on
 * the back, scan and search views to its onViewClicked. unbind undoes all of it: it clears the
 * fields and removes the listeners. ButterKnife.bind in onCreate creates the binding, using the
 * window's decor view as the search root. Every id listed here is looked up as required, so a
 * layout missing one fails at bind time and not later.
 */
package com.jalrevo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class InputBatchActivity_ViewBinding implements Unbinder {
    private InputBatchActivity target;

    /**
     * Click views are held apart from the target's fields so unbind can still remove their
     * listeners after the target's fields are nulled.
     */
    private View backImageViewClick;
    private View ivScanClick;
    private View tvSearchClick;

    public InputBatchActivity_ViewBinding(InputBatchActivity target) {
        // The decor view covers the whole window, so this constructor is only useful after
        // setContentView has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public InputBatchActivity_ViewBinding(final InputBatchActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // The description text only shows up in the error raised when the id is missing or has the
        // wrong type.
        View backImageView = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(backImageView, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewClick = backImageView;
        // The debouncing listener ignores a second click that arrives before its reset has run on
        // the main thread, so a double tap calls onViewClicked only once.
        backImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        View ivScan = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(ivScan, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanClick = ivScan;
        ivScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        View tvSearch = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(tvSearch, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        tvSearchClick = tvSearch;
        tvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        target.rvPrintList = Utils.findRequiredViewAsType(source, R.id.rv_print_list, "field 'rvPrintList'", RecyclerView.class);
        target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    }

    /**
     * Clears this.target first, so a second unbind finds null and throws instead of nulling the
     * fields again.
     */
    @Override
    public void unbind() {
        InputBatchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.etSearch = null;
        target.ivScan = null;
        target.tvSearch = null;
        target.rvPrintList = null;
        target.llBt = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        backImageViewClick.setOnClickListener(null);
        backImageViewClick = null;
        ivScanClick.setOnClickListener(null);
        ivScanClick = null;
        tvSearchClick.setOnClickListener(null);
        tvSearchClick = null;
    }
}
