/*
 * Mutable data class of two strings, compared field by field for equality.
 */
package com.teldatro.lib_shopping_mall.beans

data class ExpressInstance(var time: String, var desc: String)
