/*
 * Lets the user browse a document tree that is scoped to a set of selected shops, open files, and
 * batch-download or delete them. A horizontal breadcrumb list and a content list share the current
 * level and id: clicking either one updates them and reloads through the presenter, which answers
 * in getDocumentFold or deleteFileResult. Choosing items in the content list switches the bottom
 * bar into batch mode and posts a FolderActionEvent over EventBus. A NewProductEvent coming back
 * from the shop picker resets the breadcrumb to the root and reloads with the new shop ids.
 */
package com.teldatro.lib_new_product.fragment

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
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.activity.NewProductSelectActivity
import com.teldatro.lib_new_product.adapter.NewProductFolderAdapter
import com.teldatro.lib_new_product.adapter.NewProductPathAdapter
import com.teldatro.lib_new_product.bean.FolderActionEvent
import com.teldatro.lib_new_product.bean.FolderBean
import com.teldatro.lib_new_product.bean.NewProductEvent
import com.teldatro.lib_new_product.bean.NewProductModel
import com.teldatro.lib_new_product.bean.PathBean
import com.teldatro.lib_new_product.databinding.FragmentFolderLayoutNewProductBinding
import com.teldatro.lib_new_product.presenter.DocumentPresenter
import com.teldatro.lib_new_product.utils.NewProductFileTypeUtils
import com.teldatro.lib_new_product.view.DocumentView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.oss.OssConstant
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.scwang.smart.refresh.header.MaterialHeader

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own DocumentView, so the presenter's results arrive in the override methods below.
 */
class NewProductShopDocumentFolderFragment : BaseRefreshMvpFragment<DocumentView, DocumentPresenter>(), DocumentView {


    /**
     * Cancelable progress dialog for a batch download; it is shown before the tasks start and
     * dismissed when the batch ends or a task errors.
     */
    internal var mLoadingDialog: MaterialLoadingDialog? = null

    /**
     * Breadcrumb adapter; mList holds one PathBean(name, level, id) per level. Index 0 is always
     * the root "all" entry at level 0 with id -1.
     */
    private lateinit var mPathAdapter: NewProductPathAdapter

    internal lateinit var mAdapter: NewProductFolderAdapter
    internal lateinit var binding: FragmentFolderLayoutNewProductBinding

    /**
     * Comma-and-space joined ids of the selected shops, passed with every folder or file request;
     * empty until a shop selection event arrives.
     */
    private var objectIds = ""
    /**
     * Current location: level 0 with id -1 is the root. Every reload and retry reuses these two
     * values.
     */
    private var currentId = -1
    private var currentLevel = 0

    /**
     * Mirrors the selected state of the select-all icon and decides which way its next click
     * toggles.
     */
    var allSelect:Boolean = false

