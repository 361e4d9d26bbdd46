/*
 * Builds square image and video tiles from TaskAttach items, each with an optional creator line
 * and a status label taken from the item's taskAttachStatus. Videos get a play icon and an image
 * URL with a fixed suffix; other items load their url as is. Tile width and the creator flag are
 * fixed by the constructor, and image taps report the tile position through
 * OnClickPictureListener.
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

class TaskPicVideoOnlyStatusAdapter(activity: Activity?,
                              private val onClickPictureListener: OnClickPictureListener,
                              private val picWidth: Int, private val needShowCreator: Boolean) :BaseRecyclerViewAdapter<TaskAttach>(activity){
    /**
     * A shared HH_MM_SS formatter in the device locale, reused for every createTime.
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
            // Every bind replaces the root params with a picWidth square plus a dp_4 top margin.
            fmRoot.layoutParams = LinearLayout.LayoutParams(picWidth, picWidth).apply {
                setMargins(0,mActivity.resources.getDimensionPixelSize(R.dimen.dp_4),0,0)
            }
            myImageView.setOnClickListener{
                // The position is the one captured when this tile was bound.
                onClickPictureListener.onWatchBigPic(position)
            }
            val photo = mList[position]
            var uri = photo.url
            if(photo.isVideo == 1){ // 若是视频 则显示第一帧
                picCenterIvPlay.visibility = View.VISIBLE
                // Appended after '?', so it suits a url with no query part of its own.
                uri += "?spm=wdz&x-oss-process=video/snapshot,t_1000,f_jpg,w_100,h_100,m_fast,ar_auto"
            }else{
                picCenterIvPlay.visibility = View.GONE
            }
            val mUri = Uri.parse(uri)
            ImageLoader.load(myImageView.context,mUri,myImageView)

                // The tag overlay stays hidden for all items.
                picCenterIvTag.visibility = View.GONE

            // Creator name and time are toggled together by the constructor flag.
            if(needShowCreator){
                tvName.visibility = View.VISIBLE
                tvTime.visibility = View.VISIBLE
                tvName.text = photo.creator
                tvTime.text = sdf.format(photo.createTime)
            }else{
                tvName.visibility = View.GONE
                tvTime.visibility = View.GONE
            }

            // The label is made visible here; an unknown status hides it again below.
            tvStatus.visibility = View.VISIBLE
            // Only statuses 1, 2 and 3 set the label's text and background. Any other value hides
            // the label.
            when(photo.taskAttachStatus){

                // Each status branch sets both text and background, so a recycled tile never pairs
                // one item's label with another item's color.
                1 -> {
                    tvStatus.text = mActivity.getString(R.string.lib_task_task_refuse) //目标审核拒绝
                    tvStatus.setBackgroundResource(R.drawable.bg_radius_4_de2727)

                }
                2 -> {
                    tvStatus.text = mActivity.getString(R.string.lib_task_pending_audit_filter)//目标待审核

                    tvStatus.setBackgroundResource(R.drawable.bg_radius_4_ff9900)
                }
                3 -> {
                    tvStatus.text = mActivity.getString(R.string.lib_task_completed)//目标完成
                    tvStatus.setBackgroundResource(R.drawable.bg_radius_4_000)
                }
                else -> tvStatus.visibility = View.GONE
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
