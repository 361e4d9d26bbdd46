/*
 * Binds personal target rows: each row shows the completed amount against the target amount, a
 * percentage and a progress bar, and the last row also shows how far through the current month
 * today is. When an item's show flag is false, the same layout is filled with masked text and
 * empty bars instead. Items come from the BaseRecyclerViewAdapter list, and each bind sets every
 * bar property, so recycled holders carry nothing over.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemPersonalTargetListBinding
import com.teldatro.model.crm.CrmPersonalTargetInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.SimpleProgressBar
import java.util.Date
import kotlin.math.roundToInt

class PersonalTargetListAdapter(activity: Activity) : BaseRecyclerViewAdapter<CrmPersonalTargetInfo>(activity) {


    /**
     * Holds the view binding, created once per inflated row, so bindContent reaches the row's
     * views without repeated lookups.
     */
    class ClueIndustryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemPersonalTargetListBinding

        init {
            binding = ItemPersonalTargetListBinding.bind(view)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_personal_target_list, parent, false)
        return ClueIndustryViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only returns ClueIndustryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindContent(holder as ClueIndustryViewHolder, position)
    }

    private fun bindContent(holder: ClueIndustryViewHolder, position: Int) {
        // The font is loaded from assets on each bind and applied to every number text in the row.
        val typeFace = Typeface.createFromAsset(mActivity.assets, "font/sz_teldatro_regular.otf")
        val info = list[position]
        if (info.show) {
            holder.binding.tvTargetCount.typeface = typeFace
            // Shows completeAmount and targetAmount as they convert to text, joined by a slash and
            // followed by a separator bar.
            holder.binding.tvTargetCount.text = "${info.completeAmount}/${info.targetAmount} |"
            holder.binding.tvTargetPercent.typeface = typeFace
            holder.binding.tvTargetPercent.text = "${info.rate}%"
            // The bar is capped at 100 while the text keeps the raw rate, so a rate of 125 shows
            // "125%" with a full bar, and 87.6 shows "87.6%" with the bar at 88.
            holder.binding.simpleBarTarget.progress = if (info.rate > 100) 100 else info.rate.roundToInt()
            holder.binding.simpleBarTarget.progressTextVisibility = SimpleProgressBar.ProgressTextVisibility.Invisible
            holder.binding.simpleBarTarget.reachedBarColor = ContextCompat.getColor(mActivity, R.color.color_1CBB61)
            // Both bar heights are 4 dp and the corner radius is 2 dp, converted to pixels by
            // DeviceUtils.dp2px.
            holder.binding.simpleBarTarget.reachedBarHeight = DeviceUtils.dp2px(mActivity, 4)
            holder.binding.simpleBarTarget.unreachedBarColor = ContextCompat.getColor(mActivity, R.color.color_EDEDED)
            holder.binding.simpleBarTarget.unreachedBarHeight = DeviceUtils.dp2px(mActivity, 4)
            holder.binding.simpleBarTarget.cornerRadius = DeviceUtils.dp2px(mActivity, 2).toFloat()
            // Only the final row shows the month-time block; every other row hides it with GONE,
            // which also resets a recycled holder that was once last.
            if (position == mList.lastIndex) {
                holder.binding.llTime.visibility = View.VISIBLE
                val day = DateChangeUtils.getDay(Date())
                val count = DateChangeUtils.getThisMonthDaysCount()
                holder.binding.tvTimeCount.typeface = typeFace
                holder.binding.tvTimeCount.text = "$day/$count |"
                holder.binding.tvTimePercent.typeface = typeFace
                // The day of the month divided by the number of days in this month gives the
                // elapsed percentage; for example, day 15 of 30 gives 50, and day 10 of 31 gives
                // 32.
                val roundPercent = (day * 1.0 / count * 100).roundToInt()
                holder.binding.tvTimePercent.text = "$roundPercent%"
                holder.binding.simpleBarTime.progress = roundPercent
                holder.binding.simpleBarTime.progressTextVisibility = SimpleProgressBar.ProgressTextVisibility.Invisible
                holder.binding.simpleBarTime.reachedBarColor = ContextCompat.getColor(mActivity, R.color.color_ff9900)
                holder.binding.simpleBarTime.reachedBarHeight = DeviceUtils.dp2px(mActivity, 4)
                holder.binding.simpleBarTime.unreachedBarColor = ContextCompat.getColor(mActivity, R.color.color_EDEDED)
                holder.binding.simpleBarTime.unreachedBarHeight = DeviceUtils.dp2px(mActivity, 4)
                holder.binding.simpleBarTime.cornerRadius = DeviceUtils.dp2px(mActivity, 2).toFloat()
            } else {
                holder.binding.llTime.visibility = View.GONE
            }
        } else {
            // Masked mode keeps the same fonts and bar styling but shows asterisks and zero
            // progress, so toggling show changes only the values.
            holder.binding.tvTargetCount.typeface = typeFace
            holder.binding.tvTargetCount.text = "***/*** |"
            holder.binding.tvTargetPercent.typeface = typeFace
            holder.binding.tvTargetPercent.text = "**%"
            holder.binding.simpleBarTarget.progress = 0
            holder.binding.simpleBarTarget.progressTextVisibility = SimpleProgressBar.ProgressTextVisibility.Invisible
            holder.binding.simpleBarTarget.reachedBarColor = ContextCompat.getColor(mActivity, R.color.color_1CBB61)
            holder.binding.simpleBarTarget.reachedBarHeight = DeviceUtils.dp2px(mActivity, 4)
            holder.binding.simpleBarTarget.unreachedBarColor = ContextCompat.getColor(mActivity, R.color.color_EDEDED)
            holder.binding.simpleBarTarget.unreachedBarHeight = DeviceUtils.dp2px(mActivity, 4)
            holder.binding.simpleBarTarget.cornerRadius = DeviceUtils.dp2px(mActivity, 2).toFloat()
            // The time block is masked too, so the month progress is hidden whenever the last
            // item's show flag is false.
            if (position == mList.lastIndex) {
                holder.binding.llTime.visibility = View.VISIBLE
                holder.binding.tvTimeCount.typeface = typeFace
                holder.binding.tvTimeCount.text = "***/*** |"
                holder.binding.tvTimePercent.typeface = typeFace
                holder.binding.tvTimePercent.text = "**%"
                holder.binding.simpleBarTime.progress = 0
                holder.binding.simpleBarTime.progressTextVisibility = SimpleProgressBar.ProgressTextVisibility.Invisible
                holder.binding.simpleBarTime.reachedBarColor = ContextCompat.getColor(mActivity, R.color.color_ff9900)
                holder.binding.simpleBarTime.reachedBarHeight = DeviceUtils.dp2px(mActivity, 4)
                holder.binding.simpleBarTime.unreachedBarColor = ContextCompat.getColor(mActivity, R.color.color_EDEDED)
                holder.binding.simpleBarTime.unreachedBarHeight = DeviceUtils.dp2px(mActivity, 4)
                holder.binding.simpleBarTime.cornerRadius = DeviceUtils.dp2px(mActivity, 2).toFloat()
            } else {
                holder.binding.llTime.visibility = View.GONE
            }

        }


    }
}