    override fun createPresenter(): DocumentPresenter {
        return DocumentPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        // -1 because the view is built from the view binding in onCreateView rather than from a
        // layout id.
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root view is cached, so the binding is inflated only once and later calls return the
        // same view.
        if (rootView == null) {
            binding = FragmentFolderLayoutNewProductBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    internal var localPath = ""

    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        // Per-user download folder: base path + package name + "/" + cached user id + "/".
        localPath = Constants.Path.BASE_PATH + AppDataAttach.getApplicationContext().packageName + "/" + LoginUtils.getCachedUserId() + "/"

        mLoadingDialog = MaterialLoadingDialog(requireContext())
        mLoadingDialog!!.setCancelable(true)
        mLoadingDialog?.setMessage(getString(R.string.downloading))
        binding.rvFolderPath.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mPathAdapter = NewProductPathAdapter(requireActivity(), object : NewProductPathAdapter.OnItemClickListener {
            // Jumping to a breadcrumb reloads that level, then trims the trail to entries
            // 0..level. For example, clicking the level-1 entry of a three-entry trail keeps only
            // the root and that entry.
            override fun onItemClick(id: Int, level: Int, name: String) {
                currentLevel = level
                currentId = id
                refreshData(currentLevel, currentId)
                mPathAdapter.refreshList(floorList(level))
            }

        })
        binding.rvFolderPath.adapter = mPathAdapter
        mPathAdapter.mList.add(PathBean(resources.getString(R.string.all), 0, -1))
        mPathAdapter.notifyDataSetChanged()

        binding.rvFolder.layoutManager = LinearLayoutManager(mActivity)

        mAdapter = NewProductFolderAdapter(requireActivity(), object : NewProductFolderAdapter.OnItemCallBack {
            override fun onItemType(id: Int, level: Int, name: String, url: String, path: String) {
                // An empty url marks a folder. Entering it goes one level deeper and adds a
                // breadcrumb entry unless an equal PathBean is already present.
                if (TextUtils.isEmpty(url)) {//文件夹
                    currentLevel = level + 1
                    currentId = id
                    if (!mPathAdapter.mList.contains(PathBean(name, currentLevel, currentId))) {
                        mPathAdapter.mList.add(PathBean(name, currentLevel, currentId))
                        mPathAdapter.notifyDataSetChanged()
                    }
                    refreshData(currentLevel, currentId)
                } else if (url != null) {//文件
                    // Supported types open in the in-app reader as a remote URL. Anything else
                    // goes to ACTION_VIEW, and when no app handles it the exception is swallowed,
                    // so nothing happens.
                    if (NewProductFileTypeUtils.isNewProductSupportFile(url)) {
                        val bundle = Bundle()
                        bundle.putBoolean("IS_LOCAL", false)
                        bundle.putString("URL", url)
                        OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
                    } else {
                        val intent = Intent()
                        intent.setAction(Intent.ACTION_VIEW)
                        val content_url:Uri = Uri.parse(url)
                        intent.setData(content_url)
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }

            override fun onShareShow(show: Boolean) {

            }

            // Called when the adapter's selection changes. A non-empty selection shows the batch
            // bar and posts the active event; an empty one restores the path bar and posts the
            // inactive event.
            override fun onSelected() {
                val dataList = mAdapter.getSelectData()
                if (!ListUtils.isEmpty(dataList)){

                    binding.llFolderSelect.setVisibility(View.VISIBLE)
                    binding.llPathShop.setVisibility(View.GONE)

                    EventBus.getDefault().post(FolderActionEvent(true, FOLDER_ACTION_DOWNLOAD))

                    binding.tvFolderNum.text = String.format(resources.getString(R.string.open_shop_folder_selected_num, dataList.size))
                    // The select-all icon is lit only when no unselected item remains.
                    if (!mAdapter.haveNoSelectData()){
                        binding.ivAllSelect.isSelected = true;
                        allSelect = true
                    }else{
                        allSelect = false
                        binding.ivAllSelect.isSelected = false;
                    }

                }else{
                    allSelect = false
                    binding.llFolderSelect.setVisibility(View.GONE)
                    binding.llPathShop.setVisibility(View.VISIBLE)

                    EventBus.getDefault().post(FolderActionEvent(false,FOLDER_ACTION_DELETE))
                }

            }

        })
        binding.rvFolder.adapter = mAdapter

        //店铺选择
        binding.tvFolderShop.setOnClickListener {
            val bundle = Bundle()
            // fromType 3 is matched by onEventMainThread, which receives the picker's result. The
            // current selection is passed so the picker can start from it.
            bundle.putInt("fromType", 3)
            bundle.putSerializable("TEMPLATE_ID", templateIds as ArrayList<NewProductModel>)
            IntentUtils.readyGo(mActivity, NewProductSelectActivity::class.java, bundle)
        }

        //退出批量操作
        binding.ivFolderCancel.setOnClickListener {
            // Leaving batch mode hides the bar, announces it, and clears every item's selection.
            binding.llFolderSelect.setVisibility(View.GONE)
            binding.llPathShop.setVisibility(View.VISIBLE)
            EventBus.getDefault().post(FolderActionEvent(false, FOLDER_ACTION_DELETE))
            mAdapter.setListSelectAllStatus(false)
        }

        //全选
        binding.ivAllSelect.setOnClickListener {

            // Selecting or clearing all updates the count from the adapter afterwards and posts
            // the matching active or inactive event.
            if (!allSelect){
                binding.ivAllSelect.isSelected = true
                allSelect = true
                mAdapter.setListSelectAllStatus(true)
                binding.tvFolderNum.text = String.format(resources.getString(R.string.open_shop_folder_selected_num, mAdapter.getSelectDataCount()))

                EventBus.getDefault().post(FolderActionEvent(true, FOLDER_ACTION_DOWNLOAD))
            }else{
                binding.ivAllSelect.isSelected = false
                allSelect = false
                mAdapter.setListSelectAllStatus(false)
                binding.tvFolderNum.text = String.format(resources.getString(R.string.open_shop_folder_selected_num, mAdapter.getSelectDataCount()))
                EventBus.getDefault().post(FolderActionEvent(false,FOLDER_ACTION_DELETE))
            }

        }

        setRefresh(true)
    }

    override fun requestDataRefresh() {
        refreshData(currentLevel, currentId)
    }

    /**
     * false together with the empty fetchData means loading is started by setRefresh(true) in
     * initView and by user actions, not by a first-visible fetch.
     */
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun onRetry() {

        // Retries the location the user is currently on.
        refreshData(currentLevel, currentId)
    }

    override fun loadMoreData() { }

    override fun dealClickAction(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check keeps a second register call from failing. Registration lasts
        // from onCreate to onDestroy, so events are received even while the view is not shown.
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

    private var templateIds: List<NewProductModel> = ArrayList()

    private fun refreshData(level: Int, id: Int) {

        // Levels 0 and 1 hold folders and are listed with the folder call; deeper levels hold
        // files and are listed by folder id only.
        if (level == 0 || level == 1) {//根目录 文件夹
            presenter.getFolderList(level, id, objectIds)
        } else {//文件夹子文件
            presenter.getFileList(id, objectIds)
        }
    }

    /**
     * DOWNLOAD saves the selected items into localPath. DELETE sends the selected ids joined by
     * commas with the trailing comma removed; for example, ids 4 and 9 build "4,9," and send
     * "4,9".
     */
    fun folderAction(actionType: Int) {
        when (actionType) {
            FOLDER_ACTION_DOWNLOAD -> {//下载
                if ( mAdapter.getSelectDataCount()>0){
                    fileDownLoad(localPath)
                }else{
                    CommonUtils.showToast(requireContext(), String.format(resources.getString(R.string.file_download_completed), localPath))
                }

            }
            FOLDER_ACTION_DELETE -> {//删除
                var ids = ""
                for (bean in mAdapter.getSelectData()) {
                    ids = ids + bean.id + ","
                }
                presenter.delFiles(ids.substring(0, ids.length - 1))
            }
        }
    }

    override fun deleteFileResult(success: Boolean, info: String) {

        // After a successful delete the current location is reloaded, so removed items drop out of
        // the list.
        if (success) {
            refreshData(currentLevel, currentId)
        } else {
            CommonUtils.showToast(requireContext(), info)
        }
    }

    override fun getDocumentFold(success: Boolean, documentFolderList: List<FolderBean>) {

        // Stops the pull-to-refresh spinner. An empty result shows the no-data layout through the
        // state view's retry state instead of an empty list.
        setRefresh(false)
        if (!ListUtils.isEmpty(documentFolderList)) {
            binding.stateview.showContent()
            mAdapter.refreshList(documentFolderList)

        } else {
            binding.stateview.setErrorResource(R.layout.view_no_data_new_product)
            binding.stateview.showRetry()
        }
    }

    /**
     * Copies breadcrumb entries by index 0 through level, which relies on each entry's index
     * matching its level. A negative level yields an empty list.
     */
    private fun floorList(level: Int): MutableList<PathBean> {

        val statusList = mutableListOf<PathBean>()
        if (level >= 0) {
            for (i in 0..level) {
                statusList.add(mPathAdapter.mList[i])
            }
        }
        return statusList
    }

    private fun fileDownLoad(filePath: String) {

        // Shared by all listener callbacks of this batch: count tallies finished tasks, and
        // errorMessage keeps the last failure text.
        var count = 0
        var errorMessage: String? = null
        val queueSet = FileDownloadQueueSet(object : FileDownloadListener() {
            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
            }

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }

            override fun blockComplete(task: BaseDownloadTask) {
            }

            override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
            }

            override fun completed(task: BaseDownloadTask) {
                count++
                if (count == mAdapter.getSelectDataCount()) {
                    count = 0
                    mLoadingDialog?.dismiss()

                    binding.llFolderSelect.setVisibility(View.GONE)
                    binding.llPathShop.setVisibility(View.VISIBLE)
                    mAdapter.setListSelectAllStatus(false)

                    val message = errorMessage ?: String.format(resources.getString(R.string.file_download_completed), localPath)
                    errorMessage = null
                    CommonUtils.showToast(mActivity, message)
                    EventBus.getDefault().post(FolderActionEvent(false, FOLDER_ACTION_DELETE))
                }
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                // An error closes the dialog and counts as a finished task; its message is shown
                // when the batch ends.
                mLoadingDialog?.dismiss()
                errorMessage = e.message ?: e.toString()
                completed(task)
            }

            override fun warn(task: BaseDownloadTask) {
            }
        })
        mLoadingDialog?.show()
        val tasks = ArrayList<BaseDownloadTask>()
        // setup must run before getImpl creates tasks.
        FileDownloader.setup(mActivity)
        for (bean in mAdapter.getSelectData()) {
            // Backslashes are removed from the URL, and each file is saved under filePath by its
            // bare file name. The auth header is the cached token followed by the register info.
            val task = FileDownloader.getImpl().create(bean.fileUrl.replace("\\", "")).setPath(filePath + localFileName(bean.fileName)).addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()).addHeader("Referer", OssConstant.refererValue)
            tasks.add(task)
        }
        // Progress callbacks are turned off, and each task is retried once before error is called.
        queueSet.disableCallbackProgressTimes()
        queueSet.setAutoRetryTimes(1)

        // downloadTogether runs the tasks in parallel rather than one after another.
        queueSet.downloadTogether(tasks)
        queueSet.start()
    }

