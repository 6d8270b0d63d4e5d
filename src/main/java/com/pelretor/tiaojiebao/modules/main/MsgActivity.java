/*
 * Shows the signed-in user's stored messages in a list. initView parses the user JSON stored under
 * KEY_USER and uses that user's id as the key for a JSON array of Msg records. It then hands the
 * parsed list to MsgAdapter, which reads mMsgs directly by position. initData is empty, so the
 * list is only filled when initView runs. launchMe opens the screen for a result.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.bean.Msg;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.util.S;

import java.util.ArrayList;
import java.util.List;

import cyrarex.android.utilities.ExceptionUtil;

public class MsgActivity extends BaseActivity {
    @BindView(R.id.lv_msg) ListView mLvMsg;
    /**
     * Starts empty, so getCount returns 0 until initView runs; initView replaces this list rather
     * than adding to it.
     */
    private List<Msg> mMsgs = new ArrayList<>();

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView() {
        User user = new Gson().fromJson((String) S.get(Constants.SPkeys.KEY_USER, ""), User.class);
        // The id becomes a string key through + "". The "[]" default makes a missing entry parse
        // to an empty list, so the list view shows no rows.
        mMsgs = new Gson().fromJson((String) S.get(user.getUser_id() + "", "[]"), new TypeToken<List<Msg>>() {
        }.getType());
        mLvMsg.setAdapter(new MsgAdapter());
    }

    @Override
    protected void initData() {

    }

    @Override
    public Integer getNameResId() {
        return R.string.title_msg;
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_msg;
    }

    public static void launchMe(
            Activity fromActivity, Integer requestCode) {
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");

        Intent intent = new Intent(fromActivity, MsgActivity.class);

        // When requestCode is null, 33400 is used instead.
        fromActivity.startActivityForResult(intent, (requestCode == null) ? 33400 : requestCode);
    }

    private class MsgAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The adapter reads the activity's field on every call, so it sees whichever list was
            // assigned most recently.
            return mMsgs.size();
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
            ViewHolder holder = null;
            Msg msg = mMsgs.get(position);
            // A recycled row already carries its ViewHolder as its tag, so inflating and the
            // findViewById lookups happen only for new rows.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.listview_item_msg, null);
                holder.msg = (TextView) convertView.findViewById(R.id.tv_msg);
                holder.date = (TextView) convertView.findViewById(R.id.tv_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.msg.setText(msg.getMsg_content());
            holder.date.setText(msg.getCreate_time());
            return convertView;
        }

        class ViewHolder {
            TextView msg;
            TextView date;
        }
    }
}
