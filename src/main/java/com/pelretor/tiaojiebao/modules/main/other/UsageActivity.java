/*
 * A static usage screen on BaseActivity. It supplies the layout, the title string and a default
 * AppPatternLayoutInfo, and its initView has nothing to set up.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import android.app.Activity;
import android.content.Intent;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

import cyrarex.android.utilities.ExceptionUtil;

public class UsageActivity extends BaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    public Integer getNameResId() {
        return R.string.title_useage;
    }

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }


    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_usage;
    }

    public static void launchMe(Activity fromActivity, Integer requestCode) {
        // Rejects a null caller and uses 33400 as the request code when none is given.
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");
        Intent intent = new Intent(fromActivity, UsageActivity.class);
        fromActivity.startActivityForResult(intent, requestCode == null ? 33400 : requestCode);
    }
}
