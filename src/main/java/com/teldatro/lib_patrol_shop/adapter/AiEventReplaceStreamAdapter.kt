/*
 * Shows event pictures, each with a capture time and a selection toggle. Selection state lives
 * with the caller and is read through isSelected each time a row binds. A tap on the toggle calls
 * onSelect and a tap on the picture calls onPreview with the image view. After changing selection
 * the caller calls refreshSelection, which notifies the matching row with a payload so only the
 * toggle icon is redrawn and the image is not loaded again.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemAiEventStreamPictureBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.cruise.AiLogEventSimple
import com.teldatro.utils.DateChangeUtils

class AiEventReplaceStreamAdapter(
    private val isSelected: (AiLogEventSimple) -> Boolean,
    private val onSelect: (AiLogEventSimple) -> Unit,
    private val onPreview: (View, AiLogEventSimple) -> Unit
) : RecyclerView.Adapter<AiEventReplaceStreamAdapter.ViewHolder>() {

    private val items = mutableListOf<AiLogEventSimple>()

    fun replace(data: List<AiLogEventSimple>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Rows match on both id and createTime, and only the first match is refreshed; an item not in
     * the list is ignored.
     */
    fun refreshSelection(item: AiLogEventSimple) {
        val index = items.indexOfFirst { it.id == item.id && it.createTime == item.createTime }
        if (index != -1) {
            notifyItemChanged(index, SELECTION_PAYLOAD)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAiEventStreamPictureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * With the selection payload present, the image, time and click listeners stay as they are; an
     * empty payload list or any other payload falls through to a full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(SELECTION_PAYLOAD)) {
            holder.bindSelection(items[position])
            return
        }
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: ItemAiEventStreamPictureBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AiLogEventSimple) {
            binding.ivStreamImage.loadImage(item.imageUrl) {
                placeholder(R.drawable.nopicture)
                error(R.drawable.nopicture)
                centerCrop()
            }
            bindSelection(item)
            // A null createTime is passed on as an empty string before it is reformatted into the
            // MM_DD_HH_MM_SS_EN style.
            binding.tvStreamTime.text = DateChangeUtils.StringToString(
                item.createTime.orEmpty(),
                DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_EN
            )
            binding.ivSelect.setOnClickListener { onSelect(item) }
            binding.ivStreamImage.setOnClickListener { onPreview(binding.ivStreamImage, item) }
        }

        /**
         * Reads isSelected on every call, so the icon always follows the caller's current state
         * rather than a cached flag.
         */
        fun bindSelection(item: AiLogEventSimple) {
            binding.ivSelect.setImageResource(
                if (isSelected(item)) {
                    R.drawable.ico_contact_select
                } else {
                    R.drawable.ico_unselect_white
                }
            )
        }
    }

    private companion object {
        const val SELECTION_PAYLOAD = "selection_payload"
    }
}
