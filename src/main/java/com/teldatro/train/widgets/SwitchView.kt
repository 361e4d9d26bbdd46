/*
 * A custom on/off switch drawn on a canvas: a rounded track whose fill blends from grey to a tint
 * colour, a light inner pill that shrinks away, and a knob that stretches while pressed and slides
 * between the two ends. Three ValueAnimators each drive one rate property (innerContentRate,
 * knobExpandRate, knobMoveRate), whose setters invalidate, and onDraw turns those rates into
 * geometry and colours. Touches pass through onTouchEvent, which handles release itself and then
 * forwards to a GestureDetector whose listener collapses on press, toggles on tap and follows the
 * finger's half on scroll. isOn is the committed state, knobState the side the knob is heading to,
 * and preIsOn the state at press start; the listener is notified when isOn differs from preIsOn.
 * onMeasure must run before drawing because it fills in every size, and an animated setOn made
 * while detached is replayed in onAttachedToWindow.
 */
package com.teldatro.train.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.teldatro.train.R

class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    companion object {
        /**
         * Opaque track colour when off; also the colour of the knob's outline.
         */
        private const val backgroundColor = 0xFFCCCCCC.toInt()      //背景颜色
        /**
         * Fill colour of both the inner pill and the knob.
         */
        private const val foregroundColor = 0xFFF5F5F5.toInt()      //前景的背景颜色
        /**
         * Milliseconds shared by all three animators.
         */
        private const val commonDuration = 300L
    }

    /**
     * Pixel gap between the track edge and the inner pill or knob; taken from the attribute or
     * 1.5dp by default.
     */
    private val outerStrokeWidth: Int
    /**
     * Pixel inset around the whole track that leaves room for the knob shadow; its half is also
     * the shadow's vertical offset.
     */
    private val shadowSpace: Int

    /**
     * Recomputed on every onDraw: its width from knobExpandRate and its left edge from
     * knobMoveRate.
     */
    private val knobBound: RectF
    /**
     * Set to full size in onMeasure, then shrunk about the centre in each onDraw.
     */
    private val innerContentBound: RectF
    private val ovalForPath: RectF
    /**
     * Reused by drawRoundRect so no RectF is allocated while drawing.
     */
    private val tempForRoundRect: RectF

    private val paint: Paint
    private val roundRectPath: Path

    private val gestureDetector: GestureDetector

    private var centerX: Int = 0
    private var centerY: Int = 0
    private var widthV: Int = 0
    private var heightV: Int = 0
    /**
     * Half the height minus shadowSpace, so the track's ends are full semicircles.
     */
    private var cornerRadius: Float = 0.toFloat()

    /**
     * Full inner pill size captured in onMeasure, before onDraw starts rewriting
     * innerContentBound.
     */
    private var intrinsicInnerWidth: Float = 0.toFloat()
    private var intrinsicInnerHeight: Float = 0.toFloat()

    /**
     * Knob diameter at rest; knobMaxExpandWidth is its width when fully pressed.
     */
    private var intrinsicKnobWidth: Float = 0.toFloat()
    private var knobMaxExpandWidth: Float = 0.toFloat()

    //0未选中，1选中
    private var preIsOn: Boolean = false
    /**
     * Committed state, read by isOn() and passed to the listener.
     */
    private var isOn: Boolean = false //滑动状态

    //0左边，1右边
    private var knobState: Boolean = false //小球状态

    //能不能动画 ，设置setOn方法时 ，没attach 情况下
    private var dirtyAnimation: Boolean = false

    /**
     * On-state colour; the setter also copies the value into tempTintColor, which setEnabled
     * relies on to restore the undimmed colour.
     */
    var tintColor: Int = 0
        set(tintColor) {
            field = tintColor
            this.tempTintColor = tintColor
        }
    private var tempTintColor: Int = 0

    /**
     * Track colour for the current frame, recomputed in onDraw.
     */
    private var colorStep: Int = backgroundColor

    var onSwitchStateChangeListener: OnSwitchStateChangeListener? = null

    /**
     * Assigned by initAnimators from init, so they exist before any touch or setOn call.
     */
    private lateinit var innerContentAnimator: ValueAnimator
    private lateinit var knobExpandAnimator: ValueAnimator
    private lateinit var knobMoveAnimator: ValueAnimator

    /**
     * 1 means the inner pill is at full size, 0 means it has collapsed to a point at the centre;
     * each set invalidates, so every animator frame triggers a redraw.
     */
    var innerContentRate: Float = 1.toFloat()
        private set(value) {
            field = value
            invalidate()
        }

    /**
     * 0 means the knob is at rest width, 1 means it is at knobMaxExpandWidth.
     */
    var knobExpandRate: Float = 0.toFloat()
        private set(value) {
            field = value
            invalidate()
        }

    /**
     * 0 places the knob at the left end, 1 at the right; it also blends the track from grey to the
     * tint.
     */
    var knobMoveRate: Float = 0.toFloat()
        private set(value) {
            field = value
            invalidate()
        }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        // Returns false while disabled; otherwise records the pre-press state and starts the
        // pressed look. Returning true makes the detector keep delivering the later callbacks.
        override fun onDown(event: MotionEvent): Boolean {
            if (!isEnabled) return false
            preIsOn = isOn
            //onDown收缩
            innerContentAnimator.setFloatValues(innerContentRate, 0f)
            innerContentAnimator.start()
            knobExpandAnimator.setFloatValues(knobExpandRate, 1f)
            knobExpandAnimator.start()
            return true
        }

        override fun onShowPress(event: MotionEvent) {

        }

        // A tap where knobState still equals preIsOn, meaning no scroll moved the knob across,
        // flips both flags. Example: off, tapped, knobState false equals preIsOn false, so both
        // become true and the knob animates right. If a scroll had already moved the knob, the
        // state is kept as it is.
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            isOn = knobState
            if (preIsOn == isOn) { //为了自动状态
                isOn = !isOn
                knobState = !knobState
            }
            if (knobState) {
                knobMoveAnimator.setFloatValues(knobMoveRate, 1f)
                knobMoveAnimator.start()
                innerContentAnimator.setFloatValues(innerContentRate, 0f)
                innerContentAnimator.start()
            } else {
                knobMoveAnimator.setFloatValues(knobMoveRate, 0f)
                knobMoveAnimator.start()
                innerContentAnimator.setFloatValues(innerContentRate, 1f)
                innerContentAnimator.start()
            }
            knobExpandAnimator.setFloatValues(knobExpandRate, 0f)
            knobExpandAnimator.start()

            onSwitchStateChangeListener?.let {
                //状态不一样时，回调接口
                if (isOn != preIsOn) {
                    onSwitchStateChangeListener!!.onSwitchStateChange(isOn)
                }
            }
            return true
        }

        // Only the half of the view the finger is in matters, not the distance: with width 300,
        // centerX is 150 and a finger at x=200 sends the knob right. Moving left does not regrow
        // the pill here; ACTION_UP in onTouchEvent does that.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (e2.x > centerX) {
                if (!knobState) { //既然要changge肯定得一样
                    knobState = !knobState
                    knobMoveAnimator.setFloatValues(knobMoveRate, 1f)
                    knobMoveAnimator.start()
                    innerContentAnimator.setFloatValues(innerContentRate, 0f)
                    innerContentAnimator.start()
                }
            } else {
                if (knobState) {
                    knobState = !knobState
                    knobMoveAnimator.setFloatValues(knobMoveRate, 0f)
                    knobMoveAnimator.start()
                }
            }
            return true
        }
    }


    init {
        // The TypedArray must be recycled once every attribute is read, done below.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SwitchView)
        tintColor = array.getColor(R.styleable.SwitchView_tintColor, 0xFF9CE949.toInt())
        tempTintColor = tintColor
        // Converts dp to pixels and truncates; at density 2.0 this gives 3px stroke and 10px
        // space.
        val defaultStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, context.resources.displayMetrics).toInt()
        val defaultSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics).toInt()
        outerStrokeWidth = array.getDimensionPixelOffset(R.styleable.SwitchView_outerStrokeWidth, defaultStroke)
        shadowSpace = array.getDimensionPixelOffset(R.styleable.SwitchView_shadowSpace, defaultSpace)
        array.recycle()

        knobBound = RectF()
        innerContentBound = RectF()
        ovalForPath = RectF()
        tempForRoundRect = RectF()

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        roundRectPath = Path()

        gestureDetector = GestureDetector(context, gestureListener)
        // With long press off, a long hold still ends in onSingleTapUp and so still counts as a
        // tap.
        gestureDetector.setIsLongpressEnabled(false)

        //设置图层
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The rate properties are initialised above this block, so the animators start from 1, 0
        // and 0.
        initAnimators()
    }

    /**
     * Targets given here are placeholders; every start is preceded by setFloatValues with the real
     * start and end.
     */
    private fun initAnimators() {
        innerContentAnimator = ValueAnimator.ofFloat(innerContentRate, 1f)
        knobExpandAnimator = ValueAnimator.ofFloat(knobExpandRate, 1f)
        knobMoveAnimator = ValueAnimator.ofFloat(knobMoveRate, 1f)

        innerContentAnimator.duration = commonDuration
        knobExpandAnimator.duration = commonDuration
        knobMoveAnimator.duration = commonDuration

        innerContentAnimator.interpolator = DecelerateInterpolator()
        knobExpandAnimator.interpolator = DecelerateInterpolator()
        knobMoveAnimator.interpolator = DecelerateInterpolator()

        // Writing through the private setters invalidates the view on each frame.
        innerContentAnimator.addUpdateListener { animation -> innerContentRate = animation.animatedValue as Float }

        knobExpandAnimator.addUpdateListener { animation -> knobExpandRate = animation.animatedValue as Float }

        knobMoveAnimator.addUpdateListener { animation -> knobMoveRate = animation.animatedValue as Float }
    }

    /**
     * Receives the new state only when it differs from preIsOn.
     */
    interface OnSwitchStateChangeListener {
        fun onSwitchStateChange(isOn: Boolean)
    }

    /**
     * Lets setOn tell whether an animation can run now or must wait for attachment.
     */
    private var isAttachedToWindowV: Boolean = false

    /**
     * Replays a deferred animated setOn: the knob and pill animate toward isOn and the listener
     * may be notified. preIsOn is only updated by onDown, so it still holds the state from the
     * last press, or false if none.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttachedToWindowV = true
        if (dirtyAnimation) {
            knobState = isOn
            if (knobState) {
                knobMoveAnimator.setFloatValues(knobMoveRate, 1f)
                knobMoveAnimator.start()
                innerContentAnimator.setFloatValues(innerContentRate, 0f)
                innerContentAnimator.start()
            } else {
                knobMoveAnimator.setFloatValues(knobMoveRate, 0f)
                knobMoveAnimator.start()
                innerContentAnimator.setFloatValues(innerContentRate, 1f)
                innerContentAnimator.start()
            }
            knobExpandAnimator.setFloatValues(knobExpandRate, 0f)
            knobExpandAnimator.start()
            onSwitchStateChangeListener?.let {
                //状态不一样时，回调接口
                if (isOn != preIsOn) {
                    onSwitchStateChangeListener!!.onSwitchStateChange(isOn)
                }
            }
            dirtyAnimation = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttachedToWindowV = false
    }

    /**
     * Uses the spec sizes directly, whatever their mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        widthV = MeasureSpec.getSize(widthMeasureSpec)
        heightV = MeasureSpec.getSize(heightMeasureSpec)
        //widthV与heightV 比例约等于3：1
        if (heightV / widthV.toFloat() < 0.33333f) {
            this.heightV = (widthV * 0.33333f).toInt()
            setMeasuredDimension(
                View.MeasureSpec.makeMeasureSpec(widthV, MeasureSpec.getMode(widthMeasureSpec)),
                View.MeasureSpec.makeMeasureSpec(this@SwitchView.heightV, MeasureSpec.getMode(heightMeasureSpec))
            )
        }

        // Halving by shift: width 300 and height 99 give centre 150, 49.
        centerX = widthV shr 1
        centerY = this.heightV shr 1

        //圆的半径
        cornerRadius = (centerY - shadowSpace).toFloat()

        // Inset by stroke plus shadow on all sides: with 3 and 10 this is 13..287 by 13..86.
        innerContentBound.left = (outerStrokeWidth + shadowSpace).toFloat()
        innerContentBound.top = (outerStrokeWidth + shadowSpace).toFloat()
        innerContentBound.right = (widthV - outerStrokeWidth - shadowSpace).toFloat()
        innerContentBound.bottom = (this.heightV - outerStrokeWidth - shadowSpace).toFloat()

        intrinsicInnerWidth = innerContentBound.width()
        intrinsicInnerHeight = innerContentBound.height()

        // The knob starts as a square at the left end whose side is the inner height, 73 in the
        // example above.
        knobBound.left = (outerStrokeWidth + shadowSpace).toFloat()
        knobBound.top = (outerStrokeWidth + shadowSpace).toFloat()
        knobBound.right = (this.heightV - outerStrokeWidth - shadowSpace).toFloat()
        knobBound.bottom = (this.heightV - outerStrokeWidth - shadowSpace).toFloat()

        intrinsicKnobWidth = knobBound.height()

        // The smaller of 70% of the width and 1.25 knob widths: 210 versus 91.25 gives 91.25.
        knobMaxExpandWidth = widthV * 0.7f
        if (knobMaxExpandWidth > knobBound.width() * 1.25f) { //最大长度不能超过高度的1.25f
            knobMaxExpandWidth = knobBound.width() * 1.25f
        }
    }

    fun isOn(): Boolean {
        return isOn
    }

    /**
     * Jumps without animating.
     */
    fun setOn(on: Boolean) {
        setOn(on, false)
    }

    /**
     * Does nothing if the state is unchanged. When detached and animated, only isOn and the
     * deferral flag are stored; knobState and the rates wait for onAttachedToWindow. Without
     * animation, the rates jump to their end values and each setter redraws. The listener check
     * compares against preIsOn, not against the previous isOn.
     */
    fun setOn(on: Boolean, animated: Boolean) {
        if (isOn != on) {
            if (!isAttachedToWindowV && animated) {
                dirtyAnimation = true
                isOn = on
                return
            }

            isOn = on
            knobState = on

            if (!animated) {
                if (on) {
                    knobMoveRate = 1f
                    innerContentRate = 0f
                } else {
                    knobMoveRate = 0f
                    innerContentRate = 1f
                }
                knobExpandRate = 0f
            } else {
                if (on) {
                    knobMoveAnimator.setFloatValues(knobMoveRate, 1f)
                    knobMoveAnimator.start()
                    innerContentAnimator.setFloatValues(innerContentRate, 0f)
                    innerContentAnimator.start()
                } else {
                    knobMoveAnimator.setFloatValues(knobMoveRate, 0f)
                    knobMoveAnimator.start()
                    innerContentAnimator.setFloatValues(innerContentRate, 1f)
                    innerContentAnimator.start()
                }
                knobExpandAnimator.setFloatValues(knobExpandRate, 0f)
                knobExpandAnimator.start()
            }

            onSwitchStateChangeListener?.let {
                //状态不一样时，回调接口
                if (isOn != preIsOn) {
                    onSwitchStateChangeListener!!.onSwitchStateChange(isOn)
                }
            }
        }
    }

    /**
     * Disabled views consume nothing. On release, this block runs before the detector sees the
     * same event: after a drag it commits knobState and notifies; for a plain tap the state is
     * unchanged here, and onSingleTapUp then flips it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false

        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // When the knob ends on the left, the pill grows back; on the right it stays
                // collapsed.
                if (!knobState) {
                    innerContentAnimator.setFloatValues(innerContentRate, 1f)
                    innerContentAnimator.start()
                }
                knobExpandAnimator.setFloatValues(knobExpandRate, 0f)
                knobExpandAnimator.start()
                //保存状态恢复
                isOn = knobState
                val changed = preIsOn != isOn

                onSwitchStateChangeListener?.let {
                    //状态不一样时
                    if (changed) {
                        it.onSwitchStateChange(isOn)
                    }
                }
            }
        }

        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Disabling blends the tint halfway toward white, so a channel of 64 becomes 64 + (255-64)*0.5
     * = 159; enabling restores the saved tint.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            tintColor = tempTintColor
        } else {
            // the tintColor setter also overwrites tempTintColor, so keep the original value
            val temp = tempTintColor
            tintColor = RGBColorTransform(0.5f, tempTintColor, Color.WHITE)
            tempTintColor = temp
        }
    }

    /**
     * Draw order is track, then inner pill, then the knob with its shadow, then the knob outline.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //画内边框 内容区域  变小
        val innerContentRadiusWidth = intrinsicInnerWidth / 2f * innerContentRate
        val innerContentRadiusHeight = intrinsicInnerHeight / 2f * innerContentRate
        innerContentBound.left = centerX - innerContentRadiusWidth
        innerContentBound.top = centerY - innerContentRadiusHeight
        innerContentBound.right = centerX + innerContentRadiusWidth
        innerContentBound.bottom = centerY + innerContentRadiusHeight
        //画按钮 变大
        val knobWidth = intrinsicKnobWidth + (knobMaxExpandWidth - intrinsicKnobWidth) * knobExpandRate
        if (knobBound.left + knobBound.width() / 2f > centerX) { //按钮是否在右边，向左边拉伸
            knobBound.left = knobBound.right - knobWidth
        } else { //左边，向右边拉伸
            knobBound.right = knobBound.left + knobWidth
        }

        // Only the width from the stretch is kept; the left edge is recomputed just below from
        // knobMoveRate.
        val intrinsicKnobWidth = knobBound.width()
        // How far the knob's left edge can travel: 300 - 91.25 - 26 = 182.75 while fully pressed.
        val trackLength = widthV - intrinsicKnobWidth - (shadowSpace + outerStrokeWidth) * 2

        //color conversions
        colorStep = RGBColorTransform(knobMoveRate, backgroundColor, tintColor)
        knobBound.left = shadowSpace + outerStrokeWidth + trackLength * knobMoveRate
        knobBound.right = knobBound.left + intrinsicKnobWidth

        paint.color = colorStep
        paint.style = Paint.Style.FILL
        // The track fills the view minus shadowSpace on each side.
        drawRoundRect(shadowSpace.toFloat(), shadowSpace.toFloat(), (widthV - shadowSpace).toFloat(), (heightV - shadowSpace).toFloat(), cornerRadius, canvas, paint)

        paint.color = foregroundColor
        // A radius of half the height keeps the pill fully rounded at every scale, down to zero
        // size.
        canvas.drawRoundRect(innerContentBound, innerContentBound.height() / 2f, innerContentBound.height() / 2f, paint)

        // The shadow applies only to the knob fill and is cleared right after, so the outline gets
        // none; it is fainter when disabled.
        paint.setShadowLayer(2f, 0f, (shadowSpace / 2).toFloat(), if (isEnabled) 0x20000000 else 0x10000000)
        canvas.drawRoundRect(knobBound, cornerRadius - outerStrokeWidth, cornerRadius - outerStrokeWidth, paint)
        paint.setShadowLayer(0f, 0f, 0f, 0)

        // Leaves the paint in STROKE style; the next onDraw sets FILL again before the track is
        // drawn.
        paint.color = backgroundColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        canvas.drawRoundRect(knobBound, cornerRadius - outerStrokeWidth, cornerRadius - outerStrokeWidth, paint)
    }

    private fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radius: Float, canvas: Canvas, paint: Paint) {
        tempForRoundRect.left = left
        tempForRoundRect.top = top
        tempForRoundRect.right = right
        tempForRoundRect.bottom = bottom
        canvas.drawRoundRect(tempForRoundRect, radius, radius, paint)
    }

    /**
     * Blends each RGB channel linearly and truncates, always returning full alpha. Progress 0
     * gives the old colour, 1 the new one; a red of 204 moving to 0 at 0.5 gives 204 + (-102) =
     * 102.
     */
    private fun RGBColorTransform(progress: Float, oldRGBColor: Int, newRGBColor: Int): Int {
        val alpha = 0xFF000000.toInt()
        val oldRed = oldRGBColor shr 16 and 0xFF
        val oldGreen = oldRGBColor shr 8 and 0xFF
        val oldBlue = oldRGBColor shr 0 and 0xFF

        val changeRed = (((newRGBColor shr 16 and 0xFF) - oldRed) * progress).toInt()
        val changeGreen = (((newRGBColor shr 8 and 0xFF) - oldGreen) * progress).toInt()
        val changeBlue = (((newRGBColor shr 0 and 0xFF) - oldBlue) * progress).toInt()

        val red = oldRed + changeRed
        val green = oldGreen + changeGreen
        val blue = oldBlue + changeBlue
        return alpha or (red shl 16) or (green shl 8) or blue

    }
}
