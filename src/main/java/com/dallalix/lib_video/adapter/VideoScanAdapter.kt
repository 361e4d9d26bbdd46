/*
 * Binds Device items to video tiles in a RecyclerView and passes user actions out through a
 * Callback. Each VideoViewHolder adds its binding to the shared listViews, so the zoom and
 * portrait toggles resize every created tile at once. The shared isLandscape flag also turns
 * binding into a no-op while full-screen. Taps become Handler messages that handleMessage turns
 * into showing the control bar and scheduling its hiding. Play state arrives from outside through
 * changePlayStatus and gates quick capture and tap handling, while a per-holder viewing-duration
 * controller shows a limit overlay whose action asks the callback to play again.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.databinding.ItemVideoScanViewBinding
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.activity.VideoActivity
import com.dallalix.lib_video.utils.VideoViewingDurationController
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.DeviceCostView
import com.dallalix.lib_video.widget.PlayTextureView
import com.dallalix.lib_video.widget.VideoLoadingView
import com.dallalix.lib_video.widget.VideoViewingLimitOverlay
import com.teldatro.api.OkHttpRequest
import com.teldatro.utils.DensityUtils as DensityUtil
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.ui.base.helpers.SafeHandler
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DeviceIcoUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.ulucu.play.UluListenerManager
import com.ulucu.play.UluPlayerView
import com.videogo.errorlayer.ErrorInfo

/**
 * Holders are inner classes, so they read and write the adapter's callback, isLandscape,
 * lastClickTime and listViews directly; all tiles therefore share one orientation state and one
 * zoom debounce clock.
 */
