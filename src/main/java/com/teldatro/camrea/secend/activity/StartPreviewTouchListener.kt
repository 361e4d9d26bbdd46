/*
 * Maps preview touch gestures to CameraX zoom and focus. Zoom gestures move the zoom ratio by the
 * activity's zoomStep within the camera's limits and report the clamped ratio to the activity. A
 * tap hands focusing to the activity, and a double tap toggles linear zoom.
 */
package com.teldatro.camrea.secend.activity

import androidx.camera.core.CameraControl
import androidx.camera.core.ZoomState
import com.teldatro.camrea.secend.action.CustomTouchListener
import kotlin.jvm.internal.Ref

/**
 * zoomState is a shared holder read on each gesture, so later updates to its element are seen; a
 * null element makes the zoom gestures do nothing.
 */
class StartPreviewTouchListener(
    private val zoomState: Ref.ObjectRef< ZoomState?>,
        private val activity: CameraV2Activity,
        private val cameraControl: CameraControl?
):CustomTouchListener {

    /* 放大 */
    override fun zoom() {
        if (zoomState.element == null)
            return

        val state = zoomState.element!!
        val control = cameraControl

        if (state.zoomRatio < state.maxZoomRatio) {
            // Example: ratio 4.5, step 1.0 and max 5.0 give 5.5, which is over the maximum, so the
            // camera is set to 5.0.
            val zoomRatio = state.zoomRatio + activity.zoomStep

            if (zoomRatio <= state.maxZoomRatio) {
                control?.setZoomRatio(zoomRatio)
            } else {
                control?.setZoomRatio(state.maxZoomRatio)
            }

            // The activity receives the clamped ratio, 5.0 in that example, even when the camera
            // control is null.
            activity.setZoomRatio(minOf(zoomRatio, state.maxZoomRatio))
        }
    }

    /* 缩小 */
    override fun ZoomOut() {
        if (zoomState.element == null)
            return

        val state = zoomState.element!!
        val control = cameraControl

        if (state.zoomRatio > state.minZoomRatio) {
            val zoomRatio = state.zoomRatio - activity.zoomStep

            // Example: ratio 1.2, step 0.5 and min 1.0 give 0.7, so both the camera and the
            // activity get 1.0.
            if (zoomRatio >= state.minZoomRatio) {
                control?.setZoomRatio(zoomRatio)
            } else {
                control?.setZoomRatio(state.minZoomRatio)
            }

            activity.setZoomRatio(maxOf(zoomRatio, state.minZoomRatio))
        }
    }

    override fun click(x: Float, y: Float) {
        activity.clickFocus(x,y,cameraControl)
    }

    override fun doubleClick(x: Float, y: Float) {
        if (zoomState.element == null)
            return

        val state = zoomState.element!!
        val control = cameraControl ?: return

        // Any zoom above zero resets to zero, and a zoom at zero jumps to half the linear range.
        if (state.linearZoom > 0.0f) {
            control.setLinearZoom( 0.0f)
        } else {
            control.setLinearZoom( 0.5f)
        }
    }

    override fun longClick(x: Float, y: Float) {
        //TODO 暂时不做实现
    }
}
