/*
 * Gives fragments the same state view and pull-to-refresh wiring as the refresh activity.
 * initialize finds both views inside rootView, wires pull-down to requestDataRefresh, pull-up to
 * loadMoreData and the retry button to onRetry, then calls the subclass's initView last, so the
 * subclass can rely on the wiring. setRefresh and enableRefresh drive the layout, and isRefresh
 * reports whether a refresh is running.
 */
package com.teldatro.ui.base.mvp;

import com.teldatro.lib_common.R;
import com.teldatro.ui.base.mvp.presenter.MvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 功能描述:基类fragment
 */
public abstract class BaseRefreshMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> {
    protected int REFRESH_DELAY = 400;
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected StateView mStateView;

    protected abstract void initView();

    protected abstract void requestDataRefresh();

    protected abstract void loadMoreData();

    protected abstract void onRetry();

    @Override
    protected void initialize() {
        mStateView = (StateView) rootView.findViewById(R.id.stateview);
        mSmartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
        initRefreshView();
        initStateView();
        // Runs after the views are found and wired, so subclass code may call setRefresh or
        // enableRefresh.
        initView();
    }

    private void initStateView() {
        // The layout must contain R.id.stateview, since its layouts are set before the null check
        // below.
        mStateView.setErrorResource(R.layout.view_retry_new);
        mStateView.setLoadingResource(R.layout.view_loading_new);
        mStateView.setEmptyResource(R.layout.view_empty);
        if (mStateView != null) {
            mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
                @Override
                public void onRetryClick() {
                    onRetry();
                }
            });
        }
    }

    private void initRefreshView() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setReboundDuration(200);
            mSmartRefreshLayout.setDragRate(0.35f);
            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> requestDataRefresh());
            mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
        }
    }

    protected void setRefresh(boolean isRefresh, int delayed) {
        if (mSmartRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            // autoRefresh fires the refresh listener after the delay, which calls
            // requestDataRefresh.
            mSmartRefreshLayout.autoRefresh(delayed);
        } else {
            mSmartRefreshLayout.finishLoadMore(delayed);
            mSmartRefreshLayout.finishRefresh(delayed);
        }
    }

    protected void setRefresh(boolean isRefresh) {
        if (mSmartRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            // Starts at once and finishes after a fixed 200 ms.
            mSmartRefreshLayout.autoRefresh(0);
        } else {
            mSmartRefreshLayout.finishLoadMore(200);
            mSmartRefreshLayout.finishRefresh(200);
        }
    }

    public void initRefresh(){
        // With the default of 400, this is autoRefresh(400).
        setRefresh(true, REFRESH_DELAY);
    }

    public void enableRefresh(boolean isEnableRefresh, boolean isEnableLoadMore) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableRefresh(isEnableRefresh);
            mSmartRefreshLayout.setEnableLoadMore(isEnableLoadMore);
        }
    }

    /**
     * Returns a boxed Boolean that is false when the layout holds no smart_refresh_layout.
     */
    public Boolean isRefresh() {
        if (mSmartRefreshLayout != null) {
            return mSmartRefreshLayout.isRefreshing();
        }
        return false;
    }
}
