package com.pelretor.tiaojiebao.modules.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeActivity_ViewBinder implements ViewBinder<MeActivity> {
  /**
   * Creates the binding for the user block and the entries.
   */
  @Override public Unbinder bind(Finder finder, MeActivity target, Object source) {
    return new MeActivity_ViewBinding<>(target, finder, source);
  }
}
