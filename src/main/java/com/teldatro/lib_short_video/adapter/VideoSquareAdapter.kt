/*
 * Binds RecordsModel items to cards that show a rounded cover image, an avatar and the display
 * name, and reports row taps through ICallBack. The host registers the listener with
 * setOnItemClick, and before that taps do nothing. Every bind reads its values from the base
 * adapter's list at the bound position.
 */
package com.teldatro.lib_short_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_short_video.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleImageView

class VideoSquareAdapter(private val activity: Activity) :
        BaseRecyclerViewAdapter<RecordsModel>(activity) {
    var mCallBack: ICallBack? = null

    fun setOnItemClick(callBack: ICallBack?) {
        mCallBack = callBack
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.view_video_square, parent, false)
        return VideoSquareViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as VideoSquareViewHolder, position)
    }


    /**
     * Loads the cover with ImageLoader.loadRound and a radius argument of 5, then picks the avatar
     * source.
     */
    private fun bindContent(holder: VideoSquareViewHolder, position: Int) {
        // 封面图
        ImageLoader.loadRound(activity, list[position].picUrl, holder.ivBg, 5)
        // A blank thumbUrl falls back to the bundled my_face drawable, so a recycled holder
        // doesn't keep the previous avatar.
        if (!StringUtils.isBlank(list[position].thumbUrl)) {
            ImageLoader.loadRound(activity, list[position].thumbUrl, holder.ivAvatar, 5)
        } else {
            holder.ivAvatar.loadImage(R.drawable.my_face)
        }

        // The view named tvPraiseCount receives the display name, not a count.
        holder.tvPraiseCount.text = list[position].showName

        // The listener is on the row. It passes the whole list plus the index, not
        // just the tapped item, and does nothing when no callback is set.
        holder.itemView.setOnClickListener {
            mCallBack?.let { it.onItemClick(list, position) }
        }
    }

    inner class VideoSquareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBg: ImageView = itemView.findViewById(R.id.iv_bg)
        val ivAvatar: CircleImageView = itemView.findViewById(R.id.iv_avatar)
        val tvPraiseCount: TextView = itemView.findViewById(R.id.tv_praise_count)
    }

    /**
     * Implementations get the full list and the index, so they can move across neighbouring items
     * as well as the tapped one.
     */
    interface ICallBack {
        fun onItemClick(list: List<RecordsModel>, position: Int)
    }

}
