/*
 * Looks up PayActivity's three radio buttons by id and stores them in its fields, then clears them
 * again on unbind. Each lookup fails when the view is missing or of another type. unbind may run
 * only once: it nulls target, so a second call throws.
 */
package com.pelretor.tiaojiebao.modules.home;

import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  public PayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBtnAlipay = finder.findRequiredViewAsType(source, R.id.btn_alipay, "field 'mBtnAlipay'", RadioButton.class);
    target.mBtnWx = finder.findRequiredViewAsType(source, R.id.btn_wx, "field 'mBtnWx'", RadioButton.class);
    target.mBtnBank = finder.findRequiredViewAsType(source, R.id.btn_bank, "field 'mBtnBank'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnAlipay = null;
    target.mBtnWx = null;
    target.mBtnBank = null;

    this.target = null;
  }
}
