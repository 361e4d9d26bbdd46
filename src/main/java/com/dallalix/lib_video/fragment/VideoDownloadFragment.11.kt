package com.dallalix.lib_video.fragment

import android.app.AlertDialog
import android.os.Parcelable
import android.text.TextUtils
import android.util.LongSparseArray
import androidx.lifecycle.lifecycleScope
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.ReplayTimeDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

/**
 * @packagename com.dallalix.lib_video.fragment
 * @filename VideoDownloadFragment
 */
class VideoDownloadFragment() : BaseMvpFragment<IVideoDownloadView, VideoDownloadPresenter>(), IVideoDownloadView, Parcelable {
    companion object {
        private const val TAG = "VideoDownloadFragment"
    }

    var binding: FragmentVideoDownloadBinding? = null
        private set
    private var mVideoModel: VideoViewModel? = null
    private var mDialogBuilder: AlertDialog.Builder? = null
    private lateinit var mRecordTypeDialog: ReplayTimeDialog// 下载录像类型
    private lateinit var mReplayTimeDialog: ReplayTimeDialog// 回放时间
    var mTicketModels: MutableList<TicketModel>? = null

    /**
     * 本地保存的关键词
     */
    private val mSpeechKeyWords = mutableListOf<SpeechKeyWord>()

    /**
     * 本地保存的关键词时间
     */
    private val mSpeechSparseArray = LongSparseArray<Int>()


    private var keyWords: List<SpeechKeyWord>? = null

    private var behindTime: Long = 0

    /*时间选择相关   开始*/
    private var mTimezone = 8.0f //当前下载时间所属时区
    var startCalendar: Calendar? = null //下载开始时间
    var endCalendar: Calendar? = null //下载结束时间
    var currentDate: String? = null//当前日期
    private var mPushStartTime: String? = null //云端推送指定某一天的开始时间
    private var downloadStartTime: String? = null //下显示的开始时间
    var mDeviceData: Device? = null //需要下载录像的通道信息
    private var mfrom: String? = null
    private var mHistoryTime: String? = null //现在看的录像时间
    private var isCloudRecord = false
    private var suppressAutoPlayOnce = false

