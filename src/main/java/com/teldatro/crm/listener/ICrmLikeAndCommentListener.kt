package com.teldatro.crm.listener

import com.teldatro.model.crm.CrmFollowRecordInfo

/**
 * Follow-record actions. onItemLike covers both liking and unliking through isCancel, and position
 * is the item index in the list.
 */
interface ICrmLikeAndCommentListener {
    /**
     * 点赞
     * @param moduleOrLikeId 当前操作的点赞id 赋值给此处
     * @param position 当前操作点赞 item索引
     * @param isCancel 是否为取消点赞
     */
    fun onItemLike(moduleOrLikeId: Int , position: Int , isCancel: Boolean)

    /**
     * 删除记录信息
     */
    fun onDeleteRecord(itemData: CrmFollowRecordInfo, position: Int)

    /**
     * 删除评论信息
     */
    fun onDeleteComment(itemData: CrmFollowRecordInfo, commentId: Int, position: Int)

    /**
     * 编辑记录信息
     */
    fun onEditRecord(itemData: CrmFollowRecordInfo)

    /**
     * 添加评论信息
     */
    fun onAddComment(itemData: CrmFollowRecordInfo, toUsercode: String, toUserName: String, position: Int)
}
