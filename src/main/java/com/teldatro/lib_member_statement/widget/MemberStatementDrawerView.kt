/*
 * Runs a side drawer where the user picks a member report date range and a business-staff switch.
 * initialize builds four quick-range views, and the two date fields open a date picker. The drawer
 * also has a reset button and a submit button. The range is held as yyyy-MM-dd strings in
 * mStartTimeStr and mEndTimeStr, which are mirrored in the two date fields. tempIndex marks the
 * highlighted quick range, and -1 means none is highlighted after a manual pick. Submit passes the
 * displayed dates and isBusiness to the listener, so setListener must be called before the submit
 * button is clicked.
 */
package com.teldatro.lib_member_statement.widget

import android.app.DatePickerDialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.teldatro.lib_member_statement.R
import com.teldatro.lib_member_statement.listener.MemberStatementDrawerListener
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.widget.workcircle.IWorkCircleSortClick
import com.teldatro.widget.workcircle.WorkCircleDateSortView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Description:会员报表右侧抽屉View
 */
class MemberStatementDrawerView(context: Context) : BaseCustomView<ViewBinding>(context), IWorkCircleSortClick {

    lateinit var mSelectSortLl: LinearLayout
    lateinit var mSelectStartTimeTv: TextView
    lateinit var mSelectEndTimeTv: TextView
    lateinit var mSelectResetTv: TextView
    lateinit var mSelectSubmitTv: TextView
    lateinit var mBusinessSwh: Switch

    private var mStartTimeStr = ""
    private var mEndTimeStr = ""

    /**
     * Position in sortViews of the highlighted quick range, or -1 when none is highlighted.
     */
    private var tempIndex = 0

    /**
     * Starts true and changes only when the switch is clicked.
     */
    private var isBusiness = true //是否选择营业员开关

    private val sortViews = mutableListOf<WorkCircleDateSortView>()

    private var mListener: MemberStatementDrawerListener? = null

    init {
        // Both dates start as today; initialize then replaces them with the first quick range.
        setTime()
        initialize()
    }

    private fun setTime() {
        val simpleDateFormat = SimpleDateFormat(DATA_FORMAT)   //设置日期格式
        mEndTimeStr = simpleDateFormat.format(Date())  //获取当前时间
        mStartTimeStr = mEndTimeStr
    }

    override fun provideLayoutResourceID(): Int = R.layout.view_member_statement_drawer

    override fun initialize() {
        mSelectSortLl = root.findViewById(R.id.view_member_statement_drawer_time_select_sort_ll)
        mSelectStartTimeTv = root.findViewById(R.id.view_member_statement_drawer_time_select_start_time_tv)
        mSelectEndTimeTv = root.findViewById(R.id.view_member_statement_drawer_time_select_end_time_tv)
        mSelectResetTv = root.findViewById(R.id.view_member_statement_drawer_time_select_reset_tv)
        mSelectSubmitTv = root.findViewById(R.id.view_member_statement_drawer_time_select_submit_tv)
        mBusinessSwh = root.findViewById(R.id.layout_member_statement_business_swh)

        // Keeps the list indices in step with the positions given to the views below.
        sortViews.clear()

        // Each view gets its position i, and onViewClick receives that position back to index
        // sortViews.
        for (i in 0..3) {
            val sort = WorkCircleDateSortView(mContext, this, i)
            sortViews.add(sort)
            mSelectSortLl.addView(sort)
        }
        // Must run after the text views are found, because it writes to them.
        resetSort()

        setSomeOnClickListeners(mSelectStartTimeTv, mSelectEndTimeTv, mSelectResetTv, mSelectSubmitTv, mBusinessSwh)
    }

    override fun dealClickAction(v: View) {
        when (v) {
            // The start date opens the picker, and the end date becomes its upper limit.
            mSelectStartTimeTv -> queryTime(mStartTimeStr, mEndTimeStr, 1)
            mSelectEndTimeTv -> queryTime(mEndTimeStr, mStartTimeStr, 2)
            mSelectResetTv -> resetSort()
            // mListener!! throws if setListener was never called or was given null.
            mSelectSubmitTv -> mListener!!.submit(mSelectStartTimeTv.text.toString(), mSelectEndTimeTv.text.toString(), isBusiness)
            mBusinessSwh -> isBusiness = mBusinessSwh.isChecked
        }
    }

