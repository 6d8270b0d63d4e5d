/*
 * Binds MapActivity's annotated views by building a MapActivity_ViewBinding for the given target
 * and source.
 */
package com.pelretor.tiaojiebao.modules.map;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapActivity_ViewBinder implements ViewBinder<MapActivity> {
  @Override public Unbinder bind(Finder finder, MapActivity target, Object source) {
    return new MapActivity_ViewBinding<>(target, finder, source);
  }
}
