/*
 * A filter panel that collects a task name, one type option, one status option and an optional
 * date range, then hands them to a FilterProblemAuditCallback. initView inflates the layout and
 * fills two four-column single-select grids from string arrays, with the first entry of each
 * selected. Taps on a grid route through setSelect, which rewrites the isSelect flags in the
 * adapter's list. The date pickers write the startTime and endTime fields. The submit button
 * validates those fields and reads the selections back as numeric codes through getFrequencyType
 * and getStatusType.
 */
package com.teldatro.lib_report.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.teldatro.lib_report.R
import com.teldatro.lib_report.adapter.FilterAdapter
import com.teldatro.lib_report.databinding.PopFilterReportBinding
import com.teldatro.model.problemaudit.AuditTimeFilterBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog

class FilterReportSubView(mContext: Context, private val activity: ToolbarActivity, private val callback: FilterProblemAuditCallback)
    : RelativeLayout(mContext) {
    private var titleType = arrayOf<String>()
    private var titleStatus = arrayOf<String>()
    private lateinit var mTypeAdapter:FilterAdapter
    private lateinit var mStatusAdapter:FilterAdapter
    /**
     * An empty string means no date is chosen; a date from the picker has the form year-MM-dd,
     * with month and day padded to two digits.
     */
    var startTime = ""
    var endTime = ""
    lateinit var binding: PopFilterReportBinding

    private val typeList: MutableList<AuditTimeFilterBean> = mutableListOf()
    private val statusList: MutableList<AuditTimeFilterBean> = mutableListOf()

    init { initView() }

    private fun initView() {
        titleType = resources.getStringArray(R.array.sub_type);
        titleStatus = resources.getStringArray(R.array.sub_status);
        binding = PopFilterReportBinding.inflate(LayoutInflater.from(context), this, true)

        binding.rvType.layoutManager = GridLayoutManager(activity, 4)
        mTypeAdapter = FilterAdapter(activity) {
            setSelect(it, true)
        }
        binding.rvType.adapter = mTypeAdapter
        // Only index 0 starts selected, which getFrequencyType and getStatusType both turn into
        // null for the initial state.
        for (k in titleType.indices) {
            if (k == 0) {
                typeList.add(AuditTimeFilterBean(titleType[k], isSelect = true))
            } else {
                typeList.add(AuditTimeFilterBean(titleType[k], isSelect = false))
            }
        }
        mTypeAdapter.refreshList(typeList)

        binding.rvStatus.layoutManager = GridLayoutManager(activity, 4)
        mStatusAdapter = FilterAdapter(activity) {
            setSelect(it, false)
        }
        binding.rvStatus.adapter = mStatusAdapter
        for (k in titleStatus.indices) {
            if (k == 0) {
                statusList.add(AuditTimeFilterBean(titleStatus[k], isSelect = true))
            } else {
                statusList.add(AuditTimeFilterBean(titleStatus[k], isSelect = false))
            }
        }
        mStatusAdapter.refreshList(statusList)

        // During init this view has no parent yet, so rootView resolves to this view itself.
        rootView.setOnClickListener {
            callback.onPopDismiss()
        }

        binding.btnReset.setOnClickListener {
            reset()
        }

        binding.tvStartDate.setOnClickListener {
            selectTimeDialog(binding.tvStartDate)
        }

        binding.tvEndDate.setOnClickListener {
            selectTimeDialog(binding.tvEndDate)
        }

        // If both dates are empty, the form submits with empty strings. Otherwise compareDate must
        // pass, and it shows its own toast when it fails. After that, both dates must be present:
        // a start date with an empty end date passes compareDate but still gets the error toast.
        binding.btnSubmit.setOnClickListener {
            if(TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)){
                callback.onSubmit(binding.edtTask.text.toString(),getFrequencyType(), startTime, endTime,getStatusType())
            } else{
                val res = compareDate(startTime, endTime)
                if(res){
                    if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
                        ToastUtil.showToast(activity, R.string.problem_time_error)
                    } else{
                        callback.onSubmit(binding.edtTask.text.toString(),getFrequencyType(), startTime, endTime,getStatusType())
                    }
                }
            }
        }
    }

    private fun selectTimeDialog(textView: TextView) {

        val dialog = TeldaTroCalendarSelectDialog()
        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            // Month 3 and day 7 give the year followed by "-03-07".
            override fun confirm(year: Int, month: Int, day: Int) {
                var monthStr = month.toString()
                var dayStr = day.toString()
                if (month < 10) {
                    monthStr = "0$monthStr"
                }
                if (day < 10) {
                    dayStr = "0$dayStr"
                }
                val result = "$year-$monthStr-$dayStr"

                dialog.dismiss()

                // The target field is chosen by reference identity. A new start date is stored
                // without being checked against the current end date.
                if (binding.tvStartDate === textView) { // 开始时间

                    startTime = result
                    textView.text = result
                } else if (binding.tvEndDate === textView) { // 结束时间
                    // A rejected end date leaves both endTime and the label unchanged.
                    val res = compareDate(startTime, result)
                    if (res) {
                        endTime = result
                        textView.text = result
                    }
                }



            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show(activity.supportFragmentManager,"Dialog")
    }

    /**
     * Only the fields are updated; the start and end date labels keep their current text.
     */
    fun showFilterTime(startTime:String, endTime:String) {
        this.startTime = startTime
        this.endTime = endTime
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelect(position: Int, isType: Boolean) {
        if (isType) {
            for (k in titleType.indices) {
                if (k == position) {
                    mTypeAdapter.mList[k].isSelect = true
                } else {
                    mTypeAdapter.mList[k].isSelect = false
                }
            }
            mTypeAdapter.notifyDataSetChanged()
        } else {
            for (k in titleStatus.indices) {
                if (k == position) {
                    mStatusAdapter.mList[k].isSelect = true
                } else {
                    mStatusAdapter.mList[k].isSelect = false
                }
            }
            mStatusAdapter.notifyDataSetChanged()
        }
    }


    /**
     * The index of the first selected entry is the code: 1 to 4 map to themselves. Index 0, an
     * index above 4, or no selection at all yields null.
     */
    fun getFrequencyType(): Int? {
        for ( k in mTypeAdapter.mList.indices) {
            if (mTypeAdapter.mList[k].isSelect) {
                when (k) {
                    0 -> {
                        // 全部
                        return null
                    }
                    1 -> {
                        return 1
                    }
                    2 -> {
                        return 2
                    }
                    3 -> {
                        return 3
                    }
                    4 -> {
                        return 4
                    }
                }
            }
        }
        return null
    }

    /**
     * Status codes do not follow the index: index 1 gives 1 and index 2 gives 0, while index 0 or
     * any other index gives null.
     */
    fun getStatusType(): Int? {
        for (k in mStatusAdapter.mList.indices) {
            if (mStatusAdapter.mList[k].isSelect) {
                when (k) {
                    0 -> {
                        // 全部
                        return null
                    }
                    1 -> {
                        // 已阅
                        return 1
                    }
                    2 -> {
                        // 未阅
                        return 0
                    }
                }
            }
        }
        return null
    }


    /**
     * Restores the initial state, with index 0 selected in both grids and all text and date fields
     * cleared.
     */
    fun reset() {
        binding.edtTask.setText("")
        setSelect(0, true)
        setSelect(0, false)
        binding.tvStartDate.text = ""
        binding.tvEndDate.text = ""
        startTime = ""
        endTime = ""
    }


    // 对比开始时间和结束时间
    fun compareDate(startTime: String, endTime: String): Boolean {
        // Only a result of 1 rejects the pair and shows the toast; any other value counts as
        // valid.
        val `res` = DateChangeUtils.compareTwoDate(startTime, endTime)
        if (`res` == 1) {
            ToastUtil.showToast(activity, R.string.problem_time_error)
            return false
        }
        return true
    }

    /**
     * This view only invokes onPopDismiss and onSubmit; isView receives the code from
     * getStatusType.
     */
    interface FilterProblemAuditCallback {
        fun onPopDismiss()
        fun onShopApplyClick()
        fun onSubmit(subName: String, frequencyType: Int?, mStartTime: String, mEndTime: String, isView: Int?)
        fun onShopClick()
    }

}
