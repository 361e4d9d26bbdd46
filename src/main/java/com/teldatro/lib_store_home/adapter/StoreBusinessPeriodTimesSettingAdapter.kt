/*
 * Lets the user edit a list of business time ranges, one row per BusinessTimesModel, each with an
 * HH:mm start and end. Tapping a time opens a SweetYMDHMDialog. Its confirm callback formats the
 * chosen hour and minute and runs findTimeConflict. Only when that check passes is the value
 * written into mList and the row's views. Starts must follow the previous row's end, and ends must
 * follow their own start and precede the next row's start. Only the last row may end past
 * midnight, which sets isDaySpan to 1 and shows "(+1)", and end-time changes and removal requests
 * go out through BusinessPeriodSettingCallBack.
 */
package com.teldatro.lib_store_home.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_store_home.databinding.ItemBusinessPeriodTimesBinding
import com.teldatro.lib_store_home.model.BusinessTimesModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.util.Calendar

/**
 * When isWeekSeprate equals 1, the last row may not end past midnight; any other value lets it
 * wrap. The adapter edits the models in mList in place.
 */
class StoreBusinessPeriodTimesSettingAdapter(activity: Activity, var isWeekSeprate : Int, val callback: BusinessPeriodSettingCallBack): BaseRecyclerViewAdapter<BusinessTimesModel>(activity) {

