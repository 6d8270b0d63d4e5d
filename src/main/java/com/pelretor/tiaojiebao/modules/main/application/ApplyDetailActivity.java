/*
 * Form for filing an application. It pre-fills the applicant's name and phone from the user JSON
 * stored under KEY_USER and posts the form as JSON to the add-dispute endpoint. When the intent's
 * type is TYPE_TRADITION, a street and community section is shown, and the location tree for it is
 * fetched from the server. The user picks a street and then a community in SearchActivity, which
 * is launched with name lists. forResultOk reads the chosen index back, so each name list must
 * stay in the same order as its Xz list. On a successful submit, the screen sets RESULT_OK and
 * finishes.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.api.HttpResult;
import com.pelretor.tiaojiebao.bean.Apply;
import com.pelretor.tiaojiebao.bean.Party;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.tiaojiebao.bean.Xz;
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
import cyrarex.android.utilities.ExceptionUtil;

public class ApplyDetailActivity extends BaseActivity {
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.tv_street)
    TextView mTvStreet;
    @BindView(R.id.tv_community)
    TextView mTvCommunity;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.ll_apply_person)
    LinearLayout mLlApplyPerson;
    @BindView(R.id.ll_apply_company)
    LinearLayout mLlApplyCompany;
    @BindView(R.id.lv_apply)
    ListView mLvApply;
    @BindView(R.id.et_outline)
    EditText mEtOutline;
    @BindView(R.id.tv_apply_type)
    TextView mTvApplyType;

    private PartyAdapter mAdapter;
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_CODE = "code";
    private static final int APPLY_TYPE_PERSON = 0;
    private static final int APPLY_TYPE_COMPANY = 1;
    private static final int APPLY_TYPE_COMPANY_NOT = 2;
    /**
     * Dialog labels indexed by the APPLY_TYPE_* constants. The dialog's which value is used both
     * to pick the label and to compare against APPLY_TYPE_PERSON, so the order here must match
     * those constants.
     */
    private static final String[] APPLY_TYPE_STRS = {"自然人", "法人", "非法人"};

    /**
     * Backs PartyAdapter. initView adds one blank Party. doSubmit does not read this list; it
     * builds its single party from the top name and phone fields.
     */
    private List<Party> mPartyList = new ArrayList<Party>();
    private User mUser;
    /**
     * Root of the fetched tree. Only the children of its first element are used, and they become
     * the street list.
     */
    private List<Xz> mXzsTop = new ArrayList<Xz>();
    private List<Xz> mXzsStreet = new ArrayList<Xz>();
    private List<Xz> mXzsComm = new ArrayList<Xz>();

    /**
     * Both are null until a pick is made. Picking a street resets mCurrentComm to null, so a
     * community never outlives the street it belongs to.
     */
    private Xz mCurrentStreet, mCurrentComm;
    private int mCurrentApplyType;

    /**
     * Kept parallel to mXzsStreet and mXzsComm: the name at index i belongs to the node at index
     * i. These lists are what SearchActivity receives.
     */
    private ArrayList<String> mXzsStreetNames = new ArrayList<String>();
    private ArrayList<String> mXzsCommNames = new ArrayList<String>();

    private static final int TYPE_TRADITION = 0;

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_apply_detail;
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_apply;
    }

    @Override
    protected void initView() {
        mUser = new Gson().fromJson((String) S.get(Constants.SPkeys.KEY_USER, ""), User.class);
        mEtName.setText(mUser.getUser_name());
        mEtPhone.setText(mUser.getLogin_name());
        // An absent extra defaults to 0, which equals TYPE_TRADITION. A launch without a type
        // therefore shows the location section and loads the tree.
        if (getIntent().getIntExtra(INTENT_TYPE, 0) == TYPE_TRADITION) {
            mLlInfo.setVisibility(View.VISIBLE);
            initXzData();
        } else {
            mLlInfo.setVisibility(View.GONE);
        }
        mAdapter = new PartyAdapter();
        mLvApply.setAdapter(mAdapter);
        // The blank party is added after setAdapter, but getCount reads mPartyList live, so the
        // list still sees one row before its height is set.
        mPartyList.add(new Party());
        ListUtils.setListViewHeightBasedOnChildren(mLvApply);
    }

    private void initXzData() {
        OkHttpClientManager.postAsyn(Constants.ApiService.GET_XZ_TREE, "", new OkHttpClientManager.ResultCallback<HttpResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(HttpResult response) {
                if (response.getCode() == 1) {
                    mXzsTop = new Gson().fromJson(response.getData(), new TypeToken<List<Xz>>() {
                    }.getType());
                    // If the top level is empty, mXzsStreet keeps its previous value. That is the
                    // initial empty list, so street picking stays unavailable.
                    if (ListUtils.isNotEmpty(mXzsTop)) {
                        mXzsStreet = mXzsTop.get(0).getXz_items();
                    }
                    // Names are appended without clearing. This works because initXzData is only
                    // called from initView, while the names list is still empty.
                    if (ListUtils.isNotEmpty(mXzsStreet)) {
                        for (int i = 0; i < mXzsStreet.size(); i++) {
                            mXzsStreetNames.add(mXzsStreet.get(i).getXz_name());
                        }
                    }
                } else {
                    T.showShort(response.getMessage());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_street:
                // While no streets are loaded, because the request is pending or failed, tapping
                // the street row does nothing. The community row shows a message instead.
                if (mXzsStreetNames != null && mXzsStreetNames.size() > 0) {
                    searchByStreet();
                }
                break;
            case R.id.rl_community:
                // Community names exist only after a street that has children has been picked in
                // forResultOk.
                if (mXzsCommNames != null && mXzsCommNames.size() > 0) {
                    searchByComm();
                } else {
                    T.showShort("暂无居委信息");
                }
                break;
            case R.id.btn_submit:
                // Checks run in order: the outline first, then name and phone. Only the first
                // failing check shows its message, and nothing is submitted.
                if (TextUtils.isEmpty(mEtOutline.getText().toString())) {
                    T.showShort("请填写案由/纠纷概要");
                } else if (TextUtils.isEmpty(mEtName.getText().toString())
                        || TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    T.showShort("请填写申请人信息");
                } else {
                    doSubmit();
                }
                break;
        }
    }

    private void doSubmit() {
        Apply apply = new Apply();
        if (getIntent().getIntExtra(INTENT_TYPE, 0) == TYPE_TRADITION) {
            // The most specific choice wins. A chosen community sends its code. With only a street
            // chosen, the street's code is sent. With neither, a message is shown and no request
            // is made.
            if (mCurrentComm != null) {
                apply.setXz_code(mCurrentComm.getXz_code());
            } else if (mCurrentStreet != null) {
                apply.setXz_code(mCurrentStreet.getXz_code());
            } else {
                T.showLong("请选择街道、居委");
                return;
            }
        } else {
            // Outside TYPE_TRADITION there is no location section, so a fixed code is sent
            // instead.
            apply.setXz_code("0001");
        }
        // The applicant id is read from storage again here. The party's user id and the URL token
        // come from mUser, which was loaded in initView.
        User user = (User) S.getFromJson(Constants.SPkeys.KEY_USER, "", User.class);
        apply.setApply_user_id(user.getUser_id());
        apply.setDispute_summary(mEtOutline.getText().toString());
        apply.setClass_code(getIntent().getStringExtra(INTENT_CODE));
        Party party = new Party();
        // The only party sent is index 1, with a fixed party label and the name and phone typed in
        // the top fields.
        party.setIdx(1);
        party.setParty_num("甲方");
        party.setParty_name(mEtName.getText().toString());
        party.setParty_phone(mEtPhone.getText().toString());

        party.setUser_id(mUser.getUser_id());
        List<Party> parties = new ArrayList<Party>();
        parties.add(party);
        apply.setPartyList(parties);
        // The token goes into the URL as an extra query parameter. The body wraps the serialized
        // Apply under one key, giving {"apply_dispute_info":{...}}.
        OkHttpClientManager.postAsyn(Constants.ApiService.ADD_APPLY_DISPUTE_INFO + "&token=" + mUser.getToken(),
                String.format("{\"apply_dispute_info\":%s}", new Gson().toJson(apply)),
                new OkHttpClientManager.ResultCallback<HttpResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        T.showShort(R.string.text_default_error_message);
                    }

                    @Override
                    public void onResponse(HttpResult response) {
                        // On code 1, RESULT_OK is returned to the caller and the screen closes.
                        if (response.getCode() == 1) {
                            T.showLong("申请成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void forResultOk(IActivityExtender activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The position falls back to 0 if the picker returns none. The request codes must match
            // those passed in searchByStreet and searchByComm.
            int position = data.getIntExtra(SearchActivity.INTENT_POSITION, 0);
            switch (requestCode) {
                // street picked
                case SearchActivity.TYPE_STREET:
                    // One position indexes both the names and the nodes. This holds because the
                    // names were built from mXzsStreet in the same order.
                    mTvStreet.setText(mXzsStreetNames.get(position));
                    mCurrentStreet = mXzsStreet.get(position);
                    // The community list is rebuilt from the new street's children. The old
                    // community selection and label are cleared, so a community from a different
                    // street cannot be submitted.
                    mXzsComm = mXzsStreet.get(position).getXz_items();
                    mXzsCommNames.clear();
                    mCurrentComm = null;
                    mTvCommunity.setText(null);
                    if (ListUtils.isNotEmpty(mXzsComm)) {
                        for (int i = 0; i < mXzsComm.size(); i++) {
                            mXzsCommNames.add(mXzsComm.get(i).getXz_name());
                        }
                    }
                    break;
                // community picked
                case SearchActivity.TYPE_COMM:
                    // This relies on mXzsCommNames and mXzsComm having been filled together when
                    // the street was picked.
                    mTvCommunity.setText(mXzsCommNames.get(position));
                    mCurrentComm = mXzsComm.get(position);
                    break;
            }
        }
    }

    /**
     * Stores the chosen index in mCurrentApplyType and switches the top panels. Index 0 shows the
     * person panel; indexes 1 and 2 both show the company panel.
     */
    @OnClick(R.id.tv_apply_type)
    void selectType() {
        new AlertDialog.Builder(this).setItems(APPLY_TYPE_STRS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTvApplyType.setText(APPLY_TYPE_STRS[which]);
                mCurrentApplyType = which;
                if (which == APPLY_TYPE_PERSON) {
                    mLlApplyPerson.setVisibility(View.VISIBLE);
                    mLlApplyCompany.setVisibility(View.GONE);
                } else {
                    mLlApplyPerson.setVisibility(View.GONE);
                    mLlApplyCompany.setVisibility(View.VISIBLE);
                }
            }
        }).show();
    }


    private void searchByStreet() {
        // TYPE_STREET serves as the request code, and forResultOk switches on it.
        SearchActivity.launchMe(getActivity(), SearchActivity.TYPE_STREET, mXzsStreetNames);
    }

    private void searchByComm() {
        SearchActivity.launchMe(getActivity(), SearchActivity.TYPE_COMM, mXzsCommNames);
    }

    /**
     * type selects whether the location section appears, and code is sent as the class code. A
     * null requestCode falls back to the fixed default of 33400.
     */
    public static void launchMe(Activity fromActivity, Integer requestCode, int type, String code) {
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");
        final Intent intent = new Intent(fromActivity, ApplyDetailActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_CODE, code);
        fromActivity.startActivityForResult(intent,
                requestCode == null ? 33400 : requestCode.intValue());
    }

    private class PartyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPartyList.size();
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
            Party party = mPartyList.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(ApplyDetailActivity.this, R.layout.listview_item_apply_detail, null);
                holder.applyCompany = (LinearLayout) convertView.findViewById(R.id.ll_apply_company);
                holder.applyPerson = (LinearLayout) convertView.findViewById(R.id.ll_apply_person);
                holder.personName = (EditText) convertView.findViewById(R.id.et_name);
                holder.personPhone = (EditText) convertView.findViewById(R.id.et_phone);
                holder.companyName = (EditText) convertView.findViewById(R.id.et_company_name);
                holder.companyPhone = (EditText) convertView.findViewById(R.id.et_company_phone);
                holder.companyPerson = (EditText) convertView.findViewById(R.id.et_company_person);
                holder.companyCode = (EditText) convertView.findViewById(R.id.et_company_code);
                holder.applyType = (TextView) convertView.findViewById(R.id.tv_apply_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The holder is copied to a final local so the dialog callback can reach this row's
            // views.
            final ViewHolder viewHolder = holder;
            // A new listener is attached on every bind, replacing any earlier listener on a
            // recycled view.
            holder.applyType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity()).setItems(APPLY_TYPE_STRS, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Same person and company split as selectType, but it applies only to
                            // this row, and it changes neither the row's label nor any stored
                            // type.
                            if (which == APPLY_TYPE_PERSON) {
                                viewHolder.applyPerson.setVisibility(View.VISIBLE);
                                viewHolder.applyCompany.setVisibility(View.GONE);
                            } else {
                                viewHolder.applyCompany.setVisibility(View.VISIBLE);
                                viewHolder.applyPerson.setVisibility(View.GONE);
                            }
                            // Runs again after the row's panels change visibility.
                            ListUtils.setListViewHeightBasedOnChildren(mLvApply);
                        }
                    }).show();
                }
            });
            return convertView;
        }

        class ViewHolder {
            LinearLayout applyPerson, applyCompany;
            TextView applyType;
            EditText personName, personPhone, companyName, companyPhone, companyPerson, companyCode;
        }
    }
}
