package com.dallalix.lib_video.event

import com.teldatro.model.ai.event.AlgoCofig

/**
 * 视频播放过程中配置
 */
data class TembConfigEvent(var algoCode: String?, var algoCofig: AlgoCofig?)
