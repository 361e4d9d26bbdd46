package com.teldatro.model.cruise

/**
 * Description:
 * 生成二维码的信息bean
 */
data class CruiseScene(
    var id: String?,
    var preName: String
)
