package com.teldatro.train.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.teldatro.train.R
import com.teldatro.train.utils.AbstractPathAnimator
import com.teldatro.train.utils.PathAnimator

/**
 * The live room's like hearts: each addFavor floats one heart up from the bottom of this layout
 * along a random curve, fading out, and takes it off at the end (PathAnimator).
 */
class HeartLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mAnimator: AbstractPathAnimator? = null

    init {
        val d = resources.displayMetrics.density
        mAnimator = PathAnimator(
            AbstractPathAnimator.Config(
                initX = (30 * d).toInt(), initY = (40 * d).toInt(), xRand = (50 * d).toInt(),
                animLengthRand = (150 * d).toInt(), bezierFactor = 6, xPointFactor = (30 * d).toInt(),
                animLength = (150 * d).toInt(), heartWidth = (30 * d).toInt(), heartHeight = (30 * d).toInt(),
                animDuration = 3000L
            )
        )
    }

    fun addFavor() {
        val animator = mAnimator ?: return
        val heart = ImageView(context)
        heart.setImageResource(R.drawable.ico_like_active)
        animator.start(heart, this)
    }

    /** Stops the hearts in flight and takes them off. */
    fun clean() {
        for (i in 0 until childCount) {
            getChildAt(i).clearAnimation()
        }
        removeAllViews()
    }

    /** Drops the animator when the room closes: later addFavor calls add nothing. */
    fun release() {
        mAnimator = null
    }
}
