/*
 * Screen that shows the legal publicity layout under its title; click opens WebViewActivity at
 * FAZHIPUDONG_URL, and launchMe starts the screen from any activity.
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
 * Legal publicity poster; tapping the image (bound in the binding) opens its web page.
 */
public class FaZhiPuDongActivity extends BaseActivity {
    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        // A plain layout info keeps the default navigation, where the Home and Me tabs return null
        // for the left one.
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView() {
    }

    /**
     * Package-private, so a binding class in this package can call it.
     */
    void click() {
        WebViewActivity.launchMe(getActivity(), null, Constants.FAZHIPUDONG_URL);
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_fazhipudong;
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_fazhipudong;
    }

    public static void launchMe(Activity activity) {
        Intent intent = new Intent(activity, FaZhiPuDongActivity.class);
        activity.startActivity(intent);
    }
}
