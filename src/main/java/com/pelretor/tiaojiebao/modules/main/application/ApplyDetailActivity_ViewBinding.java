/*
 * Binds the views of an ApplyDetailActivity layout into the target's fields and releases them
 * again. The constructor looks up each required view by id in source through the Finder and casts
 * it to the field's type; tv_apply_type also gets a debouncing click listener that calls
 * target.selectType. unbind nulls each field, clears that listener and then drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class ApplyDetailActivity_ViewBinding<T extends ApplyDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener from the same view.
   */
  private View applyTypeView;

  public ApplyDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEtName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvCommunity = finder.findRequiredViewAsType(source, R.id.tv_community, "field 'mTvCommunity'", TextView.class);
    target.mTvStreet = finder.findRequiredViewAsType(source, R.id.tv_street, "field 'mTvStreet'", TextView.class);
    target.mLlInfo = finder.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mEtOutline = finder.findRequiredViewAsType(source, R.id.et_outline, "field 'mEtOutline'", EditText.class);
    View view;
    // Looked up once, then both cast into the field and given the listener; the quoted text names
    // the field and method in the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_apply_type, "field 'mTvApplyType' and method 'selectType'");
    target.mTvApplyType = finder.castView(view, R.id.tv_apply_type, "field 'mTvApplyType'", TextView.class);
    applyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType();
      }
    });
    target.mLlApplyCompany = finder.findRequiredViewAsType(source, R.id.ll_apply_company, "field 'mLlApplyCompany'", LinearLayout.class);
    target.mLlApplyPerson = finder.findRequiredViewAsType(source, R.id.ll_apply_person, "field 'mLlApplyPerson'", LinearLayout.class);
    target.mLvApply = finder.findRequiredViewAsType(source, R.id.lv_apply, "field 'mLvApply'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvCommunity = null;
    target.mTvStreet = null;
    target.mLlInfo = null;
    target.mEtOutline = null;
    target.mTvApplyType = null;
    target.mLlApplyCompany = null;
    target.mLlApplyPerson = null;
    target.mLvApply = null;

    // The listener is cleared before the reference is dropped, so the view no longer calls into
    // the target.
    applyTypeView.setOnClickListener(null);
    applyTypeView = null;

    this.target = null;
  }
}
