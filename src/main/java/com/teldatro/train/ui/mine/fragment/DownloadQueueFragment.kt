/*
 * Shows the download tasks held by the shared DownloadManager in a list and adds an edit mode for
 * selecting and deleting them. The list is reloaded by getQueueList on resume and whenever the
 * manager reports a refresh. editDownloadTask switches between normal and select mode, tells the
 * host the new label through CallBack, slides the bottom bar in or out and toggles the adapter's
 * checkboxes. selectStatus and isAllSelect keep the mode, the select-all label and the per-task
 * isSelect flags in step. adapter and manager are lateinit, so any method touching them needs
 * initialize to have run first.
 */
package com.teldatro.train.ui.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMaterialDownloadBinding
import com.teldatro.train.dialog.DialogConfirmDeleteDownloadTask
import com.teldatro.train.download.DownloadManager
import com.teldatro.train.download.bean.DownloadInfo
import com.teldatro.train.download.bean.DownloadTask
import com.teldatro.train.download.listener.DownloadJobListener
import com.teldatro.train.ui.material.activity.CommonAttachmentDetailActivity
import com.teldatro.train.ui.material.adapter.MaterialDownloadAdapter
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.OpenFile
import com.teldatro.utils.ToastUtil

class DownloadQueueFragment : BaseToolbarFragment(){
    /**
     * True while in select mode; editDownloadTask reads it to pick which mode to switch to.
     */
    private var selectStatus = false  //编辑状态
    /**
     * Mirrors the select-all label: true means every task is selected and the button reads as
     * cancel, so a tap passes its negation.
     */
    private var isAllSelect = false  //是否全选
    /**
     * Optional; when unset, mode changes still happen but no label is reported.
     */
    private var callback: CallBack? = null
    fun setCallback(callback: CallBack) {
        this.callback = callback
    }

    private lateinit var mBinding: ActivityMaterialDownloadBinding
    private lateinit var adapter: MaterialDownloadAdapter
    private lateinit var manager: DownloadManager
    private lateinit var showDownToUpAnim: TranslateAnimation
    private lateinit var hideUpToDownAnim: TranslateAnimation

    private var confirmDialog: DialogConfirmDeleteDownloadTask? = null


    override fun fetchData() {

    }

    /**
     * The view is inflated only when rootView is still null, so a later call returns the same root
     * and mBinding stays bound to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if(rootView == null){
            mBinding = ActivityMaterialDownloadBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }

        return rootView!!
    }

    override fun initialize() {
        manager = DownloadManager.getInstance()
        manager.addDownloadJobListener(jobListener)
        adapter = MaterialDownloadAdapter(mActivity, object : MaterialDownloadAdapter.CallBack {
            override fun onOpenFile(task: DownloadTask) {
                when {
                    // Supported file types open in the attachment detail screen; any other type is
                    // routed by path with the URL and NAME keys instead.
                    FileTypeUtils.isTrainSupportFile(task.url) -> {
                        val bundle = Bundle()
                        bundle.putString("ATTACH_NAME", task.name)
                        bundle.putString("ATTACH_URL", task.url)
                        IntentUtils.readyGo(mActivity, CommonAttachmentDetailActivity::class.java, bundle)
                    }
                    else -> {
                        val bundle = Bundle()
                        bundle.putString("URL", task.url)
                        bundle.putString("NAME", task.name)
                        OvoRouter.build("/train/FormatMaterialDownloadActivity").with(bundle).navigation()
                    }
                }



            }

            override fun onShareFile(task: DownloadTask) {
                OpenFile.sendFileToOther(mActivity, task.path)
            }

            // Called after a row's selection changes, so the select-all label can be recomputed.
            override fun onUpdateUI() {
                updateAllSelectStyle()
            }
        })
        mBinding.rvDownloadTask.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvDownloadTask.adapter = adapter
        mBinding.rlManageBottom.visibility = View.GONE
        // Starts one own height below its resting place and slides up over 500 ms; the hide
        // animation runs the same path in reverse.
        showDownToUpAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        showDownToUpAnim.duration = 500
        hideUpToDownAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        hideUpToDownAnim.duration = 500
        // Setting a listener, even null, marks the bar clickable, so taps on its empty area are
        // consumed by the bar rather than reaching the list beneath.
        mBinding.rlManageBottom.setOnClickListener(null)

        mBinding.tvMaterialSelectAll.setOnClickListener {
            selectAllEvent(!isAllSelect)
        }

        mBinding.tvMaterialRemove.setOnClickListener {
            removeAllEvent()
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onClick(v: View) {

    }

    // 点击编辑回调
    fun editDownloadTask(){
        // Acts as a toggle, so the host's single edit control both enters and leaves select mode.
        if (!selectStatus){
            changeToSelectMode()
        }else{
            changeToNormalMode()
        }
    }

    //切换到选择模式
    private fun changeToSelectMode(){
        selectStatus = true
        // While selecting, the host is given the finish text; leaving select mode gives it the
        // edit text again.
        callback?.updateStatus(getString(R.string.train_finish))
        showController(selectStatus)
        adapter.setSelectLayoutVisibility(selectStatus)
    }

    // 切换到普通模式
    private fun changeToNormalMode(){
        selectStatus = false
        callback?.updateStatus(getString(R.string.train_edit))
        showController(selectStatus)
        // Clears every task's selection and resets the label, so re-entering select mode starts
        // with nothing selected.
        selectAllEvent(selectStatus)
        adapter.setSelectLayoutVisibility(selectStatus)
    }

    // 全选事件
    private fun selectAllEvent(isNotAll: Boolean) {
        // The flag is the target state: true selects every task, false clears them. On an empty
        // list only the label is reset.
        val taskList = adapter.list
        if(!ListUtils.isEmpty(taskList)){
            taskList.forEach {
                it.isSelect = isNotAll
            }
            selectMode(isNotAll)
            adapter.notifyDataSetChanged()
        } else {
            selectMode(false)
        }

    }

    // 删除事件
    private fun removeAllEvent(){
        // Counts the selected tasks; with zero a toast is shown and no dialog opens.
        var selectCount = 0
        val list = adapter.list
        if(!ListUtils.isEmpty(list)){
            list.forEach {
                if(it.isSelect){
                    selectCount++
                }
            }
        }
        if(selectCount > 0 ){
            // The dialog gets the count, so with 3 tasks ticked it is told 3.
            confirmDialog = DialogConfirmDeleteDownloadTask(selectCount, confirmCallback)
            confirmDialog!!.show(childFragmentManager, "DialogConfirmDeleteDownloadTaskFragment")
        }else{
            ToastUtil.showToast(mActivity, getString(R.string.train_no_message_select_tp))
        }
    }

    /**
     * Built once on first use and reused for every later dialog.
     */
    private val confirmCallback: DialogConfirmDeleteDownloadTask.OnConfirmClickListener by lazy {
        object : DialogConfirmDeleteDownloadTask.OnConfirmClickListener{
            override fun onConfirm() {
                val taskList = adapter.list
                if(!ListUtils.isEmpty(taskList)){
                    // Removing through the iterator edits the adapter's list in place without
                    // breaking the loop; each selected task is deleted before it leaves the list.
                    val iterator = taskList.iterator()
                    while (iterator.hasNext()) {
                        val task = iterator.next()
                        if (task.isSelect) {
                            task.delete()
                            iterator.remove()
                        }

                    }
                    adapter.notifyDataSetChanged()
                    changeToNormalMode()  // 删除完毕即切换至普通模式
                    // Only when nothing remains is the empty view shown; otherwise the state view
                    // keeps its current state.
                    if(adapter.list.isEmpty()){
                        mBinding.stateview.setEmptyResource(R.layout.view_no_download_task)
                        mBinding.stateview.showEmpty()
                    }
                }
            }
        }
    }


