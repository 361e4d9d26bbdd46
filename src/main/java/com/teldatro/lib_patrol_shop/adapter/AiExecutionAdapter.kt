/*
 * Lists AI execution records, highlighting the selected one and showing each record's time of day.
 * Rows come from the base adapter's mList, and the adapter only reads isSelect. A tap reports the
 * view and the bind-time position to ICommonItemClickCallback, leaving any change of selection to
 * the caller.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemAiExecutionBinding
import com.teldatro.lib_patrol_shop.listener.ICommonItemClickCallback
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

class AiExecutionAdapter(activity: Activity, private val callback: ICommonItemClickCallback) :
    BaseRecyclerViewAdapter<AiExecuteDateBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemAiExecutionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holderView: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holderView as ViewHolder
        val item = mList[position] as AiExecuteDateBean
        // Unselected rows use INVISIBLE, so the play icon still takes up its space.
        if (item.isSelect) {
            viewHolder.binding.imgPlay.visibility = View.VISIBLE
            viewHolder.binding.root.setBackgroundResource(R.color.color_0FFF9900)
        } else {
            viewHolder.binding.imgPlay.visibility = View.INVISIBLE
            viewHolder.binding.root.setBackgroundResource(R.color.white)
        }
        // The shown time is createTime moved back by warningConf minutes (times 60000 ms),
        // formatted as date and time, then cut to the part after the first space; with warningConf
        // 5 the row shows HH:mm:ss five minutes before createTime. A null createTime leaves the
        // text unchanged.
        item.createTime?.let {
            viewHolder.binding.tvExecuteTime.text =
                substringAfter(
                    TimeUtil.stampToDate(
                        "yyyy-MM-dd HH:mm:ss",
                        TimeUtil.dateToStamp(it) - item.warningConf * 60000
                    )
                )
        }

        viewHolder.binding.root.setOnClickListener { v -> callback.onItemClick(v, position) }

    }

    /**
     * Returns the text after the first space, which is the time part of the formatted value, or an
     * empty string when there is no space.
     */
    fun substringAfter(str: String): String {
        val index = str.indexOf(" ")
        return if (index != -1) {
            str.substring(index + 1)
        } else {
            ""
        }
    }

    private class ViewHolder(itemView: ItemAiExecutionBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var binding: ItemAiExecutionBinding = itemView
    }
}
