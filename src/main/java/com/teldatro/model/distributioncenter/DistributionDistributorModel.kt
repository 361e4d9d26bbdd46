/*
 * Wraps a nullable list of DistributionDistributor records, which stays null until assigned.
 */
package com.teldatro.model.distributioncenter

class DistributionDistributorModel {
    var records: List<DistributionDistributor>? = null
}
