/*
 * A loading view that inflates its layout into itself and spins one image without end. startAnim
 * and stopAnim both run on the UI thread through the hosting Activity, so the context must be an
 * Activity or the cast throws. The two calls share the running animator through the image view's
 * tag.
 */
package com.teldatro.lib_robot.wiget

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.teldatro.lib_robot.databinding.RobotLoadVideoAnimViewBinding

class RobotAnimView : RtcLoadingView {
    /**
     * Set by initView in every constructor, so startAnim and stopAnim can use it once the view is
     * built.
     */
    private lateinit var binding: RobotLoadVideoAnimViewBinding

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

    /**
     * Each call cancels any earlier animator, builds a new one and stores it in the tag, so
     * stopAnim reaches the running one.
     */
    override fun startAnim() {
        (context as Activity).runOnUiThread {
            (binding.ivLoadingAnim.tag as? ObjectAnimator)?.cancel()
            // 创建属性动画来旋转View
            val rotationAnimator =
                ObjectAnimator.ofFloat(binding.ivLoadingAnim, "rotation", 0f, 360f)
            // One full turn, 0 to 360 degrees, takes 800 ms and then starts again.
            rotationAnimator.duration = 800 // 持续时间
            rotationAnimator.repeatCount = ObjectAnimator.INFINITE // 无限次重复

            // 开始动画
            rotationAnimator.start()
            binding.ivLoadingAnim.tag = rotationAnimator
        }

    }

    override fun stopAnim() {
        (context as Activity).runOnUiThread {
            // The tag is kept after cancel, so a later startAnim cancels that animator again and
            // replaces it.
            if (binding.ivLoadingAnim.tag != null) {
                if (binding.ivLoadingAnim.tag is ObjectAnimator) {
                    (binding.ivLoadingAnim.tag as ObjectAnimator).cancel()
                }
            }

        }

    }

    private fun initView(context: Context) {
        // Passing true attaches the inflated layout as a child of this view.
        binding = RobotLoadVideoAnimViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
