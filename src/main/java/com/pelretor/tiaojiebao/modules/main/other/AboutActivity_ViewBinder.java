/*
 * Binds an AboutActivity's views by constructing AboutActivity_ViewBinding and returns it as the
 * Unbinder that later clears them.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}
