/*
 * Shows one Dept passed in through the Intent: its fields go into text views, its photo is loaded
 * with Glide, and its member users are listed. launchMe stores the Dept under INTENT_DEPT, and
 * initView reads it back and keeps the dept's user list in mUserList. SimplePersonAdapter draws
 * one row per user from that same list, and tapping a row opens PersonDetailActivity for that
 * user.
 */
package com.pelretor.tiaojiebao.modules.main.dept;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.bean.Dept;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

import java.util.ArrayList;
import java.util.List;

public class DeptDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.lv_person)
    ListView mLvPerson;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;

    private static final String INTENT_DEPT = "dept";

    /**
     * Starts empty and is replaced only when the dept's own list is non-null, so the adapter
     * always has a list to count.
     */
    List<User> mUserList = new ArrayList<>();

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView() {
        // initView needs this extra to be present, because it reads the dept's fields straight
        // away.
        final Dept dept = (Dept) getIntent().getSerializableExtra(INTENT_DEPT);
        if (dept.getSys_user_list() != null) {
            mUserList = dept.getSys_user_list();
        }
        mLvPerson.setAdapter(new SimplePersonAdapter());
        // Positions match mUserList because the adapter draws that same list in order.
        mLvPerson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PersonDetailActivity.launchMe(getActivity(), mUserList.get(position));
            }
        });
        mTvName.setText(dept.getDept_name());
        mTvTime.setText(dept.getEstablish_date());
        mTvCode.setText(dept.getInstitution_no());
        mTvPhone.setText(dept.getTel());
        mTvEmail.setText(dept.getMail_box());
        mTvAddress.setText(dept.getAddress());
        mTvIntroduce.setText(dept.getDeptAbstract());
        // Glide loads the photo URL asynchronously into mIvPhoto, tied to this activity's
        // lifecycle.
        Glide.with(getActivity()).load(dept.getPhotoUrl()).into(mIvPhoto);

    }

    @Override
    public Integer getNameResId() {
        return R.string.title_dept;
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_dept_detail;
    }

    public static void launchMe(Activity activity, Dept infoDept) {
        Intent intent = new Intent(activity, DeptDetailActivity.class);
        intent.putExtra(INTENT_DEPT, infoDept);
        activity.startActivity(intent);
    }

    /**
     * Draws one row per entry in mUserList. The click handler reads mUserList directly, so getItem
     * and getItemId play no part in opening a user.
     */
    private class SimplePersonAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mUserList.size();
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
            User user = mUserList.get(position);
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.listview_item_simple_person, null);
                holder.name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // For example, a user_name of X shows as 调解员姓名:X.
            holder.name.setText(String.format("调解员姓名:%s", user.getUser_name()));
            return convertView;
        }

        class ViewHolder {
            TextView name;
        }
    }
}
