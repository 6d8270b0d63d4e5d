/*
 * Lists the user's disputes fetched from the server and opens a rating screen for a tapped one.
 * initData first reads the stored user into mUser, then posts to GET_APPLY_USER_FINISH_DISPUTE
 * with the token added to the URL. A non-empty reply replaces mDisputeList and installs a fresh
 * RateAdapter and click listener. A tap starts RateDetailActivity for a result. When forResultOk
 * sees RESULT_OK, initData runs again, so the list is fetched anew after a rating is published.
 * initView is empty, so all loading happens in initData.
 */
package com.pelretor.tiaojiebao.modules.main;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.pelretor.tiaojiebao.bean.Dispute;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.util.ListUtils;
import com.pelretor.util.OkHttpClientManager;
import com.pelretor.util.S;
import com.pelretor.util.T;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import cyrarex.android.activities.extenders.IActivityExtender;

public class RateActivity extends BaseActivity {
    @BindView(R.id.lv_rate) ListView mLvRate;
    /**
     * getView uses this when a dispute has no parties. initData assigns it before sending the
     * request, so it is already set by the time an adapter exists.
     */
    private User mUser;
    private List<Dispute> mDisputeList = new ArrayList<>();

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void forResultOk(IActivityExtender activity, int requestCode, int resultCode, Intent data) {
        // requestCode is never checked, so any screen started for a result from here that returns
        // RESULT_OK triggers a full reload.
        if (resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    protected void initData() {
        mUser = (User) S.getFromJson(Constants.SPkeys.KEY_USER, "", User.class);
        OkHttpClientManager
                .postAsyn(Constants.ApiService.GET_APPLY_USER_FINISH_DISPUTE + "&token=" + S.get(Constants.SPkeys.KEY_TOKEN, ""), "",
                        new OkHttpClientManager.ResultCallback<HttpResult>() {
                            // A failure shows the default message and the list keeps what it
                            // showed before.
                            @Override
                            public void onError(Request request, Exception e) {
                                T.showShort(R.string.text_default_error_message);
                            }

                            @Override
                            public void onResponse(HttpResult response) {
                                // The reply's data string is parsed as a JSON array of Dispute
                                // objects.
                                List<Dispute> disputes = new Gson().fromJson(response.getData(), new TypeToken<List<Dispute>>() {
                                }.getType());
                                // A null or empty result leaves the list view and the list it
                                // reads unchanged.
                                if (ListUtils.isNotEmpty(disputes)) {
                                    mDisputeList = disputes;
                                    // Each successful reply gets a new adapter, which makes the
                                    // list redraw from the newly assigned mDisputeList.
                                    mLvRate.setAdapter(new RateAdapter());
                                    mLvRate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Passing no request code lets
                                            // RateDetailActivity.launchMe use its default of
                                            // 33401. Its result comes back through forResultOk.
                                            RateDetailActivity.launchMe(getActivity(), null, mDisputeList.get(position));
                                        }
                                    });
                                }
                            }
                        });
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_rate;
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_rate;
    }

    /**
     * Uses startActivity, so unlike the detail screen this one returns no result to its caller.
     */
    public static void launchMe(Activity activity) {
        Intent intent = new Intent(activity, RateActivity.class);
        activity.startActivity(intent);
    }

    private class RateAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDisputeList.size();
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
            Dispute apply = mDisputeList.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.listview_item_rate, null);
                holder.date = (TextView) convertView.findViewById(R.id.tv_date);
                holder.title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.status = (TextView) convertView.findViewById(R.id.tv_status);
                holder.type = (TextView) convertView.findViewById(R.id.tv_type);
                holder.anhao = (TextView) convertView.findViewById(R.id.tv_anhao);
                holder.rate = (TextView) convertView.findViewById(R.id.tv_rate);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A dispute without a case number shows a placeholder after the case-number label
            // instead of "null".
            if (apply.getDispute_no() == null) {
                holder.anhao.setText("案号：暂无");
            } else {
                holder.anhao.setText("案号：" + apply.getDispute_no());
            }
            // Only the part before the first space of update_time is shown; see getDate.
            holder.date.setText(getDate(apply.getUpdate_time()));
            // Only statuses 0 to 3 have labels; any other status shows a blank label.
            switch (apply.getDispute_status()) {
                case 0:
                    holder.status.setText("进度：预申请");
                    break;
                case 1:
                    holder.status.setText("进度：确认接收");
                    break;
                case 2:
                    holder.status.setText("进度：不受理");
                    break;
                case 3:
                    holder.status.setText("进度：受理");
                    break;
                default:
                    holder.status.setText("");
                    break;
            }
            // The first party's name heads the title; without parties the user's name does.
            if (ListUtils.isNotEmpty(apply.getPartyList())) {
                holder.title.setText(apply.getPartyList().get(0).getParty_name() + " " + apply.getDispute_summary());
            } else {
                holder.title.setText(mUser.getUser_name() + " " + apply.getDispute_summary());
            }
            holder.type.setText(apply.getClass_name() + " · ");
            // The mediator shown is the sign user if one is named, otherwise the accept user,
            // otherwise a placeholder. TextUtils.isEmpty treats both null and "" as absent.
            if (!TextUtils.isEmpty(apply.getSign_user_name())) {
                holder.name.setText("调解员：" + apply.getSign_user_name());
            } else if (!TextUtils.isEmpty(apply.getAccept_user_name())) {
                holder.name.setText("调解员：" + apply.getAccept_user_name());
            } else {
                holder.name.setText("调解员：暂无");
            }
            // An empty or null score shows a prompt to rate. Any score at all shows the
            // already-rated label.
            if (TextUtils.isEmpty(apply.getScore())) {
                holder.rate.setText("请评分");
            } else {
                holder.rate.setText("已评分");
            }
            return convertView;
        }

        /**
         * Keeps the text before the first space, so "a b c" gives "a". Text without a space comes
         * back whole.
         */
        private String getDate(String date) {
            int index = date.indexOf(" ");
            if (index != -1) {
                return date.substring(0, index);
            } else {
                return date;
            }
        }

        class ViewHolder {
            TextView date;
            TextView title;
            TextView name;
            TextView status;
            TextView type;
            TextView anhao;
            TextView rate;
        }
    }
}
