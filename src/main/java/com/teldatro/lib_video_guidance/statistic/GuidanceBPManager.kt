package com.teldatro.lib_video_guidance.statistic

import android.content.Context
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.WDZBuriedPointManager

/**
 * Usage of the video guidance demo: the page entered and the module cards clicked are collected
 * while the demo is open, and handed to the app's buried point records (with the demo user's
 * name and enterprise) when the user leaves the demo home.
 */
class GuidanceBPManager private constructor() {

    private class Event(val pageId: Int, val pageName: String, val type: BuriedPointEventType)

    private val events = mutableListOf<Event>()

    /** The demo page pageId was entered. */
    @Synchronized
    fun sendEventStart(pageId: Int, pageName: String) {
        events.add(Event(pageId, pageName, BuriedPointEventType.Common))
    }

    /** A module card was clicked. */
    @Synchronized
    fun saveClickEvent(pageId: Int, pageName: String) {
        events.add(Event(pageId, pageName, BuriedPointEventType.Click))
    }

    /** The user leaves the demo: the collected events are recorded for the user and enterprise. */
    @Synchronized
    fun saveStayEvent(context: Context, userName: String, enterpriseName: String) {
        if (events.isEmpty()) {
            return
        }
        val params = "userName=$userName&enterpriseName=$enterpriseName"
        for (event in events) {
            WDZBuriedPointManager.instance.addPoint(context, event.pageId, event.pageName, event.type, params)
        }
        events.clear()
    }

    companion object {
        val instance: GuidanceBPManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GuidanceBPManager()
        }
    }
}
