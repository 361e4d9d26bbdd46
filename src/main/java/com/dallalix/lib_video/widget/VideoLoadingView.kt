/*
 * Provides a loading overlay for a video player that switches between a simulated progress
 * counter, a retry message, an offline panel and a still image. Each start or show method sets the
 * child views' visibility for its state and updates isStart, which only startProgress sets to
 * true. Progress is driven by an RxJava interval whose subscription is kept in disposable.
 * startProgress disposes any earlier subscription before subscribing, and stopProgress or
 * detaching from the window disposes it. Taps on the retry text are passed to the listener given
 * to setClickListener.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.VideoPlayLoadingLayoutBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class VideoLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mBinding: VideoPlayLoadingLayoutBinding
    private var clickListener: IVideoClickListener? = null
    /**
     * Counter shown in the donut; it runs from 0 up to a cap of 99.
     */
    private var progress = 0
    /**
     * The current interval subscription; it stays null until the first startProgress.
     */
    private var disposable: Disposable? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // The binding is inflated without a parent and then added as this FrameLayout's only
        // child.
        mBinding = VideoPlayLoadingLayoutBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root)
        // The tap is forwarded only while the text is visible, which in this class happens after a
        // showFailureView call.
        mBinding.loadingTv.setOnClickListener { v ->
            if (mBinding.loadingTv.visibility == View.VISIBLE) {
                clickListener?.onRetry(v)
            }
        }
    }

    fun startProgress() {
        KLog.i(TAG, "startProgress()~")
        isStart = true
        mBinding.loadingProgress.visibility = View.VISIBLE
        mBinding.loadingTv.visibility = View.GONE
        mBinding.videoPlayOfflineLayout.root.visibility = View.GONE
        progress = 0
        // Clears any failure or offline background left by an earlier state.
        setBackgroundDrawable(null)
        // Simulated progress: one step every 55 ms, capped at 99
        val flowable: Flowable<Long> = Flowable.intervalRange(1, 99, 0, 55, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        // Disposing first keeps two intervals from both incrementing progress after repeated
        // starts.
        disposable?.dispose()
        // intervalRange emits 99 values, the first at 0 ms and then every 55 ms, so progress
        // reaches 99 after about 98 × 55 = 5390 ms and stays there.
        disposable = flowable.subscribe {
            ++progress
            if (progress > 99) {
                progress = 99
            }
            mBinding.loadingProgress.donut_progress = progress.toString()
        }
        mBinding.root.setBackgroundColor(ContextCompat.getColor(context, com.oblaria.lib_video.R.color.transparent))
    }

    /**
     * Cancels the ticks and resets the counter but leaves the child views as they are.
     */
    fun stopProgress() {
        KLog.i(TAG, "stopProgress()~")
        isStart = false
        progress = 0
        disposable?.dispose()
        setBackgroundDrawable(null)
    }

    /**
     * Stopping here keeps the interval from updating a view that is no longer attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        KLog.d(TAG, "loading onDetachedFromWindow")
        stopProgress()
    }

    fun showFailureView(bgcolorRes: Int) {
        KLog.i(TAG, "showFailureView(bitmap:${bgcolorRes})~")
        isStart = false
        mBinding.loadingTv.visibility = View.VISIBLE
        mBinding.loadingProgress.visibility = View.GONE
        mBinding.simpleView.visibility = View.GONE
        mBinding.loadingTv.text = context.getString(com.oblaria.lib_video.R.string.video_failure_retry)
        // A value of -1 keeps the current background, and any other value is applied as a
        // resource.
        if (bgcolorRes != -1) {
            setBackgroundResource(bgcolorRes)
        }
    }

    fun showFailureView(bitmap: BitmapDrawable? = null) {
        KLog.i(TAG, "showFailureView(bitmap:${bitmap})~")
        isStart = false
        mBinding.loadingTv.visibility = View.VISIBLE
        mBinding.loadingProgress.visibility = View.GONE
        mBinding.simpleView.visibility = View.GONE
        mBinding.loadingTv.text = context.getString(com.oblaria.lib_video.R.string.video_failure_retry)
        // A null bitmap clears the background.
        setBackgroundDrawable(bitmap)
    }

    fun showOFFLine(bitmap: BitmapDrawable? = null, offlineTimeStamp: Long? = null) {
        KLog.i(TAG, "showOFFLine()~")
        visibility = View.VISIBLE
        isStart = false
        mBinding.loadingTv.visibility = View.GONE
        mBinding.loadingProgress.visibility = View.GONE
        mBinding.simpleView.visibility = View.GONE
        mBinding.videoPlayOfflineLayout.root.visibility = View.VISIBLE
        mBinding.root.setBackgroundColor(ContextCompat.getColor(context, com.oblaria.lib_video.R.color.color_FF333333))
        // offlineTimeStamp is in seconds and is multiplied by 1000 to get milliseconds, so 60
        // becomes 60000. A null or 0 value hides both time rows.
        if (offlineTimeStamp != null && offlineTimeStamp != 0L) {
            mBinding.videoPlayOfflineLayout.tvOfflineTime.text =
                context.getString(com.oblaria.lib_video.R.string.time_unit, DateChangeUtils.timestampToDateTime(offlineTimeStamp * 1000, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN))
            mBinding.videoPlayOfflineLayout.tvOfflineDuration.text =
                "${context.getString(com.oblaria.lib_video.R.string.last_time)} ${TimeUtil.diffToNowMinString(
                    context,
                    offlineTimeStamp * 1000
                )}"

            mBinding.videoPlayOfflineLayout.tvOfflineTime.visibility = View.VISIBLE
            // The duration row is hidden when the helper returns an empty string for this
            // timestamp.
            mBinding.videoPlayOfflineLayout.tvOfflineDuration.visibility =
                if (TimeUtil.diffToNowMinString(context, offlineTimeStamp * 1000).isNotEmpty()) View.VISIBLE else View.GONE
        } else {
            mBinding.videoPlayOfflineLayout.tvOfflineTime.visibility = View.GONE
            mBinding.videoPlayOfflineLayout.tvOfflineDuration.visibility = View.GONE
        }
        // The bitmap goes on this FrameLayout, while the dark color set above is on the inflated
        // root.
        setBackgroundDrawable(bitmap)
    }

    fun showLastFrame(bitmap: BitmapDrawable?) {
        KLog.i(TAG, "showLastFrame(bitmap:BitmapDrawable?)~")
        isStart = false
        visibility = View.VISIBLE
        mBinding.loadingProgress.visibility = View.GONE
        mBinding.loadingTv.visibility = View.GONE
        // A null bitmap leaves the image and its visibility unchanged.
        bitmap?.let {
            mBinding.simpleView.setImageBitmap(it.getBitmap())
            // visibility here is this view's own, which was just set to VISIBLE.
            mBinding.simpleView.visibility = visibility
        }
    }

    /**
     * Shows whatever image simpleView already holds, for example one given earlier to setBitmap.
     */
    fun showLastFrame() {
        KLog.i(TAG, "showLastFrame()~")
        isStart = false
        visibility = View.VISIBLE
        mBinding.loadingProgress.visibility = View.GONE
        mBinding.loadingTv.visibility = View.GONE
        mBinding.simpleView.visibility = View.VISIBLE
    }

    /**
     * Changes only the image and not which state is shown.
     */
    fun setBitmap(bitmap: Bitmap?) {
        KLog.i(TAG, "setBitmap()~")
        bitmap?.let {
            mBinding.simpleView.setImageBitmap(it)
        }
    }

    fun showThumbUrl(url: String?) {
        KLog.i(TAG, "show thumb url:$url")
        // A null url changes nothing, not even isStart.
        url?.let {
            isStart = false
            visibility = View.VISIBLE
            mBinding.loadingProgress.visibility = View.GONE
            mBinding.loadingTv.visibility = View.GONE
            mBinding.simpleView.visibility = View.VISIBLE
            ImageLoader.load(context, url, mBinding.simpleView)
        }
    }

    /**
     * Can be read from outside but is only written by this class's state methods.
     */
    var isStart: Boolean = false
        private set

    fun setClickListener(listener: IVideoClickListener?) {
        clickListener = listener
    }

    interface IVideoClickListener {
        fun onRetry(v: View?)
    }

    companion object {
        private const val TAG = "VideoLoadingView"
    }
}
