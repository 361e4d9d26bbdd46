package com.dallalix.lib_video.fragment

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.dallalix.lib_video.adapter.CustomEventAdapter
import com.dallalix.lib_video.callback.IVideoActionCallback
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.dallalix.lib_video.widget.BottomVideoDownWarningDialog
import com.dallalix.lib_video.widget.ReplayTimeDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.ReplayTimeSelectBean
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Replay and download panel for one device. It holds the time bar, event lists, the download
 * start/end calendars and the dialogs that edit them.
 */
class VideoDownloadFragment : BaseMvpFragment<IVideoDownloadView, VideoDownloadPresenter>(), IVideoDownloadView, Parcelable {
    companion object {
        private const val TAG = "VideoDownloadFragment"
    }

    var binding: FragmentVideoDownloadBinding? = null
        private set
    private var ymdhmsDialog: SweetYMDHMDialog? = null
    private var hmsDialog: SweetYMDHMDialog? = null
    private var isCloudRecord = false
    private var mReplayTimeDialog: ReplayTimeDialog? = null
    private var mRecordTypeDialog: ReplayTimeDialog? = null
    var mCustomEventAdapter: CustomEventAdapter? = null

    var mAlongTime: Long = 0

    private var linearLayoutManager: LinearLayoutManager? = null

    private var replayTime: Long = 0

    lateinit var zeroTimeFormat: SimpleDateFormat
    var mTicketModels: List<TicketModel>? = null
    lateinit var mTicketSparseArray: LongSparseArray<Int>

    private var oldPosition = 0

    private var mTimezone = 0f

    private var realSummerTimeStart: String? = null
    private var realSummerTimeEnd: String? = null

    lateinit var startCalendar: Calendar
    lateinit var endCalendar: Calendar

    /**
     * true 开始 false 结束
     */
    private var isSelectStart = false

    private lateinit var replayList: MutableList<ReplayTimeSelectBean>
    private lateinit var recordTypeList: MutableList<ReplayTimeSelectBean>
    var callback: IVideoActionCallback? = null
    private var mSpeechMoreFragment: SpeechMoreFragment? = null
    private var ft: FragmentTransaction? = null

    /**
     * 3 is the one-day mode, matching the one-day entry selected by default in initialize.
     */
    private var currentTimebarMode = 3

    private var mSkipeSeconds = 0

    /**
     * 首次弹出水印下载提醒
     */
    private var isFirstDownWarning = false

    private var bottomDownWarningDialog: BottomVideoDownWarningDialog? = null

    /**
     * 时间轴是否可以滑动
     */
    var isTouchEnable = false
    private var onSecondRunnable: Runnable? = null
    var currentDate: String? = null
    var mPushStartTime: String? = null
    var pushEndTime: String? = null


    var mDeviceData: Device? = null
    private var downloadStartTime: String? = null
    private var mfrom: String? = null
    private var mHistoryTime: String? = null



