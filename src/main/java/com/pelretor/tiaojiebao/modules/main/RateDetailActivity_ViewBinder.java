/*
 * Lets ButterKnife bind RateDetailActivity: bind builds a RateDetailActivity_ViewBinding from
 * target, finder and source and returns it as the Unbinder.
 */
package com.pelretor.tiaojiebao.modules.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RateDetailActivity_ViewBinder implements ViewBinder<RateDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, RateDetailActivity target, Object source) {
    return new RateDetailActivity_ViewBinding<>(target, finder, source);
  }
}
