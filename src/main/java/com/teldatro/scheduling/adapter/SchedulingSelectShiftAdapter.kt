/*
 * Lists shift templates with a selection icon, in one of two modes chosen at construction. Single
 * choice is tracked by the adapter's currentPosition index, and multiple choice is stored in each
 * ShiftDetailBean's isSelect flag. Binding draws the icon from that state, and tapping the icon
 * updates the state and requests a redraw. clearList also resets the single-choice index, so a
 * newly loaded list starts with nothing picked.
 */
package com.teldatro.scheduling.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.scheduling.ShiftDetailBean
import com.teldatro.scheduling.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 班次选择
 */
class SchedulingSelectShiftAdapter(activity: Activity,currentType:Int) : BaseRecyclerViewAdapter<ShiftDetailBean>(activity) {

    /**
     * These are the values currentType is compared against; any other value matches neither
     * branch, so no icon is set and taps do nothing.
     */
    companion object{
        var TYPE_SINGLE = 0
        var TYPE_MULT = 1
    }

    var currentType = 0
    /**
     * -1 means no row is chosen, since adapter positions start at 0.
     */
    var currentPosition = -1

    init {
        this.currentType = currentType
    }

    override fun clearList() {
        super.clearList()
        currentPosition = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mHolder: RecyclerView.ViewHolder
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_scheduling_select_shift, parent, false)
        mHolder = SelectShiftViewHolder(v)
        return mHolder
    }

    inner class SelectShiftViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectShiftIv: ImageView
        var shiftTitleTv: TextView
        var shiftTimeTv: TextView

        init {
            selectShiftIv = itemView.findViewById<ImageView>(R.id.iv_scheduling_select_shift)
            shiftTitleTv = itemView.findViewById<TextView>(R.id.tv_scheduling_shift_title)
            shiftTimeTv = itemView.findViewById<TextView>(R.id.tv_scheduling_shift_time)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mHolder: SelectShiftViewHolder = holder as SelectShiftViewHolder
        val bean = mList[position]
        onBindContent(mHolder, bean, position)
    }

    private fun onBindContent(holder: SelectShiftViewHolder, bean: ShiftDetailBean, position: Int) {
        holder.shiftTitleTv.text = bean.templateName
        holder.shiftTimeTv.text = bean.shiftTime
        // Single mode compares indices, not beans, so if the list changes without clearList the
        // mark stays on whatever item now sits at that index.
        if (currentType == TYPE_SINGLE){
            if (currentPosition == position){
                holder.selectShiftIv.setImageResource(R.drawable.kqpb_circle_deleted)
            }else{
                holder.selectShiftIv.setImageResource(R.drawable.kqpb_circle_normal)
            }
        }else if (currentType == TYPE_MULT){
            if (bean.isSelect){
                holder.selectShiftIv.setImageResource(R.drawable.kqpb_circle_deleted)
            }else{
                holder.selectShiftIv.setImageResource(R.drawable.kqpb_circle_normal)
            }
        }
        holder.selectShiftIv.setOnClickListener {
            if (currentType == TYPE_SINGLE){
                // Tapping the already chosen row does nothing, so a single choice can only be
                // moved, not cleared. Moving it redraws every row so the previously marked row
                // loses its mark.
                if (currentPosition != position){
                    currentPosition = position
                    notifyDataSetChanged()
                }
            }else if (currentType == TYPE_MULT){
                // Flips the flag on the list's own bean, so the choice survives rebinds and only
                // this row needs a redraw.
                bean.isSelect = !bean.isSelect
                notifyItemChanged(position)
            }
        }
    }
}
