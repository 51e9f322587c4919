/*
 * Binds SelectProductColorActivity's title bar, search row, colour grid and two buttons to its
 * fields with ButterKnife. The back, search, reset and finish views get debounced listeners that
 * call target.onViewClicked, where the activity switches on the view id. unbind nulls every bound
 * field, removes those four listeners and throws if called twice.
 */
package com.jalrevo.view.activity;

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

public class SelectProductColorActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already gone.
     */
    private SelectProductColorActivity target;

    /**
     * Held separately so unbind can remove the click listeners after nulling the activity's
     * fields.
     */
    private View backImageViewView;
    private View tvSearchView;
    private View btResetView;
    private View btFinishView;

    public SelectProductColorActivity_ViewBinding(SelectProductColorActivity target) {
        // The decor view is the lookup root, so setContentView must have run before this; the
        // activity calls ButterKnife.bind just after it.
        this(target, target.getWindow().getDecorView());
    }

    public SelectProductColorActivity_ViewBinding(final SelectProductColorActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // Throws IllegalStateException naming this field and method if the layout lacks the id.
        View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // Ignores repeated clicks in quick succession, so a double tap on back calls finish only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only stored; the activity sets the grid layout and adapter on it in initRecycler.
        target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
        target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
        btResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
        target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
        btFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy, so the fields can be cleared after the shared reference is nulled.
        SelectProductColorActivity target = this.target;
        if (target == null) {
            // Stops a second call before it reaches the listener views, which are null after the
            // first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.rvColor = null;
        target.btReset = null;
        target.btFinish = null;

        // Clearing the listeners stops views that outlive the binding from calling back into the
        // activity.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        btResetView.setOnClickListener(null);
        btResetView = null;
        btFinishView.setOnClickListener(null);
        btFinishView = null;
    }
}
