/*
 * Serializable holder pairing a ForceRemindMsgInfo list with a total count that is set separately
 * from the list's size.
 */
package com.teldatro.model.handover

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ForceRemindMsgData: Serializable {
    var total = 0
    var records: MutableList<ForceRemindMsgInfo> = arrayListOf()
}
