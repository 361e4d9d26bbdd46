/*
 * Tree node for industries; children nests this same type and defaults to null.
 */
package com.teldatro.model.crmworkorder

data class SpecificIndustryModel(
    val id:Int,
    val name:String,
    val level:Int,
    val fullPath:String,
    val children:List<SpecificIndustryModel>? = null
)
