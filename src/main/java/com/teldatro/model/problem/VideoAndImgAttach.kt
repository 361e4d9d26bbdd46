/*
 * Attachment record where type and URL can change but thumbnail cannot.
 */
package com.teldatro.model.problem

data class VideoAndImgAttach(
        var attachType: String?,
        var url: String?,
        val thumbUrl: String?
)
