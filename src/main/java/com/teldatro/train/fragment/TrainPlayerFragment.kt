/*
 * Plays a single media URL through a Tencent TXLivePlayer, or, when built with isLive true, shows
 * a live-course entry panel above a hidden player container. initialize() creates the player and
 * wires the views, so it must run before play, resume, pause, stop or isPlaying touch the lateinit
 * player. Callers drive playback through those public methods, and onPlayEvent turns player events
 * into time labels, seek bar values and button icons. Each status change is also passed to the
 * optional callback as a PlayStatus. A bottom controller bar is shown and hidden through handler
 * messages, auto-hides 15 seconds after interaction, and finishes hiding via a delayed runnable
 * once its slide-out animation ends.
 */
package com.teldatro.train.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.train.R
import com.teldatro.train.constant.PlayStatus
import com.teldatro.train.databinding.LayoutTrainPlayerBinding
import com.teldatro.train.listener.OnMediaPlayerInfoCallback
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import java.net.URLDecoder

/**
 * isLive picks which panel initialize() shows; callback, when not null, receives every reported
 * PlayStatus and the live-entry tap.
 */
class TrainPlayerFragment(private var isLive: Boolean, val callback: OnMediaPlayerInfoCallback?) : BaseToolbarFragment(), ITXLivePlayListener {

    private lateinit var binding: LayoutTrainPlayerBinding

    /**
     * Starts as IDEL and is never set back to it, so only the first PLAY_BEGIN reports START;
     * every later one, including after play() switches media, reports RESUME.
     */
    private var state = PlayStatus.IDEL
    private lateinit var player: TXLivePlayer

    private var isZoomed: Boolean = false

    /**
     * Both values are formatted as mm:ss by dividing by 60, so they are treated as seconds.
     */
    private var progress: Int = 0
    private var duration: Int = 0

    /**
     * Set by play() and cleared at the next PLAY_BEGIN, which then reports SWITCH after START or
     * RESUME.
     */
    private var mediaChange: Boolean = false
    /**
     * Gates the container tap that toggles the controller; play() sets it and nothing clears it.
     */
    private var isHasMedia: Boolean = false
    /**
     * Type 0 shows the zoom button and the loading spinner on loading events; any other type shows
     * the course cover instead.
     */
    private var mediaType: Int = 1

    /**
     * True for the 800 ms slide-out, during which the bar is still VISIBLE but counts as hidden,
     * so a tap shows it again.
     */
    private var isHidingController: Boolean = false
    /**
     * Finishes a hide begun in hideOrShowUI once the animation has played.
     */
    private val hideControllerRunnable = Runnable {
        isHidingController = false
        binding.llMediaController.visibility = View.GONE
    }

