/*
 * A text view that draws its glyphs with a three-stop linear gradient, running either top to
 * bottom over the height or left to right over the width. Colours, stop positions and direction
 * start from built-in defaults, may be replaced by XML attributes in init, and can be changed
 * later through the three setters. Each setter and each size change to positive dimensions
 * rebuilds the shader from the current fields through updateGradient, because the gradient's end
 * point depends on the current width or height.
 */
package com.teldatro.widget.gradientText

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_common.R

class ThreeGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var topColor: Int = ContextCompat.getColor(context, R.color.color_FF6B6B)
    private var middleColor: Int = ContextCompat.getColor(context, R.color.color_FFFFF4EC)
    private var bottomColor: Int = ContextCompat.getColor(context, R.color.color_B32920EE)
    /**
     * Stops are fractions of the gradient's length as passed to LinearGradient. With the defaults
     * 0, 0.5 and 1, the middle colour sits exactly halfway.
     */
    private var topPosition: Float = 0f
    private var middlePosition: Float = 0.5f
    private var bottomPosition: Float = 1f
    private var isHorizontal: Boolean = false

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ThreeGradientTextView)

            topColor = typedArray.getColor(
                R.styleable.ThreeGradientTextView_threeGradientTopColor,
                ContextCompat.getColor(context, R.color.color_FF6B6B)
            )
            middleColor = typedArray.getColor(
                R.styleable.ThreeGradientTextView_threeGradientMiddleColor,
                ContextCompat.getColor(context, R.color.color_FFFFF4EC)
            )
            bottomColor = typedArray.getColor(
                R.styleable.ThreeGradientTextView_threeGradientBottomColor,
                ContextCompat.getColor(context, R.color.color_B32920EE)
            )
            topPosition = typedArray.getFloat(R.styleable.ThreeGradientTextView_threeGradientTopPosition, 0f)
            middlePosition = typedArray.getFloat(R.styleable.ThreeGradientTextView_threeGradientMiddlePosition, 0.5f)
            bottomPosition = typedArray.getFloat(R.styleable.ThreeGradientTextView_threeGradientBottomPosition, 1f)
            isHorizontal = typedArray.getBoolean(R.styleable.ThreeGradientTextView_threeGradientHorizontal, false)

            typedArray.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // While either side is zero the rebuild is skipped, and the paint keeps whatever shader it
        // had before.
        if (w > 0 && h > 0) {
            updateGradient()
        }
    }

    /**
     * A setter called before layout builds the shader with a width or height that may still be 0,
     * giving a zero-length gradient. onSizeChanged rebuilds it once real sizes are known.
     */
    private fun updateGradient() {
        if (isHorizontal) {
            paint.shader = LinearGradient(
                0f, 0f, width.toFloat(), 0f, intArrayOf(topColor, middleColor, bottomColor),
                floatArrayOf(topPosition, middlePosition, bottomPosition),
                Shader.TileMode.CLAMP
            )
        } else {
            paint.shader = LinearGradient(
                0f, 0f, 0f, height.toFloat(), intArrayOf(topColor, middleColor, bottomColor),
                floatArrayOf(topPosition, middlePosition, bottomPosition),
                Shader.TileMode.CLAMP
            )
        }
        // The shader is stored on the paint, so a redraw is requested to show it.
        invalidate()
    }

    /**
     * 设置渐变颜色
     */
    fun setGradientColors(@ColorInt top: Int, @ColorInt middle: Int, @ColorInt bottom: Int) {
        this.topColor = top
        this.middleColor = middle
        this.bottomColor = bottom
        updateGradient()
    }

    /**
     * 设置渐变位置
     */
    fun setGradientPositions(topPos: Float, middlePos: Float, bottomPos: Float) {
        this.topPosition = topPos
        this.middlePosition = middlePos
        this.bottomPosition = bottomPos
        updateGradient()
    }

    /**
     * 设置是否水平渐变
     */
    fun setGradientDirection(horizontal: Boolean) {
        this.isHorizontal = horizontal
        updateGradient()
    }
}
