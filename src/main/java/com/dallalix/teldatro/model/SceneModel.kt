package com.dallalix.teldatro.model

/**
 * One empowered area (scene) of a business card; only its name is shown.
 */
data class SceneModel(var name: String?)
