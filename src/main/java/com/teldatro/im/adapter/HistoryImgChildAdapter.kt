/*
 * Renders one image-generation exchange: the prompt beside the current user's avatar, then a
 * two-column grid of the produced images. The stored output is a JSON array of strings, and each
 * entry is wrapped with the message's size into a HistoryImgResponse. These are submitted to a new
 * HistoryImageAdapter. A tap in the grid sends callback the raw output string along with the value
 * the grid supplied.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.utils.DensityUtils as DensityUtil
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.im.R
import com.teldatro.im.databinding.ItemImgHistoryChildBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.im.GptModel
import com.teldatro.model.im.HistoryImgResponse
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog

class HistoryImgChildAdapter(
    val activity: Activity,
    val callback: (input: String, page: Int) -> Unit = { _, _ -> }
) : ListAdapter<GptModel.Data.Re.Text2ImgMessages.Messages, HistoryImgChildAdapter.HistoryImgChildViewHolder>(
    HistoryImgChildDifferCallBack
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryImgChildViewHolder {
        return HistoryImgChildViewHolder(
            ItemImgHistoryChildBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HistoryImgChildViewHolder, position: Int) {
        holder.viewBinding.tvContent1.text = getItem(position).responseMessage1.prompt
        // The avatar URL comes from the cached login user and is null when none is cached; my_face
        // is passed as the placeholder resource.
        ImageLoader.loadCircle(
            activity,
            LoginUtils.getCachedUser()?.thumbUrl,
            holder.viewBinding.sivAvatar1,
            R.drawable.my_face
        )
        val gridLayoutManager = GridLayoutManager(activity, 2)
        // A new grid adapter is built on every bind, and its click handler calls getItem with the
        // position captured here when the tap happens.
        val historyImageAdapter = HistoryImageAdapter(activity) {
            callback(getItem(position).responseMessage2.output, it)
            KLog.d("HistoryImgChildAdapter", getItem(position).responseMessage2.output)
        }
        holder.viewBinding.recyclerview.layoutManager = gridLayoutManager
        holder.viewBinding.recyclerview.adapter = historyImageAdapter
        // recycled holders already carry the spacing decoration
        if (holder.viewBinding.recyclerview.itemDecorationCount == 0) {
            holder.viewBinding.recyclerview.addItemDecoration(
                SpacesItemDecoration(
                    DensityUtil.dip2px(activity, 8f),
                    null
                )
            )
        }
        // The grid cannot take focus, either by key or by touch.
        holder.viewBinding.recyclerview.isFocusable = false
        holder.viewBinding.recyclerview.isFocusableInTouchMode = false
        // The cast assumes the output string parses to a list of strings.
        val responseMessage2 =
            JsonUtil.jsonToList(getItem(position).responseMessage2.output) as List<String>
        val historyImgResponList = ArrayList<HistoryImgResponse>()
        // Example: an output of ["a","b"] yields two HistoryImgResponse entries, both carrying the
        // same responseMessage2.size.
        responseMessage2.forEach {
            historyImgResponList.add(HistoryImgResponse(it, getItem(position).responseMessage2.size))
        }
        historyImageAdapter.submitList(historyImgResponList)
        // Only the last row shows its divider line, the reverse of HistoryTextAdapter.
        if (position == itemCount - 1) {
            holder.viewBinding.viewLine.visibility = View.VISIBLE
        } else {
            holder.viewBinding.viewLine.visibility = View.GONE
        }
    }

    inner class HistoryImgChildViewHolder(val viewBinding: ItemImgHistoryChildBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
