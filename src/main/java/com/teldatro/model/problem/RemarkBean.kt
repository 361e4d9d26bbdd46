/*
 * Holds a remark record with dialog id, read flag, operation fields, author, and nested operation
 * and picture lists.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * Here userId is an Int that defaults to 0, unlike Remark's nullable String.
 */
data class RemarkBean(
    var content:String?=null,
    var dialogId:Int=0,
    var isRead:Int=0,
    var operateSatus:Int=0,
    var operateType:Int=0,
    var showCreateTime:String?=null,
    var userId:Int=0,
    var username:String?=null,
    var operateDos: MutableList<OperateDosBean>?=null,
    var pictureInfoDos: MutableList<PictureInfoDosBean>?=null
):Serializable
