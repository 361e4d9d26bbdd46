/*
 * Lists StorePlanUnBoResult entries as cards showing the user's display name, the content, the
 * creation date and an unread marker. Each bind formats createtime, picks the marker's visibility
 * from status, and wires the card tap to the constructor callback. The callback gets only the
 * position, so the caller looks up the item itself.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.databinding.ItemDisplayCenterBinding
import com.teldatro.model.cruise.StorePlanUnDoBean.StorePlanUnBoResult
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

import java.text.SimpleDateFormat
import java.util.Date

class DispalyCenterListAdapter(
    activity: Activity?,
    private val callback: DispalyCenterCallback
) : BaseRecyclerViewAdapter<StorePlanUnBoResult>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DispalyCenterViewHolder(ItemDisplayCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val holder = holder as DispalyCenterViewHolder
        // Entries in mList must be non-null, because a null entry throws here.
        val bean = mList[position]!!
        onBindContent(holder, bean, position)
    }

    private fun onBindContent(holder: DispalyCenterViewHolder, bean: StorePlanUnBoResult, position: Int) {

        holder.binding.tvName?.text = bean!!.userBo.showName
        holder.binding.tvContent?.text = bean!!.content

        //时间
        val createTime = bean!!.createtime
        val sdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_EN.value)
        // Date reads createtime as epoch milliseconds. The pattern comes from DateChangeUtils, and
        // a new formatter is built on every bind.
        val str = sdf.format(Date(createTime))
        holder.binding.tvTime?.text = str

        //未读
        if (bean!!.status == 1) {
            // Status 1 hides the marker and any other value shows it. INVISIBLE keeps the marker's
            // space, so the row layout does not shift.
            holder.binding.imgReadState.visibility = View.INVISIBLE
        }else{
            holder.binding.imgReadState.visibility = View.VISIBLE
        }

        //事件点击
        holder.binding.card.setOnClickListener {
            // Reports the position this row was bound at.
            callback.onItemClick(position)
        }
    }


    interface DispalyCenterCallback {
        fun onItemClick(position: Int)
    }

    private inner class DispalyCenterViewHolder(binding: ItemDisplayCenterBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: ItemDisplayCenterBinding

        init {
            this.binding = binding
        }
    }

}
