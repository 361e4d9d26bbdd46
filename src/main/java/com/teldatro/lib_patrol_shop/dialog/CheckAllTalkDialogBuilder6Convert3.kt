/*
 * Binds the picture and video thumbnails of one problem detail and opens the full-screen viewer
 * when one is tapped. An attachType of 0 marks a picture, and null or any other value is treated
 * as video. The viewer receives every attachment of the detail, starting at the tapped position.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.app.Activity
import android.view.View

import com.teldatro.lib_common.databinding.ItemProblemPicVideoBinding
import com.teldatro.lib_patrol_shop.databinding.ItemProblemDetailInfoBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.model.cruise.Detail
import com.teldatro.model.cruise.PictureProblemInfo
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.IntentUtils

class CheckAllTalkDialogBuilder6Convert3(
    private val dialog: CheckAllTalkDialog,
    private val itemBinding: ItemProblemDetailInfoBinding,
    private val detail: Detail
) : BaseBindingAdapter<ItemProblemPicVideoBinding, PictureProblemInfo>(
){
    override fun convert(
        holder: VBViewHolder<ItemProblemPicVideoBinding>,
        item: PictureProblemInfo
    ) {
        holder.vb.apply {
            val attachType = item.attachType
            // Pictures load their full url, while videos load thumbUrl and show the play overlay.
            ImageLoader.load(context,if (attachType != null && attachType == 0) item.url else item.thumbUrl, this.imProblemPicVideo)
            this.imPlayVideoDesc.visibility = if (attachType != null && attachType == 0) View.GONE else View.VISIBLE
            this.root.setOnClickListener {
                val rec = itemBinding.recPicList

                // The list is rebuilt on each tap from detail.pictureUseUrl, and when that is
                // null, photos is null too.
                val it = detail.pictureUseUrl
                val photos = (it)?.map { it1 ->
                    if(it1.attachType == null || it1.attachType != 0) {
                        // Videos are built with 99 as the second argument, and their thumbUrl
                        // serves as both path and thumbUrl.
                        PicBo(it1.url, 99).apply {
                            path = it1.thumbUrl
                            title = context.getString(R.string.favor_video)
                            thumbUrl = it1.thumbUrl
                        }
                    }else{
                        PicBo(it1.url).apply {
                            thumbUrl = it1.url
                            title = context.getString(R.string.picture)
                        }
                    }
                }?.toMutableList()

                // holder.layoutPosition is the start index, which relies on the adapter's items
                // following the order of pictureUseUrl.
                IntentUtils.goToViewImage(
                    dialog.context as Activity, rec,
                    photos,
                    false, holder.layoutPosition, intArrayOf()
                )
            }
        }
    }
}
