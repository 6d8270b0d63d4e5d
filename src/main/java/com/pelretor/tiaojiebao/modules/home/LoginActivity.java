/*
 * Signs a user in: doLogin posts the typed account and password, and on success stores the user
 * JSON and its token, then finishes with RESULT_OK. Registration is opened from here, and a
 * RESULT_OK coming back from any screen this one launched also closes it.
 */
package com.pelretor.tiaojiebao.modules.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.api.HttpResult;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.util.OkHttpClientManager;
import com.pelretor.util.S;
import com.pelretor.util.T;
import com.squareup.okhttp.Request;

import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.utilities.ExceptionUtil;

/**
 * 登陆
 * 
 */
public class LoginActivity extends BaseActivity {
    private static final String[] NETWORK_NAMES = {"测试网", "正式网"};
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    
    @BindView(R.id.et_password)
    EditText mEtPassword;

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
    }

    /**
     * Started for a result with request code 0, so callers match on that code in onActivityResult.
     */
    public static void comeToMe(Activity context) {
        ExceptionUtil.assertArgumentNotNull(context, "context");
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected void forResultOk(IActivityExtender activity, int requestCode, int resultCode, Intent data) {
        // Finishing here means that a child screen returning RESULT_OK ends the login screen as
        // well.
        super.forResultOk(activity, requestCode, resultCode, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_login:
            doLogin();
            break;
        // Opens registration with a null request code, leaving the choice of code to
        // RegActivity.launchMe.
        case R.id.tv_reg:
            RegActivity.launchMe(getActivity(), null);
            break;

        default:
            break;
        }
    }

    private void doLogin() {
        // values are JSON-encoded so quotes or backslashes in the input keep the body valid
        OkHttpClientManager.postAsyn(Constants.ApiService.USER_LOGIN, String.format("{\"login_name\":%s,\"login_pwd\":%s}", new Gson().toJson(mEtAccount.getText().toString()),
                new Gson().toJson(mEtPassword.getText().toString())), new OkHttpClientManager.ResultCallback<HttpResult>() {

            @Override
            public void onError(Request request, Exception e) {
                T.showShort(R.string.text_default_error_message);
            }

            @Override
            public void onResponse(HttpResult response) {
                // Code 1 means success. The raw data string is stored as the user, and the token
                // is pulled out and saved separately under KEY_TOKEN, which MainActivity checks to
                // choose between login and applying.
                if (response.getCode() == 1) {
                    User user = gson.fromJson(response.getData(), User.class);
                    S.put(Constants.SPkeys.KEY_USER, response.getData());
                    S.put(Constants.SPkeys.KEY_TOKEN, user.getToken());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    T.showShort(response.getMessage());
                }
            }

        });
    }

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        // Supplies no pattern layout info, unlike InfoActivity, which builds a header with a back
        // button.
        return null;
    }

}
