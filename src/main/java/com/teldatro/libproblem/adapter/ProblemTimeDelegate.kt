/*
 * Binds a time-filter row in a multi-type filter list, and claims only items whose type is 1.
 * convert fills the title and the start and end text from a ProblemFilterResult. It then wires
 * four mutually exclusive choices: all, custom, last week and last month. Each choice's handler
 * writes the chosen range straight back into that same result object. The result's startTime,
 * endTime and timeRange are the shared state, and the when block at the end of convert rereads
 * them to restore the highlighted choice each time the row is bound. Start, end and clean taps go
 * out through the optional IProblemFilterCallback with the item's id.
 */
package com.teldatro.libproblem.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
 * isHasClean controls whether the clean icon shows and isHideAll hides the "all" choice; with a
 * null callback the start, end and clean taps do nothing.
 */
class ProblemTimeDelegate(private val mContext: Context, private val isHasClean: Boolean, private val isHideAll: Boolean, private val callback: IProblemFilterCallback?) : ItemViewDelegate<ProblemFilterResult> {

    val TAG: String = "ProblemTimeDelegate"

    /**
     * One delegate serves every type-1 row, so this holds only the result most recently passed to
     * convert.
     */
    var data: ProblemFilterResult? = null

    override fun getItemViewLayoutId(): Int {
        // Non-CJK locales get the international layout; both layouts must define every view id
        // that convert looks up, or getView fails.
        if (!LanguageUtils.isCJK(mContext)) {
            return R.layout.item_problem_filter_time_international
        }
        return R.layout.item_problem_filter_time
    }

    /**
     * Only type 1 is routed here; every other ProblemFilterResult type needs its own delegate in
     * the same adapter.
     */
    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean {
        return item.type == 1
    }

    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {
        data = result
        val titleTV = holder.getView<TextView>(R.id.filter_title)
        val startTV = holder.getView<TextView>(R.id.problem_filter_time_start)
        val endTV = holder.getView<TextView>(R.id.problem_filter_time_end)
        val allTV = holder.getView<TextView>(R.id.tv_all)
        val definedTV = holder.getView<TextView>(R.id.tv_defined)
        val timeLayout = holder.getView<LinearLayout>(R.id.linear_time)
        val weekTV = holder.getView<TextView>(R.id.tv_week)
        val monthTV = holder.getView<TextView>(R.id.tv_month)
        val cleanIV = holder.getView<ImageView>(R.id.filter_clean)
        if (isHasClean) {
            cleanIV.visibility = View.VISIBLE
        } else {
            cleanIV.visibility = View.GONE
        }
        // Two fixed desc values are swapped for localized string resources and any other desc is
        // shown as is; a null desc leaves whatever text the view already holds.
        if (result.desc != null) {
            if (result.desc == "时间范围") {
                titleTV.text = mContext.getString(R.string.str_time_scope)
            } else if (result.desc == "申请日期") {
                titleTV.text = mContext.getString(R.string.application_date)
            } else {
                titleTV.text = result.desc
            }
        }
        // This only hides the view and never sets it visible, so when isHideAll is false
        // visibility comes from the layout.
        if (isHideAll) {
            allTV.visibility = View.GONE
        }
        // A null or empty time shows the prompt string instead of a blank field.
        startTV.text = if (TextUtils.isEmpty(result.startTime)) mContext.getString(R.string.select_start_time) else result.startTime
        endTV.text = if (TextUtils.isEmpty(result.endTime)) mContext.getString(R.string.select_end_time) else result.endTime
        // throttleFirst passes the first click and drops further clicks for 600 ms, so a double
        // tap yields a single onTimeClick.
        RxView.clicks(startTV)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The true flag marks the start field and the false flag marks the end field;
                    // the current value is passed so the picker can start from it.
                    callback?.onTimeClick(result.id, true, result.startTime)
                }
        RxView.clicks(endTV)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe {
                    callback?.onTimeClick(result.id, false, result.endTime)
                }

        // "All" clears both times and sets timeRange to -1; on the next bind the else branch below
        // sees an empty startTime and reselects "all".
        RxView.clicks(allTV).subscribe {
            timeLayout.visibility = View.GONE
            allTV.setBackgroundResource(R.drawable.problem_common_tv_bg)
            allTV.setTextColor(-0x6700)
            definedTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            definedTV.setTextColor(0x66000000)
            weekTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            weekTV.setTextColor(0x66000000)
            monthTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            monthTV.setTextColor(0x66000000)
            result.startTime = ""
            result.endTime = ""
            result.timeRange = -1
            startTV.text = mContext.getString(R.string.select_start_time)
            endTV.text = mContext.getString(R.string.select_end_time)
        }

