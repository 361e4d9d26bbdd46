/*
 * After a failed day load, it empties the landscape ruler, redraws the ruler's date and closes the
 * dialog.
 */
package com.dallalix.lib_video.activity

/**
 * 处理按天处理失败
 */
internal fun VideoActivity.onDayDataError(autoPlayLastAfterLoad: Boolean) {
    clearLandRulerRecords()
    updateRulerViewDate(currentDate, autoPlayLastAfterLoad)
    closeDialog()
}
