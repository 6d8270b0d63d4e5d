/*
 * A menu screen built on BaseActivity with four buttons. The first three open DataActivity with
 * the QA, law or case type constant from CaseActivity, and the fourth opens UsageActivity. Layout
 * and title come from the resource getters, initView has nothing to set up, and the pattern layout
 * overrides createLeftNavigation to return null.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.OnClick;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.modules.main.DataActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

public class LawActivity extends BaseActivity {
    @Override
    protected void initView() {
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_law;
    }

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo(){
            @Override
            public View createLeftNavigation(FrameLayout parent) {
                return null;
            }
        };
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_law;
    }
    /**
     * One ButterKnife click method serves all four buttons and dispatches on the clicked view's
     * id.
     */
    @OnClick({R.id.tv_b1, R.id.tv_b2, R.id.tv_b3, R.id.tv_b4})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_b1:
                // These type values are the ones CaseActivity later reads to choose its title and
                // layout.
                DataActivity.launchMe(getActivity(),null,CaseActivity.TYPE_QA);
                break;
            case R.id.tv_b2:
                DataActivity.launchMe(getActivity(),null,CaseActivity.TYPE_LAW);
                break;
            case R.id.tv_b3:
                DataActivity.launchMe(getActivity(),null,CaseActivity.TYPE_CASE);
                break;
            case R.id.tv_b4:
                UsageActivity.launchMe(getActivity(),null);
                break;
        }
    }
}