class VideoScanAdapter(activity: Activity) :
    BaseRecyclerViewHolderAdapter<Device, VideoScanAdapter.VideoViewHolder>(activity) {

    private var callback: Callback? = null
    /**
     * Time of the last accepted zoom click, shared by all holders, so a second zoom tap on any
     * tile within 1000 ms is ignored.
     */
    private var lastClickTime: Long = 0
    private val TAG = "VideoScanAdapter"
    /**
     * When true, tiles are sized to match the parent and binding() returns at once, so the
     * full-screen tile is not rebound.
     */
    var isLandscape: Boolean = false
    /**
     * Holds the binding of each holder created, in creation order; the orientation toggles iterate
     * it so tiles not being bound still get resized.
     */
    private val listViews = mutableListOf<ItemVideoScanViewBinding>()
    fun setCallBack(callback: Callback?) {
        this.callback = callback
    }

    /**
     * onVideoBtnPlay and onViewingDurationReached have empty default bodies, so implementers may
     * leave them out; the rest must be implemented.
     */
    interface Callback {
        fun onNavigateBack()
        fun onQuickShot(path: String?, sharePlace: Int, data: Device?)
        fun onFavorChange(position: Int, isCheck: Device?)
        fun onDetailTo(position: Int, data: Device?)
        fun onLandscape(position: Int, data: Device?)
        fun onPortrait()

        fun onVideoBtnPlay(position: Int, data: Device?) {}

        fun onViewingDurationReached(position: Int, data: Device?) {}
    }

    /**
     * Flips isLandscape rather than setting it to false; detailIv's click calls it only while
     * isLandscape is true, which brings the flag back to false. Every tile returns to full width
     * and 210 dp height, and any exception from layout params is swallowed.
     */
    fun portraitView() {
        try {
            isLandscape = !isLandscape
            listViews.forEach {
                val layoutParams = it.root.layoutParams
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = DensityUtil.dip2px(mActivity, 210f)
                it.root.layoutParams = layoutParams
            }
            callback?.onPortrait()
        } catch (e: Exception) {

        }
    }

    /**
     * Each inflate builds a new holder whose init registers the binding in listViews and wires the
     * click handlers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = ItemVideoScanViewBinding.inflate(layoutInflater, parent, false)
        return VideoViewHolder(binding)
    }

    /**
     * Null list entries are skipped and their view keeps its earlier content; total is the last
     * index, so a list of 5 entries shows 4 on the count item.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        KLog.i(TAG, "onBindViewHolder($position)~ abs pos:${holder.absoluteAdapterPosition}")
        val device = mList[position]
        device?.let { holder.binding(position, device, mList.size - 1) }
    }

    /**
     * Stops the viewing timer before the view is reused, so a timer started for the old device
     * cannot raise the limit overlay on the new one.
     */
    override fun onViewRecycled(holder: VideoViewHolder) {
        holder.cancelViewingDuration()
        super.onViewRecycled(holder)
    }

    /**
     * Implements Handler.Callback; the codes this class sends through mHandler (2048, 1792) are
     * the ones handleMessage acts on, along with the play codes sent from elsewhere.
     */
    inner class VideoViewHolder(val binding: ItemVideoScanViewBinding) : RecyclerView.ViewHolder(binding.root),
        Handler.Callback {

        /**
         * Reads the configured single-screen duration each time through its provider; on expiry it
         * notifies the callback first, then shows the overlay.
         */
        private val viewingDurationController: VideoViewingDurationController
        /**
         * Lazy, but init adds it to rlVideo, so it is created with the holder.
         */
        private val viewingDurationOverlay: VideoViewingLimitOverlay by lazy {
            VideoViewingLimitOverlay(mActivity)
        }
        private var mHandler: SafeHandler<VideoViewHolder>? = null
        private var mVideoModel: VideoViewModel? = null
        var mDeviceData: Device? = null
        private var isULUPlayer = false
        var uluPlayerView: UluPlayerView? = null
        // play status: 1 loading, 2 / 3 loaded, 4 device offline
        private var mVideoPlayStatus: Int? = 0
        var mPosition = 0
        private var mDeviceId: String? = null
        /**
         * Kept between binds; replaced by the ViewModel's value only when that value is non-null.
         */
        private var mNVRType = 1
        var rl_video: View?
        var playTextureView: PlayTextureView
        var iv_cover: ImageView
        var videoLoadingView: VideoLoadingView
        var playBtn: ImageButton
        var controlView: LinearLayout
        var videoFrameLayout: FrameLayout
        var deviceCostView: DeviceCostView
        /**
         * Order matters: the controller must exist before any bind can cancel it, the binding is
         * registered before events are wired, and the overlay is added last over rlVideo, full
         * size, so it covers the video.
         */
        init {
            viewingDurationController = VideoViewingDurationController(
                durationMinutesProvider = {
                    CompanyConfigUtils.getSingleScreenViewingDuration(mActivity)
                },
                onDurationReached = {
                    callback?.onViewingDurationReached(mPosition, mDeviceData)
                    showViewingDurationLimit()
                }
            )
            // A holder created while already full-screen starts at match-parent size, the same as
            // the tiles resized by the zoom toggle.
            if (isLandscape) {
                val layoutParams = itemView.layoutParams
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
                itemView.layoutParams = layoutParams
            }
            listViews.add(binding)
            // The item context must be a VideoActivity or the cast throws; the ViewModel is
            // therefore shared at activity scope with the screen.
            val context: ViewModelStoreOwner = binding.root.context as VideoActivity
            mVideoModel = ViewModelProvider(context)[VideoViewModel::class.java];
            mHandler = SafeHandler<VideoViewHolder>(this)
            rl_video = binding.rlVideo
            playTextureView = binding.playTextureView
            iv_cover = binding.ivCover
            videoLoadingView = binding.videoLoading
            playBtn = binding.videoMbPlay
            controlView = binding.bottomLayout
            videoFrameLayout = binding.videoFrameLayout
            deviceCostView = binding.deviceCostView
            binding.rlVideo.addView(viewingDurationOverlay, android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT
            ))
            addEvents()

        }

        /**
         * Rebinding the same device keeps the viewing timer and overlay as they are; switching
         * from device A to B cancels A's timer and hides the overlay before B's data is stored.
         */
        fun binding(position: Int, device: Device?, total: Int = 0) {
            if (isLandscape) return
            KLog.i(TAG, "binding($position,${device?.id})~$this")
            val previousDeviceId = mDeviceId
            if (previousDeviceId != device?.id) {
                cancelViewingDuration()
                viewingDurationOverlay.hide()
            }
            mPosition = position
            mDeviceData = device
            mDeviceId = device?.id
            mNVRType = mVideoModel?.mNVRType?.value ?: mNVRType
            iv_cover.visibility = View.VISIBLE
            device?.thumbUrl?.let { binding.ivCover.loadImage(it) }
            val thirdPartType = device?.thirdpartType?.toInt() ?: 0
            // third-party type 3 is played with the Ulucu player
            isULUPlayer = 3 == thirdPartType
            if (isULUPlayer && uluPlayerView == null) {
                addUlucView()
            }

            // The count item shows only deviceCountTv; rlVideo is made INVISIBLE rather than GONE,
            // so the tile keeps its layout size.
            val id = mDeviceData?.id
            // id "-1" marks the device count item
            if ("-1" != id) {
                binding.deviceCountTv.visibility = View.GONE
                binding.rlVideo.visibility = View.VISIBLE
                binding.deviceName.visibility = View.INVISIBLE
                binding.bottomLayout.visibility = View.GONE
                binding.deviceCountTv.visibility = View.GONE
                itemView.visibility = View.VISIBLE
                binding.deviceName.text = device?.name
                // Normal items assume a non-null device; the !! throws if one is bound as null.
                DeviceIcoUtils.setDeviceIcon(mActivity, binding.deviceName, device!!.status, device.devIcon)
                binding.deviceName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_E6E6E6))
                // A missing or empty thumbUrl hides the loading view instead of showing an empty
                // thumbnail.
                if (device.thumbUrl?.length ?: 0 > 0) {
                    binding.videoLoading.showThumbUrl(device.thumbUrl)
                } else {
                    binding.videoLoading.visibility = View.GONE
                }
                binding.favorIv?.isChecked = mDeviceData?.isFavor == 1
                // The play button appears only for status 1; other statuses leave the tile without
                // a start control.
                playBtn.visibility = if (device.status == 1) View.VISIBLE else View.GONE
                controlView.visibility = View.GONE
            } else {
                binding.deviceCountTv.visibility = View.VISIBLE
                binding.rlVideo.visibility = View.INVISIBLE
                binding.deviceName.visibility = View.INVISIBLE
                binding.bottomLayout.visibility = View.GONE
                binding.deviceCountTv.text = binding.root.context.getString(com.oblaria.lib_video.R.string.tempate_video_count, total)
            }

        }


        /**
         * A new UluPlayerView has no parent, so the detach branch only matters if that changes;
         * videoFrameLayout is cleared so the player is its only child at match-parent size,
         * centered.
         */
        private fun addUlucView() {
            KLog.i(TAG, "addUluPlayerView()~")
            val lp = FrameLayout.LayoutParams(-1, -1, Gravity.CENTER)
            uluPlayerView = UluPlayerView(mActivity).apply {
                layoutParams = lp
            }
            UluListenerManager.getInstance().init(mActivity)
            uluPlayerView?.let { v ->
                val parent: ViewParent? = v.parent
                if (null != parent) {
                    (parent as FrameLayout).removeAllViews()
                }
                binding.videoFrameLayout.removeAllViews();
                binding.videoFrameLayout.addView(v)
            }
        }



        /**
         * Taps on either video surface post 2048 rather than toggling, so a tap always shows the
         * controls and restarts the hide timer; hiding is left to 1792.
         */
        private fun addEvents() {
            KLog.i(TAG, "addEvents()~")
            binding.playTextureView.setOnClickListener {
                KLog.i(TAG, "click video~position:${position}")
                mHandler?.sendEmptyMessage(2048)
            }
            binding.videoFrameLayout.setOnClickListener {
                KLog.i(TAG, "click video~position:${position}")
                mHandler?.sendEmptyMessage(2048)
            }
            // Hides the play button first so it cannot be tapped twice while the callback starts
            // playback; retry on the loading view uses the same callback.
            binding.videoMbPlay.setOnClickListener {
                it.visibility = View.GONE
                callback?.onVideoBtnPlay(mPosition, mDeviceData)
            }


            binding.videoLoading.setClickListener(object : VideoLoadingView.IVideoClickListener {
                override fun onRetry(v: View?) {
                    callback?.onVideoBtnPlay(mPosition, mDeviceData)
                }

            })


            // Checks run in order: 600 ms repeat guard, storage permission, snapshot privilege,
            // offline (4), not loaded (anything but 2 or 3). Only status 2 reaches onQuickShot
            // with a null path and share place 0; status 3 gets the failure toast.
            binding.videoQuickCapture.setOnClickListener {
                if (!CommonUtils.isFastRepeatClick(600, TAG)) {
                    val permissionUtil = PermissionUtil.getInstance()
                    if (permissionUtil != null && permissionUtil.requestStorageComm(mActivity)) {
                        if (!LoginUtils.isPrivileges("VIDEO_SNAPSHOT")) {
                            ToastUtil.showToast(mActivity, mActivity
                                .getString(com.oblaria.lib_video.R.string.privileges_none))
                            return@setOnClickListener
                        }
                        if (mVideoPlayStatus == 4) {
                            ToastUtil.showToast(binding.favorIv.context, com.oblaria.lib_video.R.string.device_offline)
                            return@setOnClickListener
                        }
                        if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3) {
                            KLog.e(TAG, "video state " + mVideoPlayStatus + " 视频未加载成功，不能快拍!")
                            ToastUtil.showToast(
                                binding.favorIv.context,
                                com.oblaria.lib_video.R.string.video_play_failed_quick_shot
                            )
                            return@setOnClickListener
                        }
                        if (mVideoPlayStatus == 2) {
                            callback?.onQuickShot(null, 0, mDeviceData)
                        } else {
                            ToastUtil.showToast(
                                binding.favorIv.context,
                                com.oblaria.lib_video.R.string.message_quick_fail_message
                            );
                        }
                    }
                }
            }


            // Sends the checked state as it stands when the listener runs as the requested favor
            // state; the server result then sets or restores it.
            binding.favorIv.setOnClickListener {
                favorDevice(binding.favorIv.isChecked)
            }

            binding.detailIv.setOnClickListener {
                if (isLandscape) {
                    portraitView()
                }
                callback?.onDetailTo(mPosition, mDeviceData)
            }
            // A 1000 ms guard on the shared clock; entering full-screen clicks a visible play
            // button first, so the enlarged tile starts playing, then resizes all tiles and
            // notifies the callback.
            binding.videoContainerBottomZoomin.setOnClickListener {
                val clickTime = System.currentTimeMillis()
                if (clickTime - lastClickTime >= 1000) {
                    lastClickTime = clickTime
                    isLandscape = !isLandscape
                    if (isLandscape) {
                        if (binding.videoMbPlay.visibility == View.VISIBLE) {
                            binding.videoMbPlay.performClick()
                        }
                        listViews.forEach {
                            val layoutParams = it.root.layoutParams
                            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
                            it.root.layoutParams = layoutParams
                        }
                        callback?.onLandscape(mPosition, mDeviceData)
                    } else {
                        listViews.forEach {
                            val layoutParams = it.root.layoutParams
                            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                            layoutParams.height = DensityUtil.dip2px(mActivity, 210f)
                            it.root.layoutParams = layoutParams
                        }
                        callback?.onPortrait()
                    }
                }
            }
        }

        /**
         * Posts {"deviceId": id} as JSON to the add or del path. On success both the checkbox and
         * isFavor are set to match the request; on failure the checkbox is restored from isFavor,
         * so the two stay in step.
         */
        private fun favorDevice(isAddFaovr: Boolean) {
            KLog.i(TAG, "favor device isAddFaovr:" + isAddFaovr)
            val okHttpRequestParams = OkHttpRequestParams()
            val paramObj = JSONObject()
            paramObj.put("deviceId", mDeviceData?.id)
            okHttpRequestParams.applicationJson(paramObj)
            val url = if (isAddFaovr) "teldatro-device/favorDevice/add" else "teldatro-device/favorDevice/del"
            OkHttpRequest.post(url, okHttpRequestParams, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    if (isAddFaovr){
                        binding.favorIv?.isChecked=true
                        mDeviceData?.isFavor = 1
                    }else{
                        binding.favorIv?.isChecked=false
                        mDeviceData?.isFavor = 0
                    }
                    callback?.onFavorChange(mPosition, mDeviceData)
                }

                override fun onStart() {

                }

                override fun onFailure(failureCode: Int, msg: String?) {
                    binding.favorIv?.isChecked = mDeviceData?.isFavor == 1
                    ToastUtil.showToast(binding.favorIv.context, msg)
                }

            })

        }


        /**
         * The only writer of mVideoPlayStatus here; the owner of playback must call it for quick
         * capture and the tap handling to work.
         */
        fun changePlayStatus(status: Int) {
            KLog.i(TAG, "changePlayStatus(int status)：" + status);
            this.mVideoPlayStatus = status
        }


        /**
         * Started from outside, typically once playback begins; the controller owns the countdown.
         */
        fun startViewingDuration() {
            viewingDurationController.start()
        }

        fun cancelViewingDuration() {
            viewingDurationController.cancel()
        }

        /**
         * The overlay's action replays the tile through onVideoBtnPlay, the same path as the play
         * button.
         */
        private fun showViewingDurationLimit() {
            viewingDurationOverlay.show {
                callback?.let {
                    it.onVideoBtnPlay(mPosition, mDeviceData)
                }

            }
        }

        /**
         * Shows only when the bar is GONE and hides only when it is VISIBLE, so repeated calls do
         * not replay the slide animations.
         */
        private fun hideOrShowUI(isShow: Boolean) {
            KLog.i(TAG, "hideOrShowUI($isShow)")
            if (isShow) {
                // 显示
                if (controlView != null && controlView.visibility == View.GONE) {
                    controlView.visibility = View.VISIBLE
                    binding.deviceName.visibility = View.VISIBLE
                    YoYo.with(Techniques.SlideInUp).duration(500).playOn(controlView)
                    if (mDeviceData != null && mDeviceData!!.ptzEnable == 1) {
                        if (!LoginUtils.isPrivileges("PTZ_CONTROL")) {
                            return
                        }
                        controlView.visibility = View.VISIBLE
                        binding.deviceName.visibility = View.VISIBLE

                    }
                }
            } else {
                // 隐藏
                if (controlView != null && controlView.visibility == View.VISIBLE) {
                    YoYo.with(Techniques.SlideOutDown).duration(500).playOn(controlView)
                    // Waits the same 500 ms as the slide-out, so the bar is set to GONE only after
                    // the animation has played.
                    mHandler?.postDelayed({
                        controlView.visibility = View.GONE
                        binding.deviceName.visibility = View.GONE
                    }, 500)
                }
            }
        }

        /**
         * Any exception, such as msg.obj not being an ErrorInfo for 103 or 206, is logged and
         * swallowed; every message is reported as handled by returning true.
         */
        override fun handleMessage(msg: Message): Boolean {
            try {
                when (msg.what) {

                    // play succeeded
                    102, 205 -> {
                        binding.videoLoading.visibility = View.GONE
                        binding.videoLoading.stopProgress()
                    }

                    // play failed
                    103, 206 -> KLog.i(
                        TAG,
                        "errorCode:" + (msg.obj as ErrorInfo).errorCode + ",description:" + (msg.obj as ErrorInfo).description
                    )

                    201 -> KLog.i(TAG, "play finish()!")
                    // show progress
                    501 -> binding.videoLoading.startProgress()
                    // hide the controls
                    1792 -> {
                        // Drops any pending auto-hide, so a hide already done by hand is not
                        // repeated later.
                        if (mHandler != null && mHandler!!.hasMessages(1792)) {
                            mHandler?.removeMessages(1792)
                        }
                        hideOrShowUI(false)
                    }

                    // show the controls and hide them again after 5 s
                    2048 -> {
                        //单击
                        if (mVideoPlayStatus != 4) {
                            // Clearing before and after the show, then posting once, leaves
                            // exactly one pending hide. Taps at 0 s and 3 s give a single hide at
                            // 8 s.
                            if (mHandler != null && mHandler!!.hasMessages(1792)) {
                                mHandler?.removeMessages(1792)
                            }
                            hideOrShowUI(true)
                            if (mHandler != null && mHandler!!.hasMessages(1792)) {
                                mHandler?.removeMessages(1792)
                            }
                            mHandler?.sendEmptyMessageDelayed(1792, 5000)
                        }
                    }

                    // hide progress
                    502 -> {
                        binding.videoLoading.visibility = View.GONE
                        binding.videoLoading.stopProgress()
                    }

                    // single tap
                    88888 -> {
                        KLog.i(TAG, "MSG_SINGLE_TAP click!mVideoPlayStatus~:$mVideoPlayStatus")
                        if (mVideoPlayStatus == 2
                            || mVideoPlayStatus == 3
                            || mVideoPlayStatus == 1
                        ) {
                            if (controlView != null && controlView.visibility == View.VISIBLE) {
                                mHandler?.sendEmptyMessage(1792)
                            } else if (controlView != null && controlView.visibility == View.GONE) {
                                mHandler?.sendEmptyMessage(2048)
                            }
                        } else {
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }


    }
}
