/*
 * Fills a grid of square tiles from TaskAttach items. Each tile loads the item's image through
 * ImageLoader, and videos get a play icon and a changed URL; the creator and creation time are
 * shown only if the constructor asks for them. Tile size and the creator flag are fixed per
 * adapter, and a tap on the image reports the tile position to OnClickPictureListener.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemPicVideoAdapterBinding
import com.teldatro.libtask.listener.OnClickPictureListener
import com.teldatro.model.calendar.TaskAttach
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import java.text.SimpleDateFormat
import java.util.Locale

class TaskPicVideoOnlyAdapter(activity: Activity?,
                              private val onClickPictureListener: OnClickPictureListener,
                              private val picWidth: Int, private val needShowCreator: Boolean) :BaseRecyclerViewAdapter<TaskAttach>(activity){
    /**
     * A single formatter shared by all binds, using the HH_MM_SS pattern and the device locale.
     */
    private val sdf = SimpleDateFormat(DateChangeUtils.DateStyle.HH_MM_SS.value, Locale.getDefault())
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_pic_video_adapter,parent,false)
        return PicCenterHomeViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder here only returns PicCenterHomeViewHolder.
        val picCenterHomeViewHolder = holder as PicCenterHomeViewHolder
        picCenterHomeViewHolder.binding.run {
            // Every bind replaces the root's layout params with a picWidth square and a dp_4 top
            // margin, which spaces the grid rows apart.
            fmRoot.layoutParams = LinearLayout.LayoutParams(picWidth, picWidth).apply {
                setMargins(0,mActivity.resources.getDimensionPixelSize(R.dimen.dp_4),0,0)
            }
            myImageView.setOnClickListener{
                // Reports the position captured at bind time.
                onClickPictureListener.onWatchBigPic(position)
            }
            val photo = mList[position]
            var uri = photo.url
            if(photo.isVideo == 1){ // 若是视频 则显示第一帧
                picCenterIvPlay.visibility = View.VISIBLE
                // The suffix starts with '?', so it is written for a url with no query part of its
                // own; image urls load unchanged.
                uri += "?spm=wdz&x-oss-process=video/snapshot,t_1000,f_jpg,w_100,h_100,m_fast,ar_auto"
            }else{
                picCenterIvPlay.visibility = View.GONE
            }
            val mUri = Uri.parse(uri)
            ImageLoader.load(myImageView.context,mUri,myImageView)

                // The tag overlay is hidden for every item.
                picCenterIvTag.visibility = View.GONE

            // Creator name and time are shown or hidden together.
            if(needShowCreator){
                tvName.visibility = View.VISIBLE
                tvTime.visibility = View.VISIBLE
                tvName.text = photo.creator
                tvTime.text = sdf.format(photo.createTime)
            }else{
                tvName.visibility = View.GONE
                tvTime.visibility = View.GONE
            }
        }

    }

    inner class PicCenterHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding :ItemPicVideoAdapterBinding
         init {
            binding = ItemPicVideoAdapterBinding.bind(itemView)
         }
    }
}
