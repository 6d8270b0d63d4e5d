/*
 * Creates the ChangePwdActivity_ViewBinding that fills, and later clears, the activity's three
 * password fields.
 */
package com.pelretor.tiaojiebao.modules.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePwdActivity_ViewBinder implements ViewBinder<ChangePwdActivity> {
    @Override public Unbinder bind(Finder finder, ChangePwdActivity target, Object source) {
        return new ChangePwdActivity_ViewBinding<>(target, finder, source);
    }
}
