package com.dallalix.lib_video.event

/**
 * 视频播放过程中删除配置
 */
class DeleteConfigEvent(var algoCode: String?)
