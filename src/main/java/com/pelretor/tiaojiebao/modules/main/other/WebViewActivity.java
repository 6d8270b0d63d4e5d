/*
 * Opens a URL passed in the intent inside a WebView with JavaScript and DOM storage on. launchMe
 * stores the URL as an extra. After the layout is applied, a listener registered in the
 * constructor reads the URL, exposes the activity to page scripts under WebViewJavascriptBridge,
 * and loads it with a time stamp appended. On destroy the WebView is destroyed. A result handler
 * is registered for OK results with an empty body. HelloWebViewClient keeps navigation in the view
 * and toggles the progress bar.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

import cyrarex.android.activities.baseclasses.NormalActivityBase;
import cyrarex.android.activities.extenders.ActivityBundleEventListenerBase;
import cyrarex.android.activities.extenders.ActivityCommonEventListenerBase;
import cyrarex.android.activities.extenders.ActivityResultHandlerListenerBase;
import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.utilities.ExceptionUtil;
import cyrarex.android.utilities.event.EventArgs;
import cyrarex.android.utilities.event.StateEventArgs;

public class WebViewActivity extends NormalActivityBase<AppPatternLayoutInfo> {
    private WebView m_webView;
    private ProgressBar m_bar;
    /**
     * Intent extra key written by launchMe and read by the page setup.
     */
    private static final String LINK_URL = "url";
    protected static final String R_SUCCESS = "success";
    protected static final String R_FALL = "fall";
    protected static final String R_CANCEL = "cancel";
    private String url;
    public static void launchMe(Activity fromActivity, Integer requestCode, String url) {
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");

        Intent intent = new Intent(fromActivity, WebViewActivity.class);
        intent.putExtra(LINK_URL, url);
        // A null requestCode falls back to 32680.
        fromActivity.startActivityForResult(intent, requestCode == null ? 32680 : requestCode);
    }

    @Override
    public Integer getLayoutResId()
    {
        return R.layout.activity_webview;
    }
    @Override
    public Integer getNameResId()
    {
        return R.string.title_detail;
    }
    @Override
    public AppPatternLayoutInfo createPatternLayoutInfo()
    {
        return new AppPatternLayoutInfo(){

        };
    }
    public WebViewActivity() {
        // Runs once the layout exists, because the WebView and progress bar are looked up by id.
        forPostApplyLayout().add(this, new ActivityBundleEventListenerBase() {
            @Override
            public void onEvent(IActivityExtender activity, StateEventArgs<Bundle> args) {
                m_bar = (ProgressBar)findViewById(R.id.progress_loading);
                m_webView = (WebView)findViewById(R.id.webview);
                m_webView.getSettings().setJavaScriptEnabled(true);
                m_webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                m_webView.getSettings().setDomStorageEnabled(true);
                // Exposes this activity to the page's scripts under the name
                // WebViewJavascriptBridge.
                m_webView.addJavascriptInterface(WebViewActivity.this, "WebViewJavascriptBridge");
                String url=getIntent().getStringExtra(LINK_URL);
                // Appends &t= with the current milliseconds, so each open requests a distinct URL
                // rather than a cached copy. For example, x?id=5 becomes x?id=5&t=123. The URL is
                // expected to carry a query string already, since & rather than ? is added.
                m_webView.loadUrl(url+"&t="+System.currentTimeMillis());
                m_webView.setWebViewClient(new HelloWebViewClient());
                m_webView.setWebChromeClient(new WebChromeClient());
            }
        });
        forDestroy().add(this, new ActivityCommonEventListenerBase() {
            @Override
            public void onEvent(IActivityExtender activity, EventArgs args) {
                // Releases the WebView along with the activity.
                m_webView.destroy();
            }
        });
        // The handler is built with null and RESULT_OK, and its body is empty, so matching results
        // are accepted with no effect.
        registerResultHandler(this, new ActivityResultHandlerListenerBase(null, Activity.RESULT_OK) {
            @Override
            protected void handleActivityResult(IActivityExtender activity, int requestCode, int resultCode, Intent data) {

            }
        });
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Reloading in the same view and returning true keeps every link inside this WebView.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // Shown on each page start and hidden on finish, so the bar follows the current load.
            m_bar.setVisibility(View.VISIBLE);
        }
        @Override
        public void onPageFinished(WebView view, String url)
        {
            m_bar.setVisibility(View.GONE);

        }
    }

}
