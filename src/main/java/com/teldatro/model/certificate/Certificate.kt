/*
 * Holds one certificate entry, where only status and objectIds can be reassigned after
 * construction.
 */
package com.teldatro.model.certificate

/**
 * objectId, title and objectIds may be null, but content, createTime and i18nParam must always be
 * supplied.
 */
data class Certificate(
        /*内容*/
        val content: String,
        /*createTime*/
        val createTime: String,
        /*国际化参数*/
        val i18nParam: String,
        val id: Int,
        /*证书ID */
        val objectId: Int?,
        /*类型 1我的证书,2申请记录,3审核记录*/
        var status: Int,
        val targetUserId: Int,
        /*标题*/
        val title: String?,
        /*logo集合*/
        var objectIds: String?
)
