/*
 * Minimal immutable exhibit record; id is required, while name, result and URL may be null.
 */
package com.teldatro.model.display

data class ExhibitBean(
    val id: Int,
    val exhibitName: String?,
    val exhibitResult: String?,
    val exhibitUrl: String?
)
