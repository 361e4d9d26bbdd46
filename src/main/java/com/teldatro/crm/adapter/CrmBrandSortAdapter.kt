/*
 * Lists sort options as single-select rows and shows the selected one in color FF9900 with a check
 * icon. onBindViewHolder hands each CrmBrandSortDict to the inner ViewHolder, which renders it. On
 * a tap, the ViewHolder moves the selection inside the shared list, refreshes the old and new
 * rows, and reports the tapped option through mCallBack.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemSortListBinding
import com.teldatro.crm.widgets.CrmBrandPopWindow
import com.teldatro.model.crm.CrmBrandSortDict
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CrmBrandSortAdapter(
    activity: Activity,
    var mCallBack: CrmBrandPopWindow.IBrandSortCallBack
) : BaseRecyclerViewAdapter<CrmBrandSortDict>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSortListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val sortDict = list[position]
        holder.updateDetail(sortDict, position)
    }

    /**
     * Declared inner so it can reach the adapter's list, mActivity and notifyItemChanged.
     */
    inner class ViewHolder(private var binding: ItemSortListBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun updateDetail(sortDict: CrmBrandSortDict, position: Int) {
            binding.tvChooseItem.text = sortDict.sortName
            if (sortDict.selected) {
                binding.tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                binding.ivSelected.visibility = View.VISIBLE
            } else {
                binding.tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
                binding.ivSelected.visibility = View.GONE
            }

            itemView.setOnClickListener {
                // Walks the whole list, remembers which index was selected, and leaves only the
                // tapped position selected. For [A, B, C] with A selected and C tapped,
                // selectPosition ends as 0 and rows 2 and 0 are redrawn. If nothing was selected,
                // row 0 is redrawn anyway.
                var i = 0
                var selectPosition = 0
                for (sortDict in list) {
                    if (sortDict.selected) {
                        selectPosition = i
                    }
                    sortDict.selected = position == i
                    i++
                }
                notifyItemChanged(position)
                notifyItemChanged(selectPosition)
                // The loop variable is out of scope here, so this passes the option bound to this
                // row.
                mCallBack.onItemClick(sortDict)
            }
        }
    }

}
