/*
 * Shows one service station's detail screen: it fills text fields from station data, plays that
 * station's camera through a player fragment, and shows a playback timeline fragment under it.
 * initViews binds views, asks the presenter for the station status and the station detail, and
 * wires the click handlers. The presenter answers through the IStationDetailView callbacks, where
 * setStationDetailData (live station) or updateHistory (a chosen history record) writes the
 * fields, rewrites the shared mDevice and calls initVideo, which replaces the player and creates
 * the timeline once. Sign-in, order navigation and the button labels all read shared state such as
 * mStatus, mOrderId, mIsSign, mServicePeople and isHistoryService, which those callbacks and the
 * EventBus handlers keep updated.
 */
package com.teldatro.lib_electronic_control_engineer.activity

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.lib_video.callback.IVideoActionCallback
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.teldatro.common.Constants
import com.teldatro.event.smartworkshop.LocationEvent
import com.teldatro.event.smartworkshop.ServiceEvent
import com.teldatro.lib_electronic_control_engineer.R
import com.teldatro.lib_electronic_control_engineer.adapter.HistoryServiceAdapter
import com.teldatro.lib_electronic_control_engineer.iview.IStationDetailView
import com.teldatro.lib_electronic_control_engineer.presenter.StationDetailPresenter
import com.teldatro.lib_electronic_control_engineer.widget.ShareVideoView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.model.smartworkshop.CreateOrderDetailBean
import com.teldatro.model.smartworkshop.StationDetailBean
import com.teldatro.model.smartworkshop.StationStatusBean
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList

import kotlin.math.pow

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 电子围栏 服务详情界面
 */
class StationDetailActivity : BaseMvpActivity<IStationDetailView, StationDetailPresenter>(),IStationDetailView, View.OnClickListener{
    /**
     * Player for the current device. It is rebuilt by every initVideo call and stays null until
     * the first detail or history response arrives, so the snapshot, quick-capture and orientation
     * paths check it before use.
     */
    private var mPlayVideoFragment: VideoPlayFragment? = null
    /**
     * Stays -1 unless the intent bundle sets it. Bundle.getInt returns 0 for a missing key, so a
     * bundle without this key gives 0, not -1; onQuickShot only forwards the shop id when the
     * value is not -1.
     */
    private var mDepId =-1
    /**
     * Service state. It starts at -1 and is set by getStationStatus and by the two EventBus
     * handlers. Only the value IN_SERVICE (2) selects the "look order" label; any other value,
     * including -1 and OUT_SERVICE, selects "create order".
     */
    private var mStatus = -1
    private val IN_SERVICE: Int = 2
    private val OUT_SERVICE: Int = 1
    /**
     * Device list handed to VideoPlayFragment. setStationDetailData and updateHistory clear it and
     * add mDevice, so after each load it holds exactly that one shared instance.
     */
    private val mDeviceList: MutableList<Device?> = ArrayList()
    /**
     * Never changes; it is only sent as the FROM_ACTIVITY extra when opening the create-order
     * screen.
     */
    private val mFromStationActivity = true
    private val mVideoType = "VIDEO_NORMAL"
    /**
     * Forwarded to the timeline fragment once, right after that fragment is created in
     * initFragment; later changes are not pushed again by this class.
     */
    var flag:Int = 2
    private var mVideoId: Int = 0
    private var mDevice: Device? = null
    /**
     * Formats the quick-shot capture time in the 24-hour pattern shown here, from
     * System.currentTimeMillis().
     */
    private val zeroTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mShareVideoView: ShareVideoView? = null
    private var mHistoryServiceAdapter: HistoryServiceAdapter? = null
    /**
     * When true, quick capture and the timeline's return-to-live show a device-offline toast
     * instead of acting.
     */
    var isOffline = false
    private var mShopName: String ? = null
    private var mStationId = 0
    private var mHistory = false
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    /**
     * mStartTime and mEndTime hold the last playback window picked on the timeline, so
     * returnHistoryRecord can replay it.
     */
    private var mStartTime: String? = null
    private var mEndTime:String? = null
    /**
     * One-shot guard shared by returnLiving and returnHistoryRecord: the first of those calls
     * after initViews only clears it and skips playback.
     */
    private var isInit: Boolean = true
    lateinit var flPlayBackVideoLayout:FrameLayout
    lateinit var flVideoPlayContainerLayout:FrameLayout
    lateinit var flShareLayout:FrameLayout
    lateinit var mLine:View
    lateinit var llTvStoreLayout:LinearLayout
    lateinit var rlCreateOrder:TextView
    lateinit var llCarNumber:TextView
    lateinit var llLeavingTime:TextView
    lateinit var llAdmissionTime:TextView
    lateinit var llStayLength:TextView
    lateinit var llWorkNumber:TextView
    lateinit var llServiceMember:TextView
    lateinit var llServiceRecyclerview:RecyclerView
    lateinit var tvStoreName:TextView
    lateinit var ivReturnLive:ImageView
    lateinit var videoContainerBottomSnapshot:AppCompatTextView
    lateinit var videoQuickCapture:AppCompatTextView
    lateinit var videoMendianDeviceManager:AppCompatCheckBox
    /**
     * Work order id from the latest response whose id was nonzero. It is used to open the order
     * detail and to request sign-in, and it stays -1 if no such response came.
     */
    private var mOrderId:Int = -1
    /**
     * True only after a live detail in which the current user is listed with isSign == 0.
     * getSignResult clears it on success; sign-in is requested only while it is true.
     */
    private var mIsSign:Boolean = false
    lateinit var llSignLayout:LinearLayout
    lateinit var tvSignNow:TextView
    lateinit var tvNotServerPeople:TextView
    /**
     * Whether the current user appears in the live detail's user list. It is set only by
     * setStationDetailData, and the sign button rejects taps while it is false.
     */
    private var mServicePeople:Boolean = false
    /**
     * Set true by updateHistory and false by setStationDetailData (only when users exist). While
     * true, the sign button shows the service-ended toast.
     */
    private var isHistoryService:Boolean = false
    private var STOP_SERVICE = 0
    /**
     * Binds every lateinit view field. It must run before any other method touches them, or Kotlin
     * throws UninitializedPropertyAccessException; initViews calls it first.
     */
    private fun findViewById() {
        flVideoPlayContainerLayout = findViewById(R.id.fl_video_play_container_layout)
        rlCreateOrder = findViewById(R.id.rl_create_order)
        llCarNumber = findViewById(R.id.ll_car_number)
        llLeavingTime = findViewById(R.id.ll_leaving_time)
        llAdmissionTime = findViewById(R.id.ll_admission_time)
        llStayLength = findViewById(R.id.ll_stay_length)
        llWorkNumber = findViewById(R.id.ll_work_number)
        llServiceMember = findViewById(R.id.ll_service_member)
        llServiceRecyclerview = findViewById(R.id.ll_service_recyclerview)
        tvStoreName = findViewById(R.id.tv_store_name)
        ivReturnLive = findViewById(R.id.iv_return_live)
        llTvStoreLayout = findViewById(R.id.ll_tv_store_layout)
        flShareLayout = findViewById(R.id.fl_share_layout)
        videoContainerBottomSnapshot = findViewById(R.id.video_container_bottom_snapshot)
        flPlayBackVideoLayout = findViewById(R.id.fl_play_back_video_layout)
        videoQuickCapture = findViewById(R.id.video_quick_capture)
        videoMendianDeviceManager = findViewById(R.id.video_mendian_device_manager)
        tvSignNow = findViewById(R.id.tv_sign_now)
        tvNotServerPeople = findViewById(R.id.tv_not_server_people)
        llSignLayout = findViewById(R.id.ll_sign_layout)
        mLine = findViewById(R.id.line)
    }

