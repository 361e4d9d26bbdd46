package com.teldatro.widget.picker

/**
 * One entry of a country's division list (getNationXzqhTree): value is the division code (sent
 * back as the parent code of the next level, "0" for the added "all" entry), label its name.
 */
data class LocationNationalNet(
    var value: String? = null,
    var label: String? = null
)
