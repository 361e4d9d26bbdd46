/*
 * Draws a spinning disc with a tone-arm that swings onto and off it. A FrameLayout inflates its
 * own layout and builds one endless disc rotation at creation. `resumeAnimation` resumes or starts
 * the spin and swings the arm 0→18°, while `pauseAnimation` pauses the spin and swings the arm
 * back. Each arm swing cancels the one before it. With `isFinish` set, the listener's
 * `onAnimationEnd` fires once the return swing completes.
 */
package com.teldatro.train.player.helper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.animation.ValueAnimator
import com.teldatro.train.databinding.ViewAudioAnimationLayoutBinding

class AudioAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created once and paused or resumed rather than rebuilt, so the disc keeps its angle across
     * pauses.
     */
    private var rotationAnim: ObjectAnimator? = null
    /**
     * The arm swing in progress, if any; each call to `setArmRotation` replaces it.
     */
    private var rotationAnimator: ValueAnimator? = null
    private lateinit var binding: ViewAudioAnimationLayoutBinding
    private var onAnimationListener: OnAnimationListener? = null

    init {
        init()
    }

    fun setOnAnimationListener(onAnimationListener: OnAnimationListener?) {
        this.onAnimationListener = onAnimationListener
    }

    private fun init() {
        binding =
            ViewAudioAnimationLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // One full turn every 8000 ms at constant speed, with no end.
        rotationAnim = ObjectAnimator.ofFloat(binding.flCenterAlbum, "rotation", 0f, 360f).apply {
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 8000
        }
    }

    private fun setArmRotation(reverse: Boolean, isFinish: Boolean = false) {
        // Listeners are removed before `cancel`, because cancelling calls `onAnimationEnd` on
        // attached listeners; an interrupted finishing swing therefore never reports an end.
        rotationAnimator?.removeAllListeners()
        rotationAnimator?.cancel()
        // Each swing starts from its fixed endpoint, not the arm's current angle, so a swing
        // interrupted halfway makes the arm jump.
        rotationAnimator = when (reverse) {
            false -> {
                ValueAnimator.ofFloat(0f, 18f)
            }

            true -> {
                ValueAnimator.ofFloat(18f, 0f)
            }
        }.apply {
            duration = 800
            addUpdateListener {
                val value = it.animatedValue as Float
                // Rotate the arm around its top-right corner
                binding.ivArm.apply {
                    // The pivot is set on every frame, so it follows the arm's current width.
                    pivotX = binding.ivArm.width.toFloat()
                    pivotY = 0f
                    rotation = value
                }
            }
            // Only a finishing pause notifies the listener, about 800 ms after the call.
            if (isFinish) {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        onAnimationListener?.onAnimationEnd()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    fun pauseAnimation(isFinish: Boolean = false) {
        rotationAnim?.pause()
        setArmRotation(true, isFinish)
    }

    fun resumeAnimation() {
        // `isPaused` is false on the first call, so the spin then starts from 0°; after a pause it
        // continues from the angle where it stopped.
        if (rotationAnim != null && rotationAnim!!.isPaused) {
            rotationAnim?.resume()
        } else {
            rotationAnim?.start()
        }
        setArmRotation(false)
    }

    interface OnAnimationListener {
        fun onAnimationStart()
        fun onAnimationEnd()
    }
}
