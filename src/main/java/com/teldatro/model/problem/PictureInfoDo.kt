/*
 * Nullable picture and thumbnail URLs plus an attachment type, all required at construction.
 */
package com.teldatro.model.problem

data class PictureInfoDo(
    var picUrl: String?,
    var thumbUrl: String?,
    var attachType:Int
)
