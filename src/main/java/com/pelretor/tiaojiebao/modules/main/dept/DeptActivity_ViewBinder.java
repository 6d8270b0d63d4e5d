/*
 * Passes the target, finder and source to a new DeptActivity_ViewBinding and returns it as the
 * Unbinder for these bindings.
 */
package com.pelretor.tiaojiebao.modules.main.dept;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeptActivity_ViewBinder implements ViewBinder<DeptActivity> {
    @Override public Unbinder bind(Finder finder, DeptActivity target, Object source) {
        return new DeptActivity_ViewBinding<>(target, finder, source);
    }
}
