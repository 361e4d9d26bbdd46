/*
 * Provides a draggable floating button that widens into a pill to reveal a content row when tapped
 * and collapses back after five idle seconds. onTouchEvent uses the system touch slop to tell a
 * drag from a tap: a drag moves the view inside its parent and ends in snapToEdge, while a tap
 * calls toggle. toggle runs a ValueAnimator whose progress (0 collapsed, 1 expanded) feeds
 * updateView, which sets the width, the x position when docked right, the corner radius and the
 * content alpha. The flags isExpanded, isAnimating and isSnappedToLeft are shared by all these
 * paths, and a main-thread coroutine job holds the auto-collapse timer.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.lib_patrol_shop.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 浮动按钮
 *
 * 功能：可拖动、可展开/折叠，带文字标签
 * 交互：支持拖动，点击切换展开/折叠状态。
 * 吸附：松手自动吸附到屏幕边缘。
 * 动画：展开/折叠时有平滑的动画过渡。
 * 自定义：提供了设置“全部”点击监听器的方法。
 */
class FloatingActionMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 资源与配置常量 (使用DP)
    private val collapsedSize = dpToPx(56f) // 折叠时的尺寸
    /**
     * The width is interpolated between collapsedSize and this value; at density 2 that is 112px
     * to 640px.
     */
    private val expandedWidth = dpToPx(320f) // 展开时的宽度 (宽度可以更大)
    private val viewHeight = dpToPx(56f)

    // 视图组件
    private val contentContainer: LinearLayout
    private val expandedContent: LinearLayout

    // “全部”按钮监听
    var onShowAllClickListener: (() -> Unit)? = null

    // 状态变量
    private var isExpanded = false
    /**
     * This is true only between the start and end callbacks of toggle's animator, and touches and
     * toggles are ignored while it is set.
     */
    private var isAnimating = false

    // 触摸和拖拽相关
    private var initialX = 0f
    private var initialY = 0f
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    private var isDragging = false
    /**
     * A press must move more than this many pixels on either axis before it counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Decides the layout direction of the content and whether updateView shifts x as the width
     * grows.
     */
    private var isSnappedToLeft = true
    // 控制初次展现位置
    private var hasBeenPositioned = false

    // 背景
    private val backgroundDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(Color.WHITE) // 纯白背景
    }

    // 协程作用域
    private val viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * The scope runs on Main.immediate, so the delayed toggle touches views on the UI thread. The
     * SupervisorJob means one cancelled timer does not cancel the scope.
     */
    private var autoCollapseJob: Job? = null

    init {
        // 加载视图
        LayoutInflater.from(context).inflate(R.layout.layout_floating_menu_cruise, this, true)

        // find view
        contentContainer = findViewById(R.id.ll_content_container)
        expandedContent = findViewById(R.id.ll_expanded_content)

        // 设置基础视图属性
        elevation = dpToPx(8f)
        background = backgroundDrawable
        // Half of the 56dp height makes the view a circle while its width equals its height.
        backgroundDrawable.cornerRadius = collapsedSize / 2f // 折叠时为圆形

        // 将“全部”的点击事件独立出来
        val showAllIcon = findViewById<ImageView>(R.id.iv_show_all_icon)!!
        val showAllText = findViewById<TextView>(R.id.tv_show_all)!!

        // 让图标和文字都能独立点击
        val showAllClickListener = OnClickListener {
            onShowAllClickListener?.invoke()
            // 点击后重启自动收起计时器
            startAutoCollapseTimer()
        }

        showAllIcon.setOnClickListener(showAllClickListener)
        showAllText.setOnClickListener(showAllClickListener)
    }

    // ============================ 核心交互处理 =============================

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While an animation runs, every event is consumed and ignored, so a drag cannot fight the
        // width and x animation.
        if (isAnimating) return true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelAutoCollapseTimer()  // 按住不放时不自动收起
                isDragging = false
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would skew view-local coordinates.
                initialX = x
                initialY = y
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - initialTouchX
                val dy = event.rawY - initialTouchY
                // Once the slop is exceeded, isDragging keeps the drag going even if the finger
                // returns near the start. For example, with a slop of 16, dx=10 and dy=20 starts a
                // drag.
                if (abs(dx) > touchSlop || abs(dy) > touchSlop || isDragging) {
                    isDragging = true
                    val parentView = parent as? ViewGroup ?: return true
                    val newX = (initialX + dx).coerceIn(0f, (parentView.width - width).toFloat())
                    val newY = (initialY + dy).coerceIn(0f, (parentView.height - height).toFloat())
                    x = newX
                    y = newY
                }
                return true
            }

            // Other actions such as ACTION_CANCEL fall through to super.onTouchEvent.
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    snapToEdge()
                } else toggle()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    // ============================ 动画与状态切换 =============================

    private fun toggle() {
        if (isAnimating) return
        // Collapsing drops the pending timer so it cannot fire for a view that is already closing.
        if (isExpanded) {
            cancelAutoCollapseTimer()
        }

        // The direction is set before the animation so the content order matches the docked side
        // during the whole transition.
        if (isSnappedToLeft) {
            // 如果靠左，内容正常排列 (图标在左，文字在右)
            contentContainer.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            // 如果靠右，反转整个内容容器的排列顺序 (文字在左，图标在右)
            contentContainer.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

        // The animation runs from the current state to the opposite one; isExpanded flips only in
        // onAnimationEnd.
        val animator = ValueAnimator.ofFloat(
            if (isExpanded) 1f else 0f, if (isExpanded) 0f else 1f
        ).apply {
            duration = 300L
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                updateView(progress)
            }
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
                // isExpanded still holds the old state at start, so false here means the view is
                // expanding.
                if (!isExpanded) { // Expanding
                    expandedContent.visibility = VISIBLE
                    expandedContent.alpha = 0f
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                isExpanded = !isExpanded
                if (!isExpanded) { // Collapsed
                    expandedContent.visibility = GONE
                } else {
                    // 展开动画结束后，启动自动收起计时器
                    startAutoCollapseTimer()
                }
            }
        })
        animator.start()
    }

    private fun updateView(progress: Float) {
        val parentView = parent as? ViewGroup ?: return
        val params = layoutParams ?: return

        // 宽度动画
        val newWidth = collapsedSize + (expandedWidth - collapsedSize) * progress
        // For example, at density 2 and progress 0.5: 112 + (640 - 112) * 0.5 = 376px.
        params.width = newWidth.roundToInt()

        // 位置动画
        if (!isSnappedToLeft) {
            val startX = parentView.width - collapsedSize
            val endX = parentView.width - expandedWidth
            x = startX + (endX - startX) * progress
        }

        // 圆角动画
        val cornerRadius = viewHeight / 2 + (dpToPx(28f) - viewHeight / 2) * progress
        backgroundDrawable.cornerRadius = cornerRadius

        // 内容透明度动画
        expandedContent.alpha = progress

        // The width was changed in place on the existing params, so a new layout pass is needed to
        // apply it.
        requestLayout()
    }

    private fun snapToEdge() {
        val parentView = parent as? ViewGroup ?: return
        val parentWidth = parentView.width

        val finalX: Float
        // Compares the view's centre with the parent's centre. For example, with a parent of 1080,
        // a width of 112 and x=500: 556 ≥ 540, so the view docks right at finalX = 968.
        if (x + width / 2 < parentWidth / 2) {
            isSnappedToLeft = true
            finalX = 0f
        } else {
            isSnappedToLeft = false
            // This uses the current width, so an expanded view docks with its expanded width.
            finalX = (parentWidth - width).toFloat()
        }

        animate().x(finalX).setDuration(200).setInterpolator(DecelerateInterpolator())
            .withEndAction {
                // 动画结束后，如果还是展开状态，就重启定时器
                if (isExpanded) {
                    startAutoCollapseTimer()
                }

            }.start()
    }

    // ============================ 自动收起逻辑 =============================

    private fun startAutoCollapseTimer() {
        // Cancelling first ensures at most one pending collapse at a time.
        cancelAutoCollapseTimer() // 先取消旧的计时器
        autoCollapseJob = viewScope.launch {
            delay(5000) // 5秒后
            // The state is rechecked after the delay because the user may have collapsed the view
            // or an animation may be running.
            if (isExpanded && !isAnimating) {
                toggle() // 如果仍然是展开状态，则折叠
            }
        }
    }

    private fun cancelAutoCollapseTimer() {
        autoCollapseJob?.cancel()
        autoCollapseJob = null
    }

    // ============================ 生命周期与辅助函数 =============================

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach resets the size to the collapsed dimensions, while isExpanded keeps its
        // value.
        layoutParams?.width = collapsedSize.roundToInt()
        layoutParams?.height = viewHeight.roundToInt()

        // 初次展现时贴在左边缘，Y 轴放在父布局 70% 高度处
        if (!hasBeenPositioned) {
            // 确保只在第一次 Attach 时执行
            hasBeenPositioned = true

            // 使用 post 确保 layout 已经计算完毕，parent 的宽度/高度可用
            post {
                // post runs after layout, so the parent's height is known. For example, a parent
                // 2000px tall gives y = 1400.
                val parentView = parent as? ViewGroup ?: return@post

                // 2. 将 X 坐标设置为 0 (最左侧)
                x = 0f
                // 3. 同时设置 Y 坐标 (按 70% 高度)
                y = parentView.height * 0.7f
                // 4. 更新吸附状态
                isSnappedToLeft = true
            }
        }
        // Restarts the timer after reattaching while expanded, since detaching cancelled it.
        if (isExpanded) {
            startAutoCollapseTimer()
        }
        requestLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancelChildren, unlike cancel, leaves the scope active, so timers can launch again after
        // reattaching.
        viewScope.coroutineContext.cancelChildren() // 取消所有协程
    }

    /**
     * For example, at density 3, 56dp becomes 168px.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

}
