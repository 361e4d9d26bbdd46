/*
 * Shows the current user's favorite devices in a pull-to-refresh grid, loaded page by page from
 * the server, and opens video playback for a tapped device. A pull-down resets the page and a
 * pull-up advances it. getFavorList stores each result in shared fields and posts a message.
 * handlerLocalMessage then replaces or extends the adapter list and sets which pull directions
 * stay enabled. A tap checks the VIDEO privilege and the store's expiry status, then fetches the
 * store's device list to find the tapped device's index before playback starts. A device status
 * event triggers a fresh refresh.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.GridView

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityMineFavorDeviceBinding
import com.dallalix.teldatro.ui.LoginActivity
import com.dallalix.teldatro.ui.adapter.MineDeviceGridAdapter
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.data.DataProvider
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.p2r.PullToRefreshBase
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DevicesSets
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ExpiredDialog
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFavorDeviceActivity : ToolbarActivity() {
    private var mAdapter: MineDeviceGridAdapter? = null

    /**
     * Total reported by the server. It is compared with the adapter count to decide whether
     * pull-up loading stays enabled.
     */
    private var mTotalCount = 0
    /**
     * Sent as pageNumber. A pull-down sets it to 0 and a pull-up increments it before the request;
     * a failed pull-up decrements it again so the next attempt asks for the same page.
     */
    private var mPage = 1
    /**
     * Page size sent as pageSize.
     */
    private val mLimit = 45

    /**
     * Root id taken from the intent; -1 means the rootId parameter is left out of the request.
     */
    private var mRootId = -1
    /**
     * Holds only the most recently fetched page, not the accumulated list; the handler merges it
     * into the adapter.
     */
    private var mListData: List<Device> = ArrayList()

    /**
     * 0x1001 replaces the adapter contents after a pull-down, and 0x1002 appends them after a
     * pull-up. Both stop the refresh indicator first.
     */
    override fun handlerLocalMessage(msg: Message?) {
        when (msg?.what) {
            // refresh finished
            0x1001 -> {
                mBinding?.mineFavorDeviceP2rGridview?.onRefreshComplete()
                mAdapter?.setList(mListData)
                // For example, with a total of 100, the first page of 45 keeps BOTH. After two
                // appends the count is 90, still short of 100. The third append reaches 100, which
                // is at least the total, so only PULL_FROM_START remains.
                if (mAdapter?.count!! >= mTotalCount) {
                    mBinding?.mineFavorDeviceP2rGridview?.mode = PullToRefreshBase.Mode.PULL_FROM_START
                } else {
                    mBinding?.mineFavorDeviceP2rGridview?.mode = PullToRefreshBase.Mode.BOTH
                }
                // The empty state depends on the adapter count after the replacement, so an empty
                // first page hides the grid.
                showNoneData(mAdapter != null && mAdapter!!.count == 0)
            }
            // load more finished
            0x1002 -> {
                mBinding?.mineFavorDeviceP2rGridview?.onRefreshComplete()
                if (mAdapter != null) {
                    // Appends the new page after the existing items without removing duplicates.
                    // The append branch never turns pull-up back on; only a full refresh can do
                    // that.
                    mAdapter?.let { it.setList(it.list + mListData) }
                    if (mAdapter?.count!! >= mTotalCount) {
                        mBinding?.mineFavorDeviceP2rGridview?.mode = PullToRefreshBase.Mode.PULL_FROM_START
                    }
                }
            }
            else -> {
            }
        }
    }
    /**
     * Toggles between the state view's empty message and the grid, changing grid visibility only
     * when it differs from the target.
     */
    private fun showNoneData(none: Boolean) {
        if (none) {
            mBinding?.mineFavorDeviceStateview?.showEmptyWithMsg(getString(R.string.favor_device_none))
            if (mBinding?.mineFavorDeviceP2rGridview?.visibility == View.VISIBLE) {
                mBinding?.mineFavorDeviceP2rGridview?.visibility = View.GONE
            }
        } else {
            mBinding?.mineFavorDeviceStateview?.showContent()
            if (mBinding?.mineFavorDeviceP2rGridview?.visibility == View.GONE) {
                mBinding?.mineFavorDeviceP2rGridview?.visibility = View.VISIBLE
            }
        }
    }

    override fun addEvents() {
        mBinding?.mineFavorDeviceP2rGridview?.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<GridView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<GridView>) {
                mBinding?.mineFavorDeviceP2rGridview?.loadingLayoutProxy?.setLastUpdatedLabel(DateFormatUtil.getLatestTime())
                // A full refresh restarts paging and replaces the list instead of appending to it.
                mPage = 0
                getFavorList(true)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<GridView>) {
                // Incremented before the request; both failure paths in getFavorList undo it.
                ++mPage
                getFavorList(false)
            }

        })

        // Retry requests again as a full refresh, using whatever value mPage currently holds.
        mBinding?.mineFavorDeviceStateview?.setOnRetryClickListener {
            getFavorList(true)
        }
    }

    override fun initViews() {
        // The same -1 default as the field, so a missing extra means no rootId filter.
        mRootId = intent.getIntExtra("INTENT_ROOT_ID_TAG", -1)
        setTitle(R.string.title_device_favor)
        mBinding?.mineFavorDeviceP2rGridview?.loadingLayoutProxy?.setLastUpdatedLabel(DateFormatUtil.getLatestTime())
        mBinding?.mineFavorDeviceP2rGridview?.isPullToRefreshOverScrollEnabled = false
        // The adapter receives the screen width in pixels.
        mAdapter = MineDeviceGridAdapter(this, resources.displayMetrics.widthPixels, object : MineDeviceGridAdapter.IMineDeviceCallback {
            override fun onClick(position: Int, view: View) {
                // Users without the VIDEO privilege only see a toast and never reach playback.
                if (!LoginUtils.isPrivileges("VIDEO")) {
                    ToastUtil.showToast(this@MineFavorDeviceActivity, R.string.privileges_none)
                    return
                }


                if(mAdapter!=null&& mAdapter?.list?.get(position)!=null)
                {
                    val deptStatus: Int? = mAdapter!!.list?.get(position)?.deptValidateStatus
                    // 1 means the store has expired
                    if (deptStatus != null && deptStatus == 1) {
                        val dialog = ExpiredDialog(mContext)
                        dialog.shopExpiredStyle()
                        dialog.show()
                        return
                    }
                }

                readyGo2Play(position)
            }

        })

        mBinding?.mineFavorDeviceP2rGridview?.setAdapter(mAdapter)
        // With a cached user, the grid's refresh starts 500 ms later. Without one, the user is
        // sent to the login screen instead.
        if (cachedUser != null) {
            mHandler.postDelayed({ mBinding?.mineFavorDeviceP2rGridview?.setRefreshing() }, 500)
        } else {
            readyGo(LoginActivity::class.java)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs on the main thread; any non-null device status event reloads the list through the
     * grid's refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(deviceStatusChangedEvent: DeviceStatusChangedEvent?) {
        if (null!= deviceStatusChangedEvent) {
            mBinding?.mineFavorDeviceP2rGridview?.setRefreshing()
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View) {

    }

    /**
     * Passes the store name, the store id (depId converted to Int, 0 when null) and the device id.
     * Any exception is swallowed, so a failed lookup makes the tap do nothing.
     */
    private fun readyGo2Play(position :Int){
        try {
            getDevicesInfoJumpToPlay(mAdapter?.list?.get(position)?.depName, mAdapter?.list?.get(position)?.depId?.toInt()?:0,this, mAdapter?.list?.get(position)?.deviceId)
        }catch (e:Exception){

        }
    }

    /**
     * Only the first DevicesSets entry is used. Its devices are searched for the one whose id
     * equals currentDeviceId, and a toast is shown when the list is empty or no id matches.
     */
    private fun getDevicesInfoJumpToPlay(storeName: String?, storeId: Int, activity: Activity, currentDeviceId: String?) {

        CruiseShopApi.getInstance().getShopDeviceListNew(storeId.toString(), object : OnResponseCallback<List<DevicesSets>?>() {
            override fun onSuccess(beanList: List<DevicesSets>?) {
                super.onSuccess(beanList)
                if (beanList!!.isEmpty()) {
                    ToastUtil.showToast(activity, "门店暂无设备")
                    return
                }
                val devices = beanList[0].convertToDevices(storeName)
                var selectId = -1

                val deviceId = currentDeviceId
                for (idx in devices.indices) {

                    val device = devices[idx]
                    // A null currentDeviceId becomes the string "null" here, so it only matches a
                    // device with that literal id.
                    if (device.id == deviceId.toString()) {
                        selectId = idx
                        break
                    }
                }

                if (selectId < 0) {
                    ToastUtil.showToast(activity, "该设备不在当前门店")
                    return
                }
                // The chosen device is marked as a favorite before the whole store list and its
                // index are handed to playback.
                devices[selectId].isFavor = 1
                CommonIntentUtils.goToPlayVideo(activity, devices, selectId, storeName, storeId)
            }
        })
    }

    /*
     * *
     * 功能描述：请求收藏列表
     * @param isDown 是(true)否（false）下拉刷新
     */
    private fun getFavorList(isDown: Boolean) {
        val params = OkHttpRequestParams(this)

        params.addBodyParameter("pageNumber", mPage)
        params.addBodyParameter("pageSize", mLimit)
        // rootId is added only when the intent supplied one.
        if (-1 != mRootId) {
            params.addBodyParameter("rootId", mRootId)
        }
        OkHttpRequest.get("teldatro-device/favorDevice/selfPageList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                TLog.d(TAG, result)
                val data = DataProvider.getInstance().providerDeviceData(this@MineFavorDeviceActivity, result)
                // Only status code 24577 counts as success. It stores the total and page, then
                // posts 0x1001 for a pull-down or 0x1002 for a pull-up so the adapter update runs
                // in handlerLocalMessage.
                if (data.statusCode == 24577) {
                    mTotalCount = data.responseEntity.totalCount
                    mListData = data.responseEntity.successList
                    if (isDown) {
                        mHandler.sendEmptyMessage(0x1001)
                    } else {
                        mHandler.sendEmptyMessage(0x1002)
                    }
                } else {
                    // Undoes the pull-up page increment. The refresh indicator is stopped here
                    // because no handler message is posted on this path.
                    if (!isDown) mPage--
                    SnackbarUtils.showCommit(mBinding?.mineFavorDeviceP2rGridview, data.responseEntity.failureMsg)
                    mBinding?.mineFavorDeviceP2rGridview?.onRefreshComplete()
                }
            }

            override fun onFailure(failureCode: Int, msg: String?) {
                TLog.d(TAG, "code --> $failureCode msg --> $msg")
                // Same recovery as a non-success status: roll back a pull-up page, show the
                // message and stop the refresh indicator.
                if (!isDown) mPage--
                SnackbarUtils.showCommit(mBinding?.mineFavorDeviceP2rGridview, msg)
                mBinding?.mineFavorDeviceP2rGridview?.onRefreshComplete()
            }

            override fun onStart() {

            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Page start and end analytics calls are paired in onResume and onPause under the same
        // TAG.
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)

    }

    /**
     * Set in provideViewBindingView. Every view access goes through safe calls on it, so calls
     * made before inflation do nothing.
     */
    private var mBinding: ActivityMineFavorDeviceBinding? = null
    override fun provideViewBindingView(): View? {
        mBinding = ActivityMineFavorDeviceBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    companion object {

        val TAG = "MineFavorDeviceActivity"
    }


}
