/*
 * Displays DynamicDictBean labels and keeps a selection in selectedList, marking chosen rows with
 * an icon and a highlight colour. A tap updates selectedList according to mode and then rebinds
 * every row so all marks match the list. selectedList is the caller's own MutableList object, so
 * the caller sees each change without any callback.
 */
package com.teldatro.libformwidget.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.common.DynamicDictBean
import com.teldatro.libformwidget.databinding.ItemNewLabelListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class NewLabelAdapter(
    activity: Activity, var mode: String
    , var selectedList: MutableList<DynamicDictBean>
) : BaseRecyclerViewAdapter<DynamicDictBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemNewLabelListBinding.inflate(
                LayoutInflater.from(mActivity),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(list[position])
    }

    inner class ViewHolder(private var binding: ItemNewLabelListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateDetail(dynamicDictBean: DynamicDictBean) {
            binding.tvChooseItem.text = dynamicDictBean.name
            // 判断选中状态
            if (selectedList.contains(dynamicDictBean)) {
                binding.ivSelected.visibility = View.VISIBLE
                binding.tvChooseItem.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            } else {
                binding.ivSelected.visibility = View.GONE
                binding.tvChooseItem.setTextColor(mActivity.resources.getColor(R.color.color_B3000000))
            }
            itemView.setOnClickListener {
                // In "multi" mode a tap toggles the bean; any other mode value makes the tapped
                // bean the only selection, and tapping it again keeps it selected.
                if (mode == "multi") {
                    if (selectedList.contains(dynamicDictBean)) {
                        selectedList.remove(dynamicDictBean)
                    } else {
                        selectedList.add(dynamicDictBean)
                    }
                } else {
                    selectedList.clear()
                    selectedList.add(dynamicDictBean)
                }
                // A full refresh is needed because in single mode the previously selected row, not
                // just this one, must lose its mark.
                notifyDataSetChanged()
            }
        }
    }
}
