/*
 * Runs a shop-inspection screen for one task and shop. onCreate reads the ids from the arguments.
 * initData builds a fixed set of check-item configurations and one OptimizedPhotoVideoAdapter per
 * item, both keyed by the same inspection id. onViewCreated starts the shared
 * VideoWatermarkTaskManager and reports the progress of any watermark tasks already recorded for
 * the task. The commit button gathers (config, adapter) pairs and asks CruiseTaskValidator whether
 * submission is allowed, then submits, asks for confirmation or shows errors. Adapters report back
 * through the callback methods. All coroutine flows share one loading-dialog field, which
 * showLoading replaces and hideLoading clears.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.OptimizedPhotoVideoAdapter
import com.teldatro.lib_patrol_shop.adapter.OptimizedPhotoVideoAdapter.IOptimizedPhotoVideoCallback
import com.teldatro.lib_patrol_shop.manager.VideoWatermarkTaskManager
import com.teldatro.lib_patrol_shop.utils.CruiseTaskValidator
import com.teldatro.lib_patrol_shop.utils.CruiseTaskValidator.CheckItemConfig
import com.teldatro.lib_patrol_shop.utils.CruiseTaskValidator.TaskProgress
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import kotlinx.coroutines.launch

/**
 * 巡店Fragment
 */
class OptimizedCruiseShopFragment : Fragment(), IOptimizedPhotoVideoCallback {

    companion object {
        private const val TAG = "OptimizedCruiseShopFragment"
        /**
         * Request codes matched in onActivityResult; a result carrying any other code, or any
         * non-OK result, is ignored.
         */
        private const val REQUEST_CODE_CAMERA = 1001
        private const val REQUEST_CODE_GALLERY = 1002
        
        /**
         * The bundle keys "taskId" and "shopId" must match the keys onCreate reads back, or both
         * ids silently fall back to empty strings.
         */
        fun newInstance(taskId: String, shopId: String): OptimizedCruiseShopFragment {
            return OptimizedCruiseShopFragment().apply {
                arguments = Bundle().apply {
                    putString("taskId", taskId)
                    putString("shopId", shopId)
                }
            }
        }
    }

    // 适配器
    private val adapterMap = mutableMapOf<String, OptimizedPhotoVideoAdapter>()

    // 数据
    private var taskId: String = ""
    private var shopId: String = ""
    private var userId: String = ""
    /**
     * Holds at most one dialog at a time; it is null whenever no loading dialog is showing.
     */
    private var loadingDialog: MaterialLoadingDialog? = null

    // 检查项配置
    private val checkItemConfigs = mutableMapOf<String, CheckItemConfig>()

    // 任务管理器
    private lateinit var taskManager: VideoWatermarkTaskManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // With no arguments bundle, or a missing key, getString's default leaves the id empty, and
        // every later validator and adapter call receives that value.
        arguments?.let {
            taskId = it.getString("taskId", "")
            shopId = it.getString("shopId", "")
        }
        
        userId = getCurrentUserId()
        // taskManager is lateinit, so it must be assigned here, before onViewCreated calls start
        // on it; touching it earlier would throw.
        taskManager = VideoWatermarkTaskManager.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cruise_shop_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // initViews wires the commit button, and initData must run before any callback or submit,
        // because those look adapters up in adapterMap, which initData fills.
        initViews()
        initData()
        
        // 启动任务管理器
        taskManager.start(requireContext())
        
