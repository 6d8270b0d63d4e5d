/*
 * Fills the five bound view fields of a MyApplyDetailActivity with views found by id, and clears
 * them on unbind. Each lookup is a required one through the Finder, typed to the field's class.
 * unbind nulls the fields and the stored target.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import android.widget.ListViewForScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class MyApplyDetailActivity_ViewBinding<T extends MyApplyDetailActivity> implements Unbinder {
  protected T target;

  public MyApplyDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvDetail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvDepartInfo = finder.findRequiredViewAsType(source, R.id.tv_depart_info, "field 'mTvDepartInfo'", TextView.class);
    target.mTvStreetInfo = finder.findRequiredViewAsType(source, R.id.tv_street_info, "field 'mTvStreetInfo'", TextView.class);
    target.mLvNum = finder.findRequiredViewAsType(source, R.id.lv_num, "field 'mLvNum'", ListViewForScrollView.class);
    target.mLvStatus = finder.findRequiredViewAsType(source, R.id.lv_status, "field 'mLvStatus'", ListViewForScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDetail = null;
    target.mTvDepartInfo = null;
    target.mTvStreetInfo = null;
    target.mLvNum = null;
    target.mLvStatus = null;

    this.target = null;
  }
}
