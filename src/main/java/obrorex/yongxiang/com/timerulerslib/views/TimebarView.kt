/*
 * A horizontal time ruler that keeps currentTimeInMillisecond under a fixed center cursor. It
 * draws ticks, clips, events and markers at screenWidth/2 plus their time offset times
 * pixelsPerSecond. Zoom is set by layoutParams.width: the measured width adds one screen width to
 * that ruler length, and measure and draw divide the ruler length by the range's seconds.
 * Releasing a drag runs handleSlideEnd, which checks a shared cache keyed by device and yyyy-MM-dd
 * date, asks the host for missing days and stays PENDING until addRecordsForDate delivers them.
 * Cached days near the cursor are merged into the clip list, and a background thread can also step
 * the time forward.
 */
package obrorex.yongxiang.com.timerulerslib.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import obrorex.yongxiang.com.timerulerslib.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Each constructor ends in initAttr, which runs after every property initializer below, so the
 * pixel sizes, paints and lists it touches already exist.
 */
class TimebarView : View {
    constructor(context: Context) : super(context) {
        initAttr(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttr(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttr(attrs, defStyleAttr)
    }

    /**
     * Used only when the height is wrap_content (AT_MOST) in onMeasure.
     */
    private val VIEW_HEIGHT_IN_DP = 150
    private val KEY_TICK_TEXT_SIZE_IN_SP = 9
    private val ASYMMETRIC_TICK_HEIGHT_IN_DP = 40

    private val BIG_TICK_HALF_WIDTH_IN_DP = 1
    private val SMALL_TICK_HALF_WIDTH_IN_DP = 1
    /**
     * Tick sizes are converted once at construction through DeviceUtil.dip2px; TRIANGLE_LENGTH
     * below is four times this value and is the side of the cursor triangle.
     */
    private val BIG_TICK_HALF_WIDTH = DeviceUtil.dip2px(BIG_TICK_HALF_WIDTH_IN_DP)

    //三角形边长
    private val TRIANGLE_LENGTH = BIG_TICK_HALF_WIDTH * 4
    private val BIG_TICK_HEIGHT_IN_DP = 10
    private val SMALL_TICK_HEIGHT_IN_DP = 7
    private val BIG_TICK_HEIGHT = DeviceUtil.dip2px(BIG_TICK_HEIGHT_IN_DP)
    private val SMALL_TICK_HALF_WIDTH = DeviceUtil.dip2px(SMALL_TICK_HALF_WIDTH_IN_DP)
    private val SMALL_TICK_HEIGHT = DeviceUtil.dip2px(SMALL_TICK_HEIGHT_IN_DP)
    /**
     * The sp value goes through the same dip2px call as the dp sizes; it also sets the size and
     * position of the custom-event diamonds in drawCustomEvent.
     */
    private val KEY_TICK_TEXT_SIZE = DeviceUtil.dip2px(KEY_TICK_TEXT_SIZE_IN_SP)
    /**
     * A var because setFlowWidth replaces it with a raw pixel value; drawPos centers a bar of this
     * width on a time, and drawRecordEvents pulls event bars left by half of it.
     */
    private var FLOW_TICK_HALF_WIDTH = DeviceUtil.dip2px(BIG_TICK_HALF_WIDTH_IN_DP)
    private var FLOW_TICK_HEIGHT = DeviceUtil.dip2px(10)
    /**
     * Splits the height into bands around the middle: flow bars fill half of this height just
     * above the center line, and event bars start half of it below the center line.
     */
    private val ASYMMETRIC_TICK_HEIGHT = DeviceUtil.dip2px(ASYMMETRIC_TICK_HEIGHT_IN_DP)
    /**
     * Written by onMeasure on each pass; drawMiddleCursor draws the cursor line down to this
     * value.
     */
    private var VIEW_HEIGHT = 0 // 控件的高度

    /**
     * 整个时间轴覆盖的总秒数
     */
    private var WHOLE_TIMEBAR_TOTAL_SECONDS: Long = 0

    /**
     * 允许的最小刻度级别
     */
    private var ZOOMMIN = 0

    /**
     * 允许的最大刻度级别
     */
    private val ZOOMMAX = 3
    /**
     * ACTION_DOWN sets 1 (the DRAG value), a second pointer switches to ZOOM, and ACTION_UP or
     * ACTION_CANCEL resets NONE; only DRAG lets ACTION_MOVE shift the time and ACTION_UP run
     * handleSlideEnd.
     */
    private var mode = NONE
    /**
     * Turns on drawPos in onDraw; setPosFlag redraws after changing it.
     */
    private var isPosFlag = false

    //屏幕宽度(px)
    private var screenWidth = 0

    //屏幕高度(px)
    private var screenHeight = 0

    //用于生成calendar实例，时间计算因而被用到
    private var calendar: Calendar? = null

    /**
     * 每秒对应的像素数
     */
    private var pixelsPerSecond = 0f

    /**
     * 是否绘制事件片段
     */
    private var isEventFlag = false

    /**
     * 上次滑动方向（1：时间减小，-1：时间增大，0：无）
     */
    private var lastSlideDirection = 0

    /**
     * 是否处于自动移动状态
     */
    @Volatile
    private var isMoveing = false

    // 自动移动线程是否正在运行
    @Volatile
    private var moveIng = false
    /**
     * checkVideo's value from before the current gesture, saved at ACTION_DOWN so ACTION_CANCEL
     * can put it back.
     */
    var lastCheckState = false
    /**
     * Snapshot of readyCheck taken at each ACTION_DOWN. While true, handleSlideEnd must find a
     * clip under the cursor before finishing, and each auto-move step jumps over gaps.
     */
    private var checkVideo = false
    /**
     * Set by zoom calls and at the end of a pinch; onMeasure clears it and reports
     * onBarScaleFinish once, after the new width has been measured.
     */
    private var justScaledByPressingButton = false
    var outSideTimeInMillisecond: Long = 0

    /**
     * 上次触摸的X坐标
     */
    var lastX = 0f

    /**
     * 上次触摸的Y坐标
     */
    var lastY = 0f

    /**
     * 是否允许拖动
     */
    private var mDrag = true
    /**
     * Cleared on each ACTION_DOWN and read only by the pinch log line.
     */
    var lastMoveState = false
    /**
     * Left x of the cursor triangle, rewritten on every drawMiddleCursor call.
     */
    var lastMiddleCursor = 0

    //中间刻度代表的时间戳
    var currentTimeInMillisecond: Long = 0

    //控件最左端的时间戳
    var mostLeftTimeInMillisecond: Long = 0

    //控件最右端的时间戳
    var mostRightTimeInMillisecond: Long = 0
    /**
     * Time under the cursor at ACTION_DOWN; ACTION_CANCEL restores it.
     */
    var lastcurrentTimeInMillisecond: Long = 0
    /**
     * Seconds added per auto-move step; setMoveScale ignores values below 1.
     */
    var moveScaleLocal = 1

    //屏幕最左端对应的时间戳
    var screenLeftTimeInMillisecond: Long = 0
        get() {
            // Half the screen width in px, converted to ms. With screenWidth 1080 at 0.3 px/s,
            // 1080*1000/2/0.3 = 1,800,000 ms, so the left edge is 30 minutes before the cursor.
            field = currentTimeInMillisecond - (screenWidth * 1000f / 2f / pixelsPerSecond).toLong()
            return field
        }
        private set

    //屏幕最右端对应的时间戳
    var screenRightTimeInMillisecond: Long = 0
        get() {
            // Mirrors screenLeftTimeInMillisecond; together they span one screen width of time,
            // e.g. one hour when the width equals level 2's length.
            field = currentTimeInMillisecond + (screenWidth * 1000f / 2f / pixelsPerSecond).toLong()
            return field
        }
        private set

    // 时区偏移（秒）
    var zoneOffsetInSeconds = 0
    /**
     * initAttr replaces these defaults when the matching styleable attribute is set; linesColor
     * paints both big and small ticks.
     */
    private var linesColor = Color.BLACK                                // 刻度线颜色
    private var recordBackgroundColor = Color.argb(200, 251, 180, 76) // 录像片段背景色
    private var textColor = Color.BLACK // 刻度上文字颜色
    private var middleCursorColor = Color.RED                            // 中间游标颜色
    private var flowColor = Color.RED                                    // 流水刻度颜色

    /**
     * Fill color of the type-1 event bars drawn by drawRecordEvents.
     */
    private var eventColor = resources.getColor(R.color.blue_0C7A)

    /**
     * Shared by ticks, clips, cursor, flow bars, diamonds and the loading overlay, so each draw
     * step sets its own color and style before drawing.
     */
    private var timebarPaint: Paint? = Paint()
    /**
     * Used only by drawRecordEvents.
     */
    private var eventPaint: Paint? = Paint()
    var idTag = 0
    /**
     * Rebuilt on every drawMiddleCursor call.
     */
    private var path: Path? = null
    /**
     * Label paint; initAttr gives it the text size and textColor once.
     */
    private val keyTickTextPaint = TextPaint()

    private var middleCursorVisible = true
    /**
     * Zoom levels 0 to 4, rebuilt by initTimebarTickCriterionMap whenever the screen width or the
     * covered range changes. Draw and zoom methods read entries with !!, so the map must be filled
     * before use.
     */
    private val timebarTickCriterionMap: MutableMap<Int, TimebarTickCriterion> = HashMap()
    /**
     * Replaced with the map size (5) at the end of initTimebarTickCriterionMap;
     * scaleByPressingButton uses it as the upper bound when stepping out from a narrower width.
     */
    private var timebarTickCriterionCount = 5 // 刻度尺级别数量

    /**
     * 当前timebar的缩放刻度
     * 0 -- 一屏2分钟
     * 1 -- 一屏6分钟
     * 2 -- 一屏1小时
     * 3 -- 一屏30小时
     * 4 -- 一屏6天
     */
    private var currentTimebarTickCriterionIndex = 2

    /**
     * 流水刻度列表
     */
    private var recordDataFlowTimeClipsList: List<RecordDataExistTimeSegment>? = ArrayList()

    /**
     * 事件片段列表
     */
    private var recordDataEventsList: List<RecordDataExistTimeSegment>? = ArrayList()

    /**
     * 自定义事件列表（绘制为菱形标记）
     */
    private var customEventList: List<RecordDataExistTimeSegment>? = ArrayList()

    /**
     * 录像片段列表，设置时按天整理进索引
     */
    var recordDataExistTimeClipsList: List<RecordDataExistTimeSegment>? = ArrayList()
        set(value) {
            //.. 将视频录像记录排列到 key为 00:00:00 时间戳的 视图
            field = value
            // Every assignment through this setter rebuilds the per-day index and schedules a
            // redraw; the initializer above bypasses the setter, so the index starts as the empty
            // map below.
            arrangeRecordDataExistTimeClipsIntoMap(value)
        }

    /**
     * 按天索引的录像片段
     * key: 当天0点的时间戳
     * value: 覆盖该天的录像片段
     */
    private var recordDataExistTimeClipsListMap: MutableMap<Long, List<RecordDataExistTimeSegment>>? =
        HashMap()

    //缩放手势检测器
    private var scaleGestureDetector: ScaleGestureDetector? = null

    //自定义的自动滑动线程
    @Volatile
    private var moThread: MoveThread? = null

    // ---- 设备标识 ----
    private var deviceId: String = ""

    // ---- 记录缓存与请求跟踪 ----
    private val requestingDates: MutableSet<String> = HashSet()
    /**
     * Dates already asked of the host. markRequestFailed removes a single date and
     * clearRecordCache clears the set; requestingDates serves as the lock for both sets.
     */
    private val requestedDates: MutableSet<String> = HashSet()
    private var lastCurrentDateString: String = ""
    private val dateCheckLock = Any()
    /**
     * Re-entry guard for mergeMultiDayRecords, reset on each of its exits.
     */
    private var isMergingRecords = false

    // ---- 回滚状态机 ----
    private enum class SlideState { IDLE, SLIDING, PENDING, LOADED, ROLLBACK }
    /**
     * Set to SLIDING at ACTION_DOWN. Release then leads to LOADED, to PENDING while waiting for
     * host data, or to ROLLBACK while a rollback or jump animation runs. doRollback's end and a
     * failed current-day request return it to IDLE.
     */
    private var slideState = SlideState.IDLE
    /**
     * Time captured at ACTION_DOWN; doRollback animates back to it.
     */
    private var rollbackTimeMs: Long = 0
    /**
     * Shared by doRollback and animateToTime, so a new animation or the next ACTION_DOWN cancels
     * the running one.
     */
    private var rollbackAnimator: ValueAnimator? = null

    // ---- 加载指示器 ----
    private var loadingAlpha: Float = 0f
    /**
     * The pulsing animator started by showLoading(true). loadingAlpha runs from 0 to 1 and back,
     * and onDraw turns it into the overlay alpha.
     */
    private var loadingAnimator: ValueAnimator? = null

    // ---- 累积时间变化监控（用于智能预加载） ----
    private var cumulativeTimeChange: Long = 0  // 累积的时间变化（毫秒）

    // ---- 监听器 ----
    private var onPreviousDayRecordRequestListener: OnPreviousDayRecordRequestListener? = null
    /**
     * Called when a rollback animation ends, including one ended by cancel at the next touch.
     */
    private var onRollbackListener: OnRollbackListener? = null

    // ---- 调试日志时间格式化器 ----
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    fun getRecordDataFlowTimeClipsList(): List<RecordDataExistTimeSegment>? {
        return recordDataFlowTimeClipsList
    }

    /**
     * Only stores the list; no redraw is requested, so the marks appear on the next invalidation.
     */
    fun setRecordDataFlowTimeClipsList(recordDataFlowTimeClipsList: List<RecordDataExistTimeSegment>?) {
        this.recordDataFlowTimeClipsList = recordDataFlowTimeClipsList
    }

    fun getRecordDataEventsList(): List<RecordDataExistTimeSegment>? {
        return recordDataEventsList
    }

    /**
     * Only stores the list; drawRecordEvents picks it up on the next draw.
     */
    fun setRecordDataEventsList(recordDataEventsList: List<RecordDataExistTimeSegment>?) {
        this.recordDataEventsList = recordDataEventsList
    }

    fun getCustomEventList(): List<RecordDataExistTimeSegment>? {
        return customEventList
    }

    /**
     * Only stores the list; the no-argument setCustomEventList redraws.
     */
    fun setCustomEventList(customEventList: List<RecordDataExistTimeSegment>?) {
        this.customEventList = customEventList
    }

    /**
     * 按天将录像片段整理进以当天0点时间戳为key的索引
     */
    private fun arrangeRecordDataExistTimeClipsIntoMap(clipsList: List<RecordDataExistTimeSegment>?) {
        // A fresh map per call, so keys from an earlier list never remain.
        recordDataExistTimeClipsListMap = HashMap()
        clipsList?.let {
            for (recordDataExistTimeSegment in clipsList) {
                if (recordDataExistTimeSegment != null) {
                    // Each entry is used as a day key. drawRecord builds its keys by parsing
                    // "yyyy-MM-dd 00:00:00" in the default zone, so these values must be
                    // local-midnight epoch milliseconds for lookups to hit.
                    val coverDateZeroOClockList = recordDataExistTimeSegment.coverDateZeroOClockList
                    if (null != coverDateZeroOClockList) {
                        for (entry in coverDateZeroOClockList) {
                            val timeMilli = entry.toLong()
                            var recordSegList = recordDataExistTimeClipsListMap?.get(timeMilli)?.toMutableList()
                            if (null == recordSegList) {
                                recordSegList = ArrayList()
                                recordDataExistTimeClipsListMap!![timeMilli] = recordSegList
                            }
                            recordSegList.add(recordDataExistTimeSegment)
                        }
                    }
                }
            }
        }
        // postInvalidate, since the public setter can be called from any thread.
        postInvalidate()
    }

    /**
     * 设置控件的最左端的时间戳、最右端的时间戳和当前时间
     *
     * @param mostLeftTimeInMillis
     * @param mostRightTimeInMillis
     * @param currentTimeInMillis
     */
    fun initTimebarLengthAndPosition(mostLeftTimeInMillis: Long, mostRightTimeInMillis: Long, currentTimeInMillis:Long) {
        // Changes only the range and rebuilds the level lengths; layoutParams.width is left alone,
        // so the current width is spread over the new range until a zoom method runs. For three
        // days (259200 s), level 2 becomes 1080*259200/3600 = 77760 px.
        mostLeftTimeInMillisecond = mostLeftTimeInMillis
        mostRightTimeInMillisecond = mostRightTimeInMillis
        currentTimeInMillisecond = currentTimeInMillis
        WHOLE_TIMEBAR_TOTAL_SECONDS = (mostRightTimeInMillis - mostLeftTimeInMillis) / 1000
        initTimebarTickCriterionMap()
    }

    /**
     * Puts the cursor on timeMs (a time picked outside the ruler) and redraws it with the
     * records cached for the days around it.
     */
    fun setCurrentTime(timeMs: Long) {
        // The merge recenters the seven-day window on timeMs; no move listener is called.
        currentTimeInMillisecond = timeMs
        mergeMultiDayRecords()
        postInvalidate()
    }

    /**
     * Jumps the cursor to the wall clock without merging or notifying listeners.
     */
    fun returnLiving() {
        currentTimeInMillisecond = System.currentTimeMillis()
        invalidate()
    }

    /**
     * Gates drawRecordEvents.
     */
    fun setEventsFlag(flag: Boolean) {
        this.isEventFlag = flag
        invalidate()
    }

    fun setPosFlag(flag: Boolean) {
        this.isPosFlag = flag
        invalidate()
    }

    /**
     * 刷新自定义事件
     */
    fun setCustomEventList() {
        invalidate()
    }

    private fun initAttr(attrs: AttributeSet?, defStyleAttr: Int) {
        path = Path()
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TimebarView, defStyleAttr, 0
        )
        val indexCount = typedArray.indexCount
        // getIndex lists only the attributes that have values, so unset ones keep the field
        // defaults.
        for (i in 0 until indexCount) {
            val attr = typedArray.getIndex(i)
            if (attr == R.styleable.TimebarView_middleCursorColor) {
                middleCursorColor = typedArray.getColor(attr, Color.RED)
            } else if (attr == R.styleable.TimebarView_recordBackgroundColor) {
                recordBackgroundColor = typedArray.getColor(attr, Color.argb(200, 251, 180, 76))
            } else if (attr == R.styleable.TimebarView_recordTextColor) {
                textColor = typedArray.getColor(attr, Color.BLACK)
            } else if (attr == R.styleable.TimebarView_timebarColor) {
                linesColor = typedArray.getColor(attr, Color.BLACK)
            } else if (attr == R.styleable.TimebarView_timebarFlowColor) {
                flowColor = typedArray.getColor(attr, Color.RED)
            }
        }
        // The typed array must be recycled once read.
        typedArray.recycle()
        // The physical screen width, not the parent's, sets the visible window for all geometry:
        // the cursor at screenWidth/2 and the level lengths in initTimebarTickCriterionMap.
        screenWidth = DeviceUtil.getScreenResolution(context)[0]
        screenHeight = DeviceUtil.getScreenResolution(context)[1]
        // The range defaults to today, from local midnight to the next midnight, normally 86400 s.
        currentTimeInMillisecond = System.currentTimeMillis()
        calendar = Calendar.getInstance()
        calendar!![Calendar.HOUR_OF_DAY] = 0
        calendar!![Calendar.MINUTE] = 0
        calendar!![Calendar.SECOND] = 0
        mostLeftTimeInMillisecond = calendar!!.timeInMillis
        calendar = Calendar.getInstance()
        calendar!![Calendar.HOUR_OF_DAY] = 0
        calendar!![Calendar.MINUTE] = 0
        calendar!![Calendar.SECOND] = 0
        calendar!!.add(Calendar.DATE, 1)
        mostRightTimeInMillisecond = calendar!!.timeInMillis
        WHOLE_TIMEBAR_TOTAL_SECONDS = (mostRightTimeInMillisecond - mostLeftTimeInMillisecond) / 1000
        // width is still 0 in the constructor, so this value is negative (-1080/86400 for a 1080
        // px screen). measureWidth and onDraw recompute it from the measured width, and drawTick
        // draws nothing while it is not positive.
        pixelsPerSecond = (width - screenWidth).toFloat() / WHOLE_TIMEBAR_TOTAL_SECONDS
        // Needs screenWidth and WHOLE_TIMEBAR_TOTAL_SECONDS, which are set above.
        initTimebarTickCriterionMap()
        keyTickTextPaint.setAntiAlias(true)
        keyTickTextPaint.setTextSize(KEY_TICK_TEXT_SIZE.toFloat())
        keyTickTextPaint.setColor(textColor)
        addEvents()
    }

    private fun addEvents() {
        // Each onScale event rescales by the detector's incremental factor. onScaleEnd only sets
        // the flag that makes the next onMeasure report onBarScaleFinish.
        val onScaleGestureListener: ScaleGestureDetector.OnScaleGestureListener =
            object : ScaleGestureDetector.OnScaleGestureListener {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    Log.d("TimebarView", "🔍 onScale: lastMoveState=$lastMoveState (已禁用自动移动恢复)")
                    var scaleFactor = detector.scaleFactor
                    scaleTimebarByFactor(scaleFactor, false)
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    justScaledByPressingButton = true
                }
            }
        scaleGestureDetector = ScaleGestureDetector(context, onScaleGestureListener)
    }

