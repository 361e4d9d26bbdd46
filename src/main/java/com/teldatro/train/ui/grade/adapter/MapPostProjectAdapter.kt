/*
 * Lists PostModuleVo modules by name with one highlighted row, which starts as the first row, and
 * reports each tap to the callback. The selected index is kept in current. A tap updates it,
 * rebinds every row so only the new row is highlighted, and then hands the tapped module to the
 * callback.
 */
package com.teldatro.train.ui.grade.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.PostModuleVo
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemChooseMapPostProjectBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 岗位模块适配器
 */
class MapPostProjectAdapter(activity: Activity?, private val callback: (item: PostModuleVo) -> Unit) : BaseRecyclerViewAdapter<PostModuleVo>(activity) {
    // 当前选中项的位置
    private var current = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChooseMapPostProjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val vo = mList[position]
        holder.binding.tvPostName.text = vo.moduleName
        // Both branches set the text color and the check visibility, so a recycled holder never
        // keeps the previous row's highlight.
        if (current == position) {
            holder.binding.tvPostName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
            holder.binding.ivCheck.visibility = View.VISIBLE
        } else {
            holder.binding.tvPostName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            holder.binding.ivCheck.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // Example: with current at 0, tapping row 2 sets current to 2, and the full rebind
            // hides row 0's check and shows row 2's.
            current = position
            notifyDataSetChanged()
            callback(vo)
        }
    }

    private inner class ViewHolder constructor(var binding: ItemChooseMapPostProjectBinding) : RecyclerView.ViewHolder(binding.root)
}
