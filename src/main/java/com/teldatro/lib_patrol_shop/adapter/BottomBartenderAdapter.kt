/*
 * Lists departments with a name, a percentage label and a horizontal progress bar, and reports a
 * tapped row back to the caller. Each DeptLongest's type selects whether scoreRate or doneRate is
 * shown. The tapped DeptLongest is passed to the callback given to the constructor.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemItemBartenderDviceBinding
import com.teldatro.model.cruise.DeptLongest
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.SimpleProgressBar

class BottomBartenderAdapter(activity: Activity, private val callback: (DeptLongest) -> Unit) : BaseRecyclerViewAdapter<DeptLongest>(activity) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemItemBartenderDviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(view: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(view, position)
        view as ViewHolder
        val longest = list[position] as DeptLongest
        view.binding.tvShopName.text = longest.departmentPojo.name
        // 1: score rate, 2: completion rate
        when (longest.type) {
            1 -> {
                view.binding.tvProgress.text = "${longest.scoreRate.toInt()}%"
                view.binding.simpleBar.progress = Math.round(longest.scoreRate).toInt()
            }
            2 -> {
                view.binding.tvProgress.text = "${longest.doneRate.toInt()}%"
                view.binding.simpleBar.progress = Math.round(longest.doneRate).toInt()
            }
        }
        view.binding.simpleBar.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)//不显示进度文字
        // Bar colours and the 6 dp heights are set again on every bind, with dp converted to
        // pixels by DeviceUtils.dp2px.
        view.binding.simpleBar.reachedBarColor = ContextCompat.getColor(mActivity,R.color.color_FFFF1111)
        view.binding.simpleBar.reachedBarHeight = DeviceUtils.dp2px(mActivity,6)
        view.binding.simpleBar.unreachedBarColor = ContextCompat.getColor(mActivity,R.color.main_black_color_10)
        view.binding.simpleBar.unreachedBarHeight = DeviceUtils.dp2px(mActivity,6)//设置进度条背景的高度
        view.binding.simpleBar.setCornerRadius(10f)//设置横向进度条圆角半径
        // The listener is replaced on each bind, so a recycled row reports the DeptLongest bound
        // to it last.
        view.binding.root.setOnClickListener {
            callback(longest)
        }
    }

    private inner class ViewHolder(var binding: ItemItemBartenderDviceBinding) :
        RecyclerView.ViewHolder(binding.root)
}
