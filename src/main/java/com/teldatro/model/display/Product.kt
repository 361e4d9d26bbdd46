/*
 * Describes a product in an exhibit; only nums can change after construction.
 */
package com.teldatro.model.display

import java.io.Serializable

data class Product (
    val clsId: String?,
    val exhibitId: Int,
    val id: Int,
    val modelLabelId: Int,
    var nums: Int,
    val productName: String?,
    val seqNo: Int,
    val productSku: String?,
):Serializable
