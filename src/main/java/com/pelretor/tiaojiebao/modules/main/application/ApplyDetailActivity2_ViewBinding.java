/*
 * Fills ApplyDetailActivity2's RecyclerView field from the layout when the binding is built, and
 * clears it on unbind so the activity keeps no view reference afterwards.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class ApplyDetailActivity2_ViewBinding<T extends ApplyDetailActivity2> implements Unbinder {
  protected T target;

  public ApplyDetailActivity2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required, so a layout without rv_apply, or one whose view there is not a
    // support-library RecyclerView, fails here at bind time.
    target.mRvApply = finder.findRequiredViewAsType(source, R.id.rv_apply, "field 'mRvApply'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvApply = null;

    this.target = null;
  }
}
