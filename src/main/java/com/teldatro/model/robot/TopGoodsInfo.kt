/*
 * Mutable record of one goods item's inspection and lack counts, with its layer, obstacle and
 * plane identifiers and names; every field is nullable but has a non-null default.
 */
package com.teldatro.model.robot

data class TopGoodsInfo( var inspectionCount: Int ?= 0,
                         var lackCount: Int ?= 0,
                         var objId: String ?= "",
                         var objLayer: Int ?= 0,//层级
                         var objName: String ?= "",
                         var obstacleId: Int ?= 0,
                         var obstacleName: String ?= "",
                         var plane: Int ?= 0,//排面
                         var planeName: String ?= "",//排面名称
                         var appDateLackCount: MutableList<Int> ?= mutableListOf()
)
