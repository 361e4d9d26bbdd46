package com.teldatro.lib_patrol_shop.model

/**
 * 巡查记录展示模式枚举
 * @property value 模式值（0=经典，1=瀑布流，2=单卡片）
 * @property displayName 显示名称
 */
enum class CruiseDisplayMode(val value: Int, val displayName: String) {
    /**
     * 经典模式
     */
    CLASSIC(0, "经典模式"),

    /**
     * 简洁(瀑布流)
     */
    WATERFALL(1, "简洁(瀑布流)"),

    /**
     * 简洁(单卡片)
     */
    SINGLE_CARD(2, "简洁(单卡片)")
}
