/*
 * Draws a round joystick: a ring split into equal wedges, each with an icon, plus a centre ring
 * and a draggable knob, and turns touches into listener callbacks. A touch sets pointX/pointY.
 * Outside the centre ring it also sets a bearing measured clockwise from up, a wedge index, signed
 * lineSpeed and radSpeed values scaled from the offset, and a 0..15 speed level. onDraw then keeps
 * the knob inside the ring and paints a 160° gradient highlight toward that bearing. Runnables
 * posted on the view deliver long-press, angle and speed callbacks while the finger is down, and
 * release gives either a click or a long-press end. Touch handling reads coreX, coreY and
 * deviationDegree, which onDraw sets, so the view must be drawn once before touches map correctly.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.ui.fragment.RobotVideoPlayFragment
import com.socks.library.KLog
import java.util.Date
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class MyCircleControlView : View {

    /**
     * Delegates with null attributes, so every attribute falls back to the property defaults.
     */
    constructor(context: Context) : this(context, null)
    /**
     * Attributes are read first because the colours they set are copied into the four RoundMenu
     * entries built below. Property initializers run before this body, so the defaults declared
     * further down are already in place as fallbacks. uiStyle 1 also swaps in a transparent start
     * colour and a different speed palette.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyCircleControlView)
        strokeColor = typedArray.getColor(R.styleable.MyCircleControlView_stroke_color, strokeColor)
        solidColor = typedArray.getColor(R.styleable.MyCircleControlView_solid_color, solidColor)
        showShadow =
            typedArray.getBoolean(R.styleable.MyCircleControlView_draw_shader, showShadow)
        coreColor = typedArray.getColor(R.styleable.MyCircleControlView_core_color, coreColor)
        coreMenuStrokeColor = typedArray.getColor(
            R.styleable.MyCircleControlView_core_menu_stroke_color,
            coreMenuStrokeColor
        )
        uiStyle = typedArray.getColor(R.styleable.MyCircleControlView_ui_style, uiStyle)
        typedArray.recycle()
        if (uiStyle == 1) {
            beginColor= ContextCompat.getColor(context,R.color.transparent)
            colors = intArrayOf(
                ContextCompat.getColor(context,R.color.color_FFFFDF00),
                ContextCompat.getColor(context,R.color.color_FFFFA841),
                ContextCompat.getColor(context,R.color.color_FFFF6D00),
                ContextCompat.getColor(context,R.color.color_66FFDF00),
                ContextCompat.getColor(context,R.color.color_66FFA841),
                ContextCompat.getColor(context,R.color.color_66FF6D00))
        }
        //初始值
        val roundMenu_A = RoundMenu()
        // All four entries get the same colours and stroke width. The entry count fixes the wedge
        // size (360 / 4 = 90°), which is used both for drawing and for mapping touches to an
        // index.
        roundMenu_A.selectSolidColor = solidColor
        roundMenu_A.solidColor = solidColor
        roundMenu_A.strokeColor = strokeColor
        roundMenu_A.strokeSize = strokeSize

        var vectorDrawable: Drawable? = null
        // The icon is tinted with SRC_IN and rasterized by toBitmap at the drawable's intrinsic
        // size. onDraw draws icons through a black SRC_IN filter, so that filter sets the colour
        // seen on screen.
        vectorDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_robot_right_def)
        vectorDrawable?.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.color_FF333333
            ), PorterDuff.Mode.SRC_IN
        )
        roundMenu_A.icon = vectorDrawable?.toBitmap()
        addRoundMenu(roundMenu_A)


        val roundMenu_B = RoundMenu()
        roundMenu_B.selectSolidColor = solidColor
        roundMenu_B.solidColor = solidColor
        roundMenu_B.strokeColor = strokeColor
        roundMenu_B.strokeSize = strokeSize


        vectorDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_robot_right_def)
        vectorDrawable?.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.color_FF333333
            ), PorterDuff.Mode.SRC_IN
        )
        roundMenu_B.icon = vectorDrawable?.toBitmap()
        addRoundMenu(roundMenu_B)

        val roundMenu_C = RoundMenu()
        roundMenu_C.selectSolidColor = solidColor
        roundMenu_C.solidColor = solidColor
        roundMenu_C.strokeColor = strokeColor
        roundMenu_C.strokeSize = strokeSize

        vectorDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_robot_right_def)
        vectorDrawable?.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.color_FF333333
            ), PorterDuff.Mode.SRC_IN
        )
        roundMenu_C.icon = vectorDrawable?.toBitmap()
        addRoundMenu(roundMenu_C)


        val roundMenu_D = RoundMenu()
        roundMenu_D.selectSolidColor = solidColor
        roundMenu_D.solidColor = solidColor
        roundMenu_D.strokeColor = strokeColor
        roundMenu_D.strokeSize = strokeSize

        vectorDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_robot_right_def)
        vectorDrawable?.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.color_FF333333
            ), PorterDuff.Mode.SRC_IN
        )
        roundMenu_D.icon = vectorDrawable?.toBitmap()
        addRoundMenu(roundMenu_D)


        // Gives the move timestamp a real time before the first touch.
        lastMoveTime = System.currentTimeMillis()

    }

    private val TAG = "CircleControlView"
    private var isCoreMenu = true/*是否带中心按钮  */

    /**中心控制按钮的颜色 */
    private var coreMenuColor = 0
    private var coreMenuSelectColor = 0
    /**
     * Colour and width in px of the stroked centre ring drawn in onDraw. The
     * core_menu_stroke_color attribute and setCoreMenu can replace them.
     */
    private var coreMenuStrokeColor = ContextCompat.getColor(context,R.color.color_52FFFFFF)
    private var coreMenuStrokeSize = 4

    /**触摸点角度对应按钮 */
    private var lastClickState = OUTSIDE_CORE_MENU
    /**
     * Holds a wedge index 0..size-1, INSIDE_CORE_MENU or OUTSIDE_CORE_MENU. onDraw highlights only
     * non-negative values, and lastClickState keeps the previous value so ACTION_MOVE can detect a
     * change of wedge.
     */
    private var onClickState = OUTSIDE_CORE_MENU

    /** 空心圆圈大小  */
    private var strokeSize = 4

    /** 选中后占有的边框大小  */
    private var strokeSelectSize = 8

    /** 空心圆圈颜色  */
    private var strokeColor = ContextCompat.getColor(context,R.color.transparent_background)

    /** 实心圆圈颜色  */
    private var solidColor = ContextCompat.getColor(context,R.color.color_4D000000)

    /**
     * Colour at the centre end of both highlight gradients.
     */
    private var beginColor = ContextCompat.getColor(context,R.color.transparent)

    //控制原点摇杆的颜色
    private var coreColor = ContextCompat.getColor(context,R.color.color_52FFFFFF)

    /**  中心原点的坐标 */
    private var coreX = 0
    /**
     * Both are recomputed from width and height on every onDraw, and touch handling uses whatever
     * the last draw left.
     */
    private var coreY = 0

    //内核的半径
    private var roundRadius = 0

    /** 边缘留白  */
    private var padding = 80

    //拖拽点 x y 坐标
    private var pointX = 0
    private var pointY = 0


    //触摸点角度
    private var currentAngle = 0
    /**
     * Half a wedge (45° with four entries), set in onDraw. It is subtracted when a bearing is
     * mapped to a wedge index, so index boundaries line up with the drawn wedges, which start half
     * a wedge past the canvas 0° axis.
     */
    private var deviationDegree = 0f

    //移速
    /*线速度*/
    private var lineSpeed = 0f

    /*角速度*/
    private var radSpeed = 0f

    //速率等级
    private var speedLevel = 0

    //速率等级控制变量 - 新值
    private var lastSpeedLevel = 0

    /**
     * Top of the speed level. countHeightSpeed yields 15 × (distance / radius)², so a drag to the
     * ring edge gives exactly 15.
     */
    private val MaxSpeed = 15f

    // 最小速度更新步长
    private val MIN_SPEED_JUMP = 1f

    //重力加速度 默认9.8
    private val weightParma = 9.8f


    // 低速->中速->高速 进度渐变色
    private var colors = intArrayOf(
        ContextCompat.getColor(context,R.color.color_FFFFDF00),
        ContextCompat.getColor(context,R.color.color_FFFFA841),
        ContextCompat.getColor(context,R.color.color_FFFF746B),
        ContextCompat.getColor(context,R.color.color_66FFDF00),
        ContextCompat.getColor(context,R.color.color_4FFF9900),
        ContextCompat.getColor(context,R.color.color_66FF746B)
    )

    /**
     * Single receiver for every callback. setOnCoreClickListener and setCoreMenu both overwrite
     * it, and each call site checks it for null.
     */
    private var onCoreClickListener: OnClickListener? = null

    //外圈 - 圆参数配置
    private var roundMenus: MutableList<RoundMenu>? = null
    private var radiusDistance = 0.0
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. Both runnables check it, so any that
     * run after release do nothing.
     */
    private var isPressed = false
    /**
     * Down time in ms, compared on release against the 300 ms click threshold.
     */
    private var touchTime: Long = 0

    //长按计时器
    private val checkLongPressRunnable = Runnable {
        // First posted 400 ms after down, then re-posted 20 ms after each wedge change or speed
        // jump during a move. It reports the state and speed level current when it runs.
        if (isPressed) {
            KLog.i(TAG, "onLongClick~onClickState:" + onClickState + ", speedLevel:" + speedLevel)
            if (onCoreClickListener != null) {
                onCoreClickListener!!.onLongClick(this, onClickState, speedLevel)
            }
        }
    }

    //角度变化精度计时器
    private val angleChangePrecision = Runnable {
        // Posted 20 ms after each down or move in the outer area, and earlier posts are not
        // removed. Several may therefore run, each sending the angle and speeds current when it
        // runs, not when it was posted.
        if (isPressed) {
            if (onCoreClickListener != null) {

                onCoreClickListener!!.onAngle(currentAngle)
            }

            if (onCoreClickListener != null) {
                onCoreClickListener!!.onLineSpeedAndRadSpeed(lineSpeed, radSpeed)
            }
        }
    }

    /**  中心控制按钮 */

    private var coreBitmap: Bitmap? = null


    /**
     * Only onClick must be implemented; the other methods have empty default bodies. position
     * carries a wedge index or one of the negative constants.
     */
    interface OnClickListener {
        fun onClick(view: View?, position: Int = 0)
        fun onLongClick(view: View?, position: Int = 0, speed: Int = 0) {}
        fun onLongClickEnd(view: View?, position: Int = 0, x: Float = 0f, y: Float = 0f) {}
        fun onAngle(angle: Int) {}
        fun onLineSpeedAndRadSpeed(lineSpeed: Float, radSpeed: Float) {}
    }

    /**
     * Clears the highlight and recentres the knob. It leaves the timers, speeds and isPressed as
     * they are.
     */
    fun reset() {

        onClickState = OUTSIDE_CORE_MENU
        pointX = width / 2
        pointY = height / 2
        invalidate()
    }

    /**
     * Recomputes geometry from the current width on every pass. Example with width 560 and padding
     * 80: ring radius 200, centre-ring radius 400 / 6 = 66, knob radius 400 / 7 = 57, knob travel
     * 200 − 57 − 4 = 139. Only width is used, so a non-square view still sizes its circles by
     * width.
     */
    override fun onDraw(canvas: Canvas) {
        coreX = width / 2
        coreY = height / 2
        // 0 means no touch has placed the knob yet, so it starts at the centre.
        if (pointX == 0) {
            pointX = width / 2
            pointY = height / 2
        }

        //绘制内核的半径
        roundRadius = (width - padding * 2) / 6
        val radius = width / 2 - padding
        val mPaint = Paint()
        // With a shadow, a filled circle is drawn with an OUTER blur, so only the 30 px glow
        // outside the circle shows. Otherwise a stroked ring is drawn, its radius pushed out by
        // half the stroke so the stroke's inner edge meets the padding.
        if (showShadow) {
            mPaint.style = Paint.Style.FILL
            mPaint.maskFilter = BlurMaskFilter(30f, BlurMaskFilter.Blur.OUTER)
            mPaint.strokeWidth = strokeSize.toFloat()
            mPaint.color = strokeColor
            canvas.drawCircle(coreX.toFloat(), coreY.toFloat(), radius.toFloat(), mPaint)
            mPaint.maskFilter = null
        } else {
            mPaint.isAntiAlias = true
            mPaint.color = strokeColor
            mPaint.strokeWidth = strokeSize.toFloat()
            mPaint.style = Paint.Style.STROKE
            canvas.drawCircle(
                coreX.toFloat(),
                coreY.toFloat(),
                (width / 2).toFloat() - padding + strokeSize / 2,
                mPaint
            )
        }
        val rectInner = RectF(
            padding * 1.0f,
            padding * 1.0f,
            width * 1.0f - padding,
            height * 1.0f - padding
        )

        //绘制空心圆弧
        if (roundMenus != null) {
            if (roundMenus!!.size > 0) {
                // Integer division, so the wedges close fully only when the count divides 360.
                // With 7 entries each is 51°, covering 357°.
                val eachDegree = (360 / roundMenus!!.size).toFloat()
                deviationDegree = eachDegree / 2
                for (i in roundMenus!!.indices) {
                    //绘制扇形
                    val item = roundMenus!![i]

                    mPaint.isAntiAlias = true
                    mPaint.strokeWidth = strokeSelectSize.toFloat()
                    mPaint.style = Paint.Style.STROKE
                    mPaint.color = solidColor
                    mPaint.style = Paint.Style.FILL

                    // Canvas 0° is 3 o'clock and angles grow clockwise. With four entries, wedge i
                    // spans 90·i + 45 to 90·i + 135, so wedge 0 is the bottom quarter, 1 the left,
                    // 2 the top and 3 the right.
                    canvas.drawArc(
                        rectInner,
                        eachDegree * i + deviationDegree,
                        eachDegree,
                        true,
                        mPaint
                    )
                    //绘制外圈 - 图标
                    val matrix = Matrix()
                    // The icon is first placed right of centre, radius × iconDistance + 20 px out
                    // and vertically centred (120 px for radius 200 and the default 0.5). It is
                    // then rotated about the centre by 90·(i + 1), which puts icon 0 below the
                    // centre, matching wedge 0.
                    matrix.postTranslate(
                        (coreX + radius * item.iconDistance + 20).toFloat(),
                        (coreY - (item.icon?.height ?: 0) / 2).toFloat()
                    )
                    matrix.postRotate(
                        eachDegree * (i + 1),
                        coreX.toFloat(),
                        coreY.toFloat()
                    )
                    val icon = item.icon
                    if (icon != null) {
                        val iconPaint = Paint()
                        iconPaint.isAntiAlias = true

                        iconPaint.colorFilter = PorterDuffColorFilter(
                            Color.BLACK,
                            PorterDuff.Mode.SRC_IN
                        )

                        canvas.drawBitmap(
                            icon,
                            matrix,
                            iconPaint
                        )
                    }
                }

                //在MENU INDEX范围内
                //绘制选中的圆弧
                if (onClickState >= 0) {
                    //绘制点击的扇形
                    drawSelectArea(
                        onClickState,
                        radius,
                        onClickState * eachDegree,
                        eachDegree * 2,
                        canvas,
                        rectInner
                    )
                }

            }
        }

        //绘制 原点
        mPaint.isAntiAlias = true
        mPaint.color = coreMenuStrokeColor
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = coreMenuStrokeSize.toFloat()
        canvas.drawCircle(coreX.toFloat(), coreY.toFloat(), roundRadius.toFloat(), mPaint)
        //控制的绘点
        val poinRadius = (width - padding * 2) / 7
        //拖拽点可移动的最大半径
        val pointRadius = radius - poinRadius - strokeSelectSize / 2
        // The knob is drawn at the touch point unless that lies beyond the travel radius. In that
        // case it moves onto the travel circle along the same direction.
        var pX = pointX
        var pY = pointY
        val dis = getDisForTwoSpot(
            coreX.toFloat(),
            coreY.toFloat(),
            pX.toFloat(),
            pY.toFloat()
        )
        //如果超出拖拽范围
        if (dis > pointRadius) {
            // The bearing runs clockwise from up, and adding 270 mod 360 turns it into a canvas
            // angle. Bearing 0 (up) becomes 270°, where sin is −1 and the knob goes above centre;
            // bearing 90 (right) becomes 0°.
            val angle = (getRotationBetweenLines(
                coreX.toFloat(),
                coreY.toFloat(),
                pointX.toFloat(),
                pointY.toFloat()
            ) + 270) % 360
            pX = (coreX + pointRadius * cos(Math.toRadians(angle.toDouble()))).toInt()
            pY = (coreY + pointRadius * sin(Math.toRadians(angle.toDouble()))).toInt()
        }
        mPaint.isAntiAlias = true
        mPaint.color = coreColor
        mPaint.style = Paint.Style.FILL
        canvas.drawCircle(pX.toFloat(), pY.toFloat(), poinRadius.toFloat(), mPaint)
    }

    /**
     * Set from the draw_shader attribute; onDraw uses it to choose between the blurred glow and
     * the stroked outer ring.
     */
    private var showShadow = false
    /**
     * Paints the highlight for the current bearing: a filled 160° wedge and its outer arc, both
     * shaded by a gradient from the centre toward the touch, plus an arrow bitmap just outside the
     * ring in uiStyle 0. It works from currentAngle and the entry count. i, startAngle and
     * chooseAngle only go to the log.
     */
    private fun drawSelectArea(
        i: Int, radius: Int, startAngle: Float, chooseAngle: Float,
        canvas: Canvas, rectInner: RectF
    ) {
        KLog.i(
            TAG,
            "绘制选中圆弧#i:" + i + ", radius:" + radius + ", startAngle:" + startAngle + ", chooseSweepAngle:" + chooseAngle
        )
        val holePaint: Paint
        //绘制扇形
        holePaint = Paint()
        holePaint.isAntiAlias = true
        holePaint.style = Paint.Style.FILL
        holePaint.strokeWidth = strokeSelectSize.toFloat()
        // colors[4] is the far colour of the filled wedge's gradient; the stroked edge below ends
        // in a fixed colour instead.
        val startColor = colors[4]
        val roundMenuSize = roundMenus!!.size
        val defDegree = (360 / roundMenuSize).toFloat()
        // A bearing equals canvas angle currentAngle − 90. With four entries defDegree is 90, so
        // the start lies 80° before the touch direction and the 160° sweep is centred on it.
        // Example: bearing 90 (right) gives a start of −80 and an end of 80, around 3 o'clock.
        val sweepStart = currentAngle - (80 + defDegree)

        //绘制雷达扫描的 渐变色弧度
        var gradientAngle = currentAngle - defDegree
        if (gradientAngle < 0) {
            gradientAngle += 360
        }
        val gradientRadians =
            (if (gradientAngle > 360) gradientAngle - 360 else gradientAngle) * (Math.PI / 180)
        // With four entries gradientAngle is the touch's canvas angle, so startX/startY is the
        // ring point in the touch direction and serves as the far end of the gradient.
        val startX = coreX + cos(gradientRadians) * radius
        val startY = coreY + sin(gradientRadians) * radius

        /**
         * 圆弧长度: 2 * PI * r  * （角度/360）
         */
        //要转的角度
        var angle = currentAngle - defDegree - calculateRotationAngle(minOf(50.0, 2.0 * radius), radius.toDouble())
        // The arrow point steps back counter-clockwise from the touch direction by the angle a
        // chord of min(50, 2r) px subtends at this radius. It then sits padding / 8 = 10 px
        // outside the ring.
        if (angle < 0) {
            //修正 三角形的角度
            angle += 360
        }
        val endAngle = (if (angle > 360) angle - 360 else angle) * (Math.PI / 180)
        val endX = (padding / 8 + radius) * cos(endAngle) + coreX
        val endY = coreY + (radius + padding / 8) * sin(endAngle)

        // beginColor fills the first 23.5 % of the centre-to-ring line and then blends into
        // colors[4]. CLAMP keeps the end colours past both ends, so the side of the wedge behind
        // the centre stays beginColor.
        holePaint.setShader(
            LinearGradient(
                coreX.toFloat(),
                coreY.toFloat(),
                startX.toFloat(),
                startY.toFloat(),
                intArrayOf(beginColor, startColor),
                floatArrayOf(0.235f, 1F),
                Shader.TileMode.CLAMP
            )
        )
        // useCenter true closes the arc through the centre, giving a filled wedge. The second
        // drawArc uses false with STROKE, so only the outer curve is stroked.
        canvas.drawArc(rectInner, sweepStart, 160f, true, holePaint)
        //绘制扇形边线
        holePaint.isAntiAlias = true
        holePaint.strokeWidth = strokeSelectSize.toFloat()
        holePaint.style = Paint.Style.STROKE

        // 绘制外侧渐变色弧线
        holePaint.setShader(
            LinearGradient(
                coreX.toFloat(),
                coreY.toFloat(),
                startX.toFloat(),
                startY.toFloat(),
                intArrayOf(beginColor, resources.getColor(R.color.color_FF9900)),
                floatArrayOf(0.35f, 1F),
                Shader.TileMode.CLAMP
            )
        )
        canvas.drawArc(rectInner, sweepStart, 160f, false, holePaint)


        // Only the arc style draws the arrow. The bitmap is fetched and rasterized on every draw
        // while a wedge is selected.
        if (uiStyle == 0) {

            //绘制 拖影射线
            val rightArrow = ContextCompat.getDrawable(context, R.mipmap.ico_rotbot_control)
            val drawable: Bitmap? = rightArrow?.toBitmap()
            val irMatrix = Matrix()
            //追加 一个图片
            irMatrix.postTranslate(endX.toFloat(), endY.toFloat())
            // The image is translated and then rotated about the same point, so its top-left
            // corner stays on the end point. It turns by the bearing minus one wedge, which with
            // four entries is the touch's canvas angle.
            irMatrix.postRotate(currentAngle - defDegree, endX.toFloat(), endY.toFloat())
            holePaint.setColorFilter(
                PorterDuffColorFilter(
                    resources.getColor(R.color.color_FF9900),
                    PorterDuff.Mode.SRC_IN
                )
            )
            if (drawable != null) {
                canvas.drawBitmap(
                    drawable, irMatrix, holePaint
                )
            }
        }
    }


    ///用来保存上次移动的时间
    private var lastMoveTime = 0L

    /**
     * Always returns true, so the view receives the whole gesture. DOWN starts the timers and
     * classifies the touch; MOVE reclassifies it and re-arms the long-press timer on change; UP
     * and CANCEL recentre the knob and report.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                KLog.i(TAG, "ACTION_DOWN")
                isPressed = true
                //长按延迟
                this.postDelayed(checkLongPressRunnable, LONG_PRESS_DELAY_TIME)
                touchTime = Date().time
                val tX = event.x
                val tY = event.y
                pointX = tX.toInt()
                pointY = tY.toInt()
                val disTouchAndCenter = getDisForTwoSpot(
                    coreX.toFloat(),
                    coreY.toFloat(),
                    tX,
                    tY
                )
                //按钮的触碰点
                if (disTouchAndCenter.toInt() <= roundRadius) {
                    // Inside the centre ring no angle or speed is computed, so those keep their
                    // last values.
                    onClickState = INSIDE_CORE_MENU
                    lastClickState = INSIDE_CORE_MENU
                } else if (disTouchAndCenter.toInt() <= width / 2) {
                    //均匀单向360角
                    val eachDegree = (360 / roundMenus!!.size).toFloat()
                    //触摸点 和 圆 中心的角度（与正上方的角）
                    currentAngle = getRotationBetweenLines(
                        coreX.toFloat(),
                        coreY.toFloat(),
                        tX,
                        tY
                    )
                    val currentAngle1 =
                        currentAngle
                    ///时间戳
                    lastMoveTime = System.currentTimeMillis()
                    // Offsets are divided by the ring radius. A touch on the ring edge straight
                    // left gives radSpeed = +RAD_SPEED_MAX, and straight up gives lineSpeed =
                    // +LINE_SPEED_MAX; right and below give negative values. This branch accepts
                    // touches out to width / 2, beyond the ring radius, and there the magnitudes
                    // exceed the maximum.
                    radSpeed = (coreX - tX) / (width / 2 - padding) * RobotVideoPlayFragment.RAD_SPEED_MAX
                    lineSpeed = (coreY - tY) / (width / 2 - padding) * RobotVideoPlayFragment.LINE_SPEED_MAX

                    //原点 回调
                    this.postDelayed(angleChangePrecision, MIN_PRESS_TIME)

                    //将角度调整为正上方为0度
                    onClickState =
                        (((currentAngle1 + 270 - deviationDegree.toInt()) % 360) / eachDegree).toInt()

                    // The index shifts the bearing by 270 into canvas angles, removes the
                    // half-wedge offset and divides by the wedge size. With four entries, bearing
                    // 90 gives (90 + 270 − 45) % 360 = 315, and 315 / 90 truncates to 3 (right).
                    // Bearing 180 gives 405 % 360 = 45, which maps to 0 (bottom). Both match the
                    // wedges drawn in onDraw.
                    lastClickState = onClickState
                    countHeightSpeed(tX, tY)
                } else {
                    // Beyond width / 2, in the view's corners, nothing is selected, but the knob
                    // still follows the touch and is clamped in onDraw.
                    onClickState = OUTSIDE_CORE_MENU
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val currentTimeMillis = System.currentTimeMillis()
                val moveX = event.x
                val moveY = event.y
                //失去点的坐标干预绘制拖拽点
                pointX = moveX.toInt()
                pointY = moveY.toInt()
                KLog.i(TAG, "ACTION_MOVE~(" + pointX + ", " + pointY + ") ~")


                //触摸点 和 圆 中心的 距离
                val dTouchAndCenter = getDisForTwoSpot(
                    coreX.toFloat(),
                    coreY.toFloat(),
                    moveX,
                    moveY
                )
                //按钮的触碰点
                if (dTouchAndCenter.toInt() <= roundRadius) {
                    // Unlike ACTION_DOWN, a move has no outer limit: any point outside the centre
                    // ring maps to a wedge.
                    onClickState = INSIDE_CORE_MENU
                } else {
                    //均匀单向360角
                    val eachDegree = (360 / roundMenus!!.size).toFloat()
                    //触摸点 和 圆 中心的角度（与正上方的角）
                    currentAngle = getRotationBetweenLines(
                        coreX.toFloat(),
                        coreY.toFloat(),
                        moveX,
                        moveY
                    )
                    radSpeed = (coreX - moveX) / (width / 2 - padding) * RobotVideoPlayFragment.RAD_SPEED_MAX
                    lineSpeed = (coreY - moveY) / (width / 2 - padding) * RobotVideoPlayFragment.LINE_SPEED_MAX
                    lastMoveTime = currentTimeMillis
                    //原点 回调
                    this.postDelayed(angleChangePrecision, MIN_PRESS_TIME)
                    onClickState =
                        (((currentAngle + 270 - deviationDegree.toInt()) % 360) / eachDegree).toInt()
                    countHeightSpeed(moveX, moveY)
                }

                // Re-arms the long-press timer at 20 ms when the wedge changes or the speed level
                // differs from the last reported one by more than MIN_SPEED_JUMP, that is by 2 or
                // more. Example: from level 3, a move to 4 is ignored, while 5 fires and becomes
                // the new reference.
                if (lastClickState != onClickState || Math.abs(lastSpeedLevel - speedLevel) > MIN_SPEED_JUMP) {
                    if (isPressed) {
                        KLog.i(TAG, "lastClickState:" + lastClickState + "->" + onClickState)
                        if (Math.abs(lastSpeedLevel - speedLevel) > MIN_SPEED_JUMP) {
                            KLog.i(
                                TAG,
                                "speed changed ~ from lastSpeedLevel:" + lastSpeedLevel + "->" + speedLevel
                            )
                            lastSpeedLevel = speedLevel
                        }
                        removeCallbacks(checkLongPressRunnable)
                        postDelayed(checkLongPressRunnable, MIN_PRESS_TIME)
                    }
                }
                // Stored after the check, so the next move compares against this event's wedge.
                lastClickState = onClickState
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                KLog.i(TAG, "ACTION_UP~" + (Date().time - touchTime) + " ms")
                // isPressed is cleared first, so angle runnables still queued (they are not
                // removed here) do nothing when they run.
                isPressed = false
                pointX = width / 2
                pointY = height / 2
                removeCallbacks(checkLongPressRunnable)
                // A release under 300 ms counts as a click. Longer presses, or a cancel, end with
                // onLongClickEnd, which gets screen coordinates (rawX/rawY). position may also be
                // INSIDE_CORE_MENU or OUTSIDE_CORE_MENU.
                if (event.action == MotionEvent.ACTION_UP && Date().time - touchTime < 300) {
                    if (onCoreClickListener != null) {
                        onCoreClickListener!!.onClick(this, onClickState)
                    }
                } else {
                    if (onCoreClickListener != null) {
                        onCoreClickListener!!.onLongClickEnd(
                            this,
                            onClickState,
                            event.rawX,
                            event.rawY
                        )
                    }
                }
                // Cleared only after the callbacks, so they still receive the final state.
                onClickState = OUTSIDE_CORE_MENU
                invalidate()
            }
        }
        return true
    }

    /**
     * Maps distance to an integer level 0..15 that grows with the square of the distance. The
     * distance is clamped to the ring radius, and level = 15 × (4.9·d²) / (4.9·r²), truncated; the
     * 9.8 factor cancels except through the Long truncation of each term. Example: r = 200, d =
     * 100 gives 49000 / 196000 × 15 = 3.75, so level 3.
     */
    private fun countHeightSpeed(textX: Float, textY: Float) {
        var distance = getDisForTwoSpot(
            coreX.toFloat(),
            coreY.toFloat(),
            textX,
            textY
        )
        val radius = width / 2 - padding
        if (distance > radius) distance = radius.toDouble()
        val timeH = (weightParma / 2 * distance * distance).toLong()
        val totalH = (weightParma / 2 * radius * radius).toLong()
        speedLevel = (MaxSpeed * timeH / totalH).toInt()

        KLog.i(
            TAG,
            "distance:$distance,radius:$radius ,  timeH:$timeH, totalH:$totalH, speedLevel:$speedLevel"
        )
    }

    fun setOnCoreClickListener(onClickListener: OnClickListener) {
        onCoreClickListener = onClickListener
    }

    /**
     * Replaces the gradient palette. drawSelectArea reads entry 4, so the array needs at least
     * five colours.
     */
    fun setSpeedColors(colors: IntArray) {
        // 低中高速 变化颜色
        this.colors = colors
        invalidate()
    }

    /**
     * Null entries are ignored and the list is created on first use. Each added entry shrinks
     * every wedge, since the wedge size is 360 / count.
     */
    private fun addRoundMenu(roundMenu: RoundMenu?) {
        if (roundMenu == null) {
            return
        }
        if (roundMenus == null) {
            roundMenus = ArrayList()
        }
        roundMenus!!.add(roundMenu)
        invalidate()
    }

    /**
     * Stores the centre-button settings and replaces the listener; passing null silences every
     * callback. Of these values, onDraw reads only the stroke colour and width.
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
        isCoreMenu = true
        this.coreMenuColor = coreMenuColor
        this.radiusDistance = radiusDistance
        this.coreMenuSelectColor = coreMenuSelectColor
        this.coreMenuStrokeColor = coreMenuStrokeColor
        this.coreMenuStrokeSize = coreMenuStrokeSize
        coreBitmap = bitmap
        onCoreClickListener = onClickListener
        invalidate()
    }

    /*****************************  算法 数学计算   */ /**
     * 在平面直角坐标系中，求任意两点所在的任意直线的夹角
     *
     *
     * 注意 视图坐标系 x 轴 正方向向右，y轴 方向向下
     *
     * @param centerX 平面内第一个点的 x 轴 坐标
     * @param centerY 平面内第一个点的 y 轴 坐标
     * @param xInView  平面内第二个点的 x 轴 坐标
     * @param yInView  平面内第二个点的 y 轴 坐标
     * @return 平面内两点所在的直线与平面直角坐标系中y轴方向向上的夹角
     */
    private fun getRotationBetweenLines(
        centerX: Float,
        centerY: Float,
        xInView: Float,
        yInView: Float
    ): Int {
        // k1 is the slope of a horizontal line through the centre, 0 whenever centerX is non-zero,
        // so tmpDegree reduces to atan(|dy / dx|), the acute angle to the horizontal. Example:
        // centre (100, 100) and point (150, 50) give k2 = −1 and tmpDegree 45, so the first branch
        // returns 45. A point level with the centre gives 90 or 270, and the centre itself matches
        // no branch and gives 0.
        var rotation = 0.0
        val k1 = (centerY - centerY) / (centerX * 2 - centerX).toDouble()
        val k2 = (yInView - centerY) / (xInView - centerX).toDouble()
        val tmpDegree = atan((Math.abs(k1 - k2)) / (1 + k1 * k2)) / Math.PI * 180
        if (xInView > centerX && yInView < centerY) {
            //第一象限
            rotation = 90 - tmpDegree
        } else if (xInView > centerX && yInView >= centerY) {
            //第二象限
            rotation = 90 + tmpDegree
        } else if (xInView < centerX && yInView >= centerY) {
            //第三象限
            rotation = 270 - tmpDegree
        } else if (xInView < centerX && yInView < centerY) {
            //第四象限
            rotation = 270 + tmpDegree
        } else if (xInView == centerX && yInView < centerY) {
            rotation = 0.0
        } else if (xInView == centerX && yInView > centerY) {
            rotation = 180.0
        }
        // The result is clockwise from straight up, truncated to 0..359.
        return rotation.toInt()
    }

    /**
     * Euclidean distance between (currentTouchX, centerY) and (moveX, moveY). Both differences are
     * squared, so the branches only choose the non-negative order.
     */
    private fun getDisForTwoSpot(
        currentTouchX: Float, centerY: Float, moveX: Float, moveY: Float
    ): Double {
        val disX = if (currentTouchX > moveX) currentTouchX - moveX else moveX - currentTouchX
        val disY = if (centerY > moveY) centerY - moveY else moveY - centerY
        return sqrt((disX * disX + disY * disY).toDouble())
    }

    /**
     * 计算图像在圆上移动弦长指定长度后的旋转角。
     *
     * @param distance 图像移动的弦长
     * @param radius      圆的半径
     * @return 图像旋转角度（以度为单位）
     */
    fun calculateRotationAngle(distance: Double, radius: Double): Double {
        // Rejects chords longer than the diameter, because asin accepts arguments only up to 1.
        if (distance > 2 * radius) {
            throw IllegalArgumentException("Distance cannot be greater than the diameter of the circle")
        }
        // Example: a 50 px chord on radius 200 gives 2·asin(0.125) ≈ 14.4°. drawSelectArea passes
        // a chord of at most 50 px, never longer than the diameter.
        return Math.toDegrees(2 * asin(distance / (2 * radius)))
    }

    // 计算两个角度之间的弧度差值
    private fun rotationAngle(startAngle: Double, endAngle: Double): Double {
        // Example: start 10°, end 350° gives (350 − 10 + 180) % 360 − 180 = −20°, returned as
        // about −0.349 radians.
        val delta = (endAngle - startAngle + 180) % 360 - 180
        return Math.toRadians(delta)
    }

    /**
     * Per-wedge settings. In the drawing code here only icon and iconDistance are read; wedge
     * colours come from the view's own fields.
     */
    class RoundMenu {
        //是否 实心
        var useCenter = true

        //控制实心图案的颜色
        var solidColor = 0

        //控制 虚线的颜色
        var strokeColor = 0

        //控制 虚线的宽度
        var strokeSize = 1

        //选中状态
        var selectSolidColor = 0

        //图标，与椭圆中心位置的距离，与 半轴的比
        var iconDistance = 0.5

        var onClickListener: OnClickListener? = null

        //图标，不要求有
        var icon: Bitmap? = null

    }


    companion object {
        /**
         * Delay before the first onLongClick after ACTION_DOWN.
         */
        private const val LONG_PRESS_DELAY_TIME = 400L

        //长按间隔
        private const val MIN_PRESS_TIME = 20L
        /**
         * Negative, so onDraw's onClickState >= 0 test separates both states from wedge indexes.
         */
        const val INSIDE_CORE_MENU = -1

        //触摸点在外圈以外
        const val OUTSIDE_CORE_MENU = -2
    }

    /**
     * Read from the ui_style attribute. Style 1 switches the palette in the constructor, and style
     * 0 draws the arrow bitmap in drawSelectArea.
     */
    private var uiStyle = 0 //0是圆弧 1是指针

}
