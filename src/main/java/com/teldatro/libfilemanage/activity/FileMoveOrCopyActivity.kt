/*
 * Lets the user pick a destination folder for a move, copy or upload, with the operation chosen by
 * the "type" extra. Browsing works as a breadcrumb stack: floorMap holds one FileFloorBean per
 * depth, starting with root at depth 0, and currentFloor marks the depth on screen. detailMap
 * caches each folder's listing by its id, so going back to a folder needs no new request. The
 * presenter loads listings and hands them to setFileList, which redraws both the horizontal
 * breadcrumb bar and the vertical folder list. The confirm button sends the current floor's id and
 * code to the presenter's move, copy or upload call; an upload first goes through OssManager.
 */
package com.teldatro.libfilemanage.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.framework.network.NetUtils
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.adapter.FileManageFolderListAdapter
import com.teldatro.libfilemanage.adapter.FileManageNavListAdapter
import com.teldatro.libfilemanage.databinding.ActivityFileMoveOrCopyBinding
import com.teldatro.libfilemanage.iview.IFileMoveOrCopyView
import com.teldatro.libfilemanage.presenter.FileMoveOrCopyPresenter
import com.teldatro.libfilemanage.util.FileManageUtil
import com.teldatro.model.filemanage.FileFloorBean
import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.model.filemanage.FileOperateBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.FileCreateOrRenameDialog
import com.socks.library.KLog
import java.io.File
import java.util.ArrayList

/**
 * @描述 文件夹选择框
 */
class FileMoveOrCopyActivity : BaseRefreshMvpActivity<IFileMoveOrCopyView, FileMoveOrCopyPresenter>(), IFileMoveOrCopyView {
    companion object {
        /**
         * Result extra key that closeActivity uses to return the presenter's result code.
         */
        const val DATA = "DATA"

        /**
         * 移动时选择路径
         */
        const val MODE_MOVE = 0

        /**
         * 复制路径
         */
        const val MODE_COPY = 1

        /**
         * 上传时选择路径
         */
        const val MODE_UPLOAD = 2
    }

    private lateinit var binding: ActivityFileMoveOrCopyBinding

    /**
     * Stays -1 when the caller passes no "type" extra. In that case the confirm button still
     * passes the root and permission checks but triggers no operation.
     */
    private var mode = -1
    private var modeString = ""
    /**
     * For move and copy this is handed to the presenter unchanged. For upload it is treated as a
     * local file path.
     */
    private var fileString = ""

    /**
     * Cache of folder listings keyed by folder id, filled in setFileList. The nav and folder
     * callbacks read it before they ask the presenter for a listing.
     */
    private val detailMap: MutableMap<Int, List<FileManageBean>> = HashMap()
    /**
     * Index into floorMap of the floor on screen. Floors above it can stay in floorMap after the
     * user goes back, but floorList ignores them and the next descent overwrites them.
     */
    private var currentFloor = -1
    private val floorMap: MutableMap<Int, FileFloorBean> = HashMap()
    private lateinit var fileManageNavListAdapter: FileManageNavListAdapter
    private lateinit var fileManageFolderListAdapter: FileManageFolderListAdapter

    /**
     * A tap on breadcrumb i jumps straight to that depth and shows only the cached listing; if
     * nothing is cached for it, the list is left as it is.
     */
    private val fileNavListCallback = object : FileManageNavListAdapter.Callback {
        override fun onItemClick(i: Int) {
            currentFloor = i
            val floorBean = floorMap[currentFloor]
            if (floorBean != null) {
                val list = detailMap[floorBean.parentId]
                if (list != null) {
                    setFileList(list, floorBean.parentId)
                }
            }
        }
    }

