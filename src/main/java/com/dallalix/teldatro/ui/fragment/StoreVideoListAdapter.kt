package com.dallalix.teldatro.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dallalix.teldatro.R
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
 * Device tiles of the store map page. The row layout follows the fragment's pageModel when a
 * holder is created (0: two small tiles a row, 1: one big tile a row); the fragment sets the
 * adapter again after switching, so every row is created anew with the other layout. Tiles show
 * the cover, the store and camera names and, for devices not online (status other than 1), the
 * offline time; playback itself is started by the fragment on the visible holders.
 */
class StoreVideoListAdapter(private val fragment: StoreMapV2Fragment) : BaseMultiItemBindQuickAdapter<Device>() {

    init {
        addItemType<ViewBinding>(0) { inflater, parent ->
            if (fragment.pageModel == 0) {
                ItemStoreVideoSmallBinding.inflate(inflater, parent, false)
            } else {
                ItemStoreVideoBigBinding.inflate(inflater, parent, false)
            }
        }
    }

    override fun convert(holder: VBViewHolder<ViewBinding>, item: Device) {
        when (val vb = holder.vb) {
            is ItemStoreVideoSmallBinding -> {
                vb.tvStoreName.text = item.shopNameByLocal ?: ""
                vb.tvCameraName.text = item.name ?: ""
                showStoreNameTips(vb.tvStoreName, item)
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
                showStoreNameTips(vb.tvStoreName, item)
                resetPlayState(vb.imPlay, vb.imPlayAnim, vb.videoPlPlayView, item)
                vb.imVideoShow.visibility = View.VISIBLE
                vb.imVideoShow.loadImage(item.thumbUrl)
                showOffline(vb.videoPlayOfflineLayout, item)
                vb.cardShowPicOrVideo.setOnClickListener { playVideo(holder.layoutPosition) }
                vb.tvJumpShop.setOnClickListener { openStore(item) }
            }
        }
    }

    /**
     * A rebound holder starts as a still cover: the player view is hidden and the play icon is
     * shown for online devices only, as the fragment plays only devices with status 1.
     */
    private fun resetPlayState(imPlay: View, imPlayAnim: View, playView: View, item: Device) {
        imPlay.visibility = if (item.status == 1) View.VISIBLE else View.GONE
        imPlayAnim.visibility = View.GONE
        playView.visibility = View.GONE
    }

    /**
     * Long names are cut in the tile: holding the name shows it whole in the fragment's bubble,
     * releasing hides it. The touch is not consumed, so the list still scrolls.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showStoreNameTips(view: View, item: Device) {
        view.setOnLongClickListener {
            fragment.showBubbleTips(it, item.shopNameByLocal ?: "")
            true
        }
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                fragment.hideBubbleTips()
            }
            false
        }
    }

    /**
     * Offline devices show when they went offline (the timestamp is in seconds) and how long ago;
     * online ones hide the offline panel.
     */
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

    /**
     * Opens the video page on the tapped device: the player's device record is fetched by the
     * device id first, as these tiles hold the search result's device, not the player's.
     */
    private fun playVideo(position: Int) {
        if (position < 0 || position >= data.size) return
        val device = data[position]
        CommonIntentUtils.goToPlayVideo(
            fragment.requireActivity(),
            device.id?.toString(),
            "VIDEO_NORMAL",
            0,
            device.shopNameByLocal,
            "INTENT_FROM_MINE",
            null
        )
    }

    /**
     * The device's department is its store: the store home page is opened for it, passed as a
     * FavorShop under "INTENT_PARCEL_TAG" as the other store lists do.
     */
    private fun openStore(item: Device) {
        val shop = FavorShop()
        shop.id = item.depId ?: return
        shop.name = item.shopNameByLocal
        val bundle = Bundle()
        bundle.putParcelable("INTENT_PARCEL_TAG", shop)
        OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation()
    }
}
