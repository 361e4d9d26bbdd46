package com.teldatro.model.display

/**
 * A picture of a goods entry of the third-level category list (goodsImgList of Records): its url.
 */
data class GoodsImg(
    val url: String?
)
