/*
 * Binds the views of a SelectGrocersActivity to its fields, wires three of them to its
 * onViewClicked handler, and undoes both on unbind. The one-argument constructor uses the window's
 * decor view as the root for the lookups. The two-argument constructor does every lookup, and each
 * lookup throws if the id is absent or the view has the wrong type. Clicks go through
 * DebouncingOnClickListener, which filters rapid repeat clicks. unbind may succeed only once: it
 * nulls the target's view fields and detaches the listeners.
 */
package com.jalrevo.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SelectGrocersActivity_ViewBinding implements Unbinder {
    private SelectGrocersActivity target;

    /**
     * These are kept only so unbind can detach their click listeners.
     */
    private View backImageViewClick;
    private View rightFunction2TextViewClick;
    private View tvSearchClick;

    public SelectGrocersActivity_ViewBinding(SelectGrocersActivity target) {
        // The decor view is the window's root, so the window's content must already be set for the
        // ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    public SelectGrocersActivity_ViewBinding(final SelectGrocersActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // The message names both the field and the method because this one view serves both roles.
        View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same handler and pass the clicked view, which is
                // how it can tell them apart.
                target.onViewClicked(p0);
            }
        });
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView' and method 'onViewClicked'");
        target.rightFunction2TextView = Utils.castView(view, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        rightFunction2TextViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        // The tv_search view is cast to ImageView, so the layout must declare it as one or
        // castView throws.
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        tvSearchClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvSelectClient = Utils.findRequiredViewAsType(source, R.id.rv_select_client, "field 'rvSelectClient'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectGrocersActivity target = this.target;
        // The first call nulls target, so a second call fails here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction1TextView = null;
        target.rightFunction2TextView = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.rvSelectClient = null;

        // Removing the listeners stops these views from keeping a reference to the unbound
        // activity.
        backImageViewClick.setOnClickListener(null);
        backImageViewClick = null;
        rightFunction2TextViewClick.setOnClickListener(null);
        rightFunction2TextViewClick = null;
        tvSearchClick.setOnClickListener(null);
        tvSearchClick = null;
    }
}
