/*
 * Gives a RecyclerView one page per calendar month between the configured schedule begin and end
 * times. On bind, the MonthView's calendar is set to the begin day moved forward by the position
 * in months, and then it reloads its schedules.
 */
package com.teldatro.lib_full_calendar

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_full_calendar.tools.beginOfDay
import java.util.Calendar

internal class MonthAdapter : RecyclerView.Adapter<VH>() {

    /**
     * Computed once on first access, so later changes to the configured times do not change the
     * item count.
     */
    private val monthCount by lazy {
        val beginCalendar = beginOfDay(ScheduleConfig.scheduleBeginTime)
        val endCalendar = beginOfDay(ScheduleConfig.scheduleEndTime)
        // Month index 2 of one year to month index 0 of the next gives 12 + (0 - 2) = 10 pages,
        // and the end month itself gets no page.
        val monthCount = (endCalendar[Calendar.YEAR] - beginCalendar[Calendar.YEAR]) * 12 +
                (endCalendar[Calendar.MONTH] - beginCalendar[Calendar.MONTH])
        Log.i("MonthAdapter", "month count = $monthCount")
        monthCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent.context)
    }

    override fun getItemCount(): Int {
        return monthCount
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val monthView = holder.itemView as MonthView
        val calendar = monthView.calendar
        val beginCalendar = beginOfDay(ScheduleConfig.scheduleBeginTime)
        beginCalendar.add(Calendar.MONTH, position)
        // Copying the millis reuses the view's own Calendar rather than replacing it.
        calendar.timeInMillis = beginCalendar.timeInMillis
        monthView.reloadSchedulesFromProvider()
    }

}
