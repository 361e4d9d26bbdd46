/*
 * Lists offline-cached downloads from CacheManager. Finished tasks (state 2) are shown as rows,
 * and in-progress tasks are summarised in one entry that opens a separate screen. getQueueList is
 * the single refresh path, run on resume, on manager callbacks, after deletions and when the
 * adapter reports an invalid task; it rebuilds displayItems, keeps selections by row id and
 * redraws the empty state, headers and manage button. With a positive training id in the extras,
 * the same activity runs in course-detail mode, showing that course's items ungrouped; otherwise
 * course items are grouped into one row per training id. A manage mode supports select-all and
 * confirmed batch deletion.
 */
package com.teldatro.train.ui.mine.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityOfflineCacheListBinding
import com.teldatro.train.databinding.DialogOfflineCacheDeleteConfirmBinding
import com.teldatro.train.offlinecache.cache.CacheJobListener
import com.teldatro.train.offlinecache.cache.CacheManager
import com.teldatro.train.offlinecache.cache.CacheTask
import com.teldatro.train.offlinecache.model.OfflineCacheInfo
import com.teldatro.train.offlinecache.model.OfflineDownloadMeta
import com.teldatro.train.ui.material.adapter.OfflineCacheAdapter
import com.teldatro.train.ui.material.adapter.OfflineCacheDisplayItem
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.OpenFile
import com.teldatro.utils.ToastUtil
import org.json.JSONObject

class OfflineCacheListActivity : ToolbarActivity() {

    private lateinit var manager: CacheManager
    /**
     * Finished tasks left after the mode filter, replaced on every refresh; lifecycle callbacks
     * resume, pause and clear whatever tasks this list holds at that moment.
     */
    private var cachedTasks: MutableList<CacheTask> = mutableListOf()
    /**
     * Tasks in any state other than 2; always empty in course-detail mode.
     */
    private var cachingTasks: List<CacheTask> = emptyList()

    /**
     * Comes from the intent extra; 0 when the extra is absent, which selects the grouped overview
     * mode.
     */
    private var courseTrainingId: Int = 0

    /**
     * True while the manage (selection) mode is active; isAllSelect drives the select-all icon and
     * decides which way the select-all buttons toggle.
     */
    private var selectStatus = false
    private var isAllSelect = false
    /**
     * Rows currently shown. The adapter receives a copied list holding the same item objects, so
     * setting isSelect here is what the adapter sees after notifyDataSetChanged.
     */
    private var displayItems: MutableList<OfflineCacheDisplayItem> = mutableListOf()
    private lateinit var adapter: OfflineCacheAdapter
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Counts consecutive empty loads so retries stop after three.
     */
    private var emptyReloadAttempt = 0
    /**
     * Kept so a scheduled retry can be cancelled before another is posted and when the activity is
     * destroyed.
     */
    private var pendingReloadRunnable: Runnable? = null
    /**
     * Registered in initViews and removed in onDestroy; only refresh and completion events trigger
     * a reload, while creation and start are ignored.
     */
    private val jobListener = object : CacheJobListener {
        override fun onCreated(info: OfflineCacheInfo) {
        }

        override fun onStarted(info: OfflineCacheInfo) {
        }

        override fun onRefresh(info: OfflineCacheInfo) {
            getQueueList()
        }

        override fun onCompleted(info: OfflineCacheInfo) {
            getQueueList()
        }
    }

    private lateinit var binding: ActivityOfflineCacheListBinding

    private var courseTitle: String = ""

