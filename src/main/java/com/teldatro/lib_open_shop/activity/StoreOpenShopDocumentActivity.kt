/*
 * Shows a store's document folders in a refreshable list, opens a tapped file in an in-app reader
 * or an external viewer, and downloads the files the user selects. The presenter loads the list
 * using the store id read from the launch bundle, and getDocumentFold either fills the adapter or
 * shows an empty state. Selection changes flow from the adapter's onSelected callback into the
 * header toolbar, the selected-count text and the allSelect flag. Downloads run as one
 * FileDownloadQueueSet. Once every task has finished, the ids of files that did not fail are sent
 * in one attach-record request and the selection UI is reset.
 */
package com.teldatro.lib_open_shop.activity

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
import com.teldatro.api.openshop.OpenShopApi
import com.teldatro.api.openshop.OpenShopParamsSet
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.FolderAdapter
import com.teldatro.lib_open_shop.bean.FolderBean
import com.teldatro.lib_open_shop.databinding.ActivityStoreOpenShopDocumentBinding
import com.teldatro.lib_open_shop.presenter.StoreDocumentPresenter
import com.teldatro.lib_open_shop.utils.OpenShopFileTypeUtils
import com.teldatro.lib_open_shop.view.StoreDocumentView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.oss.OssConstant
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.scwang.smart.refresh.header.MaterialHeader
import java.io.File

/**
 * Acts as its own StoreDocumentView, so the presenter reports the loaded folders back through
 * getDocumentFold.
 */
class StoreOpenShopDocumentActivity : BaseRefreshMvpActivity<StoreDocumentView, StoreDocumentPresenter>(), StoreDocumentView {

    lateinit var binding: ActivityStoreOpenShopDocumentBinding
    lateinit var mAdapter: FolderAdapter
    /**
     * Store id and name from the launch bundle; both stay empty when no bundle is passed, and
     * depId is what every refresh sends to the presenter.
     */
    private var depId:String =""
    private var depName:String =""
    /**
     * Mirrors the all-select icon; it is toggled by ivAllSelect and recomputed in onSelected
     * whenever the adapter selection changes.
     */
    var allSelect:Boolean = false
    var mLoadingDialog: MaterialLoadingDialog? = null
    /**
     * Download directory, built in initViews from the app package name and the cached user id so
     * each user's files go to a separate folder; downloadFilePath appends file names to it.
     */
    var localPath: String = ""


