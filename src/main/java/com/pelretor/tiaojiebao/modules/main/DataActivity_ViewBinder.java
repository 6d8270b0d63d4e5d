/*
 * Creates the DataActivity_ViewBinding that wires up DataActivity's banner, button list and click
 * handler.
 */
package com.pelretor.tiaojiebao.modules.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DataActivity_ViewBinder implements ViewBinder<DataActivity> {
  @Override public Unbinder bind(Finder finder, DataActivity target, Object source) {
    return new DataActivity_ViewBinding<>(target, finder, source);
  }
}
