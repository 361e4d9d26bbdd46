/*
 * Shows a list of ProblemFilterResult entries as toggleable labels. Each row's text comes from a
 * fixed string resource picked by the entry's numeric id. Tapping a row flips that entry's click
 * flag and rebinds only that row. Because the selection lives on the list items themselves (mList
 * from the base adapter), whoever holds the list can read the chosen entries afterwards.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.DialogItemDataManageBinding
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemAddDataManageAdapter(activity: Activity?, private val callback: (t: Int) -> Unit) :
    BaseRecyclerViewAdapter<ProblemFilterResult>(activity) {

    private inner class ViewHolder(var binding: DialogItemDataManageBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            DialogItemDataManageBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]
        // Ids 0 through 19 each map to one label. Any other id, for example 20 or -1, gives an
        // empty label instead of failing.
        holder.binding.root.text = when (bean.id) {
            0 -> mActivity.getString(R.string.filter_flow_appending)
            1 -> mActivity.getString(R.string.expired_status)
            2 -> mActivity.getString(R.string.task_list_priority)
            3 -> mActivity.getString(R.string.plan_type)
            4 -> mActivity.getString(R.string.cruise_record_cruise_method)
            5 -> mActivity.getString(R.string.problem_appeal_automatic_pass)
            6 -> mActivity.getString(R.string.str_time_scope)
            7 -> mActivity.getString(R.string.expiration_time)
            8 -> mActivity.getString(R.string.check_template)
            9 -> mActivity.getString(R.string.filter_check_items)
            10 -> mActivity.getString(R.string.ai_rectification_no_mark)
            11 -> mActivity.getString(R.string.tab_shop)
            12 -> mActivity.getString(R.string.mission_name)
            13 -> mActivity.getString(R.string.shop_status)
            14 -> mActivity.getString(R.string.membership_create_tag)
            15 -> mActivity.getString(R.string.str_creator)
            16 -> mActivity.getString(R.string.necessary_rectify)
            17 -> mActivity.getString(R.string.task_create_ccperson)
            18 -> mActivity.getString(R.string.cruise_shop_plan)
            19 -> mActivity.getString(R.string.reject_times)
            else -> {
                ""
            }
        }
        // Both branches set the content color and the text color. A recycled view keeps the colors
        // of the row it last showed, so setting only one state would leave stale highlighting.
        if (mList[position].click) {
            holder.binding.root.apply {
                setContentColor(ContextCompat.getColor(mActivity, R.color.color_1AFFAA2C))
                setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFFAA2C))
            }
        } else {
            holder.binding.root.apply {
                setContentColor(ContextCompat.getColor(mActivity, R.color.white))
                setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF33333))
            }
        }
        // Toggles the flag on the bound item and asks RecyclerView to rebind just this position.
        // onBindViewHolder then runs again and repaints the row with the colors for the new state.
        holder.binding.root.setOnClickListener {
            mList[position].click = !mList[position].click
            notifyItemChanged(position)
        }
    }
}
