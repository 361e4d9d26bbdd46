/*
 * Shows the download tasks held by PanDownloadManager in a list and lets the user open, pause,
 * resume, restart or share each one, pause, resume or cancel them in bulk, and delete selected
 * tasks in an edit mode. The manager's job callbacks and most user actions end in
 * refreshListOrder, which reloads the manager's tasks into the adapter and then derives the header
 * counts and the bulk buttons from the adapter's task states. The selectStatus flag is shared by
 * every handler: while it is true, per-item clicks do nothing and the bottom manage bar is shown.
 * Lifecycle callbacks pause and resume each task's listener, and clear the tasks when the screen
 * is destroyed.
 */
package com.teldatro.lib_store_home.ui

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.StoreDownloadAdapter
import com.teldatro.lib_store_home.databinding.ActivityStoreDownloadBinding
import com.teldatro.lib_store_home.download.PanDownloadManager
import com.teldatro.lib_store_home.download.bean.PanDownloadInfo
import com.teldatro.lib_store_home.download.bean.PanDownloadTask
import com.teldatro.lib_store_home.download.listener.PanDownloadJobListener
import com.teldatro.lib_store_home.utils.ManageFileTypeUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.OpenFile
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog

/**
 * 门店文件下载界面
 */
class StoreFileDownloadActivity : ToolbarActivity() {

    /**
     * Both dialogs are kept in fields so their button lambdas can dismiss the dialog that was just
     * built. Each confirmation replaces the previous instance.
     */
    private var dialogCancelAll: MaterialDialog? = null
    private var deleteSelect: MaterialDialog? = null

    private lateinit var manager: PanDownloadManager
    private lateinit var adapter: StoreDownloadAdapter

    private val jobListener: PanDownloadJobListener = object : PanDownloadJobListener {

        override fun onCreated(info: PanDownloadInfo) {
            refreshListOrder()
        }

        override fun onStarted(info: PanDownloadInfo) {
            refreshListOrder()
        }

        override fun onPause(info: PanDownloadInfo) {
            refreshListOrder()
        }

        override fun onCompleted(info: PanDownloadInfo) {
            refreshListOrder()
        }
    }

    private lateinit var mBinding: ActivityStoreDownloadBinding

    /**
     * True while in edit mode. It gates onOpenFile and onOperation so that taps in this mode do
     * not start or open anything.
     */
    private var selectStatus = false
    /**
     * Written only by selectMode. The select-all icon flips it by passing its negation to
     * selectAllEvent.
     */
    private var isAllSelect = false

    /**
     * Built in initViews and used by showController to slide the bottom bar in and out.
     */
    private lateinit var showDownToUpAnim: TranslateAnimation
    private lateinit var hideUpToDownAnim: TranslateAnimation

    override fun addContentView() {
        mBinding = ActivityStoreDownloadBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        //初始化状态栏
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        manager = PanDownloadManager.instance
        // Registered here and removed in onDestroy. Each creation, start, pause or completion
        // event reloads the whole list through refreshListOrder.
        manager.addDownloadJobListener(jobListener)
        adapter = StoreDownloadAdapter(this, object : StoreDownloadAdapter.CallBack {
            override fun onOpenFile(task: PanDownloadTask) {
                // Opens the reader only outside edit mode and only when ManageFileTypeUtils
                // accepts the URL. The reader receives the URL under the key "URL".
                if (!selectStatus && ManageFileTypeUtils.isStoreSupportFile(task.url)) {
                    val bundle = Bundle().apply {
                        putString("URL", task.url)
                    }
                    OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
                }
            }

            override fun onOperation(task: PanDownloadTask) {
                if (!selectStatus) {
                    // A task in state 0 or 1 is paused, state 2 is resumed, and state 3 or 5 is
                    // started. State 4 hands the local path to OpenFile.sendFileToOther. Any other
                    // state is ignored.
                    when (task.state) {
                        0, 1 -> {
                            task.pause()
                        }

                        2 -> {
                            task.resume()
                        }

                        3, 5 -> {
                            task.start()
                        }

                        4 -> {
                            OpenFile.sendFileToOther(this@StoreFileDownloadActivity, task.path)
                        }
                    }
                }
            }

            // The adapter calls this after a row's selection changes, so the select-all icon and
            // count follow the row checkboxes.
            override fun onUpdateUI() {
                updateAllSelectStyle()
            }
        })

        mBinding.rvDownloadTask.layoutManager = LinearLayoutManager(this)
        mBinding.rvDownloadTask.adapter = adapter
        // Fills the list and sets the header before any job callback arrives.
        refreshListOrder()

        // controller
        mBinding.rlManageBottom.visibility = View.GONE

        // Moves vertically from one view height below its place (1.0) up to its place (0.0) over
        // 500 ms. hideUpToDownAnim is the reverse.
        showDownToUpAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f).apply {
            duration = 500
        }

        hideUpToDownAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f).apply {
            duration = 500
        }

        // On Android, setting a click listener, even null, makes the view clickable, so taps on
        // the bar are consumed and do not reach the list underneath.
        mBinding.rlManageBottom.setOnClickListener(null)


    }

    override fun addEvents() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // The same text view switches between entering and leaving edit mode. Its label is swapped
        // by the two mode methods.
        mBinding.tvEditDownload.setOnClickListener { _ ->
            if (!selectStatus) {
                changeToSelectMode()
            } else {
                changeToNormalMode()
            }
        }

        mBinding.ivSelectStatus.setOnClickListener { _ ->
            selectAllEvent(!isAllSelect)
        }

        mBinding.tvMaterialRemove.setOnClickListener { _ ->
            removeAllEvent()
        }

        mBinding.tvAllRunningTaskCancel.setOnClickListener {
            // 取消全部下载
            showCancelConfirm()
        }

        mBinding.tvAllPendingTaskResume.setOnClickListener {
            // 暂停或开始所有任务
            val list = adapter.list
            // The action is chosen from the button's current label, which refreshListOrder sets to
            // the pause text whenever any task is in state 0 or 1. Pause acts on tasks in states 0
            // and 1, and resume acts on tasks in states 2 and 3.
            if (mBinding.tvAllPendingTaskResume.text.toString() == getString(R.string.all_pending_task_pause)) {
                if (!ListUtils.isEmpty(list)) {
                    list.forEach { task ->
                        // 处理开始的任务
                        if (task.state == 1 || task.state == 0) {
                            task.pause()
                        }
                    }
                }
            } else {
                if (!ListUtils.isEmpty(list)) {
                    list.forEach { task ->
                        if (task.state == 3 || task.state == 2) {
                            task.resume()
                        }
                    }
                }
            }
            // Recomputes the label, so the next tap does the opposite action once the states have
            // changed.
            refreshListOrder()
        }
    }

    private fun changeToSelectMode() {
        selectStatus = true
        mBinding.tvEditDownload.text = getString(R.string.finish)//完成
        showController(selectStatus)
        adapter.setSelectLayoutVisibility(selectStatus)
        mBinding.rlTagHeaderMenu.visibility = View.GONE
    }

    private fun changeToNormalMode() {
        selectStatus = false
        mBinding.tvEditDownload.text = getString(R.string.edit)
        showController(selectStatus)
        // Passing false clears every task's selection, so edit mode always starts with nothing
        // selected.
        selectAllEvent(selectStatus)
        adapter.setSelectLayoutVisibility(selectStatus)
        mBinding.rlTagHeaderMenu.visibility = View.VISIBLE
    }

    /**
     * Sets every task's isSelect to the given value, then updates the icon and count. On an empty
     * list nothing changes, including isAllSelect.
     */
    private fun selectAllEvent(isNotAll: Boolean) {
        val list = adapter.list
        if (!ListUtils.isEmpty(list)) {
            list.forEach { task ->
                task.isSelect = isNotAll
            }
            selectMode(isNotAll)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The confirmation dialog is only shown when at least one task is selected. With none
     * selected, the user gets a toast instead.
     */
    private fun removeAllEvent() {
        val list = adapter.list
        var selectCount = 0
        if (!ListUtils.isEmpty(list)) {
            list.forEach { task ->
                if (task.isSelect) {
                    selectCount++
                }
            }
        }
        if (selectCount > 0) {
            showDeleteConfirm()
        } else {
            ToastUtil.showToast(this, getString(R.string.no_message_select_tp))
        }
    }

    private fun showController(show: Boolean) {
        if (show) {
            // Visibility is set right after the animation starts, so the view state matches the
            // mode immediately.
            mBinding.rlManageBottom.startAnimation(showDownToUpAnim)
            mBinding.rlManageBottom.visibility = View.VISIBLE
        } else {
            mBinding.rlManageBottom.startAnimation(hideUpToDownAnim)
            mBinding.rlManageBottom.visibility = View.GONE
        }
    }

    private fun selectMode(isSelectAllClick: Boolean) {
        isAllSelect = isSelectAllClick
        if (isSelectAllClick) {
            mBinding.ivSelectStatus.background = ContextCompat.getDrawable(this, R.drawable.ico_selected_cart)
        } else {
            mBinding.ivSelectStatus.background = ContextCompat.getDrawable(this, R.drawable.ico_unselect_cart)
        }
        // For example, with 2 of 5 tasks selected, the label reads the "already select" text
        // followed by 2.
        mBinding.tvMaterialSelectAllCount.text = getString(R.string.already_select) + getSelectCount()
    }

    private fun getSelectCount(): Int {
        var count = 0
        if (!ListUtils.isEmpty(adapter.list)) {
            adapter.list.forEach { task ->
                if (task.isSelect) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Reports "all selected" only for a non-empty list in which every task has isSelect set. An
     * empty list counts as not all selected. For example, 3 tasks with 2 selected gives false.
     */
    private fun updateAllSelectStyle() {
        var isSelectAll = true
        val list = adapter.list
        if (!ListUtils.isEmpty(list)) {
            for (task in list) {
                if (!task.isSelect) {
                    isSelectAll = false
                    break
                }
            }
            selectMode(isSelectAll)
        } else {
            selectMode(false)
        }
    }

    /**
     * Per-task listeners are resumed only while the screen is visible, and they are paused again
     * in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (!ListUtils.isEmpty(adapter.list)) {
            adapter.list.forEach { task ->
                task.resumeListener()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (!ListUtils.isEmpty(adapter.list)) {
            adapter.list.forEach { task ->
                task.pauseListener()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every task still in the adapter, then undoes the listener registration made in
        // initViews.
        if (!ListUtils.isEmpty(adapter.list)) {
            adapter.list.forEach { task ->
                task.clear()
            }
        }
        manager.removeDownloadJobListener(jobListener)
    }

    private fun refreshListOrder() {
        // The tasks are taken from the manager each time, so the adapter is rebuilt from the
        // manager's current set.
        val allTasks = manager.getAllTasks()
        mBinding.tvDownloadingCount.text = getString(R.string.pan_downloading_count) + manager.getDownloadingCount()
        mBinding.tvMaterialSelectAllCount.text = getString(R.string.already_select) + getSelectCount()
        // With no tasks, the empty layout is shown and both bulk buttons are hidden.
        if (allTasks.isEmpty()) {
            adapter.refreshList(emptyList())
            mBinding.stateview.setEmptyResource(R.layout.view_no_download_task)
            mBinding.stateview.showEmpty()
            mBinding.tvAllRunningTaskCancel.visibility = View.GONE
            mBinding.tvAllPendingTaskResume.visibility = View.GONE
        } else {
            mBinding.stateview.showContent()
            // The adapter must be refreshed before the checks below, because hasDownloadingTask
            // and hasPendingTask read adapter.list rather than allTasks.
            adapter.refreshList(allTasks)
            if (hasDownloadingTask()) {
                mBinding.tvAllRunningTaskCancel.visibility = View.VISIBLE
            } else {
                mBinding.tvAllRunningTaskCancel.visibility = View.GONE
            }
            // Any task in state 0 or 1 makes the bulk button a pause button. Otherwise, a task in
            // state 2 or 3 makes it a resume button. With neither, the button is hidden.
            if (hasDownloadingTask()) {
                mBinding.tvAllPendingTaskResume.visibility = View.VISIBLE
                mBinding.tvAllPendingTaskResume.text = getString(R.string.all_pending_task_pause)
            } else {
                if (hasPendingTask()) {
                    mBinding.tvAllPendingTaskResume.visibility = View.VISIBLE
                    mBinding.tvAllPendingTaskResume.text = getString(R.string.all_pending_task_resume)
                } else {
                    mBinding.tvAllPendingTaskResume.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns early from the forEach on the first task in state 0 or 1.
     */
    private fun hasDownloadingTask(): Boolean {
        val list = adapter.list
        if (!ListUtils.isEmpty(list)) {
            list.forEach { task ->
                if (task.state == 0 || task.state == 1) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Looks for any task in state 2 or 3, which the bulk resume acts on.
     */
    private fun hasPendingTask(): Boolean {
        val list = adapter.list
        if (!ListUtils.isEmpty(list)) {
            list.forEach { task ->
                if (task.state == 3 || task.state == 2) {
                    return true
                }
            }
        }
        return false
    }

    private fun showCancelConfirm() {
        val dialog = MaterialDialog(this@StoreFileDownloadActivity)
        dialogCancelAll = dialog
        dialog.setTitle(getString(R.string.title_cancel_all))
            ?.setMessage(getString(R.string.cancel_all_pan_download))
            ?.setCancelable(true)
            ?.setPositiveButton(R.string.cancel) {
                dialogCancelAll?.dismiss()
            }
            ?.setNegativeButton(R.string.confirm) {
                dialogCancelAll?.dismiss()
                // Deletes every task except those in state 4. The list is only refreshed when
                // there was something in it.
                val list = adapter.list
                if (!ListUtils.isEmpty(list)) {
                    list.forEach { task ->
                        if (task.state != 4) {
                            task.delete()
                        }
                    }
                    refreshListOrder()
                }
            }
        dialogCancelAll?.show()
    }

    private fun showDeleteConfirm() {
        val dialog = MaterialDialog(this)
        deleteSelect = dialog
        dialog.setTitle(getString(R.string.confirm_remove_comment))
            ?.setMessage(getString(R.string.remove_all_pan_download))
            ?.setCancelable(true)
            ?.setPositiveButton(R.string.cancel) {
                deleteSelect?.dismiss()
            }
            ?.setNegativeButton(R.string.confirm) {
                deleteSelect?.dismiss()
                // Only tasks marked isSelect are deleted.
                val list = adapter.list
                if (!ListUtils.isEmpty(list)) {
                    list.forEach { task ->
                        if (task.isSelect) {
                            task.delete()
                        }
                    }
                    // refreshListOrder reloads the adapter from the manager before the select-all
                    // style is recomputed and before the emptiness check below. Edit mode is left
                    // once no tasks remain.
                    refreshListOrder()
                    updateAllSelectStyle()
                    if (ListUtils.isEmpty(adapter.list)) {
                        changeToNormalMode()
                    }

                }
            }
        deleteSelect?.show()
    }

    override fun onClick(v: View?) {
    }
}
