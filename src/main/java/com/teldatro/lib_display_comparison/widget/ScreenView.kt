/*
 * Shows a filter panel where the user picks an optional start date and end date from two date
 * dialogs and one of three radio options, then reports the choice to a registered callback.
 * Construction runs initialize, which binds the views, relabels them when isRecheck is set, builds
 * both dialogs and wires the click listeners. The two dialogs share the start and end year, month
 * and date fields, and each checks its pick against the other bound. Confirm sends a related code
 * and the date labels' text, and Reset clears the dates and the radio choice.
 */
package com.teldatro.lib_display_comparison.widget

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.teldatro.lib_display_comparison.R
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.util.Calendar

class ScreenView(var activity: Activity, var isRecheck: Boolean = false): BaseCustomView<ViewBinding>(activity) {

    lateinit var tvAboutMe: TextView
    lateinit var tvStartTime: TextView

    lateinit var tvEndTime: TextView
    lateinit var btnReset: Button
    lateinit var btnConfirm: Button
    lateinit var rgAll: RadioButton
    lateinit var rgMyCreate: RadioButton
    lateinit var rgMyAttend: RadioButton
    /**
     * Related code sent on confirm: 1, 2 or 3 for the checked radio option; it keeps its last
     * value if none is checked.
     */
    private var mRelated = 1


    private lateinit var mStartTimeSweetYMDHMDialog: SweetYMDHMDialog
    private lateinit var mEndTimeSweetYMDHMDialog: SweetYMDHMDialog


    /**
     * A year of 0 means no start date has been accepted, and the end dialog then skips its range
     * check.
     */
    private var startYear = 0
    private var startMonth = 0
    private var startDate = 0

    /**
     * A year of 0 means no end date has been accepted, and the start dialog then skips its range
     * check.
     */
    private var endYear = 0
    private var endMonth = 0
    private var endDate = 0


    private var mCallback: OnItemClick? = null

