/*
 * Single-request list activity on the refresh activity, with no paging. initViews sets the title
 * and RecyclerView, disables both pull gestures and calls loadData at once. loadData clears mList
 * and calls doRequestMethod(this). The subclass reports progress through doGetRequestResult:
 * status 0 shows the loading dialog, 1 lets doSthWhenGetRequestResultSuccess fill mList before the
 * adapter is refreshed, and 2 shows a failure toast. Both 1 and 2 close the dialog.
 */
package com.teldatro.ui.base.mvp;

import android.os.Bundle;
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

public abstract class BaseRefreshMvpV3Activity<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseRefreshMvpActivity<V, P> {

    public abstract int getTitleBarTitle();

    public abstract BaseFootHeadRecyclerViewAdapter createAdapter();

    public abstract void doRequestMethod(HttpCycleContext context);

    public abstract void doSthWhenGetRequestResultSuccess(Object object);

    RecyclerView recycleview;

    public ArrayList<Object> mList = new ArrayList<Object>();
    private BaseFootHeadRecyclerViewAdapter adapter;

    /**
     * createAdapter is called only the first time; doGetRequestResult uses the adapter field
     * directly, so initViews must have run first.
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
        setTitle(this.getResources().getString(getTitleBarTitle()));
        recycleview = (RecyclerView) this.findViewById(R.id.recycleview);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setWillNotDraw(false);
        recycleview.setHasFixedSize(true);
        recycleview.setAdapter(getAdapter());

        // With both gestures off, data is fetched only here and through the state view's retry.
        enableRefresh(false, false);
        loadData();
    }

    @Override
    protected void onRetry() {
        loadData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_base_pull_refresh;
    }

    public void doGetRequestResult(int status, Object o) {
        switch (status) {
            case 0:
                // Status 0 marks the start of a request and shows a loading dialog.
                startDialog(getString(R.string.reqeuest_data_ing));
                break;
            case 1:
                if (o != null) {
                    doSthWhenGetRequestResultSuccess(o);
                    // The adapter receives the whole mList, which loadData cleared before the
                    // request.
                    adapter.refreshList(mList);
                }
                // A null success result still closes the dialog but leaves the list unchanged.
                closeDialog();
                break;
            case 2:
                CommonUtils.showToast(this, getString(R.string.get_data_failed));
                closeDialog();
                break;
            default:
                break;
        }
    }

    public void loadData() {
        // Clearing first means each load replaces the list instead of adding to it.
        mList.clear();
        doRequestMethod(this);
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
