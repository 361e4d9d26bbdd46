package com.teldatro.model.homItemData

/**
 *@ClassName:Content2
 */
data class Content2(
    var depIds: Any?=null,
    var depNode: String?=null,
    var indicatorData: Float?=null,
    var intervals: Any?=null,
    var name: String?=null,
    var rankingDepartmentGearVos: List<RankingDepartmentGearVo>?=null,
    var scoreRateGroupByRole: List<ScoreRateGroupByRole>?=null,
    var scoreRateGroupBySourceType: List<ScoreRateGroupBySourceType>?=null,
    var storeCheckedNum: Int?=null
)