    private fun queryTime(selectedTime: String, conditionTime: String, type: Int) {
        try {
            val calendar = Calendar.getInstance()
            calendar.time = SimpleDateFormat(DATA_FORMAT).parse(selectedTime)
            val mDatePickerDialog = DatePickerDialog(mContext,  { _, year, month, dayOfMonth ->
                val selectDate = "$year-${if (month + 1 < 10) "0" + (month + 1) else month + 1}-${if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth}"
                try {
                    // A manual pick clears the quick-range highlight, because setUnSelect with -1
                    // unselects every view.
                    tempIndex = -1
                    setUnSelect()
                    when (type) {
                        START -> {
                            mSelectStartTimeTv.text = selectDate
                            mStartTimeStr = selectDate
                        }
                        END -> {
                            mSelectEndTimeTv.text = selectDate
                            mEndTimeStr = selectDate
                        }
                    }
                } catch (e: Exception) {
                    Log.e("SHAWN", e.toString())
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            // A start date cannot pass the end date, and an end date cannot come before the start
            // date. A parse failure skips the dialog and shows the toast in the outer catch.
            if (type == START) {
                //不能大于结束日期
                mDatePickerDialog.datePicker.maxDate = SimpleDateFormat(DATA_FORMAT).parse(conditionTime).time
            } else {
                //不能小于开始日期
                mDatePickerDialog.datePicker.minDate = SimpleDateFormat(DATA_FORMAT).parse(conditionTime).time
            }
            mDatePickerDialog.show()
        }catch (e: java.lang.Exception){
            CommonUtils.showToast(mContext, mContext.getString(R.string.membership_prase_date_exception))
        }
    }

    private fun resetSort() {
        // The result is split on a comma into a start part (index 0) and an end part (index 1).
        val date = WorkCircleUtils.getDate(Date(), true)
        val split: List<String> = date.split(",")
        mStartTimeStr = split[0]
        mEndTimeStr = split[1]
        mSelectStartTimeTv.text = mStartTimeStr
        mSelectEndTimeTv.text = mEndTimeStr
        // Reset always highlights the first quick range.
        tempIndex = 0
        setUnSelect()
    }

    /**
     * Selects only the view at tempIndex and unselects all the others, so with -1 every view is
     * unselected.
     */
    private fun setUnSelect(){
        for (i in sortViews.indices) {
            if (i != tempIndex) {
                sortViews[i].unSelect()
            } else {
                sortViews[i].select()
            }
        }
    }

    fun setNoSelect(){
        tempIndex = -1
        setUnSelect()
    }

    /**
     * Returns the displayed range as [start, end].
     */
    fun getDefaultTime(): Array<String> {
        return arrayOf(mSelectStartTimeTv.text.toString(), mSelectEndTimeTv.text.toString())
    }

    fun setListener(listener: MemberStatementDrawerListener?){
        mListener = listener
    }

    override fun onViewClick(position: Int) {
        // Clicking the range that is already highlighted changes nothing.
        if (tempIndex != position) {
            // select() returns the range as "start,end", which is split into the two strings.
            val simple_Date = sortViews[position].select()
            mStartTimeStr = simple_Date!!.split(",")[0]
            mEndTimeStr = simple_Date!!.split(",")[1]
            // Skipped when tempIndex is -1, which would be out of range for sortViews.
            if (tempIndex != -1) {
                sortViews[tempIndex].unSelect()
            }
            tempIndex = position
            mSelectStartTimeTv.text = mStartTimeStr
            mSelectEndTimeTv.text = mEndTimeStr
            // Reapplies the selection so that only the clicked position stays highlighted.
            setUnSelect()
        }
    }

    override fun getThisChildObject(): Any = this

    override fun onDestory() {}

    companion object{
        /**
         * Type codes for queryTime: START sets the start date and END sets the end date.
         */
        private const val START = 1
        private const val END = 2

        /**
         * Used both to parse the stored strings and to format today's date, matching the picker's
         * padded output.
         */
        private const val DATA_FORMAT = "yyyy-MM-dd"
    }

}