    /**
     * 按比例缩放时间轴，并更新当前刻度尺级别
     */
    fun scaleTimebarByFactor(scaleFactor: Float, scaleByClickButton: Boolean) {
        // 缩放依据：控件当前宽度乘以比例
        var newViewLength =
            ((width - screenWidth) * scaleFactor).toInt()
        // Pinch lengths wider than level 0 or narrower than level 3 (ZOOMMAX) are dropped without
        // change. With screenWidth 1080 over one day, the level lengths are 777600, 259200, 25920,
        // 864 and 180 px, so a pinch keeps the ruler between 864 and 777600 px.
        if (newViewLength > timebarTickCriterionMap[ZOOMMIN]!!.viewLength
            || newViewLength < timebarTickCriterionMap[ZOOMMAX]!!.viewLength
        ) {
            return
        }
        // Picks the level whose neighbor midpoints bracket the new length, and keeps the length
        // unless a branch clamps it. The midpoints are 518400, 142560, 13392 and 522, so 25920*1.1
        // = 28512 stays at level 2 with 28512 px, while 150000 becomes level 1.
        if (newViewLength > timebarTickCriterionMap[0]!!.viewLength) {
            currentTimebarTickCriterionIndex = 0
            newViewLength = timebarTickCriterionMap[0]!!.viewLength
            mOnBarScaledListener?.onOnBarScaledMode(0)
        } else if (newViewLength < timebarTickCriterionMap[0]!!.viewLength && newViewLength >= getAverageWidthForTwoCriterion(
                0,
                1
            )
        ) {
            currentTimebarTickCriterionIndex = 0
            mOnBarScaledListener?.onOnBarScaledMode(0)
        } else if (newViewLength < getAverageWidthForTwoCriterion(0, 1)
            && newViewLength >= getAverageWidthForTwoCriterion(1, 2)
        ) {
            currentTimebarTickCriterionIndex = 1
            mOnBarScaledListener?.onOnBarScaledMode(1)
        } else if (newViewLength < getAverageWidthForTwoCriterion(1, 2)
            && newViewLength >= getAverageWidthForTwoCriterion(2, 3)
        ) {
            currentTimebarTickCriterionIndex = 2
            mOnBarScaledListener?.onOnBarScaledMode(2)
        } else if (newViewLength < getAverageWidthForTwoCriterion(2, 3)
            && newViewLength >= getAverageWidthForTwoCriterion(3, 4)
        ) {
            currentTimebarTickCriterionIndex = 3
            mOnBarScaledListener?.onOnBarScaledMode(3)
        } else if (newViewLength < getAverageWidthForTwoCriterion(
                3,
                4
            ) && newViewLength >= timebarTickCriterionMap[4]!!.viewLength
        ) {
            currentTimebarTickCriterionIndex = 4
            mOnBarScaledListener?.onOnBarScaledMode(4)
        } else if (newViewLength < timebarTickCriterionMap[4]!!.viewLength) {
            currentTimebarTickCriterionIndex = 4
            newViewLength = timebarTickCriterionMap[4]!!.viewLength
            mOnBarScaledListener?.onOnBarScaledMode(4)
        }
        if (scaleByClickButton) {
            justScaledByPressingButton = true
        }
        // Zoom takes effect only through layoutParams.width: the next measure pass turns it into
        // pixelsPerSecond and reports onBarScaled.
        val layoutParams = layoutParams
        layoutParams.width = newViewLength
        this.layoutParams = layoutParams
        invalidate()
    }

