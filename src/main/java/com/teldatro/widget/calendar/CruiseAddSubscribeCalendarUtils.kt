/*
 * Shows a bottom dialog with a month calendar whose earliest pickable date is either next week's
 * Monday or the first of next month, and reports the picked day as a year-month-day string. The
 * pick is kept in the object-level timeStr: showCalendar clears it, the date listener fills it and
 * the confirm button passes it to the listener. The date helpers work on java.util.Calendar, and
 * getNextWeekMonday builds on getThisWeekMonday.
 */
package com.teldatro.widget.calendar

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.lib_common.R
import com.teldatro.widget.calendar.decorator.FirstDayDecorator

import java.util.Calendar
import java.util.Date

object CruiseAddSubscribeCalendarUtils {

    /**
     * 选择日期
     */
    private var timeStr: String = ""

    fun showCalendar(context: Context, type: Int, listener: SelectDataListener?) {
        // Cleared first so a pick made in an earlier dialog is not reported by this one.
        timeStr = ""
        val dialog = Dialog(context, R.style.ShareModeBar)
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: LinearLayout = inflater.inflate(R.layout.dialog_cruise_add_subscribe_calendar, null) as LinearLayout

        val cancelTv = contentView.findViewById<TextView>(R.id.dialog_cruise_calendar_cancel_tv)
        val confirmTv = contentView.findViewById<TextView>(R.id.dialog_cruise_calendar_confirm_tv)

        val calendar =
            contentView.findViewById<MaterialCalendarView>(R.id.dialog_cruise_calendar_calendar_mcv)
        // 显示全部非当月、超出范围及禁用的日期
        calendar.showOtherDates = 7
        calendar.setAllowClickDaysOutsideCurrentMonth(true)
        val day = CalendarDay.today()
        // 找到下周一
        if (type == 0) {
            // Type 0 allows picks from next week's Monday onward; any other type allows them only
            // from the first day of next month.
            calendar.state()?.edit()
                ?.setMinimumDate(getNextWeekMonday(day?.date))
                ?.commit()
        }else {
            calendar.state()?.edit()
                ?.setMinimumDate(nextMonthFirstDate())
                ?.commit()
        }

        val decorator = FirstDayDecorator(context)
        calendar.addDecorator(decorator)


        calendar.setOnDateChangedListener(object : OnDateSelectedListener {
            override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
                // The month is shifted by one before formatting and nothing is zero-padded, so day
                // 5 with a month value of 0 becomes "<year>-1-5".
                val month = date.month + 1
                timeStr = "${date.year}-${month}-${date.day}"
                // The decorator gets the new day and the calendar redraws its decorators so the
                // highlight moves at once.
                decorator.setDay(date.date)
                widget.invalidateDecorators()
            }
        })
        cancelTv.setOnClickListener {
            dialog.dismiss()
        }

        confirmTv.setOnClickListener {



            // timeStr belongs to the object but is cleared when this dialog opens. Confirming
            // without a pick sends "".
            listener?.selectData(timeStr)
            dialog.dismiss()


        }

        contentView.minimumWidth = 10000
        val dialogWindow: Window? = dialog.window
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        lp?.x = 0 // 新位置X坐标
        lp?.y = -1000 // 新位置Y坐标
        lp?.gravity = Gravity.BOTTOM
        dialog.onWindowAttributesChanged(lp)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(contentView)
        dialog.show()

    }

    /**
     * 下月月初
     */
    fun nextMonthFirstDate(): Date {
        val calendar = Calendar.getInstance()
        // The day is set to 1 before the month is added, so the result is the 1st of next month
        // even when today is the 31st; the time of day stays that of now.
        calendar.set(Calendar.DAY_OF_MONTH, 1) //设置为1号,当前日期既为本月第一天
        calendar.add(Calendar.MONTH, 1)
        return calendar.time
    }

    /**
     * 获取本周一日期
     */
    fun getThisWeekMonday(date: Date?): Date {
        // A Wednesday has DAY_OF_WEEK 4, so 2 - 4 = -2 days lands on Monday; a Sunday first steps
        // back to Saturday (7), then 2 - 7 = -5 days gives the Monday six days earlier. The
        // input's time of day is kept.
        val calendar = Calendar.getInstance()
        calendar.time = date
        // 获得当前日期是一个星期的第几天
        var dayWeek = calendar[Calendar.DAY_OF_WEEK]
        // 周日算作上一周，先退一天
        if (1 == dayWeek) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        // 设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        calendar.firstDayOfWeek = Calendar.MONDAY
        // 获得当前日期是一个星期的第几天
        dayWeek = calendar[Calendar.DAY_OF_WEEK]
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        calendar.add(Calendar.DATE, calendar.firstDayOfWeek - dayWeek)
        return calendar.time
    }

    /**
     * 获取下周一日期
     */
    fun getNextWeekMonday(date: Date?): Date {
        val calendar = Calendar.getInstance()
        calendar.time = getThisWeekMonday(date)
        calendar.add(Calendar.DATE, 7)
        return calendar.time
    }

    /**
     * 选择日期回调
     */
    interface SelectDataListener {
        fun selectData(time: String)
    }



}
