/*
 * Carries business-card data: name, thumbnail, optional phone and mail, enterprise, and nullable
 * role and scene lists.
 */
package com.dallalix.teldatro.model

data class BusinessCardModel(
    var showName: String,
    var thumbUrl: String,
    var mobilePhone: String?,
    var mail: String?,
    var enterpriseName: String,
    var enterpriseLogo: String?,
    var roles: List<RoleModel>?,
    var scenes: List<SceneModel>?

)
