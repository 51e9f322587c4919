/*
 * Binds the RecyclerView with id rv_business_documents into BusinessDocumentsFragment's
 * rvBusinessDocuments field. unbind sets it back to null and throws IllegalStateException if the
 * binding was already cleared.
 */
package com.jalrevo.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class BusinessDocumentsFragment_ViewBinding implements Unbinder {
    private BusinessDocumentsFragment target;

    public BusinessDocumentsFragment_ViewBinding(BusinessDocumentsFragment target, View source) {
        this.target = target;

        target.rvBusinessDocuments = Utils.findRequiredViewAsType(source, R.id.rv_business_documents, "field 'rvBusinessDocuments'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BusinessDocumentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBusinessDocuments = null;
    }
}
