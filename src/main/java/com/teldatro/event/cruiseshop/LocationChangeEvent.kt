package com.teldatro.event.cruiseshop

import com.teldatro.model.ungroup.DefLocation

/**
 * A location answer posted by LocationHelper: defLocation is null on failure, when errorMsg says why.
 * type is the request type the caller gave (1002 for a single fix).
 */
class LocationChangeEvent(
    var defLocation: DefLocation?,
    var type: Int,
    var isForReport: Boolean?,
    var errorMsg: String?
)
