/*
 * Shows a ranked list of departments, numbering rows from 1 in list order. The number column shows
 * either a completed/total count or a reform-hour value. The department name is set up as a
 * single-line text that scrolls as a marquee.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.databinding.ItemShopRankBinding
import com.teldatro.model.problem.ProblemShopRank
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ShopRankAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<ProblemShopRank?>(activity) {

    private inner class ViewHolder(var binding: ItemShopRankBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemShopRankBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        // The entry is read with !!, so a null element throws.
        val bean: ProblemShopRank = mList[position]!!

        viewHolder.binding.tvRank.text = (position + 1).toString()
        viewHolder.binding.tvShop.text = bean.deptName
        // When num is null or empty, reformHour is shown instead. Otherwise, for example,
        // completedNum 3 and num "10" show "3/10".
        viewHolder.binding.tvNum.text = if (TextUtils.isEmpty(bean.num)) {
            bean.reformHour
        } else {
            bean.completedNum.toString() + "/" + bean.num
        }
        // These settings make the name a single-line marquee that repeats without limit. A
        // TextView marquee scrolls only while the view is focused or selected, which is why the
        // focus flags are set.
        viewHolder.binding.tvShop.marqueeRepeatLimit = Int.MAX_VALUE
        viewHolder.binding.tvShop.isFocusable = true
        viewHolder.binding.tvShop.ellipsize = TextUtils.TruncateAt.MARQUEE
        viewHolder.binding.tvShop.setSingleLine()
        viewHolder.binding.tvShop.isFocusableInTouchMode = true
        viewHolder.binding.tvShop.setHorizontallyScrolling(true)
    }
}
