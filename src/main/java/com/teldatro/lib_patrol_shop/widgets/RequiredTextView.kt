/*
 * Shows a label with an optional trailing asterisk that has its own color, pixel size and vertical
 * offset. The plain text is kept in originalText. The constructor, setText and every setter
 * rebuild the displayed text from it through updateAsteriskDisplay, so the star is appended once
 * and never stacks. The star is styled by three spans laid over that single character, one of them
 * the nested baseline-shift span.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.teldatro.lib_patrol_shop.R
import com.socks.library.KLog

/**
 * 带必填星号的TextView。
 * 通过XML属性或API控制是否显示星号，星号可单独设置颜色、大小和基线偏移。
 */
class RequiredTextView : AppCompatTextView {
    private val TAG = "RequiredTextView"
    // 星号大小（像素）
    private var asteriskSize: Float = 14f
    // 星号颜色
    private var asteriskColor: Int = Color.RED
    // 原始文本，避免重复叠加
    private var originalText: String = ""
    // 是否显示星号
    private var isRequired: Boolean = false
    // 星号基线偏移量，按字体ascent的比例计算
    private var baselineShift: Float = 0f

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView)
        isRequired = ta.getBoolean(R.styleable.RequiredTextView_isRequired, false)
        // getDimension returns pixels. When the attribute is absent, the default of 14sp is
        // converted to pixels, e.g. 28 px at a scaled density of 2, and AbsoluteSizeSpan later
        // reads this value as pixels.
        asteriskSize = ta.getDimension(R.styleable.RequiredTextView_asteriskSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, asteriskSize, resources.displayMetrics))
        asteriskColor = ta.getColor(R.styleable.RequiredTextView_asteriskColor, Color.RED)
        
        // 读取 asteriskBaselineShift 属性
        baselineShift = ta.getFloat(R.styleable.RequiredTextView_asteriskBaselineShift, 0f)
        
        ta.recycle()
        // Captures the text already set from XML as the base the star is appended to.
        originalText = text.toString() // 保存原始文本
        updateAsteriskDisplay()
    }

    // 自定义基线偏移Span
    private class CustomBaselineShiftSpan(private val shiftPercent: Float) : MetricAffectingSpan() {
        /**
         * ascent() is negative, so a positive shiftPercent raises the star: with ascent -20 px and
         * shift 0.3 the baseline changes by -6 px, i.e. 6 px up, and toInt truncates toward zero.
         * Measure and draw states apply the same shift so layout and drawing agree.
         */
        override fun updateMeasureState(tp: TextPaint) {
            tp.baselineShift += (tp.ascent() * shiftPercent).toInt()
        }

        override fun updateDrawState(tp: TextPaint) {
            tp.baselineShift += (tp.ascent() * shiftPercent).toInt()
        }
    }

    /**
     * 根据isRequired状态，动态给文本后面加上*号，并设置*号的颜色、大小和基线偏移。
     */
    private fun updateAsteriskDisplay() {
        KLog.d(TAG, "updateAsteriskDisplay() isRequired=$isRequired, originalText=$originalText")
        // This calls super.setText rather than the override, so originalText is not overwritten
        // and no recursion occurs. When the star is not required, this plain text is the final
        // result.
        super.setText(originalText, BufferType.SPANNABLE)
        if (isRequired) {
            val combinedText = "$originalText*"
            // The star sits at index originalText.length, so for "Name" all three spans cover
            // [4,5).
            val starStart = originalText.length
            val spannable = SpannableString(combinedText)
            val starSpan = ForegroundColorSpan(asteriskColor)
            spannable.setSpan(starSpan, starStart, starStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val sizeSpan = AbsoluteSizeSpan(asteriskSize.toInt())
            spannable.setSpan(sizeSpan, starStart, starStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 使用自定义基线偏移Span
            val shiftSpan = CustomBaselineShiftSpan(baselineShift)
            spannable.setSpan(shiftSpan, starStart, starStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            super.setText(spannable, BufferType.SPANNABLE)
            KLog.d(TAG, "Applied spannable text with asterisk, size=$asteriskSize")
        }
    }

    fun setAsteriskBaselineShift(shift: Float) {
        baselineShift = shift
        updateAsteriskDisplay()
    }

    /**
     * Re-renders only when the flag actually changes; the other setters always re-render.
     */
    fun setRequired(required: Boolean) {
        if (isRequired != required) {
            isRequired = required
            updateAsteriskDisplay()
        }
    }

    fun isRequired(): Boolean {
        return isRequired
    }

    fun setAsteriskSize(size: Float) {
        asteriskSize = size
        updateAsteriskDisplay()
    }

    fun setAsteriskColor(color: Int) {
        asteriskColor = color
        updateAsteriskDisplay()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // 设置新文本时，更新原始文本并重新应用星号逻辑
        originalText = text?.toString() ?: ""
        updateAsteriskDisplay()
    }
}
