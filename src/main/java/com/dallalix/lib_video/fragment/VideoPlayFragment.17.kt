package com.dallalix.lib_video.fragment

import android.text.TextUtils
import android.view.View
import com.oblaria.lib_video.databinding.FragmentVideoPlayBinding
import com.dallalix.lib_video.event.PresetSelectionEvent
import com.dallalix.lib_video.event.WatchStateChangedEvent
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.model.video.AiPlaybackBean
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import java.text.ParseException
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView{

    val TAG: String
    var mCurrentPresetPos = 0 //当前执行的预置点
    private var mSkipeSeconds = 0 //快退||快进的秒数

    var videoType = VideoPlayConstants.VIDEO_FLV
    private var viewpagerScroll = false   //ViewPager是否滚动
    private var isShowProgress = false    //是否带进度条

    private var deviceList: List<Device>? = null
    var mPresettingListData: List<PresettingInfo>? = null
    private var mLastSpeedMenuPos = 0 // 上次点击菜单
    var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null
    private var showOrHideSnapBtn = false //是否显示截图和云台按钮
    private var mIntentFrom: String? = null //fragment启动来源

    /**
     * 快进
     */
    fun fastForwardVideo(startTime: String?, endTime: String?) {
        KLog.i(TAG, "fastForwardVideo startTime:$startTime,endTime:$endTime")
        try {
            if (!TextUtils.isEmpty(startTime)) {
                //有传入时间,直接从传入时间快进
                setPushStartTime(startTime)
                playVideoPlayback(startTime, endTime)
            } else {//没有传入时间,根据推流点快进
                if (!StringUtils.isBlank(pushStartTime)) {

                    val mPushStartTimeDate = zeroTimeFormat.parse(pushStartTime)
                    if (mPushStartTimeDate != null) {
                        val time = mPushStartTimeDate.time
                        // mSkipeSeconds * 1000 is Int arithmetic and is widened to Long only when
                        // added. For example, a push point of 10:00:00 with 30 seconds gives
                        // 10:00:30.
                        val forwardTime = time + mSkipeSeconds * 1000
                        val newTimeString = zeroTimeFormat.format(forwardTime)
                        // The end is always 23:59:59 of the day the new time lands on. A jump past
                        // midnight therefore moves both start and end to the next day.
                        val endTimeString = newTimeString.split(" ")[0] + " 23:59:59"
                        KLog.i(TAG, "快进: 从 $pushStartTime" + " 到 " + newTimeString)

                        // Must run before updateForwardEnable, which reads pushStartTime to decide
                        // the button state.
                        setPushStartTime(newTimeString)
                        //判断是否禁用快进
                        updateForwardEnable()
                        playVideoPlayback(newTimeString, endTimeString)
                        // Takes the text from index 11, which assumes the part before the space is
                        // a ten-character date. For example, "…-…-… 10:00:30" shows as "10:00:30".
                        val hms = newTimeString.subSequence(11, newTimeString.length);
                        KLog.i(TAG, "changeSelectTime hms:"+hms)
                        binding.recordTimeSelectTv.setText(hms);
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "快进失败: " + e.message)
        }

    }

    /**
     * 快退
     */
    fun rewindVideo(startTime: String? = null, endTime: String? = null) {
        KLog.i(TAG, "rewindVideo startTime:$startTime,endTime:$endTime")
        try {
            if (!TextUtils.isEmpty(startTime)) {//有传入时间,直接从传入时间快退

                // pushStartTime is not changed here, so the next rewind with no time still steps
                // from the old push point.
                playVideoPlayback(startTime, endTime)
            } else {//没有传入时间,根据推流点快退
                if (!StringUtils.isBlank(pushStartTime)) {

                    val mPushStartTimeDate = zeroTimeFormat.parse(pushStartTime)
                    if (mPushStartTimeDate != null) {
                        val time = mPushStartTimeDate.time
                        // Same Int multiplication as in fastForwardVideo. For example, 10:00:00
                        // minus 30 seconds gives 09:59:30, and the end becomes 23:59:59 of that
                        // day.
                        val backTime = time - mSkipeSeconds * 1000
                        val newTimeString = zeroTimeFormat.format(backTime)
                        val endTimeString = newTimeString.split(" ")[0] + " 23:59:59"
                        KLog.i(TAG, "快退: 从 $pushStartTime" + " 到 " + newTimeString)

                        setPushStartTime(newTimeString)
                        //判断是否禁用快进
                        updateForwardEnable()

                        playVideoPlayback(newTimeString, endTimeString)
                        val hms = newTimeString.subSequence(11, newTimeString.length);
                        KLog.i(TAG, "changeSelectTime hms:"+hms)
                        binding.recordTimeSelectTv.setText(hms);
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "快退失败: " + e.message)
        }

    }

    @Throws(ParseException::class)
    private fun updateForwardEnable() {
        KLog.i(TAG, "updateForwardEnable~mPushStartTime:$pushStartTime")

        if (!TextUtils.isEmpty(pushStartTime)) {
            val pushDate = zeroTimeFormat.parse(pushStartTime)

            if (pushDate != null) {
                // Fast forward is disabled while the push point is ahead of the device clock. When
                // the two are exactly equal, neither branch runs and the enabled state is kept.
                val pushTimeInMillis = pushDate.time
                //推流点时间大于当前时间
                if (pushTimeInMillis > System.currentTimeMillis()) {
                    KLog.i(TAG, "禁用快进!")
                    binding?.videoFastForwardBtn?.setEnabled(false)


                } else if (pushTimeInMillis < System.currentTimeMillis()) {
                    KLog.i(TAG, "可用快进!")
                    binding?.videoFastForwardBtn?.setEnabled(true)
                }
            }
        }
    }

    /**
     * 动态获取授权码是否过期
     * @return true 已经过期
     */
    fun getExpiredStatus(): Boolean {
        // Falls back to false (and 0 or null in the getters below) when the player view is null.
        return binding?.videoPlPlayView?.isExpired ?: false
    }

    //动态获取每个通道的允许最大时长
    fun getAllowDuration(): Int {
        return binding?.videoPlPlayView?.allowDuration ?: 0
    }

    //动态获取是否有授权码
    fun getIsHaveAuthCode(): Boolean? {
        return binding?.videoPlPlayView?.isHaveAuthCode
    }

    //动态获取过期时间
    fun getExpirationTime(): String? {
        return binding?.videoPlPlayView?.expirationTime
    }

    override fun forceFetchData(): Boolean {
        return false
    }
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun fetchData() {
    }

    override fun dealClickAction(v: View) {

    }

    override fun getLabel(list: List<UserShopTagModel>?) {

    }

    override fun getCruiseScene(list: List<CruiseScene>) {

    }

    override fun getCruiseExecuteDateList(list: List<CruiseExecuteDate>) {

    }

    override fun getShopIds(list: List<AiPlaybackBean>) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PresetSelectionEvent) {
        if (mPresettingListData != null) {
            val size = mPresettingListData!!.size
            for (i in 0 until size) {
                val info = mPresettingListData!![i]
                // Only the first preset whose id matches is selected. If none match,
                // mCurrentPresetPos and the list stay unchanged.
                if (info != null && info.id == event.presetId) {
                    mCurrentPresetPos = i
                    if (mPresettingViewAdapter != null) {
                        mPresettingViewAdapter!!.notifyDataSetChanged()
                    }
                    break
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WatchStateChangedEvent) {
        if (mPresettingViewAdapter != null) {
            val array = mPresettingViewAdapter!!.dataList
            if (array != null) {
                for (info in array) {
                    if (info != null) {
                        // Every other preset is reset to 0, so only presets with the event's scene
                        // id keep a watching flag. This walks the adapter's own list, not
                        // mPresettingListData.
                        info.isWatching = if (info.id == event.sceneId) event.isWatching else 0
                    }
                }
            }
        }
        // Notifies even when the list is null or empty.
        if (mPresettingViewAdapter != null) {
            mPresettingViewAdapter!!.notifyDataSetChanged()
        }
    }

    fun setVideoPlayFrom(videoPlayFrom: Int) {

    }

    lateinit var binding: FragmentVideoPlayBinding
    private var mCallback: IVideoActionCallback? = null
    private lateinit var videoSuccessCallback: IVideoFLVActionCallback

    private var pushStartTime: String? = null

    private var abnormalEnterLocal = false

    private val zeroTimeFormat: SimpleDateFormat

    interface IVideoActionCallback {

        fun landScapeOrPortrait(isLandScape: Boolean)
        fun onShowRecordRuler(isShow: Boolean) {}
        fun onShowHistory() {}
        fun onShowOffline(data: Device?, rvc: RvcVo?) {}
        fun onSnapShot(data: ShakeCheckEntity?)
        fun onQuickShot(path: String?, sharePlace: Int, snapShotTime: Long? = null)
        fun onResolutionChange(isSlave: Int) {}
        fun onVideoChange(device: Device?, position: Int)
        fun onVideoSuccess(isFlv: Boolean, position: Int)
        fun onVideoPause(isFlv: Boolean, position: Int)
        fun onVideoFailure(isFlv: Boolean, position: Int)
        fun onReplayBack(startTime: String?, endTime: String?) {}
        fun onReplayBackEnd(startTime: String?) {}
        fun onVideoStart()
        fun onFlagChange(flag: Int)
        fun showPtzLayout(_isShow: Boolean) {}
        fun returnLiving() {}
        fun onSpeedSelect(currentSpeed: Int) {}
        fun onShopSelect(isRight: Boolean, favorShop: FavorShop?) {}
        fun onTempPhotoClick() {}
    }

    interface IVideoFLVActionCallback {
        fun onServiceNotice(
            isHaveAuthCode: Boolean?,
            isExpired: Boolean,
            expirationTime: String?
        ) {
        }

        fun onCostInfo(isExpired: Boolean, allowDuration: Int)
        fun onGetFlvSuccess(url: String?)
        fun onGetFlvFailed()
    }

    companion object {

        @JvmStatic
        fun getInstance(
            videoType: String, deviceList: List<Device>,
            position: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            // presetNo is passed as -1, and portrait PTZ and launch source are left at their
            // defaults.
            return getInstance(videoType,deviceList,position,-1,viewpagerScroll,showOrHideSnapBtn,false,callback)
        }
        @JvmStatic
        fun getInstance(
            videoType: String, deviceList: List<Device>,
            position: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            return getInstance(videoType,deviceList,position,-1,viewpagerScroll,showOrHideSnapBtn,portraitPtz,callback)
        }
        @JvmStatic
        fun getInstance(
            videoType: String, deviceList: List<Device>,
            position: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, from:String?,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            return getInstance(videoType,deviceList,position,-1,viewpagerScroll,showOrHideSnapBtn,portraitPtz,from,callback)
        }
        @JvmStatic
        fun getInstance(
            videoType: String, deviceList: List<Device>,
            position: Int, presetNo:Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, from:String?,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            // mIntentFrom is assigned only after the delegate has already run refreshData, so
            // refreshData never sees the launch source.
            return getInstance(videoType,deviceList,position,presetNo,viewpagerScroll,showOrHideSnapBtn,portraitPtz,callback).apply {
                this.let {
                    it.mIntentFrom = from
                }
            }
        }
        @JvmStatic
        fun getInstance(
            videoType: String, deviceList: List<Device>,
            position: Int, presetNo:Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            return VideoPlayFragment().apply {
                this@apply.let {
                    it.mCallback = callback
                    it.videoType = videoType
                    // Compared with the literal "VIDEO_FLV", so only that exact string sets the
                    // video flag to 1.
                    if ("VIDEO_FLV" == videoType) {
                        it.setMVideoFlag(1)
                    }
                    it.showOrHideSnapBtn = showOrHideSnapBtn
                    it.viewpagerScroll = viewpagerScroll
                    // Runs last, after callback, type and flags are set, so refreshData sees them
                    // all. portraitPtz is accepted but not read here.
                    it.refreshData(deviceList, position,presetNo)
                }
            }
        }
        fun getInstance(videoType: String, deviceList: List<Device>, callback: IVideoActionCallback?): VideoPlayFragment {
            // Shortcut: position 0, presetNo -1, ViewPager scrolling on, snapshot and PTZ buttons
            // off. Without @JvmStatic, Java callers must go through Companion.
            return getInstance(videoType,deviceList,0,-1,true,false,false,callback);
        }

        @JvmStatic
        fun getInstanceForAbnormal(
            videoType: String, deviceList: List<Device>,
            position: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, abnormalEnter:Boolean,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            return getInstanceForAbnormal(videoType,deviceList,position,-1,viewpagerScroll,showOrHideSnapBtn,false,false,abnormalEnter,callback)
        }
        fun getInstanceForAbnormal(
            videoType: String, deviceList: List<Device>,
            position: Int,presetNo:Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean,isShowProgress:Boolean,abnormalEnter:Boolean,
            callback: IVideoActionCallback?
        ): VideoPlayFragment {
            return VideoPlayFragment().apply {
                this@apply.let {
                    it.mCallback = callback
                    it.videoType = videoType
                    // Set before refreshData so the abnormal-entry mode is already in place when
                    // data loads.
                    it.abnormalEnterLocal = abnormalEnter
                    if ("VIDEO_FLV" == videoType) {
                        it.setMVideoFlag(1)
                    }
                    it.showOrHideSnapBtn = showOrHideSnapBtn
                    it.viewpagerScroll = viewpagerScroll
                    it.isShowProgress = isShowProgress
                    it.refreshData(deviceList, position,presetNo)
                }
            }
        }
    }
    fun startVideoWithNewData(deviceList:List<Device>,i:Int){
        //具名参数,调用presetNo取默认值的重载
        startVideoWithNewData(deviceList, position = i)
    }

}
