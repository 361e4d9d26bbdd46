/*
 * Shows a list of image addresses as tiles: each bind sizes the tile through
 * CommonUtils.setImageSize with mSize, then ImageLoader loads the item into it. A tap reports the
 * tile's position to callback. setSize only stores the value and triggers no rebind, so rows
 * already bound keep their earlier size until they are bound again.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.im.databinding.ItemGenerateImgsBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.utils.CommonUtils

class GenerateImageAdapter(
    val activity: Activity,
    val callback: (Int) -> Unit = {

    }
) :
    ListAdapter<String, GenerateImageAdapter.GenerateImageHolder>(GenerateImageDifferCallBack) {


    // Passed unchanged to CommonUtils.setImageSize on every bind; changed only through setSize.
    private var mSize = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenerateImageHolder {
        val binding = ItemGenerateImgsBinding.inflate(
            LayoutInflater.from(activity),
            parent, false
        );
        return GenerateImageHolder(binding)
    }

    override fun onBindViewHolder(holder: GenerateImageHolder, position: Int) {
        CommonUtils.setImageSize(activity,holder.viewBinding.iv,mSize)
        ImageLoader.load(activity, getItem(position), holder.viewBinding.iv)
        // Reports the position captured at bind, not one looked up when the tap happens.
        holder.viewBinding.iv.setOnClickListener {
            callback.invoke(position)
        }
    }

    inner class GenerateImageHolder(val viewBinding: ItemGenerateImgsBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

   public fun setSize(size: String) {
        mSize = size
    }
}
