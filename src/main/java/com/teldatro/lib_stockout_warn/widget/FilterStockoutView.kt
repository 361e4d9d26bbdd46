/*
 * A filter panel for stockout analysis lets the user pick a time range and a shop scope, then
 * hands the result to the host through FilterStockoutCallback. Time options fill a four-column
 * grid, and tapping one sets startTime and endTime and shows or hides the custom date row. In that
 * row a calendar dialog fills the custom dates. Submit checks custom dates before calling
 * onSubmit, while picking shops is left to the host, which returns the choice through setShopInfo.
 * All filter state is held as strings, and an empty string means unset.
 */
package com.teldatro.lib_stockout_warn.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.teldatro.lib_stockout_warn.R
import com.teldatro.lib_stockout_warn.adapter.StockoutTimeAdapter
import com.teldatro.lib_stockout_warn.databinding.PopFilterStockoutBinding
import com.teldatro.model.problemaudit.AuditTimeFilterBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog

/**
 * 缺货分析筛选
 */
class FilterStockoutView(
    mContext: Context,
    private val activity: Activity,
    private val callback: FilterStockoutCallback,
) : RelativeLayout(mContext) {

    /**
     * Emptied when the all-shops option is tapped; filled only by setShopInfo.
     */
    var shopIds = ""
    var shopNames = ""
    /**
     * Dates built by the calendar dialog have the form year-MM-dd; preset 0 leaves both bounds
     * empty.
     */
    private var startTime = ""
    private var endTime = ""
    private val timeList = mutableListOf<AuditTimeFilterBean>()
    private lateinit var adapter: StockoutTimeAdapter // 时间区间
    private lateinit var titleTime: Array<String>
    private lateinit var binding: PopFilterStockoutBinding

    /**
     * Runs after the property initializers above, so timeList already exists when initView fills
     * it.
     */
    init {
        initView()
    }

    private fun initView() {
        // 筛选时间
        titleTime = resources.getStringArray(R.array.stockout_filter_time)
        // 筛选布局
        binding = PopFilterStockoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recycle.layoutManager = GridLayoutManager(activity, 4)
        // The adapter reports the tapped position: 0 clears both bounds; 1 and 2 start at the week
        // or month start and end at getLatestTimeString with offset 0; 3 opens the custom row and
        // clears both the bounds and their texts.
        adapter = StockoutTimeAdapter(activity) {
            when (it) {
                0 -> {
                    binding.llCustomTime.visibility = View.GONE
                    startTime = ""
                    endTime = ""
                }
                1 -> {
                    binding.llCustomTime.visibility = View.GONE
                    startTime = DateChangeUtils.getOfWeekStartString(DateChangeUtils.DateStyle.YYYY_MM_DD) ?: ""
                    endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0) ?: ""
                }
                2 -> {
                    binding.llCustomTime.visibility = View.GONE
                    startTime = DateChangeUtils.getOfMonthStartString(DateChangeUtils.DateStyle.YYYY_MM_DD) ?: ""
                    endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0) ?: ""
                }
                3 -> {
                    binding.llCustomTime.visibility = View.VISIBLE
                    startTime = ""
                    endTime = ""
                    binding.tvStartTime.text = ""
                    binding.tvEndTime.text = ""
                }
            }
            // The times are set first, then the highlight moves to the tapped entry.
            setSelect(it)
        }
        binding.recycle.adapter = adapter
        // One bean per title from the string array, and only the first is selected, which matches
        // the empty bounds that option 0 stands for.
        titleTime.forEachIndexed { index, _ ->
            if (index == 0) {
                timeList.add(
                    AuditTimeFilterBean(
                        titleTime[index],
                        true,
                    )
                )
            } else {
                timeList.add(
                    AuditTimeFilterBean(
                        titleTime[index],
                        false,
                    )
                )
            }
        }
        adapter.list = timeList
        adapter.notifyDataSetChanged()
        // 点击外侧关闭筛选PopupWindow
        rootView.setOnClickListener {
            callback.onPopDismiss()
        }
        binding.llCustomTime.visibility = View.GONE

        // 时间
        binding.tvStartTime.setOnClickListener { selectTimeDialog(binding.tvStartTime) }
        binding.tvEndTime.setOnClickListener { selectTimeDialog(binding.tvEndTime) }
        // 重置
        binding.btnReset.setOnClickListener { reset() }
        binding.btnSubmit.setOnClickListener {
            // The last title counts as the custom entry: its dates must be in order and both set.
            // For any preset, the stored bounds are passed on as they are.
            if (adapter.list[titleTime.size - 1].isSelect) {
                // compareDate shows its own toast on failure, so a start after the end just stops
                // here.
                if (compareDate(startTime, endTime)) {
                    // For example, a start chosen with no end chosen passes the order check but is
                    // stopped here with the same error toast.
                    if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                        ToastUtil.showToast(activity, R.string.problem_time_error)
                        return@setOnClickListener
                    }
                    // 完成
                    callback.onSubmit(startTime, endTime)
                }
            } else {
                // 完成
                callback.onSubmit(startTime, endTime)
            }
        }

        // The all-shops option highlights itself, dims the single-shop field and clears the stored
        // shop ids and names before telling the host.
        binding.tvShopAll.setOnClickListener {
            binding.tvShopAll.setBackgroundResource(R.drawable.abnormal_order_filter_btn_checked)
            binding.tvShopAll.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.main_text_yellow_color
                )
            )
            binding.tvShop.setBackgroundResource(R.drawable.pop_filter_task_rb_normal)
            binding.tvShop.setTextColor(ContextCompat.getColor(activity, R.color.color_4D000000))
            binding.tvShop.setHintTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_4D000000
                )
            )
            shopIds = ""
            shopNames = ""
            binding.tvShop.text = shopNames
            callback.clearShop()
        }
        // The shop field takes the highlight, and the actual pick happens on the host side through
        // onShopClick.
        binding.tvShop.setOnClickListener {
            binding.tvShop.setBackgroundResource(R.drawable.abnormal_order_filter_btn_checked)
            binding.tvShop.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.main_text_yellow_color
                )
            )
            binding.tvShop.setHintTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.main_text_yellow_color
                )
            )
            binding.tvShopAll.setBackgroundResource(R.drawable.pop_filter_task_rb_normal)
            binding.tvShopAll.setTextColor(ContextCompat.getColor(activity, R.color.color_4D000000))
            callback.onShopClick()
        }
    }

    /**
     * 选择时间弹窗
     */
    private fun selectTimeDialog(textView: TextView) {
        val dialog = TeldaTroCalendarSelectDialog()
        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {
                // Month and day are zero-padded, so month 3 and day 7 become the string "-03-07"
                // after the year.
                var monthS = month.toString()
                if (month < 10) monthS = "0$month"
                var dayS = day.toString()
                if (day < 10) dayS = "0$day"
                val result = "$year-$monthS-$dayS"
                dialog.dismiss()
                // The start is taken without a check. An end earlier than the start is refused
                // with a toast, and the old end and its text are kept.
                when (textView) {
                    binding.tvStartTime -> {
                        startTime = result
                        textView.text = result
                    }
                    binding.tvEndTime -> {
                        if (compareDate(startTime, result)) {
                            endTime = result
                            textView.text = result
                        }
                    }
                }
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        // The cast requires the host activity to be a ToolbarActivity; any other activity throws
        // ClassCastException here.
        val manager = (activity as ToolbarActivity).supportFragmentManager
        dialog.show(manager, "Dialog")
    }

    /**
     * 设置选择门店
     */
    fun setShopInfo(shopIds: String, shopNames: String) {
        // Only the stored values and text change; the highlight of the shop buttons stays as it
        // is.
        this.shopIds = shopIds
        this.shopNames = shopNames
        binding.tvShop.text = shopNames
    }

    /**
     * 设置筛选时间
     */
    fun showFilterTime(startTime: String, endTime: String) {
        // Stores the bounds without touching the date texts or which time entry is selected.
        this.startTime = startTime
        this.endTime = endTime
    }

    /**
     * Leaves exactly one entry selected when position is in range; a position outside it clears
     * every selection.
     */
    fun setSelect(position: Int) {
        titleTime.forEachIndexed { i, _ ->
            if (i == position) {
                adapter.list[i].isSelect = true
            } else {
                adapter.list[i].isSelect = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 初始化筛选数据
     */
    fun reset() {
        // 选中时间-自定义
        setSelect(3)
        // 初始化数据
        startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0) ?: ""
        // Reset picks the custom entry and sets both bounds to getLatestTimeString with offset 0,
        // then shows them in the visible custom row.
        endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0) ?: ""
        binding.tvStartTime.text = startTime
        binding.tvEndTime.text = endTime
        // 自定义时间布局
        binding.llCustomTime.visibility = View.VISIBLE
        // Reuses the all-shops click handler, so shop state is cleared and the host gets
        // clearShop.
        binding.tvShopAll.performClick()
    }

    /**
     * 判断是否符合条件
     */
    private fun compareDate(startTime: String, endTime: String): Boolean {
        // Only a result of 1 from compareTwoDate counts as the start being after the end; any
        // other result passes.
        if (DateChangeUtils.compareTwoDate(startTime, endTime) == 1) {
            ToastUtil.showToast(activity, R.string.problem_time_error)
            return false
        }
        return true
    }


    /**
     * The host implements this to close the popup, receive the chosen dates, open shop picking and
     * react when shops are cleared.
     */
    interface FilterStockoutCallback {

        fun onPopDismiss()

        fun onSubmit(mStartTime: String, mEndTime: String)

        fun onShopClick()

        fun clearShop()

    }

}
