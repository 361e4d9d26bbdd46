/*
 * Mutable holder of one checked item's state: photos, description rules, scores, rule selection,
 * reform info and related lists. There is no primary constructor, so every instance comes from one
 * of the four secondary constructors. Each constructor sets a larger set of fields, and any field
 * it skips keeps its initializer value.
 */
package com.teldatro.lib_patrol_shop.event

import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.problem.UserInfo
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic

open class CruisePhotoChangeEvent {
    var id: String? = null
    /**
     * Left at -2 only if set to that directly, since every constructor assigns viewStatus.
     */
    var viewStatus = -2
    var isScoreModified = false
    var oldScore: String? = null
    var newScore: String? = null
    var extraMark: String? = null
    /**
     * Every constructor overwrites this empty default. Only the first requires a non-null list.
     */
    var picVos: MutableList<CruiseShopParentListPic>? = mutableListOf()
    var isDescRequired = false
    var isRuleChecked = false
    /**
     * -1 means no rule position; the first constructor leaves it at this.
     */
    var rulePosition = -1
    var adapterPosition: Int? = -1
    var score: String? = null
    var needUpPicture = 0
    /**
     * A String flag here, while the picture flag needUpPicture above is an Int.
     */
    var needUpDesc: String? = "0"
    var message: String? = null
    var totalScore: String? = null
    var reformInfo: Reform? = null
    var scoreDetail: LiveCheckResult.ScoreDetail? = null
    var insp: LiveCheckResult.Insp? = null
    var detailRules: List<DetailRuleBean>? = null
    /**
     * Stores the Int code of a CruiseFromType, not the enum. Only the fourth constructor sets it;
     * the others keep code 0.
     */
    var cruiseFromType: Int? = CruiseFromType.CRUISE_TYPE_DEFAULT.type
    var scoreOptions : MutableList<ScoreOptions>? = null
    var rpCcUserList : MutableList<UserInfo>? = null
    /**
     * No constructor sets quickIds, so it stays null until assigned directly.
     */
    var quickIds: String? = null

    /**
     * @param viewStatus
     * @param isDescRequired
     * @param message
     * @param picVos
     */
    constructor(viewStatus: Int, isDescRequired: Boolean, message: String?,picVos: MutableList<CruiseShopParentListPic>) {
        // Only these four fields are set; id, scores, positions and flags keep their field
        // defaults.
        this.isDescRequired = isDescRequired
        this.message = message
        this.picVos = picVos
        this.viewStatus = viewStatus
    }

    /**
     * Leaves score, totalScore, reformInfo and every later field at their defaults. Parameter
     * names differ from the fields: extra_mark, adapter_position, isCheck and needPicUpload map to
     * extraMark, adapterPosition, isRuleChecked and needUpPicture.
     */
    constructor(
        viewStatus: Int,
        isDescRequired: Boolean,
        message: String?,
        picVos: MutableList<CruiseShopParentListPic>?,
        id: String?,
        isScoreModified: Boolean,
        newScore: String?,
        oldScore: String?,
        extra_mark: String?,
        adapter_position: Int?,
        rulePosition: Int,
        isCheck: Boolean,
        needPicUpload: Int,
        needUpDesc: String?,
    ) {
        this.isDescRequired = isDescRequired
        this.message = message
        this.picVos = picVos
        this.viewStatus = viewStatus
        this.id = id
        this.isScoreModified = isScoreModified
        this.newScore = newScore
        this.oldScore = oldScore
        extraMark = extra_mark
        adapterPosition = adapter_position
        this.rulePosition = rulePosition
        isRuleChecked = isCheck
        this.needUpPicture = needPicUpload
        this.needUpDesc = needUpDesc
    }

    /**
     * Adds score, totalScore and an optional reform, which is null when omitted.
     */
    constructor(
        viewStatus: Int,
        isDescRequired: Boolean,
        message: String?,
        picVos: MutableList<CruiseShopParentListPic>?,
        id: String?,
        isScoreModified: Boolean,
        newScore: String?,
        oldScore: String?,
        extra_mark: String?,
        adapter_position: Int?,
        rulePosition: Int,
        isCheck: Boolean,
        needPicUpload: Int,
        score: String?,
        totalScore: String?,
        needUpDesc: String?,
        reform: Reform? = null,
    ) {
        this.isDescRequired = isDescRequired
        this.message = message
        this.picVos = picVos
        this.viewStatus = viewStatus
        this.id = id
        this.isScoreModified = isScoreModified
        this.newScore = newScore
        this.oldScore = oldScore
        extraMark = extra_mark
        adapterPosition = adapter_position
        this.rulePosition = rulePosition
        isRuleChecked = isCheck
        needUpPicture = needPicUpload
        this.score = score
        this.totalScore = totalScore
        this.needUpDesc = needUpDesc
        this.reformInfo = reform
    }

    /**
     * Every parameter after needUpDesc has a default. Leaving all of them out gives a null reform,
     * scoreDetail, insp, detailRules, scoreOptions and rpCcUserList, and a cruiseFromType of 0.
     */
    constructor(
        viewStatus: Int,
        isDescRequired: Boolean,
        message: String?,
        picVos: MutableList<CruiseShopParentListPic>?,
        id: String?,
        isScoreModified: Boolean,
        newScore: String?,
        oldScore: String?,
        extra_mark: String?,
        adapter_position: Int?,
        rulePosition: Int,
        isCheck: Boolean,
        needPicUpload: Int,
        score: String?,
        totalScore: String?,
        needUpDesc: String?,
        reform: Reform? = null,
        scoreDetail: LiveCheckResult.ScoreDetail? = null,
        insp: LiveCheckResult.Insp? = null,
        detailRules: List<DetailRuleBean>? = null,
        fromType : Int? = CruiseFromType.CRUISE_TYPE_DEFAULT.type,
        scoreOptions : MutableList<ScoreOptions>? = null,
        rpCcUserList : MutableList<UserInfo>? = null,
    ) {
        this.isDescRequired = isDescRequired
        this.message = message
        this.picVos = picVos
        this.viewStatus = viewStatus
        this.id = id
        this.isScoreModified = isScoreModified
        this.newScore = newScore
        this.oldScore = oldScore
        extraMark = extra_mark
        adapterPosition = adapter_position
        this.rulePosition = rulePosition
        // isCheck becomes isRuleChecked, the flag for whether the rule at rulePosition is
        // selected.
        isRuleChecked = isCheck
        needUpPicture = needPicUpload
        this.score = score
        this.totalScore = totalScore
        this.needUpDesc = needUpDesc
        this.reformInfo = reform
        this.scoreDetail = scoreDetail
        this.insp = insp
        this.detailRules = detailRules
        // An explicit null passes through here, replacing the 0 default.
        this.cruiseFromType = fromType
        this.scoreOptions = scoreOptions
        this.rpCcUserList = rpCcUserList
    }
}
