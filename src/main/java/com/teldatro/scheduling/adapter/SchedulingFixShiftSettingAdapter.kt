/*
 * Shows one row per weekday of a fixed shift schedule, turning each GroupWeeksBean's weekDay
 * number into a day name and its templateId into either the chosen template's name or a rest
 * label. The adapter keeps no selection state of its own: both tap targets only report the row
 * position through the Callback. A change the callback makes to the bean shows only after the row
 * is bound again. The icon tap asks for that rebind itself, but the select-text tap does not.
 */
package com.teldatro.scheduling.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.scheduling.GroupWeeksBean
import com.teldatro.scheduling.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 固定班次适配器
 */
class SchedulingFixShiftSettingAdapter(activity: Activity,callback: Callback?) : BaseRecyclerViewAdapter<GroupWeeksBean>(activity) {

    /**
     * Both methods receive the adapter position that was captured when the row was last bound, not
     * a position read at tap time.
     */
    interface Callback {
        fun onItemSelected(position: Int)
        fun onItemSelectShift(position: Int)
    }

    /**
     * Nullable, and every click handler calls it through a safe call, so with null the taps report
     * nothing.
     */
    private val callback: Callback?

    init {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mHolder: RecyclerView.ViewHolder
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_scheduling_fix_shift_setting, parent, false)
        mHolder = FixShiftSettingViewHolder(v)
        return mHolder
    }

    inner class FixShiftSettingViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectIv: ImageView
        var titleTv: TextView
        var timeTv: TextView
        var selectTv: TextView

        init {
            selectIv = itemView.findViewById<ImageView>(R.id.iv_scheduling_select_shift)
            titleTv = itemView.findViewById<TextView>(R.id.tv_scheduling_shift_title)
            timeTv = itemView.findViewById<TextView>(R.id.tv_scheduling_shift_time)
            selectTv = itemView.findViewById<TextView>(R.id.tv_scheduling_select_shift)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mHolder: FixShiftSettingViewHolder = holder as FixShiftSettingViewHolder
        val bean = mList[position]
        onBindContent(mHolder, bean, position)
    }

    private fun onBindContent(holder: FixShiftSettingViewHolder, bean: GroupWeeksBean, position: Int) {
        // weekDay 1 to 7 maps Monday to Sunday in order, e.g. 3 shows the Wednesday string, while
        // 0, 8 or any other value falls to the exception string.
        when(bean.weekDay)
        {
            1 -> { holder.titleTv.text = mActivity.getString(R.string.monday) }
            2 -> { holder.titleTv.text = mActivity.getString(R.string.tuesday) }
            3 -> { holder.titleTv.text = mActivity.getString(R.string.wednesday) }
            4 -> { holder.titleTv.text = mActivity.getString(R.string.thursday) }
            5 -> { holder.titleTv.text = mActivity.getString(R.string.friday) }
            6 -> { holder.titleTv.text = mActivity.getString(R.string.saturday) }
            7 -> { holder.titleTv.text = mActivity.getString(R.string.sunday) }
            else -> { holder.titleTv.text = mActivity.getString(R.string.exception) }
        }
        // A non-null templateId marks the day as assigned, shown with the filled icon and the
        // template name, while null means a rest day with the normal icon and the rest text.
        if (bean.templateId != null) {
            holder.selectIv.setImageResource(R.drawable.kqpb_circle_deleted)
            holder.timeTv.text = bean.templateName
        } else {
            holder.selectIv.setImageResource(R.drawable.kqpb_circle_normal)
            holder.timeTv.text = mActivity.getString(R.string.rest)
        }

        // The callback runs before notifyItemChanged, so the redraw reads any change it made to
        // the bean at this position.
        holder.selectIv.setOnClickListener { v ->
            callback?.onItemSelected(position)
            notifyItemChanged(position)
        }
        // Nothing is redrawn here, so a shift chosen through this callback appears only when the
        // caller refreshes the row or list.
        holder.selectTv.setOnClickListener {
            callback?.onItemSelectShift(position)
        }
    }
}
