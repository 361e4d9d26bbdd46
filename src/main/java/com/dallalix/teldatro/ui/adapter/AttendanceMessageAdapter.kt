/*
 * Shows attendance messages in RecyclerView rows, each with its content text and creation time.
 * Taps go to the supplied IOnItemTClickCallback.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.listener.IOnItemTClickCallback
import com.teldatro.model.ungroup.ApproverEntity
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils
import java.util.Date

class AttendanceMessageAdapter(
    activity: Activity,
    var callBack: IOnItemTClickCallback<ApproverEntity>
) : BaseRecyclerViewHolderAdapter<ApproverEntity, AttendanceMessageAdapter.AttendanceMessageViewHolder>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceMessageViewHolder {
        val view: View =
            LayoutInflater.from(mActivity).inflate(R.layout.item_attendance_message, parent, false)
        return AttendanceMessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: AttendanceMessageViewHolder, position: Int) {
        val taskDetailEntity = mList[position]
        holder.taskDetail.text = taskDetailEntity.content

        // java.util.Date reads createtime as milliseconds since the epoch. DateChangeUtils then
        // formats it with the YYYY_MM_DD_HH_MM_SS style.
        holder.taskDate!!.text = DateChangeUtils.DateToString(
            Date(taskDetailEntity.createtime),
            DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
        )
        // The callback gets the entity and the position from the time of binding, not the holder's
        // current adapter position.
        holder.itemView.setOnClickListener {
            callBack.onItemClick(taskDetailEntity, position)
        }

    }

    inner class AttendanceMessageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var taskDetail: TextView = itemView.findViewById(R.id.tv_attendance_detail)
        /**
         * Nullable, so the bind dereferences it with !!; the row layout must contain
         * tv_attendance_detail and tv_attendance_date.
         */
        var taskDate: TextView? = itemView.findViewById(R.id.tv_attendance_date)
    }

}
