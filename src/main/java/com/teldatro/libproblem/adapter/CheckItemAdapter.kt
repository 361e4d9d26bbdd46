/*
 * Shows a list of checkable rows and draws each row's check icon from its hasChecked flag. When
 * isSupportMultiple is on, row 0 becomes a "select all" row whose icon has three states, worked
 * out from every item in the list. One row, given by selection, gets a highlighted background.
 * Taps only report the position through callback, so the caller must change the flags and refresh
 * the list.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemCheckBinding
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * isSupportMultiple is a var, so a change made after binding shows only once the rows are bound
 * again; callback receives the adapter position of the tapped row.
 */
class CheckItemAdapter(activity: Activity, var isSupportMultiple: Boolean, private val callback: (Int) -> Unit) :
    BaseRecyclerViewAdapter<ProblemCategoryDetailListObj>(activity) {
    /**
     * Position of the row with the highlighted background; -1 matches no position, so every row
     * gets the plain white background.
     */
    var selection = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder
        val data = mList[position]
        // In multiple mode the item at index 0 is shown as the select-all row and its own name is
        // not displayed.
        if (position == 0 && isSupportMultiple) {
            viewHolder.binding.tvName.text = mActivity.getString(R.string.select_all_follow)
            if (data.hasChecked) {
                // Row 0 is checked, so the icon is either full (every item is checked) or half
                // (some item is still unchecked).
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
            // Wrapping name in a template turns a null name into the text "null" instead of
            // passing null to the view.
            viewHolder.binding.tvName.text = "${data.name}"
            if (data.hasChecked) {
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
        // Only the background is switched here; moving the highlight needs a new selection value
        // and a rebind of both the old row and the new one.
        if (selection == position) {
            viewHolder.binding.root.setBackgroundResource(R.drawable.item_check_yellow)
        } else {
            viewHolder.binding.root.setBackgroundResource(R.drawable.bg_radius_12_white)
        }
        // The captured position is the one from bind time, so the callback can get a stale index
        // if items are inserted or removed without a full refresh.
        viewHolder.binding.root.setOnClickListener {
            callback.invoke(position)
        }
    }

    /**
     * Scans every item, row 0 included, so the select-all row's own flag counts too; an empty list
     * returns true.
     */
    fun isAllSelect(): Boolean {
        for (data in mList) {
            if (!data.hasChecked) return false
        }
        return true
    }

    private inner class ViewHolder(var binding: ItemCheckBinding) : RecyclerView.ViewHolder(binding.root)
}
