/*
 * Shows a paged list of temporary photo groups loaded through the presenter and, in selection
 * mode, lets the user check images and hand them back to the caller as JSON. Loading runs in two
 * phases: uncategorized pages first, merged into a single group held in content, then classified
 * pages appended as further groups. Both success callbacks build the shared groups list, copy it
 * into adapter.mList and call updateContent, which rebuilds selectList and the counter text. The
 * capture button and menu item open CameraActivity, and any return from it starts a new refresh.
 */
package com.teldatro.libtask.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TempGalleryGroupAdapter
import com.teldatro.libtask.databinding.ActivityTaskTempGalleryBinding
import com.teldatro.libtask.iview.ITaskTempGalleryView
import com.teldatro.libtask.presenter.ITaskTempGalleryPresenter
import com.teldatro.model.calendar.ClassifyWarp
import com.teldatro.model.calendar.NoneClassifyWrap
import com.teldatro.model.calendar.TaskGalleryGroupModel
import com.teldatro.model.calendar.TaskTempGalleryModel
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

class TaskTempGalleryActivity :
    BaseRefreshMvpActivity<ITaskTempGalleryView, ITaskTempGalleryPresenter>(), ITaskTempGalleryView {

    companion object {
        /**
         * Shared by both CameraActivity launches so that onActivityResult can tell a camera return
         * from other results.
         */
        const val REQUEST_CODE_FOR_REFRESH = 10991099
    }


    /**
     * Not used here beyond being forwarded to CameraActivity under the same key it arrived with.
     */
    private var shootingDuration: Int = 0

    private lateinit var adapter: TempGalleryGroupAdapter
    private lateinit var viewBinding: ActivityTaskTempGalleryBinding
    /**
     * Page size for both endpoints, also used to detect a short final uncategorized page.
     */
    private var pageSize = 50

    /**
     * Starts at 0 so that the first loadMore in the classified phase pre-increments it to page 1.
     */
    private var classifyPageNumber = 0
    private var taskId = -1
    private var taskUserId = -1
    private var remainMaxCountImg = 0
    /**
     * When false, check boxes and the bottom selection bar are never shown.
     */
    private var isSelectImgUse = false

    private var noneClassifyPageNumber = 1
    private var isNoneClassifyLoadFinish: Boolean = false

    /**
     * The one group holding all uncategorized images; later uncategorized pages are appended into
     * it in place, and it stays null when the first page is empty.
     */
    private var content: TaskGalleryGroupModel? = null

    /**
     * Every group loaded so far, in display order; adapter.mList is replaced with a copy of it
     * after each load.
     */
    private val groups: MutableList<TaskGalleryGroupModel> = ArrayList()

    private val selectList: MutableList<TaskTempGalleryModel> = ArrayList()

    override fun createPresenter(): ITaskTempGalleryPresenter = ITaskTempGalleryPresenter()

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mToolbar, false)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(false)
            .init()
    }

    override fun addContentView() {
        viewBinding = ActivityTaskTempGalleryBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }


    override fun getIntentData(bundle: Bundle?) {
        bundle?.run {
            // -1 for both ids means no task context: the capture button is shown and the commit
            // menu item is hidden.
            taskId = getInt("TASK_ID", -1)
            taskUserId = getInt("TASK_USER_ID", -1)
            isSelectImgUse = getBoolean("IS_SELECT_IMG_USE", false)
            remainMaxCountImg = getInt("REMAIN_MAX_COUNT_IMG", 0)
            shootingDuration = getInt("TASK_SHOOTING_DURATION", 0)
        }
    }

    override fun dealClickAction(v: View?) {
        when (v) {
            viewBinding.tvSelectAll -> {
                // The selected images go back under SELECT_TEMP_LIST in the same intent that
                // started this screen. An empty selection shows a toast instead and keeps the
                // screen open.
                if (selectList.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("SELECT_TEMP_LIST", Gson().toJson(selectList))
                    setResult(Activity.RESULT_OK, intent.putExtras(bundle))
                    finish()
                } else {
                    ToastUtil.showToast(this, getString(R.string.lib_task_task_temp_gallery_min_select))
                }
            }
            viewBinding.tvGotoCapture -> {
                val bundle = Bundle()
                bundle.putInt("TASK_ID", taskId)
                bundle.putInt("TASK_USER_ID", taskUserId)
                bundle.putInt("TASK_SHOOTING_DURATION", shootingDuration)
                readyGoForResult(CameraActivity::class.java, REQUEST_CODE_FOR_REFRESH, bundle)
            }
        }
    }

    override fun addEvents() {
        setSomeOnClickListeners(viewBinding.tvSelectAll, viewBinding.tvGotoCapture)
    }

    override fun initViews() {
        super.initViews()
        viewBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        setTitle(getString(R.string.lib_task_str_tmp_ab))
        // With only one of the two ids set, neither this button nor the commit menu item becomes
        // visible.
        viewBinding.tvGotoCapture.visibility = if (taskId == -1 && taskUserId == -1) {
            View.VISIBLE
        } else View.GONE

        mToolbar?.setNavigationIcon(R.drawable.back_gray_selector)
        mToolbar?.setNavigationOnClickListener { view ->
            ActivityCompat.finishAfterTransition(
                this
            )
        }

        // The first lambda opens the viewer with just the tapped URL, so CURRENT_INDEX is always
        // 0. onActivityResult ignores that request's result.
        adapter = TempGalleryGroupAdapter(this,
            { view, urls, currentIndex ->
                val optionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.width, view.height)
                val picBos: MutableList<PicBo?> = ArrayList()
                picBos.add(PicBo(urls[currentIndex]))

                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                    .withOptionsCompat(optionsCompat)
                    .withSerializable("IMAGE_DETAIL_VIEWS", picBos as java.io.Serializable)
                    .withBoolean("LOCAL_IMAGE", false)
                    .withInt("CURRENT_INDEX", 0)
                    .navigation(this@TaskTempGalleryActivity, 24)
                Unit
            }
        ) {
            // The adapter calls this selection callback on each change, and it rescans every
            // group. A null isChecked counts as unchecked.
            selectList.clear()
            adapter.mList.forEach {
                val index = it.galleries
                index.forEach { select ->
                    if (select.isChecked == true) {
                        selectList.add(select)
                    }
                }
            }
            val selectTip =
                getString(R.string.lib_task_str_has_select_count_max, selectList.size, remainMaxCountImg)

            val spannableStringBuilder = SpannableStringBuilder(selectTip);
            // The white span runs from index 2 to length-2, so the formatted string must be at
            // least four characters long.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.WHITE),
                2,
                selectTip.length - 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.tvSelectCount.text = spannableStringBuilder
        }

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.tvSelectCount.text = getString(R.string.lib_task_str_has_select_count_max, 0, remainMaxCountImg)
        // The same call is made again in onActivityResult to reload after the camera returns.
        setRefresh(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val itemCommit = menu.findItem(R.id.action_commit)
        itemCommit?.let {
            // The commit item only appears when the screen was opened for a specific task.
            it.isVisible = taskId != -1 && taskUserId != -1
        }
        val drawable = ContextCompat.getDrawable(this, R.drawable.ico_take_temp_gallery_photo)
        drawable?.setBounds(0, 0, DensityUtils.dp2px(this, 24), DensityUtils.dp2px(this, 24))
        itemCommit?.icon = drawable
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                val bundle = Bundle()
                bundle.putInt("TASK_ID", taskId)
                bundle.putInt("TASK_USER_ID", taskUserId)
                bundle.putInt("TASK_SHOOTING_DURATION", shootingDuration)
                readyGoForResult(CameraActivity::class.java, REQUEST_CODE_FOR_REFRESH, bundle)
            }
        }
        // Every item, including unhandled ones, is reported as consumed.
        return true
    }

    /**
     * Returns to the uncategorized phase. Zeroing classifyPageNumber lets a later pre-increment
     * start the classified pages at 1.
     */
    override fun requestDataRefresh() {
        isNoneClassifyLoadFinish = false
        classifyPageNumber = 0
        refreshData()
    }

    /**
     * The finish flag chooses the endpoint, and each branch restarts its own counter at page 1.
     */
    fun refreshData() {
        if (!isNoneClassifyLoadFinish) {
            noneClassifyPageNumber = 1
            presenter.getNoneClassifyTaskTempGallery(this, noneClassifyPageNumber, pageSize)
        } else {
            classifyPageNumber = 1
            presenter.getClassifyTaskTempGallery(this, taskId, taskUserId, classifyPageNumber, pageSize)
        }
    }

    override fun loadMoreData() {
        if (!isNoneClassifyLoadFinish) {
            // Pre-increment, so the page after the last one loaded is requested.
            presenter.getNoneClassifyTaskTempGallery(this, ++noneClassifyPageNumber, pageSize)
        } else {
            presenter.getClassifyTaskTempGallery(this, taskId, taskUserId, ++classifyPageNumber, pageSize)
        }
    }

    override fun getTaskNoneClassifyTempGallerySuccess(noneWarp: NoneClassifyWrap?) {
        setRefresh(false)
        // A null response only stops the refresh indicator and leaves all list state unchanged.
        if (noneWarp == null) return;

        // Only the first uncategorized page discards earlier groups, so a refresh rebuilds the
        // list from scratch.
        if (noneClassifyPageNumber == 1) {
            groups.clear()
            content = null
        }
        if (!ListUtils.isEmpty(noneWarp.content)) {
            if (noneClassifyPageNumber == 1) {
                content = TaskGalleryGroupModel(noneWarp.content, null, null, 0, "")
                groups.add(content!!)
            } else {
                content?.let {
                    (it.galleries as MutableList<TaskTempGalleryModel>).addAll(noneWarp.content)
                }
            }
        }

        // Example: pageCount 2 while on page 2 finishes the uncategorized phase. A full 50-item
        // last page then shows the groups and waits for loadMore to request classified page 1. A
        // 30-item page makes refreshData request classified page 1 at once, and the groups are not
        // shown until that response arrives.
        isNoneClassifyLoadFinish = noneWarp.pageCount <= noneClassifyPageNumber
        // Uncategorized pages are exhausted: go on with the classified galleries
        if (isNoneClassifyLoadFinish && noneWarp.content.size < pageSize) {
            refreshData()
        } else {
            adapter.mList.clear()
            adapter.mList.addAll(groups)
            adapter.notifyDataSetChanged()
            updateContent()
        }
    }

    override fun getTaskClassifyTempGallerySuccess(classifyWarp: ClassifyWarp?) {
        setRefresh(false)
        if (classifyWarp == null) return;

        // Groups are cleared only when no uncategorized group exists and this is the first
        // classified page. This keeps the uncategorized group first in the list.
        if (content == null && classifyPageNumber == 1) {
            groups.clear()
        }
        classifyWarp.content.forEach {
            // Groups with no images are skipped.
            if (it.galleries.isNotEmpty()) groups.add(it)
        }
        adapter.mList.clear()
        adapter.mList.addAll(groups)
        adapter.notifyDataSetChanged()
        updateContent()
    }

    /**
     * Shows content or the empty layout for the current adapter list. In selection mode it turns
     * on the check boxes and caps them at remainMaxCountImg.
     */
    private fun updateContent() {
        if (adapter.mList.isNotEmpty()) {
            viewBinding.stateview.showContent()
            if (isSelectImgUse) {
                adapter.isCheckVisible = true
                adapter.maxSelectCount = remainMaxCountImg
                // A second notify is needed because the visibility and cap are set after the list
                // was already bound.
                adapter.notifyDataSetChanged()
                viewBinding.llBottom.visibility = View.VISIBLE
            } else {
                viewBinding.llBottom.visibility = View.GONE
            }
        } else {
            viewBinding.stateview.setEmptyResource(R.layout.layout_temp_gallery_none)
            viewBinding.stateview.showEmpty()
        }

        // After any reload the selection is collected again from the items still checked.
        selectList.clear()
        adapter.mList.forEach { group -> group.galleries.forEach { if (it.isChecked == true) selectList.add(it) } }
        val selectTip = getString(R.string.lib_task_str_has_select_count_max, selectList.size, remainMaxCountImg)

        val spannableStringBuilder = SpannableStringBuilder(selectTip);
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.WHITE),
            2,
            selectTip.length - 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvSelectCount.text = spannableStringBuilder
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes for any result code, including a cancelled capture.
        if (requestCode == REQUEST_CODE_FOR_REFRESH) {
            setRefresh(true)
        }
    }

    override fun onRetry() {

    }

    /**
     * Save failures are reported with the no-data message.
     */
    override fun saveImageToGalleryError() {
        ToastUtil.showToast(this, getString(R.string.lib_task_no_data))
    }
}
