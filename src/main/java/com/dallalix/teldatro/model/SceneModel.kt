package com.dallalix.teldatro.model

/**
 * One area (scene) the user is empowered for, as the business card lists them by name.
 */
data class SceneModel(
    var id: Int? = null,
    var name: String? = null
)
