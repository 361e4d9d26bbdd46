package com.teldatro.lib_patrol_shop.activity

import android.text.TextUtils
import android.view.View
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseVideoChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseVideoQuickShotFragment
import com.teldatro.lib_patrol_shop.utils.VideoRecordUtils
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.model.ungroup.Device
import com.teldatro.retrofits.RResponse
import com.teldatro.timebar.bean.TimeSlot
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.socks.library.KLog
import org.json.JSONObject

private const val mTag = "CruiseVideoChangeActivity"

class CruiseVideoChangeActivity  : ToolbarActivity() {
    private lateinit var binding: ActivityCruiseVideoChangeBinding

    private var isReplaying = false//是否在回放历史
    private var dateLandFragment: DateLandFragment? = null
    private var videoPlayFragment: VideoPlayFragment? = null
    private var datePickerFragment: DateVideoFragment? = null
    private var quickShotFragment: CruiseVideoQuickShotFragment? = null
    private var currentDate: String? = null
    private var mDeviceData: Device? = null
    private var replayTime: Long = 0
    private var mShopId = -1
    private var isPortrait = true
    private var isFirstRecordCheck = true
    private var mTimezone = 8.0f
    private var mTimeSlots: List<TimeSlot>? = ArrayList()

    companion object {
        // Companion fields are shared by every instance and outlive the activity, so a new
        // instance sees the last fetched month records and "rec" data.
        private var cruiseDailyRecords: List<CruiseDailyRecord>? = null
        private var videoCaches: String? = null
    }


    private fun showHistoryRV() {
        KLog.i(mTag, "showHistoryRV() currentDate：$currentDate")
        showOrHidePtzLayout(false)
        setDateListener()
        //将当前时间设置到标题上
        val index: String? = currentDate?.substring((currentDate?.lastIndexOf("-") ?: 0) + 1)
        // For a "yyyy-MM-dd" currentDate, only the day of month after the last "-" is shown; with
        // no "-" the whole string is used, and with a null date the title text is null.
        this.videoPlayFragment?.dateTv?.text = index
        this.videoPlayFragment?.dateTv?.visibility = View.VISIBLE
        this.videoPlayFragment?.timeFormatTv?.visibility = View.VISIBLE
        this.videoPlayFragment?.timeSelect?.visibility = View.VISIBLE
        this.videoPlayFragment?.volume?.visibility = View.GONE
        this.videoPlayFragment?.closeHisortyIv?.visibility = View.GONE
        this.videoPlayFragment?.returnHistoryRecord()
        isReplaying = true
        quickShotFragment?.setReplayState(true)
        // replayTime is the current wall-clock time in milliseconds.
        val minute = System.currentTimeMillis()
        replayTime = minute
        val liveTime = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.HH_MM_SS.getValue(), mTimezone)
        this.videoPlayFragment?.timeSelect?.text = liveTime
        //当前时间
        binding.rulerView.setCurrentTimeMillis(System.currentTimeMillis())
        binding.rulerLayout.visibility = View.VISIBLE
        binding.cruiseVideoStaticsView.visibility = View.GONE
        // Day and month data are only fetched the first time replay is entered; later entries
        // reuse what was loaded.
        if (isFirstRecordCheck) {//第一次选中录像状态的时候
            isFirstRecordCheck = false
            getDayData()
            // Assumes "yyyy-MM-dd": characters 0-3 are the year and 5-6 the month. A null date
            // sends year 0 and month 0.
            val year = currentDate?.substring(0, 4)?.toInt()
            val month = currentDate?.substring(5, 7)?.toInt()
            getMonthData(year?:0, month?:0)
        }
        if (!isPortrait) {
            setVideoControlHeight(54f)
        }
    }

    internal fun getDayData() {
        KLog.i(mTag, "getDayData()~start")
        startDialog(getString(R.string.cruise_video_load))
        KLog.i(mTag, "get video record data currentData:$currentDate")
        if (mDeviceData != null) {
            val params = VideoParamsUtils()
                .put("deviceId", mDeviceData?.id ?: "-1")
                .put("date", currentDate)
                .put("newFlag", "1")
                .build()
            VideoApi.getInstance().getDayData(applicationContext, params, object : RResponse<JSONObject>() {
                override fun onResponse(response: JSONObject?) {
                    KLog.i(mTag, "onResponse : $response")
                    // A null response still prints as "null", so this check does not stop it; the
                    // parse below then fails inside the try.
                    if (!TextUtils.isEmpty(response.toString())) {
                        try {
                            mTimeSlots = currentDate?.let {
                                VideoRecordUtils.paresDayData(it, response.toString(), mTimezone)
                            }
                            // Sent only after mTimeSlots is replaced. If parsing throws, neither
                            // 17 nor 18 is sent.
                            mHandler.sendEmptyMessage(17)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    KLog.e(mTag, "onError : $errorCode , $errorMsg")
                    mHandler.sendEmptyMessage(18)
                }
            })
        }
    }


    internal fun getMonthData(year: Int, month: Int) {
        KLog.i(mTag, "getMonthData()~start")
        val params = VideoParamsUtils()
            .put("deviceId", mDeviceData?.id ?: "-1")
            .put("year", year.toString())
            .put("month", month.toString())
            .build()
        // Month records are requested after this call whether it succeeds or fails, so that
        // request always runs.
        VideoApi.getInstance().getMonthData(applicationContext, params, object : RResponse<JSONObject>() {
            override fun onResponse(response: JSONObject?) {
                KLog.i(mTag, "onResponse : $response")
                val jsonObject = response?.optJSONObject("data")
                val rec = jsonObject?.optString("rec")
                videoCaches = rec
                // optString returns "" for a missing "rec", so this is null only when the response
                // or its "data" is null.
                if (rec != null) {
                    datePickerFragment?.setData(rec, year, month)
                    dateLandFragment?.setData(rec, year, month)
                }
                getMonthRecordsData()
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                KLog.e(mTag, "onError : $errorCode , $errorMsg")
                getMonthRecordsData()
            }
        })
    }

    //获取时间轴所需要的数据
    private fun getMonthRecordsData() {
        KLog.i(mTag, "getMonthRecordsData()~start")
        val params = VideoParamsUtils()
            .put("deptId", mShopId.toString())
            .build()
        VideoApi.getInstance().getMonthRecordData(applicationContext, params, object : RResponse<JSONObject>() {
            override fun onResponse(response: JSONObject?) {
                KLog.i(mTag, "onResponse : $response")
                val jsonArray = response?.optJSONArray("data")
                val mTempTabs = VideoRecordUtils.parseMonthRecordData(jsonArray)
                KLog.i(mTag, "getMonthRecordsData()~recordBeans:${mTempTabs?.size} ,")
                set30DaysSchema(mTempTabs)
            }

            // On failure the stored records keep their previous value.
            override fun onError(errorCode: Int, errorMsg: String) {
                KLog.e(mTag, "onError : $errorCode , $errorMsg")
            }
        })
    }

    private fun set30DaysSchema(days: List<CruiseDailyRecord>?) {
        cruiseDailyRecords = days
        datePickerFragment?.updateCruiseTime(days)
    }
    /**
     * Flags 1, 2 and 3 give the day before yesterday, yesterday and today. Any other flag gives an
     * empty string.
     */
    private fun getDateString(flag: Int): String {
        return when (flag) {
            1 -> getString(R.string.before_yesterday)
            2 -> getString(R.string.yesterday)
            3 -> getString(R.string.today)
            else -> ""
        }
    }
}
