/*
 * Binds OpenTaskBean items to ItemToBeBuildOpenBinding rows in a RecyclerView. Each row shows the
 * shop name, an optional divider, task and time progress bars with plain "finished/total" counts,
 * and the opening date. onCreateViewHolder inflates the row, and onBindViewHolder passes the
 * position to bindContent, which sets every view from the bean. The showDivide flag, set through
 * setShowDivider, applies to all rows, and taps go to the optional callback.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.OpenTaskBean
import com.teldatro.lib_open_shop.databinding.ItemToBeBuildOpenBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.SimpleProgressBar
import java.util.Date

class OpenTaskMoreAdapter(activity: Activity, callback: CallBack?) :
    BaseRecyclerViewAdapter<OpenTaskBean>(activity) {

    /**
     * Starts as null and is set in init from the constructor argument. It is read when a tap
     * happens, so replacing it later also redirects taps on rows already bound.
     */
    var callback: CallBack? = null
    private var showDivide: Boolean = false

    init {
        this.callback = callback
    }

    interface CallBack {
        fun taskClick(task: OpenTaskBean)
    }

    /**
     * The flag is only read while binding, so rows already on screen keep their current divider
     * until they are bound again.
     */
    fun setShowDivider(show: Boolean) {
        this.showDivide = show
    }

    inner class ReportViewHolder(private val viewBinding: ItemToBeBuildOpenBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Recycled rows are fully overwritten here, including the divider's visibility in both
         * cases.
         */
        fun bindContent(position: Int) {
            val bean = list.get(position)
            viewBinding.tvShopName.text = bean.depName

            if (showDivide) {
                viewBinding.viewDividerLine.visibility = View.VISIBLE
            } else {
                viewBinding.viewDividerLine.visibility = View.GONE
            }

            with(viewBinding) {
                // Counts are shown as plain text, so 3 finished of 8 gives "3/8". The bar's own
                // progress text is hidden.
                tvTaskFinish.text = "${bean.projectFinishNum}/${bean.projectTotalNum}"
                barTaskProgress.progressTextVisibility =
                    SimpleProgressBar.ProgressTextVisibility.Invisible
                barTaskProgress.setReachedBarColor(
                    ContextCompat.getColor(
                        mActivity, R.color.main_text_yellow_color
                    )
                )
                barTaskProgress.reachedBarHeight =
                    DeviceUtils.dp2px(mActivity, 6)
                barTaskProgress.setUnreachedBarColor(
                    ContextCompat.getColor(
                        mActivity, R.color.color_14FF9900
                    )
                )
                barTaskProgress.unreachedBarHeight =
                    DeviceUtils.dp2px(mActivity, 6)
                // The radius is passed as a raw 10f, while the heights are converted from 6 dp.
                barTaskProgress.setCornerRadius(
                    10f
                )
                barTaskProgress.max = bean.projectTotalNum
                barTaskProgress.progress = bean.projectFinishNum

                tvDateUse.text = "${bean.useTime}/${bean.totalTime}"

                barDateProgress.progressTextVisibility =
                    SimpleProgressBar.ProgressTextVisibility.Invisible
                barDateProgress.reachedBarHeight =
                    DeviceUtils.dp2px(mActivity, 6)
                barDateProgress.unreachedBarHeight =
                    DeviceUtils.dp2px(mActivity, 6)
                barDateProgress.setCornerRadius(
                    10f
                )
                // useTime above totalTime fills the bar with useTime as both max and progress, in
                // the color_FF1111 colors: 12 and 10 give 12 of 12. Otherwise the bar shows
                // useTime of totalTime, so 4 and 10 give 4 of 10. No overdue tip is toggled in
                // this row.
                if (bean.useTime > bean.totalTime) {
                    barDateProgress.setReachedBarColor(
                        ContextCompat.getColor(
                            mActivity, R.color.color_FF1111
                        )
                    )
                    barDateProgress.setUnreachedBarColor(
                        ContextCompat.getColor(
                            mActivity, R.color.color_14FF1111
                        )
                    )
                    barDateProgress.max = bean.useTime
                    barDateProgress.progress = bean.useTime
                } else {
                    barDateProgress.setReachedBarColor(
                        ContextCompat.getColor(
                            mActivity, R.color.color_208BEE
                        )
                    )
                    barDateProgress.setUnreachedBarColor(
                        ContextCompat.getColor(
                            mActivity, R.color.color_14208BEE
                        )
                    )
                    barDateProgress.max = bean.totalTime
                    barDateProgress.progress = bean.useTime
                }

                val openDateStr = mActivity.resources.getString(R.string.open_shop_date)
                tvOpenDate.text = String.format(
                    openDateStr, DateChangeUtils.DateToString(
                        Date(bean.openTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                    )
                )

                // The listener is replaced on each bind and captures this bean, so a tap reports
                // the item the row currently shows.
                itemView.setOnClickListener {
                    callback?.let {
                        it.taskClick(bean)
                    }
                }
            }
        }
    }

    /**
     * The base class's binding runs first. The cast holds because onCreateViewHolder only creates
     * ReportViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ReportViewHolder).bindContent(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // The row is inflated against parent without attaching, because RecyclerView adds it
        // itself.
        val viewBinding =
            ItemToBeBuildOpenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportViewHolder(viewBinding)
    }

}
