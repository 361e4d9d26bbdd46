/*
 * Draws a zoomable, pannable shelf from a SkuGoodInfo. setData groups its RawResult entries by
 * obj_layer and merges entries that share a location but differ in sub layer into stacks. It also
 * computes average box sizes. onMeasure uses that state to pick a base cell size and the widest
 * layer, sizes the view and sets an initial fit-to-width scale in viewMatrix. onDraw draws shelf
 * boards and shadows under that matrix, then lays out each layer's goods left to right and stores
 * each drawn rectangle in appUserRect; taps are mapped back through the inverse matrix against
 * those rectangles to open a detail dialog.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.utils.MyScaleGestureDetector
import com.teldatro.model.robot.RawResult
import com.teldatro.model.robot.SkuGoodInfo
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils

import kotlin.math.abs
import kotlin.math.roundToInt

class VirtualShelfView @JvmOverloads constructor(

    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Holds the object produced by setData's JSON round trip; later writes to superpositionGoods
     * and appUserRect go to it. While it is null, onMeasure keeps the default measurement and
     * onDraw only restores the canvas.
     */
    private var skuGoodInfo: SkuGoodInfo? = null
    /**
     * Keyed by obj_layer, with null mapped to 0. Each list holds only entries not merged into an
     * earlier entry's stack. After setData it is a LinkedHashMap in ascending key order, which
     * fixes the top-to-bottom row order in onDraw.
     */
    private var listGoodsLayer = mutableMapOf<Int, MutableList<RawResult>>()

    /**
     * The expression shelf * 2 * 0.8f, used throughout, is the combined width of a side board and
     * its side face; goods start right after it. For example, with shelf at 6px that is 9.6px.
     */
    private val shelf = DensityUtils.dp2px(6F) // 货架宽度
    /**
     * Depth in px of the slanted shadow bands beside the side boards and under each divider.
     */
    private val shelfShow = DensityUtils.dp2px(28F)
    private val goodsPadding = DensityUtils.dp2px(2F)
    private val viewTopPadding = DensityUtils.dp2px(VIEW_TOP_PADDING).toFloat()
    /**
     * Height in px given to each layer by onMeasure, which always reserves room for at least two
     * layers.
     */
    private val viewShelfHeight = DensityUtils.dp2px(VIEW_SHELF_HEIGHT).toFloat()
    /**
     * Key of the widest layer found in onMeasure. onDraw draws that layer at natural cell widths
     * with goodsPadding gaps, and stretches every other layer to fill the view width.
     */
    private var layer = 0
    /**
     * Base cell size in px, set in onMeasure. A good's width in cells is its box width over
     * avgWidth, rounded and at least 1; its height in cells is 1 or 2. It is 0 until the first
     * measure with data.
     */
    private var singleWidthAndHeightOfGoods = 0F
    private var avgWidth = 0f // 所有商品的平均宽度
    private var avgHeight = 0f  // 所有商品的平均高度

    // 矩阵相关
    private val viewMatrix = Matrix()
    /**
     * Lower bound for pinch zoom. onMeasure sets it to the fit-to-width scale or to 1, and
     * onTouchEvent treats this scale as a resting state in which the parent may intercept.
     */
    private var minScaleFactor = 0.5f // 动态计算最小缩放因子
    /**
     * Entries whose obj_result is "L", in input order, including entries later merged into another
     * entry's stack. These are the only entries a tap can hit.
     */
    private val listOutOfStockGood = ArrayList<RawResult>()

    /**
     * SHELF, SHELF_SHOW and GOODS_PADDING equal the dp values converted in the fields above.
     * SCALE_TOLERANCE is used when comparing matrix scales, and MAX_SCALE_FACTOR caps pinch zoom.
     */
    companion object {
        const val SHELF = 6F // 货架宽度
        const val SHELF_SHOW = 28F
        const val VIEW_SHELF_HEIGHT = 70F
        const val GOODS_PADDING = 2F
        private const val SCALE_TOLERANCE = 0.01f
        const val CLICK_THRESHOLD = 10f
        const val VIEW_TOP_PADDING = 30F
        const val MAX_SCALE_FACTOR = 2f
    }

    // 货架面板
    private val shelfPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#FFF2F2F2")
            style = Paint.Style.FILL
        }
    }

    // 货架侧面
    private val shelfSidePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#FFA0A9B2")
            style = Paint.Style.FILL
        }
    }

    /**
     * 分割线
     */
    private val dividerPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#FFF2F2F2")
            style = Paint.Style.FILL
        }
    }

    /**
     * 商品矩形外框
     */
    private val goodsPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            // 添加圆角（半径 8px）
            pathEffect = CornerPathEffect(8f)
            setShadowLayer(3f, 0f, 2f, Color.parseColor("#26000000"))
        }
    }

    /**
     * 缺货底色
     */
    private val outOfStockBgPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#40DE2727")
            style = Paint.Style.FILL
            // 添加圆角（半径 8px）
            pathEffect = CornerPathEffect(8f)
            setShadowLayer(3f, 0f, 2f, Color.parseColor("#26000000"))
        }
    }

    /**
     * 缺货边框
     */
    private val outOfStockStrokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#DE2727")
            style = Paint.Style.STROKE
            strokeWidth = DensityUtils.dp2px(1.5F).toFloat()
            pathEffect = CornerPathEffect(8f)
        }
    }
    /**
     * Centre alignment lets drawTextInCenterWithBounds pass rect.centerX() directly as the x
     * position.
     */
    private val lackTimesTextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics
            )
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.color_FF1111)
        }
    }

    /**
     * No color is set on this paint; init gives it the tiled diagonal-line shader, and that
     * pattern is painted over goods whose obj_result is "unknown".
     */
    private val unknownGoodsPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // 添加圆角（半径 8px）
            pathEffect = CornerPathEffect(8f)
        }
    }

    /**
     * 点击位置在商品内的比例
     */
    data class ClickFocus(val xProportion: Float, val yProportion: Float)

    // 手势检测器
    private val gestureDetector: GestureDetector
    private val scaleGestureDetector: MyScaleGestureDetector

    /**
     * Runs after the property initializers above. Reading unknownGoodsPaint here creates the lazy
     * paint and attaches its shader before the first draw.
     */
    init {
        gestureDetector = GestureDetector(context, GestureListener())
        scaleGestureDetector = MyScaleGestureDetector(context, ScaleListener())
        // 设置未知商品画笔
        unknownGoodsPaint.shader = createDiagonalDottedLinesShader()
    }

    /**
     * 商品区域左右阴影
     */
    private val leftShadowPaint by lazy { createShadowPaint(true) }
    /**
     * The left gradient uses only fixed offsets, so one lazy instance serves every draw; the right
     * one depends on width.
     */
    private val rightShadowPaint by lazy { createShadowPaint(false) }

    /**
     *
     * 商品之间的货架分割线和阴影
     */
    private val dividerShadowPaint by lazy { createDividerShadowPaint() }

    /**
     * Rebuilds all derived state from scratch: groups, stacks, averages and the matrix. It must be
     * followed by layout, because onMeasure derives singleWidthAndHeightOfGoods, layer and the
     * view size from what is built here.
     */
    fun setData(data: SkuGoodInfo) {
        skuGoodInfo = GsonUtils.fromJson(GsonUtils.toJson(data), SkuGoodInfo::class.java)
        listOutOfStockGood.clear()
        listGoodsLayer.clear()
        layer = 0
        var totalWidth = 0F
        var totalHeight = 0F
        avgWidth = 0F
        avgHeight = 0f
        // Drops any previous pan or zoom; the next onMeasure sets the fit scale again.
        viewMatrix.reset()
        skuGoodInfo?.rawResult?.let {
            it.forEach { goods ->
                val width = goods.obj_box?.rect?.width() ?: 0F
                totalWidth += width
                val height = goods.obj_box?.rect?.height() ?: 0F
                totalHeight += height
                // Collected before the stacking step, so entries merged into a stack stay
                // hit-testable.
                if (goods.obj_result == "L") listOutOfStockGood.add(goods)
                // 先按层分组
                val list = listGoodsLayer.getOrPut(goods.obj_layer ?: 0) { mutableListOf() }
                // 判断是否有重叠商品
                var isSuperposition = false
                for (item in list) {
                    // An entry joins the first earlier entry in the same list with equal
                    // obj_location and a different obj_sub_layer. The host's stack starts with the
                    // host itself. For example, A(location 3, sub 1) then B(location 3, sub 2)
                    // leaves A in the list with superpositionGoods [A, B]. Entries with equal sub
                    // layers stay side by side.
                    if (item.obj_location == goods.obj_location && item.obj_layer == goods.obj_layer && item.obj_sub_layer != goods.obj_sub_layer) {
                        isSuperposition = true
                        if (item.superpositionGoods.isNullOrEmpty()) {
                            item.superpositionGoods = mutableListOf(item)
                        }
                        item.superpositionGoods!!.add(goods)
                        break
                    }
                }
                if (!isSuperposition) list.add(goods)
            }
        }
        // 所有商品的平均宽度
        avgWidth = totalWidth / (skuGoodInfo?.rawResult?.size
            ?: 1) * 0.8f
        // 所有商品的平均高度
        avgHeight = totalHeight / (skuGoodInfo?.rawResult?.size
            ?: 1) * 0.8f

        // Each layer is sorted by obj_location so it draws left to right. Each stack is sorted by
        // descending obj_sub_layer, so the highest sub layer gets index 0, the topmost slot in
        // drawMutiGoods.
        listGoodsLayer.forEach { m ->
            if (m.value.size > 1) {
                m.value.sortBy { t ->
                    t.obj_location
                }
            }
            m.value.forEach {
                if ((it.superpositionGoods?.size ?: 0) > 1) {
                    it.superpositionGoods?.sortByDescending { t ->
                        t.obj_sub_layer
                    }
                }
            }
        }
        // 排序Map，按商品层级顺序绘制
        listGoodsLayer = LinkedHashMap(listGoodsLayer.toSortedMap())
        requestLayout()
        invalidate()
    }

    /**
     * Everything is drawn in content coordinates under viewMatrix; the save/concat pair is undone
     * by restore on both exits. Order matters: boards and shadows first, then goods on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.concat(viewMatrix)
        if (skuGoodInfo == null) return canvas.restore()

        // 画货架面板（左侧）
        canvas.drawRect(
            0F, viewTopPadding, shelf.toFloat(), height - viewTopPadding, shelfPaint
        )
        // 画货架侧面（左侧）
        canvas.drawRect(
            shelf.toFloat(),
            viewTopPadding,
            (shelf * 2 * 0.8f),
            height - viewTopPadding,
            shelfSidePaint
        )

        // 画货架侧面阴影（左侧）
        val leftShadowPath = Path()
        val leftShadowRect = RectF(
            (shelf * 2 * 0.8f),
            viewTopPadding,
            (shelf * 2 * 0.8f + shelfShow),
            height - viewTopPadding
        )
        // The shadow is a quadrilateral whose far edge is shifted 30px down, giving a slanted band
        // beside the left side face.
        leftShadowPath.moveTo(leftShadowRect.left, leftShadowRect.top)
        leftShadowPath.lineTo(leftShadowRect.right, leftShadowRect.top + 30F)
        leftShadowPath.lineTo(leftShadowRect.right, leftShadowRect.bottom + 30F)
        leftShadowPath.lineTo(leftShadowRect.left, leftShadowRect.bottom)
        leftShadowPath.close()
        canvas.drawPath(leftShadowPath, leftShadowPaint)
        // 画货架面板（右侧）
        canvas.drawRect(
            (width - shelf).toFloat(),
            viewTopPadding,
            width.toFloat(),
            height - viewTopPadding,
            shelfPaint
        )
        // 画货架侧面（右侧）
        canvas.drawRect(
            (width - shelf * 2 * 0.8f),
            viewTopPadding,
            ((width - shelf).toFloat()),
            height - viewTopPadding,
            shelfSidePaint
        )
        // 画货架侧面阴影（右侧）
        val rightShadowPath = Path()
        val rightShadowRect = RectF(
            (width - (shelf * 2 * 0.8f + shelfShow)),
            viewTopPadding,
            (width - shelf * 2 * 0.8f),
            height - viewTopPadding,
        )
        // This mirrors the left shadow: the edge toward the centre is the one shifted 30px down.
        rightShadowPath.moveTo(rightShadowRect.left, rightShadowRect.top + 30F)
        rightShadowPath.lineTo(rightShadowRect.right, rightShadowRect.top)
        rightShadowPath.lineTo(rightShadowRect.right, rightShadowRect.bottom)
        rightShadowPath.lineTo(rightShadowRect.left, rightShadowRect.bottom + 30F)
        rightShadowPath.close()
        rightShadowPaint.shader = createShadowPaint(false).shader
        canvas.drawPath(rightShadowPath, rightShadowPaint)
        // Shadows View.height from here on and holds the height of one layer. For example, a view
        // height of 260 with viewTopPadding 30 and two layers gives 100 per layer.
        val height = (height - viewTopPadding * 2) / listGoodsLayer.size
        // 画分割线
        repeat(listGoodsLayer.size) {
            // Despite its name, topX is a y value. Each divider band spans the shelf thickness
            // just above a layer's bottom edge, from (it+1)*height - shelf to (it+1)*height,
            // offset by the top padding. The last pass draws the bottom board.
            val topX = (it + 1) * height - shelf
            val bottomY = (it + 1) * height + viewTopPadding
            canvas.drawRect(
                RectF(
                    shelf * 2 * 0.8f,
                    topX + viewTopPadding,
                    width - shelf * 2 * 0.8f,
                    bottomY
                ), dividerPaint
            )
            // 画分割线阴影
            val path = Path()
            val shadowRect = RectF(
                shelf * 2 * 0.8f,
                bottomY,
                width - shelf * 2 * 0.8f,
                shelfShow + bottomY
            )
            path.moveTo(shadowRect.left, shadowRect.top)
            path.lineTo(shadowRect.right, shadowRect.top)
            path.lineTo(shadowRect.right + 30F, shadowRect.bottom)
            path.lineTo(shadowRect.left + 30F, shadowRect.bottom)
            path.close()
            // The gradient runs from y 0 to shelfShow. A fresh shader translated to bottomY makes
            // each row's shadow fade downward from its own divider, and the path's lower edge is
            // pushed 30px right to slant it.
            dividerShadowPaint.shader = createDividerShadowPaint().shader
            (dividerShadowPaint.shader as? LinearGradient)?.let { gradient ->
                val matrix = Matrix()
                matrix.setTranslate(0f, bottomY)
                gradient.setLocalMatrix(matrix)
            }
            canvas.drawPath(path, dividerShadowPaint)
        }
        var goodsPaddingRatio: Float
        var goodsWidthRatio: Float
        var row = 0
        listGoodsLayer.forEach {
            row += 1
            // 画商品 起始位置为左侧面板和侧面的宽度
            var startWidth = shelf * 2 * 0.8f
            // The widest layer uses fixed gaps and natural widths. In onMeasure the view width was
            // computed from this layer, so it fits without stretching.
            if (layer == it.key) {
                goodsPaddingRatio = goodsPadding.toFloat()
                goodsWidthRatio = 1F
            } else {
                // 计算单层上宽度
                var totalAppUserWidth = 0 // 层上商品总大小
                var goodsUnitCount = 0 // 层上商品单位宽度长度（大的占多个单位长度）
                it.value.forEach { goods ->
                    val width = goods.obj_box?.rect?.width() ?: 0F
                    val intW = width.toInt()
                    // Cell counts here use the same rounding as drawGoods and drawMutiGoods, so
                    // the measured width matches the drawn width.
                    goodsUnitCount += (intW / avgWidth).roundToInt().coerceAtLeast(1)
                    totalAppUserWidth += (singleWidthAndHeightOfGoods * (intW / avgWidth).roundToInt()
                        .coerceAtLeast(1)).toInt()
                }
                // Here width is View.width; the width inside the loop above was local. About 40%
                // of the spare width widens the goods, and the remaining 60%, minus both side
                // boards, is split into size+1 gaps. For example, with width 1000, cell 40, shelf
                // 6 and goods of 1 and 2 cells, remaining is 880, each unit gains 117.3, each gap
                // is 169.6 and the width ratio is about 3.93.
                val remainingWidth = (width - totalAppUserWidth)
                val singleUnitGoodsWidth = (remainingWidth * 0.4f) / goodsUnitCount.toFloat()
                val singleUnitGoodsLeftWidth =
                    remainingWidth * 0.6f - shelf * 4 * 0.8f // 可用于商品间距的总宽度
                // 计算单个间距大小
                goodsPaddingRatio = singleUnitGoodsLeftWidth / (it.value.size + 1)
                goodsWidthRatio = (singleUnitGoodsWidth + singleWidthAndHeightOfGoods) / singleWidthAndHeightOfGoods
            }
            // Each draw call returns its gap plus its drawn width, so startWidth becomes the
            // previous right edge and the next item starts one gap later.
            it.value.forEach { goods ->
                val rectWidth = if (goods.superpositionGoods?.isNotEmpty() == true) {
                    drawMutiGoods(
                        goods, startWidth, row, height, canvas, goodsPaddingRatio, goodsWidthRatio
                    )
                } else {
                    drawGoods(
                        goods, startWidth, row, height, canvas, goodsPaddingRatio, goodsWidthRatio
                    )
                }
                startWidth += rectWidth
            }
        }

        canvas.restore()
    }


    // 绘制叠放商品
    private fun drawMutiGoods(
        rawResult: RawResult,
        startWidth: Float,
        row: Int,
        oneLayerHeight: Float,
        canvas: Canvas,
        goodsPaddingRatio: Float = goodsPadding.toFloat(),
        goodsWidthRatio: Float
    ): Float {
        // Splits one layer into equal vertical slots, one per stacked entry; every slot takes the
        // host's box width. For example, with a layer height of 100, shelf 6, padding 2 and two
        // entries, each slot is 44 high: slot 0 spans 2..46 and slot 1 spans 48..92 below the row
        // top, clear of the divider at 94..100.
        val rawResultWidth = rawResult.obj_box?.rect?.width() ?: 0F
        val mutiGoods = rawResult.superpositionGoods!!
        val singleGoodsHeight =
            oneLayerHeight - (goodsPadding * (mutiGoods.size + 1)) - shelf
        val rectHeight = singleGoodsHeight / mutiGoods.size
        mutiGoods.forEachIndexed { index, result ->
            val leftCount = index + 1
            val top = viewTopPadding + (row - 1) * oneLayerHeight + goodsPadding * leftCount + index * rectHeight
            val rect = RectF(
                startWidth + goodsPaddingRatio, // 进行缩放
                top,
                startWidth + goodsPaddingRatio + singleWidthAndHeightOfGoods * goodsWidthRatio * (rawResultWidth / avgWidth).roundToInt()
                    .coerceAtLeast(1), // 进行缩放
                (row - 1) * oneLayerHeight + viewTopPadding + goodsPadding * leftCount + leftCount * rectHeight
            )
            // Stored in content coordinates and rewritten on every draw; handleClick compares taps
            // against the rectangle from the last frame. Stacked entries are the same objects held
            // in listOutOfStockGood, so they can be hit too.
            result.appUserRect = rect
            canvas.drawRect(rect, goodsPaint)
            // Every entry gets the white base. "L" adds a tinted fill and a stroke, and then
            // either a 40px icon (currentAppTab null or 0) or the lackTimes count, with null shown
            // as 0. "unknown" adds the hatch pattern; any other value keeps only the base.
            when (result.obj_result) {
                "L" -> { // 缺货
                    canvas.drawRect(rect, outOfStockBgPaint)
                    canvas.drawRect(rect, outOfStockStrokePaint)
                    // 判断是否开启次数显示
                    if ((skuGoodInfo?.currentAppTab != null && skuGoodInfo?.currentAppTab == 0) || skuGoodInfo?.currentAppTab == null) {
                        val drawableResId = R.mipmap.shelf_unkown_info
                        val targetBitmap = BitmapFactory.decodeResource(resources, drawableResId)
                        val targetRect = RectF(
                            rect.centerX() - 20F,
                            rect.centerY() - 20F,
                            rect.centerX() + 20F,
                            rect.centerY() + 20F
                        )
                        canvas.drawBitmap(targetBitmap, null, targetRect, null)
                    } else {
                        // 文字居中
                        drawTextInCenterWithBounds(
                            canvas = canvas,
                            rect = rect,
                            text = (result.lackTimes ?: 0).toString(),
                            paint = lackTimesTextPaint
                        )
                    }
                }

                "unknown" -> { // 未知
                    canvas.drawRect(rect, unknownGoodsPaint)
                }
            }
        }

        return goodsPaddingRatio + singleWidthAndHeightOfGoods * goodsWidthRatio * (rawResultWidth / avgWidth).roundToInt()
            .coerceAtLeast(1) // 进行缩放
    }

    // 绘制平铺单个商品
    private fun drawGoods(
        rawResult: RawResult,
        startWidth: Float,
        row: Int,
        oneLayerHeight: Float,
        canvas: Canvas,
        goodsPaddingRatio: Float = goodsPadding.toFloat(),
        goodsWidthRatio: Float
    ): Float {
        // The height uses integer division clamped to 1..2 cells. For example, with avgHeight 80,
        // a box 200 high gives 200/80 = 2 cells and one 100 high gives 1. The bottom edge sits
        // goodsPadding above the divider band, so the item rests on it.
        val rawResultWidth = rawResult.obj_box?.rect?.width() ?: 0F
        val goodsHeight = rawResult.obj_box?.rect?.height() ?: 0F

        val rect = RectF(
            startWidth + goodsPaddingRatio, // 进行缩放
            (row) * oneLayerHeight - shelf - (singleWidthAndHeightOfGoods * (goodsHeight.toInt() / avgHeight.toInt()).coerceAtLeast(
                1
            ).coerceAtMost(2)) + viewTopPadding,
            startWidth + goodsPaddingRatio + singleWidthAndHeightOfGoods * goodsWidthRatio * (rawResultWidth / avgWidth).roundToInt()
                .coerceAtLeast(1), // 进行缩放
            (row) * oneLayerHeight - shelf - goodsPadding + viewTopPadding
        )
        rawResult.appUserRect = rect
        canvas.drawRect(rect, goodsPaint)
        when (rawResult.obj_result) {
            "L" -> { // 缺货
                canvas.drawRect(rect, outOfStockBgPaint)
                canvas.drawRect(rect, outOfStockStrokePaint)
                // 判断是否开启次数显示
                if ((skuGoodInfo?.currentAppTab != null && skuGoodInfo?.currentAppTab == 0) || skuGoodInfo?.currentAppTab == null) {
                    val drawableResId = R.mipmap.shelf_unkown_info
                    val targetBitmap = BitmapFactory.decodeResource(resources, drawableResId)
                    val targetRect = RectF(
                        rect.centerX() - 20F,
                        rect.centerY() - 20F,
                        rect.centerX() + 20F,
                        rect.centerY() + 20F
                    )
                    canvas.drawBitmap(targetBitmap, null, targetRect, null)
                } else {
                    // 文字居中
                    drawTextInCenterWithBounds(
                        canvas = canvas,
                        rect = rect,
                        text = (rawResult.lackTimes ?: 0).toString(),
                        paint = lackTimesTextPaint
                    )
                }
            }

            "unknown" -> { // 未知
                canvas.drawRect(rect, unknownGoodsPaint)
            }
        }

        return goodsPaddingRatio + singleWidthAndHeightOfGoods * goodsWidthRatio * (rawResultWidth / avgWidth).roundToInt()
            .coerceAtLeast(1) // 进行缩放
    }


    /**
     * Only runs the custom sizing after setData. Layer height is viewShelfHeight with at least two
     * layers. For example, at density 2 with three layers: 420 - 120 = 300 content height, 100 per
     * layer, and a cell of (100 - 12 - 4) / 2 = 42, so a two-cell good fills a layer up to its
     * padding and divider.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        skuGoodInfo?.let {
            // 初始高度为各层高度之和，至少两层
            val initHeight = viewShelfHeight * listGoodsLayer.size to viewShelfHeight * 2F
            val maxHeight = initHeight.first.coerceAtLeast(initHeight.second) - viewTopPadding * 2
            // 单个商品的基准大小（以高度为准）
            singleWidthAndHeightOfGoods =
                ((maxHeight / listGoodsLayer.size - shelf - goodsPadding) / 2F)

            var maxWidth = 0F
            // Picks the widest layer by summed cell widths. The strict comparison keeps the
            // earlier, lower key on ties; if every width is 0, layer keeps the value set in
            // setData.
            listGoodsLayer.forEach { entry ->
                var layerWidth = 0F
                entry.value.forEach {
                    val width = it.obj_box?.rect?.width() ?: 0F
                    layerWidth += (singleWidthAndHeightOfGoods * (width / avgWidth).roundToInt()
                        .coerceAtLeast(1))
                }
                if (layerWidth > maxWidth) {
                    layer = entry.key
                    maxWidth = layerWidth
                }
            }
            // 总宽度
            val finalWidth =
                maxWidth + (listGoodsLayer[layer]?.size
                    ?: 1) * goodsPadding + (shelf * 2 * 0.8) * 2
            val finalHeight = maxHeight + viewTopPadding * 2

            // The measure spec's limits are not applied to the size; its values are only used
            // below to pick the initial scale.
            setMeasuredDimension(finalWidth.toInt(), finalHeight.toInt())
            // 自适应的缩放比例
            val screenWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
            val screenHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
            if (finalWidth > 0 && screenWidth > 0) {
                // 初始化居中显示
                val (initScale, translateY) = when {
                    // When the content is wider than the available width, it is scaled to fit and
                    // moved down by half the lost height, which also becomes the minimum zoom. For
                    // example, 2000 wide on a 1000 screen gives 0.5, and a height of 420 gives
                    // translateY 105.
                    finalWidth > screenWidth -> {
                        val initScale = (screenWidth / finalWidth).toFloat()
                        val translateY = (finalHeight - finalHeight * initScale) / 2F
                        minScaleFactor = initScale
                        initScale to translateY
                    }

                    else -> {
                        minScaleFactor = 1f
                        1f to 0f
                    }
                }
                // Each measure pass with data replaces any pan or zoom made by the user.
                viewMatrix.reset()
                viewMatrix.postScale(initScale, initScale)
                viewMatrix.postTranslate(0F, translateY)
            }
        }
    }

    /**
     * Both detectors receive every event, because both calls run before their results are
     * combined.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 处理缩放手势
        val scaleResult = scaleGestureDetector.onTouchEvent(event)
        // 处理其他手势
        val gestureResult = gestureDetector.onTouchEvent(event)

        // 控制父布局滑动拦截
        val values = FloatArray(9).apply { viewMatrix.getValues(this) }
        // Reading MSCALE_X as the zoom works because the shown code only scales and translates the
        // matrix. The parent may intercept only with one pointer and a scale of 1 or
        // minScaleFactor. For example, at 0.8 with a minimum of 0.5, single-finger drags pan this
        // view.
        val scale = values[Matrix.MSCALE_X]
        val isAtOriginalScale = abs(scale - 1f) < SCALE_TOLERANCE
        val isAtMinScale = abs(scale - minScaleFactor) < SCALE_TOLERANCE

        // 禁止父布局拦截的条件：多指触摸或缩放不在初始/最小比例
        parent.requestDisallowInterceptTouchEvent(
            event.pointerCount > 1 || (!isAtOriginalScale && !isAtMinScale)
        )

        return scaleResult || gestureResult || super.onTouchEvent(event)
    }

    /**
     * The inverse matrix maps the tap from view pixels into the content coordinates in which
     * appUserRect was stored.
     */
    private fun handleClick(e: MotionEvent) {
        val touchPoint = floatArrayOf(e.x, e.y)
        val invertMatrix = Matrix().also { viewMatrix.invert(it) }
        invertMatrix.mapPoints(touchPoint)
        val clickX = touchPoint[0]
        val clickY = touchPoint[1]
        val clickResult = getClickRawResult(PointF(clickX, clickY))

        if (clickResult != null) {
            // 商品内部点击比例计算
            val rect = clickResult.appUserRect
            // The tap position inside the item is clamped to 0..1 for both axes; an item with an
            // empty rectangle gets no focus. A hit implies setData ran, since only setData fills
            // the hit list.
            val clickFocus = if (rect != null && rect.width() > 0 && rect.height() > 0) {
                // 转换到商品内部坐标系
                val localX = clickX - rect.left
                val localY = clickY - rect.top
                // 计算内部点击比例（相对于商品尺寸）
                ClickFocus(
                    xProportion = (localX / rect.width()).coerceIn(0f, 1f),
                    yProportion = (localY / rect.height()).coerceIn(0f, 1f)
                )
            } else null
            ShelfGoodsDetailDialog(
                context,
                context.getString(R.string.robot_out_of_stock_detail)
            ).builder(
                clickResult,
                skuGoodInfo!!,
                clickFocus
            )
                .show()
        }
    }

    private fun getClickRawResult(clickInfo: PointF): RawResult? {
        // The list is searched from the end, so when rectangles overlap, the later-added entry
        // wins. Entries with a null appUserRect never match.
        val matchedItem = listOutOfStockGood.asReversed().find { item ->
            item.appUserRect?.contains(clickInfo.x, clickInfo.y) == true
        }
        return matchedItem
    }


    /**
     * 将文字居中绘制在指定矩形区域中心点
     *
     * @param canvas 画布对象
     * @param rect 目标矩形区域
     * @param text 要绘制的文字
     * @param paint 文字画笔
     */
    private fun drawTextInCenterWithBounds(
        canvas: Canvas, rect: RectF, text: String, paint: TextPaint
    ) {
        // 1. 测量文字精确边界
        val textBounds = Rect()
        // The bounds are measured relative to the baseline, with the top negative. Subtracting
        // exactCenterY centres the glyph box. For example, bounds from -20 to 0 give a baseline at
        // centerY + 10.
        paint.getTextBounds(text, 0, text.length, textBounds)

        // 2. 计算垂直居中基线（考虑基线位置）
        val baseline = rect.centerY() - textBounds.exactCenterY()

        // 3. 绘制文字（水平居中）
        canvas.drawText(text, rect.centerX(), baseline, paint)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * onSingleTapUp fires on the first release without waiting to rule out a double tap, so
         * the first tap of a double tap also runs handleClick.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            handleClick(e)
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float,
        ): Boolean {
            // The scroll distances are previous minus current positions, so they are negated to
            // move the content with the finger. postTranslate moves in screen pixels whatever the
            // current scale.
            viewMatrix.postTranslate(-distanceX, -distanceY)
            invalidate()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Resets to the identity matrix, meaning scale 1 at the origin, not to the fit scale
            // chosen in onMeasure.
            viewMatrix.reset()
            invalidate()
            return true
        }
    }

    private inner class ScaleListener : MyScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: MyScaleGestureDetector): Boolean {
            val values = FloatArray(9).apply { viewMatrix.getValues(this) }
            val currentScale = values[Matrix.MSCALE_X]

            // Clamps the total scale rather than the step. For example, at 1.8 with a factor of
            // 1.25, 2.25 is clamped to 2 and the applied step is about 1.11. Scaling about the
            // focus keeps the point between the fingers in place.
            var newScale = detector.scaleFactor * currentScale
            newScale = newScale.coerceIn(minScaleFactor, MAX_SCALE_FACTOR)
            val scaleFactorAdjusted = newScale / currentScale

            viewMatrix.postScale(
                scaleFactorAdjusted,
                scaleFactorAdjusted,
                detector.focusX,
                detector.focusY
            )

            invalidate()
            return true
        }
    }

    private fun createDiagonalDottedLinesShader(): Shader {
        // 创建基础斜线图案（20x20像素）
        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.TRANSPARENT)
            val canvas = Canvas(this)
            val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor("#D90E2B5A")
                strokeWidth = 4f
            }

            // 绘制单条斜线（左下到右上）
            canvas.drawLine(
                0f, 20f,  // 起点：左下角
                20f, 0f,  // 终点：右上角
                linePaint
            )
        }

        // 创建无缝平铺的BitmapShader
        return BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }

    /**
     * The gradient runs along x only, from the inner edge of the side face across shelfShow px
     * toward the centre; for the right side the end lies left of the start. With null positions,
     * the four colors sit at 0, 1/3, 2/3 and 1, so the shade holds for a third, fades, then is
     * transparent.
     */
    private fun createShadowPaint(isLeft: Boolean): Paint {
        val colors = intArrayOf(
            Color.parseColor("#A64B4C4E"),
            Color.parseColor("#A64B4C4E"),
            Color.parseColor("#00205693"),
            Color.parseColor("#00205693")
        )

        // 设置阴影渐变
        val gradientStart = if (isLeft) {
            // These paints are lazy, so width is read at first use during drawing. onDraw
            // rebuilds the right gradient on every draw.
            shelf * 2 * 0.8f
        } else {
            (width - shelf * 2 * 0.8f)
        }

        val gradientEnd = if (isLeft) {
            gradientStart + shelfShow
        } else {
            gradientStart - shelfShow
        }

        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                gradientStart,
                0f,
                gradientEnd,
                0f,
                colors,
                null,
                Shader.TileMode.CLAMP
            )
            // The paint alpha is applied on top of each color's own alpha.
            alpha = 64 // 整体25%透明度
        }
    }

    /**
     * The gradient is vertical from y 0 to shelfShow, with five evenly spaced colors at quarter
     * steps. onDraw moves it to each divider through a local matrix.
     */
    private fun createDividerShadowPaint(): Paint {
        val colors = intArrayOf(
            Color.parseColor("#FF4B4C4E"),
            Color.parseColor("#A64B4C4E"),
            Color.parseColor("#564B4C4E"),
            Color.parseColor("#364B4C4E"),
            Color.parseColor("#00205693")
        )
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                0f,
                0f,
                0f,
                shelfShow.toFloat(),
                colors,
                null,
                Shader.TileMode.CLAMP
            )
            alpha = 64 // 整体25%透明度
        }
    }

}
