/*
 * Holds one check item's name, its count as text and its completed count.
 */
package com.teldatro.model.problem

data class ProblemCheckItem(
    val itemName:String?,
    val num:String?,
    val completedNum: Int,
)
