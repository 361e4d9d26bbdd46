/*
 * Builds one clickable row of a date-range picker for the work circle summary, covering today,
 * this week, this month or last month depending on the constructor position. At construction it
 * inflates its layout and gets a comma-separated range string from WorkCircleUtils. It then shows
 * that range after a localized title. A click passes the same position to IWorkCircleSortClick.
 * select highlights the row and returns the range string, and unSelect clears the highlight.
 */
package com.teldatro.widget.workcircle

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.lib_common.R
import com.teldatro.utils.WorkCircleUtils
import java.util.Calendar
import java.util.Date

@SuppressLint("ViewConstructor")
class WorkCircleSummarizeDateSortView(private val context: Context, private val iWorkCircleSortClick: IWorkCircleSortClick, private val position: Int) : LinearLayout(context) {
    /**
     * Label text for the chosen range; it stays empty when position is not 0 to 3.
     */
    var title: String = ""
    private var selectedTime: String = ""
    private lateinit var mSortTime: TextView
    private lateinit var mSelect: ImageView

    init {
        initView()
    }

    /**
     * inflate with this as root attaches the layout and returns this view, so the lookups inside
     * apply find the row's own children before any text is set.
     */
    private fun initView() = inflate(context, R.layout.view_work_circle_date_sort, this).apply {
        mSortTime = findViewById(R.id.date_sort_time)
        mSelect = findViewById(R.id.date_sort_select)
        try {
            when (position) {
                0 -> {
                    title = context.resources.getString(R.string.workcircle_sort_view_today)
                    selectedTime = WorkCircleUtils.getToDay(Date())
                }
                1 -> {
                    title = context.resources.getString(R.string.workcircle_sort_view_this_week)
                    selectedTime = WorkCircleUtils.getDate(Date(),true)
                }
                2 -> {
                    title = context.resources.getString(R.string.workcircle_sort_view_this_month)
                    selectedTime = WorkCircleUtils.getDate(Date(),false)
                }
                3 -> {
                    title = context.resources.getString(R.string.workcircle_sort_view_last_month)
                    // Last month is found by stepping back one calendar month.
                    val lastMonth = Calendar.getInstance()
                    lastMonth.add(Calendar.MONTH, -1)
                    selectedTime = WorkCircleUtils.getDate(lastMonth.time,false)
                }
            }
            if (position == 0) {
                mSortTime.text = title + " " + selectedTime.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            } else {
                // For a selectedTime of "A,B" the label reads the title, a space, A, the zhi
                // string, and then B without its first five characters; position 0 shows only A.
                mSortTime.text = title + " " + selectedTime.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + context.getString(R.string.zhi) + selectedTime.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].substring(5)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The listener is set after the try block, so the row stays clickable even when building
        // the label fails.
        setOnClickListener {
            iWorkCircleSortClick.onViewClick(position)
        }
    }
    /**
     * Returns the raw comma-separated range, not the displayed label.
     */
    fun select(): String {
        mSortTime.setTextColor(context.resources.getColor(R.color.main_text_yellow_color))
        mSelect.visibility = VISIBLE
        return selectedTime
    }
    fun unSelect(){
        mSortTime.setTextColor(context.resources.getColor(R.color.handover_black))
        mSelect.visibility = GONE
    }
}
