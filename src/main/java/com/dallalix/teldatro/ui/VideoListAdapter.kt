package com.dallalix.teldatro.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DividerHBinding
import com.dallalix.teldatro.databinding.ItemStoreVideoBigBinding
import com.dallalix.teldatro.databinding.ItemStoreVideoSmallBinding
import com.oblaria.lib_video.databinding.VideoPlayOfflineBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.adapter.BaseMultiItemBindQuickAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil

/**
 * Device tiles of the store camera lists. The row layout follows the screen's pageModel when a
 * holder is created (0: two small tiles a row, 1: one big tile a row); the screen sets the adapter
 * again after switching, so every row is created anew with the other layout. Tiles show the cover,
 * the store and camera names and, for devices not online (status other than 1), the offline time;
 * playback itself is started by the screen on the visible holders.
 */
class VideoListAdapter private constructor(
    private val activity: Activity,
    private val pageModel: () -> Int
) : BaseMultiItemBindQuickAdapter<Device>() {

    constructor(activity: AllStoreCameraActivity) : this(activity, { activity.pageModel })

    constructor(activity: StoreVideoListActivity) : this(activity, { activity.pageModel })

    init {
        addItemType<ViewBinding>(0) { inflater, parent ->
            if (pageModel() == 0) {
                ItemStoreVideoSmallBinding.inflate(inflater, parent, false)
            } else {
                ItemStoreVideoBigBinding.inflate(inflater, parent, false)
            }
        }
        // The line between the store's own devices and its other devices (a blank Device of type 1).
        addItemType<ViewBinding>(1) { inflater, parent -> DividerHBinding.inflate(inflater, parent, false) }
    }

    override fun convert(holder: VBViewHolder<ViewBinding>, item: Device) {
        when (val vb = holder.vb) {
            is ItemStoreVideoSmallBinding -> {
                vb.tvStoreName.text = item.shopNameByLocal ?: ""
                vb.tvCameraName.text = item.name ?: ""
                resetPlayState(vb.imPlay, vb.imPlayAnim, vb.videoPlPlayView, item)
                vb.imStoreImg.visibility = View.VISIBLE
                vb.imStoreImg.loadImage(item.thumbUrl)
                showOffline(vb.videoPlayOfflineLayout, item)
                vb.cardShowPicOrVideo.setOnClickListener { playVideo(holder.layoutPosition) }
                vb.imStoreInspection.setOnClickListener { openStore(item) }
            }
            is ItemStoreVideoBigBinding -> {
                vb.tvStoreName.text = item.shopNameByLocal ?: ""
                vb.tvSceneName.text = item.name ?: ""
                resetPlayState(vb.imPlay, vb.imPlayAnim, vb.videoPlPlayView, item)
                vb.imVideoShow.visibility = View.VISIBLE
                vb.imVideoShow.loadImage(item.thumbUrl)
                showOffline(vb.videoPlayOfflineLayout, item)
                vb.cardShowPicOrVideo.setOnClickListener { playVideo(holder.layoutPosition) }
                vb.tvJumpShop.setOnClickListener { openStore(item) }
            }
        }
    }

    /** A rebound holder starts as a still cover; the play icon shows for online devices only. */
    private fun resetPlayState(imPlay: View, imPlayAnim: View, playView: View, item: Device) {
        imPlay.visibility = if (item.status == 1) View.VISIBLE else View.GONE
        imPlayAnim.visibility = View.GONE
        playView.visibility = View.GONE
    }

    /** Offline devices show when they went offline (timestamp in seconds) and how long ago. */
    private fun showOffline(offline: VideoPlayOfflineBinding, item: Device) {
        if (item.status == 1) {
            offline.root.visibility = View.GONE
            return
        }
        offline.root.visibility = View.VISIBLE
        val context = offline.root.context
        val offlineTimeStamp = item.offlineTimeStamp
        if (offlineTimeStamp != null && offlineTimeStamp != 0L) {
            offline.tvOfflineTime.text = context.getString(
                R.string.time_unit,
                DateChangeUtils.timestampToDateTime(offlineTimeStamp * 1000, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS_EN)
            )
            val duration = TimeUtil.diffToNowMinString(context, offlineTimeStamp * 1000)
            offline.tvOfflineDuration.text = "${context.getString(R.string.last_time)} $duration"
            offline.tvOfflineTime.visibility = View.VISIBLE
            offline.tvOfflineDuration.visibility = if (duration.isNotEmpty()) View.VISIBLE else View.GONE
        } else {
            offline.tvOfflineTime.visibility = View.GONE
            offline.tvOfflineDuration.visibility = View.GONE
        }
    }

    /** Opens the video page on the tapped device. */
    private fun playVideo(position: Int) {
        if (position < 0 || position >= data.size) return
        val device = data[position]
        CommonIntentUtils.goToPlayVideo(
            activity,
            device.id?.toString(),
            "VIDEO_NORMAL",
            0,
            device.shopNameByLocal,
            "INTENT_FROM_MINE",
            null
        )
    }

    /** The device's department is its store: its store home page opens with it as a FavorShop. */
    private fun openStore(item: Device) {
        val shop = FavorShop()
        shop.id = item.depId ?: return
        shop.name = item.shopNameByLocal
        val bundle = Bundle()
        bundle.putParcelable("INTENT_PARCEL_TAG", shop)
        OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation()
    }
}
