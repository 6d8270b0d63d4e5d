/*
 * Fills AboutActivity's version text field from the layout when the binding is built, and clears
 * it on unbind so no view reference is left behind.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  public AboutActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required, so a layout without tv_version, or one whose view there is not a
    // TextView, fails at bind time.
    target.mTvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvVersion = null;

    this.target = null;
  }
}
