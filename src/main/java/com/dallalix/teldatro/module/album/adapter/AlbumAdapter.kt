/*
 * Binds month groups of album media to rows of a RecyclerView, each row showing a month label and
 * a grid of thumbnails, under year headers that stick to the top. The rows come from the base
 * adapter's mList. getHeaderId and onBindHeaderViewHolder read the year from the same item, so
 * rows of one year share a header. For each row, parsePicBo turns the month's album items into
 * PicBo entries, which feed both the grid and the image viewer opened on a tap. Exceptions while
 * binding a row are caught and shown as a toast.
 */
package com.dallalix.teldatro.module.album.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.dallalix.teldatro.R
import com.teldatro.model.album.AlbumModel
import com.teldatro.model.album.MonthAlbumModel
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.WorkCircleGridView

class AlbumAdapter(activity: Activity) : BaseRecyclerViewHolderAdapter<MonthAlbumModel, AlbumAdapter.AlbumHolder>(activity) , StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{

    private val IMAGES_PER_ROW = 3//每行显示图片个数

    override fun getHeaderId(position: Int): Long {
        val item = mList[position]
        // The year string is parsed as a number and used as the header id, so months with the same
        // year string get equal ids and sit under one header. A null or non-numeric year throws
        // here.
        return item.year!!.toInt().toLong()
    }
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val ll = LayoutInflater.from(parent.context).inflate(R.layout.item_album_list_header, parent, false)
        // The header layout's root is cast straight to TextView in onBindHeaderViewHolder, so it
        // must stay a TextView.
        return object : RecyclerView.ViewHolder(ll) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tv = holder.itemView as TextView
        val item = getItem(position)
        tv.text = item.year
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_album_list, parent, false)
        return AlbumHolder(view)
    }

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        val albumModel = mList[position]
        if (albumModel == null) {
            return
        }
        try {
            // A null albumModels list throws here and is handled by the catch below, which shows a
            // toast.
            val picBos = parsePicBo(albumModel.albumModels!!)

            holder.mGrid!!.initGridView(mActivity, IMAGES_PER_ROW, null)
            // The month is a two-digit string. Stripping every "0" turns "03" into "3" but would
            // turn "10" into "1", so "10" keeps its text.
            if (mList[position].month == "10") {
                holder.mMonth!!.text = mList[position].month + mActivity.getString(R.string.month)
            } else {
                holder.mMonth!!.text = mList[position].month!!.replace("0","") + mActivity.getString(R.string.month)
            }

            holder.mGrid!!.initImages(picBos)
            // This position is the index tapped in the grid, not the adapter position, so the
            // viewer opens on that item within this month's list.
            holder.mGrid!!.setOnItemClickListener { _, view, position, _ ->
                IntentUtils.goToViewImage(mActivity, view, picBos, true, position, IntArray(0))
            }
        } catch (e: Exception) {
            CommonUtils.showToast(mActivity, mActivity.getString(R.string.exception))
        }
    }

    private fun parsePicBo(albumModels: List<AlbumModel>): List<PicBo> {
        val picBos = ArrayList<PicBo>()
        albumModels.forEach {
            val picBo = PicBo()
            if (it.isVideo != null){
                if (it.isVideo!! == 1){
                    // Video items get type 99; other items keep PicBo's default type.
                    picBo.type = 99
                }
            }
            // The thumbnail prefers gifUrl, then coverUrl, and falls back to an empty string when
            // both are missing.
            picBo.thumbUrl = if (StringUtils.isBlank(it.gifUrl)) if (it.coverUrl == null) "" else it.coverUrl else it.gifUrl
            picBo.url = if (StringUtils.isBlank(it.pictureUrl)) "" else it.pictureUrl
            picBos.add(picBo)
        }
        return picBos
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    inner class AlbumHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mGrid: WorkCircleGridView?
        var mMonth: TextView?

        init {
            mGrid = itemView.findViewById<View>(R.id.item_album_grid) as WorkCircleGridView?
            mMonth = itemView.findViewById<View>(R.id.item_album_month) as TextView?
        }
    }
}
