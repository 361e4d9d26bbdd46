/*
 * Shows a single-choice list of ChooseParamsListBean rows. The row at currentPos gets a visible
 * check icon and the highlight color, and every other row gets a hidden icon and the default
 * color. Tapping a row sends its bean to the callback, moves currentPos to that row, and rebinds
 * the whole list so the old highlight clears.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemChooseParamsListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ChooseListParamAdapter(activity: Activity, callback: OnItemClickListener?) :
    BaseRecyclerViewAdapter<ChooseParamsListBean>(activity) {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is marked until setCurrentPos
     * or a tap changes it.
     */
    private var currentPos = 0
    var callback: OnItemClickListener? = callback

    //设置当前选择的属性
    fun setCurrentPos(currentPos: Int) {
        // Only stores the index, so the caller must refresh the list before the change shows.
        this.currentPos = currentPos
    }

    //创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChooseParamsListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    //绑定ViewHolder
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        //给ViewHolder填充属性
        (viewHolder as ViewHolder).updateDetail(position)
    }

    //属性详情ViewHolder
    inner class ViewHolder(private var binding: ItemChooseParamsListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(position: Int) {
            //item文字
            val item = getItem(position)
            binding.tvChooseItem.text = item.name
            // Both branches set the visibility and color because a recycled holder keeps the
            // previous row's look. For example, with currentPos 2, row 2 shows the icon and a
            // reused row 0 hides it.
            if (currentPos == position) {
                binding.ivSelected.visibility = View.VISIBLE
                binding.tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            } else {
                binding.ivSelected.visibility = View.GONE
                binding.tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3000000))
            }
            // The listener captures this bind's position and item, so each bind replaces it.
            itemView.setOnClickListener {
                callback?.onItemClick(item!!)
                currentPos = position
                notifyDataSetChanged()
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(model: ChooseParamsListBean?)
    }
}
