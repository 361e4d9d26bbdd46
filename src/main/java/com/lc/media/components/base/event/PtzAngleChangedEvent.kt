package com.lc.media.components.base.event

/**
 * 旋转角度改变事件
 */
data class PtzAngleChangedEvent(val winId: Int, val typeofRotation: Int, val horizontalAngle: Double, val verticalAngle: Double)
