/*
 * Shows saved task pictures and videos as square tiles, each with a thumbnail, a play badge for
 * videos and a selection toggle. Binding reads each TaskSaveExecutorPicVideoBean from the base
 * adapter's list, picks a thumbnail address, loads it with ImageLoader and wires two taps to
 * OnClickPictureListener. A tile tap asks for the full view, and a toggle tap flips the bean's
 * select flag in place. Because the flag lives on the bean, the selection survives view recycling,
 * and the host can read it back from the list after onSelect.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemSavePicVideoAdapterBinding
import com.teldatro.model.calendar.TaskSaveExecutorPicVideoBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

/**
 * picWidth is a pixel size used as both the width and the height of every tile.
 */
class TaskSavePicVideoAdapter(activity: Activity, private val onClickPictureListener: OnClickPictureListener, private val picWidth: Int)
    : BaseRecyclerViewAdapter<TaskSaveExecutorPicVideoBean>(activity) {

    /**
     * onWatchBigPic receives the tapped position and its bean. onSelect receives only the
     * position, and is called after bean.select has already been flipped and the icon redrawn.
     */
    interface OnClickPictureListener {
        fun onWatchBigPic(position: Int, bean: TaskSaveExecutorPicVideoBean)
        fun onSelect(position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_save_pic_video_adapter, parent, false)
        return PicCenterHomeViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val myViewHolder = holder as PicCenterHomeViewHolder
        val fmRoot = myViewHolder.binding.fmRoot

        // Fresh params are built on each bind, so a recycled holder always gets the square size
        // and the dp_4 top margin. The params type must match the RelativeLayout that holds
        // fmRoot.
        val params = RelativeLayout.LayoutParams(picWidth, picWidth)
        params.setMargins(0, mActivity.resources.getDimensionPixelSize(R.dimen.dp_4), 0, 0)
        fmRoot.layoutParams = params

        myViewHolder.binding.fmRoot.setOnClickListener {
            onClickPictureListener.onWatchBigPic(position, mList[position])
        }

        val imageUrl: String
        val bean = mList[position]
        // Only an isVideo value of exactly 1 counts as a video; any other value takes the picture
        // branch.
        if (bean.isVideo == 1) {
            myViewHolder.binding.picCenterIvPlay.visibility = View.VISIBLE
            // 没有封面图时截取视频第一秒作为缩略图
            imageUrl = if (StringUtils.isEmpty(bean.surfacePlot)) {
                "${bean.url}?spm=wdz&x-oss-process=video/snapshot,t_1000,f_jpg,w_100,h_100,m_fast,ar_auto"
            } else {
                bean.surfacePlot
            }
        } else {
            // The badge is reset here because a recycled holder may last have shown a video.
            myViewHolder.binding.picCenterIvPlay.visibility = View.GONE
            imageUrl = bean.url
        }

        val uri = Uri.parse(imageUrl)
        ImageLoader.load(myViewHolder.binding.myImageView.context, uri, myViewHolder.binding.myImageView)
        // This adapter never shows the tag view, so it is hidden on every bind.
        myViewHolder.binding.picCenterIvTag.visibility = View.GONE

        // The icon is drawn from the bean's current flag on each bind, so a recycled row shows its
        // own item's state.
        setSelectPic(myViewHolder.binding.ivSelect, bean.select)
        myViewHolder.binding.ivSelect.setOnClickListener {
            // The flag is flipped and the icon redrawn directly, with no notify call, before the
            // listener is told.
            bean.select = !bean.select
            setSelectPic(myViewHolder.binding.ivSelect, bean.select)
            onClickPictureListener.onSelect(position)
        }
    }

    /**
     * Picks the selected or the unselected drawable to match the flag.
     */
    private fun setSelectPic(imageView: ImageView, isSelect: Boolean) {
        if (isSelect) {
            imageView.setImageResource(R.drawable.ico_crm_selected)
        } else {
            imageView.setImageResource(R.drawable.ico_crm_unselect)
        }
    }

    /**
     * The view binding is created once per holder, so binds reuse it instead of looking views up
     * again.
     */
    inner class PicCenterHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemSavePicVideoAdapterBinding = ItemSavePicVideoAdapterBinding.bind(itemView)
    }
}
