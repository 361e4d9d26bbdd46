/*
 * Draws a date-range filter row for ProblemFilterResult items of type 1. It offers a custom range
 * with start and end pickers, plus preset week and month buttons. The bound item holds the state:
 * timeRange is 7, 30 or -1, and startTime and endTime hold strings formatted with
 * DateStyle.YYYY_MM_DD. Button taps write that state into the item and restyle the row at once,
 * while convert rebuilds the same look from the item on every bind, so the click handlers and the
 * closing when block must stay in step. Picking actual dates and clearing the row are left to
 * IProblemFilterCallback.
 */
package com.teldatro.libproblem.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

/**
 * @Desc: 问题回调时间选择
 *
 */

class NewProblemTimeDelegate(private val mContext: Context, private val isHasClean: Boolean,private val isHideAll: Boolean
                                  , private val callback: IProblemFilterCallback?): ItemViewDelegate<ProblemFilterResult> {

   /**
    * Holds the item from the latest convert call. In a recycled list this is whichever row was
    * bound last, not one fixed row.
    */
   var data: ProblemFilterResult? = null
    val TAG = "ProblemTimeDelegate"

    override fun getItemViewLayoutId(): Int {
        // Locales that LanguageUtils.isCJK does not accept get the international layout. convert
        // looks up the same view ids in either layout.
        if (!LanguageUtils.isCJK(mContext)) {
            return R.layout.item_problem_filter_time_international
        }
        return R.layout.item_problem_filter_time_new
    }

    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean {
        // Only items of type 1 are drawn with this delegate.
        return item.type == 1
    }

    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {
        data = result
        val title = holder.getView<TextView>(R.id.filter_title)
        val startTime = holder.getView<TextView>(R.id.problem_filter_time_start)
        val endTime = holder.getView<TextView>(R.id.problem_filter_time_end)
        val tvDefined = holder.getView<TextView>(R.id.tv_defined)
        val layoutTime = holder.getView<LinearLayout>(R.id.linear_time)
        val tvWeek = holder.getView<TextView>(R.id.tv_week)
        val tvMonth = holder.getView<TextView>(R.id.tv_month)
        val selectClean = holder.getView<ImageView>(R.id.filter_clean)
        if(isHasClean) {
            selectClean.visibility = View.VISIBLE
        } else {
            selectClean.visibility = View.GONE
        }
        // The two known descriptions map to localized titles, and other text is shown unchanged. A
        // null desc leaves the recycled title in place.
        result.desc?.let {
            when(it) {
                "时间范围" -> {
                    title.text = mContext.getString(R.string.str_time_scope)
                }
                "申请日期" -> {
                    title.text = mContext.getString(R.string.application_date)
                }
                else -> {
                    title.text = it
                }
            }
        }
        // A null or empty start time shows a prompt string instead of a date. The end time below
        // follows the same rule.
        startTime.text =  if (TextUtils.isEmpty(result.startTime)) {
            mContext.getString(R.string.select_start_time)
        } else {
            result.startTime
        }
        endTime.text =  if (TextUtils.isEmpty(result.endTime)) {
            mContext.getString(R.string.select_end_time)
        } else {
            result.endTime
        }

        /*
        *开始时间
         */
        RxView.clicks(startTime).throttleFirst(600,TimeUnit.MILLISECONDS).subscribe {
            // The start picker is called with true and the current start value, so the callback
            // knows which field to fill. Taps within 600 ms of the first are dropped.
            callback?.onTimeClick(result.id,true,result.startTime)
        }
        /*
        *结束时间
         */
        RxView.clicks(endTime).throttleFirst(600,TimeUnit.MILLISECONDS).subscribe {
            // false marks the end field, and the current end value is passed along.
            callback?.onTimeClick(result.id,false,result.endTime)
        }
        // Custom only reveals the pickers and sets timeRange to -1. startTime and endTime are
        // kept, so dates from an earlier preset stay until new ones are picked.
        RxView.clicks(tvDefined).subscribe{
            layoutTime.visibility = View.VISIBLE
            tvDefined.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvDefined.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
            tvWeek.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvWeek.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
            tvMonth.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvMonth.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
            result.timeRange = -1
        }
        /*
        *选中一周
         */
        RxView.clicks(tvWeek).subscribe {
            // Week hides the pickers and writes the dates into both the item and the views. The
            // offsets -6 through 0, counted inclusively, are seven steps, which matches timeRange
            // 7.
            layoutTime.visibility = View.GONE
            tvWeek.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvWeek.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_yellow_color))
            tvDefined.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvDefined.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
            tvMonth.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvMonth.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
            result.startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,-6)
            result.endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,0)
            result.timeRange = 7
            startTime.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,-6)
            endTime.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,0)
        }

        /*
        *选中月
         */
        RxView.clicks(tvMonth).subscribe {
            // Month works like week: the offsets -29 through 0, counted inclusively, are thirty
            // steps, which matches timeRange 30.
            layoutTime.visibility = View.GONE
            tvMonth.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvMonth.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_yellow_color))
            tvDefined.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvDefined.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
            tvWeek.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvWeek.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
            result.startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,-29)
            result.endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,0)
            result.timeRange = 30
            startTime.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,-29)
            endTime.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,0)
        }

        /*
        *清除选中的时间
         */
        RxView.clicks(selectClean).subscribe{
            // Clearing is reported through onItemClick with the item's own type.
            callback?.onItemClick(result.id,result.type)
        }

        // Logged before the when block, so for a preset it shows the stored value, not the one
        // recomputed below.
        KLog.i(TAG,"start time: " + result.startTime)
        // The preset is applied again on every bind. For 7 and 30 the dates are recomputed from
        // the current day rather than read back, so the stored strings follow the day of the
        // latest bind.
        when (result.timeRange) {
            7 -> {
                layoutTime.visibility = View.GONE
                tvDefined.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                tvDefined.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
                tvMonth.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                tvMonth.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
                tvWeek.setBackgroundResource(R.drawable.problem_common_tv_bg)
                tvWeek.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_yellow_color))
                result.startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,-6)
                result.endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,0)
                startTime.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,-6)
                endTime.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,0)
            }
            30 -> {
                layoutTime.visibility = View.GONE
                tvDefined.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                tvDefined.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
                tvWeek.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                tvWeek.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
                tvMonth.setBackgroundResource(R.drawable.problem_common_tv_bg)
                tvMonth.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_yellow_color))
                result.startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,-29)
                result.endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,0)
                startTime.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,-29)
                endTime.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,0)
            }
            else -> {
                // Any other timeRange, including -1, counts as custom once a start time exists.
                // The pickers show and custom is highlighted, but only the custom button's style
                // is set in this branch.
                if (!TextUtils.isEmpty(result.startTime )) {
                    layoutTime.visibility = View.VISIBLE
                    tvDefined.setBackgroundResource(R.drawable.problem_common_tv_bg)
                    tvDefined.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_yellow_color))
                } else {
                    // With no preset and no start time, every option is unselected and the pickers
                    // are hidden. Both dates become empty strings and the prompt texts are shown,
                    // so an end time without a start time is cleared as well.
                    layoutTime.visibility = View.GONE
                    tvWeek.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                    tvWeek.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
                    tvMonth.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                    tvMonth.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
                    tvDefined.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                    tvDefined.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF333333))
                    result.startTime = ""
                    result.endTime = ""
                    startTime.text = mContext.getString(R.string.select_start_time)
                    endTime.text = mContext.getString(R.string.select_end_time)
                }
            }
        }

    }
}
