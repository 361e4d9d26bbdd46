/*
 * Mutable record whose fields default to zero or an empty string, so reading them before
 * assignment never gives null.
 */
package com.teldatro.model.distributioncenter

class DistributionDistributor {
    /**
     * distribution : 40.30
     * distributionOrderNum : 30
     * distributorName : 关于大促
     * number : 2
     * subordinateNum : 1
     */
    var distribution      = 0.toDouble()
    var distributionOrderNum : Int = 0
    var distributorName : String  = ""
    var number        : Int = 0
    var subordinateNum : Int = 0
}
