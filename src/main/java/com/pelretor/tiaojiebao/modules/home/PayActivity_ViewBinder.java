/*
 * Gives ButterKnife a factory for PayActivity: bind returns a PayActivity_ViewBinding that fills
 * the activity's view fields from the given source.
 */
package com.pelretor.tiaojiebao.modules.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayActivity_ViewBinder implements ViewBinder<PayActivity> {
  @Override public Unbinder bind(Finder finder, PayActivity target, Object source) {
    return new PayActivity_ViewBinding<>(target, finder, source);
  }
}
