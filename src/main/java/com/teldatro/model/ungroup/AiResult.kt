/*
 * Serializable AI detection result; every field defaults to zero, an empty string or an empty
 * list, never null.
 */
package com.teldatro.model.ungroup

import java.io.Serializable

class AiResult :Serializable{
    var warningConf = 0
    var depName  = ""
    var labelName = ""
    var detectContent = ""
    var createTime = ""
    var reportLabelList : List<String> = emptyList()
    var exeTimerList : List<TimeRange> = emptyList()
}
