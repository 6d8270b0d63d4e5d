/*
 * Home tab. initData posts an empty body to the carousel endpoint and, on code 1, turns the
 * returned paths into full URLs for the banner; a failed call or another code leaves the banner as
 * it was. One click method, bound to five entries, opens the map, department list, legal
 * publicity, notary or Q&A screen. The layout info returns null for the left navigation.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.view.View;
import android.widget.BannerView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.api.HttpResult;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.modules.main.dept.DeptActivity;
import com.pelretor.tiaojiebao.modules.main.other.QuestionAnwserActivity;
import com.pelretor.tiaojiebao.modules.map.MapActivity;
import com.pelretor.util.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the banner from the server and one entry to each screen no other screen opens.
 */
public class HomePageActivity extends BaseActivity {
    @BindView(R.id.banner)
    BannerView mBanner;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The request body is empty; errors are dropped without a message.
        OkHttpClientManager.postAsyn(Constants.ApiService.GET_CAROUSEL_FIGURE_LIST, "", new OkHttpClientManager.ResultCallback<HttpResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(HttpResult response) {
                // Other codes are ignored with no message shown.
                if (response.getCode() == 1) {
                    // The server gives paths under the web site, as Dept.getPhotoUrl prefixes them.
                    List<String> paths = gson.fromJson(response.getData(), new TypeToken<List<String>>() {
                    }.getType());
                    // Each path p becomes WEB_URL + p with no separator added, and the banner gets
                    // the URLs in the server's order.
                    List<String> urls = new ArrayList<>();
                    for (String path : paths) {
                        urls.add(Constants.WEB_URL + path);
                    }
                    mBanner.setUrls(urls);
                }
            }
        });
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_home;
    }

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo() {
            @Override
            public View createLeftNavigation(FrameLayout parent) {
                // Overrides only the left navigation, returning null for it.
                return null;
            }
        };
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_home_page;
    }

    /**
     * One handler for five ids: it picks the screen by the clicked view's id, and an id not listed
     * does nothing.
     */
    @OnClick({R.id.tv_map, R.id.tv_dept, R.id.tv_fazhipudong, R.id.tv_gongzheng, R.id.tv_qa})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_map:
                // null is passed as the second argument, as for the Q&A entry.
                MapActivity.launchMe(getActivity(), null);
                break;
            case R.id.tv_dept:
                DeptActivity.launchMe(getActivity());
                break;
            case R.id.tv_fazhipudong:
                FaZhiPuDongActivity.launchMe(getActivity());
                break;
            case R.id.tv_gongzheng:
                GongZhengActivity.launchMe(getActivity());
                break;
            case R.id.tv_qa:
                QuestionAnwserActivity.launchMe(getActivity(), null);
                break;
        }
    }
}
