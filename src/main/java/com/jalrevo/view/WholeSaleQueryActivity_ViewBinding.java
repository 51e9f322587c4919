/*
 * Connects WholeSaleQueryActivity to its layout by looking up each view by id in a root view and
 * storing it in the activity's field. Clicks on the scan, back and filter views are routed to
 * onViewClicked. Those three clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears the activity's fields and listeners and can run only once.
 */
package com.jalrevo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.flyco.tablayout.CommonTabLayout;

public class WholeSaleQueryActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a second unbind finds it null and throws.
     */
    private WholeSaleQueryActivity target;

    private View scanImageViewView;
    private View backImageViewView;
    private View screenTextViewView;

    @UiThread
    public WholeSaleQueryActivity_ViewBinding(WholeSaleQueryActivity target) {
        // With no explicit root, views are searched in the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WholeSaleQueryActivity_ViewBinding(final WholeSaleQueryActivity target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view is not of the expected type; the
        // quoted text names the field in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
        // Fetched as a plain View first so one lookup serves both the field and the listener.
        scanImageViewView = Utils.findRequiredView(source, R.id.scanImageView, "field 'scanImageView' and method 'onViewClicked'");
        target.scanImageView = Utils.castView(scanImageViewView, R.id.scanImageView, "field 'scanImageView'", ImageView.class);
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap runs onViewClicked once.
        scanImageViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        backImageViewView = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(backImageViewView, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        screenTextViewView = Utils.findRequiredView(source, R.id.screenTextView, "field 'screenTextView' and method 'onViewClicked'");
        target.screenTextView = Utils.castView(screenTextViewView, R.id.screenTextView, "field 'screenTextView'", TextView.class);
        screenTextViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.documentComomTabLayout = Utils.findRequiredViewAsType(source, R.id.documentComomTabLayout, "field 'documentComomTabLayout'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and cleared before the fields are reset, so any later unbind call
        // fails at once.
        WholeSaleQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.searchEditText = null;
        target.scanImageView = null;
        target.backImageView = null;
        target.screenTextView = null;
        target.constraintLayout = null;
        target.viewpager = null;
        target.documentComomTabLayout = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        scanImageViewView.setOnClickListener(null);
        scanImageViewView = null;
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        screenTextViewView.setOnClickListener(null);
        screenTextViewView = null;
    }
}
