package com.dallalix.lib_video.fragment

import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.dallalix.lib_video.callback.IVideoActionCallback
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.dallalix.lib_video.widget.ReplayTimeDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Fragment that lets the user pick a start time on the time bar and download a clip
 * of the device's recording from there.
 */
class VideoDownloadFragment : BaseMvpFragment<IVideoDownloadView, VideoDownloadPresenter>(), IVideoDownloadView,
    Parcelable {

    private var binding: FragmentVideoDownloadBinding? = null

    internal var mDeviceData: Device? = null

    private var downloadStartTime: String? = null

    internal var startCalendar: Calendar = Calendar.getInstance()

    internal var endCalendar: Calendar = Calendar.getInstance()

    internal var callback: IVideoActionCallback? = null

    private var isSyncFromLandRuler = false

    private var mPushStartTime: String? = null

    companion object {
        private const val TAG = "VideoDownloadFragment"

        /**
         * This is the default download length in minutes.
         */
        const val QUARTER_TIME = 15

        /** Download length chosen by the user instead of a fixed number of minutes. */
        const val CUSTOMIZE_TIME = -1

        private const val WEEK_BACK_FLAG = 1

    }

    private var mfrom: String? = null

    private var datePickerFragment: DateVideoFragment? = null

    /**
     * This holds minutes, or CUSTOMIZE_TIME.
     */
    internal var selectMinutes = QUARTER_TIME

    internal var mTicketModels: MutableList<TicketModel> = ArrayList()

    private var flag: Int = 0

    private var mTimezone: Float = 0f

    internal var currentDate: String? = null

    private var isDrag = false

    /**
     * This is the download length in seconds.
     */
    internal var mAlongTime: Long = 0

    private var mReplayTimeDialog: ReplayTimeDialog? = null

    internal var pushEndTime: String? = null

    /**
     * Every start and end string is formatted and parsed with this pattern, and the substring
     * offsets used elsewhere depend on it.
     */
    internal val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    fun openMoveTimeBar() {
        binding?.timeBarView?.openMove()
    }

    fun setCurrentTime(currentTime: Long) {
        KLog.i(TAG, "setCurrentTime currentTime:$currentTime")
        try {
            binding?.run {
                if (timeBarView == null || currentTime <= 0) {
                    // run is inline, so this return leaves setCurrentTime itself. A time of zero
                    // or less changes nothing.
                    return
                }
                KLog.i(TAG, "set time ruler currentTime:$currentTime")
                timeBarView?.currentTimeInMillisecond = currentTime
                btvTimeSelect?.text = DateUtils.getTime(currentTime)
                if (mReplayTimeDialog == null) {
                    // When the dialog is null, this throw is caught below. The time bar and the
                    // select text are already updated, but the start time, the date, the day data
                    // and the date picker are not.
                    throw UninitializedPropertyAccessException("mReplayTimeDialog")
                }
                mPushStartTime = zeroTimeFormat.format(currentTime)
                KLog.i(TAG, "OnBarMoveOutSide !#set pushStartTime: $mPushStartTime")
                startCalendar.time = zeroTimeFormat.parse(mPushStartTime)
                endCalendar.time = zeroTimeFormat.parse(mPushStartTime)
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val dateStr = format.format(currentTime)
                val s =
                    DateChangeUtils.StringToString(dateStr, DateChangeUtils.DateStyle.YYYY_MM_DD)
                if (currentDate != s) {
                    currentDate = s
                    getDayData(s)
                }
                KLog.i(TAG, "set current date :$currentDate")
                formatMMDD(
                    DateChangeUtils.StringToString(DateUtils.getDateTime(currentTime), DateChangeUtils.DateStyle.YYYY_MM_DD))
                // The offsets assume yyyy-MM-dd (year 0–3, month 5–6, day 8–9). A null date gives
                // zeros.
                val year = currentDate?.substring(0, 4)?.toInt() ?: 0
                val month = currentDate?.substring(5, 7)?.toInt() ?: 0
                val day = currentDate?.substring(8, 10)?.toInt() ?: 0
                datePickerFragment?.setCurrentTime(year, month, day)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun syncFromLandRuler(currentTime: Long) {
        KLog.i(TAG, "syncFromLandRuler currentTime:$currentTime")
        if (currentTime > 0) {
            var preCurrDate = this.currentDate
            isSyncFromLandRuler = true
            setCurrentTime(currentTime)
            // setCurrentTime reloads day data only when the date changes, so a sync within the
            // same day reloads it here.
            if (preCurrDate == currentDate) {
                getDayData(currentDate)
            }
        }
    }

    fun closeMoveTimeBar() {
        binding?.timeBarView?.closeMove()
    }

    fun setDragTimeBar(isDrag: Boolean) {
        binding?.timeBarView?.setDrag(isDrag)
    }

    fun setTimebarCurrentTime(index: Int, toMove: Int) {
        if (!ListUtils.isEmpty(mTicketModels)) {
            val size = mTicketModels.size
            when (toMove) {
                // A toMove of 1 goes to the next ticket and -1 to the previous one; any other
                // value does nothing. A blank ticketTime also does nothing.
                1 -> if (index >= size - 1) {
                    ToastUtil.showToast(requireActivity(), R.string.already_last_one)
                    return
                } else {
                    val ticket = mTicketModels[index + 1]
                    if (!StringUtils.isBlank(ticket?.ticketTime)) {
                        val currentTime = DateChangeUtils.transForMills(ticket?.ticketTime)
                        // The named argument selects the Long overload, not this Int one.
                        setTimebarCurrentTime(currentTime = currentTime, index + 1)
                    }
                }
                -1 ->
                    if (index <= 0) {
                        ToastUtil.showToast(requireActivity(), R.string.already_first_one)
                        return
                    } else {
                        val ticket = mTicketModels[index - 1]
                        if (!StringUtils.isBlank(ticket?.ticketTime)) {
                            setTimebarCurrentTime(currentTime = DateChangeUtils.transForMills(ticket?.ticketTime), index - 1)
                        }
                    }
            }
        }
    }

    fun setTimebarCurrentTime(currentTime: Long, position: Int) {
        KLog.i(TAG, " setTimebarCurrentTime currentTime:$currentTime pos: $position")
        if (binding?.timeBarView != null) {
            closeMoveTimeBar()
            binding?.timeBarView?.currentTimeInMillisecond = currentTime
            setDragTimeBar(false)
            mPushStartTime = zeroTimeFormat.format(currentTime)
            KLog.i(TAG, "setTimebarCurrentTime end !#set pushStartTime: $mPushStartTime")
            currentDate = DateChangeUtils.StringToString(mPushStartTime,
                DateChangeUtils.DateStyle.YYYY_MM_DD)
            // Playback runs from the chosen time to the end of that same day.
            pushEndTime = currentDate + " 23:59:59"
            downloadStartTime = mPushStartTime
            startCalendar.time = zeroTimeFormat.parse(downloadStartTime)
            endCalendar.time = zeroTimeFormat.parse(mPushStartTime)
            changeSelectTime(zeroTimeFormat.format(currentTime))
            setBackLiveEnable(true)
            callback?.apply {
                // An out-of-range position skips the ticket details, but playback still starts.
                if (position >= 0 && position < mTicketModels.size) {
                    showPosInformation(position, mTicketModels)
                }
                playVideoBack(mPushStartTime, pushEndTime)
            }
        }
    }

    fun getPushStartTime(): String {
        val currentTimeInMillisecond = currentTimeInMillisecond
        return zeroTimeFormat.format(currentTimeInMillisecond)
    }

    fun setPushEndTime(endTime: String?) {
        // For the park and AI audit entries, when not dragging, the given end time is kept.
        // Otherwise playback ends at midnight of currentDate.
        if (("INTENT_FROM_PARK" == mfrom || "INTENT_AI_AUDIT" == mfrom) && !isDrag) {
            pushEndTime = endTime
        } else {
            pushEndTime = currentDate + " 23:59:59"
        }
    }

    private fun setPushStartTime(pushStartTime: String?) {
        mPushStartTime = pushStartTime
        KLog.i(TAG, "setPushStartTime:$pushStartTime")
        if (flag == VideoDownloadFragment.WEEK_BACK_FLAG) {
            try {
                if (!StringUtils.isBlank(pushStartTime) && pushStartTime != null) {
                    // This keeps only the date part, before the first space.
                    currentDate = pushStartTime.split(" ".toRegex()).toTypedArray()[0]
                    KLog.i(TAG, "setPushStartTime !#set currentDate: $currentDate")
                    if (binding?.layoutVideoDate != null) {
                        formatMMDD(currentDate)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getNowDate(): String? {
        return currentDate
    }

    private var currentTimeInMillisecond: Long
        get() {
            if (binding?.timeBarView != null) {
                binding?.timeBarView?.let {
                    return it.currentTimeInMillisecond
                }
            }
            // With no time bar this is 0, which getPushStartTime formats as the epoch start.
            return 0
        }
        set(currentTimeInMillisecond) {
            if (binding?.timeBarView != null) {
                binding?.timeBarView?.currentTimeInMillisecond = currentTimeInMillisecond
                KLog.i(TAG, "set time ruler currentTimeInMillisecond:$currentTimeInMillisecond")
            }
        }

    fun setDeviceData(deviceData: Device?) {
        KLog.i(TAG, "setDeviceData#set device data :" + deviceData?.id + ",type:" + deviceData?.thirdpartType)
        this.mDeviceData = deviceData
        clearTimeBarRecords()
        if (deviceData != null) {
            try {
                // A full date-time start time sets both push times and returns, which skips the
                // default date below.
                if (!StringUtils.isBlank(deviceData.playStartTime) && DateChangeUtils.getDateStyle(
                        deviceData.playStartTime) == DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS) {
                    setPushEndTime(deviceData.playEndTime)
                    setPushStartTime(deviceData.playStartTime)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This falls back to today, in mTimezone, only when no start time has been chosen yet.
        if (mPushStartTime == null) {
            currentDate = TimeUtil.getCurrentTime(
                DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)
            KLog.i(TAG, "setDeviceData#set current date :$currentDate")
        }
        // A start time in any other non-empty form still sets the date.
        if (!TextUtils.isEmpty(deviceData?.playStartTime)) {
            KLog.i(TAG, " currentDate =  DateChangeUtils.getDate(deviceData.getPlayStartTime())：${DateChangeUtils.getDate(deviceData?.playStartTime)}")
            currentDate = DateChangeUtils.getDate(deviceData?.playStartTime)
            KLog.i(TAG, "setDeviceData#set current date deviceData?.playStartTime :$currentDate")
        }
        // "-1" is used when there is no device.
        binding?.timeBarView?.deviceId = mDeviceData?.id ?: "-1"
    }

    private fun clearTimeBarRecords() {
        binding?.run {
            timeBarView?.recordDataExistTimeClipsList = ArrayList()
            timeBarView?.checkVideo(true)
        }
    }

    fun changeTime(time: String) {
        KLog.i(TAG, "change current time text:$$time")
        binding?.layoutVideoCurrentTime?.text = time
        // Only the first call sets the start, date and end; later calls change just the label.
        if (mPushStartTime == null) {
            mPushStartTime = time
            currentDate = DateChangeUtils.StringToString(time, DateChangeUtils.DateStyle.YYYY_MM_DD)
            pushEndTime = currentDate + " 23:59:59"
        }
    }

    fun changeSelectTime(time: String?) {
        KLog.i(TAG, "changeSelectTime time :#$time")
        if (time != null) {
            downloadStartTime = time

            // Index 11 skips "yyyy-MM-dd ", leaving HH:mm:ss. A shorter string throws here.
            val hms = time.subSequence(11, time.length)
            KLog.i(TAG, "changeSelectTime hms:$hms")
            binding?.layoutVideoDownloadLayout?.startTv?.text = hms
            binding?.btvTimeSelect?.text = hms
            binding?.layoutVideoProgressView?.startTime = time
            binding?.timeBarView?.openMove()
        }
        // This also runs when time is null, recomputing the end from the previous
        // downloadStartTime.
        setDownloadEndTime()
        updateForwardEnable()
    }

    private fun setDownloadEndTime() {
        var endTime: String? = null
        downloadStartTime?.let {
            // This is the fixed-length end, replaced below in custom mode.
            endTime = DateChangeUtils.addMinute(it, selectMinutes)
        }
        downloadStartTime?.apply {
            if (selectMinutes == CUSTOMIZE_TIME) {
                KLog.i(TAG, "计算结束时间，mAlongTime:$mAlongTime , downloadStartTime:$this~")
                endTime = DateChangeUtils.getTime(
                    Date(zeroTimeFormat.parse(downloadStartTime).time + mAlongTime * 1000))
                endCalendar.time =
                    Date(zeroTimeFormat.parse(downloadStartTime).time + mAlongTime * 1000)
            } else {
                endCalendar.time =
                    Date(zeroTimeFormat.parse(this).time + selectMinutes * 60 * 1000)
            }
            KLog.i(TAG,
                "setDownloadEndTime downloadStartTime :#$downloadStartTime , endTime:$endTime ~")

            // A string longer than 10 characters has a time part. Characters 5 to 9 ("MM-dd")
            // become "MM/dd" for the end date label, and the text from index 11 on is the time.
            if ((endTime?.length ?: 0) > 10) {
                binding?.layoutVideoDownloadLayout?.endDateTv?.text =
                    endTime?.subSequence(5, 10)?.replace("-".toRegex(), "/")
                val end = endTime
                endTime = end?.substring(11)
            }
            binding?.layoutVideoDownloadLayout?.endTv?.text = endTime


            if (selectMinutes == CUSTOMIZE_TIME) {
                // In custom mode the length is taken back from the calendars, measured from
                // startCalendar rather than downloadStartTime, and stored in seconds.
                mAlongTime = (endCalendar.timeInMillis - startCalendar.timeInMillis) / 1000
                KLog.i(TAG, "计算 自定义下载秒数：mAlongTime：$mAlongTime ${endCalendar}")
            } else {
                // For example, 15 minutes is stored as 900 seconds.
                mAlongTime = (selectMinutes * 60).toLong()
            }
            updateDownloadText()
        }
    }

    fun setCurrentTimeVisible(isShow: Boolean) {
        binding?.layoutVideoCurrentTime?.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

}
