package com.pelretor.tiaojiebao.modules.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageActivity_ViewBinder implements ViewBinder<HomePageActivity> {
  /**
   * Creates the binding for the banner and the entries.
   */
  @Override public Unbinder bind(Finder finder, HomePageActivity target, Object source) {
    return new HomePageActivity_ViewBinding<>(target, finder, source);
  }
}
