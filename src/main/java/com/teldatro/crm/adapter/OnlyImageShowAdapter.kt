/*
 * Lists image addresses as strings, loading each through ImageLoader into its holder's image view
 * and passing taps on to clickCallback with the view and its current position. Lists are diffed by
 * OnlyImageShowDiffCallback.
 */
package com.teldatro.crm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.databinding.ItemOnlyImageShowBinding
import com.teldatro.lib_utils.image.ImageLoader

/**
 * @description:单图的Adapter
 */
class OnlyImageShowAdapter(
    val context: Context,
    val clickCallback: (View, Int) -> Unit = { _, _ -> }
) : ListAdapter<String, OnlyImageShowAdapter.OnlyImageShowHolder>(OnlyImageShowDiffCallback) {
    class OnlyImageShowHolder(val viewBinding: ItemOnlyImageShowBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlyImageShowHolder {
        val binding = ItemOnlyImageShowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnlyImageShowHolder(binding)
    }

    override fun onBindViewHolder(holder: OnlyImageShowHolder, position: Int) {
        ImageLoader.load(context, getItem(position), holder.viewBinding.ivImage)
        holder.viewBinding.ivImage.setOnClickListener {
            // The position is read at click time instead of being captured at bind, so items that
            // moved after binding still report their current index; NO_POSITION, returned when the
            // holder has no current adapter position, is skipped.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) clickCallback.invoke(holder.viewBinding.ivImage, currentPosition)
        }

    }


}
