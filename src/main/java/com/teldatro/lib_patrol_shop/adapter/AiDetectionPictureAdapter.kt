package com.teldatro.lib_patrol_shop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemAiDetectionPictureBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.AiExecuteRecordBean

/**
 * Picture grid of AiDetectionPictureSelectActivity: AI detection records, each a picture that can
 * be picked (at most MAX_SELECTION; one more reports onSelectionOverflow) or tapped to preview.
 */
class AiDetectionPictureAdapter(
    private val onSelectionChanged: (Int) -> Unit,
    private val onSelectionOverflow: () -> Unit,
    private val onClickPicture: (View, Int) -> Unit,
) : RecyclerView.Adapter<AiDetectionPictureAdapter.PictureViewHolder>() {

    companion object {
        private const val MAX_SELECTION = 3
    }

    private val items = ArrayList<AiExecuteRecordBean>()
    private val selected = LinkedHashSet<AiExecuteRecordBean>()

    class PictureViewHolder(val binding: ItemAiDetectionPictureBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder =
        PictureViewHolder(ItemAiDetectionPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        val item = items[position]
        val url = item.imageUrl?.takeIf { it.isNotBlank() } ?: item.imageTestUrl
        ImageLoader.load(holder.itemView.context, url, holder.binding.itemImage)
        holder.binding.itemSelect.setImageResource(
            if (selected.contains(item)) R.drawable.ico_selected else R.drawable.ico_selected_cancel
        )
        holder.binding.itemImage.setOnClickListener { onClickPicture(it, holder.bindingAdapterPosition) }
        holder.binding.itemSelect.setOnClickListener {
            if (selected.contains(item)) {
                selected.remove(item)
            } else if (selected.size >= MAX_SELECTION) {
                onSelectionOverflow()
                return@setOnClickListener
            } else {
                selected.add(item)
            }
            notifyItemChanged(holder.bindingAdapterPosition)
            onSelectionChanged(selected.size)
        }
    }

    fun replaceData(records: List<AiExecuteRecordBean>) {
        items.clear()
        items.addAll(records)
        selected.retainAll(items.toSet())
        notifyDataSetChanged()
        onSelectionChanged(selected.size)
    }

    fun appendData(records: List<AiExecuteRecordBean>) {
        val start = items.size
        items.addAll(records)
        notifyItemRangeInserted(start, records.size)
    }

    fun clearSelection() {
        selected.clear()
        notifyDataSetChanged()
        onSelectionChanged(0)
    }

    fun selectedItems(): List<AiExecuteRecordBean> = selected.toList()

    fun previewItems(): List<AiExecuteRecordBean> = items.toList()
}
