/*
 * Renders seven day buttons in a horizontal row and keeps a contiguous selection from startWeek to
 * endWeek. A tap only moves the end, and the start changes only through setSelectedWeeks. Every
 * change goes through rebuildRange, which turns the old selection back to the normal style,
 * refills selectedWeeks, styles the two ends as selected and the days between with the range
 * style. The listener gets a sorted list after each tap and after each setSelectedWeeks call with
 * at least one valid day.
 */
package com.teldatro.lib_store_home.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_store_home.R

class WeekRangeSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 星期按钮文本
    private val weekTexts = listOf(
        context.getString(R.string.mon), context.getString(R.string.tue), context.getString(R.string.wed), context.getString(R.string.thu),
        context.getString(R.string.fri), context.getString(R.string.sat), context.getString(R.string.sun)
    )

    // 按钮集合（缓存，避免重复查找）
    private val weekButtons = mutableListOf<TextView>()

    // 用一个集合记录所有选中的星期（包括单个+区间）
    private val selectedWeeks = mutableListOf<Int>()
    // 记录起始星期和结束星期
    private var startWeek: Int = 0 // 第一个选中的星期
    /**
     * These defaults select nothing by themselves: no button is highlighted and selectedWeeks
     * stays empty until a tap or a setSelectedWeeks call.
     */
    private var endWeek: Int = 4   // 第二个选中的星期
    // 样式配置
    private var selectColor: Int = 0
    private var normalColor: Int = 0
    private var rangeColor: Int = 0
    private var selectBgRes: Int = 0
    private var normalBgRes: Int = 0
    private var rangeBgRes: Int = 0
    private var weekTextSize: Float = 0f

    // 按钮尺寸
    private var weekBtnWidth: Int = 0
    private var weekBtnHeight: Int = 0
    private var weekBtnMargin: Int = 0

    // 监听回调
    private var onWeekSelectedChangeListener: ((List<Int>) -> Unit)? = null

    init {
        selectColor = ContextCompat.getColor(context, R.color.white)
        normalColor = ContextCompat.getColor(context, R.color.color_7F7F7F)
        rangeColor = ContextCompat.getColor(context, R.color.color_333333)

        selectBgRes = R.drawable.bg_week_selected
        normalBgRes = R.drawable.bg_week_normal
        rangeBgRes = R.drawable.bg_week_range

        weekTextSize = 12f
        // Sizes are set before initWeekButtons runs, because createWeekButton reads them to build
        // each button's layout params.
        weekBtnWidth = getDp(32)
        weekBtnHeight = getDp(28)
        weekBtnMargin = getDp(4)

        // 初始化横向布局
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // 初始化星期按钮
        initWeekButtons()
    }

    private fun initWeekButtons() {
        weekButtons.clear()
        weekTexts.forEachIndexed { index, text ->
            val weekBtn = createWeekButton(text, index)
            addView(weekBtn)
            weekButtons.add(weekBtn)
        }
    }

    private fun createWeekButton(text: String, weekIndex: Int): TextView {
        return TextView(context).apply {
            val params = LayoutParams(weekBtnWidth, weekBtnHeight).apply {
                setMargins(0, 0, weekBtnMargin, 0)
            }
            this.text = text
            this.textSize = weekTextSize
            this.gravity = Gravity.CENTER
            this.layoutParams = params

            // New buttons start in the normal style.
            updateWeekButtonStyle(this, false, false)

            setOnClickListener {
                // The button's index is captured here, so the click handler needs no lookup.
                handleWeekRangeClick(weekIndex)
            }
        }
    }

    /**
     * 处理星期选择逻辑：点击的星期作为结束（不早于起始）
     */
    private fun handleWeekRangeClick(clickWeek: Int) {
        if (clickWeek !in 0..6) return
        // Clicks before the start are raised to it: with start 2, tapping 0 gives the single day
        // [2], and tapping 5 gives [2, 3, 4, 5].
        val safeClickWeek = clickWeek.coerceAtLeast(startWeek)
        endWeek = safeClickWeek
        rebuildRange(startWeek, endWeek)
        onWeekSelectedChangeListener?.invoke(selectedWeeks.sorted())
    }

    /**
     * 通过起始和结束，更新selectedWeeks集合，同步按钮样式
     */
    private fun rebuildRange(newStart: Int, newEnd: Int) {
        // Only the previously selected buttons are reset, which is enough because selectedWeeks
        // lists every button that rebuildRange styled.
        selectedWeeks.forEach { weekIndex ->
            getWeekButton(weekIndex)?.let { btn ->
                updateWeekButtonStyle(btn, false, false)
            }
        }
        selectedWeeks.clear()

        selectedWeeks.add(newStart)
        getWeekButton(newStart)?.let { btn ->
            updateWeekButtonStyle(btn, true, false)

            // Equal ends give one selected day; otherwise both ends get the selected style and the
            // days strictly between get the range style, so 1 and 4 style 1 and 4 as ends and 2
            // and 3 as range.
            if (newStart != newEnd) { //选择了两个星期，是一个区间
                selectedWeeks.add(newEnd)
                getWeekButton(newEnd)?.let { endBtn ->
                    updateWeekButtonStyle(endBtn, true, false)

                    //区间中间的星期使用区间样式
                    for (i in newStart + 1 until newEnd) {
                        selectedWeeks.add(i)
                        getWeekButton(i)?.let { rangeBtn ->
                            updateWeekButtonStyle(rangeBtn, true, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * 清空选中状态，resetStart为true时重置起始和结束
     */
    private fun clearRangeState(resetStart: Boolean = true) {
        // Resets all seven buttons, not only those listed in selectedWeeks.
        weekButtons.forEach {
            updateWeekButtonStyle(it, false)
        }

        selectedWeeks.clear()

        // true restores the 0..4 defaults; false keeps startWeek and collapses endWeek onto it.
        if (resetStart) {
            startWeek = 0
            endWeek = 4
        } else {
            endWeek = startWeek
        }

    }

    /**
     * 更新星期按钮样式
     */
    private fun updateWeekButtonStyle(btn: TextView, isSelected: Boolean, isRange: Boolean = false) {
        if (isSelected) {
            if (isRange) {
                btn.setBackgroundResource(rangeBgRes)
                btn.setTextColor(rangeColor)
            } else {
                btn.setBackgroundResource(selectBgRes)
                btn.setTextColor(selectColor)
            }
        } else {
            btn.setBackgroundResource(normalBgRes)
            btn.setTextColor(normalColor)
        }
    }

    /**
     * 根据索引获取星期按钮
     */
    private fun getWeekButton(weekIndex: Int): TextView? {
        // Out-of-range indexes return null instead of throwing, which is why callers use ?.let.
        return if (weekIndex in 0..6) weekButtons[weekIndex] else null
    }

    /**
     * 获取选中的所有星期（外部调用）
     * @return 升序的星期索引列表
     */
    fun getSelectedWeeks(): List<Int> {
        // sorted() returns a new list, so callers cannot change the internal order or contents.
        return selectedWeeks.sorted()
    }

    /**
     * 外部设置选中的星期
     */
    fun setSelectedWeeks(weeks: List<Int>, isInit: Boolean = false) {
        // isInit decides where the range starts: with true, startWeek survives the clear and is
        // then replaced by the smallest given day; with false, startWeek is reset to 0 first, so
        // the range begins at 0.
        clearRangeState(!isInit)
        // Out-of-range indexes are dropped and duplicates removed; only the smallest and largest
        // days matter, so gaps are filled and [1, 4] selects 1 through 4.
        val validWeeks = weeks.mapNotNull { weekIndex ->
            if (weekIndex in 0..6) weekIndex else null
        }.distinct()

        // With no valid days the buttons stay cleared, selectedWeeks stays empty and the listener
        // is not called.
        if (validWeeks.isNotEmpty()) {
            val start = if (isInit) validWeeks.minOrNull() ?: 1 else startWeek
            // The end is never before the start: with isInit false and weeks [3, 5], start is 0
            // and end is 5, so days 0 through 5 are selected.
            endWeek = (validWeeks.maxOrNull() ?: start).coerceAtLeast(start)
            startWeek = start

            rebuildRange(start, endWeek)
            onWeekSelectedChangeListener?.invoke(selectedWeeks.sorted())
        }
    }

    /**
     * 监听器
     */
    fun setOnWeekSelectedChangeListener(listener: (List<Int>) -> Unit) {
        this.onWeekSelectedChangeListener = listener
    }

    /**
     * Converts dp using the display density and truncates the result, so at density 2.75, 32 dp
     * becomes 88 px and 4 dp becomes 11 px.
     */
    private fun getDp(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    ).toInt()
}
