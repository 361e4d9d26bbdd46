/*
 * Serializable approval message record; numeric IDs default to zero and text fields default to
 * empty strings.
 */
package com.teldatro.model.approve

import java.io.Serializable

class ApproveMessageInfo: Serializable {

    var actionId:Int = 0
    var enterpriseId:Int= 0
    var formId:Int= 0
    var id:Int =0
    var instanceId:Int= 0
    var userId:Int= 0
    var createTime:String= ""
    var title:String= ""
    var applyUserName:String= ""
    /**
     * Starts at -1 rather than 0.
     */
    var status:Int= -1
    var instanceNo:String = ""
    var bussinessKey = ""
}
