/*
 * Serializable filter tag with a fixed id and name, plus a changeable selection flag and optional
 * keyword.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class ProblemTagBean(
        val id :Int,//对应筛选Id
        val  name :String,//标签名称
        var isSelect :Boolean, //标签是否选中状态
        var keyWord :String?//标签关键字
):Serializable
