/*
 * Paged list activity built on the refresh activity. initViews sets the title and the
 * RecyclerView, enables only pull-down and calls initRefresh, whose delayed autoRefresh calls
 * requestDataRefresh, then loadData(true), then doRequestMethod(this, 1, pageSize). The subclass's
 * request reports back through doGetRequestResult. On success doSthWhenGetRequestResultSuccess
 * fills mList and totalPage, and a handler message pushes mList to the adapter, turns load-more on
 * while pages remain and switches between the empty and content state views. Load-more and retry
 * use the same loadData path with nowPage as the shared cursor.
 */
package com.teldatro.ui.base.mvp;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_common.R;
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter;
import com.teldatro.ui.base.mvp.presenter.MvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.teldatro.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Activity列表基类v2，包含下拉刷新、加载、分页和状态页面切换
 */

public abstract class BaseRefreshMvpV2Activity<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseRefreshMvpActivity<V, P> {


    public abstract int getPageSize();

    public abstract int getTitleBarTitle();

    public abstract BaseFootHeadRecyclerViewAdapter createAdapter();

    public abstract void doRequestMethod(HttpCycleContext context, int page, int pageSize);

    public abstract void doSthWhenGetRequestResultSuccess(Object object);

    RecyclerView recycleview;

    /**
     * One-based page cursor; totalPage stays 0 until the subclass sets it from a response.
     */
    public int nowPage = 1;
    public int totalPage = 0;
    /**
     * Message codes posted to mHandler and handled in handlerLocalMessage.
     */
    private final int TAG_REFRESH_COMPLETE = 0x1003;
    private final int TAG_LOAD_COMPLETE = 0x1004;
    public ArrayList<Object> mList = new ArrayList<Object>();
    private BaseFootHeadRecyclerViewAdapter adapter;

    /**
     * createAdapter is called only the first time; the adapter field is used directly elsewhere,
     * so this must have run first, which initViews ensures.
     */
    public BaseFootHeadRecyclerViewAdapter getAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addEvents() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getTitleBarTitle must return a string resource id.
        setTitle(this.getResources().getString(getTitleBarTitle()));
        recycleview = (RecyclerView) this.findViewById(R.id.recycleview);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setWillNotDraw(false);
        recycleview.setHasFixedSize(true);
        recycleview.setAdapter(getAdapter());

        // Load-more stays off until the first page shows that more pages exist.
        enableRefresh(true, false);
        initRefresh();
    }

    @Override
    protected void onRetry() {
        loadData(true);
    }

    @Override
    public void requestDataRefresh() {
        loadData(true);
    }

    @Override
    public void loadMoreData() {
        loadData(false);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_base_pull_refresh;
    }

    @Override
    protected void handlerLocalMessage(Message msg) {
        super.handlerLocalMessage(msg);
        switch (msg.what) {
            case TAG_REFRESH_COMPLETE:
                setRefresh(false);
                // mList was cleared by loadData(true) before page 1, so it holds only what the
                // subclass added since.
                adapter.refreshList(mList);
                // For example, with totalPage 3 and nowPage 1, load-more is enabled; at nowPage 3,
                // or while totalPage is still 0, it is disabled.
                if (totalPage <= nowPage) {
                    enableRefresh(true, false);
                } else {
                    enableRefresh(true, true);
                }
                if (adapter.getItemCount() == 0) {
                    mStateView.showEmpty();
                }else{
                    mStateView.showContent();
                }
                break;
            case TAG_LOAD_COMPLETE:
                setRefresh(false);
                adapter.refreshList(mList);
                // After a later page, load-more is only switched off on the last page, and the
                // state view is left unchanged.
                if (totalPage <= nowPage) {
                    enableRefresh(true, false);
                }
                break;
        }
    }

    public void doGetRequestResult(int status, Object o) {
        // Status 1 means success and 2 means failure; other values are ignored.
        switch (status) {
            case 1:
                // A null result on success sends no message, so the adapter and state view keep
                // their current state.
                if (o != null) {
                    doSthWhenGetRequestResultSuccess(o);
                    // Page 1 takes the refresh path, which also decides between the empty and
                    // content views.
                    if (nowPage == 1) {
                        mHandler.sendEmptyMessage(TAG_REFRESH_COMPLETE);
                    } else {
                        mHandler.sendEmptyMessage(TAG_LOAD_COMPLETE);
                    }
                }
                // The spinner stops at once; the handler stops it again when it processes the
                // message.
                setRefresh(false);
                break;
            case 2:
                setRefresh(false);
                // Undoes the increment from loadData(false): if page 3 fails, nowPage returns to
                // 2, so the next pull-up asks for page 3 again.
                if (nowPage > 1) {
                    nowPage--;
                }
                if(adapter.getItemCount() == 0){
                    mStateView.showEmpty();
                }else{
                    mStateView.showContent();
                }
                CommonUtils.showToast(this, getString(R.string.get_data_failed));
                break;
            default:
                break;
        }

    }

    private void loadData(boolean clear) {
        // A refresh resets the cursor and clears mList before asking for page 1.
        if (clear) {
            nowPage = 1;
            totalPage = 0;
            mList.clear();
            doRequestMethod(this, nowPage, getPageSize());
        } else {
            // Load-more advances the cursor before the request; doGetRequestResult rolls it back
            // on failure.
            nowPage++;
            doRequestMethod(this, nowPage, getPageSize());
        }
    }

    @Override
    protected void getIntentData(Bundle bundle) {
    }

    @Override
    protected void dealClickAction(View v) {
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {
    }

    @Override
    public void onNetDisconnected() {
    }
}
