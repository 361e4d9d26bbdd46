/*
 * Holds one remark entry as a Serializable data class: its text, operation status and type,
 * display time, author details, attached pictures, AI detection results and AI type and reason
 * lists.
 */
package com.teldatro.model.problem

import com.teldatro.model.aiproblem.DetectResultBoListBean
import com.teldatro.model.obj.RemarkObj
import com.teldatro.model.ungroup.PictureInfo
import java.io.Serializable

/**
 * Every property has a default, so Remark() builds an empty entry; only tagName cannot be
 * reassigned after construction.
 */
data class Remark(
    var content:String?=null,
    var operateDos:List<RemarkObj> = mutableListOf(),
    var operateSatus:Int=0,
    var operateType:Int=0,
    var showCreateTime:String?=null,
    var userId:String?=null,
    var username:String?=null,
    var isLoading:Boolean=false,
    var pictureInfoDos: MutableList<PictureInfo>?=null,
    var aiResList:List<DetectResultBoListBean>?=null,
    var showAiAppeal:Int=0,
    var aiTypeList:MutableList<String>?=null,
    var aiReasonType:MutableList<Int>?=null,
    var progress:String?=null,
    var mobilePhone:String?=null,
    val tagName: String? = null,
):Serializable
