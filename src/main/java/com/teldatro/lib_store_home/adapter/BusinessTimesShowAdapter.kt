/*
 * Renders each business-hours entry as a card with its date range and a nested list of time
 * periods, and copies a text version of the card to the clipboard on a long press.
 * onCreateViewHolder inflates the card binding, and onBindViewHolder passes the position to
 * ReportViewHolder.bindContent, which reads the entry from the inherited mList. The entry's
 * isWeekSeprate flag decides two things: which rows go to the nested
 * BusinessTimesPeriodShowAdapter, and how the copied text is built. The week-day helpers turn day
 * indexes 0 to 6 into labels for that text.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_store_home.databinding.ItemBusinessTimesShowBinding
import com.teldatro.lib_store_home.model.BusinessTimeMainModel
import com.teldatro.lib_store_home.model.BusinessTimePeriodModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.DateChangeUtils.Week
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 * Description: 营业时间 展示
 */
class BusinessTimesShowAdapter(
    activity: Activity,
) : BaseRecyclerViewAdapter<BusinessTimeMainModel>(activity) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, so the RecyclerView itself attaches the card.
        val binding = ItemBusinessTimesShowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ReportViewHolder).bindContent(position)
    }

    /**
     * Holds the card binding. Because it is an inner class, it reads the outer adapter's mList and
     * mActivity directly.
     */
    inner class ReportViewHolder(private val binding: ItemBusinessTimesShowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills the card for mList[position], then sets its bottom margin and its long-click copy
         * action. Every bind rebuilds the whole card, including a new nested adapter.
         */
        fun bindContent(position: Int) {
            val model = mList[position]
            // The date line is shown only when both ends are non-blank. Otherwise it is cleared,
            // so a recycled card does not keep an earlier entry's range.
            if (!StringUtils.isBlank(model.fromDate) && !StringUtils.isBlank(model.toDate)) {
                // Each hyphen in both dates becomes a slash, and the R.string.zhi text sits
                // between the two ends with a space on each side.
                binding.tvDate.text = model.fromDate.replace("-","/") + " ${mActivity?.getString(R.string.zhi)} " + model.toDate.replace("-","/")
            } else {
                binding.tvDate.text = ""
            }
            // A new nested adapter is created on each bind and gets the same flag, so it can
            // render its rows in the matching mode.
            val adapter = BusinessTimesPeriodShowAdapter(mActivity, model.isWeekSeprate)
            binding.rvTimesShowPeriod.layoutManager = LinearLayoutManager(mActivity)
            binding.rvTimesShowPeriod.setHasFixedSize(true)
            // Nested scrolling is turned off on the inner list, which sits inside the outer
            // scrolling list.
            binding.rvTimesShowPeriod.isNestedScrollingEnabled = false
            // With flag 0, all days share one set of ranges, so multipleList is wrapped in a
            // single period whose first two arguments are -1. Any other value passes weekList
            // unchanged, one row per week-day span.
            if (model.isWeekSeprate == 0) {
                val periodModels: MutableList<BusinessTimePeriodModel> = ArrayList()
                periodModels.add(BusinessTimePeriodModel(-1, -1, model.multipleList))
                adapter.setList(periodModels)
            } else {
                adapter.setList(model.weekList)
            }
            binding.rvTimesShowPeriod.adapter = adapter
            //最后一个清除底部margin
            val layoutParams: ViewGroup.LayoutParams = binding.llBusinessTimeContainer.layoutParams
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Every card except the last gets a 12 dp bottom margin, converted with
            // DensityUtils.dp2px; the last card gets 0. With three entries, positions 0 and 1 get
            // the margin and position 2 does not.
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, if (position != mList.size - 1) DensityUtils.dp2px(mActivity, 12) else 0)
            binding.llBusinessTimeContainer.layoutParams = params

            // The listener captures this bind's model, so the copied text always matches the entry
            // most recently bound to this card.
            itemView.setOnLongClickListener { view ->
                val result = StringBuilder()
                result.append(binding.tvDate.text)
                // Example with flag 0 and two ranges, 09:00 to 18:00 and 22:00 to 02:00 with
                // isDaySpan 1: the copied text is the date line, a space, the everyday string,
                // then " 09:00-18:00 22:00-02:00(+1)".
                if (model.isWeekSeprate == 0) {
                    result.append(" ").append(mActivity.getString(R.string.everyday))
                    val singlePeriodModels = model.multipleList
                    for (singlePeriod in singlePeriodModels) {
                        val timeMessage = singlePeriod.fromTime + "-" + singlePeriod.toTime
                        // "(+1)" is added only when isDaySpan is 1; any other value adds nothing.
                        result.append(" ").append(timeMessage + if (singlePeriod.isDaySpan == 1) "(+1)" else "")
                    }
                } else {
                    result.append(" ")
                    val weekPeriodModels = model.weekList
                    for (weekPeriod in weekPeriodModels) {
                        // Chinese day labels are used when the system language code equals "zh",
                        // ignoring case. Any other language gets short English day names.
                        val isChinese = LanguageUtils.getSysLanguage(mActivity!!).language.equals("zh", true)
                        val weekDay = if (!isChinese) {
                            getWeekDayEnShort(weekPeriod.weekDayFrom) + " ${mActivity?.getString(R.string.zhi)} " + getWeekDayEnShort(weekPeriod.weekDayTo) + " "
                        } else {
                            getWeekDayCn(weekPeriod.weekDayFrom) + " ${mActivity?.getString(R.string.zhi)} " + getWeekDayCn(weekPeriod.weekDayTo)
                        }
                        result.append(weekDay)
                        val periodModels = weekPeriod.multipleList
                        for (periodModel in periodModels) {
                            val timeMessage = periodModel.fromTime + "-" + periodModel.toTime
                            result.append(" ").append(timeMessage + if (periodModel.isDaySpan == 1) "(+1)" else "")
                        }
                    }
                }
                // The copy and the confirmation toast happen only when the activity is non-null.
                if (mActivity != null) {
                    ClipboardUtils.copyText(mActivity, result.toString())
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.already_copy))
                }
                // Returning true consumes the long press, so no regular click follows it.
                true
            }
        }

        /**
         * Maps 0 (Monday) through 6 (Sunday) to localized day strings. Null or any other value
         * falls back to Week.SUNDAY.name_cn.
         */
        private fun getWeekDayCn(weekDay: Int?): String {
            var weekDayStr: String = Week.SUNDAY.name_cn
            when (weekDay) {
                0 -> {
                    weekDayStr =  mActivity.getString(R.string.monday)
                }
                1 -> {
                    weekDayStr =  mActivity.getString(R.string.tuesday)
                }
                2 -> {
                    weekDayStr =  mActivity.getString(R.string.wednesday)
                }
                3 -> {
                    weekDayStr =  mActivity.getString(R.string.thursday)
                }
                4 -> {
                    weekDayStr =  mActivity.getString(R.string.friday)
                }
                5 -> {
                    weekDayStr =  mActivity.getString(R.string.saturday)
                }
                6 -> {
                    weekDayStr =  mActivity.getString(R.string.sunday)
                }
            }
            return weekDayStr
        }

        /**
         * Maps 0 through 6 to the short English names from Week.MONDAY through Week.SUNDAY. Null
         * or any other value also returns Sunday's short name.
         */
        fun getWeekDayEnShort(weekDay: Int?): String {
            var weekDayStr: String = Week.SUNDAY.name_enShort
            when (weekDay) {
                0 -> {
                    weekDayStr = Week.MONDAY.name_enShort
                }
                1 -> {
                    weekDayStr = Week.TUESDAY.name_enShort
                }
                2 -> {
                    weekDayStr = Week.WEDNESDAY.name_enShort
                }
                3 -> {
                    weekDayStr = Week.THURSDAY.name_enShort
                }
                4 -> {
                    weekDayStr = Week.FRIDAY.name_enShort
                }
                5 -> {
                    weekDayStr = Week.SATURDAY.name_enShort
                }
                6 -> {
                    weekDayStr = Week.SUNDAY.name_enShort
                }
            }
            return weekDayStr
        }
    }

}
