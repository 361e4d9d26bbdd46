/*
 * Shows the files downloaded for the current user and lets them be opened, selected, shared or
 * deleted. initViews builds the per-user folder path and the adapter; requestDataRefresh asks the
 * presenter to list that folder, and the presenter answers through getAllDownloadFileList. The
 * allSelect flag and the selected state of the select-all icon are kept in step by the click
 * handlers and by update(), which runs after each adapter selection callback and each list load.
 * Deleting goes through the presenter, and deleteFileFinish reloads the same folder so the list
 * and selection bar match what is left.
 */
package com.teldatro.lib_open_shop.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.common.Constants
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.FolderAdapter
import com.teldatro.lib_open_shop.bean.FolderBean
import com.teldatro.lib_open_shop.databinding.ActivityDownloadedFolderBinding
import com.teldatro.lib_open_shop.presenter.DownloadFilePresenter
import com.teldatro.lib_open_shop.utils.OpenShopFileTypeUtils
import com.teldatro.lib_open_shop.view.DownloadedView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.FileUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.OpenFile
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader
import java.io.File

class ShopDownloadFolderActivity : BaseRefreshMvpActivity<DownloadedView, DownloadFilePresenter>(), DownloadedView {
    /**
     * Empty until initViews fills it; requestDataRefresh and deleteFileFinish both list this
     * folder.
     */
    private var localPath = ""
    private lateinit var binding: ActivityDownloadedFolderBinding

    private lateinit var mAdapter: FolderAdapter

    /**
     * Mirrors ivAllSelect.isSelected; flipped by the select-all click and recomputed from the
     * adapter in update().
     */
    private var allSelect = false

    override fun createPresenter(): DownloadFilePresenter {
        return DownloadFilePresenter()
    }

