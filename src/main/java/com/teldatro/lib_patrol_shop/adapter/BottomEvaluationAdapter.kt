/*
 * Shows a ranked list of evaluation items, each with a rank number, a scrolling name, a failure
 * percentage and a matching progress bar. All row content is set in onBindViewHolder from the
 * CruiseOverviewEvaluationBean at that position, and this adapter sets no click listener.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemItemEvaluationBinding
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.SimpleProgressBar

class BottomEvaluationAdapter(activity: Activity) : BaseRecyclerViewAdapter<CruiseOverviewEvaluationBean>(activity) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemItemEvaluationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(view: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(view, position)
        view as ViewHolder
        val bean = list[position] as CruiseOverviewEvaluationBean
        // The rank is position plus one, so the first row shows 1; it follows the list order as
        // given, with no sorting here.
        view.binding.btvRank.text = (position + 1).toString()
        view.binding.tvShopName.text = bean.evaluationName

        // The marquee repeats without limit. Making the view single-line, horizontally scrolling
        // and focusable is what lets a TextView run a MARQUEE ellipsize, and this setup is applied
        // again on every bind.
        view.binding.tvShopName.setMarqueeRepeatLimit(Int.MAX_VALUE)
        view.binding.tvShopName.isFocusable = true
        view.binding.tvShopName.ellipsize = TextUtils.TruncateAt.MARQUEE
        view.binding.tvShopName.setSingleLine()
        view.binding.tvShopName.isFocusableInTouchMode = true
        view.binding.tvShopName.setHorizontallyScrolling(true)
        // The label truncates failurePercent while the bar rounds it; for example, 12.7 shows 12%
        // as text but 13 on the bar.
        view.binding.tvProgress.text = "${bean.failurePercent.toInt()}%"
        view.binding.simpleBar.progress = Math.round(bean.failurePercent).toInt()
        view.binding.simpleBar.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)//不显示进度文字
        view.binding.simpleBar.reachedBarColor = ContextCompat.getColor(mActivity,R.color.color_FFFF1111)
        // The heights of both bar parts are 6 dp converted to pixels by DeviceUtils.dp2px, and the
        // colours come from this module's resources.
        view.binding.simpleBar.reachedBarHeight = DeviceUtils.dp2px(mActivity,6)
        view.binding.simpleBar.unreachedBarColor = ContextCompat.getColor(mActivity,R.color.main_black_color_10)
        view.binding.simpleBar.unreachedBarHeight = DeviceUtils.dp2px(mActivity,6)//设置进度条背景的高度
        view.binding.simpleBar.setCornerRadius(10f)//设置横向进度条圆角半径


    }

    private inner class ViewHolder(var binding: ItemItemEvaluationBinding) :
        RecyclerView.ViewHolder(binding.root)
}
