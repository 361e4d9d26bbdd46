package com.teldatro.lib_patrol_shop.model

/**
 * 行巡展示模式配置数据类
 *
 * @property mode 当前展示模式
 * @property isHorizontalScroll 是否横向滚动
 * @property showDetailScroll 详情是否可滚动
 * @property expandProgressBlocks 是否展开进度色块
 */
data class CruiseDisplayModeConfig(
    val mode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC,
    val isHorizontalScroll: Boolean = false,
    val showDetailScroll: Boolean = true,
    val expandProgressBlocks: Boolean = false
)
