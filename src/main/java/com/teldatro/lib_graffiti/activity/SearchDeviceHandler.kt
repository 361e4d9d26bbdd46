/*
 * A main-thread Handler that applies the countdown's timeout message to SearchDeviceActivity by
 * setting searchState. It holds the activity only weakly, so a queued message never keeps a
 * finished activity alive, and it drops messages once the activity is gone or destroyed.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Handler
import android.os.Looper
import android.os.Message

import java.lang.ref.WeakReference

internal class SearchDeviceHandler(activity: SearchDeviceActivity) :
    Handler(Looper.getMainLooper()) {

    private val activityRef = WeakReference(activity)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        val activity = activityRef.get()
        if (activity == null || activity.isDestroyed()) {
            return
        }

        when (msg.what) {
            1 -> {
                activity.searchState = msg.obj as Boolean
            }
        }
    }
}
