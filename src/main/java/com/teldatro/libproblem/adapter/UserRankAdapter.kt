/*
 * Binds ranking rows that show a user name, a value and a bar whose width is scaled against the
 * first item's value. The value is reformHour when present, shown with an "h" suffix, and num
 * otherwise. The bar width is set in a posted block, after layout has measured the views. Row taps
 * are forwarded unless num is "0".
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.databinding.ItemUserRankBinding
import com.teldatro.model.problem.ProblemUserItem
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class UserRankAdapter(
    activity: Activity?,
    private val onItemClick: (
        item: ProblemUserItem,
        view: View,
    ) -> Unit
) : BaseRecyclerViewAdapter<ProblemUserItem>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemUserRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val item = mList[position]
        holder.binding.tvUserName.text = item.showName
        // For example, reformHour "3.5" shows "3.5h", while a null reformHour with num "12" shows
        // "12".
        var reformHour = if (item.reformHour.isNullOrEmpty()) item.num else item.reformHour
        holder.binding.tvNum.text =
            if (item.reformHour.isNullOrEmpty()) reformHour else "${reformHour}h"
        val curValue = reformHour?.toFloatOrNull() ?: 0f
        // The first item is treated as the maximum, using the same reformHour-else-num rule: if
        // the first is 10 and the current is 4, progress is 0.4.
        val maxValue = if (!mList[0].reformHour.isNullOrEmpty())
            mList[0].reformHour?.toFloatOrNull() ?: 0f
        else
            mList[0].num?.toFloatOrNull() ?: 0f

        // Non-numeric or non-positive values give zero width and avoid dividing by zero.
        val progress = if (curValue > 0 && maxValue > 0) curValue / maxValue else 0f

        // Widths are read after layout, since before it they are still 0.
        holder.binding.viewProgress.post {
            val parentView = holder.binding.viewProgress.parent as? ViewGroup
            val parentWidth = parentView?.width ?: holder.binding.viewProgress.width
            val parentPadding = (parentView?.paddingLeft ?: 0) + (parentView?.paddingRight ?: 0)
            val tvNumWidth = holder.binding.tvNum.width

            val layoutParams = holder.binding.tvNum.layoutParams as LinearLayout.LayoutParams
            // For example, 300 − 20 padding − 40 label − 16 margins leaves 224, so a progress of
            // 0.4 gives 89 px.
            val totalWidth = parentWidth - parentPadding - tvNumWidth -
                    (layoutParams.marginStart + layoutParams.marginEnd)
            // Falls back to the full parent width when padding and the label leave no room.
            val validParentWidth = if (totalWidth > 0) totalWidth else parentWidth
            val lp = holder.binding.viewProgress.layoutParams as LinearLayout.LayoutParams
            lp.width = (progress * validParentWidth).toInt()
            holder.binding.viewProgress.layoutParams = lp
        }

        holder.binding.llProgress.setOnClickListener{

            // Only the exact string "0" blocks the click; a null num still passes.
            if(item.num!="0"){
                onItemClick.invoke(item, holder.binding.llProgress)
            }

        }


    }

    private class ViewHolder(var binding: ItemUserRankBinding) :
        RecyclerView.ViewHolder(binding.root)

}
