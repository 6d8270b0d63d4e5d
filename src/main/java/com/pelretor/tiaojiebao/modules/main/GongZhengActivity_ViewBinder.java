/*
 * Creates the GongZhengActivity_ViewBinding that attaches the click handler to the activity's iv
 * view.
 */
package com.pelretor.tiaojiebao.modules.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GongZhengActivity_ViewBinder implements ViewBinder<GongZhengActivity> {
  @Override public Unbinder bind(Finder finder, GongZhengActivity target, Object source) {
    return new GongZhengActivity_ViewBinding<>(target, finder, source);
  }
}
