package com.teldatro.train.utils

import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger

/**
 * Floats a view up its parent along a random curve. Subclasses run the animation in start; this
 * class makes the curves and the tilt from the sizes in Config (pixels).
 */
abstract class AbstractPathAnimator(protected val mConfig: Config) {

    private val mRandom = Random()

    /**
     * A rising curve of two Bezier arcs from (initX, parent height - initY), swerving sideways by
     * up to xRand. The more animations are in flight (counter) the higher it reaches; factor
     * scales the rise.
     */
    fun createPath(counter: AtomicInteger, view: View, factor: Int): Path {
        val x = (mConfig.xPointFactor + mRandom.nextInt(mConfig.xRand)).toFloat()
        val x2 = (mConfig.xPointFactor + mRandom.nextInt(mConfig.xRand)).toFloat()
        val y = (view.height - mConfig.initY).toFloat()
        val rise = counter.get() * 15 + mConfig.animLength * factor + mRandom.nextInt(mConfig.animLengthRand)
        val bend = (rise / mConfig.bezierFactor).toFloat()
        val yMid = y - rise / 2
        val yEnd = y - rise
        val path = Path()
        path.moveTo(mConfig.initX.toFloat(), y)
        path.cubicTo(mConfig.initX.toFloat(), y - bend, x, yMid + bend, x, yMid)
        path.cubicTo(x, yMid - bend, x2, yEnd + bend, x2, yEnd)
        return path
    }

    /** A tilt between -25 and 25 degrees. */
    fun randomRotation(): Float = mRandom.nextFloat() * 50 - 25

    abstract fun start(child: View?, parent: ViewGroup?)

    class Config(
        val initX: Int,
        val initY: Int,
        val xRand: Int,
        val animLengthRand: Int,
        val bezierFactor: Int,
        val xPointFactor: Int,
        val animLength: Int,
        val heartWidth: Int,
        val heartHeight: Int,
        val animDuration: Long
    )
}
