package com.teldatro.model.train

/**
 * 晋升路径路线数据模型
 * @param currentLevel:LevelMapLevelModel? //当前等级
 * @param nextLevelList:MutableList<LevelMapLevelModel>? //后续等级
 * @param preLevelList:MutableList<LevelMapLevelModel>? //之前的等级
 */
data class LevelMapRouteModel(val currentLevel:LevelMapLevelModel?,val nextLevelList: MutableList<LevelMapLevelModel>?,val preLevelList: MutableList<LevelMapLevelModel>?)
