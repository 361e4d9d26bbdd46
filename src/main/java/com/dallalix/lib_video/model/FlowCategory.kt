package com.dallalix.lib_video.model

/**
 * 客流类别
 */
enum class FlowCategory { PASS, ENTER, OUT, FITTING, STAIR }
