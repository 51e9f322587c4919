/*
 * Keeps the fragment only between construction and unbind. It writes rvContent in on construction
 * and clears it out again on unbind.
 */
package com.jalrevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrevo.R;

/**
 * Binds rvContent from the fragment's layout; the id is required and must be a RecyclerView.
 */
public class ServerMessageFragment_ViewBinding implements Unbinder {
  private ServerMessageFragment target;

  @UiThread
  public ServerMessageFragment_ViewBinding(ServerMessageFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerMessageFragment target = this.target;
    // unbind works once; after target is nulled, any further call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the fragment's reference to the view once binding ends.
    target.rvContent = null;
  }
}
