/*
 * Lets the user pick a date range either by checking one of nine preset buttons (this, last or
 * next month, quarter or year) or by choosing start and end days in two date dialogs. selectType
 * holds the index of the checked preset, or -1 when a custom range is in use, and rbViewMap links
 * each index to its button so the previous preset can be unchecked. Confirming a day in either
 * dialog clears every preset, then stores the day as text and as a millisecond timestamp and shows
 * it. The confirm button checks a custom range for a missing or reversed end. addEvents calls
 * findViews first because the listeners and dialogs it sets up use those views.
 */
package com.teldatro.crm.activity

import android.os.Message
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.teldatro.crm.R
import com.teldatro.framework.network.NetUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class CrmSelectTimeActivity : ToolbarActivity() {

    /**
     * Index of the checked preset, 0 to 8 as assigned in setSelectTimeType, or -1 when no preset
     * is checked and the dialog days apply.
     */
    private var selectType=-1
    /**
     * Millisecond time of the chosen start day; 0 means none chosen yet, and the start row's click
     * handler uses that to skip presetting the dialog.
     */
    private var startDateTimeStamp:Long = 0
    private var endDateTimeStamp:Long = 0
    /**
     * One formatter parses the dialog strings back to dates for comparisons and timestamps, so the
     * text built in the confirm callbacks has to match its pattern.
     */
    private val sdf=SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
    /**
     * Stays empty until a start day is confirmed; the emptiness checks in the confirm handler rely
     * on this.
     */
    private var startDateStr:String=""
    private var endDateStr:String=""
    private lateinit var rbThisMonth:RadioButton
    private lateinit var rbLastMonth:RadioButton
    private lateinit var rbNextMonth:RadioButton
    private lateinit var rbThisQuarter:RadioButton
    private lateinit var rbLastQuarter:RadioButton
    private lateinit var rbNextQuarter:RadioButton
    private lateinit var rbThisYear:RadioButton
    private lateinit var rbLastYear:RadioButton
    private lateinit var rbNextYear:RadioButton
    private lateinit var llStartTime:LinearLayout
    private lateinit var llEndTime:LinearLayout
    private lateinit var tvStartTime:TextView
    private lateinit var tvEndTime:TextView
    private lateinit var tvConfirm:TextView
    // selectType index -> its radio button
    private val rbViewMap=LinkedHashMap<Int,RadioButton>()
    /**
     * Reacts only when a button becomes checked. The uncheck events caused by setSelectTimeType or
     * the date dialogs fall through, so they don't recurse.
     */
    private val mCheckListener = CompoundButton.OnCheckedChangeListener{buttonView, isChecked ->
        if (isChecked) {
            setSelectTimeType(buttonView.id)
        }
    }
    lateinit var startTimeDialog: SweetYMDHMDialog
    lateinit var endTimeDialog: SweetYMDHMDialog

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_select_time
    }

    override fun addEvents() {
        findViews()
        // Keys must match the indices set in setSelectTimeType, because the map is read with
        // selectType to uncheck the previous preset.
        rbViewMap[0]=rbThisMonth
        rbViewMap[1]=rbLastMonth
        rbViewMap[2]=rbNextMonth
        rbViewMap[3]=rbThisQuarter
        rbViewMap[4]=rbLastQuarter
        rbViewMap[5]=rbNextQuarter
        rbViewMap[6]=rbThisYear
        rbViewMap[7]=rbLastYear
        rbViewMap[8]=rbNextYear
        rbThisMonth.setOnCheckedChangeListener(mCheckListener)
        rbLastMonth.setOnCheckedChangeListener(mCheckListener)
        rbNextMonth.setOnCheckedChangeListener(mCheckListener)
        rbThisQuarter.setOnCheckedChangeListener(mCheckListener)
        rbLastQuarter.setOnCheckedChangeListener(mCheckListener)
        rbNextQuarter.setOnCheckedChangeListener(mCheckListener)
        rbThisYear.setOnCheckedChangeListener(mCheckListener)
        rbLastYear.setOnCheckedChangeListener(mCheckListener)
        rbNextYear.setOnCheckedChangeListener(mCheckListener)
        startTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack{
            override fun confirm(chooseYear: Int, chooseMonth: Int, chooseDate: Int, chooseHour: Int,  chooseMin: Int, chooseSec: Int, chooseMsec: Int) {
                // A custom day overrides any preset: selectType goes to -1 and every button is
                // unchecked, which the check listener ignores.
                selectType=-1
                for ((_, v) in rbViewMap) {
                    v.isChecked=false
                }
                val startStr="$chooseYear-${CommonUtils.intTo2String(chooseMonth)}-${CommonUtils.intTo2String(chooseDate)}"
                tvStartTime.text = startStr
                startDateStr = startStr
                // The timestamp is kept so reopening the dialog can start from this day.
                startDateTimeStamp = sdf.parse(startDateStr).time
                startTimeDialog.dismiss()
            }

            override fun cancel() {
                startTimeDialog.dismiss()
            }
        },0)
        endTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack{
            override fun confirm(chooseYear: Int, chooseMonth: Int, chooseDate: Int, chooseHour: Int,  chooseMin: Int, chooseSec: Int, chooseMsec: Int) {
                selectType=-1
                for ((_, v) in rbViewMap) {
                    v.isChecked=false
                }
                val endStr="$chooseYear-${CommonUtils.intTo2String(chooseMonth)}-${CommonUtils.intTo2String(chooseDate)}"
                val curEndDate=sdf.parse(endStr)
                try {
                    // If no start day exists yet, parsing the empty startDateStr throws
                    // ParseException, which is caught, so the end day is accepted without
                    // comparison. An end day before the start shows a toast and returns without
                    // storing it or closing the dialog, so the user can pick again.
                    if (curEndDate.before(sdf.parse(startDateStr))){
                        ToastUtil.showToast(this@CrmSelectTimeActivity,mContext?.getString(R.string.task_create_start_greater))
                        return
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                tvEndTime.text = endStr
                endDateStr = endStr
                endDateTimeStamp = sdf.parse(endDateStr).time
                endTimeDialog.dismiss()
            }

            override fun cancel() {
                endTimeDialog.dismiss()
            }
        },0)
        llStartTime.setOnClickListener {
            startTimeDialog.show()
            // Reopening preselects the last confirmed day; with none chosen, the dialog keeps its
            // own default.
            if(startDateTimeStamp>0){
                startTimeDialog.setPointTimeMills(startDateTimeStamp)
            }
        }
        llEndTime.setOnClickListener {
            endTimeDialog.show()
            if(endDateTimeStamp>0){
                endTimeDialog.setPointTimeMills(endDateTimeStamp)
            }
        }
        tvConfirm.setOnClickListener {
            try {
                // Checks apply only to a custom range; with a preset checked, nothing is
                // validated. One side set without the other gets a toast naming the missing side.
                // When both are empty, parsing the empty strings throws and the catch swallows it.
                // Equal days pass, since after is false for them.
                if(selectType==-1){
                    if (startDateStr.isEmpty() && endDateStr.isNotEmpty()){
                        ToastUtil.showToast(this,mContext?.getString(R.string.please_select_start_time))
                        return@setOnClickListener
                    }
                    if(endDateStr.isEmpty() &&startDateStr.isNotEmpty()){
                        ToastUtil.showToast(this,mContext?.getString(R.string.please_select_end_time))
                        return@setOnClickListener
                    }
                    if (sdf.parse(startDateStr).after(sdf.parse(endDateStr))){
                        ToastUtil.showToast(this,mContext?.getString(R.string.task_create_start_greater))
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    private fun setSelectTimeType(resId: Int) {
        // Unchecking the previous preset first keeps at most one checked. For example, going from
        // this month (0) to last year (7) unchecks rbThisMonth before selectType becomes 7.
        if (selectType>-1){
            rbViewMap[selectType]?.isChecked = false
        }
        // An id outside the nine presets leaves selectType unchanged.
        when (resId) {
            R.id.rb_this_month -> {
                selectType =0
            }
            R.id.rb_last_month -> {
                selectType =1
            }
            R.id.rb_next_month -> {
                selectType =2
            }
            R.id.rb_this_quarter -> {
                selectType =3
            }
            R.id.rb_last_quarter -> {
                selectType =4
            }
            R.id.rb_next_quarter -> {
                selectType =5
            }
            R.id.rb_this_year -> {
                selectType =6
            }
            R.id.rb_last_year -> {
                selectType =7
            }
            R.id.rb_next_year -> {
                selectType =8
            }
        }
    }

    private fun findViews() {
        rbThisMonth=findViewById(R.id.rb_this_month)
        rbLastMonth=findViewById(R.id.rb_last_month)
        rbNextMonth=findViewById(R.id.rb_next_month)
        rbThisQuarter=findViewById(R.id.rb_this_quarter)
        rbLastQuarter=findViewById(R.id.rb_last_quarter)
        rbNextQuarter=findViewById(R.id.rb_next_quarter)
        rbThisYear=findViewById(R.id.rb_this_year)
        rbLastYear=findViewById(R.id.rb_last_year)
        rbNextYear=findViewById(R.id.rb_next_year)
        llStartTime=findViewById(R.id.ll_start_time)
        llEndTime=findViewById(R.id.ll_end_time)
        tvStartTime=findViewById(R.id.tv_start_time)
        tvEndTime=findViewById(R.id.tv_end_time)
        tvConfirm=findViewById(R.id.tv_confirm)
    }

    override fun initViews() {
        setTitle(getString(R.string.createcourse_choose_date))
    }

    /**
     * These base-class callbacks are left empty, so clicks routed here, local messages and network
     * changes have no effect on this screen.
     */
    override fun onClick(v: View?) {

    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(currentNetType: NetUtils.NetType?) {

    }
}
