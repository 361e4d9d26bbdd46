/*
 * Shows DetectLog entries as rows of a vertical time axis, taking each row's data from the list
 * held by BaseRecyclerViewAdapter. A row shows the log time and info text. It shows a file-name
 * link only for entries whose logStatus is 4, and tapping that link calls back into the host
 * through OnGetLoad. The last row hides its divider so the axis ends cleanly.
 */
package com.teldatro.lib_shop_detective.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_shop_detective.R
import com.teldatro.model.detective.DetectLog
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class TimeAxisListAdapter(activity: Activity, var callback: OnGetLoad?) :
    BaseRecyclerViewAdapter<DetectLog>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_time_axis, parent, false))
    }

    /**
     * The base binding runs first. The cast is sound because onCreateViewHolder only creates this
     * adapter's ViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position] as DetectLog
        holder.updateDetail(bean, position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvUpdateTime = itemView.findViewById<TextView>(R.id.tv_update_time)
        private val tvUpdateInfo = itemView.findViewById<TextView>(R.id.tv_update_info)
        private val tvFileName = itemView.findViewById<TextView>(R.id.tv_file_name)
        private val viewDivider = itemView.findViewById<View>(R.id.view_divider)

        fun updateDetail(bean: DetectLog, position: Int) {
            tvUpdateTime?.text = bean.logTime
            tvUpdateInfo?.text = bean.logInfo
            // Only status 4 shows the link. The else branch is needed because recycled holders may
            // still show a link from an earlier row; the old click listener stays attached but
            // cannot be tapped while the view is GONE.
            if (bean.logStatus == 4) {
                tvFileName?.visibility = View.VISIBLE
                tvFileName?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        callback?.getDownLoadUrl()
                    }

                })
            } else {
                tvFileName?.visibility = View.GONE
            }

            // Compares against the list size at bind time. For example, with 5 entries only
            // position 4 hides its divider.
            if (position == list.size - 1) {
                viewDivider?.visibility = View.GONE
            } else {
                viewDivider?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * getDownLoadUrl takes no arguments, so the host must already know which log's file to fetch.
     */
    interface OnGetLoad {
        fun getDownLoadUrl()
    }
}
