/*
 * Me tab. On each resume it re-reads the login state, shows the user block and logout entry or the
 * login entry, and for a logged-in user fetches messages newer than the stored time into the
 * per-user message list. Logged-in means the value S.get returns for KEY_TOKEN is non-empty. One
 * click method handles every entry: about and pay open for anyone, the others send a logged-out
 * user to login, and logout asks for confirmation before calling the server.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pelretor.tiaojiebao.Behaviors;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.api.HttpResult;
import com.pelretor.tiaojiebao.app.AppApplication;
import com.pelretor.tiaojiebao.bean.Msg;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.modules.home.InfoActivity;
import com.pelretor.tiaojiebao.modules.home.LoginActivity;
import com.pelretor.tiaojiebao.modules.home.PayActivity;
import com.pelretor.tiaojiebao.modules.main.application.MyApplyActivity;
import com.pelretor.tiaojiebao.modules.main.other.AboutActivity;
import com.pelretor.util.ListUtils;
import com.pelretor.util.OkHttpClientManager;
import com.pelretor.util.S;
import com.pelretor.util.T;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * Me tab: the logged-in user's name and phone or a login entry, the account entries and logout.
 * Each resume of a logged-in user fetches the new messages into the list MsgActivity shows.
 */
public class MeActivity extends BaseActivity {
    @BindView(R.id.ll_user)
    View mLlUser;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;

    @Override
    protected void initView() {
    }

    @Override
    protected void doInResume() {
        // refresh runs first so the views match the login state even when the fetch fails or is
        // skipped.
        refresh();
        if (isLoggedIn()) {
            fetchMsgs();
        }
    }

    private boolean isLoggedIn() {
        // An absent token reads as the default and counts as logged out.
        return !TextUtils.isEmpty((String) S.get(Constants.SPkeys.KEY_TOKEN, ""));
    }

    private void refresh() {
        boolean loggedIn = isLoggedIn();
        // The user block and logout entry show together, and the login entry shows exactly when
        // they are gone.
        mLlUser.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        mTvLogout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        mTvLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (loggedIn) {
            // Read fresh on every refresh rather than kept in a field.
            User user = (User) S.getFromJson(Constants.SPkeys.KEY_USER, "", User.class);
            // A user who has not completed the profile has no real name yet: the login name
            // stands in.
            mTvName.setText(TextUtils.isEmpty(user.getUser_name()) ? user.getLogin_name() : user.getUser_name());
            // me_phone is a format string that takes the phone number as its argument.
            mTvPhone.setText(getString(R.string.me_phone, user.getPhone()));
        }
    }

    /**
     * Puts the messages newer than KEY_LAST_RX_TIME in front of the stored ones (the server sends
     * newest first) and moves that time on to the newest one received.
     */
    private void fetchMsgs() {
        // The token goes in the query string; gson.toJson quotes and escapes the stored time when
        // it is a string, so a stored value abc gives the body {"last_time":"abc"}.
        OkHttpClientManager.postAsyn(Constants.ApiService.GET_USER_MSG_BY_LASTTIME + "&token=" + S.get(Constants.SPkeys.KEY_TOKEN, ""),
                String.format("{\"last_time\":%s}", gson.toJson(S.get(Constants.SPkeys.KEY_LAST_RX_TIME, ""))),
                new OkHttpClientManager.ResultCallback<HttpResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(HttpResult response) {
                        // Any code other than 1, like a failed call, changes nothing.
                        if (response.getCode() != 1) {
                            return;
                        }
                        List<Msg> msgs = gson.fromJson(response.getData(), new TypeToken<List<Msg>>() {
                        }.getType());
                        // Only a list ListUtils.isNotEmpty accepts is merged; otherwise the stored
                        // list and the time are untouched.
                        if (ListUtils.isNotEmpty(msgs)) {
                            User user = (User) S.getFromJson(Constants.SPkeys.KEY_USER, "", User.class);
                            // The per-user key is the user id as decimal text, so user 42 stores
                            // under "42"; with no stored list yet the default "[]" parses to an
                            // empty list.
                            String key = user.getUser_id() + "";
                            // New messages stay in front and the stored ones follow: new [m3, m2]
                            // and stored [m1] give [m3, m2, m1].
                            msgs.addAll(gson.fromJson((String) S.get(key, "[]"), new TypeToken<List<Msg>>() {
                            }.getType()));
                            S.put(key, gson.toJson(msgs));
                            // Index 0 is the newest message received, so the next fetch asks only
                            // for later ones.
                            S.put(Constants.SPkeys.KEY_LAST_RX_TIME, msgs.get(0).getCreate_time());
                        }
                    }
                });
    }

    private void logout() {
        // Errors are dropped; this screen keeps its logged-in views until a call succeeds.
        OkHttpClientManager.postAsyn(Constants.ApiService.USER_LOGOUT + "&token=" + S.get(Constants.SPkeys.KEY_TOKEN, ""), "",
                new OkHttpClientManager.ResultCallback<HttpResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(HttpResult response) {
                        if (response.getCode() == 1) {
                            // refresh re-reads the token afterwards, so the views follow whatever
                            // state the data centre's logout leaves.
                            AppApplication.getInstance().getCenters().getDataCenter().logout();
                            refresh();
                        } else {
                            T.showShort(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_me;
    }

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo() {
            @Override
            public View createLeftNavigation(FrameLayout parent) {
                return null;
            }
        };
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_me;
    }

    @OnClick({R.id.tv_login, R.id.tv_info, R.id.tv_change_pwd, R.id.tv_msg, R.id.tv_rate, R.id.tv_finished,
            R.id.tv_about, R.id.tv_pay, R.id.tv_logout})
    void click(View view) {
        // About and pay work without login and return before the login check.
        switch (view.getId()) {
            case R.id.tv_about:
                AboutActivity.launchMe(getActivity());
                return;
            case R.id.tv_pay:
                PayActivity.launchMe(getActivity());
                return;
        }
        // The remaining entries need a user: a logged-out user goes to login instead (the login
        // entry, shown only then, takes this path too).
        if (!isLoggedIn()) {
            LoginActivity.comeToMe(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.tv_info:
                InfoActivity.launchMe(getActivity(), null);
                break;
            case R.id.tv_change_pwd:
                ChangePwdActivity.launchMe(getActivity(), null);
                break;
            case R.id.tv_msg:
                MsgActivity.launchMe(getActivity(), null);
                break;
            case R.id.tv_rate:
                RateActivity.launchMe(getActivity());
                break;
            case R.id.tv_finished:
                // true is passed as the third argument for the finished entry.
                MyApplyActivity.launchMe(getActivity(), null, true);
                break;
            case R.id.tv_logout:
                // logout is called from the listener given to the confirmation dialog, not
                // directly from the entry.
                Behaviors.confirmMessage(getActivity(), null, R.string.me_logout_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                });
                break;
        }
    }
}
