/*
 * Shows a checklist of category rules in which row 0 acts as a "select all" entry and the other
 * rows show each rule's description with a checked or unchecked icon. A tap only reports the row
 * position to the callback. The adapter changes no check state itself, so the caller must update
 * hasChecked and refresh the rows. Row 0's icon has three states. It is unchecked when row 0's own
 * flag is off, fully selected when every entry is checked, and half-selected otherwise.
 * isChangeCheck and isAllSelect scan the whole list to help the caller decide those states.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemCheckBinding
import com.teldatro.model.problem.NewProblemCategoryDetailRulesListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class RuleItemAdapter(activity: Activity?, private val callback: (Int) -> Unit) :
    BaseRecyclerViewAdapter<NewProblemCategoryDetailRulesListObj>(activity) {

    private inner class ViewHolder(var binding: ItemCheckBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemCheckBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder
        // The entry is read with !!, so a null element throws.
        val obj: NewProblemCategoryDetailRulesListObj = list[position]!!


        // The first row is the "select all" entry
        if (position == 0) {
            viewHolder.binding.tvName.text = mActivity.getString(R.string.select_all_follow)

            // Example: with three entries where rows 0 and 1 are checked but row 2 is not,
            // isAllSelect returns false and the half-select icon is shown.
            if (obj.hasChecked) {
                if (isAllSelect()) {
                    viewHolder.binding.ivSelect.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_selected_cart
                        )
                    )
                } else {
                    viewHolder.binding.ivSelect.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_halfselect
                        )
                    )
                }

            } else {
                viewHolder.binding.ivSelect.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.ico_unselect_combine
                    )
                )
            }

        } else {
            viewHolder.binding.tvName.text = obj.description

            if (obj.hasChecked) {
                viewHolder.binding.ivSelect.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.ico_selected_cart
                    )
                )

            } else {
                viewHolder.binding.ivSelect.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.ico_unselect_combine
                    )
                )
            }
        }

        // The callback receives the position captured at bind time.
        viewHolder.binding.root.setOnClickListener {
            callback.invoke(position)
        }


    }

    /**
     * Returns true if any entry other than the given position is checked. Example: with only row 2
     * checked, isChangeCheck(2) is false and isChangeCheck(0) is true. An empty list returns
     * false.
     */
    fun isChangeCheck(position: Int): Boolean {
        for (i in 0 until mList.size) {
            if (position != i) {
                val obj: NewProblemCategoryDetailRulesListObj = mList[i]!!
                if (obj.hasChecked) {
                    return true
                }
            }
        }


        return false
    }

    /**
     * Row 0's own flag is included in the scan. An empty list returns true.
     */
    fun isAllSelect(): Boolean {
        for (i in mList) {
            if (!i.hasChecked) {
                return false
            }
        }

        return true
    }
}
