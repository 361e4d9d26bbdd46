/*
 * Binds one ShakeCheckEntity into a grid cell that holds an image and a play-button overlay. Every
 * bind logs the position, url and id. The play button shows only when the entity's id is null. The
 * image loads from the entity's url through ImageLoader, using the fragment's activity. createView
 * fills both ImageView fields, and showData then reads them.
 */
package com.dallalix.lib_video.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.oblaria.lib_video.R
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.socks.library.KLog

class PictureGridViewHolder(
    private val fragment: VideoPictureFragment
) : ViewHolderBase<ShakeCheckEntity>() {
    var mImageView: ImageView? = null
    var mPlayBtn: ImageView? = null

    override fun showData(position: Int, itemData: ShakeCheckEntity?) {
            itemData?.let {
                KLog.i(
                    "VideoPictureFragment",
                    "pos:" + position + " , " + "url:" + it.url + " , id:" + it.id
                )
                // Both branches set the visibility, so a reused cell never keeps the button state
                // of an earlier item. A non-null id hides the button and a null id shows it.
                if (it.id != null) {
                    mPlayBtn?.visibility = View.GONE
                } else {
                    mPlayBtn?.visibility = View.VISIBLE
                }
                val url = it.url
                // TextUtils.isEmpty treats both null and "" as empty, so neither starts an image
                // load.
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.load(fragment.activity, url, mImageView)
                }
            }
        }

    /**
     * Inflates with no parent and keeps the two child views in the public fields that showData
     * uses.
     */
    override fun createView(layoutInflater: LayoutInflater): View
    { var view: View = layoutInflater.inflate(R.layout.pictures_center_grid_item_1, null)
            mImageView = view.findViewById(R.id.pictures_center_grid_item_image)
            mPlayBtn = view.findViewById(R.id.pictures_center_grid_play)
            return view
    }

}
