/*
 * Renders the filter-list entries whose type is 2 as a date-range filter. It has an "all" chip and
 * a "custom" chip, and the start and end fields appear only in custom mode. convert sets the title
 * and the time texts from the ProblemFilterResult and subscribes click handlers that report to the
 * IProblemFilterCallback. It then picks the mode from whether startTime is empty. Both choosing
 * "all" and binding an entry with an empty start time write empty start and end times into the
 * result object itself, so the cleared values persist in the data the list holds.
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
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class NewProblemExpirationTimeDelegate(
    private val mContext: Context,
    private val isHasClean: Boolean,
    private val callback: IProblemFilterCallback?
) : ItemViewDelegate<ProblemFilterResult> {

    /**
     * Holds only the most recently bound result. Each convert call overwrites it.
     */
    var data: ProblemFilterResult? = null
    val TAG = "ProblemTimeDelegate"

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_problem_expiration_time_new
    }

    override fun isForViewType(item: ProblemFilterResult, position: Int): Boolean {
        // This delegate is chosen only for entries with type 2. Other types fall to other
        // delegates in the list.
        return item.type == 2
    }

    override fun convert(holder: ViewHolder, result: ProblemFilterResult, position: Int) {
        data = result
        val title: TextView = holder.getView<TextView>(R.id.filter_title)
        val timeStart: TextView = holder.getView<TextView>(R.id.problem_filter_time_start)
        val timeEnd: TextView = holder.getView<TextView>(R.id.problem_filter_time_end)
        val tvAll: TextView = holder.getView<TextView>(R.id.tv_all)
        val tvDefined: TextView = holder.getView<TextView>(R.id.tv_defined)
        val linearTime: LinearLayout = holder.getView<LinearLayout>(R.id.linear_time)
        val imgClean: ImageView = holder.getView<ImageView>(R.id.filter_clean)

        if (isHasClean) {
            imgClean.visibility = View.VISIBLE
        } else {
            imgClean.visibility = View.GONE
        }

        val desc = result.desc
        // A desc equal to the fixed key string is replaced by the localized expiration_time
        // resource, and any other desc is shown as it is. A null desc leaves the title text
        // unchanged.
        if (desc != null) {
            when (desc) {
                "到期时间" -> {
                    title.text = mContext.getString(R.string.expiration_time)
                }
                else -> {
                    title.text = desc
                }
            }
        }
        // An empty or null time shows the placeholder resource instead of a value.
        if (TextUtils.isEmpty(result.startTime)) {
            timeStart.text = mContext.getString(R.string.select_start_time)
        } else {
            timeStart.text = result.startTime
        }
        if (TextUtils.isEmpty(result.endTime)) {
            timeEnd.text = mContext.getString(R.string.select_end_time)
        } else {
            timeEnd.text = result.endTime
        }

        // throttleFirst passes the first tap and drops further taps for 600 ms. The callback gets
        // the entry id, true for the start field, and the current start time.
        RxView.clicks(timeStart).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe {
            if (callback != null) {
                callback!!.onTimeClick(result.id, true, result.startTime)
            }
        }

        // This works like the start field, but passes false and the end time.
        RxView.clicks(timeEnd).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe {
            if (callback != null) {
                callback!!.onTimeClick(result.id, false, result.endTime)
            }
        }

        // "All" clears both times on the result, restores the placeholders and swaps the chip
        // styles. It then notifies the callback through onClearInfo with 0.
        RxView.clicks(tvAll).subscribe {
            linearTime.visibility = View.GONE
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
            tvDefined.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvDefined.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
            result.startTime = ""
            result.endTime = ""
            timeStart.text = mContext.getString(R.string.select_start_time)
            timeEnd.text = mContext.getString(R.string.select_end_time)
            if (callback != null) {
                callback!!.onClearInfo(0)
            }
        }

        // "Custom" only reveals the time fields and swaps the chip styles. It does not change the
        // result or notify the callback.
        RxView.clicks(tvDefined).subscribe {
            linearTime.visibility = View.VISIBLE
            tvDefined.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvDefined.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
        }

        KLog.i(TAG, "start time: " + result.startTime)

        // The clean icon reports the entry's id and type to the callback.
        RxView.clicks(imgClean).subscribe {
            if (callback != null) {
                callback!!.onItemClick(result.id, result.type)
            }
        }

        // The initial mode depends on startTime alone. For example, an entry with an empty
        // startTime but a set endTime takes the else branch, which also clears endTime.
        if (!TextUtils.isEmpty(result.startTime)) {
            linearTime.visibility = View.VISIBLE
            tvDefined.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvDefined.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
        } else {
            linearTime.visibility = View.GONE
            tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
            tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color))
            tvDefined.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            tvDefined.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF333333))
            result.startTime = ""
            result.endTime = ""
            timeStart.text = mContext.getString(R.string.select_start_time)
            timeEnd.text = mContext.getString(R.string.select_end_time)
        }

    }

}
