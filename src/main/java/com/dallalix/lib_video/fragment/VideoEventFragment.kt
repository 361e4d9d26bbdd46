/*
 * Shows one day of a camera's events as a horizontal strip of event-type tabs, a vertical event
 * list and a zoomable time ruler, and keeps the three in step so that picking an event or moving
 * the cursor asks the host to replay recorded video at that moment. Tabs are built from the
 * activity-scoped VideoViewModel (timezone, permissions) and account privileges, then updateSelect
 * sends a request to VideoEventPresenter according to the tab's labelId: -996 passenger flow, -998
 * motion detection, -999 POS tickets, any other value an AI label. The presenter answers through
 * the IVideoEventView callbacks, which refill the shared dataList, refresh eventAdapter and post
 * ruler segments, often building those segments on a background dispatcher. The ruler zoom level
 * decides whether raw records (isExpan) or hour summaries are listed, and paged results chain
 * their own next-page requests. The permission observer uses groupAdapter and binding, so
 * initialize must have run before it first fires.
 */
package com.dallalix.lib_video.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoEventBinding
import com.dallalix.lib_video.adapter.ItemEventAdapter
import com.dallalix.lib_video.adapter.ItemGroupEventAdapter
import com.dallalix.lib_video.iview.IVideoEventView
import com.dallalix.lib_video.model.FlowCategory
import com.dallalix.lib_video.model.FlowCategoryCountUi
import com.dallalix.lib_video.model.FlowEventSummaryV2Ui
import com.dallalix.lib_video.presenter.VideoEventPresenter
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.BottomEventSubscribeDialog
import com.dallalix.lib_video.widget.BottomMyEventDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ai.event.AiEventCount
import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.ai.event.AiEventSum
import com.teldatro.model.ai.event.AiEventTime
import com.teldatro.model.ai.event.AiItemEvent
import com.teldatro.model.ai.event.DetectionEvent
import com.teldatro.model.ai.event.EventBaseEntity
import com.teldatro.model.ai.event.EventLabel
import com.teldatro.model.ai.event.FlowEventDetail
import com.teldatro.model.ai.event.FlowEventPeriodGroupV2
import com.teldatro.model.ai.event.FlowEventPeriodV2
import com.teldatro.model.ai.event.FlowEventRecordV2
import com.teldatro.model.ai.event.FlowEventSummary
import com.teldatro.model.ai.event.FlowEventSummaryV2
import com.teldatro.model.ai.event.FlowPeriod
import com.teldatro.model.ai.event.SubscribeEvent
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.UlcDeviceToken
import com.teldatro.model.videosetting.AiEventPermission
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ulucu.play.struct.UluCamera
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obrorex.yongxiang.com.timerulerslib.views.NoScrollLinearLayoutManager
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment
import obrorex.yongxiang.com.timerulerslib.views.ScaleTimeRulerView
import obrorex.yongxiang.com.timerulerslib.views.ScaleTimeRulerView.Level
import obrorex.yongxiang.com.timerulerslib.views.TimeRulerView

/**
 * 事件Fragment
 */
class VideoEventFragment : BaseMvpBindingFragment<IVideoEventView, VideoEventPresenter, FragmentVideoEventBinding>(), IVideoEventView {
    /**
     * Passed with a 600 ms interval to CommonUtils.isFastRepeatClick to throttle the day-step and
     * zoom buttons; 600 also matches the zoom animation duration.
     */
    private val TAG = "VideoEventFragment"

    /**
     * These four are lateinit and are only created in initialize, so touching any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var groupAdapter: ItemGroupEventAdapter
    lateinit var eventAdapter: ItemEventAdapter
    lateinit var bottomMyEventDialog: BottomMyEventDialog
    lateinit var bottomEventSubscribe: BottomEventSubscribeDialog

    /**
     * Device whose events are shown, set by getInstance or setDeviceData. Its id goes to the AI
     * calls as toInt() (null becomes 0) and to the detection and POS calls as toString(), so a
     * null device becomes the text "null" there.
     */
    var mDeviceData: Device? = null
    /**
     * Default of 8 is replaced by getInstance and by every mVideoRvc emission; it is only passed
     * on to getDayData for the recording segments.
     */
    var mTimezone = 8f


    /**
     * Set from pages > current of each paged response; when true the handler itself requests the
     * next page, so a whole day or hour loads as a chain of requests without user scrolling.
     */
    var hasMoreData = false  // 是否还有更多
    var isLoading = false
    /**
     * Insertion point in dataList for the next page of an expanded hour. Example: the hour summary
     * sits at index 3 and the first page brings 20 records; they are inserted at 4..23, the
     * summary at 3 is removed, so the records occupy 3..22 and this becomes 3 + 20 = 23, where
     * page two goes.
     */
    var eventEndPosition = 0  // rv 的底部position
    /**
     * Day being shown as "yyyy-MM-dd"; mStartTime and mEndTime below are always rebuilt from it
     * together (initialize, decrementCurrentDate, incrementCurrentDate) and bound every presenter
     * query.
     */
    var currentDate: String = ""
    var mStartTime: String? = null // 当日零点时间
    var mEndTime: String? = null // 当日23:59时间

    /**
     * Hour prefix of the flow summary row the user expanded; while non-empty, getFlowExpand
     * splices pages into that hour instead of appending to the whole-day list.
     * requestFlowEventData resets it to empty.
     */
    var flowFileClickSumTime: String? = ""   // 点击的小时汇总日期 eg：yyyy-MM-dd HH

    /**
     * Last V2 period response, kept so a category expand can filter records from it when the hour
     * index for the current flow type is not ready yet.
     */
    private var flowEventPeriodV2Cache: FlowEventPeriodV2? = null
    /**
     * Records grouped by flow type, category and hour key, built off the main thread in
     * getFlowPeriodV2; emptied by requestFlowEventData so results from an older request are not
     * reused.
     */
    internal var flowEventPeriodV2Index: Map<FlowSummaryV2IndexKey, List<FlowEventRecordV2>> = emptyMap()
    /**
     * Flow type the index above was built for, or null when there is none;
     * updateFlowSummaryV2CategoryRecords trusts the index only while this equals
     * getCurrentFlowType().
     */
    internal var flowEventPeriodV2IndexFlowType: Int? = null
    /**
     * A category tap that arrived before any V2 period data; getFlowPeriodV2 replays it once the
     * cache is stored, and requestFlowEventData drops it.
     */
    private var pendingFlowSummaryV2Expand: PendingFlowSummaryV2Expand? = null

    /**
     * Chooses the flow APIs: false uses getFlowPeriod, getFlowSum and getFlowExpand, true uses the
     * V2 pair; each flow callback returns early when its mode does not match, so late replies from
     * the other mode are ignored.
     */
    internal var isFlowFixedSelected = false //按整点模式切换
    /**
     * Read through getCurrentFlowType, which maps true to 0 and false to 1 for every flow request
     * and response check.
     */
    private var isFlowPeopleMode = true      //流量模块是按人数 还是 按次数 默认true 按人数

    /**
     * Reset to 1 for each fresh query and incremented by the chained page requests; pageSize is
     * also the step used to advance eventEndPosition.
     */
    var pageNumber = 1
    var pageSize = 20
    /**
     * Ordered tabs shown in rvGroup. The negative labelIds -996, -999 and -998 are the fixed flow,
     * POS and motion tabs added here; all other ids are AI labels from getEventLabelSuccess.
     */
    var tabList: MutableList<EventLabel> = ArrayList()
    /**
     * Subscription order from the server; when empty, getEventLabelSuccess shows every label
     * instead of filtering by it.
     */
    var subscribeEvent: List<SubscribeEvent> = ArrayList()
    /**
     * Working copies edited while items move between the two lists of the subscription dialog;
     * both are re-copied from tabList and unSubscribeList each time that dialog is opened.
     */
    var tempSubscribeList: MutableList<EventLabel> = ArrayList()
    var tempUnSubscribeList: MutableList<EventLabel> = ArrayList()
    /**
     * Labels the user has not subscribed to, i.e. the label list minus tabList by labelId.
     */
    var unSubscribeList: MutableList<EventLabel> = ArrayList()


    /**
     * Index into tabList of the shown tab; labelId holds the AI label reused by the chained AI
     * page requests.
     */
    var tabSelectPosition = 0 // 选择的类型下标
    var labelId = 0 // 选择的类型

    /**
     * Total reported by the previous AI or flow page, used to spot records added between pages.
     * Example: page one said 45, page two says 47, so deNum is 2 and the first 2 of the 20 new
     * records are dropped as already shown before 18 are appended.
     */
    var totalNum = 0
    /**
     * Backing list of eventAdapter; it mixes AiEventSum hour rows with the record types of the
     * current tab, and the handlers below edit it in place before calling refreshList.
     */
    var dataList: MutableList<EventBaseEntity> = ArrayList()

    // 按小时汇总的事件缓存
    var eventMap: MutableMap<String, AiItemEvent> = HashMap()
    /**
     * Hour key "yyyy-MM-dd HH" to that hour's detections, rebuilt by groupDetectionListByHour and
     * read when an hour row is tapped, so expanding needs no request.
     */
    var detectionEventMap: MutableMap<String, MutableList<DetectionEvent>> = HashMap()
    /**
     * Same layout as detectionEventMap but for POS tickets, rebuilt by groupPosListByHour.
     */
    var posEventMap: MutableMap<String, MutableList<IposTicket>> = HashMap()

    // 列表滚动带动游标变化时为 true
    var isCursorTimeValueChanging: Boolean = false


