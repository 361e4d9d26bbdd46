/*
 * Holds one user address; all six fields are required, and it compares by value and is
 * Serializable.
 */
package com.teldatro.lib_shopping_mall.beans

import java.io.Serializable

data class UserAddress(var id: Int,
                       var name: String,
                       var phone: String,
                       var addressDetail: String,
                       var isDefault: Boolean,
                       var addressTitle: String):Serializable
