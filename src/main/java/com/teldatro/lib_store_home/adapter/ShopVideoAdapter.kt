/*
 * Lists a shop's Device items from mList in view-bound rows showing the name, an offline badge for
 * status 0 and a thumbnail. The thumbnail comes from thumbUrl when set, otherwise from a local
 * file built from the cached user id and the device id, otherwise from a placeholder. A row tap
 * first needs the VIDEO privilege. It then either opens playback with the whole list, the
 * position, depName and depId, or shows the shop-expired dialog, depending on the status stored
 * through setShopStatus.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemShopDeviceBinding
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ExpiredDialog
import com.zhy.adapter.recyclerview.base.ViewHolder

 class ShopVideoAdapter(val activity: Activity, val depId: Int, val depName: String) : BaseRecyclerViewAdapter<Device>(activity) {
    /**
     * Read on each tap, not at bind time, so a setShopStatus call takes effect on the next tap
     * without rebinding; only the value 1 blocks playback.
     */
    private var shopStatus: Int? = 0

    fun setShopStatus(shopStatus: Int) {
        this.shopStatus = shopStatus
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemShopDeviceBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ShopVideoViewHolder(binding)
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       super.onBindViewHolder(holder, position)
       val deviceViewHolder = holder as ShopVideoViewHolder
       val device = mList[position]
       deviceViewHolder.binding.storeHomeItemTvName.text = device.name
       if (device.status == 0) {
           deviceViewHolder.binding.storeHomeItemDeviceOffline.visibility = View.VISIBLE
       } else {
           deviceViewHolder.binding.storeHomeItemDeviceOffline.visibility = View.GONE
       }

        //图片显示
        if (!StringUtils.isBlank(device.thumbUrl)) {
            deviceViewHolder.binding.itemPic.loadImage(device.thumbUrl) {
                placeholder(R.drawable.mdzy_zwf)
                error(R.drawable.mdzy_zwf)
            }

        } else {
            // Null when the device has no id.
            val temp = device.id?.let { id ->
                BitmapUtils.buildImageThumb(
                    deviceViewHolder.binding.itemPic.context,
                    LoginUtils.getCachedUserId(), id
                )
            }
            if (FileUtils.isFileExist(temp)) {
                deviceViewHolder.binding.itemPic.loadImage(temp) {
                    placeholder(R.drawable.mdzy_zwf)
                    error(R.drawable.mdzy_zwf)
                    // The local file keeps the same path for a device, so caching is turned off to
                    // load whatever the file holds now.
                    skipCache(true)
                    cacheStrategy(ImageOptions.CacheStrategy.NONE)
                }
            } else {
                deviceViewHolder.binding.itemPic.setImageResource(R.drawable.mdzy_zwf)
            }
        }

       deviceViewHolder.binding.gridItemIndexDeviceContainer.setOnClickListener {
            if (!LoginUtils.isPrivileges("VIDEO")) {
                CommonUtils.showToast(activity, activity.getString(R.string.privileges_none))
                return@setOnClickListener
            }

            //判断当前店铺视频是否过期
            if (shopStatus == null || shopStatus != 1) {
                CommonIntentUtils.goToPlayVideo(activity, mList, position, depName, depId)
                return@setOnClickListener
            }
            val expiredDialog = ExpiredDialog(activity)
            expiredDialog.shopExpiredStyle()
            expiredDialog.show()
        }
    }

    class ShopVideoViewHolder(val binding: ItemShopDeviceBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the name and offline state onto a ViewHolder of the CommonAdapter library type
         * instead of the view binding; a blank name hides the name view.
         */
        fun convert(holder: ViewHolder, item: Device?, position: Int) {
            item?.run {
                if (!TextUtils.isEmpty(name)) {
                    holder.setVisible(R.id.store_home_item_tv_name, true)
                    holder.setText(R.id.store_home_item_tv_name, name)
                } else {
                    holder.setVisible(R.id.store_home_item_tv_name, false)
                }

                if (status == 0) {//离线
                    holder.setVisible(R.id.store_home_item_device_offline, true)
                } else {
                    holder.setVisible(R.id.store_home_item_device_offline, false)
                }

                val itemPic = holder.getView<ImageView>(R.id.item_pic)
            }
        }
    }
}
