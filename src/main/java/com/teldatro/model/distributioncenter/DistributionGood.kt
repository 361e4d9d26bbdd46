/*
 * Mutable record whose non-null fields have no initializers, so the init block must set each to
 * zero or an empty string.
 */
package com.teldatro.model.distributioncenter

class DistributionGood {
    /**
     * distribution : 0.40
     * distributionNumber : 2
     * goodsName : 超级搞佣
     * number : 2
     */
    var goodsName : String;
    var distributionNumber : Int
    var distribution: Double
    var img: String
    var number: Int

    init {
        goodsName = ""
        distributionNumber = 0
        distribution = 0.toDouble()
        img = ""
        number = 0
    }


}
