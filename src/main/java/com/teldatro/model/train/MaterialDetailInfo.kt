/*
 * Holds a material's id, star count, like flag and likes.
 */
package com.teldatro.model.train

data class MaterialDetailInfo(
    var id:Int,
    var stars:Int,
    var isLike: Int,
    var likes: Int)
