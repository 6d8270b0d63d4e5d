/*
 * Gives ButterKnife the binder for ApplyDetailActivity2: each bind call returns a new
 * ApplyDetailActivity2_ViewBinding built from the target, finder and source, used as its Unbinder.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyDetailActivity2_ViewBinder implements ViewBinder<ApplyDetailActivity2> {
  @Override public Unbinder bind(Finder finder, ApplyDetailActivity2 target, Object source) {
    return new ApplyDetailActivity2_ViewBinding<>(target, finder, source);
  }
}
