/*
 * Draws the month grid of a calendar view in two modes: a compact mode with day numbers, optional
 * lunar text, a rounded selection box and a scheme dot, and an expanded mode (isItemHeightChanged)
 * where each week row shows up to five to-do bars. In the expanded pass, onDrawFullText copies the
 * per-cell DailyTodoBean list and rebuilds the per-day caches through prepareTodoDrawCache when
 * their signature changes. It then sorts the first cell's open and completed items and hands them
 * to drawTask. drawTask lays out bars that start in the first cell; drawTask1 then walks the cells
 * of one slot left to right, and the five-argument drawTask finishes bars that wrap across week
 * rows. markedTodoIds, drawNowMillis and the caches are shared state reset at the start of each
 * expanded pass, so the caches must be ready before any drawTask1 call.
 */
package com.teldatro.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.haibin.calendarview.DailyTodoBean
import com.haibin.calendarview.MonthView
import com.haibin.calendarview.PendingTodoMsgBean
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.VersionUtil

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

import kotlin.math.min

/**
 * Cells are seven columns of width measuredWidth / 7. Cell index n in dayTodoBeans sits in row n /
 * 7 and column n % 7, and every row is moved vertically by the offset getChangTop returns for it.
 */
class ChinaMarkMonthView(context: Context) :
    MonthView(context) {
    private val mSchemeBasicPaint = Paint()
    private val mPointPaint = Paint()
    /**
     * Half of paint's ascent plus descent, refreshed on each onDrawFullText call. Ascent is
     * negative and usually larger in size than descent, so this is usually negative; the drawText
     * extension subtracts it from y, which moves the baseline down so the glyphs centre on the
     * given y.
     */
    var textHeight = 0f
    /**
     * Shared by every bar and bar label. Each draw sets its colour just before use, because the
     * previous bar's colour is still on it.
     */
    val paint: Paint
    private var isShowLunar = true
    /**
     * Largest mItemHeight seen in an expanded pass; it never shrinks. onDrawArrow treats
     * mItemHeight equal to this value as the fully expanded state.
     */
    var maxItemHeight = 0f
    /**
     * One entry per grid cell, in cell order. size / 7 is used throughout as the number of week
     * rows, so 42 entries give six rows, and index 0 is the first cell of the grid.
     */
    var dayTodoBeans: List<DailyTodoBean> = ArrayList()
    /**
     * Ids already drawn in the current pass. Each slot's scan in drawTask1 skips marked items, so
     * slot 0 takes a day's first item, slot 1 the next one, and so on.
     */
    private val markedTodoIds = HashSet<Int>()
    /**
     * Cell date in millis, one entry per cell, parallel to dayTodoBeans.
     */
    private val dayMillisCache = mutableListOf<Long>()
    /**
     * Per cell, the open items whose createTime is on that cell's day, latest endTime first.
     */
    private val createdTodoCache = mutableListOf<List<PendingTodoMsgBean>>()
    /**
     * Per cell, the completed items whose completeTime is on that cell's day, latest completeTime
     * first.
     */
    private val completedTodoCache = mutableListOf<List<PendingTodoMsgBean>>()
    /**
     * Parsed millis per time string. Sort comparisons and bar draws ask for the same strings many
     * times, and this cache parses each one once; it is cleared whenever the caches rebuild.
     */
    private val timeMillisCache = HashMap<String, Long>()
    /**
     * Reused by getDayKey so no new Calendar is created per filter test; its time is overwritten
     * on every call.
     */
    private val dayKeyCalendar = Calendar.getInstance()
    /**
     * Signature of the list the caches were last built from; starts at 0.
     */
    private var cachedTodoSignature = 0
    /**
     * Instant captured once per expanded pass, so every isAfterToday check in that pass compares
     * against the same time; 0 until the first pass.
     */
    private var drawNowMillis = 0L
    val arrowPaint: Paint //画三角形的画笔
    val arrowPath: Path //绘制三角形的路径
    private var mPointRadius //圆点半径
            = 0f
    /**
     * 4dp in px. It insets the selection box and lifts the scheme dot off the cell bottom.
     */
    private val mPadding: Int
    private val taskBoxTopMargin: Int
    /**
     * 7dp in px. Each bar spans y minus this to y plus this, so bars are 14dp tall around the
     * slot's centre line.
     */
    private val taskBoxHalfHeight: Int
    /**
     * Completed items of the first cell, latest completeTime first; replaced on each expanded
     * pass.
     */
    var completeTodoList: MutableList<PendingTodoMsgBean>
    /**
     * Open items of the first cell, latest endTime first; replaced on each expanded pass.
     */
    var sortedTodoList: MutableList<PendingTodoMsgBean>

    /**
     * 全屏模式下记录选中的日期
     */
    override fun onDrawArrow(canvas: Canvas, calendar: com.haibin.calendarview.Calendar) {
        // fullSelectCalendar is set only when three things hold: the view is at its largest seen
        // height, getFullCalendarIndex() is not -1, and getSelectedIndex finds this calendar.
        // Every other case clears it, so a selection from the expanded state does not survive a
        // collapse.
        if (maxItemHeight == mItemHeight && getFullCalendarIndex() != -1) {
            val index = getSelectedIndex(calendar)
            if (index != -1) {
                fullSelectCalendar = calendar
            } else {
                fullSelectCalendar = null
            }
        } else {
            fullSelectCalendar = null
        }
    }

    /**
     * 绘制文本
     *
     * @param canvas   canvas
     * @param calendar 日历日历
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    override fun onDrawText(
        canvas: Canvas,
        calendar: com.haibin.calendarview.Calendar,
        x: Float,
        y: Float,
        hasScheme: Boolean,
        isSelected: Boolean,
        position: Int
    ) {
        // Horizontal centre of the cell, used as the x of both text lines.
        val cx = x + mItemWidth / 2f
        // Baseline of the day label: half the original cell height below the cell top, moved by
        // the offset getChangTop gives for this date's row.
        val top = y + mOriginItemHeight / 2f - getChangTop(calendar)

        // A selected day draws both lines in white over the box from onDrawSelected. The current
        // day shows the short_today string instead of its number, in both branches.
        if (isSelected) {
            mSelectTextPaint.color = Color.WHITE
            canvas.drawText(
                if (calendar.isCurrentDay) context.getString(R.string.short_today) else calendar.day.toString(),
                cx,
                top,
                mSelectTextPaint
            )
            // The lunar paint is shared with unselected cells, so its colour is assigned on every
            // call rather than once.
            mCurMonthLunarTextPaint.color = Color.WHITE
            if (isShowLunar) {
                canvas.drawText(
                    calendar.lunar!!,
                    cx,
                    top + mOriginItemHeight / 4,
                    mCurMonthLunarTextPaint
                )
            }
        } else {

            // Reset to the divider colour first, so a festival colour set for an earlier cell does
            // not carry over to this one.
            mCurMonthLunarTextPaint.color = ContextCompat.getColor(context, R.color.divider_e1e1e1)
            // Paint choice checks today first, then current month, else other month, so the
            // current day keeps its own paint whatever its month flag says.
            canvas.drawText(
                if (calendar.isCurrentDay) context.getString(R.string.short_today) else calendar.day.toString(),
                cx,
                top,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
            // A non-empty Gregorian or traditional festival string switches the lunar line to the
            // festival colour.
            if (!TextUtils.isEmpty(calendar.gregorianFestival) || !TextUtils.isEmpty(calendar.traditionFestival)) {
                mCurMonthLunarTextPaint.color =
                    ContextCompat.getColor(context, R.color.color_FFA85CFF)
            }
            // The lunar line sits a quarter of the original cell height below the day label and
            // appears only when isShowLunar is true.
            if (isShowLunar) {
                canvas.drawText(
                    calendar.lunar!!,
                    cx,
                    top + mOriginItemHeight / 4,
                    mCurMonthLunarTextPaint
                )
            }
        }
    }


    /**
     * 选中的矩形
     *
     * @param canvas         canvas
     * @param calendar       日历日历
     * @param x              日历Card x起点坐标
     * @param y              日历Card y起点坐标
     * @param hasScheme      是否有标记
     * @return true 则绘制onDrawScheme，因为这里背景色不是是互斥的
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: com.haibin.calendarview.Calendar,
        x: Float,
        y: Float,
        hasScheme: Boolean,
        position: Int
    ): Boolean {
        // Box edges: mPadding in from the cell's left, top and right, and 2 * mPadding up from its
        // original bottom, all moved by the row offset. With mPadding 8 px, a 100 px cell at y 0
        // and no offset, the box runs from 8 to 84 vertically, with corner radius 16.
        val top = y + mPadding - getChangTop(calendar)
        val right = x + mItemWidth - mPadding
        val bottom = y + mOriginItemHeight - mPadding * 2 - getChangTop(calendar)
        val dx = 2 * mPadding.toFloat()
        mSelectTextPaint.color =
            ContextCompat.getColor(context, R.color.main_text_yellow_color)
        mSelectedPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            x + mPadding,
            top,
            right,
            bottom,
            dx,
            dx,
            mSelectedPaint
        )
        return true
    }

    /**
     * Every size below comes from dipToPx, so it scales with screen density and stays fixed for
     * the view's lifetime.
     */
    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = dipToPx(context, 10f).toFloat()
        paint.style = Paint.Style.FILL
        arrowPaint = Paint()
        arrowPaint.style = Paint.Style.FILL
        arrowPaint.strokeCap = Paint.Cap.ROUND
        arrowPaint.strokeWidth = dipToPx(context, 1.5f).toFloat()
        arrowPath = Path()

        mPointPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL
        mPointPaint.textAlign = Paint.Align.CENTER
        mPointPaint.color = -0x10000
        mSchemeBasicPaint.isAntiAlias = true
        mSchemeBasicPaint.style = Paint.Style.FILL
        mSchemeBasicPaint.textAlign = Paint.Align.CENTER
        mSchemeBasicPaint.color = -0xcccccd
        mSchemeBasicPaint.isFakeBoldText = true
        mPadding = dipToPx(context, 4f)
        taskBoxTopMargin = dipToPx(context, 2f)
        taskBoxHalfHeight = dipToPx(context, 7f)
        mPointRadius = dipToPx(context, 3f).toFloat()

        val versionUtil = VersionUtil.getInstance(context)
        // Lunar text is hidden only when VersionUtil returns an instance whose isOpretail is true;
        // a null instance keeps it shown.
        isShowLunar = !(versionUtil != null && versionUtil.isOpretail)
        completeTodoList = ArrayList()
        sortedTodoList = ArrayList()
    }

    /**
     * 自定义Scheme标记的画法
     *
     * @param canvas   canvas
     * @param calendar 日历类
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    override fun onDrawScheme(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Float, y: Float, position: Int) {
        // The dot is drawn only in compact mode. Once cells are expanded, the to-do bars from
        // onDrawFullText take the space instead.
        if (!isItemHeightChanged) {
            // Dot centre: the cell's horizontal centre, mPadding above the original cell bottom.
            canvas.drawCircle(
                x + mItemWidth / 2,
                y + mOriginItemHeight - mPadding,
                mPointRadius,
                mSchemePaint
            )
            // Each dot drawn resets the base-class fullCurrentItem to -1.
            fullCurrentItem = -1
        }
    }

    /**
     * 自定义drawFullText  标记的画法
     *
     * @param canvas   canvas
     * @param calendar 日历类
     */
    override fun onDrawFullText(canvas: Canvas, calendar: com.haibin.calendarview.Calendar?) {
        // Computed before the mode check, so the drawText extension has a value for the current
        // paint in either mode.
        textHeight = (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
        // All to-do drawing happens only in expanded mode.
        if (isItemHeightChanged) {
            // Tracks the tallest expanded height for onDrawArrow's comparison.
            if (mItemHeight > maxItemHeight) {
                maxItemHeight = mItemHeight
            }

            paint.color = Color.RED
            // The base-class dayTodoBeans() supplier is queried here and again below. A null
            // result skips the whole pass, so nothing is drawn and the caches keep their old
            // contents.
            if (dayTodoBeans() != null) {
                // Per-pass reset before any bar is drawn. Without clearing, items marked in an
                // earlier pass would be skipped in every slot. The fixed instant keeps colours
                // consistent across one pass.
                markedTodoIds.clear()
                drawNowMillis = System.currentTimeMillis()
                dayTodoBeans = dayTodoBeans()



                // Must run before drawTask, because drawTask1 reads dayMillisCache and the per-day
                // item caches that this fills.
                prepareTodoDrawCache(dayTodoBeans)

                // Requires a non-empty list: index 0 is the first grid cell, whose items drawTask
                // starts in column 0. The comparator's parameters are named in swapped order (o2,
                // o1), so the sort is descending: latest completeTime first, and items with an
                // empty time (0 millis) last.
                completeTodoList = dayTodoBeans!![0].getCompleteTodoMessageList()
                    .sortedWith { o2: PendingTodoMsgBean, o1: PendingTodoMsgBean ->
                        (getTimeMillis(o1.completeTime)).compareTo(
                            getTimeMillis(o2.completeTime)
                        )
                    }.toMutableList()

                // Same descending order by endTime. An item with no endTime maps to 0 and sorts
                // after every dated item, so dated bars take the upper slots.
                sortedTodoList = dayTodoBeans!![0]!!.getTodoMessageList().sortedWith { o2, o1 ->
                    (getTimeMillis(o1.endTime)).compareTo(getTimeMillis(o2.endTime))
                }.toMutableList()


                // With nothing in the first cell, each of up to five slots is scanned from cell 1.
                // The loop stops at the first slot where 156 plus 1.3 font spacings per slot
                // exceeds the cell height. With fontSpacing 30 and mItemHeight 250, slot 2 needs
                // 156 + 78 = 234 and is drawn; slot 3 needs 273 and ends the loop.
                if (ListUtils.isEmpty(dayTodoBeans!![0].getTodoMessageList()) && ListUtils.isEmpty(
                        dayTodoBeans!![0].getCompleteTodoMessageList()
                    )
                ) {
                    for (i in 0 until 5) {
                        if (156 + paint.fontSpacing * i * 1.3f > mItemHeight) {
                            break
                        }
                        drawTask1(canvas, 1, i)
                    }
                } else {
                    drawTask(canvas)
                }
            }
        }
    }

    /**
     * Fills slots 0 to 4 with the first cell's open items in endTime order, then fills the free
     * slots with its completed items. After each bar, drawTask1 continues the same slot from the
     * next free cell. For a dated item, the days from the first cell to endTime pick the branch:
     * thresholds at size - 1, size - 8, size - 15, size - 22 and size - 29 each name the row in
     * which the bar ends, counting up from the last row.
     */
    fun drawTask(canvas: Canvas) {


        if (!ListUtils.isEmpty(sortedTodoList)) {
            for (i in sortedTodoList.withIndex()) {
                // At most five slots per row; the sixth open item ends the method.
                if (i.index == 5) {
                    return
                }

                // Ends the method once a slot no longer fits in the expanded cell: 13/12 of the
                // original cell height plus 1.3 font spacings per slot. It returns rather than
                // continues, because later slots sit lower still.
                if (mOriginItemHeight * 13 / 12 + paint.fontSpacing * i.index * 1.3f > mItemHeight) {
                    return
                }

                //非延期
                if (i.value.endTime == null) {
                    // Slot centre line: 10/9 of the original cell height below the month header,
                    // plus 1.3 font spacings per slot, moved by the first row's offset.
                    val y =
                        getMonthHeaderHeight() + paint.fontSpacing * i.index * 1.3f + 10 * mOriginItemHeight / 9 - getChangTop(
                            0
                        )
                    // Items without an endTime pick their colour pair from createTime: one pair
                    // when it is after the pass's reference instant, the other otherwise.
                    paint.color =
                        if (isAfterToday(DateChangeUtils.transForMills(i.value.createTime))) ContextCompat.getColor(
                            context,
                            R.color.color_FFEBF2F6
                        ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)
                    // Single-cell bar in column 0, from 5 px to 5 px short of the first column's
                    // right edge, with corner radius 3.
                    canvas.drawRoundRect(
                        5f,
                        y - taskBoxHalfHeight,
                        measuredWidth.toFloat() / 7 - 5,
                        y + taskBoxHalfHeight,
                        3f,
                        3f,
                        paint
                    )


                    paint.color =
                        if (isAfterToday(DateChangeUtils.transForMills(i.value.createTime))) ContextCompat.getColor(
                            context,
                            R.color.color_FF333333
                        ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                    // The label is cut to the column width minus 10 px and does not wrap (autoFeed
                    // false).
                    i.value.content?.let {
                        canvas.drawText(
                            it,
                            7f,
                            y,
                            paint,
                            measuredWidth.toFloat() / 7 - 10,
                            false
                        )
                    }


                    // The bar used only cell 0, so this slot's scan resumes at cell 1.
                    drawTask1(canvas, 1, i.index)
                } else {
                    // Whole days from the first cell's date to endTime, truncated; 40.5 days
                    // counts as 40.
                    val differDay =
                        daysBetween(
                            DateChangeUtils.transForMills(dayTodoBeans!![0].date),
                            DateChangeUtils.transForMills(i.value.endTime)
                        )

                    // An end on or after the last cell fills every week row of this slot with a
                    // full-width bar, and no scan follows because no cell is left. With 42 cells,
                    // differDay 41 or more draws rows 0 to 5.
                    if (differDay >= dayTodoBeans!!.size - 1) {
                        //从当前日期到这个月最后的延期事项
                        for (j in 0 until dayTodoBeans!!.size / 7) {
                            val y =
                                getMonthHeaderHeight() + paint.fontSpacing * i.index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * j - getChangTop(
                                    j
                                )
                            paint.color =
                                if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                    context,
                                    R.color.color_FFEBF2F6
                                ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)
                            canvas.drawRoundRect(
                                5f,
                                y - taskBoxHalfHeight,
                                measuredWidth.toFloat() - 5,
                                y + taskBoxHalfHeight,
                                3f,
                                3f,
                                paint
                            )


                            paint.color =
                                if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                    context,
                                    R.color.color_FF333333
                                ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                            i.value.content?.let {
                                canvas.drawText(
                                    it,
                                    7f,
                                    y,
                                    paint,
                                    measuredWidth.toFloat() - 10,
                                    false
                                )
                            }
                        }
                    } else if (differDay > dayTodoBeans!!.size - 8) {

                        //从当前日期到这个月最后的延期事项
                        for (j in 0 until dayTodoBeans!!.size / 7 - 1) {
                            // End falls in the last row: each earlier row gets a full-width bar,
                            // then the last row gets a partial bar from column 0 to the end
                            // column. With 42 cells and differDay 37, rows 0 to 4 are full and row
                            // 5 covers columns 0 to 2.
                            val y =
                                getMonthHeaderHeight() + paint.fontSpacing * i.index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * j - getChangTop(
                                    j
                                )
                            paint.color =
                                if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                    context,
                                    R.color.color_FFEBF2F6
                                ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)
                            canvas.drawRoundRect(
                                5f,
                                y - taskBoxHalfHeight,
                                measuredWidth.toFloat() - 5,
                                y + taskBoxHalfHeight,
                                3f,
                                3f,
                                paint
                            )


                            paint.color =
                                if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                    context,
                                    R.color.color_FF333333
                                ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                            i.value.content?.let {
                                canvas.drawText(
                                    it,
                                    7f,
                                    y,
                                    paint,
                                    measuredWidth.toFloat() - 10,
                                    false
                                )
                            }
                        }

                        // The partial bar's width in columns is differDay - (size - 8), so the end
                        // cell is included: 37 - 34 = 3 columns in the example above.
                        val y =
                            getMonthHeaderHeight() + paint.fontSpacing * i.index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * (dayTodoBeans!!.size / 7 - 1) - getChangTop(
                                dayTodoBeans!!.size / 7 - 1
                            )
                        paint.color =
                            if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FFEBF2F6
                            ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)
                        canvas.drawRoundRect(
                            5f,
                            y - taskBoxHalfHeight,
                            (differDay - (dayTodoBeans!!.size - 8)) * measuredWidth.toFloat() / 7 - 5,
                            y + taskBoxHalfHeight,
                            3f,
                            3f,
                            paint
                        )


                        paint.color =
                            if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FF333333
                            ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                        i.value.content?.let {
                            canvas.drawText(
                                it,
                                7f,
                                y,
                                paint,
                                (differDay - (dayTodoBeans!!.size - 8)) * measuredWidth.toFloat() / 7 - 10,
                                false
                            )
                        }
                        // Resumes this slot's scan at the cell right after the end cell.
                        drawTask1(canvas, differDay.toInt() + 1, i.index)
                    } else if (differDay > dayTodoBeans!!.size - 15) {
                        //从当前日期到这个月最后的延期事项
                        for (j in 0 until dayTodoBeans!!.size / 7 - 2) {
                            // Same pattern one row higher, ending in row size / 7 - 2. With 42
                            // cells and differDay 30, rows 0 to 3 are full and row 4 covers
                            // columns 0 to 2 (cells 28 to 30).
                            val y =
                                getMonthHeaderHeight() + paint.fontSpacing * i.index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * j - getChangTop(
                                    j
                                )
                            paint.color =
                                if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                    context,
                                    R.color.color_FFEBF2F6
                                ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)
                            canvas.drawRoundRect(
                                5f,
                                y - taskBoxHalfHeight,
                                measuredWidth.toFloat() - 5,
                                y + taskBoxHalfHeight,
                                3f,
                                3f,
                                paint
                            )


                            paint.color =
                                if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                    context,
                                    R.color.color_FF333333
                                ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                            i.value.content?.let {
                                canvas.drawText(
                                    it,
                                    7f,
                                    y,
                                    paint,
                                    measuredWidth.toFloat() - 10,
                                    false
                                )
                            }
                        }

                        // Partial bar in row size / 7 - 2, width differDay - (size - 15) columns.
                        val y =
                            getMonthHeaderHeight() + paint.fontSpacing * i.index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * (dayTodoBeans!!.size / 7 - 2) - getChangTop(
                                dayTodoBeans!!.size / 7 - 2
                            )
                        paint.color =
                            if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FFEBF2F6
                            ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)
                        canvas.drawRoundRect(
                            5f,
                            y - taskBoxHalfHeight,
                            (differDay - (dayTodoBeans!!.size - 15)) * measuredWidth.toFloat() / 7 - 5,
                            y + taskBoxHalfHeight,
                            3f,
                            3f,
                            paint
                        )


                        paint.color =
                            if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FF333333
                            ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                        i.value.content?.let {
                            canvas.drawText(
                                it,
                                7f,
                                y,
                                paint,
                                (differDay - (dayTodoBeans!!.size - 15)) * measuredWidth.toFloat() / 7 - 10,
                                false
                            )
                        }
                        drawTask1(canvas, differDay.toInt() + 1, i.index)
                    } else if (differDay > dayTodoBeans!!.size - 22) {
                        //从当前日期到这个月最后的延期事项
                        for (j in 0 until dayTodoBeans!!.size / 7 - 3) {
                            // End in row size / 7 - 3. With 42 cells and differDay 23, rows 0 to 2
                            // are full and row 3 covers cells 21 to 23.
                            val y =
                                getMonthHeaderHeight() + paint.fontSpacing * i.index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * j - getChangTop(
                                    j
                                )
                            paint.color =
                                if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                    context,
                                    R.color.color_FFEBF2F6
                                ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)
                            canvas.drawRoundRect(
                                5f,
                                y - taskBoxHalfHeight,
                                measuredWidth.toFloat() - 5,
                                y + taskBoxHalfHeight,
                                3f,
                                3f,
                                paint
                            )


                            paint.color =
                                if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                    context,
                                    R.color.color_FF333333
                                ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                            i.value.content?.let {
                                canvas.drawText(
                                    it,
                                    7f,
                                    y,
                                    paint,
                                    measuredWidth.toFloat() - 10,
                                    false
                                )
                            }
                        }

                        // Partial bar in row size / 7 - 3, width differDay - (size - 22) columns.
                        val y =
                            getMonthHeaderHeight() + paint.fontSpacing * i.index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * (dayTodoBeans!!.size / 7 - 3) - getChangTop(
                                dayTodoBeans!!.size / 7 - 3
                            )
                        paint.color =
                            if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FFEBF2F6
                            ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)
                        canvas.drawRoundRect(
                            5f,
                            y - taskBoxHalfHeight,
                            (differDay - (dayTodoBeans!!.size - 22)) * measuredWidth.toFloat() / 7 - 5,
                            y + taskBoxHalfHeight,
                            3f,
                            3f,
                            paint
                        )


                        paint.color =
                            if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FF333333
                            ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                        i.value.content?.let {
                            canvas.drawText(
                                it,
                                7f,
                                y,
                                paint,
                                (differDay - (dayTodoBeans!!.size - 22)) * measuredWidth.toFloat() / 7 - 10,
                                false
                            )
                        }
                        drawTask1(canvas, differDay.toInt() + 1, i.index)
                    } else if (differDay > dayTodoBeans!!.size - 29) {
                        //从当前日期到这个月最后的延期事项
                        for (j in 0 until dayTodoBeans!!.size / 7 - 4) {
                            // End in row size / 7 - 4, which is row 2 (cells 14 to 20) in a
                            // 42-cell grid.
                            val y =
                                getMonthHeaderHeight() + paint.fontSpacing * i.index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * j - getChangTop(
                                    j
                                )
                            paint.color =
                                if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                    context,
                                    R.color.color_FFEBF2F6
                                ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)
                            canvas.drawRoundRect(
                                5f,
                                y - taskBoxHalfHeight,
                                measuredWidth.toFloat() - 5,
                                y + taskBoxHalfHeight,
                                3f,
                                3f,
                                paint
                            )


                            paint.color =
                                if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                    context,
                                    R.color.color_FF333333
                                ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                            i.value.content?.let {
                                canvas.drawText(
                                    it,
                                    7f,
                                    y,
                                    paint,
                                    measuredWidth.toFloat() - 10,
                                    false
                                )
                            }
                        }

                        // Partial bar in row size / 7 - 4, width differDay - (size - 29) columns.
                        val y =
                            getMonthHeaderHeight() + paint.fontSpacing * i.index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * (dayTodoBeans!!.size / 7 - 4) - getChangTop(
                                dayTodoBeans!!.size / 7 - 4
                            )
                        paint.color =
                            if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FFEBF2F6
                            ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)
                        canvas.drawRoundRect(
                            5f,
                            y - taskBoxHalfHeight,
                            (differDay - (dayTodoBeans!!.size - 29)) * measuredWidth.toFloat() / 7 - 5,
                            y + taskBoxHalfHeight,
                            3f,
                            3f,
                            paint
                        )


                        paint.color =
                            if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FF333333
                            ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                        i.value.content?.let {
                            canvas.drawText(
                                it,
                                7f,
                                y,
                                paint,
                                (differDay - (dayTodoBeans!!.size - 29)) * measuredWidth.toFloat() / 7 - 10,
                                false
                            )
                        }
                        drawTask1(canvas, differDay.toInt() + 1, i.index)
                    } else if (differDay >= 7) {
                        // Remaining items ending 7 or more days in go to the five-argument
                        // drawTask, starting from row 0. With 42 cells this covers differDay 7 to
                        // 13, which it draws as a full row 0 and a partial row 1.
                        drawTask(canvas, differDay.toInt(), i.index, i.value, 0)
                    } else {
                        // End within the first row: one bar over columns 0 to differDay. With
                        // differDay 2, the bar is three columns wide, ending at 3 * w / 7 - 5.
                        val y =
                            getMonthHeaderHeight() + paint.fontSpacing * i.index * 1.3f + 10 * mOriginItemHeight / 9 - getChangTop(
                                0
                            )
                        paint.color =
                            if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FFEBF2F6
                            ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)
                        canvas.drawRoundRect(
                            5f,
                            y - taskBoxHalfHeight,
                            (differDay + 1) * measuredWidth.toFloat() / 7 - 5,
                            y + taskBoxHalfHeight,
                            3f,
                            3f,
                            paint
                        )


                        paint.color =
                            if (isAfterToday(DateChangeUtils.transForMills(i.value.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FF333333
                            ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                        i.value.content?.let {
                            canvas.drawText(
                                it,
                                7f,
                                y,
                                paint,
                                (differDay + 1) * measuredWidth.toFloat() / 7 - 10,
                                false
                            )
                        }
                        // Resumes this slot's scan right after the bar's last cell.
                        drawTask1(canvas, differDay.toInt() + 1, i.index)
                    }
                }
            }


            // Fewer than five open items leave slots for the first cell's completed items, which
            // start in the slot right below the last open item.
            if (sortedTodoList.size < 5) {
                if (!ListUtils.isEmpty(completeTodoList)) {
                    // More completed items than free slots: slots up to 4 are filled, and the same
                    // height check as above can stop earlier.
                    if (sortedTodoList.size + completeTodoList.size > 5) {
                        for (i in sortedTodoList.size until 5) {
                            if (156 + paint.fontSpacing * i * 1.3f > mItemHeight) {
                                break
                            }
                            val y =
                                getMonthHeaderHeight() + paint.fontSpacing * i * 1.3f + 10 * mOriginItemHeight / 9 - getChangTop(
                                    0
                                )
                            paint.color = ContextCompat.getColor(context, R.color.black_1a)

                            canvas.drawRoundRect(
                                5f,
                                y - taskBoxHalfHeight,
                                measuredWidth.toFloat() / 7 - 5,
                                y + taskBoxHalfHeight,
                                3f,
                                3f,
                                paint
                            )
                            paint.color = ContextCompat.getColor(context, R.color.color_FF999999)
                            // Slot i shows completed item i minus the open count. With 2 open
                            // items, completed item 0 lands in slot 2.
                            canvas.drawText(
                                completeTodoList[i - sortedTodoList.size].getContent() ?: "",
                                7f,
                                y,
                                paint,
                                measuredWidth.toFloat() * 1 / 7 - 10,
                                false
                            )



                            // After a completed bar in column 0, the row scan resumes at day 1.
                            drawTask1(canvas, 1, i)
                        }
                    } else {

                        // Enough free slots for every completed item: slots beyond them only run
                        // the day scan from cell 1.
                        for (i in sortedTodoList.size until 5) {
                            if (i < sortedTodoList.size + completeTodoList.size) {
                                val y =
                                    getMonthHeaderHeight() + paint.fontSpacing * i * 1.3f + 10 * mOriginItemHeight / 9 - getChangTop(
                                        0
                                    )
                                paint.color = ContextCompat.getColor(context, R.color.black_1a)

                                canvas.drawRoundRect(
                                    5f,
                                    y - taskBoxHalfHeight,
                                    measuredWidth.toFloat() / 7 - 5,
                                    y + taskBoxHalfHeight,
                                    3f,
                                    3f,
                                    paint
                                )
                                paint.color = ContextCompat.getColor(context, R.color.color_FF999999)
                                canvas.drawText(
                                    completeTodoList[i - sortedTodoList.size].getContent() ?: "",
                                    7f,
                                    y,
                                    paint,
                                    measuredWidth.toFloat() * 1 / 7 - 10,
                                    false
                                )



                                drawTask1(canvas, 1, i)
                            } else {
                                drawTask1(canvas, 1, i)
                            }
                        }
                    }
                } else {
                    // No completed items: each free slot that fits only gets the day scan from
                    // cell 1.
                    for (i in sortedTodoList.size until 5) {
                        if (156 + paint.fontSpacing * i * 1.3f > mItemHeight) {
                            break
                        }
                        drawTask1(canvas, 1, i)
                    }
                }
            }
        } else {//没有未完成的待办，只绘制已完成的
            // No open items in the first cell: completed items take slots from 0, and any slot
            // past them only scans.
            if (!ListUtils.isEmpty(completeTodoList)) {
                for (i in 0 until 5) {

                    if (156 + paint.fontSpacing * i * 1.3f > mItemHeight) {
                        break
                    }
                    if (i < completeTodoList.size) {
                        val y =
                            getMonthHeaderHeight() + paint.fontSpacing * i * 1.3f + 10 * mOriginItemHeight / 9 - getChangTop(
                                0
                            )
                        // Completed bars use their own fixed colour pair, with no time check.
                        paint.color = ContextCompat.getColor(context, R.color.black_1a)

                        canvas.drawRoundRect(
                            5f,
                            y - taskBoxHalfHeight,
                            measuredWidth.toFloat() / 7 - 5,
                            y + taskBoxHalfHeight,
                            3f,
                            3f,
                            paint
                        )
                        paint.color = ContextCompat.getColor(context, R.color.color_FF999999)
                        canvas.drawText(
                            completeTodoList[i].getContent() ?: "",
                            7f,
                            y,
                            paint,
                            measuredWidth.toFloat() / 7 - 10,
                            false
                        )





                        drawTask1(canvas, 1, i)
                    } else {
                        drawTask1(canvas, 1, i)
                    }
                }
            } else {
                for (i in 0 until 5) {

                    if (156 + paint.fontSpacing * i * 1.3f > mItemHeight) {
                        break
                    }
                    drawTask1(canvas, 1, i)
                }
            }
        }
    }

    /**
     * Draws one slot (index) of the grid, starting at cell differDay and recursing rightward until
     * it passes the last cell. At each cell it takes the first open item created that day, or else
     * the first completed item completed that day, that no earlier slot has marked. It marks that
     * item, draws its bar and continues after the bar's last cell. Open items ending after their
     * cell stretch across cells, and past the row end they hand over to the five-argument
     * drawTask. Recursion depth is at most the cell count.
     */
    fun drawTask1(canvas: Canvas, differDay: Int, index: Int) {
        // Ends the recursion past the last cell and rejects a negative start.
        if (differDay < 0 || differDay >= dayTodoBeans.size) {
            return
        }
        // Row of the cell, 1-based and capped at the row count. Cell 10 gives row 2, and column 10
        // - 7 = 3.
        val lineNum = min((differDay / 7) + 1, dayTodoBeans.size / 7)
        // Same slot formula as drawTask, plus one item height per row above and the row's own
        // offset.
        val startY =
            getMonthHeaderHeight() + paint.fontSpacing * index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * (lineNum - 1) - getChangTop(
                lineNum - 1
            )
        // On the same cell, an open item is preferred over a completed one; both lists come
        // pre-sorted from prepareTodoDrawCache.
        val createTodo = createdTodoCache.getOrNull(differDay)
            ?.firstOrNull { !markedTodoIds.contains(it.id) }
        val complete = completedTodoCache.getOrNull(differDay)
            ?.firstOrNull { !markedTodoIds.contains(it.id) }


        if (createTodo != null) {
            // Marked before drawing, so slots scanning this cell later skip it.
            markedTodoIds.add(createTodo.id)


            // An item with no endTime, or one ending before this cell's date, gets a single-cell
            // bar. The cell date comes from dayMillisCache, or is parsed from the bean when the
            // cache has no entry at this index.
            if (createTodo.endTime == null || getTimeMillis(createTodo.endTime) < dayMillisCache.getOrNull(
                    differDay
                ) ?: DateChangeUtils.transForMills(
                    dayTodoBeans!![differDay].date
                )
            ) {
                paint.color =
                    if (isAfterToday(getTimeMillis(createTodo.createTime))) ContextCompat.getColor(
                        context,
                        R.color.color_FFEBF2F6
                    ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)
                // Cell bar bounds run from column * w / 7 + 5 to (column + 1) * w / 7 - 5. With a
                // width of 700 and column 3, that is 305 to 395.
                canvas.drawRoundRect(
                    5f + (differDay - 7 * (lineNum - 1)) * measuredWidth.toFloat() / 7,
                    startY - taskBoxHalfHeight,
                    (differDay - 7 * (lineNum - 1) + 1) * measuredWidth.toFloat() / 7 - 5,
                    startY + taskBoxHalfHeight,
                    3f,
                    3f,
                    paint
                )


                paint.color =
                    if (isAfterToday(getTimeMillis(createTodo.createTime))) ContextCompat.getColor(
                        context,
                        R.color.color_FF333333
                    ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                createTodo.content?.let {
                    // The width term differDay + 1 - differDay is 1, so the label gets one column
                    // minus 10 px.
                    canvas.drawText(
                        it,
                        7f + (differDay - 7 * (lineNum - 1)) * measuredWidth.toFloat() / 7,
                        startY,
                        paint,
                        (differDay + 1 - differDay) * measuredWidth.toFloat() / 7 - 10,
                        false
                    )
                }
                // The bar used only this cell, so the scan moves to the next one.
                drawTask1(canvas, differDay + 1, index)
            } else {
                // Measured from the first cell, the same axis as differDay, so it can be compared
                // with cell indices directly.
                val endDay =
                    daysBetween(
                        DateChangeUtils.transForMills(dayTodoBeans!![0].date),
                        getTimeMillis(createTodo.endTime)
                    )
                if (lineNum <= dayTodoBeans!!.size / 7) {
                    // Row lineNum holds cells up to lineNum * 7 - 1. An end at or beyond lineNum *
                    // 7 runs past this row, so the bar goes to the right edge and drawTask
                    // finishes the later rows.
                    if (endDay >= lineNum * 7) {
                        //绘制完整的一行
                        val y = startY
                        paint.color =
                            if (isAfterToday(getTimeMillis(createTodo.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FFEBF2F6
                            ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)

                        canvas.drawRoundRect(
                            5f + (differDay - 7 * (lineNum - 1)) * measuredWidth.toFloat() / 7,
                            y - taskBoxHalfHeight,
                            measuredWidth.toFloat() - 5,
                            y + taskBoxHalfHeight,
                            3f,
                            3f,
                            paint
                        )


                        paint.color =
                            if (isAfterToday(getTimeMillis(createTodo.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FF333333
                            ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                        createTodo.content?.let {
                            // Text width runs from the label's x to 10 px before the right edge.
                            canvas.drawText(
                                it,
                                7f + (differDay - 7 * (lineNum - 1)) * measuredWidth.toFloat() / 7,
                                y,
                                paint,
                                measuredWidth.toFloat() - 10 - (7f + (differDay - 7 * (lineNum - 1)) * measuredWidth.toFloat() / 7),
                                false
                            )
                        }

                        if (lineNum > dayTodoBeans.size / 7) {
                            return
                        }
                        // lineNum is 1-based for this row, which makes it the 0-based index of the
                        // next row, so drawTask starts one row down.
                        drawTask(canvas, endDay.toInt(), index, createTodo, lineNum)
                    } else {
                        //从当前日期到这个月最后的延期事项
                        val y = startY
                        paint.color =
                            if (isAfterToday(getTimeMillis(createTodo.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FFEBF2F6
                            ) else ContextCompat.getColor(context, R.color.color_FFFFEBEB)

                        // Ends inside this row: the right edge is after the end cell's column. In
                        // row 2 with endDay 11, the column is 4 and the edge is 5 * w / 7 - 5.
                        canvas.drawRoundRect(
                            5f + (differDay - 7 * (lineNum - 1)) * measuredWidth.toFloat() / 7,
                            y - taskBoxHalfHeight,
                            (endDay - (lineNum - 1) * 7 + 1) * measuredWidth.toFloat() / 7 - 5,
                            y + taskBoxHalfHeight,
                            3f,
                            3f,
                            paint
                        )

                        paint.color =
                            if (isAfterToday(getTimeMillis(createTodo.endTime))) ContextCompat.getColor(
                                context,
                                R.color.color_FF333333
                            ) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                        createTodo.content?.let {
                            // Label width covers endDay + 1 - differDay columns minus 10 px, the
                            // same span as the bar.
                            canvas.drawText(
                                it,
                                7f + (differDay - 7 * (lineNum - 1)) * measuredWidth.toFloat() / 7,
                                y,
                                paint,
                                (endDay + 1 - differDay) * measuredWidth.toFloat() / 7 - 10,
                                false
                            )
                        }


                        // Continues the scan right after the bar's last cell.
                        drawTask1(canvas, endDay.toInt() + 1, index)
                    }
                }
            }
        } else if (complete != null) {
            // Completed items always get a single-cell bar in the completed colours.
            markedTodoIds.add(complete.id)

            // Recomputes the same y as startY above.
            val startY =
                getMonthHeaderHeight() + paint.fontSpacing * index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * (lineNum - 1) - getChangTop(
                    lineNum - 1
                )
            paint.color = ContextCompat.getColor(context, R.color.black_1a)

            canvas.drawRoundRect(
                5f + (differDay - 7 * (lineNum - 1)) * measuredWidth.toFloat() / 7,
                startY - taskBoxHalfHeight,
                (differDay - 7 * (lineNum - 1) + 1) * measuredWidth.toFloat() / 7 - 5,
                startY + taskBoxHalfHeight,
                3f,
                3f,
                paint
            )
            paint.color = ContextCompat.getColor(context, R.color.color_FF999999)
            canvas.drawText(
                complete.content ?: "",
                7f + (differDay - 7 * (lineNum - 1)) * measuredWidth.toFloat() / 7,
                startY,
                paint,
                measuredWidth.toFloat() * 1 / 7 - 10,
                false
            )


            // Continues the scan at the next cell.
            drawTask1(canvas, differDay + 1, index)
        } else {
            // Empty cell, or every item on it already taken by earlier slots: move on.
            drawTask1(canvas, differDay + 1, index)
        }
    }


    /**
     * Finishes a bar that continues below row lineNum - 1 for slot index. It draws full-width bars
     * on rows lineNum onward until the row where differDay falls, then a partial bar there, then
     * runs drawTask1 from differDay + 1. Comparing differDay with size - 1, size - 8 and so on
     * down to size - 36 picks the end row, each step one row higher; with 42 cells, 35 to 40 end
     * in row 5 and 7 to 13 in row 1. differDay at or below size - 36 matches no branch and draws
     * nothing here.
     */
    fun drawTask(canvas: Canvas, differDay: Int, index: Int, todoMsgBean: PendingTodoMsgBean?, lineNum: Int) {
        // Ends on or after the last cell: every remaining row is full, and no scan follows because
        // no cell is left.
        if (differDay >= dayTodoBeans!!.size - 1) {
            //绘制完整的一行
            for (j in lineNum until dayTodoBeans!!.size / 7) {
                //从当前日期到这个月最后的延期事项
                val y =
                    getMonthHeaderHeight() + paint.fontSpacing * index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * j - getChangTop(
                        j
                    )
                // Colour pair chosen by whether endTime is after the pass's reference instant.
                paint.color = if (isAfterToday(
                        DateChangeUtils.transForMills(todoMsgBean?.endTime)
                    )
                ) ContextCompat.getColor(context, R.color.color_FFEBF2F6) else ContextCompat.getColor(
                    context, R.color.color_FFFFEBEB)


                canvas.drawRoundRect(
                    5f,
                    y - taskBoxHalfHeight,
                    measuredWidth.toFloat() - 5,
                    y + taskBoxHalfHeight,
                    3f,
                    3f,
                    paint
                )



                paint.color = if (isAfterToday(
                        DateChangeUtils.transForMills(todoMsgBean?.endTime)
                    )
                ) ContextCompat.getColor(context, R.color.color_FF333333) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                canvas.drawText(
                    todoMsgBean?.content ?: "",
                    7f,
                    y,
                    paint,
                    measuredWidth.toFloat() - 10,
                    false
                )
            }


        } else {

            // Ends in the last row. With 42 cells and differDay 38, rows lineNum to 4 are full and
            // row 5 covers columns 0 to 3.
            if (differDay > dayTodoBeans!!.size - 8) {
                //从当前日期到这个月最后的延期事项

                for (j in lineNum until dayTodoBeans!!.size / 7 - 1) {
                    //从当前日期到这个月最后的延期事项
                    val y =
                        getMonthHeaderHeight() + paint.fontSpacing * index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * j - getChangTop(
                            j
                        )
                    paint.color = if (isAfterToday(
                            DateChangeUtils.transForMills(todoMsgBean?.endTime)
                        )
                    ) ContextCompat.getColor(context, R.color.color_FFEBF2F6) else ContextCompat.getColor(
                        context, R.color.color_FFFFEBEB)

                    canvas.drawRoundRect(
                        5f,
                        y - taskBoxHalfHeight,
                        measuredWidth.toFloat() - 5,
                        y + taskBoxHalfHeight,
                        3f,
                        3f,
                        paint
                    )


                    paint.color = if (isAfterToday(
                            DateChangeUtils.transForMills(todoMsgBean?.endTime)
                        )
                    ) ContextCompat.getColor(context, R.color.color_FF333333) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                    canvas.drawText(
                        todoMsgBean?.content ?: "",
                        7f,
                        y,
                        paint,
                        measuredWidth.toFloat() - 10,
                        false
                    )
                }
                val y =
                    getMonthHeaderHeight() + paint.fontSpacing * index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * (dayTodoBeans!!.size / 7 - 1) - getChangTop(
                        dayTodoBeans!!.size / 7 - 1
                    )
                paint.color = if (isAfterToday(
                        DateChangeUtils.transForMills(todoMsgBean?.endTime)
                    )
                ) ContextCompat.getColor(context, R.color.color_FFEBF2F6) else ContextCompat.getColor(
                    context, R.color.color_FFFFEBEB)

                // Width in columns is differDay - (size - 8), which includes the end cell.
                canvas.drawRoundRect(
                    5f,
                    y - taskBoxHalfHeight,
                    (differDay - (dayTodoBeans!!.size - 8)) * measuredWidth.toFloat() / 7 - 5,
                    y + taskBoxHalfHeight,
                    3f,
                    3f,
                    paint
                )


                paint.color = if (isAfterToday(
                        DateChangeUtils.transForMills(todoMsgBean?.endTime)
                    )
                ) ContextCompat.getColor(context, R.color.color_FF333333) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                canvas.drawText(
                    todoMsgBean?.content ?: "",
                    7f,
                    y,
                    paint,
                    (differDay - (dayTodoBeans!!.size - 8)) * measuredWidth.toFloat() / 7 - 10,
                    false
                )
                // Resumes the slot's scan right after the end cell.
                drawTask1(canvas, differDay + 1, index)


            } else {


                // Ends in row size / 7 - 2; with 42 cells, differDay 28 to 34.
                if (differDay > dayTodoBeans!!.size - 15) {
                    //从当前日期到这个月最后的延期事项

                    for (j in lineNum until dayTodoBeans!!.size / 7 - 2) {
                        //从当前日期到这个月最后的延期事项
                        val y =
                            getMonthHeaderHeight() + 10 * mOriginItemHeight / 9 + paint.fontSpacing * index * 1.3f + mItemHeight * j - getChangTop(
                                j
                            )
                        paint.color = if (isAfterToday(
                                DateChangeUtils.transForMills(todoMsgBean?.endTime)
                            )
                        ) ContextCompat.getColor(context, R.color.color_FFEBF2F6) else ContextCompat.getColor(
                            context, R.color.color_FFFFEBEB)

                        canvas.drawRoundRect(
                            5f,
                            y - taskBoxHalfHeight,
                            measuredWidth.toFloat() - 5,
                            y + taskBoxHalfHeight,
                            3f,
                            3f,
                            paint
                        )



                        paint.color = if (isAfterToday(
                                DateChangeUtils.transForMills(todoMsgBean?.endTime)
                            )
                        ) ContextCompat.getColor(context, R.color.color_FF333333) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                        canvas.drawText(
                            todoMsgBean?.content ?: "",
                            7f,
                            y,
                            paint,
                            measuredWidth.toFloat() - 10,
                            false
                        )
                    }
                    val y =
                        getMonthHeaderHeight() + paint.fontSpacing * index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * (dayTodoBeans!!.size / 7 - 2) - getChangTop(
                            dayTodoBeans!!.size / 7 - 2
                        )
                    paint.color = if (isAfterToday(
                            DateChangeUtils.transForMills(todoMsgBean?.endTime)
                        )
                    ) ContextCompat.getColor(context, R.color.color_FFEBF2F6) else ContextCompat.getColor(
                        context, R.color.color_FFFFEBEB)

                    // Width in columns is differDay - (size - 15).
                    canvas.drawRoundRect(
                        5f,
                        y - taskBoxHalfHeight,
                        (differDay - (dayTodoBeans!!.size - 15)) * measuredWidth.toFloat() / 7 - 5,
                        y + taskBoxHalfHeight,
                        3f,
                        3f,
                        paint
                    )



                    paint.color = if (isAfterToday(
                            DateChangeUtils.transForMills(todoMsgBean?.endTime)
                        )
                    ) ContextCompat.getColor(context, R.color.color_FF333333) else ContextCompat.getColor(context, R.color.color_FFFF1111)

                    canvas.drawText(
                        todoMsgBean?.content ?: "",
                        7f,
                        y,
                        paint,
                        (differDay - (dayTodoBeans!!.size - 15)) * measuredWidth.toFloat() / 7 - 10,
                        false
                    )

                    drawTask1(canvas, differDay + 1, index)
                } else {
                    // Ends in row size / 7 - 3; with 42 cells, differDay 21 to 27.
                    if (differDay > dayTodoBeans!!.size - 22) {
                        //从当前日期到这个月最后的延期事项

                        for (j in lineNum until dayTodoBeans!!.size / 7 - 3) {
                            //从当前日期到这个月最后的延期事项
                            val y =
                                getMonthHeaderHeight() + paint.fontSpacing * index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * j - getChangTop(
                                    j
                                )
                            paint.color = if (isAfterToday(
                                    DateChangeUtils.transForMills(todoMsgBean?.endTime)
                                )
                            ) ContextCompat.getColor(context, R.color.color_FFEBF2F6) else ContextCompat.getColor(
                                context, R.color.color_FFFFEBEB)


                            canvas.drawRoundRect(
                                5f,
                                y - taskBoxHalfHeight,
                                measuredWidth.toFloat() - 5,
                                y + taskBoxHalfHeight,
                                3f,
                                3f,
                                paint
                            )


                            paint.color = if (isAfterToday(
                                    DateChangeUtils.transForMills(todoMsgBean?.endTime)
                                )
                            ) ContextCompat.getColor(context, R.color.color_FF333333) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                            canvas.drawText(
                                todoMsgBean?.content ?: "",
                                7f,
                                y,
                                paint,
                                measuredWidth.toFloat() - 10,
                                false
                            )
                        }
                        val y =
                            getMonthHeaderHeight() + 10 * mOriginItemHeight / 9 + paint.fontSpacing * index * 1.3f + mItemHeight * (dayTodoBeans!!.size / 7 - 3) - getChangTop(
                                dayTodoBeans!!.size / 7 - 3
                            )
                        paint.color = if (isAfterToday(
                                DateChangeUtils.transForMills(todoMsgBean?.endTime)
                            )
                        ) ContextCompat.getColor(context, R.color.color_FFEBF2F6) else ContextCompat.getColor(
                            context, R.color.color_FFFFEBEB)

                        // Width in columns is differDay - (size - 22).
                        canvas.drawRoundRect(
                            5f,
                            y - taskBoxHalfHeight,
                            (differDay - (dayTodoBeans!!.size - 22)) * measuredWidth.toFloat() / 7 - 5,
                            y + taskBoxHalfHeight,
                            3f,
                            3f,
                            paint
                        )

                        paint.color = if (isAfterToday(
                                DateChangeUtils.transForMills(todoMsgBean?.endTime)
                            )
                        ) ContextCompat.getColor(context, R.color.color_FF333333) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                        canvas.drawText(
                            todoMsgBean?.content ?: "",
                            7f,
                            y,
                            paint,
                            (differDay - (dayTodoBeans!!.size - 22)) * measuredWidth.toFloat() / 7 - 10,
                            false
                        )



                        drawTask1(canvas, differDay + 1, index)
                    } else if (differDay > dayTodoBeans!!.size - 29) {
                        //从当前日期到这个月最后的延期事项

                        for (j in lineNum until dayTodoBeans!!.size / 7 - 4) {
                            //从当前日期到这个月最后的延期事项
                            val y =
                                getMonthHeaderHeight() + paint.fontSpacing * index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * j - getChangTop(
                                    j
                                )
                            paint.color = if (isAfterToday(
                                    DateChangeUtils.transForMills(todoMsgBean?.endTime)
                                )
                            ) ContextCompat.getColor(context, R.color.color_FFEBF2F6) else ContextCompat.getColor(
                                context, R.color.color_FFFFEBEB)

                            canvas.drawRoundRect(
                                5f,
                                y - taskBoxHalfHeight,
                                measuredWidth.toFloat() - 5,
                                y + taskBoxHalfHeight,
                                3f,
                                3f,
                                paint
                            )



                            paint.color = if (isAfterToday(
                                    DateChangeUtils.transForMills(todoMsgBean?.endTime)
                                )
                            ) ContextCompat.getColor(context, R.color.color_FF333333) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                            paint.style = Paint.Style.FILL
                            canvas.drawText(
                                todoMsgBean?.content ?: "",
                                7f,
                                y,
                                paint,
                                measuredWidth.toFloat() - 10,
                                false
                            )
                        }
                        val y =
                            getMonthHeaderHeight() + 10 * mOriginItemHeight / 9 + paint.fontSpacing * index * 1.3f + mItemHeight * (dayTodoBeans!!.size / 7 - 4) - getChangTop(
                                dayTodoBeans!!.size / 7 - 4
                            )
                        paint.color = if (isAfterToday(
                                DateChangeUtils.transForMills(todoMsgBean?.endTime)
                            )
                        ) ContextCompat.getColor(context, R.color.color_FFEBF2F6) else ContextCompat.getColor(
                            context, R.color.color_FFFFEBEB)

                        // Width in columns is differDay - (size - 29).
                        canvas.drawRoundRect(
                            5f,
                            y - taskBoxHalfHeight,
                            (differDay - (dayTodoBeans!!.size - 29)) * measuredWidth.toFloat() / 7 - 5,
                            y + taskBoxHalfHeight,
                            3f,
                            3f,
                            paint
                        )



                        paint.color = if (isAfterToday(
                                DateChangeUtils.transForMills(todoMsgBean?.endTime)
                            )
                        ) ContextCompat.getColor(context, R.color.color_FF333333) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                        canvas.drawText(
                            todoMsgBean?.content ?: "",
                            7f,
                            y,
                            paint,
                            (differDay - (dayTodoBeans!!.size - 29)) * measuredWidth.toFloat() / 7 - 10,
                            false
                        )


                        drawTask1(canvas, differDay + 1, index)
                    } else if (differDay > dayTodoBeans!!.size - 36) {
                        //从当前日期到这个月最后的延期事项
                        for (j in lineNum until dayTodoBeans!!.size / 7 - 5) {
                            // Ends in row size / 7 - 5, the second row of a six-row grid; with 42
                            // cells, differDay 7 to 13.
                            val y =
                                getMonthHeaderHeight() + paint.fontSpacing * index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * j - getChangTop(
                                    j
                                )
                            paint.color = if (isAfterToday(
                                    DateChangeUtils.transForMills(todoMsgBean?.endTime)
                                )
                            ) ContextCompat.getColor(context, R.color.color_FFEBF2F6) else ContextCompat.getColor(
                                context, R.color.color_FFFFEBEB)

                            canvas.drawRoundRect(
                                5f,
                                y - taskBoxHalfHeight,
                                measuredWidth.toFloat() - 5,
                                y + taskBoxHalfHeight,
                                3f,
                                3f,
                                paint
                            )

                            paint.color = if (isAfterToday(
                                    DateChangeUtils.transForMills(todoMsgBean?.endTime)
                                )
                            ) ContextCompat.getColor(context, R.color.color_FF333333) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                            canvas.drawText(
                                todoMsgBean?.content ?: "",
                                7f,
                                y,
                                paint,
                                measuredWidth.toFloat() - 10,
                                false
                            )
                        }
                        val y =
                            getMonthHeaderHeight() + paint.fontSpacing * index * 1.3f + 10 * mOriginItemHeight / 9 + mItemHeight * (dayTodoBeans!!.size / 7 - 5) - getChangTop(
                                dayTodoBeans!!.size / 7 - 5
                            )
                        paint.color = if (isAfterToday(
                                DateChangeUtils.transForMills(todoMsgBean?.endTime)
                            )
                        ) ContextCompat.getColor(context, R.color.color_FFEBF2F6) else ContextCompat.getColor(
                            context, R.color.color_FFFFEBEB)

                        // Width in columns is differDay - (size - 36); differDay 9 gives 3
                        // columns.
                        canvas.drawRoundRect(
                            5f,
                            y - taskBoxHalfHeight,
                            (differDay - (dayTodoBeans!!.size - 36)) * measuredWidth.toFloat() / 7 - 5,
                            y + taskBoxHalfHeight,
                            3f,
                            3f,
                            paint
                        )

                        paint.color = if (isAfterToday(
                                DateChangeUtils.transForMills(todoMsgBean?.endTime)
                            )
                        ) ContextCompat.getColor(context, R.color.color_FF333333) else ContextCompat.getColor(context, R.color.color_FFFF1111)
                        canvas.drawText(
                            todoMsgBean?.content ?: "",
                            7f,
                            y,
                            paint,
                            (differDay - (dayTodoBeans!!.size - 36)) * measuredWidth.toFloat() / 7 - 10,
                            false
                        )

                        drawTask1(canvas, differDay + 1, index)
                    }
                }
            }
        }
    }

    /**
     * True only for a time strictly after the pass's reference instant, not after the end of the
     * current day. Before the first expanded pass, drawNowMillis is 0 and the current time is used
     * instead.
     */
    fun isAfterToday(time: Long): Boolean {
        val nowMillis = drawNowMillis.takeIf { it > 0L } ?: System.currentTimeMillis()
        return time > nowMillis
    }

    /**
     * Whole days of elapsed millis, truncated toward zero: 47 hours gives 1, and an end before the
     * start gives 0 or a negative count. Calendar days are not compared, so a time 23 hours later
     * on the next calendar day still counts as 0.
     */
    fun daysBetween(startTimestamp: Long, endTimestamp: Long): Long {
        return TimeUnit.MILLISECONDS.toDays(endTimestamp - startTimestamp)
    }

    /**
     * Compares year, month and day of month in the default time zone, each timestamp in its own
     * Calendar instance.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.setTimeInMillis(time1)
        val cal2 = Calendar.getInstance()
        cal2.setTimeInMillis(time2)
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(
            Calendar.MONTH
        ) && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)

    }

    /**
     * Rebuilds the per-cell caches only when the signature or the cell count changes. For each
     * cell it stores the date in millis, the open items whose createTime is on that day, and the
     * completed items whose completeTime is on that day. An item therefore appears only in the
     * cell of its creation or completion day, which is where drawTask1 starts its bar.
     */
    private fun prepareTodoDrawCache(todoBeans: List<DailyTodoBean>) {
        val signature = getTodoSignature(todoBeans)
        // A matching signature alone is not enough; the caches must also hold one entry per cell.
        if (signature == cachedTodoSignature && dayMillisCache.size == todoBeans.size) {
            return
        }

        cachedTodoSignature = signature
        dayMillisCache.clear()
        createdTodoCache.clear()
        completedTodoCache.clear()
        // Parsed time strings are dropped too, so later getTimeMillis calls parse them again.
        timeMillisCache.clear()
        for (dailyTodo in todoBeans) {
            val dayMillis = getTimeMillis(dailyTodo.date)
            val dayKey = getDayKey(dayMillis)
            dayMillisCache.add(dayMillis)
            // Same-day test by getDayKey, so the time of day is ignored. The swapped comparator
            // parameters give descending endTime.
            createdTodoCache.add(
                dailyTodo.todoMessageList.asSequence()
                    .filter { getDayKey(getTimeMillis(it.createTime)) == dayKey }
                    .sortedWith { o2, o1 ->
                        (getTimeMillis(o1.endTime)).compareTo(getTimeMillis(o2.endTime))
                    }
                    .toList()
            )
            // Same-day test on completeTime, sorted latest first.
            completedTodoCache.add(
                dailyTodo.completeTodoMessageList.asSequence()
                    .filter { getDayKey(getTimeMillis(it.completeTime)) == dayKey }
                    .sortedWith { o2, o1 ->
                        (getTimeMillis(o1.completeTime)).compareTo(
                            getTimeMillis(o2.completeTime)
                        )
                    }
                    .toList()
            )
        }
    }

    /**
     * Folds the list size, each cell's date hash and list sizes, and each item's id, times,
     * content hash and status into one Int using the multiply-by-31 scheme. Int arithmetic wraps
     * silently on overflow. Lists that differ only in other fields, or that collide, produce an
     * equal value and reuse the existing caches.
     */
    private fun getTodoSignature(todoBeans: List<DailyTodoBean>): Int {
        var signature = todoBeans.size
        todoBeans.forEach { dailyTodo ->
            signature = signature * 31 + dailyTodo.date.hashCode()
            signature = signature * 31 + dailyTodo.todoMessageList.size
            signature = signature * 31 + dailyTodo.completeTodoMessageList.size
            dailyTodo.todoMessageList.forEach {
                signature = signature * 31 + it.id
                signature = signature * 31 + it.createTime.hashCode()
                signature = signature * 31 + (it.endTime?.hashCode() ?: 0)
                signature = signature * 31 + (it.content?.hashCode() ?: 0)
                signature = signature * 31 + it.status
            }
            dailyTodo.completeTodoMessageList.forEach {
                signature = signature * 31 + it.id
                signature = signature * 31 + (it.completeTime?.hashCode() ?: 0)
                signature = signature * 31 + (it.content?.hashCode() ?: 0)
                signature = signature * 31 + it.status
            }
        }
        return signature
    }

    /**
     * Null or empty gives 0 and is not stored. Any other string is parsed once by
     * DateChangeUtils.transForMills and then served from timeMillisCache until the next cache
     * rebuild.
     */
    private fun getTimeMillis(time: String?): Long {
        if (time.isNullOrEmpty()) {
            return 0L
        }
        return timeMillisCache.getOrPut(time) {
            DateChangeUtils.transForMills(time)
        }
    }

    // 按年和年内天数生成的日期键
    private fun getDayKey(time: Long): Int {
        // Day of year is at most 366, below 400, so two different days never share a key: day 45
        // of year Y gives 400 * Y + 45. Reads from the shared dayKeyCalendar, whose time this call
        // overwrites.
        dayKeyCalendar.timeInMillis = time
        return dayKeyCalendar.get(Calendar.YEAR) * 400 + dayKeyCalendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 按最大宽度截断绘制文本，autoFeed 为 true 时剩余部分换行继续绘制
     */
    fun Canvas.drawText(
        text: String,
        x: Float,
        y: Float,
        paint: Paint,
        maxWidth: Float,
        autoFeed: Boolean = true
    ) {
        // Shortens the visible prefix one character at a time until it fits maxWidth, then draws
        // it with baseline y - textHeight. With autoFeed it draws the rest one text size plus 2 px
        // lower, recursing until everything is placed. Any exception is printed and the remaining
        // text is left undrawn.
        try {
            var count = text.length
            // If the full text measures 120 and maxWidth is 90, characters are dropped from the
            // end until the prefix measures 90 or less.
            while (count >= 0 && paint.measureText(text, 0, count) > maxWidth) {
                count -= 1
            }
            // The Canvas member overload with start and end indices draws only the fitting prefix,
            // characters 0 to count.
            this.drawText(text, 0, count, x, y - textHeight, paint)

            if (autoFeed) {
                // Only text that was cut carries over to the next line, and the recursive call
                // keeps the same maxWidth.
                if (count < text.length) {
                    drawText(
                        text.subSequence(count, text.length).toString(),
                        x,
                        y - textHeight + paint.textSize + 2,
                        paint,
                        maxWidth
                    )
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Vertical shift for a row while changeCalendarTop is not -1. Rows up to and including the row
     * of changeCalendarTop (changeCalendarTop / 7) get that row count times mItemHeight; rows
     * below it get -(rows - thatRow - 2) item heights. With 42 cells and changeCalendarTop 15 (row
     * 2), rows 0 to 2 get 2 * mItemHeight and rows 3 to 5 get -2 * mItemHeight. Callers subtract
     * the result from y, moving the first group up and the second down.
     */
    fun getChangTop(lineNum: Int): Float {
        if (changeCalendarTop != -1) {
            return if (changeCalendarTop / 7 >= lineNum) {
                changeCalendarTop / 7 * mItemHeight
            } else {
                -(dayTodoBeans!!.size / 7 - changeCalendarTop / 7 - 2) * mItemHeight
            }
        }
        // With changeCalendarTop at -1, no row is moved.
        return 0f
    }

    fun getChangTop(calendar: com.haibin.calendarview.Calendar): Float {
        // A date missing from the grid gives -1 / 7 = 0 in integer division, so it takes row 0's
        // shift.
        return getChangTop(getSelectedIndex(calendar) / 7)
    }

    /**
     * dp转换成px
     *
     */
    companion object {
        /**
         * Adds 0.5 before truncating so the px value rounds to nearest: 1.5dp at density 3 gives
         * 4.5 + 0.5 = 5 px.
         */
        private fun dipToPx(context: Context, dip: Float): Int {
            val density = context.resources.displayMetrics.density
            return (dip * density + 0.5f).toInt()
        }
    }
}
