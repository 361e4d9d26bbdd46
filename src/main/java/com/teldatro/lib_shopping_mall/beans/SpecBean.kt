/*
 * Pairs one specification name with its value, compared by value.
 */
package com.teldatro.lib_shopping_mall.beans

data class SpecBean(var specName: String, var specValue: String)
