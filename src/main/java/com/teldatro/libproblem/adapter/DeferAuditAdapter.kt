/*
 * Renders each deferral or forwarding audit record as a row with source, shop, check item,
 * creator, time, status, optional photo and an audit type badge. Optional fields are written on
 * both branches because holders are recycled and would otherwise keep the previous row's text or
 * visibility. Status and type are numeric codes mapped to colours and labels, and a tap passes the
 * record id to the constructor callback.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemProblemDeferBinding
import com.teldatro.model.problem.ProblemDeferAuditBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.WorkCircleUtils

/**
 * 延期审核
 */
class DeferAuditAdapter(activity: Activity?,private val callback: (Int) -> Unit) :
    BaseRecyclerViewAdapter<ProblemDeferAuditBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProblemDeferBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // The !! means a null entry throws during binding.
        val bean = mList[position]!!
        holder.binding.itemProblemSource.text = bean.sourceTypeName
        // An empty department name clears the shop name text.
        if (!TextUtils.isEmpty(bean.deptName)) {
            holder.binding.itemProblemShopName.text = bean.deptName
        } else {
            holder.binding.itemProblemShopName.text = ""
        }
        // With no item name the view becomes INVISIBLE rather than GONE, keeping its space so the
        // row layout does not shift between records.
        if (!TextUtils.isEmpty(bean.itemName)) {
            holder.binding.itemProblemChecks.text = bean.itemName
            holder.binding.itemProblemChecks.visibility = View.VISIBLE
        } else {
            holder.binding.itemProblemChecks.visibility = View.INVISIBLE
        }
        if (!TextUtils.isEmpty(bean.creatorName)) {
            holder.binding.itemProblemCreateName.text = bean.creatorName
        } else {
            holder.binding.itemProblemCreateName.text = ""
        }
        // A non-empty creation time is formatted by DateChangeUtils with the activity; an empty
        // one clears the text left by a previous row.
        if (!TextUtils.isEmpty(bean.createTime)) {
            holder.binding.itemProblemCreateTime.text = DateChangeUtils.setDateTime(mActivity,bean.createTime)
        } else {
            holder.binding.itemProblemCreateTime.text = ""
        }
        holder.binding.itemProblemStatus.visibility = View.VISIBLE
        holder.binding.itemProblemStatus.text = bean.statusName
        // Only statuses 1 to 5 set a colour, and 4 and 5 share the same grey; any other status
        // keeps the text colour the view already had.
        when (bean.status) {
            1 -> holder.binding.itemProblemStatus.setTextColor(ContextCompat.getColor(mActivity,
                R.color.main_text_yellow_color))
            2 -> holder.binding.itemProblemStatus.setTextColor(ContextCompat.getColor(mActivity,
                R.color.color_FF1CBB61))
            3 -> holder.binding.itemProblemStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
            4 -> holder.binding.itemProblemStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
            5 -> holder.binding.itemProblemStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
        }
        if (!TextUtils.isEmpty(bean.pictureUrl)) {
            // run executes only for a non-null url, which the emptiness check above already
            // guarantees, and getOssMiniImage builds the thumbnail address for a 200 by 200 size
            // before loadRound draws it.
            val url = bean.pictureUrl?.run { WorkCircleUtils.getOssMiniImage(this, 200, 200) }
            ImageLoader.loadRound(mActivity,url,holder.binding.itemProblemPhoto,15,R.drawable.sign_zhuapai)
            holder.binding.itemProblemPhoto.visibility = View.VISIBLE
        } else {
            holder.binding.itemProblemPhoto.visibility = View.GONE
        }
        // Text colour and background content colour are set together so the badge stays readable;
        // a type other than 0 or 1 leaves the badge as the view last had it.
        when (bean.type) {
            0 -> {
                holder.binding.btvAuditType.text = mActivity.getString(R.string.delay)
                holder.binding.btvAuditType.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                holder.binding.btvAuditType.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FFF1111))
            }
            1 -> {
                holder.binding.btvAuditType.text = mActivity.getString(R.string.problem_operate_forwarding)
                holder.binding.btvAuditType.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                holder.binding.btvAuditType.setContentColor(ContextCompat.getColor(mActivity, R.color.color_1AB2B2B2))
            }
        }
        // The callback gets the record id captured at bind time rather than the adapter position.
        holder.itemView.setOnClickListener {
            callback.invoke(bean.id)
        }
    }

    // 内部类
    private inner class ViewHolder(var binding: ItemProblemDeferBinding) :
        RecyclerView.ViewHolder(binding.root)

}
