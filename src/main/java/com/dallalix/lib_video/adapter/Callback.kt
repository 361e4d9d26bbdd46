/*
 * Reports a tap with its position and that row's time segment.
 */
package com.dallalix.lib_video.adapter

import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

interface Callback {
    fun onItemClick(pos: Int, data: RecordDataExistTimeSegment?)
}
