/*
 * Returns a new empty plugin list on each call, so no list is shared between callers.
 */
package com.lc.media.components.openSDK

import com.lc.media.components.live.LCLivePlugin

/**
 * 创建空的插件列表
 */
internal object OtherPluginListFactory : () -> ArrayList<LCLivePlugin> {
    override fun invoke() = ArrayList<LCLivePlugin>()
}
