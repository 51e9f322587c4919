/*
 * ButterKnife binding for StatementActivity. The constructor finds four views by id in the source
 * view, stores them on the activity's fields and routes back-icon clicks to onViewClicked, and
 * unbind undoes all of this. The one-argument constructor searches the window's decor view, so it
 * works only after setContentView. A missing id or a wrong view type makes the Utils lookups
 * throw, and the message names the field.
 */
package com.jalrevo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;

public class StatementActivity_ViewBinding implements Unbinder {
  private StatementActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View backImageViewView;

  public StatementActivity_ViewBinding(StatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatementActivity_ViewBinding(final StatementActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
      backImageViewView = view;
      // The debouncing listener merges rapid repeated taps into a single onViewClicked call.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StatementActivity target = this.target;
    // A second unbind throws instead of clearing again; setting target to null on the first call
    // marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // activity reachable.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
