/*
 * String keys, grouped in nested objects, for a position, a message id, a data type and list data.
 */
package com.teldatro.abnormal.common

object AbnormalConstants {
    var CURRENT_POSITION = "CURRENT_POSITION"

    var ABNORMAL_MSGID = "ABNORMAL_MSGID"


    object AbnormalType {
        var DATA_TYPE = "DATA_TYPE"
    }


    object AbnormalData {
        var ABNORMAL_LIST_DATA = "ABNORMAL_LIST_DATA"
    }

}
