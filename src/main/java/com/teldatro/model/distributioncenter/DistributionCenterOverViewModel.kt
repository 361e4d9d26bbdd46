/*
 * Mutable holder of nullable overview figures, all null until set. Three figures have
 * last-prefixed counterparts, and it nests a DistributorOverviewVo.
 */
package com.teldatro.model.distributioncenter

class DistributionCenterOverViewModel {
    var distribution       : Double? = null
    var distributionOrderNum       : Int? = null
    var activeDistributor      : Int? = null
    var dataUpdateTime      : String? = null
    var storeNum            : Int? = null
    var lastDistribution    : Double? = null
    var lastDistributionOrderNum    : Int? = null
    var lastActiveDistributor   : Int? = null

    var distributorOverviewVo : DistributorOverviewVo? = null


}
