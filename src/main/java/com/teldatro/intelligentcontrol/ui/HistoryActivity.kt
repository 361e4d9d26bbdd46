/*
 * Shows a device's humidity and temperature history for one chosen day in two history widgets
 * stacked in the content layout. The selected year, month and day are kept in three fields that
 * the load methods and nextDayStart read. Each load asks the presenter for readings from that
 * day's midnight up to the next day's midnight. The presenter answers through the IHistoryView
 * callbacks, which pass the model or an error state to the matching widget, and the date picker
 * dialog changes the day and reloads.
 */
package com.teldatro.intelligentcontrol.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.intelligentcontrol.R
import com.teldatro.intelligentcontrol.iview.IHistoryView
import com.teldatro.intelligentcontrol.presenter.IHistoryPresenter
import com.teldatro.intelligentcontrol.wigets.HumidityHistoryView
import com.teldatro.intelligentcontrol.wigets.TemperatureHistoryView
import com.teldatro.model.intelligent.HumidityHistoryModel
import com.teldatro.model.intelligent.TemperatureHistoryModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.util.Calendar

class HistoryActivity : BaseMvpActivity<IHistoryView, IHistoryPresenter?>(), IHistoryView {

    private lateinit var mTemperatureView: TemperatureHistoryView
    private lateinit var mHumidityView: HumidityHistoryView

    lateinit var llContent: LinearLayout
    /**
     * Set from the DEV_ID extra in getIntentData and sent with both history requests, so it must
     * be set before initViews starts the first load.
     */
    private lateinit var mDevId: String

    private lateinit var mCurrentDate: String

    lateinit var tvTime: TextView
    lateinit var llTimePicker: LinearLayout
    private lateinit var mTimeDialog: SweetYMDHMDialog
    private var mSelectYear: Int = 0
    private var mSelectMonth: Int = 0
    private var mSelectDay: Int = 0

    override fun provideContentViewId(): Int {
        return R.layout.activity_history
    }

    override fun createPresenter(): IHistoryPresenter {
        return IHistoryPresenter()
    }

    override fun initViews() {
        setTitle(R.string.str_history)
        mTemperatureView = TemperatureHistoryView(this)
        mHumidityView = HumidityHistoryView(this)
        // llContent is assigned in addEvents, so that must run before initViews or this lateinit
        // access throws.
        llContent.addView(mHumidityView.root)
        llContent.addView(mTemperatureView.root)

        mCurrentDate = TimeUtil.getYMD2()
        tvTime.text = mCurrentDate

        // The fixed slices expect a zero-padded year-month-day string with the year in characters
        // 0–3, the month in 5–6 and the day in 8–9.
        mSelectYear = mCurrentDate.substring(0, 4).toInt()
        mSelectMonth = mCurrentDate.substring(5, 7).toInt()
        mSelectDay = mCurrentDate.substring(8, 10).toInt()

        //加载数据
        humidityData()
        tempData()
        //初始化时间选择器
        initTimePicker()
    }

    /**
     * 初始化时间选择器
     */
    private fun initTimePicker() {
        mTimeDialog = SweetYMDHMDialog(this, object :MonthSelectView.CallBack{
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                // These fields must be updated before the reload below, since both load methods
                // and nextDayStart read them.
                mSelectYear = year
                mSelectMonth = month
                mSelectDay = date
                // No zero padding here, the same form the request strings use.
                mCurrentDate = "$year-$month-$date"//年月日
                tvTime.text = mCurrentDate
                mTimeDialog.dismiss()
                //重新加载数据
                humidityData()
                tempData()
            }

            override fun cancel() {
                mTimeDialog.dismiss()
            }
        }, 1)
    }

    private fun humidityData() {
        mTemperatureView.showLoading()
        getPresenter()!!.getHumidityData(
            this,
            "$mSelectYear-$mSelectMonth-$mSelectDay 00:00:00",
            nextDayStart(),
            "humidity",
            mDevId
        )
    }

    private fun tempData() {
        mHumidityView.showLoading()
        getPresenter()!!.getTemperatureData(
            this,
            "$mSelectYear-$mSelectMonth-$mSelectDay 00:00:00",
            nextDayStart(),
            "temperature",
            mDevId
        )
    }

    private fun nextDayStart(): String {
        val c = Calendar.getInstance()
        // Calendar months are zero-based, hence the minus one here and the plus one when
        // formatting; adding a day rolls over month and year, so day 31 of month 12 in year Y
        // gives Y+1-1-1 00:00:00.
        c.set(mSelectYear, mSelectMonth - 1, mSelectDay)
        c.add(Calendar.DAY_OF_MONTH, 1)
        return "${c.get(Calendar.YEAR)}-${c.get(Calendar.MONTH) + 1}-${c.get(Calendar.DAY_OF_MONTH)} 00:00:00"
    }

    override fun addEvents() {
        llContent = findViewById(R.id.ll_content)
        tvTime = findViewById(R.id.tv_time)
        llTimePicker = findViewById(R.id.ll_time_picker)
        setSomeOnClickListeners(llTimePicker)
    }

    override fun dealClickAction(v: View) {
        // when compares the clicked view with the stored row, and only the time row opens the
        // picker.
        when(v) {
            llTimePicker -> {
                mTimeDialog.show()
            }
        }
    }

    override fun getIntentData(bundle: Bundle) {
        // The !! throws if the intent has no DEV_ID extra.
        mDevId = bundle.getString("DEV_ID")!!
    }

    /**
     * The model may be null and is passed to the widget unchanged.
     */
    override fun getTemperatureSuccess(model: TemperatureHistoryModel?) {
        mTemperatureView.update(model)
    }

    override fun getHumiditySuccess(model: HumidityHistoryModel?) {
        mHumidityView.update(model)
    }

    override fun getTemperatureHistoryFailed() {
        mTemperatureView.showError()
    }

    override fun getHumidityHistoryFailed() {
        mHumidityView.showError()
    }
}
