/*
 * Callback for signalling that a media recording has ended.
 */
package com.oblaria.cameraview.listener

interface IMediaRecorderCallback {
    fun onRecorderEnd()
}
