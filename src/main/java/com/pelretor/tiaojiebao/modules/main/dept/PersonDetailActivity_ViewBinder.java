/*
 * Binds a PersonDetailActivity's views by constructing PersonDetailActivity_ViewBinding and
 * returns it as the Unbinder that later clears them.
 */
package com.pelretor.tiaojiebao.modules.main.dept;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonDetailActivity_ViewBinder implements ViewBinder<PersonDetailActivity> {
  @Override public Unbinder bind(Finder finder, PersonDetailActivity target, Object source) {
    return new PersonDetailActivity_ViewBinding<>(target, finder, source);
  }
}
