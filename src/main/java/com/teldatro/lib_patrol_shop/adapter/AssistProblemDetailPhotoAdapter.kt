/*
 * Shows the pictures and videos of an assist problem as thumbnails and opens an image viewer route
 * when one is tapped. onBindViewHolder uses url and attachType to decide whether each entry is a
 * picture, a video or an empty slot, loads the matching thumbnail with ImageLoader, and sets click
 * handlers that call goToViewImage. resultToList turns the whole adapter list into PicBo entries,
 * and goToViewImage packs them with the tapped index into a Bundle for OvoRouter. getFilterPic is
 * a separate helper that keeps only PicX entries that have a url.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.libproblem.databinding.ItemProblemDetailPhotoBinding
import com.teldatro.model.cruise.AssistProblemImage
import com.teldatro.model.handover.PicBo
import com.teldatro.model.problem.PicX
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.WorkCircleUtils
import java.io.Serializable

class AssistProblemDetailPhotoAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<AssistProblemImage>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProblemDetailPhotoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Clicks on the row root go to the adapter itself as listener, which it inherits from
        // BaseRecyclerViewAdapter; the photo and play views get their own listeners in
        // onBindViewHolder.
        binding.root.setOnClickListener(this)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val image = mList[position]
        if (image != null) {
            if (!TextUtils.isEmpty(image.url)) {
                viewHolder.binding.itemPhotoGridPhoto.visibility = View.VISIBLE
                viewHolder.binding.btvNum.visibility = View.GONE
                // Only attachType 1 is treated as a video. Null and every other value load as a
                // picture, using the URL that WorkCircleUtils.getOssMiniImage builds for 200 by
                // 200, with a corner radius of the dp_5 dimension in pixels, or 5 when mActivity
                // is null.
                if (image.attachType == null || image.attachType != 1) {
                    viewHolder.binding.itemPhotoGridPlay.visibility = View.GONE
                    ImageLoader.load(
                        mActivity, WorkCircleUtils.getOssMiniImage(
                            image.url.toString(), 200, 200
                        ), viewHolder.binding.itemPhotoGridPhoto,
                        ImageOptions.Builder().round(
                            mActivity?.resources?.getDimensionPixelOffset(R.dimen.dp_5) ?: 5,
                            ImageOptions.CornerType.ALL
                        ).build()
                    )
                } else {
                    viewHolder.binding.itemPhotoGridPlay.visibility = View.VISIBLE
                    // A video uses thumbUrl when it is non-empty. Otherwise the OSS video snapshot
                    // query is appended to url so that a frame of the video is loaded as the
                    // cover, with the nopicture drawable as placeholder.
                    ImageLoader.load(
                        mActivity, if (image.thumbUrl != null && image.thumbUrl!!.isNotEmpty()
                        ) image.thumbUrl else image.url + "?x-oss-process=video/snapshot,t_1000,m_fast",
                        viewHolder.binding.itemPhotoGridPhoto,
                        ImageOptions.Builder().placeholder(com.teldatro.libproblem.R.drawable.nopicture).round(
                            mActivity?.resources?.getDimensionPixelOffset(R.dimen.dp_5) ?: 5,
                            ImageOptions.CornerType.ALL
                        ).build()
                    )
                }
            } else {
                // An entry without a url hides all three views but still keeps its position, so
                // the indexes stay aligned with the list from resultToList.
                viewHolder.binding.itemPhotoGridPhoto.visibility = View.GONE
                viewHolder.binding.btvNum.visibility = View.GONE
                viewHolder.binding.itemPhotoGridPlay.visibility = View.GONE
            }
            viewHolder.binding.itemPhotoGridPlay.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
                // position indexes the full list, and resultToList keeps every entry in order, so
                // the viewer opens on the tapped item. For example, with picture, video, picture,
                // a tap at position 1 opens the video at index 1.
                goToViewImage(position, resultToList(mList))
            }
            viewHolder.binding.itemPhotoGridPhoto.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
                // The photo opens the viewer only when url is non-empty and attachType is exactly
                // 0. An entry whose attachType is null is drawn as a picture but does not open
                // from here, while videos open through the play icon.
                if (!TextUtils.isEmpty(image.url) && image.attachType == 0) {
                    goToViewImage(position, resultToList(mList))
                }
            }
        }
    }

    private inner class ViewHolder(var binding: ItemProblemDetailPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns a new list of the entries whose url is neither null nor empty, in their original
     * order, without changing the input.
     */
    fun getFilterPic(list: List<PicX>): List<PicX> {
        val photos: MutableList<PicX> =
            ArrayList()
        for (i in list.indices) {
            if (!TextUtils.isEmpty(list[i].url)) {
                photos.add(list[i])
            }
        }
        return photos
    }

    internal fun resultToList(mList: List<AssistProblemImage>): ArrayList<PicBo> {
        val list: ArrayList<PicBo> = ArrayList();
        // Maps each entry to one PicBo in the same order, so the output has as many entries as the
        // input; a null attachType counts as a picture, as in onBindViewHolder.
        for (image in mList) {
            // 99 marks a video entry, 0 a picture
            val attachType: Int = if (image.attachType == null || image.attachType != 1) {
                0
            } else {
                99
            }
            list.add(PicBo(image.url, attachType))
        }
        return list
    }

    fun goToViewImage(currentIndex: Int, picBos: List<PicBo?>?) {
        val bundle = Bundle()
        // The cast succeeds for the ArrayList that resultToList builds; a List that is not
        // Serializable would make it throw ClassCastException.
        bundle.putSerializable("IMAGE_DETAIL_VIEWS", picBos as Serializable?)
        bundle.putInt("CURRENT_INDEX", currentIndex)
        bundle.putBoolean(
            "boolean",
            true
        )
        // The viewer route receives the list, the start index and a true flag under the key
        // boolean through this bundle.
        OvoRouter.build("/lib_media_viewer/ImageProblemActivity").with(bundle).navigation()
    }


}
