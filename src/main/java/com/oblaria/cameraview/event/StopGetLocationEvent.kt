package com.oblaria.cameraview.event

/**
 * 关闭获取位置
 */
class StopGetLocationEvent