    /**
     * Obtained from requireActivity(), so the fragment shares the same VideoViewModel instance
     * with the activity and its other fragments.
     */
    var mVideoModel: VideoViewModel? = null
    /**
     * Observers are registered here against the fragment's own lifecycle, once per instance,
     * rather than per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVideoModel = ViewModelProvider(requireActivity()).get(VideoViewModel::class.java)
        subscribe()
    }


    /**
     * Listens to the shared ViewModel: the video source supplies the timezone, and each permission
     * emission rebuilds the tab list.
     */
    private fun subscribe() {
        mVideoModel?.mVideoRvc?.observe(this, Observer { videoRvc ->
            mTimezone = videoRvc.timeZone
        })

        //事件权限
        mVideoModel?.mAiEventPermission?.observe(this, Observer { aiEventPermission ->
            permission = aiEventPermission
            // Cleared on each emission so a repeated permission value does not duplicate tabs.
            tabList.clear()
            // With the AI privilege tabs are built asynchronously: getSubscribeEvent →
            // getSubscribeEventSuccess → getEventLabelList → getEventLabelSuccess, which adds the
            // fixed tabs as well.
            if (LoginUtils.isPrivileges("AI_INCIDENT")) {
                //AI事件
                presenter.getSubscribeEvent(this)
            } else {
                // Without the AI privilege only the fixed tabs are listed, in the order flow, POS,
                // motion detection.
                if (LoginUtils.isPrivileges("PASSENGER_FLOW_EVENT")) {
                    tabList.add(EventLabel(-996, mActivity.getString(R.string.flow_event), null, null, null))
                }

                if (LoginUtils.isPrivileges("POS_TAG")) {
                    tabList.add(EventLabel(-999, mActivity.getString(R.string.pos_event), null, null, null))
                }

                // The motion tab needs both the camera's moving permission and the account
                // privilege.
                if (permission.moving && LoginUtils.isPrivileges("MOTION_DETECTION_EVENT")) {
                    tabList.add(EventLabel(-998, mActivity.getString(R.string.alarm_type_move), null, null, null))
                }
                groupAdapter.refreshList(tabList)
                // Selects the first tab at once; with an empty tabList updateSelect still requests
                // counts and hides the flow controls, then returns.
                updateSelect(0)
                // Hides the my-events entry because there are no AI labels to order or subscribe.
                binding.ivMyEvent.visibility = View.GONE
            }
        })
    }

    override fun createPresenter() = VideoEventPresenter()

    /**
     * When the fragment is shown again the recording segments of currentDate are reloaded, with
     * "-1" as device id when no device is set and a playback camera from getUlcDevice.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {// 显示
            val mPresenter = presenter
            if (mPresenter != null) {
                mPresenter.getDayData(mActivity, mDeviceData?.id ?: "-1", currentDate, mTimezone,
                    mDeviceData?.thirdpartType, getUlcDevice(mVideoModel?.mVideoRvc?.value?.deviceToken, 1, 2))
            }
        }
    }

    /**
     * No automatic fetch; loading is driven by updateSelect, pull-to-refresh and the day buttons.
     */
    override fun forceFetchData(): Boolean = false

    protected override fun fetchData() {

    }

    //aiAssistList(Camera事件权限)
    var permission: AiEventPermission = AiEventPermission(true, true, true)

