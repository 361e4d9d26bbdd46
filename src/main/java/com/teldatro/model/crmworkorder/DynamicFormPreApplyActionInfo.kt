/*
 * Holds one flow node's settings and its runtime approval state, as a mutable, open, Serializable
 * bean. The action fields come in parallel groups (back, forward, agree, reject, add-sign), each
 * with a switch, a sort value and a name. Most strings default to empty strings, so they can be
 * read without null checks, while nullable Int and Boolean fields tell "unset" apart from zero or
 * false. For Java serialization of the whole object to succeed, the element types of its lists
 * must also be Serializable.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class DynamicFormPreApplyActionInfo : Serializable {
    /**
     * 节点ID
     */
    var id: Int? = null

    /**
     * 程实例id
     */
    var instanceId: Int? = null

    /**
     * flowId
     */
    var flowId: String? = null

    /**
     * Node identity and links use string ids, unlike the nullable Int id above, and an empty
     * string means unset.
     */
    var flowNodeName: String = ""

    var flowNodeId: String = ""

    var flowNodeType: Int = 0

    /**
     * Next and previous nodes are linked only by these id strings; no object references are kept
     * here.
     */
    var flowNextNodeId: String = ""

    var flowNextNodeType: Int = 0

    var flowPreNodeId: String = ""

    /**
     * 执行人
     */
    var actionUser: Int? = null

    var actionUserName: String = ""

    /**
     * Start and finish times are kept as raw strings, empty when absent, and nothing here parses
     * them.
     */
    var startTime: String = ""

    var finishTime: String = ""
    /**
     * 驳回的跳转节点
     */
    var backNodeId: String = ""
    /**
     * 是否允许驳回
     */
    var backSwitch: Boolean = false
    /**
     * These sort, type and name values go with backSwitch and stay 0 or empty until they are
     * filled in.
     */
    var backSort: Int = 0
    var backType: Int = 0
    var backName: String = ""

    /**
     * 待办用户数
     */
    var todoUserNum: Int? = null
    /**
     * 流程节点状态
     */
    var status: Int? = null

    /**
     * 审批状态	1未提交 10 驳回 20 成功 30待审批 40 审批中 50 取消申请 60 未知
     */
    var approvalStatus: Int? = null

    /**
     *审批类型（0-无当前类型，是因为添加节点类型的节点 1-单用户 2-多用户 3-或签 4-或签多选1会签 5-或签多选1非会签）00x0都是转发和评论
     */
    var approvalType: Int? = null

    /**
     * 审批节点的关联节点id
     */
    var approvalRelationNodeId: String = ""

    /**
     * 审批策略
     */
    var approvalStrategy: Int = 0

    /**
     * 转发的跳转节点
     */
    var forwardNodeId: String = ""
    /**
     * 是否允许转发
     */
    var forwardSwitch: Boolean = false
    /**
     * These go with forwardSwitch in the same way the back fields go with backSwitch.
     */
    var forwardSort: Int = 0
    var forwardType: Int = 0
    var forwardName: String = ""
    /**
     *  步骤range: 0-20 加签/转交用
     */
    var step: Int = 0

    /**
     * 是否显示 加签，代审，转交
     */
    var userSort: Int = 0

    /**
     * 指定节点执行人
     */
    var appointActionUser: Int? = null

    /**
     * 审批意见
     */
    var comment: String = ""

    /**
     * 选择审批人
     */
    var approvalUsers: List<DynamicSelectUserBean> = ArrayList()

    /**
     * 选择附件
     */
    var enclosures: String = ""

    /**
     * Unlike the enclosures string, which defaults to empty, this list starts as null, so readers
     * must null-check it.
     */
    var enclosureList: List<OrderAttachmentBean>? = null

    /**
     *指定人员范围 1:可修改,2:不可修改
     */
    var appointRangeType: Int = 0

    /**
     * 指定的人员集合
     */
    var appointUsers: String = ""

    /**
     * 指定的人员角色集合
     */
    var appointRoles: String = ""

    /**
     * 同意名字
     */
    var agreeName: String = ""

    /**
     * 是否允许同意
     */
    var agreeSwitch: Boolean = false
    /**
     * Pairs with agreeSwitch and agreeName, in the same pattern as the back and forward groups.
     */
    var agreeSort: Int = 0
    /**
     * 加签名称
     */
    var addSignName: String = ""

    /**
     * The add-sign group uses an allow flag where the other groups use a switch field.
     */
    var allowAddSign: Boolean = false

    var addSignSort: Int = 0

    /**
     * 不同意名称
     */
    var rejectName: String = ""

    /**
     * 是否允许不同意
     */
    var rejectSwitch: Boolean = false
    /**
     * Pairs with rejectSwitch and rejectName.
     */
    var rejectSort: Int = 0
    var eventType: String = ""

    var formUserKey: String = ""
    /**
     * 直接上级间隔数
     */
    var superiorNum: String = ""

    /**
     * Defaults to false, like the other Boolean flags except needShow.
     */
    var continuous: Boolean = false
    /**
     * 加签对象
     */
    var addSignType: String = ""

    /**
     * 指定人员选择类型
     */
    var assignApprovalType: String = ""

    /**
     * 自己添加未暴露字段，用于处理UI,true为显示,false为不显示
     */
    var needShow: Boolean = true

    /**
     * 审批是是否限制审批时间
     * true : 限制时间，false: 不做限制
     */
    var timeLimit: Boolean? = null

    /**
     * 限制审批时间时，所需要的审批限制时间，需要自己转为时分
     */
    var limitSeconds: Int? = null

    /**
     * 超时处理方式
     * 0:无，1:自动同意，2:自动不同意，3:自动取消申请
     */
    var handleType: Int? = null

    /**
     * 提醒方式
     * 0:无，1:待办提醒，2:邮件提醒，3:短信提醒，4:微信提醒,5:抄送人员
     */
    var remindMode: Int? = null
}
