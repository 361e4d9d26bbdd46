/*
 * Shows a list of DownloadTask rows with the file name, size or progress, speed, status text, a
 * file-type icon and an optional selection box. Each bind registers the view holder as the task's
 * DownloadListener, so the task's own state, progress and speed callbacks restyle that row
 * directly instead of going through a rebind. Taps are routed by the task's integer state code:
 * start, pause and resume go to the task itself, while share and open go to the host through
 * CallBack. Toggling a row's selection flips task.isSelect and asks the host to refresh through
 * onUpdateUI.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMaterialDownloadTaskBinding
import com.teldatro.train.download.bean.DownloadTask
import com.teldatro.train.download.listener.DownloadListener
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.FileTypeUtils

/**
 * Every use of callback goes through a safe call, so with a null callback the share, open and
 * selection-refresh actions do nothing, while start, pause and resume still work.
 */
class MaterialDownloadAdapter(
    activity: Activity,
    var callback: CallBack?
) : BaseRecyclerViewAdapter<DownloadTask>(activity) {
    /**
     * 是否展示勾选框
     */
    private var selectStatus = false

    /**
     * 设置是否展示勾选框
     */
    fun setSelectLayoutVisibility(selectStatus: Boolean) {
        // The box visibility is applied only inside onBindContent, so rows already on screen would
        // keep the old visibility without the full rebind below.
        this.selectStatus = selectStatus
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the item XML are applied.
        val binding = ItemMaterialDownloadTaskBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return FileManageViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder returns a FileManageViewHolder for every view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileManageViewHolder).onBindContent(position)
    }

    /**
     * A holder is both the row's view and the listener for the task it last bound, so download
     * events update these views without the adapter being notified.
     */
    inner class FileManageViewHolder(private val binding: ItemMaterialDownloadTaskBinding) : RecyclerView.ViewHolder(binding.root),
            DownloadListener {
        /**
         * Key of the task this holder last bound; each listener callback compares against it and
         * drops events for any other key, so a recycled holder ignores a task it no longer shows.
         */
        private var currentKey = ""
        /**
         * Position of the bound task, used by onStateChanged to write the new state back into the
         * list; it stays -1 until the first bind.
         */
        private var currentPosition = -1
        fun onBindContent(position: Int) {
            val task = mList[position]
            currentKey = task.key
            currentPosition = position
            // Registers this holder for the task's callbacks before the views are filled, so later
            // events for this key reach the same views.
            task.setListener(this)

            // Uses the adapter-wide flag, so every row shows or hides the box together.
            if (selectStatus){
                binding.flSelectStatus.visibility=View.VISIBLE
            }else{
                binding.flSelectStatus.visibility=View.GONE
            }

            // The icon mirrors the stored isSelect value, so a recycled row shows the right
            // selection for its new task.
            if (task.isSelect){
                binding.ivSelectStatus.background= ContextCompat.getDrawable(mActivity!!,
                    R.drawable.ico_selected_cart)
            }else{
                binding.ivSelectStatus.background= ContextCompat.getDrawable(mActivity!!,
                    R.drawable.ico_unselect_combine)
            }
            //设置文件名称
            binding.tvDownloadTaskName.text = task.name
            // States outside 1 to 5, such as 0, match the empty else branch and leave the styling
            // that the recycled views already had.
            currentState(task.state)

            // A contentLength of 0 means the size is unknown: the unknown label is shown and the
            // progress bar is left as it was. A finished download shows only the total size, and
            // an unfinished one shows "done/total".
            if (task.contentLength != 0L) {
                if (task.finishedLength == task.contentLength) {
                    //文件大小
                    binding.tvDownloadContentLength.text = Utils.formatFileSize(task.contentLength)
                } else {
                    //文件大小
                    binding.tvDownloadContentLength.text =
                            (Utils.formatFileSize(task.finishedLength) + "/"
                                    + Utils.formatFileSize(task.contentLength))
                }
                // The product is taken in float and then truncated, e.g. 300 of 1200 bytes gives
                // 300*100f/1200 = 25.0, so 25, and 999 of 1000 gives 99.9, so 99; coerceAtLeast(1)
                // keeps the divisor nonzero.
                binding.spbDownload.progress =
                        (task.finishedLength * 100f / task.contentLength.coerceAtLeast(1)).toInt()
            } else {
                binding.tvDownloadContentLength.text = mActivity.getString(R.string.train_download_unknown)
            }

            // Pictures and GIFs get a preview loaded from task.url; any other type gets a static
            // icon picked from the type string, and an unmatched type falls back to the generic
            // icon.
            if (FileTypeUtils.isPictureFile(task.url) || FileTypeUtils.isGifFile(task.url)) {
                ImageLoader.load(mActivity, task.url, binding.ivDownloadIcon)
            } else {
                val fileType: String = FileTypeUtils.fileTypeOther(task.url)
                binding.ivDownloadIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                                mActivity,
                                when (fileType) {
                                    "doc" -> R.drawable.icon_new_material_course_word
                                    "zip" -> R.drawable.icon_new_material_course_zip
                                    "txt" -> R.drawable.icon_new_material_course_text
                                    "mp4" -> R.drawable.icon_new_material_course_video
                                    "ppt" -> R.drawable.icon_new_material_course_ppt
                                    "excel" -> R.drawable.icon_new_material_course_excel
                                    "pdf" -> R.drawable.icon_new_material_course_pdf
                                    "mp3" -> R.drawable.icon_new_material_course_audio
                                    else -> R.drawable.icon_new_material_course_other
                                }))
            }

            // The state is read from the task at tap time, not at bind time, so state written
            // later by onStateChanged is respected: 0 or 3 starts, 1 or 5 pauses, 2 shares, 4
            // resumes, and any other state does nothing.
            binding.llDownloadHandle.setOnClickListener {
                when (task.state) {
                    0, 3 -> task.start()
                    1 -> task.pause()
                    5 -> task.pause()
                    2 -> callback?.onShareFile(task)
                    4 -> task.resume()
                    else -> {}
                }
            }

            // The icon is chosen from the value before the flip and isSelect is inverted
            // afterwards, so both end up matching; onUpdateUI then lets the host recount the
            // selection.
            binding.flSelectStatus.setOnClickListener {
                if (task.isSelect){
                    binding.ivSelectStatus.background= ContextCompat.getDrawable(mActivity!!,
                        R.drawable.ico_unselect_combine)
                }else{
                    binding.ivSelectStatus.background= ContextCompat.getDrawable(mActivity!!,
                        R.drawable.ico_selected_cart)
                }
                task.isSelect = !task.isSelect
                callback?.onUpdateUI()
            }

            // A row tap only opens the file when the task is in state 2; in every other state it
            // does nothing.
            itemView.setOnClickListener {
                if (task.state == 2) {
                    callback?.onOpenFile(task)
                }
            }
        }

        /**
         * The new state is stored on the list item as well as drawn, so a later rebind or a handle
         * tap sees the same state that the row shows.
         */
        override fun onStateChanged(key: String, state: Int) {
            if (currentKey != key) {
                return
            }
            getItem(currentPosition).state = state
            currentState(state)
        }

        /**
         * Repeats the bind-time size and progress logic but uses the lengths passed in, e.g. 50 of
         * 200 gives 100f*50/200 = 25; a contentLength of 0 again shows the unknown label.
         */
        override fun onProgressChanged(key: String, finishedLength: Long, contentLength: Long) {
            if (currentKey != key) {
                return
            }
            if (contentLength != 0L) {
                if (finishedLength == contentLength) {
                    binding.tvDownloadContentLength.text = Utils.formatFileSize(contentLength)
                } else {
                    binding.tvDownloadContentLength.text =
                            (Utils.formatFileSize(finishedLength) + "/"
                                    + Utils.formatFileSize(contentLength))
                }
                binding.spbDownload.progress = (100f * finishedLength / contentLength.coerceAtLeast(1)).toInt()
            } else {
                binding.tvDownloadContentLength.text = mActivity.getString(R.string.train_download_unknown)
            }
        }

        override fun onSpeedChange(key: String, speed: Long) {
            if (currentKey != key) {
                return
            }
            // Only the text is updated here; whether the speed view is visible is decided by
            // currentState, which shows it only in state 1.
            binding.tvDownloadSpeed.text = Utils.netSpeedFormat(speed)
        }

        /**
         * Maps each state code to the handle icon and label, the progress bar colour and
         * visibility, the speed visibility, and the status and name colours: 3 is failed with
         * retry, 1 is downloading with pause, 4 is paused with resume, 2 is finished with share,
         * and 5 is waiting. Branch 2 does not set llDownloadHandle visibility, and branch 5 sets
         * neither the handle label text nor the bar colour, so those keep whatever the views held
         * before.
         */
        private fun currentState(state: Int) {
            when (state) {
                3 -> {
                    //当前状态为下载失败
                    binding.llDownloadHandle.visibility = View.VISIBLE
                    binding.ivHandleIcon.visibility = View.VISIBLE
                    binding.tvHandleName.visibility = View.VISIBLE
                    binding.spbDownload.visibility = View.VISIBLE
                    binding.tvDownloadSpeed.visibility = View.INVISIBLE
                    binding.tvDownloadSpeed.visibility = View.GONE
                    binding.spbDownload.setReachedBarColor(
                            ContextCompat.getColor(
                                    mActivity,
                                    R.color.divider_cccccc
                            )
                    )
                    binding.ivHandleIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                    mActivity,
                                    R.drawable.ico_download_warning
                            )
                    )
                    binding.tvHandleName.setText(R.string.train_download_retry)
                    binding.tvDownloadStatus.setText(R.string.train_status_download_fail)
                    binding.tvDownloadStatus.setTextColor(
                            ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_FF1111
                            )
                    )
                    binding.tvDownloadTaskName.setTextColor(
                            ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_7F7F7F
                            )
                    )
                }
                1 -> {
                    //当前状态为进行中处理
                    binding.llDownloadHandle.visibility = View.VISIBLE
                    binding.ivHandleIcon.visibility = View.VISIBLE
                    binding.tvHandleName.visibility = View.VISIBLE
                    binding.spbDownload.visibility = View.VISIBLE
                    binding.tvDownloadSpeed.visibility = View.VISIBLE
                    binding.spbDownload.setReachedBarColor(
                            ContextCompat.getColor(
                                    mActivity,
                                    R.color.main_text_yellow_color
                            )
                    )
                    binding.ivHandleIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                    mActivity,
                                    R.drawable.ico_download_pause2
                            )
                    )
                    binding.tvHandleName.setText(R.string.train_download_pause)
                    binding.tvDownloadStatus.setText(R.string.train_status_downloading)
                    binding.tvDownloadStatus.setTextColor(
                            ContextCompat.getColor(
                                    mActivity,
                                    R.color.text_333333
                            )
                    )
                    binding.tvDownloadTaskName.setTextColor(
                            ContextCompat.getColor(
                                    mActivity,
                                    R.color.text_333333
                            )
                    )
                }
                4 -> {
                    //当前状态为已暂停
                    binding.llDownloadHandle.visibility = View.VISIBLE
                    binding.ivHandleIcon.visibility = View.VISIBLE
                    binding.tvHandleName.visibility = View.VISIBLE
                    binding.spbDownload.visibility = View.VISIBLE
                    binding.tvDownloadSpeed.visibility = View.INVISIBLE
                    binding.tvDownloadSpeed.visibility = View.GONE
                    binding.spbDownload.setReachedBarColor(
                            ContextCompat.getColor(
                                    mActivity,
                                    R.color.divider_cccccc
                            )
                    )
                    binding.ivHandleIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                    mActivity,
                                    R.drawable.ico_download_start
                            )
                    )
                    binding.tvHandleName.setText(R.string.train_download_resume)
                    binding.tvDownloadStatus.setText(R.string.train_status_download_pause)
                    binding.tvDownloadStatus.setTextColor(
                            ContextCompat.getColor(
                                    mActivity,
                                    R.color.main_text_yellow_color
                            )
                    )
                    binding.tvDownloadTaskName.setTextColor(
                            ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_7F7F7F
                            )
                    )
                }
                2 -> {
                    //当前状态为已完成
                    binding.ivHandleIcon.visibility = View.VISIBLE
                    binding.tvHandleName.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the bar's space, so the row layout does not
                    // shift when a download finishes.
                    binding.spbDownload.visibility = View.INVISIBLE
                    binding.tvDownloadSpeed.visibility = View.GONE
                    binding.ivHandleIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                    mActivity,
                                    R.drawable.ico_download_share
                            )
                    )
                    binding.tvHandleName.setText(R.string.train_menu_share)
                    binding.tvDownloadStatus.setText(R.string.train_status_download_finish)
                    binding.tvDownloadStatus.setTextColor(
                            ContextCompat.getColor(
                                    mActivity,
                                    R.color.text_333333
                            )
                    )
                    binding.tvDownloadTaskName.setTextColor(
                            ContextCompat.getColor(
                                    mActivity,
                                    R.color.text_333333
                            )
                    )
                }
                5 -> {
                    //当前状态为等待中
                    binding.llDownloadHandle.visibility = View.VISIBLE
                    binding.ivHandleIcon.visibility = View.VISIBLE
                    // A waiting row shows only the wait icon in the handle, with no label.
                    binding.tvHandleName.visibility = View.GONE
                    binding.spbDownload.visibility = View.INVISIBLE
                    binding.tvDownloadSpeed.visibility = View.INVISIBLE
                    binding.tvDownloadSpeed.visibility = View.GONE
                    binding.ivHandleIcon.setImageDrawable(
                            ContextCompat.getDrawable(mActivity, R.drawable.ico_download_wait)
                    )
                    binding.tvDownloadStatus.setText(R.string.train_status_download_wait)
                    binding.tvDownloadStatus.setTextColor(
                            ContextCompat.getColor(mActivity, R.color.color_B2B2B2)
                    )
                    binding.tvDownloadTaskName.setTextColor(
                            ContextCompat.getColor(mActivity, R.color.color_7F7F7F)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Host hooks: onShareFile comes from a handle tap in state 2, onOpenFile from a row tap in
     * state 2, and onUpdateUI after every selection toggle.
     */
    interface CallBack {
        fun onShareFile(task: DownloadTask)
        fun onOpenFile(task: DownloadTask)
        fun onUpdateUI()
    }
}
