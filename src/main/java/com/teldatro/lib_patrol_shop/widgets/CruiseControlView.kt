/*
 * A compound view for a store-inspection statistics bar: it shows a done/total progress bar, the
 * elapsed inspection time, the current and total score, and three result counts. Each constructor
 * inflates the layout through initView, which wires clicks on the counts and icons to an
 * IControlCallback set later with setCallback. setTaskTime seeds the elapsed time and starts a
 * one-second timer on the main thread; pause and resume only gate its ticks, and onDestroy
 * disposes it. setScore sets the baseline score that changeScore later adjusts by differences.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.LayoutCruiseControlViewBinding
import com.teldatro.model.cruise.DateTimeResult
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 *描述：巡店 -- 统计
 */
class CruiseControlView : FrameLayout {


    /**
     * The running one-second ticker; non-null and not disposed means a timer is already started,
     * so setTaskTime will not start a second one.
     */
    private var mTimeDisposable: Disposable? = null
    /**
     * Gates the ticks: while false the interval keeps firing but the elapsed time neither advances
     * nor redraws.
     */
    private var isCounting = false
    /**
     * Elapsed time parts, seeded by setTaskTime and advanced by one second per tick in
     * setTimeString.
     */
    private var taskHour: Int = 0 //任务时间 时
    private var taskMinute: Int = 0 //任务时间 分
    private var taskSecond: Int = 0 //任务时间 秒

    /**
     * Running score kept as a number so changeScore can add and subtract deltas without reparsing
     * the displayed text.
     */
    private var nowScore: Double = 0.toDouble()
    private var allScore: Double = 0.toDouble()

    private lateinit var binding: LayoutCruiseControlViewBinding
    private var callback: IControlCallback? = null // 回调

    interface IControlCallback {
        fun onQalifiedTrigger()
        fun onUnQualifiedTrigger()
        fun onUnfitTrigger()
        fun onShowHistory()
        fun onDevicePreset()
        fun onSearch()
    }

    /**
     * 所有构造器共用的初始化：加载布局并绑定点击事件
     */
    private fun initView(context: Context, attributeSet: AttributeSet?) {
        // Attaching to this FrameLayout (third argument true) makes the inflated layout the view's
        // only child.
        binding = LayoutCruiseControlViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Each count and its label share one handler that reads the number from the count
        // TextView, so a count of 0 suppresses the callback.
        binding.unqualifiedTv.setOnClickListener {
            val unqualifiedNum = Integer.parseInt(binding.unqualifiedTv.text.toString())
            if (callback != null && unqualifiedNum > 0) {
                callback?.onUnQualifiedTrigger()
            }
        }
        binding.unqualifiedTagTv.setOnClickListener {
            val unqualifiedNum = Integer.parseInt(binding.unqualifiedTv.text.toString())
            if (callback != null && unqualifiedNum > 0) {
                callback?.onUnQualifiedTrigger()
            }
        }
        binding.qualifiedTv.setOnClickListener {
            val qualifiedNum = Integer.parseInt(binding.qualifiedTv.text.toString())
            if (callback != null && qualifiedNum > 0) {
                callback?.onQalifiedTrigger()
            }
        }
        binding.qualifiedTagTv.setOnClickListener {
            val qualifiedNum = Integer.parseInt(binding.qualifiedTv.text.toString())
            if (callback != null && qualifiedNum > 0) {
                callback?.onQalifiedTrigger()
            }
        }
        binding.unfitTv.setOnClickListener {
            val unfitNum = Integer.parseInt(binding.unfitTv.text.toString())
            if (callback != null && unfitNum > 0) {
                callback?.onUnfitTrigger()
            }
        }
        binding.unfitTagTv.setOnClickListener {
            val unfitNum = Integer.parseInt(binding.unfitTv.text.toString())
            if (callback != null && unfitNum > 0) {
                callback?.onUnfitTrigger()
            }
        }

        // The icons fire their callbacks with no count check.
        binding.progressBarIv.setOnClickListener {
            callback?.onShowHistory()
        }
        binding.presetIv.setOnClickListener {
            callback?.onDevicePreset()
        }
        binding.searchIv.setOnClickListener {
            callback?.onSearch()
        }
    }


    /**
     * Dims and disables the progress, time, score, qualified and unqualified views plus the
     * history and search icons; the unfit count, its label and the preset icon are not in this set
     * and keep their current state.
     */
    fun disableState() {
        KLog.i(TAG, "disableState()~")
        binding.progressTv.isEnabled = false
        binding.progressBgView.isEnabled = false
        binding.progressView.isEnabled = false
        binding.cruiseTimeTv.isEnabled = false
        binding.scoreTv.isEnabled = false
        binding.scoreTotalTv.isEnabled = false
        binding.qualifiedTv.isEnabled = false
        binding.qualifiedTagTv.isEnabled = false
        binding.unqualifiedTv.isEnabled = false
        binding.unqualifiedTagTv.isEnabled = false
        binding.progressBarIv.isEnabled = false
        binding.searchIv.isEnabled = false
        binding.progressTv.alpha = 0.3f
        binding.progressBgView.alpha = 0.3f
        binding.progressView.alpha = 0.3f
        binding.cruiseTimeTv.alpha = 0.3f
        binding.scoreTv.alpha = 0.3f
        binding.scoreTotalTv.alpha = 0.3f
        binding.qualifiedTv.alpha = 0.3f
        binding.qualifiedTagTv.alpha = 0.3f
        binding.unqualifiedTv.alpha = 0.3f
        binding.unqualifiedTagTv.alpha = 0.3f
        binding.progressBarIv.alpha = 0.3f
        binding.searchIv.alpha = 0.3f
    }

