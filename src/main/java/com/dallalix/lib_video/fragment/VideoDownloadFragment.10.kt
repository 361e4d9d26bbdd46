package com.dallalix.lib_video.fragment

import android.os.Parcelable
import android.view.View

import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.dallalix.lib_video.adapter.ItemEventsAdapter
import com.dallalix.lib_video.callback.IVideoActionCallback
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

/**
 * 视频下载fragment
 */
class VideoDownloadFragment : BaseMvpFragment<IVideoDownloadView, VideoDownloadPresenter>(), IVideoDownloadView, Parcelable {

	private var adapter: ItemEventsAdapter? = null
	private var isSummer = false
	internal var callback: IVideoActionCallback? = null
	private var binding: FragmentVideoDownloadBinding? = null

	/** 横竖屏切换时由时间轴触发，禁止自动开始播放 */
	private var isSyncFromLandRuler = false

	/** 当前日期请求后仅更新时间轴，不自动播放 */
	private var suppressAutoPlayOnce = false

	private val CONST_MIN_HISTORY_CACHE_TIME: Long
	private val time: SimpleDateFormat
	internal val zeroTimeFormat: SimpleDateFormat
	private var videoType: String? = null
	private var flag = 0
	private val outSideTime: Long
	private var mTimezone = 0f
	internal var startCalendar: Calendar
	internal var endCalendar: Calendar
	private var videoEventsList: ArrayList<RecordDataExistTimeSegment>? = null
	private var currentTimebarMode: Int
	internal var currentDate: String? = null
	private var mPushStartTime: String? = null
	internal var pushEndTime: String? = null
	internal var mDeviceData: Device? = null
	private var mfrom: String? = null
	private var isPosClick = false

	private fun shouldShowCurrentDateNoRecord(dateString: String): Boolean {
		return dateString == currentDate
	}

	/** 仅当 dateString 为当前日期时才替换时间轴片段；否则只缓存不替换 */
	private fun shouldReplaceTimeBarRecords(dateString: String): Boolean {
		return !dateString.isNullOrEmpty() && dateString == currentDate
	}

