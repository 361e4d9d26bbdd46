/*
 * Holds a flat record of counts (as Int), rates and scores (as Float) and a few loosely typed
 * values (as Any), with no logic of its own.
 */
package com.teldatro.model.homItemData

/**
 * Every property is a nullable var that defaults to null, so an instance can be built with no
 * arguments and filled in field by field. A value that was never set stays null rather than zero,
 * so readers must tell null apart from 0. As a data class, its equals, hashCode, toString and copy
 * cover all constructor properties. Because those properties are mutable, changing one after the
 * object is stored in a hash-based set or map changes its hash. The Any-typed fields carry no type
 * guarantee, so callers must check their runtime type before use.
 */
data class Content5(
    var absoluteAverageScore: Float? = null,
    var averageScore: Float? = null,
    var checkerNum: Int? = null,
    var classificationId: Int? = null,
    var classificationInspectionCoveredNum: Any? = null,
    var classificationInspectionCoveredRate: Any? = null,
    var classificationInspectionNum: Int? = null,
    var classificationName: String? = null,
    var classificationQualifiedRate: Float? = null,
    var inspectionItemQualifiedNum: Int? = null,
    var inspectionItemTotalNum: Int? = null,
    var inspectionItemUnqualifiedNum: Int? = null,
    var lightspotSharedNum: Int? = null,
    var onSiteTaskTotalNum: Int? = null,
    var problemAppealNotPassNum: Int? = null,
    var problemAppealNotPassRate: Float? = null,
    var problemAppealPassNum: Int? = null,
    var problemAppealPassRate: Float? = null,
    var problemCompletedNum: Int? = null,
    var problemCompletedRate: Float? = null,
    var problemExpiredNum: Int? = null,
    var problemExpiredRate: Float? = null,
    var problemOverdueCompletion: Int? = null,
    var problemOverdueNum: Int? = null,
    var problemOverdueRate: Float? = null,
    var problemSharedNum: Int? = null,
    var problemToAppealNum: Int? = null,
    var problemToAppealRate: Float? = null,
    var problemToApprovalNum: Int? = null,
    var problemToApprovalRate: Float? = null,
    var problemToRecheckNum: Int? = null,
    var problemToRecheckRate: Float? = null,
    var problemToRectificationNum: Int? = null,
    var problemToRectificationRate: Float? = null,
    var reformExpire: Int? = null,
    var reformExpireRate: Float? = null,
    var reformOnTime: Int? = null,
    var reformOnTimeRate: Float? = null,
    var remoteTaskTotalNum: Int? = null,
    var returnScore: Float? = null,
    var returnScoreRate: Float? = null,
    var scoreRate: Float? = null,
    var selfInspectionTaskTotalNum: Int? = null,
    var sketchyScore: Float? = null,
    var spotInspectionTaskTotalNum: Int? = null,
    var storeAbsoluteAverageReturnScore: Float? = null,
    var storeCheckedNum: Int? = null,
    var storeInspectionRatio: Float? = null,
    var storeNoProblemFoundNum: Int? = null,
    var storeUncheckedNum: Int? = null,
    var timeSinceLastTask: Any? = null,
    var timeStrSinceLastTask: Any? = null
)
