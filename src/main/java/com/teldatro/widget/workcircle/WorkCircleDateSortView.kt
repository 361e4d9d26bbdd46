/*
 * Shows one date-range option: position 0 to 3 picks this week, this month, last week or last
 * month. It shows the option's title with the start and end dates of that range. A tap reports the
 * position to IWorkCircleSortClick. The caller then uses select, which highlights the option and
 * returns its raw range string, and unSelect, which reverts it.
 */
package com.teldatro.widget.workcircle

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.lib_common.R
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.WorkCircleUtils
import java.util.Calendar
import java.util.Date

class WorkCircleDateSortView : LinearLayout {
    private var context: Context? = null

    private var mSortTime: TextView? = null
    private var mSelect: ImageView? = null

    // 选择器的类型
    private var position: Int = 0


    // 内容视图
    private var view: View? = null

    /**
     * Receives this option's position on every tap.
     */
    private var iWorkCircleSortClick: IWorkCircleSortClick? = null

    // 对应的选择器标题
    var title: String = ""

    // 对应的时间
    private var selectedTime: String? = null


    /**
     * position sets which range is computed; it is passed back unchanged on click.
     */
    constructor(context: Context, iWorkCircleSortClick: IWorkCircleSortClick, position: Int) : super(context) {
        this.context = context
        this.iWorkCircleSortClick = iWorkCircleSortClick
        this.position = position
        // 初始化view
        initView()
    }

    private fun initView() {
        try {
            view = LinearLayout.inflate(context, R.layout.view_work_circle_date_sort, this)
            mSortTime = view!!.findViewById(R.id.date_sort_time)
            mSelect = view!!.findViewById(R.id.date_sort_select)
            // Any other position leaves title empty and selectedTime null. The `!!` below then
            // throws and is caught, so no text is shown, but the click listener is still attached.
            when (position) {
                0 -> {
                    title = context!!.resources.getString(R.string.workcircle_sort_view_this_week)
                    // The second argument is true for week ranges and false for month ranges, in
                    // every case here.
                    selectedTime = WorkCircleUtils.getDate(Date(), true)
                }

                1 -> {
                    title = context!!.resources.getString(R.string.workcircle_sort_view_this_month)
                    selectedTime = WorkCircleUtils.getDate(Date(), false)
                }

                2 -> {
                    title = context!!.resources.getString(R.string.workcircle_sort_view_last_week)
                    val today = Date()
                    // Last week is found by stepping back seven days and taking the week around
                    // that day.
                    val lastWeek = DateChangeUtils.addDay(today, -7)
                    selectedTime = WorkCircleUtils.getDate(lastWeek, true)
                }

                3 -> {
                    title = context!!.resources.getString(R.string.workcircle_sort_view_last_month)
                    val today = Date()
                    // Last month is reached by stepping back one calendar month.
                    val calendar = Calendar.getInstance()
                    calendar.time = today
                    // Calendar.add moves back a month and clamps the day to the new month's
                    // length, rolling the year back when needed.
                    calendar.add(Calendar.MONTH, -1)
                    val lastWeek = calendar.time
                    selectedTime = WorkCircleUtils.getDate(lastWeek, false)
                }
            }
            // selectedTime is split at commas into start and end; trailing empty pieces are
            // dropped. With fewer than two parts, time[1] throws and the text is left empty.
            val time = selectedTime!!
                    .split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            val splite1= time[0].replace("-", "/")
            // After dashes become slashes, the first four characters of the end date are cut off,
            // so the end is shown shorter than the start.
            val splite2 = time[1].replace("-", "/").substring(4)
            val showTime = "$title $splite1-$splite2"
            mSortTime!!.text = showTime
        } catch (e: Exception) {
        }


        // 添加事件
        setOnClickListener { iWorkCircleSortClick?.onViewClick(position) }
    }

    /**
     * Returns the same range string the view was built with; it can be null if initView failed.
     */
    fun select(): String? {
        mSortTime!!.setTextColor(context!!.resources.getColor(R.color.main_text_yellow_color))
        mSelect!!.visibility = View.VISIBLE
        return selectedTime
    }

    /**
     * Reverts only this view; clearing the other options when one is chosen is up to the caller.
     */
    fun unSelect() {
        mSortTime!!.setTextColor(context!!.resources.getColor(R.color.handover_black))
        mSelect!!.visibility = View.GONE

    }
}
