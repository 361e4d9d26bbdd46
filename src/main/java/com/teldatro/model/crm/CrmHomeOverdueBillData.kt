/*
 * Data class pairing two required Double amounts; equals and hashCode compare both.
 */
package com.teldatro.model.crm

data class CrmHomeOverdueBillData(
        //欠费金额
        public var arrearsAmount: Double,
        //逾期金额
        public var overdueMoney: Double
)
