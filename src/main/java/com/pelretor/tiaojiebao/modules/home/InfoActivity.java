/*
 * Lets a signed-in user complete a real name and ID card number. initView loads the stored user
 * JSON and pre-fills the fields; onClick validates them and posts the updated user to the server.
 * On success it saves the returned user back to storage and finishes with RESULT_OK.
 */
package com.pelretor.tiaojiebao.modules.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

import cyrarex.android.utilities.ExceptionUtil;

/**
 * 完善资料
 * 
 */
public class InfoActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.et_card)
    EditText mEtCard;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    private User mUser;

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        // Custom header whose left navigation button finishes this screen with RESULT_OK, even
        // when nothing was submitted.
        return new AppPatternLayoutInfo() {

            @Override
            public View createLeftNavigation(FrameLayout container) {
                ImageView iv = (ImageView) View.inflate(getActivity(), R.layout.part_pattern_header_nav, null);
                iv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                return iv;
            }
        };
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_info;
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initView() {
        // Expects a user JSON saved earlier under KEY_USER, as LoginActivity does after a
        // successful login; mUser is then edited in place and reused as the request body.
        mUser = new Gson().fromJson((String) S.get(Constants.SPkeys.KEY_USER, ""), User.class);
        mTvPhone.setText(mUser.getLogin_name());
        // Only non-empty stored values are written, so empty fields keep whatever the layout shows
        // by default.
        if (!TextUtils.isEmpty(mUser.getUser_name())) {
            mEtName.setText(mUser.getUser_name());
        }
        if (!TextUtils.isEmpty(mUser.getId_card())) {
            mEtCard.setText(mUser.getId_card());
        }
    }

    /**
     * A null requestCode falls back to REQUEST_CODE_LAUNCH_INFO. Results arrive through the caller's
     * onActivityResult.
     */
    public static void launchMe(Activity fromActivity, Integer requestCode) {
        // Fails fast on a null activity, before any Intent is built.
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");
        Intent intent = new Intent(fromActivity, InfoActivity.class);
        fromActivity.startActivityForResult(intent, requestCode == null ? Constants.Application.REQUEST_CODE_LAUNCH_INFO : requestCode);
    }

    @Override
    public void onClick(View v) {
        // The name is checked before the card number, so with both empty only the name prompt
        // appears and no request is sent.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            T.showShort("请输入真实姓名");
        } else if (TextUtils.isEmpty(mEtCard.getText().toString())) {
            T.showShort("请输入身份证号");
        } else {
            // mUser is updated before the request, so a failed request still leaves the new values
            // in this in-memory copy while storage stays untouched.
            mUser.setId_card(mEtCard.getText().toString());
            mUser.setUser_name(mEtName.getText().toString());
            // The token goes in the query string, while the body wraps the serialized user as
            // {"user_info":<user JSON>}.
            OkHttpClientManager.postAsyn(Constants.ApiService.USER_INFO_CHG_BY_TOKEN + "&token=" + mUser.getToken(),
                    String.format("{\"user_info\":%s}", new Gson().toJson(mUser)), new OkHttpClientManager.ResultCallback<HttpResult>() {

                        @Override
                        public void onError(Request request, Exception e) {
                            T.showShort(R.string.text_default_error_message);
                        }

                        @Override
                        public void onResponse(HttpResult response) {
                            // A code of 1 marks success; the returned data replaces the stored
                            // user, so later screens read the server's version rather than the
                            // local edit.
                            if (response.getCode() == 1) {
                                S.put(Constants.SPkeys.KEY_USER, response.getData());
                                T.showShort("信息完善成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                T.showShort(response.getMessage());
                            }
                        }
                    });

        }

    }

}
