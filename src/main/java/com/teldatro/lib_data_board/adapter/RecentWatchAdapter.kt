/*
 * Shows recently watched devices, one row per RecentWatchDevices, with the device name, the last
 * shot time, an offline label and a thumbnail loaded through ImageLoader. A click on the whole row
 * forwards the position and device to the ClickPictureListener when the user holds the VIDEO
 * privilege. Otherwise the click shows a no-privileges toast.
 */
package com.teldatro.lib_data_board.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_data_board.R
import com.teldatro.lib_data_board.databinding.ItemRecentWatchBinding
import com.teldatro.lib_data_board.model.RecentWatchDevices
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

class RecentWatchAdapter(activity: Activity, val darkStyle: Boolean = false) : BaseRecyclerViewAdapter<RecentWatchDevices>(activity) {

    private var onClickPictureListener: ClickPictureListener? = null

    fun setListener(onClickPictureListener: ClickPictureListener?) {
        this.onClickPictureListener = onClickPictureListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ShopViewHolder(
        ItemRecentWatchBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = mList[position]!!
        val shopViewHolder = holder as ShopViewHolder
        // Dark mode only clears the row background and lightens the name colour.
        if(darkStyle){
            shopViewHolder.binding.clItemRecentWatch.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
            shopViewHolder.binding.tvDeviceName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFE6E6E6))
        }
        shopViewHolder.binding.tvDeviceName.text = bean.name
        // A blank latestTimeStr shows an empty time. Otherwise DateChangeUtils turns the string
        // into milliseconds and formats it back for display.
        if (!StringUtils.isBlank(bean.latestTimeStr)) {
            val timePhoto = DateChangeUtils.transForMills(bean.latestTimeStr)
            shopViewHolder.binding.tvShotTime.text = DateChangeUtils.getDayYearFormat(mActivity, timePhoto)
        } else {
            shopViewHolder.binding.tvShotTime.text = ""
        }
        // Only an onOff of 0 shows the offline label; any other value hides it.
        if (bean.onOff == 0) {
            shopViewHolder.binding.tvOffline.visibility = View.VISIBLE
        } else {
            shopViewHolder.binding.tvOffline.visibility = View.GONE
        }
        ImageLoader.load(mActivity, bean.thumbUrl, shopViewHolder.binding.ivVideoShot, R.drawable.with_out_pic_4)
        // Unlike the favourite-shop list, this list checks the privilege on each click, so the row
        // stays clickable and explains the refusal.
        holder.itemView.setOnClickListener {
            if (LoginUtils.isPrivileges("VIDEO")) {
                onClickPictureListener?.onClickVideo(position, bean)
            } else {
                CommonUtils.showToast(mActivity, mActivity.getString(R.string.privileges_none))
            }

        }
    }

    /**
     * This is the only callback, and it is invoked only from the row click after the privilege
     * check passes.
     */
    interface ClickPictureListener {
        fun onClickVideo(position: Int, bean: RecentWatchDevices)
    }

    inner class ShopViewHolder(val binding: ItemRecentWatchBinding) : RecyclerView.ViewHolder(binding.root) {}


}
