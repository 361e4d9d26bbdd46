package com.teldatro.model.crm

import java.io.Serializable

/**
 * 线索消息model
 */
class CrmMessageInfo : Serializable {

    /**
     * 提交人用戶账号
     */
    var fromUsercode: String = ""

    /**
     * 提交人用戶名
     */
    var fromUsername: String = ""

    /**
     * 提交人头像
     */
    var fromUserUrl: String = ""

    /**
     * 接收人账号
     */
    var toUsercode: String = ""

    /**
     * 接收人用户名
     */
    var toUsername: String = ""

    /**
     * 接收人用头像
     */
    var toUserUrl: String = ""

    /**
     * 线索Id
     */
    var cluingId: Int = 0

    /**
     * 消息内容
     */
    var content: String = ""

    /**
     * 回复内容
     */
    var comment: String = ""

    /**
     * 最新消息的时间
     */
    var createTime: String = ""

    /**
     * 消息类型
     */
    var messageType: Int = 0

    /**
     * 数据id
     */
    var dataId: Int = 0
}
