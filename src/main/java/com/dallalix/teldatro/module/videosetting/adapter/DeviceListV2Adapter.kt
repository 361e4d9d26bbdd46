/*
 * Binds each Device in the list to a card that shows its name, an offline label or play button, a
 * thumbnail and SD-card icons. For an online device the thumbnail comes from the device's thumbUrl
 * or a per-user local file. When the device's isThumbRefresh flag is set, the thumbnail is
 * downloaded instead, shown only if the card still belongs to that device, saved to the local
 * path, and the flag is cleared. Taps on the thumbnail go to IDeviceActionCallback. The SD-card
 * icons read needSDCardState from the hosting DeviceListV2Activity, so the adapter must be created
 * with that activity.
 */
package com.dallalix.teldatro.module.videosetting.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.videosetting.activity.DeviceListV2Activity
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.CircleImageView
import com.socks.library.KLog

/**
 * @describe 设备管理适配器
 */
class DeviceListV2Adapter(activity: Activity?, private val callback: IDeviceActionCallback?) :
    BaseRecyclerViewHolderAdapter<Device, DeviceListV2Adapter.DeviceListV2ViewHolder>(activity) {

    var isLoadPic: Boolean = true

    /**
     * Receives item actions; onItemClick gets the holder's adapter position read when the
     * thumbnail is tapped, not the position it was bound at.
     */
    interface IDeviceActionCallback {
        fun onItemClick(position: Int)

        fun onSetClick(position: Int, view: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceListV2ViewHolder {
        // Inflated with attachToRoot false so RecyclerView can attach the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_device_list, parent, false)
        val viewHolder = DeviceListV2ViewHolder(itemView!!)
        return viewHolder
    }

    override fun onBindViewHolder(holder: DeviceListV2ViewHolder, position: Int) {
        val device = mList[position]!!
        // The device is stored as a tag on the image so the asynchronous download below can check,
        // by identity, that this recycled holder still shows the same device before setting its
        // bitmap.
        holder.imageView.setTag(R.id.item_device_list_image, device)

        // 初始化ItemLayout。
        holder.itemLayout.isEnabled = false
        // Only status 0 and 1 are handled; any other value leaves the offline label, play button
        // and image as this holder last had them.
        when (device.status) {
            // 离线
            0 -> {
                holder.offline.visibility = View.VISIBLE
                holder.play.visibility = View.GONE
                holder.imageView.setImageDrawable(null)
            }

            // 在线
            1 -> {
                holder.offline.visibility = View.GONE
                holder.play.visibility = View.VISIBLE

                val ctx = holder.imageView.context
                val userId = LoginUtils.getCachedUserId()
                // A null id falls back to "0" so a thumbnail path can still be built.
                val deviceId = device.id ?: "0"
                // 拼出缩略图的地址。
                val bitmapPath = BitmapUtils.buildImageThumb(ctx, userId, deviceId)

                if (!device.isThumbRefresh) {
                    KLog.i(LOG_TAG, "glide load thumb path: $bitmapPath")
                    // The remote thumbUrl wins over the local file, and caching is off in both
                    // cases so a changed thumbnail is fetched each time; if neither exists,
                    // nothing is loaded here.
                    if (!device.thumbUrl.isNullOrEmpty()) {
                        holder.imageView.loadImage(device.thumbUrl) {
                            skipCache(true)
                            cacheStrategy(ImageOptions.CacheStrategy.NONE)
                        }
                    } else if (FileUtils.isFileExist(bitmapPath)) {
                        holder.imageView.loadImage(bitmapPath) {
                            placeholder(R.drawable.with_out_pic_4)
                            skipCache(true)
                            cacheStrategy(ImageOptions.CacheStrategy.NONE)
                        }
                    }
                } else {
                    // With the refresh flag set, the thumbnail is fetched as a bitmap so it can
                    // also be written to bitmapPath for later binds.
                    ImageLoader.download(holder.imageView.context, device.thumbUrl, object : ImageDownloadCallback {
                        override fun onSuccess(bitmap: Bitmap?) {
                            // A null bitmap returns without clearing isThumbRefresh, so the next
                            // bind downloads again; the same happens if the image's context is not
                            // an Activity, since the UI block never runs.
                            if (bitmap == null) return
                            (holder.imageView.context as? Activity)?.runOnUiThread {
                                if (holder.imageView.getTag(R.id.item_device_list_image) === device) {
                                    holder.imageView.setImageBitmap(bitmap)
                                }
                                // 图片下载成功后保存到本地。
                                try {
                                    KLog.i(LOG_TAG, "saveThumb start~")
                                    // The write runs inside the UI-thread block after the bitmap
                                    // is shown; a failure is only printed, and the flag is still
                                    // cleared afterwards.
                                    BitmapUtils.writeImage2SD(bitmap, bitmapPath)
                                    KLog.i(LOG_TAG, "saveThumb end~$bitmapPath")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                //  图片下载成功 将刷新标识关闭
                                device.isThumbRefresh = false
                            }
                        }

                        // Clearing the flag on error makes the next bind fall back to thumbUrl or
                        // the local file.
                        override fun onError(e: Exception?) {
                            // 图片下载失败 将刷新标识关闭
                            device.isThumbRefresh = false
                        }

                    })
                }
            }
        }

        // Null or empty names show as empty text, so a recycled holder does not keep another
        // device's name.
        if (!TextUtils.isEmpty(device.name)) {
            holder.name.text = device.name
        } else {
            holder.name.text = ""
        }
        holder.imageView.setOnClickListener { callback?.onItemClick(holder.adapterPosition) }

        holder.isSdCardHealth?.apply {
            // The cast throws if the adapter was built with another activity. The icon shows only
            // when needSDCardState is on, storageStatus is not 3 and dtype is "22"; the badge
            // below applies the same rule.
            visibility = if ((mActivity as DeviceListV2Activity).needSDCardState) {
                //控制显示sb卡的右上角标示
                if (device.sdStorageInfo?.storageStatus == 3) {//sd卡未安装不显示
                    View.GONE
                } else {
                    when (device.dtype) {
                        "22" -> View.VISIBLE //需要显示 sd卡的icon显示
                        else -> View.GONE //不需要显示 sd卡的icon显示
                    }
                }
            } else View.GONE
        }

        holder.activityDeviceNeedSdState?.apply {
            // 播放按钮上方的 SD卡坏了的图标  是否需要显示图标
            visibility = if ((mActivity as DeviceListV2Activity).needSDCardState) {
                //控制显示sb卡的右上角标示
                if (device.sdStorageInfo?.storageStatus == 3) {//sd卡未安装不显示
                    View.GONE
                } else {
                    when (device.dtype) {
                        "22" -> View.VISIBLE //需要显示 sd卡的icon显示
                        else -> View.GONE //不需要显示 sd卡的icon显示
                    }
                }
            } else View.GONE

        }
    }

    /**
     * Shows the given offline label with the refresh-cover text; it does not change any device or
     * notify the adapter.
     */
    fun refresh(offline: TextView) {
        offline.visibility = View.VISIBLE
        offline.setText(R.string.device_refresh_cover)
    }


    /**
     * Looks up each row view once when the holder is created; onBindViewHolder only reads these
     * fields.
     */
    inner class DeviceListV2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemLayout: LinearLayout = itemView.findViewById(R.id.item_device_list_layout)
        var imageView: ImageView = itemView.findViewById(R.id.item_device_list_image)
        var titleLayout: RelativeLayout = itemView.findViewById(R.id.item_device_list_title_layout)
        var offline: TextView = itemView.findViewById(R.id.item_device_list_offline)
        var name: TextView = itemView.findViewById(R.id.item_device_list_name)
        var play: ImageView = itemView.findViewById(R.id.play)
        var activityDeviceNeedSdState: ImageView = itemView.findViewById(R.id.activity_device_need_sd_state)
        var isSdCardHealth: CircleImageView = itemView.findViewById(R.id.is_sd_card_health)
    }

    companion object {
        private const val LOG_TAG = "DeviceListV2Adapter"
    }
}
