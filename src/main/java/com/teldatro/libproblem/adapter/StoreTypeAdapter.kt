/*
 * Lists filter options as a name with a check mark, giving checked entries a highlight color and a
 * visible tick. A tap does not toggle isChecked; it only reports the tapped position and item
 * through callBack, and the caller must change the flag and rebind the row. getSelectNum and
 * getSelectList read isChecked from mList, so they reflect whatever the caller has set.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemPlanTaskNameBinding
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StoreTypeAdapter(activity: Activity, private val callBack: (Int, ProblemFilterData) -> Unit) :
    BaseRecyclerViewAdapter<ProblemFilterData>(activity) {
    private class ViewHolder(var binding: ItemPlanTaskNameBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            ItemPlanTaskNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        /**
         * The cast holds because onCreateViewHolder only creates this ViewHolder type.
         */
        val holder = viewHolder as ViewHolder
        /**
         * The !! throws if the list holds null at this position.
         */
        val item = list[position]!!

        holder.binding.tvName.text = item.name
        if (item.isChecked) {
            holder.binding.tvName.setTextColor(
                ContextCompat.getColor(
                    mActivity, R.color.pop_cruise_select_yes
                )
            )
            holder.binding.ivChoice.visibility = View.VISIBLE
        } else {
            holder.binding.tvName.setTextColor(
                ContextCompat.getColor(
                    mActivity, R.color.main_text_black_color
                )

            )
            holder.binding.ivChoice.visibility = View.GONE
        }

        /**
         * The listener keeps the position and item from this bind. If the list changes without a
         * rebind, a tap reports the old pair.
         */
        holder.binding.root.setOnClickListener {
            callBack.invoke(position, item)
        }
    }

    /**
     * Counts entries whose isChecked is true, which is 0 for an empty list. It always equals
     * getSelectList().size.
     */
    fun getSelectNum(): Int {
        var num = 0
        mList.forEach {
            if (it.isChecked) {
                ++num
            }
        }
        return num
    }

    fun getSelectList(): List<ProblemFilterData> = mList.filter {
        it.isChecked
    }
}