    /**
     * Reverses disableState on exactly the same set of views, restoring full opacity.
     */
    fun enableState() {
        KLog.i(TAG, "enableState()~")
        binding.progressTv.isEnabled = true
        binding.progressBgView.isEnabled = true
        binding.progressView.isEnabled = true
        binding.cruiseTimeTv.isEnabled = true
        binding.scoreTv.isEnabled = true
        binding.scoreTotalTv.isEnabled = true
        binding.qualifiedTv.isEnabled = true
        binding.qualifiedTagTv.isEnabled = true
        binding.unqualifiedTv.isEnabled = true
        binding.unqualifiedTagTv.isEnabled = true
        binding.progressBarIv.isEnabled = true
        binding.searchIv.isEnabled = true

        binding.progressTv.alpha = 1f
        binding.progressBgView.alpha = 1f
        binding.progressView.alpha = 1f
        binding.cruiseTimeTv.alpha = 1f
        binding.scoreTv.alpha = 1f
        binding.scoreTotalTv.alpha = 1f
        binding.qualifiedTv.alpha = 1f
        binding.qualifiedTagTv.alpha = 1f
        binding.unqualifiedTv.alpha = 1f
        binding.unqualifiedTagTv.alpha = 1f
        binding.progressBarIv.alpha = 1f
        binding.searchIv.alpha = 1f
    }

    fun setData(progress: Int, total: Int, qualifiedNum: String, unQualifiedNum: String, unApplicableNum: String) {
        // Builds HTML such as "3<font ...><small>/</small></font>4" so the slash renders small and
        // in its own colour between done and total.
        val process = progress.toString() + "<font color=\"#ff666666\"><small>" + "/" + "</small></font>" + total.toString()
        // Percent is done*100/total in integer maths, e.g. 3 of 4 gives 75; a total of 0 or less
        // divides by 1 instead of 0.
        setProgress(Html.fromHtml(process), progress * 100 / if (total <= 0) 1 else total)
        setQualifiedNum(qualifiedNum)
        setUnQualifiedNum(unQualifiedNum)
        setUnApplicableNum(unApplicableNum)
    }

    fun setCallback(callback: IControlCallback?) {
        this.callback = callback
    }

    /**
     * The bar's full width is 50dp; the filled part is that pixel width times progress/100, e.g.
     * 75% of 50dp, and a width of 0 hides the fill entirely.
     */
    private fun setProgress(process: Spanned?, progress: Int) {
        if (process == null) {
            return
        }
        binding.progressTv.text = process

        val width = DeviceUtils.dp2px(binding.cruiseTimeTv.context, 50) * progress / 100
        KLog.i(TAG, "setProgress progress:$process , progressInt:$progress , width = $width")
        if (width > 0) {
            // Rebuilt params pin the fill to the left, top and bottom of progress_bg_view so it
            // grows from the left edge of the background track.
            val lp = ConstraintLayout.LayoutParams(width,
                    DeviceUtils.dp2px(binding.cruiseTimeTv.context, 3))
            lp.leftToLeft = R.id.progress_bg_view
            lp.topToTop = R.id.progress_bg_view
            lp.bottomToBottom = R.id.progress_bg_view
            binding.progressView.layoutParams = lp
            binding.progressView.visibility = View.VISIBLE
            // Exactly 100 uses the color_1CBB61 resource for bar and text; every other value uses
            // color_FF9900.
            if (progress == 100) {
                binding.progressView.setBackgroundColor(binding.progressView.resources.getColor(R.color.color_1CBB61))
                binding.progressTv.setTextColor(binding.progressView.resources.getColor(R.color.color_1CBB61))
            } else {
                binding.progressView.setBackgroundColor(binding.progressView.resources.getColor(R.color.color_FF9900))
                binding.progressTv.setTextColor(binding.progressView.resources.getColor(R.color.color_FF9900))
            }
        } else {
            binding.progressView.visibility = View.GONE
        }

    }

    /**
     * Returns the plain text of the progress label, e.g. "3/4", with the HTML styling dropped.
     */
    fun getProgress(): String {
        return binding.progressTv.text.toString()
    }

