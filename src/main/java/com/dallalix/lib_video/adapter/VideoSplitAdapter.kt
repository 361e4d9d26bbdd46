/*
 * Feeds a list of Device items into a RecyclerView, one VideoPlayChildView per row. Each
 * VideoViewHolder wires its child view's callbacks: clicks go to splitVideoCallback.onItemClick,
 * and SDK-init requests run initYSOpenSDK, which passes the app key and access token to EZOpenSDK
 * on a background thread. Attach and detach events toggle the child's error-ignoring flag, so the
 * flag is off only while a row is on the window. Binding hands mList[position] to the row's child
 * view.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.dallalix.lib_video.widget.VideoPlayChildView
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDK
import kotlin.concurrent.thread

class VideoSplitAdapter : BaseRecyclerViewHolderAdapter<Device, VideoSplitAdapter.VideoViewHolder>,
    VideoPlayChildView.ChildVideoPlayCallback {

    companion object {
        private const val TAG = "VideoAdapter"
    }

    /**
     * Receives row clicks from both the adapter's own onChildCLick and each holder's child-view
     * listener; both constructors set it.
     */
    lateinit var splitVideoCallback: VideoAdapter.SplitVideoCallback
    private lateinit var activity: Activity

    /**
     * Row size in pixels, computed only by the column constructor; the other constructor leaves
     * both at 0.
     */
    private var mItemHeight: Int = 0
    private var mItenWidth: Int = 0
    private var replayStartTime: String? = null

    constructor(
        activity: Activity,
        splitVideoCallback: VideoAdapter.SplitVideoCallback,
        island: Boolean,
        replayStartTime: String?
    ) : super(activity) {
        this.splitVideoCallback = splitVideoCallback
        this.replayStartTime = replayStartTime
        val mPoint = Point()
        activity.windowManager.defaultDisplay.getRealSize(mPoint)
        this.activity = activity
    }


    constructor(
        activity: Activity,
        column: Int,
        splitVideoCallback: VideoAdapter.SplitVideoCallback
    ) : super(activity) {
        this.splitVideoCallback = splitVideoCallback
        val mPoint = Point()
        activity.windowManager.defaultDisplay.getRealSize(mPoint)
        this.activity = activity
        // Splits the real display size evenly by column, e.g. 1080x2340 with column 2 gives 540
        // wide by 1170 high; column 0 throws ArithmeticException.
        mItemHeight = mPoint.y / column
        mItenWidth = mPoint.x / column
    }

    override fun onChildCLick(index: Int, replayStartTime: String?) {
        splitVideoCallback.onItemClick(index, replayStartTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_video_play_row,
                parent,
                false
            )
        return VideoViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: VideoViewHolder) {
        super.onViewAttachedToWindow(holder)
        // False here and true on detach, so errors are ignored only while the row is off the
        // window.
        holder.notifyDetachFromWindow(false)
    }

    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.notifyDetachFromWindow(true)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bindData(position, mList[position])
    }

    fun setRepalyTime(repalyTime: String?) {
        this.replayStartTime = repalyTime
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mChildView: VideoPlayChildView? = null
        /**
         * Last key and token this holder passed on; a repeat of the same value skips the SDK call.
         * The cache is per holder, so each row makes its own first call for a key.
         */
        private var ezopen_app_key: String = ""
        private var ezopen_app_token: String = ""

        init {
            mChildView = itemView.findViewById(R.id.video_child_view)
            //每个childView都需要单独设置接口
            mChildView?.setIgnore_error(false)
            mChildView?.setPlayListener(object : VideoPlayChildView.ChildVideoPlayCallback {
                override fun initEzOpenSDK(ysAppKey: String?, token: String?) {
                    initYSOpenSDK(ysAppKey, token)
                }

                override fun onChildCLick(position: Int, reinfo: String?) {
                    splitVideoCallback.onItemClick(position, reinfo)
                }
            })
        }

        fun bindData(position: Int, childDevice: Device?) {
            KLog.i(TAG, "bindData()# position:$position ,device:$childDevice")
            mChildView?.setDevice(childDevice)
        }

        /**
         * Locks the holder for the caller and again inside the worker thread, so key and token
         * updates from one holder run one at a time. A null appKey does nothing; a null token
         * skips the token step.
         */
        @Synchronized
        fun initYSOpenSDK(appKey: String?, token: String?) {
            if (appKey == null) return
            KLog.i(TAG, "initYSOpenSDK($appKey: String?, token:String?)")
            thread { synchronized(this@VideoViewHolder) {
                val context = itemView.context
                if (appKey != ezopen_app_key) {
                    KLog.i(TAG, "initEzOpenSDK(appKey)~${appKey}}")
                    ezopen_app_key = appKey
                    if (context is Activity) {
                        KLog.i(TAG, "initEzOpenSDK(appKey)~initLib ezopen_app_key:${appKey}")
                        // Takes the application context and runs before setAccessToken in the same
                        // locked block, so a new key is in place before its token is set.
                        EZOpenSDK.initLib(context.application, ezopen_app_key)
                    }
                }
                if (token != null && token != ezopen_app_token) {
                    KLog.i(TAG, "initEzOpenSDK(token)")
                    ezopen_app_token = token
                    if (context is Activity && EZOpenSDK.getInstance() != null) {
                        KLog.i(TAG, "EZOpenSDK setAccessToken")
                        EZOpenSDK.getInstance().setAccessToken(ezopen_app_token)
                    }
                }
            } }
        }

        fun notifyDetachFromWindow(isDetach: Boolean) {
            mChildView?.setIgnore_error(isDetach)
        }

    }
}
