/*
 * Binds each OpenTaskBean in the base adapter's list to one row showing a name, a finished/total
 * task count with a yellow bar, a used/total time count with a second bar, and a formatted open
 * date. onCreateViewHolder inflates the row binding and wraps it in ReportViewHolder.
 * onBindViewHolder runs the base binding and then ReportViewHolder.bindContent for that position.
 * The showDivide flag is shared by every row and read only at bind time. Row taps go to the
 * optional callback with that row's bean.
 */
package com.teldatro.lib_new_product.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.OpenTaskBean
import com.teldatro.lib_new_product.databinding.ItemToBeBuildOpenNewProductBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.SimpleProgressBar
import java.util.Date

/**
 * When callback is null, rows still get a click listener, but tapping does nothing.
 */
class NewProductTaskMoreAdapter(mActivity: Activity, var callback: CallBack?) : BaseRecyclerViewAdapter<OpenTaskBean>(mActivity) {

    private var showDivide = false

    /**
     * Only stores the flag and triggers no refresh, so rows already on screen keep their old
     * divider state until they are rebound.
     */
    fun setShowDivider(showDivide: Boolean) {
        this.showDivide = showDivide
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ReportViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ReportViewHolder).bindContent(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemToBeBuildOpenNewProductBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ReportViewHolder(viewBinding)
    }

    inner class ReportViewHolder(binding: ItemToBeBuildOpenNewProductBinding) : RecyclerView.ViewHolder(binding.root) {

        private var viewBinding = binding

        @SuppressLint("StringFormatInvalid")
        fun bindContent(position: Int) {
            // Reads the base adapter's list, so position must be a valid index into it.
            val bean = list[position]
            viewBinding.tvShopName.text = bean.objectName
            viewBinding.viewDividerLine.visibility = if (showDivide) View.VISIBLE else View.GONE
            viewBinding.tvTaskFinish.text = "${bean.projectFinishNum}/${bean.projectTotalNum}"
            // The bar's own text is hidden because the count is already shown in tvTaskFinish.
            viewBinding.barTaskProgress.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)
            viewBinding.barTaskProgress.setReachedBarColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_text_yellow_color
                )
            )
            viewBinding.barTaskProgress.setReachedBarHeight(DeviceUtils.dp2px(mActivity, 6))
            viewBinding.barTaskProgress.setUnreachedBarColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_14FF9900
                )
            )
            viewBinding.barTaskProgress.setUnreachedBarHeight(DeviceUtils.dp2px(mActivity, 6))
            viewBinding.barTaskProgress.setCornerRadius(10f)
            // With 3 of 5 tasks finished, the text reads "3/5" and the bar is three fifths filled.
            viewBinding.barTaskProgress.max = bean.projectTotalNum
            viewBinding.barTaskProgress.progress = bean.projectFinishNum
            viewBinding.tvDateUse.text = "${bean.useTime}/${bean.totalTime}"
            viewBinding.barDateProgress.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)
            viewBinding.barDateProgress.setReachedBarHeight(DeviceUtils.dp2px(mActivity, 6))
            viewBinding.barDateProgress.setUnreachedBarHeight(DeviceUtils.dp2px(mActivity, 6))
            viewBinding.barDateProgress.setCornerRadius(10f)
            // Overdue: show a full red bar; otherwise show elapsed time against the planned time
            if (bean.useTime > bean.totalTime) {
                viewBinding.barDateProgress.setReachedBarColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF1111
                    )
                )
                viewBinding.barDateProgress.setUnreachedBarColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_14FF1111
                    )
                )
                // Setting max equal to progress fills the bar completely; for example, useTime 12
                // and totalTime 10 give a full red bar labelled "12/10".
                viewBinding.barDateProgress.max = bean.useTime
                viewBinding.barDateProgress.progress = bean.useTime
            } else {
                viewBinding.barDateProgress.setReachedBarColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_208BEE
                    )
                )
                viewBinding.barDateProgress.setUnreachedBarColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_14208BEE
                    )
                )
                // For example, useTime 4 and totalTime 10 fill four tenths of the bar in blue.
                viewBinding.barDateProgress.max = bean.totalTime
                viewBinding.barDateProgress.progress = bean.useTime
            }
            // Date(long) reads openTime as milliseconds since the epoch, and the result is
            // inserted into the open_shop_date_new_product format string.
            viewBinding.tvOpenDate.text = String.format(
                mActivity.resources.getString(R.string.open_shop_date_new_product),
                DateChangeUtils.DateToString(
                    Date(bean.openTime),
                    DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                )
            )
            // The listener is reassigned on every bind, so a recycled row reports the bean it
            // currently shows, not an earlier one.
            itemView.setOnClickListener {
                callback?.taskClick(bean)
            }
        }

    }

    /**
     * Implemented by the adapter's owner to receive the tapped row's OpenTaskBean.
     */
    interface CallBack {
        fun taskClick(taskBean: OpenTaskBean)
    }

}
