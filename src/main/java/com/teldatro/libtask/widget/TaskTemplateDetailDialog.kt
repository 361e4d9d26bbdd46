/*
 * Shows a template's schedule in a bottom sheet: the start–end date range, plus two lines for the
 * repeat type built from the template's cron string. onCreate sets the sheet style, onCreateView
 * inflates the layout, onViewCreated binds it and fills the texts, and onStart makes the sheet
 * non-hideable once the view is posted. getWeekPeriodStr and getMonthPeriodStr read the
 * day-of-week and day-of-month fields of the cron and map their 1-based values onto string arrays.
 * They return an empty string when a field is "*" or holds no usable value.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.DialogTaskTemplateDetailBinding
import com.teldatro.model.calendar.TaskTemplateDetailInfo
import com.teldatro.utils.DateChangeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TaskTemplateDetailDialog(
    val mContext: Context,
    val detailInfo: TaskTemplateDetailInfo
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogTaskTemplateDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LayoutInflater.from(context).inflate(
            R.layout.dialog_task_template_detail, container, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is created here from the returned view; reading it any earlier throws,
        // because it is lateinit.
        binding = DialogTaskTemplateDetailBinding.bind(view)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // 开始结束时间
        val format = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_EN.value, Locale.getDefault())
        // Both timestamps are epoch milliseconds, formatted with the same pattern and joined by a
        // hyphen.
        binding.tvStartEndTime.text = "${format.format(Date(detailInfo.startTime))}-${format.format(Date(detailInfo.endTime))}"
        // Types 0 and 1 show a fixed label on the first line and, on the second, the selected
        // weekdays or, failing that, the month days. Types 2 and 3 show a first–last range on the
        // first line and a fixed frequency label on the second. Any other value leaves both texts
        // unchanged.
        when (detailInfo.createTaskType) {
            0 -> {
                binding.tvLooperObject.text = getString(R.string.lib_task_task_every_day)
                // An empty week result, as for a "*" weekday field, falls through to the month-day
                // list.
                binding.tvLooperFrequency.text = getWeekPeriodStr(fromLooper = true).ifEmpty {
                    getMonthPeriodStr(fromLooper = true)
                }
            }

            1 -> {
                binding.tvLooperObject.text = getString(R.string.lib_task_task_every_24h)
                binding.tvLooperFrequency.text = getWeekPeriodStr(fromLooper = true).ifEmpty {
                    getMonthPeriodStr(fromLooper = true)
                }
            }

            2 -> {
                binding.tvLooperObject.text = getWeekPeriodStr(fromLooper = false)
                binding.tvLooperFrequency.text = getString(R.string.lib_task_task_every_week_once)
            }

            3 -> {
                binding.tvLooperObject.text = getMonthPeriodStr(fromLooper = false)
                binding.tvLooperFrequency.text = getString(R.string.lib_task_task_every_month_once)
            }
        }

    }

    /**
     * 展示星期
     */
    private fun getWeekPeriodStr(fromLooper: Boolean): String {
        // Assumes at least six space-separated fields. Index 5 is the weekday field, so "0 0 9 * *
        // 1,3,5" gives "1,3,5".
        val weekList = detailInfo.cron.split(" ")
        val timePeriodWeekData = resources.getStringArray(R.array.time_period_week)
        if (weekList[5] != "*") { //表示有选择日期
            val weekTemp = weekList[5].split(",")
            if (weekTemp.size > 1) { //选择了多个星期周期，中间用都好分隔
                // 判断用逗号分隔还是用中划线分隔，分两种情况
                return if (fromLooper) { //显示所有选中项
                    // Only the count is checked, so any seven listed values, even repeated ones,
                    // yield the every-day label.
                    if (weekTemp.size == 7) {
                        getString(R.string.lib_task_everyday)
                    } else {
                        var weekPeriod = StringBuilder()
                        for (i in weekTemp) {
                            val index = i.toIntOrNull() //选中项索引从1开始到7结束
                            if (index != null && index in 1..7) {
                                // Non-numeric values and values outside 1..7 are skipped. For
                                // "1,3,5", entries 0, 2 and 4 are appended, each followed by a
                                // comma.
                                weekPeriod.append(timePeriodWeekData[index - 1]).append(",")
                            }
                        }
                        // 把最后一个逗号去掉
                        if (weekPeriod.isNotEmpty()) {
                            // Drops the final character, which is the trailing comma.
                            var tempStr = weekPeriod.toString().substring(0, weekPeriod.lastIndex)
                            tempStr
                        } else ""
                    }
                } else {
                    //只需要显示选中的前后两个
                    val startPeriodIndex = weekTemp[0].toIntOrNull()
                    // Only the first and last listed values are used, in the order written, so
                    // "1,3,5" gives a range from entry 0 to entry 4.
                    val endPeriodIndex = weekTemp[weekTemp.lastIndex].toIntOrNull()
                    if (startPeriodIndex != null && endPeriodIndex != null &&
                        startPeriodIndex in 1..7 &&  endPeriodIndex in 1..7
                    ) {
                        getString(
                            R.string.lib_task_xinfa_date_start_end,
                            timePeriodWeekData[startPeriodIndex - 1],
                            timePeriodWeekData[endPeriodIndex - 1]
                        )
                    } else ""
                }

            } else {
                // A single value maps straight to its entry, so "3" gives entry 2.
                val dayIndex = weekTemp[0].toIntOrNull()
                return if (dayIndex != null && dayIndex in 1..7) {
                    timePeriodWeekData[dayIndex - 1]
                } else ""
            }

        }
        return ""
    }

    /**
     * 展示月
     */
    private fun getMonthPeriodStr(fromLooper: Boolean): String {
        val monthList = detailInfo.cron.split(" ")
        val timePeriodMonthData = resources.getStringArray(R.array.time_period_month)
        // Index 3 is the day-of-month field; its values run 1..31 against the month array.
        if (monthList[3] != "*") { //表示有选择日期
            val monthTemp = monthList[3].split(",")
            if (monthTemp.size > 1) { //选择了多个月周期，中间用都好分隔
                return if (fromLooper) { //显示所有选中项
                    // Thirty-one values count as every day, again judged by count alone.
                    if (monthTemp.size == 31) {
                        getString(R.string.lib_task_everyday)
                    } else {
                        var monthPeriod = StringBuilder()
                        for (i in monthTemp) {
                            val index = i.toIntOrNull()
                            if (index != null && index in 1..31) {
                                // Unlike the range and single-value cases, list entries get no day
                                // suffix.
                                monthPeriod.append(timePeriodMonthData[index - 1]).append(",")
                            }
                        }
                        // 把最后一个逗号去掉
                        if (monthPeriod.isNotEmpty()) {
                            var tempStr = monthPeriod.toString().substring(0, monthPeriod.lastIndex)
                            tempStr
                        } else ""
                    }
                } else {
                    //只需要显示选中的前后两个
                    val startPeriodIndex = monthTemp[0].toIntOrNull()
                    val endPeriodIndex = monthTemp[monthTemp.lastIndex].toIntOrNull()
                    if (startPeriodIndex != null && endPeriodIndex != null &&
                        startPeriodIndex in 1..31 &&  endPeriodIndex in 1..31
                    ) {
                        // For "5,10,20" this formats entries 4 and 19, each followed by the day
                        // suffix.
                        getString(
                            R.string.lib_task_xinfa_date_start_end,
                            timePeriodMonthData[startPeriodIndex - 1] + getString(R.string.lib_task_ri),
                            timePeriodMonthData[endPeriodIndex - 1] + getString(R.string.lib_task_ri)
                        )
                    } else ""
                }

            } else {
                val dayIndex = monthTemp[0].toIntOrNull()
                return if (dayIndex != null && dayIndex in 1..31) {
                    timePeriodMonthData[dayIndex - 1] + getString(R.string.lib_task_ri)
                } else ""
            }
        }
        return ""
    }


    override fun onStart() {
        super.onStart()
        // Posted so that the sheet's container exists. The view's parent must carry
        // CoordinatorLayout params holding a BottomSheetBehavior, otherwise the casts throw.
        view?.post {
            val parent = view?.parent as View
            val params = (parent.layoutParams as CoordinatorLayout.LayoutParams)
            val behavior = params.behavior
            val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
            // With hiding turned off, dragging down does not hide the sheet; the close icon
            // dismisses it instead.
            bottomSheetBehavior.isHideable = false
        }
    }

}
