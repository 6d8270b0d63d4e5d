/*
 * Lets ButterKnife bind MsgActivity: bind passes target, finder and source to
 * MsgActivity_ViewBinding and returns it as the Unbinder.
 */
package com.pelretor.tiaojiebao.modules.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MsgActivity_ViewBinder implements ViewBinder<MsgActivity> {
  @Override
  public Unbinder bind(Finder finder, MsgActivity target, Object source) {
    return new MsgActivity_ViewBinding<>(target, finder, source);
  }
}