    /**
     * Clears a1DeviceId so replays stop using the previous device's alternate id; autoRefresh
     * leads to onRefresh → updateSelect only once tabs exist.
     */
    fun setDeviceData(deviceData: Device?) {
        a1DeviceId = ""
        mDeviceData = deviceData
        if (!ListUtils.isEmpty<EventLabel>(tabList)) {
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * 更新选择  切换设备 和 事件变化时候变化
     */
    fun updateSelect(position: Int) {
        // Badge counts for every AI tab are requested before the position is checked, so even an
        // out-of-range position refreshes them; both date arguments are the day part of
        // mStartTime.
        presenter.getAiEventCount(
                this,
                getLabelIdList(),
                mDeviceData?.id,
                mDeviceData?.depId,
                DateChangeUtils.StringToString(mStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS, DateChangeUtils.DateStyle.YYYY_MM_DD),
                DateChangeUtils.StringToString(mStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS, DateChangeUtils.DateStyle.YYYY_MM_DD)
        )

        // Stored before dispatching so pull-to-refresh and mode toggles can repeat the same tab
        // later.
        tabSelectPosition = position

        // Worked out before the bounds check, so an invalid position or empty list also hides the
        // flow controls.
        val isPassengerFlow = position >= 0 && position < tabList.size && tabList[position].labelId == -996
        updateFlowControlsVisibility(isPassengerFlow)

        if (position < 0 || position >= tabList.size) return
        // Each branch only starts requests; the matching IVideoEventView callback fills dataList
        // later.
        when (tabList[position].labelId) {
            -996 -> {//客流事件
                requestFlowEventData()
            }

            -998 -> {//移动侦测
                presenter.getDetectionList(this, mStartTime, mEndTime, mDeviceData?.id.toString())
            }

            -999 -> {//惟客宝
                presenter.getPosList(this, mDeviceData?.id.toString(), currentDate, mDeviceData?.depId)
            }

            else -> {
                // Kept for the page requests that getAiEvent chains after each response.
                labelId = tabList[position].labelId
                //AI事件
                presenter.getEventTimeLine(this, mDeviceData?.depId, labelId, mutableListOf((mDeviceData?.id?.toInt()) ?: 0), mStartTime, mEndTime)
                // At the 5-minute zoom level raw records are paged through getAIItemList into
                // getAiEvent; otherwise getAIList returns hour summaries to getAiEventSum.
                if (isExpan) {
                    // Emptying fileClickSumTime makes getAiEvent append to the whole-day list
                    // rather than splice into one hour; dataList must be empty before page 1 is
                    // appended.
                    fileClickSumTime = ""
                    dataList.clear()
                    eventMap.clear()
                    pageNumber = 1
                    presenter.getAIItemList(mDeviceData?.depId, labelId, (mDeviceData?.id?.toInt()) ?: 0, mStartTime, mEndTime, pageNumber, pageSize)
                } else {
                    pageNumber = 1
                    presenter.getAIList(mDeviceData?.depId, labelId, (mDeviceData?.id?.toInt()) ?: 0, mStartTime, mEndTime)
                }
            }
        }


        // Reached only with a valid position because of the earlier return, so tabList[position]
        // is in range.
        groupAdapter.updataSelectPosition(position) // 现在事件类型
        eventAdapter.setLabel(tabList[position])
    }

    /**
     * Selects a tab from an outside request code: 0 POS, 1 motion, 2 AI (preferring the tab of
     * aiEventNew's label), 3 flow. Each return inside forEachIndexed leaves the whole function
     * because the lambda is inlined; with no match nothing changes.
     */
    fun fromVideoUpdateSelect(position: Int, aiEventNew: AiEventNew?) {
        // Cleared so getAiEvent does not auto-select the first record for this selection.
        isFromAiTask = false
        when (position) {
            0 -> {
                tabList.forEachIndexed { index, eventLabel ->
                    if (eventLabel.labelId == -999) {//惟客保
                        updateSelect(index)
                        binding.rvGroup.scrollToPosition(index)
                        return
                    }
                }
            }
            1 -> {
                tabList.forEachIndexed { index, eventLabel ->
                    if (eventLabel.labelId == -998) {//侦测事件
                        updateSelect(index)
                        binding.rvGroup.scrollToPosition(index)
                        return
                    }
                }

            }
            2 -> {
                // Prefers the tab whose labelId equals the event's label; otherwise falls back to
                // the first tab that is not -998 or -999.
                if (isContainFirstAIEvent(aiEventNew) != -1) {
                    updateSelect(isContainFirstAIEvent(aiEventNew))
                    binding.rvGroup.scrollToPosition(isContainFirstAIEvent(aiEventNew))
                    return
                }
                tabList.forEachIndexed { index, eventLabel ->
                    if (eventLabel.labelId != -998 && eventLabel.labelId != -999) {//AI事件(默认)
                        updateSelect(index)
                        binding.rvGroup.scrollToPosition(index)
                        return
                    }
                }
            }
            3 -> {//客流事件
                tabList.forEachIndexed { index, eventLabel ->
                    if (eventLabel.labelId == -996) {
                        updateSelect(index)
                        binding.rvGroup.scrollToPosition(index)
                        return
                    }
                }
            }

        }

    }

    /**
     * Set by fromAiTask and consumed by the first non-empty page in getAiEvent, which then selects
     * the first record and replays its createTime.
     */
    var isFromAiTask = false
    /**
     * Zooms the ruler to the 5-minute level and selects the AI tab for aiEventNew, falling back
     * the same way as fromVideoUpdateSelect.
     */
    fun fromAiTask(aiEventNew: AiEventNew?) {
        isFromAiTask = true
        binding.timeRuler.setScaleLevel(Level.LEVEL_UNIT_5_MIN)
        if (isContainFirstAIEvent(aiEventNew) != -1) {
            updateSelect(isContainFirstAIEvent(aiEventNew))
            binding.rvGroup.scrollToPosition(isContainFirstAIEvent(aiEventNew))
            return
        }
        tabList.forEachIndexed { index, eventLabel ->
            if (eventLabel.labelId != -998 && eventLabel.labelId != -999) {//AI事件(默认)
                updateSelect(index)
                binding.rvGroup.scrollToPosition(index)
                return
            }
        }
    }

    /**
     * Alternate id received in getA1DeviceIdSuccess; whenever it is non-empty it replaces
     * mDeviceData.id in every replay callback.
     */
    var a1DeviceId: String? = ""

    /**
     * The large or small list view is restored from the "AI_EVENT_VIEW" key, defaulting to large,
     * before the adapter is built.
     */
    override fun initialize() {
        isLarge = EasyDataStore.getData(mActivity, "AI_EVENT_VIEW", true)
        binding.ivSwitch.setImageResource(if (isLarge) R.drawable.ico_ai_large_view else R.drawable.ico_ai_small_view)
        currentDate = TimeUtil.currentDate

        // Day bounds start as the whole current day, so the first queries cover 00:00:00 to
        // 23:59:59.
        mStartTime = "$currentDate 00:00:00"
        mEndTime = "$currentDate 23:59:59"

        // The list and ruler share one scale gesture detector, so pinching the list zooms the
        // ruler.
        binding.rvEvent.setMDragView(binding.timeRuler)
        binding.timeRuler.setScaleGestureDetector(binding.rvEvent.scaleGestureDetector)
        // Starting at the 1-hour level means isExpan stays false and hour summaries are listed
        // first.
        binding.timeRuler.scaleLevel = Level.LEVEL_UNIT_1_HOUR
        binding.timeRuler.setOnCursorListener(object : TimeRulerView.OnCursorListener {
            // Only clears the flag set by the list's scroll listener.
            override fun onProgressChanged(cursorTimeValue: Long) {
                if (isCursorTimeValueChanging) { // 拖拽的放开拖拽属性
                    isCursorTimeValueChanging = false
                }
            }

            // After a drag ends, the ruler reaching 00:00:00 or 23:59:59 steps to the previous or
            // next day through the day buttons; otherwise the list scrolls to the nearest event
            // and replay starts, either snapped into a recorded segment or onto a nearby event.
            override fun onScrollFinished(cursorTimeValue: Long) {
                val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                val time = dateFormat.format(Date(cursorTimeValue))
                binding.tcvCursor.text = time
                if (time == "00:00:00") {
                    binding.ivDown.performClick()
                    return
                }

                if (time == "23:59:59") {
                    binding.ivUp.performClick()
                    return
                }
                // The list follows the cursor first, whether or not there is recording at that
                // time.
                ShortLetterUtils.moveToPosition(binding.rvEvent, binding.rvEvent.layoutManager as LinearLayoutManager, eventAdapter.getNearestPosition(cursorTimeValue))
                var replayTime = cursorTimeValue

                val segments = binding.timeRuler.data

                // Sorted by start so lastOrNull and firstOrNull below find the segments just
                // before and after the cursor.
                val sortedSegments = segments.sortedWith { obj, other -> obj.startTimeInMillisecond.compareTo(other.startTimeInMillisecond) }

                // 当前游标时间
                val currentTime = binding.timeRuler.cursorTimeValue

                if (sortedSegments.isEmpty()) {
                    return
                }

                // 查找时间段
                val targetSegment = sortedSegments.firstOrNull { it.startTimeInMillisecond <= currentTime && it.endTimeInMillisecond >= currentTime } ?: run {
                    // 如果当前时间不在任何时间段内，找到最近的时间段
                    val previousSegment = sortedSegments.lastOrNull { it.endTimeInMillisecond < currentTime }
                    // Outside every segment, the closer edge of the neighbouring segments is
                    // chosen.
                    val nextSegment = sortedSegments.firstOrNull { it.startTimeInMillisecond > currentTime }

                    // 从前后时间段中查找最近的时间
                    val nearestTime = if (previousSegment != null && nextSegment != null) {
                        // Example: cursor 10:05, previous segment ends 10:00, next starts 10:20;
                        // the gaps are 5 and 15 minutes, so replay jumps to 10:00. Equal gaps pick
                        // the next segment's start.
                        if (currentTime - previousSegment.endTimeInMillisecond < nextSegment.startTimeInMillisecond - currentTime) {
                            previousSegment.endTimeInMillisecond
                        } else {
                            nextSegment.startTimeInMillisecond
                        }
                    } else {
                        // With only one neighbour its edge is used; with none the value is -1,
                        // compared as Long below.
                        previousSegment?.endTimeInMillisecond ?: nextSegment?.startTimeInMillisecond ?: -1
                    }

                    // 如果没有找到合适的时间段
                    if (nearestTime == -1L) {
                        return
                    }

                    // 回放并设置游标时间
                    mCallback?.onReplayHistory(
                            DateChangeUtils.timestampToDateTime(nearestTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS),
                            if (TextUtils.isEmpty(a1DeviceId)) mDeviceData?.id else a1DeviceId
                    )
                    // The cursor is moved onto the recorded time so ruler and playback agree.
                    binding.timeRuler.cursorTimeValue = nearestTime
                    return
                }

                // 当前时间在时间段内，查找最近的事件位置
                val timeValue = eventAdapter.getNearestPosition(cursorTimeValue)

                // No event in the list, so playback starts exactly at the cursor.
                if (timeValue == -1) {
                    mCallback?.onReplayHistory(
                            DateChangeUtils.timestampToDateTime(cursorTimeValue, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS),
                            if (TextUtils.isEmpty(a1DeviceId)) mDeviceData?.id else a1DeviceId
                    )
                    return
                }

                val timeEntity = eventAdapter.mList.get(eventAdapter.getNearestPosition(cursorTimeValue))
                val closestPhotoTime = eventAdapter.getTimeFromEntity(timeEntity)

                // Snaps to an event within 2 × 60 × 1000 = 120000 ms. Example: cursor 10:03:00 and
                // event 10:04:30 are 90 s apart, so cursor, label and replay move to 10:04:30; an
                // event at 10:06:00 would not snap.
                if (closestPhotoTime != -1L && abs(currentTime - closestPhotoTime) <= 2 * 60 * 1000L) {
                    binding.timeRuler.cursorTimeValue = closestPhotoTime
                    binding.tcvCursor.text = dateFormat.format(Date(closestPhotoTime))
                    replayTime = closestPhotoTime
                    var first = eventAdapter.mList.get(eventAdapter.getNearestPosition(cursorTimeValue))
                    // Hour summary rows are never highlighted; only record rows get
                    // selectPosition.
                    if (first is AiEventSum) {

                    } else {
                        eventAdapter.selectPosition = eventAdapter.getNearestPosition(cursorTimeValue)
                        eventAdapter.notifyDataSetChanged()
                    }
                }

                mCallback?.onReplayHistory(
                        DateChangeUtils.timestampToDateTime(replayTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS),
                        if (TextUtils.isEmpty(a1DeviceId)) mDeviceData?.id else a1DeviceId
                )
            }
        })
        // The 5-minute level switches to per-record listing, the 1-hour and 2-hour levels to hour
        // summaries, and the 10-minute level keeps whatever mode is active.
        binding.timeRuler.setOnScaleListener(object : ScaleTimeRulerView.OnScaleListener {
            override fun onScale(level: Level) {
                when (level) {
                    Level.LEVEL_UNIT_10_MIN -> {
                    }

                    Level.LEVEL_UNIT_5_MIN -> {
                        updateEventExpandMode(true)
                    }

                    Level.LEVEL_UNIT_2_HOUR -> {
                        updateEventExpandMode(false)
                    }

                    Level.LEVEL_UNIT_1_HOUR -> {
                        updateEventExpandMode(false)
                    }
                }
            }
        })
        binding.tcvCursor.text = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(binding.timeRuler.cursorTimeValue))



        // A tab tap stores its labelId and then reloads through updateSelect.
        groupAdapter = ItemGroupEventAdapter(mActivity) { i, eventLabel ->
            labelId = eventLabel.labelId
            updateSelect(i)
        }
        binding.rvGroup.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGroup.adapter = groupAdapter

        // Four callbacks: tapping an hour row expands it, tapping a record moves the cursor and
        // replays, tapping a POS ticket replays with the ticket id, and tapping a V2 flow category
        // fills its records.
        eventAdapter = ItemEventAdapter(mActivity, { aiEventSum ->
            when (tabList[tabSelectPosition].labelId) {
                -999 -> {//惟客保
                    // POS and detection hours expand locally from the maps filled when grouping.
                    // Example: the summary at index 2 holds 3 tickets; they are inserted at 3..5
                    // and the summary removed, so they sit at 2..4.
                    posEventMap.forEach { (key, value) ->
                        if (key == aiEventSum.sumTime) {
                            for (index in 0 until dataList.size) {
                                val eventBaseEntity = dataList[index]
                                if (eventBaseEntity is AiEventSum && eventBaseEntity.sumTime == aiEventSum.sumTime) {
                                    dataList.addAll(index + 1, value)
                                    dataList.removeAt(index)
                                    break
                                }
                            }
                            eventAdapter.refreshList(dataList)
                        }
                    }
                }
                -998 -> {//侦测事件
                    // Same in-place expansion as the POS branch, using detectionEventMap.
                    detectionEventMap.forEach { (key, value) ->
                        if (key == aiEventSum.sumTime) {
                            for (index in 0 until dataList.size) {
                                val eventBaseEntity = dataList[index]
                                if (eventBaseEntity is AiEventSum && eventBaseEntity.sumTime == aiEventSum.sumTime) {
                                    dataList.addAll(index + 1, value)
                                    dataList.removeAt(index)
                                    break
                                }
                            }
                            eventAdapter.refreshList(dataList)
                        }
                    }
                }
                -996 -> {//客流事件
                    // In V1 flow mode an hour row asks only for that hour, from HH:00:00 to
                    // HH:59:59; getFlowExpand splices the answer in where the row was.
                    pageNumber = 1
                    flowFileClickSumTime = aiEventSum.sumTime
                    presenter.getFlowEventExpand(this, mDeviceData?.depId, "${aiEventSum.sumTime}:00:00", "${aiEventSum.sumTime}:59:59",
                        mDeviceData?.id, getCurrentFlowType(), pageNumber, pageSize)
                }
                else -> {//其他
                    // AI hours are fetched the same way and spliced in by getAiEvent through
                    // fileClickSumTime.
                    pageNumber = 1
                    fileClickSumTime = aiEventSum.sumTime
                    presenter.getAIItemList(mDeviceData?.depId, labelId, (mDeviceData?.id?.toInt()) ?: 0,
                        "${aiEventSum.sumTime}:00:00",
                        "${aiEventSum.sumTime}:59:59",
                        pageNumber, pageSize)
                }
            }
        }, {
            // Moves the cursor to the record's time before asking the host to replay it.
            binding.timeRuler.setCursorTimeValue(DateChangeUtils.transForMills(it))
            mCallback?.onReplayHistory(it, if (TextUtils.isEmpty(a1DeviceId)) mDeviceData?.id else a1DeviceId)
        }, { it, id ->
            binding.timeRuler.setCursorTimeValue(DateChangeUtils.transForMills(it))
            // The POS variant also passes the ticket id to the host.
            mCallback?.onPosReplayHistory(it, if (TextUtils.isEmpty(a1DeviceId)) mDeviceData?.id else a1DeviceId, id)
        }, { index, period, category ->
            updateFlowSummaryV2CategoryRecords(index, period, category)
        })
        // Set before the adapter is attached to the RecyclerView.
        eventAdapter.setHasStableIds(true)
        eventAdapter.changeLarge(isLarge)
        binding.rvEvent.layoutManager = NoScrollLinearLayoutManager(mActivity)
        binding.rvEvent.adapter = eventAdapter


        // When scrolling stops (state 0 is idle), the cursor jumps to the time of the first
        // visible row and the flag tells the ruler listener the change came from the list.
        binding.rvEvent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    // 拖拽的时候不需要进行时间改变
                    isCursorTimeValueChanging = true
                    binding.timeRuler.cursorTimeValue = eventAdapter.getNearestTime(firstVisiblePosition)
                    val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    val time = dateFormat.format(Date(binding.timeRuler.cursorTimeValue))
                    binding.tcvCursor.text = time
                }
            }
        })

        // Only pull-to-refresh is enabled; further pages are already chained by the response
        // handlers.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)

        bottomMyEventDialog = BottomMyEventDialog(mActivity, object : BottomMyEventDialog.OnDialogClickListener {
            override fun onItemClick(position: Int) {
                binding.rvGroup.scrollToPosition(position)
                // The label is read from groupAdapter's list, which mirrors tabList after
                // refreshList.
                labelId = groupAdapter.mList[position]?.labelId ?: 0
                updateSelect(position)
            }

            override fun onEventSubscribe() {
                // Deep copies let the subscription dialog be edited without changing tabList until
                // it is confirmed.
                tempSubscribeList = ListUtils.deepCopy(tabList)
                tempUnSubscribeList = ListUtils.deepCopy(unSubscribeList)
                bottomEventSubscribe.updateList(tabList, unSubscribeList)
                bottomEventSubscribe.showDialog()
            }

            // Reorders tabs while keeping the selected label: it is looked up with indexOf
            // (equals) in the new order and falls back to index 0 when absent.
            override fun onSortSubscribe(subscribeEventList: MutableList<EventLabel>) {
                val size = tabList.size
                val selectLabel = if (tabSelectPosition in 0 until size) {
                    tabList[tabSelectPosition]
                } else {
                    null
                }

                tabList.clear()
                tabList.addAll(subscribeEventList)

                tabSelectPosition = if (selectLabel != null) {
                    tabList.indexOf(selectLabel)
                } else {
                    0
                }

                if (tabSelectPosition == -1) {
                    tabSelectPosition = 0
                }

                groupAdapter.selectPosition = tabSelectPosition
                groupAdapter.refreshList(tabList)
                bottomMyEventDialog.updateList(tabList, tabSelectPosition)
                //更新最新事件订阅顺序
                presenter.subscribeEvent(this@VideoEventFragment, subscribeEventList)
            }
        })
        // Confirming the dialog replaces tabList and unSubscribeList with its lists, reselects,
        // reloads and saves the new subscription order.
        bottomEventSubscribe = BottomEventSubscribeDialog(mActivity, object : BottomEventSubscribeDialog.OnDialogClickListener {
            override fun onEventSubscribe() {
                tabList = ListUtils.deepCopy(bottomEventSubscribe.getSubscribeList())
                unSubscribeList = ListUtils.deepCopy(bottomEventSubscribe.getUnSubscribeList())
                // Must run before groupAdapter.refreshList: getSubscribePosition reads the old
                // selected label from groupAdapter.mList and finds its index in the new tabList.
                tabSelectPosition = getSubscribePosition()
                groupAdapter.refreshList(tabList)
                binding.rvGroup.scrollToPosition(tabSelectPosition)
                bottomMyEventDialog.updateList(tabList, tabSelectPosition)
                updateSelect(tabSelectPosition)
                presenter.subscribeEvent(this@VideoEventFragment, tabList)
            }

            // Subscribing moves the item to the front of the subscribed list.
            override fun onSubscribeItemClick(position: Int) {
                tempSubscribeList.add(0, tempUnSubscribeList[position])
                tempUnSubscribeList.removeAt(position)
                bottomEventSubscribe.updateList(tempSubscribeList, tempUnSubscribeList, position, true)
            }

            // Unsubscribing moves the item to the end of the unsubscribed list.
            override fun onunSubscribeItemClick(position: Int) {
                tempUnSubscribeList.add(tempSubscribeList[position])
                tempSubscribeList.removeAt(position)
                bottomEventSubscribe.updateList(tempSubscribeList, tempUnSubscribeList)
            }
        })

        addEvent()
    }

    /**
     * Wires the buttons: back, refresh, date picking, day steps, zoom, my events, view size and
     * the flow mode controls.
     */
    private fun addEvent() {
        binding.ivBack.setOnClickListener {
            mCallback?.onBack()
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reloads whatever tab is selected, for the current day bounds.
                updateSelect(tabSelectPosition)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })

        // 日期切换
        binding.llTimeSelect.setOnClickListener {
            selectTimeDialog()
        }
        // 上一天在下一天
        binding.ivUp.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return@setOnClickListener
            }
            // Advancing ends with autoRefresh, which reloads the selected tab for the new day.
            incrementCurrentDate()
        }
        binding.ivDown.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return@setOnClickListener
            }
            decrementCurrentDate()
        }

        // 放大 缩小
        binding.ivAdd.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return@setOnClickListener
            }
            // Zooms in by animating the ruler scale 1 → 70 over 600 ms, then steps the level one
            // finer (2h → 1h → 10 min → 5 min; 5 min goes to 1h) and resets the scale to 1.
            val animator: ValueAnimator = ValueAnimator.ofFloat(1f, 70f)
            animator.interpolator = LinearInterpolator()
            animator.duration = 600
            animator.addUpdateListener { valueAnimator -> binding.timeRuler.setScale((valueAnimator.animatedValue as Float)) }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(valueAnimator: Animator) {
                    when (binding.timeRuler.scaleLevel) {
                        Level.LEVEL_UNIT_2_HOUR -> binding.timeRuler.scaleLevel = Level.LEVEL_UNIT_1_HOUR
                        Level.LEVEL_UNIT_1_HOUR -> binding.timeRuler.scaleLevel = Level.LEVEL_UNIT_10_MIN
                        Level.LEVEL_UNIT_5_MIN -> binding.timeRuler.scaleLevel = Level.LEVEL_UNIT_1_HOUR
                        Level.LEVEL_UNIT_10_MIN -> binding.timeRuler.scaleLevel = Level.LEVEL_UNIT_5_MIN
                    }
                    binding.timeRuler.setScale(1f)
                }
            })
            animator.start()
        }
        binding.ivMin.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600, TAG)) {
                return@setOnClickListener
            }
            // Zooms out by animating 150 → 1, then steps coarser (10 min → 1h, 5 min → 10 min, 1h
            // → 2h); at 2h the level stays.
            val animator: ValueAnimator = ValueAnimator.ofFloat(150f, 1f)
            animator.interpolator = LinearInterpolator()
            animator.duration = 600
            animator.addUpdateListener { valueAnimator -> binding.timeRuler.setScale((valueAnimator.animatedValue as Float)) }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(valueAnimator: Animator) {
                    when (binding.timeRuler.scaleLevel) {
                        Level.LEVEL_UNIT_1_HOUR -> binding.timeRuler.scaleLevel = Level.LEVEL_UNIT_2_HOUR
                        Level.LEVEL_UNIT_10_MIN -> binding.timeRuler.scaleLevel = Level.LEVEL_UNIT_1_HOUR
                        Level.LEVEL_UNIT_5_MIN -> binding.timeRuler.scaleLevel = Level.LEVEL_UNIT_10_MIN
                        Level.LEVEL_UNIT_2_HOUR -> {}
                    }
                    binding.timeRuler.setScale(1f)
                }
            })
            animator.start()
        }
        binding.ivMyEvent.setOnClickListener {
            bottomMyEventDialog.updateList(tabList, tabSelectPosition)
            bottomMyEventDialog.showDialog()
        }
        // 大小视图切换
        binding.ivSwitch.setOnClickListener {
            // Stored under the same key initialize reads, so the choice survives restarts.
            isLarge = !isLarge
            binding.ivSwitch.setImageResource(if (isLarge) R.drawable.ico_ai_large_view else R.drawable.ico_ai_small_view)
            eventAdapter.changeLarge(isLarge)
            eventAdapter.notifyDataSetChanged()
            EasyDataStore.putData(mActivity, "AI_EVENT_VIEW", isLarge)
        }

        // 客流模式切换：人数 ↔ 次数
        binding.tvFlowPeople.setOnClickListener { onFlowModeSelected(true) }
        binding.tvFlowVisits.setOnClickListener { onFlowModeSelected(false) }
        // 客流整点开关切换
        binding.ivFlowFixed.setOnClickListener {
            // The view's selected state doubles as the stored fixed-hour mode passed on.
            it.isSelected = !it.isSelected
            onFlowFixedSelectionChanged(it.isSelected)
        }
    }

    /**
     * 请求AiEvent总记录count
     */
    override fun getAiEventSum(eventList: List<AiEventSum>) {
        // Stops the refresh indicator before the empty check so it also ends on empty results.
        binding.refreshLayout.finishRefresh()
        if (eventList.isEmpty()) {//当前列表为空
            eventAdapter.clearList()
            eventAdapter.notifyDataSetChanged()
            binding.stateView.showEmpty()
            return
        }
        binding.stateView.showContent()
        dataList.clear()
        dataList.addAll(eventList)
        eventAdapter.refreshList(dataList)
        // A placeholder per hour; its records are filled when that hour is expanded in getAiEvent.
        eventList.forEach { eventMap[it.sumTime] = AiItemEvent(null, 0, 0, 0, 0) }
    }

    /**
     * 请求AiEvent列表
     */
    override fun getAiEvent(aiEventBean: AiItemEvent) {
        binding.refreshLayout.finishRefresh()
        hasMoreData = aiEventBean.pages > aiEventBean.current
        // Two modes: with an expanded hour the records replace that hour's summary row; otherwise
        // they form or extend the whole-day list.
        if (!fileClickSumTime.isNullOrEmpty()) {//点击汇总
            if (pageNumber == 1) {//刷新
                for (index in 0 until dataList.size) {
                    val eventBaseEntity = dataList[index]
                    if (eventBaseEntity is AiEventSum && eventBaseEntity.sumTime == fileClickSumTime) {
                        // The first page of an hour is kept in eventMap as well, and later pages
                        // are added to it.
                        eventMap[fileClickSumTime]?.records = aiEventBean.records
                        aiEventBean.records?.let { dataList.addAll(index + 1, it) }
                        dataList.removeAt(index)
                        eventEndPosition = index + pageSize
                        break
                    }
                }
                eventAdapter.refreshList(dataList)
            } else {//加载更多
                isLoading = false
                aiEventBean.records?.let {
                    eventMap[fileClickSumTime]?.records?.addAll(it)
                }
                // Later pages are inserted where the previous page ended, so hours below the
                // expanded one stay after it.
                aiEventBean.records?.let { dataList.addAll(eventEndPosition, it) }
                eventEndPosition += pageSize
                eventAdapter.refreshList(dataList)
            }
        } else {
            if (pageNumber == 1) {//刷新
                if (ListUtils.isEmpty(aiEventBean.records)) {//当前列表为空
                    eventAdapter.clearList()
                    eventAdapter.notifyDataSetChanged()
                    binding.stateView.showEmpty()
                    return
                } else {
                    // Only the first page after fromAiTask selects its first record, moves the
                    // cursor and replays it.
                    if (isFromAiTask) {
                        isFromAiTask = false
                        eventAdapter.selectPosition = 0
                        binding.timeRuler.setCursorTimeValue(DateChangeUtils.transForMills(aiEventBean.records?.get(0)?.createTime))
                        mCallback?.onReplayHistory(
                                aiEventBean.records?.get(0)?.createTime,
                                if (TextUtils.isEmpty(a1DeviceId)) mDeviceData?.id else a1DeviceId
                        )
                    }
                }
                binding.stateView.showContent()
                totalNum = aiEventBean.total
                // Appends without clearing; updateSelect clears dataList before requesting page 1
                // in this mode.
                aiEventBean.records?.let { dataList.addAll(it) }

                eventAdapter.refreshList(dataList)
            } else {//加载更多
                isLoading = false
                // If records were added since the last page, the same number of leading items here
                // repeat rows already shown and are dropped, up to the page size.
                if (totalNum < aiEventBean.total) {//判断总数是否改变
                    val deNum = aiEventBean.total - totalNum
                    aiEventBean.records?.let {
                        it.subList(0, Math.min(deNum, it.size)).clear()
                        dataList.addAll(it)
                    }
                } else {
                    aiEventBean.records?.let { dataList.addAll(it) }
                }

                totalNum = aiEventBean.total
                eventAdapter.refreshList(dataList)
            }
        }

        // Requests the next page for the same window: the expanded hour if one is set, else the
        // whole day.
        if (hasMoreData) {
            pageNumber++
            presenter.getAIItemList(
                    mDeviceData?.depId,
                    labelId,
                    (mDeviceData?.id?.toInt()) ?: 0,
                    if (TextUtils.isEmpty(fileClickSumTime)) mStartTime else "$fileClickSumTime:00:00",
                    if (TextUtils.isEmpty(fileClickSumTime)) mEndTime else "$fileClickSumTime:59:59",
                    pageNumber, pageSize
            )
        }
    }

    /**
     * Ruler marks for the tickets are built by PosListLoader on the Default dispatcher while the
     * list is filled here on the main thread.
     */
    override fun getPosListSuccess(iposTickets: List<IposTicket>?) {
        binding.refreshLayout.finishRefresh()
        if (iposTickets.isNullOrEmpty()) {
            // Clearing the POS marks on empty results keeps the ruler from showing the previous
            // day or device.
            binding.timeRuler.setPosData(null)
            eventAdapter.clearList()
            eventAdapter.notifyDataSetChanged()
            binding.stateView.showEmpty()
            return
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            PosListLoader(iposTickets, this@VideoEventFragment)()
        }

        binding.stateView.showContent()
        dataList.clear()
        // At the 5-minute level every ticket is listed; otherwise one summary row per hour,
        // expandable from posEventMap.
        if (isExpan) {//放大
            dataList.addAll(iposTickets)
        } else {
            dataList.addAll(groupPosListByHour(iposTickets))
        }
        eventAdapter.refreshList(dataList)
    }


    override fun getDetectionList(detectionList: List<DetectionEvent>?) {
        binding.refreshLayout.finishRefresh()
        if (detectionList.isNullOrEmpty()) {
            eventAdapter.clearList()
            eventAdapter.notifyDataSetChanged()
            binding.stateView.showEmpty()
            binding.timeRuler.setDetectionData(null)
            return
        }
        // Detection marks are built off the main thread; an empty result cleared them above.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            setDetectionSegments(detectionList)
        }


        binding.stateView.showContent()
        dataList.clear()
        // Same listing rule as POS: raw detections when expanded, else hour summaries.
        if (isExpan) {//放大
            dataList.addAll(detectionList)
        } else {
            dataList.addAll(groupDetectionListByHour(detectionList))
        }

        eventAdapter.refreshList(dataList)
    }


    /**
     * A null segment list leads to asking for the alternate device id; getA1DeviceIdSuccess then
     * re-requests the day with it.
     */
    override fun getDayDataSuccess(tagId: Int, videoTimeInfoList: ArrayList<RecordDataExistTimeSegment>?) {
        if (videoTimeInfoList == null) {
            presenter.getA1DeviceId(this, mDeviceData?.id)
        } else {
            binding.timeRuler.setData(videoTimeInfoList)
        }
    }

    /**
     * Only stops the refresh indicator; the list keeps its previous content.
     */
    override fun getFailure(msg: String?) {
        binding.refreshLayout.finishRefresh()
    }


    /**
     * Builds tabs once labels arrive. Without subscriptions the fixed tabs come first, then every
     * label; with subscriptions the fixed tabs join the label list and tabList follows the
     * subscription order.
     */
    override fun getEventLabelSuccess(eventLabelList: MutableList<EventLabel>) {
        if (ListUtils.isEmpty(subscribeEvent)) {
            if (LoginUtils.isPrivileges("PASSENGER_FLOW_EVENT")) {
                tabList.add(EventLabel(-996, mActivity.getString(R.string.flow_event), null, null, null))
            }
            if (LoginUtils.isPrivileges("POS_TAG")) {
                tabList.add(EventLabel(-999, mActivity.getString(R.string.pos_event), null, null, null))
            }
            if (permission.moving && LoginUtils.isPrivileges("MOTION_DETECTION_EVENT")) {
                tabList.add(EventLabel(-998, mActivity.getString(R.string.alarm_type_move), null, null, null))
            }
            tabList.addAll(eventLabelList)
        } else {

            if (LoginUtils.isPrivileges("PASSENGER_FLOW_EVENT")) {
                eventLabelList.add(EventLabel(-996, mActivity.getString(R.string.flow_event), null, null, null))
            }

            if (LoginUtils.isPrivileges("POS_TAG")) {
                eventLabelList.add(EventLabel(-999, mActivity.getString(R.string.pos_event), null, null, null))
            }

            if (permission.moving && LoginUtils.isPrivileges("MOTION_DETECTION_EVENT")) {
                eventLabelList.add(EventLabel(-998, mActivity.getString(R.string.alarm_type_move), null, null, null))
            }

            // Keeps the subscription order, skipping ids with no label. Example: subscriptions
            // [12, -996] with both labels present give tabs [label 12, flow]; if nothing matches,
            // every label is shown.
            for (i in 0 until subscribeEvent.size) {
                for (eventLabelIndex in 0 until eventLabelList.size) {
                    if (subscribeEvent[i].id == eventLabelList[eventLabelIndex].labelId) {
                        tabList.add(eventLabelList[eventLabelIndex])
                        break
                    }
                }
            }

            if (ListUtils.isEmpty(tabList)) {
                tabList.addAll(eventLabelList)
            }
        }
        groupAdapter.refreshList(tabList)


        //订阅转取消订阅
        unSubscribeList.clear()
        // Whatever is not in tabList becomes unsubscribed; for each tab the first entry with the
        // same labelId is removed.
        unSubscribeList.addAll(eventLabelList)

        for (tabIndex in 0 until tabList.size) {
            for (unSubscribeIndex in 0 until unSubscribeList.size) {
                if (tabList[tabIndex].labelId == unSubscribeList[unSubscribeIndex].labelId) {
                    unSubscribeList.removeAt(unSubscribeIndex)
                    break
                }
            }
        }


        // Fresh working copies for the subscription dialog, matching the lists just built.
        tempSubscribeList = ListUtils.deepCopy(tabList)
        tempUnSubscribeList = ListUtils.deepCopy(unSubscribeList)

    }

    override fun getEventTimeLineSuccess(eventTimeLineList: List<AiEventTime>) {
        // Timeline segments for the ruler are built on the Default dispatcher.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            setEventTimeLineSegments(eventTimeLineList)
        }
    }

    /**
     * A null reply counts as no subscriptions; labels are requested only after subscribeEvent is
     * stored, so getEventLabelSuccess always sees it.
     */
    override fun getSubscribeEventSuccess(eventList: List<SubscribeEvent>?) {
        subscribeEvent = eventList ?: ArrayList()
        presenter.getEventLabelList(this)
    }

    /**
     * 以小时为单位分组移动侦测列表
     * 生成了总列表以及各小时列表集合
     */
    fun groupDetectionListByHour(detectionList: List<DetectionEvent>): List<AiEventSum> {
        // Groups by the first 13 characters of createTime, "yyyy-MM-dd HH" for "yyyy-MM-dd
        // HH:mm:ss"; groupBy keeps first-seen key order, so summaries follow the input order, and
        // each uses its first detection's picture. createTime needs at least 13 characters.
        detectionEventMap.clear()
        val events: MutableList<AiEventSum> = ArrayList()
        val groupedMap = detectionList.groupBy { it.createTime.substring(0, 13) }
        groupedMap.forEach { (hour, group) ->
            detectionEventMap[hour] = group as MutableList<DetectionEvent>
            events.add(AiEventSum(group.size, group[0].picUrl, hour))
        }
        return events
    }


    /**
     * 以小时为单位分组惟客保列表
     * 生成了总列表以及各小时列表集合
     */
    fun groupPosListByHour(posList: List<IposTicket>): List<AiEventSum> {
        // Same hour grouping over ticketTimeStr; POS summaries carry an empty picture.
        posEventMap.clear()
        val events: MutableList<AiEventSum> = ArrayList()
        val groupedMap = posList.groupBy { it.ticketTimeStr.substring(0, 13) }
        groupedMap.forEach { (hour, group) ->
            posEventMap[hour] = group as MutableList<IposTicket>
            events.add(AiEventSum(group.size, "", hour))
        }
        return events
    }

    /**
     * True only while the ruler is at the 5-minute level; changed through updateEventExpandMode,
     * which reloads the tab.
     */
    var isExpan = false


    companion object {
        /**
         * Creates the fragment with device, timezone and callback assigned directly to its fields.
         */
        fun getInstance(mDeviceData: Device?, timeZone: Float, callback: IVideoEventCallback?): VideoEventFragment {
            val videoEventFragment = VideoEventFragment()
            videoEventFragment.mDeviceData = mDeviceData
            videoEventFragment.mTimezone = timeZone
            videoEventFragment.mCallback = callback
            return videoEventFragment
        }
    }

    /**
     * Host receiving replay and back requests; all replay paths here go through it.
     */
    var mCallback: IVideoEventCallback? = null // 事件回调

    /**
     * Ruler-driven replays send times in DateChangeUtils' YYYY_MM_DD_HH_MM_SS style; deviceId is
     * a1DeviceId when set, else the device id.
     */
    interface IVideoEventCallback {
        fun onReplayHistory(time: String?, deviceId: String?)
        fun onPosReplayHistory(time: String?, deviceId: String?, id: Int)
        fun onBack()
    }

    /**
     * AI counterpart of flowFileClickSumTime: the hour prefix being expanded, or empty for
     * whole-day paging.
     */
    var fileClickSumTime: String? = ""
    var isLarge: Boolean = true

    /**
     * 打开日期选择弹窗
     */
    fun selectTimeDialog() {
        // Pre-selects the calendar on currentDate split as year, month, day; a parse failure only
        // leaves the dialog's default day.
        val dialog = TeldaTroCalendarSelectDialog()
        if (!StringUtils.isBlank(currentDate)) {
            val spiltArr = currentDate.split("-")
            try {
                dialog.setDefaultDay(spiltArr[0].toInt(), spiltArr[1].toInt(), spiltArr[2].toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        dialog.setOnClick(CalendarDateSelectCallback(dialog, this))
        // Shown only while attached to an activity; otherwise nothing happens.
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null) {
            dialog.show(fragmentManager, "Dialog")
        }
    }

    /**
     * 上一天
     */
    fun decrementCurrentDate() {
        // Adding −1 to DAY_OF_YEAR rolls across month and year ends, so the first of a month
        // becomes the last day of the previous month.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = dateFormat.parse(currentDate)
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        currentDate = dateFormat.format(calendar.time)

        mStartTime = "$currentDate 00:00:00"
        mEndTime = "$currentDate 23:59:59"
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Today shows only the short "today" text; other days show a two-digit day and a month
        // label, e.g. month 3 becomes "03".
        if (currentDate == TimeUtil.currentDate) {
            binding.tvDay.text = mActivity.getString(R.string.short_today)
            binding.tvMonth.visibility = View.GONE
        } else {
            val date: String = if (month < 10) {
                "0$month"
            } else {
                month.toString()
            }
            if (LanguageUtils.isCJK(mActivity)) {
                binding.tvMonth.text = date + mActivity.getString(R.string.month)
            } else {
                binding.tvMonth.text = DateChangeUtils.getMonthShortDot(date)
            }
            binding.tvDay.text = if (day < 10) "0$day" else day.toString()
            binding.tvMonth.visibility = View.VISIBLE
        }
        // The ruler is re-ranged to the new day before recording segments and events are reloaded.
        binding.timeRuler.setRange(DateChangeUtils.formatDateToMllionSeconds(mStartTime), DateChangeUtils.formatDateToMllionSeconds(mEndTime), null)
        presenter?.getDayData(mActivity, mDeviceData?.id ?: "-1", currentDate, mTimezone,
            mDeviceData?.thirdpartType, getUlcDevice(mVideoModel?.mVideoRvc?.value?.deviceToken, 1, 2))
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 下一天
     */
    fun incrementCurrentDate() {
        // Stays on the current day when DateChangeUtils.compareDate(currentDate) returns false.
        if (!DateChangeUtils.compareDate(currentDate)) {
            return
        }

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = dateFormat.parse(currentDate)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        currentDate = dateFormat.format(calendar.time)
        mStartTime = "$currentDate 00:00:00"
        mEndTime = "$currentDate 23:59:59"
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        if (currentDate == TimeUtil.currentDate) {
            binding.tvDay.text = mActivity.getString(R.string.short_today)
            binding.tvMonth.visibility = View.GONE
        } else {
            val date: String = if (month < 10) {
                "0$month"
            } else {
                month.toString()
            }
            if (LanguageUtils.isCJK(mActivity)) {
                binding.tvMonth.text = date + mActivity.getString(R.string.month)
            } else {
                binding.tvMonth.text = DateChangeUtils.getMonthShortDot(date)
            }
            binding.tvDay.text = if (day < 10) "0$day" else day.toString()
            binding.tvMonth.visibility = View.VISIBLE
        }
        binding.timeRuler.setRange(DateChangeUtils.formatDateToMllionSeconds(mStartTime), DateChangeUtils.formatDateToMllionSeconds(mEndTime), null)
        presenter?.getDayData(mActivity, mDeviceData?.id ?: "-1", currentDate, mTimezone,
            mDeviceData?.thirdpartType, getUlcDevice(mVideoModel?.mVideoRvc?.value?.deviceToken, 1, 2))

        binding.refreshLayout.autoRefresh()
    }

    /**客流事件*/

    override fun getFlowPeriod(flowList: List<FlowPeriod>, flowType: Int) {
        // V1 period replies are dropped in fixed-hour mode or when the flow type was switched
        // while the request was in flight.
        if (isFlowFixedSelected) return
        if (flowType != getCurrentFlowType()) return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            setFlowPeriodSegments(flowList, flowType)
        }
    }

    override fun getFlowSum(flowList: List<FlowEventSummary>, flowType: Int) {
        if (isFlowFixedSelected) return
        if (flowType != getCurrentFlowType()) return
        binding.refreshLayout.finishRefresh()
        if (flowList.isEmpty()) {
            eventAdapter.clearList()
            eventAdapter.notifyDataSetChanged()
            binding.stateView.showEmpty()
            return
        }
        // FlowSumLoader builds the summary list off the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            FlowSumLoader(flowList, this@VideoEventFragment)()
        }
    }

    /**
     * Mirrors getAiEvent for V1 flow records: splice into the expanded hour, or page the whole
     * day, chaining pages while more remain.
     */
    override fun getFlowExpand(bean: FlowEventDetail, flowType: Int) {
        if (isFlowFixedSelected) return
        if (flowType != getCurrentFlowType()) return
        binding.refreshLayout.finishRefresh()
        hasMoreData = bean.pages > bean.current
        if (!flowFileClickSumTime.isNullOrEmpty()) {
            if (pageNumber == 1) {
                for (index in 0 until dataList.size) {
                    val eventBaseEntity = dataList[index]
                    if (eventBaseEntity is AiEventSum && eventBaseEntity.sumTime == flowFileClickSumTime) {
                        bean.records?.let { dataList.addAll(index + 1, it) }
                        dataList.removeAt(index)
                        eventEndPosition = index + pageSize
                        break
                    }
                }
                eventAdapter.refreshList(dataList)
            } else {
                isLoading = false
                bean.records?.let { dataList.addAll(eventEndPosition, it) }
                eventEndPosition += pageSize
                eventAdapter.refreshList(dataList)
            }
        } else {
            if (pageNumber == 1) {
                if (ListUtils.isEmpty(bean.records)) {
                    eventAdapter.clearList()
                    eventAdapter.notifyDataSetChanged()
                    binding.stateView.showEmpty()
                    return
                }
                binding.stateView.showContent()
                totalNum = bean.total
                bean.records?.let { dataList.addAll(it) }
                eventAdapter.refreshList(dataList)
            } else {
                isLoading = false
                if (totalNum < bean.total) {
                    val deNum = bean.total - totalNum
                    bean.records?.let {
                        it.subList(0, Math.min(deNum, it.size)).clear()
                        dataList.addAll(it)
                    }
                } else {
                    bean.records?.let { dataList.addAll(it) }
                }
                totalNum = bean.total
                eventAdapter.refreshList(dataList)
            }
        }

        if (hasMoreData) {
            pageNumber++
            presenter.getFlowEventExpand(this, mDeviceData?.depId,
                if (TextUtils.isEmpty(flowFileClickSumTime)) mStartTime else "$flowFileClickSumTime:00:00",
                if (TextUtils.isEmpty(flowFileClickSumTime)) mEndTime else "$flowFileClickSumTime:59:59",
                mDeviceData?.id, getCurrentFlowType(), pageNumber, pageSize)
        }
    }

    /**
     * Turns each V2 summary into five category counts in a fixed order; summaries without a period
     * are skipped and those with a zero total are filtered out.
     */
    override fun getFlowSumV2(flowList: List<FlowEventSummaryV2>, flowType: Int) {
        if (!isFlowFixedSelected) return
        if (flowType != getCurrentFlowType()) return
        binding.refreshLayout.finishRefresh()
        val data = flowList.mapNotNull { flowSummary ->
            val period = flowSummary.period ?: return@mapNotNull null
            FlowEventSummaryV2Ui(
                period,
                listOf(
                    FlowCategoryCountUi(
                        FlowCategory.PASS,
                        flowSummary.pass?.personCount ?: 0,
                        flowSummary.pass?.eventCount ?: 0),
                    FlowCategoryCountUi(FlowCategory.ENTER,
                        flowSummary.enter?.personCount ?: 0,
                        flowSummary.enter?.eventCount ?: 0),
                    FlowCategoryCountUi(FlowCategory.OUT,
                        flowSummary.out?.personCount ?: 0,
                        flowSummary.out?.eventCount ?: 0),
                    FlowCategoryCountUi(FlowCategory.FITTING,
                        flowSummary.fitting?.personCount ?: 0,
                        flowSummary.fitting?.eventCount ?: 0),
                    FlowCategoryCountUi(FlowCategory.STAIR,
                        flowSummary.stair?.personCount ?: 0,
                        flowSummary.stair?.eventCount ?: 0),
                ),
                flowType,
                isExpan,
            )
        }.filter { summary ->
            summary.totalCount > 0 // 过滤掉总数为0的时段
        }
        // An empty result clears the adapter and shows the empty state.
        if (data.isEmpty()) {
            eventAdapter.clearList()
            eventAdapter.notifyDataSetChanged()
            binding.stateView.showEmpty()
            return
        } else {
            binding.stateView.showContent()
            dataList.clear()
            dataList.addAll(data)
            eventAdapter.refreshList(dataList)
        }
    }

    /**
     * Stores the cache first so a pending category tap can be served from it at once, then builds
     * the hour index and the ruler segments in two background jobs, each applied on the main
     * thread.
     */
    override fun getFlowPeriodV2(bean: FlowEventPeriodV2, flowType: Int) {
        if (!isFlowFixedSelected) return
        if (flowType != getCurrentFlowType()) return
        flowEventPeriodV2Cache = bean
        // The colour is resolved on the main thread before the background segment job uses it.
        val flowColor = ContextCompat.getColor(mActivity, R.color.color_FFFF7500)
        pendingFlowSummaryV2Expand?.let { pending ->
            pendingFlowSummaryV2Expand = null
            updateFlowSummaryV2CategoryRecords(
                position = pending.position,
                period = pending.period,
                category = pending.category,
            )
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val index = buildFlowPeriodV2Index(bean, flowType)
            withContext(Dispatchers.Main) {
                applyFlowPeriodV2Index(flowType, index)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val segments = buildFlowPeriodV2Segments(bean, flowType, flowColor)
            withContext(Dispatchers.Main) {
                FlowPeriodDataUpdater(this@VideoEventFragment, flowType, segments)()
            }
        }

    }

    /**
     * Ignores repeats of the current mode and reloads only when the flow tab is showing.
     */
    private fun onFlowModeSelected(isPeopleMode: Boolean) {
        if (isFlowPeopleMode == isPeopleMode) return
        updateFlowModeSelection(isPeopleMode)
        val tabSize = tabList.size
        val isFlowTabSelected = tabSelectPosition in 0 until tabSize && tabList[tabSelectPosition].labelId == -996
        if (isFlowTabSelected) {
            requestFlowEventData()
        }
    }

    /**
     * The new mode is stored even when another tab is shown, so the flow tab uses it when
     * selected.
     */
    private fun onFlowFixedSelectionChanged(isSelected: Boolean) {
        isFlowFixedSelected = isSelected
        val tabSize = tabList.size
        val isFlowTabSelected = tabSelectPosition in 0 until tabSize && tabList[tabSelectPosition].labelId == -996
        if (isFlowTabSelected) {
            requestFlowEventData()
        }
    }

    /**
     * Re-applies the stored people or visits choice whenever the controls appear.
     */
    private fun updateFlowControlsVisibility(visible: Boolean) {
        binding.layoutFlowControls.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            updateFlowModeSelection(isFlowPeopleMode)
        }
    }

    /**
     * The two labels always show opposite states: background, colour and bold follow isPeopleMode.
     */
    private fun updateFlowModeSelection(isPeopleMode: Boolean) {
        isFlowPeopleMode = isPeopleMode
        val selectedColor = ContextCompat.getColor(mActivity, R.color.color_FF333333)
        val normalColor = ContextCompat.getColor(mActivity, R.color.color_FF999999)
        val tvFlowPeople: TextView = binding.tvFlowPeople
        tvFlowPeople.isSelected = isPeopleMode
        tvFlowPeople.setBackgroundResource(if (isPeopleMode) R.drawable.bg_flow_mode_selected else android.R.color.transparent)
        tvFlowPeople.setTextColor(if (isPeopleMode) selectedColor else normalColor)
        tvFlowPeople.paint.isFakeBoldText = isPeopleMode
        val tvFlowVisits: TextView = binding.tvFlowVisits
        tvFlowVisits.isSelected = !isPeopleMode
        tvFlowVisits.setBackgroundResource(if (!isPeopleMode) R.drawable.bg_flow_mode_selected else android.R.color.transparent)
        tvFlowVisits.setTextColor(if (isPeopleMode) normalColor else selectedColor)
        tvFlowVisits.paint.isFakeBoldText = !isPeopleMode
    }

    /**
     * Reloads only on a real change, so repeated scale events at one level do not refetch.
     */
    private fun updateEventExpandMode(isExpand: Boolean) {
        if (isExpan == isExpand) return
        isExpan = isExpand
        updateSelect(tabSelectPosition)
    }

    /**
     * Resets paging, expanded hour, V2 cache, index and pending tap, and clears the flow marks
     * before requesting, so results of an older request cannot mix in. V2 mode clears the list and
     * sends period and summary together; V1 requests periods plus either raw records or hour
     * summaries.
     */
    private fun requestFlowEventData() {
        pageNumber = 1
        flowFileClickSumTime = ""
        flowEventPeriodV2Cache = null
        flowEventPeriodV2Index = emptyMap()
        flowEventPeriodV2IndexFlowType = null
        pendingFlowSummaryV2Expand = null
        binding.timeRuler.setFlowData(null)
        if (isFlowFixedSelected) {
            dataList.clear()
            eventMap.clear()
            eventAdapter.refreshList(dataList)
            presenter.getFlowEventPeriodV2(
                this,
                mDeviceData?.depId,
                mStartTime,
                mEndTime,
                mDeviceData?.id,
                getCurrentFlowType(),
            )
            presenter.getFlowEventSummaryV2(
                this,
                mDeviceData?.depId,
                mStartTime,
                mEndTime,
                mDeviceData?.id,
                getCurrentFlowType(),
            )
        } else {
            presenter.getFlowEventPeriod(this, mDeviceData?.depId, mStartTime, mEndTime, mDeviceData?.id, getCurrentFlowType())
            if (isExpan) {
                dataList.clear()
                eventMap.clear()
                presenter.getFlowEventExpand(this, mDeviceData?.depId, mStartTime, mEndTime, mDeviceData?.id, getCurrentFlowType(), pageNumber, pageSize)
            } else {
                presenter.getFlowEventSummary(this, mDeviceData?.depId, mStartTime, mEndTime, mDeviceData?.id, getCurrentFlowType())
            }
        }
    }

    /**
     * 按人数为 0，按次数为 1
     */
    internal fun getCurrentFlowType(): Int = if (!isFlowPeopleMode) 1 else 0

    /**
     * 按 流量类型 + 分类 + 小时 建立 V2 记录索引
     */
    private fun buildFlowPeriodV2Index(bean: FlowEventPeriodV2, flowType: Int): FlowPeriodV2IndexBuildResult {
        // Groups each category's records by (flow type, category, first 13 characters of
        // recordTime); records without a time are skipped. Flow type 0 uses personList, others
        // eventList.
        val index = HashMap<FlowSummaryV2IndexKey, MutableList<FlowEventRecordV2>>()

        fun appendRecords(category: FlowCategory, group: FlowEventPeriodGroupV2?) {
            val records = if (flowType == 0) group?.personList else group?.eventList
            for (record in records ?: emptyList()) {
                val recordTime = record.recordTime ?: continue
                index.getOrPut(FlowSummaryV2IndexKey(flowType, category, buildFlowSummaryHourKey(recordTime))) { ArrayList() }
                    .add(record)
            }
        }

        appendRecords(FlowCategory.PASS, bean.pass)
        appendRecords(FlowCategory.ENTER, bean.enter)
        appendRecords(FlowCategory.OUT, bean.out)
        appendRecords(FlowCategory.FITTING, bean.fitting)
        appendRecords(FlowCategory.STAIR, bean.stair)
        return FlowPeriodV2IndexBuildResult(flowType, index)
    }

    /**
     * 每个记录时间在时间轴上标记为 10 秒的片段
     */
    private fun buildFlowPeriodV2Segments(bean: FlowEventPeriodV2, flowType: Int, flowColor: Int): List<RecordDataExistTimeSegment> {
        // Record times from all categories are deduplicated, then each becomes a 10000 ms segment.
        // Example: a record at t ms marks t to t + 10000.
        val times = HashSet<Long>()
        for (category in listOf(FlowCategory.PASS, FlowCategory.ENTER, FlowCategory.OUT, FlowCategory.FITTING, FlowCategory.STAIR)) {
            for (record in getFlowCategoryRecords(bean, flowType, category)) {
                val recordTime = record.recordTime ?: continue
                times.add(DateChangeUtils.transForMills(recordTime))
            }
        }
        return times.map { RecordDataExistTimeSegment(it, 10000 + it, flowColor, false) }.toMutableList()
    }

    /**
     * 客流分类展开：从 V2 时段数据中按小时筛选该分类的记录
     */
    private fun updateFlowSummaryV2CategoryRecords(
        position: Int,
        period: String,
        category: FlowCategoryCountUi,
    ) {
        // Uses the index when it matches the current flow type, else filters the cached response
        // by hour prefix, else remembers the tap until getFlowPeriodV2 arrives.
        if (position !in 0 until dataList.size) return
        val hourKey = buildFlowSummaryHourKey(period)
        val cachedIndex = flowEventPeriodV2Index
        val cachedFlowType = flowEventPeriodV2IndexFlowType
        val records = if (cachedFlowType != null && cachedFlowType == getCurrentFlowType()) {
            cachedIndex[FlowSummaryV2IndexKey(getCurrentFlowType(), category.category, hourKey)] ?: emptyList()
        } else {
            val bean = flowEventPeriodV2Cache
            if (bean == null) {
                pendingFlowSummaryV2Expand = PendingFlowSummaryV2Expand(position, period, category)
                return
            }
            getFlowCategoryRecords(bean, getCurrentFlowType(), category.category)
                .filter { it.recordTime?.startsWith(hourKey) == true }
        }
        // The category object in the adapter row is changed in place, then only that row is
        // redrawn.
        category.records.clear()
        category.records.addAll(records)
        category.expanded = true
        eventAdapter.notifyItemChanged(position)
    }

    /**
     * Example: "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd HH"; a string shorter than 13 characters is
     * used as it is.
     */
    private fun buildFlowSummaryHourKey(period: String): String {
        if (period.length >= 13) {
            return period.substring(0, 13)
        }
        return period
    }

    /**
     * Flow type 0 means people (personList), any other value visits (eventList); a missing group
     * yields an empty list.
     */
    private fun getFlowCategoryRecords(bean: FlowEventPeriodV2, flowType: Int, category: FlowCategory): List<FlowEventRecordV2> {
        val group = when (category) {
            FlowCategory.PASS -> bean.pass
            FlowCategory.ENTER -> bean.enter
            FlowCategory.OUT -> bean.out
            FlowCategory.FITTING -> bean.fitting
            FlowCategory.STAIR -> bean.stair
        }
        return if (flowType == 0) {
            group?.personList ?: emptyList()
        } else {
            group?.eventList ?: emptyList()
        }
    }

    /**
     * 恢复类型选中位置并滚动到该位置
     */
    fun portrait() {
        // Posted so the selection and scroll are applied after the view's next layout pass.
        try {
            binding.root.post {
                groupAdapter.updataSelectPosition(tabSelectPosition)
                binding.rvGroup.scrollToPosition(tabSelectPosition)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 返回与事件标签匹配的类型下标，没有则返回 -1
     */
    fun isContainFirstAIEvent(aiEventNew: AiEventNew?): Int {
        // A null event returns -1 as well.
        tabList.forEachIndexed { index, eventLabel ->
            if (aiEventNew != null && eventLabel.labelId == aiEventNew.labelId?.toInt()) {
                return index
            }
        }
        return -1
    }

    /**
     * 返回订阅的 AI 事件标签（排除客流、惟客宝、移动侦测）
     */
    fun getLabelIdList(): List<Int> {
        // Only AI labels are counted; the three fixed tabs are left out.
        var labelIds = mutableListOf<Int>()
        tabList.forEachIndexed { _, eventLabel ->
            if (eventLabel.labelId != -996 && eventLabel.labelId != -999 && eventLabel.labelId != -998) {
                labelIds.add(eventLabel.labelId)
            }
        }
        return labelIds
    }

    /**
     * 更新aiEvent订阅标签count
     */
    override fun getAiEventCountSuccess(list: List<AiEventCount>?) {
        // Each count updates the tab whose labelId equals modelLabelId; tabs without a count keep
        // their previous total.
        list?.forEach { aiEventCount ->
            // 在 groupAdapter 的列表中找到 labelId 对应的项，并更新 totalTimes
            groupAdapter.mList.firstOrNull { it.labelId == aiEventCount.modelLabelId }?.apply {
                totalTimes = aiEventCount.totalTimes
            }
        }
        groupAdapter.notifyDataSetChanged()  // 刷新 RecyclerView 数据
    }

    /**
     * Both an empty id and the text "null" are ignored, leaving a1DeviceId as it was.
     */
    override fun getA1DeviceIdSuccess(deviceId: String?) {
        if (deviceId.isNullOrEmpty() || deviceId == "null") return
        a1DeviceId = deviceId
        // 获取到 A1DeviceId 后重新请求时间轴
        presenter?.getDayData(mActivity, deviceId, currentDate, mTimezone,
            mDeviceData?.thirdpartType, getUlcDevice(mVideoModel?.mVideoRvc?.value?.deviceToken, 1, 2))
    }

    /**
     * Flag 1 uses the playback token with rate 0, flag 2 the live token with a rate: the second
     * entry for resolution 1 or 2 when at least two exist, else the first, with 700 as default. A
     * null token, other flag or exception returns an empty UluCamera; every call here passes flag
     * 1.
     */
    fun getUlcDevice(ulcDeviceToken: UlcDeviceToken?, mVideoFlag: Int, resolution: Int): UluCamera {
        val ul = UluCamera()
        if (ulcDeviceToken != null) {
            when (mVideoFlag) {
                1 -> try {
                    val data = ulcDeviceToken.playback
                    ul.setCamera(data?.deviceId, data?.channelId?.toInt() ?: 0, 0)
                    ul.token = data?.deviceToken
                    return ul
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                2 -> try {
                    val data = ulcDeviceToken.live
                    var rate = 700
                    try {
                        val ratelist = data?.rate
                        if (!com.oblaria.okhttplib.utils.ListUtils.isEmpty(ratelist)) {
                            if ((resolution == 1 || resolution == 2) && (ratelist?.size ?: 0) > 1) {
                                rate = ratelist?.get(1)?.toInt() ?: 700
                            } else {
                                rate = ratelist?.get(0)?.toInt() ?: 700
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    ul.setCamera(data?.deviceId, (data?.channelId?.toInt()) ?: 0, rate)
                    ul.token = data?.deviceToken
                    return ul
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return ul
    }

    /**
     * Reads the previously selected label from groupAdapter.mList, still the old list, and returns
     * its index in the new tabList, or 0 when it is gone.
     */
    fun getSubscribePosition(): Int {
        tabList.forEachIndexed { index, eventLabel ->
            val mEventLabel = groupAdapter.mList[tabSelectPosition]
            if (mEventLabel != null && mEventLabel.labelId == eventLabel.labelId) {
                return index
            }
        }
        return 0
    }

    /**
     * Arguments of a category tap kept until the V2 period data it needs arrives.
     */
    private data class PendingFlowSummaryV2Expand(
        val position: Int,
        val period: String,
        val category: FlowCategoryCountUi,
    )

    /**
     * Result of the background index build, tagged with the flow type it was built for.
     */
    data class FlowPeriodV2IndexBuildResult(
        val flowType: Int,
        val index: Map<FlowSummaryV2IndexKey, List<FlowEventRecordV2>>,
    )

    /**
     * Data-class equality makes this usable as a HashMap key: flow type, category and hour prefix
     * must all match.
     */
    data class FlowSummaryV2IndexKey(
        val flowType: Int,
        val category: FlowCategory,
        val hourKey: String,
    )
    /**
     * Clicks are wired in addEvent instead.
     */
    protected override fun dealClickAction(v: View) {
    }

}
