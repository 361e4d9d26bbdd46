package com.dallalix.lib_video.iview

import android.graphics.Bitmap
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.model.video.AiPlaybackBean

/**
 * Inherits IVideoView's empty day-data callbacks, so only those the screen uses need overriding.
 */
interface IVideoPlayView : IVideoView {

    fun getCruiseScene(list: List<CruiseScene>)

    /**
     * Only this list may be null, while the scene list is always non-null.
     */
    fun getCruiseExecuteDateList(list: List<CruiseExecuteDate>?)

    fun doImageRecSuccess(shakeCheckEntity: ShakeCheckEntity?)

    fun doImageRecError(errorMsg: String?)

    fun doSnapshotSuccess(shakeCheckEntity: ShakeCheckEntity?, hideToast: Boolean)

    fun doSnapshotError(errorMsg: String?)

    fun getShopIds(list: List<AiPlaybackBean>)

    fun getLabel(list: List<UserShopTagModel>?)

    fun getDevicePresetSuccess(dataList: List<PresettingInfo>?)

    /** Hooks the player's views to their listeners once the layout is bound. */
    fun addEvents()

    /** Captures the current picture of the playing device. */
    fun snapshot()

    /** Switches playback to the device at this position of the player's list. */
    fun resetVideoPosition(position: Int)

    /**
     * The frame now shown, cropped to the zoomed part; null where the player gives no frame.
     */
    fun getVideoBitmap(): Bitmap? = null

}
