/*
 * Shows per-department device status for one of two categories, offline (0) or running (1), with
 * search, a category switcher in the title bar, and a button that notifies all shop owners. Each
 * load goes through loadData, which sends mCategoryId and searchKey to the presenter. The
 * presenter answers in doGetDepartmentDeviceTableResult, which appends rows to mList and posts
 * TAG_REFRESH_COMPLETE; handlerLocalMessage then pushes mList into the adapter. The remind button
 * starts a two-minute countdown and a notify request, whose outcome comes back through
 * doNotifyAllShopOwnerResult. Other screens open this one through nav2LoginDetails, which puts the
 * category under KEY_TYPE.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityDeviceStatusDetailBinding
import com.dallalix.teldatro.ui.activity.iview.IDeviceStatusDetailView
import com.dallalix.teldatro.ui.activity.presenter.DeviceStatusDetailPresenter
import com.dallalix.teldatro.ui.adapter.DevicesStatusDetailAdapter
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.homesecond.HomePageSecondModuleParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.listener.IPopWindowActionListener
import com.teldatro.model.ungroup.Category
import com.teldatro.model.ungroup.WhetherOnlineDeviceEntity
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ActivityUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ListPopWindow
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

class DeviceStatusDetailActivity : BaseRefreshMvpActivity<IDeviceStatusDetailView, DeviceStatusDetailPresenter>(), IDeviceStatusDetailView {

    private var adapter: DevicesStatusDetailAdapter? = null
    private lateinit var listBinding: PulltorefreshRecycleviewBinding
    private var mBinding: ActivityDeviceStatusDetailBinding? = null
    private var mCategoryId: Int = 0//离线id为0，运行中id为1
    private var mMenuItem: MenuItem? = null
    /**
     * Rows from every result since the last reload build up here; the adapter is refreshed from
     * this list, and item clicks index into it.
     */
    private val mList = ArrayList<WhetherOnlineDeviceEntity>()
    /**
     * The search text with all whitespace removed; it is sent with each list request, and an empty
     * value sends an empty key.
     */
    private var searchKey = ""
    private var mMaterialDialog: MaterialLoadingDialog? = null

    /**
     * Used as Message.what values for mHandler, so a result is applied to the adapter in
     * handlerLocalMessage rather than in the presenter callback.
     */
    private val TAG_REFRESH_COMPLETE = 0x1003
    private val TAG_LOAD_COMPLETE = 0x1004

    //筛选pop数据
    private val mCategoryListData: MutableList<Category> = ArrayList()
    /**
     * Built once in initPopupWindow; the title bar click toggles it between shown and dismissed.
     */
    private var mPopupWindow: ListPopWindow? = null


    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun hasDropDown(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): DeviceStatusDetailPresenter {
        return DeviceStatusDetailPresenter()
    }

    /**
     * The commit item is used as a text label; it starts blank and later shows the shop count from
     * each list result.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        mMenuItem = menu.findItem(R.id.action_commit)
        if (null != mMenuItem) {
            mMenuItem!!.title = ""
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun getIntentData(bundle: Bundle) {
        // The category comes only from the KEY_TYPE extra; without it, getInt returns 0, which
        // selects the offline category.
        mCategoryId = bundle.getInt(KEY_TYPE)
    }

    override fun addContentView() {
        mBinding = ActivityDeviceStatusDetailBinding.inflate(layoutInflater)
        // The pull-to-refresh list views are bound from the same root as the activity layout, so
        // both bindings refer to one view tree.
        listBinding = PulltorefreshRecycleviewBinding.bind(mBinding!!.root)
        setContentView(mBinding?.root)
    }

    override fun initViews() {
        super.initViews()
        // The remind button stays disabled until a list result holds at least one department with
        // offline devices.
        setTvRemindDisenable()
        mCategoryListData.clear()
        mCategoryListData.add(0, Category(0, getString(R.string.exception)))
        mCategoryListData.add(1, Category(1, getString(R.string.deviceinfo_running)))
        // The list has exactly two entries, and each index equals its id, so mCategoryId must be 0
        // or 1 here; any other extra would index past the end.
        title = mCategoryListData[mCategoryId].name
        mBinding?.xeditSearch?.xEditText?.setCursorVisible(false)
        val linearLayoutManager = LinearLayoutManager(BaseApplication.getContext())
        with(listBinding.recycleview) {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
        }
        adapter = DevicesStatusDetailAdapter(this)
        // The adapter and the remind button both follow the category; the onGetInfoItem listener
        // repeats these steps when the category changes.
        adapter?.setShowOffline(mCategoryId == ID_OFFLINE)
        mBinding?.tvRemind?.visibility = if (mCategoryId == ID_OFFLINE) VISIBLE else GONE
        listBinding.recycleview.setAdapter(adapter)
        enableRefresh(true, false)
        initRefresh()
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(this)
            }
            // If the loading dialog is cancelled, the whole screen closes.
            mMaterialDialog?.setCancelable(true)?.setOnCancelListener { finish() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //筛选弹窗
        initPopupWindow()
        //标题栏监听器。收缩、展开
        mTitleLayout?.setOnClickListener {
            // A second click on the title closes an open popup; otherwise the expand state is
            // updated and the popup is anchored under the toolbar.
            if (null != mPopupWindow && mPopupWindow!!.isShowing) {
                mPopupWindow!!.dismiss()
            } else {
                setExpandView()
                mPopupWindow?.show(mToolbar)
            }
        }
        mBinding?.apply {
            mBinding?.xeditSearch?.xEditText?.let {
                // Text changes are debounced by 600 ms on the main thread, so only a pause in
                // typing reaches the filter. The subscriber strips every whitespace run, so " ab c
                // " becomes "abc". The search itself runs only from the search button or a
                // refresh.
                RxTextView
                        .textChanges(it)
                        .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .filter { charSequence -> !StringUtils.isEmpty(charSequence.toString().replace("\\s*".toRegex(), "")).also {
                            if (it) {
                                mBinding?.xeditSearch?.xEditText?.setCursorVisible(false)
                                mBinding?.tvSearch?.visibility = GONE
                                if (searchKey.isNotBlank()) {
                                    searchKey = ""
                                    requestDataRefresh()
                                }
                            } else {
                                mBinding?.xeditSearch?.xEditText?.setCursorVisible(true)
                                mBinding?.xeditSearch?.visibility = VISIBLE
                                mBinding?.tvSearch?.visibility = VISIBLE
                            }
                        }
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe { charSequence ->
                            searchKey = charSequence.toString().replace("\\s*".toRegex(), "")
                        }
            }
        }
        mBinding?.tvSearch?.setOnClickListener {
            requestDataRefresh()
        }

        // getOrNull ignores a position that has no row in mList. The clicked row's deptId is
        // passed as a string, and offlineNum and totalNum fall back to 0 when null.
        adapter?.setOnItemClickListener { v, position ->
            val item = mList.getOrNull(position) ?: return@setOnItemClickListener
            StoreDevicesStatusActivity.nav2StoreDevicesStatus(this@DeviceStatusDetailActivity, item?.deptId.toString(), item?.deptName
                    , item?.offlineNum ?: 0, item?.totalNum ?: 0)
        }

        setSomeOnClickListeners(mBinding?.xeditSearch?.xEditText, mBinding?.xeditSearch, mBinding?.tvRemind)
    }


    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
        if (v === mBinding?.tvRemind) {
            if (!isCountdownRunning()) {
                // A new countdown and notify request start only when none is running, so repeated
                // taps within the two minutes do nothing.
                startCustomCountdown(object : CountDownTimer(120 * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        mBinding?.tvRemind?.let{
                            mBinding?.tvRemind?.setTextColor(resources.getColor(R.color.color_ebebeb))
                            mBinding?.tvRemind?.setBackgroundColor(resources.getColor(R.color.color_bfbfbf))
                            // Whole seconds left are shown, for example 119999 ms left gives 119
                            // followed by the seconds and reminding texts, with the button
                            // disabled.
                            mBinding?.tvRemind?.setText((millisUntilFinished / 1000).toString() + getString(R.string.second) + getString(R.string.remind_store_boss_ing_tip))
                            mBinding?.tvRemind?.setEnabled(false)
                        }
                    }

                    override fun onFinish() {
                        restoreCutdownLogic()
                    }
                })

                mMaterialDialog?.setMessage(getString(R.string.some_action_ing, getString(R.string.remind_store_boss)))

                // The dialog text is set before the request, so the loading state (0) in
                // doNotifyAllShopOwnerResult shows the reminding message.
                presenter?.doNotifyAllShopOwnerRequest(BaseHttpParamsSet.getBaseParams(this))
            }
        } else if (v === mBinding?.xeditSearch) {
            // Tapping the search container triggers a refresh, which reloads with the current
            // searchKey.
            this.setRefresh(true)
        } else if (v === mBinding?.xeditSearch?.xEditText) {
            mBinding?.xeditSearch?.visibility = VISIBLE
            mBinding?.xeditSearch?.xEditText?.isCursorVisible = true
        }
    }

    /**
     * Resets the remind button to its enabled look and text and ends the countdown. A list result
     * with offline devices calls it, as do the countdown's onFinish and a failed notify.
     */
    private fun restoreCutdownLogic() {
        mBinding?.tvRemind?.let {
            mBinding?.tvRemind?.text = getString(R.string.remind_store_boss)
            mBinding?.tvRemind?.setTextColor(Color.WHITE)
            mBinding?.tvRemind?.setBackgroundResource(R.drawable.btn_rectangle_yellow)
            mBinding?.tvRemind?.setEnabled(true)
        }
        closeCustomCountdown()
    }

    /**
     * The grey look here matches the countdown's onTick but shows no text, and leaves the button
     * unclickable.
     */
    private fun setTvRemindDisenable() {
        mBinding?.tvRemind?.setTextColor(resources.getColor(R.color.color_ebebeb))
        mBinding?.tvRemind?.setBackgroundColor(resources.getColor(R.color.color_bfbfbf))
        mBinding?.tvRemind?.setEnabled(false)
    }

    override fun onDestroy() {
        closeCustomCountdown()
        super.onDestroy()
    }

    // state: 1 成功, 2 失败
    override fun doGetDepartmentDeviceTableResult(state: Int, total: Int, data: List<WhetherOnlineDeviceEntity>?) {
        // On success (1), data is appended to mList, not swapped in; a reload clears mList in
        // loadData first. A null data list adds nothing and leaves the menu title as it was, but
        // still disables the remind button.
        when (state) {
            1 -> {
                var hasOffline = false
                data?.let {
                    mList.addAll(it)
                    mHandler?.sendEmptyMessage(TAG_REFRESH_COMPLETE)
                    it.forEach { item ->
                        if (item?.offlineNum ?: 0 > 0) {
                            hasOffline = true
                        }
                    }
                    // The label gets the number of rows in this response and the server's total,
                    // for example 10 and 37.
                    mMenuItem?.let {mMenuItem ->
                        mMenuItem.title = getString(R.string.str_device_status_shop_num, data.size, total)
                    }
                }
                // Re-enabling the button here also closes any running countdown.
                if (hasOffline) {
                    restoreCutdownLogic()
                } else {
                    setTvRemindDisenable()
                }
                setRefresh(false)
            }
            2 -> {
                this.setRefresh(false)
                // On failure, the state view still shows whatever rows the adapter already holds
                // and falls back to the empty view only when it has none.
                if (adapter?.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
                CommonUtils.showToast(BaseApplication.getContext(), BaseApplication.getApplicationString(R.string.get_data_exception))
            }
        }
    }

    // state: 0 加载中, 1 成功, 2 失败
    override fun doNotifyAllShopOwnerResult(state: Int, data: Any?) {
        // States are 0 loading, 1 success and 2 failure. Only a failure re-enables the remind
        // button early; after success, the countdown keeps it locked until onFinish.
        when (state) {
            1 -> {
                controlDialogShow(mMaterialDialog, this, false)
                CommonUtils.showToast(BaseApplication.getContext(), BaseApplication.getApplicationString(R.string.remind_store_boss) + getString(R.string.success))
            }
            2 -> {
                restoreCutdownLogic()
                controlDialogShow(mMaterialDialog, this, false)
                CommonUtils.showToast(BaseApplication.getContext(), BaseApplication.getApplicationString(R.string.remind_store_boss) + getString(R.string.failed))
            }
            // The dialog is shown only if the activity is in the foreground and not finishing.
            0 -> controlDialogShow(mMaterialDialog, this, true)
        }
    }

    override fun onRetry() {
        KLog.i("ToolbarActivity", "onRetry~loadData(true)")
        loadData(true)
    }

    override fun loadMoreData() {
        KLog.i("ToolbarActivity", "loadMoreData~loadData(false)")
        loadData(false)
    }

    override fun requestDataRefresh() {
        KLog.i("ToolbarActivity", "requestDataRefresh~loadData(true)")
        loadData(true)
    }

    //加载设备列表数据
    private fun loadData(isReload: Boolean) {
        // A reload empties mList before requesting, so the result replaces the list. A load-more
        // keeps mList, so the result is appended, with the same category and search key in both
        // cases.
        if (isReload) {
            mList.clear()
            presenter?.doGetDepartmentDeviceTableRequest(HomePageSecondModuleParamsSet.getDepartmentDeviceTableParams(this, mCategoryId, searchKey))
        } else {
            presenter?.doGetDepartmentDeviceTableRequest(HomePageSecondModuleParamsSet.getDepartmentDeviceTableParams(this, mCategoryId, searchKey))
        }
    }

    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        // Runs after the base handler, so other message codes are left to it; only
        // TAG_REFRESH_COMPLETE is handled here.
        when (msg?.what) {
            TAG_REFRESH_COMPLETE -> {
                this.setRefresh(false)
                adapter?.refreshList(mList)
                if (adapter?.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            }
        }
    }

    /**
     * Does nothing for a null or finishing activity or a null dialog. Showing checks foreground
     * state and skips a dialog that is already visible, while hiding always calls dismiss.
     */
    fun controlDialogShow(mDialog: MaterialLoadingDialog?, activity: Activity?, show: Boolean) {
        if (null == activity || activity.isFinishing) {
            return
        }
        if (null != mDialog) {
            if (show) {
                if (ActivityUtils.isForeground(activity)) {
                    if (!mDialog.isShowing) mDialog.show()
                }
            } else {
                mDialog.dismiss()
            }
        }
    }

    //筛选逻辑
    private fun initPopupWindow() {
        // A second call only reloads the category data into the existing popup and returns early,
        // keeping the listener set on the first call.
        if (null == mPopupWindow) {
            mPopupWindow = ListPopWindow(this, mCategoryListData, mCategoryId, R.layout.pop_window_list)
        } else {
            mPopupWindow!!.refresh(mCategoryListData)
            return
        }
        mPopupWindow!!.setListener(object : IPopWindowActionListener {
            override fun onGetInfoItem(name: String, position: Int) {
                val categoryId = mCategoryListData[position].id
                // Picking the category already shown does nothing. A new pick updates the id,
                // title, remind button visibility and adapter mode, then refreshes so loadData
                // uses the new id.
                if (mCategoryId != categoryId) {
                    mCategoryId = categoryId
                    title = mCategoryListData[position].name
                    mBinding?.tvRemind?.visibility = if (mCategoryId == ID_OFFLINE) VISIBLE else GONE
                    adapter?.setShowOffline(mCategoryId == ID_OFFLINE)
                    KLog.i("ToolbarActivity", "show offline devices list!")
                    setRefresh(true)
                }
            }

            override fun onDismiss() {
                setExpandView()
            }
        })
    }


    companion object {
        const val ID_OFFLINE = 0
        const val ID_RUNNING = 1
        private const val KEY_TYPE = "TYPE"
        @JvmStatic
        fun nav2LoginDetails(context: Context?, deviceStatus: Int) {
            // A null context falls back to the application context.
            val mContext = if (null == context) BaseApplication.getContext() else context
            try {
                val infoIntent = Intent(mContext, DeviceStatusDetailActivity::class.java)
                infoIntent.putExtra(KEY_TYPE, deviceStatus)
                // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; from an
                // Activity, only CLEAR_TOP is set, so an existing instance above it in the task is
                // reused.
                if (mContext is Activity) {
                    infoIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                } else {
                    infoIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                mContext?.startActivity(infoIntent)
            } catch (e: Exception) {
                // If the first start throws, it is retried once with only NEW_TASK and the same
                // category extra.
                val infoIntent = Intent(mContext, DeviceStatusDetailActivity::class.java)
                infoIntent.putExtra(KEY_TYPE, deviceStatus)
                infoIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext?.startActivity(infoIntent)
            }
        }
    }
}
