/*
 * Shows business-hour periods, one row per BusinessTimePeriodModel, each with a label and a nested
 * list of its time spans. The adapter-wide isWeekSeprate decides the label for every row. A value
 * of 0 prints "everyday", and any other value prints a weekday range. The range uses short English
 * names unless the system language is Chinese, and resource names otherwise. Each bind builds a
 * fresh BusinessTimesTimeShowAdapter for the row's multipleList and attaches it to that row's
 * inner RecyclerView.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemBusinessTimesPeriodShowBinding
import com.teldatro.lib_store_home.model.BusinessTimePeriodModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils

/**
 * isWeekSeprate is read at bind time, so a change appears only on rows that are bound again.
 */
class BusinessTimesPeriodShowAdapter(
    activity: Activity?,
    // 营业时间类型：0-每天；其他-按周时间段
    var isWeekSeprate: Int
) : BaseRecyclerViewAdapter<BusinessTimePeriodModel>(activity) {



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemBusinessTimesPeriodShowBinding.inflate(layoutInflater, parent, false)
        // Every holder is a ReportViewHolder, which is what makes the cast in onBindViewHolder
        // hold.
        return ReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's binding runs first, then this row's content is filled.
        super.onBindViewHolder(holder, position)
        val reportViewHolder = holder as ReportViewHolder
        reportViewHolder.bindContent(position)
    }

    /**
     * Inner, so it can read getItem, mActivity and isWeekSeprate from the enclosing adapter.
     */
    inner class ReportViewHolder(private val binding: ItemBusinessTimesPeriodShowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindContent(position: Int) {
            val businessTimePeriodModel = getItem(position)
            binding.tvPeriod.text =
                if (isWeekSeprate == 0) {
                    mActivity.getString(R.string.everyday)
                } else {

                    // Any system language other than "zh" takes the English branch. For example,
                    // weekDayFrom 0 and weekDayTo 4 put Monday's and Friday's short names around
                    // the zhi connector.
                    if (!LanguageUtils.getSysLanguage(mActivity!!).language.equals("zh", ignoreCase = true)){
                        // 英文
                        getWeekDayEnShort(businessTimePeriodModel.weekDayFrom)+" "+
                                mActivity?.getString(R.string.zhi) + " " +
                                getWeekDayEnShort(businessTimePeriodModel.weekDayTo)+" "
                    }else{
                        getWeekDayCn(businessTimePeriodModel.weekDayFrom)+" "+
                                mActivity?.getString(R.string.zhi) + " " +
                                getWeekDayCn(businessTimePeriodModel.weekDayTo)
                    }

                }

            /**营业时间详情**/
            val businessTimesTimeShowAdapter = BusinessTimesTimeShowAdapter(mActivity)
            // The inner list gets a new vertical LinearLayoutManager each bind. With nested
            // scrolling off, it does not scroll on its own and moves with the outer list.
            binding.rvTimesShowTime.layoutManager = LinearLayoutManager(mActivity)
            binding.rvTimesShowTime.setHasFixedSize(true)
            binding.rvTimesShowTime.isNestedScrollingEnabled = false
            // The rows are set on the new adapter before it is attached, so the inner list first
            // lays out with the full multipleList.
            businessTimesTimeShowAdapter.setList(businessTimePeriodModel.multipleList)
            binding.rvTimesShowTime.adapter = businessTimesTimeShowAdapter
        }
        /**
         * Index 0 is Monday through 6 for Sunday, read from resources. Values outside 0..6 or null
         * keep the SUNDAY.name_cn default.
         */
        private fun getWeekDayCn(weekNumber: Int?): String {
            var weekName: String = DateChangeUtils.Week.SUNDAY.name_cn
            when (weekNumber) {
                0 -> weekName = mActivity.getString(R.string.monday)
                1 -> weekName = mActivity.getString(R.string.tuesday)
                2 -> weekName = mActivity.getString(R.string.wednesday)
                3 -> weekName = mActivity.getString(R.string.thursday)
                4 -> weekName = mActivity.getString(R.string.friday)
                5 -> weekName = mActivity.getString(R.string.saturday)
                6 -> weekName = mActivity.getString(R.string.sunday)
            }
            return weekName
        }
        /**
         * Same 0 = Monday … 6 = Sunday mapping with short English names. Anything unmatched gives
         * Sunday's short name.
         */
        fun getWeekDayEnShort(weekNumber: Int?): String {
            var weekName: String = DateChangeUtils.Week.SUNDAY.name_enShort
            when (weekNumber) {
                0 -> weekName = DateChangeUtils.Week.MONDAY.name_enShort
                1 -> weekName = DateChangeUtils.Week.TUESDAY.name_enShort
                2 -> weekName = DateChangeUtils.Week.WEDNESDAY.name_enShort
                3 -> weekName = DateChangeUtils.Week.THURSDAY.name_enShort
                4 -> weekName = DateChangeUtils.Week.FRIDAY.name_enShort
                5 -> weekName = DateChangeUtils.Week.SATURDAY.name_enShort
                6 -> weekName = DateChangeUtils.Week.SUNDAY.name_enShort
            }
            return weekName
        }
    }



}
