/*
 * Shows a shop's document tree and lets the user open, multi-select, download or delete its
 * entries. Levels 0 and 1 ask the presenter for folder lists and deeper levels ask for file lists,
 * always filtered by the stores in selectOrgId. A horizontal breadcrumb in mPathAdapter mirrors
 * the path: opening a folder adds a crumb, and tapping a crumb cuts the list back to it. Selection
 * changes in FolderAdapter swap the path bar for a selection bar and post FolderActionEvent, while
 * folderAction performs the download or delete. A store choice arrives as MultipleStoreChooseEvent
 * over EventBus and resets the view to the root.
 */
package com.teldatro.lib_open_shop.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.openshop.OpenShopApi
import com.teldatro.api.openshop.OpenShopParamsSet
import com.teldatro.common.Constants
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.activity.OpenShopMainNewActivity
import com.teldatro.lib_open_shop.adapter.FolderAdapter
import com.teldatro.lib_open_shop.adapter.PathAdapter
import com.teldatro.lib_open_shop.bean.FolderActionEvent
import com.teldatro.lib_open_shop.bean.FolderBean
import com.teldatro.lib_open_shop.bean.PathBean
import com.teldatro.lib_open_shop.databinding.FragmentFolderLayoutBinding
import com.teldatro.lib_open_shop.presenter.DocumentPresenter
import com.teldatro.lib_open_shop.utils.OpenShopFileTypeUtils
import com.teldatro.lib_open_shop.view.DocumentView
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.oss.OssConstant
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.scwang.smart.refresh.header.MaterialHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class ShopDocumentFolderFragment : BaseRefreshMvpFragment<DocumentView, DocumentPresenter>(), DocumentView {

    companion object {
        /**
         * Action codes read by folderAction; the same values travel in every FolderActionEvent
         * this fragment posts, with the delete code also sent whenever the selection is cleared.
         */
        const val FOLDER_ACTION_DOWNLOAD = 1
        const val FOLDER_ACTION_DELETE = -1
    }

    //路径适配器
    private lateinit var mPathAdapter: PathAdapter

    var mLoadingDialog : MaterialLoadingDialog? = null

    /**
     * Level and parent id of the list now shown; the root is level 0 with id -1, matching the
     * first breadcrumb.
     */
    private var currentLevel = 0
    private var currentId = -1

    lateinit var mAdapter: FolderAdapter

    /**
     * Filled in initView as the download directory plus package name plus cached user id, ending
     * in "/"; every download is written under it.
     */
    var localPath = ""

    override fun fetchData() {

    }

    override fun createPresenter(): DocumentPresenter = DocumentPresenter()

    lateinit var binding : FragmentFolderLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root view is inflated only once and reused, so binding keeps pointing at the first
        // inflation when the view is recreated.
        if (rootView == null) {
            binding = FragmentFolderLayoutBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * -1 because the layout comes from view binding in onCreateView, not from a resource id.
     */
    override fun provideLayoutResourceID(): Int = -1

    override fun forceFetchData(): Boolean = false

    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))

        localPath = Constants.Path.DOWNLOAD_FILE + AppDataAttach.getApplicationContext().packageName + "/" + LoginUtils.getCachedUserId() + "/"

        // Shown while a download batch runs and dismissed by the download listener on completion
        // or on any error.
        mLoadingDialog = MaterialLoadingDialog(requireContext())
        mLoadingDialog?.setCancelable(true)
        mLoadingDialog?.setMessage(resources.getString(R.string.downloading))

        binding.rvFolderPath.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mPathAdapter = PathAdapter(requireActivity(), object : PathAdapter.OnItemClickListener{
            // Tapping a crumb makes its level and id current, reloads that level and keeps crumbs
            // 0..level, which relies on each crumb's list index equalling its level.
            override fun onItemClick(id: Int, level: Int, name: String?) {
                currentLevel = level
                currentId = id
                refreshData(level , id)
                mPathAdapter.refreshList(floorList(level))
            }
        })
        binding.rvFolderPath.adapter = mPathAdapter
        mPathAdapter.apply {
            // Root crumb at level 0 with id -1, the same pair used for a reset to the root.
            mList.add(PathBean(resources.getString(R.string.all), 0, -1))
            notifyDataSetChanged()
        }

        binding.rvFolder.layoutManager = LinearLayoutManager(mActivity)
        mAdapter = FolderAdapter(requireActivity(), object : FolderAdapter.OnItemCallBack{
            override fun onItemType(
                id: Int,
                level: Int,
                name: String,
                url: String,
                path: String
            ) {
                // An empty url marks a folder, which is entered one level deeper; e.g. a level-1
                // folder with id 7 sets level 2 and id 7, so refreshData calls getFileList(7,
                // ...).
                if(TextUtils.isEmpty(url)){
                    currentLevel = level + 1
                    currentId = id
                    // A crumb equal to one already in the list is not added twice.
                    if(!mPathAdapter.mList.contains(PathBean(name,currentLevel,currentId))){
                        mPathAdapter.mList.add(PathBean(name,currentLevel,currentId))
                        mPathAdapter.notifyDataSetChanged()
                    }
                    refreshData(currentLevel , currentId)
                }else{
                    // Supported file types open in the in-app reader as a remote file; anything
                    // else goes to an ACTION_VIEW intent, and if no app handles it nothing
                    // happens.
                    if (url?.let { OpenShopFileTypeUtils.isOpenShopSupportFile(it) } == true){
                        val bundle = Bundle().apply {
                            putBoolean("IS_LOCAL", false)
                            putString("URL", url)
                        }
                        OvoRouter.build("/lib_open_shop/OpenShopFileAttachmentReaderActivity").with(bundle).navigation();
                    }else{
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val content_url = Uri.parse(url)
                        intent.data = content_url
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }

            override fun onSelected() {
                // With a non-empty selection the selection bar replaces the path bar and a
                // download-type event is posted; the all-select icon is marked only when
                // haveNoSelectData() returns false.
                if(!ListUtils.isEmpty(mAdapter.selectData)){
                    binding.llFolderSelect.visibility = View.VISIBLE
                    binding.llPathShop.visibility = View.GONE
                    EventBus.getDefault().post(FolderActionEvent(true,FOLDER_ACTION_DOWNLOAD))
                    binding.tvFolderNum.text = String.format(resources.getString(R.string.open_shop_folder_selected_num , mAdapter.selectData.size))

                    if(!mAdapter.haveNoSelectData()){
                        binding.ivAllSelect.isSelected = true
                        allSelect = true
                    }else{
                        allSelect = false
                        binding.ivAllSelect.isSelected = false
                    }
                }else{
                    allSelect = false
                    binding.llFolderSelect.visibility = View.GONE
                    binding.llPathShop.visibility = View.VISIBLE
                    EventBus.getDefault().post(FolderActionEvent(false,FOLDER_ACTION_DELETE))
                }
            }

            override fun onShareShow(show: Boolean) {

            }

        })
        binding.rvFolder.adapter = mAdapter

        binding.tvFolderShop.setOnClickListener {
            // Opens the store picker tagged with OpenShopMainNewActivity's class name, which
            // onEventMainThread checks before accepting the result; it is told "all" when no store
            // filter is set and passed the current ids otherwise.
            IntentUtils.Builder(mActivity)
                    .setIntentType(100)
                    .setClassName(OpenShopMainNewActivity::class.java.simpleName)
                    .setAllSelect(TextUtils.isEmpty(selectOrgId))
                    .setShopList(getIdList())
                    .build()
                    .goToStoreSelect()
        }

        // Cancel hides the selection bar, posts the delete-type event and clears every selection
        // in the adapter.
        binding.ivFolderCancel.setOnClickListener {
            binding.llFolderSelect.visibility = View.GONE
            binding.llPathShop.visibility = View.VISIBLE
            EventBus.getDefault().post(FolderActionEvent(false,FOLDER_ACTION_DELETE))
            mAdapter.setListSelectAllStatus(false)
        }

        binding.ivAllSelect.setOnClickListener {
            // Toggles selection of the whole list; the count text is refreshed from
            // selectDataCount after the adapter has changed.
            if(!allSelect){
                binding.ivAllSelect.isSelected = true
                allSelect = true
                mAdapter.setListSelectAllStatus(true)
                binding.tvFolderNum.text = String.format(resources.getString(R.string.open_shop_folder_selected_num , mAdapter.selectDataCount))
                EventBus.getDefault().post(FolderActionEvent(true,FOLDER_ACTION_DOWNLOAD))
            }else{
                binding.ivAllSelect.isSelected = false
                allSelect = false
                mAdapter.setListSelectAllStatus(false)
                binding.tvFolderNum.text = String.format(resources.getString(R.string.open_shop_folder_selected_num , mAdapter.selectDataCount))
                EventBus.getDefault().post(FolderActionEvent(false,FOLDER_ACTION_DELETE))
            }
        }

        setRefresh(true)
    }

    /**
     * Tracks the selected state of ivAllSelect so the next tap knows which way to toggle.
     */
    var allSelect = false

    /**
     * Comma-separated store ids with any "S_" prefix removed; empty means all shops and is sent as
     * the filter in every list request.
     */
    private var selectOrgId = ""

    override fun loadMoreData() {

    }

    override fun dealClickAction(v: View?) {}

    /**
     * Retry reloads the same level and parent as pull-to-refresh does.
     */
    override fun onRetry() {
        refreshData(currentLevel , currentId)
    }

    override fun requestDataRefresh() {
        refreshData(currentLevel , currentId)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard prevents a second registration; the subscription lasts from onCreate to
        // onDestroy rather than following the view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun refreshData(level: Int, parentId: Int) {
        // Levels 0 and 1 hold folders and need the level; any deeper level lists files of
        // parentId, e.g. level 3 with id 12 calls getFileList(12, selectOrgId).
        when (level) {
            0, 1 -> {
                presenter.getFolderList(level, parentId, selectOrgId)
            }
            else -> {
                presenter.getFileList(parentId, selectOrgId)
            }
        }
    }

    /**
     * Carries out a download or delete on the current selection; other codes are ignored.
     */
    fun folderAction(action : Int){
        when(action){
            FOLDER_ACTION_DOWNLOAD -> {
                if(mAdapter.selectDataCount > 0){
                    // Downloads every selected file into localPath.
                    fileDownLoad(localPath)
                }else{
                    CommonUtils.showToast(requireContext(), String.format(resources.getString(R.string.file_download_completed),localPath))
                }
            }

            FOLDER_ACTION_DELETE -> {
                // Joins the selected ids with commas and drops the trailing one, e.g. ids 3 and 5
                // give "3,5,", then "3,5".
                var fileIds = ""
                mAdapter.selectData.forEach {
                    fileIds += (it.id.toString() + ",")
                }
                fileIds = fileIds.substring(0,fileIds.length - 1)
                presenter.delFiles(fileIds)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent?) {
        try {
            // The event is used only when the picker was opened by OpenShopMainNewActivity and
            // that activity's current tab index is 2; otherwise it is ignored.
            if (StoreIntentManager.getInstance().className == OpenShopMainNewActivity::class.java.simpleName) {
                if ((mActivity as OpenShopMainNewActivity).currentTabIndex == 2) {
                    if (event != null && event.isAllChecked) {
                        binding.tvFolderShop.text = mActivity.resources.getString(R.string.all_shops)
                        selectOrgId = ""
                    } else {
                        // The filter becomes the string form of the event's ids with every "S_"
                        // removed, and the button shows the chosen names.
                        selectOrgId = event?.ids.toString().replace("S_", "")
                        binding.tvFolderShop.text = event?.names
                    }
                    // Any store change resets the breadcrumb and the current position to the root
                    // and reloads it.
                    mPathAdapter.mList.clear()
                    mPathAdapter.mList.add(PathBean(resources.getString(R.string.all), 0, -1))
                    mPathAdapter.notifyDataSetChanged()
                    currentLevel = 0
                    currentId = -1
                    refreshData(0 , -1)
                }
            }
        } catch (e: Exception) {
            // Exceptions here, such as a failed cast of mActivity, are printed and otherwise
            // dropped.
            e.printStackTrace()
        }
    }

    /**
     * Turns selectOrgId into a map of each id to itself for the picker, e.g. "4,9" gives {4=4,
     * 9=9}; an empty filter gives null, and a non-numeric part makes toInt throw.
     */
    private fun getIdList(): MutableMap<Int, Int>? {
        if (StringUtils.isBlank(selectOrgId)) {
            return null
        }
        val list = selectOrgId.split(",")
        if (ListUtils.isEmpty(list)) {
            return null
        }
        val map: MutableMap<Int, Int> = HashMap()
        for (i in list.indices) {
            map[list[i].toInt()] = list[i].toInt()
        }
        return map
    }

    /**
     * Returns the first index+1 crumbs, e.g. index 1 gives the root and its child crumb; a
     * negative index gives an empty list.
     */
    private fun floorList(index: Int): List<PathBean> {
        val resultList: MutableList<PathBean> = ArrayList()
        if (index >= 0) {
            for (i in 0..index) {
                resultList.add(mPathAdapter.mList[i])
            }
        }
        return resultList
    }


    /**
     * Downloads all selected files in parallel; the listener's callbacks share completedTasks and
     * failedIds to spot when the whole batch has ended.
     */
    private fun fileDownLoad(filePath: String){
        var completedTasks = 0
        // Holds the tags, which are file ids, of tasks that reported an error.
        val failedIds = mutableSetOf<Any?>()
        val selectedFiles = mAdapter.selectData
        val task = FileDownloadQueueSet(object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) { }

            override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {}

            override fun completed(task: BaseDownloadTask) {
                // Completion work runs once, when the count of finished tasks reaches the number
                // of selected files; error() counts a failed file as finished too.
                if (++completedTasks == selectedFiles.size) {
                    // The counter goes back to zero before the final work, so a later batch starts
                    // counting afresh.
                    completedTasks = 0
                    var idList = ""
                    // Only files whose id is not in failedIds are reported; if every file failed,
                    // idList stays empty and no record request is sent.
                    val doneList = selectedFiles.filter { !failedIds.contains(it.id) }
                    failedIds.clear()
                    doneList.map { bean ->
                        idList += bean.id.toString() + ","
                    }
                    if(!TextUtils.isEmpty(idList)){
                        idList = idList.substring(0,idList.length - 1)
                        // Sends the succeeded ids, joined as "a,b", through attachRecordRequest.
                        OpenShopApi.getInstance()?.attachRecordRequest(OpenShopParamsSet.attachRecordParams(this@ShopDocumentFolderFragment, idList), null)
                    }
                    // After the batch the UI returns to the path bar with nothing selected, and
                    // the toast names the download folder.
                    mLoadingDialog?.dismiss()
                    binding.llFolderSelect.visibility = View.GONE
                    binding.llPathShop.visibility = View.VISIBLE
                    mAdapter.setListSelectAllStatus(false)
                    CommonUtils.showToast(mActivity, String.format(resources.getString(R.string.file_download_completed), localPath))
                    EventBus.getDefault().post(FolderActionEvent(false, FOLDER_ACTION_DELETE))
                }
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

            override fun error(task: BaseDownloadTask, e: Throwable) {
                // Each failure dismisses the dialog, shows the error text and records the task's
                // tag, then counts as finished through completed so the batch can still end.
                mLoadingDialog?.dismiss()
                CommonUtils.showToast(mActivity, e.message ?: e.toString())
                failedIds.add(task.tag)
                completed(task)
            }

            override fun warn(task: BaseDownloadTask) {}

            override fun blockComplete(task: BaseDownloadTask) {}

            override fun connected(
                task: BaseDownloadTask,
                etag: String?,
                isContinue: Boolean,
                soFarBytes: Int,
                totalBytes: Int
            ) {}
        })
        mLoadingDialog?.show()
        val tasks = mutableListOf<BaseDownloadTask>()
        // FileDownloader is set up with the activity before getImpl builds the tasks.
        FileDownloader.setup(mActivity)
        mAdapter.selectData.forEach { bean ->
            val fileUrl = bean.fileUrl.replace("\\", "")
            // Each request carries the user token plus register info and the OSS referer; the tag
            // is the file id read back by error().
            val task: BaseDownloadTask = FileDownloader.getImpl().create(fileUrl).setPath(filePath + File(bean.fileName).name)
                .addHeader(
                    "Ovo-Authorization",
                    LoginUtils.getCachedUserToken().toString() + NetHeaderHelper.getRegisterInfo()
                )
                .addHeader("Referer", OssConstant.refererValue)
                .setTag(bean.id)
            tasks.add(task)
        }
        // Progress callbacks are turned off, each task gets one automatic retry, and
        // downloadTogether runs the tasks in parallel once start is called.
        task.disableCallbackProgressTimes()
        task.setAutoRetryTimes(1)
        task.downloadTogether(tasks)
        task.start()
    }

    /**
     * Stops the refresh indicator; an empty list shows the no-data layout with retry, otherwise
     * the adapter gets the new list.
     */
    override fun getDocumentFold(success: Boolean, documentFolderList: List<FolderBean>) {
        setRefresh(false)
        if (ListUtils.isEmpty(documentFolderList)){
            binding.stateview.setErrorResource(R.layout.view_no_data)
            binding.stateview.showRetry()
        } else {
            binding.stateview.showContent()
            mAdapter.refreshList(documentFolderList)
        }
    }

    /**
     * A successful delete reloads the current level; a failure shows the returned message.
     */
    override fun deleteFileResult(success: Boolean, info: String) {
        if (success){
            refreshData(currentLevel , currentId)
        }else{
            CommonUtils.showToast(requireContext(), info)
        }
    }

}
