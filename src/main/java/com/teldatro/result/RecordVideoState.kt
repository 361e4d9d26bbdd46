/*
 * String codes for a download that is in progress, succeeded or failed.
 */
package com.teldatro.result

object RecordVideoState {
    const val DOWNLOAD_ING = "0"
    const val DOWNLOAD_SUCCESS = "1"
    const val DOWNLOAD_FAIL = "-1"
}
