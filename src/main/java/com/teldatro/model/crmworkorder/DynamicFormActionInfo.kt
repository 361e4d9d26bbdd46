/*
 * Serializable record that pairs a user id and name with a flow node id and a sort value.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicFormActionInfo : Serializable {

    var id: Int = 0
    var userSort: Int = 0
    var actionUser: Int = 0
    var flowNodeId: String = ""
    var actionUserName: String = ""
}
