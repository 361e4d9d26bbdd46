/*
 * Binds each open task into a list row. The row shows its name and a state badge, a progress bar
 * of finished against total projects, a bar of days used against days allowed, and two formatted
 * dates. onCreateViewHolder inflates the row binding and wraps it in ReportViewHolder.
 * onBindViewHolder lets the base adapter run first, then bindContent reads the item at that
 * position and writes every view. Tapping a row hands its bean to the optional CallBack.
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
import com.teldatro.lib_new_product.databinding.ItemOpenListNewProductBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DeviceUtils
import java.util.Date

/**
 * The callback is a public nullable var, so it can be swapped or cleared after construction. While
 * it is null, row taps do nothing.
 */
class NewProductTaskAdapter(hostActivity: Activity, var callback: CallBack?) : BaseRecyclerViewAdapter<OpenTaskBean>(hostActivity) {


    /**
     * Receives the bean of the row the user tapped.
     */
    interface CallBack {

        fun taskClick(task: OpenTaskBean)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemOpenListNewProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportViewHolder(viewBinding)
    }

    /**
     * The base implementation runs before the row is filled. The cast holds because
     * onCreateViewHolder only ever returns ReportViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as NewProductTaskAdapter.ReportViewHolder).bindContent(position)
    }

    inner class ReportViewHolder(private val viewBinding: ItemOpenListNewProductBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bindContent(position: Int) {
            // getItem and mActivity come from BaseRecyclerViewAdapter. mActivity supplies every
            // string, color and drawable used below.
            val bean = getItem(position)

            viewBinding.tvShopName.text = bean.objectName
            // Each known state sets both the name color and the badge text, color and background.
            // States 0 and 1 keep the dark name color, while 2 and 3 grey it out. Any other value
            // gives an empty badge text and leaves colors and background as the reused view last
            // had them.
            val status = when (bean.state) {
                0 -> {
                    viewBinding.tvShopName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                    val result = mActivity.resources.getString(R.string.new_product_status_developing)
                    viewBinding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_208BEE))
                    viewBinding.tvShopStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_status_background)
                    result
                }
                1 -> {
                    viewBinding.tvShopName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                    val result = mActivity.resources.getString(R.string.new_product_status_on_sale)
                    viewBinding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                    viewBinding.tvShopStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_status_background02)
                    result
                }
                2 -> {
                    viewBinding.tvShopName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                    val result = mActivity.resources.getString(R.string.new_product_status_off_sale)
                    viewBinding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    viewBinding.tvShopStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_status_background03)
                    result
                }
                3 -> {
                    viewBinding.tvShopName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                    val result = mActivity.resources.getString(R.string.new_product_status_stop_sale)
                    viewBinding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    viewBinding.tvShopStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_status_background03)
                    result
                }
                else -> ""
            }
            viewBinding.tvShopStatus.text = status
            //任务进度
            val finText = mActivity.resources.getString(R.string.open_shop_task_finish)
            // The resource's format placeholder is filled with the finished project count.
            val taskFinish = String.format(finText, bean.projectFinishNum)
            viewBinding.tvTaskFinish.text = taskFinish
            val totalText = mActivity.resources.getString(R.string.open_shop_task_finish)
            val taskTotal = String.format(totalText, bean.projectTotalNum)
            viewBinding.tvTaskTotal.text = taskTotal

            viewBinding.barTaskProgress.reachedBarColor = ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)
            // Bar heights are 6dp and the corner radius is 3dp, converted to pixels on each bind.
            viewBinding.barTaskProgress.reachedBarHeight = DeviceUtils.dp2px(mActivity, 6)
            viewBinding.barTaskProgress.unreachedBarColor = ContextCompat.getColor(mActivity, R.color.color_14FF9900)
            viewBinding.barTaskProgress.unreachedBarHeight = DeviceUtils.dp2px(mActivity, 6)
            viewBinding.barTaskProgress.setCornerRadius(DensityUtils.dp2px(mActivity, 3))
            // Max is the total count and progress the finished count. For example, 3 finished of 8
            // draws the bar 3/8 full.
            viewBinding.barTaskProgress.max = bean.projectTotalNum
            viewBinding.barTaskProgress.progress = bean.projectFinishNum

            //项目天数进度
            val dateFinText = mActivity.resources.getString(R.string.open_shop_date_use)
            val taskDateFinish = String.format(dateFinText, bean.useTime)
            viewBinding.tvDateUse.text = taskDateFinish
            val dateTotalText = mActivity.resources.getString(R.string.open_shop_date_use)
            val taskDateTotal = String.format(dateTotalText, bean.totalTime)
            viewBinding.tvDateTotal.text = taskDateTotal
            viewBinding.barDateProgress.reachedBarHeight = DeviceUtils.dp2px(mActivity, 6)
            viewBinding.barDateProgress.unreachedBarHeight = DeviceUtils.dp2px(mActivity, 6)
            viewBinding.barDateProgress.setCornerRadius(DensityUtils.dp2px(mActivity, 3))
            // Only a strictly greater useTime counts as overdue. With useTime 10 and totalTime 10
            // the bar is full but blue, and the tip stays hidden.
            if (bean.useTime > bean.totalTime) {
                //超
                viewBinding.barDateProgress.reachedBarColor = ContextCompat.getColor(mActivity, R.color.color_FF1111)
                viewBinding.barDateProgress.unreachedBarColor = ContextCompat.getColor(mActivity, R.color.color_14FF1111)
                // Max is set to useTime instead of totalTime, so an overdue bar is always drawn
                // completely full in red. For example, 12 days used of 10 draws 12/12 with the
                // overdue tip visible.
                viewBinding.barDateProgress.max = bean.useTime
                viewBinding.barDateProgress.progress = bean.useTime
                viewBinding.tvDateOverdueTip.visibility = View.VISIBLE
            } else {
                // For example, 4 days used of 10 draws a blue bar 4/10 full with the tip hidden.
                // The tip must be set GONE here because reused rows may have shown it.
                viewBinding.barDateProgress.reachedBarColor = ContextCompat.getColor(mActivity, R.color.color_208BEE)
                viewBinding.barDateProgress.unreachedBarColor = ContextCompat.getColor(mActivity, R.color.color_14208BEE)
                viewBinding.barDateProgress.max = bean.totalTime
                viewBinding.barDateProgress.progress = bean.useTime
                viewBinding.tvDateOverdueTip.visibility = View.GONE
            }

            //准备时间
            val prepareText = mActivity.resources.getString(R.string.new_product_develop_time_date)
            // prepareTime is treated as epoch milliseconds by Date(long) and formatted as month
            // and day only. openTime below uses the same path but includes the year.
            val prepareTime = String.format(prepareText, DateChangeUtils.DateToString(Date(bean.prepareTime), DateChangeUtils.DateStyle.MM_DD_EN))
            viewBinding.tvPrepareDate.text = prepareTime


            //开启时间
            val openTimeText = mActivity.resources.getString(R.string.new_product_publish_time_date)
            val openTime = String.format(openTimeText, DateChangeUtils.DateToString(Date(bean.openTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN))
            viewBinding.tvOpenDate.text = openTime

            // The listener is replaced on every bind, so it always captures the bean of the row's
            // current position.
            itemView.setOnClickListener { callback?.taskClick(bean) }
        }
    }
}
