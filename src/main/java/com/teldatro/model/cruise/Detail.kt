/*
 * Detail is a mutable record of many nullable properties, several typed Any? so that values of any
 * shape can be stored in them. pictureUrl holds a JSON text form of the picture list, and
 * pictureUseUrl holds the parsed list. The two stay unlinked until revertPictureUrl is called.
 * Callers therefore fill the object first and then call that method to refresh pictureUseUrl.
 */
package com.teldatro.model.cruise

import com.google.gson.reflect.TypeToken
import com.teldatro.utils.GsonUtils

/**
 * Every constructor parameter defaults to null, so Kotlin also gives the class a no-argument
 * constructor. The generated equals, hashCode, toString and copy cover all of these properties,
 * including pictureUrl and pictureUseUrl together.
 */
data class Detail(
        var aiDbViewShopVO:Any? = null,
        var approvalTime: Any? = null,
        var attachType: Int? = null,
        var auxiliaryTime: String? = null,
        var ccMe: Boolean? = null,
        var checkMinuteStr: Any? = null,
        var checkSecondStr: Any? = null,
        var checkStartTime: Any? = null,
        var claimNum: Int? = null,
        var claimReformConfig: Int? = null,
        var color: Any? = null,
        var commitTime: String? = null,
        var copyUserId: Any? = null,
        var copyUsers: Any? = null,
        var createTime: Any? = null,
        var createTimeShow: String? = null,
        var createUserName: String? = null,
        var createrId: Int? = null,
        var deptId: Int? = null,
        var deptName: Any? = null,
        var deptOrgStructure: Any? = null,
        var description: String? = null,
        var detailRuleNames: Any? = null,
        var dialogCount: Int? = null,
        var endTime: String? = null,
        var evaluationScore: Any? = null,
        var extraMark: Any? = null,
        var findAttach: Any? = null,
        var fromUserId: Any? = null,
        var fromUserName: Any? = null,
        var handlerId: Any? = null,
        var handlerName: Any? = null,
        var id: Int? = null,
        var isAutoPass: Int? = null,
        var isInvalid: Int? = null,
        var isOperate: Any? = null,
        var isReformed: Int? = null,
        var isReview: Int? = null,
        var isSecondClaim: Any? = null,
        var money: Any? = null,
        var numID: Any? = null,
        var pictureUrl: String? = null,
        var pictureUseUrl: List<PictureProblemInfo>? = null,
        var pictureUrls: Any? = null,
        var planTypeName: Any? = null,
        var priority: Any? = null,
        var problemClassify: Any? = null,
        var problemName: String? = null,
        var readName: Any? = null,
        var readType: Int? = null,
        var rectifyTime: Any? = null,
        var rectifyTimes: Any? = null,
        var reformAttach: Any? = null,
        var reformMinuteStr: Any? = null,
        var reformNum: Int? = null,
        var reformPictureUrls: Any? = null,
        var reformSecondStr: Any? = null,
        var reformerRetransmission: Any? = null,
        var regionalManager: Any? = null,
        var regionalManagerId: Any? = null,
        var rejectCliamNum: Int? = null,
        var rejectReformNum: Int? = null,
        var remark: Any? = null,
        var reviewMinuteStr: Any? = null,
        var reviewSecondStr: Any? = null,
        var reviewTime: Any? = null,
        var reviewTimes: Any? = null,
        var score: Any? = null,
        var shopId: Any? = null,
        var size: Any? = null,
        var source: Int? = null,
        var sourceType: Int? = null,
        var sourceTypeName: Any? = null,
        var status: Int? = null,
        var supervisor: Any? = null,
        var supervisorId: Any? = null,
        var tagName: Any? = null,
        var taskId: Int? = null,
        var taskScore: Any? = null,
        var taskSubmitHistoryId: Any? = null,
        var templateEvaluationStr: Any? = null,
        var templateId: Int? = null,
        var timely: Any? = null,
        var toUserId: Any? = null,
        var toUserName: String? = null,
        var type: String? = null,
        var userAvatar: String? = null,
        var videoTime: Any? = null,
        var videoUrl: Any? = null
) {
    // Parses the JSON in pictureUrl into pictureUseUrl when it is not blank
    fun revertPictureUrl():Detail{
        // A null pictureUrl skips the whole block, so pictureUseUrl keeps whatever it held before
        // and is not cleared.
        pictureUrl?.apply {
            // Blank text such as spaces also skips parsing and leaves pictureUseUrl unchanged
            // rather than resetting it.
            if (this.isNotBlank())
                // The anonymous TypeToken subclass keeps the element type List<PictureProblemInfo>
                // at runtime, which erased generics would otherwise lose. The result replaces any
                // earlier pictureUseUrl.
                pictureUseUrl = GsonUtils.fromJson<List<PictureProblemInfo>>(this, object : TypeToken<List<PictureProblemInfo>>() {}.type)
        }
        // Returns this same mutated instance rather than a copy, so the call can be chained and
        // every holder of the reference sees the new pictureUseUrl.
        return this
    }
}
