/*
 * Once a day request has finished, clears the landscape ruler records and closes the dialog.
 */
package com.dallalix.lib_video.activity

/**
 * 处理按天请求完成
 */
internal fun VideoActivity.onDayDataSettled() {
    clearLandRulerRecords()
    closeDialog()
}
