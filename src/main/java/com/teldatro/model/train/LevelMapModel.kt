package com.teldatro.model.train

import java.io.Serializable

/**
 * 晋升路径地图对象
 * @param mapId :Int //路径id
 * @param mapName :String //路径名称
 * @param pathType :Int //路径类型 1岗位路径 2 专业路径
 * @param levelNum :Int //等级数量
 * @param mapStudyRate :Double //路径总体完成进度
 */
data class LevelMapModel(val mapId:Int, val mapName:String, val pathType:Int, val levelNum:Int, val mapStudyRate:Double):Serializable
