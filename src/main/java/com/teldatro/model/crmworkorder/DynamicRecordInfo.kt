/*
 * Serializable record whose fixed strings start empty and whose integers start at zero. It also
 * carries nullable approval fields and two open-ended parts: a fastjson map and a mutable control
 * list.
 */
package com.teldatro.model.crmworkorder

import com.alibaba.fastjson.JSONObject
import java.io.Serializable

open class DynamicRecordInfo : Serializable {
    var approve = 0
    /**
     * Nullable Boolean kept apart from the integer approve field above, so null can mean unset.
     */
    var canApprove: Boolean? = null
    var flowActionId: Int? = null
    var id = 0
    var select = false
    var formId: String = ""
    var groupName: String = ""
    var orderNo: String = ""
    var dataId: String = ""
    var createTime: String = ""
    var shopName: String = ""
    var nodeId: String = ""
    var startNodeId: String = ""
    var applicant: String = ""
    var orderName: String = ""
    var flowInstanceId: String = ""
    var currentNodeName: String = ""
    var amount: String = ""
    /**
     * fastjson JSONObject is a string-keyed map of untyped values, so this class does not fix the
     * keys or value types.
     */
    var dynamicColumns = JSONObject()
    var dynamicControlsValueList: MutableList<DynamicControlsInfo> = java.util.ArrayList()
}
