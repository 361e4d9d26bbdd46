/*
 * Wraps one inflated play-window layout that holds a cover container for adapter-supplied views, a
 * gesture layout and a TextureView found by the id play_window. Callers wire it up through
 * setSurfaceTextureListener, setGestureCallback and setAdapter. displayPlayWindow shows or hides
 * the whole root, with an optional fade. onDestory cancels any running fade and detaches both the
 * gesture callback and the texture listener. The only animation state is alphaAnimator, and each
 * display call cancels it before starting a new one.
 */
package com.lc.media.components.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lc.media.components.R
import com.lc.media.components.ui.adapter.CoverViewAdapter
import com.lc.media.components.ui.config.LCWindowConfig
import com.lc.media.components.ui.gesture.OnGestureCallback

class LCPlayWindow(
    inflater: LayoutInflater,
    container: ViewGroup?,
    val winId: Int = 0
) {
    /**
     * Inflated with attachToRoot false, so the caller must add rootView to a parent itself.
     */
    val rootView: ViewGroup = inflater.inflate(R.layout.play_window_layout, container, false) as ViewGroup
    val coverLayout: ViewGroup = rootView.findViewById<View>(R.id.cover_layout) as ViewGroup
    val playLayout: LCGestureLayout = rootView.findViewById<View>(R.id.play_layout) as LCGestureLayout
    /**
     * Starts equal to winId, but unlike winId it can be reassigned later.
     */
    var winPos = winId
    var windowConfig = LCWindowConfig()

    var alphaAnimator: ObjectAnimator? = null

    /**
     * Holds the last requested visibility; it is set before any fade has finished.
     */
    var isExIntelShow = true
    var isExIntelConsumed = false
        set(value) {
            field = value
            playLayout.setExIntelConsumed(field)
        }

    fun displayPlayWindow(isShow: Boolean, isAnimator: Boolean = false) {
        // Cancelling the previous fade runs its onAnimationCancel, which applies that fade's
        // target visibility before the new request takes over.
        alphaAnimator?.apply {
            this.cancel()
        }
        alphaAnimator = null
        isExIntelShow = isShow
        if (isAnimator) {
            // A fade in runs from 0 to 1 and a fade out from 1 to 0; the root is made VISIBLE
            // first in both cases so the fade can be seen.
            val alphaFrom = if (isShow) 0F else 1F
            val alphaTo = if (isShow) 1F else 0F
            rootView.visibility = View.VISIBLE
            rootView.alpha = alphaFrom
            alphaAnimator = ObjectAnimator.ofFloat(rootView, "alpha", alphaFrom, alphaTo).apply {
                duration = 500L
                start()
            }.also {
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // Alpha goes back to 1 so that a window hidden by a fade is fully opaque when
                    // next shown, and GONE is applied only once the fade out is over.
                    override fun onAnimationEnd(animation: Animator) {
                        rootView.alpha = 1F
                        rootView.visibility = if (isShow) View.VISIBLE else View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        rootView.alpha = 1F
                        rootView.visibility = if (isShow) View.VISIBLE else View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }
        } else {
            rootView.alpha = 1F
            rootView.visibility = if (!isShow) View.GONE else View.VISIBLE
        }
    }

    fun setSurfaceTextureListener(listener: TextureView.SurfaceTextureListener?) {
        (rootView.findViewById<View>(R.id.play_window) as TextureView).let {
            it.surfaceTextureListener = listener
        }
    }

    fun setGestureCallback(callback: OnGestureCallback? = null) {
        playLayout.setGestureCallback(callback)
    }

    //是否支持移动的功能
    fun supportTranslate(boolean: Boolean) {
        playLayout.supportTranslate(boolean)
    }

    //是否支持长按的功能
    fun supportLongClick(boolean: Boolean) {
        playLayout.supportLongClick(boolean)
    }

    companion object {
        private const val TAG = "LCPlayWindow"
        const val WINDOW_RADIO_DEFAULT = 9.0 / 16.0
    }

    fun setAdapter(adapter: CoverViewAdapter) {
        // winId is passed as the position, so each window asks the adapter for its own cover; the
        // old cover is removed before the new one is added.
        val view = adapter.getView(winId, null, rootView)
        coverLayout.removeAllViews()
        view?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        coverLayout.addView(view)
    }

    fun clearAdapter() {
        coverLayout.removeAllViews()
    }

    fun onDestory() {
        alphaAnimator?.apply {
            this.cancel()
        }
        alphaAnimator = null
        // Calling with the default null argument clears the gesture callback.
        setGestureCallback()
        setSurfaceTextureListener(null)
    }
}
