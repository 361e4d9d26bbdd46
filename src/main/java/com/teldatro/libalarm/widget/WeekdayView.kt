/*
 * Builds a vertical list of seven-or-so checkable weekday rows from the weekday string array,
 * followed by an "every day" button that checks all rows. Row position i stands for day id i + 1.
 * setWeekDays checks rows from a comma-separated id string, and getSelectedDayIds returns the
 * checked ids in the same format.
 */
package com.teldatro.libalarm.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import com.teldatro.libalarm.R
import com.teldatro.utils.StringUtils

/**
 * Describe:选择星期
 */
class WeekdayView : LinearLayout {

    /**
     * Holds the rows in array order, and that order defines the id mapping used by setWeekDays and
     * getSelectedDayIds.
     */
    private val viewList: MutableList<AppCompatCheckedTextView> = ArrayList()
    private lateinit var allBtn: AppCompatTextView
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?){
        val weekdays = resources.getStringArray(R.array.weekday)

        // This inner vertical container holds every row and the button, and it is the only child
        // added to this view.
        val itemView = LinearLayout(context)
        itemView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        itemView.orientation = VERTICAL
        val dp5 = context.resources.getDimensionPixelOffset(R.dimen.dp05)
        val dp10 = context.resources.getDimensionPixelOffset(R.dimen.dp10)
        val dp20 = context.resources.getDimensionPixelOffset(R.dimen.dp20)

        for ((index, weekday) in weekdays.withIndex()){

            val cb = AppCompatCheckedTextView(context)
            cb.text = weekday
            cb.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.small_text).toFloat())
            cb.maxLines = 1
            cb.compoundDrawablePadding = dp5
            cb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_box_selector, 0, 0, 0)
            cb.ellipsize = TextUtils.TruncateAt.END
            cb.gravity = Gravity.CENTER_VERTICAL
            cb.setPadding(dp10, dp5, dp10, dp5)
            cb.setBackgroundResource(R.drawable.main_btn)
            cb.setTextColor(resources.getColor(R.color.main_text_black_color))
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Only the first row gets a top margin, separating the list from whatever sits above.
            if (index == 0){
                layoutParams.setMargins(0, dp10, 0, 0)
            }
            viewList.add(cb)
            itemView.addView(cb, layoutParams)

            // Each tap flips the row's checked state, which drives the check_box_selector
            // drawable.
            cb.setOnClickListener {
                cb.toggle()
            }
        }

        allBtn = AppCompatTextView(context)
        allBtn.setText(R.string.everyday)
        allBtn.setPadding(0, dp10, 0, dp10)
        allBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.small_text).toFloat())
        allBtn.gravity = Gravity.CENTER
        allBtn.setBackgroundResource(R.drawable.bg_rect)
        allBtn.setTextColor(resources.getColor(R.color.main_text_black_color))
        // This only sets rows to checked and never clears them, so tapping it again changes
        // nothing.
        allBtn.setOnClickListener(){
            for (i in viewList.indices){
                viewList[i].run {
                    isChecked = true
                }
            }
        }
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(dp20, 0, dp20, 0)
        itemView.addView(allBtn, layoutParams)
        addView(itemView)
    }

    /**
     * Checks the rows for the given 1-based ids without clearing rows that are already checked.
     */
    fun setWeekDays(weekDays: String) {
        try {
            if (StringUtils.isBlank(weekDays)) {
                return
            }
            // A lone id such as "3" skips the split and checks row index 2.
            if (!weekDays.contains(",")) {
                val index = weekDays.toInt()
                viewList[index - 1].isChecked = true
                return
            }
            val weekDaysArray = weekDays.split(",").toTypedArray()
            for (day in weekDaysArray) {
                // A non-numeric part (including one with spaces) or an id outside the row range
                // throws. The exception is caught and printed, and ids earlier in the string stay
                // checked while later ones are skipped.
                val index = day.toInt()
                viewList[index - 1].isChecked = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the checked ids with a trailing comma, so rows 0 and 2 checked give "1,3," before
     * trimming.
     */
    fun getSelectedDayIds(): String {
        val selectedDayIds = StringBuilder()
        for (i in viewList.indices) {
            if (viewList[i].isChecked) {
                selectedDayIds.append(i + 1).append(",")
            }
        }
        var selectedDays = selectedDayIds.toString()
        // Drops the trailing comma, turning "1,3," into "1,3". With nothing checked the result
        // stays an empty string.
        if (!TextUtils.isEmpty(selectedDays)) {
            selectedDays = selectedDays.substring(0, selectedDays.length - 1)
        }
        return selectedDays
    }
}