        // Custom keeps any existing start and end and sets timeRange to -1, so on rebind it is
        // reselected only if startTime is non-empty; otherwise the row falls back to "all".
        RxView.clicks(definedTV).subscribe {
            timeLayout.visibility = View.VISIBLE
            definedTV.setBackgroundResource(R.drawable.problem_common_tv_bg)
            definedTV.setTextColor(-0x6700)
            allTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            allTV.setTextColor(0x66000000)
            weekTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            weekTV.setTextColor(0x66000000)
            monthTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            monthTV.setTextColor(0x66000000)
            result.timeRange = -1
        }

        RxView.clicks(weekTV).subscribe {
            timeLayout.visibility = View.GONE
            weekTV.setBackgroundResource(R.drawable.problem_common_tv_bg)
            weekTV.setTextColor(-0x6700)
            allTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            allTV.setTextColor(0x66000000)
            definedTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            definedTV.setTextColor(0x66000000)
            monthTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            monthTV.setTextColor(0x66000000)
            // Offsets -6 through 0 span seven values including today's, matching the timeRange of
            // 7 stored next.
            result.startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -6)
            result.endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
            result.timeRange = 7
            startTV.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -6)
            endTV.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
        }

        RxView.clicks(monthTV).subscribe {
            timeLayout.visibility = View.GONE
            monthTV.setBackgroundResource(R.drawable.problem_common_tv_bg)
            monthTV.setTextColor(-0x6700)
            allTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            allTV.setTextColor(0x66000000)
            definedTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            definedTV.setTextColor(0x66000000)
            weekTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            weekTV.setTextColor(0x66000000)

            // Offsets -29 through 0 span thirty values, matching the timeRange of 30 stored next.
            result.startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
            result.endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
            result.timeRange = 30
            startTV.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
            endTV.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
        }

        // The clean icon reports both id and type, so the callback can tell which kind of filter
        // to reset.
        RxView.clicks(cleanIV).subscribe {
            callback?.onItemClick(result.id, result.type)
        }
        KLog.i(TAG, "start time: " + result.startTime);
        // Restores the selected choice from the stored state on every bind; 7 and 30 select week
        // and month, and any other value, such as -1, falls through to else.
        when (result.timeRange) {
            7 -> {
                weekTV.setBackgroundResource(R.drawable.problem_common_tv_bg)
                weekTV.setTextColor(-0x6700)
                timeLayout.visibility = View.GONE
                definedTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                definedTV.setTextColor(0x66000000)
                monthTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                monthTV.setTextColor(0x66000000)

                allTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                allTV.setTextColor(0x66000000)

                // The dates are recomputed on each bind rather than reusing stored strings, so the
                // range follows the day the row is shown.
                result.startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -6)
                result.endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)

                startTV.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -6)
                endTV.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
            }

            30 -> {
                monthTV.setBackgroundResource(R.drawable.problem_common_tv_bg)
                monthTV.setTextColor(-0x6700)
                timeLayout.visibility = View.GONE
                definedTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                definedTV.setTextColor(0x66000000)
                weekTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                weekTV.setTextColor(0x66000000)

                allTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                allTV.setTextColor(0x66000000)

                // Same recomputation as the week case, with -29 giving a thirty-value span.
                result.startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
                result.endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)

                startTV.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
                endTV.text = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)

            }

            else -> {
                // A non-empty startTime with no preset range means a custom range, so the time
                // inputs are shown.
                if (!TextUtils.isEmpty(result.startTime)) {
                    timeLayout.visibility = View.VISIBLE
                    definedTV.setBackgroundResource(R.drawable.problem_common_tv_bg)
                    definedTV.setTextColor(-0x6700)

                    allTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                    allTV.setTextColor(0x66000000)
                } else {
                    // An empty startTime means "all", whatever endTime holds.
                    timeLayout.visibility = View.GONE
                    allTV.setBackgroundResource(R.drawable.problem_common_tv_bg)
                    allTV.setTextColor(-0x6700)

                    weekTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                    weekTV.setTextColor(0x66000000)

                    monthTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                    monthTV.setTextColor(0x66000000)

                    definedTV.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                    definedTV.setTextColor(0x66000000)

                    // endTime is cleared as well, so an end-only value never survives into the
                    // "all" state.
                    result.startTime = ""
                    result.endTime = ""
                    startTV.text = mContext.getString(R.string.select_start_time)
                    endTV.text = mContext.getString(R.string.select_end_time)
                }
            }
        }
    }
}
