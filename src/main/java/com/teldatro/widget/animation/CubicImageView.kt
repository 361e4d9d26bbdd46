/*
 * Shows an image as a floating, non-focusable overlay window and flies it from a start point to an
 * end point while it spins, then removes it. addToWindow must run first, because it records the
 * start coordinates, fetches the WindowManager and builds the layout params that
 * startRotationAnimation later changes. During the flight, two value animators write x and y into
 * those shared params and push them with updateViewLayout on every frame. At the same time, an
 * object animator rotates the view itself. When the animation ends, the listener detaches the view
 * from the window manager.
 */
package com.teldatro.widget.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_utils.video.WindowUtil
import com.socks.library.KLog

/*
* 贝塞尔曲线
* 贝塞尔本质是 以起点和终点为基准，设置多个控制点，然后根据坐标填写插值器，从而产生了基于起点和终点的曲线运动轨迹动画。
* */
class CubicImageView(context: Context) : AppCompatImageView(context) {
    private val TAG = "CubicImageView"
    private var startX = 0f
    private var startY = 0f
    private var endX = 0f
    private var endY = 0f
    private var controlX1 = 0f
    private var controlY1 = 0f
    private var controlX2 = 0f
    private var controlY2 = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private val bezierPath = Path()
    private val paint = Paint()
    /**
     * Holds the start coordinates as integers; it only seeds the window's initial x and y.
     */
    private var circleMovePoint = Point()
    private var mWindowManager: WindowManager? = null
    /**
     * Null until addToWindow creates it; the per-frame update listeners then write x and y into
     * this same instance.
     */
    private var mWidnowParam: WindowManager.LayoutParams? = null


    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE // stoke:空心 fill:实心
            strokeWidth = 5f // 线条宽度
            color = Color.BLACK
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun addToWindow(_startX: Int, _startY: Int){
        KLog.i(TAG,"addToWindow($_startX,$_startY)")
        circleMovePoint.x = _startX
        circleMovePoint.y = _startY
        // The WindowManager is fetched once and reused, while the layout params are rebuilt on
        // every call.
        if (mWindowManager == null){
            mWindowManager = WindowUtil.getWindowManager(context)
        }
        mWidnowParam = WindowManager.LayoutParams()
        this.startX = _startX.toFloat()
        this.startY = _startY.toFloat()
        // The window size is fixed in dp and converted to pixels, so the overlay keeps the same
        // physical size on any screen density.
        val initWidth = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 208F)
        val initHeight = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 117F)
        mWidnowParam?.width = initWidth
        mWidnowParam?.height = initHeight
        KLog.i(TAG,"addToWindow()~ startX:$startX startY:$startY, initWidth:$initWidth initHeight:$initHeight")
        mWidnowParam?.format = 0x00000001
        mWidnowParam?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // From Android O, app overlays must use TYPE_APPLICATION_OVERLAY, and older releases use
        // TYPE_SYSTEM_ALERT; both types need the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWidnowParam?.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            mWidnowParam?.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        // START or TOP gravity makes x and y offsets from the top-left corner, so the given point
        // is where the window's top-left corner lands.
        mWidnowParam?.gravity = Gravity.START or Gravity.TOP
        mWidnowParam?.x = circleMovePoint.x
        mWidnowParam?.y = circleMovePoint.y
        mWindowManager?.addView(this, mWidnowParam)
    }

    fun startRotationAnimation(_endX: Int, _endY: Int) {
        KLog.i(TAG,"startRotationAnimation(_endX/Y:$_endX,$_endY)")
        endX = _endX.toFloat()
        endY = _endY.toFloat()
        // Both control points sit midway horizontally and above the start by 30% and 40% of the
        // view height. For example, start (100, 800), end (500, 200) and height 300 give control
        // points (300, 710) and (300, 680).
        controlX1 = startX + (endX - startX)/2
        controlY1 = startY - height * 0.3f
        controlX2 = startX + (endX - startX)/2
        controlY2 = startY - height * 0.4f
        // The curve is rescaled into a unit square through fraction. With the numbers above it
        // becomes (0,0) to (1,1) with control points (0.5, 0.15) and (0.5, 0.2).
        val path = Path().apply {
            moveTo(0f, 0f)
            cubicTo(fraction(controlX1, startX, endX), fraction(controlY1, startY, endY),
                fraction(controlX2, startX, endX), fraction(controlY2, startY, endY), 1f, 1f)
        }
        val pathInterpolator = PathInterpolator(path)

        // x and y both run for 700 ms under the set's linear interpolator, so the window moves in
        // a straight line from start to end.
        val translationXAnim = ValueAnimator.ofFloat(startX , endX).apply {
            duration = 700
            addUpdateListener {
                // The animated float is truncated to whole pixels before the window layout is
                // updated.
                mWidnowParam?.x = (it.animatedValue as Float).toInt()
                mWindowManager?.updateViewLayout(this@CubicImageView, mWidnowParam)
            }
        }
        val translationYAnim = ValueAnimator.ofFloat(startY, endY).apply {
            duration = 700
            addUpdateListener {
                mWidnowParam?.y = (it.animatedValue as Float).toInt()
                mWindowManager?.updateViewLayout(this@CubicImageView, mWidnowParam)
            }
        }
        // This rotates the view's content two full turns inside the window's fixed bounds; the
        // window itself does not rotate.
        val rotationAnim = ObjectAnimator.ofFloat(this, "rotation", 0f, 720f).apply {
            duration = 700
        }
        val scalexAnim = ObjectAnimator.ofFloat(this,"scaleX", 0.8f, 0.1f).apply {
            duration = 700
        }
        val scaleyAnim = ObjectAnimator.ofFloat(this,"scaleY", 0.8f, 0.1f).apply {
            duration = 700
        }

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.playTogether(translationXAnim, translationYAnim, rotationAnim)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                KLog.i(TAG,"onAnimationStart()~")
            }

            // After removal the view is no longer attached, so addToWindow has to run again before
            // it can be animated a second time.
            override fun onAnimationEnd(animation: Animator) {
                KLog.i(TAG,"onAnimationEnd()~removeView~imageView")
                mWindowManager?.removeView(this@CubicImageView)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }

    /**
     * Maps value to its position relative to from and to, where from gives 0 and to gives 1, and
     * points outside that span fall below 0 or above 1. Equal endpoints return 0 to avoid dividing
     * by zero.
     */
    private fun fraction(value: Float, from: Float, to: Float): Float =
        if (to == from) 0f else (value - from) / (to - from)


}
