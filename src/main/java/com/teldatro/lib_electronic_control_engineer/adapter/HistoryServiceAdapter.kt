/*
 * Shows one selectable text row per StationDetailBean, labeled with its license, and keeps a
 * parallel isClick list of selection flags that decides each row's styling. setData only sizes
 * isClick to one false flag per entry, so it must be called with a list as long as mList before
 * rows bind. A tap marks just that row, rebinds all rows and reports the entry's id through the
 * OnItemCallback given to setOnItemClick.
 */
package com.teldatro.lib_electronic_control_engineer.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_electronic_control_engineer.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.smartworkshop.StationDetailBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class HistoryServiceAdapter(activity: Activity) : BaseRecyclerViewAdapter<StationDetailBean>(activity) {
    private var mCallback: OnItemCallback? = null
    /**
     * Index-aligned with mList: isClick[i] is true only for the selected row, and after a tap at
     * most one flag is true.
     */
    private val isClick: MutableList<Boolean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_history_service, parent, false)
        return HistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as HistoryViewHolder, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindContent(holder: HistoryViewHolder, position: Int) {
        holder.llServiceName.text = mList[position].license
        // The listener uses the position captured at bind time. For example, with three rows,
        // tapping row 1 sets the flags to [false, true, false] and rebinds every row, so the
        // previous selection goes back to the plain style. The callback fires even when isClick is
        // empty.
        holder.llServiceName.setOnClickListener {
            if (!ListUtils.isEmpty(isClick) && isClick.size > 0) {
                for (i in isClick.indices) {
                    isClick[i] = false
                }
                isClick[position] = true
                notifyDataSetChanged()
            }
            mCallback?.itemOnClick(mList[position].id)
        }
        // Styling is applied only once isClick has flags, and reading isClick[position] needs
        // isClick to be at least as long as mList.
        if (!ListUtils.isEmpty(isClick)) {
            if (isClick[position]) {
                holder.llServiceName.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                holder.llServiceName.setBackground(
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_history_service_selected)
                )
            } else {
                holder.llServiceName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7D571E))
                holder.llServiceName.setBackground(
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_history_service)
                )
            }
        }

    }

    fun setData(list: List<StationDetailBean?>) {
        isClick.clear()
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                isClick.add(false)
            }
        }

    }


    override fun getItemCount(): Int {
        return mList.size
    }

    private class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llServiceName: TextView = itemView.findViewById(R.id.ll_service_name)
    }

    interface OnItemCallback {
        fun itemOnClick(workId: Int)
    }

    fun setOnItemClick(onItemCallback: OnItemCallback?) {
        this.mCallback = onItemCallback
    }
}
