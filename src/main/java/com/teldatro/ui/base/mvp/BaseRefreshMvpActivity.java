/*
 * Adds a state view and pull-to-refresh to the MVP activity. initViews looks both views up by
 * fixed ids, gives the state view its error, loading and empty layouts and wires its retry button
 * to onRetry. Pull-down calls requestDataRefresh and pull-up calls loadMoreData. The setRefresh
 * overloads start or finish these gestures, and enableRefresh switches them on or off.
 */
package com.teldatro.ui.base.mvp;

import com.teldatro.lib_common.R;
import com.teldatro.ui.base.mvp.presenter.MvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**在BaseMvpActivity的基础上再加上StateView和下拉刷新**/

public abstract class BaseRefreshMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpActivity<V, P>{


    /**
     * Delay in milliseconds that initRefresh passes to autoRefresh.
     */
    protected int REFRESH_DELAY = 400;
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected StateView mStateView;

    protected abstract void onRetry();

    @Override
    protected void initViews() {
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        mStateView = (StateView) findViewById(R.id.stateview);
        // The layout must contain R.id.stateview, since its layouts are set before any null check.
        mStateView.setErrorResource(R.layout.view_retry_new);
        mStateView.setLoadingResource(R.layout.view_loading_new);
        mStateView.setEmptyResource(R.layout.view_empty);
        initRefreshView();
        initStateView();
    }

    private void initStateView() {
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
            // A 200 ms rebound and a 0.35 drag rate make the pull travel about a third of the
            // finger's distance.
            mSmartRefreshLayout.setReboundDuration(200);
            mSmartRefreshLayout.setDragRate(0.35f);
            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> requestDataRefresh());
            mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
        }
    }

    @Override
    public void setRefresh(boolean isRefresh, int delayed) {
        if (mSmartRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            // autoRefresh starts the refresh animation after the delay and fires the refresh
            // listener, so requestDataRefresh runs.
            mSmartRefreshLayout.autoRefresh(delayed);
        } else {
            // false ends both load-more and refresh, since the caller need not know which of the
            // two is active.
            mSmartRefreshLayout.finishLoadMore(delayed);
            mSmartRefreshLayout.finishRefresh(delayed);
        }
    }

    @Override
    public void setRefresh(boolean isRefresh) {
        if (mSmartRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            // This overload starts at once and finishes after a fixed 200 ms.
            mSmartRefreshLayout.autoRefresh(0);
        } else {
            mSmartRefreshLayout.finishLoadMore(200);
            mSmartRefreshLayout.finishRefresh(200);
        }
    }

    @Override
    public void initRefresh(){
        // With the default REFRESH_DELAY of 400, this is autoRefresh(400).
        setRefresh(true, REFRESH_DELAY);
    }

    @Override
    public void enableRefresh(boolean isEnableRefresh, boolean isEnableLoadMore) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableRefresh(isEnableRefresh);
            mSmartRefreshLayout.setEnableLoadMore(isEnableLoadMore);
        }
    }

}
