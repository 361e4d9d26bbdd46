/*
 * Renders a list of business periods, each row holding a nested
 * StoreBusinessPeriodTimesSettingAdapter for that period's time slots. When isWeekSeprate is 1,
 * each row also shows a name and a weekday range. Only the last row is fully active: earlier
 * headers are masked, and only the last row can add a following period or be removed. Week and
 * slot edits change the model in mList directly, and slot edits then refresh this adapter. Adding
 * or removing whole periods is passed to the callback, which owns changes to mList.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemBusinessPeriodPeriodsBinding
import com.teldatro.lib_store_home.model.BusinessTimePeriodModel
import com.teldatro.lib_store_home.model.BusinessTimesModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class StoreBusinessPeriodSettingAdapter :
    BaseRecyclerViewAdapter<BusinessTimePeriodModel> {
    /**
     * A value of 1 turns on week-separated periods; any other value shows a single period with
     * only its time slots.
     */
    var isWeekSeprate: Int = 0

    /**
     * Receives add and remove period requests; this adapter never inserts into or deletes from
     * mList itself.
     */
    var callback: BusinessPeriodSettingCallBack

    constructor(activity: Activity?, isWeekSeprate: Int,
                callback: BusinessPeriodSettingCallBack) : super(activity){
        this.isWeekSeprate = isWeekSeprate
        this.callback = callback
    }

    inner class ReportViewHolder(val binding: ItemBusinessPeriodPeriodsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Last weekday covered by this period; a new period starts the day after
        private var weekCurrentIndex = 6

        fun bindContent(position: Int) {
            val model: BusinessTimePeriodModel = mList[position]

            if (isWeekSeprate == 1) {
                binding.tvPeriodName.text = mActivity.getString(R.string.business_period_name) + getPeriodName(position)
                binding.llAddNewPeriod.visibility = View.VISIBLE
                binding.wrsvBusinessPeriodWeekRange.visibility = View.VISIBLE

                val itList: MutableList<Int> = ArrayList()
                // The range is inclusive, so weekDayFrom 0 and weekDayTo 4 selects days 0 through
                // 4; if weekDayFrom is greater than weekDayTo the list is empty.
                for (i in model.weekDayFrom..model.weekDayTo) {
                    itList.add(i)
                }
                binding.wrsvBusinessPeriodWeekRange.setSelectedWeeks(itList, true)
                // A non-contiguous selection is stored as its span: picking days 2 and 4 saves
                // weekDayFrom = 2 and weekDayTo = 4. The holder's last day is reset from the model
                // each time the row is bound.
                binding.wrsvBusinessPeriodWeekRange.setOnWeekSelectedChangeListener { weekList ->
                    val maxWeek = weekList.max()
                    val minWeek = weekList.min()
                    weekCurrentIndex = maxWeek
                    model.weekDayFrom = minWeek
                    model.weekDayTo = maxWeek
                    // Unlike the check made at bind time, this one does not test whether the row
                    // is the last one.
                    if (weekCurrentIndex < 6) {
                        binding.llAddNewPeriod.visibility = View.VISIBLE
                    } else {
                        binding.llAddNewPeriod.visibility = View.GONE
                    }
                }

                weekCurrentIndex = model.weekDayTo
                // For example, a last row covering days 0..4 shows the button, and tapping it
                // requests a new period starting at day 5. A row that ends on day 6 has no days
                // left to offer.
                if (weekCurrentIndex < 6 && position == mList.size - 1) {
                    binding.llAddNewPeriod.visibility = View.VISIBLE
                } else {
                    binding.llAddNewPeriod.visibility = View.GONE

                }

                // Each period holds at most three time slots.
                if (model.multipleList.size < 3) {
                    binding.llAddNewPeriodTime.visibility = View.VISIBLE
                } else {
                    binding.llAddNewPeriodTime.visibility = View.GONE
                }

                // Only the last period can be removed, and never the first, so at least one period
                // stays in the list.
                if (position != 0 && position == mList.size - 1) {
                    binding.ivRemoveBusinessPeriod.visibility = View.VISIBLE
                } else {
                    binding.ivRemoveBusinessPeriod.visibility = View.GONE
                }

                // On every row except the last, a visible, clickable mask covers the header and
                // the header is dimmed to half opacity.
                if (position == mList.size - 1) {
                    binding.viewHeaderMask.visibility = View.GONE
                    binding.viewHeaderMask.isClickable = false
                    binding.llPeriodLayoutHeader.alpha = 1f
                } else {
                    binding.viewHeaderMask.visibility = View.VISIBLE
                    binding.viewHeaderMask.isClickable = true
                    binding.llPeriodLayoutHeader.alpha = 0.5f
                }
            } else {
                binding.ivRemoveBusinessPeriod.visibility = View.GONE
                binding.tvPeriodName.text = mActivity.getString(R.string.business_period_time)
                binding.llAddNewPeriod.visibility = View.GONE
                binding.wrsvBusinessPeriodWeekRange.visibility = View.GONE

                // This calls last(), so multipleList needs at least one slot here; last() throws
                // on an empty list. Adding is also blocked when the last slot has isDaySpan equal
                // to 1.
                if (model.multipleList.size < 3 && model.multipleList.last().isDaySpan != 1) {
                    binding.llAddNewPeriodTime.visibility = View.VISIBLE
                } else {
                    binding.llAddNewPeriodTime.visibility = View.GONE
                }
            }

            // A new inner adapter is built each time the row is bound, so it always reflects the
            // current multipleList.
            var adapter =
                StoreBusinessPeriodTimesSettingAdapter(
                    mActivity, isWeekSeprate,
                    object : StoreBusinessPeriodTimesSettingAdapter.BusinessPeriodSettingCallBack {
                        override fun onRemoveBusinessPeriodTime(position: Int) {
                            // Here notifyDataSetChanged refers to the outer adapter, so the whole
                            // list rebinds and each row gets a new inner adapter.
                            model.multipleList.removeAt(position)
                            notifyDataSetChanged()
                        }

                        override fun onSyncTimeAddTime() {

                            // This repeats the single-period rule, including the isDaySpan check,
                            // in both modes. The bind-time check in week mode only counts the
                            // slots.
                            if (model.multipleList.size < 3 &&model.multipleList.last().isDaySpan != 1) {
                                binding.llAddNewPeriodTime.visibility = View.VISIBLE
                            } else {
                                binding.llAddNewPeriodTime.visibility = View.GONE
                            }
                        }
                    })

            // Nested scrolling is turned off so the slot list does not scroll on its own inside
            // the outer list.
            binding.rvBusinessPeriodTimes.isNestedScrollingEnabled = false
            binding.rvBusinessPeriodTimes.setHasFixedSize(true)
            binding.rvBusinessPeriodTimes.layoutManager = LinearLayoutManager(mActivity)
            adapter.setList(model.multipleList)
            binding.rvBusinessPeriodTimes.adapter = adapter

            binding.llAddNewPeriodTime.setOnClickListener {
                val times = model.multipleList.last()
                // A blank slot is added only when the current last slot has both a start and an
                // end time. For example, a last slot with fromTime set and toTime blank shows the
                // conflict toast instead.
                if (!StringUtils.isBlank(times.fromTime) &&
                    !StringUtils.isBlank(times.toTime)
                ) {
                    model.multipleList.add(BusinessTimesModel("", "", 0))
                    this@StoreBusinessPeriodSettingAdapter.notifyDataSetChanged()
                } else {
                    ToastUtil.showToast(
                        mActivity,
                        mActivity.getString(R.string.business_period_time_conflict)
                    )
                }
            }

            binding.llAddNewPeriod.setOnClickListener {
                // weekCurrentIndex holds the row's last covered day, so a period ending on day 4
                // passes 5 as the new start.
                callback.onAddBusinessPeriod(weekCurrentIndex + 1)
            }

            binding.ivRemoveBusinessPeriod.setOnClickListener {
                // The position is the one captured when the row was last bound.
                callback.onRemoveBusinessPeriod(position)
            }

        }

        /**
         * Positions 0 through 6 each map to their own string resource; any other position falls
         * back to chinese_week_7.
         */
        fun getPeriodName(position: Int): String {
            return when (position) {
                0 -> {
                    mActivity.getString(R.string.chinese_name_1)
                }
                1 -> {
                    mActivity.getString(R.string.chinese_name_2)
                }
                2 -> {
                    mActivity.getString(R.string.chinese_name_3)
                }
                3 -> {
                    mActivity.getString(R.string.chinese_name_4)
                }
                4 -> {
                    mActivity.getString(R.string.chinese_name_5)
                }
                5 -> {
                    mActivity.getString(R.string.chinese_name_6)
                }
                6 -> {
                    mActivity.getString(R.string.chinese_name_7)
                }
                else -> {
                    mActivity.getString(R.string.chinese_week_7)
                }
            }
        }
    }


    /**
     * Implementers change the period list and refresh this adapter; the adapter only reports which
     * action was requested.
     */
    interface BusinessPeriodSettingCallBack {
        fun onAddBusinessPeriod(currentIndex: Int)
        fun onRemoveBusinessPeriod(position: Int)
    }

    /**
     * The binding is inflated against the parent but not attached to it, because RecyclerView
     * attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReportViewHolder(
            ItemBusinessPeriodPeriodsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates ReportViewHolder.
        val viewHolder = holder as ReportViewHolder
        viewHolder.bindContent(position)
    }

}