    private fun showController(show: Boolean) {
        if (show) {
            // The animation starts before the visibility change, in both directions.
            mBinding.rlManageBottom.startAnimation(showDownToUpAnim)
            mBinding.rlManageBottom.visibility = View.VISIBLE
        } else {
            mBinding.rlManageBottom.startAnimation(hideUpToDownAnim)
            mBinding.rlManageBottom.visibility = View.GONE
        }
    }

    private fun selectMode(isSelectAllClick: Boolean) {
        // Stored so the next select-all tap inverts the current state.
        isAllSelect = isSelectAllClick
        if (isSelectAllClick) {
            mBinding.tvMaterialSelectAll.text = getString(R.string.train_combine_cancel_select_all)
        } else {
            mBinding.tvMaterialSelectAll.text = getString(R.string.train_combine_select_all)
        }
    }

    private fun updateAllSelectStyle() {
        val downloadTaskALl = adapter.list
        if(!ListUtils.isEmpty(downloadTaskALl)){
            // True when at least one task is unselected. Example: 3 tasks with 2 ticked gives
            // true, so the label reads select all; all 3 ticked gives false and the cancel label.
            // An empty list leaves the label unchanged.
            val isAllUnselected = downloadTaskALl.any {
                !it.isSelect  // 是否存在未选中的任务
            }
            selectMode(!isAllUnselected)
        }
    }


    /**
     * Only onRefresh acts, and it reloads the whole list rather than updating the one task.
     */
    private val jobListener = object: DownloadJobListener {
        override fun onCreated(info: DownloadInfo) {

        }

        override fun onStarted(info: DownloadInfo) {

        }

        override fun onRefresh(info: DownloadInfo) {
            getQueueList()
        }

        override fun onCompleted(info: DownloadInfo) {

        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded first, so the listeners resumed below belong to the freshly loaded
        // tasks; onPause pauses the same set.
        getQueueList()
        if(!ListUtils.isEmpty(adapter.list)){
            adapter.list.forEach {
                it.resumeListener()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if(!ListUtils.isEmpty(adapter.list)){
            adapter.list.forEach {
                it.pauseListener()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val list = adapter.list
        if(!ListUtils.isEmpty(list)){
            list.forEach {
                // Each task is cleared and the listener is unregistered, so the manager no longer
                // calls back into this fragment.
                it.clear()
            }
        }
        manager.removeDownloadJobListener(jobListener)
    }

    fun getQueueList(){
        // The empty or content state is chosen from the manager's task list before that list is
        // handed to the adapter.
        val tasks = manager.getAllTasks()
        if(tasks.isEmpty()){
            mBinding.stateview.setEmptyResource(R.layout.view_no_download_task)
            mBinding.stateview.showEmpty()
        }else{
            mBinding.stateview.showContent()
        }

        adapter.refreshList(tasks)
    }

    companion object {
        fun getInstance(): DownloadQueueFragment{
            // Returns a new fragment with no arguments.
            return DownloadQueueFragment()
        }
    }

    interface CallBack {
        /**
         * Receives the label text for the current mode.
         */
        fun updateStatus(taskStatus: String)
    }

}
