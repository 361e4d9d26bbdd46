/*
 * Drives a banner's control overlay: a row of indicator dots, one per SlidingBean, plus a seek bar
 * and elapsed and total time labels that are shown only while the selected item has type
 * TYPE_VIDEO. Playback state comes in through a CallBack. openProgressUpdate starts a one-second
 * Timer whose task reads getProgress and getTotalDuration and hands them to setProgress on the UI
 * thread, where they become a 0–100 bar position. User drags go back out: releasing the seek bar
 * turns that percentage into milliseconds and passes it to seekTo. setData must run before
 * setSelectIndex has anything to select. The timer task skips every tick while no callback is set.
 */
package com.teldatro.widget.recyclerviewbanner

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.teldatro.lib_common.R
import com.socks.library.KLog
import java.util.Date
import java.util.Timer
import java.util.TimerTask

open class VideoControlSliding : RelativeLayout {
    /**
     * Index of the highlighted dot in both mList and mIndicatorImages. setData resets it to 0.
     */
    private var mPostion: Int = 0
    private var mSeekBar: SeekBar? = null
    private var mVideoProgressTv: TextView? = null
    private var mVideoTotalTv: TextView? = null
    private var mIndicatorLayout: LinearLayout? = null
    /**
     * Holds one ImageView per mList entry, in the same order, so an index into mList also indexes
     * its dot. updateIndicator rebuilds both lists together.
     */
    private val mIndicatorImages = ArrayList<ImageView>()
    private var mList = ArrayList<SlidingBean>()
    private var mTimerTask: MyTimeTask? = null
    private var mTimer: Timer? = null
    private var mCallback: VideoControlSliding.CallBack? = null
    /**
     * Total length in milliseconds. It stays 0 until setTotal gets a non-negative value, and while
     * it is 0 setProgress retries with the callback's duration.
     */
    var mDuration: Long = 0
    var mProgress: Long = 0
    var mHandler: Handler? = null

