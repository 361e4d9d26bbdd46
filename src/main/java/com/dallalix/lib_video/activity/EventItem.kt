package com.dallalix.lib_video.activity

/** [EventItem] code: a video event for the AI task list. */
const val ACTION_VIDEO_EVENT = 1

/** [EventItem] code: the account's root (company) changed, and with it the app's title. */
const val ROOT_CHANGE = 2

/**
 * An EventBus event for the video screen; [eventCode] says what happened ([ACTION_VIDEO_EVENT],
 * [ROOT_CHANGE]).
 */
class EventItem(val eventCode: Int)
