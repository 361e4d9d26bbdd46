/*
 * Shows offline-cache entries in a RecyclerView, one row per OfflineCacheDisplayItem, where an
 * entry is either a single download or a course group. Each bound row becomes the CacheListener of
 * its entry's tasks and tells the callback when one of them goes stale. The shared selectStatus
 * flag switches every row between two modes: in selection mode taps toggle isSelect and swiping is
 * off, and in normal mode taps open the item and a swipe reveals delete. openedSwipeItems tracks
 * swiped-open rows so the others can be closed.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemOfflineCacheTaskBinding
import com.teldatro.train.offlinecache.cache.CacheListener
import com.teldatro.train.offlinecache.cache.CacheTask
import com.teldatro.train.offlinecache.model.OfflineDownloadMeta
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.FileTypeUtils
import com.teldatro.widget.SwipeItemLayout

class OfflineCacheAdapter(
    activity: Activity,
    var callback: CallBack?
) : BaseRecyclerViewAdapter<OfflineCacheDisplayItem>(activity) {

    /**
     * Read by every holder at bind time and inside its click and touch listeners, so changing it
     * only reaches visible rows through the full rebind in setSelectLayoutVisibility.
     */
    private var selectStatus: Boolean = false

    /**
     * The adapter only reports events through these methods; the host owns removing, opening and
     * reloading entries.
     */
    interface CallBack {
        fun onUpdateUI()
        fun onDeleteItem(item: OfflineCacheDisplayItem)
        fun onOpenItem(item: OfflineCacheDisplayItem)
        fun onTaskInvalid()
    }

    /**
     * The delegate closes all tracked rows before adding a newly opened one, so in practice this
     * holds at most one row.
     */
    private val openedSwipeItems = mutableListOf<SwipeItemLayout>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOfflineCacheTaskBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return FileManageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FileManageViewHolder
        val item = mList[position]
        viewHolder.onBindContent(item)
    }

    /**
     * Open rows are closed before the rebind because bound rows in selection mode lose their swipe
     * delegate and are closed without animation.
     */
    fun setSelectLayoutVisibility(selectStatus: Boolean) {
        this.selectStatus = selectStatus
        if (selectStatus) {
            closeSwipeItemLayoutWithAnim()
        }
        notifyDataSetChanged()
    }

    fun closeSwipeItemLayoutWithAnim() {
        if (openedSwipeItems.isEmpty()) return
        // The loop runs over a snapshot and the list is cleared first, so a close callback that
        // removes an entry cannot disturb the iteration.
        openedSwipeItems.toList().also { openedSwipeItems.clear() }.forEach {
            it.closeWithAnim()
        }
    }

    inner class FileManageViewHolder(
        private val binding: ItemOfflineCacheTaskBinding
    ) : RecyclerView.ViewHolder(binding.root), CacheListener {

        /**
         * Replaced on every bind, so a recycled holder ignores state events for tasks of the entry
         * it showed before.
         */
        private var currentTaskKeys: Set<String> = emptySet()

        fun onBindContent(item: OfflineCacheDisplayItem) {
            currentTaskKeys = item.tasks.map { it.key }.toSet()
            // The holder becomes the listener of each task, taking over from whichever holder was
            // bound to it before.
            item.tasks.forEach { it.listener = this }

            val mainTask = item.tasks.firstOrNull()
            // Only the first task is used for type and cover decisions, even when a course group
            // has several tasks.
            val metaSample = mainTask?.let { OfflineDownloadMeta.fromSourceString(it.source) }
            val bindFileType = if (item.isCourseGroup) {
                "course"
            } else {
                resolveFileType(mainTask, metaSample)
            }

            binding.tvDownloadTaskName.text = item.title
            binding.tvDownloadContentLength.text = item.typeLabel

            // The status label is shown only for a non-blank sourceLabel, and the size label is
            // then anchored after it.
            val hasStatus = item.sourceLabel.isNotBlank()
            binding.tvDownloadStatus.visibility = if (hasStatus) View.VISIBLE else View.GONE
            if (hasStatus) {
                binding.tvDownloadStatus.text = item.sourceLabel
                binding.tvDownloadStatus.setTextColor(
                    ContextCompat.getColor(mActivity, R.color.main_blue)
                )
            }

            binding.tvDownloadSpeed.visibility = View.VISIBLE
            // A size of zero or less counts as unknown, so a new entry shows the placeholder
            // string rather than "0 B".
            binding.tvDownloadSpeed.text = if (item.sizeBytes > 0L) {
                Utils.formatFileSize(item.sizeBytes)
            } else {
                mActivity.getString(R.string.train_download_unknown)
            }
            updateSpeedAnchor(hasStatus)

            // In selection mode the swipe delegate is not reset, so a recycled view keeps the
            // delegate from its last normal-mode bind while swiping stays disabled.
            if (selectStatus) {
                binding.flSelectStatus.visibility = View.VISIBLE
                binding.itemSwipeLayout.setSwipeAble(false)
                binding.itemSwipeLayout.close()
            } else {
                binding.flSelectStatus.visibility = View.GONE
                binding.itemSwipeLayout.setSwipeAble(true)
                binding.itemSwipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                    // Closing the tracked rows before adding this one keeps only the most recently
                    // opened row open.
                    override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                        closeSwipeItemLayoutWithAnim()
                        openedSwipeItems.add(swipeItemLayout)
                    }

                    override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                        openedSwipeItems.remove(swipeItemLayout)
                    }

                    override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}
                })
            }

            binding.ivSelectStatus.setImageResource(
                if (item.isSelect) R.drawable.ic_course_cache_checked
                else R.drawable.ic_course_cache_unchecked
            )

            binding.ivHandleIcon.visibility = if (item.isCourseGroup) View.VISIBLE else View.GONE
            if (item.isCourseGroup) {
                binding.ivHandleIcon.setImageResource(R.drawable.icon_link_arrow)
            }
            binding.tvCourseCountBadge.visibility = if (item.isCourseGroup) View.VISIBLE else View.GONE
            if (item.isCourseGroup) {
                binding.tvCourseCountBadge.text = mActivity.getString(
                    R.string.train_cache_course_knowledge_count_format,
                    item.knowledgeCount
                )
            }

            bindDownloadIcon(item, mainTask, metaSample, bindFileType)
            binding.llContent.setOnTouchListener { _, event ->
                if (selectStatus) {
                    return@setOnTouchListener false
                }
                // A press on a closed row while another row is open only closes that row;
                // returning true consumes the gesture, so the item click does not fire.
                if (event.action == MotionEvent.ACTION_DOWN && openedSwipeItems.isNotEmpty() &&
                    !binding.itemSwipeLayout.isOpened
                ) {
                    closeSwipeItemLayoutWithAnim()
                    return@setOnTouchListener true
                }
                false
            }
            binding.flSelectStatus.setOnClickListener {
                toggleSelect(item)
            }
            // The order matters: selection mode wins, then an open swipe row is closed, and only
            // otherwise is the item opened.
            itemView.setOnClickListener {
                if (selectStatus) {
                    toggleSelect(item)
                } else if (openedSwipeItems.isNotEmpty()) {
                    closeSwipeItemLayoutWithAnim()
                } else {
                    callback?.onOpenItem(item)
                }
            }
            binding.ivSwipeDelete.setOnClickListener {
                // This skips the delete when the holder is no longer bound to a position, for
                // example during removal animations.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    binding.itemSwipeLayout.closeWithAnim()
                    callback?.onDeleteItem(item)
                }
            }
        }

        /**
         * Tasks report by key, so the bound key set filters out events from tasks this row no
         * longer shows.
         */
        override fun onStateChanged(key: String, state: Int) {
            // Any state other than 2 makes the bound entry stale
            if (currentTaskKeys.contains(key) && state != 2) {
                callback?.onTaskInvalid()
            }
        }

        override fun onProgressChanged(key: String, finishedLength: Long, contentLength: Long) {}
        override fun onSpeedChange(key: String, speed: Long) {}

        /**
         * Only the icon is updated here instead of rebinding the row; onUpdateUI lets the host
         * recount the selection.
         */
        private fun toggleSelect(item: OfflineCacheDisplayItem) {
            item.isSelect = !item.isSelect
            binding.ivSelectStatus.setImageResource(
                if (item.isSelect) R.drawable.ic_course_cache_checked
                else R.drawable.ic_course_cache_unchecked
            )
            callback?.onUpdateUI()
        }

        /**
         * The anchor is chosen per bind because recycled rows may have had the status label hidden
         * or shown.
         */
        private fun updateSpeedAnchor(hasStatus: Boolean) {
            val params = binding.tvDownloadSpeed.layoutParams as RelativeLayout.LayoutParams
            params.addRule(
                RelativeLayout.END_OF,
                if (hasStatus) R.id.tv_download_status else R.id.tv_download_content_length
            )
            binding.tvDownloadSpeed.layoutParams = params
        }

        /**
         * The declared material type from the metadata takes priority over any name or URL guess.
         */
        private fun resolveFileType(task: CacheTask?, meta: OfflineDownloadMeta?): String {
            if (task == null) return "other"

            materialTypeToFileType(meta?.fileType)?.let { return it }

            // Candidates are tried lazily in this order, and the first one that FileTypeUtils maps
            // to something other than "other" wins. For example, a path with no extension and a
            // name ending in ".pdf" resolve from the name.
            val candidates = sequenceOf(
                task.path,
                task.name,
                meta?.materialName,
                meta?.remoteUrl,
                task.url
            )
            return candidates
                .filterNotNull()
                .map { FileTypeUtils.fileTypeOther(it.substringBefore("?")) }
                .firstOrNull { it != "other" }
                ?: "other"
        }

        /**
         * Returns null for unknown or missing codes so resolveFileType falls back to inspecting
         * names and URLs.
         */
        private fun materialTypeToFileType(fileType: Int?): String? {
            return when (fileType) {
                3 -> "mp4"
                4 -> "mp3"
                2 -> "jpg"
                5 -> "zip"
                else -> null
            }
        }

        private fun bindDownloadIcon(
            item: OfflineCacheDisplayItem,
            task: CacheTask?,
            meta: OfflineDownloadMeta?,
            resolvedType: String
        ) {
            // An explicit non-blank cover wins. Otherwise, only a single image-type entry uses its
            // own remote URL, or failing that the task URL, as the thumbnail. Course groups and
            // entries without tasks get no remote image.
            val coverSource = item.coverUrl?.takeIf { it.isNotBlank() }
                ?: if (item.isCourseGroup || task == null) {
                    null
                } else {
                    when (resolvedType) {
                        "jpg", "jpeg", "png", "bmp", "gif", "webp" ->
                            meta?.remoteUrl?.takeIf { it.isNotBlank() } ?: task.url.takeIf { it.isNotBlank() }
                        else -> null
                    }
                }

            // When loading a remote image, return early so the fallback drawable does not
            // overwrite it.
            if (!coverSource.isNullOrBlank()) {
                ImageLoader.load(binding.ivDownloadIcon.context, coverSource, binding.ivDownloadIcon)
                return
            }

            // Types with no specific icon, including "other" and image types lacking a URL, share
            // the generic drawable, which "course" also uses.
            val fallback = when (resolvedType) {
                "course" -> R.drawable.icon_new_material_course_other
                "doc" -> R.drawable.icon_new_material_course_word
                "mp3" -> R.drawable.icon_new_material_course_audio
                "mp4" -> R.drawable.icon_new_material_course_video
                "pdf" -> R.drawable.icon_new_material_course_pdf
                "ppt" -> R.drawable.icon_new_material_course_ppt
                "txt" -> R.drawable.icon_new_material_course_text
                "zip" -> R.drawable.icon_new_material_course_zip
                "excel" -> R.drawable.icon_new_material_course_excel
                else -> R.drawable.icon_new_material_course_other
            }
            binding.ivDownloadIcon.setImageResource(fallback)
        }
    }
}