	override fun getDayDataSuccess(tagId: Int, dateString: String, videoTimeInfoList: ArrayList<RecordDataExistTimeSegment>?) {
		KLog.i("VideoDownloadFragment", "getDayDataSuccess()~videoTimeInfoList#size~" + videoTimeInfoList?.size+"dateString:"+dateString+" , mPushStartTime:"+mPushStartTime+",videoType:"+videoType+",flag:"+flag)
		closeDialog()
		// Results for any date other than currentDate, such as prefetched neighbours, are only
		// cached on the time bar, so they never move the bar, start playback or trigger another
		// prefetch.
		if (!shouldReplaceTimeBarRecords(dateString)) {
			binding?.timeBarView?.addRecordsForDate(dateString, videoTimeInfoList ?: arrayListOf())
			KLog.i("VideoDownloadFragment", "getDayDataSuccess#非当前日期只缓存不替换 dateString:$dateString,currentDate:$currentDate,size:${videoTimeInfoList?.size}")
			return
		}
		// A null list hides the custom event icon, clears the bar and returns early. An empty list
		// clears the bar but still goes on to position it at the current time.
		if (null == videoTimeInfoList) {
			binding?.ivCustomEvent?.visibility = View.INVISIBLE
			if (shouldShowCurrentDateNoRecord(dateString)) {
				context?.let {
					ToastUtil.showToast(it, R.string.current_date_no_record)
				}
			}
			val emptyList = arrayListOf<RecordDataExistTimeSegment>()
			clearTimeBarRecords()
			// Both one-shot flags are reset here too, so the next response can auto-play again.
			isSyncFromLandRuler = false
			suppressAutoPlayOnce = false
			return
		} else {
				binding?.ivCustomEvent?.visibility = View.VISIBLE
		}
		if (ListUtils.isEmpty(videoTimeInfoList)) {
			if (shouldShowCurrentDateNoRecord(dateString)) {
				context?.let {
					ToastUtil.showToast(it, R.string.current_date_no_record)
				}
			}
			clearTimeBarRecords()
		}

		var timeBarViewDayBegin: Long = 0
		var timeBarViewDayEnd: Long = 0
		var currentTime: Long = 0
		try {
			 timeBarViewDayBegin= zeroTimeFormat.parse("$currentDate 00:00:00").time
			 // 86,400,000 ms minus 1,000 gives 23:59:59 of the same day.
			 timeBarViewDayEnd = timeBarViewDayBegin + (24 * 60 * 60 * 1000) - 1000
			val currentTimeText = if (isSummer) {
				TimeUtil.getCurrentTimeSummer(DateChangeUtils.DateStyle.HH_MM_SS.value, mTimezone)
			} else {
				TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.HH_MM_SS.value, mTimezone)
			}
			val currentDateTime = "$currentDate $currentTimeText"
			if (videoType == "VIDEO_FLV" && flag == 1) {
				KLog.i("VideoDownloadFragment", "getDayDataSuccess#branch#FLV 录播模式.invoke playVideoBack(pushStartTime, pushEndTime) "+mPushStartTime)
				if (!StringUtils.isBlank(mPushStartTime)) {
					pushEndTime = "$currentDate 23:59:59"
					currentTime = zeroTimeFormat.parse(mPushStartTime).time
					// Playback is skipped when the refresh came from the landscape ruler sync or
					// from a request marked with suppressAutoPlayOnce.
					if (!isSyncFromLandRuler && !suppressAutoPlayOnce) {
						callback?.playVideoBack(mPushStartTime, pushEndTime)
					}
				} else {
					currentTime = zeroTimeFormat.parse(currentDateTime).time
					if (!isSyncFromLandRuler && !suppressAutoPlayOnce) {
						callback?.playVideoBack(currentDateTime, pushEndTime)
					}
				}
			} else {
				if (StringUtils.isBlank(mPushStartTime)) {
					currentTime = zeroTimeFormat.parse(currentDateTime).time
				} else {
					pushEndTime = "$currentDate 23:59:59"
					currentTime = zeroTimeFormat.parse(mPushStartTime).time
					binding?.btvTimeSelect?.text = DateUtils.getTime(currentTime)
					val currentTimeMillis = System.currentTimeMillis()
					KLog.e("VideoDownloadFragment", "last time:" + zeroTimeFormat.format(currentTime) + " , new current time:" + zeroTimeFormat.format(currentTimeMillis) + " ,time period:" + (currentTimeMillis - currentTime) + "~,pushEndTime:" + pushEndTime)
					// Only a push start time older than CONST_MIN_HISTORY_CACHE_TIME before now
					// starts playback. A more recent one just moves the bar.
					if (currentTimeMillis - currentTime > CONST_MIN_HISTORY_CACHE_TIME) {
							if (!isSyncFromLandRuler && !suppressAutoPlayOnce) {
								callback?.playVideoBack(mPushStartTime, pushEndTime)
							}
					}
				}
			}
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		binding?.apply {
			if (timeBarView != null) {
				// The visible range is widened by outSideTime on both sides. The start is only
				// shifted when it stays above outSideTime, so it never goes negative.
				val dayBegin = if (timeBarViewDayBegin > outSideTime) timeBarViewDayBegin - outSideTime else timeBarViewDayBegin
				val dayEnd = timeBarViewDayEnd + outSideTime

				if (dateString == currentDate) {
					KLog.i("VideoDownloadFragment", "init Timebar ( dayBegin:" + zeroTimeFormat.format(dayBegin)
							+ " dayEnd:" + zeroTimeFormat.format(dayEnd)
							+ "crrentTime~" + zeroTimeFormat.format(currentTime))
					binding?.timeBarView?.initTimebarLengthAndPosition(dayBegin, dayEnd, currentTime)
				}

				val mode = if ("INTENT_FROM_PARK" == mfrom) {
					0
				} else {
					if ("INTENT_FROM_PROBLEM" == mfrom || "INTENT_AI_AUDIT" == mfrom) {
						1
					} else {
						3
					}
				}

				// The mode comes from mfrom only while currentTimebarMode is negative, so a mode
				// set later survives reloads of other days.
				if (currentTimebarMode < 0) {
					currentTimebarMode = mode
				}
				binding?.timeBarView?.setMode(currentTimebarMode)
				binding?.timeBarView?.setOutSideTimeInMillisecond(outSideTime)
				binding?.timeBarView?.setIdTag(tagId)
				binding?.timeBarView?.addRecordsForDate(dateString, videoTimeInfoList)
				KLog.i("VideoDownloadFragment", "addRecordsForDate: $dateString, size=${videoTimeInfoList.size}")

				// Adjacent days are prefetched only for the current date's response. Their own
				// responses return at the cache-only branch, so this does not chain.
				dateString.let { replacedDate ->
					val anchorDate = currentDate
					if (replacedDate == anchorDate && anchorDate != null) {
						prefetchAdjacentDays(anchorDate)
					}
				}
				binding?.timeBarView?.checkVideo(true)
				val now = zeroTimeFormat.format(binding?.timeBarView?.currentTimeInMillisecond)
				KLog.i("VideoDownloadFragment", "getDayDataSuccess end !#mPushStartTime: " + mPushStartTime)
				// The selection calendars follow the bar's position after checkVideo, not
				// currentTime computed above.
				startCalendar.time = zeroTimeFormat.parse(now)
				endCalendar.time = zeroTimeFormat.parse(now)
				changeSelectTime(now)
			}
		}
		// Page 1 with Integer.MAX_VALUE as page size asks for every custom event of the whole day
		// in one call.
		presenter?.getCustomEventList(this, mDeviceData?.depId, mDeviceData?.id, "$currentDate 00:00:00", "$currentDate 23:59:59", 1, Integer.MAX_VALUE)
		if (isPosClick) {
			getVideoPosList()
		}
		// The flags apply to a single response and are cleared once it is handled.
		isSyncFromLandRuler = false
		suppressAutoPlayOnce = false
	}

