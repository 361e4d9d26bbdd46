/*
 * Lists a training course's downloadable attachments by chapter and downloads each one into a
 * per-course folder with FileDownloader. initViews reads the TrainContent extra and builds chapter
 * and item models with buildChapterUi. Adapter taps are routed by item state. Starting a download
 * goes through prepareSingleDownload (network check, mobile-data confirmation, storage
 * permission), then watermark URL resolution, then startDownload; a tap on an active item goes to
 * pauseItem. Listener callbacks feed item state and byte counts back on the UI thread, and
 * runningTasks holds each live task by file path so pause and cancel can find it. When the page is
 * left, unfinished downloads are stopped and their partial files deleted, and the leavingPage flag
 * silences the listener callbacks that follow.
 */
package com.teldatro.train.ui.material.activity

import android.app.Dialog
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpApiManager
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.train.MaterialModel
import com.teldatro.model.train.TrainContent
import com.teldatro.model.train.TrainContentChapter
import com.teldatro.oss.OssConstant
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityCourseDownloadBinding
import com.teldatro.train.databinding.DialogCourseDownloadExitConfirmBinding
import com.teldatro.train.ui.material.adapter.CourseDownloadAdapter
import com.teldatro.train.ui.material.adapter.CourseDownloadChapterUi
import com.teldatro.train.ui.material.adapter.CourseDownloadItemUi
import com.teldatro.train.utils.MaterialWatermarkDownloadHelper
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import java.io.File
import kotlin.math.max

class CourseDownloadActivity : ToolbarActivity() {
    private lateinit var binding: ActivityCourseDownloadBinding

    private lateinit var adapter: CourseDownloadAdapter
    /**
     * The adapter gets this same list instance, so items are changed in place and refreshItem only
     * has to redraw them; allItems also reads from here.
     */
    private val chapters = mutableListOf<CourseDownloadChapterUi>()
    /**
     * Keyed by item.filePath, so there is at most one live task per target file. An entry is
     * removed on completion, error, warn and in cancelTask.
     */
    private val runningTasks = linkedMapOf<String, BaseDownloadTask>()
    private var content: TrainContent? = null
    /**
     * Set once by finishWithCancel or onDestroy. The paused, error and warn callbacks check it, so
     * callbacks caused by cancelling on exit cannot rewrite item state or delete files again.
     */
    private var leavingPage = false

    override fun addContentView() {
        binding = ActivityCourseDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(binding.fakeStatusBar)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(false)
            .init()
    }

