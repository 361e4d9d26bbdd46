/*
 * Single-method callback that receives a Long value each time the recording timer ticks.
 */
package com.teldatro.lib_recognition_recorder.listener

interface RecordTimeListener {
    fun onTimeTick(data: Long)
}
