/*
 * FLV stream callback that ignores both outcomes: the success URL and a failure are received and
 * dropped without any action.
 */
package com.teldatro.lib_patrol_shop.activity

import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment

/**
 * CruiseRemoteChangeActivity-Kotlin
 * FLV实时流回调
 */
internal class CruiseRemoteChangeActivityFlvCallback : VideoPlayFloatingFragment.IVideoFLVActionCallback {
    override fun onGetFlvSuccess(url: String?) {
        // no-op
    }

    override fun onGetFlvFailed() {
        // no-op
    }
}
