/*
 * Account profile where only name and mobilePhone are constructor properties; every other field is
 * set later.
 */
package com.teldatro.zeropage.model

import androidx.annotation.Keep

@Keep
data class ZeroAccountModel(
    var name: String?,
    var mobilePhone: String?
) {
    /**
     * Body properties are left out of the generated equals, hashCode, toString and copy.
     */
    var backgroundUrl: String? = null
    var enterpriseName: String? = null
    var fansCount: Int? = null
    var followCount: Int? = null
    var likeCount: Int? = null
    var id: Int? = 0
    var position: String? = null
    var postCount: Int? = null
    var signature: String? = null
    var showEnterpriseInfo: Int? = null
    var showPositionInfo: Int? = null
    var thumbUrl: String? = null
}