    override fun initialize() {
        // The warning dialog is only built when it is flagged for first use and the company has
        // share notes enabled. Confirming stores the choice, then starts the download.
        if (isFirstDownWarning) {
            if (CompanyConfigUtils.isVideoShareNote(mActivity)) {
                bottomDownWarningDialog = BottomVideoDownWarningDialog(mActivity, object: BottomVideoDownWarningDialog.OnDialogClickListener {
                    override fun onSubmitClick(state: Boolean) {
                        setFirstDownWarning(state)
                        startDownload()
                    }
                })
            }
        }
        // The fast-forward step in seconds comes from company configuration.
        mSkipeSeconds = CompanyConfigUtils.getVideoFastForwardTime(requireActivity())
        // Going back to live stays off until a time has been picked.
        setBackLiveEnable(false)
        mCustomEventAdapter = CustomEventAdapter(
            mActivity,
            { time ->
                if (CommonUtils.isFastRepeatClick(600L, "VideoDownloadFragment")) {
                    return@CustomEventAdapter
                }
                binding?.timeBarView?.setCurrentTimeInMillisecond(DateChangeUtils.transForMills(time))
                replayTime = DateChangeUtils.transForMills(time)
                val mPosLongTime = DateChangeUtils.transForMills(time)
                try {
                    val deviceId = mDeviceData?.id
                    // Events only apply when the time bar holds data for the current device. Note
                    // that the bar position and replayTime above are already updated before this
                    // check.
                    if (binding?.timeBarView?.getIdTag() != deviceId?.toInt()) {
                        CommonUtils.showToast(
                            activity, getString(R.string.message_waitdata_message)
                        )
                        return@CustomEventAdapter
                    }
                    mPushStartTime = zeroTimeFormat.format(mPosLongTime)
                    KLog.i(
                        TAG, "OnBarMoveFinish !#set pushStartTime: $mPushStartTime"
                    )
                    // Both calendars start at the tapped instant, so the download range begins
                    // with zero length.
                    startCalendar.setTime(zeroTimeFormat.parse(mPushStartTime))
                    endCalendar.setTime(zeroTimeFormat.parse(mPushStartTime))

                    KLog.i(TAG, "pushStartTime: $mPushStartTime")
                    currentDate =
                        DateChangeUtils.StringToString(mPushStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD)
                    KLog.i(TAG, "OnBarMoveFinish#set current date :$currentDate")
                    // Playback runs from the tapped time to the last second of that day.
                    pushEndTime = "$currentDate 23:59:59"
                    changeSelectTime(mPushStartTime)
                    setBackLiveEnable(true)
                    if (callback != null) {
                        if (!ListUtils.isEmpty(mTicketModels)) {
                            val posTimeBarLabel = DateChangeUtils.getPosTimeBarLabel(DateChangeUtils.transForMills(time))
                            val position = presenter?.getTicketPosition(mTicketSparseArray, posTimeBarLabel)
                            if (position != null) {
                                // The position comes from the sparse array and is range-checked
                                // before it is used to index mTicketModels.
                                if ((position >= 0) && (position < mTicketModels!!.size)) {
                                    oldPosition = position
                                    callback?.showPosInformation(position, mTicketModels)
                                }
                            }
                        }
                        // Playback only starts while the time bar is touchable; otherwise only the
                        // selection and labels change.
                        if (isTouchEnable) {
                            callback?.playVideoBack(mPushStartTime, pushEndTime)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, {
                presenter?.deleteEvent(this, it)
            }, {
                callback?.onEditEventClick(it)
            }
        )
        binding?.rvCustomEvent?.layoutManager = LinearLayoutManager(mActivity as Context)
        binding?.rvCustomEvent?.adapter = mCustomEventAdapter

        // Without tvPos, the remaining setup is skipped: privileges, time lists, dialogs, the
        // speech fragment and addEvents. The event adapter above is still attached.
        if (binding?.tvPos == null) {
            KLog.e(TAG, "binding?.tvPos is null stop : ${binding?.tvPos} , stop if null !")
            return
        }

        // AI events are shown only with the AI_INCIDENT privilege. POS and passenger-flow rows are
        // hidden without their own privileges.
        if (LoginUtils.isPrivileges("AI_INCIDENT")) {
            binding?.tvAiEvent?.visibility = View.VISIBLE
            binding?.viewAiEvent?.visibility = View.VISIBLE
        } else {
            binding?.tvAiEvent?.visibility = View.GONE
            binding?.viewAiEvent?.visibility = View.GONE
        }

        if (!LoginUtils.isPrivileges("POS_TAG")) {
            binding?.tvPos?.visibility = View.GONE
            binding?.viewPos?.visibility = View.GONE
        }

        if (!LoginUtils.isPrivileges("PASSENGER_FLOW_EVENT")) {
            binding?.tvFlowEvent?.visibility = View.GONE
            binding?.viewFlowEvent?.visibility = View.GONE
        }

        linearLayoutManager = LinearLayoutManager(mActivity as Context)
        linearLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        binding?.eventsRecyclerView?.layoutManager = linearLayoutManager


        // The entry marked true is the one whose text is shown on btvTimeType. Park entries get an
        // alarm range and hide the POS layout.
        if ("INTENT_FROM_PARK" == mfrom) {
            binding?.btvTimeType?.text = mActivity.getString(R.string.give_an_alarm)
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.give_an_alarm), true))
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.five_minute), false))
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.one_day), false))
            hidePosLayout()
        } else if ("INTENT_FROM_PROBLEM" == mfrom || "INTENT_AI_AUDIT" == mfrom) {
            binding?.btvTimeType?.text = mActivity.getString(R.string.five_minute)
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.five_minute), true))
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.one_hours), false))
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.one_day), false))
        } else {
            binding?.btvTimeType?.text = mActivity.getString(R.string.one_day)
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.five_minute), false))
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.one_hours), false))
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.one_day), true))
        }
        // Device recording is selected by default, which matches isCloudRecord starting as false.
        recordTypeList.add(
            ReplayTimeSelectBean(
                mActivity.getString(R.string.ticket_video_cloud), false
            )
        )
        recordTypeList.add(
            ReplayTimeSelectBean(
                mActivity.getString(R.string.ticket_video_device), true
            )
        )

        // Entries from the station cannot download, so the download button is hidden.
        if ("INTENT_FROM_STATION" == mfrom) {
            //卡口过来的不能下载视频
            binding?.layoutVideoDownloadLayout?.videoDownloadBtn?.visibility = View.GONE
        }

        // Today's date in the configured timezone. Daylight saving is applied only when both
        // summer-time bounds are set.
        val currentTime = TimeUtil.getCurrentTime(
            DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone, !TextUtils.isEmpty(realSummerTimeStart) && !TextUtils.isEmpty(realSummerTimeEnd)
        )
        formatMMDD(currentTime)

        // A history time that yields a non-empty date replaces today's date.
        if (!TextUtils.isEmpty(mHistoryTime)) {
            val timeDate = DateChangeUtils.getDate(mHistoryTime)
            if (!TextUtils.isEmpty(timeDate)) {
                formatMMDD(timeDate)
            }
        }
        binding?.timeBarView?.setFlowWidth(DensityUtils.dp2px(activity as Context, 5))

        initTimeView()

        // The speech fragment is added hidden and only shown later. commitAllowingStateLoss lets
        // the commit go through even after state is saved, but then the transaction may be lost if
        // the activity is restored.
        ft = childFragmentManager.beginTransaction()
        mSpeechMoreFragment = SpeechMoreFragment.getInstance(mDeviceData, object :
            SpeechMoreFragment.ISpeechMoreCallback {
            override fun onCancelClick() {
                callback?.showTabBar(true)
                showOrHideSpeechMoreFragment(false)
            }

            // Picking a voice entry moves the time bar and resets the download range the same way
            // a tapped event does. It also records downloadStartTime.
            override fun onItemClick(voiceTime: String) {
                callback?.showTabBar(true)
                showOrHideSpeechMoreFragment(false)
                mPushStartTime = voiceTime
                KLog.i(
                    TAG,
                    "mSpeechMoreFragment !#set pushStartTime: $mPushStartTime"
                )
                binding?.timeBarView?.setCurrentTimeInMillisecond(DateChangeUtils.transForMills(voiceTime))
                KLog.i(TAG, "set time ruler currentTimeInMillisecond:$voiceTime")
                binding?.timeBarView?.setDrag(false)
                KLog.i(TAG, "pushStartTime: $mPushStartTime")
                currentDate =
                    DateChangeUtils.StringToString(mPushStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD)
                pushEndTime = "$currentDate 23:59:59"
                KLog.i(
                    TAG, "onItemClick#set current date :$currentDate"
                )
                downloadStartTime = mPushStartTime

                startCalendar.setTime(zeroTimeFormat.parse(mPushStartTime))
                endCalendar.setTime(zeroTimeFormat.parse(mPushStartTime))

                changeSelectTime(mPushStartTime)
                setBackLiveEnable(true)
                // Playback only starts while the time bar is touchable.
                if (callback != null && isTouchEnable) {
                    callback?.playVideoBack(mPushStartTime, pushEndTime)
                }
            }
        })
        ft?.add(R.id.speech_more_layout, mSpeechMoreFragment!!)
        ft?.hide(mSpeechMoreFragment!!)
        ft?.commitAllowingStateLoss()

        hmsDialog = SweetYMDHMDialog(requireActivity(), object : MonthSelectView.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                if (isSelectStart) {
                    // The dialog passes a 1-based month, but Calendar months start at 0, so March
                    // (3) is stored as 2.
                    startCalendar.set(year, month - 1, date, hour, min, second)
                    binding?.layoutVideoDownloadLayout?.startTv?.text = getDateTimeHHMMSS(startCalendar)

                    // If the new start is later than the end, the end is moved to the same instant
                    // as the start, so the range never goes negative.
                    if (compareStartAndEndTime() == 1) {
                        val hour = startCalendar.get(Calendar.HOUR_OF_DAY)
                        val minute = startCalendar.get(Calendar.MINUTE)
                        val second = startCalendar.get(Calendar.SECOND)
                        endCalendar.set(year, month - 1, date, hour, minute, second)
                        binding?.layoutVideoDownloadLayout?.endTv?.text =
                            getDateTimeHHMMSS(endCalendar)
                        binding?.layoutVideoDownloadLayout?.endDateTv?.text =
                            getDateTimeMMDD(endCalendar)
                    }
                } else {
                    endCalendar.set(year, month - 1, date, hour, min, second)
                    // These checks run after endCalendar is set. On either early return the dialog
                    // stays open, and mAlongTime and the end labels keep their previous values.
                    if (compareStartAndEndTime() == 1) {
                        CommonUtils.showToast(requireContext(), getString(R.string.select_date_tip))
                        return
                    }else if (!validateMaxDownloadTime()){
                        CommonUtils.showToast(requireContext(), getString(R.string.select_date_over_tip))
                        return
                    }
                    // Removes any pending onSecondRunnable before the length is recomputed from
                    // the two calendars.
                    mHandler?.removeCallbacks(onSecondRunnable)
                    // Length of the chosen range in whole seconds; any leftover milliseconds are
                    // dropped. For example, a start of 10:00:00 and an end of 10:05:30 give 330.
                    mAlongTime = (endCalendar.timeInMillis - startCalendar.timeInMillis) / 1000
                    KLog.i(TAG, "计算 自定义下载秒数：mAlongTime：$mAlongTime $endCalendar")
                    binding?.layoutVideoDownloadLayout?.endTv?.text =
                        getDateTimeHHMMSS(endCalendar)
                    binding?.layoutVideoDownloadLayout?.endDateTv?.text =
                        getDateTimeMMDD(endCalendar)
                }
                hmsDialog?.dismiss()
                updateDownloadText()
            }

            override fun cancel() {
                hmsDialog?.dismiss()
            }
        }, 8)

        ymdhmsDialog =
            SweetYMDHMDialog(requireActivity(),  object : MonthSelectView.CallBack {
                override fun confirm(
                    year: Int,
                    month: Int,
                    date: Int,
                    hour: Int,
                    min: Int,
                    second: Int,
                    millSecond: Int
                ) {
                    endCalendar.set(year, month - 1, date, hour, min, second)
                    if (compareStartAndEndTime() == 1) {
                        CommonUtils.showToast(requireContext(), getString(R.string.select_date_tip))
                        return
                    } else if (!validateMaxDownloadTime()) {
                        CommonUtils.showToast(requireContext(), getString(R.string.select_date_over_tip))
                        return
                    }
                    mHandler?.removeCallbacks(onSecondRunnable)
                    // Same seconds calculation as the start/end dialog. For example, a start of
                    // 08:00:00 and an end of 09:00:00 give 3600.
                    mAlongTime = (endCalendar.timeInMillis - startCalendar.timeInMillis) / 1000
                    KLog.i(TAG, "计算 自定义下载秒数：mAlongTime：$mAlongTime $endCalendar")
                    binding?.layoutVideoDownloadLayout?.endTv?.text =
                        getDateTimeHHMMSS(endCalendar)
                    binding?.layoutVideoDownloadLayout?.endDateTv?.text =
                        getDateTimeMMDD(endCalendar)
                    ymdhmsDialog?.dismiss()
                    updateDownloadText()
                }

                override fun cancel() {
                    ymdhmsDialog?.dismiss()
                }
            }, 4)
            mReplayTimeDialog =
            ReplayTimeDialog(
                mActivity,
                object : ReplayTimeDialog.CallBack {
                    // The mode is chosen by comparing the chosen name with localized strings:
                    // alarm 0, five minutes 1, one hour 2, one day 3. A name that matches none
                    // leaves the mode unchanged.
                    override fun onCallBackType(position: Int, name: String) {
                        binding?.btvTimeType?.text = name
                        if (name == mActivity.getString(R.string.give_an_alarm)) {
                            currentTimebarMode = 0
                            binding?.timeBarView?.setMode(0)
                        } else if (name == mActivity.getString(R.string.five_minute)) {
                            currentTimebarMode = 1
                            binding?.timeBarView?.setMode(1)
                        } else if (name == mActivity.getString(R.string.one_hours)) {
                            currentTimebarMode = 2
                            binding?.timeBarView?.setMode(2)
                        } else if (name == mActivity.getString(R.string.one_day)) {
                            currentTimebarMode = 3
                            binding?.timeBarView?.setMode(3)
                        }
                    }
                }
            )
        mRecordTypeDialog =
            ReplayTimeDialog(
                mActivity,
                object : ReplayTimeDialog.CallBack {
                    override fun onCallBackType(position: Int, name: String) {
                        val change: Boolean
                        // Positions match recordTypeList: 0 is cloud and 1 is device. change is
                        // true only when the type actually switches, so choosing the current type
                        // again does not reload the day.
                        when (position) {
                            0 -> {
                                // 云录像
                                change = !isCloudRecord
                                isCloudRecord = true
                            }
                            1 -> {
                                // 设备录像
                                change = isCloudRecord
                                isCloudRecord = false
                            }
                            else -> {
                                change = false
                            }
                        }

                        if (change) {
                            updateTimeBarRecordStyle()

                            getDayData(currentDate)
                        }
                    }
                }
            )

        addEvents()
    }


}
