/*
 * Shows EventLabel items as selectable chips, where the row at selectPosition gets a highlighted
 * background and text colour chosen by labelId. The ids -999, -998 and -996 each get their own
 * drawable and colour, and every other id shares one. The same three ids show only the label name,
 * while the others also show totalTimes. A tap only passes the position and the item to the
 * callback and does not move the highlight. The highlight moves when updataSelectPosition stores a
 * new index and redraws all rows.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemVideoEventBinding
import com.teldatro.model.ai.event.EventLabel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemGroupEventAdapter(activity: Activity, private val callback: (Int, EventLabel) ->
Unit) :
    BaseRecyclerViewAdapter<EventLabel>(activity) {

    /**
     * This starts at 0, so the first row is highlighted before any update. A value outside the
     * list range highlights no row.
     */
    var selectPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val findingsLabelBinding =
            ItemVideoEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(findingsLabelBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val data = mList[position]!!
        // getSelectContentColor returns a drawable resource used as the background, not a colour
        // value.
        holder.binding.root.setBackgroundResource(
            if (selectPosition == position) getSelectContentColor(data.labelId)
            else R.drawable.bg_event_unselect
        )
        // Ids other than the three special ones get the count appended, so labelName "Door" with
        // totalTimes 5 shows "Door(5)".
        holder.binding.btvName.text =
            if (data.labelId == -999 || data.labelId == -998 || data.labelId == -996) data.labelName else "${
                data
                    .labelName
            }(${data.totalTimes})"
        // getSelectTextColor already resolves the colour int, so both branches hand setTextColor a
        // colour value.
        holder.binding.btvName.setTextColor(
            if (selectPosition == position) getSelectTextColor(data.labelId)
            else ContextCompat.getColor(mActivity, R.color.color_FF333333)
        )

        // A null serveType hides the marker, the same as any value other than 2.
        holder.binding.btvSet.visibility =
            if (data.serveType != null && data.serveType == 2) View.VISIBLE else View.GONE

        // Categories 2 to 6 map to fixed tag texts, and any other value hides the tag so a
        // recycled row shows no stale tag.
        when (data.category) {
            2 -> {
                holder.binding.btvTag.visibility = View.VISIBLE
                holder.binding.btvTag.text = "A1"
            }
            3 -> {
                holder.binding.btvTag.visibility = View.VISIBLE
                holder.binding.btvTag.text = "Nvr"
            }
            4 -> {
                holder.binding.btvTag.visibility = View.VISIBLE
                holder.binding.btvTag.text = "PC4i"
            }
            5 -> {
                holder.binding.btvTag.visibility = View.VISIBLE
                holder.binding.btvTag.text = "PC8-B"
            }
            6 -> {
                holder.binding.btvTag.visibility = View.VISIBLE
                holder.binding.btvTag.text = "T1"
            }
            else -> {
                holder.binding.btvTag.visibility = View.GONE
            }
        }

        // The position and data are captured at bind time, so the callback receives the item this
        // row was last bound with.
        holder.binding.root.setOnClickListener {
            callback(position, data)
        }
    }


    /**
     * Every row is redrawn so that the old and the new selection both rebind their background and
     * text colour.
     */
    fun updataSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    /**
     * Returns a drawable resource id that the bind passes to setBackgroundResource.
     */
    fun getSelectContentColor(id: Int): Int {
        return when (id) {
            -999 -> R.drawable.bg_pos_event_select
            -998 -> R.drawable.bg_detection_event_select
            -996 -> R.drawable.bg_flow_event_select
            else -> R.drawable.bg_ai_event_select
        }
    }

    /**
     * Returns a resolved colour int obtained from ContextCompat with mActivity.
     */
    fun getSelectTextColor(id: Int): Int {
        return when (id) {
            -999 -> ContextCompat.getColor(mActivity, R.color.color_FF7840D3)
            -998 -> ContextCompat.getColor(mActivity, R.color.color_FF00BDA3)
            -996 -> ContextCompat.getColor(mActivity, R.color.color_FFFF7500)
            else -> ContextCompat.getColor(mActivity, R.color.color_FF3C59FF)
        }
    }

    private inner class ViewHolder(var binding: ItemVideoEventBinding) :
        RecyclerView.ViewHolder(binding.root)

}
