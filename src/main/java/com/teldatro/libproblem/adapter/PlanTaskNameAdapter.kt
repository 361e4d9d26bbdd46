/*
 * Lists plan names in a RecyclerView through view binding, marking selected entries with a
 * highlight colour and a check icon. A tap passes the position and bean to callBack. The adapter
 * never changes isSelect itself, so the caller must toggle it and refresh the list to update the
 * marks. getSelectNum and getSelectList read the isSelect flags across mList.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemPlanTaskNameBinding
import com.teldatro.model.cruise.PlanNameBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class PlanTaskNameAdapter(
    activity: Activity, private val callBack: (Int, PlanNameBean) -> Unit
) : BaseRecyclerViewAdapter<PlanNameBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding =
            ItemPlanTaskNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    /**
     * Every bind sets both the colour and the icon, so a recycled holder does not keep the
     * previous row's selected look.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder
        val bean = list[position] as PlanNameBean
        viewHolder.binding.tvName.text = bean.name
        if (bean.isSelect) {
            viewHolder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity, R.color.pop_cruise_select_yes))
            viewHolder.binding.ivChoice.isVisible = true
        } else {
            viewHolder.binding.tvName.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_text_black_color
                )
            )
            viewHolder.binding.ivChoice.isVisible = false
        }
        viewHolder.binding.root.setOnClickListener {
            callBack.invoke(
                position, bean
            )
        }
    }

    /**
     * Counts the items with isSelect set and returns 0 for an empty list; for example, five items
     * with two selected give 2.
     */
    fun getSelectNum(): Int {
        var count = 0
        for (item in mList) {
            if (item.isSelect) {
                count++
            }
        }
        return count
    }

    /**
     * Returns a new list in the original order, so changing it does not change the adapter's data.
     */
    fun getSelectList(): List<PlanNameBean> {
        val temp: MutableList<PlanNameBean> = mutableListOf()
        for (item in mList) {
            if (item.isSelect) {
                temp.add(item)
            }
        }
        return temp
    }

    private inner class ViewHolder(var binding: ItemPlanTaskNameBinding) :
        RecyclerView.ViewHolder(binding.root)
}
