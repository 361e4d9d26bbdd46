/*
 * Holds one log entry: who wrote it and when, its text, pictures, attachments, mentioned users and
 * status, all Serializable so it can be passed whole.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * Defaults let an empty Log be built: status starts at 10, userId and id at 0, sys false, and
 * every other field null.
 */
data class Log(
        //log抄送人
        var cc: String? = null,
        //log创建时间
        var createTime: String? = null,
        //mobilePhone 目标用户号码
        val mobilePhone: String? = null,
        //log图片
        var pic: MutableList<PicX>? = null,
        //log描述
        var remark: String? = null,
        //log当前状态
        var status: Int = 10,
        //log对应tag name
        val tagName: String? = null,
        //目标组
        val target: String? = null,
        //当前userId
        var userId: Int = 0,
        //用户名
        var userName: String? = null,
        //log id
        var id: Int = 0,
        //提醒用户
        var mentionedUser: List<MentionedUser>? = null,
        //附件
        var attachment: List<AttachmentInfo>? = null,
        var updateTime :String? = null,
        var sys :Boolean = false
) : Serializable
