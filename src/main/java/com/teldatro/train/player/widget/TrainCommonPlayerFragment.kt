/*
 * Wraps an ExoPlayer in a toolbar fragment and adds custom controls around it: a play button, a
 * seek bar, a gesture layer for brightness, volume, seeking and pinch zoom, speed and resolution
 * pop-ups, and a countdown for required study time. The host builds it through getInstance with a
 * PlayerInnerCallback, sets the countdown and ready listener before initialize runs, then starts
 * media with previewPlay, which either plays at once or shows a mobile-data notice first.
 * onPlaybackStateChanged maps ExoPlayer states onto PlayStatus and reports them to the callback. A
 * MediaProgressRunnable, re-posted every 300 ms on the shared handler, refreshes the labels and
 * seek bar and raises maxPlayedPosition. That value, together with prohibitDragLearn, keeps seeks
 * from going past the furthest point already played.
 */
package com.teldatro.train.player.widget

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.VideoListener
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_document.util.stringForTime2
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentTrainMediaPlayerBinding
import com.teldatro.train.player.callback.OnReadyPlayListener
import com.teldatro.train.player.callback.PlayerInnerCallback
import com.teldatro.train.player.constants.PlayStatus
import com.teldatro.train.player.helper.AudioAnimationView
import com.teldatro.train.player.helper.GestureView
import com.teldatro.train.player.helper.PlayerResolutionRatePopView
import com.teldatro.train.player.helper.PlayerSpeedRatePopView
import com.teldatro.train.utils.Utils
import com.teldatro.train.utils.countdown.CountDownTimerSupport
import com.teldatro.train.utils.countdown.OnCountDownTimerListener
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils
import com.scwang.smart.drawable.ProgressDrawable

import java.net.URLDecoder

/**
 * 自定义播放器载体
 */
class TrainCommonPlayerFragment: BaseToolbarFragment(), Player.EventListener, VideoListener {
    /**
     * Media location given to previewPlay. The play and continue buttons replay it, and
     * FileTypeUtils checks it to choose audio or video handling; when it is empty, play() loads
     * nothing into the player.
     */
    private var path: String = ""
    /**
     * Resume point in seconds. It is used only on the first READY after play(), and only if it
     * lies strictly between 0 and the duration in seconds.
     */
    private var lastTimePlay = 0
    /**
     * When true, every seek target beyond maxPlayedPosition is replaced with the current position,
     * and the progress runnable keeps maxPlayedPosition up to date.
     */
    private var prohibitDragLearn = false
    /**
     * Kept in seconds, like the seek bar progress it is compared with. It only grows, and only
     * while prohibitDragLearn is true.
     */
    private var maxPlayedPosition = 0L //最大播放时间

    //是否显示变速按钮
    private var isShowSpeedRate = false

    //是否计算时长根据倍速返回
    private var countSpeedRate = false

    //当前播放速度
    private var currentSpeedRate = 1.0f
    /**
     * 缩放比例
     */
    private var scaleInit = 1.0f
    /**
     * Pivot values that resetScale restores. They are captured once in initialize from the surface
     * size at that moment.
     */
    private var centerXInit = 0f
    private var centerYInit = 0f
    //是否是缩放状态
    private var isZoomed = false
    //是否是横屏视频模式
    private var landscapeMode = false
    /**
     * Inflated once in onCreateView. Because it is lateinit, any public method that touches the
     * views must not be called before the view exists.
     */
    private lateinit var binding: FragmentTrainMediaPlayerBinding
    private var readyCallBack : OnReadyPlayListener?=null

    /**
     * Read only in initialize: a value above 0 creates the countdown timer, and 0 or less shows
     * the finished text straight away.
     */
    private var readTimes = 0 //需要阅读的时长(秒)
    private var credit = 0.0 //学分
    /**
     * Stays null when readTimes is 0 or less, so countDown() then does nothing.
     */
    private var countDownTimer : CountDownTimerSupport?=null //计时器
    /**
     * A single instance, so removeCallbacks can stop the self-reposting loop before it is posted
     * again.
     */
    private val mediaProgressRunnable: MediaProgressRunnable = MediaProgressRunnable()

    /**
     * Both messages call hideOrShowUI, which toggles the bottom controller.
     * MSG_HIDE_AUDIO_ANIMATION also restarts the 15 s auto-hide, so a controller shown this way
     * hides itself later.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            MSG_HIDE_CONTROLLER -> {
                //触摸UI事件检查
                if (mHandler.hasMessages(MSG_HIDE_CONTROLLER)) {
                    // Drops any other queued hide, so a second toggle cannot bring the controller
                    // straight back after this one hides it.
                    mHandler.removeMessages(MSG_HIDE_CONTROLLER)
                }
                hideOrShowUI()
            }
            MSG_HIDE_AUDIO_ANIMATION -> {
                hideOrShowUI()
                cancelHideBottom()
            }
        }
    }

    /**
     * Created in initPlayer and released in onDestroy. Every call goes through ?. because it is
     * null until initPlayer runs.
     */
    private var player: SimpleExoPlayer? = null
    //播放状态
    private var state: PlayStatus = PlayStatus.IDEL
    /**
     * Set by play() and cleared on the next STATE_READY, so that READY is treated as a media
     * switch.
     */
    private var mediaChange = false

