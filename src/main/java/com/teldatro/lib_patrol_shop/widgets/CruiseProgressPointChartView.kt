/*
 * A custom view that draws one rounded square per non-header grouped item, arranged in rows and
 * coloured by the item's viewShopStatus, with one index highlighted as selected. setData filters
 * and stores the items, then requests layout. onMeasure derives the square size from the content
 * width and pointsPerRow, and the height from the number of rows. onDraw and
 * findPointIndexByCoordinate both rebuild each square's rectangle from its index with the same row
 * and column formula. In single-card mode there are fewer, larger, numbered squares, and taps on
 * them are reported to the listener as 0-based indices.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import kotlin.math.ceil

// 巡店进度点状图 (Point Chart View)
class CruiseProgressPointChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 状态管理
    private var isSingleCardMode: Boolean = false

    /**
     * Switches between 30 and 9 columns; requestLayout is needed because pointSize, spacing and
     * row count, and therefore the height, all depend on this mode.
     */
    fun setSingleCardMode(singleCardMode: Boolean) {
        isSingleCardMode = singleCardMode
        pointsPerRow = if (singleCardMode) SINGLE_CARD_POINTS_PER_ROW else DESIRED_POINTS_PER_ROW
        requestLayout()
        invalidate()
    }

    private var points: MutableList<BaseGroupedItem<*>> = mutableListOf() // BaseGroupedItem 列表
    /**
     * Indexes the filtered list kept by setData, not the list passed in; -1 or any out-of-range
     * value highlights nothing, and setData does not reset it.
     */
    private var selectedPosition: Int = -1

    // 支持外部设置选中状态
    fun setSelectedPosition(position: Int) {
        // Only redraws: selection changes colours, never size.
        selectedPosition = position
        invalidate()
    }

    private var pointsPerRow = DESIRED_POINTS_PER_ROW
    /**
     * Written only by onMeasure; it stays 0 until a measure pass with data, and while it is 0
     * onDraw and the touch handling do nothing.
     */
    private var pointSize = 0f

    private val rectF = RectF() // 复用 RectF 对象，减少内存抖动

    // 维度和圆角 (Dimensions and Radii)
    private val pointSpacing = 2f.dpToPx() // 非单卡模式下的点间隔
    private val pointCornerRadius = 2f.dpToPx() // 非单卡模式下的圆角
    private val singleCardCornerRadius = 8f.dpToPx() // 单卡模式下的圆角
    private val singleCardSpacing = 8f.dpToPx() // 单卡模式下的点间隔
    private val borderWidth = 1f.dpToPx() // 边框宽度

    // 画笔 (Paints)
    // 正常（status = 1）
    private val normalPaint = createPaintForColor(Color.parseColor("#f3fbf6")) // 正常点的颜色

    // 正常-跳过（status = 2）
    private val skippedPaint = createPaintForColor(Color.parseColor("#e5e5e5")) // 跳过圈的颜色

    // 异常（status = 0）
    private val abnormalPaint = createPaintForColor(Color.parseColor("#fff6f6")) // 异常点的颜色

    // 未开始（status = -1）
    private val emptyPaint = createPaintForColor(Color.parseColor("#ffffff")) // 空心点的填充色
    /**
     * Outline drawn over the white fill for statuses other than 0, 1 and 2; the stroke is centred
     * on the square's edge.
     */
    private val emptyBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#e5e5e5")
        strokeWidth = borderWidth
    }

    // 当前点（选中态）
    private val selectedPaint = createPaintForColor(Color.parseColor("#ff9900")) // 选中状态下的颜色

    // 文本画笔，用于单卡模式下的编号
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // onDraw assigns a colour before every drawText, so this initial value is always replaced.
        color = Color.parseColor("#ffffffff")
        textSize = 12f.dpToPx()
        textAlign = Paint.Align.CENTER
    }

    // --- 点击监听器 ---
    fun interface OnPointClickListener {
        fun onPointClick(position: Int)
    }

    private var onPointClickListener: OnPointClickListener? = null

    fun setOnPointClickListener(listener: OnPointClickListener?) {
        onPointClickListener = listener
    }

    init {
        // Sample data for the layout preview cycles statuses 1, 0, -1, 2 over 30 items, selects
        // index 9 and uses single-card mode, so every style appears.
        if (isInEditMode) {
            // 为 Android Studio 预览提供示例数据
            points = MutableList(30) { i ->
                ElemeGroupedItem(CruiseShopDBviewListObj().apply {
                    viewShopStatus = when (i % 4) {
                        0 -> 1 // 正常
                        1 -> 0 // 异常
                        2 -> -1 // 未开始
                        else -> 2 // 正常-跳过
                    }
                })
            }
            selectedPosition = 9 // 示例数据
            setSingleCardMode(true)
        }
    }

    /**
     * Drops items flagged as header or real header, and items whose title is empty while group is
     * not; for example title "" with group "A" is removed, but title "" with group "" is kept.
     */
    fun setData(newPoints: List<BaseGroupedItem<*>>) {
        // 过滤掉头部及无效项
        val filteredPoints = newPoints.filter { item ->
            // 如果是纯头部/分组标题，则过滤掉
            if (item.isHeader || item.isRealHeader) return@filter false

            val info = item.info
            // 过滤掉标题为空但分组不为空的项目
            if (TextUtils.isEmpty(info.title) && !TextUtils.isEmpty(info.group)) return@filter false
            true
        }
        this.points = filteredPoints.toMutableList()
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Example: a content width of 1080px at density 3 gives 6px spacing, so (1080 - 29*6) / 30
        // = 30.2px per square; in single-card mode it is (1080 - 8*24) / 9 ≈ 98.7px. Either result
        // is then raised to at least 8dp.
        if (widthSize > 0 && points.isNotEmpty()) {
            val currentSpacing = if (isSingleCardMode) singleCardSpacing else pointSpacing

            // 精确计算点大小，以均匀填充宽度
            pointSize = (widthSize - (pointsPerRow - 1) * currentSpacing) / pointsPerRow
            // 确保点的大小足够大且有利于视觉显示（至少为 8dp）
            pointSize = maxOf(pointSize, 8f.dpToPx())

            if (pointSize <= 0) {
                setMeasuredDimension(
                    MeasureSpec.getSize(widthMeasureSpec), paddingTop + paddingBottom
                )
                return
            }

            // Example: 31 items at 30 per row gives ceil(1.03) = 2 rows; with 30.2px squares, 6px
            // spacing and no padding the height is (60.4 + 6).toInt() = 66.
            val totalRows = ceil(points.size.toDouble() / pointsPerRow).toInt()
            var desiredHeight = (totalRows * pointSize +
                    maxOf(0, totalRows - 1) * currentSpacing +
                    paddingTop.toFloat() + paddingBottom.toFloat()).toInt()

            // The width is always the spec's full size and the height ignores heightMeasureSpec.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), desiredHeight)
        } else {
            // With no data or no usable width, the view is only as tall as its vertical padding.
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec), paddingTop + paddingBottom
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.isEmpty() || pointsPerRow == 0 || pointSize <= 0) return
        val currentSpacing = if (isSingleCardMode) singleCardSpacing else pointSpacing
        val currentCornerRadius = if (isSingleCardMode) singleCardCornerRadius else pointCornerRadius

        for (i in points.indices) {
            val point = points[i]
            val row = i / pointsPerRow
            val col = i % pointsPerRow

            // Each cell advances by pointSize + spacing; for example column 2 with 30.2px squares
            // and 6px spacing starts at paddingLeft + 72.4.
            val x = paddingLeft + col * (pointSize + currentSpacing)
            val y = paddingTop + row * (pointSize + currentSpacing)

            rectF.set(x, y, x + pointSize, y + pointSize)

            // 优先判断是否选中，覆盖状态颜色
            val drawPaint = when {
                // Selection takes priority, so the selected square is orange whatever its status.
                i == selectedPosition -> selectedPaint  // 选中态优先
                else -> {
                    // 从 BaseGroupedItem 的 info 对象中获取状态
                    val pointStatus = (point.info as CruiseShopDBviewListObj?)?.viewShopStatus
                    when (pointStatus) {
                        1 -> normalPaint // 正常（status = 1）
                        0 -> abnormalPaint // 异常（status = 0）
                        2 -> skippedPaint // 正常-跳过（status = 2）
                        else -> emptyPaint // 未开始（status = -1 或 null）
                    }
                }
            }

            // 绘制点的矩形部分（填充色）
            canvas.drawRoundRect(rectF, currentCornerRadius, currentCornerRadius, drawPaint)

            // 绘制特殊状态的边框（如果不是选中状态）
            if (i != selectedPosition) { // 避免与选中态的背景颜色冲突
                val pointStatus = (point.info as CruiseShopDBviewListObj?)?.viewShopStatus

                // A null status and any value other than 0, 1 or 2, including -1, get the grey
                // outline on top of the white fill.
                when (pointStatus) {
                    null -> {
                        // 未开始状态（`viewShopStatus` 为 null）：空心点 + 浅灰色边框
                        canvas.drawRoundRect(rectF, currentCornerRadius, currentCornerRadius, emptyBorderPaint)
                    }
                    1, 0, 2 -> {
                        // 正常、异常、跳过状态：彩色填充已经足够，不再绘制额外边框
                    }
                    else -> {
                        // 默认状态（如其他自定义状态）：也绘制边框
                        canvas.drawRoundRect(rectF, currentCornerRadius, currentCornerRadius, emptyBorderPaint)
                    }
                }
            }

            // 如果是单卡模式，绘制文本
            if (isSingleCardMode) {
                val text = (i + 1).toString()
                // 精确居中文本
                val textX = x + pointSize / 2f
                // ascent is negative, so subtracting half of (descent + ascent) moves the baseline
                // down; for example ascent -11 and descent 3 place it 4px below the centre.
                val textY = y + pointSize / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
                textPaint.color = if (i == selectedPosition) {
                    Color.parseColor("#ffffff") // 选中时，白色字体
                } else {
                    // 根据 BaseGroupedItem 中的状态设置文本颜色
                    val pointStatus = (point.info as CruiseShopDBviewListObj?)?.viewShopStatus
                    when {
                        pointStatus == 1 -> Color.parseColor("#31aa65") // 正常（status = 1）
                        pointStatus == 0 -> Color.parseColor("#de2727") // 异常（status = 0）
                        pointStatus == 2 -> Color.parseColor("#7f7f7f") // 正常-跳过（status = 2）
                        else -> Color.parseColor("#b2b2b2") // 未开始（status = -1 或 null）
                    }
                }
                // Labels are 1-based positions in the filtered list, while click callbacks report
                // 0-based indices.
                canvas.drawText(text, textX, textY, textPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 单卡模式下处理点的点击
        if (isSingleCardMode && points.isNotEmpty() && pointSize > 0) {
            // Taps are handled only in single-card mode. ACTION_DOWN is claimed anywhere in the
            // view so that the matching ACTION_UP arrives, and an ACTION_UP outside every square
            // falls through to super.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // 消耗该事件，以便在紧随其后的 ACTION_UP 中接收它
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    val touchedIndex = findPointIndexByCoordinate(event.x, event.y)
                    if (touchedIndex != -1) {
                        // performClick runs first so the standard click handling still fires, then
                        // the listener receives the hit index.
                        performClick()
                        onPointClickListener?.onPointClick(touchedIndex) // 通知外部
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Always reports the click as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    // --- 辅助方法 ---

    /**
     * 根据给定的 x, y 坐标查找被触摸的圆点的索引。
     * 用于 MotionEvent.ACTION_UP 时判断点击位置。
     */
    private fun findPointIndexByCoordinate(x: Float, y: Float): Int {
        // Must use the same spacing and position formula as onDraw; the loop scans every square,
        // and the first whose inclusive bounds contain the point wins.
        val currentSpacing = if (isSingleCardMode) singleCardSpacing else pointSpacing
        for (i in points.indices) {
            val row = i / pointsPerRow
            val col = i % pointsPerRow
            val pointX = paddingLeft + col * (pointSize + currentSpacing)
            val pointY = paddingTop + row * (pointSize + currentSpacing)
            if (x in pointX..(pointX + pointSize) && y in pointY..(pointY + pointSize)) {
                return i
            }
        }
        return -1
    }

    /**
     * Multiplies by the display density; for example 2dp at density 3 gives 6px.
     */
    private fun Float.dpToPx(): Float = this * resources.displayMetrics.density

    /**
     * Builds an anti-aliased fill paint used for each status colour.
     */
    private fun createPaintForColor(colorInt: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL;
            color = colorInt
        }
    }

    companion object {
        private const val DESIRED_POINTS_PER_ROW = 30 // 每行 30 个点 (普通点状图)
        private const val SINGLE_CARD_POINTS_PER_ROW = 9 // 单卡模式下每行 9 个点
    }
}
