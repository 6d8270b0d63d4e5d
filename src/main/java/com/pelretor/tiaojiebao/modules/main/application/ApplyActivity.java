/*
 * Fetches a list of entries from the server, shows each entry's name in a ListView, and opens
 * ApplyDetailActivity2 with the tapped entry's class code. initData posts to the class-list
 * endpoint and, on success, replaces mTjs and only then attaches a new OptionAdapter. The click
 * listener set in initView reads mTjs at tap time, so rows and lookups always use the same list.
 * forResultOk runs the base handling and then finishes this screen as well.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.api.HttpResult;
import com.pelretor.tiaojiebao.bean.Tj;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.util.OkHttpClientManager;
import com.pelretor.util.T;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.utilities.ExceptionUtil;

public class ApplyActivity extends BaseActivity {
    @BindView(R.id.lv_option)
    ListView mLvOption;
    /**
     * Starts empty, so any adapter reading it before the response reports zero rows. A successful
     * response assigns a new list rather than filling this one.
     */
    private List<Tj> mTjs = new ArrayList<Tj>();
    private static final int TYPE_TRADITION = 0;
    private static final int TYPE_PROFESSION = 1;

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_apply;
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_apply;
    }

    @Override
    protected void forResultOk(IActivityExtender activity, int requestCode, int resultCode, Intent data) {
        super.forResultOk(activity, requestCode, resultCode, data);
        finish();
    }

    @Override
    protected void initView() {
        mLvOption.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mTjs directly. This is valid because OptionAdapter builds
                // its rows from the same list in the same order.
                ApplyDetailActivity2.launchMe(getActivity(), null, mTjs.get(position).getClass_code());
            }
        });
    }

    @Override
    protected void initData() {
        OkHttpClientManager.postAsyn(Constants.ApiService.GET_TJ_CLASS_LIST, "", new OkHttpClientManager.ResultCallback<HttpResult>() {
            @Override
            public void onError(Request request, Exception e) {
                T.showShort(R.string.text_default_error_message);
            }

            @Override
            public void onResponse(HttpResult response) {
                // Only code 1 counts as success. Any other code shows the server's message and
                // leaves the current list and adapter as they are.
                if (response.getCode() == 1) {
                    mTjs = new Gson().fromJson(response.getData(), new TypeToken<List<Tj>>() {
                    }.getType());
                    // A fresh adapter is set on each successful load instead of notifying an
                    // existing one.
                    mLvOption.setAdapter(new OptionAdapter());
                } else {
                    T.showShort(response.getMessage());
                }
            }
        });
    }

    private class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mTjs.size();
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
            // Standard view recycling: inflate and tag a holder only when no view is passed in,
            // otherwise reuse the holder stored in the tag.
            ViewHolder holder = null;
            Tj tj = mTjs.get(position);
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.listview_item_apply, null);
                holder = new ViewHolder();
                holder.option = (TextView) convertView.findViewById(R.id.tv_option);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every row shows only the entry's class name. The holder avoids calling findViewById
            // on recycled rows.
            holder.option.setText(tj.getTjclass_name());
            return convertView;
        }

        class ViewHolder {
            TextView option;
        }
    }

    /**
     * Opens this screen for a result. When requestCode is null, a fixed default of 33400 is used.
     * fromActivity must be non-null, which the assertion checks.
     */
    public static void launchMe(Activity fromActivity, Integer requestCode) {
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");
        final Intent intent = new Intent(fromActivity, ApplyActivity.class);
        fromActivity.startActivityForResult(intent,
                requestCode == null ? 33400 : requestCode.intValue());
    }

}
