/*
 * Turns preview gestures into CameraX zoom and focus calls, reading the latest ZoomState from a
 * shared reference at each gesture; with no state stored yet, zoom gestures are ignored. Ratio
 * changes are clamped to the camera's range and reported back through activity.setZoomRatio.
 */
package com.teldatro.lib_patrol_shop.activity

import androidx.camera.core.CameraControl
import androidx.camera.core.ZoomState

import com.teldatro.camrea.secend.action.CustomTouchListener

import kotlin.jvm.internal.Ref

class ZoomTouchListener(
    private val zoomState: Ref.ObjectRef<ZoomState?>,
    private val activity: CruiseShopSignActivity,
    private val cameraControl: CameraControl?
) : CustomTouchListener {
    override fun click(x: Float, y: Float) {
        activity.clickFocus(x, y, cameraControl)
    }

    /**
     * Toggles between fully zoomed out (linear 0) and halfway (linear 0.5), depending on whether
     * any linear zoom is applied.
     */
    override fun doubleClick(x: Float, y: Float) {
        val zoom = zoomState.element
        if (zoom != null) {
            cameraControl?.let { control ->
                if (zoom.linearZoom > 0) {
                    control.setLinearZoom(0f)
                } else {
                    control.setLinearZoom(0.5f)
                }
            }
        }
    }

    override fun longClick(x: Float, y: Float) {}

    override fun zoom() {
        val zoom = zoomState.element
        if (zoom != null) {
            if (zoom.zoomRatio < zoom.maxZoomRatio) {
                // Example: ratio 4.5, step 1 and max 5 give 5.5, so the camera is set to 5 and the
                // activity is told 5.
                val zoomRatio = zoom.zoomRatio + activity.zoomStep
                if (zoomRatio <= zoom.maxZoomRatio) {
                    cameraControl?.setZoomRatio(zoomRatio)
                } else {
                    cameraControl?.setZoomRatio(zoom.maxZoomRatio)
                }
                activity.setZoomRatio(zoomRatio.coerceAtMost(zoom.maxZoomRatio))
            }
        }
    }

    override fun ZoomOut() {
        val zoom = zoomState.element
        if (zoom != null) {
            if (zoom.zoomRatio > zoom.minZoomRatio) {
                // Mirrors zoom: ratio 1.3, step 1 and min 1 give 0.3, which is clamped to 1.
                val zoomRatio = zoom.zoomRatio - activity.zoomStep
                if (zoomRatio >= zoom.minZoomRatio) {
                    cameraControl?.setZoomRatio(zoomRatio)
                } else {
                    cameraControl?.setZoomRatio(zoom.minZoomRatio)
                }
                activity.setZoomRatio(zoomRatio.coerceAtLeast(zoom.minZoomRatio))
            }
        }
    }
}
