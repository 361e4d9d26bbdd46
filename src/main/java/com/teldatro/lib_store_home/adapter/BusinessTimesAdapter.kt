/*
 * Renders business-hours entries as two text lines: a date range, and either a single daily time
 * span or a list of weekday spans. The weekday names follow the system language: short English
 * names for anything other than Chinese, and string resources otherwise. Long-pressing the date
 * copies only the date line, and long-pressing the row copies both lines. Both go to the clipboard
 * and show a toast.
 */
package com.teldatro.lib_store_home.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.BusinessTimes
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.ToastUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class BusinessTimesAdapter(
    val context: Context?,
    layoutId: Int,
    datas: MutableList<BusinessTimes>
) : CommonAdapter<BusinessTimes>(context, layoutId, datas) {

    override fun convert(
        viewHolder: ViewHolder,
        businessTimes: BusinessTimes,
        i: Int
    ) {
        // Date line is "fromDate <zhi> toDate", with the connector taken from resources.
        viewHolder.setText(R.id.tv_date,businessTimes.fromDate+" "+context?.getString(R.string.zhi) + " " + businessTimes.toDate)
        val weekSeprate = businessTimes.isWeekSeprate
        // An isWeekSeprate of 0 means the same hours every day, so one "everyday  from-to" line is
        // shown and weekList is ignored.
        if (weekSeprate == 0) {
            viewHolder.setText(R.id.tv_times, context?.getString(R.string.everyday) + "  " + businessTimes.fromTime + "-" + businessTimes.toTime);
        } else {
            // 每周营业时间
            if (!ListUtils.isEmpty(businessTimes.weekList)) {
                // Each entry is appended with a trailing "；", so two entries give "A；B；". The
                // final substring drops the last separator to leave "A；B". The list is non-empty
                // here, so the string always has a character to drop.
                var weekTime: String = "";
                for (times in businessTimes.weekList) {
                    // The language is checked for every entry, and this line needs a non-null
                    // context.
                    if (!LanguageUtils.getSysLanguage(context!!).language.equals("zh", ignoreCase = true)) {
                        weekTime+=getWeekDayEnShort(times.weekDayFrom)+" "+context.getString(R.string.zhi)+" "+getWeekDayEnShort(times.weekDayTo)+" "+times.fromTime+"-"+times.toTime+"；"
                    }else{
                        weekTime+=getWeekDayCn(times.weekDayFrom)+" "+context?.getString(R.string.zhi)+" "+getWeekDayCn(times.weekDayTo)+" "+times.fromTime+"-"+times.toTime+"；"
                    }
                }
                viewHolder.setText(R.id.tv_times,weekTime.substring(0, weekTime.length - 1))
            } else {
                viewHolder.setText(R.id.tv_times, "")
            }

        }

        // Copies just the date text. A blank text returns false, so the long press is reported as
        // not handled and nothing is copied.
        viewHolder.setOnLongClickListener(R.id.tv_date,object : View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                val text = (p0 as TextView).text.toString()
                if (text.isNullOrBlank()) {
                    return false
                }
                val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("store_info", text)
                // Set it as primary clip data to copy text to system clipboard
                manager.setPrimaryClip(mClipData)
                ToastUtil.showToast(context, context?.getString(R.string.already_copy))
                return true
            }
        })
        // Row-wide long press rebuilds the text from the two TextViews as "date\ntime". It always
        // returns true, but copies nothing when context is null.
        viewHolder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                val date = viewHolder.getView<TextView>(R.id.tv_date).text
                val time = viewHolder.getView<TextView>(R.id.tv_times).text
                val clipText = "$date\n$time"
                context?.let {
                    ClipboardUtils.copyText(it, clipText)
                    ToastUtil.showToast(it, it.getString(R.string.already_copy))
                }
                return true
            }
        })
    }

    /**
     * Index 0 is Monday through 6 for Sunday. Any other value, including null, keeps the
     * SUNDAY.name_cn default instead of a resource string. For example, 2 returns the wednesday
     * string.
     */
    private fun getWeekDayCn(weekNumber: Int?): String {
        var weekName: String = DateChangeUtils.Week.SUNDAY.name_cn
        when (weekNumber) {
            6 -> weekName = context!!.getString(R.string.sunday)
            0 -> weekName = context!!.getString(R.string.monday)
            1 -> weekName = context!!.getString(R.string.tuesday)
            2 -> weekName = context!!.getString(R.string.wednesday)
            3 -> weekName = context!!.getString(R.string.thursday)
            4 -> weekName = context!!.getString(R.string.friday)
            5 -> weekName = context!!.getString(R.string.saturday)
        }
        return weekName
    }
    /**
     * Uses the same 0 = Monday … 6 = Sunday mapping for short English names. Unmatched values also
     * give Sunday's short name, so case 6 and the default agree.
     */
    fun getWeekDayEnShort(weekNumber: Int?): String {
        var weekName: String = DateChangeUtils.Week.SUNDAY.name_enShort
        when (weekNumber) {
            6 -> weekName = DateChangeUtils.Week.SUNDAY.name_enShort
            0 -> weekName = DateChangeUtils.Week.MONDAY.name_enShort
            1 -> weekName = DateChangeUtils.Week.TUESDAY.name_enShort
            2 -> weekName = DateChangeUtils.Week.WEDNESDAY.name_enShort
            3 -> weekName = DateChangeUtils.Week.THURSDAY.name_enShort
            4 -> weekName = DateChangeUtils.Week.FRIDAY.name_enShort
            5 -> weekName = DateChangeUtils.Week.SATURDAY.name_enShort
        }
        return weekName
    }
}
