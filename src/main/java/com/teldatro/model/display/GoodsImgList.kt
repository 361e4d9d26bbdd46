/*
 * Describes one goods image by URL, optional mark text and cover flag.
 */
package com.teldatro.model.display

data class GoodsImgList(
    var url: String,
    var markInfo: String?,
    var cover: Boolean, //利用这个字段来加入封面的属性
)
