/*
 * Shows patrol-shop statistics in a header: a completion progress bar, qualified, unqualified and
 * not-applicable counts, a score that can be masked with its total and rate, and an elapsed-time
 * clock. Counts come in through setData and the score through setScore. Taps on a count area reach
 * the ICruiseStatisticsCallback only when that count is above zero. setTaskTime seeds the clock
 * and starts a one-second RxJava interval, which pause and resume gate through isCounting.
 * onDestroy disposes that interval.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.LayoutCruiseStatisticsHeaderBinding
import com.teldatro.model.cruise.DateTimeResult
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 巡店上方统计数据header
 */
class CruiseStatisticsHeader : FrameLayout {

    /**
     * Each constructor delegates to initView, so the binding and click handlers exist whether the
     * view is built in code or inflated from XML.
     */
    constructor(context: Context) : super(context){
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private val TAG = "CruiseStatisticsHeader"



    /**
     * Assigned in initView, which every constructor calls, so public methods can rely on it
     * afterwards.
     */
    private lateinit var binding: LayoutCruiseStatisticsHeaderBinding
    /**
     * The clock's hours, minutes and seconds, seeded by setTaskTime and advanced one second per
     * tick by setTimeString.
     */
    private var taskHour = 0
    private var taskMinute = 0
    private var taskSecond = 0
    /**
     * Rate text shown as given by updateScoreRate; only setScore changes it, so it is empty until
     * then.
     */
    private var percentScore = ""
    private var nowScore = 0.0 //当前分数
    private var allScore = 0.0 //总分数
    /**
     * Label placed before the elapsed time. initView sets it to the stay string resource, and
     * setTaskTime replaces it with any non-empty timeName.
     */
    private var timePreDesc = "" //停留时间之前的描述
    /**
     * A non-null, undisposed value makes setTaskTime skip starting a second timer.
     */
    private var mTimeDisposable: Disposable? = null
    /**
     * Each tick reads this flag; when it is false the tick still fires but the clock does not
     * advance.
     */
    private var isCounting = false//是否计时中

    private fun initView(context: Context, attrs: AttributeSet?) {
        binding = LayoutCruiseStatisticsHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        // Reads the number currently displayed, so the result depends on the last setData value;
        // empty text skips the parse entirely.
        binding.bgUnqualify.setOnClickListener {
            if (!TextUtils.isEmpty(binding.unqualifiedTv.text.toString())) {
                val data = Integer.parseInt(binding.unqualifiedTv.text.toString())
                //(0是不能响应点击的)
                if (null != callback && data > 0) {
                    callback!!.onUnQualifiedTrigger();
                }
            }
        }
        // Same rule as the unqualified area, reading qualifiedTv and calling onQalifiedTrigger.
        binding.bgQualify.setOnClickListener {
            if (!TextUtils.isEmpty(binding.qualifiedTv.text.toString())) {
                val data: Int = Integer.parseInt(binding.qualifiedTv.text.toString());
                //(0是不能响应点击的)
                if (null != callback && data > 0) {
                    callback!!.onQalifiedTrigger();
                }
            }
        }
        // Same rule for the not-applicable count in unfitTv, calling onUnfitTrigger.
        binding.bgUnfit.setOnClickListener {
            if (!TextUtils.isEmpty(binding.unfitTv.text.toString())) {
                val data: Int = Integer.parseInt(binding.unfitTv.text.toString());
                //(0是不能响应点击的)
                if (null != callback && data > 0) {
                    callback!!.onUnfitTrigger();
                }
            }
        }
        // Submit has no count check and fires whenever a callback is set.
        binding.commitTv.setOnClickListener {
            callback?.onCommit();
        }

        timePreDesc = context.getString(R.string.stay)
    }

    /**
     * setScore also reads this flag, so masking persists across later score updates.
     */
    private var maskScore = true
    /**
     * Redraws from the stored nowScore, so unmasking after setScore reveals the last score without
     * calling setScore again.
     */
    fun setMaskScore(mask:Boolean) {
        maskScore = mask
        when {
            mask -> {
                binding.scoreTv.text = "*"
            }
            else -> {
                binding.scoreTv.text = StringUtils.formatStupidScoreString(nowScore.toString())
            }
        }
        updateScoreRate()
    }
    fun getSubmitBtn():View {
        return binding.commitTv
    }


    private var showZoom = true;//是否展示缩放board

    fun setZoomShow(showZoom: Boolean) {
        this.showZoom = showZoom
    }


    /**
     * onPrev, onNext and onSingleCardPointClick have empty defaults; implementers must supply the
     * other methods.
     */
    interface ICruiseStatisticsCallback {
        /**
         * 上一屏
         */
        fun onPrev() {}
        /**
         * 下一屏
         */
        fun onNext() {}
        fun onUnDoTrigger()
        /**
         * 提交
         */
        fun onCommit()
        /**
         * 不合格
         */
        fun onUnQualifiedTrigger()
        /**
         * 不适用
         */
        fun onUnfitTrigger()
        /**
         * 合格
         */
        fun onQalifiedTrigger()
        /**
         * 监听单个点位点击
         */
        fun onSingleCardPointClick(position: Int) {}
    }

    private var callback: ICruiseStatisticsCallback? = null

    /**
     * Uses INVISIBLE rather than GONE, so the hidden time view keeps its space in the layout.
     */
    fun showTimeView(isShow: Boolean = true) { //true:显示 false:隐藏
        binding.ssTimeTv.visibility = if (isShow) VISIBLE else INVISIBLE
    }

    /**
     * A blank count string leaves the previous value on screen rather than clearing it.
     */
    fun setData(complete: Int, total: Int, qualifiedNum: String, unQualifiedNum: String, unApplicableNum: String) {
        setProgress(complete, total)
        setQualifiedNum(qualifiedNum)
        setUnQualifiedNum(unQualifiedNum)
        setUnApplicableNum(unApplicableNum)
    }

    fun setCallback(callback: ICruiseStatisticsCallback?) {
        this.callback = callback
    }


    @SuppressLint("SetTextI18n")
    private fun setProgress(complete: Int, total: Int) {
        // total > 0 guards the division below; with a total of 0, neither the text nor the bar
        // changes.
        if (null != binding.progressTv && total > 0) {
            binding.progressTv.text = binding.root.context.getString(R.string.cruise_progress, "$complete/$total")
            val screenWidth = binding.root.resources.displayMetrics.widthPixels
            // The width is a share of the full screen width. For example, complete 3 and total 12
            // on a 1080 px screen give 1080*3/12 = 270 px. Multiplying before dividing keeps small
            // fractions from truncating to zero.
            val progressWidth = screenWidth * complete / total
            KLog.i(
                TAG,
                "setProgress:" + complete + "/" + total + ", progressWidth:" + progressWidth + " , screen width:" + screenWidth
            )
            binding.progressView.layoutParams.width = progressWidth
        }
    }

    /**
     * Returns the whole formatted label, not just the "complete/total" part.
     */
    fun getProgress(): String {
        return binding.progressTv.text.toString()
    }

    /**
     * 设置任务时间并启动计时器
     */
    @SuppressLint("SetTextI18n")
    fun setTaskTime(result: DateTimeResult, timeName: String = "", requireTime: DateTimeResult? = null) {
        KLog.i(TAG, "setTaskTime()~result.hour:" + result.hour + ",result.minute:" + result.minute + ",result.second:" + result.second)
        if (!TextUtils.isEmpty(timeName)) {
            timePreDesc = timeName
        }

        // The required time goes to ssMinTimeTv even when result is later rejected.
        requireTime?.let {
            setTimeString(it)
        }

        // Any negative field aborts before the clock is touched or a timer is started.
        if (result.hour < 0 || result.minute < 0 || result.second < 0) {
            return
        }
        // These overwrite the clock even while a timer runs, so a repeat call jumps the running
        // clock to the new time.
        taskHour = result.hour
        taskMinute = result.minute
        taskSecond = result.second

        // When a timer is live, only the values change and resume is not called, so a paused clock
        // stays paused.
        if (null != mTimeDisposable && !mTimeDisposable!!.isDisposed) {
            KLog.i(TAG, "计时器已存在，不需要重复启动~")
            return
        } else {
            resume()
        }

        KLog.i(TAG, "start开始计时器工作~taskHour:" + taskHour + ",taskMinute:" + taskMinute + ",taskSecond:" + taskSecond)
        // Ticks are observed on the main thread so the text view is updated on the UI thread. The
        // first tick arrives after one second, so the display first shows the seeded time plus one
        // second.
        mTimeDisposable = Flowable.interval(1, TimeUnit.SECONDS) //每秒发送一次
            .onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (isCounting) {
                    setTimeString()
                }
            }
    }

