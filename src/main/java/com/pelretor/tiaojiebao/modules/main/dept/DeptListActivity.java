/*
 * Pages through the service points of one kind of organisation from the server and lists them,
 * opening DeptDetailActivity for a tapped item. launchMe passes the service type and the heading.
 * initView sets up the RecyclerView with DeptAdapter over mShowingDepts, and initData requests the
 * first page and, separately, the town list. getPageData posts the service type, the start row,
 * PAGE_SIZE and the dept code, and the load-more callback calls it again as the user scrolls. Only
 * for ORG_TYPE[1] does a right-hand button let the user pick a town, which resets to row 1 and
 * reloads with that town's code.
 */
package com.pelretor.tiaojiebao.modules.main.dept;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.api.HttpResult;
import com.pelretor.tiaojiebao.bean.Dept;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.util.ListUtils;
import com.pelretor.util.OkHttpClientManager;
import com.pelretor.util.T;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class DeptListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_dept)
    RecyclerView mRvDept;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private static final String INTENT_SERVICE_TYPE = "type";
    private static final String INTENT_TITLE = "title";

    /**
     * Sent as row_cnt, the number of rows asked for in each request.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Sent as b_row and advanced by rows received: the first row of the next request.
     */
    private int mBeginRow = 1;

    DeptAdapter mAdapter;
    TextView mRightBtn;
    /**
     * Dialog labels: index 0 is 全部, and index i+1 is the name of item i in mDeptListXzList. Stays
     * null until getDeptXzList succeeds.
     */
    String[] mXzNames;
    /**
     * Empty means no town filter. It is sent as dept_code in every page request.
     */
    String mDeptCode = "";

    /**
     * The list given to DeptAdapter. getPageData clears it before loading a first page.
     */
    List<Dept> mShowingDepts = new ArrayList<>();
    List<Dept> mDeptListXzList;


    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo() {
            @Override
            public View createRightNavigation(FrameLayout layout) {
                View rightView;
                // The type extra must be present, since equals is called on it. Only the
                // ORG_TYPE[1] kind gets the filter button, and other kinds use the default right
                // navigation.
                if (getIntent().getStringExtra(INTENT_SERVICE_TYPE).equals(DeptActivity.ORG_TYPE[1])) {
                    DeptListActivity.this.mRightBtn = (TextView) View.inflate(getActivity(), R.layout.textview_right_button, null);
                    DeptListActivity.this.mRightBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(getActivity())
                                    .setItems(mXzNames, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            DeptListActivity.this.mRightBtn.setText(mXzNames[which]);
                                            // Index 0 is the 全部 entry, so it clears the code, and
                                            // other indices are shifted down by one into
                                            // mDeptListXzList. Example: tapping the third label
                                            // (which is 2) uses mDeptListXzList.get(1).
                                            if (which == 0) {
                                                mDeptCode = "";
                                            } else {
                                                mDeptCode = mDeptListXzList.get(which - 1).getP_dept_code();
                                            }
                                            // Restarting at row 1 makes getPageData empty the
                                            // shown list, and any reply still pending for the old
                                            // filter then counts as stale.
                                            mBeginRow = 1;
                                            getPageData();
                                        }
                                    }).show();

                        }
                    });
                    rightView = DeptListActivity.this.mRightBtn;
                } else {
                    rightView = super.createRightNavigation(layout);
                }

                return rightView;
            }
        };
    }

    /**
     * Fetches the towns for the filter dialog. The result is stored only when the reply code is 1,
     * and the labels are built only when the data parses to a non-null list.
     */
    private void getDeptXzList() {
        OkHttpClientManager.postAsyn(Constants.ApiService.GET_ST_DEPT_XZ_LIST, "", new OkHttpClientManager.ResultCallback<HttpResult>() {
            @Override
            public void onError(Request request, Exception e) {
                T.showShort(R.string.text_default_error_message);
            }

            @Override
            public void onResponse(HttpResult response) {
                if (response.getCode() == 1) {
                    mDeptListXzList = gson.fromJson(response.getData(), new TypeToken<List<Dept>>() {
                    }.getType());

                    if (mDeptListXzList != null) {
                        // Holds one extra slot for the 全部 entry at index 0.
                        mXzNames = new String[mDeptListXzList.size() + 1];
                        mXzNames[0] = "全部";
                        for (int i = 0; i < mDeptListXzList.size(); i++) {
                            mXzNames[i + 1] = mDeptListXzList.get(i).getXz_name();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {

        mRvDept.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DeptAdapter();
        mRvDept.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRvDept);
        mAdapter.setOnItemClickListener(this);

        mTvTitle.setText(getIntent().getStringExtra(INTENT_TITLE));
    }

    @Override
    protected void initData() {
        getPageData();
        getDeptXzList();
    }

    @Override
    public void onLoadMoreRequested() {
        getPageData();
    }

    /**
     * Requests the page that starts at mBeginRow, using the current filter. At row 1 it first
     * empties the shown list, so that a new filter does not append to the old rows.
     */
    private void getPageData() {

        if (mBeginRow == 1) {
            mShowingDepts.clear();
            mAdapter.notifyDataSetChanged();
        }
        // An answer to an older filter or offset than the current one is dropped.
        final int beginRow = mBeginRow;
        final String deptCode = mDeptCode;

        // Example: service type X, first page, no filter gives
        // {"service_type":"X","b_row":1,"row_cnt":10,"dept_code":""}.
        final String data = String.format(
                "{\"service_type\":\"%s\",\"b_row\":%d,\"row_cnt\":%d,\"dept_code\":\"%s\"}",
                getIntent().getStringExtra(INTENT_SERVICE_TYPE),
                mBeginRow,
                PAGE_SIZE, mDeptCode);
        OkHttpClientManager.postAsyn(Constants.ApiService.GET_SERVICE_POINTS_LIST_BY_TYPE,data, new OkHttpClientManager.ResultCallback<HttpResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network error marks the load-more as failed.
                Log.d("tagg", e.toString());
                mAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(HttpResult response) {
                // Example: a reply for row 11 that arrives after a filter change reset mBeginRow
                // to 1 fails this test, so its rows are not appended.
                if (beginRow != mBeginRow || !deptCode.equals(mDeptCode)) {
                    return;
                }
                if (response.getCode() == 1) {
                    List<Dept> depts = gson.fromJson(response.getData(), new TypeToken<List<Dept>>() {
                    }.getType());
                    if (ListUtils.isNotEmpty(depts)) {
                        // Advances by the rows actually received. Starting at row 1, pages of 10
                        // and then 3 rows make the next request start at 14.
                        mBeginRow += depts.size();
                        mAdapter.addData(depts);
                        mAdapter.loadMoreComplete();
                    } else {
                        // A null or empty list means no more rows, which stops further load-more
                        // calls.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A reply code other than 1 marks the load-more as failed rather than ended.
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    @Override
    public Integer getNameResId() {
        return R.string.title_dept;
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_dept_list;
    }

    public static void launchMe(Activity activity, String serviceType, String title) {
        Intent intent = new Intent(activity, DeptListActivity.class);
        intent.putExtra(INTENT_SERVICE_TYPE, serviceType);
        intent.putExtra(INTENT_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem reads the adapter's own data, so the position maps to the same Dept that convert
        // drew.
        DeptDetailActivity.launchMe(this, mAdapter.getItem(position));
    }

    /**
     * Binds each Dept's name and address into listview_item_dept and loads its photo into iv_head
     * with Glide.
     */
    private class DeptAdapter extends BaseQuickAdapter<Dept, BaseViewHolder> {

        DeptAdapter() {

            // Built on mShowingDepts, the list that getPageData clears at row 1.
            super(R.layout.listview_item_dept, mShowingDepts);
        }

        @Override
        protected void convert(BaseViewHolder helper, Dept dept) {
            helper.setText(R.id.tv_name, dept.getDept_name())
                    .setText(R.id.tv_introduce, dept.getAddress());
            Glide.with(getActivity()).load(dept.getPhotoUrl()).into((ImageView) helper.getView(R.id.iv_head));
        }
    }
}
