package com.teldatro.model.cruise

/**
 * 图片信息
 */
data class PicVo(

        val id: Int,

        val picUrl: String,

        val qualifyType :Int


)
