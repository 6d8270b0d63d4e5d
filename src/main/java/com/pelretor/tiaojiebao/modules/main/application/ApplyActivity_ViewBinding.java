/*
 * Fills ApplyActivity's option list field from the layout when the binding is built, and clears it
 * again on unbind so the activity keeps no view reference afterwards.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class ApplyActivity_ViewBinding<T extends ApplyActivity> implements Unbinder {
  protected T target;

  public ApplyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required, so a layout without lv_option, or one whose view there is not a
    // ListView, fails here at bind time.
    target.mLvOption = finder.findRequiredViewAsType(source, R.id.lv_option, "field 'mLvOption'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvOption = null;

    this.target = null;
  }
}
