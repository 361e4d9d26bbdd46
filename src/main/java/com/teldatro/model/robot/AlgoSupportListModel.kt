/*
 * Pairs a nullable name and code with a mutable check flag that starts false.
 */
package com.teldatro.model.robot

data class AlgoSupportListModel(
        val name : String?,
        val code : String?,
        var isCheck : Boolean? = false
)
