package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.teldatro.lib_patrol_shop.R

/**
 * Popup with four filter entries. The callback gets a fixed index 0 to 3 for each view, together
 * with its current text, including any count suffix.
 */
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
        // A non-null background lets outside touches dismiss the window.
        setBackgroundDrawable(ColorDrawable(0))
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_problem_opt_window, null, false)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT

        tv1 = contentView!!.findViewById(R.id.tv_all)
        tv2 = contentView!!.findViewById(R.id.tv_last_problem)
        tv4 = contentView!!.findViewById(R.id.tv_month_error)
        tv5 = contentView!!.findViewById(R.id.tv_quarter_error)

        tv1.setOnClickListener {
            callback(0, tv1.text.toString())

        }
        tv2.setOnClickListener {
            callback(1, tv2.text.toString())

        }
        tv4.setOnClickListener {
            callback(2, tv4.text.toString())

        }
        tv5.setOnClickListener {
            callback(3, tv5.text.toString())

        }
    }

    /**
     * These initialisers run after the init block, so initView must not use the counters. The
     * counts are never reset.
     */
    private var count1 = 0
    private var count2 = 0
    private var count3 = 0
    /**
     * Each call adds one to the count for its type, e.g. three type-2 calls give the month label
     * followed by "·3". When showLastQuestions is false or the type is unknown, nothing changes.
     */
    fun setShowStatus(showLastQuestions: Boolean, type: Int) {
        if (showLastQuestions) {
            if (type == 1) {
                count1 += 1
                // Type 1 counts and relabels tv2 but keeps it hidden.
                tv2.visibility = View.GONE
                tv2.text  =  activity.getString(R.string.check_item_tips_last) + "·" + count1
            } else if (type == 2) {
                count2 += 1
                tv4.visibility = View.VISIBLE
                tv4.text =  activity.getString(R.string.check_item_tips_month) + "·" + count2
            } else if (type == 3) {
                count3 += 1
                tv5.visibility = View.VISIBLE
                tv5.text =  activity.getString(R.string.check_item_tips_quarter) + "·" + count3
            }
        }
    }

    /**
     * Replaces the total instead of adding to it.
     */
    fun setAllCount(size: Int) {
        tv1.text =   activity.getString(R.string.all)+ "·" + size
    }


    private lateinit var tv1: TextView
    private lateinit var tv2: TextView
    private lateinit var tv4: TextView
    private lateinit var tv5: TextView


}
