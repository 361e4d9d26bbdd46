package com.teldatro.lib_short_video.eventbus

/**
 * Posted after the user deleted one of their short videos (id), so lists drop it.
 */
class VideoDeleteEvent(var id: Int)
