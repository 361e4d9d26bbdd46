/*
 * Shows a list of TaskProjectModel rows by projectName, where tapping a row adds it to or removes
 * it from selectedList. Selected rows get the selected cart icon and yellow text, and unselected
 * rows get the plain icon and dark text. selectAllOrNot toggles between selecting every item and
 * clearing the selection. Every tap redraws the whole list and then calls callback.change.
 * selectAllOrNot redraws the list but does not call the callback. Selection is matched with
 * contains and remove, so it depends on how TaskProjectModel defines equality.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.TaskProjectModel
import com.teldatro.lib_new_product.databinding.ItemChooseUrgingListNewProductBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class NewProductChooseUrgingAdapter(activity: Activity, var callback: CallBack) : BaseRecyclerViewAdapter<TaskProjectModel>(activity) {
    /**
     * Holds the chosen items, and every bind reads it. It is public, so the host can read or
     * replace it.
     */
    var selectedList: MutableList<TaskProjectModel> = ArrayList()

    interface CallBack {
        fun change()
    }

    fun selectAllOrNot() {
        // Compares only the sizes: with 3 of 5 items selected it adds the 2 missing ones, and with
        // 5 of 5 it clears the list.
        if (selectedList.size != mList.size) {
            mList.forEach {
                if (!selectedList.contains(it)) {
                    selectedList.add(it)
                }
            }
        } else {
            selectedList.clear()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemChooseUrgingListNewProductBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }

    inner class ViewHolder(private val binding: ItemChooseUrgingListNewProductBinding) : RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(position: Int) {
            val model = getItem(position)
            binding.tvChooseItem.text = model.projectName
            // The look is recomputed from selectedList on every bind because row views are
            // recycled and may still show another item's state.
            if (selectedList.contains(model)) {
                binding.ivSelected.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart)
                binding.tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            } else {
                binding.ivSelected.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_cart)
                binding.tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3000000))
            }
            // The listener is set again on each bind so it captures the model currently shown in
            // this row.
            itemView.setOnClickListener {
                if (selectedList.contains(model)) {
                    selectedList.remove(model)
                } else {
                    selectedList.add(model)
                }
                notifyDataSetChanged()
                // Runs after selectedList is already updated, so the host sees the new selection.
                callback.change()
            }
        }
    }
}
