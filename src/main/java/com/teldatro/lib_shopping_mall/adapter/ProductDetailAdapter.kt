/*
 * Shows product detail images as rows in which each image fills its laid-out width and its height
 * is set to keep the image's aspect ratio. Binding hides the video view and loads the URL with
 * only the top corners rounded. When the drawable arrives, a callback resizes the image view's
 * layout params from the drawable's intrinsic size.
 */
package com.teldatro.lib_shopping_mall.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.lib_video.widget.IjkPlayView
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter

class ProductDetailAdapter(var activity: Activity?) :
    BaseSimpleRecyclerViewAdapter<String, ProductDetailAdapter.ProductDetailHolder>(activity) {
    override fun getItemCount(): Int {
        return mList.size
    }


    override fun onBindViewHolder(holder: ProductDetailHolder, position: Int) {
        holder.setImageUrl(list[position])
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_product_detail
    }

    override fun createViewHolder(v: View): ProductDetailHolder {
        return ProductDetailHolder(v)
    }


    /**
     * Both views are looked up once in init, before any bind, and reused for every later bind of
     * this holder.
     */
    class ProductDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var ivProductDetailImage: ImageView
        lateinit var ivProductDetailVideo: IjkPlayView

        init {
            ivProductDetailImage = itemView.findViewById(R.id.iv_product_detail_image)
            ivProductDetailVideo = itemView.findViewById(R.id.iv_product_detail_video)
        }

        fun setVideoUrl(url: String) {
            ivProductDetailVideo.visibility = View.VISIBLE
            ivProductDetailImage.visibility = View.VISIBLE
            ivProductDetailVideo.setVideoPath(url)
        }

        fun setImageUrl(url: String) {
            ivProductDetailVideo.visibility = View.GONE
            ivProductDetailImage.visibility = View.VISIBLE

            // round(..., TOP) rounds only the top corners; the drawable callback then fixes the
            // view's height once the image has loaded, not during this call.
            ImageLoader.load(ivProductDetailImage.context, url, ivProductDetailImage,
                ImageOptions.Builder().round(45, ImageOptions.CornerType.TOP)
                    .drawableCallback(object : ImageDrawableCallback {
                        override fun onSuccess(resource: Drawable?) {
                            if (ivProductDetailImage == null || resource == null) {
                                return
                            }
                            // 按控件宽度等比缩放高度
                            val layoutParams = ivProductDetailImage.layoutParams
                            // Height scales by the ratio of the view's layout width to the
                            // drawable's intrinsic width: a width of 1080 with a 540×300 image
                            // gives a ratio of 2.0 and a height of 600.
                            val widthRatio =
                                layoutParams.width / resource.intrinsicWidth.toFloat()
                            layoutParams.height =
                                Math.round(resource.intrinsicHeight * widthRatio)
                            // Assigning layoutParams back is what makes the view request a new
                            // layout with the new height; changing the height field alone would
                            // not trigger one.
                            ivProductDetailImage.layoutParams =
                                layoutParams
                        }
                    })
                    .build())
        }
    }
}
