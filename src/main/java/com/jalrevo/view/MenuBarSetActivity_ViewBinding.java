/*
 * Binds the views of a MenuBarSetActivity layout to that activity's fields and routes taps on
 * thirteen of those views to its onClick method. The constructor looks up each required view by id
 * under a root view, casts it to the field's declared type and assigns it to the target. For every
 * tappable view it also keeps its own reference and attaches a debouncing click listener that
 * forwards to target.onClick. unbind reverses this: it clears every target field, detaches each
 * stored listener and drops the stored views. It may run only once per binding.
 */
package com.jalrevo.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Holds the activity it filled in plus the raw views that carry click listeners. Listeners can
 * still be removed after the activity's fields have been nulled.
 */
public class MenuBarSetActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind, so a null value here marks a
     * binding that was already cleared.
     */
    private MenuBarSetActivity target;

    /**
     * One field per view bound to onClick, thirteen in all: back, the five select slots and the
     * seven named modules. Each is set in the constructor and only read again by unbind.
     */
    private View viewBackImageView;
    private View viewSelectLinearLayout1;
    private View viewSelectLinearLayout2;
    private View viewSelectLinearLayout3;
    private View viewSelectLinearLayout4;
    private View viewSelectLinearLayout5;
    private View viewWholesaleLinearLayout;
    private View viewRetailLinearLayout;
    private View viewStatisticsLinearLayout;
    private View viewPurchaseLinearLayout;
    private View viewMemberLinearLayout;
    private View viewStockLinearLayout;
    private View viewProductLinearLayout;

    /**
     * Uses the window's decor view as the search root, so the activity must already have set its
     * content view. Otherwise the required lookups below find nothing and fail.
     */
    public MenuBarSetActivity_ViewBinding(MenuBarSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. Butter Knife's Utils throws an IllegalStateException carrying
     * the quoted description when an id is absent or the view has the wrong type, so a layout
     * change that drops or retypes one of these ids breaks binding at runtime.
     */
    public MenuBarSetActivity_ViewBinding(final MenuBarSetActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each tappable view, so the same object can be cast into the
        // target field, stored for unbind and given a listener.
        View view;
        // findRequiredViewAsType does lookup and cast in one step. It is used for views that only
        // need a field and no click handling.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // Tappable views are looked up and cast in two steps so the uncast View stays available.
        // The description names both the field and the onClick method so a failure message points
        // at both bindings.
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onClick'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        viewBackImageView = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until a runnable it posts re-enables them. A quick double tap therefore reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound view forwards to the same target.onClick, so the activity must tell
                // them apart by the id of the view passed in.
                target.onClick(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.selectImageView1 = Utils.findRequiredViewAsType(source, R.id.selectImageView1, "field 'selectImageView1'", ImageView.class);
        target.selectTextView1 = Utils.findRequiredViewAsType(source, R.id.selectTextView1, "field 'selectTextView1'", TextView.class);
        target.deleteImageView1 = Utils.findRequiredViewAsType(source, R.id.deleteImageView1, "field 'deleteImageView1'", ImageView.class);
        // Slot 1 is cast to ConstraintLayout, so the activity's field and the layout element must
        // both be compatible with that type. The same holds for slots 2 to 5.
        view = Utils.findRequiredView(source, R.id.selectLinearLayout1, "field 'selectLinearLayout1' and method 'onClick'");
        target.selectLinearLayout1 = Utils.castView(view, R.id.selectLinearLayout1, "field 'selectLinearLayout1'", ConstraintLayout.class);
        viewSelectLinearLayout1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Slot 2 repeats the slot 1 pattern: image, text and delete icon as plain fields, then the
        // container as the tappable view.
        target.selectImageView2 = Utils.findRequiredViewAsType(source, R.id.selectImageView2, "field 'selectImageView2'", ImageView.class);
        target.selectTextView2 = Utils.findRequiredViewAsType(source, R.id.selectTextView2, "field 'selectTextView2'", TextView.class);
        target.deleteImageView2 = Utils.findRequiredViewAsType(source, R.id.deleteImageView2, "field 'deleteImageView2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.selectLinearLayout2, "field 'selectLinearLayout2' and method 'onClick'");
        target.selectLinearLayout2 = Utils.castView(view, R.id.selectLinearLayout2, "field 'selectLinearLayout2'", ConstraintLayout.class);
        viewSelectLinearLayout2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // In slots 3 to 5 the text view is bound before the image view. Each lookup is
        // independent, so this order has no effect.
        target.selectTextView3 = Utils.findRequiredViewAsType(source, R.id.selectTextView3, "field 'selectTextView3'", TextView.class);
        target.selectImageView3 = Utils.findRequiredViewAsType(source, R.id.selectImageView3, "field 'selectImageView3'", ImageView.class);
        target.deleteImageView3 = Utils.findRequiredViewAsType(source, R.id.deleteImageView3, "field 'deleteImageView3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.selectLinearLayout3, "field 'selectLinearLayout3' and method 'onClick'");
        target.selectLinearLayout3 = Utils.castView(view, R.id.selectLinearLayout3, "field 'selectLinearLayout3'", ConstraintLayout.class);
        viewSelectLinearLayout3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.selectTextView4 = Utils.findRequiredViewAsType(source, R.id.selectTextView4, "field 'selectTextView4'", TextView.class);
        target.selectImageView4 = Utils.findRequiredViewAsType(source, R.id.selectImageView4, "field 'selectImageView4'", ImageView.class);
        target.deleteImageView4 = Utils.findRequiredViewAsType(source, R.id.deleteImageView4, "field 'deleteImageView4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.selectLinearLayout4, "field 'selectLinearLayout4' and method 'onClick'");
        target.selectLinearLayout4 = Utils.castView(view, R.id.selectLinearLayout4, "field 'selectLinearLayout4'", ConstraintLayout.class);
        viewSelectLinearLayout4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.selectTextView5 = Utils.findRequiredViewAsType(source, R.id.selectTextView5, "field 'selectTextView5'", TextView.class);
        target.selectImageView5 = Utils.findRequiredViewAsType(source, R.id.selectImageView5, "field 'selectImageView5'", ImageView.class);
        target.deleteImageView5 = Utils.findRequiredViewAsType(source, R.id.deleteImageView5, "field 'deleteImageView5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.selectLinearLayout5, "field 'selectLinearLayout5' and method 'onClick'");
        target.selectLinearLayout5 = Utils.castView(view, R.id.selectLinearLayout5, "field 'selectLinearLayout5'", ConstraintLayout.class);
        viewSelectLinearLayout5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound only as a field with no listener, so taps on it are not routed to onClick.
        target.linearLayout6 = Utils.findRequiredViewAsType(source, R.id.linearLayout6, "field 'linearLayout6'", LinearLayout.class);
        target.wholesaleImageView = Utils.findRequiredViewAsType(source, R.id.wholesaleImageView, "field 'wholesaleImageView'", ImageView.class);
        target.wholesaleTextView = Utils.findRequiredViewAsType(source, R.id.wholesaleTextView, "field 'wholesaleTextView'", TextView.class);
        // Unlike the five select slots, the seven module containers from here on are cast to
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.wholesaleLinearLayout, "field 'wholesaleLinearLayout' and method 'onClick'");
        target.wholesaleLinearLayout = Utils.castView(view, R.id.wholesaleLinearLayout, "field 'wholesaleLinearLayout'", LinearLayout.class);
        viewWholesaleLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.retailImageView = Utils.findRequiredViewAsType(source, R.id.retailImageView, "field 'retailImageView'", ImageView.class);
        target.retailTextView = Utils.findRequiredViewAsType(source, R.id.retailTextView, "field 'retailTextView'", TextView.class);
        // Same module pattern as wholesale: icon and label as plain fields, container as the
        // tappable view.
        view = Utils.findRequiredView(source, R.id.retailLinearLayout, "field 'retailLinearLayout' and method 'onClick'");
        target.retailLinearLayout = Utils.castView(view, R.id.retailLinearLayout, "field 'retailLinearLayout'", LinearLayout.class);
        viewRetailLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.statisticsImageView = Utils.findRequiredViewAsType(source, R.id.statisticsImageView, "field 'statisticsImageView'", ImageView.class);
        target.statisticsTextView = Utils.findRequiredViewAsType(source, R.id.statisticsTextView, "field 'statisticsTextView'", TextView.class);
        // Statistics module container, forwarded to onClick like the others.
        view = Utils.findRequiredView(source, R.id.statisticsLinearLayout, "field 'statisticsLinearLayout' and method 'onClick'");
        target.statisticsLinearLayout = Utils.castView(view, R.id.statisticsLinearLayout, "field 'statisticsLinearLayout'", LinearLayout.class);
        viewStatisticsLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.purchaseImageView = Utils.findRequiredViewAsType(source, R.id.purchaseImageView, "field 'purchaseImageView'", ImageView.class);
        target.purchaseTextView = Utils.findRequiredViewAsType(source, R.id.purchaseTextView, "field 'purchaseTextView'", TextView.class);
        // Purchase module container, forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.purchaseLinearLayout, "field 'purchaseLinearLayout' and method 'onClick'");
        target.purchaseLinearLayout = Utils.castView(view, R.id.purchaseLinearLayout, "field 'purchaseLinearLayout'", LinearLayout.class);
        viewPurchaseLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.memberImageView = Utils.findRequiredViewAsType(source, R.id.memberImageView, "field 'memberImageView'", ImageView.class);
        target.memberTextView = Utils.findRequiredViewAsType(source, R.id.memberTextView, "field 'memberTextView'", TextView.class);
        // Member module container, forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.memberLinearLayout, "field 'memberLinearLayout' and method 'onClick'");
        target.memberLinearLayout = Utils.castView(view, R.id.memberLinearLayout, "field 'memberLinearLayout'", LinearLayout.class);
        viewMemberLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.stockImageView = Utils.findRequiredViewAsType(source, R.id.stockImageView, "field 'stockImageView'", ImageView.class);
        target.stockTextView = Utils.findRequiredViewAsType(source, R.id.stockTextView, "field 'stockTextView'", TextView.class);
        // Stock module container, forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.stockLinearLayout, "field 'stockLinearLayout' and method 'onClick'");
        target.stockLinearLayout = Utils.castView(view, R.id.stockLinearLayout, "field 'stockLinearLayout'", LinearLayout.class);
        viewStockLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.productImageView = Utils.findRequiredViewAsType(source, R.id.productImageView, "field 'productImageView'", ImageView.class);
        // The product module's label is bound to the field selectTextView8 rather than a
        // product-named field, so unbind clears it under that name.
        target.selectTextView8 = Utils.findRequiredViewAsType(source, R.id.selectTextView8, "field 'selectTextView8'", TextView.class);
        view = Utils.findRequiredView(source, R.id.productLinearLayout, "field 'productLinearLayout' and method 'onClick'");
        target.productLinearLayout = Utils.castView(view, R.id.productLinearLayout, "field 'productLinearLayout'", LinearLayout.class);
        viewProductLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last binding is a plain field with no listener.
        target.selectAppLinearLayout = Utils.findRequiredViewAsType(source, R.id.selectAppLinearLayout, "field 'selectAppLinearLayout'", LinearLayout.class);
    }

    /**
     * Clears everything the constructor set. It must be called once, typically when the activity's
     * views are torn down.
     */
    @Override
    public void unbind() {
        MenuBarSetActivity target = this.target;
        // A second call finds target null and throws, because target is cleared before any other
        // work. The binding cannot be reused after unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the activity so it no longer holds the old view tree. Any code
        // in the activity that reads these fields afterwards sees null.
        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.selectImageView1 = null;
        target.selectTextView1 = null;
        target.deleteImageView1 = null;
        target.selectLinearLayout1 = null;
        target.selectImageView2 = null;
        target.selectTextView2 = null;
        target.deleteImageView2 = null;
        target.selectLinearLayout2 = null;
        target.selectTextView3 = null;
        target.selectImageView3 = null;
        target.deleteImageView3 = null;
        target.selectLinearLayout3 = null;
        target.selectTextView4 = null;
        target.selectImageView4 = null;
        target.deleteImageView4 = null;
        target.selectLinearLayout4 = null;
        target.selectTextView5 = null;
        target.selectImageView5 = null;
        target.deleteImageView5 = null;
        target.selectLinearLayout5 = null;
        target.linearLayout6 = null;
        target.wholesaleImageView = null;
        target.wholesaleTextView = null;
        target.wholesaleLinearLayout = null;
        target.retailImageView = null;
        target.retailTextView = null;
        target.retailLinearLayout = null;
        target.statisticsImageView = null;
        target.statisticsTextView = null;
        target.statisticsLinearLayout = null;
        target.purchaseImageView = null;
        target.purchaseTextView = null;
        target.purchaseLinearLayout = null;
        target.memberImageView = null;
        target.memberTextView = null;
        target.memberLinearLayout = null;
        target.stockImageView = null;
        target.stockTextView = null;
        target.stockLinearLayout = null;
        target.productImageView = null;
        target.selectTextView8 = null;
        target.productLinearLayout = null;
        target.selectAppLinearLayout = null;

        // Each anonymous listener captures the final target parameter, so removing it cuts the
        // path from the views back to the activity. These fields are never null here, because the
        // required lookups in the constructor throw instead of returning null.
        viewBackImageView.setOnClickListener(null);
        viewBackImageView = null;
        viewSelectLinearLayout1.setOnClickListener(null);
        viewSelectLinearLayout1 = null;
        viewSelectLinearLayout2.setOnClickListener(null);
        viewSelectLinearLayout2 = null;
        viewSelectLinearLayout3.setOnClickListener(null);
        viewSelectLinearLayout3 = null;
        viewSelectLinearLayout4.setOnClickListener(null);
        viewSelectLinearLayout4 = null;
        viewSelectLinearLayout5.setOnClickListener(null);
        viewSelectLinearLayout5 = null;
        viewWholesaleLinearLayout.setOnClickListener(null);
        viewWholesaleLinearLayout = null;
        viewRetailLinearLayout.setOnClickListener(null);
        viewRetailLinearLayout = null;
        viewStatisticsLinearLayout.setOnClickListener(null);
        viewStatisticsLinearLayout = null;
        viewPurchaseLinearLayout.setOnClickListener(null);
        viewPurchaseLinearLayout = null;
        viewMemberLinearLayout.setOnClickListener(null);
        viewMemberLinearLayout = null;
        viewStockLinearLayout.setOnClickListener(null);
        viewStockLinearLayout = null;
        viewProductLinearLayout.setOnClickListener(null);
        viewProductLinearLayout = null;
    }
}
