/*
 * Binds the documentRecyclerView field of a RetailDocumentFragment to the view with id
 * documentRecyclerView, and clears that field again on unbind; findRequiredViewAsType throws if
 * the layout lacks that id.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class RetailDocumentFragment_ViewBinding implements Unbinder{

    private RetailDocumentFragment target;

    public RetailDocumentFragment_ViewBinding(RetailDocumentFragment target, View source) {
        this.target = target;
        this.target.documentRecyclerView = Utils.findRequiredViewAsType(source, R.id.documentRecyclerView, "field 'documentRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RetailDocumentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind throw rather than pass silently.
        this.target = null;
        target.documentRecyclerView = null;
    }
}
