package com.teldatro.model.handover

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A forced reminder of a handover book (records of ForceRemindMsgData): id (the handover book id it
 * opens), the sender (userName, userPicture), createTime ("yyyy-MM-ddTHH:mm:ss"), content and
 * moduleContent.
 */
@Keep
class ForceRemindMsgInfo : Serializable {
    var id: Int = 0
    var userName: String? = null
    var userPicture: String? = null
    var createTime: String = ""
    var content: String? = null
    var moduleContent: String? = null
}