    fun setTaskTime(result: DateTimeResult) {
        // Any negative part rejects the whole result and leaves the current time untouched.
        if (result.hour < 0 || result.minute < 0 || result.second < 0) {
            return
        }
        taskHour = result.hour
        taskMinute = result.minute
        taskSecond = result.second

        // When a timer already exists the new time is still adopted above, but counting state is
        // not changed, so a paused view stays paused.
        if (mTimeDisposable != null && !mTimeDisposable!!.isDisposed) {
            KLog.i(TAG, "计时器已存在，不需要重复启动~")
            return
        }
        KLog.i(TAG, "start开始计时器工作~taskHour:$taskHour,taskMinute:$taskMinute,taskSecond:$taskSecond")
        resume()
        // Ticks arrive on the main thread because they write to a TextView; buffering keeps ticks
        // from being dropped if the main thread falls behind.
        mTimeDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong ->
                    if (isCounting) {
                        setTimeString()
                    }
                }
    }

    /**
     * Only the seconds part (0 to 59 when advanced by ticks), not the total elapsed seconds.
     */
    fun getSeconds(): Int {
        return taskSecond
    }

    /**
     * Elapsed time in milliseconds, e.g. 1h 2m 3s gives (3600 + 120 + 3) * 1000 = 3723000.
     */
    fun getTotalMillisecond(): Int {
        return (taskHour * 60 * 60 + taskMinute * 60 + taskSecond) * 1000
    }

    /**
     * Advances one second with carry, e.g. 0:05:59 becomes 0:06:00 and 0:59:59 becomes 1:00:00.
     */
    private fun setTimeString() {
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

        // Hours and minutes appear only when non-zero, and seconds only while the hour is 0; so
        // 1:00:00 shows just the hour string and 0:06:00 shows minutes plus "0" seconds.
        var string = ""
        if (taskHour > 0) {
            string += context.getString(R.string.cruise_hour, taskHour)
        }
        if (taskMinute > 0) {
            string += context.getString(R.string.cruise_minutes, taskMinute)
        }
        if (taskHour == 0 && taskMinute >= 0 && taskSecond >= 0) {
            string += context.getString(R.string.cruise_seconds, taskSecond)
        }
        if (!StringUtils.isBlank(string)) {
            binding.cruiseTimeTv.text = string
        }
    }

    /**
     * Stops counting without disposing the timer; resume continues from the same elapsed time.
     */
    fun pause() {
        isCounting = false
    }

    fun resume() {
        isCounting = true
    }


    /**
     * Blank input keeps the previously shown count, which is also what the click handlers read.
     */
    private fun setQualifiedNum(qualifiedNum: String) {
        if (!StringUtils.isBlank(qualifiedNum)) {
            binding.qualifiedTv.text = qualifiedNum
        }
    }

    private fun setUnQualifiedNum(unQualifiedNum: String) {
        if (!StringUtils.isBlank(unQualifiedNum)) {
            binding.unqualifiedTv.text = unQualifiedNum
        }
    }

    private fun setUnApplicableNum(unApplicableNum: String) {
        if (!StringUtils.isBlank(unApplicableNum)) {
            binding.unfitTv.text = unApplicableNum
        }
    }

    /**
     * Whole numbers drop the decimal, e.g. "85" or "85.0" shows 85 while "85.5" shows 85.5; a
     * blank score counts as 0 and the total is shown prefixed with "/".
     */
    fun setScore(score: String, allscore: String) {
        try {
            if (!StringUtils.isBlank(score)) {
                nowScore = java.lang.Double.parseDouble(score)
            } else {
                nowScore = 0.0
            }
            if (nowScore % 1 == 0.0) {
                binding.scoreTv.text = nowScore.toLong().toString() + ""
            } else {
                binding.scoreTv.text = nowScore.toString() + ""
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        try {
            if (!StringUtils.isBlank(allscore)) {
                allScore = java.lang.Double.parseDouble(allscore)
            } else {
                allScore = 0.0
            }
            if (allScore % 1 == 0.0) {
                binding.scoreTotalTv.text = "/${allScore.toLong()}"
            } else {
                binding.scoreTotalTv.text = "/$allScore"
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

    }

    /**
     * Replaces one item's contribution in the running score, e.g. 80 with old "5" and new "10"
     * gives 85; a blank old or new value changes nothing.
     */
    fun changeScore(oldScore: String, newScore: String) {
        try {
            if (!StringUtils.isBlank(oldScore) && !StringUtils.isBlank(newScore)) {
                nowScore = nowScore - java.lang.Double.parseDouble(oldScore) + java.lang.Double.parseDouble(newScore)
                if (nowScore % 1 == 0.0) {
                    binding.scoreTv.text = nowScore.toLong().toString() + ""
                } else {
                    binding.scoreTv.text = nowScore.toString() + ""
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

    }

    /**
     * Stops the ticker; clearing the reference lets a later setTaskTime start a fresh one.
     */
    fun onDestroy() {
        if (mTimeDisposable != null && !mTimeDisposable!!.isDisposed) {
            mTimeDisposable?.dispose()
            mTimeDisposable = null
        }
    }

    /**
     * Every constructor routes to initView, so binding is always set before any other method runs.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView(context, attributeSet)
    }

    companion object {
        /**
         * Log tag used by every KLog call in this view.
         */
        private const val TAG = "CruiseStatisticsView"
    }
}
