/*
 * Shows the image URLs of an AI check event as thumbnails without a play overlay and opens the
 * full-screen viewer when one is tapped.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.app.Activity
import android.view.View

import com.teldatro.lib_common.databinding.ItemProblemPicVideoBinding
import com.teldatro.lib_patrol_shop.databinding.ItemAiCheckInfoBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.AiLogEventSimple
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.IntentUtils

class CheckAllTalkDialogBuilder8Convert1(
    private val dialog: CheckAllTalkDialog,
    private val itemBinding: ItemAiCheckInfoBinding,
    private val simple: AiLogEventSimple
) : BaseBindingAdapter<ItemProblemPicVideoBinding, String>(){
    override fun convert(holder: VBViewHolder<ItemProblemPicVideoBinding>, item: String) {
        holder.vb.let {
            ImageLoader.load(context,item,it.imProblemPicVideo)
            it.imPlayVideoDesc.visibility = View.GONE

            // The viewer list always holds one entry built from simple.imageUrl, whichever item
            // was tapped. holder.layoutPosition is still passed as the start index.
            it.root.setOnClickListener {
                //大图查看
                val photos = mutableListOf(
                    PicBo().apply {
                        url = simple.imageUrl
                    }
                )
                IntentUtils.goToViewImage(
                    dialog.context as Activity,
                    itemBinding.recPicList,
                    photos,
                    false,
                    holder.layoutPosition,
                    intArrayOf()
                )
            }
        }
    }
}
