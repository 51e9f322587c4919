/*
 * Looks up the fragment's recycler view by id in the inflated layout and assigns it to the
 * fragment's field, failing if the view is missing or of the wrong type; unbind nulls that field
 * again.
 */
package com.jalrevo.retail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class NewRetailDocumentFragment_ViewBinding implements Unbinder {
  private NewRetailDocumentFragment target;

  @UiThread
  public NewRetailDocumentFragment_ViewBinding(NewRetailDocumentFragment target, View source) {
    this.target = target;

    target.documentRecyclerView = Utils.findRequiredViewAsType(source, R.id.documentRecyclerView, "field 'documentRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRetailDocumentFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentRecyclerView = null;
  }
}
