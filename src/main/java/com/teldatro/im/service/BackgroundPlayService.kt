/*
 * Plays a video in a floating window drawn over other apps, driven by start and stop commands sent
 * to the service as intent extras. onCreate builds a single RemoteFloatView and VideoPlayViewKt
 * and wires the view's zoom and close callbacks. onStartCommand then stores the url and identity
 * and shows playback. The float view sits in the companion, so playWindowZoom reads the same
 * window the running service manages.
 */
package com.teldatro.im.service

import android.app.ActivityManager
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import com.teldatro.im.event.VideoCloseEvent
import com.teldatro.im.event.VideoPlayEvent
import com.teldatro.im.widgets.VideoPlayViewKt
import com.teldatro.utils.NotificationUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.widget.RemoteFloatView

import org.greenrobot.eventbus.EventBus

/**
 *  App在后台播放视频
 */
class BackgroundPlayService : Service() {

    /**
     * Created in onCreate, which Android runs before onStartCommand, so it exists when the first
     * start command arrives.
     */
    private var videoPlayView: VideoPlayViewKt? = null

    /**
     * Set only by the start command; startPlay and the zoom callback unwrap both with !!, so a
     * start command must come before either runs.
     */
    private var url: String? = null
    private var identity: String? = null

    companion object {
        const val ACTION = "action"

        const val KEY_URL = "url"

        const val KEY_IDENTITY_ID = "identity"

        private const val COMMAND_START = "start"

        private const val COMMAND_STOP = "stop"

        /**
         * Held in the companion so that playWindowZoom can be read without a service instance;
         * every onCreate replaces it.
         */
        private var floatView: RemoteFloatView? = null

        /**
         * 启动后台播放
         */
        @JvmStatic
        fun startBackgroundService(context: Context?, url: String, identity: String) {
            // Packs url, identity and the start command into one intent; nothing is sent when
            // context is null.
            val intent = Intent(context, BackgroundPlayService::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_IDENTITY_ID, identity)
            intent.putExtra(ACTION, COMMAND_START)
            context?.let {
                ServiceUtils.startService(it, intent)
            }

        }

        /**
         * True while the floating window is full screen; floatView is unwrapped with !!, so this
         * needs a created service.
         */
        val playWindowZoom: Boolean
            get() = floatView!!.isFullScreen

        /**
         * Returns the class name of the top activity in the first running task; onCreate uses it
         * to decide whether to offer the zoom button.
         */
        fun getTopActivity(context: Context): String {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val runningTaskInfo: List<*> = manager!!.getRunningTasks(1)
            val cn = (runningTaskInfo[0] as ActivityManager.RunningTaskInfo).topActivity
            return cn!!.className
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // An intent without the action extra, or with an unknown command, leaves the service as it
        // is.
        val command =  intent.getStringExtra(ACTION)
        if (!StringUtils.isBlank(command) && command != null){
            when(command){
                COMMAND_START->{
                    url = intent.getStringExtra(KEY_URL)
                    identity = intent.getStringExtra(KEY_IDENTITY_ID)
                    startPlay()
                }
                // Releases the player and removes the window before stopSelf, so the view is not
                // left attached after the service ends.
                COMMAND_STOP->{
                    videoPlayView?.stopPlay()
                    videoPlayView?.onDestory()
                    floatView?.removeFromWindow()
                    stopSelf()
                }
            }
        }
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //设置service为前台服务，提高优先级
            startForeground(10, NotificationUtils(this).apply { createNotificationChannel() }.getChannelNotification(null, null).build());
        }
        // Small window starts 100dp in from the right edge and halfway down; if dp2px gives 300 on
        // a 1080px-wide screen, startX is 1080 - 300 = 780.
        val startX = WindowUtil.getScreenWidth(applicationContext) - WindowUtil.dp2px(applicationContext, 100f)
        val startY = WindowUtil.getScreenHeight(applicationContext, false) / 2
        val fullScreenStartY = WindowUtil.dp2px(applicationContext, 40f)
        floatView = RemoteFloatView(applicationContext, startX, startY)

        videoPlayView = VideoPlayViewKt(applicationContext).apply {
            // The zoom button is shown only when the top activity's class name contains
            // ImChatActivity.
            if (getTopActivity(applicationContext).contains("ImChatActivity")) {
                showZoomBtn()
            }
        }
        videoPlayView!!.setDoActionListener(object : VideoPlayViewKt.DoActionListener {
            override fun zoom() {
                // Posted before the toggle, so subscribers get the old flag: true means the window
                // is about to shrink.
                EventBus.getDefault().post(VideoPlayEvent(url!!, identity!!, floatView!!.isFullScreen))
                // Switches between the small window at startX/startY and full screen at (0,
                // fullScreenStartY), then calls startPlay again with the stored url and identity.
                if (floatView!!.isFullScreen) {
                    videoPlayView!!.setIvZoom(false)
                    floatView!!.setLocation(startX, startY)
                    floatView!!.restoreWindow()
                    startPlay()
                } else {
                    videoPlayView!!.setIvZoom(true)
                    floatView!!.setLocation(0, fullScreenStartY)
                    floatView!!.setWindowFullScreen()
                    startPlay()
                }
            }

            override fun close() {
                // Subscribers are told first, then ServiceUtils is asked to stop this service.
                EventBus.getDefault().post(VideoCloseEvent())
                ServiceUtils.stopWorkingService(applicationContext, BackgroundPlayService::class.java)
            }
        })
        // The player's root becomes the float view's content, but it is shown only when startPlay
        // calls addToWindow.
        floatView!!.addView(videoPlayView!!.root)
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //设置service为前台服务，提高优先级
            startForeground(10, Notification());
        }
    }

    private fun startPlay() {
        // Starts playback, then attaches the float view; the zoom callback calls this again after
        // each resize.
        videoPlayView?.startPlay(url!!, identity!!, 1)
        floatView!!.addToWindow()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        // Same teardown as the stop command, so ending the service by any route also releases the
        // player and window.
        videoPlayView?.stopPlay()
        videoPlayView?.onDestory()
        floatView?.removeFromWindow()
        super.onDestroy()
    }
}
