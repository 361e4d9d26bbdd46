/*
 * Shows one shop's AI log events as rows with image, name, shop name, creation time and a
 * selected-count badge. The adapter keeps its own list: replace resets it and append adds only ids
 * it has not seen. Selection counts are not stored here; each bind asks selectedCountProvider, and
 * taps go back through onItemClick, so the caller must rebind rows when counts change.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemAiEventReplaceBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.cruise.AiLogEventSimple

class AiEventReplaceEventAdapter(
    private val shopName: String?,
    private val selectedCountProvider: (AiLogEventSimple) -> Int,
    private val onItemClick: (AiLogEventSimple) -> Unit
) : RecyclerView.Adapter<AiEventReplaceEventAdapter.ViewHolder>() {

    private val items = mutableListOf<AiLogEventSimple>()

    /**
     * Drops the old contents and redraws every row, so it suits a new query or first page rather
     * than paging.
     */
    fun replace(data: List<AiLogEventSimple>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun append(data: List<AiLogEventSimple>) {
        // add returns false for an id already in the set, so items that repeat an id already in
        // the list, or an id earlier in the same batch, are dropped, while null-id items are
        // always kept; for example current ids 1 and 2 with incoming 2, 3, 3, null append only 3
        // and the null-id item.
        val existingIds = items.mapNotNull { it.id }.toHashSet()
        val appended = data.filterNot { item ->
            item.id?.let { !existingIds.add(it) } == true
        }
        if (appended.isEmpty()) return
        // Only the new tail range is announced, so rows already shown are not rebound.
        val startIndex = items.size
        items.addAll(appended)
        notifyItemRangeInserted(startIndex, appended.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAiEventReplaceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemAiEventReplaceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AiLogEventSimple) {
            binding.ivEventImage.loadImage(item.imageUrl) {
                placeholder(R.drawable.nopicture)
                error(R.drawable.nopicture)
                centerCrop()
            }
            binding.tvEventName.text = item.name.orEmpty()
            binding.tvShopName.text = shopName.orEmpty()
            binding.tvEventTime.text = item.createTime.orEmpty()
            val selectedCount = selectedCountProvider(item)
            // A count of zero or less hides the badge and clears its text.
            binding.tvSelectedCount.visibility = if (selectedCount > 0) View.VISIBLE else View.GONE
            binding.tvSelectedCount.text = if (selectedCount > 0) selectedCount.toString() else ""
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
