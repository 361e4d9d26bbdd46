/*
 * Holds one robot map's record fields together with its geometry: size bounds, obstacle lists,
 * outer contour, regions, virtual walls, restricted areas and an Android Path for the contour. The
 * only logic, getWidthAndHeight, derives the map's extent from the four bounds.
 */
package com.teldatro.model.robot

import android.graphics.Path

/**
 * 地图信息对象
 */
data class MapDataInfoV2(
    var area: Any? = null,
    var createBy: Int? = null,
    var createTime: String? = null,
    var depId: Int? = null,
    var groupId: Int? = null,
    var id: Int? = null,
    var mac: String? = null,
    var name: String? = null,
    var remark: Any? = null,
    var version: String? = null,
    var subVersion: String? = null,
    var isUpdate: Boolean? = null,

    /**
     * 地图尺寸范围
     */
    var minWidth: Float? = 0f,
    var maxWidth: Float? = 0f,
    var minHeight: Float? = 0f,
    var maxHeight: Float? = 0f,


    /**
     * 障碍物列表
     */
    var userObstacles: MutableList<Obstacle>? = arrayListOf(),


    /**
     * 障碍物列表
     */
    var obstacles: List<Obstacle>? = arrayListOf(),

    /**
     * 地图范围
     */
    var outerContour: List<MapPoint>? = arrayListOf(),

    /**
     * 分区信息
     */
    var regions: List<RegionsInfo>? = arrayListOf(),


    /**
     * 虚拟墙
     */
    var virtualWallList: List<MapPointPackage>? = arrayListOf(),


    /**
     * 禁区
     */
    var restrictAreaList: List<MapPointPackage>? = arrayListOf(),

    /**
     * 机器人地图的楼层
     */
    var floor: Int? = null,

    var appPathOuterContour :  Path? = null
) {
    /**
     * Returns (maxWidth - minWidth, maxHeight - minHeight), counting any null bound as 0. For
     * example, minWidth = -2 with maxWidth = null gives width 2, while minWidth = 5 with maxWidth
     * = null gives -5.
     */
    fun getWidthAndHeight(): Pair<Float, Float> {
        return Pair((maxWidth ?: 0f) - (minWidth ?: 0f), (maxHeight ?: 0f) - (minHeight ?: 0f))
    }
}
