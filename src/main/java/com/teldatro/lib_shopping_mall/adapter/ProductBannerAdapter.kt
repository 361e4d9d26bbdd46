/*
 * Shows a list of image URLs as rows whose layout holds both a video player and an image view.
 * Binding always takes the image path: it hides the player and loads the URL into the image view
 * with rounded corners.
 */
package com.teldatro.lib_shopping_mall.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.lib_video.widget.IjkPlayView
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter

class ProductBannerAdapter(activity: Activity) :
    BaseSimpleRecyclerViewAdapter<String, ProductBannerAdapter.ProductBannerHolder>(activity) {


    /**
     * The count comes from mList while binding reads list[position], so every position counted
     * here must be a valid index into list.
     */
    override fun getItemCount(): Int {
        return mList.size
    }


    override fun onBindViewHolder(holder: ProductBannerHolder, position: Int) {
        holder.setImageUrl(list[position])
    }

    /**
     * @description 提供item的layout资源id
     */
    override fun provideLayoutResourceID(): Int {
        return R.layout.item_product_image
    }

    override fun createViewHolder(v: View): ProductBannerHolder {
        return ProductBannerHolder(v)
    }


    /**
     * Both view fields are looked up once when the holder is created and reused for every later
     * bind; the layout must contain both ids, because setImageUrl dereferences them with !!.
     */
    class ProductBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mVideoView //Video的控件
                : IjkPlayView? = null
        var mImageView //Image的控件
                : ImageView? = null

        /**
         * @description 查找视频/图片控件
         */
        init {
            mVideoView = itemView.findViewById(R.id.iv_item_video)
            mImageView = itemView.findViewById(R.id.iv_item_view)
        }

        /**
         * @param url
         * @description 设置视频文件
         */
        fun setVideoUrl(url: String) {
            if (mVideoView != null) {
                mVideoView!!.visibility = View.VISIBLE
            }
            if (mImageView != null) {
                mImageView!!.visibility = View.VISIBLE
            }
            //设置Video
            if (mVideoView != null) {
                mVideoView!!.setVideoPath(url)
            }
        }

        /**
         * @param url
         * @description 设置图片文件
         */
        fun setImageUrl(url: String) {
            // The player is hidden first so the row shows only the image.
            mVideoView!!.visibility = View.GONE
            mImageView!!.visibility = View.VISIBLE

            ImageLoader.loadRound(mImageView!!.context, url, mImageView, 35)
        }
    }
}
