/*
 * Callback for camera lifecycle events: start, pause and destroy.
 */
package com.oblaria.cameraview.listener

interface OnCameraActionCallback {
    fun onPause()
    fun OnDestroy()
    fun onStart()
}
