/*
 * Describes a planned next contact for a company, with the contact time kept as plain text.
 */
package com.teldatro.model.crm

class CrmScheduleInfo {
    var basicLogId: Int = 0
    var cluingId: Int = 0
    var companyName = ""
    var createBy = ""
    var nextContactContent = ""
    var nextContactTime = ""
}
