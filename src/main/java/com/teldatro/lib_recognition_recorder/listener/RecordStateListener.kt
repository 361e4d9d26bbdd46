/*
 * Callback for recorder state changes, given as RecordHelper.RecordState values, and for errors
 * reported as plain strings.
 */
package com.teldatro.lib_recognition_recorder.listener

import com.teldatro.lib_recognition_recorder.service.RecordHelper

interface RecordStateListener {
    fun onStateChange(state: RecordHelper.RecordState)

    fun onError(error: String)
}
