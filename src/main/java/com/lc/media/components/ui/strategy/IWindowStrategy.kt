/*
 * Single-operation contract that each window strategy class implements to refresh windows.
 */
package com.lc.media.components.ui.strategy

interface IWindowStrategy {
    /**
     * 刷新窗口
     */
    fun refreshWindow()
}
