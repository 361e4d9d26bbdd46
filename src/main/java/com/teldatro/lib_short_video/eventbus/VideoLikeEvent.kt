/*
 * Event holding three integers, id, giveNum and operateType, all set together by its only
 * constructor.
 */
package com.teldatro.lib_short_video.eventbus

class VideoLikeEvent {

    constructor(id: Int, giveNum: Int, operateType: Int) {
        this.id = id
        this.giveNum = giveNum
        this.operateType = operateType
    }

    var id = 0
    var giveNum=0

    var operateType=0
}
