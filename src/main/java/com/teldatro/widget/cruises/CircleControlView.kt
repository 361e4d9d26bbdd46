/*
 * Draws a round four-way control pad and turns touches into direction and speed callbacks. onDraw
 * works out the center, radii and sector angle from the view size on every frame and stores coreX,
 * coreY, roundRadius and deviationDegree. onTouchEvent reads those values to sort each touch into
 * center, outside or a sector index, so touches only sort correctly after the first draw. A touch
 * also moves a dot that is kept inside the ring, and the touch's distance from the center sets
 * speedLevel, which picks the highlight colors and the step passed to onLongClick. A delayed
 * runnable reports long presses, and release reports either a click or the end of the long press.
 */
package com.teldatro.widget.cruises

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.teldatro.lib_common.R
import com.socks.library.KLog
import java.util.Date
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Reads the CircleControlView styleable for stroke, fill, shadow, core colors and ui_style. The
 * two-argument constructor is the one that layout inflation calls.
 */
class CircleControlView(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    private val TAG = "CircleControlView"
    constructor(context: Context) : this(context, null)

    companion object {
        // Delay used to re-post the long-press runnable when a drag changes sector or speed, so
        // the new state is reported almost at once.
        private const val MIN_PRESS_TIME: Long = 20   //检测变速状态时间间隔
        private const val LONG_PRESS_DELAY_TIME: Long = 400   //长按时间

        // Sector indices produced by onTouchEvent. With four menus, down maps to 0, left to 1, up
        // to 2 and right to 3, matching these values.
        const val ORIENTATION_DOWN = 0
        const val ORIENTATION_LEFT = 1
        const val ORIENTATION_UP = 2
        const val ORIENTATION_RIGHT = 3

        // Values of onClickState besides sector indices: -1 for a touch inside the center circle,
        // and -2 for no touch or a touch outside the ring. -2 is also the starting value of both
        // state fields.
        const val INSIDE_CORE_MENU = -1
        const val OUTSIDE_CORE_MENU = -2
    }

    //圆圈中心点坐标
    private var coreX: Int = 0
    /**
     * Center of the view, rewritten by each onDraw and read by the touch math, so both are 0 until
     * the first draw.
     */
    private var coreY: Int = 0

    //中心圆半径
    private var roundRadius: Int = 0

    //小圆点坐标
    private var pointX: Int = 0
    /**
     * Last touch point in view pixels. Drawing keeps the dot inside the ring, and a pointX of 0
     * counts as unset, so the dot starts centered.
     */
    private var pointY: Int = 0

    //是否长按模式
    private var isPressed: Boolean = false
    /**
     * Wall-clock ms of ACTION_DOWN, compared on release to tell a click from a long press.
     */
    private var touchTime: Long = 0

    private var onCoreClickListener: OnClickListener? = null
    private var isCoreMenu = true
    private var coreMenuColor: Int = 0
    private var coreMenuSelectColor: Int = 0
    private var coreMenuStrokeColor: Int = ContextCompat.getColor(context,R.color.color_alpha_30_white)
    private var coreMenuStrokeSize: Int = 4
    /**
     * lastClickState holds the state from the previous down or move, so a drag into another sector
     * can be detected. onClickState is the current state and is passed to every callback.
     */
    private var lastClickState: Int = -2
    private var onClickState: Int = -2
    /**
     * Half of one sector's angle, set in onDraw. It shifts the sectors so each one is centered on
     * a compass direction instead of starting on it.
     */
    private var deviationDegree: Float = 0f
    private var roundMenus: MutableList<RoundMenu>? = null
    private var radiusDistance: Double = 0.0
    private var coreBitmap: Bitmap? = null
    private var strokeSize: Int = 4
    private var strokeSelectSize: Int = 8
    private var strokeColor: Int = ContextCompat.getColor(context,R.color.transparent_background)
    private var solidColor: Int = ContextCompat.getColor(context,R.color.color_4D000000)
    private var beginColor: Int = ContextCompat.getColor(context,R.color.color_00FFDF00)
    private var coreColor: Int = ContextCompat.getColor(context,R.color.color_E6E6E6)
    /**
     * Pixel margin between the view edge and the outer ring. It enters every radius, so with width
     * 400 the ring radius is 400 / 2 - 80 = 120.
     */
    private var padding: Int = 80

    //速度等级
    private var isSpeedLevelChange = true
    /**
     * Top speed level. countHeightSpeed scales the squared distance into the range 0..15.
     */
    private val MaxSpeed = 15f
    //最小触发速度跳变
    private val MIN_SPEED_JUMP = 1f
    //速度等级
    private var lastSpeedLevel = 0
    /**
     * lastSpeedLevel is the level at the last re-post. It only moves when the jump exceeds
     * MIN_SPEED_JUMP, so single steps build up until the gap reaches 2.
     */
    private var speedLevel = 0

    //小球速度等级颜色，0~5，6~10，11~15
    private val weightParma = 9.8f   //重力加速度m/s^2
    /**
     * Entries 0 to 2 are the highlight color for each speed band, and 3 to 5 are the matching
     * gradient end colors. drawSelectArea reads all six indices.
     */
    private var colors = intArrayOf(
        ContextCompat.getColor(context,R.color.color_FFFFDF00),
        ContextCompat.getColor(context,R.color.color_FFFFA841),
        ContextCompat.getColor(context,R.color.color_FFFF746B),
        ContextCompat.getColor(context,R.color.color_66FFDF00),
        ContextCompat.getColor(context,R.color.color_66FFA841),
        ContextCompat.getColor(context,R.color.color_66FF746B)
    )


    /**
     * Runs once per post and never re-posts itself, so a steady hold gives one onLongClick; later
     * calls come from ACTION_MOVE re-posting it. The isPressed check drops a run still queued
     * after release. Step maps the level band to 5, 10 or 15, so speedLevel 7 gives 10, and any
     * level outside 0..15 keeps 5.
     */
    private val checkLongPressRunnable =
        Runnable {
            if (isPressed) {
                var step = 5
                if (0 <= speedLevel && speedLevel < 6){
                    step = 5
                }else if (6 <= speedLevel && speedLevel < 11){
                    step = 10
                }else if (11 <= speedLevel && speedLevel < 16){
                    step = 15
                }
                KLog.i(TAG,"onLongClick~onClickState:$onClickState, speedLevel:$speedLevel , ->step: $step !")
                // this is the enclosing view here, because a Kotlin lambda has no receiver of its
                // own.
                onCoreClickListener?.onLongClick(this,onClickState,step)
            }

        }


    /**
     * position carries onClickState: a sector index, INSIDE_CORE_MENU or OUTSIDE_CORE_MENU. Only
     * onClick must be implemented; the long-press methods do nothing by default.
     */
    interface OnClickListener {
        fun onClick(view: View?, position: Int = 0)
        fun onLongClick(view: View?, position: Int = 0, speed: Int = 0) {}
        fun onLongClickEnd(view: View?, position: Int = 0) {}
    }

    /**
     * One sector of the ring. Its place and angle come from its index in roundMenus, not from any
     * field. iconDistance is the fraction of the ring radius at which onDraw centers the icon, so
     * 0.5 with a radius of 120 puts it 60 px from the center.
     */
    class RoundMenu {
        var icon: Bitmap? = null
        var strokeColor: Int = 0
        var solidColor: Int = 0
        var selectSolidColor: Int = 0
        var strokeSize: Int = 1
        var useCenter = true
        var onClickListener: OnClickListener? = null
        //0~1
        var iconDistance: Double = 0.5
    }

    private var showShadow = false
    /**
     * uiStyle 0 draws a tinted triangle at the selected sector. 1 swaps in another begin color and
     * palette.
     */
    private var uiStyle: Int = 0
    /**
     * Reads XML attributes over the defaults above, then adds four identical sectors, which fixes
     * the sector angle at 90 degrees.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.CircleControlView).apply {
            strokeColor = getColor(R.styleable.CircleControlView_stroke_color, strokeColor)
            solidColor = getColor(R.styleable.CircleControlView_solid_color, solidColor)
            showShadow = getBoolean(R.styleable.CircleControlView_draw_shader, showShadow)
            coreColor = getColor(R.styleable.CircleControlView_core_color,coreColor)
            coreMenuStrokeColor = getColor(R.styleable.CircleControlView_core_menu_stroke_color,coreMenuStrokeColor)
            uiStyle = getColor(R.styleable.CircleControlView_ui_style,0)

            if (uiStyle == 1){
                beginColor = ContextCompat.getColor(context,R.color.color_0AFFFFFF)
                colors = intArrayOf(
                    ContextCompat.getColor(context,R.color.color_FFFFDF00),
                    ContextCompat.getColor(context,R.color.color_FFFFA841),
                    ContextCompat.getColor(context,R.color.color_FFFF6D00),
                    ContextCompat.getColor(context,R.color.color_66FFDF00),
                    ContextCompat.getColor(context,R.color.color_66FFA841),
                    ContextCompat.getColor(context,R.color.color_66FF6D00)
                )
            }
            // recycle releases the typed array, so it must not be read after this.
            recycle()
        }
        addRoundMenu(RoundMenu().apply {
            selectSolidColor = this@CircleControlView.solidColor
            solidColor = this@CircleControlView.solidColor
            strokeColor = this@CircleControlView.strokeColor
            strokeSize = this@CircleControlView.strokeSize
            icon = (ContextCompat.getDrawable(context, R.drawable.right_default))?.toBitmap()
        })
        addRoundMenu(RoundMenu().apply {
            selectSolidColor = this@CircleControlView.solidColor
            solidColor = this@CircleControlView.solidColor
            strokeColor = this@CircleControlView.strokeColor
            strokeSize = this@CircleControlView.strokeSize
            icon = (ContextCompat.getDrawable(context, R.drawable.right_default))?.toBitmap()
        })
        addRoundMenu(RoundMenu().apply {
            selectSolidColor = this@CircleControlView.solidColor
            solidColor = this@CircleControlView.solidColor
            strokeColor = this@CircleControlView.strokeColor
            strokeSize = this@CircleControlView.strokeSize
            icon = (ContextCompat.getDrawable(context, R.drawable.right_default))?.toBitmap()
        })
        addRoundMenu(RoundMenu().apply {
            selectSolidColor = this@CircleControlView.solidColor
            solidColor = this@CircleControlView.solidColor
            strokeColor = this@CircleControlView.strokeColor
            strokeSize = this@CircleControlView.strokeSize
            icon = (ContextCompat.getDrawable(context, R.drawable.right_default))?.toBitmap()
        })
    }

    /**
     * With isSpeedLevelChange false, touches stop recomputing speedLevel, so the level passed here
     * alone picks the highlight colors and the long-press step.
     */
    fun setFixSpeedLevelChange(isSpeedLevelChange:Boolean,speedLevel:Int){
        KLog.i(TAG,"setFixSpeedLevelChange: $isSpeedLevelChange, speedLevel: $speedLevel")
        this.isSpeedLevelChange = isSpeedLevelChange
        this.speedLevel = speedLevel
        invalidate()
    }

    /**
     * Clears the selection and moves the dot back to the center. Before layout the height is 0, so
     * pointY falls back to pointX. If width is also 0, both stay 0 and onDraw centers the dot
     * itself.
     */
    fun reset(){
        onClickState = OUTSIDE_CORE_MENU
        pointX = width / 2
        if (height > 0){
            pointY = height / 2
        }else{
            pointY = pointX
        }

        KLog.i(TAG,"reset pointY:${pointY} ,height:${height}")
        invalidate()
    }

    /**
     * Draws, in order: the outer ring or its blurred shadow, the sector fills and icons, the
     * selected-sector highlight, the center ring and the dot. With width 400: center radius (400 -
     * 160) / 6 = 40, dot radius 240 / 7 = 34, ring radius 120, dot travel 120 - 34 - 4 = 82.
     */
    override fun onDraw(canvas: Canvas) {
        coreX = width / 2
        coreY = height / 2

        // 如果在 XML 中添加了 paddingLeft, paddingRight, paddingTop, paddingBottom 则将上述的 coreX, coreY 寻找合适的值
        // 这里就不写这些判断了，默认为 coreX = width / 2 coreY = height / 2
        if (pointX == 0) {
            // Zero means no touch or reset has set the point yet.
            pointX = width / 2
            pointY = height / 2
        }
        // 中心圆的半径
        roundRadius = (width - padding * 2) /6
        // 小圆的半径
        val circleRadius = (width - padding * 2) / 7
        // 外部圆所在的半径
        val outRoundRadius = width / 2 - padding
        // 小圆可以活动的最大半径
        val movePointRadius = outRoundRadius - circleRadius - (strokeSelectSize / 2)
        // One paint is shared by the ring, center ring and dot, so each block sets the properties
        // it needs.
        val paint = Paint()
        if (showShadow){
            paint.style = Paint.Style.FILL
            // OUTER blur draws only the glow outside the circle and leaves its inside clear.
            paint.maskFilter = BlurMaskFilter(30f,BlurMaskFilter.Blur.OUTER)
            paint.strokeWidth = strokeSize.toFloat()
            paint.color = strokeColor
            canvas.drawCircle(coreX.toFloat(),coreY.toFloat(),outRoundRadius.toFloat(),paint)
            // Cleared so the center ring and dot drawn later with this paint are sharp.
            paint.maskFilter = null
        }else{
            paint.isAntiAlias = true
            paint.color = strokeColor
            paint.strokeWidth = strokeSize.toFloat()
            paint.style = Paint.Style.STROKE
            // The radius adds half the stroke so the ring's inner edge sits on the sector edge:
            // 200 - 80 + 2 = 122 for width 400.
            canvas.drawCircle(coreX.toFloat(),coreY.toFloat(), (width / 2).toFloat() - padding + strokeSize / 2,paint)
        }

        //计算选择区域范围
        val rectInner   = RectF((1.0f * padding),(1.0f * padding),(width * 1.0f - padding),(height * 1.0f - padding))

        roundMenus?.apply {
            if (size > 0) {
                // Integer division, so four menus give 90 degrees per sector.
                val angle = (360 / size).toFloat()
                //偏移半个扇区角度
                deviationDegree = (angle / 2)
                forEachIndexed { index, it ->
                    //每一项是透明环形选区
                    val paint = Paint()
                    paint.isAntiAlias = true
                    paint.strokeWidth = strokeSelectSize.toFloat()
                    paint.style = Paint.Style.STROKE
                    // Style is set to FILL after STROKE, so each sector is drawn as a filled wedge
                    // in solidColor, because useCenter is true.
                    paint.color = solidColor
                    paint.style = Paint.Style.FILL
                    // On the canvas, 0 is 3 o'clock and angles run clockwise. Index 0 spans
                    // 45..135, the bottom wedge; index 1 is left, 2 is top and 3 is right.
                    canvas.drawArc(rectInner,deviationDegree + index * angle,angle,true,paint)

                    // 画小图标
                    val matrix = Matrix()
                    // The icon is first placed right of center, then rotated about the center by
                    // (index + 1) sector angles. 90 degrees turns index 0 to the bottom; 360
                    // leaves index 3 on the right.
                    val x = coreX + outRoundRadius * it.iconDistance
                    matrix.postTranslate((x - (it.icon?.width ?: 0) / 2).toFloat(), (coreY - (it.icon?.height ?: 0) / 2).toFloat())
                    matrix.postRotate(angle * (index + 1).toFloat(), coreX.toFloat(), coreY.toFloat())
                    it.icon?.apply {
                        canvas.drawBitmap(it.icon!!, matrix, null)
                    }
                }
                //当onClickState >= 0,绘制选中区域
                if (onClickState >=0){
                    // Start i * angle with a sweep of two sectors gives a span centered on sector
                    // i's midline, (i + 1) * angle.
                    drawSelectArea(onClickState,outRoundRadius,onClickState * angle.toFloat(),angle * 2f,canvas,rectInner)
                }

            }


        }


        // 画中间的大圆
        paint.isAntiAlias = true
        // Center ring colors come from setCoreMenu or the core_menu_stroke_color attribute.
        paint.color = coreMenuStrokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = coreMenuStrokeSize.toFloat()
        canvas.drawCircle(coreX.toFloat(), coreY.toFloat(), roundRadius.toFloat(), paint)


        // 判断 paintX, paintY 是否超出有效范围
        var centerX: Int
        var centerY: Int
        // Outside the travel radius, the dot is pushed back onto that circle along the touch
        // direction. A touch 200 px right of center with travel 82 draws the dot at coreX + 82.
        if (getDisForTwoSpot(
                coreX.toFloat(),
                coreY.toFloat(),
                pointX.toFloat(),
                pointY.toFloat()
            ) > movePointRadius
        ) {
            // Adding 270 mod 360 turns an angle measured clockwise from up into a canvas angle
            // from 3 o'clock: up (0) becomes 270, right (90) becomes 0.
            val rotateDegree = ((getRotationBetweenLines(
                coreX.toFloat(),
                coreY.toFloat(),
                pointX.toFloat(),
                pointY.toFloat()
            )+270) % 360)
            centerX = (coreX + movePointRadius * cos(Math.toRadians(rotateDegree.toDouble()))).toInt()
            centerY = (coreY + movePointRadius * sin(Math.toRadians(rotateDegree.toDouble()))).toInt()
        } else {
            centerX = pointX
            centerY = pointY
        }

        paint.isAntiAlias = true
        paint.color = coreColor
        paint.style = Paint.Style.FILL
        canvas.drawCircle(centerX.toFloat(),centerY.toFloat(), circleRadius.toFloat(), paint) //绘制选中的圆点

        KLog.i(TAG,"onDraw~pointX,y:${pointX},${pointY}  circleX:${centerX}, circleY:${centerY}, centerX:${coreX}, centerY:${coreY}")

    }

    /**
     * Highlights sector i with a filled wedge shaded along its midline, a bright arc on the ring
     * and, for uiStyle 0, a tinted triangle. radius is the ring radius, startAngle is i * angle,
     * and chooseSweepAngle spans two sectors. 19 degrees come off each end, so with four sectors
     * both arcs are 142 degrees wide, 19 to 161 for sector 0.
     */
    private fun drawSelectArea(i:Int,radius:Int,startAngle:Float,chooseSweepAngle:Float,canvas: Canvas,rectInner:RectF) {
        KLog.i(TAG,"绘制选中圆弧#i:$i, radius:$radius, startAngle:$startAngle, chooseSweepAngle:$chooseSweepAngle")
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.strokeWidth = strokeSelectSize.toFloat()
        //渐变色
        var gradientColor = colors[0]
        var gradientEndColor = colors[3]
        // Bands 0..5, 6..10 and 11..15 choose the color pairs (0,3), (1,4) and (2,5). Levels
        // outside 0..15 keep the first pair.
        if (0 <= speedLevel && speedLevel < 6){
            gradientColor = colors[0]
            gradientEndColor = colors[3]
        }else if (6 <= speedLevel && speedLevel < 11){
            gradientColor = colors[1]
            gradientEndColor = colors[4]
        }else if (11 <= speedLevel && speedLevel < 16){
            gradientColor = colors[2]
            gradientEndColor = colors[5]
        }

        //每个菜单项的角度
        val angle = (360 / roundMenus!!.size).toFloat()
        //中线角度
        val midDegree = (deviationDegree + deviationDegree + i * angle).toInt() % 360
        val endDegree = ((i + 2) * angle).toInt() % 360
        //沿中线的线性渐变
        paint.shader = LinearGradient(
            (coreX + radius* cos(Math.PI * midDegree / 180).toFloat()/3), (coreY + radius* sin(Math.PI * midDegree / 180).toFloat()/3),//起点位置 x y坐标
            (coreX + radius* cos(Math.PI * midDegree / 180).toFloat()),(coreY + radius* sin(Math.PI * midDegree / 180).toFloat()), //终点位置 x y坐标
            intArrayOf(beginColor,gradientEndColor),
            floatArrayOf(0.0f,1f),
            Shader.TileMode.CLAMP)
        KLog.i(TAG,"line gradient from (${(coreX + radius* cos(Math.PI * midDegree / 180).toFloat()/3)}, ${(coreY + radius* sin(Math.PI * midDegree / 180).toFloat()/3)}) to (${(coreX + radius* cos(Math.PI * midDegree / 180).toFloat())}, ${(coreY + radius* sin(Math.PI * midDegree / 180).toFloat())}) ~半径:${radius} 角度:startAngle:${startAngle}, midDegree:$midDegree ,endDegree:${endDegree}°")
        KLog.i(TAG,"cos($midDegree*PI/180)~${cos(Math.PI * midDegree / 180)} , sin($midDegree*PI/180)~${sin(Math.PI * midDegree / 180)}, chooseSweepAngle:$chooseSweepAngle}")
        //绘制选中区扇形
        canvas.drawArc(rectInner,startAngle + 1f*19,chooseSweepAngle - 2f*19,true,paint)
        //绘制实线准备
        val d = width * 1.0f - padding
        //偏移一定偏角
        val offset = (strokeSize / 2)
        val offset1 = (strokeSize / 2)
        // Ring stroke bounds are inset by half the selection stroke and pushed out by half the
        // normal stroke, a net 2 px inward with the default sizes.
        val radiusOuter = RectF((1.0f * padding) + strokeSelectSize/2 - offset1,(1.0f * padding) + strokeSelectSize/2 - offset1,d - strokeSelectSize/2 + offset ,height * 1.0f - padding - strokeSelectSize/2 + offset )
        // 扇形实线
        //将角度换算为比例，整圆看做1.0f，比例为0.0时设置为1.0f
        val start = ((i * angle) % 360) / 360
        // Fractions of a full turn for the sweep gradient stops, with sector i's midline at (i +
        // 1) * angle.
        var mid = ((deviationDegree + deviationDegree + i * angle) % 360 ) / 360
        var end = (((i + 2) * angle) % 360) / 360
        end = if (end == 0f) 1f else end
        mid = if (mid == 0f) 1f else mid
        KLog.i(TAG,"绘制选中圆弧#start:$start, mid:$mid, end:$end")
        // For sector 0 the stops are 0.05, 0.25 and 0.45: bright at the midline and solidColor
        // toward both ends. For sector 3 the span crosses 0 degrees: mid wraps to 0 and becomes 1,
        // end is 0.25, and the block below draws the part past 0 degrees.
        val gradient = SweepGradient((coreX).toFloat(),(coreY).toFloat(), intArrayOf(solidColor,gradientColor,solidColor), floatArrayOf(start + 0.05f,mid, end - 0.05f))
        paint.isAntiAlias = true
        paint.strokeWidth = strokeSelectSize.toFloat()
        paint.style = Paint.Style.STROKE
        paint.shader = gradient
        canvas.drawArc(radiusOuter,startAngle + 1f*19,chooseSweepAngle - 2f * 19,false,paint)
        // Reached only when the midline sits at 0 degrees, which is sector 3 with four menus. It
        // draws a second arc from 0 degrees over 180 / 2 - 19 = 71 degrees, bright at 0 and fading
        // to solidColor at end - 0.05.
        if (mid == 1f){
            val gradient2 = SweepGradient((coreX).toFloat(), (coreY).toFloat(), intArrayOf(gradientColor,solidColor),
                floatArrayOf(0.0f,end-0.05f))
            paint.shader = gradient2
            KLog.i(TAG,"绘制选中圆弧#mid:$mid, end:$end, midDegree:$midDegree by ${chooseSweepAngle/2 - 1f * 19}")
            canvas.drawArc(radiusOuter,0f,chooseSweepAngle/2 - 1f * 19,false,paint)
        }
        //ui为0则绘制三角形
        if(uiStyle == 0){
            // The triangle is placed just outside the ring to the right of center, then rotated
            // about the center by (i + 1) * 90 for four sectors, the same turn used for the sector
            // icons.
            val bitmap = (ContextCompat.getDrawable(context, R.drawable.ico_ptz_triggle))?.toBitmap()
            val triggleX = coreX + radius.toFloat() + padding/8
            val triggleY = coreY.toFloat() - (bitmap?.width ?: 0) / 2
            KLog.i(TAG,"绘制选中外三角#triggleX:$triggleX, triggleY:$triggleY, midDegree:${midDegree}°")
            val matrix = Matrix()
            matrix.postTranslate((triggleX).toFloat(), triggleY.toFloat())
            matrix.postRotate((i + 1).toFloat() * chooseSweepAngle / 2, coreX.toFloat(), coreY.toFloat())
            // SRC_IN keeps the bitmap's shape and replaces its colors with the band color.
            paint.colorFilter = PorterDuffColorFilter(gradientColor, PorterDuff.Mode.SRC_IN)
            bitmap?.apply {
                canvas.drawBitmap(bitmap, matrix, paint)
            }
        }

    }

    /**
     * Always returns true, so the view owns the whole gesture and keeps getting MOVE and UP
     * events.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                KLog.i(TAG,"ACTION_DOWN")
                isPressed = true
                // Long-press timer. It is cancelled on release and re-posted with a short delay
                // when a drag changes sector or speed.
                postDelayed(checkLongPressRunnable, LONG_PRESS_DELAY_TIME)

                touchTime = Date().time

                val textX = event.x
                val textY = event.y
                pointX = textX.toInt()
                pointY = textY.toInt()
                val distance = getDisForTwoSpot(coreX.toFloat(), coreY.toFloat(), textX, textY)
                // Both distance checks use coreX, coreY and roundRadius from the last draw. DOWN
                // treats touches beyond width / 2 as outside and leaves lastClickState unchanged.
                // MOVE below has no outer limit, so a drag keeps a sector selected however far it
                // goes.
                if (distance.toInt() <= roundRadius) {
                    // 处于中心圆之内
                    onClickState = INSIDE_CORE_MENU
                    // Recorded on DOWN, so a later MOVE that stays in the center or the same
                    // sector does not re-post the timer.
                    lastClickState = INSIDE_CORE_MENU
                } else if (distance.toInt() <= (width / 2)) {
                    // 处于中心圆之外，外部圆之内
                    val angleSweep =(360/roundMenus!!.size).toFloat()
                    // 获取旋转的角度
                    onClickState = ((((getRotationBetweenLines(
                        coreX.toFloat(),
                        coreY.toFloat(),
                        textX,
                        textY
                    )+270)-deviationDegree.toInt()) % 360) / angleSweep).toInt()
                    // The index is: angle clockwise from up, plus 270 to get canvas degrees, minus
                    // the half-sector shift, mod 360, divided by the sector width. With four
                    // sectors, down (180) gives (450 - 45) % 360 / 90 = 0, left 1, up 2, and right
                    // (90) gives 315 / 90 = 3. The value before % is at least 225, so it is never
                    // negative.
                    lastClickState = onClickState
                    // Speed is recomputed only for sector touches, and only while
                    // setFixSpeedLevelChange has not fixed it.
                    if (isSpeedLevelChange){
                        countHeightSpeed(textX,textY)
                    }
                } else {
                    // 处于外部圆之外
                    onClickState = OUTSIDE_CORE_MENU
                }

                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val textX = event.x
                val textY = event.y
                pointX = textX.toInt()
                pointY = textY.toInt()
                //计算距离
                val distance = getDisForTwoSpot(coreX.toFloat(), coreY.toFloat(), textX, textY)
                if (distance.toInt() <= roundRadius) {
                    onClickState = INSIDE_CORE_MENU
                } else {
                    // 处于中心圆之外
                    val angleSweep = (360/roundMenus!!.size).toFloat()
                    // 获取旋转的角度
                    onClickState = ((((getRotationBetweenLines(
                        coreX.toFloat(),
                        coreY.toFloat(),
                        textX,
                        textY
                    )+270)-deviationDegree.toInt()) % 360 ) / angleSweep).toInt()
                    // The same speed update runs on every move outside the center circle, so the
                    // level follows the finger.
                    if (isSpeedLevelChange) {
                        countHeightSpeed(textX,textY)
                    }
                }
                //区分不同区域及速度，只在按下状态下触发长按事件
                if ((lastClickState != onClickState || abs(lastSpeedLevel - speedLevel) > MIN_SPEED_JUMP) && isPressed) {
                    KLog.i(TAG, "lastClickState:$lastClickState->$onClickState")
                    if (abs(lastSpeedLevel - speedLevel) > MIN_SPEED_JUMP) {
                        KLog.i(TAG, "speed changed ~ from lastSpeedLevel:$lastSpeedLevel->${speedLevel}")
                        lastSpeedLevel = speedLevel
                    }
                    // Re-posting with MIN_PRESS_TIME fires onLongClick about 20 ms later with the
                    // new sector and step, instead of waiting out the original 400 ms. It needs
                    // isPressed, so it only runs while held. lastSpeedLevel 3 and speedLevel 5
                    // differ by 2 > 1 and trigger it; 4 would not.
                    removeCallbacks(checkLongPressRunnable)
                    postDelayed(checkLongPressRunnable, MIN_PRESS_TIME)
                }
                // Updated on every move, so only the first move into a new sector triggers a
                // re-post.
                lastClickState = onClickState

                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                KLog.i(TAG, "ACTION_UP~${Date().time - touchTime} ms")
                isPressed = false
                // The dot returns to the center on release.
                pointX = width / 2
                pointY = height / 2
                removeCallbacks(checkLongPressRunnable)
                // A release under 300 ms counts as a click. Anything longer, or a cancel, reports
                // onLongClickEnd, including releases before the 400 ms long press has fired.
                if (event.action == MotionEvent.ACTION_UP && Date().time - touchTime < 300) {
                    onCoreClickListener?.onClick(this, onClickState)
                } else {
                    onCoreClickListener?.onLongClickEnd(this,onClickState)
                }
                // Cleared only after the callbacks, which still get the released sector. The
                // redraw then drops the highlight.
                onClickState = OUTSIDE_CORE_MENU
                invalidate()
            }

            else -> {}
        }

        return true
    }

    /**
     * Maps distance from the center to a level 0..15 by the square of its ratio to the ring
     * radius; the 9.8 / 2 factor cancels out. With radius 120, distance 60 gives 17640 * 15 /
     * 70560 = 3.75, truncated to 3, and 120 or more gives 15. timeH and totalH are truncated to
     * Long before the division.
     */
    private fun countHeightSpeed(textX: Float, textY: Float) {
        val distance = getDisForTwoSpot(coreX.toFloat(), coreY.toFloat(), textX, textY)
        val radius = width / 2 - padding
        // Capped at the ring so the level tops out at MaxSpeed.
        val distance1 = if (distance > radius) radius.toDouble() else distance
        val timeH = (weightParma / 2 * distance1 * distance1).toLong()
        val totalH = (weightParma / 2 * radius * radius).toLong()
        speedLevel = (timeH * MaxSpeed / totalH).toInt()
        KLog.i(TAG, "distance:$distance1,radius:$radius" + " ,  timeH:$timeH, totalH:$totalH, speedLevel:$speedLevel")
    }

    /**
     * Writes the same field as setCoreMenu's listener, so whichever is called last wins.
     */
    fun setOnCoreClickListener(onClickListener: OnClickListener) {
        onCoreClickListener = onClickListener
    }

    /**
     * Needs at least six entries, because drawSelectArea reads indices 0 to 5.
     */
    fun setSpeedColors(colors: IntArray){
        this.colors = colors
        invalidate()
    }

    /**
     * Add child menu array
     *
     * @param roundMenu 子菜单
     */
    private fun addRoundMenu(roundMenu: RoundMenu?) {
        // Null is ignored. The list is created on first use, and each added menu becomes the next
        // sector index.
        if (roundMenu == null) {
            return
        }
        if (roundMenus == null) {
            roundMenus = mutableListOf()
        }
        roundMenus!!.add(roundMenu)

        invalidate()
    }

    /**
     * Sets the center ring stroke drawn by onDraw and replaces the click listener. Passing null
     * clears it, so no callbacks are sent.
     */
    fun setCoreMenu(
        coreMenuColor: Int,
        coreMenuSelectColor: Int,
        coreMenuStrokeColor: Int,
        coreMenuStrokeSize: Int,
        radiusDistance: Double,
        bitmap: Bitmap?,
        onClickListener: OnClickListener?
    ) {
        this.isCoreMenu = true
        this.coreMenuColor = coreMenuColor
        this.radiusDistance = radiusDistance
        this.coreMenuSelectColor = coreMenuSelectColor
        this.coreMenuStrokeColor = coreMenuStrokeColor
        this.coreMenuStrokeSize = coreMenuStrokeSize
        this.coreBitmap = bitmap
        this.onCoreClickListener = onClickListener

        invalidate()
    }

    /**
     * 获取两条线夹角角度
     */
    private fun getRotationBetweenLines(
        centerX: Float,
        centerY: Float,
        xInView: Float,
        yInView: Float
    ): Int {
        var rotation: Double = 0.0

        // k1 is the slope of the horizontal line through the center, which is 0 whenever centerX
        // is nonzero. So tmpDegree is the acute angle between the touch line and the horizontal.
        val k1 = (centerY - centerY).toDouble() / (2 * centerX - centerX)
        val k2 = (yInView - centerY).toDouble() / (xInView - centerX)
        val tmpDegree = atan((abs(k1 - k2) / (1 + k1 * k2))) / PI * 180

        // The quadrant checks turn that acute angle into degrees clockwise from up: right 90, down
        // 180, left 270. A touch straight up gives 0, a touch exactly at the center also gives 0,
        // and the upper-left quadrant can reach 360.
        if (xInView > centerX && yInView < centerY) {
            rotation = 90 - tmpDegree
        } else if (xInView > centerX && yInView >= centerY) {
            rotation = 90 + tmpDegree
        } else if (xInView < centerX && yInView >= centerY) {
            rotation = 270 - tmpDegree
        } else if (xInView < centerX && yInView < centerY) {
            rotation = 270 + tmpDegree
        } else if (xInView == centerX && yInView < centerY) {
            rotation = 0.0
        } else if (xInView == centerX && yInView > centerY) {
            rotation = 180.0
        }
        return rotation.toInt()
    }

    /**
     * 获取两点之间的距离
     */
    private fun getDisForTwoSpot(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        // Euclidean distance, computed in Float and then widened to Double for sqrt.
        val val1 = if (x1 > x2) x1 - x2 else x2 - x1
        val val2 = if (y1 > y2) y1 - y2 else y2 - y1
        return sqrt((val1 * val1 + val2 * val2).toDouble())
    }

}
