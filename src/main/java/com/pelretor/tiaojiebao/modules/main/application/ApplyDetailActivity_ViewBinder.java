/*
 * Gives ButterKnife the binder for ApplyDetailActivity: each bind call returns a new
 * ApplyDetailActivity_ViewBinding built from the target, finder and source, used as its Unbinder.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyDetailActivity_ViewBinder implements ViewBinder<ApplyDetailActivity> {
  @Override public Unbinder bind(Finder finder, ApplyDetailActivity target, Object source) {
    return new ApplyDetailActivity_ViewBinding<>(target, finder, source);
  }
}
