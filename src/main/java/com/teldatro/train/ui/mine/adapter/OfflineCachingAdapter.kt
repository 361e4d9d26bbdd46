/*
 * Shows in-progress offline cache tasks in a RecyclerView, each row with a cover, a name, a
 * progress bar and a size/state line. In bind, each ItemHolder registers itself as its CacheTask's
 * listener and detaches on recycling, so progress and state pushes update the row directly and are
 * written back into the task. An adapter-wide selection flag switches rows between checkbox select
 * mode and swipe-to-delete mode, and setSelectLayoutVisibility rebinds every row when it changes.
 * Opened swipe layouts are kept in a shared list so that opening one, tapping elsewhere or
 * entering select mode closes the rest.
 */
package com.teldatro.train.ui.mine.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemOfflineCachingTaskBinding
import com.teldatro.train.offlinecache.cache.CacheListener
import com.teldatro.train.offlinecache.cache.CacheTask
import com.teldatro.train.offlinecache.model.OfflineDownloadMeta
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.SwipeItemLayout

/**
 * 离线缓存进行中的列表
 */
class OfflineCachingAdapter(
    activity: Activity,
    private val callback: CallBack?,
) : BaseRecyclerViewAdapter<CacheTask>(activity) {

    /**
     * Receives the adapter's user actions: a selection change (onUpdateUI), a row tap in normal
     * mode (onToggleTask) and a tap on the swipe delete button (onDeleteTask).
     */
    interface CallBack {
        fun onUpdateUI()
        fun onToggleTask(task: CacheTask)
        fun onDeleteTask(task: CacheTask)
    }

    /**
     * Read by every holder during bind and in its touch and click handlers, so changing it needs a
     * rebind to take effect on screen.
     */
    private var selectStatus = false
    /**
     * Swipe layouts reported opened and not yet closed, shared by all rows.
     */
    private val openedSwipeItems = mutableListOf<SwipeItemLayout>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOfflineCachingTaskBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ItemHolder(binding)
    }

    /**
     * All holders are created as ItemHolder, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemHolder).bind(mList[position])
    }

    /**
     * Unhooks the holder from its task first, so progress pushes for that task stop reaching a
     * view that may be rebound to another task.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ItemHolder) {
            holder.clearTaskListener()
        }
        super.onViewRecycled(holder)
    }

    fun setSelectLayoutVisibility(selectStatus: Boolean) {
        this.selectStatus = selectStatus
        if (selectStatus) {
            closeSwipeItemLayoutWithAnim()
        }
        // Rebinds every row so bind applies the new mode (checkbox visibility and swipe
        // enablement).
        notifyDataSetChanged()
    }

    fun closeSwipeItemLayoutWithAnim() {
        if (openedSwipeItems.isNotEmpty()) {
            // Iterates a copy and clears first because closing fires onSwipeItemLayoutClosed,
            // which removes from openedSwipeItems; the live list would be changed mid-iteration.
            val list = openedSwipeItems.toList()
            openedSwipeItems.clear()
            list.forEach { it.closeWithAnim() }
        }
    }

    inner class ItemHolder(
        private val binding: ItemOfflineCachingTaskBinding,
    ) : RecyclerView.ViewHolder(binding.root), CacheListener {

        private var currentTask: CacheTask? = null
        private var currentKey: String = ""

        fun bind(task: CacheTask) {
            // Only a task with a different key loses this holder as its listener; rebinding the
            // same key keeps it.
            if (currentTask?.key != task.key) {
                currentTask?.listener = null
            }
            currentTask = task
            currentKey = task.key
            task.listener = this

            val meta = OfflineDownloadMeta.fromSourceString(task.source)
            // Uses the first non-blank of coverUrl, remoteUrl and task.url; if meta cannot be
            // parsed (null), only task.url is tried.
            val cover =
                meta?.coverUrl?.takeIf { it.isNotBlank() }
                    ?: meta?.remoteUrl?.takeIf { it.isNotBlank() }
                    ?: task.url.takeIf { it.isNotBlank() }
            if (!cover.isNullOrBlank()) {
                ImageLoader.load(mActivity, cover, binding.ivDownloadIcon)
            } else {
                binding.ivDownloadIcon.setImageResource(R.drawable.icon_new_material_course_video)
            }

            binding.tvDownloadTaskName.text = meta?.materialName?.takeIf { it.isNotBlank() } ?: task.name
            updateProgress(task.finishedLength, task.contentLength)
            updateStateStyle(task.state)

            // Select mode disables swiping and snaps the row shut without animation; normal mode
            // re-enables swiping and tracks open and close events.
            if (selectStatus) {
                binding.flSelectStatus.visibility = View.VISIBLE
                binding.itemSwipeLayout.setSwipeAble(false)
                binding.itemSwipeLayout.close()
            } else {
                binding.flSelectStatus.visibility = View.GONE
                binding.itemSwipeLayout.setSwipeAble(true)
                binding.itemSwipeLayout.setDelegate(
                    object : SwipeItemLayout.SwipeItemLayoutDelegate {
                        override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) = Unit

                        // Closes any other open rows before recording this one, so after this call
                        // the list holds only this layout.
                        override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                            closeSwipeItemLayoutWithAnim()
                            openedSwipeItems.add(swipeItemLayout)
                        }

                        override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                            openedSwipeItems.remove(swipeItemLayout)
                        }
                    },
                )
            }

            binding.ivSelectStatus.setImageResource(
                if (task.isSelect) R.drawable.ic_course_cache_checked else R.drawable.ic_course_cache_unchecked,
            )
            binding.flSelectStatus.setOnClickListener {
                task.isSelect = !task.isSelect
                binding.ivSelectStatus.setImageResource(
                    if (task.isSelect) R.drawable.ic_course_cache_checked else R.drawable.ic_course_cache_unchecked,
                )
                callback?.onUpdateUI()
            }
            // In normal mode, a touch-down on a row that is not open while another row is open
            // closes the open rows and consumes the event, so the tap does not also reach the
            // row's click handler.
            binding.llContent.setOnTouchListener { _, event ->
                if (selectStatus) return@setOnTouchListener false
                if (event.action == MotionEvent.ACTION_DOWN &&
                    openedSwipeItems.isNotEmpty() &&
                    !binding.itemSwipeLayout.isOpened()
                ) {
                    closeSwipeItemLayoutWithAnim()
                    return@setOnTouchListener true
                }
                false
            }
            // 选择模式下点整行：切换选中；普通模式下先收起已打开的侧滑，否则交给回调切换任务
            itemView.setOnClickListener {
                if (selectStatus) {
                    task.isSelect = !task.isSelect
                    binding.ivSelectStatus.setImageResource(
                        if (task.isSelect) R.drawable.ic_course_cache_checked else R.drawable.ic_course_cache_unchecked,
                    )
                    callback?.onUpdateUI()
                    return@setOnClickListener
                }
                if (openedSwipeItems.isNotEmpty()) {
                    closeSwipeItemLayoutWithAnim()
                    return@setOnClickListener
                }
                callback?.onToggleTask(task)
            }
            binding.ivSwipeDelete.setOnClickListener {
                // Ignores taps after the holder has lost its adapter position.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    binding.itemSwipeLayout.closeWithAnim()
                    callback?.onDeleteTask(task)
                }
            }
        }

        fun clearTaskListener() {
            // The identity check leaves the listener alone if another holder has since attached
            // itself to the same task.
            currentTask?.let { if (it.listener === this) it.listener = null }
            currentTask = null
            currentKey = ""
        }

        override fun onStateChanged(key: String, state: Int) {
            // Drops events for a key the holder no longer shows; the task fields are updated so a
            // later rebind shows the latest values.
            if (currentKey != key) return
            currentTask?.state = state
            updateStateStyle(state)
        }

        override fun onProgressChanged(key: String, finishedLength: Long, contentLength: Long) {
            if (currentKey != key) return
            currentTask?.finishedLength = finishedLength
            currentTask?.contentLength = contentLength
            updateProgress(finishedLength, contentLength)
            // Returns without updating the text if the holder was cleared in the meantime.
            binding.tvDownloadStatus.text = buildStatusText(currentTask ?: return)
        }

        override fun onSpeedChange(key: String, speed: Long) {
        }

        private fun updateStateStyle(state: Int) {
            // 状态 3、4 使用灰色进度条，其余为黄色
            binding.spbDownload.setReachedBarColor(
                ContextCompat.getColor(
                    mActivity,
                    if (state == 3 || state == 4) {
                        R.color.divider_cccccc
                    } else {
                        R.color.main_text_yellow_color
                    },
                ),
            )
            // The status line embeds the state, so it is rebuilt whenever the style changes.
            currentTask?.let { task ->
                binding.tvDownloadStatus.text = buildStatusText(task)
            }
        }

        private fun updateProgress(finishedLength: Long, contentLength: Long) {
            // Integer percentage truncated toward zero, e.g. 250 of 1000 bytes gives 25 and 999 of
            // 1000 gives 99; a non-positive contentLength shows 0.
            val progress =
                if (contentLength > 0L) {
                    ((finishedLength * 100f) / contentLength.coerceAtLeast(1L)).toInt()
                } else {
                    0
                }
            binding.spbDownload.setProgress(progress)
        }

        /**
         * Joins a size part and a state part with " · "; when contentLength is not positive the
         * size part is the unknown-size string instead of finished/total.
         */
        private fun buildStatusText(task: CacheTask): String {
            val sizeText =
                if (task.contentLength > 0L) {
                    "${Utils.formatFileSize(task.finishedLength)}/${Utils.formatFileSize(task.contentLength)}"
                } else {
                    mActivity.getString(R.string.train_download_unknown)
                }
            // 状态 3、4 显示为暂停，其余显示为缓存中
            val stateText =
                if (task.state == 4 || task.state == 3) {
                    mActivity.getString(R.string.train_status_download_pause)
                } else {
                    mActivity.getString(R.string.train_cache_caching)
                }
            return "$sizeText · $stateText"
        }
    }
}