    override fun addEvents() {
        // The bottom bar starts a download batch only when at least one item is selected; with
        // nothing selected it only shows a toast.
        binding.llFolderLayout.setOnClickListener {
            if (mAdapter.selectDataCount > 0) {
                fileDownLoad()


            } else {
                CommonUtils.showToast(this@StoreOpenShopDocumentActivity, getString(R.string.download_task_empty));
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivDownload.setOnClickListener {
            readyGo(ShopDownloadFolderActivity::class.java)
        }
        // Cancelling leaves selection mode: the store title comes back, both bars hide and every
        // item is deselected.
        binding.ivFolderCancel.setOnClickListener {
            binding.llFolderSelect.visibility=View.GONE
            binding.tvStoreName.visibility=View.VISIBLE
            binding.llFolderLayout.visibility =View.GONE
            mAdapter.setListSelectAllStatus(false)
        }
        // Toggles between selecting and clearing all items; the count text is read from the
        // adapter after the change, so it shows the new selection size.
        binding.ivAllSelect.setOnClickListener {
            if (!allSelect) {
                binding?.ivAllSelect!!.isSelected = true
                allSelect = true
                mAdapter?.setListSelectAllStatus(true)
                binding?.tvFolderNum!!.text =
                    String.format(this@StoreOpenShopDocumentActivity.getResources().getString(R.string.open_shop_folder_selected_num, mAdapter.selectDataCount))
                binding.llFolderLayout.visibility =View.VISIBLE
            } else {
                binding?.ivAllSelect!!.isSelected = false
                allSelect = false
                mAdapter?.setListSelectAllStatus(false)
                binding?.tvFolderNum!!.text =
                    String.format(this@StoreOpenShopDocumentActivity.getResources().getString(R.string.open_shop_folder_selected_num, mAdapter.selectDataCount))
                binding.llFolderLayout.visibility =View.GONE
            }


        }

    }

    /**
     * Reads the store id and name under the keys from the companion object; a missing key yields
     * an empty string.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.run {
            depId = bundle.getString(STORE_ID,"")
            depName = bundle.getString(STORE_NAME, "")
        }

    }

    override fun addContentView() {
        binding = ActivityStoreOpenShopDocumentBinding.inflate(layoutInflater)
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
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false));
        // Example: with cached user id 42 the path ends in the package name followed by /42/, and
        // a selected file a.pdf is saved directly inside that folder.
        localPath = Constants.Path.DOWNLOAD_FILE + applicationContext.packageName + "/" + LoginUtils.getCachedUserId() + "/"
        binding.tvStoreName.setText(depName)

        // A single dialog is reused for every download batch and can be cancelled by the user; no
        // cancel listener is set, so cancelling only hides it.
        mLoadingDialog = MaterialLoadingDialog(this@StoreOpenShopDocumentActivity).apply {
            setCancelable(true)
        }
        mLoadingDialog?.setMessage(getString(R.string.downloading))
        binding.rvDocument.setLayoutManager(LinearLayoutManager(this))
        mAdapter = FolderAdapter(this@StoreOpenShopDocumentActivity, object : FolderAdapter.OnItemCallBack {
            override fun onItemType(
                id: Int,
                level: Int,
                name: String,
                url: String,
                path: String
            ) {
                // Items with an empty url do nothing. Supported file types open through the in-app
                // reader route with IS_LOCAL false and the remote url. Other types go to any app
                // that handles ACTION_VIEW, and if no app handles it the exception is caught and
                // the tap has no effect.
                if(!TextUtils.isEmpty(url)&&url!=null){

                    if (OpenShopFileTypeUtils.isOpenShopSupportFile(url)) {
                        var bundle = Bundle();
                        bundle.putBoolean("IS_LOCAL", false);
                        bundle.putString("URL", url);
                        OvoRouter.build("/lib_open_shop/OpenShopFileAttachmentReaderActivity")
                            .with(bundle)
                            .navigation();
                    } else {
                        var intent = Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        var uri = Uri.parse(url);
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
            override fun onShareShow(show:Boolean) {
            }
            // Runs when the adapter selection changes. A non-empty selection switches the header
            // to selection mode and shows the count. When haveNoSelectData returns false, the
            // all-select icon is lit and allSelect is set; otherwise both are cleared.
            override fun onSelected() {
                val selectData = mAdapter.selectData
                if (!ListUtils.isEmpty(selectData)) {
                    binding.llFolderSelect.visibility=View.VISIBLE
                    binding.tvStoreName.visibility=View.GONE
                    binding?.llFolderLayout!!.visibility = View.VISIBLE
                    binding?.tvFolderNum!!.text =
                        String.format(this@StoreOpenShopDocumentActivity.getResources().getString(R.string.open_shop_folder_selected_num, selectData.size))
                    if (!mAdapter.haveNoSelectData()) {
                        binding?.ivAllSelect!!.isSelected = true
                        allSelect = true
                    } else {
                        allSelect = false
                        binding?.ivAllSelect!!.isSelected = false

                    }

                } else {
                    allSelect = false

                    binding.llFolderSelect.visibility=View.GONE
                    binding.tvStoreName.visibility=View.VISIBLE
                    binding?.llFolderLayout!!.visibility = View.GONE
                }
            }
        })
        mAdapter.setIsStoreDoc(true)
        binding.rvDocument.setAdapter(mAdapter)
        setRefresh(true)

    }

    /**
     * Pull-to-refresh and the retry button both reload through the presenter with the current
     * store id.
     */
    override fun requestDataRefresh() {
        presenter.getDocRequest(depId)
    }

    override fun onRetry() {
        requestDataRefresh()
    }

    override fun createPresenter(): StoreDocumentPresenter {
        return StoreDocumentPresenter()
    }

    override fun loadMoreData() {
    }

    /**
     * The success flag is not read; only whether the list is empty decides between showing content
     * and the no-data view with retry.
     */
    override fun getDocumentFold(success: Boolean, documentFolderList: List<FolderBean>) {
        setRefresh(false);
        val empty: Boolean = ListUtils.isEmpty(documentFolderList)
        if (!empty) {
            binding.stateview.showContent()
            mAdapter.refreshList(documentFolderList)
        } else {
            binding.stateview.setErrorResource(R.layout.view_no_data);
            binding.stateview.showRetry();
        }
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * 文件下载
     */
    private fun fileDownLoad() {
        // Counts finished tasks, successful or failed, and is compared with the snapshot size to
        // detect the end of the batch.
        var count = 0
        // Snapshot of the selection taken before the queue starts, so the completion check and the
        // record filter work on a fixed list.
        val selectedFiles = mAdapter.selectData.toList()
        // Holds the tags, which are the FolderBean objects, of tasks that reached error.
        val failedFiles = ArrayList<Any?>()
        val queueSet = FileDownloadQueueSet(object : FileDownloadListener() {
            override fun pending(
                task: BaseDownloadTask?,
                soFarBytes: Int,
                totalBytes: Int
            ) {
            }

            override fun progress(
                task: BaseDownloadTask?,
                soFarBytes: Int,
                totalBytes: Int
            ) {
            }

            override fun blockComplete(task: BaseDownloadTask?) {
            }

            // Example: with three files selected and one failing, error adds that file's bean and
            // calls completed, so count still reaches 3, and the record request carries the other
            // two ids joined as id1,id2.
            override fun completed(task: BaseDownloadTask?) {
                count++
                if (count == selectedFiles.size) {
                    val selectData = selectedFiles.filter { !failedFiles.contains(it) }
                    failedFiles.clear()
                    count = 0
                    // Ids are joined with a trailing comma each and the last comma is cut. If
                    // every file failed, ids stays empty and no record request is sent, but the
                    // dialog and selection UI are still reset.
                    var ids = ""
                    for (bean: FolderBean in selectData) {
                        ids += bean.id.toString() + ","
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        ids = ids.substring(0, ids.length - 1)
                        val instance = OpenShopApi.getInstance()
                        instance?.attachRecordRequest(
                            OpenShopParamsSet.attachRecordParams(this@StoreOpenShopDocumentActivity, ids),
                            null
                        )
                    }
                    mLoadingDialog?.dismiss()
                    binding.llFolderSelect.visibility=View.GONE
                    binding.tvStoreName.visibility=View.VISIBLE
                    mAdapter.setListSelectAllStatus(false)
                    CommonUtils.showToast(
                        this@StoreOpenShopDocumentActivity,
                        String.format(resources.getString(R.string.file_download_completed), localPath)
                    );
                    binding.llFolderLayout.visibility = View.GONE
                }
            }

            override fun paused(
                task: BaseDownloadTask?,
                soFarBytes: Int,
                totalBytes: Int
            ) {
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                // A failed task closes the dialog and counts as finished, but is not recorded.
                mLoadingDialog?.dismiss()
                // The tag is the FolderBean set when the task was built, so the filter in
                // completed can leave this file out of the record.
                failedFiles.add(task?.tag)
                completed(task)
            }

            override fun connected(task: BaseDownloadTask?,
            etag: String?,
            isContinue: Boolean,
            soFarBytes: Int,
            totalBytes: Int
            ) {
            }

            override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
            }

            override fun warn(task: BaseDownloadTask?) {
            }
        })
        // The dialog is shown before the tasks are built. It is dismissed in completed at the end
        // of the batch, or earlier by the first error.
        mLoadingDialog?.show()
        val tasks = ArrayList<BaseDownloadTask>()

        // 创建并添加下载任务到集合
        FileDownloader.setup(this)
        // Builds one task per selected file: backslashes are stripped from the url, the file is
        // saved under localPath by its bare name, and the authorization and Referer headers are
        // added.
        for (bean: FolderBean in mAdapter.selectData) {
            val fileUrl: String = bean.fileUrl.replace("\\", "")
            var bdt: BaseDownloadTask? = FileDownloader.getImpl()!!.create(fileUrl)
                .setPath(downloadFilePath(bean.fileName))
                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                .addHeader("Referer", OssConstant.refererValue)
                .setTag(bean);

            tasks.add(bdt!!)
        }

        // 队列任务只关心每个任务是否完成, 不需要每个任务都回调progress
        queueSet.disableCallbackProgressTimes()
        // Each task gets one automatic retry before error is reported for it.
        queueSet.setAutoRetryTimes(1)

        // downloadTogether runs the tasks in parallel rather than one after another, and start
        // begins the whole set.
        queueSet.downloadTogether(tasks)
        queueSet.start()
    }

    /**
     * Keeps only the last path segment of fileName, so docs/a.pdf becomes localPath plus a.pdf. A
     * null name becomes the file name null, and files that share a name map to the same path.
     */
    private fun downloadFilePath(fileName: String?): String {
        return localPath + File(fileName.toString()).name
    }
    /**
     * Bundle keys read in getIntentData; callers pass the store id and name under them.
     */
    companion object {
        const val STORE_ID : String= "STORE_ID";
        const val STORE_NAME : String = "STORE_NAME";
    }
}