    /**
     * Converts the clock to milliseconds, e.g. 1:02:03 gives (3600+120+3)*1000 = 3723000.
     */
    fun getTotalMillisecond(): Int {
        return (taskHour * 3600 + taskMinute * 60 + taskSecond) * 1000
    }

    /**
     * 每秒执行
     */
    @SuppressLint("SetTextI18n")
    private fun setTimeString() {
        // Carries seconds into minutes and minutes into hours, e.g. 00:59:59 becomes 01:00:00;
        // hours have no upper bound.
        if (taskSecond < 59) {
            taskSecond += 1
        } else if (taskSecond == 59) {
            taskSecond = 0
            if (taskMinute == 59) {
                taskHour += 1
                taskMinute = 0
            } else {
                taskMinute += 1
            }
        }

        // Pads each field to two digits, but hours above 99 print in full, e.g. 123:04:05.
        var tempTime = ""
        if (taskHour > 0) {
            tempTime += "${if (taskHour > 9) "" else "0"}$taskHour:"
        } else {
            tempTime += "00:"
        }
        if (taskMinute > 0) {
            tempTime += "${if (taskMinute > 9) "" else "0"}$taskMinute:"
        } else {
            tempTime += "00:"
        }
        if (taskSecond >= 0) {
            tempTime += "${if (taskSecond > 9) taskSecond else "0$taskSecond"}"
        } else {
            tempTime += "00"
        }
        if (!StringUtils.isBlank(tempTime)) {
            // Shown as the label, a space and the time, e.g. "<label> 00:01:05".
            binding.ssTimeTv.text = "$timePreDesc $tempTime"
        }
    }

