/*
 * Fills SearchActivity's search box and result list from the layout when the binding is built.
 * unbind clears both fields and then the target, and a second unbind throws.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of the wrong type fails at bind time
    // instead of leaving a null field.
    target.mEtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLvSearch = finder.findRequiredViewAsType(source, R.id.lv_search, "field 'mLvSearch'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearch = null;
    target.mLvSearch = null;

    this.target = null;
  }
}
