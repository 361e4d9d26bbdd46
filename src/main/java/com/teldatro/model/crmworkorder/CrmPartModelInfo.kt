/*
 * Open Serializable part entry whose percent defaults to the string "0", while all other fields
 * stay nullable.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class CrmPartModelInfo : Serializable {
    var type:Int?=null
    var name:String?=null
    var percent:String="0"
    var money:Float?=null
    var refId:Int?=null
}
