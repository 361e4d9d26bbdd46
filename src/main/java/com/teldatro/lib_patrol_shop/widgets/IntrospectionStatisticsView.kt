/*
 * Defines a FrameLayout widget that shows inspection progress text, a running elapsed-time label,
 * a bracketed required-time label, a score and a template name. setTaskTime seeds the hour, minute
 * and second counters from a DateTimeResult and starts a one-second RxJava ticker. On each tick,
 * while isCounting is true, the ticker advances the counters and rewrites the time label through
 * setTimeString(). pause and resume only flip isCounting and leave the ticker running, and
 * onDestroy disposes it. getTotalMillisecond reads the same counters, and clicks on the template
 * row go to the callback set with setCallback.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.LayoutCruiseIntrospectionStatisticsBinding
import com.teldatro.model.cruise.DateTimeResult
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Every constructor calls initView, so binding is assigned before any public method can run.
 */
class IntrospectionStatisticsView : FrameLayout {
    companion object {
        private const val TAG = "CruiseStatisticsView"
    }

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs)
    }

    private lateinit var binding: LayoutCruiseIntrospectionStatisticsBinding
    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflating with attachToRoot true adds the layout as a child of this FrameLayout.
        binding = LayoutCruiseIntrospectionStatisticsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        initStyle(true)

        // The click is forwarded only when a callback has been set; without one it is ignored.
        binding.llTemplate.setOnClickListener {
            if (callback != null) {
                callback!!.onTemplateClick()
            }
        }
    }

    private fun initStyle(isExpanded: Boolean) {
        binding.layoutCruiseStatisticsTimeLayout.visibility = VISIBLE
    }
    fun setData(progress: Spanned?) {
        setProgress(progress)
    }

    /**
     * A null progress returns early, so the previous text stays on screen.
     */
    private fun setProgress(progress: Spanned?) {
        if (binding.layoutCruiseStatisticsProgress == null || progress == null) {
            return
        }
        binding.layoutCruiseStatisticsProgress.text = progress
    }

    /**
     * Returns plain text, so any spans set through setData are dropped.
     */
    fun getProgress(): String {
        return binding.layoutCruiseStatisticsProgress.text.toString()
    }

    /**
     * Elapsed-time counters, seeded by setTaskTime, advanced once per tick by setTimeString() and
     * read by getTotalMillisecond.
     */
    private var taskHour = 0
    private var taskMinute = 0
    private var taskSecond = 0
    /**
     * A non-null subscription that is not disposed means a ticker is already running.
     */
    private var mTimeDisposable: Disposable? = null
    private var isCounting = false

    /**
     * timeName replaces the label only when it is non-empty; requireTime, when given, is rendered
     * once into the required-time label.
     */
    fun setTaskTime(result: DateTimeResult, timeName: String? = "", requireTime:DateTimeResult? = null) {
        if (!TextUtils.isEmpty(timeName)){
            binding.atvTimeName.text = timeName
        }
        if (requireTime != null){
            setTimeString(result = requireTime)
        }
        if (taskHour >= 0 && taskMinute >= 0 && taskSecond >= 0) {
            // The counters are overwritten on every call, even when a ticker already runs, so a
            // later call re-seeds the shown time without starting a second interval.
            taskHour = result.hour
            taskMinute = result.minute
            taskSecond = result.second
            if (mTimeDisposable != null && !mTimeDisposable!!.isDisposed) {
                KLog.i(TAG, "计时器已存在，不需要重复启动~")
                return
            }
            KLog.i(TAG, "start开始计时器工作~")
            // resume runs before subscribing, so the first tick one second later already advances
            // the time.
            resume()
            // interval emits off the main thread, so observeOn moves each tick to the main thread
            // where the views may be touched; buffered backpressure queues ticks that arrive while
            // the main thread is busy.
            mTimeDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong: Long? ->
                    try {
                        if (isCounting) {
                            setTimeString()
                        }
                    } catch (e: Exception) {
                        KLog.e("DEVLOG", e.message)
                    }
                }
        }
    }

    fun pause() {
        isCounting = false
    }

    fun resume() {
        isCounting = true
    }

    // Advances the elapsed task time by one second and shows it
    private fun setTimeString() {
        // Example: 0h 59m 59s becomes 1h 0m 0s, because seconds wrap to 0 and minutes at 59 roll
        // over into the hour.
        if (taskSecond < 59) {
            taskSecond++
        } else if (taskSecond == 59) {
            taskSecond = 0
            if (taskMinute == 59) {
                taskHour++
                taskMinute = 0
            } else {
                taskMinute++
            }
        }
        // Seconds are shown only while the hour is 0, and a zero minute part is left out: 1h 0m
        // 30s shows only the hour part, while 0h 0m 0s shows the seconds string with 0.
        var timeStr = ""
        if (taskHour > 0) {
            timeStr += context.getString(R.string.cruise_hour, taskHour)
        }
        if (taskMinute > 0) {
            timeStr += context.getString(R.string.cruise_minutes, taskMinute)
        }
        if (taskHour == 0 && taskMinute >= 0 && taskSecond >= 0) {
            timeStr += context.getString(R.string.cruise_seconds, taskSecond)
        }
        if (!StringUtils.isBlank(timeStr)) {
            binding.layoutCruiseStatisticsTime.setText(timeStr)
        }
    }

    /**
     * The local vals shadow the counter fields, so the running time is untouched; unlike the
     * ticking version, a zero seconds part is skipped, so 0h 0m 0s gives a blank string and leaves
     * the label unchanged.
     */
    private fun setTimeString(result: DateTimeResult) {
        val taskSecond = result.second
        val taskMinute = result.minute
        val taskHour = result.hour
        var timeStr = ""
        if (taskHour > 0) {
            timeStr += context.getString(R.string.cruise_hour, taskHour)
        }
        if (taskMinute > 0) {
            timeStr += context.getString(R.string.cruise_minutes, taskMinute)
        }
        if (taskHour == 0 && taskMinute >= 0 && taskSecond > 0) {
            timeStr += context.getString(R.string.cruise_seconds, taskSecond)
        }
        if (!StringUtils.isBlank(timeStr)) {
            binding.atvRequreTime.text = "["+timeStr+"]"
        }

    }
    fun setScore(allscore: String?) {
        binding.introsepectionScore.text = allscore
    }
    fun setTemplateName(templateName:String?){
        binding.introsepectionTemplateName.setText(templateName)
    }
    /**
     * The llTemplate click listener stays attached; only the name view and the arrow are changed.
     */
    fun disableTemplateClick(){
        binding.introsepectionTemplateName.isEnabled = false
        binding.introsepectionTemplateName.visibility = GONE
        binding.righarrow.visibility = GONE
    }
    fun setLLTemplateAbleClick(){
        binding.righarrow.visibility = GONE
        binding.llTemplate.isClickable = false
    }
    interface IIntrospectionCallback {
        fun onTemplateClick()
    }

    /**
     * Example: 1h 2m 3s gives (3600 + 120 + 3) * 1000 = 3,723,000.
     */
    fun getTotalMillisecond(): Int {
        val totalTime = taskHour * 3600 + taskMinute * 60 + taskSecond
        return totalTime * 1000
    }

    private var callback : IIntrospectionCallback? = null
    fun setCallback(callback: IIntrospectionCallback?){
        this.callback = callback
    }

    fun onDestroy() {
        if (mTimeDisposable != null && !mTimeDisposable!!.isDisposed) {
            if (mTimeDisposable != null) {
                mTimeDisposable!!.dispose()
            }
            // Clearing the field lets a later setTaskTime start a new ticker.
            mTimeDisposable = null
        }
    }
}
