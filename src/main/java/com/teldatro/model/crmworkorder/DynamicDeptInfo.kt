/*
 * Serializable department record in which departmentType defaults to -1 while every other field
 * starts at zero or empty.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicDeptInfo : Serializable {

    var id: Int = 0
    var name: String = ""
    var address: String = ""
    var shopAddress: String = ""
    var departmentType: Int = -1
}
