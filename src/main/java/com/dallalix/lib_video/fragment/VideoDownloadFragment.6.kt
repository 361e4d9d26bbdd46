package com.dallalix.lib_video.fragment

import android.os.Parcelable
import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.dallalix.lib_video.adapter.ItemEventsAdapter
import com.dallalix.lib_video.callback.IVideoActionCallback
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.dallalix.lib_video.widget.BottomVideoDownWarningDialog
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class VideoDownloadFragment :
    BaseMvpFragment<IVideoDownloadView, VideoDownloadPresenter>(),
    IVideoDownloadView,
    Parcelable {

    private var adapter: ItemEventsAdapter? = null

    var binding: FragmentVideoDownloadBinding? = null

    /**
     * Parsing and formatting use the device's default time zone, not mTimezone.
     */
    val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    var callback: IVideoActionCallback? = null

    private var datePickerFragment: DateVideoFragment? = null
    private var hmsDialog: SweetYMDHMDialog? = null
    private var ymdhmsDialog: SweetYMDHMDialog? = null

    private var mTimezone: Float = 0f

    var startCalendar: Calendar = Calendar.getInstance()
    var endCalendar: Calendar = Calendar.getInstance()

    private var isSelectStart: Boolean = false
    private var mSkipeSeconds = 30

    private var bottomDownWarningDialog: BottomVideoDownWarningDialog? = null
    private var isFirstDownWarning: Boolean = true

    /**
     * -1 means no preset duration; the time pickers check this.
     */
    var selectMinutes = -1
    var mPushStartTime = ""

    var mDeviceData: Device? = null

    var pushEndTime = ""

    var currentDate = ""

    private var downloadStartTime: String? = null

    var isTouchEnable: Boolean = true

    private var onSecondRunnable: Runnable? = null

    private fun openMove() {
        KLog.i("VideoDownloadFragment", "openMove()~")
        // Removing first keeps at most one pending tick; each call restarts the 1000 ms delay.
        mHandler?.removeCallbacks(onSecondRunnable)
        mHandler?.postDelayed(onSecondRunnable, 1000)
    }


    fun setTimeViewEnable(enable: Boolean) {
        isTouchEnable = isTouchEnable
    }

    fun getDateTimeHHMMSS(calendar: Calendar): String {
        return CommonUtils.intTo2String(calendar.get(Calendar.HOUR_OF_DAY)) +
            ":" + CommonUtils.intTo2String(calendar.get(Calendar.MINUTE)) +
            ":" + CommonUtils.intTo2String(calendar.get(Calendar.SECOND))
    }

    fun getDateTimeMMDD(calendar: Calendar): String {
        // Calendar.MONTH is 0-based, so March gives "03/05" for the 5th.
        return CommonUtils.intTo2String(calendar.get(Calendar.MONTH) + 1) +
            "/" + CommonUtils.intTo2String(calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * 构建下载预警的时间字符串
     * 期望格式：2024/6/26 15:30:44-16:45:44
     */
    private fun buildDownWarningTime(): String {
        val dateStr = binding?.layoutVideoDownloadLayout?.endDateTv?.text?.toString()?.trim().orEmpty()
        val startStr = binding?.layoutVideoDownloadLayout?.startTv?.text?.toString()?.trim().orEmpty()
        val endStr = binding?.layoutVideoDownloadLayout?.endTv?.text?.toString()?.trim().orEmpty()
        // If any of the three fields is blank, the result is "" rather than a partial string.
        if (dateStr.isEmpty() || startStr.isEmpty() || endStr.isEmpty()) return ""
        // 保持日期中的“/”分隔，仅在需要时补齐年份
        val normalizedDate = dateStr.replace("-", "/").replace(".", "/")
        val hasYear = normalizedDate.matches(Regex("^\\d{4}/\\d{1,2}/\\d{1,2}$"))
        // A date without a year, like "6/26", gets endCalendar's year, giving "2024/6/26". Any
        // other shape is passed through unchanged.
        val fullDate = if (hasYear) normalizedDate else if (normalizedDate.matches(Regex("^\\d{1,2}/\\d{1,2}$"))) {
            val year = endCalendar.get(Calendar.YEAR)
            "$year/$normalizedDate"
        } else normalizedDate
        fun toHHmmss(text: String): String {
            return text.split(":").let { p ->
                when {
                    // "15:30" becomes "15:30:00", anything after a third part is dropped, and text
                    // without ':' is returned as is.
                    p.size >= 3 -> "${p[0]}:${p[1]}:${p[2]}"
                    p.size == 2 -> "${p[0]}:${p[1]}:00"
                    else -> text
                }
            }
        }
        return "$fullDate ${toHHmmss(startStr)}-${toHHmmss(endStr)}"
    }

    /**
     * Works like compareTo on the two calendars: 1 if start is later, -1 if earlier, 0 if equal to
     * the millisecond.
     */
    fun compareStartAndEndTime(): Int {
        when {
            startCalendar.timeInMillis > endCalendar.timeInMillis -> {
                return 1
            }
            startCalendar.timeInMillis < endCalendar.timeInMillis -> {
                return -1
            }
        }
        return 0

    }

    private var hasDate = false

    override fun dealClickAction(view: View) {
        try {
            // This is set on every click, before the view id is checked.
            hasDate = true
            when (view.id) {
            R.id.layout_video_date -> {
                if (shouldBlockDateSelection()) {
                    return
                }
                if (CommonUtils.isFastRepeatClick(600, "VideoDownloadFragment")) {
                    KLog.e("VideoDownloadFragment", "快速点击，阻断！")
                    return
                }

                callback?.showVideoDate(currentDate)
                if (datePickerFragment == null) {
                    datePickerFragment =
                        DateVideoFragment.getInstance(videoCaches, object : DateVideoFragment.OnDateSelectListener {
                            override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
                                KLog.i("VideoDownloadFragment", "#onDataSelect~year: $year month:$month day: $dayOfMonth")
                                // The Date(int, int, int) constructor takes years since 1900 and a
                                // 0-based month. The listener's month is 1-based, so (2024, 6, 26)
                                // gives "2024-06-26".
                                val date = SimpleDateFormat("yyyy-MM-dd").format(Date(year - 1900, month - 1, dayOfMonth))
                                KLog.i("VideoDownloadFragment", "currentDate#onDataSelect:" + date)
                                // Picking the already shown day does nothing, so its loaded events
                                // are kept.
                                if (date != currentDate) {
                                    currentDate = date
                                    formatMMDD(currentDate)
                                    mPushStartTime =
                                        "$currentDate ${binding?.btvTimeSelect?.text}"
                                    pushEndTime = "$currentDate 23:59:59"
                                    KLog.i("VideoDownloadFragment", "onDataSelect set mPushStartTime :$mPushStartTime ~")
                                    // Old day events are cleared before getDayData so two days
                                    // never mix on the time bar or in the list.
                                    binding?.timeBarView?.recordDataEventsList?.clear()
                                    adapter?.clearList()
                                    getDayData(currentDate)
                                }
                            }

                            override fun onMonthChange(year: Int, month: Int) {
                                super.onMonthChange(year, month)
                                KLog.i("VideoDownloadFragment", "#onMonthChange~year: $year month:$month")
                                presenter?.getMonthData(
                                    requireContext(),
                                    mDeviceData?.id ?: "-1",
                                    year,
                                    month
                                )
                            }
                        })
                }
                set30DaysSchema(cruiseDailyRecords)
                currentDate?.let { it -> datePickerFragment?.setDate(it) }
                datePickerFragment?.show(requireActivity().supportFragmentManager, "datepick")
            }

            R.id.video_fast_forward_btn -> {
                if (CommonUtils.isFastRepeatClick(600, "VideoDownloadFragment")) {
                    KLog.e("VideoDownloadFragment", "快速点击，阻断！")
                    return
                }
                try {
                    if (!StringUtils.isBlank(mPushStartTime)) {
                        val date = zeroTimeFormat.parse(mPushStartTime)
                        if (date != null) {
                            // Skip step is mSkipeSeconds * 1000 ms, so 30 s by default. For
                            // example, "2024-03-05 10:00:00" becomes "2024-03-05 10:00:30".
                            val nextTime = date.time + mSkipeSeconds * 1000
                            val nextTimeStr = zeroTimeFormat.format(nextTime)
                            // The end bound is 23:59:59 of the day the new start falls on, so a
                            // skip past midnight moves the end to the next day.
                            val endTimeStr = nextTimeStr.split(" ")[0] + " 23:59:59"
                            KLog.i("VideoDownloadFragment", "快退: 从 $mPushStartTime 到 $nextTimeStr")
                            this.mPushStartTime = nextTimeStr
                            startCalendar.time = zeroTimeFormat.parse(nextTimeStr)
                            // This runs after mPushStartTime was reassigned, so both calendars now
                            // hold the same new time.
                            endCalendar.time = zeroTimeFormat.parse(mPushStartTime)
                            changeSelectTime(mPushStartTime)
                            setCurrentTime(nextTime)
                            callback?.onVideoFastForward(nextTimeStr, endTimeStr)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    KLog.e("VideoDownloadFragment", "快退失败: ${e.message}")
                }
            }

            R.id.video_rewind_btn -> {
                if (CommonUtils.isFastRepeatClick(600, "VideoDownloadFragment")) {
                    KLog.e("VideoDownloadFragment", "快速点击，阻断！")
                    return
                }
                try {
                    if (!StringUtils.isBlank(mPushStartTime)) {
                        val date = zeroTimeFormat.parse(mPushStartTime)
                        if (date != null) {
                            // Same 30 s step backwards. A rewind from 00:00:10 lands on 23:59:40
                            // of the previous day, and endTimeStr follows that day.
                            val prevTime = date.time - mSkipeSeconds * 1000
                            val prevTimeStr = zeroTimeFormat.format(prevTime)
                            val endTimeStr = prevTimeStr.split(" ")[0] + " 23:59:59"
                            KLog.i("VideoDownloadFragment", "快退: 从 $mPushStartTime 到 $prevTimeStr")
                            this.mPushStartTime = prevTimeStr
                            startCalendar.time = zeroTimeFormat.parse(prevTimeStr)
                            endCalendar.time = zeroTimeFormat.parse(mPushStartTime)
                            changeSelectTime(mPushStartTime)
                            // After a rewind, playback is behind the present, so the back-to-live
                            // control is enabled; fast forward leaves it as it was.
                            setBackLiveEnable(true)
                            setCurrentTime(prevTime)
                            callback?.onVideoFastRewind(prevTimeStr, endTimeStr)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    KLog.e("VideoDownloadFragment", "快退失败: ${e.message}")
                }
            }

            R.id.back_live_iv -> {//回到现在时间轴
                if (CommonUtils.isFastRepeatClick(600, "VideoDownloadFragment")) {
                    return
                }
                currentDate = TimeUtil.getCurrentTime(
                    DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)
                binding?.timeBarView?.returnLiving()
                setBackLiveEnable(false)

                // Live restart begins 30 000 ms before the device clock. At 10:00:30 the start is
                // 10:00:00.
                val currentTime = System.currentTimeMillis() - 30 * 1000
                mPushStartTime = zeroTimeFormat.format(currentTime)
                pushEndTime = "$currentDate 23:59:59"
                KLog.i("VideoDownloadFragment", "返回当前时间点. !#set pushStartTime: $mPushStartTime, pushEndTime:$pushEndTime")
                downloadStartTime = mPushStartTime
                // downloadStartTime and mPushStartTime are the same string here, so the start and
                // end calendars get the same moment.
                startCalendar.time = zeroTimeFormat.parse(downloadStartTime)
                endCalendar.time = zeroTimeFormat.parse(mPushStartTime)

                changeSelectTime(mPushStartTime)
                setBackLiveEnable(false)
                binding?.btvTimeSelect?.text = DateChangeUtils.DateToString(
                    Date(currentTime),
                    DateChangeUtils.DateStyle.HH_MM_SS
                )
                // Playback restarts only when a callback is set and touch is enabled; the other
                // state above is updated either way.
                if (callback != null && isTouchEnable) {
                    callback?.onSetSpeed(0)
                    callback?.playVideoBack(mPushStartTime, pushEndTime)
                }
                formatMMDD(currentDate)
                // The picker is dropped so the next date click builds a fresh one through the null
                // check at the top of that branch.
                datePickerFragment?.dismiss()
                datePickerFragment = null
                getDayData(currentDate)
            }

            R.id.video_time_model_iv -> {//切换到时间轴
                switchTimebar()
            }
            R.id.video_event_model_iv -> {//切换到事件轴
                switchEvents()
            }
            R.id.video_cancel_btn -> {
                showOrHideDownLoadView(false)
                callback?.onResetDownloadButton()
            }

            R.id.video_download_btn -> {//选择下载
                if (CommonUtils.isFastRepeatClick(600, "VideoDownloadFragment")) {
                    return
                }
                if (!LoginUtils.isPrivileges("RECORD_DOWNLOAD")) {
                    CommonUtils.showToast(
                        activity,
                        getString(R.string.privileges_none)
                    )
                    return
                }
                // A missing PermissionUtil instance counts as denied.
                val ok = PermissionUtil.getInstance()?.requestStorageComm(mActivity) ?: false
                if (!ok) {
                    ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                    return
                }
                // The warning dialog appears only while isFirstDownWarning is true and the company
                // setting is on. Otherwise the download starts directly.
                if (isFirstDownWarning && CompanyConfigUtils.isVideoShareNote(mActivity)) {
                    bottomDownWarningDialog?.showDialog(buildDownWarningTime())
                } else {
                    startDownload()
                }
            }

            R.id.start_tv -> {//选择起始时间
                // Manual start/end picking is off once a preset duration is chosen; -1 means none
                // is chosen.
                if (selectMinutes != -1) return
                isSelectStart = true
                hmsDialog?.setPointTimeMills(startCalendar.timeInMillis)
                hmsDialog?.show()
            }

            R.id.end_time_bg -> {//选择下载结束时间
                if (selectMinutes != -1) return
                isSelectStart = false
                //选择结束时间
                ymdhmsDialog?.setPointTimeMills(endCalendar.timeInMillis)
                ymdhmsDialog?.show()
            }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }
}
