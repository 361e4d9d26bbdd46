/*
 * Binds album models into a sticky-header grid whose sections are runs of items with the same
 * type. Each cell is half the screen width and shows the album name and up to three cover images,
 * or a fixed "add" tile when the model's id is ADD_ALBUM. Header ids come from each item's type,
 * and the span lookup installed in onAttachedToRecyclerView uses them to widen the last cell of an
 * odd-sized section. Taps and long presses go to the listener set through setListener; with no
 * listener set, taps do nothing.
 */
package com.teldatro.lib_picture_center.adapter

import android.app.Activity
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.databinding.ItemPicAlbumAdapterBinding
import com.teldatro.lib_picture_center.databinding.PicturesCenterGridHeaderBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.piccenter.PicAlbumModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils

class PicAlbumAdapter(activity: Activity?) : BaseRecyclerViewAdapter<PicAlbumModel>(activity), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Read once at construction, so each cell's width is fixed at point.x / 2; a 1080 px wide
     * screen gives 540 px cells.
     */
    private val point: Point = DeviceUtils.getScreenSize(activity)
    private var mClickListener: OnAlbumItemClickListener? = null
    private val ROUND_SIZE = 10

    /**
     * Passing null turns off click callbacks, but long presses are still consumed because their
     * handler always returns true.
     */
    fun setListener(clickListener: OnAlbumItemClickListener?) {
        this.mClickListener = clickListener
    }

    interface OnAlbumItemClickListener {
        fun onNormalClick(position: Int)
        fun onLongClick(position: Int)
        fun onAddClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPicAlbumAdapterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PicAlbumViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Fresh params on every bind set the cell width, so a recycled holder never keeps an older
        // width.
        val params = RelativeLayout.LayoutParams(point.x / 2, RelativeLayout.LayoutParams.WRAP_CONTENT)
        (holder as PicAlbumViewHolder).binding.picAlbumLlRoot.layoutParams = params
        holder.binding.picAlbumTvName.text = mList[position].name
        // The sentinel id replaces the covers with a fixed drawable in the front image and hides
        // the other two, so only one image shows for the add tile.
        if (ADD_ALBUM == mList[position].id) {
            holder.binding.picAlbumIvBg2.setImageResource(R.drawable.tpzx_xjxc)
            holder.binding.picAlbumTvPicnum.text = ""
            holder.binding.picAlbumIvBg.visibility = View.GONE
            holder.binding.picAlbumIvBg1.visibility = View.GONE
        } else {
            holder.binding.picAlbumTvPicnum.text = ""
            // Covers come from a single ';'-separated string, so "a.jpg;b.jpg" yields two URLs and
            // a null pic_url takes the branch that loads an empty string into all three images.
            val picUrls = (if (mList[position].pic_url != null) mList[position].pic_url.split(";".toRegex()).toTypedArray() else null)
            holder.binding.picAlbumIvBg.visibility = View.VISIBLE
            holder.binding.picAlbumIvBg1.visibility = View.VISIBLE
            when {
                // The first three URLs fill the front, middle and back images in that order. Slots
                // without a URL are loaded with an empty string instead of keeping what the
                // holder last showed.
                picUrls != null && picUrls.isNotEmpty() -> when (picUrls.size) {
                    1 -> {
                        ImageLoader.load(mActivity, picUrls[0], holder.binding.picAlbumIvBg2)
                        ImageLoader.load(mActivity, "", holder.binding.picAlbumIvBg1)
                        ImageLoader.load(mActivity, "", holder.binding.picAlbumIvBg)
                    }
                    2 -> {
                        ImageLoader.load(mActivity, picUrls[0], holder.binding.picAlbumIvBg2)
                        ImageLoader.load(mActivity, picUrls[1], holder.binding.picAlbumIvBg1)
                        ImageLoader.load(mActivity, "", holder.binding.picAlbumIvBg)
                    }
                    3 -> {
                        ImageLoader.load(mActivity, picUrls[0], holder.binding.picAlbumIvBg2)
                        ImageLoader.load(mActivity, picUrls[1], holder.binding.picAlbumIvBg1)
                        ImageLoader.load(mActivity, picUrls[2], holder.binding.picAlbumIvBg)
                    }
                    else -> {
                        // With four or more URLs, any URL after the third is ignored.
                        ImageLoader.load(mActivity, picUrls[0], holder.binding.picAlbumIvBg2)
                        ImageLoader.load(mActivity, picUrls[1], holder.binding.picAlbumIvBg1)
                        ImageLoader.load(mActivity, picUrls[2], holder.binding.picAlbumIvBg)
                    }
                }
                else -> {
                    ImageLoader.load(mActivity, "", holder.binding.picAlbumIvBg2)
                    ImageLoader.load(mActivity, "", holder.binding.picAlbumIvBg1)
                    ImageLoader.load(mActivity, "", holder.binding.picAlbumIvBg)
                }
            }
        }
        holder.itemView.setOnClickListener {
            if (mClickListener != null) {
                // The id is read from mList when the tap happens, using the position captured when
                // the holder was bound.
                if (ADD_ALBUM == mList[position].id) {
                    mClickListener!!.onAddClick()
                } else {
                    mClickListener!!.onNormalClick(position)
                }
            }
        }
        holder.itemView.setOnLongClickListener{
            if (null != mClickListener) {
                // Long presses reach the listener only for real albums whose type is not "1"; the
                // add tile and type "1" items do nothing.
                if (ADD_ALBUM != mList[position].id) {
                    if ("1" != mList[position].type) {
                        mClickListener!!.onLongClick(position)
                    }
                }
            }
            true
        }
    }

    inner class PicAlbumViewHolder (var binding: ItemPicAlbumAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The span lookup is installed only for a GridLayoutManager; any other layout manager keeps
     * its own sizing.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager is GridLayoutManager) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The last item in the whole list always takes one span, because there is no
                    // next item to compare headers with.
                    val nextPosition = position + 1
                    if (nextPosition >= itemCount) {
                        return 1
                    }
                    val curHeaderId = getHeaderId(position)
                    val nextHeaderId = getHeaderId(nextPosition)
                    // Last item of a section with an odd count spans both columns
                    if (curHeaderId != nextHeaderId) {
                        // Example: three items of type 2 at positions 0 to 2, then type 3 at
                        // position 3. At position 2 the header changes, the count is 3, and 3 % 2
                        // = 1, so that cell takes two spans.
                        return when (getSectionNum(position) % 2) {
                            0 -> 1
                            1 -> 2
                            else -> 1
                        }
                    }
                    return 1
                }
            }
        }
    }


    /**
     * Counts every entry of list whose numeric type equals this position's header id, so each call
     * scans the whole list.
     */
    fun getSectionNum(position: Int): Int {
        var index = 0
        for (obj in list) {
            // type is converted with toLong, so a type must be numeric text to be compared here.
            if (obj.type.toLong() == getHeaderId(position)) {
                index++
            }
        }
        return index
    }

    override fun getHeaderId(position: Int): Long {
        // A position of -1 maps to the header id -1 and does not index mList.
        return if (position == -1) {
            -1
        } else mList[position].type.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = PicturesCenterGridHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PicHeadViewHolder(binding)
    }
    inner class PicHeadViewHolder (var binding: PicturesCenterGridHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The header text is the titleName of the item at the position the sticky-header library
     * passes in.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PicHeadViewHolder).binding.picturesCenterGridHeaderText.text = mList[position].titleName
    }


    companion object {
        /**
         * A model whose id equals this value is drawn as the add tile, and tapping it calls
         * onAddClick instead of onNormalClick.
         */
        const val ADD_ALBUM = -99
    }
}
