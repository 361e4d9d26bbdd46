/*
 * Compile-time string constants for description modes, inlined wherever they are referenced.
 */
package com.teldatro.model.cruise

object DescribeConfigState {
    const val NONE = "NONE"         //无配置
    const val INPUT = "INPUT"       //直接输入
    const val SHORTCUT = "SHORTCUT" //说明简写
}
