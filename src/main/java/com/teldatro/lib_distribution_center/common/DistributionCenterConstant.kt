/*
 * Holds string codes for the time ranges today, this month, custom and all.
 */
package com.teldatro.lib_distribution_center.common

class DistributionCenterConstant {

    companion object {
        const val TODAY = "1"
        const val THISMONTH = "2"
        const val CUSTOM = "3"
        const val ALL = "4"
    }


}
