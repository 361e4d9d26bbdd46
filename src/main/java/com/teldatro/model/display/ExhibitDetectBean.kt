/*
 * Serializable holder: the product list and both area strings are non-null, while result and URL
 * may be null.
 */
package com.teldatro.model.display

import java.io.Serializable

data class ExhibitDetectBean(
    val exhibitResult:String?,
    val exhibitUrl:String?,
    val productList:List<Product>,
    val quaArea:String,
    val validArea: String
) :Serializable
