/*
 * Holds one problem record together with its AI detection data as a mutable, serializable data
 * class. Flags such as status, isDel, isAi and isReformed are stored as Int rather than Boolean,
 * and any optional field left unset reads as zero or null. Every nested type, including list
 * elements, must itself be serializable, or writing an instance through Java serialization fails
 * at runtime.
 */
package com.teldatro.model.problem

import com.teldatro.model.aiproblem.ProblemTypeBoListBean
import com.teldatro.model.ungroup.Evaluation
import com.teldatro.model.ungroup.PictureInfo
import com.teldatro.model.ungroup.Pictures
import com.teldatro.model.ungroup.User
import java.io.Serializable

/**
 * Because priority, claimReformConfig, the four Boolean flags and logs have no default value,
 * every construction must pass them, so Kotlin generates no no-argument constructor for this
 * class. All properties are var and sit in the primary constructor, so equals, hashCode and copy
 * cover every field. Changing any field after the object is placed in a hash-based set or map
 * changes its hash, and it can no longer be found there.
 */
data class ProblemAiOperateData(

    var problemId:Int =0,
    /**
     * 问题名称
     */
    var problemName: String? = null
    ,
    /**
     * 问题描述
     */
    var description: String? = null
    ,
    /**
     * 问题状态
     */
    var status:Int= 0
    ,
    var createTime: String? = null
    ,
    var createTimeShow: String? = null
    ,
    var creater: User? = null//creater对象
    ,
    var toUser: User? = null
    ,
    var fromUser: User? = null
    ,
    var isDel:Int= 0

    ,
    var updateTime: String? = null
    ,
    var updateTimeShow: String? = null
    ,
    var deptId:Int = 0

    ,
    var deptName: String? = null
    ,
    var sourceType:Int = 0//来源类型
    ,
    var endTime: String? = null
    ,
    var endTimeShow: String? = null
    ,
    var problemClassify: ProblemClassify? = null
    ,
    var presetId:Int = 0
    ,
    var checktaskId:Int = 0
    ,
    var deviceId:Int=0
    ,
    var isOperate:Int = 0
    ,

    var picture: Pictures? = null

    ,

    var pictures: MutableList<PictureInfo>?=null

    ,
    var scene: ScenesAi? = null

    ,
    var isInvalid:Int = 0

    ,
    var numID: String? = null

    ,
    var snapshotsTime: String? = null

    ,
    var qcrResult: List<DetectionBean>? = null

    ,
    var isAi:Int= 0

    ,
    var aiPic: String? = null

    ,
    var aiResult: String? = null

    ,
    var evaluations: List<Evaluation>? = null // 相关选项字段
    ,
    /**
     * 问题字段： 问题出现时间
     */
    var problemAppearTime:Int =0
    ,
    /**
     * 显示申述按钮
     */
    var showAiAppeal:Int= 0
    ,
    var problemTypeBoList: List<ProblemTypeBoListBean>? = null
    ,
    var isReformed:Int= 0
    ,
    var aiAreaForXD: AiAreaForXDBean? = null
    ,
    /**
     * 优先级
     */
    var priority: Int
    ,
    var claimReformConfig: Int
    ,
    /**
     * 是否需要上传问题图片
     */
    var imageRequired: Boolean
    ,
    /**
     * 是否需要必须填写问题描述
     */
    var contentRequired: Boolean
    ,
    /**
     * 是否需要整改图片
     */
    var reformImageRequired: Boolean
    ,
    /**
     * 显示经验区
     */
    var showExpBotton: Boolean
    ,
    /**
     * 问题流水
     */
    var logs: List<LogsBean>
    ,
    /**
     * AI检测视图 (the check view the problem was detected by)
     */
    var aiDbViewShopVO: AiDbViewShopVOBean? = null
    ,
    /**
     * AI巡店服务历史 (the check run that raised the problem)
     */
    var aiCheckTaskLogVO: AiCheckTaskLogVOBean? = null
    ):Serializable
