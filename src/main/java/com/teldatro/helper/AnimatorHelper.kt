/*
 * Runs one three-second accelerating ObjectAnimator that drives a view's "progress" int from 0 to
 * 100 and reports start and natural end through IAnimateCallback. The forceFinish flag is shared
 * by the start, force-finish and listener paths, so end() calls that stop a run early don't reach
 * the callback. getInstance hands out one process-wide instance; onDestroy clears it, so the next
 * getInstance call builds a new one.
 */
package com.teldatro.helper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.socks.library.KLog

class AnimatorHelper {

    private var forceFinish = false

    private var obAnimator: ObjectAnimator? = null

    fun startObIntAnimator(view: View, mCallback: IAnimateCallback?) {
        // A run still in progress is ended with forceFinish set, so its listener's onAnimationEnd
        // skips the callback of the caller being replaced.
        if (null != obAnimator && true == obAnimator!!.isRunning) {
            forceFinish = true
            obAnimator!!.end()
            obAnimator!!.cancel()
            obAnimator = null
        }
        // ObjectAnimator finds the setter by property name, so the view must have
        // setProgress(int).
        obAnimator = ObjectAnimator.ofInt(view, "progress", 0, 100)
        obAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                KLog.d("qiuqi", "onAnimationStart")
                mCallback?.onAnimationStart()
            }

            override fun onAnimationEnd(animator: Animator) {
                KLog.d("qiuqi", "onAnimationEnd")
                // Only a natural end reaches the callback, because a forced stop sets forceFinish
                // before calling end().
                if (!forceFinish) {
                    mCallback?.onAnimationEnd()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                KLog.d("qiuqi", "onAnimationCancel")

            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        //设置动画时长
        obAnimator!!.duration = 3000
        //设置动画插值器
        obAnimator!!.interpolator = AccelerateInterpolator()
        //开始动画
        obAnimator!!.start()

        // This reset comes after the old run was ended, so only that run's end was suppressed and
        // this run's natural end reports again.
        forceFinish = false
    }

    fun onForceFinish() {
        // The flag stays true until the next start, so the end() below fires onAnimationEnd
        // without the callback.
        forceFinish = true

        if (null != obAnimator) {
            obAnimator!!.end()
            obAnimator!!.cancel()
        }
    }

    fun onDestroy() {
        if (null != obAnimator) {
            // Listeners are removed first, so the end and cancel below notify no one.
            obAnimator!!.removeAllListeners()
            obAnimator!!.end()
            obAnimator!!.cancel()
            obAnimator = null
        }
        instanceHelper = null
    }

    interface IAnimateCallback {
        fun onAnimationStart()
        fun onAnimationEnd()
    }

    companion object {
        @Volatile
        var instanceHelper: AnimatorHelper? = null

        @JvmStatic
        fun getInstance(): AnimatorHelper? {
            synchronized(AnimatorHelper::class.java) {
                if (null == instanceHelper) {
                    instanceHelper = AnimatorHelper()
                }
            }
            return instanceHelper

        }
    }

}
