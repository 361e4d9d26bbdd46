/*
 * Holds an id and objectName, Serializable for Java object serialization.
 */
package com.teldatro.lib_new_product.bean

import java.io.Serializable

data class NewProductModel(
    var id: Int,
    var objectName: String
) : Serializable
