/*
 * Base activity that wires optional pull-to-refresh layouts into the toolbar setup and gives
 * subclasses methods to control them. After the toolbar is built, it looks up a
 * MultiSwipeRefreshLayout and a SmartRefreshLayout by id. Whichever is present sends its pull
 * gesture to requestDataRefresh, and the smart layout also sends its load-more gesture to
 * loadMoreData; both are empty hooks for subclasses to override. The setRefresh, refreshFinish,
 * loadFinish and enableRefresh methods drive only the smart layout, while setRefreshing drives
 * only the swipe layout. Each of them does nothing when its layout is absent.
 */
package com.teldatro.ui.base;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldatro.lib_common.R;
import com.teldatro.widget.MultiSwipeRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class SwipeBaseActivity extends ToolbarActivity {

    protected MultiSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Hide task currently posted on the swipe layout, kept so a later call can cancel it before it
     * runs.
     */
    private Runnable mPendingHide;

    public SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Either lookup may return null when the layout lacks that id, which every refresh method
        // below checks before use.
        trySetupSwipeRefresh();
    }

    private void trySetupSwipeRefresh() {
        mSwipeRefreshLayout = (MultiSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        if (mSwipeRefreshLayout != null) {
            // The spinner scales in and comes to rest 200 px from the top; a pull of 600 px is
            // needed to fire onRefresh.
            mSwipeRefreshLayout.setProgressViewEndTarget(true, 200);
            mSwipeRefreshLayout.setDistanceToTriggerSync(600);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_3,
                    R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableOverScrollBounce(true);
            mSmartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    requestDataRefresh();
                }
            });
            mSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    loadMoreData();
                }
            });
        }
    }

    @Override
    public void requestDataRefresh() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void loadFinish() {
        // Ends only the load-more animation; a running pull refresh keeps going.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void refreshFinish() {
        if (mSmartRefreshLayout != null) {
            // Ends both animations so the call works whichever gesture started the request.
            mSmartRefreshLayout.finishLoadMore();//加载更多
            mSmartRefreshLayout.finishRefresh();//刷新完成
        }
    }

    @Override
    public void setRefresh(boolean refresh, int reTime) {
        if (mSmartRefreshLayout == null) {
            return;
        }

        // reTime is a delay in milliseconds: setRefresh(true, 300) starts the refresh animation
        // after 300 ms, and setRefresh(false, 300) ends both refresh and load-more after 300 ms.
        if (refresh) {
            mSmartRefreshLayout.autoRefresh(reTime);
        } else {
            mSmartRefreshLayout.finishLoadMore(reTime);
            mSmartRefreshLayout.finishRefresh(reTime);
        }
    }

    @Override
    public void setRefresh(boolean refresh) {
        if (mSmartRefreshLayout == null) {
            return;
        }

        // Same as setRefresh(refresh, reTime) with fixed delays: starting is immediate, and
        // stopping waits 200 ms.
        if (refresh) {
            mSmartRefreshLayout.autoRefresh(0);
        } else {
            mSmartRefreshLayout.finishLoadMore(200);
            mSmartRefreshLayout.finishRefresh(200);
        }
    }

    @Override
    public void enableRefresh(boolean isRefresh, boolean isLoad) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableRefresh(isRefresh);
            mSmartRefreshLayout.setEnableLoadMore(isLoad);
        }
    }

    /**
     * Leaves the load-more setting unchanged, unlike the two-argument overload.
     */
    public void enableRefresh(boolean isRefresh) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableRefresh(isRefresh);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (mSwipeRefreshLayout == null) {
            return;
        }

        if (!refreshing) {
            // Hiding waits 500 ms, but showing happens at once. A pending hide is cancelled
            // when a new hide is posted or when the indicator is shown again.
            mSwipeRefreshLayout.removeCallbacks(mPendingHide);
            // A new Runnable on each call, so removeCallbacks on the next call targets exactly
            // this one.
            mPendingHide = new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };
            mSwipeRefreshLayout.postDelayed(mPendingHide, 500);
        } else {
            mSwipeRefreshLayout.removeCallbacks(mPendingHide);
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On a Home (toolbar up) press, the activity closes, with any shared-element exit
        // transition, only when onNavigationClick returns true; the event counts as handled either
        // way.
        if (item.getItemId() == android.R.id.home) {
            if (onNavigationClick()) {
                ActivityCompat.finishAfterTransition(this);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
