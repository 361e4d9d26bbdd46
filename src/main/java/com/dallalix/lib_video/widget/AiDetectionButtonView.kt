/*
 * Draws a 56dp circular "AI +" button and moves it between an original spot and a smaller corner
 * spot by animating translation and scale. Callers set both spots with setPosition and
 * setCollapsedPosition first, since the animations target those stored values. isCollapsed changes
 * only when the X animation ends, so during each 500 ms move it still holds the previous state. A
 * delayed runnable collapses the button 3 seconds after autoCollapseToCorner, keyboard changes
 * force a collapse or restore, and a tap inside the circle expands a collapsed button or reports a
 * click to the listener.
 */
package com.dallalix.lib_video.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.teldatro.utils.DensityUtils

/**
 * AI检测按钮视图
 */
class AiDetectionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * One Paint is shared by every shape in onDraw, so each drawing step sets its own style, color
     * and width first.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var buttonSize = 0f
    private var originalX = 0f
    private var originalY = 0f
    private var collapsedX = 0f
    private var collapsedY = 0f
    private var isCollapsed = false
    private var autoCollapseRunnable: Runnable? = null
    
    var onButtonClickListener: OnButtonClickListener? = null

    init {
        // This value fixes the measured size in onMeasure, the drawn radius and the touch radius
        // in onTouchEvent.
        buttonSize = DensityUtils.dp2px(context, 56).toFloat()
        paint.style = Paint.Style.FILL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = buttonSize.toInt()
        // The parent's measure specs are ignored, so the view is always a buttonSize square.
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        val centerX = width / 2f
        val centerY = height / 2f
        val radius = buttonSize / 2f

        // 绘制背景圆圈
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.color_3300F4FF)
        canvas.drawCircle(centerX, centerY, radius, paint)

        // 绘制边框
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, R.color.white)
        paint.strokeWidth = DensityUtils.dp2px(context, 2).toFloat()
        // The radius shrinks by half the stroke width so the border stays inside the view bounds
        // instead of being clipped.
        canvas.drawCircle(centerX, centerY, radius - paint.strokeWidth / 2f, paint)

        // 绘制AI文字
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.white) // 白色文字
        paint.textSize = DensityUtils.sp2px(context, 12).toFloat()
        paint.textAlign = Paint.Align.CENTER
        // The baseline sits 4dp above center to leave room for the plus sign drawn below it.
        canvas.drawText("AI", centerX, centerY - DensityUtils.dp2px(context, 4), paint)

        // 绘制加号符号（在AI文字下方）
        paint.strokeWidth = DensityUtils.dp2px(context, 2).toFloat()
        paint.strokeCap = Paint.Cap.ROUND
        // The plus sign is centered 6dp below center, with arms plusSize long drawn using the 2dp
        // round-capped stroke.
        val plusSize = DensityUtils.dp2px(context, 8).toFloat()
        val plusY = centerY + DensityUtils.dp2px(context, 6)
        // 横线
        canvas.drawLine(centerX - plusSize / 2f, plusY, centerX + plusSize / 2f, plusY, paint)
        // 竖线
        canvas.drawLine(centerX, plusY - plusSize / 2f, centerX, plusY + plusSize / 2f, paint)
    }

    /**
     * 设置原始位置
     */
    fun setPosition(x: Float, y: Float) {
        // The original position is both the current translation and the target that
        // expandWithoutAutoCollapse animates back to.
        originalX = x
        originalY = y
        translationX = x
        translationY = y
    }

    /**
     * 设置收缩后的位置（贴边位置）
     */
    fun setCollapsedPosition(x: Float, y: Float) {
        // The value is only stored here; collapseToCorner reads it when an animation starts, so it
        // must be set before any collapse.
        collapsedX = x
        collapsedY = y
    }

    /**
     * 自动收缩到角落
     */
    fun autoCollapseToCorner() {
        // A pending runnable is removed first, so repeated calls restart the 3 second delay
        // instead of queuing several collapses.
        autoCollapseRunnable?.let { removeCallbacks(it) }
        if (isCollapsed) return
        autoCollapseRunnable = Runnable {
            // The state is checked again when the delay fires, because the button may have
            // collapsed or been hidden in the meantime.
            if (!isCollapsed && visibility == VISIBLE) {
                collapseToCorner()
            }
        }
        postDelayed(autoCollapseRunnable!!, 3000L)
    }

    /**
     * 取消自动收缩
     */
    fun cancelAutoCollapse() {
        autoCollapseRunnable?.let { removeCallbacks(it) }
        autoCollapseRunnable = null
    }

    /**
     * 键盘状态变化回调
     */
    fun onKeyboardStateChanged(keyboardVisible: Boolean) {
        if (keyboardVisible) {
            // 键盘显示时，取消自动收缩并立即收缩到角落
            cancelAutoCollapse()
            if (!isCollapsed) {
                collapseToCorner()
            }
        } else {
            // 键盘隐藏时，如果已经收缩，直接展开到原始位置（不重新设置自动收缩）
            if (isCollapsed) {
                expandWithoutAutoCollapse()
            }
        }
    }

    /**
     * 收缩到角落
     */
    private fun collapseToCorner() {
        if (isCollapsed) return
        
        // Translation starts from its current value, so a collapse that interrupts a move
        // continues from where the view is; scale always restarts from 1.
        val animatorX = ObjectAnimator.ofFloat(this, "translationX", translationX, collapsedX)
        val animatorY = ObjectAnimator.ofFloat(this, "translationY", translationY, collapsedY)
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.6f)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.6f)
        
        animatorX.duration = 500
        animatorY.duration = 500
        scaleX.duration = 500
        scaleY.duration = 500
        
        // Only the X animator carries the end listener; all four animators share the 500 ms
        // duration, so they finish together.
        animatorX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isCollapsed = true
            }
        })
        
        animatorX.start()
        animatorY.start()
        scaleX.start()
        scaleY.start()
    }

    /**
     * 展开到原始位置
     */
    fun expand() {
        expandWithoutAutoCollapse()
        // 展开后重新设置自动收缩
        // The expansion is still animating, so the view counts as expanded while the delay is armed.
        val wasCollapsed = isCollapsed
        isCollapsed = false
        autoCollapseToCorner()
        // The old value is restored so that isCollapsed turns false only through the expand
        // animation's end listener.
        isCollapsed = wasCollapsed
    }

    /**
     * 展开到原始位置（不重新设置自动收缩）
     */
    private fun expandWithoutAutoCollapse() {
        // Nothing happens unless the button is collapsed, so a call during a running collapse,
        // while isCollapsed is still false, is ignored.
        if (!isCollapsed) return
        
        val animatorX = ObjectAnimator.ofFloat(this, "translationX", translationX, originalX)
        val animatorY = ObjectAnimator.ofFloat(this, "translationY", translationY, originalY)
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", this.scaleX, 1f)
        // Scale starts from its current value rather than 0.6, so a collapse that was cut short
        // grows back smoothly.
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", this.scaleY, 1f)
        
        animatorX.duration = 500
        animatorY.duration = 500
        scaleX.duration = 500
        scaleY.duration = 500
        
        animatorX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isCollapsed = false
            }
        })
        
        animatorX.start()
        animatorY.start()
        scaleX.start()
        scaleY.start()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val centerX = width / 2f
            val centerY = height / 2f
            val distance = Math.sqrt(
                ((event.x - centerX) * (event.x - centerX) +
                (event.y - centerY) * (event.y - centerY)).toDouble()
            )
            
            // For example, with a 112 px button, a touch at (100, 56) is 44 px from the center
            // (56, 56), inside the 56 px radius, so it counts as a hit.
            if (distance <= buttonSize / 2) {
                // 如果已收缩，展开
                if (isCollapsed) {
                    expand()
                } else {
                    // 如果已展开，执行点击处理
                    onButtonClickListener?.onButtonClick()
                }
                return true
            }
        }
        // Touches outside the circle, and all events other than a down, fall through to the
        // default View handling.
        return super.onTouchEvent(event)
    }

    interface OnButtonClickListener {
        fun onButtonClick()
    }
}
