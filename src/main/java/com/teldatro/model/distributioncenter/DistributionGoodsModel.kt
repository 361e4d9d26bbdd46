/*
 * Wraps a nullable list of DistributionGood records, which stays null until assigned.
 */
package com.teldatro.model.distributioncenter

class DistributionGoodsModel {

    var records: List<DistributionGood>? = null
}
