/*
 * Finds RegActivity's phone, password, repeated-password and code fields and its code button by
 * id, assigns them to the activity, and clears them on unbind.
 */
package com.pelretor.tiaojiebao.modules.home;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class RegActivity_ViewBinding<T extends RegActivity> implements Unbinder {
  protected T target;

  public RegActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when the view is missing or not of the requested type, so the layout must
    // contain all five ids.
    target.mEtRegPhone = finder.findRequiredViewAsType(source, R.id.et_reg_phone, "field 'mEtRegPhone'", EditText.class);
    target.mEtRegPassAgain = finder.findRequiredViewAsType(source, R.id.et_reg_passagain, "field 'mEtRegPassAgain'", EditText.class);
    target.mEtRegPass = finder.findRequiredViewAsType(source, R.id.et_reg_pass, "field 'mEtRegPass'", EditText.class);
    target.mEtGetCode = finder.findRequiredViewAsType(source, R.id.et_getcode, "field 'mEtGetCode'", EditText.class);
    target.mBtnGetCode = finder.findRequiredViewAsType(source, R.id.btn_getcode, "field 'mBtnGetCode'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: it nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtRegPhone = null;
    target.mEtRegPassAgain = null;
    target.mEtRegPass = null;
    target.mEtGetCode = null;
    target.mBtnGetCode = null;

    this.target = null;
  }
}
