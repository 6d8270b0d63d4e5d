/*
 * Builds the RouteActivity binding for the binding library. The Unbinder it returns is what later
 * clears mMapView.
 */
package com.pelretor.tiaojiebao.modules.map;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RouteActivity_ViewBinder implements ViewBinder<RouteActivity> {
  /**
   * Creates the binding for the map view.
   */
  @Override public Unbinder bind(Finder finder, RouteActivity target, Object source) {
    return new RouteActivity_ViewBinding<>(target, finder, source);
  }
}
