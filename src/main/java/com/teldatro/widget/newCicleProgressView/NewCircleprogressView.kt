/*
 * A FrameLayout that combines a circular progress arc with two text groups, a count such as "3/8"
 * and a percentage, and shows one of them. setProgressBarSize drives both parts.
 * showNewCircleprogressView converts start and progress to percents for the arc's timed animation,
 * and a ShowThread counts from start+1 up to progress, posting each value to the handler, which
 * rewrites the text views. The view references are assigned only in initView, so every other
 * method expects it to have run first.
 */
package com.teldatro.widget.newCicleProgressView

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.lib_common.R
import java.text.NumberFormat

class NewCircleprogressView :FrameLayout  {
    var mCircleprogressView : CircleProgressView? = null
    var mLinearLayoutScore : LinearLayout? = null
    var mLinearLayoutPercentage : LinearLayout? = null
    var mTextViewMember : TextView? = null
    var mTextViewDenominator : TextView? = null
    var mTextViewSemicolon : TextView? = null
    var mTextViewNumber : TextView? = null
    var mTextViewPercent : TextView? = null
    var mProgressTitle : TextView? = null
    /**
     * Handler() with no Looper argument binds to the Looper of the thread that builds the view, so
     * handleMessage runs there and may touch the TextViews while ShowThread sleeps on its own
     * thread.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val bundle = Bundle()
            val data = msg.getData()
            val satrt = data.getInt("satrt")
            val progress = data.getInt("progress")
            val allProgress = data.getInt("allProgress")
            val duration = data.getInt("duration")
            // The running count from the message becomes the numerator, and the total becomes the
            // denominator.
            mTextViewMember!!.text = "" + satrt
            mTextViewSemicolon!!.text = "/"
            mTextViewDenominator!!.text = "" + allProgress
            // textSize uses sp units: the first count is drawn at 15 and the count that reaches
            // the total at 20, overriding setTestSize for those steps.
            if (satrt == 1) {
                mTextViewMember!!.textSize = 15f
            }
            if (satrt == allProgress) {
                mTextViewMember!!.textSize = 20f
            }
            // The float division avoids integer division, and toInt truncates: count 3 of total 8
            // gives 37.5, shown as 37.
            val percent = (satrt.toFloat() / allProgress * 100).toInt()
            if (percent == 100) {
                mTextViewNumber!!.textSize = 20f
            }
            mTextViewNumber!!.text = "" + percent
            mTextViewPercent!!.text = "%"
        }
    }

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

/**
 * Inflates the layout with this view as the attached parent, then caches each child; the three
 * constructors that take an AttributeSet call it.
 */
fun initView(context : Context?) {
    LayoutInflater.from(context).inflate(R.layout.new_circleprogress_view_layout,this,true)
    mCircleprogressView = findViewById<View>(R.id.circle_progress_fill_in_arc) as CircleProgressView
    mLinearLayoutScore = findViewById<View>(R.id.score) as LinearLayout
    mLinearLayoutPercentage = findViewById<View>(R.id.percentage) as LinearLayout
    mTextViewMember = findViewById<View>(R.id.member) as TextView
    mTextViewDenominator = findViewById<View>(R.id.denominator) as TextView
    mTextViewSemicolon = findViewById<View>(R.id.semicolon) as TextView
    mTextViewNumber = findViewById<View>(R.id.number) as TextView
    mTextViewPercent = findViewById<View>(R.id.percent) as TextView
    mProgressTitle = findViewById<View>(R.id.progress_title) as TextView
}

    fun setProgressBarSize(
        start: Int,
        progress: Int,
        allProgress: Int,
        duration: Int,
        type: Int
    ) {
        // Values above allProgress are dropped without any change to the view; there is no
        // lower-bound check.
        if (start > allProgress || progress > allProgress) {
           return
        }
        // With zero progress the arc still animates from start, and the visible text is reset to 0
        // and "0/allProgress" right away instead of being counted.
        if (progress == 0) {
            showNewCircleprogressView(start, progress, allProgress, duration)
            setType(type)
            mTextViewPercent!!.text = "%"
            mTextViewNumber!!.text = "0"
            mTextViewMember!!.text = "0"
            mTextViewSemicolon!!.text = "/"
            mTextViewDenominator!!.text = "" + allProgress
        } else {
            showNewCircleprogressView(start, progress, allProgress, duration)
            // ShowThread's init divides by progress - start, so equal values would throw
            // ArithmeticException; in that case the text is not touched here.
            if (progress != start) {
                ShowThread(start, progress, allProgress, duration).start()
            }
            setType(type)
        }
    }

