/*
 * Shows a store patrol's statistics panel: progress text, qualified, unqualified and
 * not-applicable counts, a score pair and a running task timer, with a zoom button that collapses
 * or expands the detail blocks. Callers push values through setData, setScore and setTaskTime, and
 * taps on the count blocks or the zoom button are forwarded to an ICruiseStatisticsCallback. The
 * timer is an RxJava interval that ticks on the main thread and advances the stored hour, minute
 * and second only while isCounting is true, which pause and resume toggle. onDestroy must be
 * called to dispose the interval.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.LayoutInflater
import android.view.View
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.LayoutCruiseStatisticsBinding
import com.teldatro.model.cruise.DateTimeResult
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 巡店界面统计信息
 */
class CruiseStatisticsView : FrameLayout {
    /**
     * Inflated and attached to this view in initView, so every other method assumes a constructor
     * has already run.
     */
    private lateinit var binding: LayoutCruiseStatisticsBinding
    private var nowScore: Double = 0.toDouble()
    private var allScore: Double = 0.toDouble()
    private var callback: ICruiseStatisticsCallback? = null
    /**
     * Tracks which state initStyle last applied, so each zoom tap flips to the opposite state.
     */
    private var mIsExpanded: Boolean = false
    /**
     * When false, the zoom button no longer toggles locally and instead calls onZoomAction on the
     * callback.
     */
    private var showZoom: Boolean = true
    /**
     * Elapsed task time, seeded by setTaskTime and advanced one second per counting tick by
     * setTimeString().
     */
    private var taskHour: Int = 0
    private var taskMinute: Int = 0
    private var taskSecond: Int = 0
    private var mTimeDisposable: Disposable? = null

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    /**
     * 初始化
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        binding = LayoutCruiseStatisticsBinding.inflate(LayoutInflater.from(context), this, true)
        // The panel starts expanded.
        initStyle(true)
        binding.layoutCruiseStatisticsZoom.setOnClickListener { v ->
            if (showZoom) {
                initStyle(!mIsExpanded)
            } else {
                if (callback != null) callback!!.onZoomAction()
            }
        }

        binding.unqualifiedLayout.setOnClickListener(View.OnClickListener { v ->
            val unqualifiedNum = Integer.valueOf(binding.layoutCruiseStatisticsUnqualifiedNum.text.toString())
            if (callback != null && unqualifiedNum > 0) {
                callback!!.onUnQualifiedTrigger()
            }
        })

        binding.qualifiedLayout.setOnClickListener(View.OnClickListener { v ->
            val unqualifiedNum = Integer.valueOf(binding.layoutCruiseStatisticsQualifiedNum.text.toString())
            if (callback != null && unqualifiedNum > 0) {
                callback!!.onQalifiedTrigger()
            }
        })

        binding.unfitLayout.setOnClickListener(View.OnClickListener { v ->
            val unqualifiedNum = Integer.valueOf(binding.layoutCruiseStatisticsUnapplicableNum.text.toString())
            if (callback != null && unqualifiedNum > 0) {
                callback!!.onUnfitTrigger()
            }
        })
    }

    /**
     * 设置样式
     *
     * @param isExpanded
     */
    private fun initStyle(isExpanded: Boolean) {
        // Collapsed mode hides the time row and the three labelled blocks and puts a small icon to
        // the left of each number view; expanded mode clears those icons and shows the blocks
        // again.
        if (isExpanded) {
            mIsExpanded = true
            binding.layoutCruiseStatisticsTimeLayout.visibility = VISIBLE
            binding.layoutCruiseStatisticsQualified.visibility = VISIBLE
            binding.layoutCruiseStatisticsQualifiedNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutCruiseStatisticsUnqualified.visibility = VISIBLE
            binding.layoutCruiseStatisticsUnqualifiedNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutCruiseStatisticsUnapplicable.visibility = VISIBLE
            binding.layoutCruiseStatisticsUnapplicableNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.layoutCruiseStatisticsZoom.setImageResource(R.drawable.xcxd_box_close)
        } else {
            mIsExpanded = false
            binding.layoutCruiseStatisticsTimeLayout.visibility = GONE
            binding.layoutCruiseStatisticsQualified.visibility = GONE
            binding.layoutCruiseStatisticsQualifiedNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xcxd_small_tg, 0, 0, 0)
            binding.layoutCruiseStatisticsUnqualified.visibility = GONE
            binding.layoutCruiseStatisticsUnqualifiedNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xcxd_small_btg, 0, 0, 0)
            binding.layoutCruiseStatisticsUnapplicable.visibility = GONE
            binding.layoutCruiseStatisticsUnapplicableNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xcxd_small_bsy, 0, 0, 0)
            binding.layoutCruiseStatisticsZoom.setImageResource(R.drawable.xcxd_box_open)
        }
    }

    /**
     * [隐藏显示计时View]
     * @param _isShow
     */
    fun showTimeView(_isShow: Boolean = true) {
        // Uses INVISIBLE, which keeps the row's space, while initStyle uses GONE, so a later zoom
        // toggle overrides this setting.
        binding.layoutCruiseStatisticsTimeLayout.visibility = if (_isShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 设置数据
     *
     * @param progress       复检进度
     * @param qualifiedNum   符合数量
     * @param unQualifiedNum 不符合数量
     */
    fun setData(progress: Spanned?, qualifiedNum: String, unQualifiedNum: String, unApplicableNum: String) {
        // Null progress or blank count strings leave the existing text in place rather than
        // clearing it.
        setProgress(progress)
        setQualifiedNum(qualifiedNum)
        setUnQualifiedNum(unQualifiedNum)
        setUnApplicableNum(unApplicableNum)
    }

    fun setCallback(callback: ICruiseStatisticsCallback?) {
        this.callback = callback
    }

    fun setZoomShow(showZoom: Boolean) {
        this.showZoom = showZoom
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    private fun setProgress(progress: Spanned?) {
        // A null progress keeps the previous progress text.
        if (binding.layoutCruiseStatisticsProgress != null && progress != null) {
            binding.layoutCruiseStatisticsProgress.setText(progress)
        }
    }

    fun getProgress(): String {
        return binding.layoutCruiseStatisticsProgress!!.text.toString()
    }

    /**
     * 设置任务时间.
     *
     * @param timeName  时间名称
     **/
    fun setTaskTime(result: DateTimeResult, timeName: String? = "", requireTime: DateTimeResult? = null) {
        // Steps run in this order: labels first, then validation, then storing the time, then
        // starting the timer only if none is running. A call made while a timer exists still
        // overwrites the stored time but does not call resume, so a paused timer stays paused.
        if (!TextUtils.isEmpty(timeName)) {
            binding.atvTimeName.setText(timeName)
        }
        if (requireTime != null) {
            setTimeString(requireTime)
        }
        // A result with any negative field updates only the labels and is not stored.
        if (result.hour < 0 || result.minute < 0 || result.second < 0) {
            return
        }
        taskHour = result.hour
        taskMinute = result.minute
        taskSecond = result.second
        if (mTimeDisposable != null && mTimeDisposable != null && !mTimeDisposable!!.isDisposed()) {
            KLog.i(TAG, "计时器已存在，不需要重复启动~")
            return
        }
        resume()
        KLog.i(TAG, "start开始计时器工作~taskHour:$taskHour,taskMinute:$taskMinute,taskSecond:$taskSecond")
        // The first tick arrives one second after subscription; ticks are delivered on the main
        // thread so the label can be set directly, and ticks arriving while paused are dropped
        // without changing the time.
        mTimeDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong -> if (isCounting) setTimeString() }
    }

    /**
     * [获取任务时间MILLISECOND]
     * @return int
     **/
    fun getTotalMillisecond(): Int {
        // Example: 1 h 2 min 3 s gives (3600 + 120 + 3) * 1000 = 3723000.
        return (taskHour * 3600 + taskMinute * 60 + taskSecond) * 1000
    }

    private fun setTimeString() {

        // Carries seconds into minutes and minutes into hours. Example: 0:59:59 becomes 1:00:00. A
        // second value above 59 is not changed.
        if (taskSecond < 59) {
            taskSecond++
        } else if (taskSecond == 59) {
            taskSecond = 0
            if(taskMinute == 59){
                taskHour++
                taskMinute = 0
            } else {
                taskMinute++
            }
        }

        var timeString = ""
        // Once an hour is reached, seconds are dropped from the text. Example: 0:05:31 shows the
        // minutes and seconds strings, 1:00:00 shows only the hours string, and 1:02:10 shows
        // hours and minutes.
        if (taskHour > 0) timeString += context.getString(R.string.cruise_hour, taskHour)
        if (taskMinute > 0) timeString += context.getString(R.string.cruise_minutes, taskMinute)
        if (taskHour == 0 && taskMinute >= 0 && taskSecond >= 0)
            timeString += context.getString(R.string.cruise_seconds, taskSecond)

        if (!StringUtils.isBlank(timeString)) {
            binding.layoutCruiseStatisticsTime.setText(timeString)
        }
    }

    /**
     * Formats the required duration for the bracketed label with the same parts as the elapsed
     * text, except that seconds must be strictly positive. An all-zero requirement therefore
     * produces blank text and leaves the label unchanged.
     */
    private fun setTimeString(requireTime: DateTimeResult) {
        val second = requireTime.second
        val minute = requireTime.minute
        val hour = requireTime.hour
        var timeString = ""
        if (hour > 0) timeString += context.getString(R.string.cruise_hour, hour)
        if (minute > 0) timeString += context.getString(R.string.cruise_minutes, minute)
        if (hour == 0 && minute >= 0 && second > 0)
            timeString += context.getString(R.string.cruise_seconds, second)
        if (!StringUtils.isBlank(timeString)) {
            binding.atvRequreTime.setText("[$timeString]")
        }
    }

    /**
     * Starts false; setTaskTime sets it through resume when it starts a new interval.
     */
    private var isCounting: Boolean = false

    /**
     * Only stops the counting, not the interval subscription; resume continues from the stored
     * time.
     */
    fun pause() {
        KLog.i(TAG, "pause()~")
        isCounting = false
    }

    fun resume() {
        KLog.i(TAG, "resume()~")
        isCounting = true
    }

    /**
     * 设置符合数量
     * @param qualifiedNum
     */
    private fun setQualifiedNum(qualifiedNum: String) {
        // A blank string keeps the previous count. Because the click handlers parse this text, it
        // is expected to hold an integer.
        if (!StringUtils.isBlank(qualifiedNum)) {
            binding.layoutCruiseStatisticsQualifiedNum.setText(qualifiedNum)
        }
    }

    /**
     * 设置不符合数量
     * @param unQualifiedNum
     */
    private fun setUnQualifiedNum(unQualifiedNum: String) {
        if (!StringUtils.isBlank(unQualifiedNum)) {
            binding.layoutCruiseStatisticsUnqualifiedNum.setText(unQualifiedNum)
        }
    }

    /**
     * 设置不适用数量
     * @param unApplicableNum
     */
    private fun setUnApplicableNum(unApplicableNum: String) {
        if (!StringUtils.isBlank(unApplicableNum)) {
            binding.layoutCruiseStatisticsUnapplicableNum.setText(unApplicableNum)
        }
    }

    /**
     * 设置分数
     */
    fun setScore(score: String, allscore: String) {
        // Parses and shows the current score. A blank value counts as 0, a whole value drops its
        // decimal part ("85.0" shows "85"), and a fractional value shows as is ("85.5"). An
        // unparsable value is caught, leaving both the field and the label unchanged.
        try {
            nowScore = (if (!StringUtils.isBlank(score)) java.lang.Double.valueOf(score) else 0.0).toDouble()
            if (nowScore % 1 == 0.0) {
                binding.layoutCruiseStatisticsScore.setText(nowScore.toLong().toString())
            } else {
                binding.layoutCruiseStatisticsScore.setText(nowScore.toString())
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        // The total score is handled independently by the same rule, so one bad value does not
        // block the other.
        try {
            allScore = (if (!StringUtils.isBlank(allscore)) java.lang.Double.valueOf(allscore) else 0.0).toDouble()
            if (allScore % 1 == 0.0) {
                binding.layoutCruiseStatisticsAllScore.setText(allScore.toLong().toString())
            } else {
                binding.layoutCruiseStatisticsAllScore.setText(allScore.toString())
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

    }

    fun onDestroy() {
        // Disposes and clears the interval, so a later setTaskTime would start a fresh timer.
        if (mTimeDisposable != null && mTimeDisposable != null && !mTimeDisposable!!.isDisposed()) {
            mTimeDisposable!!.dispose()
            mTimeDisposable = null
        }
    }

    /**
     * Implemented by the host; the zoom action fires only when zoom is disabled, and the three
     * trigger methods fire only for counts above zero.
     */
    interface ICruiseStatisticsCallback {
        fun onZoomAction()
        fun onUnQualifiedTrigger()
        fun onQalifiedTrigger()
        fun onUnfitTrigger()
    }

    companion object {
        private const val TAG = "CruiseStatisticsView"
    }
}
