/*
 * Immutable holder where only id and showName are required.
 */
package com.teldatro.franchisee.model

data class FranchiseeBean(
    val id:Int,
    val showName: String,
    val deptNum: Int?,
    val thumbUrl:String?,
    val mobilePhone:String?,
    val organizeName:String?
)
