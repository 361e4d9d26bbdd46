/*
 * Supplies rotate callbacks, as a class and as a factory on CameraTempdbActivity, whose rotate
 * bodies are empty, so any reported angle is ignored.
 */
package com.oblaria.cameraview

import com.oblaria.cameraview.util.RotateSensorUtil

/**
 * 初始化控件时注册的旋转回调，不处理旋转角度
 */
internal class InitViewsRotateCallback : RotateSensorUtil.RotateCallback{
    override fun rotate(angle: Int) {
    }
}

internal fun CameraTempdbActivity.buildInitViewsRotateCallback(): RotateSensorUtil.RotateCallback {
    return object : RotateSensorUtil.RotateCallback {
        override fun rotate(angle: Int) {
        }
    }
}