    /**
     * Show restarts the 15-second auto-hide timer; hide first drops any queued hide so a pending
     * timer cannot fire a second time.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            MSG_SHOW_BOTTOM_LAYOUT -> {
                hideOrShowUI(true)
                cancelHideBottom()
            }
            MSG_HIDE_BOTTOM_LAYOUT -> {
                if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT))
                    mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT)
                hideOrShowUI(false)
            }
        }
    }

    /**
     * The layout comes from the view binding in onCreateView, not from a resource ID.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view and binding are inflated only once and reused when the fragment's view is
        // created again.
        if (rootView == null) {
            binding = LayoutTrainPlayerBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initialize() {
        if (isLive) {
            binding.rlPlayContainer.visibility = View.GONE
            binding.rlLiveEntry.visibility = View.VISIBLE
        } else {
            binding.rlLiveEntry.visibility = View.GONE
            binding.rlPlayContainer.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(CurLiveInfo.getCoverurl())) {
                val coverUrl = CurLiveInfo.getCoverurl()
                setCover(coverUrl)
            }
        }

        // The player is built in both modes, so a live fragment still has a usable player.
        player = TXLivePlayer(activity)
        player.setPlayerView(binding.txViewPlayer)
        player.setConfig(TXLivePlayConfig())
        player.setRenderMode(1)
        player.setPlayListener(this)
        addEvent()
    }

    override fun onPlayEvent(event: Int, param: Bundle) {

        when (event) {
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                binding.btnPlay.setBackgroundResource(R.drawable.pause_pressed)
                binding.loadingProgress.visibility = View.GONE
                // With state IDEL this reports START; any other state reports RESUME.
                if (state == PlayStatus.IDEL) {
                    callback?.onPlayStatus(PlayStatus.START)
                    state = PlayStatus.START
                } else {
                    callback?.onPlayStatus(PlayStatus.RESUME)
                    state = PlayStatus.RESUME
                }
                if (mediaChange) {
                    mediaChange = false
                    callback?.onPlayStatus(PlayStatus.SWITCH)
                }
            }
            TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                // Once FINISH is set, late progress events are ignored so the labels keep showing
                // the end time.
                if (state != PlayStatus.FINISH) {
                    binding.loadingProgress.visibility = View.GONE
                    progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS)
                    duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION)
                    // Clamps overshoot: progress 125 with duration 120 becomes 120, giving 02:00 /
                    // 02:00 and a full seek bar.
                    if (progress >= duration)
                        progress = duration
                    val m = progress / 60
                    val s = progress % 60

                    binding.tvPlayCur.text = String.format("%02d:%02d", m, s)
                    binding.tvPlayTotal.text = String.format("%02d:%02d", duration / 60, duration % 60)
                    // The seek bar's max is set to the duration, so its progress is in the same
                    // seconds used by seek().
                    binding.sbProgress.max = duration
                    binding.sbProgress.progress = progress
                }
            }
            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                // Both labels show the full duration at the end.
                binding.tvPlayCur.text = String.format("%02d:%02d", duration / 60, duration % 60)
                binding.tvPlayTotal.text = String.format("%02d:%02d", duration / 60, duration % 60)
                binding.btnPlay.setBackgroundResource(R.drawable.play_pressed)
                state = PlayStatus.FINISH
                callback?.onPlayStatus(state)
            }
            TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                binding.btnPlay.setBackgroundResource(R.drawable.play_pressed)
                if (mediaType == 0) {
                    binding.loadingProgress.visibility = View.VISIBLE
                }
                callback?.onPlayStatus(PlayStatus.LOADING)
                state = PlayStatus.LOADING
            }
            // A network disconnect only shows a toast; state and callback stay unchanged.
            TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                ToastUtil.showToast(requireActivity(), mActivity.getString(R.string.phonecollege_watch_video_exception))
            }
            TXLiveConstants.PLAY_EVT_VOD_LOADING_END -> {
                binding.btnPlay.setBackgroundResource(R.drawable.play_pressed)
                if (mediaType == 0) {
                    binding.loadingProgress.visibility = View.GONE
                }
                callback?.onPlayStatus(PlayStatus.LOADING_END)
                state = PlayStatus.LOADING_END
            }
            else -> {
            }
        }
    }

    override fun onNetStatus(p0: Bundle?) {}

    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {}

    private fun addEvent() {
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for user drags and for progress set from play events, so the label always
            // follows the bar.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, bFromUser: Boolean) {
                binding.tvPlayCur.text = String.format("%02d:%02d", progress / 60, progress % 60)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Only reports PAUSE to the callback; playback itself keeps going while the user
                // drags.
                callback?.onPlayStatus(PlayStatus.PAUSE)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                callback?.onPlayStatus(PlayStatus.RESUME)
                // Seeks to the chosen second, resumes, and shows the spinner until a later begin
                // or progress event hides it.
                player.seek(seekBar.progress)
                resume()
                state = PlayStatus.RESUME
                loading(true)
            }
        })

        binding.btnPlay.setOnClickListener {
            // updatePlayStatus only changes views, so both isPlaying reads see the same player
            // state: a stopped player resumes, a playing one pauses.
            updatePlayStatus(!isPlaying)
            cancelHideBottom()
            if (!isPlaying) {
                resume()
                callback?.onPlayStatus(PlayStatus.RESUME)
                state = PlayStatus.RESUME
            } else {
                pause()
            }
        }

        // Same toggle as btnPlay for the centre play button.
        binding.ibMbPlay.setOnClickListener {
            updatePlayStatus(!isPlaying)
            cancelHideBottom()
            if (!isPlaying) {
                resume()
                callback?.onPlayStatus(PlayStatus.RESUME)
                state = PlayStatus.RESUME
            } else {
                pause()
            }
        }

        binding.ibZoom.setOnClickListener {
            // Only requests the orientation; the zoom icon is changed separately through
            // updateZoom.
            if (!isZoomed) {
                isZoomed = true
                mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                isZoomed = false
            }
        }

        binding.rlLiveEntry.setOnClickListener {
            callback?.onEntryLiveCourse()
        }

        binding.rlPlayContainer.setOnClickListener {
            if (!isHasMedia)
                return@setOnClickListener
            when {
                // A visible bar that is not sliding out gets hidden; a gone or sliding-out bar
                // gets shown.
                binding.llMediaController.visibility == View.VISIBLE && !isHidingController -> mHandler.sendEmptyMessage(MSG_HIDE_BOTTOM_LAYOUT)
                binding.llMediaController.visibility == View.GONE || isHidingController -> mHandler.sendEmptyMessage(MSG_SHOW_BOTTOM_LAYOUT)
            }
        }
    }

    private fun updatePlayStatus(mPlay: Boolean) {
        if (mPlay) {
            binding.btnPlay.setBackgroundResource(R.drawable.pause_pressed)
            binding.ibMbPlay.visibility = View.GONE
        } else {
            binding.btnPlay.setBackgroundResource(R.drawable.play_pressed)
            binding.ibMbPlay.visibility = View.VISIBLE
        }
    }

    /**
     * Stops current playback, shows the controller (which starts the auto-hide timer), then starts
     * the URL-decoded path as MP4 on demand. An empty path still sets the flags and UI but starts
     * nothing.
     */
    fun play(path: String, type: Int) {
        binding.loadingProgress.visibility = View.VISIBLE
        mediaType = type
        stop()
        mediaChange = true
        isHasMedia = true
        mHandler.sendEmptyMessage(MSG_SHOW_BOTTOM_LAYOUT)
        if (type == 0) {
            binding.ibZoom.visibility = View.VISIBLE
            binding.ivCourseCover.visibility = View.GONE
        } else {
            binding.ibZoom.visibility = View.GONE
            binding.ivCourseCover.visibility = View.VISIBLE
        }
        if (path.isNotEmpty()) {
            player.startPlay(URLDecoder.decode(path, "utf-8"), TXLivePlayer.PLAY_TYPE_VOD_MP4)
            updatePlayStatus(true)
        }
    }

