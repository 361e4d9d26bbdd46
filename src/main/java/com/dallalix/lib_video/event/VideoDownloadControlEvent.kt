/*
 * One constructor reports cancel success, the other a cancel request and background choice; flags
 * left unset stay false.
 */
package com.dallalix.lib_video.event

class VideoDownloadControlEvent {

    constructor(isCancelSuccess: Boolean) {
        this.isCancelSuccess = isCancelSuccess
    }
    constructor(isCancel: Boolean, background: Boolean) {
        this.isCancel = isCancel
        this.isBackground = background
    }

    var isCancel = false
    var isCancelSuccess = false
    var isBackground = false
}
