/*
 * Sets RouteActivity's map field at bind time and clears both it and the target on the one unbind
 * allowed.
 */
package com.pelretor.tiaojiebao.modules.map;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.pelretor.tiaojiebao.R;

/**
 * Binds the map view.
 */
public class RouteActivity_ViewBinding<T extends RouteActivity> implements Unbinder {
  protected T target;

  public RouteActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required, so a layout without map, or with a view there that is not an AMap
    // MapView, fails before initView can use the field.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    this.target = null;
  }
}
