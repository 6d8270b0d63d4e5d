/*
 * ButterKnife view binder for MyApplyDetailActivity; bind creates the
 * MyApplyDetailActivity_ViewBinding that fills its view fields from the source.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyApplyDetailActivity_ViewBinder implements ViewBinder<MyApplyDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MyApplyDetailActivity target, Object source) {
    return new MyApplyDetailActivity_ViewBinding<>(target, finder, source);
  }
}
