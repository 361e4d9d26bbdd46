/*
 * Pairs an evaluation id with a list of replacement pictures.
 */
package com.teldatro.lib_patrol_shop.event

import com.teldatro.result.listobj.CruiseShopParentListPic

data class AiPictureReplaceEvent(
    val evaluationId: String,
    val pictures: List<CruiseShopParentListPic>
)