    /**
     * A null bundle leaves the defaults: station id 0, department id -1, no shop name.
     */
    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null) {
            mStationId = bundle.getInt("ELECTRONIC_SERVICE_ID")
            mDepId = bundle.getInt("SMART_WORK_DEP_ID")
            mShopName = bundle.getString("SHOP_NAME")
        }
    }

    /**
     * Order matters: views are bound and the adapter is set up before the requests, whose
     * callbacks write into those views and into the adapter.
     */
    override fun initViews() {
        setTitle(R.string.electronic_detail_name)
        findViewById()
        initAdapter()
        // The status request is only sent when a cached user exists; groupId?.toInt() passes null
        // when the user has no group id.
        val cachedUser = LoginUtils.getCachedUser()
        if (cachedUser != null) {
            presenter?.getStationStatus(this, mDepId, cachedUser.groupId?.toInt(), mStationId)
        }
        getStationList()
        //初始化Device
        mDevice = Device()
        isInit = true
        // The button's current label doubles as its mode. Only the create_order text opens the
        // create screen; any other label opens the detail of mOrderId.
        rlCreateOrder?.setOnClickListener { view ->
            if (rlCreateOrder?.text.toString() == mContext.getString(R.string.create_order)){
                val bundle = Bundle()
                bundle.putString("STORE_NAME", tvStoreName?.text.toString())
                bundle.putString("SHOP_NAME", mShopName)
                bundle.putInt("SMART_WORK_DEP_ID", mDepId)
                bundle.putInt("WORK_STATUS", mStatus)
                bundle.putInt("LOCATION_ID", mStationId)
                bundle.putBoolean("FROM_ACTIVITY", mFromStationActivity)
                // Car number and admission time are added only when the field text is non-blank.
                // Empty fields carry "--" only as a hint, so the placeholder never gets into the
                // extras.
                if (!StringUtils.isBlank(llCarNumber?.text.toString())) {
                    bundle.putString("CAR_NUMBER", llCarNumber?.text.toString())
                }
                if (!StringUtils.isBlank(llAdmissionTime?.text.toString())) {
                    bundle.putString("ENTER_TIME", llAdmissionTime?.text.toString())
                }
                OvoRouter.build("/lib_create_order/CreateOrderActivity")
                    .with(bundle)
                    .navigation()

            }else{
                val bundle = Bundle()
                bundle.putInt("WORK_ORDER", mOrderId)
                bundle.putInt("SMART_WORK_DEP_ID", mDepId)
                OvoRouter.build("/lib_create_order/WorkOrderDetailActivity")
                    .with(bundle)
                    .navigation()
            }
        }
        //点击镜头返回直播
        ivReturnLive?.setOnClickListener { view ->
            if (mStatus == IN_SERVICE){
                rlCreateOrder?.setText(mContext.getString(R.string.look_order))
            }else{
                rlCreateOrder?.setText(mContext.getString(R.string.create_order))
            }
            getStationList()
        }
        //截屏
        val permissionReason: String = getString(R.string.request_access_station_storage_reason)
        // Snapshot needs both storage permissions. It proceeds only when
        // CommonUtils.isFastRepeatClick(800) returns false, and only the granted branch calls
        // snapshot on the player.
        videoContainerBottomSnapshot?.setOnClickListener { view->
            if (!CommonUtils.isFastRepeatClick(800)) {
                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this@StationDetailActivity,permissionReason,"STORAGE",
                    object : PermissionUtil.PermissionRequestSuccessDialogListener{
                        override fun permissionRequestSuccess(permission: String?) {
                            if (mPlayVideoFragment != null){
                                mPlayVideoFragment?.snapshot()
                            }
                        }

                        // On refusal the PermissionEntity is stored as JSON under its own
                        // permissionType through EasyDataStore. The no-permission toast shows only
                        // when permissionStatus equals 1.
                        override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                            val permissionType = permissionEntity?.permissionType
                            val json = JsonUtil.objectToJson(permissionEntity)
                            if (permissionType != null) {
                                EasyDataStore.putData(this@StationDetailActivity, permissionType, json)
                            }
                            if (null != permissionEntity && 1 == permissionEntity.permissionStatus) {
                                //未授予R/W权限时提示
                                CommonUtils.showToast(this@StationDetailActivity, getString(R.string.no_permission_r_w))
                            }
                        }

                        override fun permissionRequestCancel() {

                        }

                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        //快拍
        videoQuickCapture?.setOnClickListener { view->
            if (!CommonUtils.isFastRepeatClick(800)) {
                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this@StationDetailActivity,permissionReason,"STORAGE",
                    object : PermissionUtil.PermissionRequestSuccessDialogListener {
                        override fun permissionRequestSuccess(permission: String?) {
                            // The offline check runs only after the permission is granted, so an
                            // offline device still triggers the permission dialog first.
                            if (isOffline) {
                                CommonUtils.showToast(applicationContext, getString(com.oblaria.lib_video.R.string.device_offline))
                                return
                            }
                            if (mPlayVideoFragment != null) {
                                mPlayVideoFragment!!.quickShot(0)
                            }
                        }

                        // Same refusal handling as the snapshot button: the entity is stored as
                        // JSON under its permission type, and the toast shows only when
                        // permissionStatus is 1.
                        override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                            val permissionType = permissionEntity?.permissionType
                            val json = JsonUtil.objectToJson(permissionEntity)
                            if (permissionType != null) {
                                EasyDataStore.putData(this@StationDetailActivity, permissionType, json)
                            }
                            if (null != permissionEntity && 1 == permissionEntity.permissionStatus) {
                                //未授予R/W权限时提示
                                CommonUtils.showToast(this@StationDetailActivity, getString(R.string.no_permission_r_w))
                            }
                        }

                        override fun permissionRequestCancel() {

                        }

                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        //回放
        videoMendianDeviceManager?.setOnClickListener { view ->
            ToastUtil.showToast(this@StationDetailActivity, mContext.getString(R.string.play_back_tip))
        }
        //点击签到
        tvSignNow?.setOnClickListener { view ->
            if (isHistoryService){
                ToastUtil.showShortToast(this@StationDetailActivity, mContext.getString(R.string.str_history_service_end))
                return@setOnClickListener
            }
            if (!mServicePeople){
                ToastUtil.showToast(this@StationDetailActivity, mContext.getString(R.string.str_not_service_people))
                return@setOnClickListener
            }else{
                if (mIsSign){
                    presenter?.getWorkOrderSign(this@StationDetailActivity,mOrderId)
                }
            }
        }
    }

    /**
     * 初始化Fragment
     */
    private fun initFragment() {
        // The timeline fragment is created only once. Later initVideo calls keep the existing
        // instance and do not hand it the rebuilt player or the refreshed device again.
        if (mVideoDownloadFragment == null) {
            mVideoDownloadFragment = VideoDownloadFragment.getInstance(mVideoType, cachedUser.id.toString(), "INTENT_FROM_STATION", null, mDevice,
            object : IVideoActionCallback {
                override fun onTimeBarMove(currentTime: Long): Boolean {
                    return true
                }

                override fun onEventClick(position: Int) {

                }

                override fun onAddEventClick(calendar: String?) {

                }

                override fun onRefreshVideo() {

                }

                override fun onEditEventClick(eventBean: CustomEventBean?) {

                }

                override fun showTabBar(isShow: Boolean) {

                }

                override fun showVideoDate(replayItemBeans: String?) {

                }

                override fun showPasswd() {

                }

                override fun onResetDownloadButton() {

                }

                override fun showPosInformation(tabType: Int, replayItemBeans: List<TicketModel>?) {

                }

                // Keeps the player's push start time in step with the timeline as it scrolls by
                // itself.
                override fun onTimeBarAutoMove(currentTime: String?) {
                    if (mPlayVideoFragment != null){
                        mPlayVideoFragment?.setPushStartTime(currentTime)
                    }
                }

                // Playback flow: store the window, lock the timeline, start playback on the
                // player, then after 2000 ms MSG_HIDE_CURRENT_TIME unlocks the timeline and hides
                // the current-time label in handlerLocalMessage.
                override fun playVideoBack(startTime: String?, endTime: String?) {
                    mStartTime = startTime
                    mEndTime = endTime
                    if (mVideoDownloadFragment != null){
                        mVideoDownloadFragment?.setTimeViewEnable(false)
                    }
                    if (mPlayVideoFragment != null){
                        mPlayVideoFragment?.playVideoPlayback(mStartTime,mEndTime)
                    }
                    // Any pending hide message is removed first, so repeated picks restart the
                    // full 2000 ms wait instead of firing early.
                    if (mHandler.hasMessages(MSG_HIDE_CURRENT_TIME)){
                        mHandler.removeMessages(MSG_HIDE_CURRENT_TIME)
                    }
                    mHandler.sendEmptyMessageDelayed(MSG_HIDE_CURRENT_TIME,2000)
                }

                // Returning to live always resets the player speed to 0 and the timeline scale,
                // whether or not the device is offline.
                override fun playVideoToLive() {
                    if (!isOffline)
                        returnLiving()
                    else
                        ToastUtil.showToast(this@StationDetailActivity,com.oblaria.lib_video.R.string.device_offline)
                    if (mPlayVideoFragment != null){
                        mPlayVideoFragment?.setCurrentSpeed(0)
                    }
                    if (mPlayVideoFragment != null){
                        // 2.0.pow(0.0) is 1.0, and toInt() gives 1, so the scale is reset to 1.
                        mVideoDownloadFragment?.timeView?.moveScaleLocal = 2.0.pow(0.toDouble()).toInt()
                    }
                }

            })
            addFragment(R.id.fl_play_back_video_layout, mVideoDownloadFragment, false)
            mVideoDownloadFragment?.setFlag(flag)
            mVideoDownloadFragment?.setDeviceData(mDevice)
        }
    }
    /**
     * Does nothing when there is no player. Otherwise it always calls returnLiving on the player,
     * and calls playLiveVideo only after the isInit flag has been cleared by an earlier call.
     */
    fun returnLiving() {
        if (mPlayVideoFragment != null) {
            mPlayVideoFragment?.returnLiving()
            if (!isInit) {
                if (mPlayVideoFragment != null) {
                    mPlayVideoFragment!!.playLiveVideo()
                }
            } else {
                isInit = false
            }
        }
    }

    //返回到云回放
    private fun returnHistoryRecord() {
        // Replays the stored window only when both times are non-blank and the first-call guard
        // has been consumed; otherwise the first call just clears isInit.
        if (!isInit) {
            if (!StringUtils.isBlank(mStartTime) && !StringUtils.isBlank(mEndTime)) {
                if (mPlayVideoFragment != null) {
                    mPlayVideoFragment!!.playVideoPlayback(mStartTime, mEndTime)
                }
            }
        } else {
            isInit = false
        }
    }

    /**
     * 获取工位列表
     */
    private fun getStationList() {
        // The response arrives in queryStationInfo (or queryFailed), which then fills the screen
        // and restarts the video.
        presenter?.getStationDetailInfo(this,mStationId,mDepId)
    }

    /**
     * workId is the record id from a history grid tap. The presenter's success callback is
     * getCreateOrderSuccess, which switches the screen into history mode.
     */
    private fun getHistoryList(workId:Int){
        presenter?.getCreateOrderDetail(this,workId)
    }

    /**
     * 初始化 播放器
     *
     * @param videoType
     */
    private fun initVideo(videoType: String) {
        // mDeviceList is typed MutableList<Device?>; the cast passes it as List<Device>, and the
        // nulls are not checked here.
        mPlayVideoFragment = VideoPlayFragment.getInstance(videoType,mDeviceList as List<Device>,0,false,false,true,
            "FROM_TYPE_ELECTRONIC_VIDEO",object : VideoPlayFragment.IVideoActionCallback{
                override fun onFlagChange(i: Int) {

                }

                override fun onVideoChange(device: Device?, position: Int) {

                }

                // Only an FLV pause stops the timeline from moving; onVideoSuccess reopens it.
                override fun onVideoPause(isFlv: Boolean, position: Int) {
                    if (isFlv && mVideoDownloadFragment != null){
                        mVideoDownloadFragment?.closeMoveTimeBar()
                    }
                }

                // An empty path ends with the failure toast. A non-empty path with sharePlace
                // other than 0 does nothing, and a whitespace-only path shows the failure toast
                // from the else branch.
                override fun onQuickShot(filePath: String?, sharePlace: Int, timeInMillis: Long?) {
                    if (TextUtils.isEmpty(filePath)) {
                        ToastUtil.showToast(this@StationDetailActivity, com.oblaria.lib_video.R.string.fail_snapshot)
                        return
                    }
                    if (!StringUtils.isBlank(filePath)) {
                        if (sharePlace == 0) {//0:大屏快拍
                            val bundle = Bundle()
                            bundle.putString("INTENT_IMAGE_URL", filePath)
                            if (!TextUtils.isEmpty(mShopName)) {
                                bundle.putString("INTENT_SHOP_NAME", mShopName)
                            }
                            // Shop name, shop id and device id are each optional extras, added
                            // only when known: a non-empty name, an id other than -1, and a
                            // non-null device.
                            if (mDepId != -1) {
                                bundle.putInt("INTENT_SHOP_ID", mDepId)
                            }
                            if (mDevice != null) {
                                bundle.putString("INTENT_DEVICE_ID", mDevice!!.id)
                            }
                            val currentTimeMillis = System.currentTimeMillis()
                            bundle.putString("INTENT_CATCH_TIME", zeroTimeFormat.format(currentTimeMillis))
                            bundle.putInt("INTENT_SOURCE_TYPE", 6)
                            if (mDevice != null) {
                                // The view count is zeroed on the shared mDevice itself before it
                                // is serialized into the bundle, so the change stays on the device
                                // used by later loads.
                                mDevice!!.videoViewCount = 0
                            }
                            bundle.putSerializable("data", mDevice)
                            OvoRouter.build("/libproblem/ProblemQuickCreateActivity")
                                .with(bundle)
                                .navigation()
                        }
                    } else {
                        ToastUtil.showToast(this@StationDetailActivity, getString(com.oblaria.lib_video.R.string.fail_snapshot))
                    }
                }

                // On any successful start the timeline moves again. For FLV the 2000 ms hide timer
                // is restarted the same way as in playVideoBack.
                override fun onVideoSuccess(isFlv: Boolean, position: Int) {
                    if (mVideoDownloadFragment != null){
                        mVideoDownloadFragment?.openMoveTimeBar()
                    }
                    if (isFlv){
                        if (mHandler.hasMessages(MSG_HIDE_CURRENT_TIME)){
                            mHandler.removeMessages(MSG_HIDE_CURRENT_TIME)
                        }
                        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CURRENT_TIME,2000)
                    }
                }

                override fun onVideoFailure(isFlv: Boolean, position: Int) {

                }

                override fun onVideoStart() {

                }

                // Only a non-null entity with a non-null url is saved; saveImage reports success
                // or failure by toast.
                override fun onSnapShot(shakeCheckEntity: ShakeCheckEntity?) {
                    KLog.d("data",shakeCheckEntity)
                    if (shakeCheckEntity != null) {
                        shakeCheckEntity.url?.let { it1 -> saveImage(url = it1) }
                    }
                }

                override fun onReplayBackEnd(startTime: String?) {

                }

                override fun onReplayBack(startTime: String?, endTime: String?) {

                }

                // isLandScape describes the current state, so the request flips it. The resulting
                // configuration change then reaches onConfigurationChanged, which runs landScape
                // or portrait.
                override fun landScapeOrPortrait(isLandScape: Boolean) {
                    // 横屏时切回竖屏，竖屏时切到横屏
                    requestedOrientation = if (isLandScape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }

            })
        mPlayVideoFragment?.setFLVActionCallback(object : VideoPlayFragment.IVideoFLVActionCallback{
            override fun onGetFlvSuccess(flvUrl: String?) {

            }

            override fun onGetFlvFailed() {

            }

            override fun onCostInfo(isFree: Boolean, useTime: Int) {

            }

        })
        // replaceFragment swaps out whatever player was in the container, so each load leaves only
        // the newest player there.
        replaceFragment(R.id.fl_video_play_container_layout, mPlayVideoFragment, false)

        initFragment()

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_electronic_deatil
    }

    /**
     * Four-column vertical grid of past service records; tapping a record loads it through
     * getHistoryList.
     */
    private fun initAdapter() {
        mHistoryServiceAdapter = HistoryServiceAdapter(this)
        val gridManager = GridLayoutManager(mContext, 4)
        gridManager.orientation = RecyclerView.VERTICAL
        llServiceRecyclerview?.setLayoutManager(gridManager)
        llServiceRecyclerview?.setAdapter(mHistoryServiceAdapter)
        mHistoryServiceAdapter?.setOnItemClick(object : HistoryServiceAdapter.OnItemCallback {
            override fun itemOnClick(recordId: Int) {
                getHistoryList(recordId)
            }

        })
    }

    /**
     * 保存图片到本地
     *
     */
    private fun saveImage(url: String) {
        // A local origin copy is preferred: if one exists it is copied; otherwise the url is
        // downloaded and re-encoded through saveImageToFile.
        val filePath: String = isOriginExist(url)
        if (filePath.isEmpty()) {
            ImageLoader.download(this, url, object : ImageDownloadCallback {
                override fun onSuccess(bitmap: Bitmap?) {
                    // A null bitmap from the download ends silently, with no toast.
                    if (bitmap == null) {
                        return
                    }
                    val path = saveImageToFile(bitmap, false)
                    var info: String
                    // saveImageToFile is called with saveForEdit false, so path is the directory.
                    // On failure it returns "" after already showing its own failure toast, so the
                    // failure toast appears twice.
                    info = if (!StringUtils.isEmpty(path)) {
                        String.format(getString(R.string.handover_save_image_success), path)
                    } else {
                        getString(R.string.handover_save_image_fail)
                    }
                    CommonUtils.showToast(this@StationDetailActivity, info)
                }
            })
        } else {

            val myDir = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
            if (!myDir.exists()) {
                myDir.mkdirs()
            }
            //    图片名
            val fileName = "${System.currentTimeMillis()}.jpg"
            val file = File(myDir, fileName)
            val isCopy = FileUtils.copyFile(filePath, file.getPath())
            val info: String
            if (isCopy) {
                // The success message shows the directory, not the file. The album is refreshed
                // only after a successful copy.
                info = String.format(getString(R.string.handover_save_image_success), myDir)
                CommonUtils.showToast(this, info)
                FileUtils.updateAlbum(this, file.getPath())
            } else {
                info = getString(R.string.handover_save_image_fail)
                CommonUtils.showToast(this, info)
            }
        }
    }

    /**
     * 保存图片到指定文件夹下
     *
     * @param bmp
     * @param saveForEdit
     * @return
     */
    fun saveImageToFile(bmp: Bitmap, saveForEdit: Boolean): String {
        val myDir = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        //    图片名
        val fname = "${System.currentTimeMillis()}.jpg"
        var file = File(myDir, fname)
        return try {
            FileOutputStream(file).use { out ->
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            }
            FileUtils.updateAlbum(this, file.getPath())
            // The album refresh runs before the return, so the gallery sees the file whatever path
            // is returned.
            if (saveForEdit) file.path else myDir.path
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast(this, getString(R.string.handover_save_image_fail))
            ""
        }
    }

    /**
     * 检查原图本地是否存在
     *
     * @param imagePath
     * @return
     */
    private fun isOriginExist(imagePath: String): String {
        // The origin copy is looked up by the URL's last path segment: ".../img/a.jpg" maps to
        // SANDBOX_PATH + "/Teldatro/Origin/a.jpg". split always returns at least one element, so
        // arr.size - 1 is a valid index.
        val arr = imagePath.split("/".toRegex())
        // Only the text after the last slash is used, so a url ending in "/" yields an empty name
        // and the path of the Origin directory itself.
        val originPath: String =
            Constants.Path.SANDBOX_PATH + "/Teldatro/Origin/" + arr[arr.size - 1]
        var file = File(originPath)
        if (file.exists()) {
            return originPath
        }
        return ""
    }

    /**
     * Clicks are handled by the lambdas set in initViews, so this override stays empty.
     */
    override fun dealClickAction(v: View) {

    }

    override fun createPresenter(): StationDetailPresenter {
        return StationDetailPresenter()
    }

    override fun addEvents() {

    }

    /**
     * Only MSG_HIDE_CURRENT_TIME is handled; msg!! throws if the base class ever passes null.
     */
    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        when(msg!!.what){
            MSG_HIDE_CURRENT_TIME ->{
                if (mVideoDownloadFragment != null) {
                    mVideoDownloadFragment?.setTimeViewEnable(true)
                    //将当前播放的时间设置为隐藏
                    mVideoDownloadFragment?.setCurrentTimeVisible(false)
                }
            }else ->{

            }
        }
    }

    /*<editor-fold desc="EventBus">*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreChoose(event: LocationEvent?){
        // A LocationEvent marks the station as in service: it reloads the live detail and shows
        // "look order". The label is set before the reload returns.
        if (event != null){
            getStationList()
            rlCreateOrder?.text = mContext.getString(R.string.look_order)
            mStatus = IN_SERVICE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreChoose(event: ServiceEvent?){
        // A ServiceEvent marks the station as out of service and hides the sign button. The
        // reload's setStationDetailData makes the button visible again when it arrives.
        if (event != null){
            getStationList()
            rlCreateOrder?.text = mContext.getString(R.string.create_order)
            mStatus = OUT_SERVICE
            tvSignNow?.visibility = View.GONE

        }
    }

    /**
     * Re-applies the layout for whichever orientation the activity resumes in; other states leave
     * the layout unchanged.
     */
    override fun onResume() {
        super.onResume()
        if (DensityUtils.isLandscape(this)){
            landScape()
        }else if(DensityUtils.isPortrait(this)){
            portrait()
        }
    }
    /*<editor-fold desc="横屏">*/
    private fun landScape() {
        // Landscape hides the store info, hides the app bar, goes fullscreen without layout
        // limits, and lets the video fill its parent.
        llTvStoreLayout?.visibility = View.GONE
        hideOrShowAppbar(true)
        val attrs = window.attributes
        attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attrs
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        flVideoPlayContainerLayout!!.layoutParams = layoutParams
        if (mPlayVideoFragment != null) {
            mPlayVideoFragment!!.landScape()
        }
    }
    /*<editor-fold desc="竖屏">*/
    private fun portrait() {
        // Portrait reverses each landscape step, clearing only the fullscreen bit from the window
        // flags.
        llTvStoreLayout?.visibility = View.VISIBLE

        hideOrShowAppbar(false)
        val attrs = window.attributes
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attrs
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels
        // 16:9 height from the full width, using integer division: a width of 1080 gives 1080*9/16
        // = 607.
        val screenHeight = screenWidth*9/16
        val layoutParams = LinearLayout.LayoutParams(screenWidth, screenHeight)
        flVideoPlayContainerLayout!!.layoutParams = layoutParams
        if (mPlayVideoFragment != null) {
            mPlayVideoFragment!!.portrait()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation is written into the activity's resources configuration before the
        // switch; only landscape and portrait change the layout.
        resources.configuration.orientation = newConfig.orientation
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                landScape()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                portrait()
            }
            else -> {
            }
        }
    }

    /**
     * ==================================View=================================
     * =======================================================================
     */

    override fun queryStationInfo(stationDetailBean: StationDetailBean?) {
        // A null bean is ignored, so the screen and player keep their previous state.
        if (stationDetailBean != null)
            setStationDetailData(stationDetailBean)
    }

    override fun queryFailed(msg: String?) {
        // The presenter's message is not shown; a fixed not-in-service string is shown instead.
        ToastUtil.showToast(this, mContext.getString(R.string.not_service_error))
    }

    override fun getCreateOrderSuccess(createOrderDetailBean: CreateOrderDetailBean) {
        // A loaded history record always switches the button to "look order", whatever mStatus is.
        rlCreateOrder?.setText(mContext.getString(R.string.look_order))
        updateHistory(createOrderDetailBean)
    }

    /**
     * On success the sign button turns grey with "signed" text and mIsSign is cleared, so further
     * taps send no request.
     */
    override fun getSignResult(isSuccess: Boolean) {
        if (isSuccess){
            ToastUtil.showToast(this,getString(R.string.sign_success))
            mIsSign = false
            tvSignNow?.background = ContextCompat.getDrawable(mContext, R.drawable.bg_sign_status_grey)
            tvSignNow?.setTextColor(ContextCompat.getColor(this, R.color.divider_e5e5e5))
            tvSignNow?.setText(getString(R.string.str_sign_already))
        }else{
            ToastUtil.showToast(this,getString(R.string.sign_failed_error))
        }
    }

    /**
     * On success data!! is dereferenced, so a success with null data throws. A failure leaves the
     * name, status and label unchanged.
     */
    override fun getStationStatus(isSuccess: Boolean, data: StationStatusBean?) {
        if (isSuccess){
            if (!StringUtils.isBlank(data?.locationName)){
                tvStoreName?.text = data?.locationName
            }
            mStatus = data!!.serviceStatus
            if (mStatus == IN_SERVICE){
                rlCreateOrder?.setText(mContext.getString(R.string.look_order))
            }else{
                rlCreateOrder?.text = mContext.getString(R.string.create_order)
            }
        }
    }

    private fun updateHistory(stationDetailBean: CreateOrderDetailBean?) {
        // History mode: it fills the same fields as setStationDetailData, but every sign-button
        // branch below is grey and mIsSign and mServicePeople are left untouched, so signing stays
        // governed by the last live detail.
        tvSignNow?.visibility = View.VISIBLE
        isHistoryService = true
        if (StringUtils.isBlank(stationDetailBean?.license)) {
            llSignLayout?.visibility = View.INVISIBLE
            mLine?.visibility  =View.GONE
            llCarNumber?.hint = "--"
            llCarNumber?.text = ""
        } else {
            mLine?.visibility = View.VISIBLE
            llSignLayout?.visibility = View.VISIBLE
            llCarNumber?.text = stationDetailBean?.license
        }
        // stationDetailBean!! throws for a null bean here, after the license branch has already
        // run with a safe call.
        if (stationDetailBean!!.id == 0) {
            llWorkNumber?.hint = "--"
            llWorkNumber?.text = ""
        } else {
            mOrderId = stationDetailBean.id
            llWorkNumber?.text = stationDetailBean?.id.toString()
        }

        if (StringUtils.isBlank(stationDetailBean.enterTime)) {
            llAdmissionTime?.hint = "--"
            llAdmissionTime?.text = ""
        } else {
            llAdmissionTime?.text = stationDetailBean.enterTime
        }
        if (StringUtils.isBlank(stationDetailBean.leaveTime)) {
            llLeavingTime?.hint = "--"
            llLeavingTime?.text = ""
        } else {
            llLeavingTime?.text = stationDetailBean.leaveTime
        }

        if (StringUtils.isBlank(stationDetailBean.stayTime)) {
            llStayLength?.hint = "--"
            llStayLength?.text = ""
        } else {
            llStayLength?.text = stationDetailBean.stayTime
        }
        // The loop stops at the first user whose id matches the cached user id. Integer.parseInt
        // throws if that cached id is not a decimal integer.
        if (!ListUtils.isEmpty(stationDetailBean.users)) {
            val names = StringBuilder()
            for (serverPeople in stationDetailBean.users) {
                isHistoryService = true
                if (serverPeople.userId != Integer.parseInt(LoginUtils.getCachedUserId())) {
                    tvSignNow?.background = ContextCompat.getDrawable(mContext, R.drawable.bg_sign_status_grey)
                    tvSignNow?.text = getString(R.string.str_sign_now)
                    tvSignNow?.setTextColor(ContextCompat.getColor(this, R.color.divider_e5e5e5))
                } else {
                    // 是服务人员
                    if (serverPeople.isSign == 0) {
                        tvSignNow?.background = ContextCompat.getDrawable(mContext, R.drawable.bg_sign_status_grey)
                        tvSignNow?.text = getString(R.string.str_sign_now)
                        tvSignNow?.setTextColor(ContextCompat.getColor(this, R.color.divider_e5e5e5))
                    } else {
                        tvSignNow?.background = ContextCompat.getDrawable(mContext, R.drawable.bg_sign_status_grey)
                        tvSignNow?.text = getString(R.string.str_sign_already)
                        tvSignNow?.setTextColor(ContextCompat.getColor(this, R.color.divider_e5e5e5))
                    }
                    break
                }
            }
            // Names are joined with a trailing comma that substring then drops: users A and B give
            // "A,B," and then "A,B".
            for (serverPeople in stationDetailBean.users) {
                names.append(serverPeople.userName + ",")
            }
            llServiceMember?.text = names.substring(0, names.length - 1)
        } else {
            llServiceMember?.hint = "--"
            llServiceMember?.text = ""
        }
        // The grid is refreshed only for a non-empty list; an empty one keeps the previous
        // records.
        if (!ListUtils.isEmpty(stationDetailBean.historyServers)) {
            mHistoryServiceAdapter?.clearList()
            mHistoryServiceAdapter?.setList(stationDetailBean.historyServers)
            mHistoryServiceAdapter?.notifyDataSetChanged()
        }
        // The shared device gets the record's video id, status 1, and the enter and leave times as
        // its play window, then the player is rebuilt in VIDEO_FLV mode.
        mDeviceList.clear()
        mVideoId = stationDetailBean.videoId
        mDevice?.id = mVideoId.toString()
        mDevice?.status = 1
        mDevice?.playStartTime = stationDetailBean.enterTime
        mDevice?.playEndTime = stationDetailBean.leaveTime
        mDevice?.thirdpartType = "VIDEO_FLV"
        mDeviceList.add(mDevice)
        initVideo("VIDEO_FLV")
    }

    private fun setStationDetailData(stationDetailBean: StationDetailBean) {
        // Live mode: fills the fields, sets mServicePeople and mIsSign for the current user, lists
        // the members, refreshes the history grid, and restarts the player with VIDEO_NORMAL.
        tvSignNow?.visibility = View.VISIBLE
        if (StringUtils.isBlank(stationDetailBean.license)) {
            llSignLayout?.visibility = View.GONE
            mLine?.visibility  =View.INVISIBLE
            llCarNumber?.hint = "--"
            llCarNumber?.text = ""
        } else {
            mLine?.visibility = View.VISIBLE
            llSignLayout?.visibility = View.VISIBLE
            llCarNumber?.text = stationDetailBean.license
        }
        if (stationDetailBean.id == 0) {
            llWorkNumber?.hint = "--"
            llWorkNumber?.text = ""
        } else {
            mOrderId = stationDetailBean.id
            llWorkNumber?.text = stationDetailBean.id.toString()
        }
        if (StringUtils.isBlank(stationDetailBean.enterTime)) {
            llAdmissionTime?.hint = "--"
            llAdmissionTime?.text = ""
        } else {
            llAdmissionTime?.text = stationDetailBean.enterTime
        }
        if (StringUtils.isBlank(stationDetailBean.leaveTime)) {
            llLeavingTime?.hint = "--"
            llLeavingTime?.text = ""
        } else {
            llLeavingTime?.text = stationDetailBean.leaveTime
        }

        if (StringUtils.isBlank(stationDetailBean.stayTime)) {
            llStayLength?.hint = "--"
            llStayLength?.text = ""
        } else {
            llStayLength?.text = stationDetailBean.stayTime
        }
        if (!ListUtils.isEmpty(stationDetailBean.users)) {
            val names = StringBuilder()
            // Each user before the match resets mServicePeople to false. If no user matches, it
            // ends false and the button stays grey with the sign-now text.
            for (serverPeople in stationDetailBean.users) {
                isHistoryService = false
                if (serverPeople.userId != Integer.parseInt(LoginUtils.getCachedUserId())) {
                    mServicePeople = false
                    tvSignNow?.background = ContextCompat.getDrawable(mContext, R.drawable.bg_sign_status_grey)
                    tvSignNow?.text = getString(R.string.str_sign_now)
                    tvSignNow?.setTextColor(ContextCompat.getColor(this, R.color.divider_e5e5e5))
                } else {
                    // 是服务人员
                    mServicePeople = true
                    // Only a listed, unsigned user gets the orange button and mIsSign true; this
                    // is the only place mIsSign becomes true.
                    if (serverPeople.isSign == 0) {
                        mIsSign = true
                        tvSignNow?.background = ContextCompat.getDrawable(mContext, R.drawable.bg_sign_status_oriange)
                        tvSignNow?.text = getString(R.string.str_sign_now)
                        tvSignNow?.setTextColor(ContextCompat.getColor(this, R.color.white))
                    } else {
                        tvSignNow?.background = ContextCompat.getDrawable(mContext, R.drawable.bg_sign_status_grey)
                        tvSignNow?.text = getString(R.string.str_sign_already)
                        tvSignNow?.setTextColor(ContextCompat.getColor(this, R.color.divider_e5e5e5))
                    }
                    break
                }
            }
            for (serverPeople in stationDetailBean.users) {
                names.append(serverPeople.userName + ",")
            }
            llServiceMember?.text = names.substring(0, names.length - 1)
        } else {
            llServiceMember?.hint = "--"
            llServiceMember?.text = ""
            tvSignNow?.visibility = View.GONE
        }
        if (!ListUtils.isEmpty(stationDetailBean.historyServers)) {
            mHistoryServiceAdapter?.setData(stationDetailBean.historyServers)
            mHistoryServiceAdapter?.clearList()
            mHistoryServiceAdapter?.setList(stationDetailBean.historyServers)
            mHistoryServiceAdapter?.notifyDataSetChanged()
        }
        // Only the id and status are rewritten here; the play window fields set by an earlier
        // updateHistory stay on the shared device.
        mDeviceList.clear()
        mVideoId = stationDetailBean.videoId
        mDevice?.id = mVideoId.toString()
        mDevice?.status = 1
        mDeviceList.add(mDevice)
        initVideo("VIDEO_NORMAL")
    }

    companion object{
        /**
         * What code sends through mHandler to hide the timeline's current-time label in
         * handlerLocalMessage.
         */
        private const val MSG_HIDE_CURRENT_TIME: Int = 0x1000
        private const val Problem = 0
    }

}
