/*
 * Wraps one ExoPlayer in a fragment that plays a single audio or video path at a time, with its
 * own seek bar, gesture layer, speed and resolution popups and a fullscreen toggle. Callers hand
 * over media through previewPlay, which either plays at once or shows a mobile-data tip first.
 * play loads the item and sets mediaChange, so the next STATE_READY reports START and SWITCH and
 * restores lastTimePlay. A 300 ms MediaProgressRunnable refreshes the time labels and seek bar and
 * records the furthest second reached, which seek-bar and gesture drags check when
 * prohibitDragLearn is set. initialize must run before play, because play finds no player until
 * initPlayer has created one and then loads nothing.
 */
package com.teldatro.train.player.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentTrainMediaPlayerBinding
import com.teldatro.train.player.callback.OnReadyPlayListener
import com.teldatro.train.player.callback.PlayerInnerCallback
import com.teldatro.train.player.constants.PlayStatus
import com.teldatro.train.player.helper.AudioAnimationView
import com.teldatro.train.player.helper.GestureView
import com.teldatro.train.player.helper.PlayerResolutionRatePopView
import com.teldatro.train.player.helper.PlayerSpeedRatePopView
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.drawable.ProgressDrawable
import java.net.URLDecoder
import android.graphics.drawable.Animatable

/**
 * Receives its own player's state and video-size events. The constructor is internal, and
 * getInstance builds instances with the callback already set.
 */
