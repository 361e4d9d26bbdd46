/*
 * Stores one scene entry as a mutable, serializable record.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * Defaults allow a no-argument constructor; description and isChoose accept any type.
 */
data class AiSceneListBean(
        var id: Int = 0,
        var enterpriseId: Int = 0,
        var sceneName: String? = null,
        var description: Any? = null,
        var orderer: Int = 0,
        var isChoose: Any? = null
) : Serializable
