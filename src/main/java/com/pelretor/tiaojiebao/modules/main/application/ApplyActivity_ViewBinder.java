/*
 * Butter Knife binder that builds an ApplyActivity_ViewBinding for the given target, finder and
 * source and returns it as the Unbinder that later releases those bindings.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyActivity_ViewBinder implements ViewBinder<ApplyActivity> {
  @Override public Unbinder bind(Finder finder, ApplyActivity target, Object source) {
    return new ApplyActivity_ViewBinding<>(target, finder, source);
  }
}