    fun setProgressBarSizeCircle(
        start: Int,
        progress: Int,
        allProgress: Int,
        duration: Int
    ) {
        // The arc alone is animated; the text views keep their current contents, and both branches
        // do the same thing.
        if (start > allProgress || progress > allProgress) {
            return
        }
        if (progress == 0) {
            showNewCircleprogressView(start, progress, allProgress, duration)
        } else {
            showNewCircleprogressView(start, progress, allProgress, duration)
        }
    }

    /**
     * 设置字体显示信息
     */
    fun setProgressBarSizeText(
        start: Int,
        progress: Int,
        allProgress: Int,
        duration: Int,
        type: Int
    ) {
        // Writes the final text at once, without counting up. Type 0 fills the count group, type 1
        // fills the percentage group, and any other type changes nothing.
        if (start > allProgress || progress > allProgress) {
            return
        }
        if (progress == 0) {
            if (type == 0) {
                mTextViewMember!!.text = "0"
                mTextViewSemicolon!!.text = "/"
                mTextViewDenominator!!.text = "" + allProgress
            }
            if (type == 1) {
                mTextViewNumber!!.text = "0"
                mTextViewPercent!!.text = "%"
            }
        } else {
            if (type == 0) {
                mTextViewMember!!.text = "" + progress
                mTextViewSemicolon!!.text = "/"
                mTextViewDenominator!!.text = "" + allProgress
            }
            if (type == 1) {
                // Progress 5 of 8 is 62.5 percent, which truncates to 62.
                val percent = (progress.toFloat() / allProgress * 100).toInt()
                mTextViewNumber!!.text = "" + percent
                mTextViewPercent!!.text = "%"
            }
        }
    }

    /**
     * 大标题
     * @param text
     */
    fun setmProgressTitle(text: String?) {
        mProgressTitle!!.text = text
    }

    /**
     * 设置分数和百分比的字体大小
     * @param szie 字体大小
     */
    fun setTestSize(szie: Float) {
        // The handler later resets the numerator to 15 or 20 and the percent number to 20 at the
        // matching steps, so these sizes can be replaced during a count.
        mTextViewMember!!.textSize = szie
        mTextViewSemicolon!!.textSize = szie
        mTextViewDenominator!!.textSize = szie
        mTextViewPercent!!.textSize = szie
        mTextViewNumber!!.textSize = szie
    }

    /**
     * 设置分数和百分比的字体颜色
     * @param color 字体颜色
     */
    fun setTestColor(color : Int) {
        mTextViewMember!!.setTextColor(color)
        mTextViewSemicolon!!.setTextColor(color)
        mTextViewDenominator!!.setTextColor(color)
        mTextViewPercent!!.setTextColor(color)
        mTextViewNumber!!.setTextColor(color)
    }

    /**
     * 设置加载的颜色
     * @param reachBarColor
     */
    fun serReachBarColor(reachBarColor: Int) {
        mCircleprogressView!!.reachBarColor = reachBarColor
    }

    /**
     * 内圈的宽度
     * @param innerPadding
     */
    fun setInnerPadding(innerPadding: Int) {
        mCircleprogressView!!.innerPadding = innerPadding
    }

    /**
     * 外部颜色
     * @param outerColor
     */
    fun setOuterColor(outerColor: Int) {
        mCircleprogressView!!.outerColor = outerColor
    }

    /**
     * 外层的宽度
     * @param outSize
     */
    fun setOutSize(outSize: Int) {
        mCircleprogressView!!.outerSize = outSize
    }

