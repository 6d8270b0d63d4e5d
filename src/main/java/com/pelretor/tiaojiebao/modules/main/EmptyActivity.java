/*
 * Shows activity_empty with no setup, and returns null instead of an AppPatternLayoutInfo, unlike
 * the other screens here, which return a fresh default one.
 */
package com.pelretor.tiaojiebao.modules.main;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

public class EmptyActivity extends BaseActivity {
    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_empty;
    }
}
