/*
 * Binds apply-record beans into list rows, each showing a title built from the apply type and the
 * start and end times, plus a coloured status badge. onCreateViewHolder inflates item_apply_record
 * and caches its views in ApplyRecordViewHolder. onBindViewHolder runs the base bind and then
 * bindContent, which rewrites the bean's time strings, fills its display fields and styles the
 * badge. Tapping a row passes the bound bean to the SetApplyCallback registered through
 * setOnItemClick.
 */
package com.teldatro.lib_sign.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.utils.ApplyUtils
import com.teldatro.model.sign.ApplyRecordBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

/**
 * 申请记录适配器
 */
class ApplyRecordAdapter(val activity: Activity?) :
    BaseRecyclerViewAdapter<ApplyRecordBean>(activity) {
    /**
     * Null until setOnItemClick runs, so taps before then do nothing.
     */
    private var applyCallback: SetApplyCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_apply_record, parent, false)
        return ApplyRecordViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ApplyRecordViewHolder, position)
    }

    private fun bindContent(holder: ApplyRecordViewHolder, position: Int) {
        // The divider is hidden only on the last item, so the list ends without a trailing line.
        if (position == list.size - 1) {
            holder.line.visibility = View.GONE
        } else {
            holder.line.visibility = View.VISIBLE
        }
        val info = list[position] as ApplyRecordBean

        if (info.startTime != null) {
            // Every "T" is replaced with the ri string if the text has one, otherwise every space
            // is; the result is written back into the bean, and becomes null if activity is null.
            info.startTime =
                if (info.startTime.contains("T")) activity?.getString(R.string.ri)
                    ?.let { info.startTime.replace("T", it) }
                else activity?.getString(R.string.ri)
                    ?.let { info.startTime.replace(" ", it) }


            // The display value drops the first eight and last three characters of the rewritten
            // text, so a 19-character string yields characters 8 through 15; empty texts or texts
            // of eight characters or fewer show as blank.
            if (!StringUtils.isEmpty(info.startTime) && info.startTime.length > 8) info.startWork4Show =
                info.startTime.substring(8, info.startTime.length - 3)
            else info.startWork4Show = ""
        }

        if (info.afterTime != null) {
            info.afterTime =
                if (info.afterTime.contains("T")) activity?.getString(R.string.ri)
                    ?.let { info.afterTime.replace("T", it) }
                else activity?.getString(R.string.ri)
                    ?.let { info.afterTime.replace(" ", it) }


            if (!StringUtils.isEmpty(info.afterTime) && info.afterTime.length > 8) info.afterWork4Show =
                info.afterTime.substring(8, info.afterTime.length - 3)
            else info.afterWork4Show = ""
        }

        // 67 为补签
        if (info.applyType == 67) {
            // Retroactive requests show only the start part, and the !! throws if activity is
            // null.
            holder.tvTitle.text =
                activity!!.getString(R.string.retroactive).toString() + "：" + info.startWork4Show
        } else {
            // Other types show the type name from ApplyUtils, then the start part, the zhi string
            // and the end part, all taken from the display fields set above.
            holder.tvTitle.text =
                ApplyUtils.getApplyTypeNameById(
                    info.applyType,
                    activity!!
                ) + "：" + info.startWork4Show + activity.getString(
                    R.string.zhi
                ) + info.afterWork4Show
        }
        // 申请状态：-2 已拒绝，-1 已通过，0 申请中
        when ((list[position] as ApplyRecordBean).state) {
            -2 -> {
                // Each state sets text, text colour and badge background together, so a recycled
                // holder gets all three replaced.
                holder.tvApplyStatus.text = activity.getString(R.string.live_connect_not_accept)
                holder.tvApplyStatus.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_FF1111
                    )
                )
                holder.tvApplyStatus.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.apply_record_refuse
                )
            }

            -1 -> {
                holder.tvApplyStatus.text = activity.getString(R.string.problem_pass)
                holder.tvApplyStatus.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_1CBB61
                    )
                )
                holder.tvApplyStatus.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.apply_record_pass
                )
            }

            // A state outside -2, -1 and 0 matches no branch and sets nothing on the badge.
            0 -> {
                holder.tvApplyStatus.text = activity.getString(R.string.applying)
                holder.tvApplyStatus.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_ff9900
                    )
                )
                holder.tvApplyStatus.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.apply_record_progress
                )
            }
        }
        // The callback is read at tap time, so one registered after binding still gets taps; it
        // receives the same bean whose fields were rewritten above.
        holder.llApplyLayout.setOnClickListener {
            if (applyCallback != null) {
                applyCallback?.setApplyClick(info)
            }
        }
    }

    /**
     * Finds the four row views once per holder, so binding does not repeat findViewById.
     */
    private class ApplyRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView
        val tvApplyStatus: TextView
        val line: View
        val llApplyLayout: RelativeLayout

        init {
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvApplyStatus = itemView.findViewById(R.id.tv_apply_status)
            line = itemView.findViewById(R.id.line)
            llApplyLayout = itemView.findViewById(R.id.rl_apply_layout)
        }
    }

    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    fun setOnItemClick(applyCallback: SetApplyCallback) {
        this.applyCallback = applyCallback
    }

    interface SetApplyCallback {
        fun setApplyClick(applyRecordBean: ApplyRecordBean?)
    }
}
