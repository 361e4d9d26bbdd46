/*
 * Base for material player screens: it reads path, id and file type from the fragment arguments,
 * runs a reading countdown, toggles the controller overlay through handler messages, and emits
 * fullscreen events keyed by the host activity's hash. Subclasses supply the controller and
 * countdown views, the zoom UI and optional hooks. setCountDown must run before
 * initCountDownTimer, because readTimes decides whether a timer is built at all. The countdown
 * text is shown only while the page args store reports no offline cache entry for the host
 * activity.
 */
package com.teldatro.train.player.player

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.train.R
import com.teldatro.train.player.callback.PlayerInnerCallback
import com.teldatro.train.player.fullscreen.MaterialFullscreenEventBus
import com.teldatro.train.player.fullscreen.MaterialFullscreenStateStore
import com.teldatro.train.player.fullscreen.MaterialFullscreenUiEvent
import com.teldatro.train.player.shared.MaterialPageArgsStore
import com.teldatro.train.utils.Utils
import com.teldatro.train.utils.countdown.CountDownTimerSupport
import com.teldatro.train.utils.countdown.OnCountDownTimerListener
import com.teldatro.ui.base.fragment.BaseToolbarFragment

abstract class BaseMaterialPlayerFragment : BaseToolbarFragment() {

    companion object {
        const val PATH = "PATH"
        const val MATERIAL_ID = "MATERIAL_ID"
        const val MATERIAL_FILE_TYPE = "MATERIAL_FILE_TYPE"

        /**
         * Null values are left out of the bundle, so initMaterialArguments reads its defaults (""
         * or -1) for them.
         */
        fun buildArguments(path: String?, materialId: Int?, fileType: Int?): Bundle {
            return Bundle().apply {
                path?.let { putString(PATH, it) }
                materialId?.let { putInt(MATERIAL_ID, it) }
                fileType?.let { putInt(MATERIAL_FILE_TYPE, it) }
            }
        }
    }

    protected var path: String = ""
    /**
     * -1 means "not supplied"; hasMaterialPlayerConfig treats it as missing configuration.
     */
    protected var materialId: Int = -1
    protected var fileType: Int = -1

    protected var callback: PlayerInnerCallback? = null
    protected var countDownTimer: CountDownTimerSupport? = null

    /**
     * Shown together with the remaining seconds in the countdown text.
     */
    protected var credit: Double = 0.0
    /**
     * Seconds to count down; stored by setCountDown and consumed by initCountDownTimer.
     */
    private var readTimes: Int = 0

    protected abstract fun controllerView(): View

    protected abstract fun countDownView(): TextView

    protected abstract fun applyZoomUi(isZoom: Boolean)

    protected open fun onControllerVisibilityChanged(isVisible: Boolean) {
        // no-op by default
    }

    protected open fun canResumeCountDown(): Boolean {
        return true
    }

    protected open fun currentVideoScape(): Boolean {
        return false
    }

    protected open fun fullscreenIsMediaType(): Boolean {
        return false
    }

    // 10211: toggle the controller; 10212: toggle it and schedule the auto-hide
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            10211 -> {
                // Dropping a queued 10211 cancels a pending auto-hide, so it cannot toggle the
                // controller a second time after this toggle.
                if (mHandler.hasMessages(10211)) {
                    mHandler.removeMessages(10211)
                }
                toggleControllerVisibility()
            }

