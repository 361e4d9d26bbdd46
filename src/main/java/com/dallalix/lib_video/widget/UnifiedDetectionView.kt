/*
 * Draws a square detection frame that morphs into a small round button and back, moving and
 * shrinking the whole view as it goes. setExpandedState sets the square's side and start offset,
 * and setCollapsedPosition sets the corner target; after that, onKeyboardStateChanged or a tap
 * starts a 500 ms ValueAnimator. Each animation frame writes the shared animationProgress (0 is
 * the square, 1 is the circle). onDraw, the translation and scale update, and the touch hit test
 * all derive size, shape and content from that value. A new animator starts from the current
 * progress, so reversing midway continues without a jump.
 */
package com.dallalix.lib_video.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.teldatro.utils.DensityUtils

/**
 * 统一检测 View：矩形（全屏时） ↔ 圆形（平衡态时）
 *
 * 支持：
 * - 键盘弹起时：从固定位置变到右上角
 * - 键盘收起时：从右上角变回固定位置
 * - 折叠时点击展开，展开时点击回调点击监听
 */
class UnifiedDetectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // ==================== 配置参数 ====================
    var squareSize = 0f

    /**
     * Diameter of the round state in pixels; also the lower bound for the measured size while
     * squareSize is still 0.
     */
    private var circleSize = DensityUtils.dp2px(context, 56).toFloat()
    private var cornerRadius = DensityUtils.dp2px(context, 16)

    // 颜色
    private val squareColor = ContextCompat.getColor(context, R.color.color_3300F4FF)
    private val borderColor = 0xFF00F4FF.toInt()
    private val whiteColor = ContextCompat.getColor(context, R.color.white)

    // 位置相关
    private var collapsedX = 0f
    private var collapsedY = 0f
    var originalX = 0f
    var originalY = 0f

    // 状态
    private var isCollapsed = false
    var onViewClickListener: OnViewClickListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()

    // 动画进度：0.0 = 全屏（矩形），1.0 = 平衡态（圆形在右上角）
    private var animationProgress = 0f

    /**
     * Kept so that a new collapse or expand can detach and cancel the previous one before
     * starting.
     */
    private var runningAnimator: ValueAnimator? = null

    // ai_plus 图标
    private var aiPlusDrawable: Drawable? = null

    init {
        paint.style = Paint.Style.FILL

        // 加载 ai_plus 图标
        aiPlusDrawable = ContextCompat.getDrawable(context, R.drawable.ico_ai_plus)?.mutate()?.apply {
            // Temporary bounds only; onDraw replaces them with a 43 dp box each frame.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    /**
     * Ignores the parent's measure specs and always reports a square. Before setExpandedState is
     * called, squareSize is 0, so the size is circleSize plus horizontal padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 计算最大可能的尺寸（全屏时矩形尺寸或圆形尺寸，取较大值）
        val maxSize = maxOf(squareSize, circleSize)

        // 宽高相同，均按水平内边距计算
        val size = (maxSize + paddingLeft + paddingRight).toInt()
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 计算当前尺寸和圆角
        val currentSize = squareSize * (1f - animationProgress) + circleSize * animationProgress
        // Both size and radius blend linearly. For example, with squareSize 300 and circleSize 168
        // at p = 0.5, the size is 234 and the radius is cornerRadius/2 + 42.
        val currentRadius = cornerRadius * (1f - animationProgress) + circleSize / 2 * animationProgress

        // 1. 绘制背景
        // 在矩形态（animationProgress < 0.5）时绘制矩形背景
        paint.style = Paint.Style.FILL
        paint.color = squareColor
        // The fill and border are drawn only in the first half of the transition; in the second
        // half only the drawable is shown.
        if (animationProgress < 0.5f) {
            // 矩形背景
            rectF.set(0f, 0f, currentSize, currentSize)
            canvas.drawRoundRect(rectF, currentRadius, currentRadius, paint)
        }

        // 2. 绘制边框
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        // Because the border is drawn only while p < 0.5, its width only ranges from 4 down to
        // just above 3 (3.5 at p = 0.25).
        paint.strokeWidth = 4f * (1f - animationProgress) + 2f * animationProgress

        if (animationProgress < 0.5f) {
            // 在全屏时绘制边框
            rectF.set(0f, 0f, currentSize, currentSize)
            canvas.drawRoundRect(rectF, currentRadius, currentRadius, paint)
        }

        // 3. 绘制 icon
        paint.style = Paint.Style.FILL
        paint.color = whiteColor
        val centerX = currentSize / 2
        val centerY = currentSize / 2

        // The icon fades out over the first half and fades in over the second. For example, p =
        // 0.25 gives 0.5 (alpha 127), p = 0.5 gives 0, and p = 0.75 gives 0.5 again.
        val iconAlpha = when {
            animationProgress < 0.5f -> 1f - animationProgress * 2f  // 矩形态：从1到0
            else -> (animationProgress - 0.5f) * 2f          // 平衡态：从0到1
        }

        // 在矩形态（animationProgress < 0.5）绘制 AI 搜搜 icon
        if (animationProgress < 0.5f) {
            paint.alpha = (255 * iconAlpha).toInt()
            paint.strokeWidth = 10f
            val lineLength = DensityUtils.dp2px(context, 15)
            val startX = centerX - lineLength
            val endX = centerX + lineLength
            val startY = centerY - lineLength
            val endY = centerY + lineLength

            canvas.drawLine(startX, startY, endX, startY, paint)
            // The vertical line runs from two lineLength units above the centre down to the
            // centre, meeting the horizontal line at its middle.
            canvas.drawLine(centerX, startY - lineLength, centerX, endY - lineLength, paint)

            paint.textSize = DensityUtils.sp2px(context, 13).toFloat()
            paint.textAlign = Paint.Align.CENTER
            val text = context.getString(R.string.click_select_check_item)
            val textY = endY + DensityUtils.dp2px(context, 8)

            canvas.drawText(text, centerX, textY, paint)
        } else {
            paint.alpha = (255 * iconAlpha).toInt()

            val iconSize = DensityUtils.dp2px(context, 43)
            val left = centerX - iconSize / 2
            val top = centerX - iconSize / 2
            aiPlusDrawable?.apply {
                // The icon is centred on the current size's midpoint, so it stays centred as the
                // view shrinks.
                setBounds(left.toInt(), top.toInt(), (left + iconSize).toInt(), (top + iconSize).toInt())
                alpha = (255 * iconAlpha).toInt()
                draw(canvas)
            }

        }

        // Paint is reused across frames, so the alpha must be restored or the next frame's fill
        // would start faded.
        paint.alpha = 255  // 重置透明度
    }

    /**
     * 设置矩形初始状态
     * @param x 矩形左上角 X 坐标（屏幕坐标）
     * @param y 矩形左上角 Y 坐标（屏幕坐标）
     * @param width 矩形宽度
     * @param height 矩形高度
     */
    fun setExpandedState(x: Float, y: Float, width: Float, height: Float) {
        originalX = x
        originalY = y
        // A width/height pair such as 200×300 becomes a 300 square.
        squareSize = maxOf(width, height)  // 使用较大的边长作为正方形边长

        // 直接设置初始位置，无动画
        translationX = x
        translationY = y

        // squareSize feeds onMeasure, so a new layout pass is needed as well as a redraw.
        requestLayout()
        invalidate()
    }

    /**
     * 设置折叠后的位置（右上角）
     * @param x 折叠时的 X 坐标（屏幕坐标）
     * @param y 折叠时的 Y 坐标（屏幕坐标）
     */
    fun setCollapsedPosition(x: Float, y: Float) {
        // Must be set before the first collapse; otherwise the animation heads towards (0, 0).
        collapsedX = x
        collapsedY = y
    }

    /**
     * 键盘状态变化时调用，自动折叠或展开
     * @param keyboardVisible 键盘是否可见
     */
    fun onKeyboardStateChanged(keyboardVisible: Boolean) {
        // Guarded by isCollapsed, so repeated notifications with the same keyboard state start no
        // new animation.
        if (keyboardVisible) {
            // 键盘弹起，折叠到右上角
            if (!isCollapsed) {
                collapseToCorner()
            }
        } else {
            // 键盘收起，展开到固定位置
            if (isCollapsed) {
                expandToCenter()
            }
        }
    }

    /**
     * 折叠到右上角（平衡态）
     */
    private fun collapseToCorner() {
        if (isCollapsed) return
        // cancel() fires onAnimationEnd; removing the listeners first stops the old end handler
        // from overwriting isCollapsed and animationProgress after the new direction has been
        // chosen.
        runningAnimator?.removeAllListeners()
        runningAnimator?.cancel()
        isCollapsed = true

        // Starting from the current progress rather than 0 lets an interrupted expand turn around
        // in place. The duration stays 500 ms even when only part of the distance remains.
        val animator = ValueAnimator.ofFloat(animationProgress, 1f).apply {
            duration = 500
            addUpdateListener { animation ->
                animationProgress = animation.animatedValue as Float
                // 同时更新位置
                val t = animationProgress
                // Linear blend between the two offsets: t = 0 sits at the original point and t = 1
                // at the collapsed point.
                translationX = originalX + (collapsedX - originalX) * t
                translationY = originalY + (collapsedY - originalY) * t

                // 缩放 View：从1.0 → 0.6
                val scale = 1f - 0.4f * t
                // The view is shrunk to 0.6 at t = 1, on top of the drawn size shrinking from
                // squareSize to circleSize.
                scaleX = scale
                scaleY = scale

                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // isCollapsed already flipped when the animation started, so
                    // onKeyboardStateChanged sees the target state during the animation.
                    isCollapsed = true
                    animationProgress = 1f
                }
            })
        }
        runningAnimator = animator
        animator.start()
    }

    /**
     * 展开到固定位置（矩形态）
     */
    private fun expandToCenter() {
        if (!isCollapsed) return
        runningAnimator?.removeAllListeners()
        runningAnimator?.cancel()
        isCollapsed = false

        // Runs the same per-frame formulas as collapseToCorner, driven back towards 0, so
        // position, scale and drawing retrace the same path.
        val animator = ValueAnimator.ofFloat(animationProgress, 0f).apply {
            duration = 500
            addUpdateListener { animation ->
                animationProgress = animation.animatedValue as Float
                // 同时更新位置
                val t = animationProgress
                translationX = originalX + (collapsedX - originalX) * t
                translationY = originalY + (collapsedY - originalY) * t

                // 缩放 View：从0.6 → 1.0
                val scale = 1f - 0.4f * t
                scaleX = scale
                scaleY = scale

                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isCollapsed = false
                    animationProgress = 0f
                }
            })
        }
        runningAnimator = animator
        animator.start()
    }

    /**
     * Only ACTION_DOWN is handled; it returns true when the press lands on the shape, and every
     * other event goes to the default View handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                // event.x and event.y arrive in the view's own untransformed coordinates, so they
                // are compared directly with the drawn size, as in onDraw.
                val currentSize = squareSize * (1f - animationProgress) + circleSize * animationProgress

                // 考虑 View 缩放后的触摸区域
                val scaledX = x
                val scaledY = y

                val isInside = if (animationProgress < 0.5f) {
                    // 接近矩形态，使用矩形碰撞检测
                    scaledX >= 0 && scaledX <= currentSize && scaledY >= 0 && scaledY <= currentSize
                } else {
                    // 接近平衡态，使用圆形碰撞检测（在缩放后的坐标系中）
                    val cx = currentSize / 2
                    val cy = currentSize / 2
                    // Euclidean distance from the centre; a press counts as a hit when it lies
                    // within the radius of the circle inscribed in currentSize.
                    val dist = Math.sqrt(((scaledX - cx) * (scaledX - cx) + (scaledY - cy) * (scaledY - cy)).toDouble())
                    dist <= currentSize / 2
                }

                // isCollapsed flips as soon as an animation starts, so a tap during a collapse
                // expands the view, while a tap during an expand reaches the listener.
                if (isInside) {
                    // 折叠时点击展开，否则回调点击事件
                    if (isCollapsed) {
                        expandToCenter()
                    } else {
                        onViewClickListener?.onViewClick()
                    }
                    true
                } else super.onTouchEvent(event)
            }

            else -> super.onTouchEvent(event)
        }
    }

    /**
     * A single-method callback, so callers can pass a Kotlin lambda.
     */
    fun interface OnViewClickListener {
        fun onViewClick()
    }
}
