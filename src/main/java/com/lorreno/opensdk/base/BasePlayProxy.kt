/*
 * Base player proxy that holds a PlayWindow only weakly and forwards snapshot, recording, audio,
 * zoom and pan calls to it, turning integer results into booleans where 0 means success. The
 * constructor sets a CustomGestureDetector as the window's touch listener, so gestures come back
 * through this proxy. setOnCustomTouchListener replaces that detector on the window, while
 * setOnTouchListener only swaps the listener inside the detector. Each call resolves the weak
 * reference first; once the window is collected, the call logs an error and returns false, 0f or
 * nothing. doTranslate keeps the previous touch point and time between calls to turn absolute drag
 * positions into clamped pan steps.
 */
package com.lorreno.opensdk.base

import android.os.Handler
import android.os.Looper
import android.view.View
import com.lorreno.common.log.LCLogger
import com.lorreno.common.play.PlayWindow
import com.lorreno.opensdk.base.gesture.CustomGestureDetector
import com.lorreno.opensdk.data.Call
import com.lorreno.opensdk.data.InterfaceStatisticsData
import com.lorreno.opensdk.media.rest.RunnableRest
import java.lang.ref.WeakReference
import kotlin.math.abs

abstract class BasePlayProxy<T : BasePlayCallback>(playWindow: PlayWindow, winID: Int) :
    IBasePlayProxy {

    internal var playListener: T? = null

    @JvmField
    protected var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Weak so this proxy does not keep the view alive; every use must handle get() returning null.
     */
    @JvmField
    protected var weakPlayWindow: WeakReference<PlayWindow>
    @JvmField
    protected var winID: Int
    private val customGestureDetector: CustomGestureDetector
    @JvmField
    protected var mContext: String? = null
    /**
     * Uses wall-clock milliseconds, so two calls in the same millisecond return the same string.
     */
    protected fun generateContext(): String {
        return System.currentTimeMillis().toString()
    }

    @JvmField
    internal var playState: String = "STOPPED"
    private var preX = 0f
    private var preY = 0f
    private var mCurrentTime: Long = 0

    init {
        weakPlayWindow = WeakReference(playWindow)
        this.winID = winID
        customGestureDetector = CustomGestureDetector(winID, this)
        playWindow.setOnTouchListener(customGestureDetector)
    }

    override fun setOnCustomTouchListener(listener: View.OnTouchListener?) {
        weakPlayWindow.get()?.setOnTouchListener(listener)
    }

    override fun setOnTouchListener(listener: LCOpenSDK_TouchListener?) {
        customGestureDetector.touchListener = listener
    }

    /**
     * 将当前渲染的画面截屏
     *
     * @param filePath 截屏文件路径
     */
    override fun snapShot(filePath: String): Boolean {
        InterfaceStatisticsData.getInstance().setCalls(Call("snapShot"))
        return weakPlayWindow.get()?.snapPic(filePath) == 0
    }

    override fun startRecord(filePath: String, recordType: Int, spaceRemain: Long): Boolean {
        InterfaceStatisticsData.getInstance().setCalls(Call("startRecord"))
        weakPlayWindow.get()?.let { return it.startRecord(filePath, recordType, spaceRemain) == 0 }
        LCLogger.e(TAG, "wrong playState-----------------")
        return false
    }

    override fun stopRecord(): Boolean {
        weakPlayWindow.get()?.let { return it.stopRecord() == 0 }
        LCLogger.e(TAG, "PlayWindow is Recycled--------------")
        return false
    }

    override fun playAudio(): Boolean {
        weakPlayWindow.get()?.let { return it.playAudio() == 0 }
        LCLogger.e(TAG, "PlayWindow is Recycled-----------------")
        return false
    }

    override fun stopAudio(): Boolean {
        weakPlayWindow.get()?.let { return it.stopAudio() == 0 }
        LCLogger.e(TAG, "PlayWindow is Recycled----------------")
        return false
    }

    override fun stopAudioEx() {
        weakPlayWindow.get()?.apply {
            // Queues the stop as a RunnableRest task instead of calling it here; the task keeps a
            // strong reference to the captured window.
            RunnableRest.addTask(object : RunnableRest() {
                override fun run(thread: Long) {
                    this@apply.stopAudio()
                }
            }, "PlayWindow", 1, 0)
        } ?: run { LCLogger.e(TAG, "PlayWindow is Recycled----------------") }
    }

    override fun doScale(scale: Float) {
        weakPlayWindow.get()?.apply {
            // A zoom that would bring the total scale to 1 or below resets the view; e.g. current
            // 1.5 times 0.6 gives 0.9, so setIdentity runs.
            if (this.getScale() * scale <= 1.0f) {
                this.setIdentity()
            } else {
                this.onEZooming(scale)
                this.onTranslateEnd()
            }
        } ?: run { LCLogger.e(TAG, "PlayWindow is Recycled----------------") }
    }

    override fun getScale(): Float {
        return weakPlayWindow.get()?.getScale() ?: 0f
    }

    override fun doTranslateEnd(): Boolean {
        return weakPlayWindow.get()?.onTranslateEnd() ?: false.apply { LCLogger.e(TAG, "PlayWindow is Recycled----------------") }
    }

    override fun doTranslateBegin(): Boolean {
        return weakPlayWindow.get()?.onTranslateBegin() ?: false.apply { LCLogger.e(TAG, "PlayWindow is Recycled----------------") }
    }

    override fun doTranslate(dx: Float, dy: Float) {
        if (weakPlayWindow.get() != null) {
            weakPlayWindow.get()?.apply {
                val curTime = System.currentTimeMillis()
                // More than 300 ms since the last point starts a new drag: the point is only
                // recorded, so the first move of a drag never pans.
                if (curTime > mCurrentTime + 300) {
                    preX = dx
                    preY = dy
                    mCurrentTime = curTime
                    return
                }

                // Maps pixels to normalized units where the surface spans 2; e.g. 100 px on a 1000
                // px wide surface gives 0.2. The y delta is negated.
                var translateDx = (dx - preX) * 2f / getSurfaceWidth()
                var translateDy = -(dy - preY) * 2f / getSurfaceHeight()

                val scale = getScale()
                val startTranslateX = getTranslateX()
                val startTranslateY = getTranslateY()
                val realTranslateX = startTranslateX + translateDx
                val realTranslateY = startTranslateY + translateDy
                // Keeps the translation within ±(scale − 1); e.g. scale 2, start 0.8 and delta 0.5
                // give 1.3, above 1, so the delta becomes 0.2.
                if (abs(realTranslateX) > scale - 1) {
                    if (realTranslateX > 0) {
                        translateDx = scale - 1 - startTranslateX
                    } else {
                        translateDx = 1 - scale - startTranslateX
                    }
                }

                if (abs(realTranslateY) > scale - 1) {
                    if (realTranslateY > 0) {
                        translateDy = scale - 1 - startTranslateY
                    } else {
                        translateDy = 1 - scale - startTranslateY
                    }
                }
                // The point and time are updated only after a pan, so the next delta is measured
                // from here.
                this.onTranslating(translateDx, translateDy)
                preX = dx
                preY = dy
                mCurrentTime = curTime
            }
        } else {
            LCLogger.e(TAG, "PlayWindow is Recycled----------------")
        }
    }

    abstract fun setPlayListener(playListener: T)

    companion object {
        private const val TAG = "BasePlayProxy"
    }
}
