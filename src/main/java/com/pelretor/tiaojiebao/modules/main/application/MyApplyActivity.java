/*
 * Lists the signed-in user's mediation applications, either all of them or only the finished ones,
 * and lets the user filter them by case number. On each resume it checks for a stored token. With
 * one it shows the list and search box; without one it shows only a login button. It then fetches
 * from one of two endpoints, chosen by the boolean extra that launchMe sets. Each successful fetch
 * fills two lists with the same disputes: mAllApplys keeps the full download, while mApplys holds
 * what the adapter shows and what search() rebuilds from mAllApplys. Tapping a row opens
 * MyApplyDetailActivity with the dispute at that position in mApplys.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.api.HttpResult;
import com.pelretor.tiaojiebao.bean.Dispute;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.modules.home.LoginActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.util.ListUtils;
import com.pelretor.util.OkHttpClientManager;
import com.pelretor.util.S;
import com.pelretor.util.T;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import cyrarex.android.utilities.ExceptionUtil;

public class MyApplyActivity extends BaseActivity {

    @BindView(R.id.lv_apply)
    ListView mLvApply;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.btn_login)
    Button mBtnLogin;



    /**
     * Stored user, re-read from preferences at each fetch; the adapter uses its name as the row
     * title when a dispute has no parties.
     */
    private User mUser;

    private ApplyAdapter mAdapter;

    /**
     * Rows the adapter shows and item clicks index into; search() rebuilds it and each successful
     * fetch replaces it.
     */
    private List<Dispute> mApplys = new ArrayList<>();
    /**
     * Full result of the last successful fetch, never filtered, so search() can always start again
     * from every dispute.
     */
    private List<Dispute> mAllApplys = new ArrayList<>();
    /** 我的申请页面是否是处理完成的页面 */
    private final static String INTENT_IS_RATE = "isRate";

    /**
     * The layout pattern returns null for the left navigation, so no left navigation view is
     * supplied.
     */
    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo()
        {
            @Override
            public View createLeftNavigation(FrameLayout layout)
            {
                return null;
            }
        };
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_my_apply;
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_my_apply;
    }

    @Override
    protected void doInResume() {
        super.doInResume();

        // With an empty token the list and search box are hidden and only the login button shows;
        // the fetch below then sends no request.
        if (TextUtils.isEmpty((String)S.get(Constants.SPkeys.KEY_TOKEN, ""))) {
            mLvApply.setVisibility(View.GONE);
            mEtSearch.setVisibility(View.GONE);
            mBtnLogin.setVisibility(View.VISIBLE);
        } else {
            mLvApply.setVisibility(View.VISIBLE);
            mEtSearch.setVisibility(View.VISIBLE);

            mBtnLogin.setVisibility(View.GONE);
        }

        // The extra written by launchMe picks the endpoint: true loads finished disputes through
        // getDisputeData, false loads all applications through getApplyData. This runs on every
        // resume, so coming back from login or from the detail screen reloads the list.
        if (getIntent().getBooleanExtra(INTENT_IS_RATE, false)) {
            getDisputeData();
        } else {
            getApplyData();
        }
    }

    /**
     * Puts text into the search box and filters at once; the result comes from mAllApplys, so
     * nothing shows until a fetch has filled it.
     */
    public void setSearchContent(String searchContent){
        mEtSearch.setText(searchContent);

        search();
    }

    @Override
    protected void initView() {
        // Fetch callbacks and search() call notifyDataSetChanged on mAdapter, so it has to exist
        // before those run.
        mAdapter = new ApplyAdapter();
        mLvApply.setAdapter(mAdapter);

        mBtnLogin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LoginActivity.comeToMe(getActivity());
            }
        });

        mLvApply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns null, so the dispute is taken straight from mApplys at the
                // clicked position; the null request code makes launchMe use its default.
                MyApplyDetailActivity.launchMe(getActivity(), null, mApplys.get(position));
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action filters and hides the keyboard, but true is
                // returned for every action, so all editor actions are consumed here.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
                }
                return true;
            }
        });
    }

    /**
     * 搜索内容为空时显示全部；否则显示案号被搜索内容包含的申请
     */
    private void search() {
        // The shown rows are cleared first so repeated searches never stack results.
        if (mApplys.size() > 0) {
            mApplys.clear();
        }
        // With an empty box every dispute is kept. Otherwise a dispute is kept only if its case
        // number is non-empty and appears inside the typed text. For example, typing "ab12" keeps
        // a dispute numbered "12" but drops one numbered "123" and one with no number.
        for (Dispute info : mAllApplys){
            if (!TextUtils.isEmpty(mEtSearch.getText().toString())){
                if (TextUtils.isEmpty(info.getDispute_no()) || !mEtSearch.getText().toString().contains(info.getDispute_no())){
                    continue;
                }
            }
            mApplys.add(info);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取申请数据
     */
    protected void getApplyData() {

        // No request is sent without a token, and the current lists stay as they are.
        if(!TextUtils.isEmpty((String) S.get(Constants.SPkeys.KEY_TOKEN, ""))) {
            // mUser is refreshed here so that getView has a user name for disputes without
            // parties.
            mUser = (User) S.getFromJson(Constants.SPkeys.KEY_USER, "", User.class);

            // The token travels as a query parameter appended to the endpoint; the body posted
            // below is empty.
            final String url = Constants.ApiService.GET_APPLY_DISPUTE_LIST_BY_TOKEN
                    + "&token=" + S.get(Constants.SPkeys.KEY_TOKEN, "");
            OkHttpClientManager.ResultCallback<HttpResult> callback = new OkHttpClientManager.ResultCallback<HttpResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.d("MapActivity", e.toString());
                    T.showShort(R.string.text_default_error_message);
                }

                @Override
                public void onResponse(HttpResult response) {
                    // Only code 1 counts as success; any other code is ignored without a message,
                    // and the shown list stays unchanged.
                    if (response.getCode() == 1) {
                        // The data payload is parsed as a JSON array of Dispute; the TypeToken
                        // subclass keeps the generic element type for Gson.
                        List<Dispute> data = new Gson().fromJson(response.getData(), new TypeToken<List<Dispute>>() {
                        }.getType());

                        // Both lists are cleared before refilling, so a reload replaces rather
                        // than appends; the fresh list is shown unfiltered, whatever the search
                        // box holds.
                        if (mApplys.size() > 0) {
                            mApplys.clear();
                        }
                        if (mAllApplys.size() > 0){
                            mAllApplys.clear();
                        }
                        if (data != null) {
                            mApplys.addAll(data);
                            mAllApplys.addAll(data);

                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            };
            // Asynchronous post: the lists change only when a callback later runs, not when this
            // returns.
            OkHttpClientManager.postAsyn(url, "", callback);
        }
    }

    /**
     * Same flow as getApplyData; only the endpoint differs, which serves the user's finished
     * disputes. It is used when the screen is opened with the rate flag set.
     */
    private void getDisputeData() {

        if(!TextUtils.isEmpty((String) S.get(Constants.SPkeys.KEY_TOKEN, ""))) {
            mUser = (User) S.getFromJson(Constants.SPkeys.KEY_USER, "", User.class);

            final String url = Constants.ApiService.GET_APPLY_USER_FINISH_DISPUTE
                    + "&token=" + S.get(Constants.SPkeys.KEY_TOKEN, "");
            OkHttpClientManager.ResultCallback<HttpResult> callback = new OkHttpClientManager.ResultCallback<HttpResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.d("MapActivity", e.toString());
                    T.showShort(R.string.text_default_error_message);
                }

                @Override
                public void onResponse(HttpResult response) {
                    if (response.getCode() == 1) {
                        List<Dispute> data = new Gson().fromJson(response.getData(), new TypeToken<List<Dispute>>() {
                        }.getType());

                        if (mApplys.size() > 0) {
                            mApplys.clear();
                        }
                        if (mAllApplys.size() > 0){
                            mAllApplys.clear();
                        }
                        if (data != null) {
                            mApplys.addAll(data);
                            mAllApplys.addAll(data);

                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            };
            OkHttpClientManager.postAsyn(url, "", callback);
        }
    }


    /**
     * Builds one row per dispute in mApplys and reuses row views through a ViewHolder kept in each
     * view's tag.
     */
    private class ApplyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mApplys.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Dispute apply = mApplys.get(position);
            ViewHolder mViewHolder = null;
            // New rows are inflated and their child views looked up once; recycled rows get their
            // holder back from the tag. Because rows are reused, every text below is set each time
            // so no stale values remain.
            if (convertView == null) {
                mViewHolder = new ViewHolder();

                convertView = View.inflate(getActivity(), R.layout.listview_item_my_apply, null);
                mViewHolder.date = (TextView) convertView.findViewById(R.id.tv_date);
                mViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                mViewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
                mViewHolder.status = (TextView) convertView.findViewById(R.id.tv_status);
                mViewHolder.type = (TextView) convertView.findViewById(R.id.tv_type);
                mViewHolder.anhao = (TextView) convertView.findViewById(R.id.tv_anhao);

                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // A null case number shows a placeholder; an empty one shows just the prefix.
            if (apply.getDispute_no() == null){
                mViewHolder.anhao.setText("案号：暂无");
            } else
                mViewHolder.anhao.setText("案号：" + apply.getDispute_no());
            // Only the part of update_time before the first space is shown.
            mViewHolder.date.setText(getDate(apply.getUpdate_time()));
            // Status codes 0 to 3 have labels here; any other status shows a blank label.
            switch (apply.getDispute_status()) {
                case 0:
                    mViewHolder.status.setText("进度：已申请");
                    break;
                case 1:
                    mViewHolder.status.setText("进度：已接收");
                    break;
                case 2:
                    mViewHolder.status.setText("进度：未受理");
                    break;
                case 3:
                    mViewHolder.status.setText("进度：已受理");
                    break;
                default:
                    mViewHolder.status.setText("");
                    break;
            }

            // The title starts with the first party's name when the dispute has parties, and with
            // the stored user's name otherwise.
            if (ListUtils.isNotEmpty(apply.getPartyList())) {
                mViewHolder.title.setText(apply.getPartyList().get(0).getParty_name() + " " + apply.getDispute_summary());
            } else {
                mViewHolder.title.setText(mUser.getUser_name() + " " + apply.getDispute_summary());
            }

            mViewHolder.type.setText(apply.getClass_name() + " · ");

            // The mediator shown is the signing user if set, else the accepting user, else a
            // placeholder.
            if (!TextUtils.isEmpty(apply.getSign_user_name())) {
                mViewHolder.name.setText("调解员：" + apply.getSign_user_name());
            } else if (!TextUtils.isEmpty(apply.getAccept_user_name())){
                mViewHolder.name.setText("调解员：" + apply.getAccept_user_name());
            } else{
                mViewHolder.name.setText("调解员：暂无");
            }

            return convertView;
        }

        /**
         * Returns the text before the first space, or the whole string when there is no space; for
         * example "a b c" gives "a". The date must not be null.
         */
        private String getDate(String date) {
            int index = date.indexOf(" ");
            return index != -1 ? date.substring(0, index) : date;
        }

        class ViewHolder {
            TextView date;
            TextView title;
            TextView name;
            TextView anhao;
            TextView status;
            TextView type;
        }
    }

    /**
     * Opens this screen; isRate true makes it fetch finished disputes instead of all applications.
     * A null request code falls back to 33400, the same default MyApplyDetailActivity.launchMe
     * uses.
     */
    public static void launchMe(Activity fromActivity, Integer requestCode,boolean isRate) {

        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");

        Intent intent = new Intent(fromActivity, MyApplyActivity.class);

        intent.putExtra(INTENT_IS_RATE, isRate);

        fromActivity.startActivityForResult(intent, requestCode == null ? 33400 : requestCode);
    }

}
