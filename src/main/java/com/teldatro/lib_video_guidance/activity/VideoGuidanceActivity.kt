/*
 * Plays a guidance video and pauses it at timed interactive events, showing a touch region the
 * user must tap or long-press to continue. The presenter's getVideoDetail result arrives in
 * getModuleDetail, which posts MSG_PLAY_INIT; that step queues the events, takes the first as
 * currentEvent, starts playback and begins a MSG_TICKET loop that polls the player position about
 * every 100 ms. When the position reaches the event's slot, the loop pauses the player, sets
 * isGuidanceMode and shows the overlay through guidance(); resumeGuidance() restarts playback,
 * takes the next event and restarts the loop. All timing runs through mHandler messages, including
 * hiding the header bar 5 s after it is shown.
 */
package com.teldatro.lib_video_guidance.activity

import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.FrameLayout

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.event.guidance.InvalidateTokenEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_video_guidance.R
import com.teldatro.lib_video_guidance.databinding.ActivityVideoGuidanceBinding
import com.teldatro.lib_video_guidance.model.GuidanceDetail
import com.teldatro.lib_video_guidance.model.InteractiveEvent
import com.teldatro.lib_video_guidance.presenter.GuidanceDetailPresenter
import com.teldatro.lib_video_guidance.view.GuidanceDetailView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.drawable.ProgressDrawable

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.LinkedList
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoGuidanceActivity : BaseMvpActivity<GuidanceDetailView, GuidanceDetailPresenter>(), GuidanceDetailView {

    /**
     * Intent extra keys read in getIntentData, and the mHandler message codes handled in
     * handlerLocalMessage.
     */
    companion object {
        const val VIDEO_ID = "VIDEO_ID"
        const val VIDEO_NAME = "VIDEO_NAME"
        const val VIDEO_PREVIEW = "VIDEO_PREVIEW"

        const val MSG_TICKET = 102111
        const val MSG_PLAY_INIT = 102121

        const val MSG_HIDE_BOTTOM_LAYOUT = 10215
        const val MSG_SHOW_BOTTOM_LAYOUT = 10216
    }

    private var videoId = 0
    private var videoName = ""
    private var isPreview = false

    /**
     * Assigned only in getModuleDetail, just before MSG_PLAY_INIT is posted, and MSG_PLAY_INIT
     * reads it.
     */
    private lateinit var currentGuidance: GuidanceDetail
    /**
     * The event the tick loop waits for; while null, a tick does nothing and schedules no further
     * tick.
     */
    private var currentEvent: InteractiveEvent? = null
    /**
     * Events not yet reached, in server order; resumeGuidance takes from the front.
     */
    private var queue = LinkedList<InteractiveEvent>()

    /**
     * Last polled player position in ms, and the same position in seconds rounded to one decimal.
     */
    private var currentPos = 0
    private var currentTime = 0F

    /**
     * True while the player is paused at an event; onPause and onResume then leave the player
     * alone, and ticks skip the slot check.
     */
    private var isGuidanceMode = false
    /**
     * Seconds at the last guidance pause; starting at -1 means no slot of 0 or more counts as
     * already handled.
     */
    private var lastPauseTime = -1F
    private var token = ""

    private lateinit var binding: ActivityVideoGuidanceBinding

    override fun createPresenter() = GuidanceDetailPresenter()

    /**
     * With a null bundle the defaults stay: id 0, empty name, not preview.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            videoId = it.getInt(VIDEO_ID, 0)
            videoName = it.getString(VIDEO_NAME, "")
            isPreview = it.getBoolean(VIDEO_PREVIEW, false)
        }

    }

    override fun initViews() {

        binding.ivBack.setOnClickListener { finish() }

        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init()

        val smartRefreshLayoutHeader = ProgressDrawable()

        binding.loadingProgress.setImageDrawable(smartRefreshLayoutHeader)

        // Buffering start shows the spinner; every other info code hides it. Returning true marks
        // the info as handled.
        binding.flPlayer.setOnInfoListener { mp: IMediaPlayer?, what: Int, extra: Int ->
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                startLoading()
            } else {
                stopLoading()
            }
            true
        }

        // Toggles the header; clicks rejected by isFastRepeatClick(1000) are ignored, and an
        // INVISIBLE header matches neither branch.
        binding.rlContainer.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(1000)) {
                if (binding.rlTagHeader.visibility == View.VISIBLE) {
                    mHandler.sendEmptyMessage(MSG_HIDE_BOTTOM_LAYOUT)
                } else if (binding.rlTagHeader.visibility == View.GONE) {
                    mHandler.sendEmptyMessage(MSG_SHOW_BOTTOM_LAYOUT)
                }
            }
        }

        // Clears every pending handler message and posted runnable (ticks, auto-hide timers)
        // before stopping playback.
        binding.flPlayer.setOnCompletionListener {
            mHandler.
            removeCallbacksAndMessages(null)
            binding.flPlayer.stopPlayback()
        }

        // Schedules the first auto-hide 5 s after the screen opens.
        cancelHideBottom()

        // The stored token goes to the presenter, whose result returns through getModuleDetail.
        token = EasyDataStore.getData(mContext, "GUIDANCE_TOOKEN", "") as String

        presenter.getVideoDetail(this@VideoGuidanceActivity, videoId, token, isPreview)

    }

    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)

        when (msg?.what) {
            MSG_PLAY_INIT -> {

                // Clearing first keeps a repeated MSG_PLAY_INIT from appending the events twice.
                queue.clear()

                /**
                 * 将服务器返回的指令事件放入队列
                 * 如果队列不为空，取出第一个作为当前播放事件
                 */

                if (!ListUtils.isEmpty(currentGuidance.events)) {

                    for (event in currentGuidance.events) {
                        queue.addLast(event)
                    }


                    if (queue.isNotEmpty()) {
                        val first = queue.removeFirst()
                        currentEvent = first
                    }
                }

                /**
                 * 发送计时消息，
                 * 让指令事件的监听与视频播放时间进行同步
                 */
                mHandler.sendEmptyMessage(MSG_TICKET)

                binding.flPlayer.setVideoURI(Uri.parse(currentGuidance.url))

                binding.flPlayer.setVideoPath(currentGuidance.url, 3)
                // The tick queued above runs after this handler returns, so its first poll sees
                // the started player.
                binding.flPlayer.start()

            }

            MSG_TICKET -> {

                // `this` inside run is currentEvent, so slot refers to the event being waited for.
                currentEvent?.run {

                    currentPos = binding.flPlayer.currentPosition

                    // Milliseconds to seconds rounded to one decimal, e.g. 12345 ms -> 12.345 ->
                    // "12.3" -> 12.3F. The event fires once this time reaches its slot.
                    val timePosition = currentPos / 1000F
                    // Locale.US makes the separator a dot; a comma separator would give "12,3",
                    // which toFloat cannot parse.
                    val format = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US))

                    val position = format.format(timePosition).toFloat()

                    currentTime = position

                    /**
                     * 判断当前视频播放时间与当前事件触发时间是否一致
                     * 如果一致且与上次暂停时间相同，说明当前的视频帧并未向前移动，此时return即可
                     * 否则播放暂停，打开指令界面
                     */
                    if (!isGuidanceMode) {

                        // E.g. slot 12.3 with position 12.3 pauses here. Otherwise the next tick
                        // is aligned to the next 100 ms boundary: currentPos 12345 gives 12345 %
                        // 100 = 45, so the delay is 55 ms.
                        if (currentTime >= slot) {

                            // The last pause already happened at or after this slot. Returning
                            // here skips pausing again and schedules no further tick.
                            if (lastPauseTime >= slot)
                                return

                            // No tick is scheduled while paused; resumeGuidance restarts the loop.
                            binding.flPlayer.pause()

                            isGuidanceMode = true
                            guidance()

                            lastPauseTime = currentTime
                        } else {
                            // 延迟到下一个100毫秒整点再检查
                            mHandler.sendEmptyMessageDelayed(MSG_TICKET, 100L - currentPos % 100)
                        }

                    }

                }

            }

            // Drops any still-pending auto-hide so a manual hide is not repeated later.
            MSG_HIDE_BOTTOM_LAYOUT -> {

                if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT)) {
                    mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT)
                }

                hideOrShowUI(false)
            }
            // Showing restarts the 5 s auto-hide timer.
            MSG_SHOW_BOTTOM_LAYOUT -> {
                hideOrShowUI(true)

                cancelHideBottom()
            }
        }

    }

    /**
     * Acts only when hidden, so repeated buffering starts don't restart the animation. The
     * fallback turns 36000 degrees in 100000 ms, one turn per second for 100 s.
     */
    private fun startLoading() {
        if (binding.loadingProgress.visibility != View.VISIBLE) {
            binding.loadingProgress.visibility = View.VISIBLE
            val drawable = binding.loadingProgress.drawable

            if (drawable is Animatable) {
                drawable.start()
            } else {
                binding.loadingProgress.animate().rotation(36000F).setDuration(100000L)
            }

        }
    }

    /**
     * Called for every non-buffering info code, so it may run while already hidden.
     */
    private fun stopLoading() {
        binding.loadingProgress.apply {
            val drawable = binding.loadingProgress.drawable
            if (drawable is Animatable) {
                if (drawable.isRunning) {
                    drawable.stop()
                }
            } else {
                animate().rotation(0F).setDuration(0L)
            }
            visibility = View.GONE
        }
    }

    /**
     * initViews reads binding, so the inflation here must come first.
     */
    override fun addContentView() {
        binding = ActivityVideoGuidanceBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
    }

    override fun addEvents() {
    }

    override fun onClick(v: View) {
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * A null detail is ignored and playback never starts.
     */
    override fun getModuleDetail(detail: GuidanceDetail?) {
        detail?.let {
            currentGuidance = detail
            mHandler.sendEmptyMessage(MSG_PLAY_INIT)
        }
    }

    /**
     * Event coordinates and sizes are scaled by player width / 375; a 1125 px wide player gives
     * scale 3, so abscissa 50 puts the view at x 150.
     */
    private fun guidance() {

        currentEvent?.run {

            val scale = binding.flPlayer.width / 375F

            //判断是否启动动态
            if (openDynamic) {

                binding.ivMappingView.x = dynamicAbscissa * scale
                binding.ivMappingView.y = dynamicOrdinate * scale

                binding.ivMappingView.layoutParams = FrameLayout.LayoutParams(
                        (dynamicWidth * scale).toInt(),
                        (dynamicHeight * scale).toInt()
                )
                ImageLoader.load(this@VideoGuidanceActivity, dynamicUrl, binding.ivMappingView)

                binding.ivMappingView.visibility = View.VISIBLE
            }


            // 设置视图的定位
            binding.ivEventView.x = abscissa * scale
            binding.ivEventView.y = ordinate * scale

            // Alpha 0 hides the image, but the view stays visible and keeps receiving touches.
            binding.ivEventView.imageAlpha = 0

            // 设置视图的长宽
            binding.ivEventView.layoutParams = FrameLayout.LayoutParams(
                    (width * scale).toInt(), (height * scale).toInt()
            )

            // 视图显示出来
            binding.ivEventView.visibility = View.VISIBLE

            // Clears listeners left from the previous event before one of them is set.
            binding.ivEventView.setOnLongClickListener(null)
            binding.ivEventView.setOnClickListener(null)

            // eventType 1 resumes on a tap; any other value needs a long press.
            if (eventType == 1) {
                binding.ivEventView.setOnClickListener { resumeGuidance() }
            } else {
                binding.ivEventView.setOnLongClickListener { resumeGuidance();true }
            }

        }

    }

    private fun resumeGuidance() {
        binding.ivEventView.visibility = View.GONE
        if (binding.ivMappingView.visibility == View.VISIBLE) {
            binding.ivMappingView.visibility = View.GONE
        }
        binding.flPlayer.start()
        isGuidanceMode = false

        // With an empty queue currentEvent keeps the last event; the next tick then finds
        // lastPauseTime >= slot and returns, which ends the tick loop.
        if (queue.isNotEmpty()) {
            val first = queue.removeFirst()
            currentEvent = first
        }

        mHandler.sendEmptyMessage(MSG_TICKET)
    }

    /**
     * In guidance mode the player is already paused, and onResume does not restart it, so the
     * video waits for the overlay.
     */
    override fun onPause() {
        super.onPause()
        if (isGuidanceMode)
            return
        binding.flPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        if (isGuidanceMode)
            return
        binding.flPlayer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.flPlayer.stopPlayback()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs on the main thread when the token is rejected: shows a toast, opens the login screen
     * and closes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEventMainThread(event: InvalidateTokenEvent) {
        ToastUtil.showToast(this@VideoGuidanceActivity, getString(R.string.token_invalidate_err))
        IntentUtils.readyGo(this@VideoGuidanceActivity, GuidanceLoginActivity::class.java)
        finish()
    }

    /**
     * Both fades take 800 ms; hiding sets GONE only after the fade through a delayed runnable, so
     * the fade-out stays visible.
     */
    private fun hideOrShowUI(isShow: Boolean) {
        if (isShow) {
            if (binding.rlTagHeader.visibility == View.GONE) {
                binding.rlTagHeader.visibility = View.VISIBLE
                YoYo.with(Techniques.FadeIn)
                        .duration(800)
                        .playOn(binding.rlTagHeader)
            }

        } else {

            if (binding.rlTagHeader.visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeOut)
                        .duration(800)
                        .playOn(binding.rlTagHeader)
                mHandler.postDelayed({
                    binding.rlTagHeader.visibility = View.GONE
                }, 800)
            }

        }
    }

    /**
     * Replaces any pending hide with a new one, so the header hides 5 s after it was last shown.
     */
    private fun cancelHideBottom() {
        if (mHandler.hasMessages(MSG_HIDE_BOTTOM_LAYOUT)) {
            mHandler.removeMessages(MSG_HIDE_BOTTOM_LAYOUT)
        }

        mHandler.sendEmptyMessageDelayed(MSG_HIDE_BOTTOM_LAYOUT, 5000L)
    }

}
