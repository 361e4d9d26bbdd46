/*
 * Lets the user edit a flexible attendance setting: a number of attendance hours plus a rest
 * period given by start and end clock times. Values handed in through setData are shown when
 * initViews builds the screen. Tapping each row opens a picker, and its confirm callback updates
 * both the shown text and the numeric fields that later checks read. The end-time picker accepts a
 * choice only if a start time is shown, the end is after the start, and the rest span plus the
 * attendance hours fit within one day.
 */
package com.teldatro.scheduling.fragment

import android.os.Message
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldatro.scheduling.R
import com.teldatro.scheduling.widget.SelectRestView
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

class ChangeAttendanceTypeFlexibleFragment : BaseChangeFragment(){

    companion object{
        /**
         * Stores only the type. The times and hours come separately through setData.
         */
        fun getInstance(flexibleType : Int):ChangeAttendanceTypeFlexibleFragment{
            val fragment = ChangeAttendanceTypeFlexibleFragment()
            fragment.flexibleType = flexibleType
            return fragment
        }
    }

    private var flexibleType = 0

    private var startTime : String? = null
    private var endTime : String? = null
    /**
     * -1 marks the hours as not supplied, so initViews leaves the hours text untouched.
     */
    private var workTime : Int = -1

    lateinit var rlAttendanceTimeLayout : RelativeLayout
    lateinit var tvAttendanceTime : TextView
    lateinit var rlStartTimeLayout : RelativeLayout
    lateinit var tvStartTime : TextView
    lateinit var rlEndTimeLayout : RelativeLayout
    lateinit var tvEndTime : TextView

    /**
     * Whole attendance hours, multiplied by 60 when the end time is checked against the day
     * length.
     */
    var mCurrentTime : Int = 0


    private val minGranularity = 1
    var mSweetYMDHMDialog: SweetYMDHMDialog? = null
    /**
     * Both values are minutes since midnight, so 13:30 is held as 810.
     */
    var mStartTime : Int = 0
    var mEndTime : Int = 0
    lateinit var  mSelectRestView: SelectRestView

    override fun handlerMessage(message: Message?) {

    }

    override fun onRealPause() {

    }

    override fun onRealResume() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scheduling_change_flexible_type
    }

    override fun addEvents() {

    }

    override fun initViews() {
        findViewById()
        addEvent()
        tvStartTime.setText(startTime)
        tvEndTime.setText(endTime)
        // The start minutes are taken from the supplied text so the end-time check works without
        // re-picking the start. mEndTime is set only by the end picker.
        mStartTime = timeToMinutes(startTime)
        if(workTime != -1){
            tvAttendanceTime.setText(workTime.toString())
            mCurrentTime = workTime
        }
    }

    private fun findViewById() {
        rlAttendanceTimeLayout = rootView.findViewById(R.id.rl_scheduling_attendance_time)
        tvAttendanceTime = rootView.findViewById(R.id.tv_scheduling_attendance_time)
        rlStartTimeLayout = rootView.findViewById(R.id.rl_scheduling_rest_start)
        tvStartTime = rootView.findViewById(R.id.tv_scheduling_rest_start)
        rlEndTimeLayout = rootView.findViewById(R.id.rl_scheduling_rest_end)
        tvEndTime = rootView.findViewById(R.id.tv_scheduling_rest_end)
    }

    private fun addEvent() {
        rlStartTimeLayout.setOnClickListener {
            mSweetYMDHMDialog = SweetYMDHMDialog(mContext, object : MonthSelectView.CallBack {
                override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                    // For example, 8:05 gives 8 * 60 + 5 = 485.
                    mStartTime = hour * 60 + min
                    tvStartTime.setText(hour.toString() + ":" + intTo2String(min))
                    if (mSweetYMDHMDialog != null) {
                        mSweetYMDHMDialog!!.dismiss()
                    }
                }

                override fun cancel() {
                    if (mSweetYMDHMDialog != null) {
                        mSweetYMDHMDialog!!.dismiss()
                    }
                }
            }, 6, minGranularity)
            mSweetYMDHMDialog!!.show()
        }
        rlEndTimeLayout.setOnClickListener {
            mSweetYMDHMDialog = SweetYMDHMDialog(mContext, object : MonthSelectView.CallBack {
                override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                    // This is assigned before the checks below, so a rejected choice still updates
                    // mEndTime while the shown end text stays as it was.
                    mEndTime = hour * 60 + min
                    // Checks the shown start text rather than mStartTime, which starts at 0 and so
                    // cannot mark an unset start.
                    if (StringUtils.isBlank(tvStartTime.text.toString())) {
                        ToastUtil.showToast(mContext, getString(R.string.scheduling_select_rest_start_time_first))
                        return
                    }
                    // An end equal to the start counts as a conflict, not as an empty rest.
                    if ((mEndTime - mStartTime ) <= 0) {
                        ToastUtil.showToast(mContext, getString(R.string.scheduling_time_select_conflict))
                        return
                    }

                    // rest span plus attendance hours must fit in one day
                    if(mEndTime - mStartTime + mCurrentTime * 60 > 24 * 60){
                        // A rest from 12:00 to 13:00 (60 minutes) with 23 hours totals exactly
                        // 1440 and is accepted. With 24 hours it would be rejected.
                        ToastUtil.showToast(mContext, getString(R.string.scheduling_more_than_time))
                        return
                    }
                    tvEndTime.setText(hour.toString() + ":" + intTo2String(min))
                    if (mSweetYMDHMDialog != null) {
                        mSweetYMDHMDialog!!.dismiss()
                    }
                }

                override fun cancel() {
                    if (mSweetYMDHMDialog != null) {
                        mSweetYMDHMDialog!!.dismiss()
                    }
                }
            }, 6, minGranularity)
            mSweetYMDHMDialog!!.show()
        }
        rlAttendanceTimeLayout.setOnClickListener {
            mSelectRestView = SelectRestView(mContext)
            mSelectRestView.setListener(object :SelectRestView.IWheelCommListener{
                override fun onConfirm(currentRealValue: String?) {
                    // A blank pick falls back to one hour. A non-blank value must be a plain
                    // integer, or toInt throws.
                    if(StringUtils.isBlank(currentRealValue)){
                        tvAttendanceTime.setText("1")
                        mCurrentTime = 1
                    }else{
                        mCurrentTime = currentRealValue!!.toInt()
                        tvAttendanceTime.text = currentRealValue
                    }
                    mSelectRestView.dismissWithAnimation()
                }

                override fun onCancel() {
                    mSelectRestView.dismissWithAnimation()
                }

            })
            mSelectRestView.show()
        }
    }

    /**
     * Only stores the values. They reach the views when initViews runs, so this must be called
     * first.
     */
    fun setData(startTime: String?, endTime: String?, workTime: Int) {
        this.startTime = startTime
        this.endTime = endTime
        this.workTime = workTime
    }

    /**
     * Pads single digits for minute display: 5 becomes "05" and 12 stays "12".
     */
    fun intTo2String(num: Int): String {
        if (num < 10) {
            return "0$num"
        }
        return "" + num
    }

    /**
     * Parses "H:MM" into minutes since midnight, so "9:05" gives 545. A null string or an
     * unreadable hour gives 0, and a missing or unreadable minute part counts as 0, so "8" gives
     * 480.
     */
    private fun timeToMinutes(time: String?): Int {
        val parts = time?.split(":") ?: return 0
        val hour = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return 0
        val min = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0
        return hour * 60 + min
    }

}
