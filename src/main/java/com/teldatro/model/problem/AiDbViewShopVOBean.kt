/*
 * Mutable, serializable record of scalar settings (ids, flags, time strings, counts) plus nested
 * bean objects and lists; equals, hashCode and copy are generated over every constructor property,
 * nested lists included.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * Every property except judgmentType has a default, so callers must always pass judgmentType; Java
 * serialization fails at runtime unless the nested bean types and whatever aiSceneVOList holds are
 * serializable too.
 */
data class AiDbViewShopVOBean(
        var id: Int = 0,
        var name: String? = null,
        var enterpriseId: Int = 0,
        var standardPicUrl: String? = null,
        var type: Int = 0,
        var sceneId: String? = null,
        var depId: Int = 0,
        var modelId: Int = 0,
        var createTime: String? = null,
        var updateTime: String? = null,
        var exeType: Int = 0,
        var isDisabled: Int = 0,
        var aiinterval: Int = 0,
        var times: Int = 0,
        var exeStartime: String? = null,
        var exeEndtime: String? = null,
        var warningConf: Int = 0,
        var deductionType: String? = null,
        var aiSceneVOList: Any? = null,
        var departmentVO: DepartmentVOBean? = null,
        var standardPictureVO: StandardPictureVOBean? = null,
        var standardPicturesFrames: List<StandardPicturesFramesBean>? = null,
        var aiSceneList: List<AiSceneListBean>? = null,
        var dbviewshopConfigVOList: List<DbviewshopConfigVOListBean>? = null,
        var timerList: List<TimerListBean>? = null,
        var datalabelList: List<DatalabeBean>? = null,
        var judgmentType: Int,
) : Serializable
