/*
 * Binds each OpenTaskBean to an ItemOpenListBinding row in a RecyclerView. Each row shows the shop
 * name, a status label, a task progress bar, a time progress bar and two formatted dates.
 * onCreateViewHolder inflates the row and wraps it in ReportViewHolder, and onBindViewHolder
 * passes the position to bindContent, which sets every view from that item. The status label's
 * text, colors and background are chosen from item.state. The time bar switches to a full,
 * differently colored display when useTime exceeds totalTime, and tapping a row hands its item to
 * the optional callback.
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
import com.teldatro.lib_open_shop.databinding.ItemOpenListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DeviceUtils
import java.util.Date

/**
 * All rows use one holder type, and every color, drawable and string is looked up through
 * mActivity.
 */
class OpenTaskAdapter(
    activity: Activity, callback: CallBack?
) : BaseRecyclerViewAdapter<OpenTaskBean>(activity) {

    /**
     * Public and mutable, and it may be null, in which case taps do nothing. It is read when a tap
     * happens, not when the row is bound, so replacing it also redirects taps on rows already on
     * screen.
     */
    var callback: CallBack? = callback

    /**
     * Receives the bean of the row the user tapped.
     */
    interface CallBack {
        fun taskClick(task: OpenTaskBean)
    }

    inner class ReportViewHolder(private val viewBinding: ItemOpenListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Rows are recycled, so this must overwrite everything a previously bound item set on the
         * same views; it reads the entry at position and fills the row from it.
         */
        fun bindContent(position: Int) {
            val item = getItem(position)
            viewBinding.tvShopName.text = item.depName

            // Stays empty when state is outside 0 to 4. In that case the label shows no text, and
            // the name color, status color and status background keep whatever the view already
            // had.
            var stateDes: String = ""
            with(viewBinding) {
                // Each branch sets the name color, label text, label color and label background
                // together. States 2, 3 and 4 share the same grey colors and background and differ
                // only in their text, while 0 and 1 each have their own label color and
                // background.
                when (item.state) {
                    0 -> {
                        //待开业
                        tvShopName.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.text_333333
                            )
                        )
                        stateDes = mActivity.resources.getString(R.string.shop_state_prepare)
                        tvShopStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_208BEE
                            )
                        )
                        tvShopStatus.background =
                            ContextCompat.getDrawable(
                                mActivity, R.drawable.bg_status_background
                            )

                    }
                    1 -> {
                        //已开业
                        tvShopName.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.text_333333
                            )
                        )
                        stateDes = mActivity.resources.getString(R.string.already_opened)
                        tvShopStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.text_333333
                            )
                        )
                        tvShopStatus.background =
                            ContextCompat.getDrawable(
                                mActivity, R.drawable.bg_status_background02
                            )

                    }
                    2 -> {
                        //已关闭
                        tvShopName.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_7F7F7F
                            )
                        )
                        stateDes = mActivity.resources.getString(R.string.shop_state_closed)
                        tvShopStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_B2B2B2
                            )
                        )
                        tvShopStatus.background =
                            ContextCompat.getDrawable(
                                mActivity, R.drawable.bg_status_background03
                            )
                    }
                    3 -> {
                        //已停建
                        tvShopName.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_7F7F7F
                            )
                        )
                        stateDes = mActivity.resources.getString(R.string.shop_state_stoped)
                        tvShopStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_B2B2B2
                            )
                        )
                        tvShopStatus.background =
                            ContextCompat.getDrawable(
                                mActivity, R.drawable.bg_status_background03
                            )
                    }
                    4 -> {
                        //即将开业
                        tvShopName.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_7F7F7F
                            )
                        )
                        stateDes =
                            mActivity.resources.getString(R.string.shop_state_will_prepare)
                        tvShopStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_B2B2B2
                            )
                        )
                        tvShopStatus.background =
                            ContextCompat.getDrawable(
                                mActivity, R.drawable.bg_status_background03
                            )
                    }
                }

                tvShopStatus.text = stateDes

                val taskFinishStr = mActivity.resources.getString(R.string.open_shop_task_finish)
                // The string resource is a format pattern; the count is substituted into it, so
                // projectFinishNum 3 fills its placeholder with 3.
                tvTaskFinish.text = String.format(taskFinishStr, item.projectFinishNum)
                val taskTotalStr = mActivity.resources.getString(R.string.open_shop_task_finish)
                tvTaskTotal.text = String.format(taskTotalStr, item.projectTotalNum)

                // Bar styling is reapplied on every bind: heights of 6 dp and a corner radius of 3
                // dp, both converted to pixels.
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
                barTaskProgress.setCornerRadius(
                    DensityUtils.dp2px(
                        mActivity, 3
                    ).toFloat()
                )
                // The task bar shows finished out of total projects, so projectFinishNum 3 with
                // projectTotalNum 8 fills three eighths of the bar.
                barTaskProgress.max = item.projectTotalNum
                barTaskProgress.progress = item.projectFinishNum

                val dateUseStr = mActivity.resources.getString(R.string.open_shop_date_use)
                // useTime and totalTime are substituted into the same kind of format pattern as
                // the task counts.
                tvDateUse.text = String.format(dateUseStr, item.useTime)
                val dateTotalStr = mActivity.resources.getString(R.string.open_shop_date_use)
                tvDateTotal.text = String.format(dateTotalStr, item.totalTime)

                barDateProgress.reachedBarHeight =
                    DeviceUtils.dp2px(mActivity, 6)
                barDateProgress.unreachedBarHeight =
                    DeviceUtils.dp2px(mActivity, 6)
                barDateProgress.setCornerRadius(
                    DensityUtils.dp2px(
                        mActivity, 3
                    ).toFloat()
                )

                // When elapsed time exceeds planned time, max and progress are both set to
                // useTime, so the bar is drawn full. For example, useTime 12 with totalTime 10
                // gives 12 of 12 in the color_FF1111 colors with the overdue tip shown. Otherwise
                // useTime 4 with totalTime 10 gives 4 of 10 in the color_208BEE colors. Equal
                // values take the else branch, so 10 and 10 give a full bar with no tip.
                if (item.useTime > item.totalTime) {
                    //超出预定时间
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
                    barDateProgress.max = item.useTime
                    barDateProgress.progress = item.useTime
                    tvDateOverdueTip.visibility = View.VISIBLE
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
                    barDateProgress.max = item.totalTime
                    barDateProgress.progress = item.useTime
                    // Both branches set the tip's visibility, so a recycled row never keeps the
                    // tip from an earlier overdue item.
                    tvDateOverdueTip.visibility = View.GONE
                }

                val prepareDateStr = mActivity.resources.getString(R.string.prepare_shop_date)
                // Date reads prepareTime and openTime as epoch milliseconds. The preparation date
                // is formatted with DateStyle.MM_DD_EN, while the open date uses YYYY_MM_DD_EN.
                tvPrepareDate.text = String.format(
                    prepareDateStr, DateChangeUtils.DateToString(
                        Date(item.prepareTime), DateChangeUtils.DateStyle.MM_DD_EN
                    )
                )
                val openDateStr = mActivity.resources.getString(R.string.open_shop_date)
                tvOpenDate.text = String.format(
                    openDateStr, DateChangeUtils.DateToString(
                        Date(item.openTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                    )
                )

            }

            // A new listener replaces the previous one on each bind. It captures this item, so a
            // tap reports the bean the row currently shows.
            itemView.setOnClickListener {
                callback?.let {
                    it.taskClick(item)
                }
            }
        }
    }

    /**
     * The base class's binding runs first. The cast succeeds because onCreateViewHolder only ever
     * returns ReportViewHolder, so viewType is never consulted.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as ReportViewHolder
        holder.bindContent(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are generated against it.
        val viewBinding =
            ItemOpenListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportViewHolder(viewBinding)
    }
}