    private fun localFileName(fileName: String): String {
        // Backslashes are normalised to "/" before taking the last path segment; for example,
        // "a\\b\\c.pdf" gives "c.pdf".
        return File(fileName.replace("\\", "/")).name
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(newProductEvent: NewProductEvent) {


        // Only results from the shop picker opened with fromType 3 are handled. The new shops
        // replace the scope, the shop label shows their names joined by ", ", and the view returns
        // to the root.
        if (newProductEvent.from == 3) {
            templateIds = newProductEvent.selectList
            objectIds = newProductEvent.selectList.joinToString { bean -> bean.id.toString() }
            binding.tvFolderShop.text = newProductEvent.selectList.joinToString { bean -> bean.objectName }
            mPathAdapter.mList.clear()
            mPathAdapter.mList.add(PathBean(resources.getString(R.string.all), 0, -1))
            mPathAdapter.notifyDataSetChanged()
            currentLevel = 0
            currentId = -1
            refreshData(currentLevel, currentId)
        }
    }

    companion object {
        /**
         *文件夹操作
         * -1 删除
         * 1  下载
         */
        const val FOLDER_ACTION_DELETE = -1
        /**
         * DOWNLOAD with true is also posted whenever a selection is active, and DELETE with false
         * whenever it ends.
         */
        const val FOLDER_ACTION_DOWNLOAD = 1
    }
}
