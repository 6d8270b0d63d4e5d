/*
 * ButterKnife's binder for ServiceListActivity: bind creates a ServiceListActivity_ViewBinding
 * that fills the target's @BindView fields from source.
 */
package com.pelretor.tiaojiebao.modules.map;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceListActivity_ViewBinder
        implements ViewBinder<ServiceListActivity> {
  @Override public Unbinder bind(Finder finder, ServiceListActivity target, Object source) {
    return new ServiceListActivity_ViewBinding<>(target, finder, source);
  }
}
