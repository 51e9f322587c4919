/*
 * Connects PrinterTemplateDialog's rv_print_style field to the R.id.rv_print_style view and clears
 * it again on unbind.
 */
package com.jalrevo.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class PrinterTemplateDialog_ViewBinding implements Unbinder {
    private PrinterTemplateDialog target;

    public PrinterTemplateDialog_ViewBinding(PrinterTemplateDialog target) {
        // The one-argument form looks the view up in the dialog window's decor view. The content
        // view must therefore already be set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public PrinterTemplateDialog_ViewBinding(PrinterTemplateDialog target, View source) {
        this.target = target;

        target.rv_print_style = Utils.findRequiredViewAsType(source, R.id.rv_print_style, "field 'rv_print_style'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PrinterTemplateDialog target = this.target;
        // A second unbind throws, because the first unbind already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_print_style = null;
    }
}
