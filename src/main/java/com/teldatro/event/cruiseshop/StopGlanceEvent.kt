package com.teldatro.event.cruiseshop

/**
 * 腾讯视频播放过程中开始录像停止预览
 */
class StopGlanceEvent {
}
