/*
 * Lets the user choose attachments of a training course and queue them for offline download. The
 * course arrives as a parcelable extra. Its chapters become UI items, and an item is selectable
 * only if its material allows caching, it is unlocked, it has a usable http(s) URL and it has a
 * video or audio format. Queued tasks and stored database rows that match this course's learn type
 * and training id then set each item's cache state. Confirming checks the network, requests
 * storage permission and creates one CacheManager task per selected item. A listener on the shared
 * CacheManager feeds later task changes back into the items, and the bottom bar and caching badge
 * are recomputed after each change.
 */
package com.teldatro.train.ui.material.activity

import android.Manifest
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.MaterialModel
import com.teldatro.model.train.TrainContent
import com.teldatro.model.train.TrainContentChapter
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityCourseCacheSelectBinding
import com.teldatro.train.offlinecache.cache.CacheJobListener
import com.teldatro.train.offlinecache.cache.CacheManager
import com.teldatro.train.offlinecache.db.OfflineCacheRepository
import com.teldatro.train.offlinecache.model.OfflineCacheInfo
import com.teldatro.train.offlinecache.model.OfflineDownloadMeta
import com.teldatro.train.ui.material.adapter.CourseCacheChapterUi
import com.teldatro.train.ui.material.adapter.CourseCacheItemUi
import com.teldatro.train.ui.material.adapter.CourseCacheSelectAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import java.io.File

class CourseCacheSelectActivity : ToolbarActivity() {

    /**
     * Intent keys; EXTRA_CONTENT must hold a TrainContent parcelable, otherwise the screen closes
     * as soon as initViews runs.
     */
    companion object {
        const val EXTRA_CONTENT = "EXTRA_CONTENT"
        const val EXTRA_TASK_ID = "EXTRA_TASK_ID"
        const val EXTRA_LEARN_TYPE = "EXTRA_LEARN_TYPE"
        const val EXTRA_TURNS = "EXTRA_TURNS"
    }

    private lateinit var binding: ActivityCourseCacheSelectBinding
    private lateinit var adapter: CourseCacheSelectAdapter
    /**
     * Shared singleton, so the listener registered in initViews stays attached to it until
     * onDestroy removes it.
     */
    private val cacheManager: CacheManager = CacheManager.instance
    /**
     * Handed to the adapter by reference; items are mutated in place, so the adapter must be
     * refreshed after every change to them.
     */
    private val chapters = mutableListOf<CourseCacheChapterUi>()

    private var content: TrainContent? = null
    private var taskId: Int = 0
    private var learnType: Int = 0
    /**
     * Falls back to 1 when the extra is absent, while taskId and learnType fall back to 0.
     */
    private var turns: Int = 1

    override fun addContentView() {
        binding = ActivityCourseCacheSelectBinding.inflate(layoutInflater)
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
        // Extras are read first because the content id and learnType decide which existing cache
        // tasks count as belonging to this course.
        content = getTrainContentExtra()
        taskId = intent.getIntExtra(EXTRA_TASK_ID, 0)
        learnType = intent.getIntExtra(EXTRA_LEARN_TYPE, 0)
        turns = intent.getIntExtra(EXTRA_TURNS, 1)

        // Without content there is nothing to list, so the method returns before the listener is
        // registered or any chapter is built.
        val currentContent = content ?: run {
            finish()
            return
        }

        cacheManager.addCacheJobListener(jobListener)
        // Items are built from the course data first, then syncExistingCacheState overwrites their
        // selection and cache state from the queue and the database.
        chapters.addAll(buildChapterUi(currentContent))
        syncExistingCacheState()

        adapter = CourseCacheSelectAdapter(
            this,
            chapters,
            object : CourseCacheSelectAdapter.Callback {
                override fun onSelectionChanged() {
                    updateBottomBar()
                }

                override fun onUnsupportedItem(item: CourseCacheItemUi) {
                    ToastUtil.showToast(
                        this@CourseCacheSelectActivity,
                        item.unsupportedTip ?: getString(R.string.train_course_cache_not_support)
                    )
                }
            }
        )

        binding.rvCourseCache.layoutManager = LinearLayoutManager(this)
        binding.rvCourseCache.adapter = adapter
        updateBottomBar()
        updateCachingBadge()

        // Warns only when nothing can be selected and no item is cached or caching, for example a
        // course that contains only exam attachments.
        if (allItems().none { it.canSelect } && allItems().all { it.cacheState == 0 }) {
            ToastUtil.showToast(this, R.string.train_course_cache_not_support)
        }
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.clCaching.setOnClickListener {
            OvoRouter.build("/train/OfflineCacheListActivity").navigation()
        }
        binding.llSelectAll.setOnClickListener { toggleSelectAll() }
        // updateBottomBar also disables this button when nothing is selected; the check here stops
        // an empty confirm either way.
        binding.tvConfirm.setOnClickListener {
            if (selectedItems().isNotEmpty()) {
                prepareSelectedCache()
            }
        }
    }

