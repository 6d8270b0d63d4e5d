/*
 * ButterKnife view binder that binds a MyApplyActivity by creating its MyApplyActivity_ViewBinding
 * from the given finder and source.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyApplyActivity_ViewBinder implements ViewBinder<MyApplyActivity> {
  @Override
  public Unbinder bind(Finder finder, MyApplyActivity target, Object source) {
    return new MyApplyActivity_ViewBinding<>(target, finder, source);
  }
}
