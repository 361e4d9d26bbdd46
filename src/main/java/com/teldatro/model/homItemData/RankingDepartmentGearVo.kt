package com.teldatro.model.homItemData

/**
 * 档位实体类
 */
data class RankingDepartmentGearVo(
        var color: String? = null,
        var depNumName: String? = null, //档位下门店数量
        var depNumNameIndicator: Int? = null,
        var depProportionName: String? = null, //档位下门店百分比
        var depProportionNameIndicator: Int? = null,
        var gearId: Int? = null,
        var gearName: String? = null,   //档位名称
        var leftScore: Int? = null,
        var num: Int? = null,
        var rate: Float? = null,
        var rightScore: Int? = null
)