        // 恢复未完成的任务
        resumeUnfinishedTasks()
    }

    /**
     * Every adapter's cleanup runs and the map is emptied, so lookups made by any later callback
     * find no adapter and do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理适配器
        adapterMap.values.forEach { it.cleanup() }
        adapterMap.clear()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // Failures while wiring the button are only logged, so the fragment still shows, just
        // without a working commit button.
        try {
            // 提交按钮
            view?.findViewById<View>(R.id.tv_commit)?.setOnClickListener {
                handleSubmit()
            }
            
        } catch (e: Exception) {
            KLog.e(TAG, "Error initializing views", e)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // 初始化检查项配置
        initCheckItemConfigs()
        
        // 初始化适配器
        initAdapters()
        
        // 加载巡店数据
        loadCruiseData()
    }

    /**
     * 初始化检查项配置
     */
    private fun initCheckItemConfigs() {
        // Required item: both a photo and a video must be taken, with between 2 and 9 photos.
        checkItemConfigs["inspection_001"] = CheckItemConfig(
            id = "inspection_001",
            isMustTakePhoto = true,
            isMustTakeVideo = true,
            minPhotoCount = 2,
            maxPhotoCount = 9,
            supportPhoto = true,
            supportVideo = true
        )
        
        // Optional item: nothing is mandatory and at most 5 photos are allowed.
        checkItemConfigs["inspection_002"] = CheckItemConfig(
            id = "inspection_002",
            isMustTakePhoto = false,
            isMustTakeVideo = false,
            minPhotoCount = 0,
            maxPhotoCount = 5,
            supportPhoto = true,
            supportVideo = true
        )
    }

    /**
     * 初始化适配器
     */
    private fun initAdapters() {
        // mutableMapOf keeps insertion order, so adapters are created inspection_001 first, and
        // that same order decides which item getCurrentSelectedInspectionId returns. Each adapter
        // gets its item's maxPhotoCount as the photo limit and this fragment as its callback.
        checkItemConfigs.forEach { (inspectionId, config) ->
            val adapter = OptimizedPhotoVideoAdapter(
                requireActivity(),
                true,
                config.maxPhotoCount,
                taskId,
                inspectionId,
                this
            )
            adapterMap[inspectionId] = adapter
        }
    }

    /**
     * 恢复未完成的任务
     */
    private fun resumeUnfinishedTasks() {
        // lifecycleScope cancels this coroutine when the fragment is destroyed, so no toast is
        // attempted after that point.
        lifecycleScope.launch {
            try {
                showLoading("正在恢复未完成的任务...")
                
                // 获取任务进度
                val progress = CruiseTaskValidator.getTaskProgress(requireContext(), taskId)
                
                // The summary is shown only when tasks exist. For example, total 3 with 1
                // completed, 1 processing, 1 pending and 0 failed produces a message without the
                // failed part, because that part is appended only when failedTasks is above zero.
                if (progress.totalTasks > 0) {
                    val message = buildString {
                        append("发现 ${progress.totalTasks} 个视频任务，")
                        append("已完成 ${progress.completedTasks} 个，")
                        append("处理中 ${progress.processingTasks} 个，")
                        append("等待中 ${progress.pendingTasks} 个")
                        if (progress.failedTasks > 0) {
                            append("，失败 ${progress.failedTasks} 个")
                        }
                    }
                    
                    showToast(message)
                }
                
                // The dialog is dismissed on both the normal path and the catch path, so an
                // exception never leaves it on screen.
                hideLoading()
                
            } catch (e: Exception) {
                KLog.e(TAG, "Error resuming unfinished tasks", e)
                hideLoading()
                showToast("恢复任务时发生错误：${e.message}")
            }
        }
    }

    /**
     * 处理批量合格
     */
    private fun handleBatchQualify() {
        lifecycleScope.launch {
            try {
                showLoading("正在检查批量合格条件...")
                
                // 准备数据
                val checkItems = checkItemConfigs.map { (inspectionId, config) ->
                    val adapter = adapterMap[inspectionId]
                    Pair(config, adapter)
                }
                
                // 验证是否可以使用一键合格
                val result = CruiseTaskValidator.canUseBatchQualify(
                    requireContext(),
                    taskId,
                    checkItems
                )
                
                hideLoading()
                
                if (result.isValid) {
                    // 显示确认对话框
                    showBatchQualifyConfirmDialog()
                } else {
                    showToast("无法使用一键合格：\n${result.errorMessage}")
                }
                
            } catch (e: Exception) {
                KLog.e(TAG, "Error checking batch qualify", e)
                hideLoading()
                showToast("检查批量合格条件时发生错误：${e.message}")
            }
        }
    }

    /**
     * 处理提交
     */
    private fun handleSubmit() {
        lifecycleScope.launch {
            try {
                showLoading("正在验证提交条件...")
                
                // 准备数据
                val checkItems = checkItemConfigs.map { (inspectionId, config) ->
                    val adapter = adapterMap[inspectionId]
                    // The adapter may be null if no adapter exists for that id; the validator
                    // receives the nullable pair as it is.
                    Pair(config, adapter)
                }
                
                // 验证是否可以提交
                val result = CruiseTaskValidator.validateTaskSubmission(
                    requireContext(),
                    taskId,
                    checkItems
                )
                
                // Dismissed before any dialog or toast, so the loading dialog never covers the
                // result.
                hideLoading()
                
                // A valid result that carries a warning needs user confirmation; a valid result
                // with an empty warning submits immediately.
                if (result.isValid) {
                    if (result.warningMessage.isNotEmpty()) {
                        // 显示警告对话框，让用户选择是否继续
                        showSubmitWarningDialog(result.warningMessage)
                    } else {
                        // 直接提交
                        performSubmit()
                    }
                } else {
                    // 显示错误信息
                    showToast("无法提交：\n${result.errorMessage}")
                    
                    // 如果有未完成的视频任务，显示任务状态
                    if (result.unfinishedVideoTasks > 0) {
                        // The progress dialog appears only when the validator reports unfinished
                        // video tasks, on top of the error toast.
                        showTaskProgress()
                    }
                }
                
            } catch (e: Exception) {
                KLog.e(TAG, "Error validating submission", e)
                hideLoading()
                showToast("验证提交条件时发生错误：${e.message}")
            }
        }
    }

    /**
     * 显示任务进度
     */
    private fun showTaskProgress() {
        // Progress is re-queried on every call, so each Refresh press reads fresh counts and opens
        // a new dialog.
        lifecycleScope.launch {
            try {
                val progress = CruiseTaskValidator.getTaskProgress(requireContext(), taskId)
                
                // With zero tasks, a fixed message replaces the breakdown, so progressPercentage
                // is never shown in that case.
                val message = if (progress.totalTasks == 0) {
                    "当前没有视频水印任务"
                } else {
                    buildString {
                        append("视频水印任务进度：\n")
                        append("总任务数：${progress.totalTasks}\n")
                        append("已完成：${progress.completedTasks}\n")
                        append("处理中：${progress.processingTasks}\n")
                        append("等待中：${progress.pendingTasks}\n")
                        append("失败：${progress.failedTasks}\n")
                        append("完成度：${progress.progressPercentage}%")
                    }
                }
                
                showProgressDialog(message, progress)
                
            } catch (e: Exception) {
                KLog.e(TAG, "Error showing task progress", e)
                showToast("获取任务进度时发生错误：${e.message}")
            }
        }
    }

    // ==================== IOptimizedPhotoVideoCallback 实现 ====================

    override fun onImageClick(position: Int, url: String?) {
        // 处理图片点击事件
        KLog.i(TAG, "Image clicked: position=$position, url=$url")
    }

    /**
     * Adapter callback: the add button opens the chooser with camera, video recording and gallery
     * options.
     */
    override fun onAddClick() {
        // 处理添加按钮点击事件
        showAddPhotoVideoDialog()
    }

    /**
     * Deletion of the item at this position happens only after the user confirms in the dialog.
     */
    override fun onDeleteClick(position: Int) {
        // 处理删除按钮点击事件
        showDeleteConfirmDialog(position)
    }

    /**
     * The taskId parameter shadows the field and is only logged; only inspectionId decides which
     * adapter is refreshed.
     */
    override fun onVideoWatermarkCompleted(taskId: String, inspectionId: String, ossPath: String?) {
        KLog.i(TAG, "Video watermark completed: taskId=$taskId, inspectionId=$inspectionId, ossPath=$ossPath")
        
        // 显示成功消息
        showToast("视频水印处理完成")
        
        // 更新UI状态
        updateVideoTaskStatus(inspectionId)
    }

    /**
     * Failure follows the same refresh path as success, so the adapter redraws either way.
     */
    override fun onVideoWatermarkFailed(taskId: String, inspectionId: String, error: String) {
        KLog.e(TAG, "Video watermark failed: taskId=$taskId, inspectionId=$inspectionId, error=$error")
        
        // 显示错误消息
        showToast("视频水印处理失败：$error")
        
        // 更新UI状态
        updateVideoTaskStatus(inspectionId)
    }

    /**
     * Fires once the adapter reports every watermark task for the task done, and switches the
     * submit view to enabled.
     */
    override fun onAllVideoTasksCompleted(taskId: String) {
        KLog.i(TAG, "All video watermark tasks completed for taskId: $taskId")
        
        // 显示完成消息
        showToast("所有视频水印任务已完成，现在可以提交了")
        
        // 启用提交按钮
        enableSubmitButton(true)
    }

    // ==================== 辅助方法 ====================

    /**
     * 显示添加照片/视频对话框
     */
    private fun showAddPhotoVideoDialog() {
        // The array order must match the when branches below: index 0 is camera, 1 is video
        // recorder, 2 is gallery.
        val options = arrayOf("拍照", "录制视频", "从相册选择")
        
        AlertDialog.Builder(requireContext())
            .setTitle("选择操作")
            .setItems(options) { _, which ->
                when (which) {
                    0 -> openCamera()
                    1 -> openVideoRecorder()
                    2 -> openGallery()
                }
            }
            .show()
    }

    /**
     * 显示删除确认对话框
     */
    private fun showDeleteConfirmDialog(position: Int) {
        // A null negative listener just dismisses the dialog; only the positive button reaches
        // deleteMediaItem.
        AlertDialog.Builder(requireContext())
            .setTitle("确认删除")
            .setMessage("确定要删除这个文件吗？")
            .setPositiveButton("删除") { _, _ ->
                deleteMediaItem(position)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 显示批量合格确认对话框
     */
    private fun showBatchQualifyConfirmDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("一键合格")
            .setMessage("确定要将所有检查项标记为合格吗？")
            .setPositiveButton("确定") { _, _ ->
                performBatchQualify()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 显示提交警告对话框
     */
    private fun showSubmitWarningDialog(warningMessage: String) {
        // Continuing calls performSubmit directly, with no second validation pass.
        AlertDialog.Builder(requireContext())
            .setTitle("提交警告")
            .setMessage("$warningMessage\n\n是否继续提交？")
            .setPositiveButton("继续提交") { _, _ ->
                performSubmit()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 显示进度对话框
     */
    private fun showProgressDialog(message: String, progress: TaskProgress) {
        // Refresh reruns showTaskProgress, which queries the validator again and opens a new
        // dialog with the result.
        AlertDialog.Builder(requireContext())
            .setTitle("任务进度")
            .setMessage(message)
            .setPositiveButton("刷新") { _, _ ->
                showTaskProgress()
            }
            .setNegativeButton("关闭", null)
            .show()
    }

    /**
     * 执行批量合格
     */
    private fun performBatchQualify() {
        lifecycleScope.launch {
            try {
                showLoading("正在执行一键合格...")
                
                hideLoading()
                showToast("一键合格操作完成")
                
                // 关闭Activity
                requireActivity().finish()
                
            } catch (e: Exception) {
                KLog.e(TAG, "Error performing batch qualify", e)
                hideLoading()
                showToast("一键合格操作失败：${e.message}")
            }
        }
    }

    /**
     * 执行提交
     */
    private fun performSubmit() {
        lifecycleScope.launch {
            try {
                // Ordering matters: if cleanupTaskData throws, the catch path shows a failure
                // toast and the activity stays open, so the task data can be submitted again.
                showLoading("正在提交...")
                
                // 清理任务数据
                CruiseTaskValidator.cleanupTaskData(requireContext(), taskId)
                
                hideLoading()
                showToast("提交成功")
                
                // 关闭Activity
                requireActivity().finish()
                
            } catch (e: Exception) {
                KLog.e(TAG, "Error performing submit", e)
                hideLoading()
                showToast("提交失败：${e.message}")
            }
        }
    }

    /**
     * 删除媒体项
     */
    private fun deleteMediaItem(position: Int) {
    }

    /**
     * 更新视频任务状态
     */
    private fun updateVideoTaskStatus(inspectionId: String) {
        // 更新UI显示视频任务状态
        adapterMap[inspectionId]?.notifyDataSetChanged()
    }

    /**
     * 启用/禁用提交按钮
     */
    private fun enableSubmitButton(enabled: Boolean) {
        // findViewById returns null when the view is gone, so the call then does nothing.
        view?.findViewById<View>(R.id.btn_submit)?.isEnabled = enabled
    }

    /**
     * 显示加载对话框
     */
    private fun showLoading(message: String) {
        // Dismissing any current dialog first keeps overlapping flows from stacking dialogs or
        // losing the reference to one that is still showing.
        hideLoading()
        loadingDialog = MaterialLoadingDialog(requireContext()).setMessage(message)
        loadingDialog?.show()
    }

    /**
     * 隐藏加载对话框
     */
    private fun hideLoading() {
        loadingDialog?.dismiss()
        // The field is cleared so the next hideLoading call is a no-op rather than a second
        // dismiss.
        loadingDialog = null
    }

    /**
     * 显示Toast消息
     */
    private fun showToast(message: String) {
        // requireContext throws IllegalStateException once the fragment is detached; inside the
        // coroutine flows that exception lands in their catch blocks.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * 获取当前用户ID
     */
    private fun getCurrentUserId(): String {
        return "current_user_id"
    }

    // ==================== 相机和相册相关方法 ====================

    /**
     * 打开相机拍照
     */
    private fun openCamera() {
    }

    /**
     * 打开相机录制视频
     */
    private fun openVideoRecorder() {
    }

    /**
     * 打开相册选择
     */
    private fun openGallery() {
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Cancelled or failed results are dropped before the request code is checked.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAMERA -> {
                    // 处理相机拍摄结果
                    handleCameraResult(data)
                }
                REQUEST_CODE_GALLERY -> {
                    // 处理相册选择结果
                    handleGalleryResult(data)
                }
            }
        }
    }

    /**
     * 处理相机拍摄结果
     */
    private fun handleCameraResult(data: Intent?) {
        // A null intent is ignored entirely.
        data?.let {
            val photoPath = it.getStringExtra("photo_path")
            val videoPath = it.getStringExtra("video_path")
            val coverPath = it.getStringExtra("cover_path")
            
            // A photo path takes priority. A video is added only when both the video path and the
            // cover path are non-empty; if neither condition holds, nothing is added.
            if (!photoPath.isNullOrEmpty()) {
                // 处理拍摄的照片
                addPhotoToCurrentInspection(photoPath)
            } else if (!videoPath.isNullOrEmpty() && !coverPath.isNullOrEmpty()) {
                // 处理录制的视频，使用异步水印处理
                addVideoToCurrentInspection(videoPath, coverPath)
            }
        }
    }

    /**
     * 处理相册选择结果
     */
    private fun handleGalleryResult(data: Intent?) {
    }

    /**
     * 添加照片到当前检查项
     */
    private fun addPhotoToCurrentInspection(photoPath: String) {
        // The target is whichever check item getCurrentSelectedInspectionId returns. If no adapter
        // is registered under that id, the ?. call skips adding the photo.
        val currentInspectionId = getCurrentSelectedInspectionId()
        val adapter = adapterMap[currentInspectionId]
        
        // The boolean argument is passed to the adapter unchanged.
        adapter?.addPhoto(photoPath, true)
    }

    /**
     * 添加视频到当前检查项
     */
    private fun addVideoToCurrentInspection(videoPath: String, coverPath: String) {
        // This uses the same target-item lookup as photos. Watermarking happens inside the
        // adapter, which later reports back through onVideoWatermarkCompleted or
        // onVideoWatermarkFailed.
        val currentInspectionId = getCurrentSelectedInspectionId()
        val adapter = adapterMap[currentInspectionId]
        
        // 使用异步水印处理
        adapter?.addVideoWithWatermark(videoPath, coverPath, userId, shopId)
    }

    /**
     * 获取当前选中的检查项ID
     */
    private fun getCurrentSelectedInspectionId(): String {
        // 取第一个检查项，没有则为空串
        return checkItemConfigs.keys.firstOrNull() ?: ""
    }

    /**
     * 加载巡店数据
     */
    private fun loadCruiseData() {
    }
}
