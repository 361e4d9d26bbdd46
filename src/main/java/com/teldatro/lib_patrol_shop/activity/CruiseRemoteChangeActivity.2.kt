package com.teldatro.lib_patrol_shop.activity

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_patrol_shop.fragment.PositionFragment
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import java.text.SimpleDateFormat

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    internal var binding: ActivityCruiseRemoteChangeBinding? = null

    private var mShopId: Int = -1

    internal var videoPlayFragment: VideoPlayFloatingFragment? = null

    private var cruiseShopFragment: CruiseShopNewFragment? = null

    private var positionFragment: PositionFragment? = null

    private var deviceList: MutableList<Device> = arrayListOf()

    private var listPickFragment: ListPickFragment? = null

    private var mRealPosition: Int = 0

    //第一次播放已经完成
    private var isFirstPlayComplete = false

    //当前正在回放
    private var isReplaying = false

    //开始直播或历史回放的时间
    internal var mPushStartTime: String? = null

    private var mDeviceData: Device? = null

    private var mRulerLayout: FrameLayout? = null

    private var deviceNameTv: AppCompatTextView? = null

    private var mSayDialog: CruisePhotoBottomDialog? = null

    private var dialog: MaterialDialog? = null

    private var isPortrait = true

    private var isInitVideoFirst = true

    private val iVideoActionCallback =
        object : VideoPlayFloatingFragment.IVideoActionCallback {

            override fun onVideoStart() {
                // The waiting state is shown only when the position fragment is visible.
                if (positionFragment?.isVisible == true) {
                    positionFragment?.showWaiting()
                }
            }

            override fun onVideoSuccess(isFlv: Boolean, position: Int) {
                KLog.i("CruiseRemoteChangeActivity", "onVideoSuccess()~")
                isFirstPlayComplete = true
                mRealPosition = position
                // The callback's position indexes deviceList directly, so it must stay within
                // deviceList's bounds or this throws.
                mDeviceData = deviceList[mRealPosition]
                deviceNameTv?.text = mDeviceData?.name
                getGetDeviceRvc()
                // The ruler is allowed to move only while video is playing; onVideoPause closes it
                // again.
                if (binding?.rulerView?.visibility == View.VISIBLE) {
                    binding?.rulerView?.openMove()
                }
                if (binding?.cruiseVideoPlayWaitStateview?.visibility == View.VISIBLE) {
                    binding?.cruiseVideoPlayWaitStateview?.visibility = View.GONE
                }

                showFragment(cruiseShopFragment)
                positionFragment?.changeDeviceId(mDeviceData?.id)
                // Page scroll state is refreshed only once, after the first successful play, and
                // not on later device switches.
                if (isInitVideoFirst) {
                    isInitVideoFirst = false
                    refreshPageScrollSate()
                }
            }

            override fun onVideoPause(isFlv: Boolean, position: Int) {
                KLog.i("CruiseRemoteChangeActivity", "onVideoPause~")
                binding?.rulerView?.closeMove()
            }

            override fun onResolutionChange(isSlave: Int) {
            }

            override fun onFlagChange(flag: Int) {
            }

            override fun onTempPhotoClick() {
                val permissionUtil = PermissionUtil.getInstance()
                // Storage permission must be granted before the snapshot is saved. Otherwise only
                // a toast is shown.
                if (permissionUtil?.requestStorageComm(this@CruiseRemoteChangeActivity) == true) {
                    videoPlayFragment?.saveTempPhoto(mShopId)
                } else {
                    ToastUtil.showToast(this@CruiseRemoteChangeActivity, R.string.no_permission_r_w)
                }
            }

            override fun hideOrShowPTZLandscape(isShow: Boolean) {
                super.hideOrShowPTZLandscape(isShow)
                KLog.i("CruiseRemoteChangeActivity", "hideOrShowPTZLandscape(isShow: $isShow)~")
                if (isShow) {
                    //校验权限PTZ_CONTROL
                    if (!LoginUtils.isPrivileges("PTZ_CONTROL")) {
                        CommonUtils.showToast(
                            this@CruiseRemoteChangeActivity.applicationContext,
                            this@CruiseRemoteChangeActivity.getString(com.oblaria.lib_video.R.string.privileges_none)
                        )
                        return
                    }
                    //显示ptz布局
                    KLog.i("CruiseRemoteChangeActivity", "显示ptz布局~")
                    binding?.circleControlRl?.circleControlView?.visibility = View.VISIBLE
                    binding?.circleControlRl?.ptzFlexibilityTv?.visibility = View.VISIBLE
                    // Resets the direction pad each time it is shown, so it does not reopen in a
                    // stale state.
                    binding?.circleControlRl?.circleControlView?.reset()
                    binding?.circleControlRl?.quickRl?.visibility = View.VISIBLE
                    this@CruiseRemoteChangeActivity.videoPlayFragment?.checkZoomLayout()
                } else {
                    //隐藏ptz布局
                    KLog.i("CruiseRemoteChangeActivity", "隐藏ptz布局~")
                    binding?.circleControlRl?.circleControlView?.visibility = View.GONE
                    binding?.circleControlRl?.ptzFlexibilityTv?.visibility = View.GONE
                    binding?.circleControlRl?.quickRl?.visibility = View.GONE
                }
            }

            override fun onShowRecordRuler(isShow: Boolean) {
                super.onShowRecordRuler(isShow)
                KLog.i("CruiseRemoteChangeActivity", "onShowRecordRuler(isShow:$isShow)~")

                if (isShow) {
                    showHistoryRV()
                } else {
                    mRulerLayout?.visibility = View.GONE
                    setVideoControlMargin(0F)
                    // When the ruler is hidden during replay, the close-history button stays
                    // reachable so the user can leave replay.
                    if (isReplaying) {
                        videoPlayFragment?.closeHisortyIv?.visibility = View.VISIBLE
                    }
                }
            }

            override fun quickSnapBtnRefresh(tempShow: Boolean, audioShow: Boolean) {
                KLog.i(
                    "CruiseRemoteChangeActivity",
                    "quickSnapBtnRefresh(tempShow:$tempShow,audioShow:$audioShow)"
                )
                binding?.circleControlRl?.quickIv?.visibility = if (tempShow) View.VISIBLE else View.GONE
                binding?.circleControlRl?.audioIv?.visibility = if (audioShow) View.VISIBLE else View.GONE
            }

            override fun showPresetLayout() {
                super.showPresetLayout()
                this@CruiseRemoteChangeActivity.triggerPresetList()
            }

            override fun returnLiving() {
                super.returnLiving()
                this@CruiseRemoteChangeActivity.returnLiveModel()
            }

            override fun onReplayBackEnd(startTime: String?) {
            }

            override fun onReplayBack(startTime: String?, endTime: String?) {
                KLog.i("CruiseRemoteChangeActivity", "textureViewFragment#onReplayBack 30s:startTime:$startTime")
                // Entering replay is recorded here. Both the ruler hiding logic and device
                // switching read this flag.
                isReplaying = true
                mPushStartTime = startTime
                mSayDialog?.setReplayState(true)
            }

            override fun showPtzLayout(_isShow: Boolean) {
                super.showPtzLayout(_isShow)
                showOrHidePtzLayout(_isShow, true)
            }

            override fun onSnapShot(data: ShakeCheckEntity?) {
            }

            override fun onShowHistory() {
                super.onShowHistory()
                // The history ruler is opened here only in portrait, and the live picture keeps
                // playing.
                if (isPortrait) {
                    KLog.e(
                        "CruiseRemoteChangeActivity",
                        "onShowHistory#portrait~仅展示回放条，还是直播画面!"
                    )
                    showHistoryRV()
                }
            }

            override fun onShopSelect(isSelected: Boolean, shop: FavorShop?) {
                super.onShopSelect(isSelected, shop)
            }

            override fun onSpeedSelect(currentSpeed: Int) {
                var currentTimeMillis: Long = 0
                if (binding?.rulerView != null) {
                    currentTimeMillis = binding?.rulerView!!.currentTimeMillis
                }
                var currentTime = System.currentTimeMillis()
                KLog.i(
                    "CruiseRemoteChangeActivity",
                    "current:$currentTime timeview :$currentTimeMillis"
                )
                // Replay may not start later than 30 seconds before now. For example, if now is
                // 12:00:00 and the ruler points at 11:59:50, playback starts at 11:59:30 instead;
                // earlier ruler times are kept as they are.
                val time1 = currentTime - (30 * 1000)
                if (currentTimeMillis > time1) {
                    KLog.i(
                        "CruiseRemoteChangeActivity",
                        "取30s之前的时间回放！$time1"
                    )
                    currentTimeMillis = time1
                }
                // Formats with the device's default time zone, so beginTime and the derived day
                // follow local time.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val beginTime =
                    sdf.format(currentTimeMillis)
                val ymd = DateChangeUtils.StringToString(beginTime, DateChangeUtils.DateStyle.YYYY_MM_DD)
                // The replay window always runs to the end of the same calendar day as beginTime.
                val endTime = "$ymd 23:59:59"
                videoPlayFragment?.playVideoPlayback(beginTime, endTime)
            }

            override fun onQuickShot(
                path: String?,
                sharePlace: Int,
                snapShotTime: Long?,
                destStatus: Int?
            ) {
                KLog.i(
                    "CruiseRemoteChangeActivity",
                    "截屏成功返回本地图片地址~.#onQuickShot(sharePlace:$sharePlace,snapShotTime:$snapShotTime,path:$path)~destStatus:$destStatus"
                )
                quickShotSuccess(path, sharePlace, snapShotTime, destStatus)
            }

            override fun onShowOffline(data: Device?, rvc: RvcVo?) {
                super.onShowOffline(data, rvc)

                this@CruiseRemoteChangeActivity.showAIResolve(data, rvc)
            }

            override fun landScapeOrPortrait(isLandScape: Boolean) {
                // Orientation requests are ignored while the right drawer is open.
                if (binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
                    return
                }
                // 1 asks for landscape and 0 for portrait. Going back to portrait also hides the
                // PTZ layout.
                manualSwitchOrientation(if (isLandScape) 1 else 0)
                if (!isLandScape) {
                    showPtzLayout(false)
                }
            }

            override fun onRewind(currentTime: Long) {
                KLog.i("CruiseRemoteChangeActivity", "onFastForward(currentTime: $currentTime)~")
                binding?.rulerView?.currentTimeMillis = currentTime
            }

            override fun onFastForward(currentTime: Long) {
                KLog.i("CruiseRemoteChangeActivity", "onFastForward(currentTime: $currentTime)~")
                binding?.rulerView?.currentTimeMillis = currentTime
            }

            override fun onVideoFailure(isFlv: Boolean, position: Int) {
                KLog.e(
                    "CruiseRemoteChangeActivity",
                    "onVideoFailure(isFlv: $isFlv, position: $position) "
                )
                hideFragment(cruiseShopFragment)
                // While no device has played yet, a failure moves on to the next device in
                // deviceList. With three devices, a failure at position 0 retries position 1. A
                // failure at position 2, or any failure after a first success, stops the chain and
                // marks the first play as done.
                if (position < deviceList.size - 1 && !isFirstPlayComplete) {
                    videoPlayFragment?.resetVideoPosition(position + 1)
                } else {
                    isFirstPlayComplete = true
                }
            }

            override fun onVideoChange(device: Device?, position: Int) {
                KLog.i(
                    "CruiseRemoteChangeActivity",
                    "onVideoChange(deviceid:${device?.id},pos:$position),isReplaying:$isReplaying"
                )
                mRealPosition = position
                // Reads the device from deviceList by position, as onVideoSuccess does, instead of
                // using the device argument.
                mDeviceData = deviceList[mRealPosition]
                listPickFragment?.setSelectItem(mRealPosition)
                deviceNameTv?.text = mDeviceData?.name
                // Each device switch resets playback speed to 0 before the new device's data is
                // loaded.
                videoPlayFragment?.setCurrentSpeed(0)
                getNewDeviceRvc()

                // After a device switch, day data is reloaded only if replay is active and the
                // ruler is on screen.
                if (isReplaying) {
                    if (mRulerLayout?.visibility == View.VISIBLE) {
                        getDayData()
                    }
                }
                clearVideoCache()
            }
        }

    companion object

}
