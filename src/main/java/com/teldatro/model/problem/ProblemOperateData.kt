/*
 * Holds one problem record as a flat set of mutable properties: identifiers, users, display time
 * strings, pictures, detection results, attachments and requirement flags. Nothing here computes a
 * value; each property is set through the constructor or reassigned later.
 */
package com.teldatro.model.problem

import com.teldatro.model.ungroup.Evaluation
import com.teldatro.model.ungroup.PictureInfo
import com.teldatro.model.ungroup.Pictures
import com.teldatro.model.ungroup.Scenes
import com.teldatro.model.ungroup.User

/**
 * Sixteen parameters have no default, including checktaskId, priority, option, attachment, score,
 * commitTime and the requirement booleans, so each caller must pass them. The generated equals,
 * hashCode and copy cover every property, and because all are var, changing one after storing the
 * object in a hash-based collection changes its hash.
 */
data class ProblemOperateData(
    var actualCreateTime: String? = null,
    var checktaskId: Int,
    var createTimeShow: String? = null,
    var creater: User? = null,
    var deptId: Int = 0,
    var deptName: String? = null,
    var isOperate: Int? = 0,
    var description: String? = null,
    var deviceId: Int = 0,
    var endTimeShow: String? = null,
    var fromUser: User? = null,
    var toUser: User? = null,
    var isDel: Int = 0,
    var delStatus: Int = 0,
    var picture: Pictures? = null,
    var presetId: Int = 0,
    var problemClassify: ProblemClassify? = null,
    var problemId: Int = 0,
    var problemName: String? = null,
    var sourceType: Int = 0,
    var status: Int = 0,
    var updateTimeShow: String? = null,
    var evaluations: List<Evaluation>? = null,

    var pictures: List<PictureInfo>? = null,
    var scene: Scenes? = null,
    var isInvalid: Int = 0,
    var snapshotsTime: String? = null,
    var qcrResult: List<DetectionBean>? = null,
    var aiPic: String? = null,
    var aiResult: String? = null,
    var isReformed: Int = 0,
    var claimReformConfig: Int = 0,
    var priority: Int,
    var isReview: Int,
    var checkTaskName: String?,
    var sourceTypeName: String?,
    var isSecondClaim: Int,
    var showExtendBotton: Boolean,
    var imageRequired: Boolean,
    var contentRequired: Boolean,
    var reformImageRequired: Boolean,
    var reviewPassScoreBack: Boolean ,
    var reformMarkRequired: Boolean ,
    var attachment: List<AttachmentInfo>?,
    var score: String?,
    var commitTime: String?,
    //是否展开
    var showExpBotton: Boolean? = false,
    var option: Option?,
    var amount: Float? = 0f
)
