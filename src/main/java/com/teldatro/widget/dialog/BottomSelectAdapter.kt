/*
 * Shows a list of strings, marking each entry found in selectedList with a check icon and
 * highlighted text. Tapping a row changes that list in place and then redraws every row. When mode
 * is 1, a tap adds or removes just that entry. In any other mode, a tap leaves at most one entry
 * selected. The adapter keeps the caller's list reference, so whoever passed selectedList sees
 * each change.
 */
package com.teldatro.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemStringSelectBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class BottomSelectAdapter(activity: Activity, var mode: Int, var selectedList: MutableList<String>) :
    BaseRecyclerViewAdapter<String>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemStringSelectBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        holder.updateDetail(list[position])
    }

    inner class ViewHolder(private val binding: ItemStringSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(name: String) {
            binding.tvChooseItem.text = name
            // Matching is by string equality, so two rows with the same text show as selected
            // together and toggle together.
            if (selectedList.contains(name)) {
                binding.ivSelected.visibility = View.VISIBLE
                binding.tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color));
            } else {
                binding.ivSelected.visibility = View.GONE
                binding.tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3000000));
            }
            // The listener is set again on every bind so that it uses the name currently bound to
            // this recycled holder.
            itemView.setOnClickListener {
                if (mode == 1) {
                    if (selectedList.contains(name)) {
                        selectedList.remove(name)
                    } else {
                        selectedList.add(name)
                    }
                } else {
                    // A list of more than one entry (for example, left over from mode 1) becomes
                    // just the tapped entry: [A, B] with B tapped gives [B].
                    if (selectedList.size > 1) {
                        selectedList.clear()
                        selectedList.add(name)
                    } else {
                        // Tapping the sole selected entry empties the list, and tapping another
                        // entry replaces it: [A] with A tapped gives [], and with C tapped gives
                        // [C].
                        if (selectedList.contains(name)) {
                            selectedList.remove(name)
                        } else {
                            selectedList.clear()
                            selectedList.add(name)
                        }
                    }
                }
                // Every row is redrawn because the previously selected row must also lose its icon
                // and colour.
                notifyDataSetChanged()
            }
        }
    }
}
