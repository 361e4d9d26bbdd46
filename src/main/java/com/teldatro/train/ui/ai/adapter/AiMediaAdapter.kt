/*
 * Shows a list of media URL strings as thumbnails, choosing the layout for each item from the type
 * that Utils.checkLinkTypeByExtension reports. Image items load the decoded URL into the
 * thumbnail. Video items show a black cover with a play icon and load nothing. Any other type is
 * treated as an image with ".jpg" appended. Every branch routes a tap to the attachment reader
 * activity, passing the URL in a "URL" bundle entry.
 */
package com.teldatro.train.ui.ai.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemAiMediaContentBinding
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.net.URLDecoder

class AiMediaAdapter(activity: Activity) : BaseRecyclerViewAdapter<String>(activity) {

    inner class ViewHolder(val binding: ItemAiMediaContentBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun updateDetail(position: Int) {
            val item = getItem(position)

            when (Utils.checkLinkTypeByExtension(item)) {
                "image" -> {
                    //显示图片
                    binding.cvMediaContainer.visibility = View.VISIBLE
                    binding.ivMedia.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF5E5E5E))
                    // The URL is decoded as UTF-8 only for loading, while the tap handler passes
                    // the undecoded string on. URLDecoder also turns "+" into a space, so
                    // "a%20b+c.png" loads as "a b c.png".
                    binding.ivMedia.loadImage(URLDecoder.decode(item, "UTF-8"))
                    binding.ivMediaPlay.visibility = View.GONE
                    itemView.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("URL", item)
                        OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
                    }
                }

                "video" -> {
                    //显示黑色封面
                    binding.cvMediaContainer.visibility = View.VISIBLE
                    // The play icon and black background are what set video rows apart, and no
                    // image load is made for them.
                    binding.ivMediaPlay.visibility = View.VISIBLE
                    binding.ivMedia.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black))
                    // As in the image branch, the listener is replaced on each bind, so a reused
                    // row opens its current item.
                    itemView.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("URL", item)
                        OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
                    }
                }

                else -> {
                    //显示图片
                    binding.cvMediaContainer.visibility = View.VISIBLE
                    binding.ivMedia.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF5E5E5E))
                    // The suffix is added before decoding, so an item ending "a%20b" loads a URL
                    // ending "a b.jpg".
                    binding.ivMedia.loadImage(URLDecoder.decode( "$item.jpg", "UTF-8"))
                    binding.ivMediaPlay.visibility = View.GONE
                    itemView.setOnClickListener {
                        val bundle = Bundle()
                        // The reader is given the item with ".jpg" appended.
                        bundle.putString("URL", "$item.jpg")
                        OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
                ItemAiMediaContentBinding.inflate(LayoutInflater.from(mActivity), parent, false);
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }
}
