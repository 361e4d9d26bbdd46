package com.teldatro.lib_open_shop.widget.summary

import com.teldatro.lib_open_shop.bean.TaskProjectModel

/**
 * 进度卡数据模型
 * @property title String                         标题
 * @property value List<TaskProjectModel>?        值列表
 * @property type Int                             卡类型
 */
data class ProgressCardModel(var title: String, var value: List<TaskProjectModel>?, var type: Int)
