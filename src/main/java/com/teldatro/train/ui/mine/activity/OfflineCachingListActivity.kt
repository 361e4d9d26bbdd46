/*
 * Lists the offline-cache tasks from CacheManager that are not finished and lets the user start,
 * pause, resume or delete them. Every CacheJobListener event and every onResume calls
 * getQueueList, which reloads all tasks from the manager, refreshes the adapter and redraws the
 * empty state and bottom bars. The tvManage button switches between a normal mode, with a
 * pause-all/resume-all bar, and a select mode, with a select-all and delete bar. Selection is kept
 * in each task's isSelect flag, and cachingTasks and the adapter share the same task objects.
 * Deletes always go through a confirmation dialog.
 */
package com.teldatro.train.ui.mine.activity

import android.app.Dialog
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityOfflineCachingListBinding
import com.teldatro.train.databinding.DialogOfflineCacheDeleteConfirmBinding
import com.teldatro.train.offlinecache.cache.CacheJobListener
import com.teldatro.train.offlinecache.cache.CacheManager
import com.teldatro.train.offlinecache.cache.CacheTask
import com.teldatro.train.offlinecache.model.OfflineCacheInfo
import com.teldatro.train.ui.mine.adapter.OfflineCachingAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil

class OfflineCachingListActivity : ToolbarActivity() {

    private lateinit var binding: ActivityOfflineCachingListBinding

    /**
     * Mirrors whether every listed task is selected; it drives the select-all icon, and tapping
     * the icon or its text requests the opposite value.
     */
    private var isAllSelect = false

    private lateinit var manager: CacheManager

    private lateinit var adapter: OfflineCachingAdapter

    private lateinit var showDownToUpAnim: TranslateAnimation
    private lateinit var hideUpToDownAnim: TranslateAnimation

    /**
     * True while in select (manage) mode; renderListState and getQueueList read it to choose which
     * bottom bar to show and whether to recompute the select-all icon.
     */
    private var selectStatus = false

    /**
     * The activity's working list of unfinished tasks. The adapter always receives a copy, so
     * removing items from this list does not change the adapter until refreshList is called, while
     * isSelect flags are shared through the same task objects.
     */
    private var cachingTasks = mutableListOf<CacheTask>()

    /**
     * Each job event rebuilds the whole list instead of updating a single row, so the screen
     * always matches the manager's current task set.
     */
    private val jobListener = object : CacheJobListener {
        override fun onCreated(info: OfflineCacheInfo) {
            getQueueList()
        }

        override fun onStarted(info: OfflineCacheInfo) {
            getQueueList()
        }

        override fun onCompleted(info: OfflineCacheInfo) {
            getQueueList()
        }

        override fun onRefresh(info: OfflineCacheInfo) {
            getQueueList()
        }
    }

    override fun addContentView() {
        binding = ActivityOfflineCachingListBinding.inflate(layoutInflater)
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

    override fun addEvents() {
    }

    override fun initViews() {
        // The listener is registered here and removed in onDestroy; manager and adapter are
        // lateinit, so the lifecycle methods below depend on initViews having run first.
        manager = CacheManager.instance
        manager.addCacheJobListener(jobListener)
        adapter = OfflineCachingAdapter(this, object : OfflineCachingAdapter.CallBack {
            override fun onUpdateUI() {
                updateAllSelectStyle()
            }

            override fun onDeleteTask(task: CacheTask) {
                task.delete()
                // Removes by key rather than by reference, so every entry with the same key leaves
                // the list before the adapter gets a fresh copy.
                cachingTasks.removeAll { it.key == task.key }
                adapter.refreshList(cachingTasks.toMutableList())
                renderListState()
                updateAllSelectStyle()
                ToastUtil.showToast(this@OfflineCachingListActivity, getString(R.string.train_offline_cache_deleted))
            }

            override fun onToggleTask(task: CacheTask) {
                // States 0, 1, 3, 4 and 5 each map to one action, and any other state, such as 2,
                // leaves the task unchanged. Only the bottom toggle button is redrawn here.
                when (task.state) {
                    0 -> task.start()
                    1 -> task.pause()
                    3, 4 -> task.resume()
                    5 -> task.pause()
                }
                updateToggleAction()
            }
        })

        binding.rvDownloadTask.layoutManager = LinearLayoutManager(this)
        binding.rvDownloadTask.adapter = adapter

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvManage.setOnClickListener {
            // Closes any open swipe row first, so a row is not left open while the selection
            // layout is shown or hidden.
            adapter.closeSwipeItemLayoutWithAnim()
            if (selectStatus) {
                changeToNormalMode()
            } else {
                changeToSelectMode()
            }
        }
        binding.llActionToggle.setOnClickListener {
            toggleAllTasks()
        }
        binding.llActionClear.setOnClickListener {
            clearAllTasks()
        }

        binding.ivSelectAll.setOnClickListener {
            selectAllEvent(!isAllSelect)
        }
        binding.tvMaterialSelectAll.setOnClickListener {
            selectAllEvent(!isAllSelect)
        }
        binding.tvMaterialRemove.setOnClickListener {
            deleteSelectedTasks()
        }

        // The Y offset runs from one own height below the view to its place (slide up);
        // hideUpToDownAnim below reverses it. Both last 300 ms.
        showDownToUpAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        )
        showDownToUpAnim.duration = 300
        hideUpToDownAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
        hideUpToDownAnim.duration = 300
    }