    private val isCourseDetailMode: Boolean
        get() = courseTrainingId > 0

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarView(binding.fakeStatusBar)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(false)
            init()
        }
    }

    override fun addContentView() {
        binding = ActivityOfflineCacheListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // The listener is attached before the first load so progress events arriving during the
        // screen's life refresh the list.
        manager = CacheManager.instance
        manager.addCacheJobListener(jobListener)
        adapter =
            OfflineCacheAdapter(
                this,
                object : OfflineCacheAdapter.CallBack {
                    override fun onDeleteItem(item: OfflineCacheDisplayItem) {
                        deleteItems(item.tasks)
                    }

                    override fun onOpenItem(item: OfflineCacheDisplayItem) {
                        if (item.isCourseGroup) {
                            openCourseCachedDetail(item)
                        } else {
                            // The return leaves onOpenItem when a single row has no task.
                            openTask(item.tasks.firstOrNull() ?: return)
                        }
                    }

                    // An invalid task is handled by reloading the whole list from the manager.
                    override fun onTaskInvalid() {
                        getQueueList()
                    }

                    override fun onUpdateUI() {
                        updateAllSelectStyle()
                    }
                },
            )
        binding.rvDownloadTask.layoutManager = LinearLayoutManager(this)
        binding.rvDownloadTask.adapter = adapter

        binding.ivBack.setOnClickListener { finish() }
        // Reads the mode and sets the toolbar title before the first getQueueList in onResume,
        // since filtering and grouping depend on courseTrainingId.
        parseIntentData(intent)
        binding.rlCachingEntry.setOnClickListener {
            startActivity(Intent(this, OfflineCachingListActivity::class.java))
        }
        binding.tvManage.setOnClickListener {
            adapter.closeSwipeItemLayoutWithAnim()
            if (selectStatus) changeToNormalMode() else changeToSelectMode()
        }
        // Passing null still marks the bar clickable, so taps on it are consumed rather than
        // reaching the list behind.
        binding.rlManageBottom.setOnClickListener(null)
        binding.ivSelectAll.setOnClickListener { selectAllEvent(!isAllSelect) }
        binding.tvMaterialSelectAll.setOnClickListener { selectAllEvent(!isAllSelect) }
        binding.tvMaterialRemove.setOnClickListener { removeAllEvent() }

        // Slides the bottom bar up from one full own height below its position (Y from 1 to 0 of
        // its height) in 300 ms; hideUpToDownAnim runs the reverse.
        showDownToUpAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
        )
        showDownToUpAnim.duration = 300L
        hideUpToDownAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
        )
        hideUpToDownAnim.duration = 300L
    }

    override fun addEvents() {
    }

    override fun onClick(v: View) {
    }

    private fun parseIntentData(intent: Intent?) {
        courseTrainingId = intent?.getIntExtra(EXTRA_COURSE_TRAINING_ID, 0) ?: 0
        courseTitle = intent?.getStringExtra(EXTRA_COURSE_TITLE) ?: ""
        // The passed course title is used only in detail mode and only when not blank; otherwise
        // the generic offline cache title is shown.
        binding.tvTitle.text =
            if (isCourseDetailMode && courseTitle.isNotBlank()) {
                courseTitle
            } else {
                getString(R.string.train_offline_cache_entry)
            }
    }

    override fun onResume() {
        super.onResume()
        // Reload first so the resume call reaches the freshly loaded task list rather than the
        // previous one.
        getQueueList()
        cachedTasks.forEach { it.resumeListener() }
    }

    override fun onPause() {
        super.onPause()
        adapter.closeSwipeItemLayoutWithAnim()
        cachedTasks.forEach { it.pauseListener() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending empty-list retry so it cannot run after the activity is destroyed.
        pendingReloadRunnable?.let(mainHandler::removeCallbacks)
        pendingReloadRunnable = null
        cachedTasks.forEach { it.clear() }
        manager.removeCacheJobListener(jobListener)
    }

    private fun getQueueList() {
        val allTasks = manager.getAllTasks()
        // While the task list is empty, reload up to three times, 300 ms apart.
        if (allTasks.isEmpty() && emptyReloadAttempt < 3) {
            emptyReloadAttempt++
            pendingReloadRunnable?.let(mainHandler::removeCallbacks)
            pendingReloadRunnable = Runnable { getQueueList() }.also {
                mainHandler.postDelayed(it, 300L)
            }
        } else {
            // Reached when tasks exist or when the third retry also finds none (attempt counter
            // 0→1→2→3, then reset), so a later empty load starts a fresh round. The UI below is
            // rendered on every pass, including the empty state.
            emptyReloadAttempt = 0
            pendingReloadRunnable?.let(mainHandler::removeCallbacks)
            pendingReloadRunnable = null
        }
        // State 2 counts as finished; every other state counts as still caching.
        cachingTasks =
            if (isCourseDetailMode) {
                emptyList()
            } else {
                allTasks.filter { it.state != 2 }
            }
        cachedTasks =
            allTasks
                .filter { it.state == 2 }
                .let { list ->
                    if (!isCourseDetailMode) {
                        list.toMutableList()
                    } else {
                        // Detail mode keeps only tasks whose source metadata parses and matches
                        // this training id with learnType 1, the same test grouping uses to build
                        // the course row.
                        list.filter {
                            val meta = OfflineDownloadMeta.fromSourceString(it.source)
                            meta != null && meta.trainingId == courseTrainingId && meta.learnType == 1
                        }.toMutableList()
                    }
                }
        // Selection survives a reload by row id: a group row "course_<id>" stays selected while
        // its tasks change, and rows that are new start unselected.
        val oldSelectionMap = displayItems.associateBy({ it.id }, { it.isSelect })
        displayItems =
            buildDisplayItems(cachedTasks)
                .onEach { item -> item.isSelect = oldSelectionMap[item.id] == true }
                .toMutableList()
        adapter.refreshList(ArrayList(displayItems))
        if (isCourseDetailMode) {
            binding.rlCachingEntry.visibility = View.GONE
        } else {
            renderCachingEntry(cachingTasks)
        }
        renderListState(displayItems, cachingTasks)
        // Recomputes the select-all icon and the selected count after the rows changed.
        if (selectStatus) updateAllSelectStyle()
    }

    /**
     * Two passes: first collect course tasks by training id, then walk the original order,
     * emitting a group row at the first task of each course and single rows for the rest. Example:
     * A(course 7), B(plain), C(course 7) gives [course_7 with A and C], [task_B].
     */
    private fun buildDisplayItems(taskList: List<CacheTask>): List<OfflineCacheDisplayItem> {
        if (taskList.isEmpty()) return emptyList()
        // Detail mode never groups; each task becomes its own row.
        if (isCourseDetailMode) {
            return taskList.map { task -> buildSingleItem(task) }
        }
        val courseGroups =
            taskList
                .mapNotNull { task ->
                    val meta = OfflineDownloadMeta.fromSourceString(task.source) ?: return@mapNotNull null
                    if (meta.learnType != 1 || meta.trainingId <= 0) return@mapNotNull null
                    meta.trainingId to task
                }
                .groupBy({ it.first }, { it.second })
        val renderedCourses = linkedSetOf<Int>()
        val results = mutableListOf<OfflineCacheDisplayItem>()
        taskList.forEach { task ->
            val meta = OfflineDownloadMeta.fromSourceString(task.source)
            val trainingId = meta?.trainingId ?: 0
            if (meta?.learnType == 1 && trainingId > 0) {
                // add returns false once a course row was emitted, so later tasks of the same
                // course add no row.
                if (renderedCourses.add(trainingId)) {
                    val groupTasks = courseGroups[trainingId] ?: emptyList()
                    results.add(buildCourseGroupItem(trainingId, groupTasks))
                }
            } else {
                results.add(buildSingleItem(task))
            }
        }
        return results
    }

    /**
     * Expects a non-empty task list, since first() throws on empty. The title falls back from
     * metadata trainingTitle, through the raw JSON title keys, the first material name and the
     * first task name, to a fixed string. Sizes sum with negatives clamped: lengths 100, -1 and 50
     * give 150.
     */
    private fun buildCourseGroupItem(trainingId: Int, tasks: List<CacheTask>): OfflineCacheDisplayItem {
        val firstTask = tasks.first()
        val firstMeta = OfflineDownloadMeta.fromSourceString(firstTask.source)
        val title =
            tasks.firstNotNullOfOrNull { task ->
                OfflineDownloadMeta.fromSourceString(task.source)
                    ?.trainingTitle
                    ?.takeIf { it.isNotBlank() }
            }
                ?: tasks.firstNotNullOfOrNull { task -> readCourseTitle(task.source).takeIf { it.isNotBlank() } }
                ?: firstMeta?.materialName?.takeIf { it.isNotBlank() }
                ?: firstTask.name.takeIf { it.isNotBlank() }
                ?: getString(R.string.train_study_course)
        val coverUrl =
            tasks.firstNotNullOfOrNull { task ->
                OfflineDownloadMeta.fromSourceString(task.source)
                    ?.coverUrl
                    ?.takeIf { it.isNotBlank() }
            }
        val size = tasks.sumOf { it.contentLength.coerceAtLeast(0L) }
        return OfflineCacheDisplayItem(
            id = "course_$trainingId",
            title = title,
            typeLabel = getString(R.string.train_study_course),
            sizeBytes = size,
            sourceLabel = "",
            coverUrl = coverUrl,
            trainingId = trainingId,
            knowledgeCount = tasks.size,
            tasks = tasks,
        )
    }

    /**
     * Title falls back from the material name to the task name to the last path segment; a cover
     * comes from metadata, or for image types from the remote or task URL so the image itself
     * previews.
     */
    private fun buildSingleItem(task: CacheTask): OfflineCacheDisplayItem {
        val meta = OfflineDownloadMeta.fromSourceString(task.source)
        val resolvedType = resolveFileType(task, meta)
        return OfflineCacheDisplayItem(
            id = "task_${task.key}",
            title =
                meta?.materialName?.takeIf { it.isNotBlank() }
                    ?: task.name.takeIf { it.isNotBlank() }
                    ?: task.path.substringAfterLast("/"),
            typeLabel = resolveTypeText(resolvedType),
            sizeBytes = task.contentLength.coerceAtLeast(0L),
            sourceLabel = getString(R.string.train_online_learning),
            coverUrl = meta?.coverUrl?.takeIf { it.isNotBlank() }
                ?: (if (isImageType(resolvedType)) meta?.remoteUrl?.takeIf { it.isNotBlank() } ?: task.url.takeIf { it.isNotBlank() } else null),
            tasks = listOf(task),
        )
    }

    /**
     * An explicit material type code wins; otherwise the first candidate name or URL, with any
     * query string stripped, that FileTypeUtils recognises decides, and "other" is returned when
     * none does.
     */
    private fun resolveFileType(
        task: CacheTask,
        meta: OfflineDownloadMeta?,
    ): String {
        materialTypeToFileType(meta?.fileType)?.let { return it }
        listOf(
            task.path,
            task.name,
            meta?.materialName,
            meta?.remoteUrl,
            task.url,
        )
            .filterNotNull()
            .firstNotNullOfOrNull { source ->
                FileTypeUtils.fileTypeOther(source.substringBefore("?")).takeIf { it != "other" }
            }
            ?.let { return it }
        return "other"
    }

    /**
     * Codes 2 to 5 map to representative extensions so resolveTypeText and isImageType treat them
     * like those files; any other code, including null, falls back to name-based detection.
     */
    private fun materialTypeToFileType(fileType: Int?): String? {
        return when (fileType) {
            2 -> "jpg"
            3 -> "mp4"
            4 -> "mp3"
            5 -> "zip"
            else -> null
        }
    }

    /**
     * Anything not listed, including "other", is labelled as a document.
     */
    private fun resolveTypeText(resolvedType: String): String {
        return when (resolvedType) {
            "mp4" -> getString(R.string.train_video)
            "mp3" -> getString(R.string.train_offline_cache_audio)
            "jpg",
            "jpeg",
            "png",
            "bmp",
            "gif",
            "webp",
            -> getString(R.string.train_offline_cache_image)
            else -> getString(R.string.train_offline_cache_document)
        }
    }

    private fun isImageType(fileType: String): Boolean {
        return fileType in setOf(
            "jpg",
            "jpeg",
            "png",
            "bmp",
            "gif",
            "webp",
        )
    }

    /**
     * Tries the keys in order and returns the first non-blank value; optString yields "" for a
     * missing key, and blank or unparsable JSON gives "".
     */
    private fun readCourseTitle(source: String?): String {
        if (source.isNullOrBlank()) return ""
        return runCatching {
            val json = JSONObject(source)
            listOf("trainingName", "courseName", "courseTitle", "trainingTitle", "trainName")
                .asSequence()
                .map { key -> json.optString(key) }
                .firstOrNull { value -> value.isNotBlank() }
                .orEmpty()
        }.getOrDefault("")
    }

    /**
     * Audio or video with a positive material id opens the material screen in offline mode using
     * the cache key; study turns are raised to at least 1 and a negative learnType is sent as 0.
     * Everything else opens the local file by path.
     */
    private fun openTask(task: CacheTask) {
        val meta = OfflineDownloadMeta.fromSourceString(task.source)
        val isAudioOrVideo =
            FileTypeUtils.isAudioFile(task.path) ||
                FileTypeUtils.isVideoFile(task.path) ||
                meta?.fileType == 4 ||
                meta?.fileType == 3
        if (isAudioOrVideo && meta != null && meta.materialId > 0) {
            val bundle = Bundle()
            bundle.putInt("MATERIAL_ID", meta.materialId)
            bundle.putInt("MATERIAL_BIND_TYPE", 1)
            bundle.putInt("MATERIAL_LEARN_TYPE", meta.learnType.takeIf { it >= 0 } ?: 0)
            bundle.putInt("MATERIAL_TASK_ID", meta.taskId)
            bundle.putInt("MATERIAL_PROGRESS", 1)
            bundle.putInt("MATERIAL_STUDY_TURNS", meta.turns.coerceAtLeast(1))
            bundle.putBoolean("MATERIAL_OFFLINE_MODE", true)
            bundle.putString("MATERIAL_OFFLINE_CACHE_KEY", task.key)
            OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
            return
        }
        OpenFile.openOfficeFile(this, task.path)
    }

    /**
     * Opens another instance of this activity in detail mode; ids of 0 or below are ignored
     * because they would reopen the overview mode.
     */
    private fun openCourseCachedDetail(item: OfflineCacheDisplayItem) {
        if (item.trainingId <= 0) return
        val intent =
            Intent(this, OfflineCacheListActivity::class.java).apply {
                putExtra(EXTRA_COURSE_TRAINING_ID, item.trainingId)
                putExtra(EXTRA_COURSE_TITLE, item.title)
            }
        startActivity(intent)
    }

    /**
     * Single-row deletion runs without a confirmation dialog; tasks are deduplicated by key before
     * delete, then the list and select-all state are refreshed.
     */
    private fun deleteItems(tasks: List<CacheTask>) {
        tasks.distinctBy { it.key }.forEach { it.delete() }
        getQueueList()
        updateAllSelectStyle()
        ToastUtil.showToast(this, getString(R.string.train_offline_cache_deleted))
    }

    /**
     * The badge caps at 99, so 150 caching tasks show "99"; the cover falls back from cover URL to
     * remote URL to task URL, then to a default icon.
     */
    private fun renderCachingEntry(taskList: List<CacheTask>) {
        if (taskList.isEmpty()) {
            binding.rlCachingEntry.visibility = View.GONE
            return
        }
        val firstTask = taskList.first()
        val firstMeta = OfflineDownloadMeta.fromSourceString(firstTask.source)
        val coverUrl =
            firstMeta?.coverUrl?.takeIf { it.isNotBlank() }
                ?: firstMeta?.remoteUrl?.takeIf { it.isNotBlank() }
                ?: firstTask.url.takeIf { it.isNotBlank() }
        binding.rlCachingEntry.visibility = View.VISIBLE
        binding.tvCachingCount.text = minOf(taskList.size, 99).toString()
        if (!coverUrl.isNullOrBlank()) {
            ImageLoader.load(this, coverUrl, binding.ivCachingCover)
        } else {
            binding.ivCachingCover.setImageResource(R.drawable.icon_new_material_course_video)
        }
    }

    /**
     * In detail mode the header and caching entry are always hidden. In overview mode the empty
     * view appears only when both lists are empty; with only finished items missing, manage mode
     * is left and the caching entry stays visible.
     */
    private fun renderListState(cachedList: List<OfflineCacheDisplayItem>, cachingList: List<CacheTask>) {
        if (isCourseDetailMode) {
            binding.tvCachedHeader.visibility = View.GONE
            binding.rlCachingEntry.visibility = View.GONE
            if (cachedList.isEmpty()) {
                if (selectStatus) {
                    selectStatus = false
                    isAllSelect = false
                    binding.tvManage.setText(R.string.train_offline_cache_manage)
                    showController(false)
                    adapter.setSelectLayoutVisibility(false)
                }
                binding.tvManage.visibility = View.GONE
                binding.stateview.setEmptyResource(R.layout.view_no_offline_cache_task)
                binding.stateview.showEmpty()
                return
            }
            binding.tvManage.visibility = View.VISIBLE
            binding.stateview.showContent()
            return
        }

        binding.tvCachedHeader.visibility = if (cachedList.isNotEmpty()) View.VISIBLE else View.GONE
        if (cachedList.isEmpty() && cachingList.isEmpty()) {
            if (selectStatus) {
                selectStatus = false
                isAllSelect = false
                binding.tvManage.setText(R.string.train_offline_cache_manage)
                showController(false)
                adapter.setSelectLayoutVisibility(false)
            }
            binding.tvManage.visibility = View.GONE
            binding.stateview.setEmptyResource(R.layout.view_no_offline_cache_task)
            binding.stateview.showEmpty()
            return
        }
        // No finished rows remain to select, so select mode is exited even though content is still
        // shown.
        if (cachedList.isEmpty() && selectStatus) {
            selectStatus = false
            isAllSelect = false
            binding.tvManage.setText(R.string.train_offline_cache_manage)
            showController(false)
            adapter.setSelectLayoutVisibility(false)
        }
        binding.tvManage.visibility = if (cachedList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.stateview.showContent()
    }

    /**
     * Existing selections are kept; only the UI switches and the count is refreshed.
     */
    private fun changeToSelectMode() {
        selectStatus = true
        binding.tvManage.setText(R.string.train_finish)
        showController(true)
        adapter.setSelectLayoutVisibility(true)
        updateSelectionSummary()
    }

    /**
     * Clears every selection through selectAllEvent(false) so reopening manage mode starts empty.
     */
    private fun changeToNormalMode() {
        selectStatus = false
        binding.tvManage.setText(R.string.train_offline_cache_manage)
        selectAllEvent(false)
        showController(false)
        adapter.setSelectLayoutVisibility(false)
    }

    private fun selectAllEvent(isSelectAll: Boolean) {
        displayItems.forEach { it.isSelect = isSelectAll }
        isAllSelect = isSelectAll
        selectMode(isSelectAll)
        adapter.notifyDataSetChanged()
        updateSelectionSummary()
    }

    /**
     * The count is in tasks, not rows: a course row with 3 tasks plus one single row gives 4 in
     * the dialog.
     */
    private fun removeAllEvent() {
        val selectedItems = displayItems.filter { it.isSelect }
        val deleteCount = selectedItems.sumOf { it.tasks.size }
        if (deleteCount <= 0) {
            ToastUtil.showToast(this, getString(R.string.train_no_message_select_tp))
            return
        }
        showDeleteDialog(deleteCount) {
            selectedItems
                .flatMap { it.tasks }
                .distinctBy { it.key }
                .forEach { it.delete() }
            // Leaving select mode first clears isSelect on the current rows, so the reload that
            // follows carries over no stale selection.
            changeToNormalMode()
            getQueueList()
            ToastUtil.showToast(this, getString(R.string.train_offline_cache_deleted))
        }
    }

    /**
     * Confirm runs the action and then dismisses; cancel or a tap outside dismisses without
     * running it.
     */
    private fun showDeleteDialog(deleteCount: Int, onConfirm: () -> Unit) {
        val dialogBinding = DialogOfflineCacheDeleteConfirmBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialogBinding.tvTitle.text = getString(R.string.train_confirm_batch_delete_cache_file, deleteCount)
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvConfirm.setOnClickListener {
            onConfirm()
            dialog.dismiss()
        }
        dialog.apply {
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(dialogBinding.root)
        }
        dialog.show()
    }

    private fun showController(isShow: Boolean) {
        if (isShow) {
            binding.rlManageBottom.startAnimation(showDownToUpAnim)
            binding.rlManageBottom.visibility = View.VISIBLE
        } else {
            binding.rlManageBottom.startAnimation(hideUpToDownAnim)
            binding.rlManageBottom.visibility = View.GONE
        }
    }

    /**
     * Updates only the flag and icon; row selections are left unchanged.
     */
    private fun selectMode(isSelectAllClick: Boolean) {
        isAllSelect = isSelectAllClick
        binding.ivSelectAll.setImageResource(
            if (isSelectAllClick) R.drawable.ic_course_cache_checked else R.drawable.ic_course_cache_unchecked,
        )
    }

    /**
     * all() returns true on an empty list, so the empty case is handled first to show an unchecked
     * icon.
     */
    private fun updateAllSelectStyle() {
        if (displayItems.isEmpty()) {
            selectMode(false)
            updateSelectionSummary()
            return
        }
        val allSelected = displayItems.all { it.isSelect }
        selectMode(allSelected)
        updateSelectionSummary()
    }

    /**
     * Counts rows, so one selected course row with 3 tasks shows 1 here while the delete dialog
     * shows 3.
     */
    private fun updateSelectionSummary() {
        val selectedCount = displayItems.count { it.isSelect }
        binding.tvSelectedCount.text =
            getString(R.string.train_cache_selected_count_format, selectedCount)
    }

    /**
     * Assigned in initViews; calling showController before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var showDownToUpAnim: TranslateAnimation
    private lateinit var hideUpToDownAnim: TranslateAnimation

    /**
     * Intent extra keys written by openCourseCachedDetail and read by parseIntentData.
     */
    companion object {
        const val EXTRA_COURSE_TRAINING_ID = "EXTRA_COURSE_TRAINING_ID"
        const val EXTRA_COURSE_TITLE = "EXTRA_COURSE_TITLE"
    }
}
