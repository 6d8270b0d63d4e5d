/*
 * Builds a dispute-application form inside one RecyclerView whose visible rows are all header and
 * footer views, then posts it as JSON. initView loads the saved user, adds the street picker,
 * applicant and party-list headers, the case/submit footer and a first extra-party block, then
 * fetches the area tree. Street and community choices come back from SearchActivity through
 * forResultOk as positions into parallel name and Xz lists. The add and reduce buttons grow or
 * shrink the extra-party blocks, and once checkInfo passes, submit turns the applicant header and
 * every block into Party objects.
 */
package com.pelretor.tiaojiebao.modules.main.application;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

public class ApplyDetailActivity2 extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.rv_apply)
    RecyclerView mRvApply;

    /**
     * Extra key under which launchMe stores the code that submit later sends as class_code.
     */
    private static final String INTENT_CODE = "code";
    /**
     * Whole area tree from the server; only the children of its first entry are used as streets.
     */
    private List<Xz> mXzsTop = new ArrayList<>();
    private List<Xz> mXzsStreet = new ArrayList<>();
    private List<Xz> mXzsComm = new ArrayList<>();
    /**
     * Display names are kept index-for-index with mXzsStreet, so one position picked in
     * SearchActivity selects the same entry in both lists; mXzsCommNames and mXzsComm are paired
     * the same way.
     */
    private ArrayList<String> mXzsStreetNames = new ArrayList<>();
    private ArrayList<String> mXzsCommNames = new ArrayList<>();
    /**
     * Parsed from stored JSON in initView and read for the prefilled fields, the user id and the
     * request token.
     */
    private User mUser;
    // xz_code
    private Xz mCurrentStreet;
    /**
     * Null until a community is picked, and reset to null whenever the street changes; while it is
     * null, submit sends the street's code.
     */
    private Xz mCurrentComm;
    // type
    private int mCurrentType;
    /**
     * Each value is both an index into APPLY_TYPE_STRS, which is the dialog's item order, and the
     * party_type sent to the server; mCurrentType starts at 0, the person type, until
     * chooseApplyType changes it.
     */
    private static final int APPLY_TYPE_PERSON = 0;
    private static final int APPLY_TYPE_COMPANY = 1;
    private static final int APPLY_TYPE_COMPANY_NOT = 2;
    private static final String[] APPLY_TYPE_STRS = {"自然人", "法人", "非法人"};
    /**
     * Views held from the header rows so checkInfo, submit and forResultOk can read or update them
     * after inflation.
     */
    TextView mTvStreet, mTvCommunity;
    TextView mTvApplyType;
    EditText mEtPersonName, mEtPersonPhone;
    EditText mEtCompanyName, mEtCompanyPhone, mEtCompanyPerson, mEtCompanyCode;
    EditText mEtOutLine;
    LinearLayout mLlApplyPerson, mLlApplyCompany;
    /**
     * Extra party blocks in screen order; add and reduce push and pop at the end, and submit
     * numbers them after the main applicant.
     */
    private List<View> mPartyViews = new ArrayList<>();
    PartyAdapter mAdapter;
    TextView mTvReduce;

    @Override
    protected void initView() {
        // Gson returns null for an empty string, so a user must be stored under KEY_USER before
        // this screen opens, because addApplyPerson and submit dereference mUser.
        mUser = new Gson().fromJson((String) S.get(Constants.SPkeys.KEY_USER, ""), User.class);
        mAdapter = new PartyAdapter();
        mRvApply.setLayoutManager(new LinearLayoutManager(this));
        mRvApply.setAdapter(mAdapter);
        /** add view */
        addApplyStreet();
        addApplyPerson();
        addApplyCompanyHead();
        // addApplyCase must run before addApplyFooter: the party block is inserted at footer index
        // count - 1, so it lands above the case footer (one footer gives index 0).
        addApplyCase();
        addApplyFooter();
        // Started last and asynchronous, so the street picker reports no data if it is tapped
        // before the response arrives.
        initXzData();
    }

    /**
     * Called once from initView. Street names are appended and never cleared, so calling it again
     * would duplicate them. An error shows the default message, and the street picker then reports
     * no data.
     */
    private void initXzData() {
        OkHttpClientManager.postAsyn(Constants.ApiService.GET_XZ_TREE, "", new OkHttpClientManager.ResultCallback<HttpResult>() {
            @Override
            public void onError(Request request, Exception e) {
                T.showShort(R.string.text_default_error_message);
            }

            @Override
            public void onResponse(HttpResult response) {
                // Code 1 is success: data is parsed as a list of Xz and the streets come from the
                // first top-level entry, so a tree [A{items:[S1,S2]}] gives streets S1 and S2 and
                // the names list holds their xz_name values.
                if (response.getCode() == 1) {
                    mXzsTop = new Gson().fromJson(response.getData(), new TypeToken<List<Xz>>() {
                    }.getType());
                    if (ListUtils.isNotEmpty(mXzsTop))
                        mXzsStreet = mXzsTop.get(0).getXz_items();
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

    private void addApplyStreet() {
        // Inflated against mRvApply with attachToRoot false, so the RecyclerView's layout params
        // apply while the adapter attaches the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.linearlayout_apply_street_info, mRvApply, false);
        RelativeLayout street = (RelativeLayout) view.findViewById(R.id.rl_street);
        RelativeLayout community = (RelativeLayout) view.findViewById(R.id.rl_community);
        street.setOnClickListener(this);
        community.setOnClickListener(this);
        mTvStreet = (TextView) view.findViewById(R.id.tv_street);
        mTvCommunity = (TextView) view.findViewById(R.id.tv_community);
        mAdapter.addHeaderView(view);
    }

    private void addApplyPerson() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.linearlayout_apply_person, mRvApply, false);
        mTvApplyType = (TextView) view.findViewById(R.id.tv_apply_type);
        mTvApplyType.setOnClickListener(this);
        mLlApplyPerson = (LinearLayout) view.findViewById(R.id.ll_apply_person);
        mLlApplyCompany = (LinearLayout) view.findViewById(R.id.ll_apply_company);
        mEtPersonName = (EditText) view.findViewById(R.id.et_name);
        mEtPersonPhone = (EditText) view.findViewById(R.id.et_phone);
        // Prefills the person fields from the stored user: the name from user_name and the phone
        // from login_name.
        mEtPersonName.setText(mUser.getUser_name());
        mEtPersonPhone.setText(mUser.getLogin_name());
        mEtCompanyName = (EditText) view.findViewById(R.id.et_company_name);
        mEtCompanyPhone = (EditText) view.findViewById(R.id.et_company_phone);
        mEtCompanyPerson = (EditText) view.findViewById(R.id.et_company_person);
        // Read by submit, but checkInfo never requires the company code.
        mEtCompanyCode = (EditText) view.findViewById(R.id.et_company_code);
        mAdapter.addHeaderView(view);
    }

    private void addApplyCompanyHead() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.linearlayout_apply_party_head, mRvApply, false);
        TextView add = (TextView) view.findViewById(R.id.tv_add);
        // Kept as a field so add and reduce can toggle its visibility with the number of blocks.
        mTvReduce = (TextView) view.findViewById(R.id.tv_reduce);
        add.setOnClickListener(this);
        mTvReduce.setOnClickListener(this);
        mAdapter.addHeaderView(view);
    }

    private void addApplyCase() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.linearlayout_apply_case, mRvApply, false);
        mEtOutLine = (EditText) view.findViewById(R.id.et_outline);
        Button submit = (Button) view.findViewById(R.id.btn_submit);
        submit.setOnClickListener(this);
        mAdapter.addFooterView(view);
    }

    private void addApplyFooter() {
        // Each call builds an independent party block from the list-item layout; its type dialog
        // changes only this block's sections and label and leaves mCurrentType alone, so submit
        // recovers the type from the label text.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_item_apply_detail, mRvApply, false);
        final TextView applyType = (TextView) view.findViewById(R.id.tv_apply_type);
        final LinearLayout person = (LinearLayout) view.findViewById(R.id.ll_apply_person);
        final LinearLayout company = (LinearLayout) view.findViewById(R.id.ll_apply_company);
        applyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity()).setItems(APPLY_TYPE_STRS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == APPLY_TYPE_PERSON) {
                            person.setVisibility(View.VISIBLE);
                            company.setVisibility(View.GONE);
                        } else {
                            company.setVisibility(View.VISIBLE);
                            person.setVisibility(View.GONE);
                        }
                        applyType.setText(APPLY_TYPE_STRS[which]);
                    }
                }).show();
            }
        });
        mPartyViews.add(view);
        // Inserted just before the last footer, the case/submit view, so blocks stack in order
        // above it: with footers [case] it goes to index 0, and with [block1, case] to index 1.
        mAdapter.addFooterView(view, mAdapter.getFooterLayoutCount() - 1);
    }

    /**
     * 当事人列表的adapter
     */
    private class PartyAdapter extends BaseQuickAdapter<Party, BaseViewHolder> {

        /**
         * Given no data and never filled, so the list has no item rows and convert has nothing to
         * bind; everything on screen is a header or a footer.
         */
        PartyAdapter() {
            super(R.layout.recyclerview_item_apply_detail, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Party item) {

        }
    }

    @Override
    public void onClick(View v) {
        // Only the header's type label reaches this switch; the labels in party blocks share the
        // id but have their own listeners.
        switch (v.getId()) {
            case R.id.rl_street:
                searchByStreet();
                break;
            case R.id.rl_community:
                searchByComm();
                break;
            case R.id.tv_apply_type:
                chooseApplyType();
                break;
            case R.id.tv_add:
                add();
                break;
            case R.id.btn_submit:
                // The request is sent only after checkInfo passes, since any failure has already
                // shown its message.
                if (checkInfo())
                    submit();
                break;
            case R.id.tv_reduce:
                reduce();
                break;
        }
    }

    private boolean checkInfo() {
        // Checks run in order (outline, street, then the applicant fields for the current type),
        // and only the first failure is shown; a community is optional.
        boolean result = false;
        if (TextUtils.isEmpty(mEtOutLine.getText().toString())) {
            T.showShort("请填写案由/纠纷概要");
        } else if (mCurrentStreet == null) {
            T.showLong("请选择街道、居委");
        } else {
            if (mCurrentType == APPLY_TYPE_PERSON &&
                    (TextUtils.isEmpty(mEtPersonName.getText().toString())
                            || TextUtils.isEmpty(mEtPersonPhone.getText().toString()))) {
                T.showLong("请填写申请人信息");
            } else if ((mCurrentType == APPLY_TYPE_COMPANY || mCurrentType == APPLY_TYPE_COMPANY_NOT)
                    &&
                    (TextUtils.isEmpty(mEtCompanyName.getText().toString())
                            || TextUtils.isEmpty(mEtCompanyPhone.getText().toString())
                            || TextUtils.isEmpty(mEtCompanyPerson.getText().toString()))) {
                T.showLong("请填写申请人信息");
            } else {
                result = true;
            }
        }
        return result;
    }

    private void submit() {
        Apply apply = new Apply();
        // A chosen community wins over its street: with street S and no community, S's code is
        // sent, and after picking community C under S, C's code is sent.
        if (mCurrentComm == null) {
            apply.setXz_code(mCurrentStreet.getXz_code());
        } else {
            apply.setXz_code(mCurrentComm.getXz_code());
        }
        apply.setApply_user_id(mUser.getUser_id());
        apply.setDispute_summary(mEtOutLine.getText().toString());
        apply.setClass_code(getIntent().getStringExtra(INTENT_CODE));

        List<Party> partyList = new ArrayList<>();
        // add party
        Party party = new Party();
        party.setParty_type(mCurrentType);
        // The main applicant always takes CAST[0], and the blocks below take CAST[1], CAST[2] and
        // so on in screen order.
        party.setParty_num(Constants.CAST[0]);
        party.setUser_id(mUser.getUser_id());
        // Both organization types, 1 and 2, read the company fields and also send the legal person
        // and organization code.
        if (mCurrentType == APPLY_TYPE_PERSON) {
            party.setParty_name(mEtPersonName.getText().toString());
            party.setParty_phone(mEtPersonPhone.getText().toString());
        } else {
            party.setParty_name(mEtCompanyName.getText().toString());
            party.setParty_phone(mEtCompanyPhone.getText().toString());
            party.setLegalperson(mEtCompanyPerson.getText().toString());
            party.setOriginal_code(mEtCompanyCode.getText().toString());
        }
        partyList.add(party);
        // add party foot
        int count = 1;
        for (View view : mPartyViews) {
            Party partyFoot = new Party();
            partyFoot.setParty_num(Constants.CAST[count++]);
            final TextView type = (TextView) view.findViewById(R.id.tv_apply_type);
            // The type comes from the label text: the person string gives type 0, the legal-entity
            // string gives type 1, and any other label is read from the company fields and sent as
            // type 2.
            if (type.getText().equals(APPLY_TYPE_STRS[APPLY_TYPE_PERSON])) {
                final EditText personName = (EditText) view.findViewById(R.id.et_name);
                final EditText personPhone = (EditText) view.findViewById(R.id.et_phone);
                partyFoot.setParty_name(personName.getText().toString());
                partyFoot.setParty_phone(personPhone.getText().toString());
                partyFoot.setParty_type(APPLY_TYPE_PERSON);
            } else {
                final EditText companyName = (EditText) view.findViewById(R.id.et_company_name);
                final EditText companyPhone = (EditText) view.findViewById(R.id.et_company_phone);
                final EditText companyPerson = (EditText) view.findViewById(R.id.et_company_person);
                final EditText companyCode = (EditText) view.findViewById(R.id.et_company_code);
                partyFoot.setParty_name(companyName.getText().toString());
                partyFoot.setParty_phone(companyPhone.getText().toString());
                partyFoot.setLegalperson(companyPerson.getText().toString());
                partyFoot.setOriginal_code(companyCode.getText().toString());
                if (type.getText().equals(APPLY_TYPE_STRS[APPLY_TYPE_COMPANY])) {
                    partyFoot.setParty_type(APPLY_TYPE_COMPANY);
                } else {
                    partyFoot.setParty_type(APPLY_TYPE_COMPANY_NOT);
                }
            }
            partyList.add(partyFoot);
        }
        apply.setPartyList(partyList);

        // The token is added to the URL, and the body wraps the Gson JSON of apply under the key
        // apply_dispute_info.
        OkHttpClientManager.postAsyn(Constants.ApiService.ADD_APPLY_DISPUTE_INFO + "&token=" + mUser.getToken(), String.format("{\"apply_dispute_info\":%s}", new Gson().toJson(apply)), new OkHttpClientManager.ResultCallback<HttpResult>() {
            @Override
            public void onError(Request request, Exception e) {
                T.showShort(R.string.text_default_error_message);
            }

            @Override
            public void onResponse(HttpResult response) {
                // Only code 1 closes the screen with RESULT_OK. Any other code and network errors
                // leave the form open with a message.
                if (response.getCode() == 1) {
                    T.showLong("申请成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    T.showShort(response.getMessage());
                }
            }
        });
    }

    private void add() {
        addApplyFooter();
        // The reduce button appears once there are two or more blocks, and reduce hides it again
        // when one remains.
        if (mPartyViews.size() > 1) {
            mTvReduce.setVisibility(View.VISIBLE);
        }
    }

    private void reduce() {
        // Removes the newest block from the adapter and from mPartyViews together, so submit never
        // reads a view that is no longer on screen.
        mAdapter.removeFooterView(mPartyViews.get(mPartyViews.size() - 1));
        mPartyViews.remove(mPartyViews.size() - 1);
        if (mPartyViews.size() == 1) {
            mTvReduce.setVisibility(View.GONE);
        }
    }

    private void chooseApplyType() {
        new AlertDialog.Builder(getActivity()).setItems(APPLY_TYPE_STRS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == APPLY_TYPE_PERSON) {
                    mLlApplyPerson.setVisibility(View.VISIBLE);
                    mLlApplyCompany.setVisibility(View.GONE);
                } else {
                    mLlApplyCompany.setVisibility(View.VISIBLE);
                    mLlApplyPerson.setVisibility(View.GONE);
                }
                // The dialog position is used directly as the type because the constants follow
                // the order of APPLY_TYPE_STRS.
                mCurrentType = which;
                mTvApplyType.setText(APPLY_TYPE_STRS[which]);
            }
        }).show();
    }

    private void searchByStreet() {
        // Empty until initXzData succeeds; the names are passed so that the returned position maps
        // back into mXzsStreet.
        if (mXzsStreetNames != null && mXzsStreetNames.size() > 0) {
            SearchActivity.launchMe(getActivity(), SearchActivity.TYPE_STREET, mXzsStreetNames);
        } else {
            T.showShort("暂无街道信息");
        }
    }

    private void searchByComm() {
        // Community names exist only after a street that has children has been picked.
        if (mXzsCommNames != null && mXzsCommNames.size() > 0) {
            SearchActivity.launchMe(getActivity(), SearchActivity.TYPE_COMM, mXzsCommNames);
        } else {
            T.showShort("暂无居委信息");
        }
    }

    @Override
    protected void forResultOk(IActivityExtender activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Defaults to 0 when the extra is missing, and indexes both the names list and the Xz
            // list for the request type.
            int position = data.getIntExtra(SearchActivity.INTENT_POSITION, 0);
            switch (requestCode) {
                case SearchActivity.TYPE_STREET:
                    mTvStreet.setText(mXzsStreetNames.get(position));
                    mCurrentStreet = mXzsStreet.get(position);
                    // Picking a street rebuilds the community lists from its children and clears
                    // any earlier community, so a community from another street cannot be
                    // submitted.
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
                case SearchActivity.TYPE_COMM:
                    mTvCommunity.setText(mXzsCommNames.get(position));
                    mCurrentComm = mXzsComm.get(position);
                    break;
            }
        }
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_apply_detail2;
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_apply;
    }

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    public static void launchMe(final Activity fromActivity, final Integer requestCode,
                                String code) {
        ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");

        final Intent intent = new Intent(fromActivity, ApplyDetailActivity2.class);
        intent.putExtra(INTENT_CODE, code);
        // A null requestCode falls back to 33400.
        fromActivity.startActivityForResult(intent, requestCode != null ? requestCode : 33400);
    }
}
