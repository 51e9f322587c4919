/*
 * Looks up the note dialog's edit text, title and two buttons in a view tree, stores them in the
 * dialog's fields and sends clicks on both buttons to one handler that tells them apart by id. The
 * one-argument constructor searches the dialog window's decor view, so the dialog's layout must
 * already be set or the required lookups throw. unbind nulls the fields, then detaches both
 * listeners, and may run only once per binding.
 */
package com.jalrevo.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * ButterKnife binding: fills AppendNoteDialog's 4 view fields and routes clicks on 2 views to
 * onViewClicked by id, and clears them in unbind. AppendNoteDialog carries no @BindView/@OnClick
 * annotations, so the ids here come from the R.id cases of its click handler and from its field
 * names.
 */
public class AppendNoteDialog_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding and nulled by unbind; that null is how a second unbind is
   * detected.
   */
  private AppendNoteDialog target;

  /**
   * The button views are also kept here so their listeners can still be removed in unbind after
   * the dialog's own fields have been nulled.
   */
  private View btCancelView;
  private View btSureView;

  @UiThread
  public AppendNoteDialog_ViewBinding(AppendNoteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppendNoteDialog_ViewBinding(final AppendNoteDialog target, View source) {
    this.target = target;

    View view;
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The description string names both the field and the method, and it appears in the exception
    // message if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    // A DebouncingOnClickListener ignores a click on any bound view that arrives before the main
    // thread has run the re-enable posted by the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppendNoteDialog target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNote = null;
    target.titleTextView = null;
    target.btCancel = null;
    target.btSure = null;

    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
