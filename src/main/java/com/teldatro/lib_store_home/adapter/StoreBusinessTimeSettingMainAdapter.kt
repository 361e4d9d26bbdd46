/*
 * Renders a list of business-time segments and lets the user extend, edit or remove them. Each row
 * shows a start and end month-day plus a nested list of opening periods. Every bind rebuilds the
 * row's nested StoreBusinessPeriodSettingAdapter from the row's model: from weekList when
 * isWeekSeprate is 1, otherwise from one wrapper around multipleList. Changes are therefore made
 * by mutating the model and then refreshing this outer adapter. Only the last row can be edited.
 * Picking an end date or removing the last row reports the new end month and day through the
 * callback.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemBusinessPeriodContainerBinding
import com.teldatro.lib_store_home.model.BusinessTimeMainModel
import com.teldatro.lib_store_home.model.BusinessTimePeriodModel
import com.teldatro.lib_store_home.model.BusinessTimesModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.util.Calendar

class StoreBusinessTimeSettingMainAdapter constructor(activity: Activity, callback: BusinessPeriodSettingCallBack) : BaseRecyclerViewAdapter<BusinessTimeMainModel>(activity) {

    /**
     * One dialog reference shared by all holders; each tap on an end date replaces it with a new
     * dialog.
     */
    private var timePeriodSelectDialog: SweetYMDHMDialog? = null
    /**
     * Host hook that receives the month and day of the latest end date after it changes by picking
     * or removal.
     */
    var callback: BusinessPeriodSettingCallBack = callback
    interface BusinessPeriodSettingCallBack {
         fun updateTimeRange(month:Int, day:Int)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBusinessPeriodContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false )
        return ReportViewHolder(binding)
     }


    /**
     * The cast holds because onCreateViewHolder only ever creates ReportViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ReportViewHolder).bindContent(position)
    }



    inner class ReportViewHolder constructor(binding: ItemBusinessPeriodContainerBinding): RecyclerView.ViewHolder(binding.root) {
         var binding = binding
        fun bindContent(position: Int) {
            val  businessTimeMainModel = mList[position]

            if (!StringUtils.isBlank(businessTimeMainModel.fromDate)) {
                binding.tvStartDate.text = businessTimeMainModel.fromDate
            }
            if (!StringUtils.isBlank(businessTimeMainModel.toDate)) {
                binding.tvEndDate.text = businessTimeMainModel.toDate
            }


            // A new nested adapter is built on every bind, so the nested list always mirrors the
            // current model rather than any earlier nested state.
            val businessPeriodSettingAdapter = StoreBusinessPeriodSettingAdapter(mActivity, businessTimeMainModel.isWeekSeprate, object : StoreBusinessPeriodSettingAdapter.BusinessPeriodSettingCallBack {
                override fun onAddBusinessPeriod(index: Int) {
                    // The new period takes the index supplied by the nested adapter, 6 as its
                    // second value and one empty time slot ("", "", 0).
                    val newPeriodModel = BusinessTimePeriodModel(index,6, arrayListOf(BusinessTimesModel("","",0)))
                    businessTimeMainModel.weekList.add(newPeriodModel)
                    // This resolves to the outer adapter, so every row rebinds and the nested list
                    // is rebuilt from the updated weekList.
                    notifyDataSetChanged()
                }

                override fun onRemoveBusinessPeriod(position: Int) {
                    businessTimeMainModel.weekList.removeAt(position)
                    notifyDataSetChanged()
                }

            })


            // The nested list lays out vertically and does not scroll on its own, so the outer
            // list handles all scrolling.
            binding.rvBusinessPeriods.setLayoutManager(LinearLayoutManager(mActivity))
            binding.rvBusinessPeriods.setNestedScrollingEnabled(false)
            binding.rvBusinessPeriods.setHasFixedSize(true)




            //按照周来划分周期


            if (businessTimeMainModel.isWeekSeprate == 1) {


                // A locked row (isProhibitChange 1) gets the disabled checked background and white
                // text; otherwise the active style is used. The other toggle always looks
                // unselected.
                if (businessTimeMainModel.isProhibitChange == 1) {
                    binding.rgSettingWayPeriod.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.abnormal_order_filter_btn_checked_disable))
                } else {
                    binding.rgSettingWayPeriod.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.abnormal_order_filter_btn_checked))
                }

                binding.rgSettingWayDay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.pop_filter_task_rb_normal))

                if (businessTimeMainModel.isProhibitChange == 1) {
                    binding.rgSettingWayPeriod.setTextColor(ContextCompat.getColor(mActivity,R.color.white))
                } else {
                    binding.rgSettingWayPeriod.setTextColor(ContextCompat.getColor(mActivity,R.color.main_text_yellow_color))
                }

                binding.rgSettingWayDay.setTextColor(ContextCompat.getColor(mActivity,R.color.color_4D000000))

                // An empty or missing week list is filled with two default periods, (0,4) and
                // (5,6), each open 09:30 to 21:30, and the defaults are stored back into the
                // model.
                if (ListUtils.isEmpty(businessTimeMainModel.weekList)) {
                    businessTimeMainModel.weekList = arrayListOf(BusinessTimePeriodModel(0,4, arrayListOf(BusinessTimesModel("09:30","21:30",0))),
                        BusinessTimePeriodModel(5,6, arrayListOf(BusinessTimesModel("09:30","21:30",0))))
                }

                // The nested adapter gets the same period objects as weekList, so edits to their
                // fields reach the model.
                businessPeriodSettingAdapter.mList.addAll(businessTimeMainModel.weekList)


            } else {
                binding.rgSettingWayPeriod.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.pop_filter_task_rb_normal))
                if (businessTimeMainModel.isProhibitChange == 1) {
                    binding.rgSettingWayDay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.abnormal_order_filter_btn_checked_disable))
                } else {
                    binding.rgSettingWayDay.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.abnormal_order_filter_btn_checked))
                }

                binding.rgSettingWayPeriod.setTextColor(ContextCompat.getColor(mActivity,R.color.color_4D000000))

                if (businessTimeMainModel.isProhibitChange == 1) {
                    binding.rgSettingWayDay.setTextColor(ContextCompat.getColor(mActivity,R.color.white))
                } else {
                    binding.rgSettingWayDay.setTextColor(ContextCompat.getColor(mActivity,R.color.main_text_yellow_color))
                }


                // Day mode falls back to one 09:30 to 21:30 slot when multipleList is empty and
                // writes that slot back into the model.
                if (ListUtils.isEmpty(businessTimeMainModel.multipleList)) {
                    businessTimeMainModel.multipleList = arrayListOf(BusinessTimesModel("09:30","21:30",0))
                }

                // The same multipleList instance is wrapped in a single period with -1, -1 as its
                // first two values, so the nested adapter shows one block.
                businessPeriodSettingAdapter.mList.add(BusinessTimePeriodModel(-1,-1,businessTimeMainModel.multipleList))
            }



            // The adapter is attached only after its list is filled, so the first layout already
            // shows the periods.
            binding.rvBusinessPeriods.setAdapter(businessPeriodSettingAdapter)

            // A locked row cannot switch modes: both toggles are disabled and ignore clicks, and
            // only the styling above shows the current mode.
            if (businessTimeMainModel.isProhibitChange == 1) {
                binding.rgSettingWayPeriod.isEnabled = false
                binding.rgSettingWayDay.isEnabled = false
                binding.rgSettingWayPeriod.isClickable = false
                binding.rgSettingWayDay.isClickable = false
            } else {
                binding.rgSettingWayPeriod.isEnabled = true
                binding.rgSettingWayDay.isEnabled = true
                binding.rgSettingWayPeriod.isClickable = true
                binding.rgSettingWayDay.isClickable = true
            }

            //只有最后一个时段(且不是第一个)可以删除
            if (position != 0 && position == mList.size - 1) {
                binding.ivRemovePeriod.visibility = View.VISIBLE

            } else {
                binding.ivRemovePeriod.visibility = View.GONE
            }

            //最后一个之前的时段用遮罩禁止编辑
            if (position != mList.size - 1) {
                // A clickable overlay takes taps on every row except the last, so earlier segments
                // cannot be edited.
                binding.viewDisable.visibility = View.VISIBLE
                binding.viewDisable.isClickable = true
            } else {
                binding.viewDisable.visibility = View.GONE
                binding.viewDisable.isClickable = false
            }



            // position is captured at bind time. The button shows only on a last row that is not
            // the first, so at least one row remains after removal and mList.last() has an element
            // to read.
            binding.ivRemovePeriod.setOnClickListener{ view ->
                mList.removeAt(position)
                // toDate is expected in month-day form, so "05-20" yields month 5 and day 20 for
                // the callback.
                val timePeriod = mList.last().toDate
                val month = timePeriod.split("-")[0]
                val day = timePeriod.split("-")[1]
                callback.updateTimeRange(month.toInt(),day.toInt())
                notifyDataSetChanged()
            }

            // Switching modes only flips the flag and rebinds. The weekList and multipleList held
            // in the model are kept, so switching back restores them.
            binding.rgSettingWayDay.setOnClickListener { view ->
                businessTimeMainModel.isWeekSeprate = 0
                notifyDataSetChanged()

            }


            binding.rgSettingWayPeriod.setOnClickListener { view ->
                businessTimeMainModel.isWeekSeprate = 1
                notifyDataSetChanged()

            }


            // Only the end date opens the picker; the start date is display-only here.
            binding.tvEndDate.setOnClickListener{ view ->
                setBusinessTimePeriod(position)
            }

        }

        /**
         * Opens the month-day picker for one row. On confirm it checks the pick against that row's
         * fromDate and stores it only if it is strictly later.
         */
        private fun setBusinessTimePeriod(position: Int) {

            timePeriodSelectDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
                override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {



                    // Month and day are zero-padded to two digits, so month 3 and date 7 give
                    // "03-07", the same form parseTimeStrToCalendar reads.
                    val monthStr = if (month < 10) {
                        "0" + month
                    } else {
                       month.toString()
                    }

                    val dayStr = if (date < 10) {
                        "0" + date
                    } else {
                        date.toString()
                    }


                    // A row without a start date cannot take an end date, and the conflict toast
                    // is shown instead.
                    if (!mList[position].fromDate.isBlank()) {

                        val timePeriod = "${monthStr}-${dayStr}"
                        // Both strings resolve to the current year at the current time of day. The
                        // picked date's Calendar is created first, so picking the same day as
                        // fromDate is not strictly later and is rejected.
                        val timePeriodStartCalendar = parseTimeStrToCalendar(timePeriod)!!
                        val timePeriodStartString = parseTimeStrToCalendar(mList[position].fromDate)!!

                        if (timePeriodStartCalendar.timeInMillis > timePeriodStartString.timeInMillis) {
                            mList[position].toDate = "${monthStr}-${dayStr}"
                            binding.tvEndDate.text = "${monthStr}-${dayStr}"
                            timePeriodSelectDialog?.dismiss()

                            // The dialog is closed only on success; a conflicting pick leaves it
                            // open for another try.
                            callback.updateTimeRange(month, date)
                        } else {
                            ToastUtil.showToast(mActivity, mActivity.getString(R.string.business_period_time_conflict))
                        }


                    } else {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.business_period_time_conflict))
                    }

                }

                override fun cancel() {
                    timePeriodSelectDialog?.dismiss()
                }
            }, 10, 1)

            // An existing end date presets the picker. Calendar.MONTH is zero-based, so "05-20"
            // sets month index 4, day 20 of the current year.
            if (!StringUtils.isBlank(mList[position].toDate)) {
                val initMonth = mList[position].toDate
                val month = initMonth.split("-")[0].toInt()
                val day = initMonth.split("-")[1].toInt()
                val initTime = Calendar.getInstance()
                initTime.set(Calendar.MONTH,month-1)
                initTime.set(Calendar.DAY_OF_MONTH,day)
                timePeriodSelectDialog?.setPointTimeMills(initTime.timeInMillis)
            }

            timePeriodSelectDialog?.show()
        }

         /**
          * Turns "MM-dd" into a Calendar in the current year at the current time of day. It
          * returns null for null or empty input, a string that does not split into exactly two
          * parts, non-numeric parts, a month outside 1..12 or a day outside 0..31.
          */
         fun parseTimeStrToCalendar(timeStr: String?): Calendar? {
            val str = timeStr
            if (str.isNullOrEmpty()) {
                return null
            }
            val split = str.split("-");
            if (split.size != 2) {
                return null
            }
            val month = split[0].toIntOrNull()
                ?: return null;
            val day = split[1].toIntOrNull()
                ?: return null;
            // Day 0 passes this check; with the default lenient Calendar it resolves to the last
            // day of the previous month.
            if (month < 1 || month >= 13 || day < 0 || day >= 32) {
                return null;
            }

            val timePeriodCalendar = Calendar.getInstance()
            timePeriodCalendar.set(Calendar.MONTH, month - 1)
            timePeriodCalendar.set(Calendar.DAY_OF_MONTH, day)
            return timePeriodCalendar
        }
    }

}
