/*
 * Shows the document folders of one store and downloads the selected files into a folder for each
 * user. The store id and name arrive in the launch bundle; requestDataRefresh passes the id to the
 * presenter, and the presenter returns the list through getDocumentFold, which fills the adapter.
 * Adapter callbacks and the header buttons share two pieces of state, the adapter's selection and
 * the allSelect flag, and move the screen between title mode and selection mode. fileDownLoad
 * queues every selected file in parallel and counts finished tasks so the closing UI work runs
 * once for each batch.
 */
package com.teldatro.lib_new_product.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductFolderAdapter
import com.teldatro.lib_new_product.bean.FolderBean
import com.teldatro.lib_new_product.databinding.ActivityStoreNewProductDocumentBinding
import com.teldatro.lib_new_product.presenter.StoreDocumentPresenter
import com.teldatro.lib_new_product.utils.NewProductFileTypeUtils
import com.teldatro.lib_new_product.view.StoreDocumentView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.oss.OssConstant
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.scwang.smart.refresh.header.MaterialHeader
import java.io.File
import kotlin.text.replace

/**
 * Acts as its own StoreDocumentView, so the presenter created by createPresenter reports results
 * back to this instance.
 */
class NewProductStoreOpenShopDocumentActivity :
    BaseRefreshMvpActivity<StoreDocumentView, StoreDocumentPresenter>(), StoreDocumentView {


    /**
     * Bundle keys that getIntentData reads; callers must put the store id and name under these
     * names.
     */
    companion object {
        const val STORE_ID = "STORE_ID"
        const val STORE_NAME = "STORE_NAME"
    }

    /**
     * Assigned in addContentView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityStoreNewProductDocumentBinding
    /**
     * Assigned in initViews, so click handlers and callbacks that touch it must not run earlier.
     */
    lateinit var mAdapter: NewProductFolderAdapter
    /**
     * Stays empty when no bundle arrives, and is then sent to the presenter unchanged.
     */
    private var depId = ""
    private var depName = ""
    /**
     * Mirrors the select-all icon; the ivAllSelect handler flips it and onSelected recomputes it
     * from the adapter.
     */
    var allSelect = false
    /**
     * Base directory for downloads, built in initViews; it is also shown in the completion toast.
     */
    var localPath = ""
    var mLoadingDialog: MaterialLoadingDialog? = null


    override fun createPresenter(): StoreDocumentPresenter =
        StoreDocumentPresenter()



    override fun addEvents() {
        binding.llFolderLayout.setOnClickListener {
            // Blocks a download with nothing selected: with selectedCount 0, ++count in completed
            // could never equal it, so the loading dialog would stay open.
            if (mAdapter.getSelectDataCount() <= 0) {
                CommonUtils.showToast(
                    this@NewProductStoreOpenShopDocumentActivity,
                    getString(R.string.download_task_empty)
                )
            } else {
                fileDownLoad()
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivDownload.setOnClickListener {
            readyGo(NewProductShopDownloadFolderActivity::class.java)
        }
        // Leaves selection mode by restoring the title, hiding both selection bars and clearing
        // every selection in the adapter.
        binding.ivFolderCancel.setOnClickListener {
            binding.llFolderSelect.visibility = View.GONE
            binding.tvStoreName.visibility = View.VISIBLE
            binding.llFolderLayout.visibility = View.GONE
            mAdapter.setListSelectAllStatus(false)
        }
        // The count text is rebuilt after the adapter changes, so it reads the full item count
        // when turned on and zero when turned off.
        binding.ivAllSelect.setOnClickListener {
            if (!allSelect) {
                binding.ivAllSelect.isSelected = true
                allSelect = true
                mAdapter.setListSelectAllStatus(true)
                binding.tvFolderNum.text = java.lang.String.format(
                    resources.getString(
                        R.string.open_shop_folder_selected_num,
                        mAdapter.getSelectDataCount()
                    )
                )
                binding.llFolderLayout.visibility = View.VISIBLE
            } else {
                binding.ivAllSelect.isSelected = false
                allSelect = false
                mAdapter.setListSelectAllStatus(false)
                binding.tvFolderNum.text = java.lang.String.format(
                    resources.getString(
                        R.string.open_shop_folder_selected_num,
                        mAdapter.getSelectDataCount()
                    )
                )
                binding.llFolderLayout.visibility = View.GONE
            }
        }
    }

    /**
     * A null bundle leaves depId and depName as empty strings.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.run {
            depId = getString(STORE_ID, "")
            depName = getString(STORE_NAME, "")
        }
    }

    override fun addContentView() {
        binding = ActivityStoreNewProductDocumentBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        binding.smartRefreshLayout.setRefreshHeader(
            MaterialHeader(this@NewProductStoreOpenShopDocumentActivity)
                .setShowBezierWave(false)
        )
        // Gives one folder per app and user; for example, user id 42 yields BASE_PATH +
        // packageName + "/42/".
        localPath = Constants.Path.BASE_PATH + applicationContext.packageName + "/" + LoginUtils.getCachedUserId() + "/"

        binding.tvStoreName.text = depName
        mLoadingDialog = MaterialLoadingDialog(this@NewProductStoreOpenShopDocumentActivity).apply {
            setCancelable(true)
        }
        mLoadingDialog?.setMessage(getString(R.string.downloading))
        binding.rvDocument.layoutManager = LinearLayoutManager(this@NewProductStoreOpenShopDocumentActivity)
        // setIsStoreDoc(true) is chained before the adapter is attached, so the adapter already
        // has this setting when it first binds.
        mAdapter = NewProductFolderAdapter(this@NewProductStoreOpenShopDocumentActivity, object : NewProductFolderAdapter.OnItemCallBack {

            // Items without a URL do nothing. Supported file types open in the in-app reader as a
            // remote file (IS_LOCAL false). Other types go to any app that handles ACTION_VIEW; if
            // no app does, the exception is swallowed and the tap has no effect.
            override fun onItemType(id: Int, level: Int, name: String, url: String, path: String) {
                if (!TextUtils.isEmpty(url) && url != null) {
                    if (NewProductFileTypeUtils.isNewProductSupportFile(url)) {
                        val bundle = Bundle().apply {
                            putBoolean("IS_LOCAL", false)
                            putString("URL", url)
                        }

                        OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity")
                            .with(bundle)
                            .navigation()


                    } else {
                        val intentWord = Intent()
                        intentWord.action = Intent.ACTION_VIEW
                        val content_urlWord: Uri = Uri.parse(url)
                        intentWord.data = content_urlWord
                        try {
                            startActivity(intentWord)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }

            override fun onShareShow(show: Boolean) {

            }

            // Rebuilds the selection UI from the adapter after each toggle. A non-empty selection
            // enters selection mode and shows the count. The select-all icon turns on when
            // haveNoSelectData() returns false.
            override fun onSelected() {
                val list = mAdapter.getSelectData()
                if (!ListUtils.isEmpty(list)) {
                    binding.llFolderSelect.visibility = View.VISIBLE
                    binding.tvStoreName.visibility = View.GONE
                    binding.llFolderLayout.visibility = View.VISIBLE
                    binding.tvFolderNum.text =
                        java.lang.String.format(
                            resources.getString(R.string.open_shop_folder_selected_num, list.size)
                        )
                    if (!mAdapter.haveNoSelectData()) {
                        binding.ivAllSelect.isSelected = true
                        allSelect = true
                    } else {
                        allSelect = false
                        binding.ivAllSelect.isSelected = false
                    }
                } else {
                    // An empty selection returns to title mode and clears the flag.
                    allSelect = false
                    binding.llFolderSelect.visibility = View.GONE
                    binding.tvStoreName.visibility = View.VISIBLE
                    binding.llFolderLayout.visibility = View.GONE
                }
            }

        }).setIsStoreDoc(true)
        binding.rvDocument.adapter = mAdapter
        // Marks the list as refreshing when the screen opens.
        setRefresh(true)
    }

    /**
     * Asks the presenter for this store's folders; the answer arrives in getDocumentFold.
     */
    override fun requestDataRefresh() {
        presenter.getDocRequest(depId)
    }

    /**
     * The list has no paging, so load-more does nothing.
     */
    override fun loadMoreData() {
    }

    /**
     * The retry view reruns the same request for the same depId.
     */
    override fun onRetry() {
        requestDataRefresh()
    }

    private fun fileDownLoad() {
        var count = 0
        // Snapshot of the selection size that completed counts toward; it does not follow later
        // selection changes.
        val selectedCount = mAdapter.getSelectDataCount()
        val queueSet = FileDownloadQueueSet(object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

            }

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

            }

            override fun blockComplete(task: BaseDownloadTask) {

            }

            override fun retry(
                task: BaseDownloadTask,
                ex: Throwable,
                retryingTimes: Int,
                soFarBytes: Int
            ) {

            }

            override fun completed(task: BaseDownloadTask) {
                // Each finished or failed task bumps count. The closing UI work runs only once
                // count equals the selection count taken when the downloads started, and count is
                // then reset for the next batch.
                if (++count == selectedCount) {
                    count = 0
                    mLoadingDialog?.dismiss()
                    binding.llFolderSelect.visibility = View.GONE
                    binding.tvStoreName.visibility = View.VISIBLE
                    mAdapter.setListSelectAllStatus(false)
                    CommonUtils.showToast(
                        this@NewProductStoreOpenShopDocumentActivity,
                        java.lang.String.format(
                            resources.getString(R.string.file_download_completed),
                            localPath
                        )
                    )
                    binding.llFolderLayout.visibility = View.GONE
                }
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

            }

            // A failed task hides the dialog and fills its slot in count.
            override fun error(task: BaseDownloadTask, e: Throwable) {
                mLoadingDialog?.dismiss()
                completed(task)
            }

            override fun connected(
                task: BaseDownloadTask,
                etag: String?,
                isContinue: Boolean,
                soFarBytes: Int,
                totalBytes: Int
            ) {

            }

            override fun warn(task: BaseDownloadTask) {

            }

        })
        // The dialog is shown before the tasks are built, and completed or error dismisses it.
        mLoadingDialog?.show()
        val tasks: MutableList<BaseDownloadTask> = ArrayList()
        // Initializes the downloader with this context before getImpl() is used below.
        FileDownloader.setup(this)
        for (item in mAdapter.getSelectData()) {
            // Strips backslashes from the stored URL, so "a\/b" becomes "a/b". Each task sends the
            // cached token joined with the register info as Ovo-Authorization, plus the OSS
            // Referer value.
            val createTask = FileDownloader.getImpl()
                .create(item.fileUrl.replace("\\", ""))
                .setPath(resolveDownloadPath(item.fileName))
                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                .addHeader("Referer", OssConstant.refererValue)
            tasks.add(createTask)
        }
        // The listener ignores progress, so progress callbacks are switched off. Each task gets
        // one automatic retry before error fires. downloadTogether runs all tasks in parallel
        // rather than one after another.
        queueSet.disableCallbackProgressTimes()
        queueSet.setAutoRetryTimes(1)
        queueSet.downloadTogether(tasks)
        queueSet.start()

    }

    /**
     * Keeps every download inside localPath. Both paths are canonicalized, and the target is kept
     * only when it lies strictly below the base. Example: "sub/a.pdf" becomes base/sub/a.pdf,
     * while "../a.pdf" resolves outside the base and falls back to base/a.pdf using only the last
     * name part.
     */
    private fun resolveDownloadPath(fileName: String): String {
        val base = File(localPath).canonicalFile
        val target = File(base, fileName).canonicalFile
        return if (target.path.startsWith(base.path + File.separator)) {
            target.path
        } else {
            File(base, File(fileName).name).path
        }
    }

    /**
     * Ends the refresh indicator first, then branches only on whether the list is empty. An empty
     * or missing list swaps in the no-data layout with a retry view, which leads back to onRetry.
     */
    override fun getDocumentFold(success: Boolean, documentFolderList: List<FolderBean>) {
        setRefresh(false)
        val isEmpty = ListUtils.isEmpty(documentFolderList)
        if (!isEmpty) {
            binding.stateview.showContent()
            mAdapter.refreshList(documentFolderList)
        } else {
            binding.stateview.setErrorResource(R.layout.view_no_data_new_product)
            binding.stateview.showRetry()
        }
    }

    /**
     * Clicks are wired directly in addEvents, so this base hook does nothing.
     */
    override fun dealClickAction(v: View) {
    }

}
