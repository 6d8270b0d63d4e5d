/*
 * Runs phone registration: the user enters a phone number, the password twice and a validation
 * code, requests the code, then registers and is logged in right away. getCode checks the phone,
 * starts a one-minute TimeCount that locks the code button, and posts the number. doRegister
 * validates the form and calls checkCode, and a successful checkCode leads into doLogin, which
 * stores the user and token and opens InfoActivity. mPhone keeps the number from the last code
 * request and mTimeCount the running countdown, which onDestroy cancels.
 */
package com.pelretor.tiaojiebao.modules.home;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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

public class RegActivity extends BaseActivity {
    /**
     * Tick length and total countdown length in milliseconds; TIME_SECOND also turns the remaining
     * milliseconds into whole seconds in onTick.
     */
    private static final int TIME_SECOND = 1000;
    private static final int ONE_MINUTE = 60000;
    @BindView(R.id.et_reg_phone)
    EditText mEtRegPhone;
    @BindView(R.id.et_reg_passagain)
    EditText mEtRegPassAgain;
    @BindView(R.id.et_reg_pass)
    EditText mEtRegPass;
    @BindView(R.id.et_getcode)
    EditText mEtGetCode;
    @BindView(R.id.btn_getcode)
    Button mBtnGetCode;
    /**
     * Phone number taken by the last getCode call; it stays null until then.
     */
    private String mPhone;
    private TimeCount mTimeCount;

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_reg;
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_reg;
    }

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        // Only the code button and the register button are handled; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_getcode:
                getCode();
                break;
            case R.id.btn_reg:
                doRegister();
                break;
        }
    }

    @Override
    protected void forResultOk(IActivityExtender activity, int requestCode, int resultCode, Intent data) {
        super.forResultOk(activity, requestCode, resultCode, data);
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void getCode() {
        mPhone = mEtRegPhone.getText().toString();
        // Only the length is checked: any 11-character input passes, while a 10-digit entry shows
        // the wrong-phone toast and starts nothing.
        if (mPhone.length() != 11) {
            T.showShort(R.string.text_reg_phone_wrong);
        } else {
            // The countdown starts before the request is sent and runs its full minute whether the
            // request succeeds or fails.
            mTimeCount = new TimeCount(ONE_MINUTE, TIME_SECOND);
            mTimeCount.start();
            // The body is built by string formatting, so for 12345678901 it is
            // {"mobile":"12345678901"}.
            OkHttpClientManager.postAsyn(Constants.ApiService.MAKE_PHONE_VALIDATE_CODE,
                    String.format("{\"mobile\":\"%s\"}", mPhone),
                    new OkHttpClientManager.ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            T.showShort(R.string.text_default_error_message);
                        }

                        @Override
                        public void onResponse(String response) {
                            // A successful response is only logged; nothing on screen changes.
                            Log.d("tagg", response.toString());
                        }
                    });
        }
    }

    private void doRegister() {
        // The phone passes if it equals mPhone or has 11 characters. Before any code request
        // mPhone is null, so only the length test can pass.
        if (mEtRegPhone.getText().toString().equals(mPhone) || mEtRegPhone.getText().toString().length() == 11) {
            // The passwords must match exactly; two empty fields also count as matching.
            if (mEtRegPass.getText().toString().equals(mEtRegPassAgain.getText().toString())) {
                if (!TextUtils.isEmpty(mEtGetCode.getText().toString())) {
                    checkCode();
                } else {
                    T.showShort(R.string.text_reg_code);
                }
            } else {
                T.showShort(R.string.text_reg_not_same);
            }
        } else {
            T.showShort(R.string.text_reg_phone_wrong);
        }
    }

    /**
     * 检测验证码是否出错
     */
    private void checkCode() {
        // Both login_name and phone take the phone field. The user is serialized with Gson and
        // sent as the value of user_info.
        User user = new User();
        user.setLogin_name(mEtRegPhone.getText().toString());
        user.setLogin_pwd(mEtRegPass.getText().toString());
        user.setPhone(mEtRegPhone.getText().toString());
        user.setValidate_code(mEtGetCode.getText().toString());
        OkHttpClientManager.postAsyn(Constants.ApiService.USER_REG,
                String.format("{\"user_info\":%s}", new Gson().toJson(user)),
                new OkHttpClientManager.ResultCallback<HttpResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(R.string.text_default_error_message);
                    }

                    @Override
                    public void onResponse(HttpResult response) {
                        // Code 1 means success; any other code shows the server's message.
                        if (response.getCode() == 1) {
                            // 注册成功，马上登录，获取user，token
                            T.showShort("注册成功");
                            // Login reads the phone and password fields again instead of reusing
                            // values captured here.
                            doLogin();
                        } else {
                            T.showShort(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 登录成功，获取user和token，跳转
     */
    private void doLogin() {
        JsonObject loginBody = new JsonObject();
        loginBody.addProperty("login_name", mEtRegPhone.getText().toString());
        loginBody.addProperty("login_pwd", mEtRegPass.getText().toString());
        OkHttpClientManager.postAsyn(Constants.ApiService.USER_LOGIN,
                loginBody.toString(),
                new OkHttpClientManager.ResultCallback<HttpResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(R.string.text_default_error_message);
                    }

                    @Override
                    public void onResponse(HttpResult response) {
                        if (response.getCode() == 1) {
                            // The data is parsed first because the token stored next comes from
                            // the parsed User. The raw data string is stored unchanged under
                            // KEY_USER.
                            User user = gson.fromJson(response.getData(), User.class);
                            S.put(Constants.SPkeys.KEY_USER, response.getData());
                            S.put(Constants.SPkeys.KEY_TOKEN, user.getToken());
                            InfoActivity.launchMe(getActivity(), null);
                        } else {
                            T.showShort(response.getMessage());
                        }
                    }
                });
    }

    /** The countdown stops with the screen. */
    @Override
    protected void onDestroy() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Drives the code button during the countdown: each tick disables it and shows the remaining
     * seconds. onFinish restores the original label and makes the button clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mBtnGetCode.setText(R.string.text_reg_getcode);
            mBtnGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mBtnGetCode.setClickable(false);
            // Integer division floors the remaining time, so with 42500 ms left the label shows 42
            // between its two strings.
            mBtnGetCode.setText(getResources().getString(R.string.text_reg_time_count)
                    + millisUntilFinished / TIME_SECOND
                    + getResources().getString(R.string.text_reg_time_second));
        }
    }

    public static void launchMe(final Activity fromActivity, final Integer requestCode) {
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");
        Intent intent = new Intent(fromActivity, RegActivity.class);
        // Without a request code, REQUEST_CODE_LAUNCH_REG is used.
        fromActivity.startActivityForResult(intent, requestCode == null ? Constants.Application.REQUEST_CODE_LAUNCH_REG : requestCode);
    }
}
