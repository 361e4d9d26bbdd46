package com.teldatro.model.robot

/**
 * 场景配置信息
 */
data class RobotObjMapInfo(
    var obstacles: MutableList<SubmitObstacle>? = mutableListOf(),
    var name: String? = null,
    var picUrl: String? = null,
    var robotMapId: Int? = null,
    var robotObjMapId: Int? = null,
    var checkTypeList: String? = null,//字符串

    )
