/*
 * Lists the files downloaded into the current user's local folder in a pull-to-refresh list, and
 * lets the user select, share, delete or open them. A refresh asks the presenter for the listing
 * of localPath, and the result comes back through getAllDownloadFileList. A delete goes through
 * the presenter, and deleteFileFinish requests the same listing again. The adapter owns per-item
 * selection, while allSelect and update keep the select-all icon, the count label and the bottom
 * controller in step with it. Tapping a file opens supported types in the in-app reader and hands
 * any other type to an external app.
 */
package com.teldatro.lib_new_product.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.common.Constants
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductFolderAdapter
import com.teldatro.lib_new_product.bean.FolderBean
import com.teldatro.lib_new_product.databinding.ActivityNewProductDownloadedFolderBinding
import com.teldatro.lib_new_product.presenter.DownloadFilePresenter
import com.teldatro.lib_new_product.utils.NewProductFileTypeUtils
import com.teldatro.lib_new_product.view.DownloadedView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.FileUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.OpenFile
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader
import java.io.File

class NewProductShopDownloadFolderActivity : BaseRefreshMvpActivity<DownloadedView, DownloadFilePresenter>(), DownloadedView {

    private lateinit var binding: ActivityNewProductDownloadedFolderBinding
    /**
     * Filled in by initViews before setRefresh(true), so every listing request after that reads a
     * real path.
     */
    private var localPath: String = ""
    /**
     * Tracks whether the select-all icon is on; handlers must keep it in step with
     * binding.ivAllSelect, because the next select-all tap flips from this value.
     */
    private var allSelect = false
    private lateinit var mAdapter: NewProductFolderAdapter

    override fun addEvents() {
        // Every step here uses !allSelect as the new state, and allSelect is flipped only
        // afterwards; flipping it first would invert the toggle.
        binding.ivAllSelect.setOnClickListener {
            showController(!allSelect)
            binding.ivAllSelect.setSelected(!allSelect)
            mAdapter.setListSelectAllStatus(!allSelect)
            selectStatusChange(!allSelect)
            allSelect = !allSelect
            showSelectNumber()
            // Share is offered only for exactly one selected item, because the share action sends
            // just the first selected path.
            if (mAdapter.getSelectDataCount() == 1) {
                binding.btnShare.visibility = View.VISIBLE
            } else {
                binding.btnShare.visibility = View.GONE
            }
        }
        // Cancel clears all selection and hides the controller and count without reloading the
        // list.
        binding.ivFolderCancel.setOnClickListener {
            binding.ivAllSelect.setSelected(false)
            allSelect=false
            mAdapter.setListSelectAllStatus(false)
            selectStatusChange(false)
            showController(false)

        }

        binding.btnShare.setOnClickListener {
            if (!ListUtils.isEmpty(mAdapter.getSelectData())) {
                // Only element 0 is shared; the visibility rule above keeps that the single
                // selected item.
                OpenFile.sendFileToOther(this@NewProductShopDownloadFolderActivity, (mAdapter.getSelectData()[0] as FolderBean).path)
            }
        }

        binding.btnDel.setOnClickListener {
            if (!ListUtils.isEmpty(mAdapter.getSelectData())) {
                // When the presenter finishes, deleteFileFinish reloads the listing, so deleted
                // rows disappear.
                presenter.deleteFile(mAdapter.getSelectData())
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun createPresenter(): DownloadFilePresenter {
        return DownloadFilePresenter()
    }

    override fun addContentView() {
        binding = ActivityNewProductDownloadedFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init()
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        // Gives each user a separate folder: with user id 42 the path is BASE_PATH followed by the
        // package name, then "/42/".
        localPath = Constants.Path.BASE_PATH + applicationContext.packageName + "/" + LoginUtils.getCachedUserId() + "/"
        binding.rvFolder.layoutManager = LinearLayoutManager(this)
        mAdapter = NewProductFolderAdapter(this, object : NewProductFolderAdapter.OnItemCallBack {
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

            override fun onItemType(id: Int, level: Int, name: String, url: String, path: String) {
                // Supported types open in the in-app reader, with IS_LOCAL set so that URL is read
                // as a local file path.
                if (NewProductFileTypeUtils.isNewProductSupportFile(path)) {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_LOCAL", true)
                    bundle.putString("URL", path)
                    OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
                } else {
                    // Unsupported in-app: hand the file to an external viewer
                    try {
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read this content
                        // URI, which it could not otherwise open.
                        val uri = FileUtil.getFileUri(this@NewProductShopDownloadFolderActivity, File(path))
                        val type: String = FileUtil.getMineType(path)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(uri, type)
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtil.showToast(this@NewProductShopDownloadFolderActivity, getString(R.string.no_application_support_this_file))
                    }
                }
            }
        })
        binding.rvFolder.adapter = mAdapter
        // Shows the refresh state for the first load; getAllDownloadFileList turns it off when the
        // listing arrives.
        setRefresh(true)
    }

    override fun requestDataRefresh() {
        presenter.getDownloadFileList(localPath)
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
        // Fills the adapter's selected count into the string resource, e.g. a count of 3 with the
        // resource's placeholder.
        binding.tvFolderNum.text = String.format(resources.getString(R.string.open_shop_folder_selected_num, mAdapter.getSelectDataCount()))
    }

    private fun showController(show: Boolean) {
        if (show) {
            binding.llFolderLayout.visibility = View.VISIBLE
        } else {
            binding.llFolderLayout.visibility = View.GONE
        }
    }



    /**
     * Rebuilds the selection UI from the adapter alone, so it is correct after any item tap or
     * list refresh.
     */
    private fun update() {
        if (!ListUtils.isEmpty(mAdapter.getSelectData())) {
            showController(true)
            // With at least one selection, a false haveNoSelectData marks the select-all icon and
            // allSelect, and a true one clears them.
            if (!mAdapter.haveNoSelectData()) {
                binding.ivAllSelect.setSelected(true)
                allSelect = true
            } else {
                binding.ivAllSelect.setSelected(false)
                allSelect = false
            }
            selectStatusChange(true)
        } else {
            allSelect=false
            binding.ivAllSelect.setSelected(false)
            showController(false)
            selectStatusChange(false)
        }
    }

    override fun getAllDownloadFileList(downloadFiles: List<FolderBean>) {
        setRefresh(false)
        // The adapter gets the new list first, so the update call below reads selection from the
        // refreshed data.
        mAdapter.refreshList(downloadFiles)
        if (!ListUtils.isEmpty(downloadFiles)) {
            binding.ivAllSelect.visibility = View.VISIBLE
            binding.stateview.showContent()
        } else {
            // An empty folder hides select-all, since there is nothing to select, and shows the
            // empty layout.
            binding.ivAllSelect.visibility = View.GONE
            binding.stateview.setEmptyResource(R.layout.view_no_data_new_product)
            binding.stateview.showEmpty()
        }
        update()
    }

    override fun deleteFileFinish() {
        // Reloads from disk after deletion instead of removing rows locally, so the list matches
        // the folder.
        presenter.getDownloadFileList(localPath)
    }

    /**
     * Left empty because every click is wired by the listeners in addEvents.
     */
    override fun dealClickAction(v: View?) {
    }

    override fun onRetry() {
    }

    override fun onClick(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }
}
