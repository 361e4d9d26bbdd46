/*
 * Models the online viewer list response: an envelope of code, message and status wraps Data with
 * viewers and a total, and getSortedList orders viewers by a caller-supplied integer key.
 */
package com.pelrinex.livescenes.model

import com.pelrinex.livescenes.chatroom.event.PLVEventHelper

/**
 * desc:在线用户列表的数据VO
 */
data class PLVLiveViewerListVO(
    val code: Int?,
    val `data`: Data?,
    val message: String?,
    val status: String?
) {

    data class Data(
        val list: List<LiveViewer>?,
        val total: Int?
    ) {
        data class LiveViewer(
            /**是否是当前用户*/
            @Transient var isMe : Boolean?,
            val actor: String?,
            val banned: Boolean?,
            val channelId: String?,
            val clientIp: String?,
            val deviceType: String?,
            val micId: String?,
            val nick: String?,
            val param4: String?,
            val param5: String?,
            val pic: String?,
            val roomId: String?,
            val scene: String?,
            val timestamp: Long?,
            val uid: String?,
            val userId: String?,
            val userType: String?,
        ){
            /**
             * Computed on every read from pic via PLVEventHelper.fixChatPic, and null whenever pic
             * is null.
             */
            val avatarUrl: String?
                get() = pic?.let { PLVEventHelper.fixChatPic(it) }
        }
    }

    /**
     * 获取有序的列表
     * @param sortedBy 排序的字段
     */
    fun getSortedList(sortedBy: (Data.LiveViewer) -> Int?): List<Data.LiveViewer> {
        // Null or empty lists give an empty list; viewers with a null key sort first, and ties
        // keep their original order.
        return data?.list?.takeIf { it.isNotEmpty() }?.sortedBy(sortedBy) ?: emptyList()
    }
}
