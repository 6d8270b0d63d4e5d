/*
 * Passes the target, finder and source to a new DeptListActivity_ViewBinding and returns it as the
 * Unbinder for these bindings.
 */
package com.pelretor.tiaojiebao.modules.main.dept;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeptListActivity_ViewBinder implements ViewBinder<DeptListActivity> {
    @Override public Unbinder bind(Finder finder, DeptListActivity target, Object source) {
        return new DeptListActivity_ViewBinding<>(target, finder, source);
    }
}
