/*
 * Binds the main feed's content cards: a cover image, an optional title, the author's avatar and
 * name, and a like counter. A video cover is loaded as a still frame rendered by the server and
 * gets a video badge. An image cover loads directly, and a blank URL clears the image. Tapping the
 * cover opens ContentDetailActivity with the post id. Tapping the like icon updates the model and
 * the counter, then reports the pre-tap state through ContentClick.
 */
package com.teldatro.zeropage.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_zero_page.R
import com.teldatro.lib_zero_page.databinding.ItemContentLayoutBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.zeropage.activity.ContentDetailActivity
import com.teldatro.zeropage.model.ZeroContentModel

class ZeroMainAdapter(val activity: Activity, val callback: ContentClick) :
    BaseRecyclerViewAdapter<ZeroContentModel>(activity) {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ContentViewHolder
        val model = mList[position]
        //视频取首帧截图作为封面
        if (!StringUtils.isBlank(model.thumbUrl)) {
            if (FileTypeUtils.isVideoFile(model.thumbUrl!!)) {
                holder.binding.ivVideoTag.visibility = View.VISIBLE
                // Requests a still frame from the storage service's video processing instead of
                // the video itself, so the image loader receives a picture.
                val thumbUrl = model.thumbUrl + "?x-oss-process=video/snapshot,t_1,m_fast"
                ImageLoader.loadRound(activity, thumbUrl, holder.binding.ivPic, DensityUtils.dip2px(activity, 8f))
            } else {
                holder.binding.ivVideoTag.visibility = View.GONE
                ImageLoader.loadRound(activity, model.thumbUrl, holder.binding.ivPic, DensityUtils.dip2px(activity, 8f))
            }
        } else {
            holder.binding.ivVideoTag.visibility = View.GONE
            // Clearing the drawable stops a recycled holder from showing the previous card's
            // cover.
            holder.binding.ivPic.setImageDrawable(null)
        }
        holder.binding.tvTitle.text = model.title
        // A blank title is set to GONE, which also frees its layout space rather than leaving an
        // empty line.
        if (StringUtils.isBlank(model.title)) {
            holder.binding.tvTitle.visibility = View.GONE
        } else {
            holder.binding.tvTitle.visibility = View.VISIBLE
        }
        ImageLoader.loadCircle(activity, model.userThumbUrl, holder.binding.ivIco, R.drawable.ico_default_avatar)
        holder.binding.tvName.text = model.userName
        holder.binding.ivLike.isSelected = model.hasLike == true
        holder.binding.tvLikeMum.text = model.likeCount.toString()
        holder.binding.ivPic.setOnClickListener {
            val bundle = Bundle()
            // The post id goes under the INTENT_TAG key, the same key the comment adapters use for
            // user ids.
            bundle.putInt("INTENT_TAG", model.id)
            IntentUtils.readyGo(activity, ContentDetailActivity::class.java, bundle)
        }
        holder.binding.ivLike.setOnClickListener {
            // Unlike the comment adapters, this changes likeCount directly and recomputes the text
            // from the displayed number. A liked card showing 8 gives model 7 and text 7; the
            // callback gets true, and the icon then becomes unselected.
            if (holder.binding.ivLike.isSelected) {
                model.likeCount--
                holder.binding.tvLikeMum.text =
                    (holder.binding.tvLikeMum.text.toString().toInt() - 1).toString()
            } else {
                model.likeCount++
                holder.binding.tvLikeMum.text =
                    (holder.binding.tvLikeMum.text.toString().toInt() + 1).toString()
            }
            callback.likeClick(holder.binding.ivLike.isSelected, model.id)
            holder.binding.ivLike.isSelected = !holder.binding.ivLike.isSelected
            model.hasLike = holder.binding.ivLike.isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemContentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(binding)
    }

    /**
     * 管理器
     */
    private inner class ContentViewHolder(var binding: ItemContentLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


    interface ContentClick {
        fun likeClick(hasLike: Boolean, postId: Int)
    }

}
