/*
 * Butter Knife's generated binder for LoginActivity: bind hands the target and view source to a
 * new LoginActivity_ViewBinding, which fills its @BindView fields.
 */
package com.pelretor.tiaojiebao.modules.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
