/*
 * Shows a paged list of one store's devices with a seven-day date header, and offers a popup menu
 * to notify the store owner or dial the owner's phone. The companion builds the launch intent;
 * getIntentData reads its extras back; loadData asks the presenter for a page. The presenter
 * answers in doGetDevicesStatusList4AppResult, which appends to mList and posts a handler message;
 * handlerLocalMessage then redraws the adapter and switches load-more. The options menu opens the
 * popup, whose two rows route back through dealClickAction.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.activity.iview.IStoreDevicesStatusView
import com.dallalix.teldatro.ui.activity.presenter.StoreDevicesStatusPresenter
import com.dallalix.teldatro.ui.adapter.StoreDevicesStatusAdapter
import com.teldatro.api.homesecond.HomePageSecondModuleParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.DeviceStatusListForAppEntity
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ActivityUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.MaterialLoadingDialog

import java.text.SimpleDateFormat
import java.util.Date

class StoreDevicesStatusActivity : BaseRefreshMvpActivity<IStoreDevicesStatusView, StoreDevicesStatusPresenter>(), IStoreDevicesStatusView {

    companion object {
        private const val KEY_DEP_ID = "DEP_ID"
        private const val KEY_STORE_NAME = "STORE_NAME"
        private const val KEY_OFFLINE = "OFFLINE"
        private const val KEY_TOTAL = "TOTAL"

        /**
         * 跳转门店设备状态页面
         *
         * @param context       context
         * @param depId         depId
         * @param storeName     storeName
         * @param offlineDevCount 离线设备数量
         * @param allDevCount 设备总数量
         */
        fun nav2StoreDevicesStatus(context: Context?, depId: String?, storeName: String?, offlineDevCount: Int, allDevCount: Int) {
            // Uses the application context when none is given. Any exception while building or
            // starting the intent falls back to opening DeviceDetailActivity with only the dep id.
            try {
                val mContext = context ?: BaseApplication.getContext()
                val localIntent = Intent(mContext, StoreDevicesStatusActivity::class.java)
                localIntent.putExtra(KEY_DEP_ID, depId)
                localIntent.putExtra(KEY_STORE_NAME, storeName)
                localIntent.putExtra(KEY_OFFLINE, offlineDevCount)
                localIntent.putExtra(KEY_TOTAL, allDevCount)
                // Android needs FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                // non-Activity context, so only that case adds it.
                if (mContext is Activity) {
                    localIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                } else {
                    localIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                mContext?.startActivity(localIntent)

            } catch (e: Exception) {
                val mContext = context ?: BaseApplication.getContext()
                val localIntent = Intent(mContext, DeviceDetailActivity::class.java)
                localIntent.putExtra(KEY_DEP_ID, depId)
                localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext?.startActivity(localIntent)
            }
        }
    }

    private var mBinding: ActivityBasePullRefreshBinding? = null
    private var recycleviewBinding: PulltorefreshRecycleviewBinding? = null
    /**
     * Record offset of the next page, not a page index: it moves by PAGE_SIZE, so it is 0, 20, 40
     * and so on.
     */
    private var nowPage: Int = 0
    /**
     * Holds the total count from the last successful reply and is compared with nowPage to decide
     * whether more can be loaded.
     */
    private var totalPage: Int = 0
    private var type: Int = 0
    private var adapter: StoreDevicesStatusAdapter? = null
    /**
     * Date header cells: index 6 shows today, and indices 0 to 5 show earlier days, oldest first.
     */
    private val tvHead = arrayOfNulls<TextView>(7)
    /**
     * Every page loaded since the last reload, in arrival order; the adapter is always refreshed
     * with this whole list.
     */
    private val mList = ArrayList<Any>()
    private val PAGE_SIZE = 20
    private val TAG_REFRESH_COMPLETE = 0x1003
    private val TAG_LOAD_COMPLETE = 0x1004
    private var depId = ""
    private var storeName = ""
    private var offlineDevCount = 0
    private var allDevCount = 0
    private var menuItem: LinearLayout? = null
    private var menuIv: ImageView? = null
    private var menuTv: TextView? = null
    private var mLlItem1: LinearLayout? = null
    private var mLlItem2: LinearLayout? = null
    private var mPopupWindow: CommonPopupWindow? = null
    private var mMaterialDialog: MaterialLoadingDialog? = null
    private val deviceDateList = ArrayList<String>()
    private val simpleDateFormat = SimpleDateFormat("dd")
    /**
     * Set from the first list entry after a reload; dealClickAction treats a blank value as having
     * no owner phone.
     */
    private var mPhone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): StoreDevicesStatusPresenter {
        return StoreDevicesStatusPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // Missing strings become empty and missing counts become 0, so later code never sees null
        // here.
        depId = bundle.getString(KEY_DEP_ID).orEmpty()
        storeName = bundle.getString(KEY_STORE_NAME).orEmpty()
        offlineDevCount = bundle.getInt(KEY_OFFLINE)
        allDevCount = bundle.getInt(KEY_TOTAL)
    }

    override fun addEvents() {
    }

    /**
     * Each view was registered through setSomeOnClickListeners, and each is matched by identity.
     * The first popup row sends the notify request, the second opens the dialer, and the menu
     * action view opens the popup.
     */
    override fun dealClickAction(v: View) {
        if (v === mLlItem1) {
            presenter?.doNotifyOneShopOwnerRequest(HomePageSecondModuleParamsSet.getNotifyOneShopownerParams(this, depId, storeName, offlineDevCount, allDevCount))
        } else if (v === mLlItem2) {
            if (StringUtils.isBlank(mPhone)) {
                CommonUtils.showToast(this, getString(R.string.str_do_not_have_shop_manager_phone_contact_sys_manager))
                return
            }
            try {
                // ACTION_DIAL only fills in the number in a dialer; it does not place the call, so
                // no call permission is used here.
                val uri = Uri.parse("tel:" + mPhone)
                startActivity(Intent(Intent.ACTION_DIAL, uri))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                CommonUtils.showToast(this, getString(R.string.device_not_support_call))
            }

        } else if (v === menuItem) {
            showMenuItem()
        }
    }


    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Runs after a failed notify request: it puts the menu title back to its default text and
     * theme colour, then calls closeCustomCountdown.
     */
    private fun restoreCutdownLogic() {
        if (null != menuTv) {
            menuTv?.setTextColor(resources.getColor(R.color.theme_color))
            menuTv?.text = getString(R.string.contact_store_boss)
        }

        closeCustomCountdown()
    }

    override fun addContentView() {
        mBinding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        // The recycler binding is bound to the same root view, so both bindings refer to one
        // inflated hierarchy.
        recycleviewBinding = PulltorefreshRecycleviewBinding.bind(mBinding!!.root)
        setContentView(mBinding?.root)
    }


    override fun initViews() {
        super.initViews()
        title = storeName
        adapter = StoreDevicesStatusAdapter(this)

        // The seven header TextViews are inflated into llHeadArea above the list rather than added
        // as an adapter row.
        val llAdapterHead = layoutInflater.inflate(R.layout.view_store_device_status_adapter_header, null)
        tvHead[0] = llAdapterHead.findViewById<TextView>(R.id.tv_point_0)
        tvHead[1] = llAdapterHead.findViewById<TextView>(R.id.tv_point_1)
        tvHead[2] = llAdapterHead.findViewById<TextView>(R.id.tv_point_2)
        tvHead[3] = llAdapterHead.findViewById<TextView>(R.id.tv_point_3)
        tvHead[4] = llAdapterHead.findViewById<TextView>(R.id.tv_point_4)
        tvHead[5] = llAdapterHead.findViewById<TextView>(R.id.tv_point_5)
        tvHead[6] = llAdapterHead.findViewById<TextView>(R.id.tv_point_6)
        mBinding?.llHeadArea?.removeAllViews()
        mBinding?.llHeadArea?.addView(llAdapterHead, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        val layoutManager = LinearLayoutManager(BaseApplication.getContext())
        recycleviewBinding?.recycleview?.layoutManager = layoutManager
        recycleviewBinding?.recycleview?.setHasFixedSize(true)
        recycleviewBinding?.recycleview?.adapter = adapter
        // The first flag leaves pull-to-refresh on; the second, load-more, stays off until
        // handlerLocalMessage sees that more records exist.
        enableRefresh(true, false)
        initRefresh()
        try {
            if (null == mMaterialDialog) {
                mMaterialDialog = MaterialLoadingDialog(this)
            }
            // Cancelling the loading dialog finishes the whole activity, not only the pending
            // request.
            mMaterialDialog?.setCancelable(true)?.setOnCancelListener { finish() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRetry() {
        loadData(true)
    }

    override fun loadMoreData() {
        loadData(false)
    }

    override fun requestDataRefresh() {
        loadData(true)
    }

    /**
     * A reload resets the offset and clears mList before the request, so stale rows are gone
     * before the first page arrives. Load-more moves the offset forward first; a failed reply
     * moves it back.
     */
    private fun loadData(isReload: Boolean) {
        if (isReload) {
            nowPage = 0
            totalPage = 0
            mList.clear()
            presenter?.doGetDevicesStatusList4AppRequest(HomePageSecondModuleParamsSet.getDevicesStatusList4AppParams(this, depId, nowPage, PAGE_SIZE, type))
        } else {
            nowPage += PAGE_SIZE
            presenter?.doGetDevicesStatusList4AppRequest(HomePageSecondModuleParamsSet.getDevicesStatusList4AppParams(this, depId, nowPage, PAGE_SIZE, type))
        }
    }

    override fun doGetDevicesStatusList4AppResult(state: Int, data: Any?, total: Int) {
        when (state) {
            1 -> {
                // The reply's total replaces totalPage on every success, including load-more
                // replies.
                totalPage = total
                if (data != null) {
                    // The cast assumes the presenter passes a List; the list's entries are later
                    // read as DeviceStatusListForAppEntity.
                    @Suppress("UNCHECKED_CAST")
                    val list = data as List<Any>
                    mList.addAll(list)

                    // The header dates and the phone number are rebuilt only for the first page,
                    // when at least one record exists.
                    if (nowPage == 0 && !ListUtils.isEmpty(mList)) {
                        for (i in tvHead.indices) {
                            tvHead[i]?.setTextColor(resources.getColor(R.color.black))
                        }
                        deviceDateList.clear()
                        // Shows no more header days than the first entry's onlineRecordStr has
                        // characters, and never more than the six header views before today.
                        val size = if (tvHead.size - 1 > (mList[0] as DeviceStatusListForAppEntity).onlineRecordStr.length) (mList[0] as DeviceStatusListForAppEntity).onlineRecordStr.length else tvHead.size - 1
                        val currentTimeMillis = System.currentTimeMillis()
                        val current = DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.DD)
                        current?.let { deviceDateList.add(it) }
                        tvHead[6]?.text = current
                        tvHead[6]?.setTextColor(resources.getColor(R.color.theme_color))
                        // Cell i-1 gets the day that is size-i+1 days ago. With size 6, cell 5 is
                        // yesterday and cell 0 is six days ago. With size 3, only cells 0 to 2 are
                        // set, and cells 3 to 5 keep their earlier text. deviceDateList ends up
                        // ordered from today backwards.
                        for (i in size downTo 1) {
                            val day = DateChangeUtils.DateToString(Date(currentTimeMillis - (size - i + 1) * 24 * 3600 * 1000L), DateChangeUtils.DateStyle.DD)
                            deviceDateList.add(day!!)
                            tvHead[i - 1]!!.text = day
                        }
                        adapter?.setDeviceDateList(deviceDateList)
                        mPhone = (mList[0] as DeviceStatusListForAppEntity).phone
                    }

                    // Nothing is posted when data is null, so the list and the load-more state
                    // stay as they were, and only the refresh spinner stops.
                    mHandler.sendEmptyMessage(if (0 == nowPage) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)
                }
                setRefresh(false)
            }
            2 -> {
                // Undoes the step made by loadData(false). The guard keeps a failed first page at
                // offset 0 instead of going negative.
                if (nowPage >= PAGE_SIZE) {
                    nowPage -= PAGE_SIZE
                }
                setRefresh(false)
                CommonUtils.showToast(BaseApplication.getContext(), BaseApplication.getApplicationString(R.string.error_please_again))
            }
        }
    }

    /**
     * State 0 means the request started and shows the loading dialog. States 1 and 2 hide it and
     * toast the result. Only a failure also resets the menu title.
     */
    override fun doNotifyOneShopOwnerResult(state: Int, data: Any?) {
        when (state) {
            1 -> {
                controlDialogShow(mMaterialDialog, this, false)
                CommonUtils.showToast(BaseApplication.getContext(), BaseApplication.getApplicationString(R.string.contact_store_boss) + getString(R.string.success))
            }
            0 -> {
                controlDialogShow(mMaterialDialog, this, true)
            }
            2 -> {
                controlDialogShow(mMaterialDialog, this, false)
                CommonUtils.showToast(BaseApplication.getContext(), BaseApplication.getApplicationString(R.string.contact_store_boss) + getString(R.string.failed))
                restoreCutdownLogic()
            }
        }
    }

    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        val what = msg?.what
        when (what) {
            TAG_REFRESH_COMPLETE -> {
                setRefresh(false)
                adapter?.refreshList(mList)
                // For example, with a total of 45, offsets 0, 20 and 40 keep load-more on, because
                // 45 is still more than the offset. The next load uses offset 60, and then
                // TAG_LOAD_COMPLETE turns load-more off.
                if (totalPage <= nowPage) {
                    enableRefresh(true, false)
                } else {
                    enableRefresh(true, true)
                }
                // The empty or content state is chosen only after a reload, and is based on what
                // the adapter reports after refreshList.
                if (adapter?.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            }
            TAG_LOAD_COMPLETE -> {
                setRefresh(false)
                adapter?.refreshList(mList)
                // Load-more is only ever switched off here; it is switched back on only by a later
                // reload.
                if (totalPage <= nowPage) {
                    enableRefresh(true, false)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_custom_layout, menu)
        // The menu item uses a custom action view. Its text is set here, its icon is hidden, and
        // its clicks are routed to dealClickAction.
        menuItem = menu.findItem(R.id.item_custom).actionView as LinearLayout
        menuTv = menuItem?.findViewById<TextView>(R.id.tv_title)
        menuIv = menuItem?.findViewById<ImageView>(R.id.iv)
        menuIv?.visibility = View.GONE
        menuTv?.text = BaseApplication.getApplicationString(R.string.contact_store_boss)
        this.setSomeOnClickListeners(menuItem)
        return true
    }

    private fun showMenuItem() {
        // Returns while a popup is still showing. Otherwise a new popup is built on each call.
        if (null != mPopupWindow) {
            if (mPopupWindow!!.isShowing) {
                return
            }
        }
        val mContext = this
        mPopupWindow = CommonPopupWindow.Builder(mContext)
                .setView(R.layout.view_connect_shop_manager)
                .setWidthAndHeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener { view, layoutResId ->
                    mLlItem1 = view.findViewById<LinearLayout>(R.id.ll_item1)
                    mLlItem2 = view.findViewById<LinearLayout>(R.id.ll_item2)
                    setSomeOnClickListeners(mLlItem1, mLlItem2)
                }
                .setOutsideTouchable(true)
                .create()
        if (null != mPopupWindow) {
            // Placed at the top right of the window, 80dp down; mAppBar is the view whose window
            // hosts it.
            mPopupWindow!!.showAtLocation(mAppBar, Gravity.RIGHT or Gravity.TOP, 0, DensityUtils.dip2px(mContext, 80f))
        }
    }

    // 控制dialog显隐
    fun controlDialogShow(mDialog: MaterialLoadingDialog?, activity: Activity?, show: Boolean) {
        // Nothing happens once the activity is finishing. Showing also needs the activity in the
        // foreground and the dialog not already shown, so repeated state-0 results do not stack
        // dialogs. Hiding always dismisses.
        if (null != activity && !activity.isFinishing) {
            if (null != mDialog) {
                if (show) {
                    if (ActivityUtils.isForeground(activity)) {
                        if (!mDialog.isShowing) {
                            mDialog.show()
                        }
                    }
                } else {
                    mDialog.dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        // closeCustomCountdown runs before the base class tears down.
        closeCustomCountdown()
        super.onDestroy()
    }
}
