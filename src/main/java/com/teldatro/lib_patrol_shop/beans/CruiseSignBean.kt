/*
 * Serializable sign entry; all four fields take part in data-class equality and copy.
 */
package com.teldatro.lib_patrol_shop.beans

import java.io.Serializable

data class CruiseSignBean(
    var type: Int,
    var path: String?,
    var isDefault: Boolean,
    var isShow: Boolean
):Serializable
