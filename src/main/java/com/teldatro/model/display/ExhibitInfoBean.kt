/*
 * All five fields are nullable, so callers must null-check each one, including the product list.
 */
package com.teldatro.model.display

data class ExhibitInfoBean(
    val exhibitName:String?,
    val exhibitResult:String?,
    val exhibitUrl:String?,
    val productList:List<Product>?,
    val validArea: String?
)
