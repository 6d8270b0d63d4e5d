/*
 * Shows a searchable list of articles for one type and category chosen by the caller. newInstance
 * stores type, category and title as arguments. initView then picks the header for that type and
 * wires up the list and search box, and initData looks up the class code in ALL_CODES and requests
 * that code's articles. Responses fill two lists: mAllInfos keeps everything fetched, while mInfos
 * is what the adapter shows and what each search rebuilds from mAllInfos.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.api.HttpResult;
import com.pelretor.tiaojiebao.bean.Info;
import com.pelretor.tiaojiebao.modules.home.BaseFragment;
import com.pelretor.util.OkHttpClientManager;
import com.pelretor.util.T;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseFragment {

    private static final String ARGS_CATEGORY = "category";
    private static final String ARGS_TITLE = "title";
    private static final String ARGS_TYPE = "type";
    /**
     * Class codes are sent to the server as info_class_code, one per category index. The question
     * and law sets hold 9 codes each, and the two case sets hold 8.
     */
    private static final String[] CODES_QA = {"0006", "0007", "0008", "0009", "0010", "0011", "0012",
            "0013", "0038"};
    private static final String[] CODES_LAW = {"0014", "0015", "0016", "0017", "0018", "0019",
            "0020", "0021", "0039"};
    private static final String[] CODES_CASE_PANLI = {"0022", "0024", "0026", "0028", "0030", "0032",
            "0034", "0036"};
    private static final String[] CODES_CASE_ANLI = {"0023", "0025", "0027", "0029", "0031", "0033",
            "0035", "0037"};
    /**
     * Indexed first by type and then by category, so the type values given to newInstance must
     * follow this row order. For example, type 0 with category 2 selects "0008". A category past a
     * row's end, such as 8 in either case row, throws ArrayIndexOutOfBoundsException.
     */
    private static final String[][] ALL_CODES = {CODES_QA, CODES_LAW, CODES_CASE_PANLI,
            CODES_CASE_ANLI};
    /**
     * Row icons: index 2 for both case types, 1 for law, 0 for every other type.
     */
    private static final int[] DRAWABLE_IDS = {R.drawable.homepage06, R.drawable.homepage07, R.drawable.homepage08};
    /**
     * Banners indexed directly by law category, so this array needs an entry for every CODES_LAW
     * index (9).
     */
    private static final int[] DRAWABLE_LAW_IDS = {R.drawable.falv8, R.drawable.falv1, R.drawable.falv2,
            R.drawable.falv3, R.drawable.falv4, R.drawable.falv5, R.drawable.falv6, R.drawable.falv7, R.drawable.falv0};
    @BindView(R.id.lv_article)
    ListView mLvArticle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_woman)
    TextView mTvWoman;
    @BindView(R.id.iv_man)
    ImageView mIvMan;
    @BindView(R.id.iv_woman)
    ImageView mIvWoman;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    private ArticleAdapter mAdapter;
    /**
     * The rows currently shown. They come from responses and from searches over mAllInfos.
     */
    private List<Info> mInfos = new ArrayList<>();
    /**
     * Every article fetched so far. Searches filter this list and never go back to the server.
     */
    private List<Info> mAllInfos = new ArrayList<>();
    private String title;
    private int currentCategory;
    private int currentType;

    @Override
    protected void initView()
    {
        title = getArguments().getString(ARGS_TITLE);
        currentType = getArguments().getInt(ARGS_TYPE);
        currentCategory = getArguments().getInt(ARGS_CATEGORY);

        // The two case types show a fixed banner and the law type a per-category banner. Any other
        // type shows the question header instead.
        if (currentType == CaseActivity.TYPE_CASE_ANLI) {
            mIvImage.setVisibility(View.VISIBLE);
            mIvImage.setImageResource(R.drawable.tiaojieanli);
        } else if (currentType == CaseActivity.TYPE_CASE_PANLI) {
            mIvImage.setVisibility(View.VISIBLE);
            mIvImage.setImageResource(R.drawable.sifapanli);
        } else if (currentType == CaseActivity.TYPE_LAW) {
            mIvImage.setVisibility(View.VISIBLE);
            mIvImage.setImageResource(DRAWABLE_LAW_IDS[currentCategory]);
        } else {
            // Even categories use the man header and odd ones the woman header. For example,
            // category 3 shows the woman views with the title inserted into the question text.
            if (currentCategory % 2 == 0) {
                mIvMan.setVisibility(View.VISIBLE);
                mTvMan.setVisibility(View.VISIBLE);
                // Category 8 gets fixed question text instead of the title.
                if(currentCategory == 8){
                    mTvMan.setText(String.format("什么是调解？", title));
                }else {
                    mTvMan.setText(String.format("什么是%s？", title));
                }
            } else {
                mTvWoman.setVisibility(View.VISIBLE);
                mIvWoman.setVisibility(View.VISIBLE);
                mTvWoman.setText(String.format("什么是%s？", title));
            }
        }



        mAdapter = new ArticleAdapter();
        mLvArticle.setAdapter(mAdapter);

        mLvArticle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The position indexes mInfos, the filtered list, so it matches the row the user
                // sees after a search. The article's page URL is appended to Constants.WEB_URL.
                WebViewActivity.launchMe(getActivity(), null,
                        Constants.WEB_URL + mInfos.get(position).getPage_url());
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mInfos.size() > 0) {
                        mInfos.clear();
                    }

                    // Matching is a case-sensitive substring test on the title. Empty search text
                    // matches every title and so restores the full list.
                    for (Info info : mAllInfos) {
                        if (info.getInfo_title().contains(mEtSearch.getText().toString())) {
                            mInfos.add(info);
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
                }

                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void initData()
    {
        // Reads the same arguments as initView, so newInstance must have set them. The chosen
        // class code is the only request parameter.
        getData(ALL_CODES[getArguments().getInt(ARGS_TYPE)][getArguments().getInt(ARGS_CATEGORY)]);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_article;
    }

    private void getData(String code)
    {
        // Posts a one-field JSON body. For example, code "0014" gives {"info_class_code":"0014"}.
        OkHttpClientManager.postAsyn(Constants.ApiService.GET_PUBLIC_INFO_LIST_BY_CODE,
                String.format("{\"info_class_code\":\"%s\"}", code),
                new OkHttpClientManager.ResultCallback<HttpResult>() {
                    @Override
                    public void onError(Request request, Exception e)
                    {
                        T.showShort(R.string.text_default_error_message);
                    }

                    @Override
                    public void onResponse(HttpResult response)
                    {
                        // Results are appended to both lists instead of replacing them, so each
                        // successful response adds rows. A null parse leaves the lists unchanged,
                        // and a code other than 1 shows the server's message.
                        if (1 == response.getCode()) {
                            List<Info> infos = gson.fromJson(response.getData(),
                                    new TypeToken<List<Info>>() {}.getType());

                            if (infos != null) {
                                mAllInfos.addAll(infos);
                                mInfos.addAll(infos);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            T.showShort(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Nothing is checked here. An out-of-range type or category fails later, when ALL_CODES or the
     * law banner array is indexed.
     */
    public static ArticleFragment newInstance(int type,int category, String title)
    {
        Bundle args = new Bundle();
        args.putInt(ARGS_CATEGORY, category);
        args.putString(ARGS_TITLE, title);
        args.putInt(ARGS_TYPE, type);

        ArticleFragment articleFragment = new ArticleFragment();
        articleFragment.setArguments(args);

        return articleFragment;
    }

    private class ArticleAdapter extends BaseAdapter {

        @Override
        public int getCount()
        {
            return mInfos.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            Info info = mInfos.get(position);

            // A row is inflated only when no recycled view is offered. On reuse, the holder stored
            // as the view's tag saves the child lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.listview_item_case, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.title = (TextView) convertView.findViewById(R.id.tv_title);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The icon depends only on the fragment's type, so every row in one list shares it.
            if(currentType==CaseActivity.TYPE_CASE_ANLI||currentType == CaseActivity.TYPE_CASE_PANLI){
                holder.icon.setImageResource(DRAWABLE_IDS[2]);
            }else if(currentType == CaseActivity.TYPE_LAW){
                holder.icon.setImageResource(DRAWABLE_IDS[1]);
            }else{
                holder.icon.setImageResource(DRAWABLE_IDS[0]);
            }
            holder.title.setText(info.getInfo_title());

            return convertView;
        }

        class ViewHolder {

            ImageView icon;
            TextView title;
        }
    }
}
