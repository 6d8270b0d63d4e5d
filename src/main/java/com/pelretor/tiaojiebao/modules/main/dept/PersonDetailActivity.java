/*
 * Shows the details of one User handed over by the caller. launchMe puts the User into the intent
 * under INTENT_USER, and initView reads it back to fill every text field and the head image. The
 * bound view fields are dereferenced in initView, so they must already be set when it runs.
 */
package com.pelretor.tiaojiebao.modules.main.dept;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

/**
 * 人员详情页
 * 
 */
public class PersonDetailActivity extends BaseActivity {

    /**
     * The extra key shared by launchMe, which writes it, and initView, which reads it. A different
     * key on either side makes the user arrive as null.
     */
    private static final String INTENT_USER = "user";
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_special)
    TextView mTvSpecial;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.iv_head)
    ImageView mIvHead;

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo()
    {
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView()
    {
        // A missing extra yields null. In that case every view keeps its layout default and no
        // photo request is made.
        User user = (User) getIntent().getSerializableExtra(INTENT_USER);
        if (user != null) {
            mTvName.setText(user.getUser_name());
            mTvPhone.setText(user.getTelphone());
            mTvMobile.setText(user.getPhone());
            mTvEmail.setText(user.getEmail());
            mTvCode.setText(user.getMediator_number());
            mTvLevel.setText(user.getMediator_level_str());
            mTvIntroduction.setText(user.getUser_abstract());
            mTvSpecial.setText(user.getPractice_areas());
            // The photo URL is the constant with &id=<user id> appended, so id 42 gives ...&id=42.
            // Integer.valueOf supplies an integer for %d. The default head drawable stays until
            // the photo loads.
            Glide.with(getActivity())
                    .load(String.format("%s&id=%d",
                            Constants.ApiService.PERSONAL_GET_PHOTO_BY_ID,
                            Integer.valueOf(user.getUser_id())))
                    .placeholder(R.drawable.head_default)
                    .into(mIvHead);
        }
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_stuff;
    }

    @Override
    public Integer getLayoutResId() {

        return R.layout.activity_person_detail;
    }

    /**
     * The user travels as a serializable intent extra, which is read back by getSerializableExtra
     * in initView.
     */
    public static void launchMe(Activity context,User user)
    {
        Intent intent = new Intent(context, PersonDetailActivity.class);

        intent.putExtra(INTENT_USER, user);
        context.startActivity(intent);
    }

}
