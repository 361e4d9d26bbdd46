package com.oblaria.cameraview

import com.oblaria.cameraview.util.RotateSensorUtil

internal fun CameraTempdbActivity.buildInitViewsRotateCallback(): RotateSensorUtil.RotateCallback {
    return object : RotateSensorUtil.RotateCallback {
        /**
         * Every angle change is ignored by this callback.
         */
        override fun rotate(angle: Int) {
        }
    }
}