            10212 -> {
                toggleControllerVisibility()
                scheduleHideBottom()
            }
        }
    }

    protected fun initMaterialArguments() {
        // Without arguments the fields keep their current values.
        val args = arguments ?: return
        path = args.getString(PATH, "")
        materialId = args.getInt(MATERIAL_ID, -1)
        fileType = args.getInt(MATERIAL_FILE_TYPE, -1)
    }

    protected fun hasMaterialPlayerConfig(): Boolean {
        return materialId != -1 && fileType != -1 && callback != null
    }

    protected fun requestToggleBottom() {
        // A hidden controller gets 10212, so showing it also starts the auto-hide; a visible one
        // gets 10211 and is hidden at once.
        if (controllerView().visibility == View.INVISIBLE) {
            mHandler.sendEmptyMessage(10212)
        } else {
            mHandler.sendEmptyMessage(10211)
        }
    }

    protected fun scheduleHideBottom() {
        // Only the latest 15-second hide stays queued, so each show restarts the delay.
        if (mHandler.hasMessages(10211)) {
            mHandler.removeMessages(10211)
        }
        mHandler.sendEmptyMessageDelayed(10211, 15_000L)
    }

    fun setFullStatus(isZoom: Boolean) {
        applyZoomUi(isZoom)
    }

    fun setCountDown(readTimes: Int, credit: Double) {
        this.readTimes = readTimes
        this.credit = credit
    }

    fun countDown(status: String) {
        // Unknown status strings are ignored, and a null timer (readTimes of 0 or less, or not yet
        // initialised) makes every branch a no-op.
        when (status) {
            "COUNT_DOWN_RESUME" -> {
                // Subclasses can veto a resume by overriding canResumeCountDown.
                if (canResumeCountDown()) {
                    countDownTimer?.resume()
                }
            }

            "COUNT_DOWN_PAUSE" -> countDownTimer?.pause()
            "COUNT_DOWN_START" -> countDownTimer?.start()
            "COUNT_DOWN_STOP" -> countDownTimer?.stop()
        }
    }

    protected fun initCountDownTimer(initialSpeedFactor: Double? = null) {
        // readTimes is in seconds: 30 gives a 30,000 ms timer ticking every 1,000 ms, and the text
        // starts at 30.
        if (readTimes > 0) {
            updateCountDownText(readTimes.toLong())
            countDownTimer = CountDownTimerSupport().apply {
                setCountDownInterval(1000L)
                setMillisInFuture(readTimes * 1000L)
                // A null factor leaves the timer's own speed setting unchanged.
                if (initialSpeedFactor != null) {
                    setSpeedFactor(initialSpeedFactor)
                }
                setOnCountDownTimerListener(object : OnCountDownTimerListener {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 29,400 ms left displays 29.
                        if (millisUntilFinished > 0) {
                            val leftTime = millisUntilFinished / 1000
                            updateCountDownText(leftTime)
                        }
                    }

                    // Only this path notifies the callback; the else branch below shows the
                    // finished text without calling countDownFinish.
                    override fun onFinish() {
                        showCountDownFinished()
                        callback?.countDownFinish()
                    }

                    override fun onCancel() {
                        // no-op
                    }
                })
            }
        } else {
            // With no reading time, no timer is created and the screen shows the finished state
            // immediately.
            showCountDownFinished()
        }
    }

    protected fun updateCountDownSpeedFactor(speedFactor: Double) {
        countDownTimer?.setSpeedFactor(speedFactor)
    }

    protected fun isFullscreenZoomed(): Boolean {
        // Fullscreen state is looked up by host activity hashCode; a detached fragment reports not
        // zoomed.
        val hostActivityHash = activity?.hashCode() ?: return false
        return MaterialFullscreenStateStore.get(hostActivityHash)?.isZoomed == true
    }

    protected fun dispatchFullscreenZoom(fullScreenMode: Boolean) {
        // Fills the orientation and media-type flags from the subclass hooks.
        dispatchFullscreenZoom(
            fullScreenMode = fullScreenMode,
            videoScape = currentVideoScape(),
            isMediaType = fullscreenIsMediaType()
        )
    }

    protected fun dispatchFullscreenZoom(
        fullScreenMode: Boolean,
        videoScape: Boolean,
        isMediaType: Boolean
    ) {
        // While detached there is no host key, so the event is dropped.
        val hostActivityHash = activity?.hashCode() ?: return
        MaterialFullscreenEventBus.emit(
            MaterialFullscreenUiEvent.ZoomModeChanged(
                hostActivityHash,
                fullScreenMode,
                videoScape,
                isMediaType
            )
        )
    }

    protected fun dispatchForceLandscape() {
        val hostActivityHash = activity?.hashCode() ?: return
        MaterialFullscreenEventBus.emit(
            MaterialFullscreenUiEvent.ToggleForceLandscape(hostActivityHash)
        )
    }

    private fun toggleControllerVisibility() {
        // The view is made visible before the slide-in so the animation can be seen; the countdown
        // view is shown only when the tip is allowed.
        if (controllerView().visibility == View.INVISIBLE) {
            controllerView().visibility = View.VISIBLE
            YoYo.with(Techniques.SlideInUp).duration(600).playOn(controllerView())
            if (shouldShowCountDownTip()) {
                countDownView().visibility = View.VISIBLE
                YoYo.with(Techniques.SlideInRight).duration(600).playOn(countDownView())
            } else {
                countDownView().visibility = View.INVISIBLE
            }
            onControllerVisibilityChanged(true)
        } else {
            YoYo.with(Techniques.SlideOutDown).duration(600).playOn(controllerView())
            // INVISIBLE is applied after 600 ms, matching the slide-out duration, so the animation
            // finishes before the view disappears.
            mHandler.postDelayed({
                controllerView().visibility = View.INVISIBLE
            }, 600)

            // The countdown view is animated out only if it is currently visible; otherwise it is
            // simply kept invisible.
            if (countDownView().visibility == View.VISIBLE) {
                YoYo.with(Techniques.SlideOutRight).duration(600).playOn(countDownView())
                mHandler.postDelayed({
                    countDownView().visibility = View.INVISIBLE
                }, 600)
            } else {
                countDownView().visibility = View.INVISIBLE
            }
            onControllerVisibilityChanged(false)
        }
    }

    private fun updateCountDownText(seconds: Long) {
        // Text updates are skipped while the tip is suppressed, though the timer keeps running.
        if (!shouldShowCountDownTip()) return
        val textView = countDownView()
        textView.text = Utils.textCountDownStyle(mActivity, seconds, credit)
    }

    private fun showCountDownFinished() {
        if (!shouldShowCountDownTip()) return
        countDownView().text = getString(R.string.train_need_str_time_str_finish)
        countDownView().setTextColor(ContextCompat.getColor(mActivity, R.color.white))
    }

    private fun shouldShowCountDownTip(): Boolean {
        // A detached fragment defaults to showing the tip; an offline cache entry for the host
        // activity hides it.
        val hostActivityHash = activity?.hashCode() ?: return true
        return !MaterialPageArgsStore.getOfflineCacheEntry(hostActivityHash)
    }
}
