/*
 * Groups one month's credit additions and subtractions with their records.
 */
package com.teldatro.model.train

data class UserCreditByMonth(
    var month: String,
    var creditAdd: Double,
    var creditSubtract: Double,
    var creditRecordList: List<CreditRecord>
)