    fun setMode(scalMode: Int) {
        //超出范围或当前已经是此模式
        if (scalMode < ZOOMMIN || scalMode > ZOOMMAX || scalMode == currentTimebarTickCriterionIndex) {
            return
        }
        // Every branch snaps the width to the level's exact length and sets
        // justScaledByPressingButton so onMeasure reports onBarScaleFinish; onOnBarScaledMode is
        // not called here.
        if (scalMode == 0) {
            currentTimebarTickCriterionIndex = 0
            val newViewLength = timebarTickCriterionMap[0]!!.viewLength
            justScaledByPressingButton = true
            val layoutParams = layoutParams
            layoutParams.width = newViewLength
            this.layoutParams = layoutParams
            invalidate()
        } else if (scalMode == 1) {
            currentTimebarTickCriterionIndex = 1
            val newViewLength = timebarTickCriterionMap[1]!!.viewLength
            justScaledByPressingButton = true
            val layoutParams = layoutParams
            layoutParams.width = newViewLength
            this.layoutParams = layoutParams
            invalidate()
        } else if (scalMode == 2) {
            currentTimebarTickCriterionIndex = 2
            val newViewLength = timebarTickCriterionMap[2]!!.viewLength
            justScaledByPressingButton = true
            val layoutParams = layoutParams
            layoutParams.width = newViewLength
            this.layoutParams = layoutParams
            invalidate()
        } else if (scalMode == 3) {
            currentTimebarTickCriterionIndex = 3
            val newViewLength = timebarTickCriterionMap[3]!!.viewLength
            justScaledByPressingButton = true
            val layoutParams = layoutParams
            layoutParams.width = newViewLength
            this.layoutParams = layoutParams
            invalidate()
        } else if (scalMode == 4) {
            currentTimebarTickCriterionIndex = 4
            val newViewLength = timebarTickCriterionMap[4]!!.viewLength
            justScaledByPressingButton = true
            val layoutParams = layoutParams
            layoutParams.width = newViewLength
            this.layoutParams = layoutParams
            invalidate()
        }
    }

    /**
     * 取得相邻两个刻度宽度的平均值
     */
    private fun getAverageWidthForTwoCriterion(criterion1Index: Int, criterion2Index: Int): Float {
        val criterion1Width = timebarTickCriterionMap[criterion1Index]!!.viewLength
        val criterion2Width = timebarTickCriterionMap[criterion2Index]!!.viewLength
        // The Int division happens before the Float conversion, so an odd sum drops its half
        // pixel.
        return ((criterion1Width + criterion2Width) / 2).toFloat()
    }

    private fun initTimebarTickCriterionMap() {
        val timebarTickCriterion0 = TimebarTickCriterion()
        timebarTickCriterion0.totalSecondsInOneScreen = 120 // 2分钟
        timebarTickCriterion0.keyTickInSecond = 60 // 1分钟
        timebarTickCriterion0.minTickInSecond = 2 // 2秒
        timebarTickCriterion0.dataPattern = "HH:mm"
        // Length in px that shows totalSecondsInOneScreen across one screen width: screenWidth *
        // total seconds / seconds per screen, computed in Float and truncated. For 1080 px over
        // 86400 s, this gives 1080*86400/120 = 777600 px.
        timebarTickCriterion0.viewLength = (screenWidth
                * WHOLE_TIMEBAR_TOTAL_SECONDS.toFloat()
                / timebarTickCriterion0.totalSecondsInOneScreen).toInt()
        timebarTickCriterionMap[0] = timebarTickCriterion0

        val timebarTickCriterion1 = TimebarTickCriterion()
        timebarTickCriterion1.totalSecondsInOneScreen = 360 // 6分钟
        timebarTickCriterion1.keyTickInSecond = 60 // 1分钟
        timebarTickCriterion1.minTickInSecond = 6 // 6秒
        timebarTickCriterion1.dataPattern = "HH:mm"
        timebarTickCriterion1.viewLength = (screenWidth
                * WHOLE_TIMEBAR_TOTAL_SECONDS.toFloat()
                / timebarTickCriterion1.totalSecondsInOneScreen).toInt()
        timebarTickCriterionMap[1] = timebarTickCriterion1

        val timebarTickCriterion2 = TimebarTickCriterion()
        timebarTickCriterion2.totalSecondsInOneScreen = 3600 // 1小时
        timebarTickCriterion2.keyTickInSecond = 60 * 10 // 10分钟
        timebarTickCriterion2.minTickInSecond = 60 // 1分钟
        timebarTickCriterion2.dataPattern = "HH:mm"
        timebarTickCriterion2.viewLength = (screenWidth
                * WHOLE_TIMEBAR_TOTAL_SECONDS.toFloat()
                / timebarTickCriterion2.totalSecondsInOneScreen).toInt()
        timebarTickCriterionMap[2] = timebarTickCriterion2

        val timebarTickCriterion3 = TimebarTickCriterion()
        timebarTickCriterion3.totalSecondsInOneScreen = 3600 * 30 // 30小时
        timebarTickCriterion3.keyTickInSecond = 3600 * 6 // 6小时
        timebarTickCriterion3.minTickInSecond = 3600 // 1小时
        timebarTickCriterion3.dataPattern = "HH:mm"
        timebarTickCriterion3.viewLength = (screenWidth
                * WHOLE_TIMEBAR_TOTAL_SECONDS.toFloat()
                / timebarTickCriterion3.totalSecondsInOneScreen).toInt()
        timebarTickCriterionMap[3] = timebarTickCriterion3

        val timebarTickCriterion4 = TimebarTickCriterion()
        timebarTickCriterion4.totalSecondsInOneScreen = 6 * 3600 * 24 // 24*6小时
        timebarTickCriterion4.keyTickInSecond = 3600 * 24 // 1天
        timebarTickCriterion4.minTickInSecond = 3600 * 2 // 2小时
        // Level 4 labels show month and day instead of time of day.
        timebarTickCriterion4.dataPattern = "MM.dd"
        timebarTickCriterion4.viewLength = (screenWidth
                * WHOLE_TIMEBAR_TOTAL_SECONDS.toFloat()
                / timebarTickCriterion4.totalSecondsInOneScreen).toInt()
        timebarTickCriterionMap[4] = timebarTickCriterion4
        timebarTickCriterionCount = timebarTickCriterionMap.size
    }

    /**
     * 将控件恢复到一屏展示30小时数据的view length
     */
    private fun resetToStandardWidth() {
        // Snaps to level 3 without setting justScaledByPressingButton; assigning layoutParams
        // requests a new layout, which then rescales.
        currentTimebarTickCriterionIndex = 3
        val layoutParams = layoutParams
        layoutParams.width = timebarTickCriterionMap[currentTimebarTickCriterionIndex]!!.viewLength
        this.layoutParams = layoutParams
    }


    /**
     * 测量控件尺寸，缩放完成后通知监听器
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // wrap_content (AT_MOST) gives the fixed 150 dp; EXACTLY and UNSPECIFIED take the spec
        // size as is.
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        VIEW_HEIGHT = if (heightMode == MeasureSpec.AT_MOST) {
            DeviceUtil.dip2px(VIEW_HEIGHT_IN_DP)
        } else {
            heightSize
        }
        setMeasuredDimension(measureWidth(widthMeasureSpec), VIEW_HEIGHT)
        // Reported after measureWidth has refreshed pixelsPerSecond, so the screen edges match the
        // new zoom.
        if (justScaledByPressingButton && mOnBarScaledListener != null) {
            justScaledByPressingButton = false
            mOnBarScaledListener!!.onBarScaleFinish(
                screenLeftTimeInMillisecond,
                screenRightTimeInMillisecond,
                currentTimeInMillisecond
            )
        }
    }

    /**
     * Determines the width of this view
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // Kept only for UNSPECIFIED, which also leaves pixelsPerSecond untouched.
        var result = suggestedMinimumWidth

        // Here we should take into account padding but we'll ignore that for now.
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) {

            // offset，使得最左端时间位于屏幕正中，最右端时间同理
            result = screenWidth + specSize
            // specSize is the ruler length from layoutParams.width; the measured width adds one
            // screen width so either end of the range can reach the center. For level 2, 25920 px
            // gives a 27000 px view and 25920/86400 = 0.3 px/s.
            pixelsPerSecond = specSize.toFloat() / WHOLE_TIMEBAR_TOTAL_SECONDS

            // Fires on every AT_MOST or EXACTLY measure pass, not only after zooming.
            mOnBarScaledListener?.onBarScaled(
                screenLeftTimeInMillisecond,
                screenRightTimeInMillisecond,
                currentTimeInMillisecond
            )
        }

        return result
    }

    private fun getTimeStringFromLong(date: Long): String {
        // A new formatter per label, using the current level's pattern in the default time zone.
        val simpleDateFormat = SimpleDateFormat(timebarTickCriterionMap[currentTimebarTickCriterionIndex]!!.dataPattern)
        return simpleDateFormat.format(date)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The laid-out width minus one screen width is the ruler length, the same quantity
        // measureWidth divided as specSize.
        pixelsPerSecond = (width - screenWidth).toFloat() / WHOLE_TIMEBAR_TOTAL_SECONDS
        // ZONE_OFFSET is the raw zone offset without daylight saving; drawTick adds it so ticks
        // and labels fall on local clock boundaries.
        zoneOffsetInSeconds = Calendar.getInstance()[Calendar.ZONE_OFFSET] / 1000
        // The call order sets the layering: clips cover ticks, the cursor covers clips, and the
        // loading overlay covers everything.
        drawTick(canvas)
        drawRecord(canvas)
        if (isEventFlag)
            drawRecordEvents(canvas)
        drawMiddleCursor(canvas)
        if (isPosFlag)
            drawPos(canvas)
        drawCustomEvent(canvas) // .. 添加自定义事件

        // 绘制加载指示器（淡灰色覆盖）
        if (loadingAlpha > 0f && timebarPaint != null) {
            val oldColor = timebarPaint!!.color
            timebarPaint!!.color = Color.argb((loadingAlpha * 100).toInt(), 200, 200, 200)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), timebarPaint!!)
            timebarPaint!!.color = oldColor
        }
    }

    /**
     * 画刻度线
     */
    private fun drawTick(canvas: Canvas) {
        if (timebarPaint == null) {
            return
        }
        // All tick math is in whole seconds; the cursor's milliseconds are dropped.
        val seconds: Long = currentTimeInMillisecond / 1000
        val minTickInSecond = timebarTickCriterionMap[currentTimebarTickCriterionIndex]!!.minTickInSecond
        // Nothing is drawn before the first measure, while pixelsPerSecond is not yet positive.
        if (minTickInSecond > 0 && pixelsPerSecond > 0) {
            // 当前刻度尺级别下文字宽度的最大值
            val textWidthMax: Int
            // Assumed label width per level; multiplied by the small tick step, it gives a minimum
            // time span to draw.
            textWidthMax = when (currentTimebarTickCriterionIndex) {
                0 -> 150
                2 -> 300
                1 -> 200
                3 -> 400
                4 -> 500
                else -> 300
            }
            // 当前刻度尺级别下绘制范围的上限（秒）
            val maxTickSpace: Long = when (currentTimebarTickCriterionIndex) {
                0 -> 600L
                1 -> 3600L
                3 -> 604800L
                4 -> 2592000L
                else -> 43200L
            }
            // 中点两侧各绘制的秒数
            val tickSpace = min(
                max(
                    (textWidthMax * minTickInSecond).toLong(),
                    (screenWidth * 3 / pixelsPerSecond).toLong()
                ),
                maxTickSpace
            ) / 2
            timebarPaint!!.setAntiAlias(true)
            timebarPaint!!.setStyle(Paint.Style.FILL)
            // The span drawn on each side is min(max(textWidthMax*minTick, three screens in
            // seconds), maxTickSpace)/2. For level 2 at 0.3 px/s: max(18000, 3240/0.3 = 10800) =
            // 18000, under the 43200 cap, so 9000 s per side. The start is rounded down to a
            // multiple of minTickInSecond in local seconds, then moved back one more step.
            var minTickTime = (seconds - tickSpace + zoneOffsetInSeconds) / minTickInSecond.toLong() * minTickInSecond - minTickInSecond
            // End bound in local seconds; the loop runs one step past it.
            val maxTickTime: Long = seconds + tickSpace + zoneOffsetInSeconds

            // viewSize表示最多绘制的刻度数量
            val viewSize = when (currentTimebarTickCriterionIndex) {
                // Hard cap on ticks per frame, whatever the span.
                0 -> 300
                1 -> 400
                3 -> 900
                4 -> 1200
                else -> 600
            }
            var i = 0
            while (minTickTime <= maxTickTime + minTickInSecond && i < viewSize) {
                    // Converts from local seconds back to UTC milliseconds for the label formatter
                    // and the x position.
                    val newTimebarLengthAndPositionTime = (minTickTime - zoneOffsetInSeconds) * 1000L
                    val newTimebarLengthAndPositionSeconds = (newTimebarLengthAndPositionTime / 1000)
                    // 根据刻度时间计算刻度线位置
                    val newDeviateX =
                        (screenWidth / 2.0f + (newTimebarLengthAndPositionSeconds - seconds)
                                * pixelsPerSecond)
                    val keyTickInSecond = timebarTickCriterionMap[currentTimebarTickCriterionIndex]!!.keyTickInSecond
                    // Key ticks fall on multiples of keyTickInSecond in local time: every 600 s at
                    // level 2, and each local midnight at level 4, since 86400 divides the local
                    // day.
                    if (minTickTime % keyTickInSecond == 0L) {
                        // 关键刻度比中级刻度高度高, 画粗线
                        timebarPaint!!.setColor(linesColor)
                        canvas.drawRect(
                            RectF(
                                newDeviateX - BIG_TICK_HALF_WIDTH / 2, 0f,
                                newDeviateX + BIG_TICK_HALF_WIDTH / 2, BIG_TICK_HEIGHT.toFloat()
                            ), timebarPaint!!
                        )
                        // 判断绘制文本是否在屏幕附近, 不在就放弃绘制
                        if (newDeviateX < -screenWidth || newDeviateX > screenWidth * 2) {
                            minTickTime += minTickInSecond.toLong()
                            i++
                            continue
                        }
                        val date = getTimeStringFromLong(newTimebarLengthAndPositionTime)
                        // The label is centered on the tick, with its baseline at twice the big
                        // tick height.
                        canvas.drawText(
                            date, newDeviateX - keyTickTextPaint.measureText(date) / 2,
                            (BIG_TICK_HEIGHT * 2).toFloat(), keyTickTextPaint
                        )
                    } else if (minTickTime % minTickInSecond.toLong() == 0L) {
                        // 跟长刻度保持同一颜色
                        timebarPaint!!.setColor(linesColor)
                        canvas.drawRect(
                            RectF(
                                newDeviateX - SMALL_TICK_HALF_WIDTH / 2, 0f,
                                newDeviateX + SMALL_TICK_HALF_WIDTH / 2, SMALL_TICK_HEIGHT.toFloat()
                            ), timebarPaint!!
                        )
                    }
                    minTickTime += minTickInSecond.toLong()
                    i++
            }
            timebarPaint!!.setColor(linesColor)
        }
    }

