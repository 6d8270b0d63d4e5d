/*
 * Hands ButterKnife a CaseActivity_ViewBinding for the given target, finder and source; the
 * returned Unbinder releases those bindings.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CaseActivity_ViewBinder implements ViewBinder<CaseActivity> {
  @Override public Unbinder bind(Finder finder, CaseActivity target, Object source) {
    return new CaseActivity_ViewBinding<>(target, finder, source);
  }
}
