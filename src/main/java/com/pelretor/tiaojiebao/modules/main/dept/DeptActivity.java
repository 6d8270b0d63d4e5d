/*
 * Menu screen with four buttons. Three image buttons each open DeptListActivity for one kind of
 * organisation, and the fourth button opens PersonListActivity. ORG_TYPE holds the value sent as
 * the service type and ORG_TITLE the heading to show, matched by index, so both arrays must keep
 * the same length and order.
 */
package com.pelretor.tiaojiebao.modules.main.dept;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

public class DeptActivity extends BaseActivity{
    /**
     * DeptListActivity compares its type extra with ORG_TYPE[1] to decide whether to show the town
     * filter button, so the text of that entry is part of that check.
     */
    public static final String[] ORG_TYPE = {
            "专行业调解组织","街镇及村居调委会","民非调解工作室"};
    public static final String[] ORG_TITLE = {
            "专行业调解组织","街镇调委会","民非调解组织"};

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView() {

    }
    /**
     * Only the four ids listed here reach this switch. Any other id falls through with no action.
     */
    @OnClick({R.id.iv_zhuantiao,R.id.iv_jiezheng,R.id.iv_minfei,R.id.btn_person})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_zhuantiao :
                DeptListActivity.launchMe(getActivity(), ORG_TYPE[0], ORG_TITLE[0]);
                break;
            case R.id.iv_jiezheng :
                DeptListActivity.launchMe(getActivity(), ORG_TYPE[1], ORG_TITLE[1]);
                break;
            case R.id.iv_minfei :
                DeptListActivity.launchMe(getActivity(), ORG_TYPE[2], ORG_TITLE[2]);
                break;
            case R.id.btn_person :
                PersonListActivity.launchMe(getActivity());
                break;
        }

    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_dept;
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_dept;
    }

    public static void launchMe(Activity activity) {
        Intent intent = new Intent(activity, DeptActivity.class);
        activity.startActivity(intent);
    }
}
