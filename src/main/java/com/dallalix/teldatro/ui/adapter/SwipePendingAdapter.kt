/*
 * Binds pending to-do messages into card rows, giving recommended items a gradient label and
 * tinted card, and building deadline text from the item's status and how far its end time lies
 * behind the current time. onCreateViewHolder inflates the generated binding, and onBindViewHolder
 * reads each bean from the base adapter's mList. Each card's click reports the row's position
 * through onItemClick.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.R
import com.teldatro.enums.MessageEnum
import com.teldatro.enums.MessageNotify
import com.teldatro.lib_full_calendar.databinding.ItemFullPending1Binding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import java.util.concurrent.TimeUnit

class SwipePendingAdapter(val activity: Activity?, private val onItemClick: (Int) -> Unit) :
    BaseRecyclerViewAdapter<PendingTodoMsgBean?>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemFullPending1Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val normalList: PendingTodoMsgBean = mList[position]!!
        // Only isRecommend == 1 shows the label; every bind sets both visibility and background,
        // so a recycled holder never keeps the previous row's look.
        if (normalList.isRecommend == 1) {
            holder.binding.tvRecommen.visibility = View.VISIBLE
            // Gradient width is estimated as text size times character count, e.g. 14px text with
            // 4 characters gives 56px; past that width CLAMP repeats the end color.
            val length: Float = holder.binding.tvRecommen.getTextSize() * holder.binding.tvRecommen.getText().length
            // 绘制渐变色
            val beginColor: Int = ContextCompat.getColor(mActivity, R.color.color_FFFF7000)
            val endColor: Int =  ContextCompat.getColor(mActivity, R.color.color_FF8C64FF)
            // Null positions spread the two colors evenly from x = 0 to length.
            val linearGradient: Shader = LinearGradient(0f, 0f, length, 0f, intArrayOf(beginColor, endColor), null, Shader.TileMode.CLAMP)
            holder.binding.tvRecommen.paint.shader = linearGradient
            holder.binding.ctlPra.setBackgroundResource(R.drawable.bg_b3fd6f03_to_b38c64fc)
        } else {
            holder.binding.tvRecommen.visibility = View.GONE
            holder.binding.ctlPra.setBackgroundResource(R.drawable.bg_white_radius_16)
        }
        val normalIntTypeNew = MessageNotify.setMessageIntTypeNew(normalList.category)
        holder.binding.tvTypeName.text = normalList.title
        holder.binding.ivIcon.setImageResource(MessageEnum.getDrawable(normalIntTypeNew))
        holder.binding.tvContent.text = normalList.content
        // An empty or null createTime clears the text rather than leaving a recycled row's old
        // time.
        if (!TextUtils.isEmpty(normalList.createTime)) {
            holder.binding.tvCreateTime.text = DateChangeUtils.setDateTime(activity, normalList.createTime)
        } else {
            holder.binding.tvCreateTime.text = ""
        }
        if (!TextUtils.isEmpty(normalList.endTime)) {
            holder.binding.tvDeadline.visibility = View.VISIBLE
            // The stamp is compared with System.currentTimeMillis below, so it is read as epoch
            // milliseconds.
            val stamp = TimeUtil.dateToStamp(normalList.endTime)
            val currentTimeMillis = System.currentTimeMillis()
            // Status 1 is checked before the overdue test, so such items stay grey even when their
            // end time has passed.
            if (normalList.status == 1) {
                holder.binding.tvDeadline.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                // Dates in the current year drop the year; a trailing space separates the date
                // from the suffix string.
                holder.binding.tvDeadline.text =
                    (if (DateChangeUtils.isCurrentYear(stamp)) TimeUtil.stampToDate("MM/dd HH:mm", stamp) + " " else TimeUtil.stampToDate("yyyy/MM/dd HH:mm", stamp) + " ") + mActivity.getString(
                        R.string.pending_as_of
                    )
            } else if (stamp < System.currentTimeMillis()) {
                holder.binding.tvDeadline.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111_60))

                // toDays truncates, so anything under 24 hours overdue counts as 0 and shows only
                // the date; 30 hours overdue gives 1 and adds the bracketed day count.
                if (TimeUnit.MILLISECONDS.toDays(currentTimeMillis - stamp) == 0L) {
                    holder.binding.tvDeadline.text =
                        (if (DateChangeUtils.isCurrentYear(stamp)) TimeUtil.stampToDate("MM/dd HH:mm", stamp) + " " else TimeUtil.stampToDate("yyyy/MM/dd HH:mm", stamp) + " ") + mActivity.getString(
                            R.string.pending_as_of
                        )
                } else {
                    holder.binding.tvDeadline.text =
                        "[" + mActivity.getString(R.string.str_over_time) + " " + TimeUnit.MILLISECONDS.toDays(currentTimeMillis - stamp) + " " + mActivity.getString(
                            R.string.day
                        ) + "] " + (if (DateChangeUtils.isCurrentYear(stamp)) TimeUtil.stampToDate("MM/dd HH:mm", stamp) + " " else TimeUtil.stampToDate("yyyy/MM/dd HH:mm", stamp) + " ") + mActivity.getString(
                            R.string.pending_as_of
                        )
                }
            } else {
                holder.binding.tvDeadline.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                // The end time is still ahead, so it is shown in grey with no overdue prefix.
                holder.binding.tvDeadline.text = ((if (DateChangeUtils.isCurrentYear(stamp)) TimeUtil.stampToDate("MM/dd HH:mm", stamp) else TimeUtil.stampToDate("yyyy/MM/dd HH:mm", stamp))
                        + " " + mActivity.getString(R.string.pending_as_of))
            }
        } else {
            holder.binding.tvDeadline.visibility = View.GONE
        }
        // The listener is replaced on every bind and captures the position the row was bound at.
        holder.binding.ctlPra.setOnClickListener { onItemClick.invoke(position) }
    }

    private inner class ViewHolder(var binding: ItemFullPending1Binding) : RecyclerView.ViewHolder(binding.root)
}
