/*
 * Holds a robot's map state before an update: the object map and default map picture URLs with
 * their ids, forbidden-zone quadrilaterals, obstacles, floor, name and area.
 */
package com.teldatro.model.robot

/**
 * Both lists start as empty mutable lists, but they are nullable, so callers must still handle
 * null.
 */
data class RobotObjMapInfoBeforeUpdateModel(
        //当前物体地图图片
        var robotObjMapPicUrl: String? = null,

        //禁区
        var quadrilaterals: MutableList<QuadrilateralsModel>? = ArrayList(),

        //默认地图
        var robotMapPicUrl: String? = null,

        //障碍物
        var obstacles: MutableList<Obstacle>? = ArrayList(),

        //楼层
        var floor:String? = null,

        //名称
        var name:String? = null,

        //区域
        var area:String? = null,

        //当前默认mapId
        var robotMapId:Int? = null,

        //当前地图id
        var robotObjMapId:Int? = null

)
