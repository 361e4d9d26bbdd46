package com.teldatro.lib_picture_center.event

/**
 * Empty marker class that has no fields, so its type alone carries the message.
 */
class RecycleViewCompleteEvent
