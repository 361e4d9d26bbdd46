/*
 * Lists the devices of one shop. The shop id comes from the extras, and both initViews and
 * pull-to-refresh ask the presenter for that shop's devices. A successful onGetDeviceList replaces
 * the contents of the shared list in place and posts message 4097. handlerMessage then shows the
 * content and refreshes the adapter, while a failed load leaves the list and the state view as
 * they were.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.ITvDevListView;
import com.dallalix.teldatro.ui.activity.presenter.TvDevListPresenter;
import com.dallalix.teldatro.ui.adapter.TvDevListAdapter;
import com.teldatro.widget.DividerItemDecoration;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.ungroup.TvDeviceModel;
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 设备列表
 */
public class TvDeviceListActivity extends BaseRefreshMvpActivity<ITvDevListView, TvDevListPresenter> implements ITvDevListView {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list instance, so updates must change its contents rather than
     * replace the reference.
     */
    private List<TvDeviceModel> mAdapterDatas= new ArrayList<>();
    private TvDevListAdapter mAdapter;

    private String shopId;

    @Override
    public TvDevListPresenter createPresenter() {
        return new TvDevListPresenter();
    }

    @Override
    protected void addEvents() {

    }

    @Override
    protected void handlerMessage(Message msg) {
        switch (msg.what) {
            // Posted only by onGetDeviceList after a successful load.
            case 4097:
                mStateView.showContent();
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType mNetType) {

    }

    @Override
    public void onNetDisconnected() {

    }
    @Override
    protected void getIntentData(Bundle extras) {

        // The shop id is read under the INTENT_ROOT_ID_TAG key.
        shopId=extras.getString("INTENT_ROOT_ID_TAG");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tv_dev_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(getString(R.string.title_device_list));
        // The request starts before the adapter exists. The result goes through mHandler, and the
        // adapter is notified only in handlerMessage.
        getPresenter().getDeviceList(this,shopId);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layout);
        mAdapter=new TvDevListAdapter(this,R.layout.item_tvdevlistadpter,mAdapterDatas);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void requestDataRefresh() {
        getPresenter().getDeviceList(this,shopId);
    }

    @Override
    public void onGetDeviceList(boolean isSuccess, List<TvDeviceModel> list) {

        if(isSuccess){
            // Clearing and refilling keeps the list the adapter already holds.
            mAdapterDatas.clear();
            mAdapterDatas.addAll(list);
            mHandler.sendEmptyMessage(4097);
        }

    }
}
