/*
 * Fills MapActivity's two text inputs and its AMap MapView from the layout when the binding is
 * built. unbind clears all three and then the target. The binding only assigns fields and passes
 * no lifecycle calls to the map view.
 */
package com.pelretor.tiaojiebao.modules.map;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.pelretor.tiaojiebao.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  public MapActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEtPerson = finder.findRequiredViewAsType(source, R.id.et_person, "field 'mEtPerson'", EditText.class);
    target.mEtOrg = finder.findRequiredViewAsType(source, R.id.et_org, "field 'mEtOrg'", EditText.class);
    // The map view is looked up under the id map and must be an AMap MapView, or binding fails
    // here.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPerson = null;
    target.mEtOrg = null;
    target.mMapView = null;

    this.target = null;
  }
}
