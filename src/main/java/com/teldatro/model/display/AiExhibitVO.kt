/*
 * Immutable exhibit record with its Product list; only exhibitId is guaranteed non-null.
 */
package com.teldatro.model.display

data class AiExhibitVO(
    val exhibitId: Int,
    val exhibitName: String?,
    val exhibitResult: String?,
    val exhibitUrl: String?,
    val productList: List<Product>?,
    val validArea: String?
)
