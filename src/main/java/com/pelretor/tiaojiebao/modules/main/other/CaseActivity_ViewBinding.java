/*
 * Fills five CaseActivity fields from the layout when the binding is built: a title, a ViewPager,
 * its TabLayout, a frame container and a linear layout. unbind clears all five and then the
 * target, and a second call throws.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pelretor.tiaojiebao.R;

public class CaseActivity_ViewBinding<T extends CaseActivity> implements Unbinder {
  protected T target;

  public CaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The field and the layout id differ in name: mVpArticle is taken from view_pager. Renaming
    // either side means changing this line.
    target.mVpArticle = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mVpArticle'", ViewPager.class);
    // mTabLayout likewise comes from tab_layout, a design-library TabLayout.
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mFlContainer = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    // All five lookups are required, so any missing id or mismatched view type fails during
    // binding. Fields after the failing one stay unset.
    target.mLlCase = finder.findRequiredViewAsType(source, R.id.ll_case, "field 'mLlCase'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mVpArticle = null;
    target.mTabLayout = null;
    target.mFlContainer = null;
    target.mLlCase = null;

    this.target = null;
  }
}
