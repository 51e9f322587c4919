/*
 * ButterKnife binder for the scan type dialog. It fills the title field and sends taps on the QR
 * code and produce buttons to onViewClicked, which picks the mode by button id. unbind nulls the
 * field and both listeners and throws if called a second time.
 */
package com.jalrevo.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class ScanTypeDialog_ViewBinding implements Unbinder {
  private ScanTypeDialog target;

  private View qrCodeButtonView;

  private View produceButtonView;

  public ScanTypeDialog_ViewBinding(ScanTypeDialog target) {
    // Searches the window's decor view, so ScanTypeDialog must set its content view first; a
    // missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public ScanTypeDialog_ViewBinding(final ScanTypeDialog target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qrCodeButton, "method 'onViewClicked'");
    qrCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.produceButton, "method 'onViewClicked'");
    produceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;

    qrCodeButtonView.setOnClickListener(null);
    qrCodeButtonView = null;
    produceButtonView.setOnClickListener(null);
    produceButtonView = null;
  }
}
