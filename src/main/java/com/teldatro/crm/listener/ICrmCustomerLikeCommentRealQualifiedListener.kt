package com.teldatro.crm.listener

import com.teldatro.model.crm.CrmCustomerFollowRecordInfo

/**
 * Like and comment callbacks typed on CrmCustomerFollowRecordInfo, plus real-name clicks; unlike
 * the follow-record listeners it has no record delete or edit.
 */
interface ICrmCustomerLikeCommentRealQualifiedListener {
    /**
     * 点赞
     * @param moduleOrLikeId 当前操作的点赞id 赋值给此处
     * @param position 当前操作点赞 item索引
     * @param isCancel 是否为取消点赞
     */
    fun onItemLike(moduleOrLikeId: Int , position: Int , isCancel: Boolean)

    /**
     * 删除评论信息
     */
    fun onDeleteComment(itemData: CrmCustomerFollowRecordInfo, commentId: Int, position: Int)

    /**
     * 添加评论信息
     */
    fun onAddComment(itemData: CrmCustomerFollowRecordInfo, toUsercode: String, toUserName: String, position: Int)

    /**
     * 实名用户点击
     */
    fun onRealClick(itemData: CrmCustomerFollowRecordInfo)

    /**
     * 非实名点击
     */
    fun onNotRealClick(itemData: CrmCustomerFollowRecordInfo)
}
