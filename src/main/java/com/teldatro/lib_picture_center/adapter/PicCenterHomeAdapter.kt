/*
 * Shows pictures in a four-column grid with sticky section headers, sizing every cell as a square
 * from the screen width and a spacing given in dp. Each item's section number serves as its header
 * id, and the span lookup stretches the last item of each section so the next section starts on a
 * new row, using getSectionNum to count that section. In edit mode each cell shows a tag icon
 * whose taps, like taps on the picture, are passed to OnClickPictureListener with the bound
 * position. mutiSelect toggles an item, keeps its isSelect flag and selectIdMap in step and hands
 * the map to OnPicSelectListener; setMode clears both.
 */
package com.teldatro.lib_picture_center.adapter

import android.app.Activity
import android.graphics.Point
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.listener.OnClickPictureListener
import com.teldatro.lib_picture_center.listener.OnPicSelectListener
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.Pictures
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.socks.library.KLog

class PicCenterHomeAdapter(activity: Activity?) : BaseRecyclerViewAdapter<Pictures>(activity),StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{

    /**
     * Screen size read once at construction; its x width drives every cell's size in
     * onBindViewHolder.
     */
    private val point:Point

    //宫格间距
    private var itemSpacingPx = 0


    private var listener :OnPicSelectListener? =null

    private var onClickPictureListener :OnClickPictureListener? =null

    /**
     * Decides whether cells show the selection tag icon; changed only through setMode.
     */
    private var isEditMode = false

    /**
     * Selected pictures keyed by id, kept in step with each item's isSelect flag by mutiSelect and
     * emptied by setMode.
     */
    val selectIdMap = HashMap<String, Pictures>()

    init {
        point = DeviceUtils.getScreenSize(activity)
    }

    fun setListener(listener: OnPicSelectListener?, onClickPictureListener: OnClickPictureListener?) {
        this.listener = listener
        this.onClickPictureListener = onClickPictureListener
    }

    /**
     * 设置宫格间距
     * @param spacingDp 间距，单位 dp
     */
    fun setGridItemSpacing(spacingDp: Int) {
        // Without an activity the density falls back to 1, so dp is used as px; the product is
        // truncated, e.g. 3 dp at density 2.75 gives 8.25, stored as 8 px.
        val density = mActivity?.resources?.displayMetrics?.density ?: 1f
        itemSpacingPx = (spacingDp * density).toInt()
    }

