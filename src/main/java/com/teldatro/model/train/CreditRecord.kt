package com.teldatro.model.train

/**
 * One credit change of a month (creditRecordList of UserCreditByMonth): creditDesc, createTime and
 * credit (positive gained, otherwise deducted).
 */
data class CreditRecord(
    var creditDesc: String?,
    var createTime: String,
    var credit: Double
)