    companion object {
        const val TAG = "VideoControlSliding"
        /**
         * Compared against SlidingBean.type. Only TYPE_VIDEO gets the video dot icons and visible
         * progress controls; every other value is drawn like TYPE_OTHER.
         */
        const val TYPE_VIDEO = 99
        const val TYPE_OTHER = 90
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        // attachToRoot is true, so inflate is this view itself and the lookups below search its
        // inflated children.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_sliding_video_control, this, true)
        mSeekBar = inflate.findViewById(R.id.seek_bar)
        mVideoProgressTv = inflate.findViewById(R.id.video_progress_tv)
        mVideoTotalTv = inflate.findViewById(R.id.video_total_tv)
        mIndicatorLayout = inflate.findViewById(R.id.circle_indicator)

        mSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // A seek happens only when a drag is released; progress changes during the drag are
            // ignored.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar!!.let {
                    // Treats the bar position as a percentage of mDuration: position 50 on a
                    // 200000 ms video gives 100000 ms. Multiplying before dividing keeps the
                    // precision.
                    val seekTo = (it.progress * mDuration) / 100
                    KLog.i(TAG, "current progress $seekTo ms: ")
                    mCallback?.seekTo(seekTo.toInt())
                }
            }
        })
    }

    /**
     * 设置Callback
     */
    fun setCallBack(callback: CallBack) {
        mCallback = callback
    }

    /**
     * 设置数据
     */
    fun setData(list: List<SlidingBean>) {
        mList.clear()
        mList.addAll(list)
        // Reset before updateIndicator so the first dot is drawn selected. setSelectIndex(0) then
        // sets the controls' visibility for item 0, and does nothing if the list is empty.
        mPostion = 0
        updateIndicator()
        setSelectIndex(0)
    }

    /**
     * 开启播放进度更新
     */
    fun openProgressUpdate() {
        KLog.i(TAG, "openProgressUpdate()~")
        // The guard stops repeated calls from starting a second timer. A cancelled TimerTask
        // cannot be scheduled again, so closeProgressUpdate drops it and the next call creates a
        // fresh task and Timer.
        if (mTimerTask == null) {
            mTimerTask = MyTimeTask().also {
                // The first run is immediate, because Date() is now, and then repeats every 1000
                // ms on the Timer's own background thread.
                mTimer = Timer().apply { schedule(it, Date(), 1000) }
            }
        }
    }

    /**
     * 关闭播放进度更新
     */
    fun closeProgressUpdate() {
        mTimerTask?.cancel()
        mTimerTask = null
        // Cancelling ends the Timer's thread, and the instance cannot be scheduled again, so it is
        // cleared too.
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * 更新指示器
     */
    @SuppressLint("ResourceType")
    private fun updateIndicator() {
        mIndicatorImages.clear()
        mIndicatorLayout?.removeAllViews()
        for ((index, slidingBean: SlidingBean) in mList.withIndex()) {
            val view = ImageView(context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            // The size and margins are raw pixels and are not scaled for screen density.
            val params = LinearLayout.LayoutParams(32, 32)
            params.leftMargin = 10
            params.rightMargin = 10
            if (mPostion == index) {
                chooseDot(slidingBean, view)
            } else {
                unselectDot(slidingBean, view)
            }
            mIndicatorImages.add(view)
            mIndicatorLayout?.addView(view, params)
        }
    }

    /**
     * 未选中的背景色
     */
    private fun unselectDot(data: SlidingBean, mImageView: ImageView) {
        if (data.type == TYPE_VIDEO)
            mImageView.setImageResource(R.drawable.ico_video_dot_grey)
        else
            mImageView.setImageResource(R.drawable.bg_dot_grey_padding)
    }

    /**
     * 选中色
     */
    private fun chooseDot(data: SlidingBean, mImageView: ImageView) {
        if (data.type == TYPE_VIDEO)
            mImageView.setImageResource(R.drawable.ico_video_dot)
        else
            mImageView.setImageResource(R.drawable.bg_dot_high_padding)
    }

    /**
     * 定时器读取数据
     */
    inner class MyTimeTask : TimerTask() {
        override fun run() {
            // The callback is read once, so a null at this tick skips the update instead of
            // failing.
            val callback = mCallback ?: return
            // TimerTask runs off the main thread. post moves both the callback query and the view
            // updates onto the UI thread.
            mSeekBar?.post {
                setProgress(currentTime = callback.getProgress(), duration = callback.getTotalDuration())
            }
        }
    }

    /**
     * 设置总进度
     */
    open fun setTotal(total: Long) {
        if (total < 0) {
            return
        }
        mDuration = total
        mVideoTotalTv?.text = timeFormat2Video(total)
    }

    /**
     * 设置当前播放进度
     */
    open fun setProgress(currentTime: Long, duration: Long) {
        // Takes the total from the duration argument the first time a valid one arrives.
        if (mDuration <= 0) {
            KLog.i(TAG, "setProgress（currentTime:$currentTime , duration:$duration)")
            setTotal(duration)
        }
        if (currentTime < 0 || mDuration <= 0) {
            return
        }
        mProgress = currentTime
        mVideoProgressTv?.let {
            it.text = timeFormat2Video(currentTime)
            // Example: 30000 ms into a 120000 ms video gives 25.
            val i = ((mProgress * 100) / mDuration).toInt()
            mSeekBar?.progress = i
        }
    }

    /**
     * 设置指示器位置
     */
    open fun setSelectIndex(index: Int) {
        // Out-of-range indexes, including any index on an empty list, are ignored and leave the
        // current selection as it is.
        if (index < 0 || index >= mList.size) {
            return
        }
        // Clears the previous dot before highlighting the new one. This relies on mIndicatorImages
        // matching mList, which setData ensures.
        var bean: SlidingBean = mList[mPostion]
        var imageView: ImageView? = mIndicatorImages[mPostion]
        if (imageView != null) {
            unselectDot(bean, imageView)
        }
        mPostion = index
        bean = mList[mPostion]
        imageView = mIndicatorImages[mPostion]
        if (imageView != null) {
            chooseDot(bean, imageView)
        }
        // Progress controls are hidden for items that are not video, but a running timer still
        // updates them.
        if (mList[index]?.type == TYPE_VIDEO) {
            mSeekBar?.visibility = VISIBLE
            mVideoProgressTv?.visibility = VISIBLE
            mVideoTotalTv?.visibility = VISIBLE
        } else {
            mSeekBar?.visibility = GONE
            mVideoProgressTv?.visibility = GONE
            mVideoTotalTv?.visibility = GONE
        }
    }

    /**
     * 时间ms格式化为 xx:xx
     */
    private fun timeFormat2Video(duration: Long): String {
        // Converts to whole seconds and drops the milliseconds. Examples: 45000 ms gives "00:45",
        // 125000 gives "02:05" and 3725000 gives "01:02:05".
        val d = (duration / 1000).toInt()
        val minute = d / 60 % 60
        val second = d % 60
        val hour = d / 60 / 60 % 24
        return if (d < 60)
            String.format("00:%02d", second)
        else if (d < 3600)
            String.format("%02d:%02d", minute, second)
        else
            String.format("%02d:%02d:%02d", hour, minute, second)
    }

    class SlidingBean(var type: Int)

    /**
     * Implemented by the player's owner. seekTo receives milliseconds from a drag, and both
     * getters are polled every second while progress updates are open.
     */
    interface CallBack {
        fun seekTo(progress: Int)
        fun getProgress(): Long
        fun getTotalDuration(): Long

    }
}
