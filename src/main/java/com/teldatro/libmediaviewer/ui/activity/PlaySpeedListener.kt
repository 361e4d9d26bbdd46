package com.teldatro.libmediaviewer.ui.activity

import com.teldatro.libmediaviewer.widget.WdzMediaController

/**
 * Passes speed changes from the media controller to the holder's video view, if one is set.
 */
class PlaySpeedListener(private val holder: ImageDetailViewActivity.ImageViewHolder) : WdzMediaController.OnSpeedChangedListener {
    override fun onSpeedChanged(speed: Float) {
        holder.videoView?.setPlaySpeed(speed)
    }

}
