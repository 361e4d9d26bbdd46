package com.dallalix.lib_video.activity

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.lib_video.fragment.AiTaskFragment
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.lib_patrol_shop.utils.VideoRecordUtils
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.model.ungroup.Device
import com.teldatro.retrofits.RResponse
import com.teldatro.timebar.RulerView
import com.teldatro.timebar.bean.ScaleMode
import com.teldatro.timebar.bean.TimeSlot
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.dialog.TimeFormatPopWindow
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    private var mVideoFragment: VideoPlayFragment? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var mAiTaskFragment: AiTaskFragment? = null
    private var binding: ActivityVideoBinding? = null
    private var isPortrait = false
    private var dateLandFragment: DateLandFragment? = null
    private lateinit var zeroTimeFormat: SimpleDateFormat
    private var popupWindow: CommonPopupWindow? = null
    private var rulerView: RulerView? = null
    private var rulerLayout: FrameLayout? = null
    private var mDeviceData: Device? = null
    private var currentDate: String? = null
    private lateinit var TAG: String

    private var shopId = -1

    private var replayTime: Long = 0L

    /**
     * 预览是否有录像的缓存记录
     */
    private var videoCaches: String? = null

    /**
     * 横屏全屏 和 竖屏切换对象
     */
    private var mScreenSwitch: ScreenSwitchUtils? = null

    private var mTimeFormatPopWindow: TimeFormatPopWindow? = null

    /**
     * 有录像的时候的集合
     */
    private var mTimeSlots: List<TimeSlot>? = null

    companion object

    private fun showTimeFormatPopUp(v: View?) {
        // The window and its callback are built once and reused. Each choice sets the label,
        // switches the ruler's scale mode and closes the window.
        if (mTimeFormatPopWindow == null) {
            mTimeFormatPopWindow = TimeFormatPopWindow(this).apply {
                setCallback(object : TimeFormatPopWindow.IResolutionCallback {
                    override fun onSmooth() {
                        KLog.i(TAG, "onSmooth()~1天")
                        mVideoFragment?.timeFormatTv?.text = resources.getString(R.string.one_day)
                        getRulerView()?.scaleMode = ScaleMode.KEY_DAY
                        mTimeFormatPopWindow?.dismiss()
                    }

                    override fun onMiddle() {
                        KLog.i(TAG, "onMiddle()~1小时")
                        mVideoFragment?.timeFormatTv?.text = resources.getString(R.string.one_hours)
                        getRulerView()?.scaleMode = ScaleMode.KEY_HOURS
                        mTimeFormatPopWindow?.dismiss()
                    }

                    override fun onHigh() {
                        KLog.i(TAG, "onHigh()~5分钟")
                        mVideoFragment?.timeFormatTv?.text =
                            resources.getString(R.string.five_minute)
                        getRulerView()?.scaleMode = ScaleMode.KEY_MINUTE
                        mTimeFormatPopWindow?.dismiss()
                    }
                })
            }
        }

        // Acts as a toggle. A showing window is dismissed; otherwise it is shown anchored to v,
        // and a null v shows nothing.
        mTimeFormatPopWindow?.takeIf { it.isShowing }?.dismiss() ?: v?.let {
            mTimeFormatPopWindow?.show(it)
        }

    }

    internal fun getMonthData(year: Int, month: Int) {
        KLog.i(TAG, "getMonthData()~start")
        val params = VideoParamsUtils().put("deviceId", mDeviceData?.id ?: "-1")
            .put("year", "$year").put("month", "$month")
            .build()
        VideoApi.getInstance().getMonthData(applicationContext,
            params,
            object : RResponse<JSONObject?>() {
                override fun onResponse(response: JSONObject?) {
                    KLog.i(TAG, "onResponse : $response")
                    val jsonData = response?.optJSONObject("data")
                    val rec = jsonData?.optString(
                        "rec"
                    )
                    // optString gives "" for a missing "rec" key, so rec is null only when "data"
                    // itself is absent, and then no calendar update happens.
                    videoCaches = rec

                    if (rec != null) {
                        // The date fragment is created once with the first month's cache string;
                        // later month loads only feed it through setData.
                        if (dateLandFragment == null) {
                            // 日历选择事件和初始化时间设置
                            dateLandFragment = DateLandFragment.getInstance(
                                videoCaches,
                                object : DateSelectCallbackListener(this@VideoActivity) {
                                    override fun SetSelectOneDate(
                                        morning: Int,
                                        year: Int,
                                        month: Int,
                                        day: Int,
                                        isReal: Boolean
                                    ) {
                                        super.SetSelectOneDate(morning, year, month, day, isReal)
                                        // monthForDateTv text is read as "yyyy-MM", with chars 0-4
                                        // as the year and 5-7 as the month.
                                        // currentMonth/currentDay change only when the pick falls
                                        // in that shown month. Null text yields 0, so the check
                                        // fails. Text shorter than 7 chars makes substring throw.
                                        if (morning == mVideoFragment?.monthForDateTv?.text?.substring(
                                                0,
                                                4
                                            )?.toInt() ?: 0 && month == mVideoFragment?.monthForDateTv?.text?.substring(
                                                5,
                                                7
                                            )?.toInt() ?: 0
                                        ) {
                                            mVideoFragment?.currentMonth = month
                                            mVideoFragment?.currentDay = day
                                        }

                                        // Portrait keeps the calendar in the video fragment in
                                        // sync; landscape moves the marker in dateLandFragment
                                        // instead.
                                        if (isScreenUnLand()) {
                                            mVideoFragment?.let {
                                                it.setCalendarSelect(mVideoFragment?.currentMonth ?: 0, mVideoFragment?.currentDay ?: 0)
                                            }
                                        } else {
                                            dateLandFragment?.setCurrentTime(morning, month, day)
                                        }
                                    }

                                    override fun SelectDateCallBack(morning: Int, year: Int, month: Int, day: Int) {
                                        super.SelectDateCallBack(morning, year, month, day)
                                        if (isScreenUnLand()) {
                                            mVideoFragment?.let {
                                                updateRulerViewDate("$morning-$year-$month")
                                                mVideoFragment?.dateTv?.text = "$month-$day"
                                            }
                                        } else {
                                            mVideoDownloadFragment?.dateTv?.text = "$month-$day"
                                            updateRulerView(dateString = "$morning-$year-$month")
                                        }
                                    }
                                }
                            )
                        }
                        dateLandFragment?.setData(rec, year, month)
                    }

                    // The monthly cruise records are requested after the month data on both
                    // success and error, so they load even when the month call fails.
                    getMonthRecordsData()
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    KLog.e(TAG, "onError : $errorCode , $errorMsg")
                    // Same follow-up as on success, so a failed month fetch still loads the cruise
                    // records.
                    getMonthRecordsData()
                }
            })

    }

    /**
     * 获取每日云巡数据
     */
    private fun getMonthRecordsData() {
        KLog.i(TAG, "getMonthRecordsData()~start")
        val params = VideoParamsUtils().put("deptId", shopId.toString()).build()
        VideoApi.getInstance().getMonthRecordData(applicationContext,
            params,
            object : RResponse<JSONObject?>() {
                override fun onResponse(response: JSONObject?) {
                    KLog.i(TAG, "onResponse : $response")
                    val jsonData = response?.optJSONArray("data")
                    val recordBeans = VideoRecordUtils.parseMonthRecordData(jsonData)

                    KLog.i(
                        TAG,
                        "getMonthRecordsData()~recordBeans:" + recordBeans?.size.toString() + " ,"
                    )
                    set30DaysSchema(recordBeans)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    KLog.e(TAG, "onError : $errorCode , $errorMsg")
                }
            })

    }

    /**
     * 关键代码设置30天选择集
     */
    private var cruiseDailyRecords: List<CruiseDailyRecord>? = null
    /**
     * Records are kept in cruiseDailyRecords even when dateLandFragment does not exist yet; the
     * fragment call is then skipped.
     */
    private fun set30DaysSchema(recordBeans: List<CruiseDailyRecord>?) {
        cruiseDailyRecords = recordBeans
        dateLandFragment?.updateCruiseTime(recordBeans)
    }

    /**
     * 获取数据 , 每日监控录像回放,横屏动作条显示时间数据柱形图
     * @param date 格式：2017-08-04
     * 默认播放第一段视频
     */
    private fun getDayData(
        date: String,
        shouldAutoPlay: Boolean = true,
    ) {
        KLog.i(TAG, "getDayData(date:$date)~start")
        KLog.i(TAG, "get video record data currentData:$currentDate")
        // Without a device, no request is sent and the current ruler data stays as it is.
        mDeviceData?.let {
            val params = VideoParamsUtils()
                .put("deviceId", it.id ?: "-1")
                .put("date", date)
                .put("newFlag", "1")
                .build()
            VideoApi.getInstance().getDayData(applicationContext, params, object :
                RResponse<JSONObject?>() {
                override fun onResponse(response: JSONObject?) {
                    KLog.i(TAG, "onResponse : $response")
                    if (TextUtils.isEmpty(response.toString())) {
                        // UI work is moved to the main thread and bound to lifecycleScope, so it
                        // is cancelled once the activity is destroyed.
                        lifecycleScope.launch(Dispatchers.Main) {
                            clearDayData()
                        }
                    } else {
                        lifecycleScope.launch(Dispatchers.Main) {
                            loadDayData(
                                date = date,
                                shouldAutoPlay = shouldAutoPlay,
                                response = response,
                            )
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    KLog.e(TAG, "onError : $errorCode , $errorMsg")
                    lifecycleScope.launch(Dispatchers.Main) {
                        onDayDataError(shouldAutoPlay)
                    }
                }
            })
        }
    }

    private suspend fun loadDayData(
        date: String,
        shouldAutoPlay: Boolean,
        response: JSONObject?,
    ) = withContext(Dispatchers.IO) {
        val blocks = VideoRecordUtils.parseDayData(response, date)
        withContext(Dispatchers.Main) {
            if (blocks.isNullOrEmpty()) {
                clearDayData()
            } else {
                handleDayDataSuccess(
                    date = date,
                    blocks = blocks,
                    shouldAutoPlay = shouldAutoPlay,
                )
            }
        }
    }

    private fun clearDayData() {
        KLog.e(TAG, "onResponse get video record data : data is null")
        // An empty slot list makes later updateRulerViewDate calls take the no-video branch.
        mTimeSlots = ArrayList()
        // -1 is passed when there is no record data; a successful load passes the current time
        // instead.
        openRecord(-1L)
    }

    private fun onDayDataError(shouldAutoPlay: Boolean) {
        openRecord(-1L)
        if (shouldAutoPlay) {
            showViewStub()
        }
    }

    private fun handleDayDataSuccess(
        date: String,
        blocks: java.util.ArrayList<TimeSlot>,
        shouldAutoPlay: Boolean,
    ) {
        openRecord(System.currentTimeMillis())
        mTimeSlots = blocks
        // Branch order matters. Portrait is handled first, then an existing download fragment.
        // Only when neither applies does autoplay start from the first slot's start time.
        when {
            isScreenUnLand() -> updateVideoRecordUi(
                date = date,
                shouldAutoPlay = shouldAutoPlay,
            )

            mVideoDownloadFragment != null -> {
                mVideoDownloadFragment?.updateRulerData(
                    date = date,
                    timeSlot = null,
                    cur = 0,
                    change = shouldAutoPlay,
                    hasData = !blocks.isNullOrEmpty(),
                )
                if (shouldAutoPlay) {
                    updateRulerView(date)
                }
            }

            shouldAutoPlay && !blocks.isNullOrEmpty() -> playHistory(blocks[0].startTime)
        }
    }

    private fun updateVideoRecordUi(date: String, shouldAutoPlay: Boolean) {
        updateRulerViewDate(date, shouldAutoPlay)
        if (shouldAutoPlay) {
            // Keeps only the part after the last '-'. For "yyyy-MM-dd" that is the day.
            mVideoFragment?.dateTv?.text = date.substring(date.lastIndexOf("-") + 1)
        }
    }

    /**
     * 用于清空或设置未录像的视频进度条
     */
    internal fun clearLandRulerRecords() {
        mTimeSlots = ArrayList()
        rulerView?.setVideoTimeSlot(mTimeSlots)
    }

    /**
     * 更新RulerView月日期
     */
    internal fun updateRulerViewDate(
        currentDate: String?,
        shouldAutoPlay: Boolean = true
    ) {

        KLog.i(TAG, "updateRulerViewDate()~currentDate:$currentDate")

        // A null date is logged and then ignored.
        currentDate ?: return

        let {
            // The new date is combined with the ruler's current time of day, so switching days
            // keeps the same clock position. With no ruler, the time of day comes from 0.
            var lastTime = 0L
            rulerView?.let {
                lastTime = it.currentTimeMillis
            }
            val newDateStr: String =
                "$currentDate ${DateUtils.getTime(lastTime)}"
            KLog.i(TAG, "updateRulerViewDate lastTime:$lastTime->$newDateStr")

            //设置 RulerView 时间值
            val dateStamp = zeroTimeFormat.parse(newDateStr).time
            rulerView?.currentTimeMillis = dateStamp

            // With slots for the day, playback jumps to the combined timestamp. Without slots, the
            // ruler is cleared and, on autoplay, a toast is shown and the view returns to live.
            if ((mTimeSlots?.size ?: 0) > 0) {
                if (shouldAutoPlay) playHistory(dateStamp)
            } else {
                clearLandRulerRecords()
                if (shouldAutoPlay) {
                    ToastUtil.showToast(this, R.string.no_video)
                    returnLiving() // 无数据要返回预览
                    // isPortrait false means this runs while in landscape.
                    if (!isPortrait) {
                        // 如果是横竖屏切换到竖屏的 空数据处理
                        mVideoFragment?.closeRecord()
                        setDateListener()
                    }
                }
            }
        }


    }


    /**
     * The control bar is 40 dp tall and pinned to the parent bottom. The bottomMargin lifts it by
     * height dp, e.g. 52 dp to clear a visible ruler.
     */
    private fun setVideoControlMargin(height: Float) {
        KLog.i(TAG, "setVideoControlMargin()~height:$height")
        // 调节视频控件的 bottomMargin
        val params: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(this, 40f)
            )
        params.bottomMargin = DensityUtils.dip2px(this, height)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        mVideoFragment?.setVideoControlParam(params)

    }

    /**
     * 全屏优化代码
     */
    private fun landScape() {

        KLog.i(TAG, "landScape()~")

        // Hiding the app bar is deferred 100 ms on mHandler; nothing is scheduled when mHandler is
        // null.
        mHandler?.postDelayed({
            KLog.i(TAG, "error 2s后隐藏appbar~")
            hideOrShowAppbar(true)

        }, 100)

        // Set before the layout changes, because shouldApplyNavigationBarBottomPadding reads it.
        isPortrait = false
        popupWindow?.dismiss()
        mScreenSwitch?.setPortrait(false)

        //setContentView全屏隐藏状态栏的代码：
        ImmersionBar.with(this, false).apply {
            titleBar(mToolbar, true)
            fullScreen(true)
            hideBar(BarHide.FLAG_HIDE_BAR)
            statusBarColor(R.color.transparent)
            navigationBarColor(R.color.transparent)
        }.init()
        handleNavigationBarLand()

        // The video container fills the whole screen in landscape.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        binding?.videoContainerLayout?.layoutParams = params
        mVideoFragment?.landScape()
        mVideoDownloadFragment?.landScape()


        showViewStub()

        // 支持全景下 cl_bottom_container不显示动作条的margin
        if (rulerLayout?.visibility == View.VISIBLE) {
            setVideoControlMargin(52f)
        }

        if (mVideoFragment?.dateTv != null) {
            setDateListener()
        }
        // The portrait playback position is captured before the ruler is rebuilt; it is 0 when
        // there is no download fragment.
        replayTime = mVideoDownloadFragment?.timeView?.currentTimeInMillisecond ?: 0L
        KLog.i(TAG, "获取竖屏播放的回放日期:~${mVideoDownloadFragment?.nowDate},回放时间: $replayTime")


        // 横屏全屏下重新初始化动作条
        try {
            initLandRulerView()
            val fullScreenDate = mVideoDownloadFragment?.nowDate
            fullScreenDate?.let {
                currentDate = it
                mVideoFragment?.dateTv?.text =
                    currentDate?.substring(currentDate!!.lastIndexOf("-") + 1) // 更新选择框日期
                // nowDate is read as "yyyy-MM-dd": chars 0-4 are the year, 5-7 the month and 8-10
                // the day. A shorter string throws and lands in the catch.
                var morning =
                    currentDate?.substring(0, 4)?.toInt() ?: 0
                var month = currentDate?.substring(5, 7)?.toInt() ?: 0
                var day = currentDate?.substring(8, 10)?.toInt() ?: 0
                dateLandFragment?.setCurrentTime(
                    morning,
                    month,
                    day
                )
                KLog.i(TAG, "landScape()~currentDate:$currentDate,morning:$morning,month:$month，day:$day")
            }

            //横屏打开/关闭AI任务界面
            if (mAiTaskFragment?.isVisible == true) {
                binding?.llTopMark?.visibility = View.VISIBLE
            }
            syncPlaybackControlState()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Navigation bar bottom padding applies only in portrait, since landscape hides the bars.
     */
    override fun shouldApplyNavigationBarBottomPadding(): Boolean = isPortrait

}
