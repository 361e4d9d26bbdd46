/*
 * Binds per-department detection records into rows grouped under sticky date headers. Each row
 * shows failure and inspection counts, a rounded failure percentage, the day and a localized month
 * taken from statisticDate, and a nested wrapping list of labels split from labelNames. Headers
 * are keyed by statisticDate with its dashes removed, so adjacent records with the same date share
 * one header, which shows that date reformatted. Taps on the row and on the abnormal-result area
 * both pass the record to onItemClick.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ItemDetectionRateBinding
import com.teldatro.lib_problem_audit.databinding.ItemDetectionRateHeaderBinding
import com.teldatro.model.problemaudit.Record
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.AutoLineFeedLayoutManager

/**
 * @功能描述 : 云审计-检出率
 */
class AuditDetectionRateAdapter(activity: Activity?, private val onItemClick:(Record)->Unit) : BaseRecyclerViewAdapter<Record>(activity), StickyRecyclerHeadersAdapter<AuditDetectionRateAdapter.HeaderHolder> {

    var activity:Activity? = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemDetectionRateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as ViewHolder
        getList()[position].let {
            viewHolder.binding.tvAddress.text = it.deptName
            viewHolder.binding.tvTotalCheckoutNum.text = it.failureCount.toString()
            viewHolder.binding.tvTotalDetectionNum.text = it.inspectionCount.toString()
            // Rounds to the nearest whole number before adding the percent sign, so 12.5 shows as
            // 13%.
            viewHolder.binding.tvTotalDetectionrateNum.text = "${Math.round(it.failurePercent)}%"


            // Day and month are filled only when statisticDate is non-empty. The date string is
            // parsed to a timestamp and then formatted as a two-digit day and month.
            if (!TextUtils.isEmpty(it.statisticDate)) {
                viewHolder.binding.tvDay.text = TimeUtil.stampToDate("dd", TimeUtil.dateToStamp1(it.statisticDate))
                viewHolder.binding.tvMonth.text = getMonth(TimeUtil.stampToDate("MM", TimeUtil.dateToStamp1(it.statisticDate)))
            }
            // A fresh nested adapter and layout manager are attached on every bind, so labels from
            // the row's earlier record are not reused.
            var adapter = ItemDetectionRateAdapter(activity)
            viewHolder.binding.recycle.layoutManager = AutoLineFeedLayoutManager()
            viewHolder.binding.recycle.adapter = adapter
            it.labelNames?.let {
               var list =  getLabelList(it)
               adapter.refreshList(list)
            }
            viewHolder.binding.root.setOnClickListener { _ ->
                onItemClick(it)
            }
            viewHolder.binding.cslAbnormalResult.setOnClickListener { _ ->
                onItemClick(it)
            }
        }

    }

    /**
     * Splits on commas with no trimming, so "a,b" gives two labels and an empty string gives one
     * empty label.
     */
    fun getLabelList(labelNames:String):List<String> {

      return  labelNames.split(",")
    }

    private class ViewHolder internal constructor(var binding: ItemDetectionRateBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Takes a two-digit month and drops a leading zero, so "05" becomes "5". For non-Chinese
     * system languages it returns a slash and the short month name; otherwise it returns a slash,
     * the number and the month string.
     */
    fun getMonth(time: String): String {
        if (!LanguageUtils.getSysLanguage(mActivity).language.equals("zh", ignoreCase = true)) {
            val str = time.substring(0, 1)
            return if (str == "0") {
                "/" + DateChangeUtils.getMonthShort(time.substring(1, time.length))
            } else {
                "/" + DateChangeUtils.getMonthShort(time)
            }
        } else {
            val str = time.substring(0, 1)
            return if (str == "0") {
                "/" + time.substring(1, time.length) + mActivity.getString(R.string.month)
            } else {
                "/" + time + mActivity.getString(R.string.month)
            }
        }
    }

    override fun getHeaderId(position: Int): Long {
        // A date of the form YYYY-MM-DD becomes the number YYYYMMDD, so equal dates give equal ids
        // and share one header.
        return getItem(position).statisticDate.replace("-", "").toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderHolder {
        return HeaderHolder(ItemDetectionRateHeaderBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindHeaderViewHolder(holder: HeaderHolder, position: Int) {

        holder.onBindHead(position)
    }

    inner class HeaderHolder(private val binding: ItemDetectionRateHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBindHead(position: Int) {
            binding.tvHeader.text =
                    TimeUtil.stampToDate("M月d日", TimeUtil.dateToStamp1(getItem(position).statisticDate))
        }
    }


}
