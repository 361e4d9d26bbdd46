/*
 * Describes a selectable source whose select, headName and headType can change after creation;
 * headType is 0 when not given.
 */
package com.teldatro.model.rewardpunishment

data class RPSource(
    val id : Int,
    val name : String,
    var select : Boolean,
    var headName : String?,
    var headType : Long = 0
)
