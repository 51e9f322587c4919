/*
 * Binds SavePrinterActivity's view fields to the inflated layout and routes clicks on the back
 * icon, the scan icon and the add button to its onViewClicked. Each lookup throws if the id is
 * missing or has the wrong type, and the error message names the field. The three clickable views
 * are also kept here so that unbind can remove their listeners. Unbinding works only once: the
 * target is cleared first, so a second call throws IllegalStateException.
 */
package com.jalrevo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class SavePrinterActivity_ViewBinding implements Unbinder {
    private SavePrinterActivity target;

    /**
     * These hold the clickable views so that unbind can detach their listeners without searching
     * the layout again.
     */
    private View backImageViewView;
    private View ivScanView;
    private View btAddPrintView;

    public SavePrinterActivity_ViewBinding(SavePrinterActivity target) {
        // Uses the window's decor view as the search root, so it must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public SavePrinterActivity_ViewBinding(final SavePrinterActivity target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
        target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
        // Looked up as a plain View first because the same view is both stored as a field and
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        backImageViewView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
        // posted re-enable, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_print_port = Utils.findRequiredViewAsType(source, R.id.tv_print_port, "field 'tv_print_port'", TextView.class);
        target.et_print_name = Utils.findRequiredViewAsType(source, R.id.et_print_name, "field 'et_print_name'", EditText.class);
        target.et_print_code = Utils.findRequiredViewAsType(source, R.id.et_print_code, "field 'et_print_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
        target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add_print, "field 'bt_add_print' and method 'onViewClicked'");
        target.bt_add_print = Utils.castView(view, R.id.bt_add_print, "field 'bt_add_print'", Button.class);
        btAddPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the target into a local and then nulling the field makes unbind one-shot; a
        // repeated call reaches the throw.
        SavePrinterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its references to the views after unbind.
        target.titleTextView = null;
        target.rightFunction2TextView = null;
        target.rightFunction1TextView = null;
        target.backImageView = null;
        target.tv_print_port = null;
        target.et_print_name = null;
        target.et_print_code = null;
        target.iv_scan = null;
        target.bt_add_print = null;

        // Each listener is removed before the stored view reference is dropped, because the
        // listener holds a reference to the activity.
        backImageViewView.setOnClickListener(null);
        backImageViewView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        btAddPrintView.setOnClickListener(null);
        btAddPrintView = null;
    }
}
