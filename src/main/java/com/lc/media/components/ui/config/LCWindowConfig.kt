package com.lc.media.components.ui.config

/**
 * 窗口配置
 * @param windowRadio 窗口高宽比,默认对应16:9的窗口
 */
data class LCWindowConfig(
    val windowRadio: Double = 9/16.0,
    var order:Int = 0,
    val stdVideoOrder:Boolean = false
)
