package com.teldatro.lib_robot.wiget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.teldatro.lib_robot.databinding.RobotGetTrackViewBinding

/**
 * The "tap to get the picture" overlay shown over a paused robot stream; its text pulses while
 * the animation runs.
 */
class RobotGetTrackView : RtcGetTrackView {
    private lateinit var binding: RobotGetTrackViewBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    override fun startAnim() {
        post {
            stopAnimator()
            val animator = ObjectAnimator.ofFloat(binding.tvVideoPlayTimeOut, "alpha", 1f, 0.3f)
            animator.duration = 800
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            animator.start()
            binding.tvVideoPlayTimeOut.tag = animator
        }
    }

    override fun stopAnim() {
        post {
            stopAnimator()
        }
    }

    private fun stopAnimator() {
        (binding.tvVideoPlayTimeOut.tag as? ObjectAnimator)?.cancel()
        binding.tvVideoPlayTimeOut.tag = null
        binding.tvVideoPlayTimeOut.alpha = 1f
    }

    private fun initView(context: Context) {
        binding = RobotGetTrackViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
