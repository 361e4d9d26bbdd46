/*
 * Shows a focusable popup, dismissed by an outside touch, that offers four problem filters. Each
 * filter is a TextView that reports a fixed index (0 all, 1 last problem, 2 month errors, 3
 * quarter errors) and its current label text to the callback lambda. initView runs in init and
 * assigns the lateinit views, so the setters can be called as soon as the popup exists.
 * setShowStatus adds one to a per-type counter on each call and rewrites that label as name·count,
 * while setAllCount writes the total onto the "all" label. A click does not close the popup
 * itself.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.teldatro.lib_patrol_shop.R

class ProblemOptinsWindow(
    val activity: Activity,
    val callback: (Int, String) -> Unit
) :
    PopupWindow(activity) {
    init {
        initView()
    }

    private fun initView() {
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.AnimDown
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_problem_opt_window, null, false)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT

        tvAll = contentView!!.findViewById(R.id.tv_all)
        tvLastProblem = contentView!!.findViewById(R.id.tv_last_problem)
        tvMonthError = contentView!!.findViewById(R.id.tv_month_error)
        tvQuarterError = contentView!!.findViewById(R.id.tv_quarter_error)

        // The text passed on includes any ·count suffix added later by the setters.
        tvAll.setOnClickListener {
            callback(0, tvAll.text.toString())

        }
        tvLastProblem.setOnClickListener {
            callback(1, tvLastProblem.text.toString())

        }
        tvMonthError.setOnClickListener {
            callback(2, tvMonthError.text.toString())

        }
        tvQuarterError.setOnClickListener {
            callback(3, tvQuarterError.text.toString())

        }
    }

    /**
     * These counters only grow and are never reset, so calling setShowStatus once per matching
     * item yields the total for that type.
     */
    private var lastProblemCount = 0
    private var monthErrorCount = 0
    private var quarterErrorCount = 0
    /**
     * Calls with showLastQuestions false, or a type other than 1 to 3, change nothing. Example:
     * three calls with type 2 leave tvMonthError visible, with its label followed by "·3".
     */
    fun setShowStatus(showLastQuestions: Boolean, type: Int) {
        if (showLastQuestions) {
            if (type == 1) {
                lastProblemCount += 1
                // Type 1 counts and relabels tvLastProblem but keeps it hidden.
                tvLastProblem.visibility = View.GONE
                tvLastProblem.text  =  activity.getString(R.string.check_item_tips_last) + "·" + lastProblemCount
            } else if (type == 2) {
                monthErrorCount += 1
                tvMonthError.visibility = View.VISIBLE
                tvMonthError.text =  activity.getString(R.string.check_item_tips_month) + "·" + monthErrorCount
            } else if (type == 3) {
                quarterErrorCount += 1
                tvQuarterError.visibility = View.VISIBLE
                tvQuarterError.text =  activity.getString(R.string.check_item_tips_quarter) + "·" + quarterErrorCount
            }
        }
    }

    /**
     * Replaces any earlier count, so only the latest size is shown.
     */
    fun setAllCount(size: Int) {
        tvAll.text =   activity.getString(R.string.all)+ "·" + size
    }


    /**
     * These are assigned in initView during construction, even though they are declared after the
     * init block.
     */
    private lateinit var tvAll: TextView
    private lateinit var tvLastProblem: TextView
    private lateinit var tvMonthError: TextView
    private lateinit var tvQuarterError: TextView


}
