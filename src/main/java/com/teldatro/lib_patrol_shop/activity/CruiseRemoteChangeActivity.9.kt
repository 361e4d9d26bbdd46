package com.teldatro.lib_patrol_shop.activity

import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.utils.VideoRecordUtils
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.model.ungroup.Device
import com.teldatro.retrofits.RResponse
import com.teldatro.timebar.bean.TimeSlot
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    companion object {
        private const val TAG = "CruiseRemoteChangeActivity"
    }
    var binding: ActivityCruiseRemoteChangeBinding? = null
        private set

    private var mSayDialog: CruisePhotoBottomDialog? = null

    private var videoPlayFragment: VideoPlayFloatingFragment? = null

    private var datePickerFragment: DateVideoFragment? = null

    private var dateLandFragment: DateLandFragment? = null

    /**
     * 当前日期
     */
    private var currentDate: String? = null

    private var mDeviceData: Device? = null

    private var isReplaying = false

    private var isHistoryPlay = false


    /**
     * 时间进度条
     */
    private var mRulerLayout: FrameLayout? = null

    /**
     * 回放时间戳
     */
    private var replayTime: Long = 0

    private var mPushStartTime: String? = null

    private var mPushEndTime: String? = null

    /**
     * Formats and parses in the device's default time zone, not in mTimezone.
     */
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    private var isPortrait = true

    private var videoCaches: String? = null

    /**
     * Clears both replay flags, so showHistoryRV must run again before any replay control applies.
     */
    private fun returnLiveModel() {
        KLog.i(TAG, "returnLiveModel()~")
        videoPlayFragment?.timeFormatTv?.visibility = View.GONE
        videoPlayFragment?.timeSelect?.visibility = View.GONE
        videoPlayFragment?.dateTv?.visibility = View.GONE
        videoPlayFragment?.closeHisortyIv?.visibility = View.GONE

        binding?.cruiseVideoStaticsView?.visibility = View.VISIBLE
        mRulerLayout?.visibility = View.GONE

        setVideoControlMargin(0f)

        binding?.rulerView?.setShowControlButtons(false)
        videoPlayFragment?.returnLiving()
        videoPlayFragment?.playLiveVideo()

        isReplaying = false
        isHistoryPlay = false


        mSayDialog?.setReplayState(false)
    }

    fun playHistory(currentTime: Long) {
        KLog.i(
            TAG,
            "playHistory# currentTime:" + currentTime + "," + zeroTimeFormat.format(currentTime) + " "
        )
        mPushStartTime = zeroTimeFormat.format(currentTime)
        // The replay window ends at 23:59:59 of the start's own day, so playback never runs past
        // midnight.
        mPushEndTime = DateChangeUtils.StringToString(
            mPushStartTime,
            DateChangeUtils.DateStyle.YYYY_MM_DD
        ) + " 23:59:59"
        videoPlayFragment?.playVideoPlayback(mPushStartTime, mPushEndTime)
        KLog.i(TAG, "回放开始时间~mPushStartTime：$mPushStartTime ")
        videoPlayFragment?.setPushStartTime(mPushStartTime)

        mSayDialog?.setReplayState(true)
    }

    /**
     * Callback interface for Handler.
     *
     * @param msg A [Message] object
     * @return True if no further handling is desired
     */
    override fun handleMessage(msg: Message): Boolean {
        // 17 means day slots loaded, 18 means loading failed. Both close the dialog and move the
        // ruler to currentDate; only 17 pushes the new slots first.
        if (msg.what == 17) {
            //获取录播时间轴信息成功
            KLog.i(
                TAG,
                "handler messsage get day record success mtimeslots size:" + mTimeSlots?.size
            )
            closeDialog()
            binding?.rulerView?.setVideoTimeSlot(mTimeSlots)
            updateRulerViewDate(currentDate)
        } else if (msg.what == 18) {
            //获取录播时间轴信息失败
            //录播时间轴设置时间
            updateRulerViewDate(currentDate)
            closeDialog()
        }
        // The message still goes to the base handler after this one.
        return super.handleMessage(msg)
    }


    private fun updateRulerViewDate(currentDate: String?) {
        KLog.i(TAG, "updateRulerViewDate currentDate:" + currentDate)
        if (currentDate != null) {
            // With no ruler the time of day is taken from 0L.
            val lastTime = binding?.rulerView?.currentTimeMillis ?: 0L
            val oldDate = DateUtils.getDateByCurrentTiem(lastTime)
            val newTimeStr = currentDate + " " + DateUtils.getTime(lastTime)
            KLog.i(
                TAG,
                "updateRulerViewDate lastTime:" + lastTime + "->" + newTimeStr + " , oldDate:" + oldDate + " - > currentDate:" + currentDate + " "
            )
            // Keeps the ruler's time of day and swaps in the chosen date: a ruler at 14:30:05 with
            // currentDate "yyyy-MM-dd" becomes "yyyy-MM-dd 14:30:05". currentDate must be in that
            // form or parse throws.
            val newTimeLong = zeroTimeFormat.parse(newTimeStr).time
            binding?.rulerView?.currentTimeMillis = newTimeLong
            // Replay restarts only when slots exist and the date really changed. With slots on the
            // same date nothing happens; with no slots only the toast shows.
            if ((mTimeSlots?.size ?: 0) > 0 && currentDate != oldDate) {
                KLog.i(
                    TAG,
                    "timeSlote size: " + mTimeSlots?.size + " , playHistory()~newTimeLong:" + newTimeLong + "," + zeroTimeFormat.format(
                        newTimeLong
                    )
                )
                playHistory(newTimeLong)
            } else {
                if (mTimeSlots == null || mTimeSlots!!.size == 0) {
                    ToastUtil.showToast(this@CruiseRemoteChangeActivity, R.string.no_video)
                }
            }
        }
    }

    private fun showHistoryRV() {
        KLog.i(TAG, "showHistoryRV() currentDate：$currentDate,isPortrait:$isPortrait")
        showOrHidePtzLayout(false)
        setDateListener()
        // Shows only the part after the last "-", the day of month.
        videoPlayFragment?.dateTv?.text =
            currentDate?.substring((currentDate?.lastIndexOf("-") ?: 0) + 1)
        videoPlayFragment?.dateTv?.visibility = View.VISIBLE
        videoPlayFragment?.timeFormatTv?.visibility = View.VISIBLE
        videoPlayFragment?.timeSelect?.visibility = View.VISIBLE
        videoPlayFragment?.closeHisortyIv?.visibility = View.GONE

        videoPlayFragment?.returnHistoryRecord()
        isReplaying = true
        mSayDialog?.setReplayState(true)
        videoPlayFragment?.replayBackThirtyClick()

        //回放结束时间
        replayTime = System.currentTimeMillis()

        videoPlayFragment?.timeSelect?.text =
            TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.HH_MM_SS.value, mTimezone)
        //设置时间进度条
        binding?.rulerView?.setCurrentTimeMillis(System.currentTimeMillis())
        mRulerLayout?.visibility = View.VISIBLE
        // isReplaying was just set, so the buttons show only in portrait.
        binding?.rulerView?.setShowControlButtons(isPortrait && isReplaying)
        binding?.cruiseVideoStaticsView?.visibility = View.GONE

        //尚未获取过数据时加载
        if (videoCaches == null) {
            getDayData()
            // Relies on "yyyy-MM-dd": chars 0-3 are the year, 5-6 the month. A null currentDate
            // passes 0 and 0.
            val year = currentDate?.substring(0, 4)?.toInt() ?: 0
            val month = currentDate?.substring(5, 7)?.toInt() ?: 0
            getMonthData(year, month)
        }

        if (!isPortrait) {
            // Landscape needs the 54f offset. returnLiveModel puts it back to 0.
            setVideoControlMargin(54f)
        }
    }

    private var mTimezone = 8f

    /**
     * Starts empty, so updateRulerViewDate shows the no-video toast until slots arrive.
     */
    private var mTimeSlots: List<TimeSlot>? = ArrayList()


    /**
     * 日录播数据缓存 Map<"deviceId_date", List<TimeSlot>>
     */
    private val dayDataCache = HashMap<String, List<TimeSlot>>()

    /**
     * 月录播数据缓存 Map<"deviceId_year_month", recData>
     */
    private val monthDataCache = HashMap<String, String>()

    fun getDayData() {
        KLog.i(TAG, "getDayData()~start")

        if (mDeviceData == null) {
            return
        }

        if (currentDate.isNullOrEmpty()) {
            return
        }

        val deviceId = mDeviceData?.id
        val cacheKey = deviceId + "_" + currentDate

        // 检查缓存
        val cachedData = dayDataCache[cacheKey]
        if (cachedData != null) {
            KLog.i(TAG, "getDayData()~using cached data for $cacheKey")
            mTimeSlots = cachedData
            // A cache hit takes the same handler path as a network reply, so ruler and replay
            // update the same way.
            mHandler.sendEmptyMessage(17)
            return
        }

        startDialog(getString(R.string.cruise_video_load))
        KLog.i(TAG, "get video record data currentData:$currentDate")
        val params = VideoParamsUtils()
            .put("deviceId", mDeviceData?.id ?: "-1")
            .put("date", currentDate)
            .put("newFlag", "1")
            .build()
        VideoApi.getInstance().getDayData(applicationContext, params, object : RResponse<JSONObject>() {
            override fun onResponse(response: JSONObject?) {
                KLog.i(TAG, "onResponse : $response")
                if (!TextUtils.isEmpty("$response")) {
                    try {
                        // A null currentDate gives an empty slot list, which is still cached and
                        // reported as success.
                        mTimeSlots = currentDate?.let {
                            VideoRecordUtils.paresDayData(it, "$response", mTimezone)
                        } ?: ArrayList()
                        // 保存到缓存
                        mTimeSlots?.let {
                            dayDataCache[cacheKey] = it
                            KLog.i(TAG, "getDayData()~saved to cache: $cacheKey,mTimeSlots:$mTimeSlots")
                        }
                        mHandler.sendEmptyMessage(17)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                KLog.e(TAG, "onError : $errorCode , $errorMsg")
                mHandler.sendEmptyMessage(18)
            }
        })
    }

    fun getMonthData(year: Int, month: Int) {
        KLog.i(TAG, "getMonthData()~start year:$year, month:$month")

        if (mDeviceData == null) {
            return
        }

        val deviceId = mDeviceData?.id
        // Month is not zero-padded, so month 3 gives "id_2020_3" style keys.
        val cacheKey = "${deviceId}_${year}_$month"

        // 检查缓存
        val cachedData = monthDataCache[cacheKey]
        if (cachedData != null) {
            KLog.i(TAG, "getMonthData()~using cached data for $cacheKey")
            videoCaches = cachedData
            datePickerFragment?.setData(cachedData, year, month)
            dateLandFragment?.setData(cachedData, year, month)
            // Cached and network paths both end in getMonthRecordsData.
            getMonthRecordsData(year, month)
            return
        }

        val params = VideoParamsUtils()
            .put("deviceId", mDeviceData?.id ?: "-1")
            .put("year", year.toString())
            .put("month", month.toString())
            .build()
        VideoApi.getInstance().getMonthData(
            applicationContext,
            params,
            object : RResponse<JSONObject>() {

                override fun onResponse(response: JSONObject?) {
                    KLog.i(TAG, "onResponse : $response")
                    val rec = response?.optJSONObject("data")?.optString("rec")
                    // Set even when rec is null, so showHistoryRV fetches again next time. An
                    // empty rec is non-null, so it stops refetching but is never put in
                    // monthDataCache.
                    videoCaches = rec
                    // 保存到缓存
                    if (!rec.isNullOrEmpty()) {
                        monthDataCache[cacheKey] = rec
                        KLog.i(TAG, "getMonthData()~saved to cache: $cacheKey")
                    }
                    if (rec != null) {
                        datePickerFragment?.setData(rec, year, month)
                        dateLandFragment?.setData(rec, year, month)
                    }
                    getMonthRecordsData(year, month)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    KLog.e(TAG, "onError : $errorCode , $errorMsg")
                    // The month records are requested even when the month fetch fails.
                    getMonthRecordsData(year, month)
                }
            })
    }

}
