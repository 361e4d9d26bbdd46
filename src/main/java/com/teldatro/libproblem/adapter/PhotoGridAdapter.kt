/*
 * Shows a grid of picture and video thumbnails backed by the inherited PictureInfo list, reusing
 * inflated item views and finding children through BaseListViewHolder. getView picks a thumbnail
 * URL for each item and loads it with ImageLoader. For http URLs it first asks WorkCircleUtils for
 * a 200x200 image. A tap builds a PicBo list for the whole grid and opens the image viewer at the
 * tapped position. When the first item carries recognition results, the viewer opens only after
 * that picture downloads, so a tagged copy can stand in for it.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.model.handover.PicBo
import com.teldatro.model.problem.ResultsBean
import com.teldatro.model.ungroup.PictureInfo
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.ui.base.BaseListViewHolder
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TAGImageUtil
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.widget.RatioImageView
import org.json.JSONObject

class PhotoGridAdapter : BaseListViewAdapter<PictureInfo> {


    /**
     * Set once in the constructor; it controls the delete icon only on items that have a URL to
     * show.
     */
    private var mShowDelete: Boolean = false
    private var callback: IPhotoGridClickCallback? = null


    constructor(activity: Activity, showDelete: Boolean) : super(activity) {
        this.mShowDelete = showDelete
    }

    constructor(activity: Activity, showDelete: Boolean, callback: IPhotoGridClickCallback?) : super(activity) {
        this.mShowDelete = showDelete
        this.callback = callback
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_photo_grid, null)
        }
        val imageView = BaseListViewHolder.get<RatioImageView>(convertView, R.id.item_photo_grid_photo)
        val ivDelete = BaseListViewHolder.get<ImageView>(convertView, R.id.item_photo_grid_delete)
        val ivPlay = BaseListViewHolder.get<ImageView>(convertView, R.id.item_photo_grid_play)
        ivPlay.visibility = View.GONE
        val ivPlaySmall = BaseListViewHolder.get<ImageView>(convertView, R.id.item_photo_grid_play_small)
        ivPlaySmall.visibility = View.GONE
        // Items with attachType 0 use picUrl and hide the small play badge; any other item,
        // including a null one, uses thumbUrl and shows the badge.
        var tempImgUrl: String? = ""
        if (mList != null && mList[position] != null && mList[position].attachType == 0) {
            tempImgUrl = mList[position]?.picUrl
            ivPlaySmall.visibility = View.GONE
        } else {
            tempImgUrl = mList[position]?.thumbUrl
            ivPlaySmall.visibility = View.VISIBLE
        }
        // Falls back to picUrl when the chosen URL is empty, for example a non-zero attachType
        // item with no thumbUrl.
        if (TextUtils.isEmpty(tempImgUrl)) {
            tempImgUrl = mList[position]?.picUrl
        }
        if (!TextUtils.isEmpty(tempImgUrl)) {
            // Remote URLs get a 200x200 variant; anything else is loaded as given, with the view
            // forced to a 1:1 ratio.
            if (tempImgUrl != null && tempImgUrl.startsWith("http")) {
                val imgUrl = WorkCircleUtils.getOssMiniImage(tempImgUrl, 200, 200)
                ImageLoader.load(imageView.context, imgUrl, imageView)
            } else {
                imageView.setAspectRatio(1f)
                ImageLoader.load(imageView.context, tempImgUrl, imageView)
            }
            ivDelete.visibility = if (mShowDelete) View.VISIBLE else View.GONE
            // A val copy gives the click lambda a fixed, non-reassignable value.
            val finalImgUrl = tempImgUrl
            imageView.setOnClickListener { v ->
                if (!TextUtils.isEmpty(finalImgUrl)) {
                    val picBoList = mutableListOf<PicBo>()
                    if (mList[0].isOtherClick && !TextUtils.isEmpty(mList[0].baiduResult)) {
                        // The first picture carries recognition results: preview a tagged copy of it
                        val resultListString = JSONObject(mList[0].baiduResult).optString("results")

                        // Starts empty, so a missing or empty "results" field leads to the plain
                        // picUrl being previewed.
                        var resultListBeans: List<ResultsBean> = ArrayList()
                        if (!TextUtils.isEmpty(resultListString)) {
                            resultListBeans = JSON.parseArray(resultListString, ResultsBean::class.java)
                        }

                        // The download is asynchronous, and the viewer is opened only inside
                        // onSuccess, so a null bitmap means the tap shows nothing.
                        ImageLoader.download(mActivity, mList[0].picUrl, object : ImageDownloadCallback {

                            override fun onSuccess(bitmap: Bitmap?) {
                                if (bitmap == null) {
                                    return
                                }
                                if (ListUtils.isEmpty(resultListBeans)) {
                                    picBoList.add(PicBo(mList[0].picUrl));
                                } else {
                                    val path = BitmapUtils.saveBitmap(TAGImageUtil.createTagView(mActivity, bitmap, resultListBeans))
                                    picBoList.add(PicBo(path));
                                }
                                // Index 0 was already added above; the other items follow the same
                                // attachType rule as the plain path, with non-zero types passed as
                                // picUrl with 99.
                                for (i in mList.indices) {
                                    if (i != 0) {
                                        if (mList[i] != null && mList[i].attachType == 0) {
                                            picBoList.add(PicBo(mList[i]))
                                        } else {
                                            picBoList.add(PicBo(mList[i].picUrl, 99))
                                        }
                                    }
                                }
                                IntentUtils.goToViewImage(mActivity, v, picBoList, false, position, intArrayOf())
                            }
                        })
                        return@setOnClickListener

                    } else {
                        // Every item is added in list order, so the position passed to the viewer
                        // points at the tapped item.
                        for (videoInfo in mList) {
                            if (videoInfo != null && videoInfo.attachType == 0) {
                                picBoList.add(PicBo(videoInfo))
                            } else {
                                picBoList.add(PicBo(videoInfo?.picUrl, 99))
                            }
                        }
                        IntentUtils.goToViewImage(mActivity, v, picBoList, false, position, intArrayOf())
                    }

                }
            }
            // Removes by the position captured at bind time; notifyDataSetChanged rebinds every
            // view, so later taps use fresh positions.
            ivDelete.setOnClickListener { v ->
                mList.removeAt(position)
                notifyDataSetChanged()
            }
        } else {
            // A recycled view may still hold the previous item's image and listeners, so both are
            // cleared when there is no URL.
            imageView.setImageDrawable(null)
            ivDelete.visibility = View.GONE
            imageView.setOnClickListener(null)
            ivDelete.setOnClickListener(null)
        }
        return convertView!!

    }

    interface IPhotoGridClickCallback {
        fun onImageClick(position: Int)
    }
}
