/*
 * Lets the user filter a list of strings supplied by the caller, and returns the index of the
 * chosen entry in that original list. launchMe puts the type and the list into the Intent and
 * starts the activity for a result. initView copies the list into both mAllDatas and mDatas, then
 * wires up the search box and the list. Pressing search or Enter runs search, which rebuilds
 * mDatas from mAllDatas and refreshes SearchAdapter, the adapter that draws mDatas. Tapping a row
 * sets RESULT_OK with INTENT_POSITION and finishes the activity.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.lv_search)
    ListView mLvSearch;

    /**
     * Rows currently shown. SearchAdapter reads this list, and the positions of tapped rows index
     * into it.
     */
    private ArrayList<String> mDatas = new ArrayList<>();
    /**
     * The full list from the Intent, filled once in initView. search filters from it, and the
     * returned index is looked up in it.
     */
    private ArrayList<String> mAllDatas = new ArrayList<>();
    private SearchAdapter mAdapter;

    /**
     * Also used by launchMe as the request code, because only a type of 0 is replaced there.
     */
    public static final int TYPE_COMM = 0x113;
    public static final int TYPE_STREET = 0x84;
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_INFOS = "infos";
    public static final String INTENT_POSITION = "position";

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView() {
        // The infos extra is a precondition: if it is missing, list is null and addAll throws.
        ArrayList<String> list = (ArrayList<String>) getIntent().getSerializableExtra(INTENT_INFOS);
        mAllDatas.addAll(list);
        mDatas.addAll(list);
        // Any type other than TYPE_COMM, including a missing extra read as 0, gets the street
        // hint.
        if (getIntent().getIntExtra(INTENT_TYPE, 0) == TYPE_COMM) {
            mEtSearch.setHint("搜索居委");
        } else {
            mEtSearch.setHint("搜索街道");
        }


        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and an Enter key event. event can be
                // null for editor actions, hence the null check, and returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }

                return false;
            }
        });
        mAdapter = new SearchAdapter();
        mLvSearch.setAdapter(mAdapter);
        mLvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The tapped row's index in the full list, which the caller's lists follow.
                intent.putExtra(INTENT_POSITION, mAllDatas.indexOf(mDatas.get(position)));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    protected void search() {
        if (mDatas.size() > 0) {
            mDatas.clear();
        }

        // Matching is a case-sensitive substring test on the box text, and empty text matches
        // every item, restoring the full list. Example: with items A街道 and B居委 and the text 居委,
        // only B居委 stays.
        for (String item : mAllDatas) {
            if (item.contains(mEtSearch.getText().toString())) {
                mDatas.add(item);
            }
        }

        // Without this the ListView keeps its old count and rows after mDatas has changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public Integer getNameResId() {
        // The title uses the same type test as the hint in initView, so the two always agree.
        if (getIntent().getIntExtra(INTENT_TYPE, 0) == TYPE_COMM) {
            return R.string.title_comm;
        } else {
            return R.string.title_street;
        }
    }

    /**
     * The request code is the type, except that a type of 0 is sent as 33400. For example,
     * TYPE_STREET launches with request code 0x84.
     */
    public static void launchMe(Activity fromActivity, int type, ArrayList<String> infos) {
        Intent intent = new Intent(fromActivity, SearchActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_INFOS, infos);
        fromActivity.startActivityForResult(intent, type == 0 ? 33400 : type);
    }

    /**
     * Draws mDatas one string per row and reuses recycled rows through a ViewHolder kept in the
     * view's tag.
     */
    private class SearchAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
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
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered. Otherwise its cached holder
            // avoids another findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.listview_item_search, null);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.name.setText(mDatas.get(position));
            return convertView;
        }

        class ViewHolder {
            TextView name;
        }
    }
}
