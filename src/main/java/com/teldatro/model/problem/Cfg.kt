/*
 * Groups thirty read-only flags and two integer settings into one immutable value that is compared
 * by content and can pass through Java serialization.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property.
 * videoRequired is the only nullable field, so readers must handle null there, while every other
 * flag always holds true or false.
 */
data class Cfg(
    val allowChangeReformer: Boolean,
    val allowDelete: Boolean,
    val allowExtend: Boolean,
    val allowForward: Boolean,
    val allowSecondClaim: Boolean,
    val allowStop: Boolean,
    val changePictureAllowPhotos: Boolean,
    val claimReformConfig: Boolean,
    val contentRequired: Boolean,
    val forwardType: Int,
    val imageRequired: Boolean,
    val videoRequired: Boolean?,
    val isReview: Boolean,
    val reformImageRequired: Boolean,
    val reformMarkRequired: Boolean,
    val reviewPassScoreBack: Boolean,
    val reformVideoRequired: Boolean,
    val checkPassScoreBack: Boolean,
    val isPopup: Boolean,
    val allowModify: Boolean,
    val allowModifyLogId: Int,
    val allowClaimInCheck: Boolean,
    val rectPassContentRequired: Boolean,
    val rectRejectContentRequired: Boolean,
    val rectPassPicRequired: Boolean,
    val rectRejectPicRequired: Boolean,
    val syncDescToCheck: Boolean,
    val rectPassAttRequired: Boolean,
    val rectRejectAttRequired: Boolean,
    val claimEnable: Boolean
):Serializable