    /**
     * Re-syncs on every return to the screen, because tasks may have changed while another screen
     * was on top; the sync also clears all selections.
     */
    override fun onResume() {
        super.onResume()
        syncExistingCacheState()
        adapter.refreshAll()
        updateBottomBar()
        updateCachingBadge()
    }

    override fun onDestroy() {
        cacheManager.removeCacheJobListener(jobListener)
        super.onDestroy()
    }

    private fun getTrainContentExtra(): TrainContent? {
        // From API 33 the typed getParcelableExtra overload is used, and older releases use the
        // deprecated untyped form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_CONTENT, TrainContent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_CONTENT)
        }
    }

    /**
     * With no network it shows a toast and stops. On a non-Wi-Fi connection it shows a dialog
     * whose negative button starts the download and whose positive button only dismisses it. On
     * Wi-Fi it goes straight to the permission request.
     */
    private fun prepareSelectedCache() {
        if (!NetUtils.isNetworkConnected(this)) {
            ToastUtil.showToast(this, R.string.train_network_connection_exception)
            return
        }
        if (!NetUtils.isWifiConnected(this)) {
            val dialog = MaterialDialog(this)
            dialog.setCancelable(true)
                .setTitle(R.string.train_download_tips_title)
                .setMessage(R.string.train_download_tips_content)
                .setPositiveButton(R.string.train_cancel) { dialog.dismiss() }
                .setNegativeButton(R.string.train_start_material_download) {
                    dialog.dismiss()
                    requestStoragePermission { startSelectedCache() }
                }
                .show()
            return
        }
        requestStoragePermission { startSelectedCache() }
    }

    private fun requestStoragePermission(onGranted: () -> Unit) {
        // Android 13 and later replaced the external storage read and write permissions with
        // per-media read permissions, so the array depends on the SDK level.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        // If getInstance() returns null, the safe call skips the request entirely and onGranted
        // never runs.
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this,
            getString(R.string.train_request_access_training_storage_reason),
            "STORAGE",
            StorageRequestSuccessListener(onGranted, this),
            *permissions
        )
    }

    /**
     * The selection is read again at grant time, after the dialog and the permission prompt.
     */
    private fun startSelectedCache() {
        val selectedItems = selectedItems()
        if (selectedItems.isEmpty()) return

        for (item in selectedItems) {
            val remoteUrl = normalizeRemoteUrl(item.url)
            // Skips items that are not selectable, items whose URL normalizes to blank and items
            // that already have a task for this course, so confirming twice does not queue
            // duplicates.
            if (!item.canSelect || remoteUrl.isBlank() || hasCurrentCourseTask(item)) continue
            val meta = buildOfflineMeta(item)
            val fileName = buildCacheFileName(item, remoteUrl)
            // The file goes under DOWNLOAD_QUEUE_PATH. The key suffix comes from the learn type
            // and training id, and the source string carries the metadata so that
            // isCurrentCourseContext can later match the task to this screen.
            cacheManager.newTask(
                item.materialId,
                remoteUrl,
                fileName,
                CacheManager.DOWNLOAD_QUEUE_PATH + File.separator + fileName
            )
                .keySuffix(cacheManager.getCacheKeySuffix(meta.learnType, meta.trainingId))
                .source(meta.toSourceString())
                .create()
                .start()
            // The item is marked as caching right away; listener events for the task later replace
            // this with the real state.
            item.selected = false
            item.cacheState = 1
        }

        adapter.refreshAll()
        updateBottomBar()
        updateCachingBadge()
        ToastUtil.showToast(this, R.string.train_already_add_queue)
    }

    /**
     * Records the course context of the download. isCurrentCourseContext later reads its learnType
     * and trainingId back from the source string.
     */
    private fun buildOfflineMeta(item: CourseCacheItemUi): OfflineDownloadMeta {
        return OfflineDownloadMeta(
            userId = LoginUtils.getCachedUserId(),
            materialId = item.materialId,
            trainingId = content?.id ?: 0,
            attachId = item.attach.id,
            taskId = taskId,
            learnType = learnType,
            turns = turns,
            fileType = item.fileType,
            materialName = item.name,
            trainingTitle = content?.title.orEmpty(),
            coverUrl = item.coverUrl,
            remoteUrl = item.url,
            duration = ""
        )
    }

    /**
     * All four callbacks go to the same handler, which reads the state straight from the
     * OfflineCacheInfo.
     */
    private val jobListener = object : CacheJobListener {
        override fun onCreated(info: OfflineCacheInfo) {
            updateItemCacheState(info)
        }

        override fun onStarted(info: OfflineCacheInfo) {
            updateItemCacheState(info)
        }

        override fun onCompleted(info: OfflineCacheInfo) {
            updateItemCacheState(info)
        }

        override fun onRefresh(info: OfflineCacheInfo) {
            updateItemCacheState(info)
        }
    }

    /**
     * Runs via runOnUiThread because it touches the adapter and the views. Events for another
     * course are ignored. Every item with the same materialId is updated, because one material can
     * appear in several chapters.
     */
    private fun updateItemCacheState(info: OfflineCacheInfo) {
        runOnUiThread {
            if (!isCurrentCourseContext(info.source)) return@runOnUiThread
            val items = allItems().filter { it.materialId == info.materialId }
            if (items.isEmpty()) return@runOnUiThread
            items.forEach {
                it.selected = false
                it.cacheState = resolveCacheState(info.state)
                // A zero or negative length keeps the size taken from the course data.
                if (info.contentLength > 0) {
                    it.sizeBytes = info.contentLength
                }
                adapter.refreshItem(it)
            }
            updateBottomBar()
            updateCachingBadge()
        }
    }

    /**
     * Resets every item to unselected and not cached. It then looks up the first queued task and
     * the first stored row that have the same materialId and this course's context. For URL and
     * state the queued task takes precedence over the stored row.
     */
    private fun syncExistingCacheState() {
        val repository = OfflineCacheRepository.get(this)
        val queueTasks = cacheManager.getAllTasks()
        val storedTasks = repository.queryTasksByUser(LoginUtils.getCachedUserId())
        allItems().forEach { item ->
            item.selected = false
            item.cacheState = 0
            val queueTask = queueTasks.firstOrNull {
                it.materialId == item.materialId && isCurrentCourseContext(it.source)
            }
            val storedTask = storedTasks.firstOrNull {
                it.materialId == item.materialId && isCurrentCourseContext(it.source)
            }

            // Tasks whose URL is no longer usable are removed from the queue and the database
            val effectiveUrl = queueTask?.url ?: storedTask?.url
            // A known URL that normalizes to blank removes both records, and the item stays not
            // cached.
            if (effectiveUrl != null && !isUsableRemoteUrl(effectiveUrl)) {
                queueTask?.delete()
                if (storedTask != null) {
                    repository.deleteCacheTask(storedTask)
                }
                return@forEach
            }

            // An item with neither a queued task nor a stored row stays in state 0.
            val state = queueTask?.state ?: storedTask?.state ?: return@forEach
            item.cacheState = resolveCacheState(state)
            // Takes the larger of the two lengths; for example, a queued length of 0 and a stored
            // length of 5000000 give 5000000.
            val progressSize = maxOf(queueTask?.contentLength ?: 0L, storedTask?.contentLength ?: 0L)
            if (progressSize > 0) {
                item.sizeBytes = progressSize
            }
        }
    }

    /**
     * First checks the exact key built from the material, learnType and training id. It then falls
     * back to scanning the queue for the same material in this course context.
     */
    private fun hasCurrentCourseTask(item: CourseCacheItemUi): Boolean {
        val exactKey = cacheManager.getCacheKey(item.materialId, learnType, content?.id ?: 0)
        if (cacheManager.hasAlreadyExist(exactKey)) {
            return true
        }
        return cacheManager.getAllTasks().any {
            it.materialId == item.materialId && isCurrentCourseContext(it.source)
        }
    }

    private fun isCurrentCourseContext(source: String): Boolean {
        // A source that does not parse never matches. Without content the training id compares as
        // 0.
        val meta = OfflineDownloadMeta.fromSourceString(source) ?: return false
        return meta.learnType == learnType && meta.trainingId == (content?.id ?: 0)
    }

    /**
     * Chapters without items are dropped, but chapterIndex keeps its original value. An untitled
     * chapter at index 2 gets the format string with the number 3.
     */
    private fun buildChapterUi(content: TrainContent): List<CourseCacheChapterUi> {
        val list = mutableListOf<CourseCacheChapterUi>()
        content.chapterVos.forEachIndexed { chapterIndex, chapter ->
            val items = buildItems(chapterIndex, chapter)
            if (items.isNotEmpty()) {
                list.add(
                    CourseCacheChapterUi(
                        title = chapter.name?.takeIf { it.isNotBlank() }
                            ?: getString(R.string.train_chapter_name_format, chapterIndex + 1),
                        items = items.toMutableList(),
                        expanded = true
                    )
                )
            }
        }
        return list
    }

    /**
     * attachType 2 attachments are kept for display but are never selectable. Other attachments
     * without a material are dropped, and attachIndex keeps the original position.
     */
    private fun buildItems(chapterIndex: Int, chapter: TrainContentChapter): List<CourseCacheItemUi> {
        return chapter.chapterAttachs.orEmpty().mapIndexedNotNull { attachIndex, attach ->
            val material = attach.materialVo
            val isExamItem = attach.attachType == 2
            if (material == null && !isExamItem) return@mapIndexedNotNull null
            val remoteUrl = material?.let { cacheUrl(it) }.orEmpty()
            val canSelect = material != null &&
                    material.isCache == 1 &&
                    attach.isLock == 0 &&
                    remoteUrl.isNotBlank() &&
                    material.let { hasSupportedCacheFormat(it, remoteUrl, attach.fileName) } &&
                    !isExamItem
            // When there is no material, materialId falls back to the attachment id.
            CourseCacheItemUi(
                chapterIndex = chapterIndex,
                attachIndex = attachIndex,
                attach = attach,
                materialId = material?.id ?: attach.id,
                fileType = material?.fileType ?: 0,
                typeName = getMaterialTypeName(material, attach.attachType),
                name = attach.fileName,
                url = remoteUrl,
                coverUrl = material?.coverUrl.orEmpty(),
                supportCache = canSelect,
                unsupportedTip = when {
                    // The first matching reason wins, so a locked attachment always shows the
                    // unlock message, even if its format is also unsupported.
                    attach.isLock != 0 -> getString(R.string.train_finish_unlock_content)
                    isExamItem -> getString(R.string.train_course_cache_not_support)
                    material?.isCache != 1 -> getString(R.string.train_course_cache_not_support)
                    remoteUrl.isBlank() -> getString(R.string.train_course_cache_not_support)
                    material != null && !hasSupportedCacheFormat(material, remoteUrl, attach.fileName) -> getString(R.string.train_course_cache_not_support)
                    else -> null
                },
                sizeBytes = material?.size ?: 0L
            )
        }
    }

    private fun cacheUrl(material: MaterialModel): String {
        // Candidates are tried in the order url1080, materialPath, url720, url480, oldPath; the
        // first one that normalizes to a non-blank value is used.
        return listOf(
            material.url1080,
            material.materialPath,
            material.url720,
            material.url480,
            material.oldPath
        )
            .map(::normalizeRemoteUrl)
            .firstOrNull { it.isNotBlank() }
            .orEmpty()
    }

    private fun getMaterialTypeName(material: MaterialModel?, attachType: Int): String {
        // The attachType check comes before fileType, so a type 2 attachment is named as an exam
        // whatever its material says.
        if (attachType == 2) return getString(R.string.train_study_exam)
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

    private fun buildCacheFileName(item: CourseCacheItemUi, remoteUrl: String = item.url): String {
        // Builds trainingId_chapter_attach_name with 1-based indices; for training 12, chapter
        // index 0, attach index 2 and the name Intro.mp4, it gives 12_1_3_Intro.mp4.
        val safeName = "${content?.id ?: 0}_${item.chapterIndex + 1}_${item.attachIndex + 1}_${item.name}"
        return buildFileName(safeName, remoteUrl, item.fileType)
    }

    private fun buildFileName(name: String, url: String, fileType: Int): String {
        val pathFileName = url.substringBefore("?").substringAfterLast("/")
        val pathExt = pathFileName.substringAfterLast(".", "").takeIf { isValidFileSuffix(it) }.orEmpty()
        val nameExt = name.substringBefore("?")
            .substringAfterLast(".", "")
            .takeIf { isValidFileSuffix(it) }
            .orEmpty()
        val ext = listOf(pathExt, nameExt)
            .firstOrNull { isSupportedCacheExtension(it, fileType) }
            ?: defaultCacheExtension(fileType)
        // Only text after the last dot is cut from the name; a blank base is replaced by the
        // current time in milliseconds.
        val base = name.substringBeforeLast(".").ifBlank { System.currentTimeMillis().toString() }
        // Characters that are illegal in file names on common file systems are replaced with
        // underscores.
        val safeBase = base.replace(Regex("[\\\\/:*?\"<>|]"), "_")
        return if (ext.isBlank()) safeBase else "$safeBase.$ext"
    }

    /**
     * Only types 3 and 4 get a fallback extension; for other types the file name carries no
     * extension.
     */
    private fun defaultCacheExtension(fileType: Int): String {
        return when (fileType) {
            3 -> "mp4"
            4 -> "mp3"
            else -> ""
        }
    }

    /**
     * Accepts 1 to 10 ASCII letters or digits, so mp4 passes while an empty string or a fragment
     * with a hyphen fails.
     */
    private fun isValidFileSuffix(suffix: String): Boolean {
        return suffix.isNotBlank() &&
                suffix.length <= 10 &&
                suffix.matches(Regex("[A-Za-z0-9]+"))
    }

    /**
     * Only fileType 3 or 4 can be cached. If neither the URL nor the name has a readable
     * extension, the file is accepted. Otherwise at least one candidate must match, so a video at
     * .../a.flv is rejected.
     */
    private fun hasSupportedCacheFormat(material: MaterialModel, url: String, fileName: String): Boolean {
        val candidates = listOf(
            url.substringBefore("?").substringAfterLast("/").substringAfterLast(".", ""),
            fileName.substringBefore("?").substringAfterLast(".", "")
        ).filter { isValidFileSuffix(it) }
        val fileType = material.fileType ?: 0
        if (fileType != 3 && fileType != 4) return false
        if (candidates.isEmpty()) return true
        return candidates.any { isSupportedCacheExtension(it, fileType) }
    }

    private fun isUsableRemoteUrl(url: String): Boolean {
        return normalizeRemoteUrl(url).isNotBlank()
    }

    /**
     * Strips whitespace and surrounding double quotes, and rejects null-like literals, an empty
     * path before the query and any scheme other than http or https. The query string is kept in
     * the returned value.
     */
    private fun normalizeRemoteUrl(url: String?): String {
        val raw = url?.trim().orEmpty()
        if (raw.isBlank()) {
            return ""
        }
        val cleaned = raw.removePrefix("\"").removeSuffix("\"").trim()
        if (cleaned.isBlank()) {
            return ""
        }
        val lower = cleaned.lowercase()
        if (lower == "undefined" || lower == "nil" || lower == "null") {
            return ""
        }
        val withoutQuery = cleaned.substringBefore("?").trim()
        if (withoutQuery.isBlank() || withoutQuery.equals("null", ignoreCase = true) || withoutQuery.equals("undefined", ignoreCase = true)) {
            return ""
        }
        if (!cleaned.startsWith("http://", ignoreCase = true) && !cleaned.startsWith("https://", ignoreCase = true)) {
            return ""
        }
        return cleaned
    }

    /**
     * The comparison ignores case, so MP4 and Mov are accepted.
     */
    private fun isSupportedCacheExtension(extension: String, fileType: Int): Boolean {
        if (!isValidFileSuffix(extension)) return false
        return when (fileType) {
            3 -> extension.lowercase() in setOf("mp4", "mov")
            4 -> extension.lowercase() == "mp3"
            else -> false
        }
    }

    private fun toggleSelectAll() {
        val selectableItems = allItems().filter { it.canSelect }
        if (selectableItems.isEmpty()) {
            ToastUtil.showToast(this, R.string.train_course_cache_not_support)
            return
        }
        // If any selectable item is unselected, all of them become selected; only when every one
        // is already selected are they all cleared.
        val shouldSelect = !selectableItems.all { it.selected }
        selectableItems.forEach {
            it.selected = shouldSelect
        }
        adapter.refreshAll()
        updateBottomBar()
    }

    // Maps a task state to the item's display state: 0 none, 1 caching, 2 cached
    private fun resolveCacheState(cacheState: Int): Int {
        return when (cacheState) {
            0 -> 0
            1 -> 1
            2 -> 2
            3, 4 -> 0
            5 -> 1
            else -> 0
        }
    }

    private fun updateBottomBar() {
        val selectable = allItems().filter { it.canSelect }
        val selectedCount = selectedItems().size
        // An empty selectable list counts as not all selected, so the unchecked icon shows.
        val allSelected = selectable.isNotEmpty() && selectable.all { it.selected }
        binding.ivSelectAll.setImageResource(
            if (allSelected) R.drawable.ic_course_cache_checked else R.drawable.ic_course_cache_unchecked
        )
        binding.tvSelectedCount.text = getString(R.string.train_cache_selected_count_format, selectedCount)
        binding.tvConfirm.isEnabled = selectedCount > 0
        binding.tvConfirm.setBackgroundResource(
            if (selectedCount > 0) R.drawable.bg_course_cache_confirm_primary else R.drawable.bg_course_cache_confirm_disabled
        )
    }

    private fun updateCachingBadge() {
        // Counts only this screen's items in state 1. Above 99 the badge shows 99+, for example
        // 120 tasks show as 99+.
        val caching = allItems().count { it.cacheState == 1 }
        binding.tvCachingBadge.visibility = if (caching > 0) View.VISIBLE else View.GONE
        binding.tvCachingBadge.text = if (caching > 99) "99+" else caching.toString()
    }

    /**
     * Rebuilt on every call and flattened across the chapters in display order.
     */
    private fun allItems(): List<CourseCacheItemUi> = chapters.flatMap { it.items }

    private fun selectedItems(): List<CourseCacheItemUi> {
        // Also checks canSelect, so a stale selected flag on an item that cannot be selected is
        // never counted or queued.
        return allItems().filter { it.selected && it.canSelect }
    }

    override fun onClick(v: View?) {
    }
}
