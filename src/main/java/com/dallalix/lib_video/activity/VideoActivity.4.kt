package com.dallalix.lib_video.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.dallalix.lib_video.manager.StorageDialogManager
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_store_choose.presenter.NewCruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.Device
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    val TAG: String = this.javaClass.simpleName

    /**
     * 是否是离线视频
     */
    private var isOffline = false
    private var videoMenu: MenuItem? = null

    private var wifiInfoJob: Job? = null

    private var CloudAttendanceduration: String? = null


    /**
     * 沉浸式横竖切换工具
     */
    private var mScreenSwitch: ScreenSwitchUtils? = null

    private var binding: ActivityVideoBinding? = null
    private var titleBarBinding: ViewToolbarBinding? = null
    var mTimezone: Float = 0.0f
    private var deviceId: String? = null
    var mDeviceData: Device? = null


    /**
     * 回看的时间点
     */
    private var mHistoryTime: String? = null
    private var isFirstWarning = false

    var mVideoModel: VideoViewModel? = null

    private var mWhichFrom: String? = null

    private var isLeft = false
    private var mCruiseShopOldPresenter: CruiseShopPresenter? = null
    private var mCruiseShopPresenter: NewCruiseShopPresenter? = null
    private var mPresetId: Int? = null
    private var mRealPosition = 0
    private var shopName: String? = null
    var storageDialogManager: StorageDialogManager? = null
    private var videoType: String? = null
    private var isInit = false
    private var mIsLocalShop = false
    var shopId = 0
    private var mPresetNo = 0
    var mDeviceList: List<Device>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        KLog.d(TAG, "*****startPlay enterActivity")
        binding = ActivityVideoBinding.inflate(layoutInflater)
        titleBarBinding = ViewToolbarBinding.bind(binding!!.root)
        setContentView(binding!!.root)
        bindAppbar()
        // Defaults to true when no value has been stored yet.
        isFirstWarning = EasyDataStore.getData(this, "VIDEO_SAVE_WARN", true)
        val extras = intent.extras
        if (extras != null) {
            videoType = extras.getString("VIDEO_TYPE", "VIDEO_NORMAL")
            mRealPosition = extras.getInt("INTENT_TAG_POS", 0)
            mTimezone = extras.getFloat("SHOP_TIME_ZONE", 8.0f)
            mWhichFrom = extras.getString("INTENT_TAG_FROM")
            KLog.i(TAG, "mWhichFrom :$mWhichFrom")
            mIsLocalShop = extras.getBoolean("INTENT_TAG_FROM_CURRENT_SHOP", true)
            CloudAttendanceduration = extras.getString("CloudAttendanceduration", "")
            KLog.i(TAG, "CloudAttendanceduration: $CloudAttendanceduration")
            mDeviceList = CommonIntentUtils.getCachedVideoDeviceList(this, extras)
            shopName = extras.getString("INTENT_SHOP_NAME")
            // A shop id of -1 and a preset number of -1 mean the value was not passed.
            shopId = extras.getInt("INTENT_SHOP_ID", -1)
            mPresetNo = extras.getInt("INTENT_PRESET_NO", -1)
            isLeft = extras.getBoolean("INTENT_ORIENTATION_LEFT", false)
            mHistoryTime = extras.getString("INTENT_CATCH_TIME")
            // The index is checked against the list size (0 when the list is null). If it is out
            // of range, mDeviceData stays null, isOffline stays false and audio stays clickable.
            if (mRealPosition < (mDeviceList?.size ?: 0)) {
                mDeviceList?.let {
                    val device = it[mRealPosition]
                    mDeviceData = device
                    deviceId = device?.id
                }
                // Only a device whose status is 0 counts as offline. A null device is treated as
                // online.
                isOffline = mDeviceData?.status == 0
                // 离线设备不允许点击音频
                binding?.videoContainerBottomAudio?.isClickable = !isOffline
            }
        }
        // Extras are read and the binding and app bar are set before super.onCreate, so anything
        // the base class runs during its own onCreate already sees these fields and views.
        isInit = true
        super.onCreate(savedInstanceState)
        storageDialogManager = StorageDialogManager(this)
        startWifiInfoUpdates()
        mVideoModel = ViewModelProvider(this).get(VideoViewModel::class.java)
        subscribe()
        // A null list leaves the menu untouched. A list of 1 hides it and 2 or more shows it.
        // While videoMenu is null, neither branch has an effect.
        mDeviceList?.let {
            mVideoModel?.mDeviceList?.postValue(mDeviceList)
            // 只有一个设备时隐藏切换菜单
            if (it.size < 2) {
                videoMenu?.isVisible = false
            } else {
                videoMenu?.isVisible = true
            }
        }
        KLog.i(TAG, "get device[0]:" + mDeviceList?.getOrNull(0)?.toString())
        mCruiseShopPresenter = NewCruiseShopPresenter(this, this, this as BaseActivity, binding?.root, 1, false)
        mCruiseShopOldPresenter = CruiseShopPresenter(this, this, this as BaseActivity, binding?.root, false).apply {
            setType(1)
        }
        // The cruise entry is shown only with the ONLINE_INSPECTION privilege.
        binding?.videoRemoteCruise?.visibility =
            if (!LoginUtils.isPrivileges("ONLINE_INSPECTION")) View.GONE else View.VISIBLE
        binding?.videoRemoteCruise?.setOnClickListener {
            // The new and old cruise flows get different data. Only the new one receives the
            // current device and preset.
            if (CompanyConfigUtils.isNewCruiseUI(this)) {
                WDZBuriedPointManager.instance.addPoint(
                    this,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_TASK_CLICK_STORE.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_TASK_CLICK_STORE.pageName,
                    BuriedPointEventType.Click
                )
                val obj = ShopListObj()
                obj.id = shopId
                obj.name = shopName
                obj.currentDeviceId = mDeviceData?.id
                // 没有预置位时传 -200
                obj.sceneId = mPresetId ?: -200
                mCruiseShopPresenter?.getShopManager(obj)
            } else {
                val obj = ShopListObj()
                obj.id = shopId
                obj.name = shopName
                mCruiseShopOldPresenter?.setShopListObj(this, this, obj)
                mCruiseShopOldPresenter?.getShopManager(shopId, shopName ?: "")
            }
        }
    }

    override fun bindAppbar() {
        mAppBar = titleBarBinding?.appBarLayout
        mToolbar = titleBarBinding?.toolbar
        mTitleLayout = titleBarBinding?.toolbarTitleLayout
        mTitle = titleBarBinding?.toolbarTitle
        mExpandView = titleBarBinding?.toolbarTitleAction
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        KLog.d(TAG, "*****onNewIntent()~")
        val extras = intent.extras
        if (extras != null) {
            videoType = extras.getString("VIDEO_TYPE", "VIDEO_NORMAL")
            mRealPosition = extras.getInt("INTENT_TAG_POS", 0)
            mWhichFrom = extras.getString("INTENT_TAG_FROM")
            mDeviceList = CommonIntentUtils.getCachedVideoDeviceList(this, extras)
            shopName = extras.getString("INTENT_SHOP_NAME")
            shopId = extras.getInt("INTENT_SHOP_ID", -1)
            mPresetNo = extras.getInt("INTENT_PRESET_NO", -1)
            isLeft = extras.getBoolean("INTENT_ORIENTATION_LEFT", false)
            mHistoryTime = extras.getString("INTENT_CATCH_TIME")
            // This branch reloads the device fields from the new intent before handleVideoSwitch
            // runs, so the switch sees the new device and offline state.
            mDeviceList?.let {
                val device = it[mRealPosition]
                mDeviceData = device
                deviceId = device?.id
            }
            isOffline = mDeviceData?.status == 0
            binding?.videoContainerBottomAudio?.isClickable = !isOffline
            // handleVideoSwitch is called only when the new intent has extras.
            handleVideoSwitch(mRealPosition)
        }
    }

    /**
     * 取消旧的任务并重新开始获取设备 wifi 信息
     */
    private fun startWifiInfoUpdates() {
        // Cancelling first keeps at most one wifi query running when this is called again.
        wifiInfoJob?.cancel()
        // The flow emits once, so the wifi info is fetched a single time. The job is tied to
        // lifecycleScope and ends with the activity. Nothing is fetched if mDeviceData is still
        // null at that point.
        wifiInfoJob = flow {
            emit(Unit)
        }.onEach {
            if (mDeviceData != null) {
                getDeviceWifiInfo(this@VideoActivity, mDeviceData!!.id)
            }
        }.launchIn(lifecycleScope)
    }

    fun initNewShopInfo(deviceList: List<Device>?, deptName: String?, deptId: Int, isLeft: Boolean) {
        KLog.i(TAG, "initNewShopInfo deviceList size:" + deviceList?.size + "~deptId:" + deptId + ",deptName:" + deptName + " ~isLeft:" + isLeft)
        // This activity finishes and a fresh VideoActivity is started with the new shop's extras.
        // The current video type, origin, history time and local-shop flag are carried over.
        finish()
        val bundle = Bundle()
        if (!StringUtils.isBlank(videoType)) {
            bundle.putString("VIDEO_TYPE", videoType)
        }
        CommonIntentUtils.cacheVideoDeviceList(this, bundle, deviceList)

        // Moving right starts at index 0, while moving left starts at the last device. For
        // example, 5 devices with isLeft gives 4. An empty or null list always gives 0.
        var temppos = 0
        if (isLeft && (deviceList?.size ?: 0) > 0) {
            // 左滑 取 列表的最后一个
            temppos = (deviceList?.size ?: 0) - 1
        }
        KLog.i(TAG, "extra video pos trasf pos:$temppos")
        bundle.putInt("INTENT_TAG_POS", temppos)
        if (!StringUtils.isBlank(deptName)) {
            bundle.putString("INTENT_SHOP_NAME", deptName)
        }
        bundle.putBoolean("INTENT_TAG_FROM_CURRENT_SHOP", mIsLocalShop)
        bundle.putInt("INTENT_SHOP_ID", deptId)

        if (!StringUtils.isBlank(mWhichFrom)) {
            bundle.putString("INTENT_TAG_FROM", mWhichFrom)
        }
        // The history time is written even when null, unlike the shop name and origin, which are
        // skipped when blank.
        bundle.putString("INTENT_CATCH_TIME", mHistoryTime)
        bundle.putBoolean("INTENT_ORIENTATION_LEFT", isLeft)
        OvoRouter.build("/lib_video/VideoActivity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .with(bundle)
            .navigation()

    }

    override fun onSaveInstanceState(extras: Bundle) {
        super.onSaveInstanceState(extras)
        KLog.i(TAG, "saveInstanceStaticssgs")
        // Only these keys are saved. The timezone, orientation and history time are not, so after
        // a restore they keep whatever onCreate set.
        try {
            extras.putString("VIDEO_TYPE", videoType)
            extras.putInt("INTENT_TAG_POS", mRealPosition)
            extras.putString("INTENT_TAG_FROM", mWhichFrom)
            // The device list goes through the same cache helper that onRestoreInstanceState and
            // onCreate read it back with.
            CommonIntentUtils.cacheVideoDeviceList(this, extras, mDeviceList)
            extras.putString("INTENT_SHOP_NAME", shopName)
            extras.putInt("INTENT_SHOP_ID", shopId)
            extras.putInt("INTENT_PRESET_NO", mPresetNo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        try {
            videoType = savedInstanceState.getString("VIDEO_TYPE", "VIDEO_NORMAL")
            mRealPosition = savedInstanceState.getInt("INTENT_TAG_POS", 0)
            mWhichFrom = savedInstanceState.getString("INTENT_TAG_FROM")
            mDeviceList = CommonIntentUtils.getCachedVideoDeviceList(this, savedInstanceState)
            shopName = savedInstanceState.getString("INTENT_SHOP_NAME")
            shopId = savedInstanceState.getInt("INTENT_SHOP_ID", -1)
            mPresetNo = savedInstanceState.getInt("INTENT_PRESET_NO", -1)
            // With no devices, a toast is shown and mDeviceData and isOffline keep their earlier
            // values.
            if (ListUtils.isEmpty(mDeviceList)) {
                KLog.i(TAG, "onRestoreInstanceState#devices list is NULL!~")
                ToastUtil.showToast(this, R.string.no_device_info)
                return
            }
            mDeviceList?.let {
                // Any exception thrown while restoring is printed, and the remaining steps are
                // skipped.
                val device = it[mRealPosition]
                mDeviceData = device
                deviceId = device?.id
            }
            isOffline = mDeviceData?.status == 0
            binding?.videoContainerBottomAudio?.isClickable = !isOffline
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Screen switching starts only once mScreenSwitch has been set.
        if (mScreenSwitch != null) {
            mScreenSwitch!!.start(this)
        }
    }


    companion object
}