    override fun onClick(v: View?) {
    }

    override fun onResume() {
        super.onResume()
        getQueueList()
        // adapter.list holds the same tasks that getQueueList just loaded, so each listed task's
        // listener is resumed after the reload.
        for (task in adapter.list) {
            task.resumeListener()
        }
    }

    override fun onPause() {
        super.onPause()
        adapter.closeSwipeItemLayoutWithAnim()
        for (task in adapter.list) {
            task.pauseListener()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each task is cleared before the job listener is removed, so no further events can
        // trigger getQueueList after destruction.
        for (task in adapter.list) {
            task.clear()
        }
        manager.removeCacheJobListener(jobListener)
    }

    private fun getQueueList() {
        val tasks = manager.getAllTasks()
        // State 2 marks a finished task; only unfinished ones are listed here
        cachingTasks = tasks.filter { it.state != 2 }.toMutableList()
        adapter.refreshList(cachingTasks.toMutableList())
        renderListState()
        // The select-all icon is recomputed only in select mode, because normal mode does not show
        // it.
        if (selectStatus) {
            updateAllSelectStyle()
        }
        updateToggleAction()
    }

    private fun renderListState() {
        val isEmpty = cachingTasks.isEmpty()
        binding.tvManage.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // An empty list also leaves select mode without animation and hides both bottom bars, so
        // the state view is all that remains.
        if (isEmpty) {
            val emptyView = binding.stateview.showEmpty()
            // The empty view's button only closes this screen.
            emptyView?.findViewById<TextView>(R.id.tv_go_cached)?.setOnClickListener { finish() }
            if (selectStatus) {
                selectStatus = false
                isAllSelect = false
                adapter.setSelectLayoutVisibility(false)
            }
            binding.tvManage.setText(R.string.train_offline_cache_manage)
            binding.rlActionBottom.visibility = View.GONE
            binding.rlManageBottom.visibility = View.GONE
            return
        }
        binding.stateview.showContent()
        if (selectStatus) {
            binding.rlManageBottom.visibility = View.VISIBLE
            binding.rlActionBottom.visibility = View.GONE
        } else {
            binding.rlManageBottom.visibility = View.GONE
            binding.rlActionBottom.visibility = View.VISIBLE
        }
    }

    private fun changeToSelectMode() {
        selectStatus = true
        binding.tvManage.setText(R.string.train_finish)
        binding.rlActionBottom.visibility = View.GONE
        binding.rlManageBottom.startAnimation(showDownToUpAnim)
        binding.rlManageBottom.visibility = View.VISIBLE
        adapter.setSelectLayoutVisibility(true)
        // Selection flags are not cleared on entry, so the count reflects any isSelect values
        // already set on the tasks.
        updateSelectionSummary()
    }

    private fun changeToNormalMode() {
        selectStatus = false
        binding.tvManage.setText(R.string.train_offline_cache_manage)
        // Clears every isSelect flag, so leaving select mode drops the current selection.
        selectAllEvent(false)
        binding.rlManageBottom.startAnimation(hideUpToDownAnim)
        binding.rlManageBottom.visibility = View.GONE
        binding.rlActionBottom.startAnimation(showDownToUpAnim)
        binding.rlActionBottom.visibility = View.VISIBLE
        adapter.setSelectLayoutVisibility(false)
    }

    private fun selectAllEvent(select: Boolean) {
        cachingTasks.forEach { it.isSelect = select }
        isAllSelect = select
        selectMode(isAllSelect)
        // Every row's checkbox may change, so the whole adapter is redrawn rather than single
        // items.
        adapter.notifyDataSetChanged()
        updateSelectionSummary()
    }

    private fun selectMode(select: Boolean) {
        if (select) {
            binding.ivSelectAll.setImageResource(R.drawable.ic_course_cache_checked)
        } else {
            binding.ivSelectAll.setImageResource(R.drawable.ic_course_cache_unchecked)
        }
    }

    private fun updateAllSelectStyle() {
        // all() returns true on an empty list, which would check the select-all icon with nothing
        // selected; this branch prevents that.
        if (cachingTasks.isEmpty()) {
            isAllSelect = false
            selectMode(false)
            updateSelectionSummary()
            return
        }
        val isAllSelected = cachingTasks.all { it.isSelect }
        isAllSelect = isAllSelected
        selectMode(isAllSelected)
        updateSelectionSummary()
    }

    private fun updateSelectionSummary() {
        val selectedCount = cachingTasks.count { it.isSelect }
        binding.tvSelectedCount.text = getString(R.string.train_cache_selected_count_format, selectedCount)
    }

    private fun showDeleteDialog(deleteCount: Int, onConfirm: () -> Unit) {
        val dialogBinding = DialogOfflineCacheDeleteConfirmBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        // The dialog is a fixed 304 by 132 dp window on a transparent background. Cancel or a
        // touch outside closes it without calling onConfirm.
        dialogBinding.tvTitle.text = getString(R.string.train_confirm_batch_delete_cache_file, deleteCount)
        dialogBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.tvConfirm.setOnClickListener {
            onConfirm()
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            DensityUtils.dp2px(mContext, 304),
            DensityUtils.dp2px(mContext, 132)
        )
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    private fun clearAllTasks() {
        if (cachingTasks.isEmpty()) {
            return
        }
        showDeleteDialog(cachingTasks.size) {
            // Iterates over a snapshot, then clears the list and hands the adapter an empty list,
            // so the state view appears at once without waiting for manager events.
            cachingTasks.toList().forEach { it.delete() }
            cachingTasks.clear()
            adapter.refreshList(mutableListOf())
            renderListState()
            ToastUtil.showToast(this, getString(R.string.train_offline_cache_deleted))
        }
    }

    private fun deleteSelectedTasks() {
        // The selected tasks are captured when the dialog opens, while removeAll below reads
        // isSelect again at confirm time.
        val selectedTasks = cachingTasks.filter { it.isSelect }
        if (selectedTasks.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.train_no_message_select_tp))
            return
        }
        // Example: three tasks with two selected shows a count of 2; confirming deletes those two,
        // leaves one row and redraws the select-all icon as unchecked.
        showDeleteDialog(selectedTasks.size) {
            selectedTasks.forEach { it.delete() }
            cachingTasks.removeAll { it.isSelect }
            adapter.refreshList(cachingTasks.toMutableList())
            renderListState()
            updateAllSelectStyle()
            ToastUtil.showToast(this, getString(R.string.train_offline_cache_deleted))
        }
    }

