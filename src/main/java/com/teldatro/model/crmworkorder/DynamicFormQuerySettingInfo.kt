/*
 * Repeats the base control fields and adds a dict string with a list of dict entries.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class DynamicFormQuerySettingInfo : Serializable{
    var _id: String = ""
    var controlId: String = ""
    var controlName: String = ""
    var type: String = ""
    var dict: String = ""
    var dictList: List<DynamicFormQuerySettingDictInfo> = ArrayList()
}
