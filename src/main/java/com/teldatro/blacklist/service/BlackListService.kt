/*
 * A service that listens for WebSocket message events on the EventBus and, while enabled, adds a
 * notice view to a floating container that it attaches to the window. onCreate registers the
 * subscriber, starts in the foreground on Android O and later, and builds the container with a
 * slide-in transition for new children. onStartCommand sets the enabled flag from the start
 * intent. Each notice is stored in the companion map under a unique millisecond key, and its close
 * callback removes it and detaches the container once it is empty.
 */
package com.teldatro.blacklist.service

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.view.View

import com.teldatro.blacklist.widget.notice.ArriveRemindView
import com.teldatro.blacklist.widget.notice.BlackListNoticeView
import com.teldatro.event.websocket.WebSocketMessageEvent
import com.teldatro.model.membership.BlackListModel
import com.teldatro.utils.DeviceUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description: 消息通知悬浮窗服务
 */
class BlackListService : Service() {

    /**
     * Set true in onCreate, then replaced by the intent extra on each onStartCommand; only events
     * that arrive while it is true add a notice.
     */
    private var isOpen: Boolean = false

    var mNoticeView: BlackListNoticeView? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        EventBus.getDefault().register(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(10, Notification())
        }

        isOpen = true

        // 初始化service生命周期悬浮窗
        mNoticeView = BlackListNoticeView(applicationContext)
        // Only APPEARING children are animated: a new notice moves from 50 dp above its place to
        // its place over 500 ms, with no delay.
        val mLayoutTransition = LayoutTransition()
        mLayoutTransition.setAnimator(LayoutTransition.APPEARING, getAppearingAnimation())
        mLayoutTransition.setDuration(LayoutTransition.APPEARING, 500)
        mLayoutTransition.setStartDelay(LayoutTransition.APPEARING, 0)
        mNoticeView!!.layoutTransition = mLayoutTransition
    }

    private fun getAppearingAnimation(): Animator {
        // 通过属性动画实现丝滑效果
        return ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat(
                        "translationY",
                        -DeviceUtils.dp2px(this, 50).toFloat(),
                        0f
                )
        )
    }

    // Called on the main thread when a WebSocket message event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventThread(event: WebSocketMessageEvent?) {
        // Each event adds one notice built from a new empty model; the event's content is not
        // read.
        if (isOpen) {
            addNewView(BlackListModel())
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A start intent without the extra reads as false, which turns off new notices even though
        // onCreate set the flag to true.
        isOpen = intent.getBooleanExtra("BLACK_SERVICE_IS_OPEN", false)
        return START_NOT_STICKY
    }

    /**
     * 增加单个告警view
     */
    private fun addNewView(blackListModel: BlackListModel) {
        // The map lives in the companion object, so it is created once and shared by every
        // instance of the service, including entries left by an earlier instance.
        if (null == mViewMap) {
            mViewMap = HashMap()
        }

        val alarmRemindView =
                ArriveRemindView(applicationContext, mNoticeView, blackListModel)
        alarmRemindView.setListener(object : ArriveRemindView.Listener {
            override fun close(tag: Long?) {
                // Tags that are not in the map are ignored, so a second close for the same notice
                // does nothing.
                if (mViewMap!!.containsKey(tag)) {
                    mNoticeView!!.removeView(mViewMap!![tag])
                    mViewMap!!.remove(tag)
                    // The container leaves the window only when its last notice is gone.
                    if (mNoticeView!!.childCount == 0) {
                        mNoticeView!!.removeFromWindow()
                    }
                }
            }
        })

        mNoticeView!!.addView(alarmRemindView.root)

        // Each notice gets a key not already in the map, starting from the current time.
        var tag = System.currentTimeMillis()
        // For example, two notices added in millisecond 1000 get the keys 1000 and 1001.
        while (mViewMap!!.containsKey(tag)) {
            tag++
        }
        alarmRemindView.setTag(tag)
        mViewMap!![tag] = alarmRemindView.root
        mNoticeView!!.addToWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Detaching is skipped when the container is empty, because the last close already
        // detached it; the map is not cleared here.
        if (mNoticeView != null && mNoticeView!!.childCount > 0) {
            mNoticeView!!.removeFromWindow()
        }
    }

    companion object{
        /**
         * 存放view
         */
        private var mViewMap: MutableMap<Long, View>? = null
    }
}
