package com.teldatro.lib_shop_detective.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_shop_detective.R
import com.teldatro.model.detective.UnReadDetectiveTask
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class PushDetectTaskListAdapter(activity: Activity, var callback: OnCallBack?) : BaseRecyclerViewAdapter<UnReadDetectiveTask>(activity) {

    interface OnCallBack{
        fun gotoDetail(bean: UnReadDetectiveTask)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_push_detective_task_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(list[position])
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        private var tvTaskDetailInfo: TextView = itemView.findViewById(R.id.tv_task_detail_info)
        private var tvTaskDetectiveDate: TextView = itemView.findViewById(R.id.tv_task_detective_date)

        fun updateDetail(bean: UnReadDetectiveTask){
            // The raw createtime is handed to DateUtils for display formatting.
            tvTaskDetectiveDate.text = DateUtils.handleIrregular(bean.createtime)
            tvTaskDetailInfo.text = bean.content

            // The listener is set again on each bind, so a reused holder opens the bean it
            // currently shows.
            itemView.setOnClickListener {
                callback?.gotoDetail(bean)
            }

        }

    }
}
