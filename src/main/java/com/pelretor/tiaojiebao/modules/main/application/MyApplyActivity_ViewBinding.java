/*
 * Fills MyApplyActivity's list, search box and button fields from one layout when the binding is
 * built. unbind nulls the same three fields and then the target, and a second unbind throws.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class MyApplyActivity_ViewBinding<T extends MyApplyActivity> implements Unbinder {
  protected T target;

  public MyApplyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so the first id that is missing or has the wrong view type stops
    // binding there. Fields after it stay unset.
    target.mLvApply = finder.findRequiredViewAsType(source, R.id.lv_apply, "field 'mLvApply'", ListView.class);
    target.mEtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mBtnLogin = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in the same order they were set.
    target.mLvApply = null;
    target.mEtSearch = null;
    target.mBtnLogin = null;

    this.target = null;
  }
}
