/*
 * Shows a record's attachments in a bottom sheet, splitting them by URL into pictures, shown in a
 * four-column grid, and other files, shown in a vertical list. Both lists are in read mode. The
 * constructor builds the sheet and both adapters once; showDialog refills the adapters and shows
 * the sheet, and dismissDialog hides it. Tapping an item opens the attachment reader route through
 * OvoRouter. Documents that OpenShopFileTypeUtils does not support are instead sent out as an
 * ACTION_VIEW intent. The isDownload value saved by the latest showDialog call is read later
 * inside the tap callbacks, where it decides whether download extras are added.
 */
package com.teldatro.lib_open_shop.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.TaskAttachAdapter
import com.teldatro.lib_open_shop.adapter.UploadOpenShopPictureAdapter
import com.teldatro.lib_open_shop.bean.AttachModel
import com.teldatro.lib_open_shop.databinding.DialogRecordAttachmentBinding
import com.teldatro.lib_open_shop.utils.OpenShopFileTypeUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.utils.FileTypeUtils

class ProcessRecordAttachmentDialog(var mActivity: Activity) {

    /**
     * Inflated as a property initializer, which runs before the init block, so initDialog can
     * already set it as the sheet's content.
     */
    private val binding: DialogRecordAttachmentBinding = DialogRecordAttachmentBinding.inflate(mActivity.layoutInflater)
    private lateinit var bsdl: BottomSheetDialog

    private lateinit var adapter: TaskAttachAdapter
    private lateinit var uploadOpenShopPictureAdapter: UploadOpenShopPictureAdapter

    /**
     * 是否下载按钮0.不显示，1.显示
     */
    private var isDownload = 0

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        bsdl = BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)

        // This adapter holds the non-picture files that showDialog passes in.
        adapter = TaskAttachAdapter(mActivity, object : TaskAttachAdapter.OnItemListener {
            override fun onItemPreview(model: AttachModel) {
                if (OpenShopFileTypeUtils.isOpenShopSupportFile(model.fileUrl)) {
                    //预览
                    val bundle = Bundle()
                    bundle.putString("URL", model.fileUrl)
                    // The download flag and the file name are added only when the latest
                    // showDialog call passed 1.
                    if(isDownload == 1){
                        bundle.putBoolean("DOWNLOAD_CONFIG",true)
                        bundle.putString("EXTAR",model.fileName)
                    }
                    OvoRouter.build("/lib_open_shop/OpenShopFileAttachmentReaderActivity")
                        .with(bundle)
                        .navigation()
                } else {
                    //第三方应用打开
                    val intent = Intent()
                    // This path hands the raw file URL to whatever app the system picks for
                    // viewing it.
                    intent.action = Intent.ACTION_VIEW
                    val content_url = Uri.parse(model.fileUrl)
                    intent.data = content_url
                    mActivity.startActivity(intent)
                }
            }

            override fun onItemRemove(position: Int) {
                adapter.removeList(position)
            }
        })

        // Both adapters are put in read mode before any list is shown.
        adapter.setIsReadMode(true)
        binding.rvAttachList.layoutManager = LinearLayoutManager(mActivity)
        binding.rvAttachList.adapter = adapter

        uploadOpenShopPictureAdapter = UploadOpenShopPictureAdapter(
            mActivity,
            object : UploadOpenShopPictureAdapter.OnUploadCallBack {
                override fun watch(model: AttachModel, position: Int) {

                    //查看大图
                    val bundle = Bundle()
                    // Sends every picture URL plus the tapped index, so the reader opens in
                    // gallery mode at that picture.
                    val mList: MutableList<AttachModel>? =
                        uploadOpenShopPictureAdapter.mList
                    // If the adapter's list is null or empty, the bundle stays empty but the route
                    // is still opened.
                    if (mList != null && mList.isNotEmpty()) {
                        val list = ArrayList<String>()
                        for (item in mList) {
                            list.add(item.fileUrl)
                        }
                        bundle.putStringArrayList("URL", list)
                        bundle.putBoolean("IS_GALLERY_MODE", true)
                        bundle.putInt("m_POSITION", position)
                        if(isDownload == 1){
                            bundle.putBoolean("DOWNLOAD_CONFIG",true)
                            bundle.putString("EXTAR",model.fileName)
                        }
                    }
                    OvoRouter.build("/lib_open_shop/OpenShopFileAttachmentReaderActivity")
                        .with(bundle)
                        .navigation()
                }

                override fun onRemove(position: Int) {
                    uploadOpenShopPictureAdapter.removeList(position)
                }
            })
        uploadOpenShopPictureAdapter.setIsReadMode(true)
        binding.rvGalleryOpenShop.layoutManager =
            GridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false)
        binding.rvGalleryOpenShop.adapter = uploadOpenShopPictureAdapter
    }

    private fun addEvent() {

        //关闭
        binding.ivCancel.setOnClickListener {
            dismissDialog()
        }
    }

    fun showDialog(attachModelList: List<AttachModel>?,isDownload: Int) {
        // Stored even when the sheet is already showing, so the new value applies to later taps
        // although the lists are not refreshed.
        this.isDownload = isDownload
        if (!bsdl.isShowing) {
            val result = ArrayList<AttachModel>()
            val document = ArrayList<AttachModel>()
            // A null list skips the split and the refresh, so the adapters keep their previous
            // contents, yet the sheet is still shown.
            attachModelList?.let {
                // Iterates over a copy of the list that was passed in.
                val list = mutableListOf<AttachModel>().apply {
                    addAll(it)
                }
                for (l in list) {
                    // Splits by FileTypeUtils.isPictureFile on the URL; e.g. three attachments
                    // with two pictures give two grid cells and one list row.
                    if (FileTypeUtils.isPictureFile(l.fileUrl)) {
                        result.add(l)
                    } else {
                        document.add(l)
                    }
                }

                Pair(result, document)
            }?.also { pair ->
                val resultList = pair.first
                val documentList = pair.second

                uploadOpenShopPictureAdapter.refreshList(resultList)
                adapter.refreshList(documentList)
            }
            bsdl.show()
        }
    }

    //关闭dialog
    fun dismissDialog() {
        // The check makes a call while the sheet is hidden do nothing.
        if (bsdl.isShowing)
            bsdl.dismiss()
    }

}
