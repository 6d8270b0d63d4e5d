/*
 * Creates the FaZhiPuDongActivity_ViewBinding that attaches the click handler to the activity's iv
 * view.
 */
package com.pelretor.tiaojiebao.modules.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaZhiPuDongActivity_ViewBinder implements ViewBinder<FaZhiPuDongActivity> {
  @Override public Unbinder bind(Finder finder, FaZhiPuDongActivity target, Object source) {
    return new FaZhiPuDongActivity_ViewBinding<>(target, finder, source);
  }
}
