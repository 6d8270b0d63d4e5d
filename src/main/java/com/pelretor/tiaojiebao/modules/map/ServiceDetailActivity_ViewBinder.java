/*
 * Binds ServiceDetailActivity's annotated views by building a ServiceDetailActivity_ViewBinding
 * for the given target and source.
 */
package com.pelretor.tiaojiebao.modules.map;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceDetailActivity_ViewBinder implements ViewBinder<ServiceDetailActivity> {
  @Override public Unbinder bind(Finder finder, ServiceDetailActivity target, Object source) {
    return new ServiceDetailActivity_ViewBinding<>(target, finder, source);
  }
}
