/*
 * Creates a PlayerPlatformView for each Flutter view id, passing args only when they are a map,
 * and records the view in RtspPlayerRegistry.
 */
package com.dallalix.teldatro.flutter

import android.content.Context
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class RtspPlayerPlatformViewFactory : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        val params = args as? Map<*, *>
        val view = PlayerPlatformView(context, viewId, params)
        RtspPlayerRegistry.register(viewId, view)
        return view
    }
}
