/*
 * Holds one detection area as a type, an index, a name and four corner points, each point stored
 * as separate X and Y floats, and can be passed on through Java serialization.
 */
package com.teldatro.model.robot

import java.io.Serializable

/**
 * Every property is nullable but has a non-null default, so the no-argument constructor gives a
 * fully populated instance; generated equality and copy cover all eleven values.
 */
data class DetectAreaInfo(
        // 区域类型
        var direction: Int? = 0,
        // 区域索引
        var index: Int? = 0,
        // 区域名字
        var name: String? = """""",
        // 区域第一个点X方向坐标
        var pointAX: Float? = 0f,
        // 区域第一个点Y方向坐标
        var pointAY: Float? = 0f,
        // 区域第二个点X方向坐标
        var pointBX: Float? = 0f,
        // 区域第二个点y方向坐标
        var pointBY: Float? = 0f,
        // 区域第三个点X方向坐标
        var pointCX: Float? = 0f,
        // 区域第三个点Y方向坐标
        var pointCY: Float? = 0f,
        // 区域第四个点X方向坐标
        var pointDX: Float? = 0f,
        // 区域第四个点Y方向坐标
        var pointDY: Float? = 0f
): Serializable