    private val filemanageCallback = object : FileManageFolderListAdapter.FilemanageCallback {
        override fun onItemClick(fileManageBean: FileManageBean) {
            // Only entries with fileType 1 can be opened, which is the same type the create dialog
            // gives new folders. Taps on any other entry are ignored.
            if (fileManageBean.fileType == 1) {
                // Descends one level and overwrites whatever floor was stored at the new depth, so
                // an old deeper path is dropped.
                currentFloor++
                floorMap[currentFloor] = FileFloorBean(
                    fileManageBean.id,
                    fileManageBean.fileName,
                    fileManageBean.fileCode,
                    fileManageBean.roleId
                )
                if (floorMap.containsKey(currentFloor)) {
                    val currentFloorBean = floorMap[currentFloor]!!
                    // An empty cached list counts as no cache, so an empty folder is fetched again
                    // every time it is opened.
                    if (!ListUtils.isEmpty(detailMap[currentFloorBean.parentId])) {
                        //本地已有数据
                        val floorBean = floorMap[currentFloor]
                        if (floorBean != null) {
                            val list = detailMap[floorBean.parentId]
                            if (list != null) {
                                setFileList(list, floorBean.parentId)
                            }
                        }
                    } else {
                        //无缓存
                        presenter.findFolder(
                            this@FileMoveOrCopyActivity,
                            fileManageBean.id,
                            fileManageBean.fileCode,
                            false
                        )
                    }
                } else {
                    //不在floor内
                    presenter.findFolder(
                        this@FileMoveOrCopyActivity,
                        fileManageBean.id,
                        fileManageBean.fileCode,
                        false
                    )
                }
            }
        }
    }

