/*
 * Shows course chapters as collapsible headers in a RecyclerView, with each expanded chapter's
 * files listed beneath so the user can pick which to cache. The flat row list is rebuilt from the
 * chapters' expanded flags on every position lookup, so view type, binding and item count always
 * agree with the current flags. Tapping a header flips its expanded flag and redraws the whole
 * list. Tapping a file flips its selected flag, redraws that one row and reports through the
 * callback. Chapter and item objects are changed in place, so the adapter and its caller share
 * that state.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemCourseCacheChapterHeaderBinding
import com.teldatro.train.databinding.ItemCourseCacheFileBinding
import com.teldatro.train.utils.Utils

class CourseCacheSelectAdapter(
    private val activity: Activity,
    private val chapters: List<CourseCacheChapterUi>,
    private val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onSelectionChanged runs after a file's selected flag flips; onUnsupportedItem runs when a
     * file with canSelect false, and neither cached nor caching, is tapped.
     */
    interface Callback {
        fun onSelectionChanged()
        fun onUnsupportedItem(item: CourseCacheItemUi)
    }

    /**
     * Header keeps its chapter's index in chapters so the title can be numbered from it.
     */
    private sealed class Row {
        data class Header(val position: Int, val chapter: CourseCacheChapterUi) : Row()
        data class Item(val item: CourseCacheItemUi) : Row()
    }

    /**
     * Example: chapter A (expanded, two items) and chapter B (collapsed) give Header A, Item,
     * Item, Header B, which is four rows.
     */
    private fun getRows(): List<Row> {
        val rows = mutableListOf<Row>()
        chapters.forEachIndexed { index, chapter ->
            rows.add(Row.Header(index, chapter))
            if (chapter.expanded) {
                chapter.items.forEach { item ->
                    rows.add(Row.Item(item))
                }
            }
        }
        return rows
    }

    override fun getItemViewType(position: Int): Int {
        return when (getRows()[position]) {
            is Row.Header -> VIEW_TYPE_HEADER
            is Row.Item -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = ItemCourseCacheChapterHeaderBinding.inflate(LayoutInflater.from(activity), parent, false)
            HeaderHolder(binding)
        } else {
            val binding = ItemCourseCacheFileBinding.inflate(LayoutInflater.from(activity), parent, false)
            ItemHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = getRows()[position]) {
            is Row.Header -> (holder as HeaderHolder).bind(row.position, row.chapter)
            is Row.Item -> (holder as ItemHolder).bind(row.item)
        }
    }

    override fun getItemCount(): Int = getRows().size

    fun refreshItem(item: CourseCacheItemUi) {
        // Identity matching finds this exact object even if another item has equal fields; it
        // yields -1 when the item's chapter is collapsed, and then nothing is notified.
        val index = getRows().indexOfFirst { it is Row.Item && it.item === item }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    fun refreshAll() {
        notifyDataSetChanged()
    }

    inner class HeaderHolder(
        private val binding: ItemCourseCacheChapterHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, chapter: CourseCacheChapterUi) {
            binding.tvChapterTitle.text = buildChapterTitle(position, chapter)
            binding.ivExpand.setImageResource(
                if (chapter.expanded) R.drawable.ic_course_download_arrow_up
                else R.drawable.ic_course_download_arrow_down
            )
            // Expanding or collapsing changes how many rows follow this header and shifts every
            // later position, so the whole list is redrawn.
            itemView.setOnClickListener {
                chapter.expanded = !chapter.expanded
                notifyDataSetChanged()
            }
        }

        private fun buildChapterTitle(position: Int, chapter: CourseCacheChapterUi): CharSequence {
            // position + 1 numbers chapters from one, so index 0 is shown as chapter 1 through the
            // format string.
            val chapterText = activity.getString(R.string.train_chapter_name_format, position + 1)
            val titleText = chapter.title
            val spannable = SpannableStringBuilder().apply {
                append(chapterText)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_B2B2B2)), 0, chapterText.length, 33)
                append(" ")
                append(titleText)
                // The title starts after the chapter text and one space; its color and bold run
                // from there to the builder's current end.
                val start = chapterText.length + 1
                setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_333333)), start, length, 33)
                setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, length, 33)
            }
            return spannable
        }
    }

    inner class ItemHolder(
        private val binding: ItemCourseCacheFileBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CourseCacheItemUi) {
            binding.tvFileName.text = item.name
            binding.tvFileType.text = item.typeName
            // The size is hidden when it is zero or negative, and its text is then cleared.
            binding.tvFileSize.visibility = if (item.sizeBytes > 0) View.VISIBLE else View.GONE
            binding.tvFileSize.text = if (item.sizeBytes > 0) {
                Utils.formatFileSize(item.sizeBytes)
            } else {
                ""
            }
            // NORMAL hides the status; any other state shows it, but only CACHING and CACHED
            // supply text.
            binding.tvCacheStatus.visibility = if (item.cacheState == CourseCacheState.NORMAL) View.GONE else View.VISIBLE
            binding.tvCacheStatus.text = when (item.cacheState) {
                CourseCacheState.CACHING -> activity.getString(R.string.train_cache_caching)
                CourseCacheState.CACHED -> activity.getString(R.string.train_cache_cached)
                else -> ""
            }

            val primaryColor = ContextCompat.getColor(activity, R.color.color_FF000000)
            val secondaryColor = ContextCompat.getColor(activity, R.color.color_B2B2B2)
            val tertiaryColor = ContextCompat.getColor(activity, R.color.color_7F7F7F)
            val tagTextColor = ContextCompat.getColor(activity, R.color.color_999999)

            val isSupported = item.supportCache
            binding.tvFileName.setTextColor(if (isSupported) primaryColor else secondaryColor)
            // Files that can be selected, or already are, get darker tag text and the filled tag
            // background; the rest are greyed.
            binding.tvFileType.setTextColor(if (item.canSelect || item.selected) tertiaryColor else secondaryColor)
            binding.tvFileSize.setTextColor(if (item.canSelect || item.selected) tagTextColor else secondaryColor)
            binding.tvFileType.setBackgroundResource(
                if (item.canSelect || item.selected) R.drawable.bg_4r_cccccc_solid else R.drawable.bg_4r_f7f7f7
            )

            binding.ivCheck.setImageResource(
                when {
                    // Cached or caching files show the disabled check whatever their selected flag
                    // is.
                    item.cacheState == CourseCacheState.CACHED || item.cacheState == CourseCacheState.CACHING -> {
                        R.drawable.ic_course_cache_checked_disabled
                    }
                    item.selected -> R.drawable.ic_course_cache_checked
                    else -> R.drawable.ic_course_cache_unchecked
                }
            )

            // Listeners are set again on every bind so that a recycled holder acts on the item it
            // currently shows.
            itemView.setOnClickListener { toggleSelection(item) }
            binding.ivCheck.setOnClickListener { toggleSelection(item) }
        }

        private fun toggleSelection(item: CourseCacheItemUi) {
            // Cached and caching files ignore taps without a message; because this check comes
            // first, they never reach onUnsupportedItem.
            if (item.cacheState == CourseCacheState.CACHED || item.cacheState == CourseCacheState.CACHING) return
            if (!item.canSelect) {
                callback.onUnsupportedItem(item)
                return
            }
            item.selected = !item.selected
            // Only this file's row is rebound, not the whole list.
            refreshItem(item)
            callback.onSelectionChanged()
        }
    }

    private companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
