/*
 * Shows the images and videos of one home notice as a list inside the notice card. Each item's
 * height is scaled from the bean's stored width and height, and the layout's original height is
 * used when those sizes are unknown. Videos show a play icon, and their image is loaded from
 * bean.name rather than bean.path. Taps on the image pass the item's position and bean to the
 * ClickPictureListener set through setListener.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.databinding.ItemHomeNoticePicVideoAdapterBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.workgroup.HomeNoticeMediaBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.MimeUtils

class HomeNoticePicVideoAdapter(activity: Activity?) : BaseRecyclerViewAdapter<HomeNoticeMediaBean>(activity) {
    /**
     * While this is null, taps on items are ignored.
     */
    private var onClickPictureListener: ClickPictureListener? = null

    fun setListener(onClickPictureListener: ClickPictureListener?) {
        this.onClickPictureListener = onClickPictureListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemHomeNoticePicVideoAdapterBinding = ItemHomeNoticePicVideoAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return PicCenterHomeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean: HomeNoticeMediaBean = mList[position]
        val picHolder: PicCenterHomeViewHolder = holder as PicCenterHomeViewHolder
        // Height scales with the image aspect ratio against a 270 dp width. For width 1080 and
        // height 1920 the rate is 1.78; at 3x density 270 dp is 810 px, giving 1440 px. Zero or
        // negative sizes restore the height from the inflated layout.
        val params: ViewGroup.LayoutParams = picHolder.binding.dvImage.getLayoutParams()
        if (bean.height > 0 && bean.width > 0) {
            val rate: Float = 1.0f * bean.height / bean.width
            params.height = ((rate * DeviceUtils.dp2px(mActivity, 270)).toInt())
        } else {
            params.height = picHolder.defaultHeight
        }
        // The params are assigned back so that the new height is applied on the next layout pass.
        picHolder.binding.dvImage.setLayoutParams(params)
        // The position is captured at bind time and is the index the caller uses in its own merged
        // list.
        picHolder.binding.dvImage.setOnClickListener(View.OnClickListener {
            if (onClickPictureListener != null) {
                onClickPictureListener!!.onOpenPicOrVideo(position, bean)
            }
        })
        var url: String? = bean.path
        // Only an attribute type of exactly "video" shows the play icon; every other type loads
        // its path as an image.
        if (MimeUtils.getAttrType(bean.path) == "video") {
            picHolder.binding.ivPlay.setVisibility(View.VISIBLE)
            url = bean.name
        } else {
            picHolder.binding.ivPlay.setVisibility(View.GONE)
        }
        ImageLoader.load(picHolder.binding.dvImage.context, Uri.parse(url), picHolder.binding.dvImage)
    }

    /**
     * defaultHeight is read once when the holder is created, before any bind changes the params,
     * so it keeps the inflated layout height for recycled holders.
     */
    inner class PicCenterHomeViewHolder(val binding: ItemHomeNoticePicVideoAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        val defaultHeight: Int = binding.dvImage.getLayoutParams().height
    }
    interface ClickPictureListener {
        fun onOpenPicOrVideo(position: Int, bean: HomeNoticeMediaBean)
    }
}
