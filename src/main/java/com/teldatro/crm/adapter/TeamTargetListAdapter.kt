/*
 * Shows each team member's target completion as a row with a name, a percentage label and a
 * SimpleProgressBar, reading CrmPersonalTargetInfo items from the base adapter's list.
 * onCreateViewHolder inflates the single row layout, and onBindViewHolder casts to that holder
 * type and hands off to bindContent. bindContent writes either the real values or a masked row,
 * depending on the item's show flag. Both branches style the bar the same way; only the texts and
 * the progress differ.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.crm.CrmPersonalTargetInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.SimpleProgressBar
import kotlin.math.roundToInt

class TeamTargetListAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<CrmPersonalTargetInfo>(activity) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ClueIndustryViewHolder(
            layoutInflater.inflate(R.layout.item_team_target_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindContent(holder as ClueIndustryViewHolder, position)
    }

    /**
     * Every style value is set again on each bind, so a recycled row never keeps settings left by
     * the item it showed before.
     */
    private fun bindContent(holder: ClueIndustryViewHolder, position: Int) {
        val item = list[position]
        if (item.show) {
            holder.tvName.text = item.username
            val mtypeFace = Typeface.createFromAsset(mActivity.assets, "font/sz_teldatro_regular.otf")
            holder.tvPercent.typeface = mtypeFace
            holder.tvPercent.text = item.rate.toString() + "%"


            holder.bar.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)
            // The bar is capped at 100 while the label keeps the raw rate: a rate of 130.0 shows
            // "130.0%" with a full bar, and 67.6 rounds to 68. Values below zero are passed on
            // without a lower bound.
            holder.bar.setProgress(if (item.rate > 100.0) 100 else item.rate.roundToInt())
            holder.bar.setReachedBarColor(ContextCompat.getColor(mActivity,R.color.color_1CBB61))
            holder.bar.setReachedBarHeight(DeviceUtils.dp2px(mActivity,4))
            holder.bar.setUnreachedBarColor(ContextCompat.getColor(mActivity,R.color.color_EDEDED))
            holder.bar.setUnreachedBarHeight(DeviceUtils.dp2px(mActivity,4))
            holder.bar.cornerRadius = DeviceUtils.dp2px(mActivity,2).toFloat()


        } else {

            holder.tvName.text = "***"
            val mtypeFace = Typeface.createFromAsset(mActivity.assets, "font/sz_teldatro_regular.otf")
            holder.tvPercent.typeface = mtypeFace
            holder.tvPercent.text = "***%"

            holder.bar.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)
            // Progress is reset to 0 so that a recycled row cannot show the previous item's rate.
            holder.bar.setProgress(0)
            holder.bar.setReachedBarColor(ContextCompat.getColor(mActivity,R.color.color_1CBB61))
            holder.bar.setReachedBarHeight(DeviceUtils.dp2px(mActivity,4))
            holder.bar.setUnreachedBarColor(ContextCompat.getColor(mActivity,R.color.color_EDEDED))
            holder.bar.setUnreachedBarHeight(DeviceUtils.dp2px(mActivity,4))
            holder.bar.cornerRadius = DeviceUtils.dp2px(mActivity,2).toFloat()
        }


    }

    class ClueIndustryViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvPercent: TextView = view.findViewById(R.id.tv_complete_percent)
        var bar: SimpleProgressBar = view.findViewById(R.id.simple_bar)

    }

}
