/*
 * Shows chapters as an expandable RecyclerView list, where each chapter has a header row followed
 * by its file rows when the chapter is expanded. The flat row list is rebuilt from the chapters
 * every time it is read, so view types, binding and item count follow the current expanded flags.
 * A header tap flips its chapter's flag and redraws every row. Taps on a file row go to the
 * Callback, chosen by whether download is supported and by the item's numeric state. refreshItem
 * finds one item by identity and redraws only that item's row.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemCourseDownloadChapterHeaderBinding
import com.teldatro.train.databinding.ItemCourseDownloadFileBinding
import com.teldatro.train.utils.Utils

class CourseDownloadAdapter(
    private val activity: Activity,
    private val chapters: List<CourseDownloadChapterUi>,
    private val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the user actions on file rows; the only state the adapter changes itself is a
     * chapter's expanded flag.
     */
    interface Callback {
        fun onToggleItem(item: CourseDownloadItemUi)
        fun onOpenItem(item: CourseDownloadItemUi)
        fun onUnsupportedItem()
    }

    private sealed class Row {
        data class Header(
            val position: Int,
            val chapter: CourseDownloadChapterUi
        ) : Row()

        data class Item(
            val item: CourseDownloadItemUi
        ) : Row()
    }

    /**
     * Recomputed on every access, so each call to getItemViewType, onBindViewHolder or
     * getItemCount rebuilds the whole list. Example: two chapters with 3 and 2 items, the first
     * collapsed, give Header(0), Header(1), Item, Item, which is 4 rows.
     */
    private val rows: List<Row>
        get() = buildList {
            chapters.forEachIndexed { index, chapter ->
                add(Row.Header(index, chapter))
                if (chapter.expanded) {
                    chapter.items.forEach { item ->
                        add(Row.Item(item))
                    }
                }
            }
        }

    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is Row.Header -> VIEW_TYPE_HEADER
        is Row.Item -> VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the header type gets a file holder; this relies on
        // getItemViewType returning only the two constants.
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = ItemCourseDownloadChapterHeaderBinding.inflate(LayoutInflater.from(activity), parent, false)
            HeaderHolder(binding)
        } else {
            val binding = ItemCourseDownloadFileBinding.inflate(LayoutInflater.from(activity), parent, false)
            ItemHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is Row.Header -> (holder as HeaderHolder).bind(row.position, row.chapter)
            is Row.Item -> (holder as ItemHolder).bind(row.item)
        }
    }

    override fun getItemCount(): Int = rows.size

    fun refreshItem(item: CourseDownloadItemUi) {
        // Compares by identity (===), not data-class equality, so the caller must pass the same
        // instance held in chapters. An item inside a collapsed chapter has no row and yields -1,
        // so nothing is redrawn.
        val position = rows.indexOfFirst { row -> row is Row.Item && row.item === item }
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    inner class HeaderHolder(
        private val binding: ItemCourseDownloadChapterHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, chapter: CourseDownloadChapterUi) {
            binding.tvChapterTitle.text = buildChapterTitle(position, chapter)
            binding.ivExpand.setImageResource(
                if (chapter.expanded) R.drawable.ic_course_download_arrow_up
                else R.drawable.ic_course_download_arrow_down
            )
            // Changes the shared chapter object and redraws every row, because expanding or
            // collapsing shifts the positions of all later rows.
            itemView.setOnClickListener {
                chapter.expanded = !chapter.expanded
                notifyDataSetChanged()
            }
        }

        private fun buildChapterTitle(position: Int, chapter: CourseDownloadChapterUi): CharSequence {
            // Adds 1 so that numbering starts at 1; the first chapter is formatted with 1.
            val indexTitle = activity.getString(R.string.train_chapter_name_format, position + 1)
            val title = chapter.title
            return SpannableStringBuilder().apply {
                append(indexTitle)
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_B2B2B2)),
                    0,
                    indexTitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(" ")
                append(title)
                // The +1 skips the single space appended after the index text, so the title's
                // color and bold spans cover only the title and the space has no span.
                val start = indexTitle.length + 1
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_333333)),
                    start,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(android.graphics.Typeface.BOLD),
                    start,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    inner class ItemHolder(
        private val binding: ItemCourseDownloadFileBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Download states: 1 generating file, 2 downloading, 3 paused, 4 finished, 5 failed
        fun bind(item: CourseDownloadItemUi) {
            binding.tvFileType.text = item.typeName
            binding.tvFileName.text = item.name
            // A paused item (state 3) is greyed like an unsupported one.
            val titleColorRes = if (item.supportDownload && item.state != 3) {
                R.color.color_FF000000
            } else {
                R.color.color_B2B2B2
            }
            binding.tvFileName.setTextColor(ContextCompat.getColor(activity, titleColorRes))
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    activity,
                    if (item.state == 4) R.color.color_7F7F7F else R.color.color_999999
                )
            )
            bindProgress(item)
            bindAction(item)
            // Unsupported items trigger the notice and finished ones open. Every other state,
            // including generating and failed, is passed to onToggleItem.
            binding.flAction.setOnClickListener {
                when {
                    !item.supportDownload -> callback.onUnsupportedItem()
                    item.state == 4 -> callback.onOpenItem(item)
                    else -> callback.onToggleItem(item)
                }
            }
            // A tap on the rest of the row only opens a finished item or reports an unsupported
            // one. In other states it does nothing, so starting or pausing needs the action
            // button.
            itemView.setOnClickListener {
                when {
                    !item.supportDownload -> callback.onUnsupportedItem()
                    item.state == 4 -> callback.onOpenItem(item)
                }
            }
        }

        private fun bindProgress(item: CourseDownloadItemUi) {
            val progress = when {
                item.state == 4 -> 100
                // Multiplies before dividing so integer division keeps precision: 250 of 1000
                // bytes gives 25. coerceIn clamps values outside 0..100. An unknown total of 0
                // falls through to 0.
                item.totalBytes > 0L -> ((item.finishedBytes * 100) / item.totalBytes).toInt().coerceIn(0, 100)
                else -> 0
            }
            binding.pbDownload.progressDrawable = ContextCompat.getDrawable(
                activity,
                resolveProgressDrawable(item)
            )
            binding.pbDownload.progress = progress
            binding.tvStatus.text = buildStatusText(item)
        }

        private fun resolveProgressDrawable(item: CourseDownloadItemUi): Int {
            if (!item.supportDownload) {
                return R.drawable.bg_course_download_progress_disabled
            }
            // States -1, 0 and 1 use the disabled track, and paused has its own. Downloading,
            // finished, failed and any other value share the normal track.
            return when (item.state) {
                -1,
                0,
                1 -> R.drawable.bg_course_download_progress_disabled
                3 -> R.drawable.bg_course_download_progress_paused
                else -> R.drawable.bg_course_download_progress
            }
        }

        private fun buildStatusText(item: CourseDownloadItemUi): String {
            return when (item.state) {
                1 -> activity.getString(R.string.train_course_file_generating)
                // When the total is known, the text shows finished and total sizes followed by the
                // status label; otherwise it shows only the label.
                2 -> {
                    if (item.totalBytes > 0L) {
                        "${Utils.formatFileSize(item.finishedBytes)}/${Utils.formatFileSize(item.totalBytes)} · ${activity.getString(R.string.train_status_downloading)}"
                    } else {
                        activity.getString(R.string.train_status_downloading)
                    }
                }
                3 -> {
                    if (item.totalBytes > 0L) {
                        "${Utils.formatFileSize(item.finishedBytes)}/${Utils.formatFileSize(item.totalBytes)} · ${activity.getString(R.string.train_course_download_paused)}"
                    } else {
                        activity.getString(R.string.train_course_download_paused)
                    }
                }
                5 -> activity.getString(R.string.train_status_download_fail)
                4 -> {
                    // fileType 1 or 4 selects the file label. Any other value, including a null
                    // materialVo, selects the album label.
                    val labelRes = if (item.attach.materialVo?.fileType == 1 || item.attach.materialVo?.fileType == 4) {
                        R.string.train_material_download_success_file
                    } else {
                        R.string.train_material_download_success_album
                    }
                    if (item.totalBytes > 0L) "${Utils.formatFileSize(item.totalBytes)} ${activity.getString(labelRes)}" else activity.getString(labelRes)
                }
                else -> if (item.totalBytes > 0L) Utils.formatFileSize(item.totalBytes) else ""
            }
        }

        private fun bindAction(item: CourseDownloadItemUi) {
            // A finished row swaps the icon for the text action. Alpha is set on every bind
            // because reused holders keep whatever alpha they had before.
            binding.ivAction.visibility = if (item.state == 4) View.GONE else View.VISIBLE
            binding.tvAction.visibility = if (item.state == 4) View.VISIBLE else View.GONE
            if (item.state == 4) {
                binding.tvAction.alpha = 1f
                return
            }
            binding.ivAction.setImageResource(
                when {
                    // The lock takes precedence over any state. Generating and downloading both
                    // show the pause icon, and all other states show start.
                    !item.supportDownload -> R.drawable.ic_course_download_lock
                    item.state == 2 -> R.drawable.ico_download_pause2
                    item.state == 1 -> R.drawable.ico_download_pause2
                    else -> R.drawable.ico_download_start2
                }
            )
            // Unsupported items are dimmed. Supported items are set back to full opacity because
            // recycled holders keep their earlier alpha.
            binding.ivAction.alpha = if (item.supportDownload) 1f else 0.75f
        }
    }

    private companion object {
        /**
         * The values only need to differ: getItemViewType returns them and onCreateViewHolder
         * compares against the header value.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
