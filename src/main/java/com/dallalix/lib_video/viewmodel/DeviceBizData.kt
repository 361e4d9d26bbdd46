package com.dallalix.lib_video.viewmodel

/**
 * 设备业务基础信息
 */
data class DeviceBizData(val allowDuration: Int, val isExpired: Boolean, val expirationTime: String?,val isHaveAuthCode:Boolean?)
