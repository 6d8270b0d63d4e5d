/*
 * Shows articles of one type and category, laying the screen out by the type extra. launchMe packs
 * the type, category and title into the intent. onCreate binds the views with ButterKnife, then
 * initTitle picks the title and initView chooses the content. The QA and law types get a single
 * ArticleFragment in a frame; any other type gets a two-tab pager whose tabs each hold an
 * ArticleFragment for a different case type. Every fragment receives the same category and title
 * extras.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelretor.tiaojiebao.R;

public class CaseActivity extends AppCompatActivity implements View.OnClickListener
{
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_CATEGORY = "category";
    private static final String INTENT_TITLE = "title";
    /**
     * Values read from the type extra. Any value other than TYPE_QA or TYPE_LAW leads to the
     * tabbed case layout.
     */
    public static final int TYPE_QA = 0;
    public static final int TYPE_LAW = 1;
    public static final int TYPE_CASE = 2;

    /**
     * Types handed to ArticleFragment for the first and second pager tabs.
     */
    public static final int TYPE_CASE_PANLI = 2;
    public static final int TYPE_CASE_ANLI = 3;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_pager)
    ViewPager mVpArticle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.ll_case)
    LinearLayout mLlCase;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case);
        // Binding has to come before initTitle and initView, because both use the bound views.
        ButterKnife.bind(this);
        initTitle();
        initView();
    }
    private void initTitle() {
        // A missing type extra defaults to TYPE_QA, so a bare intent gets the QA title. For
        // example, type 3 falls through to the case title.
        if (getIntent().getIntExtra(INTENT_TYPE,TYPE_QA)==TYPE_QA){
            mTvTitle.setText(R.string.title_qa);
        }else if (getIntent().getIntExtra(INTENT_TYPE,TYPE_QA)==TYPE_LAW){
            mTvTitle.setText(R.string.title_law);
        }else {
            mTvTitle.setText(R.string.title_case);
        }
    }
    protected void initView() {

        // For example, type 1 hides the tab area and shows one fragment in the frame, while type 2
        // or 3 shows the pager instead.
        if(getIntent().getIntExtra(INTENT_TYPE,TYPE_QA)==TYPE_QA||getIntent().getIntExtra(INTENT_TYPE,TYPE_QA)==TYPE_LAW){
            mLlCase.setVisibility(View.GONE);
            mFlContainer.setVisibility(View.VISIBLE);
            // A recreated screen already holds its restored fragment.
            if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_container, ArticleFragment.newInstance(getIntent().getIntExtra(INTENT_TYPE,TYPE_QA),getIntent().getIntExtra(INTENT_CATEGORY,0),getIntent().getStringExtra(INTENT_TITLE))).commit();
            }
        }else {
            mLlCase.setVisibility(View.VISIBLE);
            mFlContainer.setVisibility(View.GONE);
            // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so the
            // adapter is set first.
            mVpArticle.setAdapter(new CaseAdapter());
            mTabLayout.setupWithViewPager(mVpArticle);
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.iv_back){
            finish();
        }
    }
    class CaseAdapter extends FragmentPagerAdapter{
        public CaseAdapter() {
            // Uses the activity's fragment manager, the same one initView uses for the
            // single-fragment frame.
            super(getSupportFragmentManager());
        }
        @Override
        public Fragment getItem(int position) {
            // getCount returns 2, so the pager only asks for positions 0 and 1 and both branches
            // return a fragment.
            Fragment ft = null;
            if (position==0){
                ft = ArticleFragment.newInstance(TYPE_CASE_PANLI,getIntent().getIntExtra(INTENT_CATEGORY,0),getIntent().getStringExtra(INTENT_TITLE));
            }else if (position ==1){
                ft = ArticleFragment.newInstance(TYPE_CASE_ANLI,getIntent().getIntExtra(INTENT_CATEGORY,0),getIntent().getStringExtra(INTENT_TITLE));
            }
            return ft;
        }

        @Override
        public int getCount() {
            return 2;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels in the same order as the fragments built in getItem.
            String title = "";
            switch (position){
                case 0:
                    title = "司法判例";
                    break;
                case 1:
                    title = "调解案例";
                    break;
            }
            return title;
        }
    }
    /**
     * Starts the screen with request code 0. The title is stored as given and passed through to
     * every ArticleFragment.
     */
    public static void launchMe(Activity fromActivity, int type, int category, String title){
        Intent intent = new Intent(fromActivity, CaseActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_CATEGORY, category);
        fromActivity.startActivityForResult(intent, 0);
    }
}
