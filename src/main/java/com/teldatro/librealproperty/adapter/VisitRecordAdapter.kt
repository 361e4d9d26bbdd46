/*
 * Turns VisitHistoryModel items into rows inflated from item_visit_record. onBindViewHolder runs
 * the base class bind first, then casts the holder to VisitHistoryViewHolder and passes it to
 * bindContent.
 */
package com.teldatro.librealproperty.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.model.realproperty.VisitHistoryModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * description ： 拜访记录 Adapter
 */
class VisitRecordAdapter(activity: Activity) : BaseRecyclerViewAdapter<VisitHistoryModel>(activity) {

    /**
     * Every viewType gets the same holder class, so the cast in onBindViewHolder always holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_visit_record, parent, false)
        return VisitHistoryViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class bind runs before the row-specific bindContent.
        super.onBindViewHolder(holder, position)
        bindContent(holder as VisitHistoryViewHolder,position)
    }

    private fun bindContent(holder: VisitHistoryViewHolder, position: Int) {

    }

    /**
     * Looks up the selection icon, avatar, name, visit count, previous-visit info, owner name and
     * time views once, when the holder is created.
     */
    class VisitHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivSelect: ImageView            // 选中
        var ivAvatar: ImageView
        var tvName: TextView
        var tvVisitNum: TextView           // 拜访数量
        var tvPreviousVisitInfo: TextView // 前次拜访信息
        var tvOwnerName: TextView
        var tvTime: TextView

        init {
            ivSelect = view.findViewById(R.id.iv_select)
            ivAvatar = view.findViewById(R.id.iv_avatar)
            tvName = view.findViewById(R.id.tv_name)
            tvVisitNum = view.findViewById(R.id.tv_visit_num)
            tvPreviousVisitInfo = view.findViewById(R.id.tv_previous_visit_info)
            tvOwnerName = view.findViewById(R.id.tv_owner_name)
            tvTime = view.findViewById(R.id.tv_time)
        }
    }
}
