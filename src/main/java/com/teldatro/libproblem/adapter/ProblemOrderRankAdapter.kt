/*
 * Renders ProblemShopRank entries as a ranked list. Each row shows a 1-based rank, the shop name,
 * a count or hours value, and a progress bar. Every bar is scaled against the first entry in mList
 * rather than against its own total. Taps on the shop area pass the bean and that view to
 * onItemClick.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.databinding.ItemProblemOrderRankBinding
import com.teldatro.model.problem.ProblemShopRank
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 *
 * @Package:        com.teldatro.libproblem.adapter
 * @Description:     整改单门店排行
 */
class ProblemOrderRankAdapter(
    activity: Activity?,
    private val onItemClick: (ProblemShopRank, View) -> Unit
) : BaseRecyclerViewAdapter<ProblemShopRank>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemProblemOrderRankBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder =  viewHolder as ViewHolder
        val bean = mList[position]

        // The rank is the position plus one, so position 0 shows "1".
        holder.binding.tvRank.text = "${position+1}"
        holder.binding.tvShop.text = bean.deptName
        holder.binding.tvNum.text = if (bean.num.isNullOrEmpty()) bean.reformHour else  "${bean.completedNum}/${bean.num}"

        // A single line, horizontal scrolling and focus together let long shop names scroll as a
        // marquee instead of being cut off.
        holder.binding.tvShop.marqueeRepeatLimit = Int.MAX_VALUE
        holder.binding.tvShop.isFocusable = true
        holder.binding.tvShop.ellipsize = TextUtils.TruncateAt.MARQUEE
        holder.binding.tvShop.setSingleLine()
        holder.binding.tvShop.isFocusableInTouchMode = true
        holder.binding.tvShop.setHorizontallyScrolling(true)

        // reformHour is preferred over num. When reformHour is present, the text becomes hours,
        // for example "12h".
        val num = if (bean.reformHour.isNullOrEmpty()) bean.num else bean.reformHour

        if (!bean.reformHour.isNullOrEmpty()) holder.binding.tvNum.text = "${num}h"

        // 计算进度 ，如果reformHour为空，拿整改单进度
        val curProgress = num?.toFloatOrNull() ?: 0f
        // The maximum comes from the first entry, using the same reformHour-or-num rule. For
        // example, a first entry of 20 and this entry's 5 give a progress of 0.25. A value that is
        // non-numeric or not positive gives 0.
        val maxProgress = if (mList[0].reformHour.isNullOrEmpty()) mList[0].num?.toFloatOrNull() ?: 0F else mList[0].reformHour?.toFloatOrNull() ?: 0F
        val progress = if (curProgress > 0F && maxProgress > 0F) {
            curProgress / maxProgress
        }else 0F

        // The width is computed inside post so that it is read after layout. Bar width is the
        // parent's width times progress, for example 400 px times 0.25 gives 100 px.
        holder.binding.viewProgress.post {
            val width = (holder.binding.viewProgress.parent as? ViewGroup)?.width?: holder.binding.viewProgress.width
            val params = holder.binding.viewProgress.layoutParams as LinearLayout.LayoutParams
            val curWidth = width * progress
            params.width = curWidth.toInt()
            holder.binding.viewProgress.layoutParams = params
        }

        holder.binding.llShop.setOnClickListener {
            // Taps are ignored only when num is exactly "0". A null num still calls onItemClick.
            if (bean.num != "0") {
                onItemClick(bean,holder.binding.llShop)
            }
        }
    }

    private inner class ViewHolder : RecyclerView.ViewHolder {
        var binding: ItemProblemOrderRankBinding

        constructor(binding: ItemProblemOrderRankBinding) : super(binding.root) {
            this.binding = binding
        }
    }
}
