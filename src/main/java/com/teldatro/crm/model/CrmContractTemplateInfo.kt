/*
 * Holds one contract template and builds it from a fastjson JSONObject through fromJson. The
 * selected flag is the only field that fromJson leaves untouched.
 */
package com.teldatro.crm.model

import com.alibaba.fastjson.JSONObject

import java.io.Serializable

class CrmContractTemplateInfo : Serializable {
    var id : Int = 0
    var templateNo : String = ""
    var templateName : String = ""
    var templateUrl : String = ""
    var availableVersionId : Int = 0
    var applicableScope : String = ""

    /**
     * This is not read from JSON, so every parsed template starts unselected.
     */
    var selected : Boolean = false

    /**
     * Yields templateName, which is an empty string when the JSON lacked it.
     */
    val displayName: String get() {
        if (templateName.isNotEmpty()) {
            return templateName
        }

        return ""
    }

    companion object {
        /**
         * Missing numeric keys become 0 through getIntValue, and missing strings become empty, so
         * no field is left null.
         */
        fun fromJson(jsonObject: JSONObject) : CrmContractTemplateInfo {
            val info = CrmContractTemplateInfo()
            info.id = jsonObject.getIntValue("id")
            info.templateNo = jsonObject.getString("templateNo") ?: ""
            info.templateName = jsonObject.getString("templateName") ?: ""
            info.templateUrl = jsonObject.getString("templateUrl") ?: ""
            info.availableVersionId = jsonObject.getIntValue("availableVersionId")
            info.applicableScope = jsonObject.getString("applicableScope") ?: ""
            return info
        }
    }
}
