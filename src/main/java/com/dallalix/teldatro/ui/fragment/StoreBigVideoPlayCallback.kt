/*
 * Video-player callback for the big-tile layout. It mutes the item's player through
 * openVolumeLocal(false) once the stream starts, and ignores info, failure and finish events.
 */
package com.dallalix.teldatro.ui.fragment

import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.teldatro.databinding.ItemStoreVideoBigBinding

/**
 * 大图模式播放回调，播放成功后关闭本地声音
 */
class StoreBigVideoPlayCallback(private val itemBinding: ItemStoreVideoBigBinding) : OnVideoViewPlayCallback {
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
