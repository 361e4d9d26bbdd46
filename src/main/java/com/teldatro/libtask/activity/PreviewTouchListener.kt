/*
 * Turns preview gestures into camera zoom and focus calls. It reads the current ZoomState from a
 * shared Ref, and zoom gestures do nothing while that Ref holds null.
 */
package com.teldatro.libtask.activity

import androidx.camera.core.ZoomState

import com.teldatro.camrea.secend.action.CustomTouchListener

import kotlin.jvm.internal.Ref

class PreviewTouchListener(
    private val zoomState: Ref.ObjectRef<ZoomState?>,
    private val activity: CameraActivity,
) : CustomTouchListener {

    override fun zoom() {
        val zoomState = zoomState.element ?: return
        // Steps up by zoomStep but clamps at the maximum: ratio 4.5, step 1 and max 5 sets 5, not
        // 5.5.
        if (zoomState.zoomRatio < zoomState.maxZoomRatio) {
            val newRatio = zoomState.zoomRatio + activity.zoomStep
            if (newRatio <= zoomState.maxZoomRatio) {
                activity.cameraControl?.setZoomRatio(newRatio)
            } else {
                activity.cameraControl?.setZoomRatio(zoomState.maxZoomRatio)
            }
        }
    }

    override fun ZoomOut() {
        val zoomState = zoomState.element ?: return
        // Mirrors zoom: it steps down and clamps at the minimum ratio.
        if (zoomState.zoomRatio > zoomState.minZoomRatio) {
            val newRatio = zoomState.zoomRatio - activity.zoomStep
            if (newRatio >= zoomState.minZoomRatio) {
                activity.cameraControl?.setZoomRatio(newRatio)
            } else {
                activity.cameraControl?.setZoomRatio(zoomState.minZoomRatio)
            }
        }
    }

    override fun click(x: Float, y: Float) {
        activity.clickFocus(x, y, activity.cameraControl)
    }

    override fun doubleClick(x: Float, y: Float) {
        val zoomState = zoomState.element ?: return
        // Double tap toggles: any linear zoom above 0 resets to 0, otherwise one zoom step is
        // applied.
        if (zoomState.linearZoom > 0f) {
            activity.cameraControl?.setLinearZoom(0f)
        } else {
            zoom()
        }
    }

    override fun longClick(x: Float, y: Float) {}
}
