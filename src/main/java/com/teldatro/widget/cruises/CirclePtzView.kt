/*
 * Draws a square control with three parts: a thick arc band around a point (outX, outY) at or
 * beyond the bottom-right padding corner, a gradient quarter pie with two icons around the corner
 * point (coreX, coreY), and a white dot that follows the finger along the arc. onTouchEvent turns
 * each touch into a state (INSIDE_CORE_MENU, ORIENTATION_UP, ORIENTATION_DOWN or
 * OUTSIDE_CORE_MENU), places the dot through countArcAngle and calls invalidate, and onDraw paints
 * from the same fields. The geometry fields coreX, coreY, outX, outY and roundRadius are written
 * in onDraw and read in onTouchEvent, so touch handling uses the values of the last draw. The
 * listener receives onClick, onLongClick and onLongClickEnd with the state as position, and a
 * posted Runnable supplies the long-press timing.
 */
package com.teldatro.widget.cruises

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.teldatro.lib_common.R
import com.socks.library.KLog
import java.util.Date
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class CirclePtzView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Code-only constructor; with null attrs the TypedArray getters in init return the defaults
     * passed to them.
     */
    constructor(context: Context) : this(context, null)

    private val TAG = "CirclePtzView"

    companion object {
        /**
         * Delay in milliseconds after ACTION_DOWN before checkLongPressRunnable reports
         * onLongClick.
         */
        private const val LONG_PRESS_DELAY_TIME = 400L
        /**
         * Shorter delay used when the state changes during a move while pressed, so onLongClick
         * for the new state follows almost at once.
         */
        private const val MIN_PRESS_TIME = 20L

        /**
         * States passed to the listener as position: INSIDE_CORE_MENU for the core circle,
         * OUTSIDE_CORE_MENU for no target, which is also the idle value after release.
         */
        const val INSIDE_CORE_MENU = -1
        const val OUTSIDE_CORE_MENU = -2

        /**
         * ORIENTATION_DOWN when the line from (outX, outY) to the finger is 45 degrees or flatter
         * from the horizontal, ORIENTATION_UP when it is steeper, as measured by
         * getRotationBetweenXZone.
         */
        const val ORIENTATION_DOWN = 0
        const val ORIENTATION_UP = 2
    }

    private var isCoreMenu = true//是否显示核心按钮

    private var coreMenuColor: Int = 0//核心方向键颜色
    private var coreMenuSelectColor: Int = 0//核心方向键按下颜色
    private var radiusDistance: Double = 0.0//核心方向键圆心点距离
    private var coreBitmap: Bitmap? = null//方向键需要额外加载的图片
    private var coreMenuStrokeColor: Int = ContextCompat.getColor(context, R.color.color_alpha_30_white)
    private var coreMenuStrokeSize: Int = 4

    private var strokeSize = 10 //画笔宽度
    private var strokeSelectSize = 42 //画笔选中宽度
    private var strokeColor = ContextCompat.getColor(context, R.color.black_30)
    private var solidColor = ContextCompat.getColor(context, R.color.black_30)
    private var beginColor = ContextCompat.getColor(context, R.color.color_00FFDF00)
    private var coreColor = ContextCompat.getColor(context, R.color.color_E6E6E6)

    private var padding = 40

    private var colors = intArrayOf(
        ContextCompat.getColor(context, R.color.color_FFFFDF00),
        ContextCompat.getColor(context, R.color.text_color_credit_general),
        ContextCompat.getColor(context, R.color.color_FFFF746B),
        ContextCompat.getColor(context, R.color.color_66FFDF00),
        ContextCompat.getColor(context, R.color.color_66FFA841),
        ContextCompat.getColor(context, R.color.color_66FF746B)
    )

    /**
     * Corner point at (width - padding, height - padding) that centers the quarter pie and the
     * core hit circle of radius roundRadius / 3; reassigned on every onDraw.
     */
    private var coreX = 0
    private var coreY = 0
    private var roundRadius = 0

    /**
     * Center of the arc band; equals coreX/coreY + 100 in uiStyle 0 and coreX/coreY itself in
     * uiStyle 1.
     */
    private var outX = 0
    private var outY = 0

    /**
     * Center of the white dot. A pointX of 0 makes onDraw recompute the resting position at the
     * arc midpoint.
     */
    private var pointX = 0
    private var pointY = 0

    /**
     * Last touch angle in canvas degrees, clockwise from +x, before countArcAngle clamps it.
     */
    private var pointAngle = 225F

    private var roundMenus: MutableList<RoundMenu>? = null

    private var onCoreClickListener: OnClickListener? = null

    /**
     * Wall-clock time of ACTION_DOWN; the press length at release decides between a click and a
     * long-click end.
     */
    private var touchTime: Long = 0

    /**
     * True between ACTION_DOWN and ACTION_UP/CANCEL; checkLongPressRunnable reports only while it
     * is true.
     */
    private var isPressed = false

    /**
     * lastClickState holds the state from the previous event so ACTION_MOVE can detect a change;
     * onClickState is the current state delivered to the listener.
     */
    private var lastClickState = OUTSIDE_CORE_MENU
    private var onClickState = OUTSIDE_CORE_MENU

    private var deviationDegree = 0F //偏移度数

    private var showShadow = false

    /**
     * 0 or 1 selects the layout formulas in onDraw and, for 1, the single-color scheme set in
     * init.
     */
    private var uiStyle: Int = 0

    /**
     * Posted on ACTION_DOWN, reposted on state changes during a move and removed on release.
     */
    private val checkLongPressRunnable = Runnable {
        if (isPressed) {
            onCoreClickListener?.onLongClick(this, onClickState)
        }
    }

    /**
     * Reads colors and flags from the CircleControlView styleable; attributes absent from the
     * layout keep the resource colors assigned above.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleControlView)

        //画笔颜色
        strokeColor = ta.getColor(R.styleable.CircleControlView_stroke_color, strokeColor)
        //填充颜色
        solidColor = ta.getColor(R.styleable.CircleControlView_solid_color, solidColor)
        //是否绘制阴影
        showShadow = ta.getBoolean(R.styleable.CircleControlView_draw_shader, showShadow)
        //方向键颜色
        coreColor = ta.getColor(R.styleable.CircleControlView_core_color, coreColor)
        //方向键描边颜色
        coreMenuStrokeColor = ta.getColor(R.styleable.CircleControlView_core_menu_stroke_color, coreMenuStrokeColor)

        uiStyle = ta.getColor(R.styleable.CircleControlView_ui_style,uiStyle)
        ta.recycle()
        // uiStyle 1 replaces three colors with one color and thins the stroke before the menus
        // below copy these values, so this must run first.
        if (uiStyle == 1){
            beginColor = ContextCompat.getColor(context, R.color.color_black_06)
            solidColor =  ContextCompat.getColor(context, R.color.color_black_06)
            strokeColor =  ContextCompat.getColor(context, R.color.color_black_06)
            strokeSize = 4
        }

        // Each menu copies the view's solid, stroke and size values at this moment; later changes
        // to the view's fields do not reach them. Only the first icon is tinted.
        var roundMenu1 = RoundMenu().apply {
            selectSolidColor = this@CirclePtzView.solidColor
            solidColor = this@CirclePtzView.solidColor
            strokeColor = this@CirclePtzView.strokeColor
            strokeSize = this@CirclePtzView.strokeSize
            icon = ContextCompat.getDrawable(context, R.drawable.right_default)?.apply {
                setTint(ContextCompat.getColor(context, R.color.color_FF9900))
            }?.toBitmap()
        }
        addRoundMenu(roundMenu1)

        var roundMenu2 = RoundMenu().apply {
            selectSolidColor = this@CirclePtzView.solidColor
            solidColor = this@CirclePtzView.solidColor
            strokeColor = this@CirclePtzView.strokeColor
            strokeSize = this@CirclePtzView.strokeSize
            icon = ContextCompat.getDrawable(context, R.drawable.right_default)?.toBitmap()
        }
        addRoundMenu(roundMenu2)

        var roundMenu3 = RoundMenu().apply {
            selectSolidColor = this@CirclePtzView.solidColor
            solidColor = this@CirclePtzView.solidColor
            strokeColor = this@CirclePtzView.strokeColor
            strokeSize = this@CirclePtzView.strokeSize
            icon = ContextCompat.getDrawable(context, R.drawable.right_default)?.toBitmap()
        }
        addRoundMenu(roundMenu3)

        var roundMenu4 = RoundMenu().apply {
            selectSolidColor = this@CirclePtzView.solidColor
            solidColor = this@CirclePtzView.solidColor
            strokeColor = this@CirclePtzView.strokeColor
            strokeSize = this@CirclePtzView.strokeSize
            icon = ContextCompat.getDrawable(context, R.drawable.right_default)?.toBitmap()
        }
        addRoundMenu(roundMenu4)
    }

    /**
     * Measures a square whose side is the smaller of the two spec sizes, whatever the spec modes
     * are; the drawing math assumes width equals height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(width, width)
    }

    /**
     * Puts the state back to OUTSIDE_CORE_MENU and the dot at a rest point, using the uiStyle 0
     * layout for coreX, coreY, outX and outY; onDraw reassigns those four from uiStyle before
     * painting.
     */
    fun reset() {
        onClickState = OUTSIDE_CORE_MENU
        coreX = width - padding
        coreY = height - padding

        outX = width - padding + 100
        outY = height - padding + 100

        val angle3 = getRotationBetweenLines(padding.toFloat(), (height - padding).toFloat(), outX.toFloat(), outY.toFloat())
        val angle4 = getRotationBetweenLines(
            (width - padding).toFloat(),
            padding.toFloat(),
            outX.toFloat(),
            outY.toFloat()
        )
        // Adds 90 to each corner rotation and averages them, giving the canvas angle midway
        // between the directions from (outX, outY) toward the bottom-left and top-right padding
        // corners, the same span onDraw uses for the arc.
        val plusAngle = ((angle3 % 360 + 90) % 360 + (angle4 % 360 + 90) % 360)
        val halfAngle = plusAngle / 2

        // Example with width 500: angle3 gives 100 and angle4 169, so halfAngle is (190 + 259) / 2
        // = 224; the radius is 620, and with cos used for both coordinates the dot lands at about
        // (114, 114).
        pointX = (outX + (width - padding * 2 + 200) * cos(Math.toRadians(halfAngle.toDouble()))).toInt()

        pointY = (outY + (width - padding * 2 + 200) * cos(Math.toRadians(halfAngle.toDouble()))).toInt()
        invalidate()
    }

    /**
     * Recomputes the geometry from uiStyle on every frame, then paints the arc band, the gradient
     * quarter pie with its two icons, and finally the dot so it sits on top. The Paint and the
     * drawables are created anew for each frame.
     */
    override fun onDraw(canvas: Canvas) {
        var len = 0
        // For uiStyle 0 with width 500 and padding 40: core (460, 460), arc center (560, 560), len
        // 420 and roundRadius 280. Any other uiStyle value leaves len at 0 and the fields at their
        // previous values.
        if (uiStyle == 0) {
            coreX = width - padding
            coreY = height - padding

            outX = width - padding + 100
            outY = height - padding + 100

            len = (width - padding * 2)
            roundRadius = (width - padding * 2) * 2 / 3
        }else if (uiStyle == 1){
            coreX = width - padding
            coreY = height - padding

            outX = coreX
            outY = coreY

            // uiStyle 1 centers the arc on the core corner itself, with a longer radius and a
            // quarter-size pie.
            len = (width + padding * 1)
            roundRadius = (width - padding * 2) / 4
        }
        val paint = Paint()
        paint.setAntiAlias(true)
        paint.setColor(strokeColor)
        paint.setStrokeWidth((strokeSize * 4).toFloat())
        paint.setStyle(Paint.Style.STROKE)
        paint.strokeCap = Paint.Cap.ROUND

        // The arc radius is len + 100; for uiStyle 0 that is width - 2 * padding + 100, the same
        // radius onTouchEvent uses when placing the dot.
        len += 100
        // Adding 90 to the clockwise-from-up rotation of (outX, outY) about a corner gives the
        // canvas angle from (outX, outY) back toward that corner. With width 500, the corner (40,
        // 460) yields 100 + 90 = 190 and the corner (460, 40) yields 169 + 90 = 259.
        val angle3 =
            ((getRotationBetweenLines(padding.toFloat(), (height - padding).toFloat(), outX.toFloat(), outY.toFloat()) % 360 + 90) % 360)
        val angle4 =
            ((getRotationBetweenLines((width - padding).toFloat(), padding.toFloat(), outX.toFloat(), outY.toFloat()) % 360 + 90) % 360)
        KLog.i(
            TAG,
            "onDrawaw~angle1:$angle3, angle2:$angle4,sweep :${(angle4 - angle3)}"
        )
        // The rectangle runs from padding to outX + len on both axes; in uiStyle 0 that is 40 to
        // 1080 for width 500, a square centered on (560, 560) with half-size 520.
        val rect2 = RectF((padding * 1f), (padding * 1f), (outX + len).toFloat(), (outY + len).toFloat())//方向键扇形区域
        // pointX == 0 marks the rest position, set by a core touch or at start; the dot goes to
        // the mean of angle3 and angle4 at radius len, using cos for both coordinates.
        if (pointX == 0) {
            val plusAngle = ((angle3 + angle4) / 2)
            pointX = (outX + len * cos(Math.toRadians(plusAngle.toDouble()))).toInt()
            pointY = (outY + len * cos(Math.toRadians(plusAngle.toDouble()))).toInt()
            KLog.i(TAG, "onDrawaw~init pointX xy:($pointX, $pointY) ~")
        }

        // Sweeps from angle3 by angle4 - angle3 degrees, 69 in the width 500 example, as a
        // round-capped stroke of width strokeSize * 4.
        canvas.drawArc(rect2, angle3.toFloat(), (angle4 - angle3).toFloat(), false, paint)

        val rect = RectF(
            (coreX * 1f - roundRadius),
            (coreY * 1f - roundRadius),
            (coreX * 1f + roundRadius),
            (coreY * 1f + roundRadius)
        )
        paint.setStyle(Paint.Style.FILL)
        // The gradient runs along the 225 degree canvas direction, up and left, from a third of
        // roundRadius out to the full radius, blending beginColor into solidColor and clamping
        // past both ends.
        var linearGradient = LinearGradient(
            (coreX.toFloat() + cos(Math.PI * 5 / 4).toFloat() * roundRadius / 3),
            (coreY + sin(Math.PI * 5 / 4).toFloat() * roundRadius / 3),
            (coreX + cos(Math.PI * 5 / 4).toFloat() * roundRadius),
            (coreY + sin(Math.PI * 5 / 4).toFloat() * roundRadius),
            intArrayOf(beginColor, solidColor),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        paint.shader = linearGradient
        // Fills the 180 to 270 degree wedge, the upper-left quadrant of the circle of radius
        // roundRadius around the core corner.
        canvas.drawArc(rect, 180f, 90f, true, paint)//放大按钮区域

        val zoomDrawable = ContextCompat.getDrawable(context, R.drawable.ico_zoom_grey)
        val zoomDrawable2 = ContextCompat.getDrawable(context, R.drawable.ico_xs_grey)

        // These are top-left positions for the icon bitmaps since only a translation is applied;
        // with width 500 and roundRadius 280 the first icon goes at (374, 234) and the second at
        // (234, 374).
        val centerX1 = (width - padding * 2 - roundRadius / 6).toFloat()
        val centerY1 = (height - padding * 2 - roundRadius * 2 / 3).toFloat()
        val centerX2 = (width - padding * 2 - roundRadius * 2 / 3).toFloat()
        val centerY2 = (height - padding * 2 - roundRadius / 6).toFloat()
        val matrix = Matrix()
        matrix.postTranslate(centerX1, centerY1)
        zoomDrawable?.toBitmap()?.let { canvas.drawBitmap(it, matrix, paint) }
        val matrix2 = Matrix()
        matrix2.postTranslate(centerX2, centerY2)
        zoomDrawable2?.toBitmap()?.let { canvas.drawBitmap(it, matrix2, paint) }

        // The dot radius is a seventh of the inner size, 60 px for width 500; the shader is
        // cleared so the dot is one flat color.
        len = (width - padding * 2) / 7
        paint.isAntiAlias = true
        paint.setColor(-0x1)
        paint.setShader(null)
        paint.setStyle(Paint.Style.FILL)
        canvas.drawCircle(pointX.toFloat(), pointY.toFloat(), len.toFloat(), paint)
    }

    /**
     * Always returns true, so the view consumes the whole gesture. Each branch updates
     * pointX/pointY and onClickState, then invalidates so onDraw repaints the dot.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Radius for placing the dot on the arc, equal to the uiStyle 0 drawing radius (520 for
        // width 500).
        var len = (width - padding * 2 + 100)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                KLog.i(TAG, "ACTION_DOWN")
                isPressed = true
                postDelayed(checkLongPressRunnable, LONG_PRESS_DELAY_TIME)
                touchTime = Date().time
                val touchX = event.x
                val touchY = event.y
                pointX = touchX.toInt()
                pointY = touchY.toInt()
                // Distance from the core corner decides between a core touch, an arc touch and a
                // touch out of range.
                val distance = getDisForTwoSpot(coreX.toFloat(), coreY.toFloat(), touchX, touchY).toInt()
                // Within a third of roundRadius (93 px for roundRadius 280) counts as the core;
                // pointX = 0 sends the dot back to its rest position on the next draw.
                if (distance <= roundRadius / 3) {// 核心点
                    pointX = 0
                    onClickState = INSIDE_CORE_MENU
                    lastClickState = onClickState
                } else {
                    // Any point up to width away from the core corner is taken as on the arc;
                    // farther points give OUTSIDE_CORE_MENU and leave the dot at the finger.
                    if (distance <= width) {
                        // Converts the clockwise-from-up rotation into a canvas angle by adding
                        // 270: with deviationDegree 0, a touch at (0, 0) around (560, 560) gives
                        // 315, then (270 + 315) % 360 = 225.
                        val angle = (270 + getRotationBetweenLines(
                            outX.toFloat(),
                            outY.toFloat(),
                            touchX,
                            touchY
                        ) - deviationDegree.toInt()) % 360
                        KLog.i(TAG, "touch($touchX,${touchY})->中心：$outX,$outY->angle:$angle")
                        countArcAngle(angle, len)
                        // The acute angle from the horizontal, 0 to 90, picks the direction;
                        // exactly 45 degrees still counts as ORIENTATION_DOWN.
                        val angle2 = getRotationBetweenXZone(outX.toFloat(), outY.toFloat(), touchX, touchY)
                        KLog.i(TAG,"touch($touchX,$touchY)->中心：$outX,$outY->angle:$angle, newAngle:$angle2")
                        if (angle2 > 45) {
                            onClickState = ORIENTATION_UP
                            KLog.i(TAG,"校正angle :$angle2 , onClickState:$onClickState~ORIENTATION_UP")
                        } else {
                            onClickState = ORIENTATION_DOWN
                            KLog.i(TAG,"校正angle :$angle2 , onClickState:$onClickState~ORIENTATION_DOWN")
                        }
                        lastClickState = onClickState
                    } else {// 超出范围
                        onClickState = OUTSIDE_CORE_MENU
                    }
                }
                invalidate()
            }
            // A move never yields OUTSIDE_CORE_MENU and has no width bound, so a drag always
            // resolves to the core or a direction.
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                val moveY = event.y
                pointX = moveX.toInt()
                pointY = moveY.toInt()
                KLog.i(TAG, "ACTION_MOVE~(${pointX}, ${pointY}) ~")
                var distance = getDisForTwoSpot(coreX.toFloat(), coreY.toFloat(), moveX, moveY).toInt()
                if (distance <= roundRadius / 3) {// 核心点
                    pointX = 0
                    onClickState = INSIDE_CORE_MENU
                } else {
                    val angleMove =
                        (270 + getRotationBetweenLines(
                            outX.toFloat(),
                            outY.toFloat(),
                            moveX,
                            moveY
                        ) - deviationDegree.toInt()) % 360
                    countArcAngle(angleMove,len)
                    KLog.i(
                        TAG,
                        "move angle :$angleMove ，point~($pointX, $pointY) "
                    )
                    val angle2 = getRotationBetweenXZone(outX.toFloat(), outY.toFloat(), moveX, moveY)
                    KLog.i(TAG,"touch($moveX,$moveY)->中心：$outX,$outY->angle:$angleMove, newAngle:$angle2")
                    if (angle2 > 45) {
                        onClickState = ORIENTATION_UP
                    } else {
                        onClickState = ORIENTATION_DOWN
                    }
                }
                // When the state changes while the finger is down, the pending long-press report
                // is replaced by one due in MIN_PRESS_TIME, even before the first 400 ms have
                // passed, so the listener gets onLongClick for the new state.
                if (lastClickState != onClickState) {
                    if (isPressed) {
                        KLog.i(TAG,"lastClickState:" + lastClickState + "->" + onClickState)
                        removeCallbacks(checkLongPressRunnable)
                        postDelayed(checkLongPressRunnable, MIN_PRESS_TIME)
                    }
                }
                lastClickState = onClickState
                invalidate()
                return true
            }
            // On release or cancel the dot returns to the arc midpoint, the pending long press is
            // dropped, and the listener gets one call with the state held before the reset to
            // OUTSIDE_CORE_MENU.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                KLog.i(TAG, "ACTION_UP~${Date().time - touchTime} ms")
                isPressed = false
                val angle3 =
                    ((getRotationBetweenLines(padding.toFloat(), (height - padding).toFloat(), outX.toFloat(), outY.toFloat()) % 360 + 90) % 360)
                val angle4 =
                    ((getRotationBetweenLines((width - padding).toFloat(), padding.toFloat(), outX.toFloat(), outY.toFloat()) % 360 + 90) % 360)
                // Same midpoint formula as onDraw's rest position, rounded instead of truncated,
                // with the touch radius len.
                val plusAngle = ((angle3 + angle4) / 2)
                pointX = (outX + len * cos(Math.toRadians(plusAngle.toDouble()))).roundToInt()

                pointY = (outY + len * cos(Math.toRadians(plusAngle.toDouble()))).roundToInt()
                removeCallbacks(checkLongPressRunnable)
                // An ACTION_UP under 300 ms counts as a click. A longer press, or a cancel, is
                // reported as the end of a long press.
                if (event.action == MotionEvent.ACTION_UP && Date().time - touchTime < 300) {
                    onCoreClickListener?.onClick(this, onClickState)
                } else {
                    onCoreClickListener?.onLongClickEnd(this, onClickState)
                }
                // Cleared after notifying so the next gesture starts from no target.
                onClickState = OUTSIDE_CORE_MENU

                invalidate()
            }
        }
        return true
    }

    /**
     * Clamps the touch angle into the arc span and places pointX/pointY on the circle of radius
     * len around (outX, outY) at that angle.
     */
    private fun countArcAngle(angle: Int, len: Int) {
        KLog.i(TAG, "countArcAngle~（angle:$angle , radius:$len）~计算手指按下的白点位置. ")
        pointAngle = angle * 1f
        // The lower bound adds 93 instead of 90, so the dot stops 3 degrees inside the start of
        // the arc; the upper bound check further down pulls one degree back from angle4.
        val angle3 =
            ((getRotationBetweenLines(
                padding.toFloat(),
                (height - padding).toFloat(),
                outX.toFloat(),
                outY.toFloat()
            ) % 360 + 93) % 360)
        val angle4 =
            ((getRotationBetweenLines(
                (width - padding).toFloat(),
                padding.toFloat(),
                outX.toFloat(),
                outY.toFloat()
            ) % 360 + 90) % 360)
        // Example with width 500: the bounds are 193 and 259; a touch angle of 180 becomes 193,
        // 270 becomes 258, and 225 stays.
        if (pointAngle < angle3) {
            pointAngle = angle3.toFloat()
        }
        if (pointAngle > angle4) {
            pointAngle = (angle4 - 1).toFloat()
        }
        KLog.i(
            TAG, "angle1:$angle3, angle2:$angle4, 实际按压角度pointAngle:$pointAngle"
        )
        // Uses cos for x and sin for y, so the dot lies on the circle around (outX, outY); at 225
        // degrees and radius 520 from (560, 560) it is about (192, 192).
        pointX =
            (outX + len * cos(Math.toRadians(pointAngle.toDouble()))).toInt()

        pointY =
            (outY + len * sin(Math.toRadians(pointAngle.toDouble()))).toInt()
    }

    /**
     * Replaces any listener set earlier, including one passed to setCoreMenu.
     */
    fun setOnCoreClickListener(onClickListener: OnClickListener) {
        this.onCoreClickListener = onClickListener
    }

    /**
     * Stores the array as given and requests a redraw.
     */
    fun setSpeedColors(colors: IntArray) {
        this.colors = colors
        invalidate()
    }

    /**
     * Null menus are ignored; the list is created on first use and keeps insertion order.
     */
    private fun addRoundMenu(roundMenu: RoundMenu?) {
        if (roundMenu == null) return
        if (this.roundMenus == null) {
            this.roundMenus = ArrayList()
        }
        roundMenus?.add(roundMenu)

        invalidate()
    }

    fun setCoreMenu(
        coreMenuColor: Int,
        coreMenuSelectColor: Int,
        coreMenuStrokeColor: Int,
        coreMenuStrokeSize: Int,
        radiusDistance: Double,
        bitmap: Bitmap?,
        onClickListener: OnClickListener?
    ) {
        // Stores the core-menu styling and also sets onCoreClickListener, so this call and
        // setOnCoreClickListener overwrite each other's listener.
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

    /*返回一个点相对于中心的顺时针旋转角度
         * handle**默认顺时针正旋
         * centerX,centerY为中心坐标
         * xInView,yInView为点坐标
         * 利用正切函数求角度
     */
    private fun getRotationBetweenLines(centerX: Float, centerY: Float, xInView: Float, yInView: Float): Int {
        // Measures clockwise from straight above (centerX, centerY) to the point, in whole degrees
        // from 0 to 359. k1 is 0 whenever centerX is nonzero, so tempDegree is atan(|k2|), the
        // acute angle to the horizontal, and the quadrant tests turn it into a full rotation.
        // Example: center (100, 100) and point (200, 0) give k2 = -1, tempDegree 45, upper right,
        // result 45. A point equal to the center matches no branch and returns 0.
        KLog.i(TAG, "center($centerX,$centerY),-> xInView:($xInView,$yInView)")
        var k1: Double = ((centerY - centerY).toDouble() / (2 * centerX - centerX)).toDouble()
        var k2: Double =
            (yInView - centerY).toDouble() / (xInView - centerX).toDouble()            //获取长线的斜率
        val tempDegree = atan(abs(k1 - k2) / (1 + k1 * k2)) / Math.PI * 180    //计算肖线与长线的夹角
        KLog.i(TAG, "tempDegree :$tempDegree")
        var resultDegree = 0.0
        if (xInView > centerX && yInView < centerY) {    //肖线在长线右上时,Degree用于表示肖线与长线重合时的度数,resultDegree代表肖线从重合位置顺时针旋转到指定位置时的度数
            resultDegree = 90 - tempDegree
            KLog.i(TAG, "第一象限：" + resultDegree)
        } else if (xInView > centerX && yInView >= centerY) {    //肖线在长线右下时
            resultDegree = 90 + tempDegree
            KLog.i(TAG, "第二象限：" + resultDegree)
        } else if (xInView < centerX && yInView >= centerY) {    //肖线在长线左下时
            resultDegree = 270 - tempDegree
            KLog.i(TAG, "第三象限：" + resultDegree)
        } else if (xInView < centerX && yInView < centerY) {    //肖线在长线左上时
            resultDegree = 270 + tempDegree
            KLog.i(TAG, "第四象限：" + resultDegree)
        } else if (xInView == centerX && yInView < centerY) {    //点在中心点正上方时
            KLog.i(TAG, "点在中心点正上方：" + 0.0)
            resultDegree = 0.0
        } else if (xInView == centerX && yInView > centerY) {    //点在中心点正下方时
            KLog.i(TAG, "点在中心点正下方：" + 180.0)
            resultDegree = 180.0
        }
        return resultDegree.toInt()
    }

    /*返回点与中心连线和x轴形成的锐角
         * centerX,centerY为中心坐标
         * xInView,yInView为点坐标
         * 利用正切函数求角度
     */
    private fun getRotationBetweenXZone(centerX: Float, centerY: Float, xInView: Float, yInView: Float): Int {
        // Returns only the acute angle, 0 to 90, between the horizontal and the line from the
        // center to the point, truncated to an int, whichever side of the center the point lies
        // on. Example: center (560, 560) and point (460, 360) give slope 2, about 63.4 degrees, so
        // 63.
        KLog.i(
            TAG, "getRotationBetweenXZone#~center($centerX,$centerY),-> xInView:($xInView,$yInView)"
        )
        var k1: Double = ((centerY - centerY).toDouble() / (2 * centerX - centerX)).toDouble()
        var k2: Double =
            (yInView - centerY).toDouble() / (xInView - centerX).toDouble()            //获取长线的斜率
        val tempDegree = atan(abs(k1 - k2) / (1 + k1 * k2)) / Math.PI * 180    //计算肖线与长线的夹角
        KLog.i(TAG, "tempDegree :$tempDegree")
        KLog.i(TAG, "左上侧合法操作区间和x轴形成的自下向上的夹角=>：$tempDegree")
        return tempDegree.toInt()
    }

    /**
     * Euclidean distance between the two points, as a Double.
     */
    private fun getDisForTwoSpot(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        val dx = if ((x1 > x2)) (x1 - x2) else (x2 - x1)
        val dy = if ((y1 > y2)) 1 else if (y1 == y2) 0 else -1
        return sqrt((dx * dx + (y2 - y1) * (y2 - y1)).toDouble())
    }

    /**
     * position receives onClickState. Only onClick must be implemented; the two long-press
     * callbacks default to doing nothing.
     */
    interface OnClickListener {
        fun onClick(view: View, position: Int = 0)
        fun onLongClick(view: View, position: Int = 0) {}
        fun onLongClickEnd(view: View, position: Int = 0) {}
    }

    /**
     * Style holder for one menu entry: fill, pressed fill, stroke color and size, an icon bitmap
     * and its own listener; useCenter and iconDistance start at true and 0.5.
     */
    class RoundMenu {
        var solidColor: Int = 0
        var selectSolidColor: Int = 0
        var strokeColor: Int = 0
        var strokeSize: Int = 1
        var icon: Bitmap? = null
        var onClickListener: OnClickListener? = null

        var useCenter: Boolean = true

        var iconDistance: Double = 0.5
    }
}
