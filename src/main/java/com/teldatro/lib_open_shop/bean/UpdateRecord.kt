package com.teldatro.lib_open_shop.bean

/**
 * 更新记录
 */
data class UpdateRecord(
    //创建时间
    var createTime: Long,
    //上次的附件
    var lastAttachments: MutableList<AttachModel>?,
    //当前附件
    var attachments: MutableList<AttachModel>?

)
