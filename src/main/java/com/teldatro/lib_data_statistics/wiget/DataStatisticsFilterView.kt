/*
 * Builds a filter panel for the statistics screen and keeps the chosen time range and shop as four
 * strings. The radio group sets the time type and shows the start and end date row only for the
 * custom type. The shop buttons, the date pickers and reset all update that shared state. Commit
 * passes the current values to the listener unchanged. The host can also change the shop state
 * from outside through setSingleShopName and resetSelectShop.
 */
package com.teldatro.lib_data_statistics.wiget

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.teldatro.lib_data_statistics.R
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog

class DataStatisticsFilterView(
    val activity: ToolbarActivity,
    private val listener: PressCommitListener
) :
    BaseCustomView<ViewBinding>(activity) {

    /**
     * Time type sent on commit: "today", "thisMonth", "all" or "custom". It changes only through
     * the radio group listener.
     */
    private var timeType = "today"
    private var startTime = ""
    private var endTime = ""
    /**
     * An empty value means all shops; it holds a shop code only after setSingleShopName.
     */
    private var storeIds = ""
    private lateinit var rgTimeType: RadioGroup
    private lateinit var rbToday: RadioButton
    private lateinit var rbMonth: RadioButton
    private lateinit var rbALl: RadioButton
    private lateinit var rbCustom: RadioButton

    private lateinit var tvAllShop: TextView
    private lateinit var tvSingleShop: TextView

    private lateinit var llCustomTime: LinearLayout
    private lateinit var tvStartTime: TextView
    private lateinit var tvEndTime: TextView
    private lateinit var btnReset: Button
    private lateinit var btnCommit: Button
    /**
     * The two shop buttons, of which setTvStatus keeps exactly one highlighted.
     */
    private var tvList: Array<TextView> = emptyArray()

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.drawer_view_filter_data_statistics
    }

    /**
     * Runs from the constructor, so every lateinit view is bound before any listener or public
     * method can touch it.
     */
    override fun initialize() {
        rgTimeType = root.findViewById(R.id.rg_time_type)
        rbToday = root.findViewById(R.id.rb_today)
        rbMonth = root.findViewById(R.id.rb_month)
        rbALl = root.findViewById(R.id.rb_all)
        rbCustom = root.findViewById(R.id.rb_custom)
        tvAllShop = root.findViewById(R.id.tv_all_shop)
        tvSingleShop = root.findViewById(R.id.tv_single_shop)
        llCustomTime = root.findViewById(R.id.ll_custom_time)
        tvStartTime = root.findViewById(R.id.tv_start_time)
        tvEndTime = root.findViewById(R.id.tv_end_time)
        btnReset = root.findViewById(R.id.btn_reset)
        btnCommit = root.findViewById(R.id.btn_commit)
        rgTimeType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_today -> {
                    timeType = "today"
                    llCustomTime.visibility = View.GONE
                }
                R.id.rb_month -> {
                    timeType = "thisMonth"
                    llCustomTime.visibility = View.GONE
                }
                R.id.rb_all -> {
                    timeType = "all"
                    llCustomTime.visibility = View.GONE
                }
                R.id.rb_custom -> {
                    timeType = "custom"
                    llCustomTime.visibility = View.VISIBLE
                }
            }
        }
        tvList = arrayOf(tvSingleShop, tvAllShop)
        tvAllShop.setOnClickListener {
            storeIds = ""
            tvSingleShop.text = activity.getString(R.string.str_single_shop)
            setTvStatus(tvAllShop)
        }
        // Highlights the single-shop button but keeps the current storeIds; the code is replaced
        // only when the host calls setSingleShopName.
        tvSingleShop.setOnClickListener {
            setTvStatus(tvSingleShop)
            listener.selectShop()
        }
        setSomeOnClickListeners(tvStartTime, tvEndTime, btnReset, btnCommit)
    }

    /**
     * @param v view to set status
     * 将tv设置成选中状态，同时关闭其他tv
     */
    private fun setTvStatus(v: TextView) {
        for (view in tvList) {
            if (view == v) {
                view.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
                view.setBackgroundResource(R.drawable.abnormal_order_filter_btn_checked)
            } else {
                view.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                view.setBackgroundResource(R.drawable.pop_filter_task_rb_normal)
            }
        }
    }

    override fun dealClickAction(v: View?) {
        when (v) {
            tvStartTime -> {
                selectTimeDialog(tvStartTime)
            }
            tvEndTime -> {
                selectTimeDialog(tvEndTime)
            }
            btnReset -> {
                startTime = ""
                endTime = ""
                storeIds = ""
                tvSingleShop.text = activity.getString(R.string.str_single_shop)
                setTvStatus(tvAllShop)
                // Checking today fires the radio group listener, which sets timeType to "today"
                // and hides the custom date row; if today was already checked, timeType is already
                // "today".
                rbToday.isChecked = true
                tvStartTime.text = ""
                tvEndTime.text = ""
            }
            btnCommit -> {
                // The start and end dates are sent as last picked, even when the time type is not
                // custom.
                listener.pressCommit(timeType, storeIds, startTime, endTime)
            }
        }
    }

    /**
     * 显示日期选择对话框
     */
    private fun selectTimeDialog(textView: TextView) {
        val dialog = TeldaTroCalendarSelectDialog()
        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {
                // Zero-pads month and day, so month 3 and day 7 give "-03-07" after the year.
                val selectDate = "$year-${if (month < 10) "0${month}" else "$month"}" +
                        "-${if (day < 10) "0${day}" else "$day"}"
                textView.text = selectDate
                dialog.dismiss()
                // The same dialog serves both date fields; this check writes the date into the
                // field that matches the tapped view.
                when (textView) {
                    tvStartTime -> {
                        startTime = selectDate
                    }
                    tvEndTime -> {
                        endTime = selectDate
                    }
                }
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show(activity.supportFragmentManager, "Dialog")
    }

    fun setSingleShopName(name: String, shopCode: String) {
        tvSingleShop.text = name
        storeIds = shopCode
    }

    /**
     * Clears the shop code and highlights all shops, but leaves the single-shop button's text as
     * it was.
     */
    fun resetSelectShop() {
        storeIds = ""
        setTvStatus(tvAllShop)
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {
    }

    /**
     * Implemented by the host. pressCommit receives the raw filter strings, and selectShop is
     * called when the single-shop button is tapped.
     */
    interface PressCommitListener {
        fun pressCommit(
            type: String,
            storeIds: String,
            startTime: String,
            endTime: String
        )

        fun selectShop()
    }

}
