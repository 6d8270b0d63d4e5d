/*
 * Butter Knife's generated binder for InfoActivity: bind hands the target and view source to a new
 * InfoActivity_ViewBinding, which fills its @BindView fields.
 */
package com.pelretor.tiaojiebao.modules.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class InfoActivity_ViewBinder implements ViewBinder<InfoActivity> {
  @Override public Unbinder bind(Finder finder, InfoActivity target, Object source) {
    return new InfoActivity_ViewBinding<>(target, finder, source);
  }
}
