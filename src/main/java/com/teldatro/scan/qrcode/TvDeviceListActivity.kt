/*
 * Shows the devices of one shop. getIntentData reads the shop id, and initViews asks the presenter
 * for the list before it wires the RecyclerView to mAdapterDatas. On success, onGetDeviceList
 * refills that list and posts message 4097. handlerLocalMessage receives it, shows the content
 * view and notifies the adapter. A refresh repeats the request, and a failed load leaves the
 * current items unchanged.
 */
package com.teldatro.scan.qrcode

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.ungroup.TvDeviceModel
import com.teldatro.scan.R
import com.teldatro.scan.qrcode.adapter.TvDevListAdapter
import com.teldatro.scan.qrcode.iview.ITvDevListView
import com.teldatro.scan.qrcode.presenter.TvDevListPresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.widget.DividerItemDecoration

class TvDeviceListActivity : BaseRefreshMvpActivity<ITvDevListView, TvDevListPresenter>(),
    ITvDevListView {

    private lateinit var recyclerView: RecyclerView

    private var shopId: String? = null

    /**
     * Handed to the adapter once and never reassigned; updates clear and refill it in place.
     */
    private val mAdapterDatas: MutableList<TvDeviceModel> = ArrayList()
    private var mAdapter: TvDevListAdapter? = null

    override fun createPresenter(): TvDevListPresenter {
        return TvDevListPresenter()
    }

    override fun handlerLocalMessage(msg: Message?) {
        when (msg!!.what) {
            // The message that onGetDeviceList sends after refilling the list.
            4097 -> {
                mStateView.showContent()
                mAdapter!!.notifyDataSetChanged()
            }
            else -> {
            }
        }

    }

    override fun getIntentData(bundle: Bundle) {
        shopId = bundle.getString("INTENT_ROOT_ID_TAG")
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.title_device_list))
        presenter.getDeviceList(this, shopId)
        val layoutManager = LinearLayoutManager(this)
        // The adapter is attached after the request is issued; results reach it through the
        // handler.
        recyclerView.addItemDecoration(DividerItemDecoration(this, 1))
        recyclerView.layoutManager = layoutManager

        mAdapter = TvDevListAdapter(this, R.layout.item_tvdevlistadpter, mAdapterDatas)
        recyclerView.adapter = mAdapter
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_tv_dev_list
    }

    override fun addEvents() {
        // Bound here because initViews uses recyclerView.
        recyclerView = findViewById(R.id.recycleview)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun requestDataRefresh() {
        presenter.getDeviceList(this, shopId)
    }

    override fun onRetry() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onGetDeviceList(isSuccess: Boolean, devices: List<TvDeviceModel>?) {
        if (isSuccess) {
            mAdapterDatas.clear()
            // A success reported with a null list throws here.
            mAdapterDatas.addAll(devices!!)
            mHandler.sendEmptyMessage(4097)
        }
    }
}
