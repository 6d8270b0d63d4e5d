/*
 * Shows one dispute passed in through launchMe: its summary, signing department, area name, its
 * parties and a timeline of its progress. initView reads the dispute from the intent and fills the
 * texts and the party list. initData derives the timeline from which time fields are set, and
 * shows the rate button only for statuses above 3. Both adapters read the activity's lists
 * directly. The rate button hands the current mApply to RateDetailActivity, and a returned result
 * can replace mApply.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListViewForScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.bean.ApplyStatus;
import com.pelretor.tiaojiebao.bean.Dispute;
import com.pelretor.tiaojiebao.bean.Party;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.modules.main.RateDetailActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

import java.util.ArrayList;
import java.util.List;

import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.utilities.ExceptionUtil;

public class MyApplyDetailActivity extends BaseActivity
{

    @BindView(R.id.tv_detail)
    TextView mTvDetail;

    @BindView(R.id.tv_depart_info)
    TextView mTvDepartInfo;

    @BindView(R.id.tv_street_info)
    TextView mTvStreetInfo;

    @BindView(R.id.lv_num)
    ListViewForScrollView mLvNum;

    @BindView(R.id.lv_status)
    ListViewForScrollView mLvStatus;

    /**
     * Rate button in the right navigation; it is assigned only in createRightNavigation, and
     * initData needs it to exist already.
     */
    private TextView mTvRightBtn;



    /**
     * Dispute being shown; set from the intent in initView and possibly replaced by forResultOk.
     */
    private Dispute mApply;

    /**
     * Parties shown by PartyAdapter; replaced by the dispute's own list when it has one, otherwise
     * left empty.
     */
    private List<Party> mPartyList = new ArrayList<>();

    /**
     * Timeline entries, newest first, built by initData; position 0 is drawn as the current step.
     */
    private List<ApplyStatus> mStatus = new ArrayList<>();

    private final static String INTENT_APPLY = "apply";
    private final static String INTENT_DISPUTE = "dispute";

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo()
    {
        return new AppPatternLayoutInfo()
        {
            @Override
            public View createRightNavigation(FrameLayout container)
            {
                // Inflated with no parent, so the layout's root view itself becomes the button the
                // navigation container receives.
                mTvRightBtn = (TextView) View.inflate(getActivity(), R.layout.textview_right_button, null);
                mTvRightBtn.setText("评价");

                mTvRightBtn.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // mApply is read at click time, so a dispute replaced by forResultOk is
                        // the one passed on.
                        RateDetailActivity.launchMe(getActivity(), null, mApply);
                    }
                });

                return mTvRightBtn;
            }
        };
    }

    @Override
    protected void initView()
    {
        // The dispute extra is required, since it is dereferenced below without a null check.
        mApply = (Dispute) getIntent().getSerializableExtra(INTENT_APPLY);

        // When the dispute has no parties the empty list is kept, so PartyAdapter shows no rows.
        if ( mApply.getPartyList() != null)
        mPartyList = mApply.getPartyList();

        mTvDetail.setText(mApply.getDispute_summary());

        // An empty or null department name shows a placeholder.
        if (TextUtils.isEmpty(mApply.getSign_dept_name()))
        {
            mTvDepartInfo.setText("暂无");
        }
        else
            mTvDepartInfo.setText(mApply.getSign_dept_name());
        mTvStreetInfo.setText(mApply.getXz_code_name());

        mLvNum.setAdapter(new PartyAdapter());
    }

    @Override
    protected void initData()
    {
        // Rating is offered only for statuses above 3, which are the statuses the list screen
        // shows with a blank label.
        if (mApply.getDispute_status() > 3){
            mTvRightBtn.setVisibility(View.VISIBLE);
        } else mTvRightBtn.setVisibility(View.GONE);

        // Branches are tried from the latest stage back: an unaccept time wins over an accept
        // time, which wins over a receive time, and the apply time alone comes last. Each branch
        // adds its own entry first and the earlier ones after it, so the list runs newest to
        // oldest. Example: receive and accept times set with no unaccept time gives types 3, 1, 0,
        // meaning accepted, received, applied, with accepted as the current step.
        if (!TextUtils.isEmpty(mApply.getUnaccept_time()))
        {
            // The not-accepted entry carries the unaccept cause as its reason, which StatusAdapter
            // displays.
            ApplyStatus applyStatus2 = new ApplyStatus(mApply.getUnaccept_time(), 2);
            applyStatus2.setReason(mApply.getUnaccept_cause());
            ApplyStatus applyStatus = new ApplyStatus(mApply.getApply_time(), 0);

            mStatus.add(applyStatus2);
            // The receive time is optional on this path, so the timeline here has two or three
            // entries.
            if (!TextUtils.isEmpty(mApply.getReceive_time()))
            {
                ApplyStatus applyStatus1 = new ApplyStatus(mApply.getReceive_time(), 1);
                mStatus.add(applyStatus1);
            }
            mStatus.add(applyStatus);
        }
        else if (!TextUtils.isEmpty(mApply.getAccept_time()))
        {
            ApplyStatus applyStatus2 = new ApplyStatus(mApply.getAccept_time(), 3);

            ApplyStatus applyStatus1 = new ApplyStatus(mApply.getReceive_time(), 1);
            ApplyStatus applyStatus = new ApplyStatus(mApply.getApply_time(), 0);

            mStatus.add(applyStatus2);
            mStatus.add(applyStatus1);
            mStatus.add(applyStatus);
        }
        else if (!TextUtils.isEmpty(mApply.getReceive_time()))
        {
            ApplyStatus applyStatus2 = new ApplyStatus(mApply.getReceive_time(), 1);
            ApplyStatus applyStatus1 = new ApplyStatus(mApply.getApply_time(), 0);
            mStatus.add(applyStatus2);
            mStatus.add(applyStatus1);
        }
        else if (!TextUtils.isEmpty(mApply.getApply_time()))
        {
            ApplyStatus applyStatus1 = new ApplyStatus(mApply.getApply_time(), 0);

            mStatus.add(applyStatus1);
        }
        mLvStatus.setAdapter(new StatusAdapter());
    }

    @Override
    public Integer getLayoutResId()
    {
        return R.layout.activity_my_apply_detail;
    }

    @Override
    public Integer getNameResId()
    {
        return R.string.title_my_apply_detail;
    }

    /**
     * When the launched screen returns data, the dispute under the "dispute" key replaces mApply;
     * only the field changes, and the views are not refilled here.
     */
    @Override
    protected void forResultOk(IActivityExtender activity, int requestCode, int resultCode, Intent data)
    {
        super.forResultOk(activity, requestCode, resultCode, data);

        if (data != null) {
            mApply = (Dispute) data.getSerializableExtra(INTENT_DISPUTE);
        }
    }

    /**
     * One row per party, showing its number followed by a colon and then its name, with the same
     * ViewHolder reuse as the list screen.
     */
    private class PartyAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return mPartyList.size();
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
            ViewHolder mViewHolder = null;


            if (convertView == null)
            {
                mViewHolder = new ViewHolder();

                convertView = View.inflate(getActivity(), R.layout.listview_item_num, null);
                mViewHolder.info = (TextView) convertView.findViewById(R.id.tv_info);
                mViewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);

                convertView.setTag(mViewHolder);
            }
            else
            {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            mViewHolder.name.setText(mPartyList.get(position).getParty_num() + ":");
            mViewHolder.info.setText(mPartyList.get(position).getParty_name());

            return convertView;
        }

        class ViewHolder
        {
            TextView name;
            TextView info;
        }
    }

    /**
     * Timeline rows for mStatus: an icon, a fixed mediator label, the step title, the day of the
     * step and, for rejections, the reason.
     */
    private class StatusAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return mStatus.size();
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
            ApplyStatus applyStatus = mStatus.get(position);
            ViewHolder mViewHolder = null;

            if (convertView == null) {
                mViewHolder = new ViewHolder();

                convertView = View.inflate(getActivity(), R.layout.listview_item_track, null);
                mViewHolder.status = (ImageView) convertView.findViewById(R.id.iv_status);
                mViewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
                mViewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
                mViewHolder.content = (TextView) convertView.findViewById(R.id.tv_content);
                mViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);

                convertView.setTag(mViewHolder);
            }
            else
            {
                mViewHolder = (ViewHolder)convertView.getTag();
            }

            // The list is newest first, so only the first row gets the current-step icon and every
            // later row gets the passed icon.
            if(position == 0)
            {
                mViewHolder.status.setImageResource(R.drawable.icon_current);
            }
            else
            {
                mViewHolder.status.setImageResource(R.drawable.icon_passed);
            }

            mViewHolder.name.setText("调解员");

            // Only "not accepted" entries carry a reason; other entries show none.
            if (applyStatus.getType() == 2){
                mViewHolder.content.setText(applyStatus.getReason());
            } else {
                mViewHolder.content.setText("");
            }
            mViewHolder.time.setText(getDate(applyStatus.getDate()));

            // initData creates only types 0 to 3, so every row gets a title; any other type would
            // keep a recycled row's old title.
            switch (applyStatus.getType())
            {
                case 0:
                    mViewHolder.title.setText("已申请");
                    break;
                case 1:
                    mViewHolder.title.setText("已接收");
                    break;
                case 2:
                    mViewHolder.title.setText("未受理");
                    break;
                case 3:
                    mViewHolder.title.setText("已受理");
                    break;
            }

            return convertView;
        }

        class ViewHolder
        {
            TextView time;
            TextView title;
            TextView name;
            TextView content;
            ImageView status;
        }
    }

    /**
     * Same cut as the list screen: the text before the first space, or the whole string when there
     * is none; the date must not be null.
     */
    private String getDate(String date){
        int index = date.indexOf(" ");
        return index != -1 ? date.substring(0, index) : date;
    }

    /**
     * Passes the dispute as a serializable extra; a null request code defaults to 33400.
     */
    public static void launchMe(Activity fromActivity, Integer requestCode, Dispute dispute)
    {
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");
        Intent intent = new Intent(fromActivity, MyApplyDetailActivity.class);

        intent.putExtra(INTENT_APPLY, dispute);
        fromActivity.startActivityForResult(intent, requestCode == null ? 33400 : requestCode);
    }
}
