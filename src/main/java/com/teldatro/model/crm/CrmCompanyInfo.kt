/*
 * Serializable holder of eight text fields, each a non-null String that starts empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmCompanyInfo : Serializable {
    var companyName: String = ""
    var companyPhone: String = ""
    var customerOpenBank: String = ""
    var customerOpenAccount: String = ""
    var customerTaxpayerAccount: String = ""
    var companyAddress: String = ""
    var customerBankPhone: String = ""
    var signUser: String = ""
}
