/*
 * Backs a list of photo and video attachments, with an optional trailing add cell, and tracks
 * video watermark tasks. addVideoWithWatermark inserts the video at once, using its local path as
 * the url, and creates a task through VideoWatermarkTaskManager. The adapter registers itself as
 * that manager's task listener when it is built. It handles only events whose taskId and
 * inspectionId match its own, and applies them on the main dispatcher: it refreshes its copy of
 * the task, swaps the item url to the task's ossPath on completion, and forwards the outcome to
 * the callback. cleanup must be called to unregister the listener and cancel pending updates.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.manager.VideoWatermarkTaskManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.model.VideoWatermarkTask
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.ui.base.BaseListViewHolder
import com.socks.library.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 优化的图片视频选择适配器
 * 支持视频水印拼接功能
 */
class OptimizedPhotoVideoAdapter(
    private val mActivity: Activity,
    private val canAdd: Boolean,
    private val maxPicNum: Int,
    private val taskId: String,
    private val inspectionId: String,
    private val callback: IOptimizedPhotoVideoCallback?
) : BaseListViewAdapter<CruiseShopParentListPic>(mActivity),
    VideoWatermarkTaskManager.TaskListener {

    /**
     * View-type codes are returned by getItemViewType, and getView uses them to pick a holder and
     * binder; TYPE_PHOTO and TYPE_VIDEO share the same holder and binding path.
     */
    companion object {
        private const val TAG = "OptimizedPhotoVideoAdapter"
        private const val TYPE_ADD = 0
        private const val TYPE_PHOTO = 1
        private const val TYPE_VIDEO = 2
        private const val TYPE_VIDEO_PROCESSING = 3
    }

    // 视频任务状态映射
    private val videoTaskStatusMap = mutableMapOf<String, VideoWatermarkTask>()
    
    // 协程作用域
    private val adapterScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Registering here means events can arrive as soon as the adapter exists; the registration
     * lasts until cleanup removes it.
     */
    init {
        // 注册任务监听器
        VideoWatermarkTaskManager.getInstance().addTaskListener(this)
    }

    /**
     * The extra add cell appears only while there is room: with canAdd, maxPicNum 3 and 2 items
     * the count is 3, but with 3 items it stays 3 and the add cell disappears; a null list gives
     * 0, or 1 when canAdd holds.
     */
    override fun getCount(): Int {
        val realCount = if (ListUtils.isEmpty(list)) 0 else list.size
        return if (canAdd && realCount < maxPicNum) realCount + 1 else realCount
    }

    override fun getItemViewType(position: Int): Int {
        val realCount = if (ListUtils.isEmpty(list)) 0 else list.size
        return when {
            // The add cell always sits at index realCount, one past the last real item.
            canAdd && position == realCount -> TYPE_ADD
            list?.get(position)?.attachType == "1" -> {
                // The task is matched by its local video path, which addVideoWithWatermark stores
                // as the item's url until the task completes, so it does not depend on the index.
                val media = list?.get(position)
                // Only a task with status 1 gives the processing type. Once onTaskCompleted
                // replaces the url with the ossPath, no task matches and the item renders as a
                // plain video.
                if (videoTaskStatusMap.values.find { it.localVideoPath == media?.url }?.status == 1) {
                    TYPE_VIDEO_PROCESSING
                } else {
                    TYPE_VIDEO
                }
            }
            else -> TYPE_PHOTO
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewType = getItemViewType(position)
        var view = convertView
        var holder: BaseListViewHolder?

        if (view == null) {
            // All three types inflate the same layout; they differ only in which holder wraps it.
            holder = when (viewType) {
                TYPE_ADD -> {
                    view = layoutInflater.inflate(R.layout.item_simple_text_text, parent, false)
                    AddViewHolder().also { it.initView(view) }
                }
                TYPE_VIDEO_PROCESSING -> {
                    view = layoutInflater.inflate(R.layout.item_simple_text_text, parent, false)
                    VideoProcessingViewHolder().also { it.initView(view) }
                }
                else -> {
                    view = layoutInflater.inflate(R.layout.item_simple_text_text, parent, false)
                    PhotoVideoViewHolder().also { it.initView(view) }
                }
            }
            // The holder is stored in the view tag so a recycled convertView can skip
            // findViewById.
            view.tag = holder
        } else {
            // A reused view returns its existing holder, which is then cast to the holder class
            // for the current position's type.
            holder = view!!.tag as BaseListViewHolder
        }

        when (viewType) {
            TYPE_ADD -> bindAddView(holder as AddViewHolder)
            TYPE_VIDEO_PROCESSING -> bindVideoProcessingView(holder as VideoProcessingViewHolder, position)
            else -> bindPhotoVideoView(holder as PhotoVideoViewHolder, position)
        }

        // The view is non-null here because it was either passed in or inflated above.
        return view!!
    }

    /**
     * 绑定添加按钮视图
     */
    private fun bindAddView(holder: AddViewHolder) {
        // The listener is set again on every bind, so a recycled add cell always reports to the
        // current callback.
        holder.addImageView.setOnClickListener {
            callback?.onAddClick()
        }
    }

    /**
     * 绑定视频处理中视图
     */
    private fun bindVideoProcessingView(holder: VideoProcessingViewHolder, position: Int) {
        // A null list makes the binding a no-op, leaving whatever the recycled view last showed.
        val media = getList()?.get(position) ?: return
        val task = videoTaskStatusMap.values.find { it.localVideoPath == media.url }

        // 加载视频缩略图
        if (!media.thumbUrl.isNullOrEmpty()) {
            // The thumbnail is loaded only when thumbUrl is set; otherwise a recycled view keeps
            // its previous image.
            ImageLoader.load(mActivity, media.thumbUrl, holder.coverImageView)
        }

        // 显示处理进度
        if (task != null) {
            // The text is set only when a matching task is found in the map.
            holder.progressText.text = "视频处理中..."
        }

        // 移除点击预览功能
        holder.coverImageView.setOnClickListener {
            // 视频处理中不允许预览
        }
    }

    /**
     * 绑定图片视频视图
     */
    private fun bindPhotoVideoView(holder: PhotoVideoViewHolder, position: Int) {
        val media = getList()?.get(position) ?: return

        // 加载图片
        val imagePath = if (media.attachType == "1") {
            // Videos show their cover image, which addVideoWithWatermark stores in thumbUrl.
            media.thumbUrl // 视频显示缩略图
        } else {
            media.url // 图片显示原图
        }

        if (!imagePath.isNullOrEmpty()) {
            ImageLoader.load(mActivity, imagePath, holder.imageView)
        }

        // 视频标识
        holder.videoIcon.visibility = if (media.attachType == "1") View.VISIBLE else View.GONE

        // 点击预览
        holder.imageView.setOnClickListener {
            // The position is captured at bind time, and the url sent may be a local path or,
            // after completion, the uploaded ossPath.
            callback?.onImageClick(position, media.url)
        }

        // 删除按钮
        holder.deleteIcon.setOnClickListener {
            // Only the position is reported; this method leaves the list unchanged.
            callback?.onDeleteClick(position)
        }
    }

    /**
     * 添加视频（启动异步水印拼接）
     */
    fun addVideoWithWatermark(
        localVideoPath: String,
        coverImagePath: String,
        userId: String,
        shopId: String,
        videoDuration: Long = 0L,
        videoSize: Long = 0L
    ) {
        // 创建临时媒体对象
        val tempMedia = CruiseShopParentListPic()
        // "1" is the attachType value that getItemViewType and bindPhotoVideoView test for video.
        tempMedia.attachType = "1" // 视频类型
        // The local path stays in url until onTaskCompleted finds this item by it and replaces it.
        tempMedia.url = localVideoPath // 临时使用本地路径
        tempMedia.thumbUrl = coverImagePath

        // 添加到列表
        if (getList() == null) {
            // The list is created lazily so the first add works on an empty adapter.
            setList(ArrayList())
        }
        getList()!!.add(tempMedia)

        // 创建异步任务
        val videoKey = "${taskId}_${inspectionId}_${getList()!!.size - 1}"
        // The returned task is stored under a key built from taskId, inspectionId and the new
        // item's index, e.g. "T1_I2_3" for the fourth item. Later updates match entries by task
        // id, not by this key.
        val task = VideoWatermarkTaskManager.getInstance().createWatermarkTask(
            context = mActivity,
            taskId = taskId,
            inspectionId = inspectionId,
            localVideoPath = localVideoPath,
            coverImagePath = coverImagePath,
            userId = userId,
            shopId = shopId,
            videoDuration = videoDuration,
            videoSize = videoSize
        )

        // 记录任务状态
        videoTaskStatusMap[videoKey] = task

        // 刷新UI
        notifyDataSetChanged()

        KLog.i(TAG, "Added video with watermark task: $videoKey")
    }

    /**
     * 添加普通图片
     */
    fun addPhoto(photoPath: String, isLocal: Boolean = true) {
        val photo = CruiseShopParentListPic()
        // "0" marks a photo, the only type hasRequiredPhotosNotUploaded inspects.
        photo.attachType = "0" // 图片类型
        photo.url = photoPath
        photo.thumbUrl = photoPath

        // 添加到列表
        if (getList() == null) {
            setList(ArrayList())
        }
        getList()!!.add(photo)

        // 刷新UI
        notifyDataSetChanged()

        KLog.i(TAG, "Added photo: $photoPath")
    }

    /**
     * 检查是否有未上传的图片
     */
    fun hasRequiredPhotosNotUploaded(): Boolean {
        list?.forEach { media ->
            if (media?.attachType == "0") { // 图片
                if (!(media?.url?.startsWith("http") ?: false)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 检查是否有未完成的视频任务
     */
    fun hasUnfinishedVideoTasks(): Boolean {
        // The check reads the adapter's copies, which are current only as far as updateTaskStatus
        // has applied listener events.
        return videoTaskStatusMap.values.any { it.status == 0 || it.status == 1 }
    }

    /**
     * 获取未完成的视频任务数量
     */
    fun getUnfinishedVideoTaskCount(): Int {
        return videoTaskStatusMap.values.count { it.status == 0 || it.status == 1 }
    }

    // ========== 任务监听接口实现 ==========

    override fun onTaskStarted(task: VideoWatermarkTask) {
        // Events may come from any thread, so updating the map and notifying both happen on
        // Dispatchers.Main; events for other task or inspection ids are ignored.
        if (task.taskId == taskId && task.inspectionId == inspectionId) {
            adapterScope.launch {
                updateTaskStatus(task)
                notifyDataSetChanged()
            }
        }
    }

    override fun onTaskProgress(task: VideoWatermarkTask, progress: Int) {
        if (task.taskId == taskId && task.inspectionId == inspectionId) {
            // Progress refreshes the stored task copy without redrawing the list.
            adapterScope.launch {
                updateTaskStatus(task)
            }
        }
    }

    override fun onTaskCompleted(task: VideoWatermarkTask) {
        if (task.taskId == taskId && task.inspectionId == inspectionId) {
            adapterScope.launch {
                updateTaskStatus(task)
                
                // 更新列表中的视频对象
                val videoKey = "${taskId}_${inspectionId}"
                // Every item whose url equals the task's local path gets the ossPath, so
                // duplicates of the same video are all switched.
                list?.forEachIndexed { index, media ->
                    if (media?.url == task?.localVideoPath) {
                        // 替换为OSS地址
                        media?.url = task?.ossPath
                    }
                }
                
                notifyDataSetChanged()
                // This runs after the redraw, so the listener sees the list already showing the
                // new url.
                callback?.onVideoWatermarkCompleted(task.taskId, task.inspectionId, task.ossPath)
            }
        }
    }

    override fun onTaskFailed(task: VideoWatermarkTask, error: String) {
        if (task.taskId == taskId && task.inspectionId == inspectionId) {
            adapterScope.launch {
                // A failed task keeps the local url on its item, and the row shows according to
                // the status recorded here.
                updateTaskStatus(task)
                notifyDataSetChanged()
                callback?.onVideoWatermarkFailed(task.taskId, task.inspectionId, error)
            }
        }
    }

    override fun onAllTasksCompleted(taskId: String) {
        // Matching is by taskId alone, unlike the per-task events, which also check inspectionId.
        if (taskId == this.taskId) {
            adapterScope.launch {
                callback?.onAllVideoTasksCompleted(taskId)
            }
        }
    }

    /**
     * 更新任务状态
     */
    private fun updateTaskStatus(task: VideoWatermarkTask) {
        // Entries are found by task id, so events for tasks this adapter did not create change
        // nothing.
        val videoKey = "${task.taskId}_${task.inspectionId}"
        
        // 更新任务状态映射
        videoTaskStatusMap.entries.find { it.value.id == task.id }?.let { entry ->
            val updatedTask = entry.value.copy(
                ossPath = task.ossPath,
                status = task.status,
                completeTime = task.completeTime,
                errorMsg = task.errorMsg
            )
            // The copy keeps the original key and fields such as localVideoPath, replacing only
            // ossPath, status, completeTime and errorMsg.
            videoTaskStatusMap[entry.key] = updatedTask
        }
    }

    /**
     * 清理资源
     */
    fun cleanup() {
        // Removing the listener first stops new events; cancelling the scope then drops updates
        // already launched but not yet run.
        VideoWatermarkTaskManager.getInstance().removeTaskListener(this)
        adapterScope.cancel()
        videoTaskStatusMap.clear()
    }

    /**
     * 添加按钮视图持有者
     */
    inner class AddViewHolder : BaseListViewHolder() {
        lateinit var addImageView: ImageView

        fun initView(convertView: View) {
            // The add button reuses the layout's left_iv image.
            addImageView = convertView.findViewById(R.id.left_iv)
        }
    }

    /**
     * 图片视频视图持有者
     */
    inner class PhotoVideoViewHolder : BaseListViewHolder() {
        lateinit var imageView: ImageView
        lateinit var videoIcon: ImageView
        lateinit var deleteIcon: ImageView

        fun initView(convertView: View) {
            imageView = convertView.findViewById(R.id.left_iv)
            // 复用现有布局，创建临时ImageView
            videoIcon = ImageView(mActivity)
            deleteIcon = ImageView(mActivity)
        }
    }

    /**
     * 视频处理中视图持有者
     */
    inner class VideoProcessingViewHolder : BaseListViewHolder() {
        lateinit var coverImageView: ImageView
        lateinit var progressText: TextView // 复用现有布局

        fun initView(convertView: View) {
            // The cover uses left_iv from the shared layout.
            coverImageView = convertView.findViewById(R.id.left_iv)
            // 复用现有布局，创建临时TextView
            progressText = convertView.findViewById(R.id.name_tv) ?: TextView(mActivity).apply {
                text = "处理中..."
            }
        }
    }

    /**
     * 回调接口
     */
    interface IOptimizedPhotoVideoCallback {
        fun onAddClick()
        /**
         * url is the item's current url, either a local path or an uploaded ossPath.
         */
        fun onImageClick(position: Int, url: String?)
        /**
         * ossPath comes straight from the completed task and may be null.
         */
        fun onVideoWatermarkCompleted(taskId: String, inspectionId: String, ossPath: String?)
        fun onVideoWatermarkFailed(taskId: String, inspectionId: String, error: String)
        fun onAllVideoTasksCompleted(taskId: String)
        fun onDeleteClick(position: Int)
    }
}
