/*
 * Shows a list of image strings in a RecyclerView. Each row inflates ItemGenerateImgPreviewBinding
 * and hands its string to ImageLoader.load for the iv view, while diffing on submitList is left to
 * GenerateImagePreviewDifferCallBack.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.im.databinding.ItemGenerateImgPreviewBinding
import com.teldatro.lib_utils.image.ImageLoader

class GenerateImagePreviewAdapter(val activity: Activity): ListAdapter<String, GenerateImagePreviewAdapter.GenerateImagePreviewHolder>(
    GenerateImagePreviewDifferCallBack) {

    inner class GenerateImagePreviewHolder(val viewBinding: ItemGenerateImgPreviewBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenerateImagePreviewHolder {
        val viewBinding =
            ItemGenerateImgPreviewBinding.inflate(LayoutInflater.from(activity), parent, false)
        return GenerateImagePreviewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: GenerateImagePreviewHolder, position: Int) {
        // The activity is both the inflater context and the image-loading context, and the row's
        // string is passed to the loader unchanged.
        ImageLoader.load(activity, getItem(position), holder.viewBinding.iv)
    }
}
