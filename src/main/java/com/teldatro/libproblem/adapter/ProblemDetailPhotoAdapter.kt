/*
 * Shows a problem's photos and videos as a grid of rounded thumbnails, plus an optional "+N" cell
 * that asks the host to unfold the rest. Each row comes from the adapter's own list, while picList
 * holds the full set handed over through setTotalPicList. When a thumbnail is tapped, picList is
 * reduced to entries with a URL, converted to PicBo objects and routed to the image viewer. The
 * host should call setTotalPicList before taps can reach the viewer, and should set callback if
 * the "+N" cell is to do anything.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemProblemDetailPhotoBinding
import com.teldatro.model.handover.PicBo
import com.teldatro.model.problem.PicX
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.WorkCircleUtils
import java.io.Serializable

class ProblemDetailPhotoAdapter(activity: Activity) : BaseRecyclerViewAdapter<PicX>(activity) {

    /**
     * Full picture set for the viewer, kept apart from the rows the grid displays; the taps cast
     * it to MutableList before filtering it.
     */
    var picList: List<PicX>? = ArrayList()
    /**
     * Receives unfoldClick when the "+N" cell is tapped; with no callback set, the tap is ignored.
     */
    var callback: ProblemDialogCallback? =null

    private class ViewHolder(var binding: ItemProblemDetailPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProblemDetailPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener(this)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.binding.run {

        val x: PicX? = mList[position]!!

        if (x != null) {
            // Resets the root listener on every bind, because a recycled holder that last showed a
            // "+N" cell would otherwise keep that cell's unfold lambda.
            root.setOnClickListener(this@ProblemDetailPhotoAdapter)
            // attachType 2 is the "+N" item that unfolds the remaining pictures
            if (x.attachType == 2) {
                itemPhotoGridPhoto.visibility = View.GONE
                itemPhotoGridPlay.visibility = View.GONE
                btvNum.visibility = View.VISIBLE
                btvNum.text = "+" + x.residualNum
                root.setOnClickListener {
                    if (!CommonUtils.isFastRepeatClick(600)) {
                        callback?.unfoldClick()
                    }
                }
            } else if (!TextUtils.isEmpty(x.url)) {
                itemPhotoGridPhoto.visibility = View.VISIBLE
                btvNum.visibility = View.GONE
                if (1 == x.attachType) {
                    itemPhotoGridPlay.visibility = View.VISIBLE
                    // When the video has no thumbnail URL, the loader gets the nopicture drawable
                    // as a fallback and a fixed radius of 5.
                    if (StringUtils.isEmpty(x.thumbUrl)) {
                        ImageLoader.loadRound(mActivity, x.thumbUrl, itemPhotoGridPhoto, 5, R.drawable.nopicture)
                    } else {
                        ImageLoader.loadRound(mActivity, x.thumbUrl, itemPhotoGridPhoto, DeviceUtils.dp2px(mActivity, 6))
                    }
                } else {
                    itemPhotoGridPlay.visibility = View.GONE
                    // Images are loaded through WorkCircleUtils.getOssMiniImage with 200 by 200
                    // rather than from the raw URL.
                    val ossImageUrl = WorkCircleUtils.getOssMiniImage(x.url.toString(), 200, 200)

                    ImageLoader.loadRound(mActivity, ossImageUrl, itemPhotoGridPhoto, DeviceUtils.dp2px(mActivity, 6))
                }
            } else {
                // Rows that are neither "+N" nor have a URL render as an empty cell with all three
                // views hidden.
                itemPhotoGridPhoto.visibility = View.GONE
                btvNum.visibility = View.GONE
                itemPhotoGridPlay.visibility = View.GONE
            }
            itemPhotoGridPlay.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {
                    if (!CommonUtils.isFastRepeatClick(600)) {
                        // The index passed is this row's adapter position, while the list passed
                        // is picList with the URL-less entries dropped.
                        goToViewImage(position, (resultToList(getFilterPic(picList as MutableList<PicX>))))
                    }
                }
            })
            itemPhotoGridPhoto.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {
                    if (!CommonUtils.isFastRepeatClick(600)) {
                        // Only attachType 0 entries with a URL open the viewer from the photo
                        // itself; video rows open it through the play icon instead.
                        if (!TextUtils.isEmpty(x.url) && x.attachType == 0) {
                            goToViewImage(position, (resultToList(getFilterPic(picList as MutableList<PicX>))))
                        }
                    }
                }
            })
        }
        }
    }

    /**
     * Converts the pictures into the viewer's PicBo list; videos are marked with type 99.
     */
    internal fun resultToList(mList: List<PicX>): ArrayList<PicBo> {
        val imgBos = ArrayList<PicBo>()
        // Order is preserved, so viewer indexes line up with the input list; an entry whose log is
        // set takes the PicBo(log) form and its URL and type are not used.
        for (x in mList) {
            if (x.log != null) {
                imgBos.add(PicBo(x.log))
            } else {
                imgBos.add(PicBo(x.url, if (1 == x.attachType) 99 else 0))

            }
        }
        return imgBos
    }

    /**
     * Keeps entries with a non-empty URL, in order; for example [a(url), b(""), c(url)] gives [a,
     * c], and an empty input gives an empty list.
     */
    fun getFilterPic(list: MutableList<PicX>):List<PicX> {

        var mFilterList: MutableList<PicX> = ArrayList()

        var total = list.size

        for (i in 0 until total) {

            if(!TextUtils.isEmpty((list[i].url))){
                mFilterList.add((list[i]))
            }

        }

        return mFilterList
    }

    fun setTotalPicList(picList: List<PicX>?) {
        this.picList = picList
    }

    interface ProblemDialogCallback {
        fun unfoldClick()
    }

    /**
     * Hands the list and the start index to the viewer route through a Bundle; the key strings
     * must match what that screen reads.
     */
    fun goToViewImage(currentIndex: Int, picBos: List<PicBo>?) {
        val bundle = Bundle()
        bundle.putSerializable("IMAGE_DETAIL_VIEWS", picBos as Serializable?)
        bundle.putInt("CURRENT_INDEX", currentIndex)
        bundle.putBoolean("boolean", true)
        OvoRouter.build("/lib_media_viewer/ImageProblemActivity").with(bundle).navigation()

    }
}
