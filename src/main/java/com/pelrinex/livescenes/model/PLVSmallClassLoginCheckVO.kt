/*
 * Models a small-class login check reply whose data field is a Boolean result.
 */
package com.pelrinex.livescenes.model

data class PLVSmallClassLoginCheckVO(
    val code : Int?,
    val data : Boolean?,
    val status : String?,
    val success : Boolean?,
)