    override fun getPosListSuccess(iposTickets: List<IposTicket>?) {
        // With no tickets the time bar is left as it is and only a toast is shown.
        if (ListUtils.isEmpty(iposTickets)) {
            ToastUtil.showToast(requireContext(), R.string.tips_no_pos)
            return
        }
        // This guarantees a non-null, empty list before the tickets are processed.
        if (ListUtils.isEmpty(mTicketModels)) {
            mTicketModels = ArrayList()
        }
        mTicketModels?.clear()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // 在后台把小票时间转换成时间轴标记
            val segments = ArrayList<RecordDataExistTimeSegment>()
            iposTickets?.forEach { ticket ->
                try {
                    segments.add(RecordDataExistTimeSegment(DateChangeUtils.transForMills(ticket.createTime)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Time bar views may only be touched on the main thread. The binding can be null if
            // the view has gone.
            withContext(Dispatchers.Main) {
                binding?.timeBarView?.setRecordDataFlowTimeClipsList(segments)
            }
        }
    }

    override fun getMatchKeyWord(keyWordList: List<SpeechKeyWord>?) {
        if (ListUtils.isEmpty(keyWordList)) {
            return
        }
        mSpeechKeyWords.clear()
        // Parsing runs on the computation scheduler. The result is applied on the main thread.
        Flowable.just<List<SpeechKeyWord>>(keyWordList).onBackpressureBuffer().subscribeOn(Schedulers.computation())
            .map { speechKeyWords ->
                val list = ArrayList<RecordDataExistTimeSegment>()
                val size = speechKeyWords.size
                for (i in 0 until size) {
                    val word = speechKeyWords[i]
                    // Inserting at the front reverses the order, so after the loop the word read
                    // at position i sits at index size - i - 1. With 3 words, the first one read
                    // ends at index 2. Null words are inserted too, so the indexes stay aligned.
                    mSpeechKeyWords.add(0, word)
                    if (word != null) {
                        try {
                            if (!StringUtils.isBlank(word.voiceTime)) {
                                val transForMills = DateChangeUtils.transForMills(word.voiceTime)
                                list.add(RecordDataExistTimeSegment(transForMills))
                                val posTimeBarLabel = DateChangeUtils.getPosTimeBarLabel(transForMills)
                                if (posTimeBarLabel > 0L) {
                                    // 时间轴标签 -> 关键词下标
                                    mSpeechSparseArray.put(posTimeBarLabel, size - i - 1)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                list
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                if (binding?.timeBarView != null) {
                    val segments = ArrayList<RecordDataExistTimeSegment>()
                    for (i in 0 until list.size) {
                        segments.add(
                            RecordDataExistTimeSegment(
                                list[i].startTimeInMillisecond,
                                resources.getColor(R.color.color_FFFF6300),
                                true
                            )
                        )
                    }
                    binding?.timeBarView?.setRecordDataFlowTimeClipsList(segments)
                }
            }
    }

    override fun getKeyWord(keyWordList: List<SpeechKeyWord>?) {
        if (ListUtils.isEmpty(keyWordList)) {
            return
        }
        keyWords = keyWordList?.toMutableList()
    }

    override fun getVoiceMessage(keyWordList: List<SpeechKeyWord>?) {
        // This is the last keyword's voice time plus 6000 ms, six seconds after it.
        behindTime = DateChangeUtils.transForMills(keyWordList?.get(keyWordList.size - 1)?.voiceTime) + 6000
    }

    override fun getNearTime(time: String?) {
        val ss = time?.split(Regex(","))?.toTypedArray()
        // The parsed time is read from the second field after splitting on commas. Input that
        // starts with a comma, or that splits into a single field, sets behindTime to 0. For
        // "a,b", "b" is parsed.
        behindTime = if ((time == null || !time.startsWith(",")) && (ss == null || ss.size != 1)) {
            DateChangeUtils.transForMills(ss?.get(1))
        } else {
            0L
        }
    }

    override fun getCustomEvent(records: List<CustomEventBean>?) {
        // The list is refreshed at once, while the time bar marks follow after background parsing.
        mCustomEventAdapter.refreshList(records)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // 在后台把自定义事件时间转换成时间轴标记
            val segments = ArrayList<RecordDataExistTimeSegment>()
            records?.forEach { record ->
                try {
                    segments.add(RecordDataExistTimeSegment(DateChangeUtils.transForMills(record.startTime)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            withContext(Dispatchers.Main) {
                binding?.timeBarView?.setRecordDataFlowTimeClipsList(segments)
            }
        }
    }

    override fun deleteCustomSuccess() {
        refreshCustomEvent()
    }

    override fun onFailure(msg: String?) {
        ToastUtil.showToast(mActivity, msg)
    }

    private fun showErrorDialog(resultCode: String) {
        initDialog()
        activity?.let {
            mDialogBuilder?.setMessage(
                VideoUtils.switchErrorMessage(
                    it, resultCode
                )
            )
                ?.setNegativeButton("", null)?.setPositiveButton(
                    R.string.commit
                ) { dialog, _ ->
                    dialog.dismiss()
                }?.show()
        }
    }

    /**
     *  重置数据  需还原时间  还原录像文件类型(云端/本地)
     *  isReset true  表示是  重置按钮
     *  autoPlayAfterLoad true  表示当前逻辑执行完成后自动开始播放
     */
    fun resetData(isReset: Boolean = false, autoPlayAfterLoad: Boolean = true) {
        try {
            KLog.i(TAG, "resetData()#pushStartTime:$mPushStartTime mTimeZone:$mTimezone,isReset:$isReset")
            // Time fields are only reinitialised when no pushed start time exists or the reset
            // button was pressed. Otherwise the existing time is kept.
            if (StringUtils.isBlank(mPushStartTime) || isReset) {
                if (isReset) {
                    // On reset, the source screen decides the default duration label and the list
                    // entry that is selected.
                    when (mfrom) {
                        "INTENT_AI_AUDIT", "INTENT_FROM_PROBLEM" -> {
                            binding?.btvTimeType?.setText(mActivity.getString(R.string.five_minute))
                            mReplayTimeDialog.updateList(0)
                        }
                        "INTENT_FROM_PARK" -> {
                            binding?.btvTimeType?.setText(mActivity.getString(R.string.give_an_alarm))
                            mReplayTimeDialog.updateList(0)
                        }
                        else -> {
                            binding?.btvTimeType?.setText(mActivity.getString(R.string.one_day))
                            mReplayTimeDialog.updateList(2)
                        }
                    }
                }
                val time = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, mTimezone)
                currentDate = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)
                KLog.i(TAG, "set current date :$currentDate")
                formatMMDD(currentDate)
                binding?.layoutVideoProgressView?.setStartTime(time)
                setCurrentTime(TimeUtil.getCurrentTime(mTimezone))
                downloadStartTime = time
                startCalendar = Calendar.getInstance()
                endCalendar = Calendar.getInstance()
                val startTime = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.HH_MM_SS.value, mTimezone)
                binding?.layoutVideoDownloadLayout?.startTv?.setText(startTime)
                setDownloadEndTime()
            }
            if (null != mDeviceData) {
                // 不自动播放时在此标记, 跳过一次自动播放
                suppressAutoPlayOnce = !autoPlayAfterLoad
                if(!TextUtils.isEmpty(mHistoryTime)){
                    //如果是从本地回放过来的用 历史回放时间 作为接口请求参数
                    val date = DateChangeUtils.getDate(mHistoryTime)
                    if(!TextUtils.isEmpty(date)){
                        formatMMDD(date)
                    }
                }
                // 取CurrentDay 录像数据
                KLog.i(TAG, "resetData()#getDay api ~ currentDate:$currentDate")

                // The day request runs 500 ms later on the main thread. This means the month
                // request below is always issued before it.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(500)
                    if(!TextUtils.isEmpty(mHistoryTime)){
                        //如果是从本地回放过来的用 历史回放时间 作为开始时间
                        binding?.btvTimeSelect?.setText(DateChangeUtils.getTime(mHistoryTime))
                        setReplayTime(
                            TimeUtil.dateToStamp(mHistoryTime)
                        )
                    }else{
                        binding?.btvTimeSelect?.setText(
                            TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.HH_MM_SS.value, mTimezone)
                        )
                    }
                    // After a reset the local record type is always requested first, which is
                    // entry 1 of the record type list.
                    isCloudRecord = false
                    mRecordTypeDialog.updateList(1)
                    updateTimeBarRecordStyle()
                    KLog.i(TAG, "getDayData#获取天录像~")
                     presenter?.getDayData(mActivity, mDeviceData?.id ?: "-1", currentDate, mTimezone,mDeviceData?.thirdpartType,getUlcDevice(mVideoModel?.mVideoRvc?.value?.deviceToken, 1, 2),isCloudRecord) // 取CurrentDay 录像数据
                }

                // 获取月份录像数据,yyyy-MM-dd
                val year = (currentDate?.substring(0, 4)?.toInt() ?: 0)
                val month = (currentDate?.substring(5,7)?.toInt() ?: 0)
                KLog.i(TAG, "获取月录像getMonthData() ~year:$year month:$month")
                presenter?.getMonthData(requireContext(), mDeviceData?.id ?: "-1",  year, month)  // 取CurrentMonth 录像数据
            } else {
                suppressAutoPlayOnce = false
            }
        } catch (e: Exception) {
            // An exception here means no load is pending, so autoplay must not stay suppressed.
            suppressAutoPlayOnce = false
            e.printStackTrace()
        }
    }
}
