/*
 * Lists task projects as rows that toggle in and out of selectedList, which a caller reads back as
 * the user's choice. A row tap flips membership, redraws every row and then calls callback.change,
 * while selectAllOrNot switches between all and none. Membership is checked with contains, so it
 * depends on how TaskProjectModel defines equality.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.databinding.ItemChooseUrgingListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ChooseUrgingAdapter(activity: Activity, var callback: CallBack): BaseRecyclerViewAdapter<TaskProjectModel>(
    activity) {
    var selectedList = mutableListOf<TaskProjectModel>()
    /**
     * The counts decide the branch: with 5 rows and 2 selected, the 3 missing ones are added, and
     * with all 5 already selected, the list is cleared. Unlike a row tap, this does not call
     * callback.change.
     */
    fun selectAllOrNot() {
        if (selectedList.size != mList.size) {
            for (model in mList) {
                if (!selectedList.contains(model)) {
                    selectedList.add(model)
                }
            }
        } else {
            selectedList.clear()
        }
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding = ItemChooseUrgingListBinding.inflate(LayoutInflater.from(mActivity),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }
    interface CallBack{
        fun change()
    }
    inner class ViewHolder(private var binding: ItemChooseUrgingListBinding): RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(position: Int) {
            var item = getItem(position)
            binding.apply {
                tvChooseItem.text = item.projectName
                if (selectedList.contains(item)) {
                    ivSelected.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart)
                    tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                } else {
                    ivSelected.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_cart)
                    tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3000000))
                }
                // The listener is set again on every bind and captures this row's item, so a
                // recycled view always toggles the model it currently shows.
                itemView.setOnClickListener {
                    if (selectedList.contains(item)) {
                        selectedList.remove(item)
                    } else {
                        selectedList.add(item)
                    }
                    notifyDataSetChanged()
                    callback.change()
                }
            }
        }
    }
}