    /**
     * Holds the dialog most recently opened by setTimePeriod so its confirm and cancel callbacks
     * can dismiss it; each tap replaces it.
     */
    var timeSelectDialog: SweetYMDHMDialog? = null
    /**
     * One row's holder; all editing and validation lives here because it needs both the row's
     * views and mList.
     */
    @SuppressLint("SetTextI18n")
    inner class ReportViewHolder(val binding: ItemBusinessPeriodTimesBinding): RecyclerView.ViewHolder(binding.root){

        /**
         * Shows the row's model and wires its clicks; the listeners keep the position passed in
         * here.
         */
        @SuppressLint("SetTextI18n")
        fun bindContent(position: Int) {
            val model = mList[position]
            binding.tvStartTime.text = model.fromTime
            // isDaySpan 1 marks an end on the next day, e.g. 02:00 shown as "02:00(+1)".
            if (model.isDaySpan == 1){
                binding.tvEndTime.text = model.toTime + "(+1)"
            }else{
                binding.tvEndTime.text = model.toTime
            }
            binding.ivRemoveTimePeriod.setOnClickListener {
                // The last remaining row cannot be removed, so this button never empties the list.
                if (mList.size > 1){
                    callback.onRemoveBusinessPeriodTime(position)
                }
            }
            binding.tvStartTime.setOnClickListener {
                // A start can only be picked once the previous row has an end, because
                // checkStartTimeConflict compares against that end.
                if ((position > 0 && mList[position - 1].toTime.isNotBlank() ) || position == 0 ){
                    setTimePeriod(position, true)
                }else{
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.business_period_time_conflict))
                }
            }
            binding.tvEndTime.setOnClickListener {
                // An end needs this row's start first, since checkEndTimeConflict rejects an end
                // when the start is blank.
                if (mList[position].fromTime.isNotBlank()){
                    setTimePeriod(position,false)
                }else{
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.please_select_start_time))
                }
            }

        }

        private fun setTimePeriod(position : Int, isStart : Boolean){
            timeSelectDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack{
                override fun confirm(
                    year: Int,
                    month: Int,
                    date: Int,
                    hour: Int,
                    min: Int,
                    second: Int,
                    millSecond: Int
                ) {
                    // Zero-pads so the result matches the "HH:mm" form parseTimeStrToCalendar
                    // expects, e.g. hour 9 and minute 5 become "09:05".
                    val hourStr: String = if (hour < 10) {
                        "0$hour"
                    } else {
                        hour.toString()
                    }
                    val minStr: String = if (min < 10) {
                        "0$min"
                    } else {
                        min.toString()
                    }
                    // Validation runs before any write, so a rejected time leaves the model and
                    // views unchanged. For an end time the check may also set isDaySpan, which is
                    // why the label below reads isDaySpan after the check.
                    if (!findTimeConflict("$hourStr:$minStr", position, isStart)){
                        if (isStart){
                            mList[position].fromTime = "$hourStr:$minStr"
                            binding.tvStartTime.text = "$hourStr:$minStr"
                        }else{
                            if (mList[position].isDaySpan == 1){
                                binding.tvEndTime.text = "$hourStr:$minStr(+1)"
                            }else{
                                binding.tvEndTime.text = "$hourStr:$minStr"
                            }
                            mList[position].toTime = "$hourStr:$minStr"
                            // Only accepted end-time changes are reported to the callback.
                            callback.onSyncTimeAddTime()
                        }
                    }else{
                        ToastUtil.showToast(mActivity, mActivity.getString(com.teldatro.lib_store_home.R.string.business_period_time_conflict))
                    }
                    // The dialog closes whether or not the time was accepted.
                    timeSelectDialog?.dismiss()
                }

                override fun cancel() {
                    timeSelectDialog?.dismiss()
                }

            }, 6, 1)

            // Presets the dialog to the field's current value, if it has one, on today's date.
            val initTimeStr  = if (isStart){
                mList[position].fromTime
            }else{
                mList[position].toTime
            }
            if (!StringUtils.isBlank(initTimeStr)){
                val hour = initTimeStr.split(":")[0].toInt()
                val min = initTimeStr.split(":")[1].toInt()
                val cal = Calendar.getInstance()
                cal[Calendar.HOUR_OF_DAY] = hour
                cal[Calendar.MINUTE] = min
                timeSelectDialog?.setPointTimeMills(cal.timeInMillis)
            }

            timeSelectDialog?.show()
        }


        /**
         * 查找时间冲突
         * @param hourMinStr 时间，格式："16:40"
         * @return true 表示冲突，false 表示不冲突
         */

        fun findTimeConflict(
            hourMinStr: String,
            position: Int,
            isStart: Boolean
        ): Boolean {

            // An empty list, an out-of-range position or an unparseable time all count as a
            // conflict, so nothing is written.
            if (mList.isNullOrEmpty() || position < 0 || position >= mList.size) return true

            val currentCalendar = parseTimeStrToCalendar(hourMinStr) ?: return true

            return if (isStart) {
                // 开始时间冲突检查
                checkStartTimeConflict(currentCalendar, position)
            } else {
                // 结束时间冲突检查
                checkEndTimeConflict(currentCalendar, position)
            }
        }

        private fun checkStartTimeConflict(
            currentCalendar: Calendar,
            position: Int
        ): Boolean {
            val model = mList[position]

            // 规则1：当前项不能晚于或等于自身结束时间
            if (!StringUtils.isBlank(model.toTime) && model.isDaySpan != 1) {
                val toTimeCal = parseTimeStrToCalendar(model.toTime) ?: return true
                if (currentCalendar.timeInMillis >= toTimeCal.timeInMillis) return true
            }

            // 规则2：当前项不能早于或等于上一项结束时间，或跨天至昨天的结束时间
            if (position > 0) {
                val prevModel = mList[position - 1]
                if (!StringUtils.isBlank(prevModel.toTime)) {
                    val prevToTime = parseTimeStrToCalendar(prevModel.toTime) ?: return true
                    if (currentCalendar.timeInMillis <= prevToTime.timeInMillis) return true
                }
            } else {
                val lastModel = mList.last()
                if (lastModel.isDaySpan == 1 && !StringUtils.isBlank(lastModel.toTime)) {
                    val lastToCal = parseTimeStrToCalendar(lastModel.toTime) ?: return true
                    if (currentCalendar.timeInMillis <= lastToCal.timeInMillis) return true
                }
            }
            return false
        }

        private fun checkEndTimeConflict(
            currentCalendar: Calendar,
            position: Int
        ): Boolean {
            val model = mList[position]

            // Only the last row may run past midnight, and only while no other row already spans a
            // day; any earlier row, or any row once another spans, must end on the same day.
            val isToStartOfDay =
                mList.withIndex().any { it.index != position && it.value.isDaySpan == 1 } || position < mList.size - 1 // 1 表示跨到下一天

            // Example with rows 09:00-12:00 and 14:00-? where the last row picks its end. 02:00 is
            // not after 09:00, so it is taken as the next day and isDaySpan becomes 1, unless
            // isWeekSeprate is 1. 13:00 passes this branch but fails the check below against
            // 14:00. 22:00 passes every check and clears isDaySpan.
            if (!isToStartOfDay) {
                val firstCal = parseTimeStrToCalendar(mList.first().fromTime) ?: return true
                if (currentCalendar.timeInMillis <= firstCal.timeInMillis) {
                    if (isWeekSeprate == 1){
                        return true
                    }else{
                        model.isDaySpan = 1
                        return false
                    }
                }
            }

            // From here the end is treated as the same day: it must be strictly after this row's
            // start and strictly before the next row's start.
            if (StringUtils.isBlank(model.fromTime)) return true
            val fromTimeCal = parseTimeStrToCalendar(model.fromTime) ?: return true
            if (currentCalendar.timeInMillis <= fromTimeCal.timeInMillis) return true


            if (position < mList.size - 1) {
                val nextModel = mList[position + 1]
                if (!StringUtils.isBlank(nextModel.fromTime)) {
                    val nextFromCal = parseTimeStrToCalendar(nextModel.fromTime) ?: return true
                    if (currentCalendar.timeInMillis >= nextFromCal.timeInMillis) return true
                }
            }

            // Reaching here means a same-day end, so any earlier day-span flag on this row is
            // cleared.
            model.isDaySpan = 0
            return false
        }

        /**
         * Returns today's date at the given hour and minute with seconds and milliseconds zeroed,
         * so comparing results orders them by time of day only. Returns null unless there are
         * exactly two numeric parts in range, e.g. "24:00" and "9" both give null.
         */
        fun parseTimeStrToCalendar(timeStr: String?): Calendar? {
            if (timeStr.isNullOrEmpty()) return null
            val parts = timeStr.split(":")
            if (parts.size != 2) return null
            val hour = parts[0].toIntOrNull() ?: return null
            val min = parts[1].toIntOrNull() ?: return null
            if (hour !in 0..23 || min !in 0..59) return null
            return Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, min)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        }

    }

    /**
     * onSyncTimeAddTime follows each accepted end time; onRemoveBusinessPeriodTime receives the
     * tapped row's position, and only when more than one row exists.
     */
    interface BusinessPeriodSettingCallBack{
        fun onSyncTimeAddTime()
        fun onRemoveBusinessPeriodTime(position : Int)
    }

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReportViewHolder(
            ItemBusinessPeriodTimesBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }

    /**
     * The cast holds because onCreateViewHolder only creates ReportViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ReportViewHolder).bindContent(position)
    }
}
