/*
 * Holds a form result: a flow id, a start node id and an array of form items.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicFormResultData : Serializable {
    var flowId: Int = 0
    var startNodeId: String = ""
    var data: Array<DynamicFormItemInfo> = arrayOf()
}
