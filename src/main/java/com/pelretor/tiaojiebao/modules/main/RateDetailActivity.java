/*
 * Shows one dispute and lets the user rate it on six criteria. launchMe puts the Dispute into the
 * intent under INTENT_DISPUTE, and initView reads it back into mDispute, fills the labels and sets
 * each RatingView from the dispute's stored scores. publish copies the six ratings back into
 * mDispute and posts it to USER_MAKE_DISPUTE_SCORE wrapped as dispute_info. On code 1 it returns
 * the updated dispute with RESULT_OK and finishes, which lets the list screen reload.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RatingView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.api.HttpResult;
import com.pelretor.tiaojiebao.bean.Dispute;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.util.ListUtils;
import com.pelretor.util.OkHttpClientManager;
import com.pelretor.util.S;
import com.pelretor.util.T;
import com.squareup.okhttp.Request;

import cyrarex.android.utilities.ExceptionUtil;

public class RateDetailActivity extends BaseActivity {
    @BindView(R.id.tv_anhao) TextView mTvAnhao;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_type) TextView mTvType;
    @BindView(R.id.tv_status) TextView mTvStatus;
    @BindView(R.id.tv_date) TextView mTvDate;
    @BindView(R.id.rating_result) RatingView mRatingResult;
    @BindView(R.id.rating_process) RatingView mRatingProcess;
    @BindView(R.id.rating_work) RatingView mRatingWork;
    @BindView(R.id.rating_standard) RatingView mRatingStandard;
    @BindView(R.id.rating_profession) RatingView mRatingProfession;
    @BindView(R.id.rating_skill) RatingView mRatingSkill;
    @BindView(R.id.btn_publish) Button mBtnPublish;

    /**
     * Holds the dispute for the life of the screen. publish changes it in place, so ratings copied
     * before a failed request stay in it for the next try.
     */
    private Dispute mDispute;

    private static final String INTENT_DISPUTE = "dispute";

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    @OnClick(R.id.btn_publish)
    void publish() {
        // Each RatingView writes to the field that initView read it from: process to course
        // satisfaction, result to fruit satisfaction, skill, profession, work and standard to the
        // matching mediator fields. Keep the two sets of pairs in step.
        mDispute.setMediate_course_satisfaction(mRatingProcess.getRating());
        mDispute.setMediate_fruit_satisfaction(mRatingResult.getRating());
        mDispute.setMediator_mediation_skills(mRatingSkill.getRating());
        mDispute.setMediator_professional_knowledge(mRatingProfession.getRating());
        mDispute.setMediator_working_attitude(mRatingWork.getRating());
        mDispute.setMediator_program_specification(mRatingStandard.getRating());

        OkHttpClientManager
                .postAsyn(Constants.ApiService.USER_MAKE_DISPUTE_SCORE + "&token=" + S.get(Constants.SPkeys.KEY_TOKEN, ""),
                        String.format("{\"dispute_info\":%s}", new Gson().toJson(mDispute)), new OkHttpClientManager.ResultCallback<HttpResult>() {
                            // A failure shows a message and the screen stays open, so publishing can
                            // be tried again.
                            @Override
                            public void onError(Request request, Exception e) {
                                T.showShort(R.string.text_default_error_message);
                            }

                            @Override
                            public void onResponse(HttpResult response) {
                                // Only code 1 counts as success. Any other code shows the server's
                                // message and leaves the screen open.
                                if (response.getCode() == 1) {
                                    T.showShort("评价已提交");
                                    Intent intent = new Intent();
                                    // The result reuses the launch key "dispute", so the caller
                                    // reads the rated dispute under the same extra name.
                                    intent.putExtra(INTENT_DISPUTE, mDispute);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                } else {
                                    T.showShort(response.getMessage());
                                }
                            }
                        });
    }

    @Override
    protected void initView() {
        // A null extra here fails on the next line. launchMe is the path that puts the dispute
        // into the intent.
        mDispute = (Dispute) getIntent().getSerializableExtra(INTENT_DISPUTE);
        // A dispute without a case number shows a placeholder after the label instead of "null".
        if (mDispute.getDispute_no() == null) {
            mTvAnhao.setText("案号：暂无");
        } else {
            mTvAnhao.setText("案号：" + mDispute.getDispute_no());
        }
        mRatingProcess.setRating(mDispute.getMediate_course_satisfaction());
        mRatingProfession.setRating(mDispute.getMediator_professional_knowledge());
        mRatingResult.setRating(mDispute.getMediate_fruit_satisfaction());
        mRatingSkill.setRating(mDispute.getMediator_mediation_skills());
        mRatingStandard.setRating(mDispute.getMediator_program_specification());
        mRatingWork.setRating(mDispute.getMediator_working_attitude());
        mTvDate.setText(getDate(mDispute.getUpdate_time()));
        // Statuses other than 0 to 3 have no case, so the status view keeps whatever text it
        // already had.
        switch (mDispute.getDispute_status()) {
            case 0:
                mTvStatus.setText("进度：预申请");
                break;
            case 1:
                mTvStatus.setText("进度：确认接收");
                break;
            case 2:
                mTvStatus.setText("进度：不受理");
                break;
            case 3:
                mTvStatus.setText("进度：受理");
                break;
        }
        if (ListUtils.isNotEmpty(mDispute.getPartyList())) {
            mTvTitle.setText(mDispute.getPartyList().get(0).getParty_name() + " " + mDispute.getDispute_summary());
        } else {
            // The stored user is read only when the dispute has no parties, to put the user's name
            // at the head of the title.
            User user = (User) S.getFromJson(Constants.SPkeys.KEY_USER, "", User.class);
            mTvTitle.setText(user.getUser_name() + " " + mDispute.getDispute_summary());
        }
        mTvType.setText(mDispute.getClass_name() + " · ");
        if (!TextUtils.isEmpty(mDispute.getSign_user_name())) {
            mTvName.setText("调解员：" + mDispute.getSign_user_name());
        } else if (!TextUtils.isEmpty(mDispute.getAccept_user_name())) {
            mTvName.setText("调解员：" + mDispute.getAccept_user_name());
        } else {
            mTvName.setText("调解员：暂无");
        }
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_rate_detail;
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_rate_detail;
    }

    /**
     * Cuts at the first space in the same way as the list screen: "a b" gives "a", and text
     * without a space is returned unchanged.
     */
    private String getDate(String date) {
        int index = date.indexOf(" ");
        if (index != -1) {
            return date.substring(0, index);
        } else {
            return date;
        }
    }

    public static void launchMe(
            Activity fromActivity, Integer requestCode, Dispute dispute) {
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");

        Intent intent = new Intent(fromActivity, RateDetailActivity.class);
        intent.putExtra(INTENT_DISPUTE, dispute);

        // When requestCode is null, 33401 is used instead.
        fromActivity.startActivityForResult(intent, (requestCode == null) ? 33401 : requestCode);
    }
}
