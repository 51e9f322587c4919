/*
 * Binds the views of SelectProductActivityV3's layout to the activity's fields with ButterKnife,
 * and releases them again. The constructor finds each view by id under the source view, casts it
 * to its field's type and stores it on the target. Four of them (back, scan, search and check)
 * also get a debounced click listener that forwards the clicked view to target.onViewClicked.
 * unbind may run only once; afterwards every bound field is null and those four listeners are
 * removed.
 */
package com.jalrevo.view.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SelectProductActivityV3_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets this to null and treats that null as its
     * already-unbound marker.
     */
    private SelectProductActivityV3 target;

    /**
     * The clickable views are kept here as well as on the target, so unbind can still reach them
     * to detach listeners after it has nulled the target's fields.
     */
    private View backImageViewView;
    private View tvSearchView;
    private View ivScanView;
    private View tvCheckView;

    public SelectProductActivityV3_ViewBinding(SelectProductActivityV3 target) {
        // Uses the window's decor view as the lookup root, so this form works only after
        // setContentView has run. Every id looked up below must exist in that inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public SelectProductActivityV3_ViewBinding(final SelectProductActivityV3 target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // findRequiredView throws IllegalStateException if the id is absent, and the message
        // includes the description string. The view is fetched uncast first so the same reference
        // can be cast into the field and also given a listener.
        View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // ButterKnife's debouncing listener ignores a click that comes in quick succession after
        // another, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.rootHeadLayout = Utils.findRequiredViewAsType(source, R.id.root_head_layout, "field 'rootHeadLayout'", ConstraintLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        // tvSearch is cast to ImageView, so the layout's tv_search element must be an ImageView or
        // castView throws.
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // rvLeft and flContent are only stored; nothing here sets a layout manager, adapter or
        // content for them.
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.ivShoppingCar = Utils.findRequiredViewAsType(source, R.id.iv_shopping_car, "field 'ivShoppingCar'", ImageView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
        target.tvShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car_total, "field 'tvShoppingCarTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
        tvCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRootCheckBottom = Utils.findRequiredViewAsType(source, R.id.ll_root_check_bottom, "field 'llRootCheckBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local before it is cleared, so the lines below can still reach
        // the activity.
        SelectProductActivityV3 target = this.target;
        if (target == null) {
            // A second call fails here. Without this check it would go on to call
            // setOnClickListener on listener views that are already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.rootHeadLayout = null;
        target.ivBack = null;
        target.etSearch = null;
        target.ivScan = null;
        target.tvSearch = null;
        target.llRoot = null;
        target.rvLeft = null;
        target.flContent = null;
        target.ivShoppingCar = null;
        target.tvGoodsNum = null;
        target.rlIcon = null;
        target.tvShoppingCarTotal = null;
        target.tvCheck = null;
        target.llRootCheckBottom = null;

        // Removing each listener drops the anonymous class's reference to the activity. A view
        // that outlives the binding can then no longer call into a destroyed screen.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvCheckView.setOnClickListener(null);
        tvCheckView = null;
    }
}
