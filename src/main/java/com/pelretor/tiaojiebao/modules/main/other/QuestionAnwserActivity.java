/*
 * Shows a question-and-answer web page in a WebView and steers it with EventBus events. The
 * constructor registers lifecycle listeners with the base class. After the layout is applied,
 * initView sets up the WebView and the activity registers on EventBus; on destroy it unregisters
 * and destroys the WebView. Each QAInfo event then calls one of two JavaScript functions in the
 * loaded page, chosen by the event's type. HelloWebViewClient keeps link navigation inside the
 * WebView and shows the progress bar while a page loads.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.bean.QAInfo;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

import de.greenrobot.event.EventBus;

import cyrarex.android.activities.baseclasses.NormalActivityBase;
import cyrarex.android.activities.extenders.ActivityBundleEventListenerBase;
import cyrarex.android.activities.extenders.ActivityCommonEventListenerBase;
import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.utilities.ExceptionUtil;
import cyrarex.android.utilities.event.EventArgs;
import cyrarex.android.utilities.event.StateEventArgs;

public class QuestionAnwserActivity  extends NormalActivityBase<AppPatternLayoutInfo> implements View.OnClickListener{
    private WebView m_webView;
    private ProgressBar m_bar;
    private Handler mHandler = new Handler();

    private long exitTime;
    @Override
    public AppPatternLayoutInfo createPatternLayoutInfo() {
        return null;
    }

    public QuestionAnwserActivity() {
        // Runs after the layout is applied, so the findViewById calls in initView can find the
        // WebView and the progress bar.
        forPostApplyLayout().add(this, new ActivityBundleEventListenerBase() {
            @Override
            public void onEvent(IActivityExtender activity, StateEventArgs<Bundle> args) {
               initView();
                EventBus.getDefault().register(QuestionAnwserActivity.this);
            }
        });
        forDestroy().add(this, new ActivityCommonEventListenerBase() {
            @Override
            public void onEvent(IActivityExtender activity, EventArgs args) {
                // Unregisters before destroying the WebView, so no later QAInfo event reaches a
                // destroyed view.
                EventBus.getDefault().unregister(QuestionAnwserActivity.this);
                m_webView.destroy();
            }
        });
        forResume().add(this, new ActivityCommonEventListenerBase() {
            @Override
            public void onEvent(IActivityExtender activity, EventArgs args) {
            }
        });
        forPause().add(this, new ActivityCommonEventListenerBase() {
            @Override
            public void onEvent(IActivityExtender activity, EventArgs args) {
            }
        });

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public Integer getNameResId() {
        return R.string.navbar_title_question_answer;
    }
    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_promotion;
    }
    /**
     * EventBus delivers QAInfo events to this method by its onEvent name and parameter type. The
     * null check skips events that arrive before initView has run. Type 1 calls answerList in the
     * page, and any other type calls answerDetail.
     */
    public void onEvent(QAInfo qaInfo)
    {
        if (m_webView!=null)
        {
            if (qaInfo.getType()==1)
            {
                m_webView.loadUrl("javascript:window.answerList()");
            }else
            {
                m_webView.loadUrl("javascript:window.answerDetail()");
            }

        }
    }
    private void initView(){
        m_bar = (ProgressBar) findViewById(R.id.progress_loading);
        m_webView = (WebView) findViewById(R.id.webview);
        // JavaScript must be on both for the page itself and for the javascript: calls made in
        // onEvent.
        m_webView.getSettings().setJavaScriptEnabled(true);
        m_webView.getSettings().setDomStorageEnabled(true);
        m_webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        m_webView.loadUrl(Constants.QA_ANSWER_URL);

        m_webView.setWebViewClient(new HelloWebViewClient());
        m_webView.setWebChromeClient(new WebChromeClient());
    }

    public static void launchMe(Activity fromActivity, Integer requestCode) {
        // Fails fast on a null caller. A null requestCode falls back to 33400.
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");

        Intent intent = new Intent(fromActivity, QuestionAnwserActivity.class);
        fromActivity.startActivityForResult(intent, requestCode == null ? 33400 : requestCode);
    }


    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // Shown on each page start and hidden on each finish, so the bar follows the current
            // load.
            m_bar.setVisibility(View.VISIBLE);
        }
        @Override
        public void onPageFinished(WebView view, String url)
        {
            m_bar.setVisibility(View.GONE);

        }

    }



}