	override fun getDayEventsSuccess(tagId: Int, videoTimeInfoList: ArrayList<RecordDataExistTimeSegment>?) {
		super.getDayEventsSuccess(tagId, videoTimeInfoList)

		KLog.i("VideoDownloadFragment", "getDayEventsSuccess~videoTimeInfoList :"+videoTimeInfoList?.size)

		videoEventsList = videoTimeInfoList
		binding?.timeBarView?.setRecordDataEventsList(videoTimeInfoList)
		// The event list is refreshed only while it is shown. Otherwise the bar is flagged to show
		// the positions itself.
		if (binding?.eventsRecyclerView?.visibility == View.VISIBLE) {
			adapter?.refreshList(videoTimeInfoList)
		} else {
			binding?.timeBarView?.setPosFlag(true)
		}
	}

	private fun initTimeView() {
		KLog.i("VideoDownloadFragment", "initTimeView()~")
		if (mDeviceData == null) {
			return
		}
		var timeBarViewDayBegin: Long = 0
		var timeBarViewDayEnd: Long = 0
		var currentTime: Long = 0
		try {
			timeBarViewDayBegin = zeroTimeFormat.parse("$currentDate 00:00:00")?.time ?: 0L
			timeBarViewDayEnd = timeBarViewDayBegin + (24 * 60 * 60 * 1000) - 1000
			currentTime = zeroTimeFormat.parse(currentDate + " " + time.format(Date()))?.time ?: 0L
			KLog.i("VideoDownloadFragment", "initTimeView()~currentTime:$currentTime ,currentDate:$currentDate")
		} catch (e: ParseException) {
			e.printStackTrace()
		}

		if (binding?.timeBarView != null) {
			val dayBegin = if (timeBarViewDayBegin > outSideTime) timeBarViewDayBegin - outSideTime else timeBarViewDayBegin
			val dayEnd = timeBarViewDayEnd + outSideTime
			binding?.timeBarView?.initTimebarLengthAndPosition(dayBegin, dayEnd, currentTime)
			if ("INTENT_FROM_PARK" == mfrom) {
				binding?.timeBarView?.mode = 0
			} else {
				if ("INTENT_FROM_PROBLEM" == mfrom || "INTENT_AI_AUDIT" == mfrom) {
					binding?.timeBarView?.mode = 1
				} else {
					binding?.timeBarView?.mode = 3
				}
			}
			binding?.timeBarView?.setOutSideTimeInMillisecond(outSideTime)
			// A device without an id gets tag 0 and deviceId "-1".
			binding?.timeBarView?.idTag = if (mDeviceData == null || mDeviceData?.id == null) 0 else mDeviceData?.id?.toInt() ?: 0
			binding?.timeBarView?.deviceId = mDeviceData?.id ?: "-1"
			var recordInfoList = arrayListOf<RecordDataExistTimeSegment>()
			// An empty list clears the clips shown until day data arrives.
			binding?.timeBarView?.setRecordDataExistTimeClipsList(recordInfoList)
			binding?.timeBarView?.checkVideo(true)
		}
	}
}
