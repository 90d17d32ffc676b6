/*
 * Paged list screen on top of BaseActivity. The shared list layout gives a RecyclerView inside a
 * SmartRefreshLayout, and onCreate attaches the subclass adapter, header and empty view. Pull to
 * refresh asks getData for page 1, and load more asks for the page after the last one stored. The
 * subclass passes the result to setData, which replaces or appends rows, updates the page counter
 * and ends the refresh or load state. onResume triggers a refresh while the list is empty, and
 * onFailed stops both spinners.
 */
package com.telvefen.user.ui.base;

import android.os.Bundle;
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

abstract public class BaseListActivity<T extends BasePresenter> extends BaseActivity<T> implements OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Last page that delivered rows; it is 1 after a successful first page.
     */
    private int mPage;

    abstract protected BaseQuickAdapter getAdapter();

    abstract protected void getData(int page);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Once super returns, the layout is inflated and both bound views are set, so they can be
        // used here.
        super.onCreate(savedInstanceState);
        mAdapter = getAdapter();
        // Load more stays off until a first page arrives in setData.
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
        // Keeps the header visible while the empty view is shown.
        mAdapter.setHeaderWithEmptyEnable(true);
    }

    protected int getEmptyViewRes() {
        return R.layout.empty_data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches page 1 on each resume while no rows are loaded, including the first start.
        if (isAdapterEmpty()) {
            onRefresh(mSmartRefreshLayout);
        }
    }

    protected boolean isAdapterEmpty() {
        return mAdapter.getData().isEmpty();
    }


    @Override
    protected int getContentView() {
        return R.layout.layout_base_list;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected View generateEmptyView() {
        return null;
    }

    protected View generateHeaderView() {
        return null;
    }

    protected void setData(List data, int pageIndex, boolean isFinish) {
        if (pageIndex == 1) {
            // A null first page leaves the rows, the counter and the load-more switch unchanged,
            // but still ends the refresh.
            if (data != null) {
                mPage = 1;
                mAdapter.setList(data);
                mSmartRefreshLayout.setEnableLoadMore(true);
            }
            mSmartRefreshLayout.finishRefresh(0, true, isFinish);
        } else {
            // Example: mPage is 1 and page 2 returns 10 rows, so mPage becomes 2 and the next load
            // more asks for page 3; an empty page 2 leaves mPage at 1, so the next attempt asks
            // for page 2 again.
            if (!ObjectUtils.isEmpty(data)) {
                mPage++;
                mAdapter.addData(data);
            }
            // The third argument tells the layout whether no more data remains, which stops
            // further load more.
            mSmartRefreshLayout.finishLoadMore(0, true, isFinish);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(mPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(1);
    }


    @Override
    public void onFailed(String msg) {
        super.onFailed(msg);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

}