    /**
     * Description:
     * 恢复
     */
    fun resume() {
        // Shows the pause icon but leaves state and callback to the caller.
        player.resume()
        updatePlayStatus(true)
    }

    /**
     * Description:
     * 暂停
     */
    fun pause() {
        player.pause()
        updatePlayStatus(false)
        // Unlike resume(), pause() records its own state and reports it.
        state = PlayStatus.PAUSE
        callback?.onPlayStatus(state)
    }

    /**
     * Description:
     * 停止
     */
    fun stop() {
        // Does nothing unless the player reports it is playing.
        if (isPlaying) {
            updatePlayStatus(false)
            player.stopPlay(true)
        }
    }

    /**
     * Stops the player and destroys its view, whatever the current state.
     */
    override fun onDestroy() {
        super.onDestroy()
        updatePlayStatus(false)
        player.stopPlay(true)
        binding.txViewPlayer.onDestroy()
    }

    /**
     * Description:
     * 是否播放
     */
    val isPlaying: Boolean
        get() = player.isPlaying

    /**
     * Description:
     * 设置封面
     */
    fun setCover(url: String) {
        // Loads the image into the cover view, which play() shows only for types other than 0.
        GlideUtils.create(activity, url, binding.ivCourseCover)
    }

    fun isZoomed(): Boolean {
        return isZoomed
    }

    /**
     * Changes only the flag; the orientation and icon are not touched.
     */
    fun setZoom(zoom: Boolean) {
        isZoomed = zoom
    }

    /**
     * Description:
     * 切换 放大/缩小
     */
    fun updateZoom(full: Boolean) {
        // Changes only the icon; the flag and orientation are not touched.
        if (full)
            binding.ibZoom.setImageResource(R.drawable.videoplaying_zoomout)
        else binding.ibZoom.setImageResource(R.drawable.videoplaying_zoomin)
    }

    /**
     * Description:
     * 切换 loading状态
     */
    fun loading(visible: Boolean) {
        // Also used after a seek; onPlayEvent hides it again on begin and progress events.
        if (visible)
            binding.loadingProgress.visibility = View.VISIBLE
        else
            binding.loadingProgress.visibility = View.GONE
    }

    /**
     * Description:
     * 获取 loading状态
     */
    val isLoading: Boolean
        get() = binding.loadingProgress.visibility == View.VISIBLE

    /**
     * Showing cancels a pending hide runnable; hiding starts the slide-out and leaves the bar
     * VISIBLE until the runnable sets it GONE 800 ms later.
     */
    private fun hideOrShowUI(isShow: Boolean) {
        if (isShow) {
            // The slide-in plays only when the controller is GONE or sliding out, so repeated
            // show messages do not replay it.
            if (binding.llMediaController.visibility == View.GONE || isHidingController) {
                mHandler.removeCallbacks(hideControllerRunnable)
                isHidingController = false
                binding.llMediaController.visibility = View.VISIBLE
                YoYo.with(Techniques.SlideInUp).duration(800).playOn(binding.llMediaController)
            }

        } else {
            // An already gone bar is left alone, so repeated hide messages do nothing.
            if (binding.llMediaController.visibility == View.VISIBLE) {
                YoYo.with(Techniques.SlideOutDown).duration(800).playOn(binding.llMediaController)
                isHidingController = true
                mHandler.postDelayed(hideControllerRunnable, 800)
            }
        }
    }

    private fun cancelHideBottom() {
        if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT))
            mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT)
        // Queues one auto-hide 15000 ms after the latest interaction, replacing any earlier one.
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_BOTTOM_LAYOUT, 1000 * 15.toLong())
    }

    companion object {
        /**
         * What codes for the fragment's handler, read in handleMessage.
         */
        const val MSG_HIDE_BOTTOM_LAYOUT = 10211
        const val MSG_SHOW_BOTTOM_LAYOUT = 10212
    }
}
