/*
 * Fills MsgActivity's message list field from the layout when the binding is built, and clears it
 * again on unbind so the activity keeps no view reference afterwards.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class MsgActivity_ViewBinding<T extends MsgActivity> implements Unbinder {
  protected T target;

  public MsgActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required, so a layout without lv_msg, or one whose view there is not a
    // ListView, fails here at bind time.
    target.mLvMsg = finder.findRequiredViewAsType(source, R.id.lv_msg, "field 'mLvMsg'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvMsg = null;

    this.target = null;
  }
}
