/*
 * Nested in DistributionCenterOverViewModel. Holds nullable distributor and commission figures,
 * each null until set.
 */
package com.teldatro.model.distributioncenter

class DistributorOverviewVo {
    var distributorNum: Int? = null
    var externalDistributorNum: Int? = null
    var distributorGoodsNum: Int? = null
    var returnedCommissionAmount: Double? = null
    var returnedCommissionOrder: Int? = null
}
