/*
 * Holds one salesperson's profile as serializable text fields, plus a selection flag that starts
 * false.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmSaleManInfo : Serializable{
    var id: Int = 0
    var deptName = ""
    var gender = ""
    var mail = ""
    var usercode = ""
    var area = ""
    var superman = ""
    var username = ""
    var cellphone: String = ""
    var selected = false
}