    override fun addEvents() {
        // Every step uses !allSelect as the target state and the flag is flipped only afterwards,
        // so the icon, adapter, bar and label all get the same value. Share stays visible only
        // when exactly one item ends up selected, e.g. select-all on a one-file list gives a count
        // of 1.
        binding.ivAllSelect.setOnClickListener {
            showController(!allSelect)
            binding.ivAllSelect.isSelected = !allSelect  //切换全选状态
            mAdapter.setListSelectAllStatus(!allSelect)
            selectStatusChange(!allSelect)
            allSelect = !allSelect
            showSelectNumber()
            if (mAdapter.selectDataCount == 1) {
                binding.btnShare.visibility = View.VISIBLE
            } else {
                binding.btnShare.visibility = View.GONE
            }
        }
        // Clears every selection, resets the select-all state and hides the label and the control
        // bar.
        binding.ivFolderCancel.setOnClickListener {
            binding.ivAllSelect.isSelected = false
            allSelect = false
            mAdapter.setListSelectAllStatus(false)
            selectStatusChange(false)
            //隐藏控制栏
            showController(false)
        }
        // Shares only the first selected item; the button is made visible by onShareShow or by the
        // select-all handler.
        binding.btnShare.setOnClickListener {
            if (!ListUtils.isEmpty(mAdapter.selectData)) {
                OpenFile.sendFileToOther(this, (mAdapter.selectData[0] as FolderBean).path)
            }
        }
        // The presenter does the deletion; the list is reloaded in deleteFileFinish.
        binding.btnDel.setOnClickListener {
            if (!ListUtils.isEmpty(mAdapter.selectData)) {
                getPresenter().deleteFile(mAdapter.selectData)
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onClick(v: View) {

    }

    override fun onRetry() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun addContentView() {
        binding = ActivityDownloadedFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).
                statusBarDarkFont(true).navigationBarColor(R.color.white).
                navigationBarDarkIcon(true).init()
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        // Path is the download root, then the package name, then the cached user id, e.g. user id
        // 42 gives DOWNLOAD_FILE + packageName + "/42/".
        localPath = Constants.Path.DOWNLOAD_FILE + applicationContext.packageName + "/" + LoginUtils.getCachedUserId() + "/"
        binding.rvFolder.layoutManager = LinearLayoutManager(this@ShopDownloadFolderActivity)
        mAdapter = FolderAdapter(this, object : FolderAdapter.OnItemCallBack {
            override fun onSelected() {
                update()
            }

            override fun onShareShow(show: Boolean) {
                if (show) {
                    binding.btnShare.visibility = View.VISIBLE
                } else {
                    binding.btnShare.visibility = View.GONE
                }
            }

            // Files that OpenShopFileTypeUtils accepts open in the in-app reader with IS_LOCAL
            // true and the local path as URL; anything else goes to an external ACTION_VIEW, and
            // if no app can handle it the toast is shown instead.
            override fun onItemType(id: Int, level: Int, name: String, url: String, path: String) {
                if (OpenShopFileTypeUtils.isOpenShopSupportFile(path)) {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_LOCAL", true)
                    bundle.putString("URL", path)
                    OvoRouter.build("/lib_open_shop/OpenShopFileAttachmentReaderActivity").with(bundle).navigation()
                } else {
                    val file = File(path)
                    try {
                        val uri = FileUtil.getFileUri(this@ShopDownloadFolderActivity, file)
                        val mime = FileUtil.getMineType(path)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Gives the receiving app read access to the URI from getFileUri.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(uri, mime)
                        this@ShopDownloadFolderActivity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtil.showToast(this@ShopDownloadFolderActivity, this@ShopDownloadFolderActivity.getString(R.string.no_application_support_this_file))
                    }
                }
            }

        })
        binding.rvFolder.adapter = mAdapter
        setRefresh(true)
    }

    private fun selectStatusChange(select: Boolean) {
        if (select) {
            binding.ivFolderCancel.visibility = View.VISIBLE
            binding.tvFolderNum.visibility = View.VISIBLE
            showSelectNumber()
        } else {
            binding.ivFolderCancel.visibility = View.INVISIBLE
            binding.tvFolderNum.visibility = View.INVISIBLE
        }
    }

    private fun showSelectNumber() {
        // The count comes from the adapter, so it is right only once the adapter has applied the
        // latest selection change.
        binding.tvFolderNum.text = String.format(resources.getString(R.string.open_shop_folder_selected_num, mAdapter.selectDataCount))
    }

    /**
     * 显示或隐藏控制栏
     */
    private fun showController(show: Boolean) {
        if (show) {
            binding.llFolderLayout.visibility = View.VISIBLE
        } else {
            binding.llFolderLayout.visibility = View.GONE
        }
    }

    /**
     * 更新全选状态
     */
    private fun update() {
        // With a non-empty selection the bar is shown, and select-all is marked only when the
        // adapter reports no unselected item; with nothing selected everything resets and the bar
        // hides.
        if (!ListUtils.isEmpty(mAdapter.selectData)) {
            showController(true)
            if (!mAdapter.haveNoSelectData()) {
                binding.ivAllSelect.isSelected = true
                allSelect = true
            } else {
                binding.ivAllSelect.isSelected = false
                allSelect = false
            }
            selectStatusChange(true)
        } else {
            allSelect = false
            binding.ivAllSelect.isSelected = false
            showController(false)
            selectStatusChange(false)
        }
    }

    override fun requestDataRefresh() {
        presenter.getDownloadFileList(localPath)
    }

    override fun getAllDownloadFileList(downloadFiles: List<FolderBean>) {
        // An empty list hides the select-all icon and swaps in the no-data layout; update() then
        // syncs the selection UI with the new list, e.g. hiding the bar after the selected files
        // were deleted.
        setRefresh(false)
        mAdapter.refreshList(downloadFiles)
        if (!ListUtils.isEmpty(downloadFiles)) {
            binding.ivAllSelect.visibility = View.VISIBLE
            binding.stateview.showContent()
        } else {
            binding.ivAllSelect.visibility = View.GONE
            binding.stateview.setEmptyResource(R.layout.view_no_data)
            binding.stateview.showEmpty()
        }
        update()
    }

    override fun deleteFileFinish() {
        getPresenter().getDownloadFileList(localPath)
    }

}
