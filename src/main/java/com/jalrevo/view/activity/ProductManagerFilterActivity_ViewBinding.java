/*
 * Connects the views of a product-filter screen to fields of a ProductManagerFilterActivity and
 * sends taps on fourteen of them to that activity's single onViewClicked method. The constructor
 * finds each view by resource id under a root view, casts it to the field's declared type, and
 * stores it on the target. For each clickable view it also keeps its own reference and installs a
 * debounced listener. unbind reverses this: it clears every target field, then detaches each
 * stored listener, and it may be called only once per binding.
 */
package com.jalrevo.view.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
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
 * Implements Butterknife's Unbinder, so an owner can hold this object and call unbind when the
 * activity's views are no longer needed.
 */
public class ProductManagerFilterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses it as the flag that tells a first
     * call from a repeated one.
     */
    private ProductManagerFilterActivity target;

    /**
     * Each clickable view is kept here as a plain View so that unbind can remove its listener
     * after the target's typed fields have already been nulled.
     */
    private View iv_repertory_back;
    private View bt_reset;
    private View bt_finish;
    private View cl_store_name;
    private View cl_product_category;
    private View cl_grocers_name;
    private View cl_brand_name;
    private View cl_price_type;
    private View tv_select_date_end;
    private View tv_select_date;
    private View tv_today;
    private View tv_this_week;
    private View tv_this_month;
    private View tv_this_year;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * window. The activity's content view must already be set, or the required lookups fail.
     */
    public ProductManagerFilterActivity_ViewBinding(ProductManagerFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below is required: if an id is missing under source, Butterknife throws an
     * exception whose message includes the quoted description string.
     */
    public ProductManagerFilterActivity_ViewBinding(final ProductManagerFilterActivity target, View source) {
        this.target = target;

        // Reused for each clickable element, since each one needs the raw View for the listener
        // and the cast copy for the field.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_repertory_back, "field 'ivRepertoryBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so the layout must match the
        // field type.
        target.ivRepertoryBack = Utils.castView(view, R.id.iv_repertory_back, "field 'ivRepertoryBack'", ImageView.class);
        iv_repertory_back = view;
        // Butterknife's debouncing listener ignores a second tap that arrives before the first has
        // been handled, which stops double taps from opening a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same method with the tapped view, so
                // onViewClicked must branch on p0's id; target is captured here, which is why it
                // is declared final.
                target.onViewClicked(p0);
            }
        });
        // Display-only fields use findRequiredViewAsType, which does the lookup and the cast in
        // one step, and get no listener, so nothing is stored for unbind.
        target.tvRepertoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_repertory_title, "field 'tvRepertoryTitle'", TextView.class);
        target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.tvGrocersName = Utils.findRequiredViewAsType(source, R.id.tv_grocers_name, "field 'tvGrocersName'", TextView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
        target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
        // Reset and finish buttons are bound the same way as the back icon; any view whose id does
        // not resolve to a Button fails the cast here.
        view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
        target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
        bt_reset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
        target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
        bt_finish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The five ConstraintLayout rows that follow are clickable as whole rows, not just their
        // text, because the listener is set on the container.
        view = Utils.findRequiredView(source, R.id.cl_store_name, "field 'clStoreName' and method 'onViewClicked'");
        target.clStoreName = Utils.castView(view, R.id.cl_store_name, "field 'clStoreName'", ConstraintLayout.class);
        cl_store_name = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_product_category, "field 'clProductCategory' and method 'onViewClicked'");
        target.clProductCategory = Utils.castView(view, R.id.cl_product_category, "field 'clProductCategory'", ConstraintLayout.class);
        cl_product_category = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_grocers_name, "field 'clGrocersName' and method 'onViewClicked'");
        target.clGrocersName = Utils.castView(view, R.id.cl_grocers_name, "field 'clGrocersName'", ConstraintLayout.class);
        cl_grocers_name = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_brand_name, "field 'clBrandName' and method 'onViewClicked'");
        target.clBrandName = Utils.castView(view, R.id.cl_brand_name, "field 'clBrandName'", ConstraintLayout.class);
        cl_brand_name = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_price_type, "field 'clPriceType' and method 'onViewClicked'");
        target.clPriceType = Utils.castView(view, R.id.cl_price_type, "field 'clPriceType'", ConstraintLayout.class);
        cl_price_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The end-date text is bound before the start-date text; the order does not matter,
        // because each lookup is independent of the others.
        view = Utils.findRequiredView(source, R.id.tv_select_date_end, "field 'tvSelectDateEnd' and method 'onViewClicked'");
        target.tvSelectDateEnd = Utils.castView(view, R.id.tv_select_date_end, "field 'tvSelectDateEnd'", TextView.class);
        tv_select_date_end = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
        target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        tv_select_date = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound without listeners, so the activity can only change their state,
        // for example text or visibility, and taps on them go nowhere.
        target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", RelativeLayout.class);
        // Bound as plain View with no cast, so any widget type in the layout is accepted for
        // viewTime, viewBill, viewStore, viewCategory, viewGrocers and viewBrand.
        target.viewTime = Utils.findRequiredView(source, R.id.view_time, "field 'viewTime'");
        target.viewBill = Utils.findRequiredView(source, R.id.view_bill, "field 'viewBill'");
        target.tvBillOrders = Utils.findRequiredViewAsType(source, R.id.tv_bill_orders, "field 'tvBillOrders'", TextView.class);
        // The layout element behind this id must be an EditText despite the field's prefix; a
        // TextView there would fail the cast.
        target.tvSelectBillOrder = Utils.findRequiredViewAsType(source, R.id.tv_select_bill_order, "field 'tvSelectBillOrder'", EditText.class);
        target.llSelectBillOder = Utils.findRequiredViewAsType(source, R.id.ll_select_bill_oder, "field 'llSelectBillOder'", LinearLayout.class);
        target.tvItemTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_item_type_tips, "field 'tvItemTypeTips'", TextView.class);
        target.viewStore = Utils.findRequiredView(source, R.id.view_store, "field 'viewStore'");
        target.tvCategoryTips = Utils.findRequiredViewAsType(source, R.id.tv_category_tips, "field 'tvCategoryTips'", TextView.class);
        target.viewCategory = Utils.findRequiredView(source, R.id.view_category, "field 'viewCategory'");
        target.tvGrocersTips = Utils.findRequiredViewAsType(source, R.id.tv_grocers_tips, "field 'tvGrocersTips'", TextView.class);
        target.viewGrocers = Utils.findRequiredView(source, R.id.view_grocers, "field 'viewGrocers'");
        target.tvBrandTips = Utils.findRequiredViewAsType(source, R.id.tv_brand_tips, "field 'tvBrandTips'", TextView.class);
        target.viewBrand = Utils.findRequiredView(source, R.id.view_brand, "field 'viewBrand'");
        target.tvPriceTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_price_type_tips, "field 'tvPriceTypeTips'", TextView.class);
        // Keeps the container of the today, week, month and year shortcuts, so the activity can
        // treat them as one group.
        target.time_select_ll = Utils.findRequiredViewAsType(source, R.id.time_select_ll, "field 'time_select_ll'", LinearLayout.class);
        // The four time shortcuts all report to onViewClicked as well, so a tap on "this week"
        // reaches the same handler as the reset button, with a different p0.
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onViewClicked'");
        target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
        tv_today = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_this_week, "field 'tv_this_week' and method 'onViewClicked'");
        target.tv_this_week = Utils.castView(view, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
        tv_this_week = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_this_month, "field 'tv_this_month' and method 'onViewClicked'");
        target.tv_this_month = Utils.castView(view, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
        tv_this_month = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_this_year, "field 'tv_this_year' and method 'onViewClicked'");
        target.tv_this_year = Utils.castView(view, R.id.tv_this_year, "field 'tv_this_year'", TextView.class);
        tv_this_year = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductManagerFilterActivity target = this.target;
        // A second call finds target already null and throws instead of silently succeeding, which
        // reveals double teardown in the owner.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field reset, so even if a later step throws, a repeat call still
        // reports the bindings as cleared.
        this.target = null;

        // Nulls every field the constructor assigned on the target, including the display-only
        // ones that have no local copy here.
        target.ivRepertoryBack = null;
        target.tvRepertoryTitle = null;
        target.tvItemType = null;
        target.tvCategory = null;
        target.tvGrocersName = null;
        target.tvBrandName = null;
        target.tvPriceType = null;
        target.btReset = null;
        target.btFinish = null;
        target.clStoreName = null;
        target.clProductCategory = null;
        target.clGrocersName = null;
        target.clBrandName = null;
        target.clPriceType = null;
        target.tvSelectDateEnd = null;
        target.tvSelectDate = null;
        target.llSelectDate = null;
        target.viewTime = null;
        target.viewBill = null;
        target.tvBillOrders = null;
        target.tvSelectBillOrder = null;
        target.llSelectBillOder = null;
        target.tvItemTypeTips = null;
        target.viewStore = null;
        target.tvCategoryTips = null;
        target.viewCategory = null;
        target.tvGrocersTips = null;
        target.viewGrocers = null;
        target.tvBrandTips = null;
        target.viewBrand = null;
        target.tvPriceTypeTips = null;
        target.time_select_ll = null;
        target.tv_today = null;
        target.tv_this_week = null;
        target.tv_this_month = null;
        target.tv_this_year = null;

        // Removing each listener drops the anonymous listener, which holds target, so the views no
        // longer keep the activity reachable after unbind.
        iv_repertory_back.setOnClickListener(null);
        // Each local reference is nulled right after its listener is removed, so this binding
        // keeps no views once unbind returns.
        iv_repertory_back = null;
        bt_reset.setOnClickListener(null);
        bt_reset = null;
        bt_finish.setOnClickListener(null);
        bt_finish = null;
        cl_store_name.setOnClickListener(null);
        cl_store_name = null;
        cl_product_category.setOnClickListener(null);
        cl_product_category = null;
        cl_grocers_name.setOnClickListener(null);
        cl_grocers_name = null;
        cl_brand_name.setOnClickListener(null);
        cl_brand_name = null;
        cl_price_type.setOnClickListener(null);
        cl_price_type = null;
        tv_select_date_end.setOnClickListener(null);
        tv_select_date_end = null;
        tv_select_date.setOnClickListener(null);
        tv_select_date = null;
        tv_today.setOnClickListener(null);
        tv_today = null;
        tv_this_week.setOnClickListener(null);
        tv_this_week = null;
        tv_this_month.setOnClickListener(null);
        tv_this_month = null;
        // The last of the fourteen clickable views; the detach list must stay in step with the
        // listeners set in the constructor, or an old listener would still call onViewClicked.
        tv_this_year.setOnClickListener(null);
        tv_this_year = null;
    }
}
