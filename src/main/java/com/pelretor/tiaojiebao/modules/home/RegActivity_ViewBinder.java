/*
 * Gives ButterKnife a factory for RegActivity: bind returns a RegActivity_ViewBinding that fills
 * the activity's view fields from the source.
 */
package com.pelretor.tiaojiebao.modules.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegActivity_ViewBinder implements ViewBinder<RegActivity> {
  @Override public Unbinder bind(Finder finder, RegActivity target, Object source) {
    return new RegActivity_ViewBinding<>(target, finder, source);
  }
}