    /**
     * 加载的半径
     * @param radius
     */
    fun setRadius(radius: Int) {
        mCircleprogressView!!.radius = radius
    }

    /**
     * 显示分数或百分比，type 为 1 时显示百分比
     * @param type
     */
    fun setType(type: Int) {
        // Every view is first made visible, and then the unused group is hidden. INVISIBLE keeps
        // its layout space, so the shown group does not shift.
        mLinearLayoutScore!!.visibility = View.VISIBLE
        mTextViewMember!!.visibility = View.VISIBLE
        mTextViewDenominator!!.visibility = View.VISIBLE
        mTextViewSemicolon!!.visibility = View.VISIBLE
        mLinearLayoutPercentage!!.visibility = View.VISIBLE
        mTextViewNumber!!.visibility = View.VISIBLE
        mTextViewPercent!!.visibility = View.VISIBLE
        // Only 1 selects the percentage group, and every other value shows the count group.
        if (type == 1) {
            mLinearLayoutScore!!.visibility = View.INVISIBLE
            mTextViewMember!!.visibility = View.INVISIBLE
            mTextViewDenominator!!.visibility = View.INVISIBLE
            mTextViewSemicolon!!.visibility = View.INVISIBLE
        } else {
            mLinearLayoutPercentage!!.visibility = View.INVISIBLE
            mTextViewNumber!!.visibility = View.INVISIBLE
            mTextViewPercent!!.visibility = View.INVISIBLE
        }
    }

    fun showNewCircleprogressView(
        start: Int,
        progress: Int,
        allProgress: Int,
        duration: Int
    ) {
        NumberFormat.getInstance()
        val all = allProgress.toFloat()
        val hundred = 100f
        // Both values are scaled to 0..100 of allProgress: with allProgress 8, start 2 becomes 25
        // and progress 5 becomes 62.
        mCircleprogressView!!.setProgressInTime(
            (start / all * hundred).toInt(),
            (progress / all * hundred).toInt(),
            duration
        )
    }

    /**
     * Runs off the UI thread and spreads threadDuration over the progress - start count steps,
     * sending one message per step to the handler.
     */
    inner class ShowThread(threadStart: Int, threadProgress: Int, threadAllProgress: Int, threadDuration: Int) :
        Thread() {
        var threadStart = 0
        var threadProgress = 0
        var threadAllProgress = 0
        var threadDuration = 0
        var everyTimes // 每个间隔的时间
                : Int
        var yuTime // 最后一次的时间
                : Int
        override fun run() {
            // The range is computed once before the loop, so the increment of threadStart below
            // changes only the value sent, which stays equal to i.
            for (i in threadStart + 1..threadProgress) {
                val message = Message()
                val bundle = Bundle()
                bundle.putInt("satrt", ++threadStart)
                bundle.putInt("progress", threadProgress)
                bundle.putInt("allProgress", threadAllProgress)
                bundle.putInt("duration", threadDuration)
                message.setData(bundle)
                // Each step except the last is followed by a sleep of everyTimes. The last step is
                // followed by a sleep of yuTime, or of everyTimes when the remainder is zero.
                if (i != threadProgress) {
                    handler.sendMessage(message)
                    try {
                        sleep(everyTimes.toLong())
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                } else {
                    handler.sendMessage(message)
                    if (yuTime != 0) {
                        try {
                            sleep(yuTime.toLong())
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            sleep(everyTimes.toLong())
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }
                if (i == threadProgress) {
                    return
                }
            }
        }

        /**
         * Property initializers and init run in declaration order, so the zero defaults above are
         * set first and then replaced here.
         */
        init {
            this.threadStart = threadStart
            this.threadProgress = threadProgress
            this.threadAllProgress = threadAllProgress
            this.threadDuration = threadDuration
            // With duration 1000, start 2 and progress 5 there are 3 steps, so everyTimes is 333
            // and yuTime is 1: counts 3 and 4 each wait 333 ms, and count 5 is sent and then waits
            // 1 ms.
            everyTimes = threadDuration / (threadProgress - threadStart)
            yuTime = threadDuration % (threadProgress - threadStart)
        }
    }




}