    private fun toggleAllTasks() {
        if (cachingTasks.isEmpty()) {
            return
        }
        // States 1 and 5 are running; pause them all if any runs, otherwise resume every unfinished task
        val hasRunning = cachingTasks.any { it.state == 1 || it.state == 5 }
        // Example: states [1, 3, 0] pause only the task in state 1; states [3, 0, 4] resume all
        // three, including state 0, which here gets resume rather than start.
        if (hasRunning) {
            cachingTasks.forEach {
                if (it.state == 1 || it.state == 5) {
                    it.pause()
                }
            }
        } else {
            cachingTasks.forEach {
                if (it.state != 1 && it.state != 5 && it.state != 2) {
                    it.resume()
                }
            }
        }
        // Reloads from the manager so the list and the toggle button reflect the new states.
        getQueueList()
    }

    private fun updateToggleAction() {
        // Uses the same running test as toggleAllTasks, so the button label always matches the
        // action a tap would take.
        val hasRunning = cachingTasks.any { it.state == 1 || it.state == 5 }
        if (hasRunning) {
            binding.ivActionToggle.setImageResource(R.drawable.ic_course_download_pause)
            binding.tvActionToggle.setText(R.string.train_offline_caching_pause_all)
        } else {
            binding.ivActionToggle.setImageResource(R.drawable.ic_course_download_start)
            binding.tvActionToggle.setText(R.string.train_offline_caching_resume_all)
        }
    }
}