    override fun addContentView() {
        binding = ActivityFileMoveOrCopyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun createPresenter(): FileMoveOrCopyPresenter {
        return FileMoveOrCopyPresenter()
    }

    override fun initViews() {
        super.initViews()

        // The launcher sets "type", "data" and "num"; getIntentData is empty, so all reading of
        // the intent happens here.
        mode = intent.getIntExtra("type", -1)
        fileString = intent.getStringExtra("data") ?: ""

        if (mode == MODE_COPY) {
            modeString = getString(R.string.filemanage_copy) + ":"
        } else if (mode == MODE_MOVE) {
            modeString = getString(R.string.filemanage_move) + ":"
        }
        val anInt = intent.getIntExtra("num", 0)
        // For example, copy mode with num 3 shows the copy label followed by ":(3)". With an
        // unknown mode the label is empty and only "(3)" is shown.
        binding.tvFilemanageMove.text = "$modeString($anInt)"

        if (mode == MODE_UPLOAD) {
            binding.tvFilemanageMove.text = getString(R.string.filemanage_select)
        }

        enableRefresh(false, false)
        setTitle(getString(R.string.filemanage_floor_select))

        presenter.setContext(this@FileMoveOrCopyActivity)
        mStateView.showContent()

        //导航条
        currentFloor = 0
        // The root floor uses id -1, which the create and confirm buttons use to block operations
        // at root. Its roleId is 3 when FileManageUtil.isAdmin returns true and 0 otherwise.
        floorMap[0] = FileFloorBean(
            -1, "root", "", if (FileManageUtil.isAdmin(this@FileMoveOrCopyActivity)) 3 else 0
        )
        //RecyclerView
        val layoutManager = LinearLayoutManager(this@FileMoveOrCopyActivity)
        // The breadcrumb bar scrolls sideways, while the folder list below it scrolls vertically.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerviewFileNavigation.layoutManager = layoutManager
        //导航条adapter
        fileManageNavListAdapter =
            FileManageNavListAdapter(this@FileMoveOrCopyActivity, fileNavListCallback)
        binding.recyclerviewFileNavigation.adapter = fileManageNavListAdapter

        //分隔线
        val dividerItemDecoration = DividerItemDecoration(
            this@FileMoveOrCopyActivity,
            DividerItemDecoration.VERTICAL
        )

        //列表
        val layoutManager2 = LinearLayoutManager(this@FileMoveOrCopyActivity)
        layoutManager2.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerviewFileList.layoutManager = layoutManager2
        binding.recyclerviewFileList.addItemDecoration(dividerItemDecoration)

        //列表adapter
        fileManageFolderListAdapter =
            FileManageFolderListAdapter(this@FileMoveOrCopyActivity, filemanageCallback)
        binding.recyclerviewFileList.adapter = fileManageFolderListAdapter

        // The first load lists the root entries. The false flag matches the non-refresh path used
        // in onRetry.
        presenter.findGroupAndPrivateFile(this@FileMoveOrCopyActivity, this@FileMoveOrCopyActivity, false)
    }

    override fun dealClickAction(v: View) {

    }

    override fun addEvents() {
        //新建
        binding.tvFilemanageCreate.setOnClickListener {
            //判断是否root目录
            if (floorMap[currentFloor] != null && floorMap[currentFloor]!!.parentId == -1) {
                ToastUtil.showToast(
                    this@FileMoveOrCopyActivity,
                    getString(R.string.filemanage_no_operate_root)
                )
                return@setOnClickListener
            }
            //判断权限
            if ((floorMap[currentFloor] != null && floorMap[currentFloor]!!.roleId == 3)
                || (floorMap[currentFloor] != null && floorMap[currentFloor]!!.roleId == 2)
            ) {
                //有权限
                val fileCreateOrRenameDialog = FileCreateOrRenameDialog(
                    this@FileMoveOrCopyActivity,
                    getString(R.string.filemanage_create),
                    "",
                    object : FileCreateOrRenameDialog.Callback {
                        override fun onConfirmClick(info: String) {
                            val fileList: MutableList<FileOperateBean> = ArrayList()
                            val folderBean = FileOperateBean()
                            // Trims every leading and trailing character at or below a space,
                            // which covers control characters as well as blanks.
                            folderBean.fileName = info.trim { it <= ' ' } + ""
                            folderBean.fileType = 1
                            fileList.add(folderBean)

                            // The new folder is sent as a one-element JSON array with fileType 1
                            // under the current floor's id and code, the same uploadFile call that
                            // finished uploads use.
                            presenter.uploadFile(
                                this@FileMoveOrCopyActivity,
                                this@FileMoveOrCopyActivity,
                                floorMap[currentFloor]!!.parentId,
                                floorMap[currentFloor]?.fileCode,
                                JSON.toJSONString(fileList),
                                mode
                            )
                        }

                        override fun onCancelClick() {}
                    })
                // Prevents a second dialog from opening when the button is tapped again while one
                // is showing.
                if (!fileCreateOrRenameDialog.isShow) {
                    fileCreateOrRenameDialog.showDialog()
                }
                return@setOnClickListener
            }
            //无权限
            ToastUtil.showToast(
                this@FileMoveOrCopyActivity,
                getString(R.string.filemanage_target_no_admin_uploads)
            )
        }
        //移动
        binding.tvFilemanageMove.setOnClickListener {
            //判断是否root目录
            if (floorMap[currentFloor] != null && floorMap[currentFloor]!!.parentId == -1) {
                ToastUtil.showToast(
                    this@FileMoveOrCopyActivity,
                    getString(R.string.filemanage_no_operate_root)
                )
                return@setOnClickListener
            }
            //判断权限
            if ((floorMap[currentFloor] != null && floorMap[currentFloor]!!.roleId == 3)
                || (floorMap[currentFloor] != null && floorMap[currentFloor]!!.roleId == 2)
            ) {
                //有权限
                if (mode == MODE_MOVE) {
                    presenter.moveFile(
                        this@FileMoveOrCopyActivity,
                        this@FileMoveOrCopyActivity,
                        floorMap[currentFloor]!!.parentId,
                        floorMap[currentFloor]?.fileCode,
                        fileString
                    )
                }
                if (mode == MODE_COPY) {
                    presenter.copyFile(
                        this@FileMoveOrCopyActivity,
                        this@FileMoveOrCopyActivity,
                        floorMap[currentFloor]!!.parentId,
                        floorMap[currentFloor]?.fileCode,
                        fileString
                    )
                }
                if (mode == MODE_UPLOAD) {
                    if (!StringUtils.isBlank(fileString)) {

                        // Takes the text after the last dot as the extension and after the last
                        // slash as the name. For example, /a/b/clip.mp4 gives the extension "mp4"
                        // and the name "clip.mp4".
                        val fileType = fileString.substring(fileString.lastIndexOf(".") + 1)
                        val fileName = fileString.substring(fileString.lastIndexOf("/") + 1)
                        val file = File(fileString)

                        // A missing file ends the tap with no message.
                        if (!file.exists()) {
                            return@setOnClickListener
                        }
                        // Converts bytes to megabytes with two decimals. For example, 3145728
                        // bytes gives 3145728 / 1048576 = 3.00, so the size is "3.00M".
                        val fileSize =
                            String.format("%.2f", file.length() / 1024.0 / 1024.0).toString() + "M"

                        val fileList: MutableList<FileOperateBean> = ArrayList()
                        fileList.clear()
                        val fileOperateBean = FileOperateBean()
                        fileOperateBean.fileName = fileName
                        fileOperateBean.fileSize = fileSize
                        fileOperateBean.resourceUrl = fileString
                        // Only upload types 0, 2 and 3 are accepted; any other result stops with a
                        // warning toast and sends nothing.
                        when (FileManageUtil.fileUploadType(fileType)) {
                            0 -> fileOperateBean.fileType = 0
                            2 ->
                                fileOperateBean.fileType = 2
                            3 ->
                                fileOperateBean.fileType = 3
                            else -> {
                                //不能识别
                                ToastUtil.showToast(
                                    this@FileMoveOrCopyActivity,
                                    getString(R.string.filemanage_upload_to_older_warning)
                                )
                                return@setOnClickListener
                            }
                        }
                        fileList.add(fileOperateBean)
                        toUploadFiles(
                            floorMap[currentFloor]!!.parentId,
                            floorMap[currentFloor]!!.fileCode!!,
                            fileList
                        )
                    }
                }
                return@setOnClickListener
            }
            //无权限
            ToastUtil.showToast(
                this@FileMoveOrCopyActivity,
                getString(R.string.filemanage_target_no_admin_uploads)
            )
        }

    }

    override fun onRetry() {
        KLog.i("tovan", "tovan 当前层级onRetry" + currentFloor)
        // Depth 0 reloads the root listing; any deeper floor refetches the folder stored at
        // currentFloor.
        if (currentFloor == 0) {
            presenter.findGroupAndPrivateFile(this@FileMoveOrCopyActivity, this@FileMoveOrCopyActivity, false)
        } else {
            presenter.findFolder(
                this@FileMoveOrCopyActivity,
                floorMap[currentFloor]!!.parentId,
                floorMap[currentFloor]?.fileCode,
                false
            )
        }
    }

    /**
     * Works like onRetry, but passes true to the presenter for a pull-to-refresh load.
     */
    override fun requestDataRefresh() {
        KLog.i("tovan", "tovan 当前层级requestDataRefresh" + currentFloor)
        if (currentFloor == 0) {
            presenter.findGroupAndPrivateFile(this@FileMoveOrCopyActivity, this@FileMoveOrCopyActivity, true)
        } else {
            presenter.findFolder(
                this@FileMoveOrCopyActivity,
                floorMap[currentFloor]!!.parentId,
                floorMap[currentFloor]?.fileCode,
                true
            )
        }
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun showToast(string: String) {
        ToastUtil.showToast(this@FileMoveOrCopyActivity, string)
    }

    override fun refreshData() {
        onRetry()
    }

    override fun showStateLoading() {
        mStateView.showLoading()
    }

    /**
     * This is the presenter's way back into the screen. It rebuilds the breadcrumb from floors 0
     * to currentFloor, scrolls to the last crumb, caches the list under parentid and replaces the
     * folder list.
     */
    override fun setFileList(list: List<FileManageBean>, parentid: Int) {
        mStateView.showContent()
        setRefresh(false)
        fileManageNavListAdapter.clearList()
        fileManageNavListAdapter.list = floorList()
        fileManageNavListAdapter.setCurrentFloor(currentFloor)
        fileManageNavListAdapter.notifyDataSetChanged()
        binding.recyclerviewFileNavigation.scrollToPosition(fileManageNavListAdapter.itemCount - 1)
        detailMap[parentid] = list
        fileManageFolderListAdapter.clearList()
        fileManageFolderListAdapter.list = list
        fileManageFolderListAdapter.notifyDataSetChanged()
        //是否为空
        if (ListUtils.isEmpty(list)) {
            //空
            mStateView.showRetryWithMsg(getString(R.string.filemanage_no_folder))
        }
    }


    /**
     * Always returns RESULT_OK. The presenter's code is sent in DATA and the mode in "type", so
     * the caller can tell which operation finished.
     */
    override fun closeActivity(resultCode: Int) {
        val intent = Intent()
        intent.putExtra(DATA, resultCode)
        intent.putExtra("type", mode)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 导航条数据
     */
    private fun floorList(): List<FileFloorBean?> {
        val list: MutableList<FileFloorBean?> = ArrayList()
        // Gives one entry per depth from root to the current floor. A gap in floorMap adds a null
        // entry, which is why the list type is nullable.
        if (currentFloor >= 0) {
            for (i in 0..currentFloor) {
                list.add(floorMap[i])
            }
        }
        return list
    }

    private fun toUploadFiles(
        parentId: Int,
        fileCode: String,
        list: List<FileOperateBean>
    ) {

        // The list is copied so the callback below can write the uploaded URLs into it without
        // changing the caller's list.
        val tempUploadList = ArrayList<FileOperateBean>()
        tempUploadList.addAll(list)

        val picList: MutableList<OssFileModel> = ArrayList()
        for (i in tempUploadList.indices) {
            val ossFileModel = OssFileModel()
            ossFileModel.url = tempUploadList[i].resourceUrl
            // Maps the upload type to the OSS model type: 0 stays 0, 2 becomes 3 and 3 becomes 4.
            // Any other type leaves the model's default type.
            when (tempUploadList[i].fileType) {
                0 ->
                    ossFileModel.type = 0
                2 ->
                    //图片
                    ossFileModel.type = 3
                3 ->
                    //视频
                    ossFileModel.type = 4
            }
            picList.add(ossFileModel)
        }
        // Starts the OSS client only when it is not yet available, so repeated uploads reuse it.
        if (!OssCreateManager.getInstance().isAvailable) {
            OssCreateManager.getInstance().initOss(mContext)
        }
        OssManager.with(this@FileMoveOrCopyActivity)
            .setPicList(picList)
            .setVideoGif(false)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(event: OssManagerEvent) {
                    // Only events with type 3 are handled. They write the returned url and
                    // thumbUrl back by index, which assumes event.picList keeps the same order and
                    // size as tempUploadList.
                    if (event.type == 3) {
                        for (i in event.picList!!.indices) {
                            tempUploadList[i].resourceUrl = event.picList!![i].url
                            tempUploadList[i].coverUrl = event.picList!![i].thumbUrl
                        }
                        val json = JSON.toJSONString(tempUploadList)

                        // Registers the uploaded files under the folder captured when the upload
                        // began, even if the user has browsed elsewhere since.
                        presenter.uploadFile(
                            this@FileMoveOrCopyActivity,
                            this@FileMoveOrCopyActivity,
                            parentId,
                            fileCode,
                            json,
                            mode
                        )

                    }
                }
            })
            .start()
    }

}
