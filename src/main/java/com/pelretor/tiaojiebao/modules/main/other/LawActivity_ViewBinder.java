/*
 * Hands ButterKnife a LawActivity_ViewBinding for the given target, finder and source; the
 * returned Unbinder releases those bindings.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LawActivity_ViewBinder implements ViewBinder<LawActivity> {
  @Override public Unbinder bind(Finder finder, LawActivity target, Object source) {
    return new LawActivity_ViewBinding<>(target, finder, source);
  }
}
