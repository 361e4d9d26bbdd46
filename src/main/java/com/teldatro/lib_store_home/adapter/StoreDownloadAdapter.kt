/*
 * Binds a list of PanDownloadTask objects to rows that show name, size, progress bar, speed,
 * status text, file icon and an optional selection mark. Each FileManageViewHolder registers
 * itself as the task's PanDownloadListener when it binds. After that, the download pushes state,
 * progress and speed straight into that row's views without a rebind. Callbacks are filtered by
 * task key, so a recycled row ignores events from the task it showed before. Taps never change the
 * download itself; they are handed to CallBack. The adapter-wide selectStatus flag is changed
 * through setSelectLayoutVisibility and decides on every bind whether selection marks are shown.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.databinding.ItemStoreDownloadTaskBinding
import com.teldatro.lib_store_home.download.bean.PanDownloadTask
import com.teldatro.lib_store_home.download.listener.PanDownloadListener
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.train.R
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.FileTypeUtils

/**
 * The callback is a nullable var, and every click path calls it through callback?., so a null
 * callback turns all row taps into no-ops.
 */
class StoreDownloadAdapter(activity: Activity, var callback: CallBack?) : BaseRecyclerViewAdapter<PanDownloadTask>(activity) {

    /**
     * Shared by every row. It is read only inside onBindContent, so a change needs a rebind, which
     * setSelectLayoutVisibility triggers.
     */
    private var selectStatus = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching to the RecyclerView.
        val binding = ItemStoreDownloadTaskBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return FileManageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileManageViewHolder).onBindContent(position)
    }

    /**
     * Implementing PanDownloadListener lets a live download update this row in place between
     * binds.
     */
    inner class FileManageViewHolder(private val binding: ItemStoreDownloadTaskBinding) : RecyclerView.ViewHolder(binding.root), PanDownloadListener {
        /**
         * Key and adapter position of the task last bound here. Each listener callback compares
         * its key with currentKey and returns early on a mismatch, so stale events from a
         * previously shown task are dropped.
         */
        private var currentKey = ""
        private var currentPosition = -1

        /**
         * Reads the task from mList, records its key and position, registers as its listener, then
         * fills every view. It also installs the click handlers. The selection frame swaps the
         * icon based on the old isSelect, negates isSelect, then calls onUpdateUI so the owner can
         * recount. A whole-row tap calls onOpenFile only while task.state is 4. The handle area
         * always forwards the task to onOperation.
         */
        fun onBindContent(position: Int) {
            //数据
            val task = mList[position]
            currentKey = task.key
            currentPosition = position
            // Registering on each bind points the task's updates at whichever holder currently
            // displays it.
            task.setListener(this)
            //选择布局
            if (selectStatus) {
                // Both branches set visibility because a recycled holder keeps whatever the
                // previous row left.
                binding.flSelectStatus.visibility = View.VISIBLE
            } else {
                binding.flSelectStatus.visibility = View.GONE
            }
            if (task.isSelect) {
                //选中
                binding.ivSelectStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart)
            } else {
                //未选中
                binding.ivSelectStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine)
            }

            //UI  - 任务名称
            binding.tvDownloadTaskName.text = task.name

            //UI - 真实下载进度
            if (task.contentLength != 0L) {
                // A completed download shows only the total: with 2048 of 2048 bytes, one
                // formatted size appears. Otherwise the text is "finished/total".
                if (task.finishedLength == task.contentLength) {
                    binding.tvDownloadContentLength.text = Utils.formatFileSize(task.contentLength)
                } else {
                    binding.tvDownloadContentLength.text = String.format("%s/%s", Utils.formatFileSize(task.finishedLength), Utils.formatFileSize(task.contentLength))
                }
                // Percent as float then truncated: 512 of 2048 gives 51200f / 2048 = 25.0, so the
                // bar shows 25. coerceAtLeast(1) keeps the divisor at 1 or more.
                binding.spbDownload.progress = (task.finishedLength * 100f / task.contentLength.coerceAtLeast(1)).toInt()
            } else {
                // A content length of 0 means the total is unknown. The text falls back to the
                // download_unknown string, and the bar is reset to 0 so a recycled row does not
                // keep old progress.
                binding.tvDownloadContentLength.text = mActivity.getString(R.string.download_unknown)
                binding.spbDownload.progress = 0
            }

            //状态改变
            currentState(task.state)

            //UI - 设置文件的封面
            if (FileTypeUtils.isPictureFile(task.url)) {
                // Picture URLs load the file itself as a rounded cover with radius 15.
                ImageLoader.loadRound(mActivity, task.url, binding.ivDownloadIcon, 15)
            } else {
                // Non-picture URLs get a fixed icon chosen by the type string from
                // FileTypeUtils.fileTypeOther. Any unmatched type gets the generic icon.
                when (FileTypeUtils.fileTypeOther(task.url)) {
                    "ppt" -> binding.ivDownloadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_ppt))
                    "excel" -> binding.ivDownloadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_excel))
                    "mp4" -> binding.ivDownloadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.file_video))
                    "pdf" -> binding.ivDownloadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.file_pdf))
                    "doc" -> binding.ivDownloadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.material_file_word))
                    else -> binding.ivDownloadIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_file_train_other))
                }
            }

            //下载操作
            binding.llDownloadHandle.setOnClickListener { callback?.onOperation(task) }

            //选中状态
            binding.flSelectStatus.setOnClickListener {
                //设置UI
                if (!task.isSelect) {
                    //选中
                    binding.ivSelectStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart)
                } else {
                    //未选中
                    binding.ivSelectStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine)
                }
                //数据的取反
                task.isSelect = !task.isSelect
                //回调
                callback?.onUpdateUI()
            }

            //点击事件
            itemView.setOnClickListener {
                //下载完成时
                if (task.state == 4) {
                    //打开文件
                    callback?.onOpenFile(task)
                }
            }
        }

        /**
         * Stores the new state in the list item at currentPosition so a later rebind reads it,
         * then restyles the row at once.
         */
        override fun onStateChanged(key: String, state: Int) {
            if (currentKey != key) {
                return
            }
            getItem(currentPosition).state = state
            currentState(state)
        }

        /**
         * Same text and percent logic as the bind. For example, 1024 of 4096 shows
         * "finished/total" and sets the bar to 25.
         */
        override fun onProgressChanged(key: String, finishedLength: Long, contentLength: Long) {
            if (currentKey != key) {
                return
            }
            if (0L != contentLength) {
                if (finishedLength == contentLength) {
                    binding.tvDownloadContentLength.text = Utils.formatFileSize(contentLength)
                } else {
                    binding.tvDownloadContentLength.text = String.format("%s/%s", Utils.formatFileSize(finishedLength), Utils.formatFileSize(contentLength))
                }
                binding.spbDownload.progress = (finishedLength * 100f / contentLength.coerceAtLeast(1)).toInt()
            } else {
                binding.tvDownloadContentLength.text = mActivity.getString(R.string.download_unknown)
            }
        }

        /**
         * Formatted by Utils.netSpeedFormat. The text is only on screen while currentState has
         * made tvDownloadSpeed visible, which is state 0.
         */
        override fun onSpeedChange(key: String, speed: Long) {
            if (currentKey != key) {
                return
            }
            binding.tvDownloadSpeed.text = Utils.netSpeedFormat(speed)
        }

        /**
         * state状态改变
         *
         * @param state 状态
         */
        private fun currentState(state: Int) {
            // Maps a state code to visibility, handle icon, status text and colours. Each branch
            // sets the views it handles because holders are reused across tasks in different
            // states. A code outside 0 to 4 matches no branch and leaves the views as they were.
            when (state) {
                //等待
                1 -> {
                    binding.llDownloadHandle.visibility = View.VISIBLE
                    binding.ivHandleIcon.visibility = View.VISIBLE
                    binding.spbDownload.visibility = View.INVISIBLE
                    binding.tvDownloadSpeed.visibility = View.INVISIBLE
                    binding.tvDownloadSpeed.visibility = View.GONE
                    binding.ivHandleIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_download_pause2))
                    binding.tvDownloadStatus.setText(R.string.pan_status_download_wait)
                    binding.tvDownloadStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                    binding.tvDownloadStatus.visibility = View.VISIBLE
                    binding.tvDownloadTaskName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF000000))
                }
                //下载中
                0 -> {
                    binding.llDownloadHandle.visibility = View.VISIBLE
                    binding.ivHandleIcon.visibility = View.VISIBLE
                    binding.spbDownload.visibility = View.VISIBLE
                    binding.tvDownloadSpeed.visibility = View.VISIBLE
                    // States 0 and 2 set the yellow bar colour and state 3 sets grey. Setting it
                    // in each branch keeps a row that moves from failure back to downloading from
                    // staying grey.
                    binding.spbDownload.reachedBarColor = ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)
                    binding.ivHandleIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_download_pause2))
                    binding.tvDownloadStatus.setText(R.string.pan_status_downloading)
                    binding.tvDownloadStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                    binding.tvDownloadStatus.visibility = View.GONE
                    binding.tvDownloadTaskName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                }
                //下载失败
                3 -> {
                    binding.llDownloadHandle.visibility = View.VISIBLE
                    binding.ivHandleIcon.visibility = View.VISIBLE
                    binding.spbDownload.visibility = View.VISIBLE
                    binding.tvDownloadSpeed.visibility = View.INVISIBLE
                    binding.tvDownloadSpeed.visibility = View.GONE
                    //进度条颜色
                    binding.spbDownload.reachedBarColor = ContextCompat.getColor(mActivity, R.color.divider_cccccc)
                    // For state 3 the handle shows the download_refresh icon and the status text
                    // turns red.
                    binding.ivHandleIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.download_refresh))
                    binding.tvDownloadStatus.setText(R.string.pan_status_download_fail)
                    binding.tvDownloadStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                    binding.tvDownloadStatus.visibility = View.VISIBLE
                    binding.tvDownloadTaskName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF000000))
                }

                //下载暂停
                2 -> {
                    binding.llDownloadHandle.visibility = View.VISIBLE
                    binding.ivHandleIcon.visibility = View.VISIBLE
                    binding.spbDownload.visibility = View.VISIBLE
                    binding.tvDownloadSpeed.visibility = View.INVISIBLE
                    binding.tvDownloadSpeed.visibility = View.GONE
                    //进度条颜色
                    binding.spbDownload.reachedBarColor = ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)
                    // For state 2 the handle shows ico_download_start, while states 1 and 0 show
                    // the pause icon.
                    binding.ivHandleIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_download_start))
                    binding.tvDownloadStatus.setText(R.string.pan_status_download_pause)
                    binding.tvDownloadStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                    binding.tvDownloadStatus.visibility = View.VISIBLE
                    binding.tvDownloadTaskName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF000000))
                }

                //下载完成
                4 -> {
                    // State 4 hides the progress bar and speed and shows download_more on the
                    // handle. It is the only state in which a row tap reaches onOpenFile.
                    binding.ivHandleIcon.visibility = View.VISIBLE
                    binding.spbDownload.visibility = View.INVISIBLE
                    binding.tvDownloadSpeed.visibility = View.GONE
                    binding.ivHandleIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.download_more))
                    binding.tvDownloadStatus.setText(R.string.pan_status_download_finish)
                    binding.tvDownloadStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                    binding.tvDownloadStatus.visibility = View.VISIBLE
                    binding.tvDownloadTaskName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF000000))
                }
            }
        }
    }

    /**
     * onOperation receives handle taps, onUpdateUI follows each selection toggle, and onOpenFile
     * receives row taps on tasks in state 4.
     */
    interface CallBack {

        fun onOpenFile(task: PanDownloadTask)

        fun onUpdateUI()

        fun onOperation(task: PanDownloadTask)
    }

    /**
     * Stores the flag, then rebinds every row with notifyDataSetChanged so each flSelectStatus
     * picks up the new visibility.
     */
    fun setSelectLayoutVisibility(selectStatus: Boolean) {
        this.selectStatus = selectStatus
        notifyDataSetChanged()
    }
}