    /**
     * 指定时间
     */
    @SuppressLint("SetTextI18n")
    private fun setTimeString(requireTime: DateTimeResult) {
        // Formats a fixed time in brackets without touching the running clock, e.g. 0 h 5 m 30 s
        // gives "[00:05:30]".
        val requireSecond = requireTime.second
        val requireMinute = requireTime.minute
        val requireHour = requireTime.hour

        var tempTime = ""
        if (requireHour > 0) {
            tempTime += "${if (requireHour > 9) "" else "0"}$requireHour:"
        } else {
            tempTime += "00:"
        }
        if (requireMinute > 0) {
            tempTime += "${if (requireMinute > 9) "" else "0"}$requireMinute:"
        } else {
            tempTime += "00:"
        }
        if (requireSecond > 0) {
            tempTime += "${if (requireSecond > 9) requireSecond else "0$requireSecond"}"
        } else {
            tempTime += "00"
        }
        if (!StringUtils.isBlank(tempTime)) {
            binding.ssMinTimeTv.text = "[$tempTime]"
        } else {
            binding.ssMinTimeTv.text = ""
        }
    }

    /**
     * 暂停
     */
    fun pause() {
        KLog.i(TAG, "pause()~")
        // The subscription keeps running; ticks are skipped until resume.
        isCounting = false
    }

    /**
     * 恢复
     */
    fun resume() {
        KLog.i(TAG, "resume()~")
        // setTaskTime also calls this when it starts a new timer, so a fresh start always counts.
        isCounting = true
    }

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

    @SuppressLint("SetTextI18n")
    fun setScore(score: String, allscore: String, percentScore: String?) {
        KLog.i(TAG, "setScore()~ score:$score,allscore:$allscore")
        // A null rate becomes empty text.
        this.percentScore = percentScore ?: ""
        try {
            // A blank score counts as 0.0. A non-numeric score throws, leaving nowScore and the
            // score text unchanged.
            nowScore = if (!StringUtils.isBlank(score)) {
                score.toDouble()
            } else {
                0.0
            }
            when {
                maskScore -> {
                    binding.scoreTv.text = "*"
                }
                else -> {
                    binding.scoreTv.text = StringUtils.formatStupidScoreString(nowScore.toString())
                }
            }

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        try {
            allScore = if (!StringUtils.isBlank(allscore)) {
                allscore.toDouble()
            } else {
                0.0
            }
            // Displays the raw allscore string rather than the parsed allScore, so "80.50" appears
            // exactly as passed.
            binding.totalScoreTv.text = binding.root.context.getString(R.string.score_total, allscore.toString())

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Runs even if either parse failed, so the rate always shows the latest percentScore.
        updateScoreRate()
    }

    private fun updateScoreRate() {
        binding.scoreRateTv.text = this.percentScore
    }

    fun onDestroy() {
        // Also clears the field, so a later setTaskTime can start a new timer.
        if (null != mTimeDisposable && !mTimeDisposable!!.isDisposed) {
            mTimeDisposable!!.dispose()
            mTimeDisposable = null
        }
    }
}
