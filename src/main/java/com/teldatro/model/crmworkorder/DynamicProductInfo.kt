/*
 * Serializable product row whose strings start empty and whose ints start at zero, so no field is
 * nullable by type.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicProductInfo : Serializable {
    var productCode: String = ""
    var productName: String = ""
    var updateName: String = ""
    var updateTime: String = ""
    var id: Int = 0
    var productId: Int = 0
    var groupId: Int = 0
    var status: String = ""
}
