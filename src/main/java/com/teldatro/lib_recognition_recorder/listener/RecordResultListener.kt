/*
 * Callback that receives a finished recording file together with its creation time as a Long.
 */
package com.teldatro.lib_recognition_recorder.listener

import java.io.File

interface RecordResultListener {
     fun onResult(result: File,fileCreateTime:Long)
}
