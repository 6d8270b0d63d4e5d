/*
 * Lets the user change their password using three bound text fields: the old password, the new
 * one, and the new one repeated. A click on btn_change checks the new entries locally and only
 * then calls change(). change() posts both passwords with the stored token. On a success code it
 * saves the returned user data and its fresh token, then closes the screen. Other screens open it
 * through launchMe.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.api.HttpResult;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.util.OkHttpClientManager;
import com.pelretor.util.S;
import com.pelretor.util.T;
import com.squareup.okhttp.Request;

import cyrarex.android.utilities.ExceptionUtil;

public class ChangePwdActivity extends BaseActivity {
    /**
     * Holds the current password, which change() sends as old_pwd; ChangePwdActivity_ViewBinding
     * fills it.
     */
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;
    /**
     * Holds the new password, which is sent as login_pwd and must equal mEtPasswordAgain.
     */
    @BindView(R.id.et_password_new)
    EditText mEtPasswordNew;

    /**
     * Returns a fresh default AppPatternLayoutInfo on each call.
     */
    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView() {

    }

    @Override
    public Integer getNameResId() {
        return R.string.title_change_pwd;
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change:
                // Equality is checked first, so the length test can read either field: once they
                // match, measuring mEtPasswordAgain measures the new password. Lengths 6 to 20
                // inclusive pass. For example, a 5-character match shows the length toast and
                // sends no request.
                if (!mEtPasswordNew.getText().toString().equals(mEtPasswordAgain.getText().toString()))
                    T.showShort("两次密码输入不一致");
                else if (!(mEtPasswordAgain.getText().toString().length() >= 6 && mEtPasswordAgain.getText().toString().length() <= 20))
                    T.showShort("密码长度需为6~20位");
                else {
                    change();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the request asynchronously and reports the outcome through the callback below, so the
     * screen stays open until a response or an error arrives. The token read through S defaults to
     * an empty value when none is stored.
     */
    private void change() {
        // passwords are JSON-encoded so quotes or backslashes cannot break the request body
        OkHttpClientManager.postAsyn(Constants.ApiService.USER_PWD_CHG_BY_TOKEN + "&token=" + S.get(Constants.SPkeys.KEY_TOKEN, "")
                , String.format("{\"login_pwd\":%s,\"old_pwd\":%s}", gson.toJson(mEtPasswordNew.getText().toString()), gson.toJson(mEtPassword.getText().toString())),
                new OkHttpClientManager.ResultCallback<HttpResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.d("tagg", "" + e.toString());
                        T.showShort(R.string.text_default_error_message);
                    }

                    @Override
                    public void onResponse(HttpResult response) {
                        Log.d("tagg", "" + response.getCode());
                        // Only code 1 counts as success; any other code shows the server's message
                        // and leaves the screen open for another try.
                        if (response.getCode() == 1) {
                            // The data is parsed into a User so its token can be read, while the
                            // raw data string is what gets saved under KEY_USER.
                            User user = gson.fromJson(response.getData(), User.class);
                            S.put(Constants.SPkeys.KEY_USER, response.getData());
                            // The stored token is replaced with the returned one, so later reads
                            // of KEY_TOKEN use it.
                            S.put(Constants.SPkeys.KEY_TOKEN, user.getToken());
                            T.showShort("修改成功");
                            finish();
                        } else
                            T.showShort(response.getMessage());
                    }

                });
    }

    /**
     * Opens the screen for a result, using 33400 when requestCode is null. ExceptionUtil first
     * rejects a null fromActivity.
     */
    public static void launchMe(Activity fromActivity, Integer requestCode) {
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");
        Intent intent = new Intent(fromActivity, ChangePwdActivity.class);
        fromActivity.startActivityForResult(intent, (requestCode == null ? 33400 : requestCode));
    }
}
