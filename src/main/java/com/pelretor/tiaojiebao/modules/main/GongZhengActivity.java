/*
 * Screen that shows the notary service layout under its title; click opens WebViewActivity at
 * GONGZHENG_URL, and launchMe starts the screen from any activity.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.app.Activity;
import android.content.Intent;

import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.modules.main.other.WebViewActivity;

/**
 * Notary service poster; tapping the image (bound in the binding) opens its web page.
 */
public class GongZhengActivity extends BaseActivity {
    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        // A plain layout info keeps the default navigation; the home tabs instead return null for
        // the left one.
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView() {
    }

    void click() {
        WebViewActivity.launchMe(getActivity(), null, Constants.GONGZHENG_URL);
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_gongzheng;
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_gongzheng;
    }

    /**
     * Starts the screen with an intent that carries no extras.
     */
    public static void launchMe(Activity activity) {
        Intent intent = new Intent(activity, GongZhengActivity.class);
        activity.startActivity(intent);
    }
}
