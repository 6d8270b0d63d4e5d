/*
 * Shows a grid of nine category buttons under a banner. The int type in the launch intent picks
 * the banner, and also decides whether the ninth button (b0) is shown and what it says. A click on
 * any button opens CaseActivity with that same type, the button's index, and its title from
 * TITLES. initView must run before any click so that TITLES[8] holds the label set for the type.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.modules.main.other.CaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

import java.util.List;

import cyrarex.android.utilities.ExceptionUtil;

public class DataActivity extends BaseActivity {
    /**
     * Intent extra key written by launchMe and read by initView and click.
     */
    private static final String INTENT_TYPE = "type";
    /**
     * The list order is b1 to b8 and then b0, so index 8 is b0, matching the order of TITLES.
     */
    @BindViews({R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b0})
    List<TextView> mTextViewList;
    @BindView(R.id.banner)
    ImageView mBanner;

    /**
     * Index i is the title for button b(i+1), and index 8 is for b0. The array belongs to each
     * instance, so the write to index 8 in initView leaves other DataActivity instances unchanged.
     */
    private String[] TITLES = {"人格权纠纷", "婚姻家庭纠纷", "物权纠纷", "合同纠纷", "知识产权纠纷", "劳动纠纷", "公司纠纷", "侵权责任纠纷", ""};


    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView() {
        // A missing type extra reads as 0. For TYPE_LAW and TYPE_QA, the b0 label and TITLES[8]
        // get the same text, so the CaseActivity title matches the button.
        if (getIntent().getIntExtra(INTENT_TYPE, 0) == CaseActivity.TYPE_LAW) {
            mTextViewList.get(8).setText("调解法律法规");
            TITLES[8] = "调解法律法规";
            mBanner.setImageResource(R.drawable.falvfagui);
        } else if (getIntent().getIntExtra(INTENT_TYPE, 0) == CaseActivity.TYPE_QA) {
            mTextViewList.get(8).setText("调解基础知识");
            TITLES[8] = "调解基础知识";
            mBanner.setImageResource(R.drawable.tiaojiezhishi);
        } else {
            // For any other type, b0 is hidden and TITLES[8] keeps its initial value.
            mTextViewList.get(8).setVisibility(View.GONE);
            mBanner.setImageResource(R.drawable.jingxuananli);
        }
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_data;
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_data;
    }

    /**
     * Maps each button to a category index: b1 gives 0, b2 gives 1, and so on up to b8 giving 7,
     * while b0 gives 8. For example, tapping b3 launches CaseActivity with index 2 and TITLES[2].
     */
    @OnClick({R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8})
    void click(View view) {
        switch (view.getId()) {
            case R.id.b1:
                CaseActivity.launchMe(getActivity(), getIntent().getIntExtra(INTENT_TYPE, 0), 0, TITLES[0]);
                break;
            case R.id.b2:
                CaseActivity.launchMe(getActivity(), getIntent().getIntExtra(INTENT_TYPE, 0), 1, TITLES[1]);
                break;
            case R.id.b3:
                CaseActivity.launchMe(getActivity(), getIntent().getIntExtra(INTENT_TYPE, 0), 2, TITLES[2]);
                break;
            case R.id.b4:
                CaseActivity.launchMe(getActivity(), getIntent().getIntExtra(INTENT_TYPE, 0), 3, TITLES[3]);
                break;
            case R.id.b5:
                CaseActivity.launchMe(getActivity(), getIntent().getIntExtra(INTENT_TYPE, 0), 4, TITLES[4]);
                break;
            case R.id.b6:
                CaseActivity.launchMe(getActivity(), getIntent().getIntExtra(INTENT_TYPE, 0), 5, TITLES[5]);
                break;
            case R.id.b7:
                CaseActivity.launchMe(getActivity(), getIntent().getIntExtra(INTENT_TYPE, 0), 6, TITLES[6]);
                break;
            case R.id.b8:
                CaseActivity.launchMe(getActivity(), getIntent().getIntExtra(INTENT_TYPE, 0), 7, TITLES[7]);
                break;
            case R.id.b0:
                CaseActivity.launchMe(getActivity(), getIntent().getIntExtra(INTENT_TYPE, 0), 8, TITLES[8]);
                break;
        }
    }

    /**
     * Stores type in the intent for initView and click to read. A null requestCode falls back to
     * 33400, and fromActivity must not be null.
     */
    public static void launchMe(Activity fromActivity, Integer requestCode, int type) {
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");
        Intent intent = new Intent(fromActivity, DataActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        fromActivity.startActivityForResult(intent, (requestCode == null ? 33400 : requestCode));
    }
}
