/*
 * Gives every activity of the app a fixed lifecycle frame: the constructor registers listeners on
 * NormalActivityBase's events. After the layout is applied, views are bound and initView then
 * initData run; resume and pause forward to doInResume and doInPause, and the RESULT_OK handler
 * forwards to forResultOk. Subclasses supply initView and the pattern layout info, and override
 * the empty hooks as needed.
 */
package com.pelretor.tiaojiebao.modules.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

import cyrarex.android.activities.baseclasses.NormalActivityBase;
import cyrarex.android.activities.extenders.ActivityBundleEventListenerBase;
import cyrarex.android.activities.extenders.ActivityCommonEventListenerBase;
import cyrarex.android.activities.extenders.ActivityResultHandlerListenerBase;
import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.utilities.event.EventArgs;
import cyrarex.android.utilities.event.StateEventArgs;

/**
 * Activity基类
 * 
 */
public abstract class BaseActivity extends NormalActivityBase<AppPatternLayoutInfo> implements View.OnClickListener {

    protected Gson gson = new Gson();

    protected abstract void initView();

    protected void initData() {
    }

    protected void doInResume() {
    }

    protected void doInPause() {
    }

    protected void forResultOk(IActivityExtender activity, int requestCode, int resultCode, Intent data) {
    }

    protected abstract AppPatternLayoutInfo getAppPatternLayoutInfo();

    /**
     * Delegates to the abstract getAppPatternLayoutInfo, so each subclass decides its own header;
     * LoginActivity, for one, returns null.
     */
    @Override
    public AppPatternLayoutInfo createPatternLayoutInfo() {
        return getAppPatternLayoutInfo();
    }

    public BaseActivity() {

        forPostApplyLayout().add(this, new ActivityBundleEventListenerBase() {// 初始化
                    @Override
                    public void onEvent(IActivityExtender sender, StateEventArgs<Bundle> args) {
                        // Binding must come first because initView and initData read the @BindView
                        // fields, which are still null before this call.
                        ButterKnife.bind(getActivity());
                        initView();
                        initData();
                    }
                });

        forResume().add(this, new ActivityCommonEventListenerBase() {

            @Override
            public void onEvent(IActivityExtender sender, EventArgs args) {
                doInResume();
            }
        });

        forPause().add(this, new ActivityCommonEventListenerBase() {

            @Override
            public void onEvent(IActivityExtender sender, EventArgs args) {
                doInPause();
            }
        });

        // The handler is constructed with Activity.RESULT_OK and forwards whatever it receives to
        // forResultOk.
        registerResultHandler(this, new ActivityResultHandlerListenerBase(null, Activity.RESULT_OK) {
            @Override
            protected void handleActivityResult(IActivityExtender activity, int requestCode, int resultCode, Intent data) {
                forResultOk(activity, requestCode, resultCode, data);
            }
        });

    }

    /**
     * Does nothing for any view; subclasses that register themselves as a click listener override
     * it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

}
