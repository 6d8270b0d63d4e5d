/*
 * ButterKnife binding for InfoActivity: the constructor fills the name, ID card and phone view
 * fields from the source, and unbind nulls them.
 */
package com.pelretor.tiaojiebao.modules.home;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class InfoActivity_ViewBinding<T extends InfoActivity> implements Unbinder {
  protected T target;

  public InfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.mEtName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtCard = finder.findRequiredViewAsType(source, R.id.et_card, "field 'mEtCard'", EditText.class);
    target.mTvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind runs once: the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtName = null;
    target.mEtCard = null;
    target.mTvPhone = null;

    this.target = null;
  }
}
