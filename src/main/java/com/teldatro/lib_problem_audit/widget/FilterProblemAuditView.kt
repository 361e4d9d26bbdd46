/*
 * Shows a pop-up filter where the user picks an audit time range, then reports it as a pair of
 * yyyy-MM-dd strings. The grid of presets is built from a string array and backed by a list of
 * beans; setSelect keeps exactly one bean marked selected. Tapping a preset writes startTime and
 * endTime. The custom option opens a panel whose two fields are filled through a calendar dialog.
 * Submit and reset both hand the current range to the callback, and reset also reselects a default
 * preset chosen by isRate.
 */
package com.teldatro.lib_problem_audit.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.adapter.AuditTimeAdapter
import com.teldatro.lib_problem_audit.databinding.PopFilterProblemAuditBinding
import com.teldatro.model.problemaudit.AuditTimeFilterBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The activity hosts the calendar dialog's fragment manager and the toasts; callback receives each
 * submitted range and the dismiss request.
 */
class FilterProblemAuditView(mContext: Context,
                             private val activity:ToolbarActivity,
                             private val callback: FilterProblemAuditCallback): RelativeLayout(mContext) {

    lateinit var binding: PopFilterProblemAuditBinding
    private lateinit var adapter: AuditTimeAdapter
    /**
     * Preset labels; their order fixes the index each adapter click reports, so the when branches
     * below depend on it.
     */
    private var titleTime = arrayOf<String>()

   /**
    * Current range in yyyy-MM-dd form; empty until a preset, reset or showFilterTime sets it, and
    * cleared again by the custom option.
    */
   private var startTime: String? = ""
   private   var endTime: String? = ""
    /**
     * Picks the default preset for reset: the seven-day range when true, today otherwise. The
     * reset button passes the stored value back in.
     */
    var isRate = false

    /**
     * One bean per label, handed to the adapter as its list, so setSelect edits the flags the grid
     * draws.
     */
    private var timeList: MutableList<AuditTimeFilterBean> = mutableListOf()

    init {
        startTime = ""
        endTime = ""
        initView()
    }

    private fun initView(){
        titleTime = resources.getStringArray(R.array.filter_time)
        binding = PopFilterProblemAuditBinding.inflate(LayoutInflater.from(context),this,true)
        binding.recycle.layoutManager = GridLayoutManager(activity,4)
        // The adapter reports the tapped position; each branch sets the range, then setSelect
        // highlights that position.
        adapter = AuditTimeAdapter(activity){
            when(it){
                0 -> {
                    binding.llCustomTime.visibility = View.GONE
                    // Today only: start and end are the same date.
                    startTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
                    endTime =  SimpleDateFormat("yyyy-MM-dd").format(Date())
                }
                1 -> {
                    binding.llCustomTime.visibility = View.GONE
                    // Offsets count days back from today and both ends are included, so -6..0
                    // spans seven days, -14 fifteen and -29 thirty.
                    startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -6)
                    endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                }
                2 -> {
                    binding.llCustomTime.visibility = View.GONE
                    startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -14)
                    endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                }
                3 -> {
                    binding.llCustomTime.visibility = View.GONE
                    startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,-29)
                    endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                }
                4 -> {
                    binding.llCustomTime.visibility = View.GONE
                    // Runs from the start of the current week (or month, below) through today.
                    startTime = DateChangeUtils.getOfWeekStartString(DateChangeUtils.DateStyle.YYYY_MM_DD)
                    endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                }
                5 -> {
                    binding.llCustomTime.visibility = View.GONE
                    startTime = DateChangeUtils.getOfMonthStartString(DateChangeUtils.DateStyle.YYYY_MM_DD)
                    endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,0)
                }
                // Custom range: the old dates are cleared, so both must be picked in the panel
                // before submitting.
                6 -> {
                    binding.llCustomTime.visibility = View.VISIBLE
                    startTime = ""
                    endTime =  ""
                    binding.tvStartTime.text = ""
                    binding.tvEndTime.text = ""
                }

            }
            setSelect(it)
        }
        binding.recycle.adapter = adapter
        // The first label starts selected, even though the range stays empty until a preset is
        // tapped, reset runs or showFilterTime is called.
        titleTime.forEachIndexed { index, _ ->
            if(index == 0){
                timeList.add(AuditTimeFilterBean(titleTime[index],true))
            }else{
                timeList.add(AuditTimeFilterBean(titleTime[index],false))
            }
        }
        adapter.list = timeList
        adapter.notifyDataSetChanged()
        // During init the view has no parent yet, so rootView is this view itself, and a tap on
        // its background asks the callback to dismiss.
        this.rootView.setOnClickListener {
            callback.onPopDismiss()
        }
        binding.llCustomTime.visibility = View.GONE
        binding.tvStartTime.setOnClickListener {
            selectTimeDialog(binding.tvStartTime)
        }
        binding.tvEndTime.setOnClickListener {
            selectTimeDialog(binding.tvEndTime)
        }
        binding.btnReset.setOnClickListener {
            reset(isRate)
        }
        binding.btnSubmit.setOnClickListener {
            // The last option is the custom range, which needs both dates picked
            if(adapter.list[titleTime.size - 1].isSelect){
                // compareDate shows its own error toast when the start is after the end. Only
                // after that does the empty check run, which catches a custom range with a date
                // still missing.
                if(compareDate(startTime!!,endTime!!)){
                    if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
                        ToastUtil.showToast(activity,R.string.problem_time_error)
                        return@setOnClickListener
                    }else{
                        callback.onSubmit(startTime!!,endTime!!)
                    }
                }
            }else{
                // Preset ranges are submitted as they are, with no order or empty check.
                callback.onSubmit(startTime!!,endTime!!)
            }
        }
    }

    private fun selectTimeDialog(textView: TextView) {
        val dialog = TeldaTroCalendarSelectDialog()
        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {
                // Pads month and day to two digits, so month 3 and day 5 become "03" and "05",
                // matching the presets' yyyy-MM-dd form.
                val dateStr = year.toString() + "-" + (if (month < 10) "0$month" else "$month") + "-" + (if (day < 10) "0$day" else "$day")
                dialog.dismiss()
                if(binding.tvStartTime == textView){
                    startTime = dateStr
                    textView.text = dateStr
                }else if(binding.tvEndTime == textView){
                    // The end date is kept only if compareDate accepts it against the current
                    // start; otherwise the toast shows and the field stays unchanged. The start
                    // date is taken without any check.
                    if(compareDate(startTime!!,dateStr)){
                        endTime = dateStr
                        textView.text = dateStr
                    }
                }
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show(activity.supportFragmentManager, "Dialog")
    }

    /**
     * Sets the range from outside without touching the selected preset or the text fields.
     */
    fun showFilterTime(startTime:String,endTime: String){
        this.startTime = startTime
        this.endTime = endTime
    }
    /**
     * Marks only position as selected and clears every other bean, then redraws; position must be
     * a valid index of the list.
     */
    fun setSelect(position:Int){
        titleTime.forEachIndexed { index, _ ->
            if(index == position){
                (adapter.list[index] as AuditTimeFilterBean).isSelect = true
            }else{
                (adapter.list[index] as AuditTimeFilterBean).isSelect = false
            }
        }
        adapter.notifyDataSetChanged()
    }
    /**
     * Besides restoring the default preset, this submits at once, so the caller gets the new range
     * without pressing submit.
     */
    fun reset(isRate: Boolean){
        this.isRate = isRate
        if(isRate){
            setSelect(1)
            startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -6)
            endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
        }else{
            setSelect(0)
            startTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
            endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
        }
        binding.tvStartTime.text = startTime
        binding.tvEndTime.text = endTime
        binding.llCustomTime.visibility = View.GONE
        callback.onSubmit(startTime!!,endTime!!)
    }
    /**
     * Returns false and shows the error toast only when compareTwoDate returns 1; any other result
     * counts as a valid order.
     */
    fun compareDate(startTime:String,endTime: String):Boolean{
        if(DateChangeUtils.compareTwoDate(startTime,endTime) == 1){
            ToastUtil.showToast(activity,R.string.problem_time_error)
            return false
        }else{
            return true
        }
    }
    /**
     * onSubmit receives the range as yyyy-MM-dd strings; onPopDismiss is called on a tap on this
     * view's background.
     */
    interface  FilterProblemAuditCallback{
        fun onSubmit(mStartTime:String, mEndTime:String)
        fun onPopDismiss()
        fun onShopApplyClick()
        fun onShopClick()
    }
}
