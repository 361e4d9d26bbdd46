package com.teldatro.lib_patrol_shop.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.lib_video.adapter.VideoExecuteDateAdapter
import com.dallalix.lib_video.fragment.VideoHistoryFragment
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.dallalix.lib_video.widget.BottomVideoSaveWarningDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.beans.CruiseCommonConfig
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.fragment.CruisePresetFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_patrol_shop.fragment.OnPresetClickListener
import com.teldatro.lib_patrol_shop.fragment.PositionFragment
import com.teldatro.lib_patrol_shop.fragment.getInstance
import com.teldatro.lib_patrol_shop.fragment.interruptTouchRightRv
import com.teldatro.lib_patrol_shop.fragment.setAutoCloseCategory
import com.teldatro.lib_patrol_shop.fragment.setFixedSearch
import com.teldatro.lib_patrol_shop.fragment.setModelSimple
import com.teldatro.lib_patrol_shop.fragment.suspendLink
import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.video.AiPlaybackBean
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.UIUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {
    internal var binding: ActivityCruiseRemoteChangeBinding? = null
    internal var videoPlayFragment: VideoPlayFloatingFragment? = null
    var mHistoryVideoFragment: VideoHistoryFragment? = null
        private set
    internal var aiExecuteDateAdapter: VideoExecuteDateAdapter? = null
    internal var currentDate: String? = null
    private var mShopId = -1
    private var cruiseShopFragment: CruiseShopNewFragment? = null
    private var titleLayout: LinearLayout? = null
    private var deviceList: MutableList<Device> = ArrayList()
    private var mTaskId: String? = null
    private var mErrorFragment: CruiseErrorNewFragment? = null
    private var isHistory = false
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mHistoryCatchTime: String? = null
    private var planDetailId = -1
    private var planTaskId = -1
    private var inspectionTemplateId = -1
    private var isVideoFloating = false
    private var mVideoFloatingShow = false
    private var isHistoryPlay = false
    private var isReplaying = false
    private var mDeviceData: Device? = null
    private var isPortrait = true
    private var aiPlayBackBeans: MutableList<AiPlaybackBean> = ArrayList()
    private var mTimezone = 8.0f
    private var isTemplate = 0
    private var mScreenSwitch: ScreenSwitchUtils? = null
    private var mShopListObj: ShopListObj? = null
    private var shopNameTv: AppCompatTextView? = null
    private var deviceNameTv: AppCompatTextView? = null
    private var menuMoreIv: ImageView? = null
    private var categoryIds: String? = null
    private var isPlanWithTemplate = false
    var isSimpleMode: Boolean = false
    private var templateName: String? = null
    private var listPickFragment: ListPickFragment? = null
    private var mRealPosition = 0
    private var isTemplateChanged = false
    private var isListScrollable = true
    private var videoHieght = 200f
    private var cruiseLiveTaskResult: CruiseLiveTaskResult? = null
    private var mSayDialog: CruisePhotoBottomDialog? = null
    internal var isSceneAssociationCheckItems: Boolean = false
    private var configSnapBean: ConfigSnap? = null
    private var isAutoCloseCategory = true
    private var isFixedSearch = false
    private var currentDisplayMode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC // 默认展示模式:经典卡片
    private var dialog: MaterialDialog? = null
    private var checkTaskId = -1
    private var mPresetFragment: CruisePresetFragment? = null
    private var positionFragment: PositionFragment? = null
    private var cruiseConfig: CruiseCommonConfig? = null
    private var bottomSaveWarningDialog: BottomVideoSaveWarningDialog? = null
    private var isFirstWarning = true
    internal var mPushStartTime: String? = null

    companion object

    override fun initViews() {
        KLog.i("CruiseRemoteChangeActivity", "initViews")

        // The save warning appears only when the company config enables the video share note.
        if (isFirstWarning) {
            if (CompanyConfigUtils.isVideoShareNote(this)) {
                bottomSaveWarningDialog = BottomVideoSaveWarningDialog(this)
                bottomSaveWarningDialog?.showDialog()
            }
        }

        if (intent.extras != null) {
            try {
                // The shop id may arrive as an Int or as a String. -1 means it was not read as an
                // Int.
                mShopId = intent.extras!!.getInt("INTENT_SHOP_ID", -1)
            } catch (e: ClassCastException) {
                e.printStackTrace()
                KLog.e("CruiseRemoteChangeActivity", "shop is is String type , cotinue~")
            }

            if (mShopId == -1) {
                // A missing key yields "-1" here. A non-numeric string makes toInt throw
                // NumberFormatException.
                val sId = intent.extras!!.getString("INTENT_SHOP_ID", "-1")
                mShopId = sId.toInt()
            }
            // This is only reached when the string form was absent or was "-1" itself.
            if (mShopId == -1) {
                val shopId = intent.extras!!.getString("INTENT_SHOP_ID")
                if (null != shopId) {
                    mShopId = shopId.toInt()
                }
            }

            KLog.i("CruiseRemoteChangeActivity", "远程最终得到的shopId:" + mShopId + ",intent shopID:" + intent.extras!!.getString("INTENT_SHOP_ID", "-1"))

            clearShopRecordsCache()

            // Whenever extras exist, the "list" extra is required: a missing value fails this
            // non-null cast.
            deviceList = intent.extras!!.getSerializable("list") as MutableList<Device>
            planDetailId = intent.extras!!.getInt("planDetailId", -1)
            planTaskId = intent.extras!!.getInt("planTaskId", -1)
            mShopListObj = intent.extras!!.getSerializable("shop_list") as ShopListObj?

            // 根据当前设备id定位设备下标，"-200"表示不指定
            var currentDevicePos = 0
            if (null != mShopListObj) {
                val currentDeviceId = mShopListObj!!.currentDeviceId
                if (null != currentDeviceId && currentDeviceId != "-200") {
                    currentDevicePos = -1
                    var i = 0
                    while (i < deviceList.size) {
                        if (deviceList.get(i).id == currentDeviceId) {
                            currentDevicePos = i
                            break
                        }
                        i++
                    }
                }
            }

            // mRealPosition is the start index for the live player and the device picker.
            // mDeviceData is only read from a non-empty list.
            mRealPosition = currentDevicePos
            if (!ListUtils.isEmpty(deviceList)) {
                mDeviceData = deviceList.get(mRealPosition)
            }
            inspectionTemplateId = intent.extras!!.getInt("template_id", -1)

            checkTaskId = intent.extras!!.getInt("checktask_id", -1)
        }


        categoryIds = intent.extras?.getString("template_category_id")
        templateName = intent.extras?.getString("template_name")
        isPlanWithTemplate = intent.extras?.getBoolean("plan.with.templateid", false) ?: false

        mTaskId = intent.extras?.getString("id")
        cruiseLiveTaskResult = intent.getSerializableExtra("data") as CruiseLiveTaskResult?

        isHistory = intent.getBooleanExtra("boolean", false)

        mScreenSwitch = ScreenSwitchUtils.init(this
        )

        val headerView = layoutInflater.inflate(R.layout.view_subtitle_header_new, null)

        shopNameTv = headerView.findViewById(R.id.shop_name_tv)
        deviceNameTv = headerView.findViewById(R.id.device_tv)

        deviceNameTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_down_arrow_black, 0)
        deviceNameTv?.visibility = View.VISIBLE
        val fileListTv = headerView.findViewById<ImageView>(R.id.right_iv)
        menuMoreIv = headerView.findViewById(R.id.more_iv)
        titleLayout = headerView.findViewById(R.id.ll_title)
        menuMoreIv?.setOnClickListener {
            // Clicks within 600ms are dropped. The tag matches the one used by the photo handlers
            // below.
            if (CommonUtils.isFastRepeatClick(600L, "CruiseRemoteChangeActivity")) {
                return@setOnClickListener
            }
            showMorePopupWindow(mTitleLayout)
            WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_TOP.pageId, EventTrackRemoteCruise.BP_REMOTE_TOP.pageName, BuriedPointEventType.Click)
        }
        // 设置ToolBar的内容位置
        mToolbar?.setContentInsetStartWithNavigation(1)
        fileListTv?.setOnClickListener {
            goTempAlbum()
        }
        titleLayout?.setOnClickListener {
            showDevicePreset()
        }
        setCustomHeaderLayout(headerView)

        if(shopNameTv != null)
            shopNameTv!!.text = mShopListObj?.name
        if(deviceNameTv != null)
            deviceNameTv!!.text = mDeviceData?.name

        // The date is computed with mTimezone, which is 8.0 unless changed.
        currentDate = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)

        aiExecuteDateAdapter = VideoExecuteDateAdapter(this@CruiseRemoteChangeActivity,object : VideoExecuteDateAdapter.IAiExecuteDateCallback {
            override fun playHistoryVideo(deviceId: String?,startTime: String?,endTime: String?,aiExecuteDateBean: AiExecuteDateBean?) {
                hideFragment(videoPlayFragment)
                showFragment(mHistoryVideoFragment)

                if (deviceId != null) {
                    for (i in aiPlayBackBeans.indices) {
                        // The first playback bean whose id contains the shop's dbviewshopId
                        // supplies the groupId for suspendLink. Later matches are skipped.
                        if (aiPlayBackBeans[i].id.contains(aiExecuteDateBean!!.dbviewshopId)) {
                            cruiseShopFragment?.let {
                                it.suspendLink(
                                    startTime,aiExecuteDateBean.dbviewshopId
                                    ,aiExecuteDateBean.deviceId,aiPlayBackBeans[i].groupId
                                )
                            }
                            break
                        }
                    }
                    // Playback starts warningConf minutes before the event time, converted to
                    // milliseconds. A startTime of 10:30:00 with warningConf 5 becomes 10:25:00.
                    // aiExecuteDateBean must be non-null whenever deviceId is.
                    mHistoryVideoFragment?.setDeviceId(deviceId, TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", TimeUtil.dateToStamp(startTime) - aiExecuteDateBean!!.warningConf * 60 * 1000), endTime, aiExecuteDateBean, mTaskId, mShopId.toString(), isPortrait)
                }

                // There is no break here, so the last device with a matching id sets the position.
                // With no match, mRealPosition keeps its old value.
                for (i in deviceList.indices) {
                    if (deviceList[i].id == deviceId) {
                        mRealPosition = i
                    }
                }
                videoPlayFragment?.resetVideoPosition(mRealPosition)
                isHistoryPlay = true
            }
        })
        binding?.recycleAi?.layoutManager = object : LinearLayoutManager(this) {}
        binding?.recycleAi?.adapter = aiExecuteDateAdapter

        videoPlayFragment = VideoPlayFloatingFragment.getInstance("VIDEO_NORMAL", deviceList, mRealPosition, true, false, true, "VIDEO_ACTIVITY", iVideoActionCallback)
        videoPlayFragment?.setCircleControlView(binding?.circleControlRl?.circleControlView)
        videoPlayFragment?.setPtzFlexibilityTv(binding?.circleControlRl?.ptzFlexibilityTv)
        if (mShopListObj != null) {
            videoPlayFragment?.setShopName(mShopListObj?.name)
        }
        videoPlayFragment?.setFLVActionCallback(object : VideoPlayFloatingFragment.IVideoFLVActionCallback {
            override fun onReplayCallBack(startTime: String) {
            }
        })
        videoPlayFragment?.videoPlayFrom = 10002
        mHistoryVideoFragment = VideoHistoryFragment.getInstance("VIDEO_NORMAL", deviceList, 0, true, false, true, "VIDEO_ACTIVITY", object : VideoHistoryFragment.IVideoActionCallback {

            override fun onVideoStart() {
                KLog.i("CruiseRemoteChangeActivity", "onVideoStart()~")
                if (positionFragment?.isVisible == true) {
                    positionFragment?.showWaiting()
                }
            }

            override fun onReplayBack(startTime: String?, endTime: String?) {
                KLog.i("CruiseRemoteChangeActivity", "mHistoryVideoFragment#onReplayBack!:startTime:" + startTime)
                isReplaying = true
                mPushStartTime = startTime
                mSayDialog?.setReplayState(true)
            }

            override fun onReplayBackEnd(startTime: String?) {
                isReplaying = false
                mSayDialog?.setReplayState(false)
            }

            override fun playHistoryVideo(deviceId: String?,startTime: String?,endTime: String?,aiExecuteDateBean: AiExecuteDateBean?) {
                hideFragment(videoPlayFragment)
                showFragment(mHistoryVideoFragment)

                if (deviceId != null) {
                    mHistoryVideoFragment?.setDeviceId(deviceId, TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", TimeUtil.dateToStamp(startTime) - aiExecuteDateBean!!.warningConf * 60 * 1000), endTime, aiExecuteDateBean, mTaskId, mShopId.toString())
                    if(aiExecuteDateBean != null){
                        cruiseShopFragment?.let {
                            it.suspendLink(startTime,aiExecuteDateBean.dbviewshopId,aiExecuteDateBean.deviceId,0)
                        }
                    }
                }

                for (i in deviceList.indices) {
                    if (deviceList[i].id == deviceId) {
                        mRealPosition = i
                    }
                }
                videoPlayFragment?.resetVideoPosition(mRealPosition)
                isHistoryPlay = true
            }

            override fun onVideoPause(isFlv: Boolean, position: Int) {
                KLog.i("CruiseRemoteChangeActivity", "onVideoPause~")
            }

            override fun onVideoSuccess(isFlv: Boolean, position: Int) {
                KLog.i("CruiseRemoteChangeActivity", "onVideoSuccess()~")
                // The wait view is hidden before the list is shown, and the position fragment
                // follows the current device.
                if (binding?.cruiseVideoPlayWaitStateview != null && binding?.cruiseVideoPlayWaitStateview?.visibility == View.VISIBLE) {
                    binding?.cruiseVideoPlayWaitStateview?.visibility = View.GONE
                }
                showFragment(cruiseShopFragment)
                positionFragment?.changeDeviceId(mDeviceData?.id)
            }

            override fun landScapeOrPortrait(isLandScape: Boolean) {
                if(binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true){
                    return
                }
                // The requested orientation is the opposite of the current one: landscape switches
                // to portrait and portrait to landscape. This is ignored while the right drawer is
                // open.
                manualSwitchOrientation(if(isLandScape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            }

            override fun onQuickShot(path: String?, sharePlace: Int) {
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.showToast(this@CruiseRemoteChangeActivity, R.string.fail_snapshot)
                    return
                }
                if (sharePlace == 2) { // 直接上传OSS
                    uploadOSS(path, "0")
                } else {
                    mSayDialog?.refreshImage(mDeviceData?.id, path, "0")
                }
            }

            override fun onVideoChange(device: Device?, position: Int) {
                // Device changes reported while the history player is hidden are ignored.
                // Otherwise the title, the picker selection, the position fragment and the device
                // data all follow the new position.
                if (mHistoryVideoFragment?.isHidden == true) return
                mRealPosition = position
                mDeviceData = deviceList[mRealPosition]
                listPickFragment?.setSelectItem(mRealPosition)
                deviceNameTv?.text = mDeviceData?.name
                videoPlayFragment?.setCurrentSpeed(0)

                positionFragment?.changeDeviceId(mDeviceData?.id)

                getGetDeviceRvc()
            }

            override fun onSpeedSelect(current: Int) {
                // Replay never starts closer than 30s to now. If the ruler shows 14:00:10 and now
                // is 14:00:20, replay starts at 13:59:50 and runs to 23:59:59 of that same day.
                val timeViewMillis = binding?.rulerView?.currentTimeMillis ?: 0L
                val now = System.currentTimeMillis()
                KLog.i("CruiseRemoteChangeActivity", "onSpeedSelect#current:" + now + " timeview :" + timeViewMillis)
                var begin = timeViewMillis
                val latest = now - (30 * 1000)
                if (begin > latest) {
                    KLog.i("CruiseRemoteChangeActivity", "取30s之前的时间回放！$latest")
                    begin = latest
                }

                val startTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(begin)
                val endTime = DateChangeUtils.StringToString(startTime, DateChangeUtils.DateStyle.YYYY_MM_DD) + " 23:59:59"
                mHistoryVideoFragment?.playVideoPlayback(startTime, endTime)
            }

            override fun onFlagChange(flag: Int) {
            }

            override fun onSnapShot(data: ShakeCheckEntity?) {

            }

            override fun onVideoFailure(isFlv: Boolean, position: Int) {
            }
        })
        // Both players share one container. Only one is visible at a time, and the live player
        // starts shown.
        addFragment(R.id.cruise_video_play_container_layout, videoPlayFragment, false)
        addFragment(R.id.cruise_video_play_container_layout, mHistoryVideoFragment, false)
        hideFragment(mHistoryVideoFragment)
        showFragment(videoPlayFragment)

        var shopList: MutableList<ShopListObj>? = ArrayList()

        var templateId: String? = null
        if (cruiseLiveTaskResult != null) {
            mTaskId = cruiseLiveTaskResult!!.taskId
            isTemplate = cruiseLiveTaskResult!!.isTemplate
            templateId = cruiseLiveTaskResult!!.templateId
            shopList = cruiseLiveTaskResult!!.parentViewShopBoList
            if (isTemplate == 1) {
                val templateName = cruiseLiveTaskResult!!.templateName
                if (TextUtils.isEmpty(templateName)) {
                }
            }
        }

        // With no template id from the task, the intent's template id is used, which is "-1" when
        // that extra was absent.
        if (TextUtils.isEmpty(templateId)) {
            KLog.i("CruiseRemoteChangeActivity", "templateId is null or empty! use inspectionTemplateId:$inspectionTemplateId")
            templateId = inspectionTemplateId.toString()
        }

        // When no shop object was passed in, one is built from the task's coordinates and mShopId.
        if (null == mShopListObj) {
            mShopListObj = ShopListObj()
            mShopListObj?.latitude = cruiseLiveTaskResult?.latitude
            mShopListObj?.longitude = cruiseLiveTaskResult?.longitude
            mShopListObj?.id = mShopId
        }

        // An existing fragment in the container is reused. Only a newly created one gets the
        // docker view, the plan infos and an add. The callbacks below are set on either.
        cruiseShopFragment = supportFragmentManager.findFragmentById(R.id.cruise_video_shop_container) as CruiseShopNewFragment?
        if (null == cruiseShopFragment) {
            cruiseShopFragment = CruiseShopNewFragment.getInstance(
                isTemplate, templateId, isHistory, mShopListObj, shopList, null, null, mTaskId, mShopId.toString(), 1
                , checkTaskId, categoryIds, isPlanWithTemplate, isSceneAssociationCheckItems
            )
            if (binding?.bottomDockerView != null) {
                cruiseShopFragment?.setCruiseSimpleBottomDockerView(binding!!.bottomDockerView)
            }

            cruiseShopFragment?.setPlanInfos(planDetailId, planTaskId, checkTaskId, inspectionTemplateId, templateName, false)
            addFragment(R.id.cruise_video_shop_container,cruiseShopFragment,false)
        }

        if (null == mErrorFragment) {
            mErrorFragment =
                CruiseErrorNewFragment.getInstance(applicationContext, isTemplate, templateId, isHistory, null, shopList, null, null, mTaskId, mShopId.toString(), 1)
            mErrorFragment?.setPlanInfos(planTaskId.toString(), mShopId.toString())
            addFragment(R.id.cruise_video_error_frame_layout,mErrorFragment, false)
        }

        if (null == mPresetFragment) {
            mPresetFragment = CruisePresetFragment.getInstance(mTaskId, mShopId.toString(),
                object : OnPresetClickListener {
                override fun onPresetClick(presetPos: Int, data: PresettingInfo?) {
                    if (data != null) {
                        KLog.i(
                            "CruiseRemoteChangeActivity",
                            "change preset id: ${data.getPresetNo()}"
                        )
                        videoPlayFragment?.changePresetPtz(data.getPresetNo())
                    }
                }
            })
        }

        // The list stays hidden until the history player reports success in onVideoSuccess.
        if (cruiseShopFragment != null) {
            hideFragment(cruiseShopFragment)
            cruiseShopFragment?.setCallBack(object : ICruiseShopFragmentCallBack {

                override fun onRecTopVisible() {
                    super.onRecTopVisible()
                    // In floating portrait mode, reaching the top of the list blocks its touch so
                    // the outer view scrolls.
                    if (isVideoFloating && isPortrait) {
                        isListScrollable = false
                        cruiseShopFragment?.interruptTouchRightRv(true)
                    }
                }

                override fun onCruiseConfigUpdate(config: CruiseCommonConfig?) {
                    super.onCruiseConfigUpdate(config)
                    this@CruiseRemoteChangeActivity.cruiseConfig = config
                    // Each setting keeps its current value when the config or the field is null.
                    isSimpleMode = config?.appCheckPersonalizedUI?.simpleMode ?: isSimpleMode
                    isAutoCloseCategory = config?.appCheckPersonalizedUI?.toggleCatAuto ?: isAutoCloseCategory
                    isVideoFloating = config?.appCheckPersonalizedUI?.floatVideo ?: isVideoFloating

                    isSceneAssociationCheckItems = config?.filterInspectionItemByScene ?: isSceneAssociationCheckItems
                    //设置右侧指引的时候和场景关联挂钩
                    cruiseShopFragment?.setIsSceneAssociationCheckItems(isSceneAssociationCheckItems)

                    // This runs before isFixedSearch is refreshed below, so it still sees the
                    // previous fixed-search value.
                    iSimpleChangeViewState()

                    isFixedSearch = config?.appCheckPersonalizedUI?.fixedSearch ?: isFixedSearch
                    // Each flag is stored in EasyDataStore under its key, then pushed into the
                    // list fragment, so the local copy and the fragment agree.
                    EasyDataStore.putData(
                        applicationContext,
                        "cruise_model_simple",
                        isSimpleMode
                    )//存储本地
                    cruiseShopFragment?.setModelSimple(isSimpleMode, currentDisplayMode)//更新本地
                    EasyDataStore.putData(
                        applicationContext,
                        "cruise_auto_close_category",
                        isAutoCloseCategory
                    )//存储本地
                    cruiseShopFragment?.setAutoCloseCategory(isAutoCloseCategory)//更新本地
                    EasyDataStore.putData(
                        applicationContext,
                        "cruise_remote_video_float",
                        isVideoFloating
                    )//存储本地
                    EasyDataStore.putData(
                        applicationContext,
                        "fixed_search",
                        isFixedSearch
                    )//存储本地
                    cruiseShopFragment?.setFixedSearch(isFixedSearch)
                    refreshPageScrollSate()
                }

                override fun goCheckUnFinish() {
                    super.goCheckUnFinish()
                    KLog.i("CruiseRemoteChangeActivity", "goCheckUnFinish()~")

                    // The same call toggles the drawer: a second call closes it without reloading
                    // the list.
                    if(binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true){
                        binding?.drawerLayout?.closeDrawers()
                        return
                    }
                    binding?.drawerLayout?.openDrawer(Gravity.RIGHT)
                    // The when over the display mode is exhaustive, so a new CruiseDisplayMode
                    // value must get a code here.
                    mErrorFragment?.refreshData(
                        2,
                        isTemplate,
                        CruiseErrorNewFragment.PAGE_TYPE_UNFINISH,
                        when(currentDisplayMode){
                            CruiseDisplayMode.SINGLE_CARD -> 12
                            CruiseDisplayMode.CLASSIC -> 11
                            CruiseDisplayMode.WATERFALL -> 10
                        }
                    )
                }

                // This uses the same timer choice as LEAVE_TIME, so the reported page time matches
                // what is shown.
                override fun getPageTime(): Int {
                    if(isSimpleMode){
                        return binding?.bottomDockerView?.totalMillisecond ?: 0
                    } else {
                        return binding?.cruiseVideoStaticsView?.totalMillisecond ?: 0
                    }
                }

                override fun onPageTimeSync(seconds: Long) {
                    super.onPageTimeSync(seconds)
                    KLog.i("CruiseRemoteChangeActivity","onPageTimeSync($seconds)~configSnapBean?.totalDurationMinsNecessary：${configSnapBean?.totalDurationMinsNecessary.toString()}")
                    // The synced seconds are shown only when the snapshot has no
                    // totalDurationMinsNecessary.
                    if (configSnapBean?.totalDurationMinsNecessary == null) {
                        binding?.cruiseVideoStaticsView?.setTaskTime(DateChangeUtils.formatSecondsTime(seconds))
                        binding?.bottomDockerView?.setTaskTime(DateChangeUtils.formatSecondsTime(seconds))
                    }
                }

                override fun onClickPhoto(transform: String?, bundle: Bundle) {
                    KLog.i("CruiseRemoteChangeActivity", "cruiseShopFragment#onClickPhoto()~")
                    if (CommonUtils.isFastRepeatClick(600L, "CruiseRemoteChangeActivity")) {
                        return
                    }
                    bundle.putString("data",mShopListObj?.name)
                    // The "checktask_id" entry carries the shop id: mShopId when known, otherwise
                    // the shop object's id.
                    if(mShopId != -1){
                        bundle.putInt("checktask_id",mShopId)
                    }else{
                        mShopListObj?.let { bundle.putInt("checktask_id", it.id) }
                    }
                    // LEAVE_TIME comes from the timer of the active layout: the bottom docker in
                    // simple mode, the statics view otherwise. It is 0 when that view is absent.
                    bundle.putLong("LEAVE_TIME", if(isSimpleMode) binding?.bottomDockerView?.totalMillisecond?.toLong() ?: 0L else binding?.cruiseVideoStaticsView?.totalMillisecond?.toLong() ?: 0L)
                    showSayDialog(bundle)
                }

                override fun onQuickPhoto(transform: String?, bundle: Bundle) {
                    val destFragmentStatus = bundle.getInt("type")
                    KLog.i("CruiseRemoteChangeActivity", "onQuickPhoto()~destStatus:" + destFragmentStatus)
                    // During replay the shot time is the ruler's time, otherwise the current
                    // clock. Only the fragment that matches isHistoryPlay takes the shot.
                    val time = if (isReplaying) {
                        binding?.rulerView?.currentTimeMillis
                    } else System.currentTimeMillis()
                    if (videoPlayFragment != null && !isHistoryPlay) {
                        videoPlayFragment?.quickShot(2, mShopId, true, time,destFragmentStatus)
                    }
                    if (mHistoryVideoFragment != null && isHistoryPlay) {
                        mHistoryVideoFragment?.quickShot(2, mShopId, true)
                    }
                }

                /** list fragment callback */
                override fun onInitFinished(result: CruiseLiveTaskResult?, _allowCooperate: Boolean?) {
                    // A null result keeps the current isTemplate, but mTaskId is overwritten even
                    // with null.
                    isTemplate = result?.isTemplate ?: isTemplate
                    mTaskId = result?.taskId
                    mShopId = mShopId
                    KLog.i("CruiseRemoteChangeActivity", "onInitFinished()~mShopId:" + mShopId)

                    val taskId = result?.taskId
                    // For a task started from a plan (planDetailId not -1), planTaskId takes the
                    // live task id. A non-numeric taskId throws here.
                    if(taskId != null){
                        if(planDetailId != -1){
                            planTaskId = taskId.toInt()
                        }
                    }
                    mErrorFragment?.setPlanInfos(result?.taskId, result?.deptId?.toString())

                    if (null == mShopListObj) {
                        mShopListObj = ShopListObj()
                        mShopListObj?.id = result?.deptId ?: -1
                        mShopListObj?.name = result?.deptName
                        shopNameTv?.text = mShopListObj?.name
                    }
                }

                override fun onTemplateChanged() {
                    KLog.i("CruiseRemoteChangeActivity", "onTemplateChanged()~")
                    isTemplateChanged = true
                    if (mErrorFragment != null) {
                        mErrorFragment?.clear()
                    }
                }

                override fun onShowCommit() {
                    KLog.i("CruiseRemoteChangeActivity","onShowCommit()")
                    menuMoreIv?.visibility = View.VISIBLE
                }

                override fun onHideOther() {
                    if (listPickFragment != null && listPickFragment!!.isVisible) {
                        hideFragment(listPickFragment)
                    }
                }

                override fun onFailPictureSuccesss(position: Int, createTime: String) {
                    if (TextUtils.isEmpty(createTime)) {
                        if (mHistoryCatchTime == null) {
                            mHistoryCatchTime = zeroTimeFormat.format(Date(System.currentTimeMillis()))
                        } else {
                            mHistoryCatchTime = createTime
                        }
                    }
                }

                override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                    showRuleDialog(data)
                }

                override fun onShowStandardPics(
                    dbShopId: String?,
                    dbShopName: String?,
                    standardBean: ShopStandardBean?,
                    standardDesc: String?,
                    hasIssueLight:Boolean
                ) {
                    showStandardDialog(dbShopId, dbShopName, standardBean, standardDesc,hasIssueLight)
                }

                // When deviceId is non-null, startTime and endTime must be non-null too.
                override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?) {
                    KLog.i("CruiseRemoteChangeActivity", "playHistoryVideo()~")
                    if (null != deviceId) {
                        mHistoryVideoFragment?.setDeviceId(
                            deviceId,
                            startTime!!,
                            endTime!!
                        )
                    }
                }

                override fun initHistoryVideo(startTime: String?,endTime: String?,deviceId: String?,aiExecuteDateBean: AiExecuteDateBean?) {
                    KLog.i("CruiseRemoteChangeActivity", " initHistoryVideo ~")
                    hideFragment(videoPlayFragment)
                    showFragment(mHistoryVideoFragment)
                    if (deviceId != null) {
                        mHistoryVideoFragment?.setDeviceId(deviceId, TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", TimeUtil.dateToStamp(startTime) - aiExecuteDateBean!!.warningConf * 60 * 1000), endTime, aiExecuteDateBean, mTaskId, mShopId.toString())
                    }
                    for (i in deviceList.indices) {
                        if (deviceList[i].id == deviceId) {
                            mRealPosition = i
                        }
                    }
                    videoPlayFragment?.resetVideoPosition(mRealPosition)
                    isHistoryPlay = true
                    lifecycleScope.launch(Dispatchers.Main) {
                        // An observer is registered on each call, bound to this activity's
                        // lifecycle. aiPlayBackBeans is replaced wholesale on each emission.
                        aiPlaybackResponseMutableLiveData.observe(this@CruiseRemoteChangeActivity) { aiPlaybackBeans ->
                            if (null != aiPlaybackBeans) {
                                aiPlayBackBeans.clear()
                                aiPlayBackBeans.addAll(aiPlaybackBeans)
                                var isBack = false
                                for (i in aiPlayBackBeans.indices) {
                                    if (aiPlayBackBeans[i].deletedStartDate.isEmpty()) {
                                        isBack = true
                                        // The first playback bean with an empty deletedStartDate
                                        // wins. If startTime is at least warningConf minutes after
                                        // that bean's start, play begins at startTime; otherwise
                                        // it begins warningConf minutes earlier. With warningConf
                                        // 5 and a bean start of 10:00:00, a startTime of 10:10:00
                                        // plays from 10:10:00, but 10:03:00 plays from 09:58:00.
                                        val time = (TimeUtil.dateToStamp(startTime) - TimeUtil.dateToStamp(aiPlayBackBeans[i].startDate)) / 1000
                                        if (time >= (aiExecuteDateBean!!.warningConf * 60)) {
                                            mHistoryVideoFragment?.setDeviceId(deviceId, startTime, endTime, aiPlayBackBeans[i])
                                        } else {
                                            mHistoryVideoFragment?.setDeviceId(deviceId, TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", TimeUtil.dateToStamp(startTime) - aiExecuteDateBean.warningConf * 60 * 1000), endTime, aiPlayBackBeans[i])
                                        }
                                        break
                                    }
                                }
                                // With no active playback bean, the original AI execute bean
                                // drives playback from the unshifted startTime.
                                if (!isBack) { // 没有回放任务
                                    mHistoryVideoFragment?.setDeviceId(deviceId, startTime, endTime, aiExecuteDateBean!!)
                                }
                            }
                        }
                    }
                }

                // Clearing isHistoryPlay routes later snapshots to the live player again.
                override fun returnLiving() {
                    hideFragment(mHistoryVideoFragment)
                    showFragment(videoPlayFragment)
                    videoPlayFragment?.portrait()
                    isHistoryPlay = false
                }
            })

            cruiseShopFragment?.setRightScrollListener(object : RecyclerView.OnScrollListener() {

                // lastScrollTime throttles the logs in both callbacks (200ms and 300ms).
                // lastStateCheckTime gates both the idle check and the fast-swipe check, so one
                // can delay the other.
                private var lastScrollTime: Long = 0
                private var isScrolling: Boolean = false
                private var lastStateCheckTime: Long = 0

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    val currentTime = System.currentTimeMillis()
                    // 防止频繁日志输出：每200ms最多记录一次
                    if (currentTime - lastScrollTime > 200) {
                        KLog.i("CruiseRemoteChangeActivity", "recyclerview#onScrollStateChanged(newState:" + newState + ",isVideoFloating:" + isVideoFloating + ",isListScrollable:" + isListScrollable + ")")
                        lastScrollTime = currentTime
                    }

                    isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE

                    // 滚动停止时，确保状态一致性，但避免频繁调用
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && isVideoFloating) {
                        // 仅在距离上次状态检查超过300ms时才进行状态确认
                        if (currentTime - lastStateCheckTime > 300) {
                            lastStateCheckTime = currentTime

                            // The 100ms delay reads positions after the fling has settled. The
                            // check itself runs at most once per 300ms.
                            recyclerView.postDelayed({
                                try {
                                    // 确保在滚动停止后，外层和内层状态协调一致
                                    val layoutManager = recyclerView.layoutManager
                                    val firstVisiblePosition = if (layoutManager is LinearLayoutManager) {
                                        layoutManager.findFirstVisibleItemPosition()
                                    } else -1
                                    val scrollOffsetY = recyclerView.computeVerticalScrollOffset()
                                    val currentScrollY = binding?.scrollView?.scrollY ?: 0
                                    val maxVideoHeight = UIUtils.dip2px(this@CruiseRemoteChangeActivity, videoHieght)

                                    // 根据滚动位置更新状态
                                    val shouldListScroll = currentScrollY >= (maxVideoHeight * 6 / 10)

                                    // 更新可滚动状态
                                    if (shouldListScroll != isListScrollable) {
                                        KLog.i("CruiseRemoteChangeActivity", "RecyclerView停止滚动后状态纠错：isListScrollable ${isListScrollable} -> $shouldListScroll")
                                        isListScrollable = shouldListScroll

                                        // 更新Fragment中的滚动状态
                                        cruiseShopFragment?.interruptTouchRightRv(!shouldListScroll)
                                    }

                                    // 如果在列表顶部且外层有滚动空间，让外层优先滚动
                                    if (firstVisiblePosition == 0 && scrollOffsetY <= 5 && currentScrollY > (maxVideoHeight * 2 / 10)) {
                                        KLog.i("CruiseRemoteChangeActivity", "RecyclerView滚动到顶部，外层还有滚动空间(currentScrollY:$currentScrollY)")
                                        isListScrollable = false
                                        cruiseShopFragment?.interruptTouchRightRv(true)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }, 100)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val currentTime = System.currentTimeMillis()
                    // 限制日志输出频率
                    if (currentTime - lastScrollTime > 300) {
                        KLog.i("CruiseRemoteChangeActivity", "recyclerview#onScrolled(dx:$dx,dy:$dy,scrollOffsetY:${recyclerView.computeVerticalScrollOffset()},isListScrollable:$isListScrollable)")
                        lastScrollTime = currentTime
                    }

                    // 只有在视频悬浮且列表可滚动时才处理联动
                    if (isVideoFloating && isListScrollable) {
                        // 响应快速上滑手势
                        if (Math.abs(dy) >= 10 && dy < -15 && currentTime - lastStateCheckTime > 200) { // 快速上滑
                            lastStateCheckTime = currentTime

                            // 检查是否需要让外层先处理滚动
                            val layoutManager = recyclerView.layoutManager
                            if (layoutManager is LinearLayoutManager) {
                                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                                val scrollOffsetY = recyclerView.computeVerticalScrollOffset()

                                // 如果即将到达顶部，检查外层是否有足够的滚动空间
                                if (firstVisibleItemPosition == 0 && scrollOffsetY <= 20) {
                                    val currentScrollY = binding?.scrollView?.scrollY ?: 0
                                    // Despite its name, this is the video height in pixels. The
                                    // outer view must be scrolled more than 30% of it (180px of
                                    // 600px) before it takes over the gesture.
                                    val screenWidth = UIUtils.dip2px(this@CruiseRemoteChangeActivity, videoHieght)

                                    // 当列表在顶部且外层有滚动空间时，让外层滚动
                                    if (currentScrollY > (screenWidth * 3 / 10)) {
                                        KLog.i("CruiseRemoteChangeActivity", "RecyclerView接近顶部，外层有较大滚动空间，让外层优先处理")

                                        // 暂停RecyclerView的嵌套滚动，让事件传递到外层
                                        val finalFirstVisibleItemPosition = firstVisibleItemPosition
                                        // After 50ms, nested scrolling is turned off for 100ms so
                                        // the NestedScrollView receives the gesture. The check
                                        // uses the offset captured in the enclosing callback, not
                                        // a fresh reading.
                                        recyclerView.postDelayed({
                                            // 确保RecyclerView已经到达顶部
                                            if (finalFirstVisibleItemPosition == 0 && scrollOffsetY <= 10) {
                                                try {
                                                    recyclerView.setNestedScrollingEnabled(false)
                                                    // 100ms后恢复嵌套滚动
                                                    recyclerView.postDelayed({
                                                        recyclerView.setNestedScrollingEnabled(true)
                                                    }, 100)

                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }, 50)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }

        // This is a local captured by the listener below. It is shared by every scroll callback
        // and is never reset elsewhere.
        var lastScrollAction: Long = 0

        binding?.scrollView?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                try {
                    val scrollOffsetY = v.scrollY
                    val maxVideoHeight = UIUtils.dip2px(this@CruiseRemoteChangeActivity, videoHieght)
                    KLog.i("CruiseRemoteChangeActivity", "scrollView#isVideoFloating:"+ isVideoFloating + ",isListScrollable:" + isListScrollable + ",mVideoFloatingShow:"+ mVideoFloatingShow + ",#onScrollChange(scrollY:" + scrollY + ",oldScrollY:" + oldScrollY + ")~scrollOffsetY:" + scrollOffsetY + "~max:" + maxVideoHeight)

                    // When the video does not float, every scroll only restores the defaults: the
                    // floating window is hidden and list touch is allowed. The work is posted so
                    // it runs after this callback.
                    if (!isVideoFloating) {
                        // 非悬浮窗模式，直接在滚动监听中处理状态
                        v.post {
                            try {
                                if (mVideoFloatingShow) {
                                    mVideoFloatingShow = false
                                    videoPlayFragment?.hideFloatVideo()
                                }
                                if (!isListScrollable) {
                                    isListScrollable = true
                                    cruiseShopFragment?.interruptTouchRightRv(false)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        return
                    }

                    // 距离检测，避免微小滚动导致的频繁状态变化
                    val isScrollingDown = scrollY < oldScrollY  // 下拉：向上滑动
                    val isScrollingUp = scrollY > oldScrollY    // 上滑：向下滑动
                    val currentTime = System.currentTimeMillis()
                    val scrollDelta = Math.abs(scrollY - oldScrollY)

                    // 只处理有实际移动的滚动
                    if (scrollDelta >= 8) {  // 最小滚动距离
                        // 根据滚动速度动态调整阈值
                        val dynamicThreshold = when {
                            scrollDelta > 150 -> 50L   // 快速滚动：50ms阈值
                            scrollDelta > 80 -> 100L   // 中速滚动：100ms阈值
                            scrollDelta > 30 -> 150L   // 慢速滚动：150ms阈值
                            else -> 200L               // 极慢滚动：200ms阈值
                        }

                        // The floating window shows once scrollY reaches 60% of the video height
                        // in pixels, but on a downward pull it only hides below 80%. With
                        // videoHieght 200dp at density 3 (600px), it shows at 360px and hides
                        // under 480px.
                        val videoTriggerThreshold = maxVideoHeight * 6 / 10
                        val shouldListScroll = scrollY >= videoTriggerThreshold
                        val videoShowCondition = scrollY >= videoTriggerThreshold

                        var stateChanged = false

                        // 处理向下滚动（下拉）
                        if (isScrollingDown) {
                            // 向下滚动时，隐藏小窗
                            if (scrollY < maxVideoHeight * 8 / 10 && mVideoFloatingShow &&
                                currentTime - lastScrollAction > dynamicThreshold) {
                                KLog.i("CruiseRemoteChangeActivity", "下拉显示视频区域，隐藏小窗！scrollY:$scrollY")
                                mVideoFloatingShow = false
                                videoPlayFragment?.hideFloatVideo()
                                lastScrollAction = currentTime
                            }

                            // 下拉接近顶部时，禁止列表滚动
                            if (scrollY < videoTriggerThreshold  && isListScrollable) {
                                KLog.i("CruiseRemoteChangeActivity", "下拉接近顶部，禁止列表滚动！scrollY:$scrollY")
                                isListScrollable = false
                                cruiseShopFragment?.interruptTouchRightRv(true)
                            }
                        }
                        // 处理向上滚动（上滑）
                        else if (isScrollingUp) {
                            // 上滑超出阈值时，显示小窗
                            if (videoShowCondition && !mVideoFloatingShow) {
                                // Showing the floating window is debounced by at most 80ms, even
                                // when the speed band gives a longer wait.
                                val actualThreshold = minOf(dynamicThreshold, 80L)
                                if (currentTime - lastScrollAction > actualThreshold) {
                                    KLog.i("CruiseRemoteChangeActivity", "上滑超出视频区域，显示小窗！scrollY:$scrollY (threshold: $videoTriggerThreshold)")
                                    mVideoFloatingShow = true
                                    videoPlayFragment?.showFloatingView()
                                    stateChanged = true
                                }
                            }

                            // 上滑超出阈值时，解除滚动限制
                            if (shouldListScroll && !isListScrollable) {
                                KLog.i("CruiseRemoteChangeActivity", "上滑解除列表滚动限制！scrollY:$scrollY (threshold: $videoTriggerThreshold)")
                                isListScrollable = true
                                cruiseShopFragment?.interruptTouchRightRv(false)
                                stateChanged = true
                            }

                            // 应对快速上滑，强制显示小窗
                            if (scrollDelta > 100 && videoShowCondition && !mVideoFloatingShow) {
                                KLog.i("CruiseRemoteChangeActivity", "快速上滑，强制显示悬浮窗！scrollY:$scrollY, scrollDelta:$scrollDelta")
                                mVideoFloatingShow = true
                                videoPlayFragment?.showFloatingView()
                                stateChanged = true
                            }

                            if (stateChanged) {
                                lastScrollAction = currentTime
                            }
                        }

                        // 状态校验，确保状态一致性
                        if (currentTime - lastScrollAction > 500) {
                            var needSync = false

                            // 校验滚动状态
                            if (shouldListScroll != isListScrollable) {
                                KLog.i("CruiseRemoteChangeActivity", "状态纠错：列表滚动状态 ${if(isListScrollable) "true" else "false"} -> ${if(shouldListScroll) "true" else "false"} (scrollY:$scrollY)")
                                isListScrollable = shouldListScroll
                                needSync = true

                                v.postDelayed({
                                    try {
                                        cruiseShopFragment?.interruptTouchRightRv(!shouldListScroll)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }, 100)
                            }

                            // 校验视频显示状态
                            if (videoShowCondition != mVideoFloatingShow) {
                                KLog.i("CruiseRemoteChangeActivity", "状态纠错：悬浮窗显示状态 ${if(mVideoFloatingShow) "true" else "false"} -> ${if(videoShowCondition) "true" else "false"} (scrollY:$scrollY, threshold: $videoTriggerThreshold)")
                                mVideoFloatingShow = videoShowCondition
                                needSync = true

                                // 延迟执行悬浮窗操作
                                v.postDelayed({
                                    try {
                                        if (videoShowCondition) {
                                            KLog.i("CruiseRemoteChangeActivity", "状态纠错：显示悬浮窗")
                                            videoPlayFragment?.showFloatingView()
                                        } else {
                                            KLog.i("CruiseRemoteChangeActivity", "状态纠错：隐藏悬浮窗")
                                            videoPlayFragment?.hideFloatVideo()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }, 150)
                            }

                            if (needSync) {
                                lastScrollAction = currentTime
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    KLog.i("CruiseRemoteChangeActivity", "onScrollChange 异常: " + e.message)

                    // 异常恢复
                    try {
                        // Only non-floating mode is reset here. In floating mode, a later scroll's
                        // reconciliation step corrects the flags.
                        v.post {
                            if (!isVideoFloating) {
                                // 非悬浮窗模式，重置所有状态
                                mVideoFloatingShow = false
                                isListScrollable = true
                                videoPlayFragment?.hideFloatVideo()
                                cruiseShopFragment?.interruptTouchRightRv(false)
                            }
                            // 悬浮窗模式下的异常恢复由状态校验机制处理
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        })

        mErrorFragment?.let {
            if (mErrorFragment != null) {
                it.setCallBack(object : CruiseErrorNewFragment.ICruiseShopFragmentCallBack {

                    override fun onClickPhoto(view: View?, transform: String?, bundle: Bundle) {
                        KLog.i("CruiseRemoteChangeActivity", "mErrorFragment#onClickPhoto()~")
                        if (CommonUtils.isFastRepeatClick(600L, "CruiseRemoteChangeActivity")) {
                            return
                        }
                        bundle.putString("data",mShopListObj?.name)
                        if(mShopId != -1){
                            bundle.putInt("checktask_id",mShopId)
                        }else{
                            mShopListObj?.let { shop -> bundle.putInt("checktask_id", shop.id) }
                        }
                        // Unlike the list fragment's handler, LEAVE_TIME here always comes from
                        // the statics view, whatever the simple mode.
                        bundle.putLong("LEAVE_TIME", binding?.cruiseVideoStaticsView?.totalMillisecond?.toLong() ?: 0L)
                        showSayDialog(bundle)
                    }

                    override fun onQuickPhoto(transform: String?, bundle: Bundle) {
                        KLog.i("CruiseRemoteChangeActivity", "ErrorFragment#onQuickPhoto()~")
                        // This follows the same rule as the list fragment, but the live shot here
                        // is taken with type 4 instead of 2.
                        val time = if (isReplaying) {
                            binding?.rulerView?.currentTimeMillis
                        } else System.currentTimeMillis()
                        if (videoPlayFragment != null && !isHistoryPlay) {
                            videoPlayFragment?.quickShot(4, mShopId, true, time)
                        }
                        if (mHistoryVideoFragment != null && isHistoryPlay) {
                            mHistoryVideoFragment?.quickShot(2, mShopId, true)
                        }
                    }

                    override fun onShowStandardPics(dbShopId: String?, dbShopName: String?, standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight:Boolean) {
                        showStandardDialog(dbShopId, dbShopName, standardBean, standardDesc,hasIssueLight)
                    }

                    override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                        showRuleDialog(data)
                    }

                    override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?) {
                        KLog.i("CruiseRemoteChangeActivity", "playHistoryVideo()~")
                        if (null != deviceId) {
                            mHistoryVideoFragment?.setDeviceId(
                                deviceId,
                                startTime!!,
                                endTime!!
                            )
                        }
                    }

                    override fun onFailPictureSuccesss(position: Int, createTime: String) {
                    }
                })
            }
        }

        positionFragment = PositionFragment()
        positionFragment?.setDevicePrestId(mShopListObj?.sceneId)
        positionFragment?.setiPositionCallback(object : PositionFragment.IPositionCallback {
            override fun close() {
                binding?.deviceLayout?.visibility = View.GONE
                // With scene association on, closing filters the list by the selected check items.
                // The "show all" bar appears only when that selection is non-empty.
                if (isSceneAssociationCheckItems) {
                    //更新列表页数据
                    cruiseShopFragment?.setFilterDataByIds(positionFragment?.getCheckItemId())
                    //浮现全部巡检项按钮
                    if (positionFragment?.getCheckItemId()?.isNotEmpty() == true) {
                        binding?.flSceneLinkCheck?.visibility = View.VISIBLE
                    }

                }
            }
        })
        replaceFragment(
            R.id.cruise_video_shop_position,
            positionFragment,
            false
        )
        hideFragment(positionFragment)

        listPickFragment = ListPickFragment.getInstance(0, deviceList, object : ListPickFragment.IListPickActionCallback {
            override fun onHide() {
                hideFragment(listPickFragment)
            }

            override fun onGetInfoItem(position: Int) {
                KLog.i("CruiseRemoteChangeActivity", "onGetInfoItem($position)")
                // A -1 position or the current device is ignored. The click is still recorded for
                // every call.
                if (position > -1 && position != mRealPosition) {
                    videoPlayFragment?.resetVideoPosition(position)
                    mSayDialog?.setReplayState(false)
                    binding?.deviceLayout?.visibility = View.GONE
                }
                WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity, EventTrackRemoteCruise.BP_REMOTE_SELECT_DEVICE.pageId, EventTrackRemoteCruise.BP_REMOTE_SELECT_DEVICE.pageName, BuriedPointEventType.Click)
            }
        })
        replaceFragment(R.id.cruise_video_shop_list_layout, listPickFragment, true)
        hideFragment(listPickFragment)

        // Locked closed, the drawer cannot be swiped open. It opens only through openDrawer in
        // goCheckUnFinish.
        binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        videoPlayFragment?.setAudioCallTouch(binding?.circleControlRl?.audioIv, binding?.circleControlRl?.zoomPtzView)

        optimizeScrollPerformance()

        // Showing all items drops the scene filter and hides the bar itself.
        binding?.flSceneLinkCheck?.setOnShowAllClickListener {
            cruiseShopFragment?.closeSceneAssociationCheckItems()
            binding?.flSceneLinkCheck?.visibility = View.GONE
        }
    }

}
