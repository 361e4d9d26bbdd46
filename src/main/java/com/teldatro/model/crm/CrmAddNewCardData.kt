/*
 * Serializable business-card record with personal contact, company and image fields, where the id
 * starts at 0 and every text field starts as an empty string.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmAddNewCardData : Serializable {
    var id: Int = 0
    var name: String = ""
    var postName: String = ""
    var headImg: String = ""
    var mobile: String = ""
    var businessName: String = ""
    var wxId: String = ""
    var wxImg: String = ""
    var mail: String = ""
    var address: String = ""
    var businessId: String = ""
    var businessLogo: String = ""
    var website: String = ""
    var cardFileUrl: String = ""
}
