/*
 * Passes the target, finder and source to a new DeptDetailActivity_ViewBinding and returns it as
 * the Unbinder for these bindings.
 */
package com.pelretor.tiaojiebao.modules.main.dept;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeptDetailActivity_ViewBinder implements ViewBinder<DeptDetailActivity> {
    @Override public Unbinder bind(Finder finder, DeptDetailActivity target, Object source) {
        return new DeptDetailActivity_ViewBinding<>(target, finder, source);
    }
}
