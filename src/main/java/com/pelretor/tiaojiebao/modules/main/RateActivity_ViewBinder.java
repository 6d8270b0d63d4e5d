/*
 * Lets ButterKnife bind RateActivity: bind passes target, finder and source to
 * RateActivity_ViewBinding and returns it as the Unbinder.
 */
package com.pelretor.tiaojiebao.modules.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RateActivity_ViewBinder implements ViewBinder<RateActivity> {
  @Override
  public Unbinder bind(Finder finder, RateActivity target, Object source) {
    return new RateActivity_ViewBinding<>(target, finder, source);
  }
}
