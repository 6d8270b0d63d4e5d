/*
 * Fills DeptListActivity's RecyclerView and title fields from the layout when the binding is
 * built. unbind clears both fields and then the target, and calling it twice throws.
 */
package com.pelretor.tiaojiebao.modules.main.dept;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class DeptListActivity_ViewBinding<T extends DeptListActivity> implements Unbinder {
  protected T target;

  public DeptListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing rv_dept or tv_title, or a view of another type, fails
    // at bind time.
    target.mRvDept = finder.findRequiredViewAsType(source, R.id.rv_dept, "field 'mRvDept'", RecyclerView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvDept = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
