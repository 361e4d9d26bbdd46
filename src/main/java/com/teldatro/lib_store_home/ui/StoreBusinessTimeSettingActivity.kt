/*
 * Edits a store's business-hour periods for the current year. On start it loads the periods for
 * the store id from the server into the adapter, or creates one default period covering the whole
 * year if none come back. The user can append a period that starts the day after the last one ends
 * and runs to the year's end, then submit. Submit checks every time range and posts the whole list
 * back. The field lastTime holds the end of the last period; the adapter callback, the load and
 * the add button all update it, and the add card is visible only while lastTime is before maxTime.
 */
package com.teldatro.lib_store_home.ui

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.utils.StringUtils
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.StoreBusinessTimeSettingMainAdapter
import com.teldatro.lib_store_home.databinding.ActivityStoreBusinessTimesBinding
import com.teldatro.lib_store_home.model.BusinessTimeMainModel
import com.teldatro.lib_store_home.model.BusinessTimePeriodModel
import com.teldatro.lib_store_home.model.BusinessTimesModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import org.json.JSONObject
import java.util.Calendar

class StoreBusinessTimeSettingActivity : ToolbarActivity() {

    private lateinit var binding: ActivityStoreBusinessTimesBinding

    private lateinit var adapter: StoreBusinessTimeSettingMainAdapter

    private var depId = 0

    /**
     * The current year's bounds from TimeUtil; they supply the default period's dates and cap the
     * end date of any new period.
     */
    private var minTime = TimeUtil.getCurrentYearMinTimestampByCalendar()

    private var maxTime = TimeUtil.getCurrentYearMaxTimestampByCalendar()

    /**
     * Starts at the year maximum, so the add card stays hidden until a load or the adapter
     * callback moves lastTime earlier.
     */
    private var lastTime = TimeUtil.getCurrentYearMaxTimestampByCalendar()

    companion object{

        const val STORE_ID = "STORE_ID"

    }

    override fun shouldFitSystemWindows(): Boolean = false

    override fun addContentView() {
        binding = ActivityStoreBusinessTimesBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        setTitle(R.string.business_time_setting_title)

        // When the extra is missing, depId stays 0 and is still sent to the server and stored in
        // new periods.
        depId = intent.getIntExtra(STORE_ID,0)

        adapter = StoreBusinessTimeSettingMainAdapter(this@StoreBusinessTimeSettingActivity, object : StoreBusinessTimeSettingMainAdapter.BusinessPeriodSettingCallBack{
            // The adapter reports the last period's end date; month is 1-based, so 6 and 30 become
            // June 30 of the current year, keeping the current time of day from getInstance.
            override fun updateTimeRange(month: Int, day: Int) {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.MONTH, month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, day)

                lastTime = calendar.timeInMillis

                if (lastTime < maxTime ){
                    binding.cvNewItemPeriod.visibility = View.VISIBLE
                } else {
                    binding.cvNewItemPeriod.visibility = View.GONE
                }
            }
        })

        binding.rvBusinessTimesMain.layoutManager = LinearLayoutManager(this@StoreBusinessTimeSettingActivity)

        binding.rvBusinessTimesMain.adapter = adapter

