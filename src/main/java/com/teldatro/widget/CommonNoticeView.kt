/*
 * Shows a one-line scrolling notice bar that the user can drag vertically, tap or close, with each
 * outcome reported through ViewClick. setNoticeContent loads the text, starts the marquee and arms
 * a 5-second timer. If the marquee's start listener has not set noticeIsStart by then, the timer
 * posts onTimerComplete on the UI thread; marquee completion reports onNoticeComplete. onMeasure
 * computes the usable screen height that bounds dragging. The context must be an Activity for both
 * that and the timer's UI-thread post.
 */
package com.teldatro.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import com.teldatro.event.CommonNoticeEvent
import com.teldatro.lib_common.databinding.ViewCommonNoticeBinding
import com.teldatro.lib_utils.NavigationBarHeightHelper
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.socks.library.KLog
import java.util.Timer
import java.util.TimerTask

/*================================================================
* Description : 公告条跑马灯控件
==================================================================*/@SuppressLint("ViewConstructor")
class CommonNoticeView : LinearLayout {
    private var screenWidth = 0
    private var screenHeight = 0
    lateinit var binding: ViewCommonNoticeBinding
    var downX = 0f
    var moveX = 0f
    var downY = 0f
    var moveY = 0f
    private var lastClickTime: Long = 0
    private var moveCount = 0
    var callback: ViewClick? = null
    var notice: CommonNoticeEvent? = null
    /**
     * Set by the marquee start listener and cleared for each new notice; the timer thread reads it
     * to decide whether to report a timeout.
     */
    var noticeIsStart = false
    var mTimerTask: TimeTask? = null
    private var mTimer: Timer? = null

    constructor(context: Context, callback: ViewClick?) : super(context) {
        this.callback = callback
        // Inflated with this view as parent, so the notice layout becomes the children of this
        // LinearLayout.
        binding = ViewCommonNoticeBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        binding.tvContent.setOnMarqueeCompleteListener(object :
            AutoTextView.OnMarqueeCompleteListener {
            override fun onMarqueeComplete() {
                KLog.d("noticeDev", "onMarqueeComplete")
                this@CommonNoticeView.callback?.onNoticeComplete()
            }

            override fun onMarqueeStart() {
                noticeIsStart = true
            }
        })
        binding.ivClose.setOnClickListener { this.callback?.onCloseClick() }
    }

    interface ViewClick {
        fun onClick()
        fun onNoticeComplete()
        fun onCloseClick()
        fun onTimerComplete()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //获取屏幕的宽高
        screenWidth = ScreenUtils.getScreenWidth(getContext())
        screenHeight = ScreenUtils.getScreenHeight(getContext()) - CommonUtils.getStatusBarHeight(context)
        if (NavigationBarHeightHelper.hasNavigationBar(getContext() as Activity)) {
            // Drag bounds leave out the navigation bar when the activity has one.
            screenHeight -= NavigationBarHeightHelper.getNavigationBarHeight(getContext())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Super runs first for every event. Its result is returned only when no branch below
        // returns, including after a caught exception.
        val onTouchEvent = super.onTouchEvent(event)
        try {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    moveCount = 0
                    lastClickTime = System.currentTimeMillis()
                    downX = event.rawX
                    downY = event.rawY //触屏时的x，y坐标
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    moveCount++
                    moveX = event.rawX
                    moveY = event.rawY
                    val distanceY = moveY - downY
                    var yNotice = y + distanceY
                    if (yNotice < 30) {
                        yNotice = 30f
                    } else if (yNotice > screenHeight - height) {
                        // Example: screenHeight 2000 and height 100 keep y at 30 or more, and a
                        // proposed 1950 becomes 1930.
                        yNotice = (screenHeight - height + 30).toFloat()
                    }
                    y = yNotice
                    downX = moveX
                    downY = moveY
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (event.action == MotionEvent.ACTION_UP && System.currentTimeMillis() - lastClickTime < 300 && moveCount <= 5) {
                        callback?.onClick()
                    }
                    // downY holds the raw Y of the last event and event.y the touch offset inside
                    // the view. Their difference is the view's top in screen coordinates, which is
                    // stored under DRAG_NOTICE_TOP.
                    EasyDataStore.putData(context, "DRAG_NOTICE_TOP", downY - event.y)
                    return false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return onTouchEvent
    }

    fun setNoticeContent(notice: CommonNoticeEvent) {
        this.notice = notice
        // Clearing the marquee status and the start flag makes the timeout apply to this notice,
        // not the previous one.
        binding.tvContent.resetStatus()
        noticeIsStart = false
        if (notice.autoClosed) {
            binding.ivClose.visibility = GONE
        }
        binding.tvContent.text = notice.content
        binding.tvContent.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding.tvContent.setSingleLine(true)
        // A TextView only scrolls its marquee while it is single-line and selected or focused,
        // hence these settings.
        binding.tvContent.isSelected = true
        binding.tvContent.isFocusable = true
        binding.tvContent.isFocusableInTouchMode = true
        // A TimerTask cannot be scheduled twice, so each notice gets a fresh task and Timer once
        // the old ones are cancelled.
        if (mTimerTask != null) mTimerTask!!.cancel()
        mTimerTask = TimeTask()
        mTimer?.cancel()
        mTimer = Timer()
        mTimer!!.schedule(mTimerTask!!, 5000)
    }


    fun getNoticeContent(): String {
        return binding.tvContent.text.toString()
    }

    fun cancleTimer() {
        if (mTimerTask != null) {
            // Only the pending task is cancelled, so onTimerComplete will not fire for the current
            // notice.
            mTimerTask!!.cancel()
        }
    }

    inner class TimeTask : TimerTask() {
        override fun run() {
            KLog.d("noticeDev", "TimeTask run")
            // run executes on the Timer's thread, so the callback is posted to the activity's UI
            // thread; it fires only if the marquee never started.
            if (!noticeIsStart) (context as Activity).runOnUiThread {
                KLog.d("noticeDev", context.javaClass.simpleName)
                callback?.onTimerComplete()
            }
        }
    }
}
