/*
 * Binds the retail documents activity's search field, pager and tab strip from the layout.
 * Debounced clicks on backImageView and screenTextView go to onViewClicked, which branches by id.
 * unbind clears those fields and listeners, and throws if it runs twice.
 */
package com.jalrevo.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.flyco.tablayout.CommonTabLayout;

public class RetailDocumentsActivity_ViewBinding implements Unbinder {
  private RetailDocumentsActivity target;

  private View backImageViewView;
  private View screenTextViewView;

  public RetailDocumentsActivity_ViewBinding(RetailDocumentsActivity target) {
    // With only an activity given, lookups search from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RetailDocumentsActivity_ViewBinding(final RetailDocumentsActivity target, View source) {
    this.target = target;

    View view;
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.documentComomTabLayout = Utils.findRequiredViewAsType(source, R.id.documentComomTabLayout, "field 'documentComomTabLayout'", CommonTabLayout.class);
    // The two click targets have no field on the activity. Their views are held here only so
    // unbind can remove the listeners, which capture target.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenTextView, "method 'onViewClicked'");
    screenTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetailDocumentsActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.viewpager = null;
    target.documentComomTabLayout = null;

    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    screenTextViewView.setOnClickListener(null);
    screenTextViewView = null;
  }
}
