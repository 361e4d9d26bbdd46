/*
 * Holds the PicBo list returned by the marking screen, and is the event type
 * MarkPhotoManager.subscribe listens for.
 */
package com.teldatro.lib_ai_mark_photo.event

import com.oblaria.cameraview.rxbus.event.BaseResultEvent
import com.teldatro.model.handover.PicBo

/**
 * description 标注结果回调
 */

class MarkResultEvent : BaseResultEvent {

    var picList: List<PicBo>

    constructor(picList: List<PicBo>) {
        this.picList = picList
    }
}
