/*
 * Extends HomeNoticeBean with mutable reminder fields. Most start as empty text, while objectId,
 * refId and subId start as null.
 */
package com.teldatro.result

import com.teldatro.model.workgroup.HomeNoticeBean

class HomeReminderMessageInfo : HomeNoticeBean() {

    var category = ""
    var objectId : Long? = null
    var objectType = ""

    var details = ""

    var msgTypeCode: String? = ""

    var title = ""

    var msgId: String? = ""

    var msgGroupCode: String? = ""

    var objectIds: String? = ""

    /**
     * Unlike refId and subId, approveFlag is not nullable and starts at 0.
     */
    var approveFlag = 0

    var refId : Int? = null

    var description: String? = ""

    var jsonData: String? = ""

    var subId : Int? = null
}
