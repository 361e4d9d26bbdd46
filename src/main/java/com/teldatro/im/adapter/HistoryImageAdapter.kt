/*
 * Lists history images. Each view is first sized from the item's size string through
 * CommonUtils.setImageSize, then imgUrl is loaded into it. Tapping an image reports its index to
 * callback.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.im.databinding.ItemGenerateImgsBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.im.HistoryImgResponse
import com.teldatro.utils.CommonUtils

class HistoryImageAdapter(
    val activity: Activity,
    val callback: (Int) -> Unit = { _ -> }
) : ListAdapter<HistoryImgResponse, HistoryImageAdapter.HistoryImageHolder>(HistoryImageDifferCallBack) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryImageHolder {
        return HistoryImageHolder(ItemGenerateImgsBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun onBindViewHolder(holder: HistoryImageHolder, position: Int) {
        val size: String = getItem(position).size
        CommonUtils.setImageSize(activity, holder.viewBinding.iv, size)
        ImageLoader.load(activity, getItem(position).imgUrl, holder.viewBinding.iv)
        // The index is the one captured at bind time, so it matches the list as it stood at the
        // last bind.
        holder.viewBinding.iv.setOnClickListener {
            callback(position)
        }
    }

    inner class HistoryImageHolder(val viewBinding: ItemGenerateImgsBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
