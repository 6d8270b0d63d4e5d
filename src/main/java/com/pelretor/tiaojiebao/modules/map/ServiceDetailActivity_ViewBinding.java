/*
 * Fills ServiceDetailActivity's name and address text views and its user list from the layout when
 * the binding is built. unbind clears the three fields and then the target, and a second unbind
 * throws.
 */
package com.pelretor.tiaojiebao.modules.map;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class ServiceDetailActivity_ViewBinding<T extends ServiceDetailActivity> implements Unbinder {
  protected T target;

  public ServiceDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so the first missing id or wrong view type stops binding there.
    // Fields after it stay unset.
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLvUser = finder.findRequiredViewAsType(source, R.id.lv_user, "field 'mLvUser'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvAddress = null;
    target.mLvUser = null;

    this.target = null;
  }
}
