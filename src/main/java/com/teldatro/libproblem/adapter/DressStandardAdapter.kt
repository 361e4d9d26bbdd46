/*
 * Binds label beans to rows that show a display name and an alarm-check status text. The name
 * falls back to pinyin when labelNickname is null or empty. The status text is a string resource
 * chosen by alarmStatus.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.model.problem.DatalabeBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DressStandardAdapter(activity: Activity) : BaseRecyclerViewAdapter<DatalabeBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_dress_standard, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position]!!
        // TextUtils.isEmpty treats both null and "" as empty, so a label with a blank nickname
        // shows its pinyin instead.
        holder.tvName.text = if (TextUtils.isEmpty(bean.labelNickname)) bean.pinyin else bean.labelNickname
        // Only statuses 1 and 2 set text. Any other value clears the text of this recycled view.
        if (bean.alarmStatus == 1) {
            holder.tvAlarmStatus.text = mActivity.resources.getString(R.string.check_alarm)
        } else if (bean.alarmStatus == 2) {
            holder.tvAlarmStatus.text = mActivity.resources.getString(R.string.no_check_alarm)
        } else {
            holder.tvAlarmStatus.text = ""
        }
    }

    /**
     * Looks up both TextViews once when the holder is created, so later binds reuse them without
     * calling findViewById again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvAlarmStatus: TextView = itemView.findViewById(R.id.tv_alarm_status)
    }
}