class TrainCommonPlayerFragment internal constructor() : BaseMaterialPlayerFragment(),
    Player.EventListener,
    VideoListener {

    companion object {
        /**
         * Key under which play stores today's date; previewPlay compares the stored value with
         * today to skip the mobile-data tip after the first play of the day.
         */
        const val FLOW_INSPECT = "FLOW_INSPECT"

        /**
         * A null callback is allowed; status, speed and resolution events are then simply not
         * reported.
         */
        fun getInstance(callback: PlayerInnerCallback?): TrainCommonPlayerFragment {
            return TrainCommonPlayerFragment().apply {
                this.callback = callback
            }
        }
    }

    /**
     * Assigned once in onCreateView; every other method assumes it exists.
     */
    private lateinit var binding: FragmentTrainMediaPlayerBinding
    /**
     * Null until initPlayer runs, so each use goes through safe calls and falls back to
     * C.TIME_UNSET for positions.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Stays IDEL until the first STATE_READY after a play. Several clicks and gestures are ignored
     * while it is IDEL, and buffering events do not overwrite it.
     */
    private var state: PlayStatus = PlayStatus.IDEL
    /**
     * True while the user drags sbProgress, so the progress runnable does not move the bar under
     * the finger.
     */
    private var isTouch = false
    /**
     * Last scale applied to playSurface; onGestureScale skips repeats and resetScale puts it back
     * to 1.
     */
    private var scaleInit = 1.0f
    /**
     * Pivot that resetScale restores: half the surface's size as measured when initialize runs.
     */
    private var centerXInit = 0f
    private var centerYInit = 0f

    /**
     * Furthest position reached, in whole seconds. It only grows, and only while prohibitDragLearn
     * is true.
     */
    private var maxPlayedPosition = 0L
    /**
     * When true, seeks beyond maxPlayedPosition are replaced by the current position and a toast
     * is shown.
     */
    private var prohibitDragLearn = false
    /**
     * Speed applied to the player, starting at 1.0 and changed only by changePlaySpeedRate.
     */
    private var currentSpeedRate = 1.0f
    /**
     * Read by play to show or hide the speed button.
     */
    private var isShowSpeedRate = false
    /**
     * When true, the countdown is scaled by the playback speed, both at initialize and on each
     * speed change.
     */
    private var countSpeedRate = false
    /**
     * True for wider-than-tall video and for all audio; reported through currentVideoScape.
     */
    private var landscapeMode = false
    private val mediaProgressRunnable = MediaProgressRunnable()
    /**
     * Fired once at the end of initPlayer, so it only takes effect if set through setReadyCallback
     * before initialize.
     */
    private var readyCallBack: OnReadyPlayListener? = null
    /**
     * Set when fullscreen is requested before playback starts; the first STATE_READY applies it
     * once state has become START.
     */
    private var pendingFullScreenByMediaRatio = false

    /**
     * 标记媒体已切换，下次就绪时按切换处理
     */
    private var mediaChange = false
    /**
     * Resume position in seconds. It is applied on the next media switch only when it lies between
     * 1 and duration minus 1.
     */
    private var lastTimePlay = 0

    /**
     * The layout comes from view binding in onCreateView, not from this id.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedState: Bundle?
    ): View? {
        // Inflates only once; later calls return the same root, so binding keeps pointing at the
        // views being returned.
        if (null == rootView) {
            binding = FragmentTrainMediaPlayerBinding.inflate(layoutInflater, viewGroup, false)
            rootView = binding.root
        }
        return rootView
    }


    /**
     * Order matters here: initPlayer must run before the listeners that read player. The seek bar
     * and gesture layer stay disabled until STATE_READY enables them.
     */
    override fun initialize() {
        binding.ivLoadingProgress.setImageDrawable(ProgressDrawable())
        initSpeedSwitch()
        initPlayer()
        //seekBar 设置
        binding.sbProgress.isEnabled = false
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // progress is in seconds, so the preview bar's max is duration divided by 1000. The
            // text converts progress back to milliseconds for stringForTime2.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.spbProgressVideo.progress = progress
                binding.spbProgressVideo.max =
                    ((player?.duration
                        ?: C.TIME_UNSET) / 1000).toInt()
                val progressText = stringForTime2(progress * 1000L)
                val duration =
                    (player?.duration
                        ?: C.TIME_UNSET)
                val durationText = stringForTime2(duration)
                binding.tvProgressChangeDisplay.text = "$progressText / $durationText"
            }

            // Shows only the progress panel of the feedback overlay while dragging and hides the
            // brightness and volume panels.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                scheduleHideBottom()
                isTouch = true
                binding.flControlFeedback.visibility = View.VISIBLE
                binding.llVideoProgressLayout.visibility = View.VISIBLE
                binding.llVideoLightLayout.visibility = View.GONE
                binding.llVideoSoundLayout.visibility = View.GONE
            }

            // Resumes a paused player first, then seeks in milliseconds. Example: with
            // prohibitDragLearn, a maxPlayedPosition of 120 and a drag to 300, progress is
            // replaced by the current position, say 95, so the seek goes to 95000 ms.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (player?.isPlaying == false) {
                    resume()
                }
                var progress = seekBar.progress.toLong()
                if (progress > maxPlayedPosition && prohibitDragLearn) {
                    progress = (player?.currentPosition
                        ?: C.TIME_UNSET) / 1000
                    ToastUtil.showCenterToast(mActivity, mActivity.getString(R.string.train_drag_learn_tip))
                }
                //滑动跳转
                player?.seekTo(progress * 1000)
                isTouch = false
                binding.flControlFeedback.visibility = View.GONE
            }

        })
        setSomeOnClickListeners(
            binding.btnPlay,
            binding.ibZoom,
            binding.gestureView,
            binding.ivSpeed,
            binding.ivResolution,
            binding.btnContinuePlay
        )
        centerXInit = binding.playSurface.width / 2f
        centerYInit = binding.playSurface.height / 2f
        //手势监听
        binding.gestureView.setGestureEnable(false)
        // Gestures stay disabled until STATE_READY, so none of these callbacks act before a media
        // item is ready.
        binding.gestureView.setGestureListener(object : GestureView.GestureListener {
            override fun onGestureBrightness(brightness: Float) {
                binding.flControlFeedback.visibility = View.VISIBLE
                binding.llVideoLightLayout.visibility = View.VISIBLE
                binding.llVideoProgressLayout.visibility = View.GONE
                binding.llVideoSoundLayout.visibility = View.GONE
                // Scaled by 100 against a max of 100, so a brightness of 0.42 shows as 42.
                val realValue = (brightness * 100).toInt()
                binding.spbProgressBrightness.progress = realValue
                binding.spbProgressBrightness.max = 100
            }

            override fun onGestureVolume(volume: Int, maxVolume: Int) {
                binding.flControlFeedback.visibility = View.VISIBLE
                binding.llVideoLightLayout.visibility = View.GONE
                binding.llVideoProgressLayout.visibility = View.GONE
                binding.llVideoSoundLayout.visibility = View.VISIBLE
                binding.spbProgressSound.progress = volume
                binding.spbProgressSound.max = maxVolume
            }

            override fun onGestureProgress(progress: Int, duration: Int) {
                binding.flControlFeedback.visibility = View.VISIBLE
                binding.llVideoLightLayout.visibility = View.GONE
                binding.llVideoProgressLayout.visibility = View.VISIBLE
                binding.llVideoSoundLayout.visibility = View.GONE
                // Preview only. The same forward-drag rule as the seek bar is applied, so the bar
                // shows where the release will actually land.
                var realValue = progress
                if (progress > maxPlayedPosition && prohibitDragLearn) {
                    realValue = ((player?.currentPosition ?: C.TIME_UNSET) / 1000).toInt()
                }
                binding.spbProgressVideo.progress = realValue
                binding.spbProgressVideo.max = duration
                binding.tvProgressChangeDisplay.text =
                    (stringForTime2(realValue * 1000L) + " / "
                            + stringForTime2(duration * 1000L))
            }

            // Seeks only inside 1 until duration. With a duration of 600, releasing at 0 or 600
            // does nothing, while 250 seeks to 250000 ms unless dragging past maxPlayedPosition is
            // prohibited.
            override fun onGestureProgressUp(progress: Int, duration: Int) {
                var realValue = progress
                if (progress > maxPlayedPosition && prohibitDragLearn) {
                    realValue = ((player?.currentPosition ?: C.TIME_UNSET) / 1000).toInt()
                    ToastUtil.showCenterToast(mActivity, mActivity.getString(R.string.train_drag_learn_tip))
                }
                if (realValue in 1 until duration) {
                    player?.seekTo(realValue * 1000L)
                }
            }

            override fun onScrollGestureEnd() {
                binding.flControlFeedback.visibility = View.GONE
            }

            override fun onGestureScale(scale: Float, centerX: Float, centerY: Float) {
                // An identical scale returns early, so pivot and scale are not set again for every
                // repeated event.
                if (scaleInit == scale) {
                    return
                }
                binding.playSurface.pivotX = centerX
                binding.playSurface.pivotY = centerY
                binding.playSurface.scaleY = scale
                binding.playSurface.scaleX = scale
                scaleInit = scale
            }

            // Before playback starts, a tap does not toggle the controller.
            override fun onGestureSingleTap() {
                if (state != PlayStatus.IDEL) {
                    requestToggleBottom()
                }
            }

            // Duration in seconds for the gesture layer, or 0 while the player reports it as
            // unknown.
            override fun getDuration(): Int {
                return if ((player?.duration
                        ?: C.TIME_UNSET) != C.TIME_UNSET
                ) ((player?.duration
                    ?: C.TIME_UNSET) / 1000).toInt() else 0
            }

            override fun getCurrentProgress(): Int {
                return ((player?.currentPosition
                    ?: C.TIME_UNSET) / 1000).toInt()
            }

            override fun getWindow(): Window {
                return mActivity.window
            }

        })
        // Passes the speed as the countdown factor only when countSpeedRate is set; otherwise it
        // passes null.
        initCountDownTimer(if (countSpeedRate) currentSpeedRate.toDouble() else null)
        mHandler.sendEmptyMessage(10212)
    }

    override fun dealClickAction(view: View) {
        when {
            view === binding.btnPlay -> {
                scheduleHideBottom()
                // From IDEL it loads the path. From FINISH it only seeks to 0 without calling
                // play, so the restart relies on the player's existing play-when-ready flag. Any
                // other state resumes.
                if (isPlaying()) {
                    pause()
                } else {
                    when (state) {
                        PlayStatus.IDEL -> {
                            play(path)
                        }
                        PlayStatus.FINISH -> {
                            player?.seekTo(0)
                        }
                        else -> {
                            resume()
                        }
                    }
                }
            }
            // Ignored before playback. The resolution button depends on fullscreen, so its
            // visibility is recomputed after the toggle.
            view === binding.ibZoom -> {

                if (state == PlayStatus.IDEL) {
                    return
                }
                scheduleHideBottom()

                val newZoomed = !isFullscreenZoomed()
                setFullStatus(newZoomed)
                dispatchFullscreenZoom(newZoomed)
                updateResolutionSwitchVisibility()

            }
            view === binding.ivSpeed -> {
                if (state == PlayStatus.IDEL) {
                    return
                }
                // Closes the resolution popup first so at most one popup is open, then toggles the
                // speed popup.
                if (binding.popResolutionRateChange.visibility == View.VISIBLE) {
                    binding.popResolutionRateChange.visibility = View.INVISIBLE
                }
                if (binding.popSpeedRateChange.visibility == View.VISIBLE) {
                    binding.popSpeedRateChange.visibility = View.INVISIBLE
                } else {
                    showSpeedPopup()
                }
            }
            view === binding.ivResolution -> {
                if (state == PlayStatus.IDEL) {
                    return
                }
                // The resolution popup opens only when the callback's onShowSpeedRateChange
                // returns true; otherwise the click does nothing.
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
            view === binding.btnContinuePlay -> {
                // The user has accepted playback off Wi-Fi. play stores today's date, so the tip
                // is not shown again today.
                binding.rlNetTips.visibility = View.GONE
                play(path)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // During the first load, state stays IDEL so the first READY still takes the START
            // branch. skip keeps the audio animation as it is and changes only the icon.
            Player.STATE_BUFFERING -> {
                updatePlayStatus(false, true)
                startLoading()
                if (state != PlayStatus.IDEL) {
                    state = PlayStatus.BUFFERING
                    callback?.onPlayStatus(state)
                }
            }
            // Enables the seek bar and gestures that initialize and STATE_IDLE keep disabled; the
            // icon follows playWhenReady.
            Player.STATE_READY -> {
                updatePlayStatus(player?.playWhenReady == true, true)
                stopLoading()
                binding.gestureView.setGestureEnable(true)
                binding.sbProgress.isEnabled = true
                // On the first READY after play, an IDEL state is reported as START with
                // initSuccess, and any pending fullscreen is applied; SWITCH is then always
                // reported. Example: a lastTimePlay of 90 with a duration of 600 seeks to 90000
                // ms. That seek buffers again, and the following READY, with mediaChange now
                // false, reports RESUME or PAUSE.
                if (mediaChange) {//媒体切换
                    mediaChange = false
                    if (state == PlayStatus.IDEL) {
                        state = PlayStatus.START
                        callback?.onPlayStatus(state)
                        callback?.initSuccess()
                        if (pendingFullScreenByMediaRatio) {
                            enterFullScreenByMediaRatio()
                        }
                    }
                    state = PlayStatus.SWITCH
                    callback?.onPlayStatus(state)
                    val duration = ((player?.duration
                        ?: C.TIME_UNSET) / 1000).toInt()
                    //恢复上次的播放位置
                    if (lastTimePlay in 1 until duration) {
                        player?.seekTo(lastTimePlay * 1000L)
                    }

                } else {
                    // Later READY events, after seeks or buffering, follow playWhenReady.
                    state = if (player?.playWhenReady == true) PlayStatus.RESUME else PlayStatus.PAUSE
                    callback?.onPlayStatus(state)
                }
            }
            // state becomes FINISH before updatePlayStatus(false), so the audio animation is
            // paused with its finished flag. Audio files leave handleMediaFinish to the
            // animation's end listener set in play; video calls it directly.
            Player.STATE_ENDED -> {
                state = PlayStatus.FINISH
                updatePlayStatus(false)
                if (!FileTypeUtils.isAudioFile(path)) {
                    handleMediaFinish()
                }
            }
            // Disables the seek bar and gestures whenever the player drops back to idle.
            Player.STATE_IDLE -> {
                binding.gestureView.setGestureEnable(false)
                binding.sbProgress.isEnabled =
                    false
            }
            else -> {
            }
        }
    }

    /**
     * landscapeMode follows the reported pixel size. While fullscreen, the zoom is dispatched
     * again so the updated value is in place.
     */
    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
        landscapeMode = width > height
        if (isFullscreenZoomed()) {
            dispatchFullscreenZoom(true)
        }
    }

    /**
     * Removes the polling loop before releasing the player, since the runnable reads both the
     * player and binding.
     */
    override fun onDestroy() {
        mHandler?.removeCallbacks(mediaProgressRunnable)
        player?.removeListener(this)
        player?.removeVideoListener(this)
        player?.release()
        super.onDestroy()
    }

    private fun play(path: String) {
        val isAudioFile =
            FileTypeUtils.isAudioFile(path)
        // Set before loading, so the next STATE_READY is handled as a media switch.
        mediaChange = true
        if (isAudioFile) {
            binding.audioAnimationView.visibility = View.VISIBLE
            binding.audioAnimationView.setOnAnimationListener(object :
                AudioAnimationView.OnAnimationListener {
                override fun onAnimationStart() {}
                override fun onAnimationEnd() {
                    handleMediaFinish()
                }
            })
            //播放音频不需要播放视频的比例
            landscapeMode = true
        } else {
            binding.audioAnimationView.visibility = View.GONE
        }
        // An empty path loads nothing, yet the speed-button visibility and today's date below are
        // still updated.
        if (path.isNotEmpty()) {
            player?.apply {
                // The path is URL-decoded as UTF-8 before it becomes the media URI.
                val item = MediaItem.fromUri(URLDecoder.decode(path, "utf-8"))
                setMediaItem(item)
                prepare()
                play()
                // Removing before posting keeps a single polling loop even when play is called
                // repeatedly.
                mHandler.removeCallbacks(mediaProgressRunnable)
                mHandler.postDelayed(mediaProgressRunnable, 300)
                updatePlayStatus(true)
            }
        }
        if (isShowSpeedRate) {
            binding.ivSpeed.visibility = View.VISIBLE
        } else {
            binding.ivSpeed.visibility = View.GONE
        }

        //视频播放时记录下当天的记录
        EasyDataStore.putData(
            mActivity,
            FLOW_INSPECT,
            DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD)
        )
    }


    /**
     * Stores the session settings, then gates playback. On Wi-Fi, or when FLOW_INSPECT already
     * holds today's date, it plays at once; otherwise it shows rlNetTips and waits for
     * btnContinuePlay. lastTime and lastMaxPlayedPosition are both in seconds.
     */
    fun previewPlay(
        path: String,
        lastTime: Int,
        lastMaxPlayedPosition: Long,
        isDragLearn: Boolean = false,
        isShowSpeedRate: Boolean = false,
        countSpeed: Boolean = false
    ) {
        this.path = path
        lastTimePlay = lastTime
        prohibitDragLearn = isDragLearn
        maxPlayedPosition = lastMaxPlayedPosition
        this.isShowSpeedRate = isShowSpeedRate
        countSpeedRate = countSpeed
        // Runs before play so the resolution button reflects the newly stored path.
        updateResolutionSwitchVisibility()
        //wifi下直接播放，非wifi下当天未播放过时先显示流量提示
        val data =
            EasyDataStore.getData(
                mActivity,
                FLOW_INSPECT,
                ""
            )
        val netWorkType = NetUtils.isWifiConnected(mActivity)
        if (netWorkType || (data == DateChangeUtils.getLatestTimeString(
                DateChangeUtils.DateStyle.YYYY_MM_DD
            ))
        ) {
            binding.rlNetTips.visibility = View.GONE
            binding.rlPlayContainer.visibility = View.VISIBLE
            play(path)
        } else {
            binding.rlNetTips.visibility = View.VISIBLE
            binding.ivCourseCover.visibility = View.GONE
        }
    }

    /**
     * Keeps state, icon and callback in step with the player and restarts the 300 ms polling loop.
     */
    fun resume() {
        player?.play()
        updatePlayStatus(true)
        state = PlayStatus.RESUME
        callback?.onPlayStatus(state)
        mHandler.removeCallbacks(mediaProgressRunnable)
        mHandler.postDelayed(mediaProgressRunnable, 300)
    }

    /**
     * Stops polling too, so the labels and maxPlayedPosition stay frozen while paused.
     */
    fun pause() {
        player?.pause()
        updatePlayStatus(false)
        state = PlayStatus.PAUSE
        callback?.onPlayStatus(state)
        mHandler.removeCallbacks(mediaProgressRunnable)
    }

    /**
     * Acts only while playing: it releases the player and stops polling, and leaves a paused
     * player untouched.
     */
    fun stop() {
        if (isPlaying()) {
            updatePlayStatus(false)
            player?.release()
            mHandler.removeCallbacks(mediaProgressRunnable)
        }
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * Current position in whole seconds; it is also sent along with resolution changes.
     */
    fun getLastPlayProgress(): Int {
        return ((player?.currentPosition
            ?: C.TIME_UNSET) / 1000).toInt()
    }

    fun getCurrentPlaySpeedRate(): Float {
        return currentSpeedRate
    }

    fun setVideoDefaultCover(url: String?) {
        ImageLoader.load(
            mActivity,
            url,
            binding.ivCourseCover,
            R.drawable.default_material_cover
        )
    }

    /**
     * Reports the current state again, which is FINISH when reached from STATE_ENDED, and leaves
     * fullscreen if zoomed.
     */
    fun handleMediaFinish() {
        callback?.onPlayStatus(state)
        if (isFullscreenZoomed()) {
            dispatchFullscreenZoom(false)
        }
    }

    /**
     * Before playback starts, the request is only remembered; the READY handler calls this again
     * once state is START.
     */
    fun enterFullScreenByMediaRatio() {
        if (state == PlayStatus.IDEL) {
            pendingFullScreenByMediaRatio = true
            return
        }
        pendingFullScreenByMediaRatio = false
        setFullStatus(true)
        dispatchFullscreenZoom(true)
        updateResolutionSwitchVisibility()
    }

    /**
     * skip leaves the audio animation untouched, as for buffering and ready events, so only the
     * button icon changes.
     */
    private fun updatePlayStatus(mPlay: Boolean, skip: Boolean = false) {
        if (mPlay) {
            binding.btnPlay.setBackgroundResource(R.drawable.ico_pause_cu)
        } else {
            binding.btnPlay.setBackgroundResource(R.drawable.ico_play_cu)
        }
        if (!skip) showAudioAnimation(mPlay)
    }

    private fun startLoading() {
        // Starts the animation only on the change from hidden to visible, so repeated buffering
        // events do not restart it. The cast relies on initialize having set a ProgressDrawable.
        if (binding.ivLoadingProgress.visibility != View.VISIBLE) {
            binding.ivLoadingProgress.visibility = View.VISIBLE
            (binding.ivLoadingProgress.drawable as Animatable).start()
        }
    }

    private fun stopLoading() {
        val drawable = binding.ivLoadingProgress.drawable as Animatable
        if (drawable.isRunning) {
            drawable.stop()
        }
        binding.ivLoadingProgress.visibility = View.GONE
    }

    /**
     * Undoes pinch zoom by restoring scale 1 around the pivot captured in initialize.
     */
    fun resetScale() {
        scaleInit = 1.0f
        binding.playSurface.pivotX = centerXInit
        binding.playSurface.pivotY = centerYInit
        binding.playSurface.scaleY = scaleInit
        binding.playSurface.scaleX = scaleInit
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Polls every 300 ms by reposting itself until it is removed in pause, stop or onDestroy, or
     * before the fresh post in play and resume. Example: at 130 s with a maxPlayedPosition of 120
     * and prohibitDragLearn set, the max becomes 130.
     */
    inner class MediaProgressRunnable : Runnable {
        override fun run() {
            //计算最大播放时长
            val progress =
                ((player?.currentPosition
                    ?: C.TIME_UNSET) / 1000)
            if (progress > maxPlayedPosition && prohibitDragLearn) {
                maxPlayedPosition = progress
            }
            //更新进度
            if ((player?.duration
                    ?: C.TIME_UNSET) ==
                C.TIME_UNSET
            ) {
                binding.tvPlayTotal.text = stringForTime2(0)
            } else {
                binding.tvPlayTotal.text = stringForTime2(
                    (player?.duration
                        ?: C.TIME_UNSET)
                )
            }
            binding.tvPlayCur.text = stringForTime2(
                (player?.currentPosition
                    ?: C.TIME_UNSET)
            )
            // Total in seconds, used as the seek bar's max.
            val duration =
                if ((player?.duration
                        ?: C.TIME_UNSET) ==
                    C.TIME_UNSET
                ) {
                    C.TIME_UNSET
                } else {
                    (player?.duration
                        ?: C.TIME_UNSET) / 1000
                }
            // Skipped while the user drags, so the bar does not jump under the finger.
            if (!isTouch) {
                binding.sbProgress.progress = ((player?.currentPosition
                    ?: C.TIME_UNSET) / 1000).toInt()
                binding.sbProgress.max = duration.toInt()
            }
            mHandler.postDelayed(this, 300)
        }
    }

    /**
     * Decoder fallback lets the renderers try another decoder when the preferred one fails to
     * initialise. The speed starts at currentSpeedRate with unchanged pitch.
     */
    private fun initPlayer() {
        val renderersFactory =
            DefaultRenderersFactory(mActivity)
                .setEnableDecoderFallback(true)
        player =
            SimpleExoPlayer.Builder(
                mActivity,
                renderersFactory
            ).build()
        binding.playSurface.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        binding.playSurface.player = player
        player?.playbackParameters = PlaybackParameters(currentSpeedRate, 1.0f)
        player?.addListener(this)
        player?.addVideoListener(this)
        readyCallBack?.ready()
    }

    private fun initSpeedSwitch() {
        // Repositions an open popup whenever its button's layout changes.
        binding.ivSpeed.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if (binding.popSpeedRateChange.visibility == View.VISIBLE) {
                    showSpeedPopup()
                }
            }
        })
        binding.ivResolution.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if (binding.popResolutionRateChange.visibility == View.VISIBLE) {
                    showResolutionPopup()
                }
            }
        })
        // Only hides the popup and informs the callback; the speed takes effect when
        // changePlaySpeedRate is called.
        binding.popSpeedRateChange.setOnSpeedChangeListener(object :
            PlayerSpeedRatePopView.OnSpeedChangeListener {
            override fun onSpeedRateChange(speedRate: Float) {
                binding.popSpeedRateChange.visibility = View.INVISIBLE
                callback?.speedRateChange(speedRate)
            }
        })
        // Hides an open popup whenever the controller bar is no longer visible.
        binding.llMediaController.viewTreeObserver.addOnGlobalLayoutListener {
            if (binding.llMediaController.visibility != View.VISIBLE) {
                if (binding.popSpeedRateChange.visibility == View.VISIBLE) {
                    binding.popSpeedRateChange.visibility = View.INVISIBLE
                }
            }
        }
        binding.popResolutionRateChange.setOnSpeedChangeListener(object : PlayerResolutionRatePopView.OnChangeListener {
            override fun onRateChange(speedRate: Int) {
                binding.popResolutionRateChange.visibility = View.INVISIBLE
                // Indexes 0, 1 and 2 map to the high, medium and low labels; any other value
                // clears the text. The current second is passed to the callback as well.
                binding.ivResolution.text = when (speedRate) {
                    0 -> mActivity.getString(R.string.train_video_resolution_high)
                    1 -> mActivity.getString(R.string.train_video_resolution_medium)
                    2 -> mActivity.getString(R.string.train_video_resolution_low)
                    else -> ""
                }
                callback?.resolutionRateChange(speedRate, getLastPlayProgress())
            }
        })
        binding.llMediaController.viewTreeObserver.addOnGlobalLayoutListener {
            if (binding.llMediaController.visibility != View.VISIBLE) {
                if (binding.popResolutionRateChange.visibility == View.VISIBLE) {
                    binding.popResolutionRateChange.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Example: 1.5 shows "1.5x" and plays at 1.5 times speed with pitch 1. The countdown is
     * rescaled only when countSpeedRate is set.
     */
    fun changePlaySpeedRate(speedRate: Float) {
        currentSpeedRate = speedRate
        binding.ivSpeed.text = speedRate.toString() + "x"
        player?.setPlaybackParameters(PlaybackParameters(currentSpeedRate, 1f))
        if (countSpeedRate) {
            updateCountDownSpeedFactor(currentSpeedRate.toDouble())
        }
    }

    override fun controllerView(): View = binding.llMediaController

    override fun countDownView(): TextView = binding.tvMaterialTicketDown

    override fun applyZoomUi(isZoom: Boolean) {
        if (isZoom) {
            binding.ibZoom.background = ContextCompat.getDrawable(mActivity, R.drawable.icon_rotation_scale)
        } else {
            binding.ibZoom.background = ContextCompat.getDrawable(mActivity, R.drawable.icon_new_player_rotate)
        }
    }

    /**
     * The countdown may resume only while the player is actually playing.
     */
    override fun canResumeCountDown(): Boolean = isPlaying()

    override fun currentVideoScape(): Boolean = landscapeMode

    override fun fullscreenIsMediaType(): Boolean = true

    /**
     * Must be called before initialize, since initPlayer fires the listener only once.
     */
    fun setReadyCallback(readyCallBack: OnReadyPlayListener?) {
        this.readyCallBack = readyCallBack
    }

    /**
     * pauseAnimation receives true only once state is FINISH.
     */
    private fun showAudioAnimation(play: Boolean) {
        if (!play) {
            binding.audioAnimationView.pauseAnimation(state == PlayStatus.FINISH)
        } else {
            binding.audioAnimationView.resumeAnimation()
        }
    }

    private fun showSpeedPopup() {
        // Nested posts wait until both the button and the popup are laid out before measuring
        // them. Coordinates are made relative to rlPlayContainer by subtracting its screen offset.
        binding.ivSpeed.post {
            binding.popSpeedRateChange.post {
                // 获取ivSpeed在屏幕上的位置
                val tvEndLocation = intArrayOf(0, 0)
                binding.ivSpeed.getLocationOnScreen(tvEndLocation)
                val tvEndAbsX = tvEndLocation[0]
                val tvEndAbsY = tvEndLocation[1]

                // ivSpeed的宽度
                val speedWidth = binding.ivSpeed.width
                val popWidth = if (binding.popSpeedRateChange.width > 0) {
                    binding.popSpeedRateChange.width
                } else {
                    // 弹窗还未布局时使用默认宽度
                    DensityUtils.dp2px(mActivity, 64)
                }
                val popHeight = if (binding.popSpeedRateChange.height > 0) {
                    binding.popSpeedRateChange.height
                } else {
                    // 弹窗还未布局时使用默认高度
                    DensityUtils.dp2px(mActivity, 164)
                }

                // 获取rlPlayContainer在屏幕上的位置
                val containerLocation = intArrayOf(0, 0)
                binding.rlPlayContainer.getLocationOnScreen(containerLocation)
                val containerAbsX = containerLocation[0]
                val containerAbsY = containerLocation[1]

                // 弹窗相对于ivSpeed水平居中
                val popEndX = (tvEndAbsX + speedWidth / 2 - popWidth / 2) - containerAbsX
                // 弹窗的bottom对齐ivSpeed的top
                val popEndY = tvEndAbsY - popHeight - containerAbsY

                // 设置弹窗的位置并显示
                binding.popSpeedRateChange.apply {
                    // Example: ivSpeed at screen position (900, 1000), 80 px wide, a 128×328 px
                    // popup and the container at (0, 200) give x = 900 + 40 − 64 = 876 and y =
                    // 1000 − 328 − 200 = 472.
                    visibility = View.VISIBLE
                    x = popEndX.toFloat()
                    y = popEndY.toFloat()
                }
            }
        }
    }

    /**
     * Same placement as showSpeedPopup, measured against ivResolution and using a 100 dp fallback
     * height.
     */
    private fun showResolutionPopup() {
        binding.ivResolution.post {
            binding.popResolutionRateChange.post {
                // 获取ivResolution在屏幕上的位置
                val tvEndLocation = intArrayOf(0, 0)
                binding.ivResolution.getLocationOnScreen(tvEndLocation)
                val tvEndAbsX = tvEndLocation[0]
                val tvEndAbsY = tvEndLocation[1]

                // ivResolution的宽度
                val speedWidth = binding.ivResolution.width
                val popWidth = if (binding.popResolutionRateChange.width > 0) {
                    binding.popResolutionRateChange.width
                } else {
                    // 弹窗还未布局时使用默认宽度
                    DensityUtils.dp2px(mActivity, 64)
                }
                val popHeight = if (binding.popResolutionRateChange.height > 0) {
                    binding.popResolutionRateChange.height
                } else {
                    // 弹窗还未布局时使用默认高度
                    DensityUtils.dp2px(mActivity, 100)
                }

                // 获取rlPlayContainer在屏幕上的位置
                val containerLocation = intArrayOf(0, 0)
                binding.rlPlayContainer.getLocationOnScreen(containerLocation)
                val containerAbsX = containerLocation[0]
                val containerAbsY = containerLocation[1]

                // 弹窗相对于ivResolution水平居中
                val popEndX = (tvEndAbsX + speedWidth / 2 - popWidth / 2) - containerAbsX
                // 弹窗的bottom对齐ivResolution的top
                val popEndY = tvEndAbsY - popHeight - containerAbsY

                // 设置弹窗的位置并显示
                binding.popResolutionRateChange.apply {
                    visibility = View.VISIBLE
                    x = popEndX.toFloat()
                    y = popEndY.toFloat()
                }
            }
        }
    }

    /**
     * Shown only in fullscreen, for video paths, and when the callback allows it. When hidden, an
     * open resolution popup is closed as well.
     */
    private fun updateResolutionSwitchVisibility() {
        val shouldShow = isFullscreenZoomed() &&
                FileTypeUtils.isVideoFile(path) &&
                callback?.onShowSpeedRateChange() == true

        binding.ivResolution.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (!shouldShow) {
            binding.popResolutionRateChange.visibility = View.INVISIBLE
        }
    }
}
