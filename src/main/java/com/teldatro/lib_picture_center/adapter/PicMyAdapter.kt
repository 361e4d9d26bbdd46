/*
 * Shows PicMyBean items in a four-column grid of square cells under sticky section headers,
 * reaching views through view binding. The header id is each item's section; the span lookup finds
 * the last item of each section and stretches it across the rest of its row, using getSectionNum
 * for the section size, so each section starts on a fresh row. Cells with a thumbnail url load it
 * rounded, and taps on the picture go to OnClickPictureListener with the bound position. Unlike
 * the home grid there is no selection or edit mode.
 */
package com.teldatro.lib_picture_center.adapter

import android.app.Activity
import android.graphics.Point
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_picture_center.databinding.ItemPiccenterhomeBinding
import com.teldatro.lib_picture_center.databinding.PicturesCenterGridHeaderBinding
import com.teldatro.lib_picture_center.listener.OnClickPictureListener
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.piccenter.PicMyBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.socks.library.KLog

class PicMyAdapter(activity: Activity?) : BaseRecyclerViewAdapter<PicMyBean>(activity),StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{

    /**
     * Screen size read once at construction; its x width sets every cell's size.
     */
    private val point:Point

    private var onClickPictureListener : OnClickPictureListener? = null

    //宫格间距
    private var itemSpacingPx = 0




    init {
        point = DeviceUtils.getScreenSize(activity)
    }

    fun setListener( onClickPictureListener: OnClickPictureListener?) {
        this.onClickPictureListener = onClickPictureListener
    }

    /**
     * 设置宫格间距
     * @param spacingDp 间距，单位 dp
     */
    fun setGridItemSpacing(spacingDp: Int) {
        // Density falls back to 1 without an activity, and the dp product is truncated, e.g. 3 dp
        // at density 2.75 gives 8 px.
        val density = mActivity?.resources?.displayMetrics?.density ?: 1f
        itemSpacingPx = (spacingDp * density).toInt()
    }

    override fun getHeaderId(position: Int): Long {
        return if (position == -1) {
            -1
        } else {
            // The result is forced non-null, so a null list or a null section throws here.
            mList?.get(position)?.section?.toLong()!!
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =PicturesCenterGridHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PicHeadViewHolder(binding)
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as PicHeadViewHolder
        // The header shows the title of the item at the given position.
        holder.binding.picturesCenterGridHeaderText.text = mList!![position].title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       val binding = ItemPiccenterhomeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PicCenterHomeViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as PicCenterHomeViewHolder

        val layoutParams = holder.binding.fmRoot.layoutParams
        layoutParams?.let {
            // Five gaps for four columns, the outer two and three between cells; e.g. a 720 px
            // width with 8 px spacing gives (720 - 40) / 4 = 170 px squares.
            val totalSpacing = itemSpacingPx * (4 + 1) // 5 个间距
            val itemWidth = (point.x - totalSpacing) / 4
            it.height = itemWidth
            it.width = itemWidth
            holder.binding.fmRoot.layoutParams = it
        }
        val url = mList[position].thumbnailUrl
        // The load happens and the tag is hidden only for a non-empty url. Otherwise the image
        // is cleared and the tag is shown.
        if(!TextUtils.isEmpty(url)) {
            var uri = Uri.parse(url)
            ImageLoader.loadRound(holder.binding.myImageView.context,uri,holder.binding.myImageView,15)
            holder.binding.picCenterIvTag.visibility = View.GONE
        } else {
            holder.binding.myImageView.setImageDrawable(null)
            holder.binding.picCenterIvTag.visibility = View.VISIBLE
        }
        // The listener captures the position as bound here and reports it without changing any
        // state.
        holder.binding.myImageView.setOnClickListener {
            onClickPictureListener?.onWatchBigPic(position)
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager is GridLayoutManager) {
            val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The last item in the whole list always spans one column.
                    val finalSpacing = position+1
                    if (finalSpacing >= itemCount)
                    {
                        KLog.d("PicCenterHomeAdapter","postion:" + position + " itemCount:" + itemCount)
                        return 1
                    }
                    // The last item of a section spans 4 - (size mod 4) + 1 columns to fill its
                    // row; e.g. a section of 5 has remainder 1, so its last item sits alone and
                    // spans all 4 columns, while remainder 0 leaves span 1.
                    return if (getHeaderId(position) != getHeaderId(finalSpacing)) {
                        val num = getSectionNum(position)
                        val m = num % 4
                        KLog.d("PicCenterHomeAdapter","postion:" + position + " num:" + num + " 余数" + m)
                        if (m == 0) {
                            1
                        } else if (m == 1) {
                            4
                        } else if (m== 2) {
                            3
                        } else if (m == 3) {
                            2
                        }else{
                            1
                        }
                    } else{
                        1
                    }
                }
            }
        }
    }

    //获取到某个section 对应的数量
    fun getSectionNum(position: Int):Int{
        var num = 0
        // Counts the contiguous run of items with the header id of position that includes
        // position: a non-matching item before position resets the count, and the loop stops at
        // the first section change past position; e.g. sections 1, 2, 2, 1, 1 with position 3 give
        // 2.
        for (i in 0 until itemCount){
            if (null != mList && mList[i]?.section?.toLong() == getHeaderId(position)){
                num++
                val finalspacing = i+1
                if (finalspacing < itemCount)
                    if (getHeaderId(finalspacing) != getHeaderId(position) && finalspacing>position)
                        break
            }else if(i<position){
                num = 0
            }
        }
        return num
    }

    /**
     * Wraps the cell binding; its fmRoot is resized on every bind.
     */
    inner class PicCenterHomeViewHolder : RecyclerView.ViewHolder {
        var binding: ItemPiccenterhomeBinding

        constructor(binding: ItemPiccenterhomeBinding) : super(binding.root) {
            this.binding = binding
        }
    }




    inner class PicHeadViewHolder(var binding: PicturesCenterGridHeaderBinding) : RecyclerView.ViewHolder(binding.root)

}
