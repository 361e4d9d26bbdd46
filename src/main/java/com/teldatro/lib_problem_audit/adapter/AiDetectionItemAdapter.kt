/*
 * Renders audit check items as selectable rows and reports each tap to callback with the row's
 * position. Each bind reads itemName, isSelect, itemType, category and channel from the item at
 * that position in mList. The adapter keeps no selection state of its own, so a caller that
 * changes isSelect must refresh the list before the styling changes. Rows of itemType 1 or 2 also
 * show a source label worked out from category.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.AiDetectionItemBinding
import com.teldatro.model.problemaudit.AuditCheckItemBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AiDetectionItemAdapter(activity: Activity?, private val callback:(Int)->Unit) : BaseRecyclerViewAdapter<AuditCheckItemBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(AiDetectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val item = mList[position] as AuditCheckItemBean
        holder.binding.tvTitle.text = item.itemName
        // Selected rows get the yellow bold title and the check icon, and every other row resets
        // both; this matters because a recycled holder keeps the last row's styling.
        if (item.isSelect){
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mActivity,R.color.main_text_yellow_color))
            holder.binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
            holder.binding.ivSelect.setVisibility(View.VISIBLE)
        }else{
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF333333))
            holder.binding.tvTitle.typeface = Typeface.DEFAULT
            holder.binding.ivSelect.setVisibility(View.GONE)
        }
        // Type 2 shows the state block with the customize tag, and type 1 shows it without the
        // tag. Any other type hides the block, so no source is shown.
        if(item.itemType == 2){
            holder.binding.llState.visibility = View.VISIBLE
            holder.binding.tvCustomize.visibility = View.VISIBLE
            var source = "T1"
            // Maps category to a source label: category 3 gives "Nvr", while any value outside 1
            // to 6 gives the reception-device string, a space and the channel.
            when(item.category){
                1 -> source = mActivity.getString(R.string.cloud)
                2 -> source = "A1"
                3 -> source = "Nvr"
                4 -> source = "PC4i"
                5 -> source = "PC8-B"
                6 -> source = "T1"
                else -> source = mActivity.getString(R.string.member_ship_reception_device) + " " + item.channel
            }
            holder.binding.tvSource.text = source
        }else{
            if (item.itemType == 1){
                holder.binding.llState.visibility = View.VISIBLE
                holder.binding.tvCustomize.visibility = View.GONE
                var source = "T1"
                when(item.category){
                    1 -> source = mActivity.getString(R.string.cloud)
                    2 -> source = "A1"
                    3 -> source = "Nvr"
                    4 -> source = "PC4i"
                    5 -> source = "PC8-B"
                    6 -> source = "T1"
                    else -> source = mActivity.getString(R.string.member_ship_reception_device) + " " + item.channel
                }
                holder.binding.tvSource.text = source
            }else{
                holder.binding.llState.visibility = View.GONE
            }
            
        }
        // The position passed to callback is the one from this bind.
        holder.itemView.setOnClickListener { callback(position) }
    }


    private class ViewHolder internal constructor(var binding: AiDetectionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
