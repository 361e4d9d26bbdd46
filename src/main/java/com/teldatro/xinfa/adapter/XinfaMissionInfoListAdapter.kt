/*
 * Binds each task entry of a list to a row with its type tag, name, time range and a status badge,
 * plus an icon that reports taps back to the owner. onCreateViewHolder inflates the item layout
 * into a ContentViewHolder, and onBindViewHolder casts every holder back to that type, so the two
 * must stay paired. Row content is read from mList by position, while the divider check reads
 * list. The adapter never changes an entry itself. Taps go through CommentClick.itemClick, and the
 * owner has to update the data and refresh the list for the icon to change.
 */
package com.teldatro.xinfa.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.xinfa.XinfaMissionInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.xinfa.R
import com.teldatro.xinfa.databinding.ItemXinfaMissionInfoBinding

class XinfaMissionInfoListAdapter(val activity: Activity, val callback: CommentClick) :
    BaseRecyclerViewAdapter<XinfaMissionInfo>(activity) {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ContentViewHolder
        val info: XinfaMissionInfo = mList[position]
        // The tag is hidden for a null, empty or whitespace-only typeName. Its text is still set
        // every time, so a recycled row never keeps an old tag.
        holder.binding.tvTag.visibility =
            if (info.typeName.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.binding.tvTag.text = info.typeName ?: ""
        // mission_name wins whenever StringUtils.isEmpty reports it has content; otherwise
        // missionName is shown. For example, an empty mission_name with missionName "Patrol" gives
        // "Patrol".
        holder.binding.tvDeviceName.text =
            if (!StringUtils.isEmpty(info.mission_name)) info.mission_name else info.missionName
        // The time line is hidden only when both ends are empty. With either end present it reads
        // start, spaced dash, end: "08:00" and "18:00" give "08:00 - 18:00".
        if (StringUtils.isEmpty(info.startTime) && StringUtils.isEmpty(info.endTime)) {
            holder.binding.tvTime.text = ""
            holder.binding.tvTime.visibility = View.GONE
        } else {
            holder.binding.tvTime.text = info.startTime + " - " + info.endTime
            holder.binding.tvTime.visibility = View.VISIBLE
        }
        // Each branch sets all four styles: state text color, state card background, time text
        // color and time card background. Holders are recycled, so any style left unset would
        // carry over from the previous row. Status 0 uses in_processing, 1 uses
        // task_self_status_default and 2 uses problem_date_over, each with its own pair of color
        // resources.
        when (info.taskStatus) {
            0 -> {
                holder.binding.tvState.text = activity.getString(R.string.in_processing)
                holder.binding.tvState.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_ff9900
                    )
                )
                holder.binding.cardStateBg.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_0DFF9900
                    )
                )
                holder.binding.tvTime.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_ff9900
                    )
                )
                holder.binding.cardTimeBg.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_0DFF9900
                    )
                )
            }

            1 -> {
                holder.binding.tvState.text = activity.getString(R.string.task_self_status_default)
                holder.binding.tvState.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_FF31AA65
                    )
                )
                holder.binding.cardStateBg.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_0F31AA65
                    )
                )
                holder.binding.tvTime.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_FF31AA65
                    )
                )
                holder.binding.cardTimeBg.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_0F31AA65
                    )
                )
            }

            2 -> {
                holder.binding.tvState.text = activity.getString(R.string.problem_date_over)
                holder.binding.tvState.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_B2B2B2
                    )
                )
                holder.binding.cardStateBg.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_0FB2B2B2
                    )
                )
                holder.binding.tvTime.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_B2B2B2
                    )
                )
                holder.binding.cardTimeBg.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_0FB2B2B2
                    )
                )
            }

            else -> {
                // Any other status blanks the label and makes both cards transparent. The time
                // text keeps the same color as status 2.
                holder.binding.tvState.text = ""
                holder.binding.tvState.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transparent
                    )
                )
                holder.binding.cardStateBg.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transparent
                    )
                )
                holder.binding.tvTime.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_B2B2B2
                    )
                )
                holder.binding.cardTimeBg.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.transparent
                    )
                )
            }
        }
        // The icon mirrors selected: unselected rows show ico_add_green and selected rows show
        // ico_remove_red.
        if (!info.selected) {
            holder.binding.ivPoint.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ico_add_green
                )
            )
        } else {
            holder.binding.ivPoint.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ico_remove_red
                )
            )
        }
        // The last row hides its divider with INVISIBLE, so the divider keeps its space in the
        // layout but draws nothing.
        if (position == list.lastIndex) {
            holder.binding.viewDivider.visibility = View.INVISIBLE
        } else {
            holder.binding.viewDivider.visibility = View.VISIBLE
        }

        // A new listener is set on every bind. A recycled holder therefore reports the entry and
        // position it was last bound to, not an earlier one.
        holder.binding.ivPoint.setOnClickListener {
            callback.itemClick(info, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The third argument is false because RecyclerView attaches the row to the parent itself.
        val binding = ItemXinfaMissionInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(binding)
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the row's views without lookups.
     */
    private inner class ContentViewHolder(var binding: ItemXinfaMissionInfoBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The owner implements this to handle a tap on the add/remove icon. It receives the tapped
     * entry and its position at bind time.
     */
    interface CommentClick {
        fun itemClick(model: XinfaMissionInfo, position: Int)
    }
}
