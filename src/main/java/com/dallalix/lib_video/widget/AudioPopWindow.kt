/*
 * Shows a full-screen popup over an Activity while audio plays, with an elapsed-seconds counter
 * and a level image that changes every second. show() displays the popup, dims the window and
 * starts a looping frame animation. sendTimeMessage() then starts a one-second RxJava ticker that
 * updates the counter and picks a random level image on the main thread. setError() stops the
 * ticker but leaves the popup open. Closing the popup by any route runs the dismiss listener,
 * which restores brightness, stops the ticker and animation, and resets the counter.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.oblaria.lib_video.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Random
import java.util.concurrent.TimeUnit

class AudioPopWindow(private val activity: Activity) {

    private val popupWindow: PopupWindow

    private var levelView: ImageView? = null
    private var timeView: TextView? = null
    private var infoView: TextView? = null

    /**
     * Ticker subscription from sendTimeMessage; disposed by setError and by the dismiss listener.
     */
    private var timeSub: Disposable? = null

    /**
     * Built once by sendChangeLevel and reused on later shows.
     */
    private var anim: AnimationDrawable? = null
    /**
     * Seconds counted since sendTimeMessage started; reset to 0 when the popup is dismissed.
     */
    private var timeCount = 0

    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.pop_audio_layout, null)
        // Fills the parent in both directions; the final true makes the popup focusable.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        init(view)
    }

    private fun init(view: View) {
        levelView = view.findViewById(R.id.pop_audio_voice)
        timeView = view.findViewById(R.id.pop_audio_play_time)
        infoView = view.findViewById(R.id.pop_audio_play_info)
        // Every dismissal, from dismiss() or from the popup itself, comes through here, so the
        // timer and animation cleanup lives in one place.
        popupWindow?.setOnDismissListener {
            backgroundAlpha(1f)
            timeSub?.dispose()
            anim?.stop()
            timeCount = 0
            timeView?.apply {
                visibility = View.INVISIBLE
                text = String.format(activity.getString(R.string.audio_second), "00")
            }
        }
        popupWindow?.isOutsideTouchable = false
        popupWindow?.isFocusable = true
    }

    /**
     * 发送时间信息
     */
    fun sendTimeMessage() {
        timeView?.visibility = View.VISIBLE
        infoView?.setText(R.string.audio_auto_playing)
        // interval emits its first tick after one second, so the counter reads 01 one second after
        // this call; ticks run on the computation scheduler and are delivered on the main thread
        // so views can be touched.
        try {
            timeSub =
                    Flowable.interval(1, TimeUnit.SECONDS)
                            .onBackpressureDrop()
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                            timeCount++
                                timeView?.apply {
                                    // Pads to two digits: timeCount 7 gives "07", 12 gives "12";
                                    // past 99 it simply grows to three digits.
                                    text = String.format(activity.getString(R.string.audio_second), "${if (timeCount > 9) "" else "0"}$timeCount")
                                }
                                levelView?.apply {
                                    // nextInt(5) + 1 yields 1–5, so each frame is equally
                                    // likely.
                                    setImageResource(getImageResource(Random().nextInt(5) + 1))
                                }
                            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送变化音量信息
     */
    private fun sendChangeLevel() {
        // Failures here are printed and swallowed, so the popup still shows without the animation.
        try {
            if (anim == null) {
                anim = AnimationDrawable()
                var i = 1
                while (i < 6) {
                    // Looks up drawables bochang1 to bochang5 by name; five frames of 200 ms make
                    // a one-second loop.
                    val resId: Int = activity.resources.getIdentifier("bochang$i", "drawable", activity.packageName)
                    levelView?.resources?.getDrawable(resId)?.let {
                        anim?.addFrame(it, 200)
                    }
                    ++i
                }
                anim?.isOneShot = false
                // Set as the background, so the random image set by sendTimeMessage sits on top of
                // the running animation.
                levelView?.setBackgroundDrawable(anim)
            }
            anim?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the failure text and stops the counter; the popup stays open until dismiss is called.
     */
    fun setError() {
        infoView?.setText(R.string.audio_play_failed)
        timeSub?.dispose()
    }

    /**
     * Maps 1–5 to the matching level drawable; any other value falls back to the first.
     */
    private fun getImageResource(type: Int): Int {
        return when (type) {
            1 -> R.drawable.bochang1
            2 -> R.drawable.bochang2
            3 -> R.drawable.bochang3
            4 -> R.drawable.bochang4
            5 -> R.drawable.bochang5
            else -> R.drawable.bochang1
        }
    }

    /**
     * Does nothing if the popup is not showing; otherwise dismissing triggers the listener, which
     * also stops the ticker and animation.
     */
    fun dismiss() {
        timeCount = 0
        if (popupWindow != null && popupWindow.isShowing) {
            popupWindow.dismiss()
            timeView?.apply {
                visibility = View.INVISIBLE
                text = String.format(activity.getString(R.string.audio_second), "00")
            }
        }
    }

    /**
     * Changes the alpha of the whole Activity window, so a value below 1 dims everything behind
     * the popup until it is reset.
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha // 0.0-1.0
        activity.window.attributes = lp
    }

    val isShowing: Boolean
        get() = popupWindow?.isShowing ?: false

    /**
     * Sets the preparing text, centres the popup over the window of v, starts the level animation,
     * then dims the Activity to 0.9.
     */
    fun show(v: View) {
        infoView?.setText(R.string.audio_auto_prepare)
        popupWindow?.update()
        popupWindow?.showAtLocation(v, Gravity.CENTER, 0, 0)
        sendChangeLevel()
        backgroundAlpha(0.9f)
    }
}
