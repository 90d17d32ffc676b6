/*
 * Paged list fragment on top of BaseFragment, working like the list activity. initView wires the
 * adapter, header, empty view and refresh listener. Refresh calls getData with page 1 and load
 * more calls it with the next page, and setData replaces or appends the rows and ends the refresh
 * or load state. onResume refreshes while the list is empty, and onFailed stops both spinners.
 */
package com.telvefen.user.ui.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

abstract public class BaseListFragment<T extends BasePresenter> extends BaseFragment<T> implements OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Last page that delivered rows; protected so subclasses can read or reset it.
     */
    protected int mPage;

    abstract protected BaseQuickAdapter getAdapter();

    abstract protected void getData(int page);

    @Override
    protected int getContentView() {
        return R.layout.layout_base_list;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected View generateEmptyView() {
        return null;
    }

    protected View generateHeaderView() {
        return null;
    }

    protected int getEmptyViewRes() {
        return R.layout.empty_data;
    }

    protected boolean isAdapterEmpty() {
        return mAdapter.getData().isEmpty();
    }

    protected void setData(List data, int pageIndex, boolean isFinish) {
        if (pageIndex == 1) {
            // A null first page keeps the old rows and counter, but still ends the refresh.
            if (data != null) {
                mPage = 1;
                mAdapter.setList(data);
                mSmartRefreshLayout.setEnableLoadMore(true);
            }
            mSmartRefreshLayout.finishRefresh(0, true, isFinish);
        } else {
            // Example: with mPage at 3, five rows on page 4 make mPage 4; a null or empty page 4
            // leaves it at 3, so the next load more asks for page 4 again.
            if (!ObjectUtils.isEmpty(data)) {
                mPage++;
                mAdapter.addData(data);
            }
            // isFinish marks that no more data remains, which stops further load more.
            mSmartRefreshLayout.finishLoadMore(0, true, isFinish);
        }
    }

    @Override
    protected void initView(View rootView) {
        // Runs on every view creation, so each new view gets whatever adapter getAdapter returns,
        // and load more is off again until the next first page.
        mAdapter = getAdapter();
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        View headerView = generateHeaderView();
        if (headerView != null) {
            mAdapter.setHeaderView(headerView);
        }
        View emptyView = generateEmptyView();
        if (emptyView != null) {
            mAdapter.setEmptyView(emptyView);
        } else if (getEmptyViewRes() != 0) {
            mAdapter.setEmptyView(getEmptyViewRes());
        }
        mAdapter.setHeaderWithEmptyEnable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so an empty result asks for page 1 again each time the
        // fragment comes back.
        if (isAdapterEmpty()) {
            onRefresh(mSmartRefreshLayout);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // setData enables load more only at the same time as it sets mPage to 1, so this asks for
        // page 2 or later.
        getData(mPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(1);
    }

    @Override
    public void onFailed(String msg) {
        super.onFailed(msg);
        // Both are ended because the failure may belong to either kind of request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }
}