    fun setMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        // Switching mode in either direction drops every selection; rows already on screen show
        // the new mode only once they are bound again.
        selectIdMap.clear()
        mList.forEach {
            it?.isSelect = false
        }
    }


    /**
     * 切换某个条目的选中状态
     */
    fun mutiSelect(position: Int) {
        // A selected item is unselected and removed from the map, an unselected one is selected
        // and added; items with a null id are keyed by an empty string, so they share one map
        // entry.
        if (mList[position]?.isSelect == true) {//已经选中了
            mList[position]?.isSelect = false
            selectIdMap.remove(mList[position]?.id ?: "")
        } else {
            mList[position]?.isSelect = true
            selectIdMap.put(mList?.get(position)?.id ?: "",mList[position]!!)
        }
        // Only this row is rebound, then the listener receives the whole current map rather than
        // just the changed item.
        notifyItemChanged(position)
        listener?.onPicMutiSelect(selectIdMap)
    }


    companion object {
        const val ID_ADD = "id_add"

        const val TAG = "PicCenterHomeAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_piccenterhome, parent, false)
        return PicCenterHomeViewHolder(inflate)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        var holder = viewHolder as PicCenterHomeViewHolder

        val layoutParams = holder.frameLayout.layoutParams
        layoutParams?.let {
            // Four columns with gaps on both outer sides and between cells make five gaps; e.g. a
            // 1080 px screen with 10 px spacing gives (1080 - 50) / 4 = 257 px square cells.
            val totalSpacing = itemSpacingPx * (4 + 1) // 5 个间距
            val itemWidth = (point.x - totalSpacing) / 4
            it.height = itemWidth
            it.width = itemWidth
            holder.frameLayout.layoutParams = it
        }

        // Both listeners capture the position as bound here and only report it to
        // OnClickPictureListener without changing any state themselves.
        holder.ivTag.setOnClickListener {
            onClickPictureListener?.onMutiSelect(position)
        }
        holder.mImageView.setOnClickListener {
            onClickPictureListener?.onWatchBigPic(position)
        }

        // The tag icon is visible only in edit mode, and its drawable follows the item's isSelect
        // flag.
        if (isEditMode) {
            holder.ivTag.visibility = View.VISIBLE
            if (mList[position].isSelect)//已经选中了
            {
                holder.ivTag.setImageResource(R.drawable.tpzx_photo_selected)
            }else{
                holder.ivTag.setImageResource(R.drawable.tpzx_photo_normal)
            }
        } else {
            holder.ivTag.visibility = View.GONE
        }

        val url = mList[position].thumbnailUrl

        // Type 0 loads thumbnailUrl with the play icon hidden; any other type shows the play icon
        // and loads thumbPath instead.
        if(mList[position].type ==0)
        {
            holder.play.visibility = View.GONE
            loadRoundImage(holder.mImageView,url)
        }else{
            try {
                holder.play.visibility =  View.VISIBLE
                loadRoundImage(holder.mImageView,mList[position]?.thumbPath)
            }catch (e:NullPointerException)
            {
                e.printStackTrace()
            }
        }
    }

    private fun loadRoundImage(imageView: ImageView, url: String?) {
        // A null url and an empty url are handled the same way.
        val finalUrl = url?.takeIf { it.isNotEmpty() }

        // 1) 只要传空就清空一次，避免复用残留
        if (finalUrl == null) {
            imageView.tag = null
            imageView.setImageDrawable(null)
            return
        }

        // 2) 打标签并「延迟一帧 + 校验」，彻底屏蔽回收后的旧加载
        imageView.tag = finalUrl
        imageView.post {
            // If the view was rebound to another url or cleared before this runnable runs, its tag
            // no longer matches and the load is skipped.
            if (imageView.tag == finalUrl) {
                ImageLoader.loadRound(imageView.context, Uri.parse(finalUrl), imageView, 15)
            }
        }
    }

    /**
     * Holds the cell root that is resized on each bind, the picture, the selection tag icon and
     * the play icon.
     */
    inner class PicCenterHomeViewHolder : RecyclerView.ViewHolder {
        var mImageView : ImageView
        var frameLayout : FrameLayout
        var ivTag : ImageView
        var play: ImageView

        constructor(itemView: View) : super(itemView) {
            mImageView = itemView.findViewById(R.id.my_image_view)
            frameLayout = itemView.findViewById(R.id.fm_root)
            ivTag = itemView.findViewById(R.id.pic_center_iv_tag)
            play = itemView.findViewById(R.id.pic_center_iv_play)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        //如果是网格布局的话，就要实行这个方法，保证有header的那一行占满全屏
        if (recyclerView.layoutManager is GridLayoutManager) {
            val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager?
            gridLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The last item in the whole list always spans one column and is never
                    // stretched.
                    val finalSpacing = position+1
                    if (finalSpacing >= itemCount)
                    {
                        KLog.d(TAG,"postion:" + position + " itemCount:" + itemCount)
                        return 1
                    }
                    // An item whose next neighbour has a different header id is the last of its
                    // section and spans the columns left in its row, 4 - m + 1 where m is the
                    // section size mod 4; e.g. a section of 6 gives m = 2, so its last item spans
                    // 3 and fills the row with the item before it, while m = 0 means a full row
                    // and span 1.
                    return if (getHeaderId(position) != getHeaderId(finalSpacing)) {
                        val num = getSectionNum(position)
                        val m = num % 4
                        KLog.d(TAG,"postion:" + position + " num:" + num + " 余数" + m)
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
        // Counts the contiguous run of items sharing the header id of position that contains
        // position: a non-matching item before position resets the count, and the loop stops at
        // the first section change past position; e.g. sections A, A, B, B, B with position 4 give
        // 3.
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

    override fun getHeaderId(position: Int): Long {
        // Position -1 returns -1 without touching the list; any other position returns its item's
        // section, so items with equal sections share one header.
        return if (position == -1) {
            -1
        } else mList[position].section.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.pictures_center_grid_header, parent, false)
        return PicHeadViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PicHeadViewHolder
        // The header shows the title of the item at the given position.
        viewHolder.tvTitle.text = mList!![position].title
    }

    inner class PicHeadViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
         var tvTitle: TextView
         var vTopLine: View

        init {
            tvTitle = itemView.findViewById(R.id.pictures_center_grid_header_text)
            vTopLine = itemView.findViewById(R.id.head_top_line)
        }
    }

}
