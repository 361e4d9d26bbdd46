package com.teldatro.model.displaytask

/**
 * vos
mergeX1	左上角X		Double
mergeX2	右上角X		Double
mergeY1	左上角Y		Double
mergeY2	右上角Y		Double
state	是否有更改
 "0":未发生修改，从源码那里获取
 "1":框稍微变化，原图需要根据坐标裁剪
 "2":框改变較大，原图需要根据sku图片url进行替换
 *
 */
data class MergeResult(
        val left:Double,
        val top:Double,
        val right:Double,
        val bottom:Double,
        val state: String?
)
