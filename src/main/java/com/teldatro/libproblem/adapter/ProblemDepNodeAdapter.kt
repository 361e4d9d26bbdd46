/*
 * Shows a list of ProblemShopDimensionBean names whose styling depends on position: the first
 * entry is bold, the last is grey with its arrow hidden, and every other entry uses the selected
 * color with the arrow shown. A tap hands the position to the constructor callback, so the caller
 * must look up the entry in its own list.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemOrgNodeBinding
import com.teldatro.model.problem.ProblemShopDimensionBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @name 条线列表适配器
 */
class ProblemDepNodeAdapter(activity: Activity?,private val callback:(position:Int)->Unit) :
    BaseRecyclerViewAdapter<ProblemShopDimensionBean>(activity) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(ItemOrgNodeBinding.inflate(LayoutInflater.from(parent.context), parent,false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val bean = mList[position]
        viewHolder.binding.tvName.text = bean.name
        // Both the typeface and the color and arrow branches set every property on each bind,
        // because a recycled holder would otherwise keep the styling of the row it showed before.
        viewHolder.binding.tvName.setTypeface(Typeface.defaultFromStyle(if (position == 0) Typeface.BOLD else Typeface.NORMAL))
        if (position ==mList.size -1){
            viewHolder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF7F7F7F))
            viewHolder.binding.ivArrow.visibility = View.GONE

        }else{
            viewHolder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity,R.color.pop_cruise_select_yes))
            viewHolder.binding.ivArrow.visibility = View.VISIBLE
        }
        viewHolder.binding.root.setOnClickListener {
            // position is the value captured at bind time, not one re-read when the click happens.
            callback.invoke(position)
        }
    }

    private inner class ViewHolder(var binding:ItemOrgNodeBinding):RecyclerView.ViewHolder(binding.root)
}