    private var callback: PlayerInnerCallback?=null
    /**
     * True while the user drags the seek bar. During that time MediaProgressRunnable stops moving
     * the thumb under the finger.
     */
    private var isTouch = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is reused when the view is created again, so the same binding and player
        // surface are kept.
        if (rootView == null) {
            binding = FragmentTrainMediaPlayerBinding.inflate(inflater,container,false)
            rootView = binding.root
        }
        return rootView
    }

    override fun provideLayoutResourceID(): Int {
        // The layout comes from view binding in onCreateView, so no resource id is supplied here.
        return -1
    }

    /**
     * The player is built before the listeners are attached. The seek bar and gestures stay
     * disabled until the first STATE_READY enables them.
     */
    override fun initialize() {
        binding.ivLoadingProgress.setImageDrawable(ProgressDrawable())
        initSpeedSwitch()
        initPlayer()
        binding.sbProgress.isEnabled = false
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                bFromUser: Boolean
            ) {
                // This also fires for programmatic updates from MediaProgressRunnable. Progress is
                // in seconds, so it is multiplied by 1000 for the time formatter, while the
                // duration is already in ms.
                binding.spbProgressVideo.progress = progress
                binding.spbProgressVideo.max =
                    ((player?.duration ?: C.TIME_UNSET) / 1000).toInt()
                binding.tvProgressChangeDisplay.text =
                    stringForTime2(progress * 1000L) + " / " +
                            stringForTime2(player?.duration ?: C.TIME_UNSET)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                //取消渐隐的指令
                cancelHideBottom()
                isTouch = true
                binding.flControlFeedback.visibility = View.VISIBLE
                //只显示进度条布局
                binding.llVideoProgressLayout.visibility = View.VISIBLE
                binding.llVideoLightLayout.visibility = View.GONE
                binding.llVideoSoundLayout.visibility = View.GONE
            }

            // Playback resumes if it was paused, then the target is clamped. Example:
            // maxPlayedPosition 120, prohibitDragLearn true, dragged to 200 while playing at 95 s
            // gives a seek to 95000 ms and a toast.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //未在播放则恢复播放
                if(player?.isPlaying == false){
                    resume()
                }
                var pos = seekBar.progress.toLong()
                if(pos > maxPlayedPosition && prohibitDragLearn) {
                    //禁止快进
                    pos = (player?.currentPosition ?: C.TIME_UNSET) / 1000
                    ToastUtil.showCenterToast(mActivity,mActivity.getString(
                        R.string.train_drag_learn_tip))
                }
                player?.seekTo(pos  * 1000)
                isTouch=false
                binding.flControlFeedback.visibility = View.GONE
            }

        })
        // All of these clicks are routed to dealClickAction.
        setSomeOnClickListeners(
            binding.btnPlay,
            binding.ibZoom,
            binding.gestureView,
            binding.ivSpeed,
            binding.ivResolution,
            binding.btnContinuePlay
        )

        //记录播放区域中心点
        centerXInit = binding.playSurface.width / 2f
        centerYInit = binding.playSurface.height / 2f

        // Stays off until onPlaybackStateChanged sees STATE_READY, and is turned off again on
        // STATE_IDLE.
        binding.gestureView.setGestureEnable(false)
        //手势
        binding.gestureView.setGestureListener(object : GestureView.GestureListener {
            override fun onGestureBrightness(brightness: Float) {
                binding.flControlFeedback.visibility = View.VISIBLE
                //只显示亮度布局
                binding.llVideoLightLayout.visibility = View.VISIBLE
                binding.llVideoProgressLayout.visibility = View.GONE
                binding.llVideoSoundLayout.visibility = View.GONE
                binding.spbProgressBrightness.progress = (brightness * 100).toInt()
                binding.spbProgressBrightness.max = 100
            }

            override fun onGestureVolume(volume: Int, maxVolume: Int) {
                binding.flControlFeedback.visibility = View.VISIBLE
                //只显示声音布局
                binding.llVideoLightLayout.visibility = View.GONE
                binding.llVideoProgressLayout.visibility = View.GONE
                binding.llVideoSoundLayout.visibility = View.VISIBLE
                binding.spbProgressSound.progress = volume
                binding.spbProgressSound.max =  maxVolume
            }

            // This only previews the target in the overlay. The actual seek happens in
            // onGestureProgressUp with the same clamp.
            override fun onGestureProgress(progress: Int, duration: Int) {
                var newProgress = progress
                binding.flControlFeedback.visibility = View.VISIBLE
                //只显示进度条布局
                binding.llVideoLightLayout.visibility = View.GONE
                binding.llVideoProgressLayout.visibility = View.VISIBLE
                binding.llVideoSoundLayout.visibility = View.GONE

                if(progress > maxPlayedPosition && prohibitDragLearn) {
                    //禁止快进
                    newProgress = ((player?.currentPosition ?: C.TIME_UNSET) / 1000).toInt()
                }
                binding.spbProgressVideo.progress = newProgress
                binding.spbProgressVideo.max = duration
                binding.tvProgressChangeDisplay.text =
                    stringForTime2(newProgress * 1000L) + " / " +
                            stringForTime2(duration * 1000L)
            }

            override fun onGestureProgressUp(progress: Int, duration: Int) {
                var newProgress = progress
                if(progress > maxPlayedPosition && prohibitDragLearn){
                    //禁止快进
                    newProgress = ((player?.currentPosition ?: C.TIME_UNSET) / 1000).toInt()
                    ToastUtil.showCenterToast(mActivity,mActivity.getString(
                        R.string.train_drag_learn_tip
                    ))
                }
                // Seeks only when the target lies strictly inside the range. With a duration of
                // 300 s, a release at 0 or at 300 leaves the position unchanged.
                if (newProgress in 1..(duration - 1)) {
                    player?.seekTo(newProgress * 1000L)
                }
            }

            override fun onScrollGestureEnd() {
                binding.flControlFeedback.visibility = View.GONE
            }

            // The surface is scaled around the pinch centre. Repeated callbacks with an unchanged
            // scale are ignored.
            override fun onGestureScale(scale: Float, centerX: Float, centerY: Float) {
                if(scaleInit != scale){
                    //新的scale和最后保存的不一致才触发一次
                    binding.playSurface.pivotX = centerX
                    binding.playSurface.pivotY = centerY
                    binding.playSurface.scaleY = scale
                    binding.playSurface.scaleX = scale
                    scaleInit = scale
                }
            }

            override fun onGestureSingleTap() {
                // Taps do nothing while IDEL. A visible controller is hidden through
                // MSG_HIDE_CONTROLLER, and a hidden one is shown through MSG_HIDE_AUDIO_ANIMATION,
                // which also schedules its hide.
                if (state != PlayStatus.IDEL) {
                    if (binding.llMediaController.visibility == View.VISIBLE) {
                        mHandler.sendEmptyMessage(MSG_HIDE_CONTROLLER)
                    } else if (binding.llMediaController.visibility == View.GONE){
                        mHandler.sendEmptyMessage(MSG_HIDE_AUDIO_ANIMATION)
                    }
                }
            }

            // Duration in whole seconds, or 0 while ExoPlayer still reports C.TIME_UNSET.
            override fun getDuration(): Int =
                if(player?.duration ?: C.TIME_UNSET != C.TIME_UNSET)
                    ((player?.duration ?: C.TIME_UNSET) / 1000).toInt()
                else 0

            override fun getCurrentProgress(): Int =
                ((player?.currentPosition ?: C.TIME_UNSET) / 1000).toInt()

            override fun getWindow(): Window = mActivity.window

        })
        //设置学分和阅读时长
        if(readTimes > 0){
            // Example: readTimes 600 gives 600000 ms counted in 1 s ticks. The timer is created
            // here but is only started by countDown with the start action.
            binding.tvMaterialTicketDown.text = Utils.textCountDownStyle(mActivity,
                readTimes.toLong(),
               credit)
            countDownTimer = CountDownTimerSupport()
            countDownTimer?.setCountDownInterval((1000).toLong())
            countDownTimer?.setMillisInFuture(readTimes.toLong() * 1000)
            //计算时长是否还要变速根据缩放速率
            if(countSpeedRate){
                // With speed counting on, the timer follows the playback rate that
                // changePlaySpeedRate sets later as well.
                countDownTimer?.setSpeedFactor(currentSpeedRate)
            }
            countDownTimer?.setOnCountDownTimerListener(object : OnCountDownTimerListener{
                override fun onTick(millisUntilFinished: Long) {
                    //未结束前继续显示剩余时间和学分
                    if(millisUntilFinished > 0){
                        // Integer division truncates, so 59999 ms left shows as 59 s.
                        binding.tvMaterialTicketDown.text =
                            Utils.textCountDownStyle( mActivity,
                                millisUntilFinished / 1000, credit)
                    }
                }

                override fun onFinish() {
                    //显示阅读时间到
                    binding.tvMaterialTicketDown.text = getString(R.string.train_need_str_time_str_finish)
                    binding.tvMaterialTicketDown.setTextColor(ContextCompat.getColor(
                        mActivity,
                        R.color.white
                    ))
                    // Tells the host that the required time has been reached.
                    callback?.countDownFinish()
                }

                override fun onCancel() {

                }
            })
        } else {
            //直接显示阅读时间到
            binding.tvMaterialTicketDown.text = getString(R.string.train_need_str_time_str_finish)
            binding.tvMaterialTicketDown.setTextColor(ContextCompat.getColor(
                mActivity,
                R.color.white
            ))
        }
        mHandler.sendEmptyMessage(MSG_HIDE_AUDIO_ANIMATION)
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {
        when {
            // The button has four branches. It pauses while playing, starts path from IDEL,
            // rewinds to 0 after FINISH, and otherwise resumes. Every press restarts the
            // controller's 15 s auto-hide.
            v === binding.btnPlay -> {
                cancelHideBottom()
                if (isPlaying()) {
                    pause()
                } else if (state == PlayStatus.IDEL) {
                    play(path)
                } else if(state == PlayStatus.FINISH) {
                    player?.seekTo(0)
                } else {
                    resume()
                }
            }
            // The zoom flag, icon and callback are toggled together. landscapeMode comes from the
            // video size, or is forced to true for audio, so the host can choose the orientation.
            v === binding.ibZoom -> {
                if (state != PlayStatus.IDEL) {
                    cancelHideBottom()
                    if (isZoomed){
                        isZoomed = false
                        binding.ibZoom.background = ContextCompat.getDrawable(mActivity,
                            R.drawable.icon_new_player_rotate)
                        callback?.onPlayZoomChange(false,landscapeMode)
                    } else {
                        isZoomed = true
                        binding.ibZoom.background = ContextCompat.getDrawable(mActivity,
                            R.drawable.icon_rotation_scale)
                        callback?.onPlayZoomChange(true,landscapeMode)
                    }
                    //缩放状态且为视频文件时显示分辨率切换
                    if (isZoomed && FileTypeUtils.isVideoFile(path)) {
                        binding.ivResolution.visibility = View.VISIBLE
                    } else {
                        binding.ivResolution.visibility = View.GONE
                    }
                }
            }
            // The resolution pop-up is closed first, so that only one pop-up is open at a time.
            // Then the speed pop-up is toggled.
            v === binding.ivSpeed -> {
                if (state != PlayStatus.IDEL) {
                    if (binding.popResolutionRateChange.visibility == View.VISIBLE) {
                        binding.popResolutionRateChange.visibility = View.INVISIBLE
                    }
                    if (binding.popSpeedRateChange.visibility == View.VISIBLE) {
                        binding.popSpeedRateChange.visibility = View.INVISIBLE
                    } else {
                        showSpeedPopup()
                    }
                }
            }
            v === binding.ivResolution -> {
                if (state != PlayStatus.IDEL) {
                    // The resolution pop-up opens only when the host's onShowSpeedRateChange
                    // returns true.
                    if (callback?.onShowSpeedRateChange() == true) {
                        if (binding.popSpeedRateChange.visibility == View.VISIBLE) {
                            binding.popSpeedRateChange.visibility = View.INVISIBLE
                        }
                        if (binding.popResolutionRateChange.visibility == View.VISIBLE) {
                            binding.popResolutionRateChange.visibility = View.INVISIBLE
                        } else {
                            showResolutionPopup()
                        }
                    }
                }
            }
            v === binding.btnContinuePlay -> {
                // The user has accepted mobile data on the notice, so the media starts.
                binding.rlNetTips.visibility = View.GONE
                play(path)
            }
            else -> {}
        }
    }

    /**
     * Maps ExoPlayer states onto PlayStatus. Each branch also syncs the play icon, the loading
     * spinner and whether input is allowed.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_IDLE -> {
                binding.gestureView.setGestureEnable(false)
                binding.sbProgress.isEnabled = false
            }
            Player.STATE_BUFFERING -> {
                // skip=true leaves the audio animation running during a buffering pause.
                updatePlayStatus(false,true)
                startLoading()
                // Buffering before the first READY is not reported, so the host only sees
                // BUFFERING after START.
                if(state != PlayStatus.IDEL){
                    state = PlayStatus.BUFFERING
                    callback?.onPlayStatus(state)
                }
            }
            Player.STATE_READY -> {
                updatePlayStatus(player?.playWhenReady == true,true)
                stopLoading()
                binding.gestureView.setGestureEnable(true)
                binding.sbProgress.isEnabled = true
                // mediaChange marks the first READY after play(). Coming from IDEL, it reports
                // START and initSuccess first and then SWITCH. Every later READY, after buffering
                // or a seek, reports RESUME instead, or PAUSE while paused.
                if (mediaChange) {
                    mediaChange = false
                    if(state == PlayStatus.IDEL){
                        state = PlayStatus.START
                        callback?.onPlayStatus(state)
                        callback?.initSuccess()
                    }
                    state = PlayStatus.SWITCH
                    callback?.onPlayStatus(state)
                    val duration = ((player?.duration ?: C.TIME_UNSET)/1000).toInt()
                    // Example: lastTimePlay 90 with a duration of 300 s seeks to 90000 ms. A value
                    // of 0, or one at or beyond the end, is ignored.
                    if(lastTimePlay in 1..(duration - 1)){
                        //跳转到上次播放的位置
                        player?.seekTo((lastTimePlay * 1000).toLong())
                    }
                } else {
                    state = if (player?.playWhenReady == true) PlayStatus.RESUME else PlayStatus.PAUSE
                    callback?.onPlayStatus(state)
                }
            }
            Player.STATE_ENDED -> {
                // state is set before updatePlayStatus, so showAudioAnimation passes true to
                // pauseAnimation.
                state = PlayStatus.FINISH
                //播放完成处理
                updatePlayStatus(false,false)
                // For audio, handleMediaFinish is left to the animation's onAnimationEnd listener
                // that play() registers.
                if (FileTypeUtils.isAudioFile(path)) {
                    //音频文件由音频处理
                } else {
                    handleMediaFinish()
                }
            }
        }
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        super.onVideoSizeChanged(
            width,
            height,
            unappliedRotationDegrees,
            pixelWidthHeightRatio
        )
        // A square video counts as portrait here. For audio, play() sets the value to true
        // directly.
        landscapeMode = width > height
    }

    override fun onDestroy() {
        if (mHandler != null) {
            // Stops the 300 ms loop so that it does not touch views or the player after
            // destruction.
            mHandler.removeCallbacks(mediaProgressRunnable)
        }
        // Listeners are detached before release, so no callbacks reach this fragment during
        // teardown.
        player?.removeListener(this)
        player?.removeVideoListener(this)
        player?.release()
        super.onDestroy()
    }

    /**
     * 重新创建使用播放
     */
    fun previewPlay(path: String,
                    lastTime:Int,
                    lastMaxPlayedPosition: Long,
                    isDragLearn: Boolean = false,
                    isShowSpeedRate: Boolean = false,
                    countSpeed: Boolean = false) {
        // Stores the settings for this media before choosing between playing now and showing the
        // mobile-data notice.
        this.path = path
        this.lastTimePlay = lastTime
        this.prohibitDragLearn = isDragLearn
        this.maxPlayedPosition = lastMaxPlayedPosition
        this.isShowSpeedRate = isShowSpeedRate
        this.countSpeedRate = countSpeed
        // The stored date that play() last wrote. When it equals today, the notice is skipped, so
        // off Wi-Fi the user is asked at most once a day.
        val oldDate = EasyDataStore.getData(mActivity, FLOW_INSPECT, "")
        //是否是wifi环境
        val isWifi = NetUtils.isWifiConnected(mActivity)
        //wifi环境或当天已提示过流量时直接播放
        if (isWifi || oldDate == DateChangeUtils.getLatestTimeString(
                DateChangeUtils.DateStyle.YYYY_MM_DD)){
            binding.rlNetTips.visibility = View.GONE
            binding.rlPlayContainer.visibility = View.VISIBLE
            // The container is shown here because this branch skips the notice.
            play(path)
        } else {
            binding.rlNetTips.visibility = View.VISIBLE
            // The cover is hidden so the notice with its continue button is what shows.
            // btnContinuePlay then calls play(path).
            binding.ivCourseCover.visibility = View.GONE
        }
    }

    /**
     * Loads and starts path. The runnable, icons and date record are updated too, and the next
     * READY reports START or SWITCH.
     */
    private fun play(path: String) {
        //音频文件开启动画
        val isAudioFile = FileTypeUtils.isAudioFile(path)
        mediaChange = true
        if (isAudioFile) {
            binding.audioAnimationView.visibility = View.VISIBLE
            //根据文件类型
            binding.audioAnimationView.setOnAnimationListener(object : AudioAnimationView.OnAnimationListener{
                override fun onAnimationStart() {
                }

                override fun onAnimationEnd() {
                    //结束回调
                    handleMediaFinish()
                }
            })
            // Audio is treated as landscape for the zoom callback.
            landscapeMode = true
        } else {
            binding.audioAnimationView.visibility = View.GONE
        }
        if(path.isNotEmpty()){
            player?.let {
                // The path is URL-decoded first, so percent-escaped characters reach
                // MediaItem.fromUri decoded.
                val filePath = URLDecoder.decode(path,"utf-8")
                val mediaItem: MediaItem =
                    MediaItem.fromUri(filePath)
                it.setMediaItem(mediaItem)
                it.prepare()
                it.play()
                // Removing the runnable before posting it keeps a single progress loop even when
                // play() is called repeatedly.
                mHandler.removeCallbacks(mediaProgressRunnable)
                mHandler.postDelayed(mediaProgressRunnable,300)
                updatePlayStatus(true,false)
            }
        }
        if (isShowSpeedRate) {
            binding.ivSpeed.visibility = View.VISIBLE
        } else {
            binding.ivSpeed.visibility = View.GONE
        }
        // Records today on every play, including on Wi-Fi, so previewPlay skips the notice for the
        // rest of the day.
        EasyDataStore.putData(mActivity,
            FLOW_INSPECT,
            DateChangeUtils.getLatestTimeString(
            DateChangeUtils.DateStyle.YYYY_MM_DD
        ))
    }


    /**
     * 恢复播放
     */
    fun resume() {
        // Reports RESUME right away, without waiting for a state change, and restarts the progress
        // loop.
        player?.play()
        updatePlayStatus(true,false)
        state = PlayStatus.RESUME
        callback?.onPlayStatus(state)
        mHandler.removeCallbacks(mediaProgressRunnable)
        mHandler.postDelayed(mediaProgressRunnable,300)
    }

    /**
     * 暂停播放
     */
    fun pause() {
        // Stopping the loop freezes the labels and leaves maxPlayedPosition where it is while
        // paused.
        player?.pause()
        updatePlayStatus(false,false)
        state = PlayStatus.PAUSE
        callback?.onPlayStatus(state)
        mHandler.removeCallbacks(mediaProgressRunnable)
    }

    /**
     * 停止播放
     */
    fun stop() {
        // Acts only while playing. A paused player is not released by this method.
        if (isPlaying()) {
            updatePlayStatus(false,false)
            player?.let {
                it.release()
                mHandler.removeCallbacks(mediaProgressRunnable)
            }
        }
    }

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean {
        player?.let {
            // Reads ExoPlayer's isPlaying, which is false while buffering, paused or ended.
            return it.isPlaying
        }
        return false
    }

    /**
     * 获取当前播放进度(秒)
     */
    fun getLastPlayProgress(): Int = ((player?.currentPosition ?: C.TIME_UNSET) / 1000).toInt()

    //获取当前播放速度
    fun getCurrentPlaySpeedRate(): Float {
        // Holds the value from the last changePlaySpeedRate call, 1.0 by default.
        return currentSpeedRate
    }

    //设置封面
    fun setVideoDefaultCover(url: String?) {
        // Glide loads the cover into ivCourseCover, with default_material_cover as the fallback
        // image.
        GlideUtils.create(mActivity, url, binding.ivCourseCover,  R.drawable.default_material_cover)
    }

    /**
     * 处理播放完成
     */
    fun handleMediaFinish() {
        // Reports the current state, which is FINISH when called after STATE_ENDED or the audio
        // animation's end. Leaving zoom tells the host to restore the normal layout.
        callback?.onPlayStatus(state)
        //视频播放完成恢复缩放至默认
        if (isZoomed) {
            isZoomed = false
            callback?.onPlayZoomChange(false,landscapeMode)
        }
    }

    /**
     * 刷新控制面板状态
     * @param isPlay 是否正在进行
     * @param skip 是否跳过状态提示
     */
    private fun updatePlayStatus(isPlay: Boolean,skip:Boolean = false) {
        // Player-state callbacks pass skip=true, so only explicit play, pause, resume and end
        // calls drive the audio animation.
        if (isPlay) {
            binding.btnPlay.setBackgroundResource(R.drawable.ico_pause_cu)
        } else {
            binding.btnPlay.setBackgroundResource(R.drawable.ico_play_cu)
        }
        if (!skip) {
            showAudioAnimation(isPlay)
        }
    }

    /**
     * 底部控制面板控制
     */
    private fun hideOrShowUI(){
        // Each call toggles the controller and countdown label. Hiding slides both out for 600 ms
        // and only sets them to GONE after that, so the animation can finish first.
        if (binding.llMediaController.visibility == View.GONE) {
            binding.llMediaController.visibility = View.VISIBLE
            YoYo.with(Techniques.SlideInUp).duration(600).playOn(binding.llMediaController)
            binding.tvMaterialTicketDown.visibility = View.VISIBLE
            YoYo.with(Techniques.SlideInDown).duration(600).playOn(binding.tvMaterialTicketDown)
        } else {
            YoYo.with(Techniques.SlideOutDown).duration(600).playOn(binding.llMediaController)
            mHandler.postDelayed({
                // GONE also triggers the global layout listeners in initSpeedSwitch, which close
                // any open pop-up.
                binding.llMediaController.visibility = View.GONE
            },600)
            YoYo.with(Techniques.SlideOutUp).duration(600).playOn(binding.tvMaterialTicketDown)
            mHandler.postDelayed({
                binding.tvMaterialTicketDown.visibility = View.GONE
            },600)
        }
    }

    private fun showAudioAnimation(isPlay: Boolean) {
        if (!isPlay) {
            // The argument tells the animation whether playback has ended, which is true only
            // after STATE_ENDED has set FINISH.
            binding.audioAnimationView.pauseAnimation(state == PlayStatus.FINISH)
        } else {
            binding.audioAnimationView.resumeAnimation()
        }
    }

    /**
     * 重新计时媒体播放控制器的自动隐藏
     */
    private fun cancelHideBottom() {
        if (mHandler.hasMessages(MSG_HIDE_CONTROLLER)) {
            mHandler.removeMessages(MSG_HIDE_CONTROLLER)
        }
        // Restarts the auto-hide countdown, so the controller hides 15000 ms after the last
        // interaction.
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 15000)
    }

    /**
     * 开始加载
     */
    private fun startLoading() {
        // The check keeps repeated BUFFERING events from restarting the spinner. The cast relies
        // on the ProgressDrawable that initialize sets.
        if (binding.ivLoadingProgress.visibility != View.VISIBLE) {
            binding.ivLoadingProgress.visibility = View.VISIBLE
            (binding.ivLoadingProgress.drawable as Animatable).start()
        }
    }

    /**
     * 停止加载
     */
    private fun stopLoading() {
        (binding.ivLoadingProgress.drawable as Animatable).run {
            // Checked first, so STATE_READY without an earlier buffering phase only hides the
            // view.
            if (isRunning) {
                stop()
            }
        }
        binding.ivLoadingProgress.visibility = View.GONE
    }

    /**
     * Returns the surface to scale 1 around the centre that initialize recorded. The next pinch
     * then starts from 1 again, because scaleInit is reset too.
     */
    fun resetScale(){
        scaleInit = 1.0f
        binding.playSurface.pivotX = centerXInit
        binding.playSurface.pivotY = centerYInit
        binding.playSurface.scaleY = scaleInit
        binding.playSurface.scaleX = scaleInit
    }

    /**
     * Decoder fallback lets ExoPlayer try another decoder if the first one fails. This runs inside
     * initialize, so readyCallBack must be set before initialize to receive ready().
     */
    private fun initPlayer(){
        //创建播放器实例
        val renderersFactory = DefaultRenderersFactory(mActivity)
            .setEnableDecoderFallback(true)

        val simpleExoPlayer = SimpleExoPlayer.Builder(mActivity, renderersFactory)
            .build()
        binding.playSurface.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT //居中显示
        binding.playSurface.player = simpleExoPlayer
        player = simpleExoPlayer
        // Pitch stays 1.0, so a speed change does not change the pitch.
        player?.setPlaybackParameters(
            PlaybackParameters(currentSpeedRate,
            1.0f))
        player?.addListener(this)
        player?.addVideoListener(this)
        readyCallBack?.ready()
    }

    /**
     * 创建变速和分辨率设置
     */
    private fun initSpeedSwitch() {
        // The open pop-up is placed again whenever its anchor button moves or resizes, so it stays
        // above the button.
        binding.ivSpeed.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (binding.popSpeedRateChange.visibility == View.VISIBLE) {
                showSpeedPopup()
            }
        }
        binding.ivResolution.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (binding.popResolutionRateChange.visibility == View.VISIBLE) {
                showResolutionPopup()
            }
        }
        binding.popSpeedRateChange.setOnSpeedChangeListener(object : PlayerSpeedRatePopView.OnSpeedChangeListener{
            override fun onSpeedRateChange(rate: Float) {
                binding.popSpeedRateChange.visibility = View.INVISIBLE
                // Only forwards the choice. The rate takes effect when the host calls
                // changePlaySpeedRate.
                callback?.speedRateChange(rate)
            }
        })
        // The speed pop-up is closed whenever the controller has become GONE after a layout pass.
        binding.llMediaController.viewTreeObserver.addOnGlobalLayoutListener {
            if (binding.llMediaController.visibility == View.GONE) {
                if (binding.popSpeedRateChange.visibility == View.VISIBLE) {
                    binding.popSpeedRateChange.visibility = View.INVISIBLE
                }
            }
        }
        binding.popResolutionRateChange.setOnSpeedChangeListener(object : PlayerResolutionRatePopView.OnChangeListener{
            override fun onRateChange(rate: Int) {
                binding.popResolutionRateChange.visibility = View.INVISIBLE
                // Rates 0, 1 and 2 map to high, medium and low labels, and any other value blanks
                // the label.
                binding.ivResolution.text = when (rate) {
                    0 -> mActivity.getString(R.string.train_video_resolution_high)
                    1 -> mActivity.getString(R.string.train_video_resolution_medium)
                    2 -> mActivity.getString(R.string.train_video_resolution_low)
                    else -> ""
                }
                // The current position in seconds goes with the rate, so the host can reload the
                // other resolution at the same point.
                callback?.resolutionRateChange(rate,getLastPlayProgress())
            }
        })
        binding.llMediaController.viewTreeObserver.addOnGlobalLayoutListener {
            if (binding.llMediaController.visibility == View.GONE) {
                if (binding.popResolutionRateChange.visibility == View.VISIBLE) {
                    binding.popResolutionRateChange.visibility = View.INVISIBLE
                }
            }
        }
    }

    //功能函数
    fun changePlaySpeedRate(speedRate: Float) {
        this.currentSpeedRate = speedRate
        // Example: a rate of 1.5 shows "1.5x", and 1.0 shows "1.0x".
        binding.ivSpeed.text = "${speedRate}x"
        player?.setPlaybackParameters(
            PlaybackParameters(currentSpeedRate,
            1.0f))
        // The study countdown follows the new rate only when speed counting was enabled in
        // previewPlay.
        if (countSpeedRate) {
            countDownTimer?.setSpeedFactor(currentSpeedRate)
        }
    }

    /**
     * 设置全屏或窗口状态
     */
    fun setFullStatus(isZoom: Boolean) {
        // Sets the flag and icon without calling onPlayZoomChange, for zoom changes that come from
        // the host.
        this.isZoomed = isZoom
        if(isZoom){
            binding.ibZoom.background = ContextCompat.getDrawable(mActivity,
                R.drawable.icon_rotation_scale)
        } else {
            binding.ibZoom.background = ContextCompat.getDrawable(mActivity,
                R.drawable.icon_new_player_rotate)
        }
    }

    /**
     * 在变速按钮上方居中显示变速弹窗
     */
    private fun showSpeedPopup() {
        // Both views are posted first, so their sizes are known. Example: anchor x 500, width 80,
        // pop width 128 and container x 0 give offsetX 476. Anchor y 900, pop height 328 and
        // container y 100 give offsetY 472.
        binding.ivSpeed.post {
            binding.popSpeedRateChange.post {
                val anchorLocation = IntArray(2)
                binding.ivSpeed.getLocationOnScreen(anchorLocation)
                val anchorWidth = binding.ivSpeed.width
                //弹窗未测量时使用默认尺寸
                val popWidth = if (binding.popSpeedRateChange.width > 0) {
                    binding.popSpeedRateChange.width
                } else {
                    DensityUtils.dp2px(mActivity, 64)
                }
                val popHeight = if (binding.popSpeedRateChange.height > 0) {
                    binding.popSpeedRateChange.height
                } else {
                    DensityUtils.dp2px(mActivity, 164)
                }
                val containerLocation = IntArray(2)
                binding.rlPlayContainer.getLocationOnScreen(containerLocation)
                val offsetX = anchorLocation[0] + anchorWidth / 2 - popWidth / 2 - containerLocation[0]
                val offsetY = anchorLocation[1] - popHeight - containerLocation[1]
                val popView = binding.popSpeedRateChange
                popView.visibility = View.VISIBLE
                popView.x = offsetX.toFloat()
                popView.y = offsetY.toFloat()
            }
        }
    }

    /**
     * 在分辨率按钮上方居中显示分辨率弹窗
     */
    private fun showResolutionPopup() {
        // Placed the same way as the speed pop-up, centred above its button, but with a 100dp
        // default height.
        binding.ivResolution.post {
            binding.popResolutionRateChange.post {
                val anchorLocation = IntArray(2)
                binding.ivResolution.getLocationOnScreen(anchorLocation)
                val anchorWidth = binding.ivResolution.width
                //弹窗未测量时使用默认尺寸
                val popWidth = if (binding.popResolutionRateChange.width > 0) {
                    binding.popResolutionRateChange.width
                } else {
                    DensityUtils.dp2px(mActivity, 64)
                }
                val popHeight = if (binding.popResolutionRateChange.height > 0) {
                    binding.popResolutionRateChange.height
                } else {
                    DensityUtils.dp2px(mActivity, 100)
                }
                val containerLocation = IntArray(2)
                binding.rlPlayContainer.getLocationOnScreen(containerLocation)
                val offsetX = anchorLocation[0] + anchorWidth / 2 - popWidth / 2 - containerLocation[0]
                val offsetY = anchorLocation[1] - popHeight - containerLocation[1]
                val popView = binding.popResolutionRateChange
                popView.visibility = View.VISIBLE
                popView.x = offsetX.toFloat()
                popView.y = offsetY.toFloat()
            }
        }
    }


    inner class MediaProgressRunnable : Runnable {

        /**
         * Runs every 300 ms from play() or resume() until pause, stop or onDestroy removes it.
         */
        override fun run() {
            //获取当前视频播放进度用于记录
            val curPosition = (player?.currentPosition ?: C.TIME_UNSET) / 1000
            // While prohibitDragLearn is false the value is left unchanged, so the drag limit
            // never applies.
            if(curPosition > maxPlayedPosition && prohibitDragLearn){
                //进度更新可更新记录的值 否则还是上次记录位置
                maxPlayedPosition = curPosition
            }
            if(player?.duration ?: C.TIME_UNSET == C.TIME_UNSET) {
                binding.tvPlayTotal.text = stringForTime2(0L)
            } else {
                binding.tvPlayTotal.text = stringForTime2(player?.duration ?: C.TIME_UNSET)
            }
            binding.tvPlayCur.text = stringForTime2(player?.currentPosition ?: C.TIME_UNSET)
            // The seek bar maximum is in seconds, or the raw C.TIME_UNSET while the duration is
            // unknown.
            val duration = if(player?.duration ?: C.TIME_UNSET == C.TIME_UNSET) C.TIME_UNSET else (player?.duration ?: C.TIME_UNSET) / 1000
            if(!isTouch){
                binding.sbProgress.progress = ((player?.currentPosition ?: C.TIME_UNSET) / 1000).toInt()
                binding.sbProgress.max = duration.toInt()
            }
            // The loop re-posts itself. Only removeCallbacks on this same instance ends it.
            mHandler.postDelayed(this,300)
        }


    }

    /**
     * 设置ready回调
     */
    fun setReadyCallback(readyCallBack: OnReadyPlayListener?){
        // Read only in initPlayer, so it has to be set before initialize runs.
        this.readyCallBack = readyCallBack
    }

    /**
     * 设置阅读学分和阅读时长
     */
    fun setCountDown(readTimes:Int, credit:Double){
        // Both values are read once in initialize, which builds the timer from them.
        this.readTimes = readTimes
        this.credit = credit
    }

    /**
     * Drives the timer created in initialize. Unknown actions, and every action when no timer
     * exists, do nothing.
     */
    fun countDown(status: String){
        when(status){
            ACTION_COUNT_DOWN_START -> {//开始
                countDownTimer?.start()
            }
            ACTION_COUNT_DOWN_PAUSE -> {//暂停
                countDownTimer?.pause()
            }
            ACTION_COUNT_DOWN_RESUME -> {//继续
                // Resume is ignored unless the player is actually playing.
                if(!isPlaying()){
                    return
                }
                countDownTimer?.resume()
            }
            ACTION_COUNT_DOWN_STOP -> {//结束
                countDownTimer?.stop()
            }
        }
    }

    companion object{
        /**
         * Public key under which play() stores the date of the last play, so the data notice
         * appears only once a day.
         */
        const val FLOW_INSPECT = "FLOW_INSPECT"
        //隐藏控制器
        private const val MSG_HIDE_CONTROLLER = 10211
        //切换控制器显示并重新计时自动隐藏
        private const val MSG_HIDE_AUDIO_ANIMATION = 10212
        //开始倒计时
        private const val ACTION_COUNT_DOWN_START = "COUNT_DOWN_START"
        //暂停倒计时
        private const val ACTION_COUNT_DOWN_PAUSE = "COUNT_DOWN_PAUSE"
        //继续倒计时
        private const val ACTION_COUNT_DOWN_RESUME = "COUNT_DOWN_RESUME"
        //停止倒计时
        private const val ACTION_COUNT_DOWN_STOP = "COUNT_DOWN_STOP"

        /**
         * The callback is stored directly on the new instance. It receives every status, zoom,
         * speed, resolution and countdown event.
         */
        fun getInstance(callback: PlayerInnerCallback?): TrainCommonPlayerFragment {
            val fragment = TrainCommonPlayerFragment()
            fragment.callback = callback
            return fragment
        }
    }
}