    /**
     * 画录像片段
     */
    private fun drawRecord(canvas: Canvas) {
        val minTickInSecond = timebarTickCriterionMap[currentTimebarTickCriterionIndex]!!.minTickInSecond

        var now: Long = currentTimeInMillisecond / 1000
        // 查找范围：屏幕左端向前预留20个最小刻度，屏幕右端向后预留10个最小刻度（秒）
        val d_scale_first = now - screenWidth / pixelsPerSecond / 2 - minTickInSecond * 20
        // The search starts half a screen plus 20 small ticks before the cursor and ends 10 ticks
        // past the right edge. For level 2 at 0.3 px/s with the cursor at 10:00, it starts at
        // 10:00 - 1800 s - 1200 s = 09:10, so the lookup day is the cursor's day.
        if (null != recordDataExistTimeClipsList && recordDataExistTimeClipsList!!.size > 0) {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // Formatting and then parsing with zeroTimeFormat turns the start second into its
            // local midnight in ms, the key form of recordDataExistTimeClipsListMap.
            val dateString = sdf.format(1000 * d_scale_first) + " 00:00:00"
            val d_scale_end = (d_scale_first + screenWidth / pixelsPerSecond + minTickInSecond * 30).toLong()
            try {
                val maxTimeMilli = d_scale_end * 1000L
                val date = zeroTimeFormat.parse(dateString)
                var recordDataExistTimeSegments: List<RecordDataExistTimeSegment>? =
                    recordDataExistTimeClipsListMap!![date.time]

                // A day without indexed clips is skipped by stepping whole 86400000 ms days
                // forward until an entry is found or the step passes the search end.
                if (recordDataExistTimeSegments == null) {
                    // 这一天没有数据，逐天向后查找，直到查找范围的结束时间
                    val dayStartMilli = date.time
                    var timeMilli = dayStartMilli
                    var dayCounter = 1
                    while (recordDataExistTimeSegments == null && timeMilli < maxTimeMilli) {
                        timeMilli = dayStartMilli + 86400000L * dayCounter++
                        recordDataExistTimeSegments = recordDataExistTimeClipsListMap!![timeMilli]
                    }
                }

                // 此时不为空，则找到了起始时间的对应时间段里的片段开始
                if (recordDataExistTimeSegments != null && recordDataExistTimeSegments.size > 0) {
                    // Only the first clip stored for the day is used, as the start index into the
                    // full list. Every later clip is drawn to the end of the list, and the canvas
                    // clips whatever falls outside the view. This depends on the list being sorted
                    // by start, as mergeMultiDayRecords leaves it.
                    val startIndex = recordDataExistTimeClipsList!!.indexOf(recordDataExistTimeSegments[0])
                    timebarPaint?.setColor(recordBackgroundColor)
                    timebarPaint?.setStyle(Paint.Style.FILL)
                    for (i in startIndex until recordDataExistTimeClipsList!!.size) {
                        val leftTime: Long =  recordDataExistTimeClipsList!![i].startTimeInMillisecond / 1000
                        val rightTime: Long = recordDataExistTimeClipsList!![i].endTimeInMillisecond / 1000
                        now = ((currentTimeInMillisecond / 1000))
                        val leftDeviateX: Float = (screenWidth / 2f + (leftTime - now) * pixelsPerSecond)
                        val rightDeviateX: Float = (screenWidth / 2f + (rightTime - now) * pixelsPerSecond)
                        // Clips fill the full height.
                        val rect = RectF(leftDeviateX, 0f, rightDeviateX, (height.toFloat()))
                        canvas.drawRect(rect, timebarPaint!!)
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 画类型为1的事件片段
     */
    private fun drawRecordEvents(canvas: Canvas) {
        if (null != recordDataEventsList && recordDataEventsList!!.size > 0) {
            eventPaint?.setColor(eventColor)
            eventPaint?.setAntiAlias(true)
            eventPaint?.setStyle(Paint.Style.FILL)
            for (i in recordDataEventsList!!.indices) {
                val recordSegment = recordDataEventsList!![i]
                // Only type 1 segments are drawn; null entries are skipped.
                if (null == recordSegment || recordSegment.type != 1) {
                    continue
                }
                val leftTime: Long = recordSegment.startTimeInMillisecond / 1000
                val rightTime: Long = recordSegment.endTimeInMillisecond / 1000
                val now: Long = currentTimeInMillisecond / 1000
                // The left edge is pulled back by half the flow width, so a zero-length event
                // still shows as a bar FLOW_TICK_HALF_WIDTH/2 wide. Bars fill the lower band from
                // (height + ASYMMETRIC_TICK_HEIGHT)/2 to the bottom.
                val leftDeviateX =
                    screenWidth / 2f + (leftTime - now) * pixelsPerSecond - FLOW_TICK_HALF_WIDTH / 2
                val rightDeviateX =
                    screenWidth / 2f + (rightTime - now) * pixelsPerSecond
                val rect =
                    RectF(
                        leftDeviateX,
                        ((height + ASYMMETRIC_TICK_HEIGHT) / 2).toFloat(),
                        rightDeviateX,
                        height.toFloat()
                    )
                if (null != eventPaint) {
                    canvas.drawRect(rect, eventPaint!!)
                }
            }
        }
    }

    /**
     * 画中间游标，即当前时刻刻度
     */
    private fun drawMiddleCursor(canvas: Canvas) {
        if (middleCursorVisible) {
            // 画顶部三角形和中间竖线
            timebarPaint?.setStyle(Paint.Style.FILL)
            timebarPaint?.setColor(middleCursorColor)
            // The cursor stays at the screen center; time moves under it.
            val centerX = (screenWidth / 2f)
            val left = centerX - TRIANGLE_LENGTH / 2f
            val right = centerX + TRIANGLE_LENGTH / 2f
            lastMiddleCursor = left.toInt()
            path = Path()
            path?.moveTo(left, 0f)
            path?.lineTo(right, 0f)
            // Height of an equilateral triangle is sqrt(3)/2 times the side, so a 12 px side puts
            // the downward tip about 10.4 px from the top.
            val top = (sqrt(3.toDouble()) * TRIANGLE_LENGTH / 2).toFloat()
            path?.lineTo(centerX, top)
            path?.lineTo(left, 0f)
            if (null != timebarPaint) {
                canvas.drawPath(path!!, timebarPaint!!)
                canvas.drawLine(
                    centerX, 0f, centerX, VIEW_HEIGHT.toFloat(),
                    timebarPaint!!
                )
            }
        }
    }


    /**
     * 画流水刻度（跳过底部片段）
     */
    private fun drawPos(canvas: Canvas) {
        // Each flow segment becomes a thin bar at its start time only; its end time is not used.
        if (null != recordDataFlowTimeClipsList && recordDataFlowTimeClipsList!!.size > 0) {
            timebarPaint?.setStyle(Paint.Style.FILL)
            for (i in recordDataFlowTimeClipsList!!.indices) {
                val timeSegmentLeftPixel = screenWidth / 2f +
                        (((recordDataFlowTimeClipsList!![i].startTimeInMillisecond / 1000)
                                - currentTimeInMillisecond / 1000)
                                * pixelsPerSecond)
                // Segments flagged isBottom are left out here.
                if (recordDataFlowTimeClipsList!![i].isBottom) {
                    continue
                }
                // The bar spans x ± FLOW_TICK_HALF_WIDTH/2 and runs from (height -
                // ASYMMETRIC_TICK_HEIGHT)/2 down to the middle; with height 450 px and 120 px,
                // that is y 165 to 225.
                val rect = RectF(
                    timeSegmentLeftPixel - FLOW_TICK_HALF_WIDTH / 2,
                    ((height - ASYMMETRIC_TICK_HEIGHT) / 2).toFloat(),
                    timeSegmentLeftPixel + FLOW_TICK_HALF_WIDTH / 2,
                    (height / 2).toFloat()
                )
                // A segment's own non-zero flowColor wins; 0 means the view's flowColor is used.
                if (recordDataFlowTimeClipsList!![i].flowColor == 0) {
                        timebarPaint?.setColor(flowColor)
                    } else {
                        if (null != timebarPaint) {
                            val color = if (recordDataFlowTimeClipsList!![i].flowColor != 0) recordDataFlowTimeClipsList!![i].flowColor
                            else flowColor
                            timebarPaint!!.color = color
                        }
                    }
                if (null != timebarPaint) {
                    canvas.drawRect(rect, timebarPaint!!)
                }
            }
        }
    }

    private fun drawCustomEvent(canvas: Canvas) {
        // Each custom event becomes a diamond at its start time, centered 0.6 text sizes above the
        // bottom with half-diagonals of 0.6 text sizes, so its lower tip touches the bottom edge.
        if (!customEventList.isNullOrEmpty()) {
            timebarPaint?.setStyle(Paint.Style.FILL)
            for (i in customEventList!!.indices) {
                val timeSegmentLeftPixel: Float = screenWidth / 2f +
                        (((customEventList!![i].startTimeInMillisecond / 1000)
                                - currentTimeInMillisecond / 1000)
                                * pixelsPerSecond)

                // 画菱形标记
                val takeTriangle = Path()
                val bottom = height - KEY_TICK_TEXT_SIZE * 0.6f
                val left = 0.6f * KEY_TICK_TEXT_SIZE
                val right = 0.6f * KEY_TICK_TEXT_SIZE
                val offset = BIG_TICK_HALF_WIDTH

                // 画 shadow borders
                val shadow = Path()
                // A border diamond, grown by BIG_TICK_HALF_WIDTH at every tip, is filled gray
                // first, so the inner diamond drawn over it leaves a rim that wide.
                shadow.moveTo(timeSegmentLeftPixel, bottom - right - offset.toFloat())
                shadow.lineTo(timeSegmentLeftPixel + left + offset, bottom)
                shadow.lineTo(timeSegmentLeftPixel, bottom + right + offset)
                shadow.lineTo(timeSegmentLeftPixel - left - offset, bottom)
                shadow.close()

                timebarPaint?.color = ContextCompat.getColor(context, R.color.color_FFE5E5E5)
                timebarPaint?.let {
                    canvas.drawPath(shadow, it)
                }

                takeTriangle.moveTo(timeSegmentLeftPixel, bottom - right)
                takeTriangle.lineTo(timeSegmentLeftPixel + left, bottom)
                takeTriangle.lineTo(timeSegmentLeftPixel, bottom + right)
                takeTriangle.lineTo(timeSegmentLeftPixel - left, bottom)
                takeTriangle.close()

                // 为菱形颜色赋值
                if (customEventList!![i].flowColor == 0) {
                    // A flowColor of 0 gives a fixed dark gray from resources; any other value is
                    // used as the color.
                    timebarPaint?.color = ContextCompat.getColor(context, R.color.color_FF595959)
                } else {
                    timebarPaint?.color = if (customEventList!![i].flowColor != 0) customEventList!![i].flowColor
                    else flowColor
                }
                if (null != timebarPaint) {
                    canvas.drawPath(takeTriangle, timebarPaint!!)
                }

            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event first; while a pinch is in progress, drag handling
        // is skipped.
        scaleGestureDetector?.onTouchEvent(event)
        if (scaleGestureDetector != null && scaleGestureDetector!!.isInProgress) {
            return true
        }

        when (event.action and MotionEvent.ACTION_MASK) {
            // 手指压下屏幕
            MotionEvent.ACTION_DOWN -> {
                // 清除延迟消息
                if (localHandler.hasMessages(ACTION_UP)) {
                    localHandler.removeMessages(ACTION_UP)
                }

                // Cancelling an Android animator also calls onAnimationEnd, so an interrupted
                // rollback or jump first snaps to its target, sets its own state and fires its
                // callback. The state and times set below then replace what it left.
                rollbackAnimator?.cancel()
                // Ends the PENDING pulse; with SLIDING set below, a late addRecordsForDate for the
                // awaited day only caches and merges.
                showLoading(false)

                slideState = SlideState.SLIDING

                lastMoveState = false
                lastCheckState = checkVideo
                // readyCheck is read only here, so checkVideo(true) applies from the next touch
                // on.
                checkVideo = readyCheck
                // Stops auto-move; isManualSliding, set below, also keeps openMove out until 2 s
                // after release.
                closeMove()
                lastcurrentTimeInMillisecond = currentTimeInMillisecond
                // The target for doRollback if this drag ends over a gap.
                rollbackTimeMs = currentTimeInMillisecond

                if (localHandler.hasMessages(MOVEING)) {
                    localHandler.removeMessages(MOVEING)
                    Log.d(TAG, "🗑️ ACTION_DOWN: 清除待处理的MOVEING消息")
                }

                // 初始化累积时间变化
                cumulativeTimeChange = 0L
                // Per-gesture tracking that the request and jump logic read after release.
                lastSlideDirection = 0

                // 设置手动滑动标志，防止自动滑动干扰
                isManualSliding = true

                // 1 is the DRAG value.
                mode = 1
                lastX = event.rawX
                lastY = event.rawY
            }
            // A second finger switches to ZOOM for the rest of the gesture; the scale detector
            // then drives the width.
            MotionEvent.ACTION_POINTER_DOWN -> mode = ZOOM
            // 手指在屏幕上滑动
            MotionEvent.ACTION_MOVE -> {
                // No movement happens after a second pointer has set ZOOM, or while setDrag(false)
                // is in force.
                if (mode == DRAG && mDrag) {
                    // 获取相对于上次位置的x坐标偏移量
                    val dx = (event.rawX - lastX).toInt()
                    // Zero-pixel moves return early without updating lastX, so sub-pixel motion
                    // adds up until it reaches a whole pixel.
                    if (dx == 0) return false // 微小移动忽略

                    // 调试日志：滑动状态
                    Log.d(TAG, "ACTION_MOVE: mode=$mode, mDrag=$mDrag, dx=$dx")

                    // 像素偏移换算为时间偏移（毫秒）
                    val pxDiff: Float = -dx.toFloat()
                    // A finger moving right moves time back. At 0.3 px/s, dx = -30 gives
                    // 30/0.3*1000 = 100000 ms, so the time moves 100 s later and the direction
                    // becomes -1.
                    val timeOffset= pxDiff / pixelsPerSecond * 1000

                    currentTimeInMillisecond += timeOffset.toLong()
                    // Only the last non-zero move sets the direction that the release logic uses.
                    lastSlideDirection = when {
                        timeOffset > 0 -> -1 // 向左滑动→时间增大
                        timeOffset < 0 -> 1 // 向右滑动→时间减小
                        else -> 0
                    }

                    // 累加时间变化（带符号，便于观察方向）
                    cumulativeTimeChange += timeOffset.toLong()

                    Log.d(TAG, "滑动距离: ${dx} px, 时间变化: ${timeOffset.toLong()} ms, 方向: ${lastSlideDirection}")
                    Log.d(
                        TAG,
                        "累计时间变化: ${cumulativeTimeChange} ms, 最新时间：${zeroTimeFormat.format(currentTimeInMillisecond)}"
                    )
                    // 重新绘制
                    invalidate()

                    // 更新保存最新坐标
                    lastX = event.rawX
                    lastY = event.rawY
                    Log.d(TAG, "滑动后View位置: left=${left}, right=${left + width}, top=${top}")

                    // The listener gets the new screen edges and cursor time on every move that
                    // shifted the time.
                    if (mOnBarMoveListener != null) {
                        Log.d(TAG, "触发滑动回调: screenLeft=${zeroTimeFormat.format(screenLeftTimeInMillisecond)}, screenRight=${zeroTimeFormat.format(screenRightTimeInMillisecond)}, current=${zeroTimeFormat.format(currentTimeInMillisecond)}")
                        mOnBarMoveListener?.onBarMove(
                            screenLeftTimeInMillisecond,
                            screenRightTimeInMillisecond,
                            currentTimeInMillisecond
                        )
                    } else {
                        Log.w(TAG, "⚠️ mOnBarMoveListener 为空，无法触发回调")
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                Log.d(TAG, "ACTION_UP: mode=$mode, mDrag=$mDrag")

                // Only a drag, not a pinch, ends with handleSlideEnd.
                if (mode == DRAG) {
                    Log.d(TAG, "手指抬起，当前时间：${zeroTimeFormat.format(currentTimeInMillisecond)}")

                    // 先清除延迟的ACTION_UP消息
                    if (localHandler.hasMessages(ACTION_UP)) {
                        localHandler.removeMessages(ACTION_UP)
                    }

                    // 立即处理滑动结束
                    handleSlideEnd()
                }
                // 释放拖动事件
                mode = NONE  // 重置拖动状态

                // 延迟关闭手动滑动标志
                localHandler.postDelayed({
                    // Runs 2 s after release; until then, openMove and MOVEING messages do not
                    // start auto-move.
                    isManualSliding = false
                    Log.d(TAG, "⏰ 手动滑动缓冲期结束，允许自动移动")
                }, 2000)

                // Drops a queued MOVEING request so it cannot fire inside the buffer.
                if (localHandler.hasMessages(MOVEING)) {
                    localHandler.removeMessages(MOVEING)
                    Log.d(TAG, "🗑️ ACTION_UP: 清除待处理的MOVEING消息")
                }
                closeMove()
            }

            // Cancel restores the time and checkVideo from ACTION_DOWN without calling
            // handleSlideEnd, so slideState stays SLIDING.
            MotionEvent.ACTION_CANCEL -> {
                // 事件被取消，恢复到按下时的时间
                currentTimeInMillisecond = lastcurrentTimeInMillisecond
                checkVideo = lastCheckState

                localHandler.postDelayed({
                    isManualSliding = false
                    Log.d(TAG, "⏰ 取消滑动缓冲期结束，允许自动移动")
                }, 2000)

                // 更新界面
                mOnBarMoveListener?.onBarMove(
                    screenLeftTimeInMillisecond,
                    screenRightTimeInMillisecond,
                    currentTimeInMillisecond
                )
                invalidate()

                // 拖动事件解除标识复位
                mode = NONE
            }
        }
        return true
    }

    fun scaleByPressingButton(zoomIn: Boolean) {
        // Compares the actual ruler length with the current level's length. Equal steps one level.
        // Wider means a pinch left it between levels, so zoom in steps down and zoom out snaps
        // back. Narrower means zoom in snaps back and zoom out steps up. At level 2 (25920 px),
        // 28512 px zoomIn gives level 1 and zoomOut 25920; 20000 px zoomIn gives 25920 and zoomOut
        // level 3.
        val currentViewWidth = timebarTickCriterionMap[currentTimebarTickCriterionIndex]!!.viewLength
        // 当前时间轴宽度（去掉屏幕宽度的偏移）
        val defaultSize = width - screenWidth
        if (defaultSize == currentViewWidth) {
            //timebar宽度与该档所规定的一样，则切换到相邻的档
            if (zoomIn) {
                val prev = currentTimebarTickCriterionIndex - 1
                // In the exact-width case, stepping stays within ZOOMMIN..ZOOMMAX, so zoom out
                // stops at level 3 here; the narrower case below checks only the level count and
                // can reach level 4.
                if (prev < ZOOMMIN || prev > ZOOMMAX) return
                currentTimebarTickCriterionIndex = prev
                val newWidth = timebarTickCriterionMap[prev]!!.viewLength
                justScaledByPressingButton = true
                val layoutParams = layoutParams
                layoutParams.width = newWidth
                this.layoutParams = layoutParams
            } else {
                val next = currentTimebarTickCriterionIndex + 1
                if (next > ZOOMMAX || next >= timebarTickCriterionCount) return
                currentTimebarTickCriterionIndex = next
                val newWidth = timebarTickCriterionMap[next]!!.viewLength
                justScaledByPressingButton = true
                val layoutParams = layoutParams
                layoutParams.width = newWidth
                this.layoutParams = layoutParams
            }
        } else if (defaultSize > currentViewWidth) {
            //timebar宽度大于该档所规定的宽度
            if (zoomIn) {
                val prev = currentTimebarTickCriterionIndex - 1
                if (prev < 0) return
                currentTimebarTickCriterionIndex = prev
                val newWidth = timebarTickCriterionMap[prev]!!.viewLength
                justScaledByPressingButton = true
                val layoutParams = layoutParams
                layoutParams.width = newWidth
                this.layoutParams = layoutParams
            } else {
                justScaledByPressingButton = true
                val layoutParams = layoutParams
                layoutParams.width = timebarTickCriterionMap[currentTimebarTickCriterionIndex]!!.viewLength
                this.layoutParams = layoutParams
            }
        } else {
            //timebar宽度小于当前档对应的宽度
            //放大时，直接定位到当前档
            if (zoomIn) {
                justScaledByPressingButton = true
                val layoutParams = layoutParams
                layoutParams.width = timebarTickCriterionMap[currentTimebarTickCriterionIndex]!!.viewLength
                this.layoutParams = layoutParams
            } else {
                //缩小时，直接切换到下一档
                val next = currentTimebarTickCriterionIndex + 1
                if (next >= timebarTickCriterionCount) return
                currentTimebarTickCriterionIndex = next
                val newWidth = timebarTickCriterionMap[next]!!.viewLength
                justScaledByPressingButton = true
                val layoutParams = layoutParams
                layoutParams.width = newWidth
                this.layoutParams = layoutParams
            }
        }
        // onOnBarScaledMode is not called here; listeners learn the result through onMeasure's
        // onBarScaled and onBarScaleFinish.
        invalidate()
    }

    /**
     * 定义滑动的监听
     */
    private var mOnBarMoveListener: OnBarMoveListener? = null
    fun setOnBarMoveListener(onBarMoveListener: OnBarMoveListener?) {
        mOnBarMoveListener = onBarMoveListener
    }

    /**
     * 定义放大和缩小的监听
     */
    private var mOnBarScaledListener: OnBarScaledListener? = null
    fun setOnBarScaledListener(onBarScaledListener: OnBarScaledListener?) {
        mOnBarScaledListener = onBarScaledListener
    }

    /**
     * 设置单天记录数据请求监听器
     */
    fun setOnPreviousDayRecordRequestListener(listener: OnPreviousDayRecordRequestListener?) {
        this.onPreviousDayRecordRequestListener = listener
    }

    /**
     * 设置回滚回调监听器
     */
    fun setOnRollbackListener(listener: OnRollbackListener?) {
        this.onRollbackListener = listener
    }

    /**
     * 设置设备标识
     */
    fun setDeviceId(deviceId: String) {
        // Keys the shared cache. With an empty id, addRecordsForDate, the merge and
        // checkAndRequestAdjacentDayData return early. Request tracking is keyed by date alone and
        // is not reset here.
        this.deviceId = deviceId
    }

    /**
     * onBarMove fires on each drag step, on cancel and on each auto-move step; onBarAutoMove only
     * on auto-move steps. OnBarMoveFinish fires when a release settles in LOADED, whether at once,
     * after data arrives or after a jump.
     */
    interface OnBarMoveListener {
        fun onBarMove(screenLeftTime: Long, screenRightTime: Long, currentTimeInput: Long)

        fun onBarAutoMove(screenLeftTime: Long, screenRightTime: Long, currentTimeInput: Long)

        fun OnBarMoveFinish(screenLeftTime: Long, screenRightTime: Long, currentTimeInput: Long)
    }

    /**
     * onBarScaled fires on every measure pass, and onBarScaleFinish once after a zoom call or the
     * end of a pinch. onOnBarScaledMode comes only from pinch scaling.
     */
    interface OnBarScaledListener {
        fun onBarScaled(screenLeftTime: Long, screenRightTime: Long, currentTimeInput: Long)
        fun onBarScaleFinish(screenLeftTime: Long, screenRightTime: Long, currentTimeInput: Long)

        /**
         * 通知时间轴当前的刻度级别
         * @param mode 刻度级别，从0到4
         */
        fun onOnBarScaledMode(mode: Int)
    }

    /**
     * 单天录像记录数据请求监听器
     */
    fun interface OnPreviousDayRecordRequestListener {
        /**
         * 请求指定设备指定日期的录像记录数据
         * @param deviceId 设备标识
         * @param dateString 请求日期（格式yyyy-MM-dd）
         */
        fun onRequestPreviousDayRecords(deviceId: String, dateString: String)
    }

    /**
     * 回滚回调接口
     */
    fun interface OnRollbackListener {
        /**
         * 回滚动画完成回调
         * @param currentTimeMs 当前回滚到的时间戳
         */
        fun onRollback(currentTimeMs: Long)
    }

    /**
     * 设置下次滑动结束时是否需要确认当前位置有录像
     */
    fun checkVideo(check: Boolean) {
        // Stored until the next ACTION_DOWN copies it into checkVideo.
        readyCheck = check
    }

    private var readyCheck = false

    /**
     * 设置是否移动标志
     */
    fun setMoveFlag(moveFlag: Boolean) {
        // Only flips the flag. True starts nothing; false makes a running MoveThread stop at its
        // next check and skip any step already posted.
        isMoveing = moveFlag
    }

    fun isMoveing(): Boolean {
        return isMoveing
    }

    fun openMove() {
        Log.d(TAG, "🔄 openMove() 被调用, 当前状态: moveIng=$moveIng, isMoveing=$isMoveing, isManualSliding=$isManualSliding")

        // 若正在手动滑动，不启动自动移动
        if (isManualSliding) {
            Log.d(TAG, "🚫 正在手动滑动，禁止启动自动移动")
            return
        }

        // moveIng becomes true only when the new thread's run starts, so a second call just before
        // that can start another thread; the moThread identity check then ends the older one.
        if (!moveIng) {
            isMoveing = true
            moThread = null
            moThread = MoveThread()
            moThread!!.start()
            Log.d(TAG, "✅ 自动移动线程已启动")
        } else {
            Log.d(TAG, "⚠️ 自动移动线程已在运行，跳过启动")
        }
    }

    fun closeMove() {
        Log.d(TAG, "🛑 closeMove() 被调用, 当前状态: moveIng=$moveIng, isMoveing=$isMoveing")
        // The thread is not interrupted. If it is asleep, it makes no further step and exits at
        // the next isMoveing() check after it wakes.
        isMoveing = false
        // Clearing moThread also makes any step already posted by the old thread return without
        // moving.
        moThread = null
        Log.d(TAG, "✅ 自动移动线程已停止")
    }

    /**
     * 自动移动线程，每秒前进moveScaleLocal秒
     */
    private inner class MoveThread : Thread() {
        /**
         * The loop exits once isMoveing is false or another thread has replaced this one in
         * moThread; each iteration sleeps 1 s and then posts one step to the main thread.
         */
        override fun run() {
            moveIng = true
            while (isMoveing() && moThread === this) {
                try {
                    sleep(1000)
                    // The step runs on the main thread, where touches and animators also write
                    // the time, and it is skipped once closeMove has run or a newer thread took over.
                    this@TimebarView.post {
                        if (!isMoveing || moThread !== this@MoveThread) return@post
                        // Steps moveScaleLocal seconds. With checkVideo, a step that lands in a
                        // gap jumps to the next clip start; if no later clip exists, the step is
                        // undone and auto-move ends.
                        currentTimeInMillisecond += moveScaleLocal * 1000
                        if (checkVideo) {
                            if (!checkHasVideo()) {
                                val nextVideoStart = locationVideo()
                                if (nextVideoStart == -1L) {
                                    currentTimeInMillisecond -= moveScaleLocal * 1000
                                    isMoveing = false
                                    moveIng = false
                                    moThread = null
                                    return@post
                                }
                                currentTimeInMillisecond = nextVideoStart
                            }
                        }

                        // 在主线程回调监听
                        postInvalidate()
                        // Listeners run in a further posted message, after the step's time is set.
                        this@TimebarView.post {
                            if (mOnBarMoveListener != null) {
                                mOnBarMoveListener?.onBarMove(
                                    screenLeftTimeInMillisecond,
                                    screenRightTimeInMillisecond, currentTimeInMillisecond
                                )
                                mOnBarMoveListener?.onBarAutoMove(
                                    screenLeftTimeInMillisecond,
                                    screenRightTimeInMillisecond, currentTimeInMillisecond
                                )
                            }
                        }
                    }
                } catch (e: InterruptedException) {
                    moveIng = false
                    e.printStackTrace()
                }
            }
            moveIng = false
        }
    }

    /**
     * 查找当前时间所在空白之后的下一个录像片段起点，找不到返回-1
     */
    private fun locationVideo(): Long {
        // Walks neighboring pairs, so the list must be sorted by start. A gap runs from a clip's
        // end + 1 ms up to, but not including, the next start. Clips 10:00-10:05 and 10:20-10:30
        // with the cursor at 10:05:01 give 10:20. Before the first clip, after the last, or with
        // fewer than two clips, the result is -1.
        if (recordDataExistTimeClipsList == null) {
            return -1
        }
        val m = recordDataExistTimeClipsList!!.size - 1
        for (i in 0 until m) {
            val leftTime: Long =  recordDataExistTimeClipsList?.get(i)?.endTimeInMillisecond!!
            val rightTime: Long = recordDataExistTimeClipsList?.get(i + 1)?.startTimeInMillisecond!!
            if (leftTime + 1 <= currentTimeInMillisecond && currentTimeInMillisecond < rightTime) {
                return rightTime
            }
        }
        return -1
    }

    /**
     * 判断当前时间是否落在某个录像片段内
     */
    private fun checkHasVideo(): Boolean {
        // Linear scan with both ends inclusive, so a cursor exactly at a clip's end still counts
        // as on video.
        if (null != recordDataExistTimeClipsList && recordDataExistTimeClipsList!!.size > 0) {
            var diff = Long.MAX_VALUE

            for (i in recordDataExistTimeClipsList!!.indices) {
                if (null == recordDataExistTimeClipsList!![i]) {
                    continue
                }
                val tmpStart: Long = recordDataExistTimeClipsList!![i].startTimeInMillisecond
                val tmpEnd: Long = recordDataExistTimeClipsList!![i].endTimeInMillisecond
                val find = tmpStart <= currentTimeInMillisecond && currentTimeInMillisecond <= tmpEnd
                val dff = if (currentTimeInMillisecond < tmpStart) tmpStart - currentTimeInMillisecond
                else if (currentTimeInMillisecond <= tmpEnd) 0L
                else currentTimeInMillisecond - tmpEnd
                diff = min(diff, dff)
                if (find) {
                    Log.d(TAG, "✅ 找到匹配的录像片段")
                    return true
                }
            }
        } else {
            Log.w(TAG, "❌ 录像列表为空或null")
        }
        return false
    }

    fun recycle() {
        closeMove()
        showLoading(false)

        // clear() empties the list object held here, which is the caller's own list if it was
        // assigned directly. Assigning null then goes through the setter, which builds an empty
        // day map that the lines below clear and set to null.
        if (recordDataExistTimeClipsList != null) {
            (recordDataExistTimeClipsList as? MutableList<RecordDataExistTimeSegment>)?.clear()
            recordDataExistTimeClipsList = null
        }

        if (recordDataExistTimeClipsListMap != null) {
            recordDataExistTimeClipsListMap!!.clear()
            recordDataExistTimeClipsListMap = null
        }

        if (recordDataFlowTimeClipsList != null) {
            (recordDataFlowTimeClipsList as? MutableList<RecordDataExistTimeSegment>)?.clear()
            recordDataFlowTimeClipsList = null
        }

        mOnBarMoveListener = null
        mOnBarScaledListener = null
        timebarPaint = null
        scaleGestureDetector = null
    }

    fun setDrag(mDrag: Boolean) {
        this.mDrag = mDrag
    }

    fun setFlowWidth(width: Int) {
        // Raw pixels, not dp; drawPos uses it as the full bar width centered on the time.
        FLOW_TICK_HALF_WIDTH = width
    }

    fun setFlowHeight(height: Int) {
        FLOW_TICK_HEIGHT = height
    }

    fun setFlowColor(color: Int) {
        // Applied on the next draw; no invalidate here.
        flowColor = color
    }

    fun setRecordColor(color: Int) {
        // Applied on the next draw; no invalidate here.
        recordBackgroundColor = color
    }


    fun setMoveScale(value: Int) {
        // Zero or negative values are ignored.
        if (value > 0) moveScaleLocal = value
    }

    /**
     * Bound to the looper of the thread that constructs the view. MOVEING starts auto-move unless
     * a drag or the 2 s buffer is active, and ACTION_UP messages are ignored. Returning false lets
     * Handler's own handleMessage run afterward.
     */
    var localHandler: Handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            MOVEING -> {
                Log.d(TAG, "⚠️ 收到MOVEING消息，检查是否启动自动移动")
                Log.d(TAG, "   当前状态: mode=$mode, isManualSliding=$isManualSliding")

                // 如果正在手动滑动，不启动自动移动
                if (isManualSliding || mode == DRAG) {
                    Log.d(TAG, "🚫 跳过自动移动启动: 手动滑动中或正在拖拽")
                } else {
                    Log.d(TAG, "✅ 启动自动移动")
                    openMove()
                }
            }

            ACTION_UP -> {
                Log.d(TAG, "收到废弃的延迟ACTION_UP消息，忽略")
            }
        }
        false
    })

    // ========== 多天记录合并和管理方法 ==========

    companion object {
        const val TAG = "TimebarView"

        // 单天内的秒数 (24 * 3600)
        const val SECONDS_PER_DAY = 86400

        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2

        // localHandler 消息类型
        private const val MOVEING = 1
        private const val ACTION_UP = 2

        // 静态设备缓存：设备ID -> 日期 -> 记录列表
        private val deviceRecordCache: MutableMap<String, MutableMap<String?, List<RecordDataExistTimeSegment>?>> = HashMap()
    }

    /**
     * 为指定日期添加录像记录（单天数据接口）
     * @param dateString 日期字符串，格式：yyyy-MM-dd
     * @param records 该日期的录像记录列表
     */
    fun addRecordsForDate(dateString: String?, records: List<RecordDataExistTimeSegment>?) {
        // Caches one day's records for the current device in the companion-object map that every
        // TimebarView instance shares, then merges and redraws. A null list is stored under the
        // date, but the merge treats it as a missing day. The date stays in requestedDates.
        Log.d(TAG, "添加录像数据: $dateString, 数量: ${records?.size}, deviceId:$deviceId")

        // 检查 deviceId 是否已设置
        if (deviceId.isEmpty()) {
            return
        }

        // 在同步块内更新缓存
        synchronized(requestingDates) {
            // 缓存记录数据
            if (!deviceRecordCache.containsKey(deviceId)) {
                // The first record for a device creates its date map.
                deviceRecordCache[deviceId] = HashMap()
            }
            deviceRecordCache[deviceId]?.set(dateString, records)

            // 标记请求完成
            requestingDates.remove(dateString)
        }

        // 触发合并
        mergeMultiDayRecords()

        postInvalidate()

        // PENDING 状态下，仅当收到的是当前日期的数据时才处理
        if (slideState == SlideState.PENDING) {
            val currentDateStrByTimestamp = SimpleDateFormat("yyyy-MM-dd").format(Date(currentTimeInMillisecond))

            // Only data for the day now under the cursor ends PENDING; data for neighboring days
            // just merges.
            if (dateString == currentDateStrByTimestamp) {
                // 数据已到达，取消加载指示器
                showLoading(false)

                // 检查是否有录像
                if (checkHasVideo()) {
                    // A release that lands on video finishes now. Otherwise
                    // trySkipToNearestRecording jumps across the gap if the drag passed its
                    // middle, or doRollback returns to the touch-down time.
                    slideState = SlideState.LOADED
                    Log.d(TAG, "PENDING→LOADED：当前位置有录像，触发OnBarMoveFinish")
                    triggerMoveFinish()
                } else {
                    Log.w(TAG, "PENDING→无录像：尝试跳跃，否则回滚")
                    // 优先尝试跳跃到最近录像
                    if (!trySkipToNearestRecording()) {
                        doRollback()
                    }
                }
            }
        }
    }

    /**
     * 合并多天的录像记录
     * 策略：以currentTimeInMillisecond为中心，合并前3天+本天+后3天
     */
    private fun mergeMultiDayRecords() {
        // A plain flag, so it keeps out only nested calls on the same thread; every return path
        // below resets it.
        if (isMergingRecords) {
            Log.w(TAG, "mergeMultiDayRecords() 正在执行中，跳过重复调用")
            return
        }
        isMergingRecords = true

        Log.i(TAG, "mergeMultiDayRecords()~ 基于当前时间: ${zeroTimeFormat.format(currentTimeInMillisecond)}")

        // 如果 deviceId 没有设置，直接返回
        if (deviceId.isEmpty()) {
            isMergingRecords = false
            return
        }

        // 只取当前 deviceId 的数据，避免跨设备数据混杂
        val currentDeviceRecords = deviceRecordCache[deviceId] ?: run {
            isMergingRecords = false
            return
        }

        // 确保当前显示日期的数据已在缓存中
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // If the cache lacks the cursor's day, clips in the current list whose start falls on that
        // day seed it, so data assigned straight to recordDataExistTimeClipsList survives the
        // merge. An empty filter result leaves the day missing.
        val currentDateStr = dateFormat.format(currentTimeInMillisecond)
        if (!currentDeviceRecords.containsKey(currentDateStr)) {
            // 如果当前日期缓存中没有，强制添加原始数据
            val initialRecords = recordDataExistTimeClipsList?.filter {
                it != null && dateFormat.format(it.startTimeInMillisecond) == currentDateStr
            }
            if (!initialRecords.isNullOrEmpty()) {
                Log.d(TAG, "强制缓存当前显示日期($currentDateStr)的录像数据: ${initialRecords.size}条")
                currentDeviceRecords[currentDateStr] = initialRecords
            }
        }

        // 去重后的合并结果
        val uniqueList: MutableList<RecordDataExistTimeSegment> = ArrayList()
        // The dedup key is start-end-type, so the first copy met in date order wins even if other
        // fields differ.
        val seenTimes: MutableSet<String> = LinkedHashSet()

        // 以当前时间为中心，合并前3天和后3天的数据（当前设备）
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimeInMillisecond

        // 获取中心日期
        val startDateCal = calendar.clone() as Calendar
        // The window runs from the cursor's time of day three days back to three days ahead, seven
        // date strings. Stepping keeps the time of day, so the last step equals endDate and is
        // included.
        startDateCal.add(Calendar.DAY_OF_MONTH, -3) // 前3天
        val startDate = startDateCal.time

        val endDateCal = calendar.clone() as Calendar
        endDateCal.add(Calendar.DAY_OF_MONTH, 3) // 后3天
        val endDate = endDateCal.time

        Log.d(TAG, "动态合并范围: ${dateFormat.format(startDate)} ~ ${dateFormat.format(endDate)}")

        var currentDate = Date(startDate.time)
        calendar.time = currentDate

        // 用集合防止重复处理同一天
        val processedDays: MutableSet<String?> = LinkedHashSet()
        var mergedDays = 0

        // 遍历合并范围内的所有日期
        while (currentDate <= endDate) {
            val dateStr = dateFormat.format(currentDate)
            val dayRecords = currentDeviceRecords[dateStr]

            if (dayRecords != null && !processedDays.contains(dateStr)) {
                // 有数据且未处理过，去重后合并
                for (segment in dayRecords) {
                    if (segment != null) {
                        val timeKey = segment.startTimeInMillisecond.toString() + "-" +
                                segment.endTimeInMillisecond + "-" + segment.type
                        if (!seenTimes.contains(timeKey)) {
                            uniqueList.add(segment)
                            seenTimes.add(timeKey)
                        }
                    }
                }
                processedDays.add(dateStr)
                mergedDays++
                Log.d(TAG, "合并 $dateStr 的录像数据: ${dayRecords.size}条（去重后实际添加: ${uniqueList.size - (uniqueList.size - dayRecords.size)}条）")
            } else if (processedDays.contains(dateStr)) {
                // 已经处理过，跳过
                Log.d(TAG, "跳过重复日期: $dateStr")
            }

            // 移动到下一天
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            currentDate = calendar.time
        }

        Log.d(TAG, "动态合并完成: 共合并${mergedDays}天的数据，总计${uniqueList.size}条录像")

        // 按开始时间排序
        uniqueList.sortWith(Comparator { a, b ->
            if (a == null && b == null) 0
            else if (a == null) 1
            else if (b == null) -1
            else {
                // Sorted by start, which drawRecord and locationVideo rely on.
                val result = a.startTimeInMillisecond.compareTo(b.startTimeInMillisecond)
                result
            }
        })

        Log.d(TAG, "最终录像数据: ${uniqueList.size}条（已去重并排序）")
        
        // A non-empty merge replaces whatever list was assigned before, so the displayed clips
        // then come only from the cache; an empty merge keeps the old list.
        if (uniqueList.isNotEmpty()) {
            // 调试：显示全部录像数据的时间范围
            Log.d(TAG, "📊 合并后录像数据验证:")
            for (i in uniqueList.indices) {
                val segment = uniqueList[i] ?: continue
                Log.d(TAG, "   [$i] ${zeroTimeFormat.format(segment.startTimeInMillisecond)} ~ ${zeroTimeFormat.format(segment.endTimeInMillisecond)}")
            }
            
            // 临时清空监听器后更新列表
            val tempListener = onPreviousDayRecordRequestListener
            onPreviousDayRecordRequestListener = null
            // Goes through the setter, which rebuilds the day index and posts a redraw.
            recordDataExistTimeClipsList = uniqueList
            onPreviousDayRecordRequestListener = tempListener
            
            Log.d(TAG, "成功更新录像列表: ${uniqueList.size}条录像")
        } else {
            Log.w(TAG, "⚠️ 合并后没有录像数据，保持原有数据不变")
        }

        isMergingRecords = false
    }

    /**
     * 清除缓存的录像数据
     * @param deviceId 可选，指定设备。若为null则清除所有缓存
     */
    fun clearRecordCache(deviceId: String? = null) {
        // Clearing one device resets request tracking only when it is this view's device, since
        // tracking is per view and keyed by date alone.
        if (deviceId != null) {
            deviceRecordCache.remove(deviceId)
            if (deviceId == this.deviceId) {
                requestingDates.clear()
                requestedDates.clear()
                lastCurrentDateString = ""
            }
        } else {
            deviceRecordCache.clear()
            requestingDates.clear()
            requestedDates.clear()
            lastCurrentDateString = ""
        }
    }

    /**
     * 获取指定日期的缓存数据
     * @param dateString 日期字符串 (yyyy-MM-dd)
     * @return 缓存的录像记录，若不存在则返回null
     */
    fun getCachedRecordsForDate(dateString: String): List<RecordDataExistTimeSegment>? {
        if (deviceId.isEmpty()) return null
        return deviceRecordCache[deviceId]?.get(dateString)
    }

    /**
     * 标记指定日期的请求失败，清除请求标记
     * @param dateString 日期字符串，格式：yyyy-MM-dd
     */
    fun markRequestFailed(dateString: String) {
        Log.d(TAG, "标记请求失败: $dateString")
        // Removing the date from both sets lets a later call request it again.
        synchronized(requestingDates) {
            requestingDates.remove(dateString)
            requestedDates.remove(dateString)
        }
        // Posted to the main thread. If the failed date is the one under the cursor while PENDING,
        // the wait ends in IDLE with the overlay off, without a rollback or a finish callback.
        post {
            if (slideState == SlideState.PENDING &&
                dateString == SimpleDateFormat("yyyy-MM-dd").format(Date(currentTimeInMillisecond))) {
                slideState = SlideState.IDLE
                showLoading(false)
            }
        }
    }

    /**
     * 检查指定日期是否正在请求中
     */
    fun isRequestingDate(dateString: String): Boolean {
        synchronized(requestingDates) {
            return requestingDates.contains(dateString)
        }
    }

    /**
     * 检查指定日期是否已经请求过
     */
    fun hasRequestedDate(dateString: String): Boolean {
        // Reads requestedDates under the same requestingDates lock that guards both sets.
        synchronized(requestingDates) {
            return requestedDates.contains(dateString)
        }
    }

    // ========== 回滚状态机 ==========
    
    /**
     * 滑动结束的处理
     * 检查缓存，判断是进入LOADED还是PENDING状态
     */
    private fun handleSlideEnd() {
        // The day under the cursor in the default zone; a key holding a null list still counts as
        // cached here.
        val currentDateString = SimpleDateFormat("yyyy-MM-dd").format(Date(currentTimeInMillisecond))
        val hasCached = deviceRecordCache[deviceId]?.containsKey(currentDateString) == true
        
        Log.d(TAG, "handleSlideEnd: currentDate=$currentDateString, inCache=$hasCached")
        
        // 无论当前日期是否在缓存中，都需要检查并请求相邻天的数据
        checkAndRequestAdjacentDayData()
        
        // Neighbor days were already checked above. Without video checking, a release finishes at
        // once, with no merge and no wait for the cache.
        if (!checkVideo) {
            // 无需确认录像，直接LOADED
            slideState = SlideState.LOADED
            triggerMoveFinish()
            return
        }
        
        if (hasCached) {
            // Merging first lets checkHasVideo see the cached days around the new time.
            mergeAndShow()

            if (checkHasVideo()) {
                slideState = SlideState.LOADED
                Log.d(TAG, "缓存命中且有录像，触发OnBarMoveFinish")
                triggerMoveFinish()
            } else {
                Log.w(TAG, "缓存命中但当前位置无录像：尝试跳跃，否则回滚")
                // 优先尝试跳跃到最近录像
                if (!trySkipToNearestRecording()) {
                    doRollback()
                }
            }
        } else {
            // 未缓存，进入PENDING，显示loading，发起请求
            slideState = SlideState.PENDING
            // PENDING ends when addRecordsForDate receives this date, markRequestFailed reports
            // this date, or the next ACTION_DOWN happens.
            showLoading(true)
            Log.d(TAG, "缓存未命中，进入PENDING状态，请求 $currentDateString 的数据")
            // Always requests the cursor's day, plus the neighbor in the drag direction.
            requestCurrentAndAdjacent(currentDateString)
        }
    }

    /**
     * 合并多天数据并刷新
     */
    private fun mergeAndShow() {
        mergeMultiDayRecords()
        postInvalidate()
    }
    
    /**
     * 检查并请求相邻天的数据（累积时间变化 > 1小时才请求）
     */
    private fun checkAndRequestAdjacentDayData() {
        Log.d(TAG, "checkAndRequestAdjacentDayData()~")
        if (deviceId.isEmpty()) return
        if (onPreviousDayRecordRequestListener == null) return

        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTimeInMillisecond
            val currentDateStr = dateFormat.format(calendar.time)

            // 单天毫秒数 / 24，即1小时
            val thresholdMs = (24 * 3600 * 1000L) / 24

            // 检查累积时间变化是否超过阈值
            Log.d(TAG, "智能加载检查: 当前时间=${currentDateStr}, 滑动方向=${lastSlideDirection}, 累计变化=${cumulativeTimeChange}ms, 阈值=${thresholdMs}ms")
            // The threshold is 3600000 ms of net time change in this gesture. Dragging back 90
            // minutes gives -5400000 with direction 1, so the previous day is requested and the
            // sum resets; back-and-forth motion cancels out.
            if (kotlin.math.abs(cumulativeTimeChange) > thresholdMs) {
                when (lastSlideDirection) {
                    1 -> {
                        // 时间减小，请求前一天
                        calendar.timeInMillis = currentTimeInMillisecond
                        calendar.add(Calendar.DAY_OF_MONTH, -1)
                        val prevDateStr = dateFormat.format(calendar.time)
                        requestDayDataIfNeeded(prevDateStr, "前一天")
                        cumulativeTimeChange = 0L  // 重置累积（避免重复请求）
                    }
                    -1 -> {
                        // 时间增大，请求后一天
                        calendar.timeInMillis = currentTimeInMillisecond
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        val nextDateStr = dateFormat.format(calendar.time)
                        // 不请求系统当前时间以后的数据
                        val futureTimeLimit = System.currentTimeMillis()
                        // The next day is requested only if the same time of day on it is not in
                        // the future.
                        if (calendar.timeInMillis <= futureTimeLimit) {
                            requestDayDataIfNeeded(nextDateStr, "后一天")
                            cumulativeTimeChange = 0L  // 重置累积（避免重复请求）
                        } else {
                            Log.d(TAG, "跳过后一天加载: $nextDateStr 超过系统时间")
                        }
                    }
                    else -> {
                        Log.d(TAG, "滑动方向不明确(${lastSlideDirection})，跳过数据加载")
                    }
                }
            } else {
                Log.d(TAG, "滑动距离不足(${kotlin.math.abs(cumulativeTimeChange)}ms < ${thresholdMs}ms)，跳过数据加载")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示/隐藏加载指示器（透明度循环变化）
     */
    private fun showLoading(show: Boolean) {
        // At most one pulse animator exists, because the old one is cancelled before a new one
        // starts.
        loadingAnimator?.cancel()
        loadingAnimator = null
        if (show) {
            val animator = ValueAnimator.ofFloat(0f, 1f)
            // 700 ms each way, repeating until showLoading(false).
            animator.duration = 700
            animator.repeatMode = ValueAnimator.REVERSE
            animator.repeatCount = ValueAnimator.INFINITE
            var view = this
            animator.addUpdateListener { animation ->
                view.loadingAlpha = (animation.animatedValue as Float).toFloat()
                view.postInvalidate()
            }
            animator.start()
            loadingAnimator = animator
        } else {
            loadingAlpha = 0f
            postInvalidate()
        }
    }

    /**
     * 执行回滚动画，回到按下时的时间
     */
    private fun doRollback() {
        slideState = SlideState.ROLLBACK
        rollbackAnimator?.cancel()
        // A 350 ms decelerating animation from the release time to rollbackTimeMs; animatedValue
        // already includes the interpolation. From 12:40 back to 12:00, delta is -2400000 ms, and
        // a value of 0.5 puts the cursor at 12:20.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 350
        val from = currentTimeInMillisecond
        val to = rollbackTimeMs
        val delta = to - from
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            currentTimeInMillisecond = from + (delta * fraction).toLong()
            postInvalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Sets the exact target, resets to IDLE and merges around it before the callback.
                currentTimeInMillisecond = rollbackTimeMs
                slideState = SlideState.IDLE
                mergeAndShow()
                Log.d(TAG, "回滚完成，时间还原至: ${zeroTimeFormat.format(currentTimeInMillisecond)}")
                
                // 触发回滚完成回调
                onRollbackListener?.onRollback(currentTimeInMillisecond)
            }
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
        rollbackAnimator = animator
    }
    
    /**
     * 触发OnBarMoveFinish回调
     */
    private fun triggerMoveFinish() {
        // The edges are computed from the current time at the moment of the call.
        mOnBarMoveListener?.OnBarMoveFinish(
            screenLeftTimeInMillisecond,
            screenRightTimeInMillisecond,
            currentTimeInMillisecond
        )
    }
    
    /**
     * 请求当前天+相邻天的数据
     */
    private fun requestCurrentAndAdjacent(currentDateStr: String) {
        // 始终请求当前天
        requestDayDataIfNeeded(currentDateStr, "当前天(跨天)")
        
        // 根据滑动方向预取相邻天
        val calendar = Calendar.getInstance()
        // The neighbor prefetch follows the last drag direction without the one-hour threshold; a
        // later day is skipped when its same time of day is in the future.
        calendar.timeInMillis = currentTimeInMillisecond
        when (lastSlideDirection) {
            1 -> { // 时间减小，预取前一天
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                val prevDateStr = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
                requestDayDataIfNeeded(prevDateStr, "前一天(预取)")
            }
            -1 -> { // 时间增大，预取后一天（不超过系统当前时间）
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                val nextDateStr = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
                if (calendar.timeInMillis <= System.currentTimeMillis()) {
                    requestDayDataIfNeeded(nextDateStr, "后一天(预取)")
                }
            }
            else -> {
                // 无方向，只取当前天
            }
        }
    }
    
    /**
     * 简化的数据请求方法
     */
    private fun requestDayDataIfNeeded(dateStr: String, label: String) {
        synchronized(requestingDates) {
            val hasCached = deviceRecordCache[deviceId]?.containsKey(dateStr) == true
            val isRequesting = requestingDates.contains(dateStr)
            val hasRequested = requestedDates.contains(dateStr)
            val cachedSize = deviceRecordCache[deviceId]?.get(dateStr)
            
            // The request is sent whenever this device's cache holds no non-null list for dateStr,
            // whatever the in-flight flags say; a date with a cached list is not requested. The
            // listener runs while holding the lock, which is reentrant, so a synchronous
            // addRecordsForDate from it on the same thread does not block.
            if ((!hasCached && !isRequesting && !hasRequested) || cachedSize == null) {
                Log.d(TAG, "智能加载$label: 开始请求 $dateStr 的录像数据")
                requestingDates.add(dateStr)
                requestedDates.add(dateStr)
                onPreviousDayRecordRequestListener?.onRequestPreviousDayRecords(deviceId, dateStr)
            } else {
                Log.d(TAG, "智能加载$label: $dateStr 数据已存在，无需重新合并 (数据量: ${cachedSize.size})")
            }
        }
    }

    /**
     * 检查当前显示日期，请求前一天的录像数据
     */
    private fun checkAndRequestPreviousDayForDate() {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTimeInMillisecond
            val currentDateStr = dateFormat.format(calendar.time)
            Log.d(TAG, "checkAndRequestPreviousDayForDate($currentDateStr)")
            synchronized(requestingDates) {
                // Parsing the formatted date back gives local midnight, so subtracting one day
                // names the previous date. A cached non-null list is fed back through
                // addRecordsForDate, which takes the same reentrant lock and merges again.
                calendar.time = dateFormat.parse(currentDateStr)
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                val prevDateStr = dateFormat.format(calendar.time)
                val deviceRecords = deviceRecordCache[deviceId]
                val hasCache = deviceRecords?.containsKey(prevDateStr) == true
                val isRequesting = requestingDates.contains(prevDateStr)
                val hasRequested = requestedDates.contains(prevDateStr)
                val lastRecords = deviceRecords?.get(prevDateStr)
                if ((!hasCache && !isRequesting && !hasRequested) || lastRecords == null) {
                    Log.d(TAG, "天数变化触发：请求 $currentDateStr 的前一天数据: $prevDateStr")
                    requestingDates.add(prevDateStr)
                    requestedDates.add(prevDateStr)
                    onPreviousDayRecordRequestListener?.onRequestPreviousDayRecords(deviceId, prevDateStr)
                } else {
                    Log.d(TAG, "天数变化：$prevDateStr 数据已存在，无需请求 (hasCache=$hasCache, isRequesting=$isRequesting, hasRequested=$hasRequested) lastRecords size:${lastRecords.size}")
                    addRecordsForDate(prevDateStr, lastRecords)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 尝试在缓存数据中查找最近录像片段并跳转到该时间
     * 返回是否成功跳转
     */
    private fun trySkipToNearestRecording(): Boolean {
        // Looks through every cached day for the device, not just the seven-day window.
        val deviceRecords = deviceRecordCache[deviceId] ?: return false
        val allSegments = deviceRecords.values
            .flatMap { it ?: emptyList() }
            .filterNotNull()

        // 找到currentTime前面最近的录像结束时间
        val latestEndBeforeCurrent = allSegments
            .filter { it.endTimeInMillisecond < currentTimeInMillisecond }
            .maxByOrNull { it.endTimeInMillisecond }
            ?.endTimeInMillisecond

        // 找到currentTime后面最近的录像开始时间
        val earliestStartAfterCurrent = allSegments
            .filter { it.startTimeInMillisecond > currentTimeInMillisecond }
            .minByOrNull { it.startTimeInMillisecond }
            ?.startTimeInMillisecond

        // 某一侧没有录像时，以前后1天作为空白区边界
        val searchLeft = latestEndBeforeCurrent ?: (currentTimeInMillisecond - 24*3600_000L)
        val searchRight = earliestStartAfterCurrent ?: (currentTimeInMillisecond + 24*3600_000L)

        // The gap is bounded by the nearest earlier end and the nearest later start, or by 24 h
        // from the cursor on a side with none. With an end at 10:00 and a start at 14:00, the
        // midpoint is 12:00: a forward drag (direction -1) released at 12:30 jumps to 14:00, one
        // released at 11:30 rolls back, and a backward drag released at 11:00 jumps to 10:00.
        val blankMid = (searchLeft + searchRight) / 2
        Log.d(TAG, "trySkip: 空白区 [${zeroTimeFormat.format(searchLeft)} ~ ${zeroTimeFormat.format(searchRight)}]，中点=${zeroTimeFormat.format(blankMid)}")

        // 判定是否滑过了中点：
        // 向左滑（lastSlideDirection == -1，时间增大）应该 currentTime >= blankMid
        // 向右滑（lastSlideDirection == 1，时间减小）应该 currentTime <= blankMid
        val slidedPastMid = when (lastSlideDirection) {
            -1 -> currentTimeInMillisecond >= blankMid
            1 -> currentTimeInMillisecond <= blankMid
            else -> false  // 不明方向，不跳转
        }

        if (!slidedPastMid) {
            Log.d(TAG, "trySkip: 未滑过空白区中点，回滚")
            return false
        }

        // 沿滑动方向跳到最近的录像边界
        val targetTime: Long? = when (lastSlideDirection) {
            -1 -> earliestStartAfterCurrent  // 时间增大，跳到后面最近录像的开始
            1 -> latestEndBeforeCurrent      // 时间减小，跳到前面最近录像的结束
            else -> null
        }

        // A default bound has no clip to land on, so a drag toward the side without recordings
        // ends in rollback.
        if (targetTime == null) {
            Log.d(TAG, "trySkip: 缓存内无可跳跃目标，回滚")
            return false
        }

        Log.d(TAG, "trySkip: 跳跃到最近录像边界 → ${zeroTimeFormat.format(targetTime)}")
        animateToTime(targetTime)
        return true
    }

    /**
     * Set at ACTION_DOWN and cleared by a delayed runnable 2 s after ACTION_UP or ACTION_CANCEL.
     */
    private var isManualSliding: Boolean = false  // 手动滑动标志

    /**
     * 执行跳跃动画到目标时间
     */
    private fun animateToTime(targetTimeMs: Long) {
        // Uses the rollback animator and the ROLLBACK state, so a touch cancels it like a
        // rollback. It ends in LOADED, merges around the target and reports OnBarMoveFinish.
        slideState = SlideState.ROLLBACK
        rollbackAnimator?.cancel()

        val from = currentTimeInMillisecond
        val to = targetTimeMs
        val delta = to - from

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 350
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            currentTimeInMillisecond = from + (delta * fraction).toLong()
            postInvalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                currentTimeInMillisecond = targetTimeMs
                slideState = SlideState.LOADED
                mergeAndShow()
                Log.d(TAG, "跳跃落点完成: ${zeroTimeFormat.format(currentTimeInMillisecond)}")
                triggerMoveFinish()
            }
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
        rollbackAnimator = animator
    }
}