    override fun initViews() {
        content = getTrainContentExtra()
        // Without the extra the page closes before the adapter or list are set up.
        val content = content ?: run {
            finish()
            return
        }

        // The list must be filled before the adapter is built, because the adapter is given this
        // instance.
        chapters += buildChapterUi(content)
        adapter = CourseDownloadAdapter(
            this,
            chapters,
            object : CourseDownloadAdapter.Callback {
                // Item states: -1 unsupported, 0 idle, 1 preparing, 2 downloading, 3 paused, 4 completed, 5 failed
                override fun onToggleItem(item: CourseDownloadItemUi) = when (item.state) {
                    // Idle (0), paused (3) and failed (5) start a download, preparing (1) and
                    // downloading (2) pause it, and -1 and 4 do nothing on toggle.
                    0,
                    3,
                    5 -> prepareSingleDownload(item)

                    1,
                    2 -> pauseItem(item)

                    else -> Unit
                }

                override fun onOpenItem(item: CourseDownloadItemUi) = openFile(item.filePath)

                override fun onUnsupportedItem() = ToastUtil.showShortToast(this@CourseDownloadActivity, getString(R.string.train_course_download_not_support))
            }
        )

        binding.rvCourseDownload.layoutManager = LinearLayoutManager(this)
        binding.rvCourseDownload.adapter = adapter
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            handleBackPressed()
        }
    }

    override fun onClick(v: View?) = Unit

    /**
     * From API 33 the typed overload is used; older releases need the deprecated untyped call.
     */
    private fun getTrainContentExtra(): TrainContent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_CONTENT, TrainContent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_CONTENT)
        }
    }

    /**
     * Runs its checks in order: support flag, any connection, then Wi-Fi. Only on Wi-Fi, or after
     * the user confirms on mobile data, does it ask for storage permission and start.
     */
    private fun prepareSingleDownload(item: CourseDownloadItemUi) {
        if (!item.supportDownload) {
            ToastUtil.showToast(this, R.string.train_course_download_not_support)
            return
        }

        if (!NetUtils.isNetworkConnected(this)) {
            ToastUtil.showToast(this, R.string.train_network_connection_exception)
            return
        }

        // A paused item resumes; any other state starts from scratch
        val startAction = {
            requestStoragePermission {
                // forceFresh is false only for a paused item, which keeps its partial files so it
                // can resume. A failed item (5) or an idle one (0) gets true, so old files are
                // deleted and the download is forced from zero.
                startDownloadWithWatermark(item, item.state != 3)
            }
        }

        // On mobile data the positive button only dismisses the dialog; the negative button
        // dismisses it and starts the download.
        if (!NetUtils.isWifiConnected(this)) {
            val dialog = MaterialDialog(this)
            dialog.setCancelable(true)
                .setTitle(R.string.train_download_tips_title)
                .setMessage(R.string.train_download_tips_content)
                .setPositiveButton(R.string.train_cancel) {
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.train_start_material_download) {
                    dialog.dismiss()
                    startAction.invoke()
                }
                .show()
        } else {
            startAction.invoke()
        }
    }

    /**
     * The permission set depends on the API level: media images and video from API 33, and
     * read/write external storage below it. onGranted runs only from the success callback.
     */
    private fun requestStoragePermission(onGranted: () -> Unit) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this,
            getString(R.string.train_request_access_training_storage_reason),
            "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    onGranted()
                }

                // A refusal stores the serialized entity in prefs under its permissionType key,
                // and shows a toast only when permissionStatus is 1.
                override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                    val permissionType = permissionEntity?.permissionType
                    val permissionEntityStr = JsonUtil.objectToJson(permissionEntity)
                    SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                        ?.setParam(this@CourseDownloadActivity, permissionType, permissionEntityStr)

                    if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                        CommonUtils.showToast(this@CourseDownloadActivity, getString(R.string.train_no_storage_info))
                    }
                }

                override fun permissionRequestCancel() = Unit
            },
            *permissions
        )
    }

    /**
     * Sets state 1 at once, so the row shows preparing and hasActiveDownloads counts it while the
     * URL is being resolved.
     */
    private fun startDownloadWithWatermark(item: CourseDownloadItemUi, forceFresh: Boolean) {
        item.state = 1
        adapter.refreshItem(item)
        MaterialWatermarkDownloadHelper.resolveDownloadUrl(
            activity = this,
            rawUrl = item.url,
            displayName = item.name,
            hasWatermark = item.hasWatermark,
            onWaiting = {
                runOnUiThread {
                    item.state = 1
                    adapter.refreshItem(item)
                }
            },
            onResolved = { resolvedUrl ->
                if (item.state == 1) {
                    startDownload(item, forceFresh, resolvedUrl)
                }
            },
            onFailed = {
                runOnUiThread {
                    item.state = 5
                    adapter.refreshItem(item)
                }
            }
        )
    }

    /**
     * Checks supportDownload again, since the method can be called with the default URL.
     * cancelTask first pauses any task already running for this path and, on a fresh start,
     * deletes the target and temp files.
     */
    private fun startDownload(item: CourseDownloadItemUi, forceFresh: Boolean, resolvedUrl: String = item.url) {
        FileDownloader.setup(applicationContext)
        if (!item.supportDownload) {
            ToastUtil.showToast(this, R.string.train_course_download_not_support)
            return
        }

        cancelTask(item, forceFresh)
        item.state = 2
        // A fresh start zeroes the counters so the bar begins empty. A resume keeps the old values
        // until the first progress callback.
        if (forceFresh) {
            item.finishedBytes = 0
            item.totalBytes = 0
        }
        adapter.refreshItem(item)

        // The task writes straight to item.filePath. Force re-download follows forceFresh, and the
        // headers carry the cached token joined with the register info, plus a referer.
        val task = FileDownloader.getImpl().create(resolvedUrl)
            .setPath(item.filePath)
            .setForceReDownload(forceFresh)
            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
            .addHeader("Referer", OssConstant.refererValue)
            .setListener(object : FileDownloadListener() {
                // pending reports preparing (1); connected and progress report downloading (2).
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    updateProgress(item, 1, soFarBytes, totalBytes)
                }

                override fun connected(
                    task: BaseDownloadTask,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    updateProgress(item, 2, soFarBytes, totalBytes)
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    updateProgress(item, 2, soFarBytes, totalBytes)
                }

                override fun blockComplete(task: BaseDownloadTask) = Unit

                override fun retry(
                    task: BaseDownloadTask,
                    ex: Throwable,
                    retryingTimes: Int,
                    soFarBytes: Int
                ) = Unit

                // When the server gave no length, the total falls back to the file size on disk.
                // Finished is set equal to total so the bar shows full. A download event is
                // recorded only for a positive material id.
                override fun completed(task: BaseDownloadTask) {
                    runOnUiThread {
                        runningTasks.remove(item.filePath)
                        item.state = 4
                        if (item.totalBytes <= 0L) {
                            item.totalBytes = File(item.filePath).length()
                        }
                        item.finishedBytes = item.totalBytes
                        adapter.refreshItem(item)
                        scanFile(item.filePath)
                        val materialId = item.attach.materialVo?.id ?: -1
                        if (materialId > 0) {
                            recordDownLoadEvent(materialId)
                        }
                    }
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // Dropped when leaving, or when the item has moved out of state 3 by the time
                    // the callback arrives (for example, restarted to 2), so it cannot overwrite
                    // the newer state.
                    if (leavingPage || item.state != 3) return
                    updateProgress(item, 3, soFarBytes, totalBytes)
                }

                // Deletes the partial files, so the next attempt (forced fresh for state 5 anyway)
                // starts clean.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    if (leavingPage) return
                    runOnUiThread {
                        runningTasks.remove(item.filePath)
                        item.state = 5
                        deleteDownloadFiles(item)
                        adapter.refreshItem(item)
                    }
                }

                // Marks the item failed but, unlike error, leaves files on disk.
                override fun warn(task: BaseDownloadTask) {
                    if (leavingPage) return
                    runOnUiThread {
                        runningTasks.remove(item.filePath)
                        item.state = 5
                        adapter.refreshItem(item)
                    }
                }
            })

        // The task is registered before start, so pauseItem can find it as soon as the download
        // begins.
        runningTasks[item.filePath] = task
        task.start()
    }

    /**
     * Posts to the UI thread. A negative soFar is clamped to 0. In paused state the larger of the
     * stored and reported counts is kept, so a paused callback cannot move the bar back: stored
     * 5000, reported 4096 stays 5000. The total is only replaced by a positive value, keeping an
     * earlier known total when the library reports 0 or less.
     */
    private fun updateProgress(item: CourseDownloadItemUi, state: Int, soFarBytes: Int, totalBytes: Int) {
        runOnUiThread {
            item.state = state
            val finished = soFarBytes.toLong().coerceAtLeast(0)
            item.finishedBytes = if (state == 3) {
                max(item.finishedBytes, finished)
            } else {
                finished
            }
            if (totalBytes > 0) {
                item.totalBytes = totalBytes.toLong()
            }
            adapter.refreshItem(item)
        }
    }

    /**
     * The snapshot is taken before cancelTask removes the task from the map. State 3 is set before
     * the pause, so the paused callback passes its state check. Files are kept for resuming.
     */
    private fun pauseItem(item: CourseDownloadItemUi) {
        runningTasks[item.filePath]?.let { task ->
            snapshotTaskProgress(item, task)
        }
        item.state = 3
        cancelTask(item, false)
        adapter.refreshItem(item)
    }

    /**
     * Takes the largest of the large-file counter, the small-file counter and the stored value.
     * With large 0, small 2048 and stored 1024, the result is 2048. Only positive results are
     * written.
     */
    private fun snapshotTaskProgress(item: CourseDownloadItemUi, task: BaseDownloadTask) {
        val finishedBytes = max(
            task.largeFileSoFarBytes,
            max(task.smallFileSoFarBytes.toLong(), item.finishedBytes)
        )
        val totalBytes = max(
            task.largeFileTotalBytes,
            max(task.smallFileTotalBytes.toLong(), item.totalBytes)
        )

        if (finishedBytes > 0) {
            item.finishedBytes = finishedBytes
        }
        if (totalBytes > 0) {
            item.totalBytes = totalBytes
        }
    }

    /**
     * When no task is registered for the path, remove returns null and nothing is paused; the
     * files are still deleted when asked.
     */
    private fun cancelTask(item: CourseDownloadItemUi, deleteFiles: Boolean) {
        runningTasks.remove(item.filePath)?.pause()
        if (deleteFiles) {
            deleteDownloadFiles(item)
        }
    }

    /**
     * Removes both the target file and the same path with a .temp suffix.
     */
    private fun deleteDownloadFiles(item: CourseDownloadItemUi) {
        deleteIfExists(File(item.filePath))
        deleteIfExists(File(item.filePath + ".temp"))
    }

    private fun deleteIfExists(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Items go under a folder named course_<id>, created if missing. A chapter is dropped when it
     * is locked or has no unlocked attachment. A blank chapter name falls back to a formatted
     * title using the 1-based source index, so numbering follows the source position even after
     * skipped chapters.
     */
    private fun buildChapterUi(content: TrainContent): MutableList<CourseDownloadChapterUi> {
        val outputDir = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH, "course_${content.id}").apply {
            if (!exists()) {
                mkdirs()
            }
        }

        return content.chapterVos.mapIndexedNotNull { index, chapter ->
            val chapterItems = buildItems(outputDir, index, chapter)
            if (chapter.isLock != 0 || chapterItems.none { it.attach.isLock == 0 }) {
                return@mapIndexedNotNull null
            }
            CourseDownloadChapterUi(
                title = chapter.name?.takeIf { it.isNotBlank() } ?: getString(R.string.train_chapter_name_format, index + 1),
                items = chapterItems.toMutableList(),
                expanded = true
            )
        }.toMutableList()
    }

    /**
     * For watermarked materials, office documents use a non-blank watermarkUrl, or else oldPath;
     * all other cases use oldPath. An item is downloadable only if isDownload() is 1, chapter and
     * attachment are both unlocked, attachType is not 2 and the URL is not blank. Non-downloadable
     * items start in state -1.
     */
    private fun buildItems(outputDir: File, chapterIndex: Int, chapter: TrainContentChapter): List<CourseDownloadItemUi> {
        val chapterAttachs = chapter.chapterAttachs.orEmpty()
        return chapterAttachs.mapIndexed { attachIndex, attach ->
            val downloadUrl = if (attach.materialVo?.hasWatermark == 1) {
                val materialVo = attach.materialVo
                val originalPath = materialVo?.oldPath.orEmpty()
                if (isOfficeDocument(originalPath)) {
                    materialVo?.watermarkUrl?.takeIf { it.isNotBlank() } ?: originalPath
                } else {
                    originalPath
                }
            } else {
                attach.materialVo?.oldPath.orEmpty()
            }

            val supportDownload = attach.materialVo?.isDownload() == 1 &&
                chapter.isLock == 0 &&
                attach.isLock == 0 &&
                attach.attachType != 2 &&
                downloadUrl.isNotBlank()
            // The 1-based chapter and attachment prefix keeps names distinct within the course
            // folder. For example, chapter 0, attachment 2, "Intro.pdf" becomes "1_3_Intro", plus
            // the URL's extension.
            val fileName = buildFileName("${chapterIndex + 1}_${attachIndex + 1}_${attach.fileName}", downloadUrl)

            CourseDownloadItemUi(
                chapterIndex = chapterIndex,
                attachIndex = attachIndex,
                attach = attach,
                typeName = getMaterialTypeName(attach.materialVo, attach.attachType),
                name = attach.fileName,
                url = downloadUrl,
                filePath = File(outputDir, fileName).absolutePath,
                supportDownload = supportDownload,
                hasWatermark = attach.materialVo?.hasWatermark ?: 0,
                state = if (supportDownload) 0 else -1
            )
        }
    }

    /**
     * Case-insensitive suffix check on the whole string, so a URL ending in a query such as
     * "a.docx?x=1" does not match.
     */
    private fun isOfficeDocument(url: String): Boolean {
        if (url.isBlank()) {
            return false
        }
        val lowerUrl = url.lowercase()
        return lowerUrl.endsWith(".doc") ||
            lowerUrl.endsWith(".docx") ||
            lowerUrl.endsWith(".xls") ||
            lowerUrl.endsWith(".xlsx") ||
            lowerUrl.endsWith(".ppt") ||
            lowerUrl.endsWith(".pptx") ||
            lowerUrl.endsWith(".pps")
    }

    /**
     * Attachment types 2 and 3 take priority over fileType. A null material or an unknown fileType
     * gives the generic "other" label.
     */
    private fun getMaterialTypeName(material: MaterialModel?, attachType: Int): String {
        if (attachType == 2) {
            return getString(R.string.train_study_exam)
        }
        if (attachType == 3) {
            return getString(R.string.train_questionnaire)
        }
        return when (material?.fileType) {
            1 -> getString(R.string.train_open_shop_folder)
            2 -> getString(R.string.train_picture)
            3 -> getString(R.string.train_video)
            4 -> getString(R.string.train_device_stting_audio)
            5 -> getString(R.string.train_zip_name)
            6 -> getString(R.string.train_material_rich_text)
            7 -> getString(R.string.train_goods)
            else -> getString(R.string.train_other)
        }
    }

    /**
     * The extension comes from the URL: the query is cut off, the last path segment is taken, then
     * the text after its last dot, or nothing. "…/file.PDF?sig=1" gives "PDF". Characters \ / : *
     * ? " < > | in the base name become underscores, so "1_3_a/b" with that URL becomes
     * "1_3_a_b.PDF".
     */
    private fun buildFileName(name: String, url: String): String {
        val ext = url.substringBefore("?").substringAfterLast("/").substringAfterLast(".", "")
        val baseName = name.substringBeforeLast(".").ifBlank { System.currentTimeMillis().toString() }
        val safeBaseName = baseName.replace(Regex("[\\\\/:*?\"<>|]"), "_")
        return if (ext.isBlank()) safeBaseName else "$safeBaseName.$ext"
    }

    private fun allItems(): List<CourseDownloadItemUi> = chapters.flatMap { it.items }

    /**
     * Only preparing and downloading count. With only paused items, back exits without the dialog,
     * though their partial files are still deleted.
     */
    private fun hasActiveDownloads(): Boolean = allItems().any {
        it.state == 2 || it.state == 1
    }

    /**
     * Shared by the back icon and the hardware back key.
     */
    private fun handleBackPressed() {
        if (hasActiveDownloads()) {
            showExitConfirmDialog()
        } else {
            finishWithCancel()
        }
    }

    /**
     * A 320dp-wide dialog that an outside touch cannot dismiss. Exit cancels and finishes the
     * page; continue just closes the dialog.
     */
    private fun showExitConfirmDialog() {
        val dialog = Dialog(this)
        val dialogBinding = DialogCourseDownloadExitConfirmBinding.inflate(LayoutInflater.from(this))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(DensityUtils.dp2px(this, 320), ViewGroup.LayoutParams.WRAP_CONTENT)

        dialogBinding.tvExit.setOnClickListener {
            dialog.dismiss()
            finishWithCancel()
        }
        dialogBinding.tvContinue.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun finishWithCancel() {
        // The flag is set before cancelling, so the pause callbacks caused by the cancel are
        // ignored.
        leavingPage = true
        cancelUnfinishedDownloads()
        finish()
    }

    /**
     * Back is consumed here so it always goes through the exit check.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Covers a destroy that did not go through finishWithCancel; the flag stops the cancel from
     * running twice.
     */
    override fun onDestroy() {
        if (!leavingPage) {
            leavingPage = true
            cancelUnfinishedDownloads()
        }
        super.onDestroy()
    }

    /**
     * Every item not completed is cancelled with file deletion, including idle, unsupported and
     * paused ones, so a paused download cannot resume after the page is left.
     */
    private fun cancelUnfinishedDownloads() {
        allItems()
            .filter { it.state != 4 }
            .forEach { cancelTask(it, true) }
    }

    /**
     * Lets the media store index the finished file.
     */
    private fun scanFile(path: String) {
        MediaScannerConnection.scanFile(applicationContext, arrayOf(path), null, null)
    }

    /**
     * Shares the file through the FileProvider authority "<package>.provider" with a read grant.
     * Any exception, such as no matching app or a path outside the provider's roots, ends in a
     * toast.
     */
    private fun openFile(filePath: String) {
        try {
            val file = File(filePath)
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, getMimeType(filePath))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showToast(this, R.string.train_not_application_openfile)
        }
    }

    private fun getMimeType(filePath: String): String {
        return when {
            filePath.endsWith(".pdf", true) -> "application/pdf"
            filePath.endsWith(".doc", true) -> "application/msword"
            filePath.endsWith(".docx", true) -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            filePath.endsWith(".xls", true) -> "application/vnd.ms-excel"
            filePath.endsWith(".xlsx", true) -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            filePath.endsWith(".ppt", true) -> "application/vnd.ms-powerpoint"
            filePath.endsWith(".pptx", true) -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            filePath.endsWith(".mp4", true) -> "video/mp4"
            filePath.endsWith(".mp3", true) -> "audio/mpeg"
            filePath.endsWith(".jpg", true) ||
                filePath.endsWith(".jpeg", true) ||
                filePath.endsWith(".png", true) ||
                filePath.endsWith(".gif", true) -> "image/*"
            filePath.endsWith(".zip", true) -> "application/zip"
            else -> "*/*"
        }
    }

    /**
     * Sends a POST with a JSON body holding materialId and does not handle the response.
     */
    private fun recordDownLoadEvent(materialId: Int) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("materialId", materialId)
        params.applicationJson()
        OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.POST)
            .setParams(params)
            .setUrl("/training/material/saveMaterialDownloads")
            .build()
            .start()
    }

    companion object {
        /**
         * Intent key for the parcelable TrainContent that initViews needs; without it the page
         * closes at once.
         */
        const val EXTRA_CONTENT = "EXTRA_CONTENT"
    }
}
