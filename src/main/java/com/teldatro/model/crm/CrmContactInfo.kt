/*
 * Serializable contact model with an Int id, a selected flag, fifteen empty-default strings and a
 * separate hasAdd flag; both Booleans start false.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmContactInfo : Serializable{
    var id: Int = 0
    var selected: Boolean = false
    var name: String = ""
    var nickname: String = ""
    var job: String = ""
    var phone: String = ""
    var telephone: String = ""
    var email: String = ""
    var address: String = ""
    var street: String = ""
    var city: String = ""
    var region: String = ""
    var postCode: String = ""
    var formatAddress: String = ""
    var homeNum: String = ""
    var jobNum: String = ""
    var sortLetter: String = ""

    /**
     * Independent of selected; nothing here links the two flags.
     */
    var hasAdd: Boolean = false
}
