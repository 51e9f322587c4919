/*
 * Connects HomeFragment's view fields to the views of its inflated layout and sends clicks on six
 * of them to HomeFragment.onViewClicked. ButterKnife.bind(this, view) in HomeFragment.onCreateView
 * constructs it. The Unbinder returned there is the one HomeFragment.onDestroyView calls, which
 * nulls the fields and detaches the listeners. A lookup whose id is absent from the layout throws,
 * and the quoted description names the field and method in the message, so a layout edit that
 * drops one of these ids fails at bind time.
 */
package com.jalrevo.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrevo.R;
import com.jude.rollviewpager.RollPagerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * Views that received click listeners, kept here so unbind can still detach them after the
   * fragment's own fields are nulled.
   */
  private View leftTextViewClickView;
  private View rightTextViewClickView;
  private View functionImageViewClickView;
  private View leftImageViewClickView;
  private View rightImageViewClickView;
  private View handInputTextViewClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.rollpagerView = Utils.findRequiredViewAsType(source, R.id.rollpagerView, "field 'rollpagerView'", RollPagerView.class);
    target.functionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.functionsRecyclerView, "field 'functionsRecyclerView'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.currentTextView = Utils.findRequiredViewAsType(source, R.id.currentTextView, "field 'currentTextView'", TextView.class);
    View view;
    // Clickable views are looked up and cast in two steps because the same view both fills a field
    // and receives a listener.
    view = Utils.findRequiredView(source, R.id.leftTextView, "field 'leftTextView' and method 'onViewClicked'");
    target.leftTextView = Utils.castView(view, R.id.leftTextView, "field 'leftTextView'", TextView.class);
    leftTextViewClickView = view;
    // DebouncingOnClickListener drops a click that arrives before clicking is re-enabled on the
    // next main-thread pass. That gate is shared by every such listener, so when two of these
    // controls are tapped in the same frame, only the first runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightTextView, "field 'rightTextView' and method 'onViewClicked'");
    target.rightTextView = Utils.castView(view, R.id.rightTextView, "field 'rightTextView'", TextView.class);
    rightTextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.functionImageView, "field 'functionImageView' and method 'onViewClicked'");
    target.functionImageView = Utils.castView(view, R.id.functionImageView, "field 'functionImageView'", ImageView.class);
    functionImageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftImageView, "field 'leftImageView' and method 'onViewClicked'");
    target.leftImageView = Utils.castView(view, R.id.leftImageView, "field 'leftImageView'", ImageView.class);
    leftImageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView' and method 'onViewClicked'");
    target.rightImageView = Utils.castView(view, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
    rightImageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handInputTextView, "field 'handInputTextView' and method 'onViewClicked'");
    target.handInputTextView = Utils.castView(view, R.id.handInputTextView, "field 'handInputTextView'", TextView.class);
    handInputTextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get fields only, with no click handling.
    target.switchFunctionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.switchFunctionConstraintLayout, "field 'switchFunctionConstraintLayout'", ConstraintLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.backImageView, "field 'backImageView'", ImageView.class);
    target.rightFunction2TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction2TextView, "field 'rightFunction2TextView'", TextView.class);
    target.rightFunction1TextView = Utils.findRequiredViewAsType(source, R.id.rightFunction1TextView, "field 'rightFunction1TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
    // instance lives on, and makes any late access fail with a NullPointerException.
    target.rollpagerView = null;
    target.functionsRecyclerView = null;
    target.constraintLayout = null;
    target.currentTextView = null;
    target.leftTextView = null;
    target.rightTextView = null;
    target.functionImageView = null;
    target.leftImageView = null;
    target.rightImageView = null;
    target.handInputTextView = null;
    target.switchFunctionConstraintLayout = null;
    target.titleTextView = null;
    target.backImageView = null;
    target.rightFunction2TextView = null;
    target.rightFunction1TextView = null;

    // Removing the listeners drops the references to the fragment that the views hold through the
    // anonymous listeners.
    leftTextViewClickView.setOnClickListener(null);
    leftTextViewClickView = null;
    rightTextViewClickView.setOnClickListener(null);
    rightTextViewClickView = null;
    functionImageViewClickView.setOnClickListener(null);
    functionImageViewClickView = null;
    leftImageViewClickView.setOnClickListener(null);
    leftImageViewClickView = null;
    rightImageViewClickView.setOnClickListener(null);
    rightImageViewClickView = null;
    handInputTextViewClickView.setOnClickListener(null);
    handInputTextViewClickView = null;
  }
}
