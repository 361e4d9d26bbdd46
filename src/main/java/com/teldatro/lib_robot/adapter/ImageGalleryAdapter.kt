/*
 * Displays RobotTaskChildImgModel pictures loaded from their picUrl through ImageLoader, with each
 * item sized to fill the list. ListAdapter keeps the list and diffs it with
 * ImageGalleryDiffCallback. Tapping a picture passes its URL string to the callback, not the
 * model.
 */
package com.teldatro.lib_robot.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_robot.databinding.ItemImageGalleryBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.robot.RobotTaskChildImgModel

class ImageGalleryAdapter(val activity: Activity, val callback: (String) -> Unit = {}) : ListAdapter<RobotTaskChildImgModel, ImageGalleryAdapter.ImageGalleryHolder>(
        ImageGalleryDiffCallback) {
    // MATCH_PARENT in both directions makes every item take the RecyclerView's whole visible area.
    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageGalleryHolder {
        val binding = ItemImageGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Set after inflating, so it replaces the size taken from the item layout's root.
        binding.root.layoutParams = layoutParams
        return ImageGalleryHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageGalleryHolder, position: Int) {
        ImageLoader.load(activity, getItem(position).picUrl, holder.viewBinding.siv)
        holder.viewBinding.siv.setOnClickListener {
            callback.invoke(getItem(position).picUrl)
        }
    }

    class ImageGalleryHolder(binding: ItemImageGalleryBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }
}
