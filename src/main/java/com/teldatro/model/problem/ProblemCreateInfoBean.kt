/*
 * Holds the data needed to create a problem record: copy, deal and reviewer users as id and name
 * strings, department, description, classification, the timeSize and timeUnit pair, source type,
 * video and image attachment fields, and scoring and reform flags. Every secondary constructor
 * passes 28 positional arguments to the primary one. Unset strings become "", most video and
 * device fields become null, sourceType becomes 4 unless given, and maxTimeSize becomes 0.
 * Properties after checktaskId keep their declared defaults in all of them. As a data class, its
 * equals, hashCode, copy and toString cover every property, because all are declared in the
 * primary constructor.
 */
package com.teldatro.model.problem

import com.teldatro.model.handover.HandoverBookAttachmentBo

/**
 * The default lists for rpCcUserIds and attachmentList are built anew on each construction, so
 * instances never share them. A positional call to this constructor must supply every argument up
 * to checktaskId, including sourceType.
 */
data class ProblemCreateInfoBean(
    // 抄送人id
    var copyUserIds: String?,
    // 抄送人name
    var copyUserNames: String?,
    // 处理人id
    var dealUserIds: String?,
    // 处理人name
    var dealUserName: String?,
    // 部门id
    var deptId: Int,
    // 问题描述
    var description: String?,
    // 检核明细id
    var detailedRuleIds: String?,
    var editable : Int,
    // 截止时间
    var timeSize: Int,
    var timeUnit: Int,
    // 问题分类id
    var problemClassifyId: String?,
    // 问题名称
    var problemName: String?,
    // 验证人id
    var reviewerId: String?,
    // 验证人name
    var reviewerName: String?,
    // 问题来源
    var sourceType: Int? = 4,
    var isAtAll: Int,
    var videoTime: String?,
    var videoAndImgAttachStr: String?,
    var attachment: String?,
    var checkItem: ProblemCategoryDetailListObj?,
    var checkMapId: String?,
    var isUploadVideo: Int?,
    var startTimeOfVideo: String?,
    var endTimeOfVideo: String?,
    var imgUrlOnOss: String?,
    var deviceId: String?,
    var maxTimeSize: Int,
    var checktaskId: Int?,
    var rpCcUserNames: String? = "",
    var rpCcUserIds: MutableList<Int>? = mutableListOf(),
    var attachmentList: MutableList<HandoverBookAttachmentBo>? = mutableListOf(),
    // 是否是自定义的
    var custom: Boolean? = false,
    var mark: Float? = 0f,
    var score: Float? = 0f,
    var isShowRp: Boolean = false,//默认不展示
    var needReform : Boolean = true,

) {
    /**
     * Blank instance with ids and names "", numbers 0, sourceType 4, and checkItem, isUploadVideo,
     * the video times, imgUrlOnOss, deviceId and checktaskId null. All properties are var, so
     * callers can fill them in later.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        0,
        "",
        "",
        0,
        0,
        0,
        "",
        "",
        "",
        "",
        4,
        0,
        "",
        "",
        "",
        null,
        "",
        null,
        null,
        null,
        null,
        null,
        0,
        null
    )

    /**
     * Sets only the three editing and time values. For example, (1, 3, 2) gives editable 1,
     * timeSize 3 and timeUnit 2, and every other property matches the no-argument constructor.
     */
    constructor(
        editable : Int, timeSize: Int, timeUnit: Int
    ) : this(
        "",
        "",
        "",
        "",
        0,
        "",
        "",
        editable,
        timeSize,
        timeUnit,
        "",
        "",
        "",
        "",
        4,
        0,
        "",
        "",
        "",
        null,
        "",
        null,
        null,
        null,
        null,
        null,
        0,
        null
    )

    /**
     * Adds deptId and problemName, which fills the twelfth slot. description and problemClassifyId
     * both stay "".
     */
    constructor(
        deptId: Int,
        problemName: String?,
        editable : Int,
        timeSize: Int,
        timeUnit: Int
    ) : this(
        "",
        "",
        "",
        "",
        deptId,
        "",
        "",
        editable,
        timeSize,
        timeUnit,
        "",
        problemName,
        "",
        "",
        4,
        0,
        "",
        "",
        "",
        null,
        "",
        null,
        null,
        null,
        null,
        null,
        0,
        null
    )

    /**
     * Also takes the copy and deal user id and name strings as given. Reviewer id and name stay
     * "".
     */
    constructor(
        copyUserIds: String?,
        copyUserNames: String?,
        dealUserIds: String?,
        dealUserName: String?,
        deptId: Int,
        problemName: String?,
        editable : Int,
        timeSize: Int,
        timeUnit: Int
    ) : this(
        copyUserIds,
        copyUserNames,
        dealUserIds,
        dealUserName,
        deptId,
        "",
        "",
        editable,
        timeSize,
        timeUnit,
        "",
        problemName,
        "",
        "",
        4,
        0,
        "",
        "",
        "",
        null,
        "",
        null,
        null,
        null,
        null,
        null,
        0,
        null
    )

    /**
     * Differs from the five-argument deptId constructor in two ways: the caller's sourceType
     * replaces 4, and problemClassifyId is set to "-1" rather than "".
     */
    constructor(
        deptId: Int,
        problemName: String?,
        sourceType: Int,
        editable : Int,
        timeSize: Int,
        timeUnit: Int
    ) : this(
        "",
        "",
        "",
        "",
        deptId,
        "",
        "",
        editable,
        timeSize,
        timeUnit,
        "-1",
        problemName,
        "",
        "",
        sourceType,
        0,
        "",
        "",
        "",
        null,
        "",
        null,
        null,
        null,
        null,
        null,
        0,
        null
    )

    /**
     * Takes problemClassifyId, checkItem and checkMapId from the caller, and any of them may be
     * null. description stays "".
     */
    constructor(
        deptId: Int,
        problemName: String?,
        sourceType: Int,
        editable : Int,
        timeSize: Int,
        timeUnit: Int,
        problemClassifyId: String?,
        checkItem: ProblemCategoryDetailListObj?,
        checkMapId: String?
    ) : this(
        "",
        "",
        "",
        "",
        deptId,
        "",
        "",
        editable,
        timeSize,
        timeUnit,
        problemClassifyId,
        problemName,
        "",
        "",
        sourceType,
        0,
        "",
        "",
        "",
        checkItem,
        checkMapId,
        null,
        null,
        null,
        null,
        null,
        0,
        null
    )

    /**
     * Same as the previous constructor plus description. description and problemName are adjacent
     * String? parameters, so swapping them in a positional call still compiles; named arguments
     * keep them apart.
     */
    constructor(
        deptId: Int,
        description: String?,
        problemName: String?,
        sourceType: Int,
        editable : Int,
        timeSize: Int,
        timeUnit: Int,
        problemClassifyId: String?,
        checkItem: ProblemCategoryDetailListObj?,
        checkMapId: String?
    ) : this(
        "",
        "",
        "",
        "",
        deptId,
        description,
        "",
        editable,
        timeSize,
        timeUnit,
        problemClassifyId,
        problemName,
        "",
        "",
        sourceType,
        0,
        "",
        "",
        "",
        checkItem,
        checkMapId,
        null,
        null,
        null,
        null,
        null,
        0,
        null
    )


}