    /**
     * Runs initialize during construction, so the views and dialogs exist before any listener can
     * fire.
     */
    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_screen_view
    }

    override fun dealClickAction(v: View?) {

    }

    override fun initialize() {
        // Views must be bound first, because the relabelling and addEvent below use them.
        findViewById()
        if (isRecheck) {
            tvAboutMe.text = activity.getString(R.string.ai_than_result)
            rgMyCreate.text = activity.getString(R.string.unqualified)
            rgMyAttend.text = activity.getString(R.string.qualified)
        }

        mStartTimeSweetYMDHMDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                // The dialog closes before validation, so a rejected pick closes it and the
                // previous start stays shown.
                mStartTimeSweetYMDHMDialog.dismiss()
                // Compares year, then month, then day; an equal date passes. For example, with end
                // month 5 day 10 in the same year, picking month 5 day 11 shows the toast and
                // returns without storing anything.
                if(endYear >0){
                    if(year > endYear){
                        ToastUtil.showToast(activity,activity.getString(R.string.handover_starttime_no_large_endtime))
                        return
                    }
                    if(year >= endYear){
                        if(month > endMonth){
                            ToastUtil.showToast(activity,activity.getString(R.string.handover_starttime_no_large_endtime))
                            return
                        }
                        if(month >= endMonth){
                            if(date > endDate){
                                ToastUtil.showToast(activity,activity.getString(R.string.handover_starttime_no_large_endtime))
                                return
                            }
                        }
                    }
                }
                startYear = year
                startMonth = month
                startDate = date
                // The label gets unpadded year/month/day, and this text is what confirm passes to
                // the callback.
                tvStartTime.setText("$year/$month/$date")

            }

            override fun cancel() {
                mStartTimeSweetYMDHMDialog.dismiss()
            }
        }, 1)


        mEndTimeSweetYMDHMDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                // As with the start dialog, a rejected pick closes the dialog and keeps the old
                // end date.
                mEndTimeSweetYMDHMDialog.dismiss()
                // Mirror of the start check: the end may not fall before the accepted start, and
                // an equal date passes.
                if(startYear >0){
                    if(year < startYear){
                        ToastUtil.showToast(activity,activity.getString(R.string.handover_endtime_no_small_starttime))
                        return
                    }
                    if(year <= startYear){
                        if(month < startMonth){
                            ToastUtil.showToast(activity,activity.getString(R.string.handover_endtime_no_small_starttime))
                            return
                        }
                        if(month <= startMonth){
                            if(date < startDate){
                                ToastUtil.showToast(activity,activity.getString(R.string.handover_endtime_no_small_starttime))
                                return
                            }
                        }
                    }
                }
                endYear = year
                endMonth = month
                endDate = date
                tvEndTime.setText("$year/$month/$date")

            }

            override fun cancel() {
                mEndTimeSweetYMDHMDialog.dismiss()
            }
        }, 1)
        addEvent()
    }

    /**
     * 筛选确认回调接口
     */
    interface OnItemClick {
        /**
         * related is 1 to 3, and startTime and endTime are the raw label texts, empty when no date
         * was chosen.
         */
        fun confirm(related: Int, startTime: String?, endTime: String?,isRecheck: Boolean)
    }

    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    fun setOnItemClick(callback: OnItemClick) {
        mCallback = callback
    }

    private fun addEvent(){
        tvStartTime.setOnClickListener {
            mStartTimeSweetYMDHMDialog.show()

        }
        tvEndTime.setOnClickListener {
            mEndTimeSweetYMDHMDialog.show()

        }
        btnConfirm.setOnClickListener {
            // Checked in order all, my create, my attend, giving 1, 2 or 3.
            if (rgAll.isChecked) {
                mRelated = 1
            } else if (rgMyCreate.isChecked) {
                mRelated = 2
            } else if (rgMyAttend.isChecked) {
                mRelated = 3
            }
            mCallback?.confirm(mRelated,tvStartTime.text.toString(),tvEndTime.text.toString(),isRecheck)
        }

        // Zeroing the years also turns off both dialogs' cross-checks until a new date is
        // accepted.
        btnReset.setOnClickListener {
            tvStartTime.setText("")
            tvEndTime.setText("")
            startYear =0
            startMonth =0
            startDate =0
            endYear =0
            endMonth =0
            endDate =0
            rgAll.isChecked =true
            rgMyCreate.isChecked =false
            rgMyAttend.isChecked =false
        }

    }

    /**
     * Looks up each child in root; the lateinit fields are unusable until this has run.
     */
    private fun findViewById() {
        tvAboutMe = root.findViewById(R.id.tv_about_me)
        tvStartTime = root.findViewById(R.id.tv_start_time)
        tvEndTime = root.findViewById(R.id.tv_end_time)
        btnReset = root.findViewById(R.id.btn_reset)
        btnConfirm = root.findViewById(R.id.btn_commit)
        rgAll = root.findViewById(R.id.rg_all)
        rgMyCreate = root.findViewById(R.id.rg_my_create)
        rgMyAttend = root.findViewById(R.id.rg_my_attend)
    }

    /*
       * 格式化时间
       * */
    private  fun getDateTimeSecondStr(calendar: Calendar): String {
        // Builds the date string, then hour, minute and second, each formatted through
        // CommonUtils.intTo2String and joined with colons.
        val stringBuilder = StringBuilder()
        stringBuilder.append(getDateStr(calendar))
        stringBuilder.append(" ")
        stringBuilder.append(CommonUtils.intTo2String(calendar.get(Calendar.HOUR_OF_DAY)))
        stringBuilder.append(":")
        stringBuilder.append(CommonUtils.intTo2String(calendar.get(Calendar.MINUTE)))
        stringBuilder.append(":")
        stringBuilder.append(CommonUtils.intTo2String(calendar.get(Calendar.SECOND)))
        return stringBuilder.toString()
    }

    /*
      * 格式化日期
      * */
    private fun getDateStr(calendar: Calendar): String {
        // Calendar.MONTH counts from 0, so 1 is added before formatting; the year goes in as plain
        // text.
        return mContext.resources.getString(R.string.smart_work_shop_ymd,
            calendar.get(Calendar.YEAR).toString()+ "",
            CommonUtils.intTo2String(calendar.get(Calendar.MONTH) + 1),
            CommonUtils.intTo2String(calendar.get(Calendar.DATE)))
    }

    override fun onDestory() {
    }

    /**
     * Returns this view itself.
     */
    override fun getThisChildObject(): Any {
        return this
    }

}
