// Stand-in for the adapter helper library's com.chad.library.adapter.base.BaseQuickAdapter, written for this app.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows: one row holding every header view, the data rows (bound by {@link #convert}), one row
 * holding every footer view, then the load-more row (when a load-more listener is set and there
 * is data). Positions given to callers are data positions, headers excluded.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int TYPE_DATA = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_LOAD_MORE = 3;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private final int mLayoutResId;
    private final List<T> mData;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private int mLoadState = LOAD_IDLE;

    /** {@code data} (null for none) becomes this adapter's own list: changes to it show here. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data != null ? data : new ArrayList<T>();
    }

    /** Binds {@code item} to a data row's views. */
    protected abstract void convert(K helper, T item);

    public T getItem(int position) {
        return mData.get(position);
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = holderLayout(header);
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        addFooterView(footer, -1);
    }

    /** Inserts {@code footer} at {@code index} among the footer views (-1: last). */
    public void addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = holderLayout(footer);
        }
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View footer) {
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) {
            notifyDataSetChanged();
        }
    }

    /** The number of footer views. */
    public int getFooterLayoutCount() {
        return mFooterLayout == null ? 0 : mFooterLayout.getChildCount();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Asks {@code listener} for more data (posted to {@code recyclerView}) when the load-more row
     * is shown, until {@link #loadMoreEnd()}.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
    }

    /** The asked-for data is in; the next showing of the load-more row asks again. */
    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    /** No more data: stops asking. */
    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    /** Loading failed: tapping the load-more row asks again. */
    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    @Override
    public int getItemCount() {
        return rows(mHeaderLayout) + mData.size() + rows(mFooterLayout) + loadMoreRows();
    }

    @Override
    public int getItemViewType(int position) {
        position -= rows(mHeaderLayout);
        if (position < 0) {
            return TYPE_HEADER;
        }
        if (position < mData.size()) {
            return TYPE_DATA;
        }
        return position - mData.size() < rows(mFooterLayout) ? TYPE_FOOTER : TYPE_LOAD_MORE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = mHeaderLayout;
        } else if (viewType == TYPE_FOOTER) {
            view = mFooterLayout;
        } else if (viewType == TYPE_LOAD_MORE) {
            TextView loadMore = new TextView(parent.getContext());
            loadMore.setGravity(Gravity.CENTER);
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            loadMore.setPadding(padding, padding, padding, padding);
            loadMore.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            loadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadState == LOAD_FAIL) {
                        setLoadState(LOAD_IDLE);
                    }
                }
            });
            view = loadMore;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        }
        final K holder = (K) new BaseViewHolder(view);
        if (viewType == TYPE_DATA) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - rows(mHeaderLayout));
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_DATA) {
            convert(holder, mData.get(position - rows(mHeaderLayout)));
        } else if (type == TYPE_LOAD_MORE) {
            if (mLoadState == LOAD_IDLE) {
                mLoadState = LOAD_LOADING;
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoadMoreListener.onLoadMoreRequested();
                    }
                });
            }
            ((TextView) holder.itemView).setText(mLoadState == LOAD_FAIL ? "加载失败，点击重试"
                    : mLoadState == LOAD_END ? "没有更多数据" : "正在加载...");
        }
    }

    private void setLoadState(int state) {
        mLoadState = state;
        notifyDataSetChanged();
    }

    private int loadMoreRows() {
        return mLoadMoreListener != null && !mData.isEmpty() ? 1 : 0;
    }

    /** 1 when {@code layout} holds views, so its row shows. */
    private static int rows(LinearLayout layout) {
        return layout != null && layout.getChildCount() > 0 ? 1 : 0;
    }

    /** The vertical row that holds the header or footer views. */
    private static LinearLayout holderLayout(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