        // Called last because the response handler refreshes the adapter and touches the binding,
        // which must be set up by then.
        getBusinessTime()
    }

    override fun addEvents() {

        binding.cvNewItemPeriod.setOnClickListener {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = lastTime

            // Example: lastTime on March 31 gives a new period starting "04-01" and ending at
            // maxTime's date.
            calendar.add(Calendar.DAY_OF_MONTH, 1) //新时段从上一时段结束的次日开始
            val newFromD = TimeUtil.stampToDate(calendar.timeInMillis, "MM-dd")
            val newToD = TimeUtil.stampToDate(maxTime, "MM-dd")

            // Reads the current last period, which getBusinessTime leaves in place after a
            // successful load, so the new period can follow its layout.
            val l = adapter.mList.last()
            if (l.isWeekSeprate == 0){
                val d = l.multipleList.last()
                // The fifth argument of the new model is 1 only when the last time range of the
                // previous period has isDaySpan set to 1, otherwise 0.
                val newSpan = if (d.isDaySpan == 1) 1 else 0

                val multipleList = arrayListOf(BusinessTimesModel("09:30","21:30",0))
                adapter.mList.add(
                    BusinessTimeMainModel(depId,newFromD,newToD, 0,newSpan,multipleList,
                        arrayListOf()))

            }else{
                // For a per-week period, two groups are added, indices 0 to 4 and 5 to 6, each
                // with a default 09:30-21:30 range.
                val b1 = BusinessTimePeriodModel(0,4,arrayListOf(
                    BusinessTimesModel("09:30","21:30",0)
                ))
                val b2 = BusinessTimePeriodModel(5,6,arrayListOf(
                    BusinessTimesModel("09:30","21:30",0)
                ))
                adapter.mList.add(
                    BusinessTimeMainModel(depId,newFromD,newToD, 1,1,arrayListOf(),
                        arrayListOf(b1,b2)))
            }

            adapter.notifyDataSetChanged()

            // The new period reaches maxTime, so no room is left and the add card is hidden until
            // the adapter reports a different end date.
            lastTime = maxTime

            binding.cvNewItemPeriod.visibility = View.GONE
        }

        binding.btnSubmit.setOnClickListener {
            saveBusinessTime()
        }

    }

    private fun saveBusinessTime() {
        val params = OkHttpRequestParams(this)

        val mData = adapter.mList

        // Every range in every period needs both fromTime and toTime; the first empty value shows
        // a toast and stops before any request is built.
        for (item in mData){
            if (item.isWeekSeprate == 0) {
                for (data in item.multipleList) {
                    if (StringUtils.isEmpty(data.fromTime) || StringUtils.isEmpty(
                            data.toTime
                        )
                    ){
                        ToastUtil.showToast(this@StoreBusinessTimeSettingActivity,getString(R.string.business_period_time_conflict))
                        return
                    }
                }
            }else{
                for (week in item.weekList){
                    for (data in week.multipleList) {
                        if (StringUtils.isEmpty(data.fromTime) || StringUtils.isEmpty(
                                data.toTime
                            )
                        ){
                            ToastUtil.showToast(this@StoreBusinessTimeSettingActivity,getString(R.string.business_period_time_conflict))
                            return
                        }
                    }
                }
            }
        }

        // The list goes through Gson to a string, then fastjson parses it into an array so it can
        // be sent as a JSON array body.
        val data = GsonUtils.toJson(adapter.mList)

        params.applicationJsonArray(JSON.parseArray(data))

        OkHttpRequest.post(
            "/teldatro-organize/businessTimes/saveBusinessTimesList",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // Only a response with isError false shows success, returns RESULT_OK to the
                    // caller and closes; otherwise the screen stays open.
                    if (!JSONObject(result).optBoolean("isError")){
                        ToastUtil.showToast(this@StoreBusinessTimeSettingActivity,"保存成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

            })
    }

    private fun getBusinessTime() {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("depId", depId)

        OkHttpRequest.get(
            "/teldatro-organize/businessTimes/getBusinessTimesList",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    if (!JSONObject(result).optBoolean("isError")){
                        // The list is read from the response's data field, which is held as a JSON
                        // string.
                        val mData = GsonUtils.fromJson<List<BusinessTimeMainModel>>(JSONObject(result).optString("data"),
                            object :  TypeToken<List<BusinessTimeMainModel>>(){}.type)
                        if (!ListUtils.isEmpty(mData)){
                            adapter.refreshList(mData)
                        }else{
                            // With no stored periods, a single period from the year's first to
                            // last day is offered, with one 09:30-21:30 range.
                            val minD = TimeUtil.stampToDate(minTime, "MM-dd")
                            val maxD = TimeUtil.stampToDate(maxTime, "MM-dd")
                            val multipleList = arrayListOf(BusinessTimesModel("09:30","21:30",0))
                            adapter.refreshList(
                                arrayListOf(BusinessTimeMainModel(depId,minD,maxD, 0,0,multipleList,
                                    arrayListOf()))
                            )
                        }
                        // toDate is in "MM-dd" form; "10-31" gives month index 9 and day 31, so
                        // lastTime becomes October 31 of this year, while a blank value keeps the
                        // earlier lastTime.
                        val last = adapter.mList.last().toDate
                        if (!StringUtils.isBlank(last)) {
                            var lastMonth = last.split("-")[0].toInt()
                            val lastDay = last.split("-")[1].toInt()

                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.MONTH, lastMonth - 1)
                            calendar.set(Calendar.DAY_OF_MONTH, lastDay)

                            lastTime = calendar.timeInMillis
                        }
                        // The add card shows only if the last period ends before the end of the
                        // year.
                        if (lastTime < maxTime){
                            binding.cvNewItemPeriod.visibility = View.VISIBLE
                        }else{
                            binding.cvNewItemPeriod.visibility = View.GONE
                        }
                    }
                }
            })
    }

    override fun onClick(v: View?) {

    }

}
