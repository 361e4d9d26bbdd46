/*
 * Play callback for a big-mode grid cell: once its stream starts, it calls openVolumeLocal(false)
 * on that cell's player; every other playback event is ignored.
 */
package com.dallalix.teldatro.ui

import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.teldatro.databinding.ItemStoreVideoBigBinding

class StoreVideoBigCallback(private val itemBinding: ItemStoreVideoBigBinding) : OnVideoViewPlayCallback {

    override fun onPlaySuccess() {
        itemBinding.videoPlPlayView.openVolumeLocal(false)
    }

    override fun onInfo(what: Int, extra: Int) {

    }

    override fun onPlayFail(errorCode: Int, errorMsg: String?) {

    }

    override fun onPlayFinish() {

    }

}
